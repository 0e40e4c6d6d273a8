/*
 * Two public static string keys; they are not final, so any code can reassign them.
 */
package com.gartavia.Class;

public class Consts {

    public static String key_Historico_Simulado = "HIST_SIMULADO";
    public static String key_Horario = "HORARIO";
}
