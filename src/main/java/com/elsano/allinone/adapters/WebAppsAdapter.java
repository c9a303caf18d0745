/*
 * Shows web apps as cards with a title and a Glide-loaded thumbnail. A tap opens BrowserActivity
 * as a separate document, passing the app's name, URL and thumbnail resource id as extras. A long
 * press opens a popup menu whose add-to-home-screen item creates a launcher shortcut. On API 26
 * and later this goes through a ShortcutManager pin request; below that, an install broadcast is
 * sent. Both shortcut intents carry the same three extras, so a shortcut opens the same page as a
 * tap.
 */
package com.elsano.allinone.adapters;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elsano.allinone.BrowserActivity;
import com.elsano.allinone.R;
import com.elsano.allinone.models.Apps;
import com.elsano.allinone.models.FancyToast;

import java.util.List;

public class WebAppsAdapter extends RecyclerView.Adapter<WebAppsAdapter.MyViewHolder> {

    private final Context mContext;
    private final List<Apps> mData;
    private OnItemClickListener mListener;
    /**
     * Looked up again on each pin request; only addShortcutAboveOero reads it.
     */
    private ShortcutManager shortcutManager = null;

    public WebAppsAdapter(Context mContext, List<Apps> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    /**
     * Interface
     */
    public interface OnItemClickListener{
        void onItemRecentAppClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.cardview_items, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Reuses the caller's intent and sets the launcher install action on it. The broadcast returns
     * no result, so the caller cannot tell whether any launcher acted on it.
     */
    private void installShortcut(Intent intent) {
        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        mContext.sendBroadcast(intent);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tv_App_Title.setText(mData.get(position).getTitle());
        Glide.with(mContext).load(mData.get(position).getThumbnail()).fitCenter().centerCrop().into(holder.ib_app_thumb);

        holder.cardview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The popup is anchored to the card that was long-pressed.
                PopupMenu popup = new PopupMenu(mContext, view);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.menu_shortcuts, popup.getMenu());
                popup.show();

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Only add_to_homescreen does anything; every other item is also reported
                        // as handled by returning true.
                        switch (item.getItemId()) {
                            case R.id.add_to_homescreen:
                                addShortcutAboveOero(position);
                                return true;
                            default:
                                return true;
                        }
                    }
                });
                return true;
            }
        });


        holder.cardview.setOnClickListener(view -> mListener.onItemRecentAppClick(position)
        );
        // NEW_DOCUMENT together with MULTIPLE_TASK starts a new task on each tap, even when the
        // same app is already open.
        holder.cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, BrowserActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                intent.putExtra("AppName", mData.get(position).getTitle());
                intent.putExtra("AppURL", mData.get(position).getAppUrl());
                // getThumbnail is an int resource id, so the receiver reads this extra as an int.
                intent.putExtra("ThumbnailApp", mData.get(position).getThumbnail() );
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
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
     * SHORTCUTS
     **/

    private void addShortcutAboveOero(final int position) {
        // ShortcutManager and pinned shortcuts exist only from API 26, so older devices take the
        // broadcast path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            shortcutManager = mContext.getSystemService(ShortcutManager.class);
            // The intent needs an action, here ACTION_VIEW with the app URL as its data, because
            // ShortcutInfo rejects an intent that has no action.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mData.get(position).getAppUrl()), mContext, BrowserActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.putExtra("AppURL", mData.get(position).getAppUrl());
            intent.putExtra("AppName", mData.get(position).getTitle());
            intent.putExtra("ThumbnailApp", mData.get(position).getThumbnail());
            intent.putExtra("time", System.currentTimeMillis());
            intent.putExtra("duplicate", false);

            // The title serves as the shortcut id, so two apps with the same title resolve to one
            // shortcut.
            ShortcutInfo pinShortcutInfo =
                    new ShortcutInfo.Builder(mContext,  mData.get(position).getTitle())
                            .setShortLabel(mData.get(position).getTitle())
                            .setLongLabel(mData.get(position).getTitle())
                            .setIcon(Icon.createWithResource(mContext, mData.get(position).getThumbnail()))
                            .setIntent(intent)
                            .build();

            // When the launcher cannot pin shortcuts, nothing happens and the user sees no
            // message.
            if(shortcutManager.isRequestPinShortcutSupported()){
                // The result intent is broadcast through the PendingIntent after the shortcut has
                // been pinned; request code 0 is used for every app.
                Intent pinnedShortCutCallBackIntent = shortcutManager.createShortcutResultIntent(pinShortcutInfo);
                PendingIntent successfulCallBack = PendingIntent.getBroadcast(mContext, 0, pinnedShortCutCallBackIntent, 0 );
                shortcutManager.requestPinShortcut(pinShortcutInfo, successfulCallBack.getIntentSender());
            }
        }else{
            addShortcutBelowOero(position);
        }
    }

    private void addShortcutBelowOero(int position){
        Intent shortcutIntent = new Intent();
        // The component is named by package and class strings, which must match the manifest entry
        // for BrowserActivity.
        shortcutIntent.setClassName("com.elsano.allinone", "com.elsano.allinone.BrowserActivity");
        shortcutIntent.setAction(Intent.ACTION_MAIN);
        // NEW_TASK with CLEAR_TOP gives the shortcut a fresh task and clears any activities above
        // an existing BrowserActivity in it.
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        shortcutIntent.putExtra("AppURL", mData.get(position).getAppUrl());
        shortcutIntent.putExtra("AppName", mData.get(position).getTitle());
        shortcutIntent.putExtra("ThumbnailApp", mData.get(position).getThumbnail());
        shortcutIntent.putExtra("time", System.currentTimeMillis());
        Intent intent = new Intent();
        // The legacy install request holds the launch intent, the label and the icon resource as
        // separate extras.
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, mData.get(position).getTitle());
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(mContext, mData.get(position).getThumbnail()));
        intent.putExtra("duplicate", false);
        installShortcut(intent);
        // The toast appears right after the broadcast, without any confirmation from the launcher.
        FancyToast.fancyToast(mContext, mData.get(position).getTitle()+ " added to Home Screen", mData.get(position).getThumbnail());
    }
}
