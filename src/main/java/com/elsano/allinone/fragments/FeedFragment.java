/*
 * Fills a home screen from two sources: image and video files in a folder on device storage, and
 * files listed from Firebase Storage under images/. Once permissions are granted, the status row
 * is read synchronously from disk and sorted newest first. The chip names and feed pages arrive
 * through asynchronous Task callbacks. Each feed load builds a fresh list and adapter, then
 * resolves every file to a download URL and then its metadata before adding a Feed to that list,
 * so items appear one by one as their requests finish. Chip clicks and swipe-to-refresh reload the
 * feed for the category held in chipTitle.
 */
package com.elsano.allinone.fragments;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.elsano.allinone.R;
import com.elsano.allinone.activities.CatActivity;
import com.elsano.allinone.activities.HomeActivity;
import com.elsano.allinone.adapters.FeedAdapter;
import com.elsano.allinone.adapters.FriendsStatusAdapter;
import com.elsano.allinone.adapters.StatusMenuAdapter;
import com.elsano.allinone.models.CustomSwipeRefresh;
import com.elsano.allinone.models.FancyToast;
import com.elsano.allinone.models.Feed;
import com.elsano.allinone.models.FriendsStatus;
import com.elsano.allinone.models.StatusMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Home feed with three parts: a horizontal row of saved statuses read from statusDirectory, category
 * chips built from the folders under images/, and a vertical image feed for the selected category
 * (first #Trending).
 */
public class FeedFragment extends Fragment implements FeedAdapter.OnItemClickListener, StatusMenuAdapter.OnItemClickListener {

    /**
     * Shared by both feed loaders and their scroll listeners; the scroll counts below are read
     * from it, so it has to be the manager attached to feedRecyclerView.
     */
    LinearLayoutManager manager;


    /**
     * Set from the host in onAttach and read again in onResume.
     */
    private HomeActivity activity;
    private FriendsStatusAdapter myfrndAdapter;

    /**
     * Rebuilt by loadFriendStatusList before getData appends to it.
     */
    private ArrayList<FriendsStatus> statusSaverFrndArrayList;
    /**
     * Path relative to the external storage root; the popup menu switches it between the two
     * CatActivity folders and rebuilds the row.
     */
    private String statusDirectory = CatActivity.DIR_STATUS;
    /**
     * Null until a feed load runs; each load replaces it, first with an empty list and then with
     * the list the new adapter is given.
     */
    private ArrayList<Feed> feedArrayList;
    private FeedAdapter myAdapter;

    private RecyclerView feedRecyclerView;
    private CustomSwipeRefresh refresh;
    private LayoutAnimationController animation;

    private ShimmerFrameLayout shimmerFrameLayout;
    FirebaseStorage storage;

    private ImageButton imageButton;
    private Chip chip_cat;

    /**
     * Scratch values rewritten on every scroll event: visible child count, total item count and
     * first visible position.
     */
    private int currentItems, totalItems, scrolledOutItems;
    /**
     * True from the start of a drag until the last item has come into view.
     */
    Boolean isScrolling =false;
    /**
     * Holds the most recently read profile_Name metadata value; every metadata callback writes to
     * it.
     */
    String profileName ="";
    /**
     * Category whose folder swipe-to-refresh reloads; a chip click replaces it with that chip's
     * text.
     */
    String chipTitle = "#Trending";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_feed, null);
    }


    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        storage = FirebaseStorage.getInstance();
        animation = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.fall_down);
        imageButton = view.findViewById(R.id.menu_status);
        refresh = view.findViewById(R.id.swipe);
        // The spinner starts on. It is cleared by the first feed item, an empty or failed listing
        // or a permission denial.
        refresh.setRefreshing(true);

        feedRecyclerView = view.findViewById(R.id.rv_status_saver);
        // Everything that fills the screen is started from the permission callbacks, not from
        // onViewCreated itself.
        checkPermissions(view);
        imageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //Creating the instance of PopupMenu
                PopupMenu popup = new PopupMenu(getActivity(), v);
                //Inflating the Popup using xml file
                popup.getMenuInflater().inflate(R.menu.status_saver_menu, popup.getMenu());

                popup.show();

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(@NonNull MenuItem mitem) {
                        // Only these two items are handled; any other id leaves the folder and the
                        // row unchanged.
                        switch (mitem.getItemId()) {
                            case R.id.wp_business:
                                statusDirectory = CatActivity.DIR_STATUS_WP_BUSINESS;
                                loadFriendStatusList(view);
                                break;

                            case R.id.wp_normal:
                                statusDirectory = CatActivity.DIR_STATUS;
                                loadFriendStatusList(view);
                                break;
                        }
                        return false;
                    }
                });

            }
        });



         manager = new LinearLayoutManager(getActivity());
        shimmerFrameLayout = view.findViewById(R.id.shimmer);

        // Menu puts four fixed entries into whatsapp_status_rv; loadFriendStatusList puts its own
        // adapter on that same RecyclerView, and whichever runs last is shown.
        Menu(view);

    }

    private void checkPermissions(View view) {
        // Requests storage, both location permissions and camera together. onGranted loads the
        // status row, the chips and the trending feed. onDenied stops the spinner, and loads them
        // too when storage, all they need, was granted.
        Permissions.check(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.CAMERA}, "Storage Permission is required to Download Statuses", new Permissions.Options()
                .setSettingsDialogTitle("Information").setRationaleDialogTitle("Permission Required"), new PermissionHandler() {
            @Override
            public void onGranted() {
                // Posting defers the disk scan of the status folder to a later pass of the main
                // message loop instead of running it inside the permission callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {

                        loadFriendStatusList(view);

                    }
                });

                // Lists only the folder level of images/: each prefix is a category folder and
                // becomes one chip.
                storage.getReference().child("images/").listAll()
                        .addOnSuccessListener(new OnSuccessListener<ListResult>() {
                            @Override
                            public void onSuccess(ListResult listResult) {
                                // The user may have left before the listing returned; then there
                                // is no view (nor activity) left to fill.
                                if (getView() == null) {
                                    return;
                                }

                                // Files lying directly under images/ are items, not prefixes, so
                                // they add no chip.
                                for (StorageReference item : listResult.getPrefixes()) {
                                    String itemTitle = item.getName();
                                    Log.e("Prefixes", item.getName());
                                    AddChips(itemTitle);

                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        if (getView() == null) {
                            return;
                        }
                        // Clears the spinner and shows the exception text; loadTrendingList below
                        // runs whatever the outcome of this listing.
                        refresh.setRefreshing(false);
                        Toast.makeText(requireActivity(), ""+e, Toast.LENGTH_LONG).show();
                    }
                });
                                // Started right after the chip listing is requested, not after it
                                // succeeds, so the chips and the trending feed load side by side.
                                loadTrendingList();
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                refresh.setRefreshing(false);
                // Example: if only the two location permissions are denied, storage is absent from
                // the list and the full load still runs.
                if (!deniedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    onGranted();
                }
                super.onDenied(context, deniedPermissions);
            }
        });
    }
     /**
      * Loads the first page, at most 10 files, of images/ plus the category into a new list and
      * adapter; later pages are not requested here. The category is the chip text, used unchanged
      * as the folder name.
      */
     private void loadFeedWithChips(String category) {
         // Stays an empty list until the success callback replaces it with bufferlist.
         feedArrayList = new ArrayList<>();
         storage.getReference().child("images/"+category).list(10)
                 .addOnSuccessListener(new OnSuccessListener<ListResult>() {
                     @Override
                     public void onSuccess(ListResult listResult) {
                         if (getView() == null) {
                             return;
                         }
                         // Collects the feed items; the callbacks below add to it after this
                         // onSuccess has returned, and it is the same list the new adapter is
                         // given.
                         ArrayList<Feed> bufferlist = new ArrayList<>();

                         for (StorageReference item : listResult.getItems()) {

                             // Two chained requests per file, the download URL and then the
                             // metadata. Only success listeners are attached, so a file whose
                             // request fails is simply left out. Items are added in the order
                             // their requests finish, not in listing order.
                             item.getDownloadUrl().addOnSuccessListener(uri -> item.getMetadata().addOnSuccessListener(new OnSuccessListener<StorageMetadata>() {
                                 @Override
                                 public void onSuccess(StorageMetadata storageMetadata) {
                                     // profileName is a shared field, but it is copied into the Feed on
                                     // the next line, so each Feed keeps its own name. The name is
                                     // null when the file has no profile_Name metadata.
                                     profileName = storageMetadata.getCustomMetadata("profile_Name");

                                     Feed feed = new Feed(uri, profileName);
                                     bufferlist.add(feed);
                                     // myAdapter is the adapter created further down in this
                                     // onSuccess, which has finished by the time these nested
                                     // callbacks run on the main thread.
                                     myAdapter.notifyDataSetChanged();
                                     // Only the first item to arrive stops the spinner; later
                                     // items leave it alone.
                                     if (bufferlist.size() == 1) {
                                         refresh.setRefreshing(false);
                                     }
                                 }
                             }));
                         }
                         // An empty folder never reaches the per-file callbacks, so the spinner is
                         // cleared here instead, with a "No results" notice.
                         if (listResult.getItems().size() == 0) {
                             FancyToast.fancyToast(getActivity(), "No results", R.drawable.ic_round_info_24px);
                             refresh.setRefreshing(false);
                         }
                         feedArrayList = bufferlist;
                         feedRecyclerView.setLayoutManager(manager);
                         feedRecyclerView.stopScroll();
                         myAdapter = new FeedAdapter(getActivity(), feedArrayList);
                         // The fall_down layout animation loaded in onViewCreated is set before
                         // the new adapter is swapped in.
                         feedRecyclerView.setLayoutAnimation(animation);
                         feedRecyclerView.setAdapter(myAdapter);

                         // The shimmer placeholder goes away as soon as the listing succeeds, even
                         // before any item has resolved.
                         shimmerFrameLayout.stopShimmer();
                         shimmerFrameLayout.setVisibility(View.GONE);
                     }
                 }).addOnFailureListener(new OnFailureListener() {
             @Override
             public void onFailure(@NonNull Exception e) {
                 if (getView() == null) {
                     return;
                 }
                 refresh.setRefreshing(false);
                 Toast.makeText(requireActivity(), ""+e, Toast.LENGTH_LONG).show();
             }
         });
         // Each call registers one more scroll listener on the same RecyclerView; all of them
         // write the same fields.
         feedRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
             @Override
             public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                 if (newState == RecyclerView.SCROLL_STATE_DRAGGING) { isScrolling = true;}

                 super.onScrollStateChanged(recyclerView, newState);
             }

             @Override
             public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                 currentItems = manager.getChildCount();
                 totalItems = manager.getItemCount();
                 scrolledOutItems = manager.findFirstVisibleItemPosition();

                 // Example: with 4 rows visible, the first at position 6 and 10 items in all, 4 +
                 // 6 == 10, so the last row is on screen and the flag is cleared.
                 if (isScrolling && (currentItems + scrolledOutItems == totalItems)) {
                     isScrolling =false;
                 }


                 super.onScrolled(recyclerView, dx, dy);
             }
         });
     }

    /**
     * Same flow as loadFeedWithChips with the folder fixed to images/#Trending; it supplies the
     * feed shown before any chip is clicked.
     */
    private void loadTrendingList() {

        feedArrayList = new ArrayList<>();
        storage.getReference().child("images/#Trending").list(10)
                .addOnSuccessListener(new OnSuccessListener<ListResult>() {
                    @Override
                    public void onSuccess(ListResult listResult) {
                        if (getView() == null) {
                            return;
                        }
                        ArrayList<Feed> bufferlist = new ArrayList<>();

                        for (StorageReference item : listResult.getItems()) {

                            item.getDownloadUrl().addOnSuccessListener(uri -> item.getMetadata().addOnSuccessListener(new OnSuccessListener<StorageMetadata>() {
                                @Override
                                public void onSuccess(StorageMetadata storageMetadata) {
                                    profileName = storageMetadata.getCustomMetadata("profile_Name");

                                    Feed feed = new Feed(uri, profileName);
                                    bufferlist.add(feed);
                                    myAdapter.notifyDataSetChanged();
                                    if (bufferlist.size() == 1) {
                                        refresh.setRefreshing(false);
                                    }
                                }
                            }));
                        }
                        // With no files listed, no per-file callback runs, so the spinner is
                        // cleared here together with the "No results" notice.
                        if (listResult.getItems().size() == 0) {
                            FancyToast.fancyToast(getActivity(), "No results", R.drawable.ic_round_info_24px);
                            refresh.setRefreshing(false);
                        }
                        feedArrayList = bufferlist;
                        feedRecyclerView.setLayoutManager(manager);
                        feedRecyclerView.stopScroll();
                        myAdapter = new FeedAdapter(getActivity(), feedArrayList);
                        feedRecyclerView.setLayoutAnimation(animation);
                        feedRecyclerView.setAdapter(myAdapter);

                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (getView() == null) {
                    return;
                }
                refresh.setRefreshing(false);
                Toast.makeText(requireActivity(), ""+e, Toast.LENGTH_LONG).show();
            }
        });
        // Tracks the same isScrolling flag and counters as the listener added by
        // loadFeedWithChips.
        feedRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) { isScrolling = true;}

                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                currentItems = manager.getChildCount();
                totalItems = manager.getItemCount();
                scrolledOutItems = manager.findFirstVisibleItemPosition();

                if (isScrolling && (currentItems + scrolledOutItems == totalItems)) {
                    isScrolling =false;
                }


                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }


    /**
     * Walks every page of images/#Trending, 10 files per request, by calling itself with each
     * returned page token until none is left. Each page appends to the current feedArrayList, so a
     * feed load must have created that list first.
     */
    public void listAllPaginated(@Nullable String pageToken) {
        StorageReference listRef = FirebaseStorage.getInstance().getReference().child("images/#Trending");

        // A null token asks for the first page.
        Task<ListResult> listPageTask =
                pageToken != null ? listRef.list(10, pageToken) : listRef.list(10);

        listPageTask
                .addOnSuccessListener(new OnSuccessListener<ListResult>() {
                    @Override
                    public void onSuccess(ListResult listResult) {
                        List<StorageReference> items = listResult.getItems();
                        // Cleared as soon as a page arrives, before any download URL has resolved.
                        refresh.setRefreshing(false);
                        for (StorageReference item : items) {
                            item.getDownloadUrl().addOnSuccessListener(uri ->
                            {
                                // Items here get a fixed profile name with no metadata lookup, and
                                // are appended in the order their URLs resolve.
                                Feed feed = new Feed(uri, "kai");
                                feedArrayList.add(feed);
                                myAdapter.notifyDataSetChanged();
                                refresh.setRefreshing(false);
                            });
                        }
                        feedRecyclerView.setLayoutAnimation(animation);
                        // Every page sets a one-column grid as layout manager and builds a new
                        // adapter over the same feedArrayList.
                        feedRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                        feedRecyclerView.stopScroll();
                        myAdapter = new FeedAdapter(getActivity(), feedArrayList);
                        feedRecyclerView.setAdapter(myAdapter);

                        // Example: a folder of 25 files gives pages of 10, 10 and 5; the third
                        // result carries no token, so the recursion stops.
                        if (listResult.getPageToken() != null) {
                            listAllPaginated(listResult.getPageToken());
                        }
                    }

                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
            }
        });
    }



    /**
     * Adds one chip for a category folder name; it is called once per prefix in the images/
     * listing.
     */
    private void AddChips(String cats) {
        // requireView throws if the view is gone, which is why the listing callback checks getView
        // before calling in.
        ChipGroup group = requireView().findViewById(R.id.chip_group_cat);
        // With selection required, the group keeps one chip checked at all times.
        group.setSelectionRequired(true);
        chip_cat = new Chip(group.getContext());
        chip_cat.setCheckable(true);
        chip_cat.setChipBackgroundColorResource(R.color.ic_chip_state);
        chip_cat.setText(cats);
        chip_cat.setHeight(55);
        chip_cat.setCheckedIconResource(R.drawable.ic_baseline_brightness_1_24);
        group.addView(chip_cat);
        // Each call checks the first child again, so the first chip added is the selected one once
        // loading is done.
        group.check(group.getChildAt(0).getId());
        Log.d("Chips","Added Successfully "+cats);
        // Every call re-binds a click listener to every chip; setOnClickListener replaces the
        // earlier one, so each chip ends up with exactly one.
        for(int i = 0; i< group.getChildCount();i++)
        {
            Chip chip = (Chip)group.getChildAt(i);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click shows the spinner, remembers the chip text for swipe-to-refresh and
                    // loads that category's folder.
                    refresh.setRefreshing(true);
                    chipTitle = (String) chip.getText();
                    loadFeedWithChips(chipTitle);

                }

            });

        }


        // Also re-set on each call; it reloads whatever category chipTitle holds, which is
        // #Trending until a chip is clicked. Until at least one chip exists, no refresh listener
        // is set here.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               loadFeedWithChips(chipTitle);
            }
        });

    }

    /**
     * Adds the .jpg and .mp4 files of the status folder to statusSaverFrndArrayList, which the
     * caller must create first. Other files are skipped. If the folder is missing or cannot be
     * listed, the list comes back unchanged. Videos also get a play button drawable.
     */
    private ArrayList<FriendsStatus> getData() {
        // Resolved against the external storage root on each call, so it follows the current
        // statusDirectory.
        File file = new File(Environment.getExternalStorageDirectory(), statusDirectory);
        File[] listFiles = file.listFiles();

        // listFiles returns null when the path is not a readable directory, which the second check
        // catches.
        if (file.exists() && listFiles != null) {

            for (File listFile : listFiles) {
                FriendsStatus friendsStatus = new FriendsStatus();
                String path = listFile.getPath();
                String fileName = listFile.getName();
                // The modification time becomes the sort key in loadFriendStatusList.
                Date dt = new Date(listFile.lastModified());
                friendsStatus.setDate(dt);

                // The suffix check is case-sensitive: a.jpg is added, while A.JPG and c.txt are
                // skipped.
                if (path.endsWith(".jpg")) {
                    Uri fileUri = Uri.fromFile(listFile);
                    friendsStatus.setThumbnail(fileUri);
                    friendsStatus.setImgName(fileName);
                    friendsStatus.setDirectoryName(statusDirectory);
                    statusSaverFrndArrayList.add(friendsStatus);
                }
                if (path.endsWith(".mp4")) {
                    Uri fileUri = Uri.fromFile(listFile);
                    // Videos get the play button drawable and images leave it unset; both use the
                    // file itself as the thumbnail.
                    friendsStatus.setPlaybutton(R.drawable.playbt);
                    friendsStatus.setImgName(fileName);
                    friendsStatus.setDirectoryName(statusDirectory);
                    friendsStatus.setThumbnail(fileUri);
                    statusSaverFrndArrayList.add(friendsStatus);
                }
            }
        }


        return statusSaverFrndArrayList;
    }

    private void loadFriendStatusList(View view) {
        // Must be created before getData, which appends to this field.
        statusSaverFrndArrayList = new ArrayList<>();
        // The adapter is built before the sort below; both work on the list object getData
        // returned.
        myfrndAdapter = new FriendsStatusAdapter(getActivity(), getData());

        // Newest statuses first
        Collections.sort(statusSaverFrndArrayList, new Comparator<FriendsStatus>() {
            @Override
            public int compare(FriendsStatus lhs, FriendsStatus rhs) {
                // Swapping the arguments gives descending order, so a status modified at 11:00
                // sorts ahead of one from 10:00.
                return rhs.getDate().compareTo(lhs.getDate());
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.whatsapp_status_rv);
        recyclerView.setLayoutAnimation(animation);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(myfrndAdapter);
    }

    /**
     * Builds four fixed entries; their clicks come back to this fragment through the
     * StatusMenuAdapter listener.
     */
    private void Menu(View view) {
        ArrayList<StatusMenu> menuArrayList = new ArrayList<>();

        menuArrayList.add(new StatusMenu("Saved", R.drawable.ic_round_favorite_24px));
        menuArrayList.add(new StatusMenu("Sent", R.drawable.ic_round_send_24px));
        menuArrayList.add(new StatusMenu("Received", R.drawable.ic_round_photo_24px));
        menuArrayList.add(new StatusMenu("Videos", R.drawable.ic_round_movie_24px));

        RecyclerView recyclerView = view.findViewById(R.id.whatsapp_status_rv);

        StatusMenuAdapter adapter = new StatusMenuAdapter(getActivity(), menuArrayList);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.stopScroll();
        recyclerView.setAdapter(adapter);


    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onItemClickC(int position) {
        Toast.makeText(getActivity(), "Clicked  cAT", Toast.LENGTH_SHORT).show();


    }

    @Override
    public void onAttach(@NonNull Context context) {

        // The cast throws ClassCastException if the host activity is not a HomeActivity.
        activity = (HomeActivity) context;
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {

        // The list is only created once permissions are granted
        if (feedArrayList != null) {
            feedArrayList.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on resume, with the same cast rule as in onAttach.
        activity = (HomeActivity) getActivity();

    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
