/*
 * Shows, in a two-column grid, the .jpg and .mp4 files of one folder under external storage; the
 * "foldername" intent extra both titles the toolbar and selects the folder. onCreate maps that
 * name to a relative path, queues a first loadStatusList call and wires pull-to-refresh to call it
 * again. Each load asks getData to rebuild statusSaverArrayList from a fresh directory listing,
 * builds a new adapter around it, sorts that list newest first and attaches the adapter. The
 * shared list, the chosen path and the layout animation are fields reused by every load.
 */
package com.elsano.allinone.activities;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elsano.allinone.R;
import com.elsano.allinone.adapters.FriendsStatusAdapter;
import com.elsano.allinone.models.FriendsStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class CatActivity extends AppCompatActivity implements FriendsStatusAdapter.OnItemClickListener {


    public static String DIR_STATUS = "/WhatsApp/Media/.Statuses/";
    public static String DIR_STATUS_WP_BUSINESS = "/WhatsApp Business/Media/.Statuses/";
    public static String CAM_DIR = "/DCIM/Camera/";
    /**
     * These paths are relative to the external storage root; getData joins the chosen one onto
     * Environment.getExternalStorageDirectory().
     */
    private static final String DIR_SAVE = "/1soShellStatus/";
    private static final String DIR_IMAGES = "/WhatsApp/Media/WhatsApp Images";
    private static final String DIR_VIDEOS = "/WhatsApp/Media/WhatsApp Video/";
    private static final String DIR_SENT = "/WhatsApp/Media/WhatsApp Images/Sent";
    /**
     * statusDirectory starts as an empty string and keeps that value unless onCreate matches a
     * folder name.
     */
    private String folderName, statusDirectory = "";
    /**
     * Each call to getData replaces this list, and the same list object is then given to the
     * adapter and sorted.
     */
    private ArrayList<FriendsStatus> statusSaverArrayList = new ArrayList<>();
    private RecyclerView myRV;
    private FriendsStatusAdapter myAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CardView noFilesCard;
    private LayoutAnimationController animation;
    private TextView tvNoFiles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat);
        myRV = findViewById(R.id.rv_status_saver_cat);
        noFilesCard = findViewById(R.id.cv_noStatus);
        tvNoFiles = findViewById(R.id.tv_nostatus);
        // If the extra is absent, folderName is null and the first equals call below throws a
        // NullPointerException.
        folderName = getIntent().getStringExtra("foldername");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(folderName);

        // Only "Sent", "Saved", "Received" and "Videos" set a folder. Any other name leaves
        // statusDirectory empty, so the storage root itself is read.
        if (folderName.equals("Sent")) {
            statusDirectory = DIR_SENT;

        }
        if (folderName.equals("Saved")) {
            statusDirectory = DIR_SAVE;

        }
        if (folderName.equals("Received")) {
            statusDirectory = DIR_IMAGES;

        }
        if (folderName.equals("Videos")) {
            statusDirectory = DIR_VIDEOS;

        }

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        //Recyclerview Animation
        animation = AnimationUtils.loadLayoutAnimation(this, R.anim.fall_down);
        myRV.setLayoutAnimation(animation);
        // Posting to the main thread's queue runs the first load after onCreate returns, once the
        // refresh listener below is registered.
        new Handler().post(new Runnable() {
            public void run() {
                loadStatusList();
            }
        });


        swipeRefreshLayout = findViewById(R.id.swipe);

        //Refresh on Pull the data
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //Runs when the list is pulled down from the top: the list is reloaded and the
                // refreshing icon is hidden once the adapter shows every status.
                myRV.setLayoutAnimation(animation);
                loadStatusList();

                // myAdapter is the adapter that loadStatusList has just built, so this compares
                // its count with the size of the freshly loaded list.
                if (myAdapter.getItemCount() == statusSaverArrayList.size()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

            }
        });


    }

    private void loadStatusList() {
        // getData runs first, as the constructor argument, so the sort below reorders the list
        // that was just handed to this adapter.
        myAdapter = new FriendsStatusAdapter(CatActivity.this, getData());
        Collections.sort(statusSaverArrayList, new Comparator<FriendsStatus>() {
            @Override
            public int compare(FriendsStatus o1, FriendsStatus o2) {
                // Comparing o2 to o1 gives descending order: a file modified at time 200 comes
                // before one modified at time 100.
                return o2.getDate().compareTo(o1.getDate());
            }

        });
        // On an empty list the no-files card is shown, but the empty adapter is still attached
        // below.
        if (statusSaverArrayList.size() == 0) {
            tvNoFiles.setText("No Files found");
            noFilesCard.setVisibility(View.VISIBLE);
        } else {
            noFilesCard.setVisibility(View.GONE);
        }
        myRV.setLayoutAnimation(animation);
        myAdapter.setOnItemClickListener(CatActivity.this);
        // A new two-column GridLayoutManager is created on every load, replacing the previous one.
        myRV.setLayoutManager(new GridLayoutManager(CatActivity.this, 2));
        myRV.setAdapter(myAdapter);

    }



    private ArrayList<FriendsStatus> getData() {

        // Starting from a new list means a reload cannot add the same file twice.
        statusSaverArrayList = new ArrayList<>();
        File directory = new File(Environment.getExternalStorageDirectory(), statusDirectory);

        //List all files in a folder and assign it to the file object; a folder that cannot be
        // listed gives null and is shown as empty.
        File[] files = directory.listFiles();
        // listFiles has already run; a missing folder makes exists() false, so the loop is skipped
        // and the empty list is returned.
        if (directory.exists() && files != null) {
            for (File file : files) {
                FriendsStatus friendsStatus = new FriendsStatus();
                String filePath = file.getPath();   // path of files
                String imgName = file.getName();  // file name including extension
                // The date is set before the extension checks; a file matching neither check is
                // dropped along with this object.
                friendsStatus.setDate(new Date(file.lastModified())); // to sort with date order
                //Pick jpg files and save it to the Arraylist
                if (filePath.endsWith(".jpg")) {
                    friendsStatus.setThumbnail(Uri.fromFile(file));
                    friendsStatus.setImgName(imgName);
                    friendsStatus.setDirectoryName(statusDirectory);
                    statusSaverArrayList.add(friendsStatus);
                }
                //Pick mp4 files and save it to the Arraylist
                if (filePath.endsWith(".mp4")) {
                    // Only videos get the play-button drawable; both kinds store a file Uri as the
                    // thumbnail.
                    friendsStatus.setPlaybutton(R.drawable.playbt);
                    friendsStatus.setDirectoryName(statusDirectory);
                    friendsStatus.setImgName(imgName);
                    friendsStatus.setThumbnail(Uri.fromFile(file));
                    statusSaverArrayList.add(friendsStatus);
                }
            }
        }
        return statusSaverArrayList;
    }

    /**
     * Tapping a grid item currently does nothing.
     */
    @Override
    public void onItemClick(int position) {

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public boolean onSupportNavigateUp() {
        //The event when you press the back(<-) button on the Toolbar
        onBackPressed();
        // onBackPressed runs before the superclass result is returned.
        return super.onSupportNavigateUp();
    }
}
