/*
 * Builds the tips screen in code. It reads three parallel resource arrays (titles, descriptions
 * and drawables), turns each index into a DataObject card, and hands the list to
 * RecyclerViewAdapter_Dicas inside a RecyclerView with a vertical LinearLayoutManager. A tap shows
 * an AlertDialog with the title and description at the tapped position, read from the same arrays
 * rather than from the card list.
 */
package com.gartavia.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavia.Class.DataObject;
import com.gartavia.Recycle.RecyclerViewAdapter_Dicas;
import com.gartavia.simuladoprovadetran.R;

import java.util.ArrayList;

/**
 * Dicas screen: one card per study tip; a tap shows the whole tip.
 */
public class Tela_dicas extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context ctx = inflater.getContext();
        String[] titulos = getResources().getStringArray(R.array.dicas_titulos);
        String[] descricoes = getResources().getStringArray(R.array.dicas_descricoes);
        // The images come as a TypedArray, which must be recycled once the loop has read every id.
        TypedArray imagens = getResources().obtainTypedArray(R.array.dicas_imagens);
        ArrayList<DataObject> lista = new ArrayList<>();
        // The title array's length sets the card count, so the description and image arrays need
        // at least as many entries. getResourceId falls back to 0 for an entry that is not a
        // resource.
        for (int i = 0; i < titulos.length; i++) {
            lista.add(new DataObject(imagens.getResourceId(i, 0), titulos[i], descricoes[i]));
        }
        imagens.recycle();

        RecyclerViewAdapter_Dicas adapter = new RecyclerViewAdapter_Dicas(lista, ctx);
        adapter.setOnItemClickListener(new RecyclerViewAdapter_Dicas.MyClickListener() {
            public void onItemClick(int position, View v) {
                // The position indexes the resource arrays directly, so it matches the card only
                // while the list keeps the arrays' order.
                new AlertDialog.Builder(ctx).setTitle(titulos[position]).setMessage(descricoes[position]).show();
            }
        });
        RecyclerView recyclerView = new RecyclerView(ctx);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
