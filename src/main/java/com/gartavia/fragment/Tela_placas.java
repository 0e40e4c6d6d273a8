/*
 * Builds the road-sign screen the same way as the tips screen, but from two arrays. Each card
 * stores the asset file name in the title slot and the sign's name in the description slot, with 0
 * as the image id. RecyclerViewAdapter_Placas gets the list, and a tap opens an AlertDialog with
 * only the name at that position.
 */
package com.gartavia.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavia.Class.DataObject;
import com.gartavia.Recycle.RecyclerViewAdapter_Placas;
import com.gartavia.simuladoprovadetran.R;

import java.util.ArrayList;

/**
 * Placas screen: one card per road sign, its image read from assets/placas; a tap shows its name.
 */
public class Tela_placas extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context ctx = inflater.getContext();
        String[] arquivos = getResources().getStringArray(R.array.placas_arquivos);
        String[] nomes = getResources().getStringArray(R.array.placas_nomes);
        ArrayList<DataObject> lista = new ArrayList<>();
        for (int i = 0; i < arquivos.length; i++) {
            // Cards keep the order of placas_arquivos, and placas_nomes is paired by index, so it
            // needs at least as many entries.
            lista.add(new DataObject(0, arquivos[i], nomes[i]));
        }

        RecyclerViewAdapter_Placas adapter = new RecyclerViewAdapter_Placas(lista, ctx);
        adapter.setOnItemClickListener(new RecyclerViewAdapter_Placas.MyClickListener() {
            public void onItemClick(int position, View v) {
                // The dialog has no title, only the name read by position from the array.
                new AlertDialog.Builder(ctx).setMessage(nomes[position]).show();
            }
        });
        RecyclerView recyclerView = new RecyclerView(ctx);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
