/*
 * Drives the settings screen, the edit-profile to profile path and the feed fragment inside Home
 * through Robolectric, checking the intents, toasts, list contents and written files that each
 * action yields. Every test gets a fresh server and providers from setUp and stops the server in
 * tearDown, while the storage folder is made once and handed to the app through a system property,
 * so images written by feedImage stay there for later tests. The feed helpers measure and lay out
 * the feed's list at a fixed size before reading view holders, so that rows past the first screen
 * can be inspected.
 */
package com.elsano.allinone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elsano.allinone.activities.CatActivity;
import com.elsano.allinone.activities.EditProfileActivity;
import com.elsano.allinone.activities.HomeActivity;
import com.elsano.allinone.activities.LoginActivity;
import com.elsano.allinone.activities.ProfileActivity;
import com.elsano.allinone.activities.SettingsActivity;
import com.elsano.allinone.activities.StatusViewActivity;
import com.elsano.allinone.fragments.FeedFragment;
import com.elsano.allinone.models.MyDialog;
import com.elsano.allinone.stubserver.StubServer;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Writer;
import java.nio.file.Files;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Settings, edit profile -> profile, and the feed hosted by Home. */
@RunWith(RobolectricTestRunner.class)
public class SettingsProfileFeedTest {

    /** The storage stand-in reads its folder once per process, so all runs share one. */
    private static File storage;
    private Application app;
    /**
     * Started in each setUp and stopped in each tearDown, so no test reuses another test's server.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The null check makes the temp folder once per JVM, and feedImage and the file checks
        // below must write into this same folder.
        if (storage == null) {
            storage = Files.createTempDirectory("storage").toFile();
            // The property is set ahead of starting the server and providers in the lines below.
            System.setProperty("allinone.storage.dir", storage.getPath());
        }
        server = Host.startServer();
        app = RuntimeEnvironment.getApplication();
        Host.startProviders(app);
        // FileProvider keeps its roots per process, and each run has its own storage folder.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @After
    public void tearDown() {
        // JUnit runs an @After method even after a failed assertion, so the server is stopped for
        // every test.
        server.stop();
    }

    @Test
    public void settingsShowVersionAndOpenTheirPages() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so the preference
        // fragment exists before it is looked up by its container id.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Host.settle();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        assertEquals("Settings", settings.getSupportActionBar().getTitle());
        // Scrolling to getItemCount() - 1 makes the list bind its last row, whose text holds the
        // version that the next assertion looks for.
        fragment.getListView().scrollToPosition(fragment.getListView().getAdapter().getItemCount() - 1);
        Host.settle();
        assertTrue(Host.texts(settings).contains("3.24.0 release"));

        fragment.findPreference("share").performClick();
        // Share goes out wrapped in a chooser, so the payload intent with the text is read from
        // EXTRA_INTENT and not from the started intent itself.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.elsano.allinone"));
        // Each pair is a preference key and the URI its click must open with ACTION_VIEW; the loop
        // pops one started intent per click, so clicks and reads must stay paired one to one.
        String[][] pages = {
                {"rate_us", "market://details?id=com.elsano.allinone"},
                {"more_apps", "http://play.google.com/store/apps/dev?id=DEVELOPER_ID"},
                {"privacy", "https://app.example/privacypolicy.html"},
                {"terms", "https://app.example/termsandconditions.html"}};
        for (String[] page : pages) {
            fragment.findPreference(page[0]).performClick();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(Uri.parse(page[1]), opened.getData());
        }

        fragment.findPreference("osl").performClick();
        Intent licences = shadowOf(app).getNextStartedActivity();
        // The started intent is fed back into buildActivity to prove the licences screen it names
        // really starts and shows its title.
        OssLicensesMenuActivity screen = Robolectric.buildActivity(OssLicensesMenuActivity.class, licences).setup().get();
        assertEquals("Open source licenses", screen.getTitle().toString());
    }

    @Test
    public void editProfileRefusesEmptyFieldsThenSavesAndShowsProfile() throws Exception {
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        edit.findViewById(R.id.sign_up_Button).performClick();
        // The first click is made with every field empty.
        assertEquals("Please fill in the required fields", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.fullName)).setText("Asha");
        // Clearing the toast record means the next assertion can only pass if the second click
        // showed a toast of its own.
        ShadowToast.reset();
        edit.findViewById(R.id.sign_up_Button).performClick();
        // Only the name is filled here, so a partly filled form must be refused the same way as an
        // empty one.
        assertEquals("Please fill in the required fields", ShadowToast.getTextOfLatestToast());

        // The sign-in comes after the two refused attempts and before the attempt that succeeds.
        FirebaseAuth.getInstance().signInWithEmailAndPassword("asha@mail.example", "secret");
        ((EditText) edit.findViewById(R.id.age)).setText("31");
        ((EditText) edit.findViewById(R.id.phoneNumber)).setText("5550101");
        edit.findViewById(R.id.sign_up_Button).performClick();
        Host.settle();
        // A save that passes finishes the edit screen and starts the profile screen, which is then
        // built from that very intent.
        assertTrue(edit.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        Host.settle();
        // The profile shows each value typed on the edit screen behind its label, so the age 31
        // reads "Age: 31".
        assertEquals("Age: 31", ((TextView) profile.findViewById(R.id.profile_age)).getText().toString());
        assertEquals("Phone: 5550101", ((TextView) profile.findViewById(R.id.profile_phone)).getText().toString());

        // A fresh edit screen is built to check that its second button leads to login.
        EditProfileActivity again = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        again.findViewById(R.id.loginButton).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedHostedByHomeShowsStatusesChipsTrendingAndSharesWatermarked() throws Exception {
        // Three images across two folders, two in "#Trending" and one in "Funny", plus the empty
        // "Quiet" folder made below, which becomes the third chip tapped near the end.
        feedImage("#Trending", "a.png", "Asha");
        feedImage("#Trending", "b.png", "Ravi");
        feedImage("Funny", "c.png", "Kai");
        new File(storage, "images/Quiet").mkdirs();
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        // Of these three files the row later counts 2, so the plain text file is not listed as a
        // status.
        for (String name : new String[] {"one.jpg", "two.mp4", "skip.txt"}) {
            new File(statuses, name).createNewFile();
        }
        // Only storage is granted before Home starts; the other asked permissions are declined
        // after the feed is added.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.settle();
        // The tag lets the fragment's view be found again after the permission step.
        home.getSupportFragmentManager().beginTransaction().add(R.id.contain, new FeedFragment(), "Feed").commit();
        Host.settle();
        // Storage held, location and camera declined: the feed still loads.
        shadowOf(app).grantPermissions(Host.declineAskedPermissions(app));
        View feed = home.getSupportFragmentManager().findFragmentByTag("Feed").requireView();

        // The two media files, one image and one video, from the folder made above.
        assertEquals(2, ((RecyclerView) feed.findViewById(R.id.whatsapp_status_rv)).getAdapter().getItemCount());
        // A status folder that cannot be listed (here a file in its place) leaves the row empty.
        File business = new File(Environment.getExternalStorageDirectory(), CatActivity.DIR_STATUS_WP_BUSINESS);
        business.getParentFile().mkdirs();
        // File.listFiles returns null for a path that is a plain file, and the row must show that
        // as empty, not fail.
        business.createNewFile();
        feed.findViewById(R.id.menu_status).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu's click listener is called directly with the business item, picked from the
        // popup that the menu button just made.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.wp_business));
        assertEquals(0, ((RecyclerView) feed.findViewById(R.id.whatsapp_status_rv)).getAdapter().getItemCount());
        ChipGroup chips = feed.findViewById(R.id.chip_group_cat);
        // The chips follow the folders holding images, so the empty "Quiet" folder comes after
        // these two.
        assertEquals(List.of("#Trending", "Funny"), List.of(chipText(chips, 0), chipText(chips, 1)));
        // With no chip tapped, the list shows the first chip's folder, and each poster name comes
        // from the .properties file beside the image.
        assertEquals(List.of("Asha", "Ravi"), profiles(feed));

        // Tapping the second chip swaps the list to that chip's folder.
        chips.getChildAt(1).performClick();
        Host.settle();
        assertEquals(List.of("Kai"), profiles(feed));
        // This image is written after the list has loaded, so it only appears once the list is
        // read again.
        feedImage("Funny", "d.png", "Lena");
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(feed.findViewById(R.id.swipe), "mListener")).onRefresh();
        // The refresh listener is pulled from the SwipeRefreshLayout's private mListener field and
        // called by hand, because setRefreshing does not call it.
        Host.settle();
        assertEquals(List.of("Kai", "Lena"), profiles(feed));

        // The share writes a marked copy to images/image.png on external storage and hands it out
        // through a content URI.
        holder(feed, 0).itemView.findViewById(R.id.shareImg).performClick();
        Intent chooser = null;
        for (int i = 0; i < 5 && chooser == null; i++) { // Glide decodes on its own threads
            Host.settle();
            chooser = shadowOf(app).getNextStartedActivity();
        }
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // A content URI, not a file URI, carries the copy to the chosen app.
        assertEquals("content", ((Uri) shared.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        Bitmap marked = BitmapFactory.decodeFile(new File(Environment.getExternalStorageDirectory(), "images/image.png").getPath());
        // The copy keeps the source's 200 pixel width; the pixel at (10, 10) stays blue while the
        // one at (170, 175) does not, so the mark sits toward the lower right and leaves the
        // top-left corner alone.
        assertEquals(200, marked.getWidth());
        assertEquals(Color.BLUE, marked.getPixel(10, 10));
        assertNotEquals(Color.BLUE, marked.getPixel(170, 175));

        // A long press opens only the sheet; saving a feed item (no file on the phone) says it
        // failed, and so does a share whose image is gone or cannot be written.
        View image = holder(feed, 1).itemView.findViewById(R.id.status_image);
        // The DOWN at time 0 and the UP at 4000 ms, with a settle between them, make a press held
        // long enough to count as a long press.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Host.settle();
        image.dispatchTouchEvent(MotionEvent.obtain(0, 4000, MotionEvent.ACTION_UP, 10, 10, 0));
        Host.settle();
        // No activity was started, so the long press did not also count as a tap that opens the
        // viewer.
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.bs_save).performClick();
        // The feed item has no copy on the phone to save, so the sheet's save reports failure.
        assertEquals("Failed to save", ShadowToast.getTextOfLatestToast());
        // Deleting this image removes the source of the second item in the list, so sharing that
        // item must fail.
        new File(storage, "images/Funny/d.png").delete();
        File images = new File(Environment.getExternalStorageDirectory(), "images");
        // Item 1 is shared first, with its image gone; each pass then deletes any earlier copy and
        // puts a plain file where the images folder was, so item 0, whose image still exists,
        // fails because its copy cannot be written.
        for (int item = 1; item >= 0; item--) {
            ShadowToast.reset();
            holder(feed, item).itemView.findViewById(R.id.shareImg).performClick();
            // Waits up to five settles for the progress dialog to close, since the decoding runs
            // on other threads.
            for (int i = 0; i < 5 && MyDialog.dialog.isShowing(); i++) {
                Host.settle();
            }
            // Even on failure the progress dialog must be closed.
            assertFalse(MyDialog.dialog.isShowing());
            assertEquals("Failed to share", ShadowToast.getTextOfLatestToast());
            new File(images, "image.png").delete();
            images.delete();
            images.createNewFile(); // a file where the folder should be
        }

        // A tap on a feed image opens the viewer, which shows that image; an empty category
        // shows "No results" and stops the spinner.
        holder(feed, 0).itemView.findViewById(R.id.status_image).performClick();
        // The viewer is built from the intent that the tap on the image started.
        StatusViewActivity viewer = Robolectric.buildActivity(StatusViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ImageView shown = viewer.findViewById(R.id.status_view_image);
        // Up to five settles for the image to load into the viewer, as it decodes off the main
        // thread.
        for (int i = 0; i < 5 && shown.getDrawable() == null; i++) {
            Host.settle();
        }
        // The blue pixel shows the viewer loaded the very image that was tapped.
        assertEquals(Color.BLUE, ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(10, 10));
        // For an image the video view stays hidden.
        assertEquals(View.GONE, viewer.findViewById(R.id.status_view_video).getVisibility());
        // The third chip is the empty "Quiet" folder.
        chips.getChildAt(2).performClick();
        Host.settle();
        // The toast's view is a group whose second child holds the text.
        assertEquals("No results", ((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(1)).getText().toString());
        // The spinner must stop even when the category is empty.
        assertFalse(((SwipeRefreshLayout) feed.findViewById(R.id.swipe)).isRefreshing());
    }

    @Test
    public void feedLeftBeforeItsListingsReturn() throws Exception {
        new File(storage, "images/Quiet").mkdirs();
        // All four permissions are granted up front, so no permission request stands between Home
        // and the feed.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.settle();
        FeedFragment feed = new FeedFragment();
        // Both transactions use commitNow, so the fragment is added and removed again before any
        // listing result posted to the main looper can run.
        home.getSupportFragmentManager().beginTransaction().add(R.id.contain, feed).commitNow();
        home.getSupportFragmentManager().beginTransaction().remove(feed).commitNow();
        Host.settle(); // the chip and trending listings return to a feed with no view: no crash
    }

    /** A plain blue 200x200 image in the storage stand-in, with its poster's name as metadata. */
    private static void feedImage(String folder, String name, String profile) throws Exception {
        // The folder under images is the category, and the file name is what the feed lists.
        File dir = new File(storage, "images/" + folder);
        dir.mkdirs();
        // A 200x200 image erased to plain blue is what the share and viewer checks compare
        // against.
        Bitmap image = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG ignores the quality value and is lossless, so every pixel reads back as exactly
            // blue.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The .properties file beside the image holds the profile_Name key that the feed shows as
        // the poster's name.
        try (Writer out = Files.newBufferedWriter(new File(dir, name + ".properties").toPath())) {
            out.write("profile_Name=" + profile + "\n");
        }
    }

    private static String chipText(ChipGroup chips, int index) {
        // Chip extends TextView, so each child of the group can be read as text.
        return ((TextView) chips.getChildAt(index)).getText().toString();
    }

    private static RecyclerView.ViewHolder holder(View feed, int position) {
        // The list is measured and laid out at 1080x8000 before each lookup, so rows are bound and
        // findViewHolderForAdapterPosition does not return null for rows that were never laid out.
        RecyclerView recycler = feed.findViewById(R.id.rv_status_saver);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 8000);
        return recycler.findViewHolderForAdapterPosition(position);
    }

    private static List<String> profiles(View feed) {
        List<String> names = new ArrayList<>();
        // Calls holder once per position, and each call lays the list out again, so the names come
        // back in adapter order.
        for (int i = 0; i < ((RecyclerView) feed.findViewById(R.id.rv_status_saver)).getAdapter().getItemCount(); i++) {
            names.add(((TextView) holder(feed, i).itemView.findViewById(R.id.profilename)).getText().toString());
        }
        return names;
    }
}
