/*
 * Checks Utilidades under Robolectric with native graphics, so typefaces are real. setFont must
 * walk nested groups and replace both the default regular and the default bold face with other
 * faces of the same weight. The picker helpers must format date and time without zero padding.
 */
package com.gartavia.Class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilidadesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void setFontDaFonteNegritaAoTextoNegritoEARegularAoResto() {
        LinearLayout tela = new LinearLayout(ctx);
        LinearLayout grupo = new LinearLayout(ctx);
        TextView regular = new TextView(ctx);
        TextView negrito = new TextView(ctx);
        negrito.setTypeface(Typeface.DEFAULT_BOLD);
        grupo.addView(regular);
        grupo.addView(negrito);
        tela.addView(grupo);

        Utilidades.setFont(tela, ctx);
        // assertNotSame proves the face was replaced, not just left as it was; isBold proves the
        // weight was kept.
        assertNotSame(Typeface.DEFAULT, regular.getTypeface());
        assertFalse(regular.getTypeface().isBold());
        assertNotSame(Typeface.DEFAULT_BOLD, negrito.getTypeface());
        assertTrue(negrito.getTypeface().isBold());
    }

    @Test
    public void datasEHorasDosSeletores() {
        DatePicker data = new DatePicker(ctx);
        // DatePicker months count from 0, so month index 2 prints as 3, with day first and year
        // last in the slash-separated text.
        data.updateDate(2026, 2, 5);
        assertEquals("5/3/2026", Utilidades.getDateFromDatePicker(data));

        TimePicker hora = new TimePicker(ctx);
        hora.setCurrentHour(9);
        hora.setCurrentMinute(5);
        // Neither part is padded: hour 9 and minute 5 give "9:5".
        assertEquals("9:5", Utilidades.getTimeFromTimePicker(hora));
    }
}
