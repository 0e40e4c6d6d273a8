/*
 * Static helpers shared by screens: fonts, preferences and date and time strings. The font helper
 * loads regular and bold typefaces from assets and walks a view tree, swapping the typeface on
 * text views while keeping bold ones bold. String values are stored in and read from one private
 * preferences file under the same name. Date, time and duration helpers build unpadded strings by
 * plain concatenation.
 */
package com.gartavia.Class;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.format.Time;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.concurrent.TimeUnit;

public class Utilidades {

    /**
     * Recurses into nested ViewGroups, so a single call on a root layout reaches every descendant
     * text view.
     */
    public static void setFont(ViewGroup group, Context c) {
        // Any failure, such as a missing font asset, lands in the outer catch and leaves the views
        // as they were.
        try {
            Typeface font = Typeface.createFromAsset(c.getAssets(), "OpenSans-Regular.ttf");
            Typeface BoldType = Typeface.createFromAsset(c.getAssets(), "OpenSans-Bold.ttf");
            int count = group.getChildCount();
            View v;
            for (int i = 0; i < count; i++) {
                v = group.getChildAt(i);
                // EditText and Button both extend TextView, so the cast below holds for all three.
                if (v instanceof TextView || v instanceof EditText || v instanceof Button) {
                    try {
                        // getTypeface can return null; the resulting exception is caught and the
                        // regular font is applied instead.
                        if (((TextView) v).getTypeface().isBold())
                            ((TextView) v).setTypeface(BoldType);
                        else
                            ((TextView) v).setTypeface(font);

                    } catch (Exception e) {
                        ((TextView) v).setTypeface(font);
                    }
                } else if (v instanceof ViewGroup)
                    setFont((ViewGroup) v, c);
            }
        } catch (Exception e) {

        }

    }


    public static void SetPreferences(String id, String Valor, Context ctx) {
        // Uses the same file name as GetPreference, so a value stored here under an id is read
        // back there.
        SharedPreferences.Editor editor = ctx.getSharedPreferences("com.gartavia.simuladoprovadetran", Context.MODE_PRIVATE).edit();
        editor.putString(id, Valor);
        editor.apply();
        editor.commit();

    }

    /**
     * Returns DefValor when no value has been stored for id.
     */
    public static String GetPreference(String id, String DefValor, Context ctx) {
        return ctx.getSharedPreferences("com.gartavia.simuladoprovadetran", Context.MODE_PRIVATE).getString(id, DefValor);
    }


    @SuppressLint("NewApi")
    public static String getDataAtual() {
        Time timedayNow = new Time();
        timedayNow.setToNow();
        // Time.month is zero-based, so 1 is added: March 5 2020 gives "5/3/2020". There is no zero
        // padding.
        return timedayNow.monthDay + "/" + (timedayNow.month + 1) + "/" + timedayNow.year;
    }


    @SuppressLint("NewApi")
    public static String getDateFromDatePicker(DatePicker datePicker) {
        int day = datePicker.getDayOfMonth();
        int month = datePicker.getMonth() + 1;
        int year = datePicker.getYear();

        // DatePicker months are also zero-based, so 1 is added and these strings use the same
        // format as getDataAtual.
        return day + "/" + month + "/" + year;
    }

    /**
     * Minutes are not zero-padded: 9:05 gives "9:5".
     */
    public static String getTimeFromTimePicker(TimePicker timePicker) {
        int hour = timePicker.getCurrentHour();
        int minute = timePicker.getCurrentMinute();
        return hour + ":" + minute;
    }

    /**
     * Yields minutes within the hour and seconds within the minute, dropping whole hours. For 3725
     * seconds, minutes are 62 - 1*60 = 2 and seconds are 3725 - 62*60 = 5, so the result is "2:5".
     */
    public static String calculateTime(long seconds) {
        long minutes = TimeUnit.SECONDS.toMinutes(seconds) - TimeUnit.SECONDS.toHours(seconds) * 60;
        long segundos = TimeUnit.SECONDS.toSeconds(seconds) - TimeUnit.SECONDS.toMinutes(seconds) * 60;

        return minutes + ":" + segundos;
    }
}
