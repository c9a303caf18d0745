/*
 * RecyclerView adapter over a list of AppInfo entries. onCreateViewHolder inflates one card
 * binding per holder, and onBindViewHolder fills it with the entry's name and icon and sets a
 * click that opens the system details page for that package. The constructor stores the caller's
 * list itself, so after changing it the caller has to call the adapter's notify methods.
 */
package com.elsano.allinone.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsano.allinone.databinding.CardmodelIappsBinding;
import com.elsano.allinone.models.AppInfo;

import java.util.ArrayList;

/**
 * Shows each installed app's icon and name; a tap opens the app's system details page.
 */
public class InstalledAppAdapter extends RecyclerView.Adapter<InstalledAppAdapter.MyViewHolder> {

    private final Context mContext;
    private final ArrayList<AppInfo> mData;

    public InstalledAppAdapter(Context mContext, ArrayList<AppInfo> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(CardmodelIappsBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AppInfo app = mData.get(position);
        holder.binding.tvAppName.setText(app.getApplicationName());
        holder.binding.ibAppIcon.setImageDrawable(app.getIcon());
        // The listener is set again on every bind, so a recycled card opens the app it currently
        // shows.
        holder.binding.cardviewId.setOnClickListener(v -> {
            // The details screen expects a "package:" Uri. fromParts builds package:p from a
            // package name p, with no fragment.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", app.getPackageName(), null));
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder keeps the generated binding, so binding a row reads its views without
         * findViewById.
         */
        final CardmodelIappsBinding binding;

        MyViewHolder(CardmodelIappsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
