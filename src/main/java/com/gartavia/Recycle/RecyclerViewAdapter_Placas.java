/*
 * Shows traffic sign cards whose images come from the app's assets, not from resources. Each
 * item's title is used as a file name under "placas/", and the file is decoded into a Drawable on
 * every bind. As in the other card adapter, clicks go to a listener held in a static field shared
 * by all instances, and addItem and deleteItem edit the list and then notify the view.
 */
package com.gartavia.Recycle;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavia.Class.DataObject;
import com.gartavia.simuladoprovadetran.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class RecyclerViewAdapter_Placas extends RecyclerView.Adapter<RecyclerViewAdapter_Placas.DataObjectHolder> {
    private static String LOG_TAG = "MyRecyclerViewAdapter";
    private ArrayList<DataObject> mDataset;
    /**
     * Static and shared across instances; it must be set before clicks, since onClick does not
     * check it for null.
     */
    private static MyClickListener myClickListener;
    Context ctx;

    public void setOnItemClickListener(MyClickListener myClickListener) {
        RecyclerViewAdapter_Placas.myClickListener = myClickListener;
    }

    public static class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imagem;
        TextView txtTitulo;
        TextView txtDescricao;
        public DataObjectHolder(View itemView) {
            super(itemView);
            // Only the image view is looked up; binding fills nothing else.
            imagem = itemView.findViewById(R.id.imageView_card);
            // Logs once per holder created, not once per bind.
            Log.i(LOG_TAG, "Adding Listener");
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            myClickListener.onItemClick(getAdapterPosition(), view);
        }
    }

    public RecyclerViewAdapter_Placas(ArrayList<DataObject> myDataset, Context c) {
        mDataset = myDataset;
        ctx = c;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_placas, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        // The title must exactly match a file name in assets/placas. Try-with-resources closes the
        // stream after decoding, whether or not the decode succeeds.
        try (InputStream stream = ctx.getAssets().open("placas/"+mDataset.get(position).getsTitulo())) {
            // The sign image is loaded from assets/placas using the item's title as file name
            Drawable d = Drawable.createFromStream(stream, null);
            holder.imagem.setImageDrawable(d);
        } catch (IOException e) {
            // On an IOException, such as a missing file, the image is not updated, so a recycled
            // holder keeps whatever image it showed before.
            e.getMessage();
        }
    }

    public void addItem(DataObject dataObj, int index) {
        mDataset.add(index, dataObj);
        notifyItemInserted(index);
    }

    public void deleteItem(int index) {
        // The index must be an existing position; removal shifts later items down by one before
        // notifying.
        mDataset.remove(index);
        notifyItemRemoved(index);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public interface MyClickListener {
        void onItemClick(int position, View v);
    }


}
