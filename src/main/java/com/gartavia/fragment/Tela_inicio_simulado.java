/*
 * Shows the Simulado home screen. Its button swaps the container to a new Tela_simulado through
 * MainActivity.openFragment. It also lists the saved exam history, read as JSON from the
 * preference under Consts.key_Historico_Simulado and turned into one TextView per entry.
 * Utilidades.setFont runs on the whole inflated tree last, so the added history lines get the font
 * too.
 */
package com.gartavia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gartavia.Class.Consts;
import com.gartavia.Class.HistoricoSimulado;
import com.gartavia.Class.JSON;
import com.gartavia.Class.Utilidades;
import com.gartavia.simuladoprovadetran.MainActivity;
import com.gartavia.simuladoprovadetran.R;

import java.util.ArrayList;

/**
 * Simulado screen: a button that starts a new exam and one line per saved exam result.
 */
public class Tela_inicio_simulado extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tela_inicio_simulado, container, false);
        Context ctx = inflater.getContext();
        view.findViewById(R.id.buttonNovoSimulado).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity.openFragment(new Tela_simulado());
            }
        });

        LinearLayout layoutHistorico = view.findViewById(R.id.linearlayoutHistorico);
        // With no saved history, the default "[]" parses to an empty list and only the layout's
        // own children remain. The cast holds because JsonToListObject builds an ArrayList.
        ArrayList<HistoricoSimulado> lstHistorico = (ArrayList<HistoricoSimulado>) JSON.JsonToListObject(Utilidades.GetPreference(Consts.key_Historico_Simulado, "[]", ctx), HistoricoSimulado.class);
        for (HistoricoSimulado historicoSimulado : lstHistorico) {
            TextView txtLinha = new TextView(ctx);
            // The total of 30 is fixed text: an entry with 25 hits reads as its date, " - 25
            // acertos de 30".
            txtLinha.setText(historicoSimulado.getDataSimulado() + " - " + historicoSimulado.getQtdAcertos() + " acertos de 30");
            layoutHistorico.addView(txtLinha);
        }
        Utilidades.setFont((ViewGroup) view, ctx);
        return view;
    }
}
