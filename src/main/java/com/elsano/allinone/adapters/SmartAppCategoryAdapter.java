/*
 * Adapter for a list of smart app categories, where each row shows the category's name and image
 * resource. The click handler is set once per holder in its constructor rather than on every bind.
 * It passes the row's current adapter position to an OnItemClickListener, and the owner maps that
 * position back to its own list. The listener is optional and can be set or replaced at any time
 * after construction.
 */
package com.elsano.allinone.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsano.allinone.databinding.SmartappCategoryModelBinding;
import com.elsano.allinone.models.AppCategory;

import java.util.ArrayList;

/**
 * Row of smart app categories (image and name); a tap reports the category's position.
 */
public class SmartAppCategoryAdapter extends RecyclerView.Adapter<SmartAppCategoryAdapter.CatViewHolder> {

    /**
     * Null until setOnItemClickListener is called; until then, clicks are ignored.
     */
    private OnItemClickListener mListener;
    private final Context mContext;
    private final ArrayList<AppCategory> mCatList;

    public SmartAppCategoryAdapter(Context context, ArrayList<AppCategory> catList) {
        this.mContext = context;
        this.mCatList = catList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }

    @NonNull
    @Override
    public CatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CatViewHolder(SmartappCategoryModelBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CatViewHolder holder, int position) {
        AppCategory category = mCatList.get(position);
        holder.binding.textviewCat.setText(category.getmCatName());
        // getMcatImage has to return a drawable resource id, because setImageResource loads the
        // image by id.
        holder.binding.imgCat.setImageResource(category.getMcatImage());
    }

    @Override
    public int getItemCount() {
        return mCatList.size();
    }

    /**
     * Not static, so its click handler can read the adapter's current mListener.
     */
    public class CatViewHolder extends RecyclerView.ViewHolder {
        final SmartappCategoryModelBinding binding;

        CatViewHolder(SmartappCategoryModelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(view -> {
                // The position is read when the click happens, not at bind time, so it follows
                // inserts and removals. NO_POSITION means the row is being removed or is not laid
                // out yet, and that click is dropped.
                int position = getBindingAdapterPosition();
                if (mListener != null && position != RecyclerView.NO_POSITION) {
                    mListener.onItemClickCat(position);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClickCat(int position);
    }
}
