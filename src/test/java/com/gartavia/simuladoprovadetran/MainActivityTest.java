/*
 * Starts MainActivity under Robolectric and checks the first screen. The Simulado home fragment
 * kept in MainActivity's static field must fill the container and the navigation bar must be
 * visible. The history list must show one line per entry of the saved preference.
 */
package com.gartavia.simuladoprovadetran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartavia.Class.Consts;
import com.gartavia.Class.Utilidades;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void abreNaTelaSimuladoComBarraEHistoricoSalvo() {
        // The preference is written before the activity is built because the home fragment reads
        // it in onCreateView. The entry uses the field names qtdAcertos and dataSimulado that Gson
        // maps onto HistoricoSimulado.
        Utilidades.SetPreferences(Consts.key_Historico_Simulado, "[{\"qtdAcertos\":25,\"dataSimulado\":\"5/3/2026\"}]", RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertSame(MainActivity.simuladoFragment, activity.getSupportFragmentManager().findFragmentById(R.id.container));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.navegacao).getVisibility());
        LinearLayout historico = activity.findViewById(R.id.linearlayoutHistorico);
        // Two children: the layout's own first child plus one line for the single saved entry.
        assertEquals(2, historico.getChildCount());
        assertEquals("5/3/2026 - 25 acertos de 30", ((TextView) historico.getChildAt(1)).getText().toString());
    }

    @Test
    public void historicoVazioNaoMostraLinha() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        LinearLayout historico = activity.findViewById(R.id.linearlayoutHistorico);
        // With nothing saved, the "[]" default gives no lines, leaving only the layout's own
        // child.
        assertEquals(1, historico.getChildCount());
    }
}
