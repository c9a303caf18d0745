/*
 * Binds FriendsStatus entries to cardview_fstatus_model cards that show a thumbnail and a play
 * icon. A tap on a card, wired once per holder, informs the optional listener and opens
 * StatusViewActivity for the entry at the holder's current position. A long press, wired on each
 * bind, opens a bottom dialog to save, share or delete the underlying file. File paths join the
 * external storage root, directoryName, "/" and imgName. All actions read and change the list
 * passed to the constructor.
 */
package com.elsano.allinone.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elsano.allinone.R;
import com.elsano.allinone.activities.StatusViewActivity;
import com.elsano.allinone.models.FriendsStatus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class FriendsStatusAdapter extends RecyclerView.Adapter<FriendsStatusAdapter.FriendsStatusViewHolder> {


    /**
     * The caller's list, not a copy; delete removes entries from it directly.
     */
    private final ArrayList<FriendsStatus> friendsStatusArrayList;
    private final Context mContext;
    private OnItemClickListener mListener;
    private ArrayList<File> fileArrayList;


    //constructor of adapter class
    public FriendsStatusAdapter(Context context,ArrayList friendsStatusArrayList){
        this.mContext=context;
        this.friendsStatusArrayList=friendsStatusArrayList;

    }

    //item click listener interface method to get click from recyclerview
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mListener=onItemClickListener;
    }


    @Override
    public FriendsStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.cardview_fstatus_model,parent,false);
        return  new FriendsStatusAdapter.FriendsStatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FriendsStatusViewHolder holder, int position) {
        FriendsStatus friendsStatus = friendsStatusArrayList.get(position);

        // The splashlogo drawable is shown until the thumbnail loads.
        Glide.with(mContext).load(friendsStatus.getThumbnail()).placeholder(R.drawable.splashlogo).fitCenter().centerCrop().into(holder.imageView);
        Glide.with(mContext).load(friendsStatus.getPlaybutton()).fitCenter().centerCrop().into(holder.play);

        holder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                // A new dialog is built on each long press; the three action handlers close over
                // it and clickedStatus.
                AlertDialog dialog= new AlertDialog.Builder(mContext,R.style.MyDialogTheme).create();
                View bottoms = LayoutInflater.from(mContext).inflate(R.layout.bottomsheet,null);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.setView(bottoms);
                dialog.show();


                LinearLayout saveImg = bottoms.findViewById(R.id.bs_save);
                // Captured once when the menu opens, from the index at bind time; all three
                // actions act on this entry.
                FriendsStatus clickedStatus = friendsStatusArrayList.get(position);

                saveImg.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // The toast tells whether the copy succeeded.
                        String full_path = Environment.getExternalStorageDirectory().toString();
                        File copyFileSc = new File(full_path + clickedStatus.getDirectoryName() + "/" + clickedStatus.getImgName());
                        // The destination keeps the source file name inside
                        // StatusViewActivity.SOSHELL_DIR, so saving the same entry twice targets
                        // the same path.
                        File copyFileDe = new File(StatusViewActivity.SOSHELL_DIR + "/" + clickedStatus.getImgName());

                        try {
                            StatusViewActivity.copy(copyFileSc, copyFileDe);
                            Toast.makeText(mContext, "Successfully saved in "+StatusViewActivity.SOSHELL_DIR, Toast.LENGTH_LONG).show();

                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(mContext, "Failed to save", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                });

                LinearLayout shareImg = bottoms.findViewById(R.id.bs_share);
                shareImg.setOnClickListener(view12 -> {
                    dialog.dismiss();
                    String full_path = Environment.getExternalStorageDirectory().toString();
                    File copyFileSc = new File(full_path+clickedStatus.getDirectoryName() + "/" + clickedStatus.getImgName());
                    // The authority must match the FileProvider declared for the app, and the file
                    // must lie under a path that provider exposes, or getUriForFile throws
                    // IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(mContext, "com.elsano.allinone.provider", copyFileSc);

                    Intent intShare = new Intent();
                    intShare.setAction(Intent.ACTION_SEND);
                    intShare.putExtra(Intent.EXTRA_STREAM, uri);
                    intShare.setType("*/*");
                    mContext.startActivity(Intent.createChooser(intShare, "Share Using"));
                });

                LinearLayout delete = bottoms.findViewById(R.id.bs_delete);
                delete.setOnClickListener(view1 -> {
                    dialog.dismiss();
                    String full_path = Environment.getExternalStorageDirectory().toString();
                    try {
                        File delFIle = new File(full_path + clickedStatus.getDirectoryName() + "/" + clickedStatus.getImgName());
                        StatusViewActivity.deleteFile(delFIle);
                        // remove(Object) drops the first element equal to the one at the captured
                        // index, then the list is refreshed.
                        friendsStatusArrayList.remove(friendsStatusArrayList.get(position));
                        notifyDataSetChanged();
                        notifyItemRemoved(position);

                    } catch (NullPointerException e) {
                        Log.d("ExposedUri", "Exposed Uri");
                    }

                });

                // Returning true consumes the long press, so the card's click does not also open
                // the viewer.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return friendsStatusArrayList.size();
    }

    /**
     * Inner (non-static) so that its tap handler reaches the adapter's list, context and current
     * listener.
     */
    public class FriendsStatusViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final ImageView play;
        public CardView cardView;
        public FriendsStatusViewHolder(final View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardview_id);
            imageView = itemView.findViewById(R.id.status_image);
            play = itemView.findViewById(R.id.status_play_image);
            // Wired once per holder, unlike the long press, and reads the position at tap time, so
            // it follows moves and removals made since the last bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (mListener != null) {
                        // The position is NO_POSITION while the item is being removed or not yet
                        // laid out, and the listener is skipped then.
                        int position = getBindingAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            mListener.onItemClick(position);
                        }
                    }


                    // The viewer is started whether or not a listener is set, with the same extras
                    // that FeedAdapter sends; it is skipped, too, while the position is NO_POSITION.
                    if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent intent = new Intent(mContext, StatusViewActivity.class);
                    // The entry is looked up at the current position, so the viewer opens the item
                    // shown in this card now.
                    FriendsStatus friendsStatus = friendsStatusArrayList.get(getBindingAdapterPosition());
                    intent.putExtra("position", getBindingAdapterPosition());
                    intent.putExtra("directoryName", friendsStatus.getDirectoryName());
                    intent.setData(friendsStatus.getThumbnail());
                    intent.putExtra("filename", friendsStatus.getImgName());
                    intent.putExtra("videoName", friendsStatus.getImgName());
                    intent.putExtra("directoryName", friendsStatus.getDirectoryName());
                    mContext.startActivity(intent);
                }
            });
        }

    }
}
