/*
 * Shows GameCategory names in game_category_model rows of a RecyclerView and reports the position
 * of a tapped row to a listener set through setOnItemClickListener. Binding fills only the name
 * text. The adapter reads the caller's list directly, so changes to it need an adapter
 * notification.
 */
package com.elsano.allinone.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsano.allinone.R;
import com.elsano.allinone.models.GameCategory;

import java.util.ArrayList;

public class GameCategoryAdapter extends RecyclerView.Adapter<GameCategoryAdapter.CatViewHolder> {
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener mListener;

    /**
     * Raw list; each element is cast to GameCategory in onBindViewHolder, so an element of any
     * other type throws ClassCastException when its row is bound.
     */
    private final ArrayList mCatList;

    private final Context mContext;

    public GameCategoryAdapter(Context context, ArrayList arrayList) {
        this.mContext = context;
        this.mCatList = arrayList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }


    public CatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CatViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.game_category_model, parent, false));
    }


    public void onBindViewHolder(CatViewHolder holder, final int position) {
        GameCategory category = (GameCategory) this.mCatList.get(position);
        String catName = category.getmCatName();

        holder.textView.setText(catName);


    }


    public int getItemCount() {
        return this.mCatList.size();
    }

    /**
     * Inner (non-static) so that its click handler reads the adapter's mListener at tap time.
     */
    public class CatViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ImageView imageView;


        public CatViewHolder(View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.textview_cat);
            this.imageView = itemView.findViewById(R.id.img_cat);
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (mListener != null) {
                        // The position is NO_POSITION while the item is being removed or before
                        // the layout catches up, and such taps are dropped.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            GameCategoryAdapter.this.mListener.onItemClick(position);
                        }
                    }
                }
            });
        }
    }

    /**
     * Receives the adapter position of the tapped row, an index into the list passed to the
     * constructor.
     */
    public interface OnItemClickListener {
        void onItemClick(int i);
    }
}
