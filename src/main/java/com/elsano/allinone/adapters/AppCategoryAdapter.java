/*
 * Shows a list of AppCategory items in a RecyclerView, one inflated app_category_model row per
 * item with the category name and image. Row taps are reported by position to a listener set
 * through setOnItemClickListener. The adapter keeps a reference to the caller's list rather than a
 * copy, so getItemCount and binding read that list directly, and the caller must notify the
 * adapter after changing it.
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
import com.elsano.allinone.models.AppCategory;

import java.util.ArrayList;

public class AppCategoryAdapter extends RecyclerView.Adapter<AppCategoryAdapter.CatViewHolder> {
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null, and a later
     * call replaces it for all rows.
     */
    private OnItemClickListener mListener;

    /**
     * Raw list; each element is cast to AppCategory in onBindViewHolder, so an element of any
     * other type throws ClassCastException when its row is bound.
     */
    private final ArrayList mCatList;

    private final Context mContext;

    public AppCategoryAdapter(Context context, ArrayList arrayList) {
        this.mContext = context;
        this.mCatList = arrayList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }


    public CatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CatViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.app_category_model, parent, false));
    }


    public void onBindViewHolder(CatViewHolder holder, final int position) {
        AppCategory category = (AppCategory) this.mCatList.get(position);
        String catName = category.getmCatName();
        // Used as a drawable resource id by setImageResource below.
        int mcatImage = category.getMcatImage();

        holder.textView.setText(catName);
        holder.imageView.setImageResource(mcatImage);


    }


    public int getItemCount() {
        return this.mCatList.size();
    }

    /**
     * Inner (non-static) so that its click handler reads the adapter's mListener at tap time, not
     * when the holder is created.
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
                        // The position is RecyclerView.NO_POSITION while the item is being
                        // removed or before the layout catches up; such clicks are dropped.
                        int position = getBindingAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            AppCategoryAdapter.this.mListener.onItemClick(position);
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
