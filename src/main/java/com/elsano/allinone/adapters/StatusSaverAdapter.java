/*
 * Shows saved status media as cards and acts on the files behind them. Each card gets its
 * thumbnail and a play overlay from Glide. A long press opens a dialog that saves, shares or
 * deletes the file at the external storage root plus the item's directory name and image name.
 * Save and delete use StatusViewActivity's copy and deleteFile helpers, and delete also removes
 * the item from the list this adapter shares with its caller. A tap notifies the optional listener
 * and then opens StatusViewActivity with the item's path details and thumbnail.
 */
package com.elsano.allinone.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elsano.allinone.R;
import com.elsano.allinone.activities.StatusViewActivity;
import com.elsano.allinone.models.StatusSaver;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class StatusSaverAdapter  extends RecyclerView.Adapter<StatusSaverAdapter.StatusSaverViewHolder> {

    private final Context mContext;
    /**
     * Optional: when null, a tap skips the callback and still opens the viewer.
     */
    private OnItemClickListener mListener;
    /**
     * Holds the caller's list by reference, so a delete here also shrinks the list the caller
     * passed in.
     */
    private final ArrayList<StatusSaver> statusSaverArrayList;

    /**
     * The parameter is a raw ArrayList, so nothing checks its element type; every element must be
     * a StatusSaver, or the get in onBindViewHolder fails with a ClassCastException.
     */
    public StatusSaverAdapter(Context context, ArrayList arrayList) {
        this.mContext = context;
        this.statusSaverArrayList = arrayList;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }

    @NonNull
    @Override
    public StatusSaverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.cardmodel_saver,parent,false);
        return new StatusSaverViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StatusSaverViewHolder holder, final int position) {

        StatusSaver statusSaver = statusSaverArrayList.get(position);

        Glide.with(mContext).load(statusSaver.getThumbnail())
                .placeholder(R.mipmap.ic_launcher_round).fitCenter().centerCrop()
                .into(holder.imageView);

        // The play overlay has no placeholder, so its view stays empty until Glide finishes
        // loading.
        Glide.with(mContext).load(statusSaver.getPlaybutton()).fitCenter().centerCrop()
                .into(holder.play);

        holder.cardView.setOnLongClickListener(view -> {

            // A new dialog and a new bottom sheet view are built on every long press, so the three
            // listeners below are wired to that press only.
            AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.MyDialogTheme).create();
            View view1 = LayoutInflater.from(mContext).inflate(R.layout.bottomsheet, null);

            dialog.setView(view1);
            dialog.show();
            LinearLayout saveImages = view1.findViewById(R.id.bs_save);
            // The item is read once from the position given at bind time; save, share and delete
            // all act on this one item.
            StatusSaver clickedStatus = statusSaverArrayList.get(position);

            saveImages.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The source path is the storage root, the directory name, "/" and the image
                    // name, so the directory name must begin with a separator: root
                    // "/storage/emulated/0", directory "/Statuses" and name "a.jpg" give
                    // "/storage/emulated/0/Statuses/a.jpg".
                    String mBaseFolderPath = Environment.getExternalStorageDirectory().toString();
                    File mSourceFilePath = new File(mBaseFolderPath+clickedStatus.getDirectoryName()+"/"+clickedStatus.getImgName());
                    // The copy keeps the source file name, so two statuses with the same name map
                    // to the same destination file.
                    File mDestinationFilePath = new File(StatusViewActivity.SOSHELL_DIR+"/"+ clickedStatus.getImgName());
                    // The toast tells whether the copy succeeded, and the dialog closes either way.
                    try {
                        StatusViewActivity.copy(mSourceFilePath, mDestinationFilePath);
                        Toast.makeText(mContext,"Successfully saved in "+ StatusViewActivity.SOSHELL_DIR, Toast.LENGTH_LONG).show();
                    }catch (IOException ioException){
                        ioException.printStackTrace();
                        Toast.makeText(mContext,"Failed to save", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }
            });
            LinearLayout share = view1.findViewById(R.id.bs_share);
            share.setOnClickListener(view2 -> {
                dialog.dismiss();
                String mBaseFolderPath = Environment.getExternalStorageDirectory().toString();
                File mSourceFilePath = new File(mBaseFolderPath+clickedStatus.getDirectoryName()+"/"+clickedStatus.getImgName());
                // FileProvider turns the file into a content URI under this authority. It throws
                // IllegalArgumentException if the file lies outside the paths configured for that
                // provider.
                Uri contentUri = FileProvider.getUriForFile(mContext, "com.elsano.allinone.provider",mSourceFilePath);
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                // The wildcard type lets the chooser offer any app that accepts a stream, whether
                // the file is an image or a video.
                sharingIntent.setType("*/*");
                mContext.startActivity(Intent.createChooser(sharingIntent, "Share Using"));
            });
            LinearLayout delete = view1.findViewById(R.id.bs_delete);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    String mBaseFolderPath = Environment.getExternalStorageDirectory().toString();
                    try{
                        File fileToDelete = new File(mBaseFolderPath+clickedStatus.getDirectoryName()+"/"+clickedStatus.getImgName());
                        StatusViewActivity.deleteFile(fileToDelete);
                        // Removes the first list element equal to the item now at the bind-time
                        // position.
                        statusSaverArrayList.remove(statusSaverArrayList.get(position));
                        // Rebinding every holder also renews the position that each card's
                        // listeners captured.
                        notifyDataSetChanged();
                        StatusSaverAdapter.this.notifyItemRemoved(position);
                    }catch (NullPointerException nullPointerException){
                        Log.d("ExposedUri", "Exposed Uri");
                    }
                }
            });
            // Returning true consumes the long press, so the card's click does not also open the
            // viewer.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null; its size is the card count.
        return statusSaverArrayList.size();
    }

    public class StatusSaverViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView, play;
        public CardView cardView;

        public StatusSaverViewHolder(final View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardview_id);
            imageView = itemView.findViewById(R.id.status_image);
            play = itemView.findViewById(R.id.status_play_image);

            // A tap reports to the listener and opens StatusViewActivity for the item only when
            // the holder still has an adapter position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // NO_POSITION comes back while the holder is detached from the adapter,
                        // for example just after its item was removed.
                        int position = getBindingAdapterPosition();
                        if(position != RecyclerView.NO_POSITION){
                            mListener.onItemClick(position);
                        }
                    }
                    if(getBindingAdapterPosition() == RecyclerView.NO_POSITION){
                        return;
                    }
                    Intent intent = new Intent(mContext, StatusViewActivity.class);
                    // The item is looked up at the holder's current position, not the bind-time
                    // one, so the tap follows any removals since binding.
                    StatusSaver statusSaver=statusSaverArrayList.get(getBindingAdapterPosition());
                    intent.putExtra("position",getBindingAdapterPosition());
                    intent.putExtra("directoryName",statusSaver.getDirectoryName());
                    // The thumbnail URI goes in as the intent data; the same image name is sent as
                    // both "filename" and "videoName".
                    intent.setData(statusSaver.getThumbnail());
                    intent.putExtra("filename",statusSaver.getImgName());
                    intent.putExtra("videoName", statusSaver.getImgName());
                    intent.putExtra("directoryName", statusSaver.getDirectoryName());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
