/*
 * Shows a list of DataObject items as cards with an image, a title and a description, drawing the
 * image from a resource id. Item clicks go through the holder to a listener kept in a static
 * field, so the listener is shared by every instance of this adapter. addItem and deleteItem
 * change the backing list and then notify the RecyclerView, keeping positions in sync.
 */
package com.gartavia.Recycle;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavia.Class.DataObject;
import com.gartavia.simuladoprovadetran.R;

import java.util.ArrayList;

public class RecyclerViewAdapter_Dicas extends RecyclerView.Adapter<RecyclerViewAdapter_Dicas.DataObjectHolder> {
    private static String LOG_TAG = "MyRecyclerViewAdapter";
    private ArrayList<DataObject> mDataset;
    /**
     * Static: a later setOnItemClickListener on any instance replaces the listener for all of
     * them. onClick calls it without a null check, so it must be set before a card can be tapped.
     */
    private static MyClickListener myClickListener;
    Context ctx;

    public void setOnItemClickListener(MyClickListener myClickListener) {
        RecyclerViewAdapter_Dicas.myClickListener = myClickListener;
    }

    public static class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtDescricao;
        TextView txtTitulo;
        ImageView imagem;


        public DataObjectHolder(View itemView) {
            super(itemView);
            imagem = itemView.findViewById(R.id.imageView_card);
            txtTitulo = itemView.findViewById(R.id.textViewtitulo);
            txtDescricao = itemView.findViewById(R.id.textViewDescricao);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while an item is being
            // removed or the adapter is updating.
            myClickListener.onItemClick(getAdapterPosition(), view);
        }
    }

    /**
     * The caller's list is kept as given, so outside changes to it show up only after the matching
     * notify call.
     */
    public RecyclerViewAdapter_Dicas(ArrayList<DataObject> myDataset, Context c) {
        mDataset = myDataset;
        ctx = c;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_dicas, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        // The item's getiImagem value is used as a drawable resource id; an id with no matching
        // resource makes getDrawable throw.
        Drawable d = ctx.getResources().getDrawable(mDataset.get(position).getiImagem());

        holder.imagem.setImageDrawable(d);
        holder.txtDescricao.setText(mDataset.get(position).getsDescricao());
        holder.txtTitulo.setText(mDataset.get(position).getsTitulo());
    }

    public void addItem(DataObject dataObj, int index) {
        // The index must be between 0 and size inclusive; later items shift up by one. Notifying
        // after the insert keeps the view positions aligned.
        mDataset.add(index, dataObj);
        notifyItemInserted(index);
    }

    public void deleteItem(int index) {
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
