/*
 * Binds Feed entries to cardmodel_feed cards that show a profile name, a thumbnail and a play
 * icon, and wires three actions on each card. Tapping the thumbnail informs the optional listener
 * and opens StatusViewActivity with the entry's directory, file name and thumbnail uri. The share
 * icon loads the thumbnail as a bitmap through Glide, watermarks it in shareWatermarked and offers
 * it to a share chooser. A long press opens a bottom dialog to save, share or delete the
 * underlying file. File paths join the external storage root, directoryName, "/" and imgName, so
 * directoryName must begin with a separator to form a valid path.
 */
package com.elsano.allinone.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elsano.allinone.R;
import com.elsano.allinone.activities.StatusViewActivity;
import com.elsano.allinone.models.Feed;
import com.elsano.allinone.models.MyDialog;
import com.watermark.androidwm_light.WatermarkBuilder;
import com.watermark.androidwm_light.bean.WatermarkImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.FeedViewHolder> {


    /**
     * The caller's list, not a copy; delete removes entries from it directly, so the caller sees
     * the removal too.
     */
    private final ArrayList<Feed> feedArrayList;
    private final Context mContext;
    /**
     * Optional; when it is null, tapping a thumbnail still opens the viewer.
     */
    private OnItemClickListener mListener;


    //constructor of adapter class
    public FeedAdapter(Context context, ArrayList feedArrayList){
        this.mContext=context;
        this.feedArrayList=feedArrayList;

    }

    //item click listener interface method to get click from recyclerview
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mListener=onItemClickListener;
    }


    @Override
    public FeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.cardmodel_feed,parent,false);
        return  new FeedAdapter.FeedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FeedViewHolder holder, int position) {
        // position is the index at bind time; the handlers below capture it and use it later to
        // look up and remove entries.
        Feed feed = feedArrayList.get(position);

        holder.profileName.setText(feed.getProfileName());
        // The placeholder drawable is shown until the thumbnail finishes loading.
        Glide.with(mContext).asDrawable().load(feed.getThumbnail()).placeholder(R.drawable.placeholder_feed).into(holder.imageView);
        Glide.with(mContext).load(feed.getPlaybutton()).fitCenter().centerCrop().into(holder.play);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (mListener != null && position != RecyclerView.NO_POSITION) {
                    mListener.onItemClick(position);
                }

                // The viewer receives "position", "directoryName", "filename" and "videoName",
                // with the thumbnail uri as the intent data; "filename" and "videoName" carry the
                // same imgName.
                Intent intent = new Intent(mContext, StatusViewActivity.class);
                Feed feed = feedArrayList.get(position);
                intent.putExtra("position", position);
                intent.putExtra("directoryName", feed.getDirectoryName());
                intent.setData(feed.getThumbnail());
                intent.putExtra("filename", feed.getImgName());
                intent.putExtra("videoName", feed.getImgName());
                intent.putExtra("directoryName", feed.getDirectoryName());
                mContext.startActivity(intent);
            }
        });

        holder.shareImg.setOnClickListener(view -> {
            // This dialog is closed through MyDialog.dialog: by the delayed runnable in
            // shareWatermarked, or when the thumbnail fails to load or to be written.
            MyDialog.fancyDialog(mContext, "Preparing to share...");
            // asBitmap makes Glide deliver a decoded Bitmap instead of a Drawable, which the
            // watermark builder needs; exactly one of onResourceReady or onLoadFailed continues
            // the flow.
            Glide.with(mContext)
                    .asBitmap()
                    .load(feed.getThumbnail())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            shareWatermarked(resource);

                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            MyDialog.dialog.dismiss();
                            Toast.makeText(mContext, "Failed to share", Toast.LENGTH_SHORT).show();
                        }
                    });
        });
        holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                // A new dialog is built on each long press; the three action handlers close over
                // it and clickedFeed.
                AlertDialog dialog= new AlertDialog.Builder(mContext,R.style.MyDialogTheme).create();
                View bottoms = LayoutInflater.from(mContext).inflate(R.layout.bottomsheet,null);
                // Bottom gravity places the dialog at the foot of the screen like a sheet.
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.setView(bottoms);
                dialog.show();


                LinearLayout saveImg = bottoms.findViewById(R.id.bs_save);
                // Captured once when the menu opens; all three actions act on this entry.
                Feed clickedFeed = feedArrayList.get(position);

                saveImg.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // The toast tells whether the copy succeeded.
                        String full_path = Environment.getExternalStorageDirectory().toString();
                        File copyFileSc = new File(full_path + clickedFeed.getDirectoryName() + "/" + clickedFeed.getImgName());
                        // The destination keeps the source file name inside
                        // StatusViewActivity.SOSHELL_DIR, so saving the same entry twice targets
                        // the same path.
                        File copyFileDe = new File(StatusViewActivity.SOSHELL_DIR + "/" + clickedFeed.getImgName());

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
                    File copyFileSc = new File(full_path+clickedFeed.getDirectoryName() + "/" + clickedFeed.getImgName());
                    // The authority must match the FileProvider declared for the app, and the file
                    // must lie under a path that provider exposes, or getUriForFile throws
                    // IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(mContext ,"com.elsano.allinone.provider", copyFileSc);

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
                        File delFIle = new File(full_path + clickedFeed.getDirectoryName() + "/" + clickedFeed.getImgName());
                        StatusViewActivity.deleteFile(delFIle);
                        // remove(Object) drops the first element equal to the one at the captured
                        // index, then the list is refreshed.
                        feedArrayList.remove(feedArrayList.get(position));
                        notifyDataSetChanged();
                        notifyItemRemoved(position);

                    } catch (NullPointerException e) {
                        Log.d("ExposedUri", "Exposed Uri");
                    }

                });

                // Returning true consumes the long press, so lifting the finger does not also run
                // the imageView click listener.
                return true;
            }
        });
    }

    /**
     * Stamps the watermark on the bitmap and writes it to <external storage>/images/image.png,
     * then shares it after 100 ms. Each share overwrites that same file. When the write fails,
     * the dialog is closed and the user is told.
     */
    private void shareWatermarked(Bitmap resource) {

        try {
            // In this library the positions are fractions of the background's width and height, so
            // 0.8 and 0.85 place the mark toward the lower right.
            WatermarkImage watermarkImage =new WatermarkImage(mContext, R.drawable.soshellwatermark)
                    .setPositionX(0.8)
                    .setPositionY(0.85)
                    .setImageAlpha(100);
            Bitmap waterMarkBitmap= WatermarkBuilder .create(mContext, resource).loadWatermarkImage(watermarkImage).getWatermark().getOutputImage();

            // Save this bitmap to a file.
            String sdCard = Environment.getExternalStorageDirectory().toString();
            File dir = new File(sdCard , "images");
            // The result of mkdirs is not checked; if the folder cannot be made, the
            // FileOutputStream below throws and the catch closes the dialog.
            dir.mkdirs();

            FileOutputStream imageOutFile = new FileOutputStream(dir+ "/image.png");
            // PNG is lossless, so Android ignores the quality argument of 100 for this format.
            waterMarkBitmap.compress(Bitmap.CompressFormat.PNG,100,imageOutFile);
            imageOutFile.close();

            // A Handler built without a looper binds to the calling thread's looper; this runs
            // from Glide's onResourceReady on the main thread, so the runnable runs there too.
            Handler mhandler=new Handler();
            mhandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyDialog.dialog.dismiss();
                    // Rebuilds the same images/image.png path that was written above.
                    File parent = new File(sdCard, "images");
                    File file = new File(parent, "image.png");
                    Uri uri = FileProvider.getUriForFile(mContext, "com.elsano.allinone.provider", file);
                    if (uri != null) {

                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        // The read grant lets the receiving app open the content uri it is handed.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // FileProvider derives the MIME type from the file extension, so this is
                        // image/png.
                        intent.setDataAndType(uri, mContext.getContentResolver().getType(uri));
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        mContext.startActivity(Intent.createChooser(intent, "Choose an app"));


                    }
                }
            },100);

        } catch (IOException e) {
            e.printStackTrace();
            MyDialog.dialog.dismiss();
            Toast.makeText(mContext, "Failed to share", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public int getItemCount() {
        return feedArrayList.size();
    }

    protected Bitmap paddedBitmap(Bitmap srcBitmap, int borderWidth, int borderColor) {
        // initialize the bitmap, the source dimensions plus the border on each side
        Bitmap dstBitmap = Bitmap.createBitmap(srcBitmap.getWidth() + borderWidth * 2,
                srcBitmap.getHeight() + borderWidth * 2, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(dstBitmap);
        Paint paint1 = new Paint();
        paint1.setColor(borderColor);
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setStrokeWidth(borderWidth);
        paint1.setAntiAlias(true);
        canvas.drawRect(new Rect(borderWidth/2, borderWidth/2, canvas.getWidth()- borderWidth / 2, canvas.getHeight()- borderWidth/2), paint1);
        // draw the original bitmap inside the border
        canvas.drawBitmap(srcBitmap, borderWidth, borderWidth, null);
        srcBitmap.recycle();
        return dstBitmap;
    }

    /**
     * Only looks up views; the actions are wired in onBindViewHolder, so each bind replaces the
     * listeners of the previous entry.
     */
    public class FeedViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final ImageView play;
        private final TextView profileName;
        private final ImageView shareImg;
        public CardView cardView;
        public FeedViewHolder(final View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardview_id);
            profileName=itemView.findViewById(R.id.profilename);
            imageView = itemView.findViewById(R.id.status_image);
            imageView.setAdjustViewBounds(true);
            // With adjustViewBounds on, the image keeps its aspect ratio and grows to at most 1000
            // pixels tall.
            imageView.setMaxHeight(1000);
            play = itemView.findViewById(R.id.status_play_image);
            shareImg=itemView.findViewById(R.id.shareImg);

        }

    }
}
