/*
 * Drives Home's Manage Apps, Deals and Status Saver tabs, the two folder screens and the status
 * viewer under Robolectric, using files written to the emulated external storage and packages
 * installed into the shadow package manager. setUp starts the local server through Host and builds
 * the manifest's content providers before any screen exists, and tearDown stops the server. The
 * helpers lay each RecyclerView out at a fixed size so view holders exist, then fire popup-menu
 * items and swipe-refresh listeners directly. After each action they call Host.settle, so
 * background loads post their results before the assertions read the views.
 */
package com.elsano.allinone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elsano.allinone.activities.CatActivity;
import com.elsano.allinone.activities.CategoryActivity;
import com.elsano.allinone.activities.HomeActivity;
import com.elsano.allinone.activities.StatusViewActivity;
import com.elsano.allinone.fragments.StatusSaverFragment;
import com.elsano.allinone.models.StatusSaver;
import com.elsano.allinone.stubserver.StubServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Manage Apps, Deals and Status Saver tabs of Home, the folder screens and the status viewer. */
@RunWith(RobolectricTestRunner.class)
public class ManageDealsStatusTest {

    /**
     * Folder under external storage where statusFiles writes the status files; the Status Saver
     * tab's normal folder choice lists exactly these files in the tests.
     */
    private static final String STATUSES = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    private Application app;
    /**
     * A new server is started for each test, on a port picked by the system because 0 is passed,
     * and it is stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Host.startServer writes the games and suggestion URL system properties, so it runs
        // before any screen is built.
        server = Host.startServer();
        app = RuntimeEnvironment.getApplication();
        // Builds each content provider named in the manifest from its class name, as the system
        // does when the process starts.
        Host.startProviders(app);
        // FileProvider keeps its roots per process, and each run has its own storage folder.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @After
    public void tearDown() {
        // Each test started its own server, so each one stops it here.
        server.stop();
    }

    /**
     * Two user apps, one updated system app and one plain system app are installed; the expected
     * lists below show how the filter splits and sorts them.
     */
    @Test
    public void manageAppsListsSortedAppsSwitchesToSystemAndOpensDetails() throws Exception {
        install("org.b.banana", "Banana", 0);
        install("org.a.apple", "apple", 0);
        install("org.s.sys", "Settings Sys", ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP);
        install("org.s.plain", "Plain Sys", ApplicationInfo.FLAG_SYSTEM);
        HomeActivity home = home();
        View tab = tab(home, R.id.installedAppsFragment, "Iapps").requireView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.card_tip).getVisibility());
        // "apple" comes before "Banana" although plain string order puts capital B first, so the
        // list is sorted ignoring case; soShell is not installed by this test, so it is already in
        // the package manager.
        assertEquals(List.of("apple", "Banana", "soShell"), names(tab));
        // Both FLAG_SYSTEM packages are left out: the two user apps plus soShell make 3.
        assertEquals("3 Apps", text(tab, R.id.app_count));

        tab.findViewById(R.id.menu_status).performClick();
        choose(R.id.system);
        assertEquals("System Apps", text(tab, R.id.onph));
        // Only the package with FLAG_UPDATED_SYSTEM_APP appears; Plain Sys, which has FLAG_SYSTEM
        // alone, is in neither list.
        assertEquals(List.of("Settings Sys"), names(tab));
        choose(R.id.user);
        // Cherry is installed after the list has loaded, so it only shows after the refresh, which
        // takes the count from 3 to 4.
        install("org.c.cherry", "Cherry", 0);
        refresh(tab.findViewById(R.id.swipe_refresh_apps));
        assertEquals("On Phone", text(tab, R.id.onph));
        assertEquals("4 Apps", text(tab, R.id.app_count));

        // Position 0 is apple after sorting; tapping its card opens the platform's app details
        // screen with a package: URI.
        holder(tab, R.id.rv_iapps, 0).itemView.findViewById(R.id.cardview_id).performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(Uri.fromParts("package", "org.a.apple", null), details.getData());

        // Closing the tip hides it here, and a new HomeActivity still hides it, so the choice
        // outlives the activity instance.
        tab.findViewById(R.id.close_tip).performClick();
        assertEquals(View.GONE, tab.findViewById(R.id.card_tip).getVisibility());
        View again = tab(home(), R.id.installedAppsFragment, "Iapps").requireView();
        assertEquals(View.GONE, again.findViewById(R.id.card_tip).getVisibility());
    }

    /**
     * Only soShell is present at the start, so the list holds 1 app before Cherry is installed and
     * 2 after the reload finishes.
     */
    @Test
    public void manageAppsReloadLeavesTheShownListAloneAndEndsAfterLeaving() throws Exception {
        List<Runnable> loads = new ArrayList<>();
        // AsyncTask work goes into loads instead of running, so the test decides when each
        // background load runs.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        View tab = tab(home.get(), R.id.installedAppsFragment, "Iapps").requireView();
        runAndSettle(loads);
        install("org.c.cherry", "Cherry", 0);
        refresh(tab.findViewById(R.id.swipe_refresh_apps));
        // Only the queued work runs, with no settle, so nothing has posted back yet and the list
        // still shows the single earlier app.
        loads.remove(0).run();
        assertEquals(1, count(tab, R.id.rv_iapps));
        runAndSettle(loads);
        assertEquals("2 Apps", text(tab, R.id.app_count));

        // A reload still running when the user leaves Home ends without a crash.
        refresh(tab.findViewById(R.id.swipe_refresh_apps));
        // Home is destroyed while the reload is still queued; runAndSettle then runs it, and the
        // test only checks that nothing throws.
        home.pause().stop().destroy();
        runAndSettle(loads);
    }

    /**
     * Drains the queue in FIFO order, including work queued by earlier work, then settles so
     * results reach the main thread.
     */
    private static void runAndSettle(List<Runnable> loads) throws Exception {
        while (!loads.isEmpty()) {
            loads.remove(0).run();
        }
        Host.settle();
    }

    @Test
    public void dealsCardLoadsDealsPageAndHides() throws Exception {
        View tab = tab(home(), R.id.dealsFragment, "Deals").requireView();
        // The tap loads the deals page in the WebView, shows the WebView and hides the card.
        tab.findViewById(R.id.card_deals).performClick();
        WebView web = tab.findViewById(R.id.dealsBrowser);
        assertEquals("https://amzn.to/317tuQS", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.card_deals).getVisibility());
    }

    @Test
    public void statusSaverListsNewestFirstSwitchesFolderAndSavesSharesDeletes() throws Exception {
        // old.jpg, clip.mp4 and new.jpg are written with rising modification times, and notes.txt
        // is written last.
        File dir = statusFiles(STATUSES);
        // Storage permission is granted before Home is built so the tab can read the folder from
        // the start.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = home();
        StatusSaverFragment saver = (StatusSaverFragment) tab(home, R.id.statusSaverFragment, "StatusSaver");
        View tab = saver.requireView();
        // Storage held, location and camera declined: the list still loads.
        shadowOf(app).grantPermissions(Host.declineAskedPermissions(app));
        // The times are old +0, clip +1 min, new +2 min and notes +3 min; the list is newest
        // first, and notes.txt is dropped although it is the newest, giving new, clip, old.
        assertEquals(List.of("new.jpg", "clip.mp4", "old.jpg"), statusNames(saver));
        // Index 1 is the .mp4 file, the only entry that carries the play-button drawable.
        assertEquals(R.drawable.playbt, saver.getStatusSaverArrayList().get(1).getPlaybutton());

        tab.findViewById(R.id.menu_status).performClick();
        choose(R.id.wp_business);
        // The business folder does not exist yet, so the no-status layout shows.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layoutNoStatusFound).getVisibility());
        assertTrue(text(tab, R.id.tv_nostatus).startsWith("No Status found"));
        // .Statuses is created as a plain file, not a folder, and choosing the business folder
        // still shows no statuses.
        File business = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp Business/Media/.Statuses");
        business.getParentFile().mkdirs();
        business.createNewFile();
        tab.findViewById(R.id.menu_status).performClick();
        choose(R.id.wp_business);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layoutNoStatusFound).getVisibility());
        tab.findViewById(R.id.menu_status).performClick();
        choose(R.id.wp_normal);
        assertEquals(View.GONE, tab.findViewById(R.id.layoutNoStatusFound).getVisibility());

        // Position 0 is new.jpg; tapping it opens the viewer with that file's file: URI as data.
        holder(tab, R.id.rv_status_saver, 0).itemView.performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(StatusViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(Uri.fromFile(new File(dir, "new.jpg")), view.getData());

        // Position 2 is old.jpg; its save action copies it into SOSHELL_DIR under the same name.
        longPress(tab, R.id.rv_status_saver, 2, R.id.bs_save);
        assertTrue(new File(StatusViewActivity.SOSHELL_DIR, "old.jpg").isFile());
        longPress(tab, R.id.rv_status_saver, 1, R.id.bs_share);
        // The started intent carries another intent in EXTRA_INTENT, as a chooser does; the share
        // intent is read from there.
        Intent shared = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/.Statuses/clip.mp4"));
        // Deleting position 0 removes new.jpg from disk and from the list, leaving 2 entries.
        longPress(tab, R.id.rv_status_saver, 0, R.id.bs_delete);
        assertFalse(new File(dir, "new.jpg").exists());
        assertEquals(2, count(tab, R.id.rv_status_saver));

        // The refresh reads the folder again: clip, old and late.jpg make 3.
        new File(dir, "late.jpg").createNewFile();
        refresh(tab.findViewById(R.id.swipe));
        assertEquals(3, statusNames(saver).size());

        // Position 3 in the folder-category list opens the category screen for the Videos folder.
        holder(tab, R.id.wallpaper_categories, 3).itemView.findViewById(R.id.img_cat).performClick();
        Intent folder = shadowOf(app).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), folder.getComponent().getClassName());
        assertEquals("Videos", folder.getStringExtra("foldername"));
    }

    @Test
    public void categoryScreenListsFolderAndDeletesTheFileShown() throws Exception {
        // The same four files go into the video folder that the Videos category reads.
        File dir = statusFiles("Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video");
        AppCompatActivity screen = Robolectric.buildActivity(CategoryActivity.class,
                new Intent(app, CategoryActivity.class).putExtra("foldername", "Videos")).setup().get();
        Host.settle();
        View root = screen.findViewById(android.R.id.content);
        assertEquals("Videos", screen.getSupportActionBar().getTitle());
        // Only 3 entries: notes.txt is left out here as well.
        assertEquals(3, count(root, R.id.rv_status_saver_cat));
        // Position 0 is new.jpg, so this screen also lists newest first.
        longPress(root, R.id.rv_status_saver_cat, 0, R.id.bs_delete);
        assertFalse(new File(dir, "new.jpg").exists());
        assertEquals(2, count(root, R.id.rv_status_saver_cat));
        // A tap while the list waits for its layout opens nothing; a save whose file is gone says so.
        RecyclerView.ViewHolder first = holder(root, R.id.rv_status_saver_cat, 0);
        ((RecyclerView) root.findViewById(R.id.rv_status_saver_cat)).getAdapter().notifyDataSetChanged();
        first.itemView.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        // After the earlier delete, position 0 is clip.mp4; its file is removed before the save,
        // so the save fails with a toast.
        new File(dir, "clip.mp4").delete();
        longPress(root, R.id.rv_status_saver_cat, 0, R.id.bs_save);
        assertEquals("Failed to save", ShadowToast.getTextOfLatestToast());

        // The Sent folder was never created, so the screen shows its empty card and text.
        AppCompatActivity empty = Robolectric.buildActivity(CategoryActivity.class,
                new Intent(app, CategoryActivity.class).putExtra("foldername", "Sent")).setup().get();
        Host.settle();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.cv_noStatus).getVisibility());
        assertEquals("No Files found", ((TextView) empty.findViewById(R.id.tv_nostatus)).getText().toString());
    }

    @Test
    public void catScreenListsFolderAndSavesTheFileShown() throws Exception {
        // Four files sit directly in the images folder, next to a Sent subfolder; the Received
        // screen lists 3, leaving out both notes.txt and the subfolder.
        File dir = statusFiles("WhatsApp/Media/WhatsApp Images");
        new File(dir, "Sent").mkdirs();
        AppCompatActivity screen = Robolectric.buildActivity(CatActivity.class,
                new Intent(app, CatActivity.class).putExtra("foldername", "Received")).setup().get();
        Host.settle();
        View root = screen.findViewById(android.R.id.content);
        assertEquals(3, count(root, R.id.rv_status_saver_cat));
        // Position 1 is clip.mp4, and the tap passes its name in the "filename" extra.
        holder(root, R.id.rv_status_saver_cat, 1).itemView.performClick();
        assertEquals("clip.mp4", shadowOf(app).getNextStartedActivity().getStringExtra("filename"));
        longPress(root, R.id.rv_status_saver_cat, 0, R.id.bs_save);
        assertTrue(new File(StatusViewActivity.SOSHELL_DIR, "new.jpg").isFile());
        // A tap while the list waits for its layout opens nothing; a save whose file is gone says so.
        RecyclerView.ViewHolder first = holder(root, R.id.rv_status_saver_cat, 0);
        ((RecyclerView) root.findViewById(R.id.rv_status_saver_cat)).getAdapter().notifyDataSetChanged();
        first.itemView.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        // Position 2 is old.jpg; once its file is gone, saving it shows the failure toast.
        new File(dir, "old.jpg").delete();
        longPress(root, R.id.rv_status_saver_cat, 2, R.id.bs_save);
        assertEquals("Failed to save", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statusViewerSavesSharesAndDeletesItsFile() throws Exception {
        File dir = statusFiles(STATUSES);
        File clip = new File(dir, "clip.mp4");
        // The file: URI and the extras name an .mp4, and the viewer shows its video view for it.
        Intent intent = new Intent(app, StatusViewActivity.class).setData(Uri.fromFile(clip))
                .putExtra("filename", "clip.mp4").putExtra("videoName", "clip.mp4");
        StatusViewActivity viewer = Robolectric.buildActivity(StatusViewActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.status_view_video).getVisibility());
        viewer.findViewById(R.id.status_view_save).performClick();
        assertTrue(new File(StatusViewActivity.SOSHELL_DIR, "clip.mp4").isFile());
        // The shared stream has the content scheme, so the file goes out through a provider URI
        // rather than its path; FileProvider's roots were cleared in setUp so they match this
        // run's storage.
        viewer.findViewById(R.id.status_view_share).performClick();
        Intent shared = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) shared.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        // Delete removes the file and also finishes the viewer.
        viewer.findViewById(R.id.status_view_delete).performClick();
        assertFalse(clip.exists());
        assertTrue(viewer.isFinishing());
    }

    /** Three statuses of different ages (an image, a video, a newer image) and a text file. */
    private static File statusFiles(String folder) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        // Array order sets the ages: each later name is one minute newer.
        String[] names = {"old.jpg", "clip.mp4", "new.jpg", "notes.txt"};
        for (int i = 0; i < names.length; i++) {
            File file = new File(dir, names[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file holds its own name, so none of them is empty.
                out.write(names[i].getBytes());
            }
            // Base time plus i minutes: old.jpg +0, clip.mp4 +60 000 ms, new.jpg +120 000 ms,
            // notes.txt +180 000 ms.
            file.setLastModified(1_600_000_000_000L + i * 60_000L);
        }
        return dir;
    }

    /**
     * Builds a bare PackageInfo whose nonLocalizedLabel is the label shown in the list and whose
     * flags decide whether the app counts as user or system.
     */
    private void install(String packageName, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private HomeActivity home() throws Exception {
        // setup runs create, start and resume; the settle afterwards lets the first tab's loads
        // post back.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.settle();
        return home;
    }

    /** Selects a bottom-bar item as its tap does (API 30+ hides Manage Apps and Status Saver). */
    private static Fragment tab(HomeActivity home, int item, String tag) throws Exception {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(item);
        // The settle gives the new tab's background load time to finish; findFragmentByTag returns
        // null if no fragment has that tag.
        Host.settle();
        return home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void choose(int item) throws Exception {
        // Calls the listener of the most recently shown popup menu directly with the item, as
        // picking that item would.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        Host.settle();
    }

    /** What a pull on the list sets off. */
    private static void refresh(SwipeRefreshLayout swipe) throws Exception {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        Host.settle();
    }

    /**
     * Without measure and layout the RecyclerView has no attached holders; 1080 by 4000 px is tall
     * enough for every list in these tests, so each position gets a holder.
     */
    private static RecyclerView.ViewHolder holder(View root, int list, int position) {
        RecyclerView recycler = root.findViewById(list);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        return recycler.findViewHolderForAdapterPosition(position);
    }

    private static void longPress(View root, int list, int position, int action) throws Exception {
        // The long press opens a dialog, and the action is the button with the given id in the
        // latest dialog.
        holder(root, list, position).itemView.findViewById(R.id.cardview_id).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
        Host.settle();
    }

    /**
     * Counts the adapter's items, including any that are not laid out.
     */
    private static int count(View root, int list) {
        return ((RecyclerView) root.findViewById(list)).getAdapter().getItemCount();
    }

    /**
     * Reads each name from a bound holder, so the order is the order shown on screen.
     */
    private static List<String> names(View tab) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count(tab, R.id.rv_iapps); i++) {
            names.add(((TextView) holder(tab, R.id.rv_iapps, i).itemView.findViewById(R.id.tv_app_name)).getText().toString());
        }
        return names;
    }

    /**
     * Reads the fragment's own list in its order, not the views.
     */
    private static List<String> statusNames(StatusSaverFragment saver) {
        List<String> names = new ArrayList<>();
        for (StatusSaver status : saver.getStatusSaverArrayList()) {
            names.add(status.getImgName());
        }
        return names;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
