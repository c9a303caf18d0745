/*
 * Lists wallet menu entries as cards, each with a title and an icon taken from a drawable resource
 * id. A tap on a card passes the position it was bound at to the registered OnItemClickListener.
 * The class also implements AdapterView's click and long-click interfaces; those callbacks only
 * run if this object is registered on an AdapterView.
 */
package com.elsano.allinone.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elsano.allinone.R;
import com.elsano.allinone.models.WalletMenuModel;

import java.util.ArrayList;

public class WalletMenuAdapter extends RecyclerView.Adapter<WalletMenuAdapter.MyViewHolder> implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener{

    private final Context mContext;
    private final ArrayList<WalletMenuModel> mData;
    /**
     * Must be set before any card is tapped: the click lambda calls it without a null check.
     */
    private OnItemClickListener mListener;

    public WalletMenuAdapter(Context mContext, ArrayList<WalletMenuModel> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    /**
     * Interface
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.cardview_wallet_menu_model, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        holder.tv_App_Title.setText(mData.get(position).getTitle());
        // getThumbnail is a drawable resource id, set on the view synchronously.
        holder.ib_app_thumb.setImageResource(mData.get(position).getThumbnail());

        // The position is captured at bind time and stays valid only until the list changes and
        // the cards are rebound.
        holder.cardview.setOnClickListener(view -> mListener.onItemClick(position));
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mData == null ? 0 : mData.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_App_Title;
        ImageView ib_app_thumb;
        CardView cardview;

       MyViewHolder(View itemView) {
            super(itemView);
            tv_App_Title = itemView.findViewById(R.id.tv_app_name);
            ib_app_thumb = itemView.findViewById(R.id.ib_app_icon);
            cardview = itemView.findViewById(R.id.cardview_id);
            }
        }

    /**
     * AdapterView callback with an empty body: a click on an AdapterView using this listener does
     * nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }

    /**
     * Returning true marks the long click as consumed, so the AdapterView does not go on to treat
     * it as a normal click.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        return true;
    }
}
