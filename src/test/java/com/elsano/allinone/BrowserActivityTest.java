/*
 * Robolectric tests of BrowserActivity as a user meets it: the page load and its loading dialog,
 * the flash button's menu, the add-to-home dialog, back handling, links and downloads the web view
 * hands on, location and file-chooser prompts, the offline sheet and the first-run tour. Each test
 * builds the activity through open, which writes the tour flag and the extras the screen reads. It
 * then drives the screen through the shadow of its NestedWebView, the view's clients, clicks and
 * the main looper. Results are read from recorded toasts, dialogs, started intents and system
 * services, not from the activity's fields.
 */
package com.elsano.allinone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.elsano.allinone.models.NestedWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    /**
     * Passed as AppURL; several tests compare the web view's last loaded URL with it.
     */
    private static final String URL = "https://news.example/today";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Host.startProviders(app);
    }

    /** Opened as the app lists open a web app (WebAppsAdapter's extras). */
    private BrowserActivity open(boolean tourSeen) {
        // The preference holds the opposite of tourSeen, so open(false) marks a first run and the
        // tour shows; commit writes synchronously, so the value is stored before the activity
        // built below reads it.
        app.getSharedPreferences("DemoAddHome", Context.MODE_PRIVATE).edit().putBoolean("is_first_time", !tourSeen).commit();
        Intent intent = new Intent(app, BrowserActivity.class)
                .putExtra("AppName", "News")
                .putExtra("AppURL", URL)
                .putExtra("ThumbnailApp", R.mipmap.ic_launcher);
        // setup takes the activity through create, start and resume, and idling the main looper
        // then runs whatever work it posted.
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * The shadow records what the view was asked to do: the last loaded URL, its clients and
     * listeners, and the counts of reload and goBack calls.
     */
    private static ShadowWebView web(BrowserActivity activity) {
        return shadowOf((NestedWebView) activity.findViewById(R.id.wvBrowser));
    }

    private static String toastText() {
        // FancyToast: icon, then text.
        return ((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(1)).getText().toString();
    }

    /**
     * Idles after the click so any work the click posted runs before the caller checks the result.
     */
    private static void click(BrowserActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensTheUrlBehindTheLoadingDialogAndFollowsProgress() {
        BrowserActivity activity = open(true);
        ShadowWebView web = web(activity);
        assertEquals(URL, web.getLastLoadedUrl());
        // The loading dialog is the first dialog shown, and it carries the name from the AppName
        // extra.
        Dialog loading = ShadowDialog.getShownDialogs().get(0);
        assertTrue(loading.isShowing());
        assertTrue(texts(loading).contains("News"));

        NestedWebView view = activity.findViewById(R.id.wvBrowser);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
        // The page starting is enough to dismiss the loading dialog.
        web.getWebViewClient().onPageStarted(view, URL, null);
        assertFalse(loading.isShowing());
        ProgressBar progress = activity.findViewById(R.id.progressBar);
        web.getWebChromeClient().onProgressChanged(view, 40);
        // Visibility is read only after a second of main-looper time, so any delayed update has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The bar holds the page percentage times 1000: a progress of 40 shows as 40000.
        assertEquals(40000, progress.getProgress());
        web.getWebChromeClient().onProgressChanged(view, 100);
        // At 100 the bar hides at once, with no idling needed.
        assertEquals(View.GONE, progress.getVisibility());
    }

    /**
     * Gathers through Host.collectTexts the strings under the dialog's decor view, so tests can
     * look for titles and messages in them.
     */
    private static List<String> texts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        Host.collectTexts(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    @Test
    public void flashButtonMenuTogglesFullscreenReloadsExitsAndShares() {
        BrowserActivity activity = open(true);
        View fullscreen = activity.findViewById(R.id.home_fab);
        // fab opens the button menu; each action below opens it again first so that its
        // sub-buttons are shown.
        click(activity, R.id.fab);
        assertTrue(fullscreen.isShown());
        click(activity, R.id.home_fab);
        // home_fab toggles FLAG_FULLSCREEN on the window: the first press sets it and the second
        // clears it.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        click(activity, R.id.fab);
        click(activity, R.id.home_fab);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        click(activity, R.id.fab);
        click(activity, R.id.reload_fab);
        // reload_fab reloads exactly once and shows a Refreshing toast.
        assertEquals(1, web(activity).getReloadInvocations());
        assertEquals("Refreshing", toastText());

        click(activity, R.id.fab);
        click(activity, R.id.menu_fab);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is some text, then " :- ", then a link on links.example whose path is
        // ten word characters.
        assertTrue(shared, shared.matches(".* :- https://links\\.example/\\w{10}"));

        click(activity, R.id.fab);
        click(activity, R.id.exit_fab);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(texts(sheet).contains("Exit News"));
        // bs_yes on the Exit News sheet finishes the activity.
        sheet.findViewById(R.id.bs_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addToHomeAsksForANameThenPinsAShortcutWithIt() {
        BrowserActivity activity = open(true);
        // A long press on fab, not a click, opens the add-to-home dialog.
        activity.findViewById(R.id.fab).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.editText_srtcutname);
        // With an empty name the button toasts Add Name, animates the field and keeps the dialog
        // open, and no shortcut is pinned.
        dialog.findViewById(R.id.addsrt_btn).performClick();
        assertEquals("Add Name", toastText());
        assertNotNull(name.getAnimation());
        assertTrue(dialog.isShowing());
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        assertTrue(shortcuts.getPinnedShortcuts().isEmpty());

        name.setText("Morning news");
        // With a name the dialog closes and a shortcut is pinned with that label and an intent
        // carrying the same AppURL.
        dialog.findViewById(R.id.addsrt_btn).performClick();
        assertFalse(dialog.isShowing());
        ShortcutInfo pinned = shortcuts.getPinnedShortcuts().get(0);
        assertEquals("Morning news", pinned.getShortLabel().toString());
        assertEquals(URL, pinned.getIntent().getStringExtra("AppURL"));
    }

    @Test
    public void backGoesBackInThePageElseNeedsASecondBackWithinTwoSeconds() {
        BrowserActivity activity = open(true);
        ShadowWebView web = web(activity);
        // While the page has history, back calls goBack once and the activity stays open.
        web.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        web.setCanGoBack(false);
        // With no history the first back only warns. Trace: warning at 0 s; the press at 2.1 s
        // falls outside the two-second window, so nothing finishes; the press 1.5 s after that
        // falls inside it, so the activity finishes.
        activity.onBackPressed();
        assertEquals("Tap again to exit", toastText());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void externalSchemesGoToTheirAppOrFallbackAndDownloadsToDownloadManager() {
        BrowserActivity activity = open(true);
        NestedWebView view = activity.findViewById(R.id.wvBrowser);
        WebViewClient client = web(activity).getWebViewClient();
        // A dialer activity is registered for tel links so the external intent can resolve to an
        // app.
        ComponentName dialer = new ComponentName("phone.dialer", "phone.dialer.Dial");
        IntentFilter tel = new IntentFilter(Intent.ACTION_VIEW);
        tel.addCategory(Intent.CATEGORY_DEFAULT);
        tel.addDataScheme("tel");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(dialer, tel);
        // A tel link that an app can handle is claimed (true) and sent to that app with the same
        // Uri as its data.
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:5551234"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("tel:5551234"), started.getData());

        // No app handles the zxing scheme, so the https browser_fallback_url is loaded in the web
        // view instead and no activity starts.
        assertTrue(client.shouldOverrideUrlLoading(view,
                "intent://scan/#Intent;scheme=zxing;S.browser_fallback_url=https%3A%2F%2Fscan.example%2F;end"));
        assertEquals("https://scan.example/", web(activity).getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A fallback with a file URL is claimed but not loaded: the last loaded URL stays the
        // https one.
        assertTrue(client.shouldOverrideUrlLoading(view,
                "intent://scan/#Intent;scheme=zxing;S.browser_fallback_url=file%3A%2F%2F%2Fsdcard%2Fscan.html;end"));
        assertEquals("https://scan.example/", web(activity).getLastLoadedUrl());

        // Plain https links return false, so the web view loads them itself.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://news.example/next"));

        // A normal download is queued with DownloadManager under its own URI, and a toast points
        // to the notification.
        web(activity).getDownloadListener().onDownloadStart("https://news.example/files/report.pdf",
                "agent", "attachment; filename=report.pdf", "application/pdf", 1000);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor queued = downloads.query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        assertEquals("https://news.example/files/report.pdf", queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)));
        assertEquals("Downloading, Check Notification", ShadowToast.getTextOfLatestToast());
        // A blob: URL is not queued; a toast refuses it.
        web(activity).getDownloadListener().onDownloadStart("blob:https://news.example/5f2c", "agent", "", "application/pdf", 1000);
        assertEquals("This file can't be downloaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPageGetsTheLocationOnlyWhenTheUserAllowsIt() {
        BrowserActivity activity = open(true);
        List<Boolean> granted = new ArrayList<>();
        // The prompt's callback records the allow flag; nothing is granted until the dialog's
        // positive button is pressed, and then true is granted once.
        web(activity).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://maps.example", (origin, allow, retain) -> granted.add(allow));
        assertTrue(granted.isEmpty());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), granted);
    }

    @Test
    public void fileChooserGivesTheCameraAContentUriAndACancelAfterARecreateIsIgnored() {
        BrowserActivity activity = open(true);
        ComponentName camera = new ComponentName("phone.camera", "phone.camera.Capture");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        // As on a phone, Pictures is a folder of the external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // FileProvider keeps its roots per process, and each run has its own storage folder.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        List<Uri[]> chosen = new ArrayList<>();
        // The first initial intent in the started chooser is the camera capture, and its output
        // must be a content Uri, not a file Uri.
        web(activity).getWebChromeClient().onShowFileChooser(activity.findViewById(R.id.wvBrowser), chosen::add, null);
        Intent photo = (Intent) shadowOf(activity).getNextStartedActivity().getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals("content", ((Uri) photo.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        // A cancel with request code 1 hands the callback null.
        activity.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertNull(chosen.get(0));
        // A recreated screen has no chooser callback when the cancel arrives.
        activity.onActivityResult(1, Activity.RESULT_CANCELED, null);
    }

    @Test
    public void offlineLoadErrorShowsTheNotConnectedSheet() {
        BrowserActivity activity = open(true);
        // With no active network, the load error below is handled as being offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        NestedWebView view = activity.findViewById(R.id.wvBrowser);
        // The error replaces the page with about:blank and shows the Not connected sheet; bs_no on
        // it finishes the activity.
        web(activity).getWebViewClient().onReceivedError(view, -2, "no network", URL);
        assertEquals("about:blank", web(activity).getLastLoadedUrl());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(texts(sheet).contains("Not connected"));
        sheet.findViewById(R.id.bs_no).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstOpenShowsTheTourUntilItIsTapped() {
        // The tour text that a first run shows.
        String tour = app.getString(R.string.s_this_is_flash_button);
        BrowserActivity first = open(false);
        assertTrue(Host.texts(first).contains(tour));
        // Tapping the view two levels above the header dismisses the tour.
        View header = first.getWindow().getDecorView().findViewById(R.id.tv_header);
        ((View) header.getParent().getParent()).performClick();
        assertFalse(Host.texts(first).contains(tour));

        // The second launch skips open, so the stored flag is left as is: the first run's tap must
        // have cleared it. No ThumbnailApp extra is needed.
        Intent again = new Intent(app, BrowserActivity.class).putExtra("AppName", "News").putExtra("AppURL", URL);
        BrowserActivity second = Robolectric.buildActivity(BrowserActivity.class, again).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Host.texts(second).contains(tour));
    }
}
