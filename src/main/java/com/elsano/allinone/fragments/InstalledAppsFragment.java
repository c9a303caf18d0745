/*
 * Lists installed packages in a four-column grid with a count label, loading them on a background
 * AsyncTask (LoadApps) and handing the finished list to a new adapter on the UI thread. The popup
 * menu stores the chosen filter in the "MY_PREFS" preference "system_apps" and starts a reload,
 * and each run reads that preference to choose which packages to keep. Loads start when the view
 * is created, on every resume, on swipe-to-refresh and on each menu pick. A tip card stays visible
 * until its close icon is tapped, and that tap is remembered in the "Tip" preferences.
 */
package com.elsano.allinone.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elsano.allinone.R;
import com.elsano.allinone.adapters.InstalledAppAdapter;
import com.elsano.allinone.models.AppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class InstalledAppsFragment extends Fragment {
    private RecyclerView myRV;
    /**
     * The list the grid shows. Each LoadApps run fills a list of its own and hands it over here
     * when it posts back, so a reload never changes the list the shown adapter reads.
     */
    private ArrayList<AppInfo> appList = new ArrayList<>();
    /**
     * Holds the package list from the most recent getInstalledPackages call; it is written and
     * read only inside doInBackground.
     */
    private List<PackageInfo> packList;
    /**
     * Scratch slot for the icon of the package being built; each loop pass sets it and then passes
     * it into the new AppInfo.
     */
    private Drawable icon;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Replaced by a new adapter on every completed load rather than updated in place.
     */
    private InstalledAppAdapter myAdapter;
    private ImageButton imageButton;
    /**
     * Loaded once in onViewCreated and set again after each load, so the grid replays the
     * fall_down layout animation each time it is refilled.
     */
    private LayoutAnimationController animation;
    private ImageView close_tip;
    private TextView app_count, filterLabel;
    private CardView tipCard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_iapps, null);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        myRV = view.findViewById(R.id.rv_iapps);
        close_tip = view.findViewById(R.id.close_tip);
        app_count = view.findViewById(R.id.app_count);
        filterLabel = view.findViewById(R.id.onph);
        tipCard = view.findViewById(R.id.card_tip);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_apps);
        animation = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.fall_down);
        imageButton = view.findViewById(R.id.menu_status);

        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(getActivity(), v);
                popupMenu.getMenuInflater().inflate(R.menu.apps_menu, popupMenu.getMenu());
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem mitem) {
                        switch (mitem.getItemId()) {
                            case R.id.system:
                                // apply() writes to disk asynchronously, but SharedPreferences
                                // updates its in-memory value at once, so the LoadApps started two
                                // lines later already reads the new filter.
                                SharedPreferences.Editor systemAppsEditor = getActivity().getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit();
                                systemAppsEditor.putBoolean("system_apps", true);
                                systemAppsEditor.apply();
                                filterLabel.setText("System Apps");
                                new LoadApps().execute();
                                break;
                            case R.id.user:
                                SharedPreferences.Editor userAppsEditor = getActivity().getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit();
                                userAppsEditor.putBoolean("system_apps", false);
                                userAppsEditor.apply();
                                filterLabel.setText("On Phone");
                                new LoadApps().execute();
                                break;
                        }
                        return false;
                    }
                });
            }
        });
        // Decides whether the tip card starts visible, before the first load begins.
        ShowTip();

        new LoadApps().execute();

        // The spinner this gesture shows is also turned on in onPreExecute and cleared in
        // onPostExecute.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            new LoadApps().execute();
        });
    }

    @Override
    public void onResume() {
        // onResume follows onViewCreated, so the first showing starts two runs; each posts its own
        // list, and the one that finishes last sets the grid.
        new LoadApps().execute();
        super.onResume();
    }

    /**
     * A missing "is_first_time" key counts as the first time, so the card shows until the close
     * icon is tapped once.
     */
    private void ShowTip() {
        SharedPreferences prefs = getActivity().getSharedPreferences("Tip", Context.MODE_PRIVATE);
        if
        (prefs.getBoolean("is_first_time", true)) {
            Log.d("TAG", "FIRST TIME");
            tipCard.setVisibility(View.VISIBLE);
        } else {
            tipCard.setVisibility(View.GONE);
        }
        close_tip.setOnClickListener(v -> {
            // The flag is read again at tap time so the write happens only while it is still true.
            if (prefs.getBoolean("is_first_time", true)) {
                /* ---------- Code will run only once ----------- */
                Log.d("TAG", "FIRST TIME");
                prefs.edit().putBoolean("is_first_time", false).apply();
            }
            tipCard.setVisibility(View.GONE);
        });
    }

    /**
     * A new instance is made for every load because an AsyncTask can be executed only once; the
     * String result is the number of apps found.
     */
    public class LoadApps extends AsyncTask<String, Void, String> {
        // Taken on the UI thread when the run is made: the fragment may be detached before the
        // background work ends, and getActivity() is null then.
        private final Context context = getActivity().getApplicationContext();
        /**
         * Filled only by this run's doInBackground and given to the fragment in onPostExecute.
         */
        private final ArrayList<AppInfo> apps = new ArrayList<>();

        @Override
        public String doInBackground(String... params) {
            // Defaults to false, so when no filter has ever been chosen the user-app branch runs.
            boolean isSystem = context.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getBoolean("system_apps", false);
            apps.clear();
            if (isSystem) {
                packList = context.getPackageManager().getInstalledPackages(0);

                for (int i = 0; i < packList.size(); i++) {
                    PackageInfo packInfo = packList.get(i);
                    // Keeps only packages with FLAG_UPDATED_SYSTEM_APP set: a preinstalled app
                    // that has received an update passes, while one never updated is skipped.
                    if ((packInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                        String appName = packInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
                        String packageName = packInfo.packageName;
                        // NameNotFoundException means the package could not be found for the icon
                        // lookup; the default activity icon is used so the package still gets an
                        // entry.
                        try {
                            icon = context.getPackageManager().getApplicationIcon(packageName);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            icon = context.getPackageManager().getDefaultActivityIcon();
                        }

                        AppInfo newInfo = new AppInfo(icon, appName, packageName, 0);
                        apps.add(newInfo);
                    }
                }

                // Sorts by label ignoring case: "camera" comes before "Maps", whereas plain
                // compareTo would put "Maps" first because 'M' is 77 and 'c' is 99.
                Collections.sort(apps, new Comparator<AppInfo>() {
                    @Override
                    public int compare(AppInfo o1, AppInfo o2) {
                        return o1.getApplicationName().compareToIgnoreCase(o2.getApplicationName());
                    }
                });
            } else {
                packList = context.getPackageManager().getInstalledPackages(0);
                for (int i = 0; i < packList.size(); i++) {
                    PackageInfo packInfo = packList.get(i);
                    // Keeps packages without FLAG_SYSTEM; updated system apps also carry
                    // FLAG_SYSTEM, so they appear only in the other branch.
                    if ((packInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        String appName = packInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
                        String packageName = packInfo.packageName;
                        try {
                            icon = context.getPackageManager().getApplicationIcon(packageName);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            icon = context.getPackageManager().getDefaultActivityIcon();
                        }

                        AppInfo newInfo = new AppInfo(icon, appName, packageName, 0);
                        apps.add(newInfo);
                    }
                }

                Collections.sort(apps, new Comparator<AppInfo>() {
                    @Override
                    public int compare(AppInfo o1, AppInfo o2) {
                        return o1.getApplicationName().compareToIgnoreCase(o2.getApplicationName());
                    }
                });
            }

            // With 37 kept packages this returns "37", which onPostExecute shows as "37 Apps".
            return String.valueOf(apps.size());
        }

        @Override
        public void onPostExecute(String s) {
            // Runs on the UI thread after doInBackground returns, so the views can be touched
            // here.
            appList = apps;
            myAdapter = new InstalledAppAdapter(getActivity(), appList);
            myRV.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            myRV.setNestedScrollingEnabled(false);
            // Halts any fling still in progress before the adapter is replaced.
            myRV.stopScroll();
            myRV.setAdapter(myAdapter);
            myRV.setLayoutAnimation(animation);
            swipeRefreshLayout.setRefreshing(false);
            app_count.setText(s + " Apps");
        }

        @Override
        public void onPreExecute() {

            // Runs on the UI thread before the background work, so every load path shows the
            // spinner, including the ones started from resume and the menu.
            swipeRefreshLayout.setRefreshing(true);
        }
    }
}
