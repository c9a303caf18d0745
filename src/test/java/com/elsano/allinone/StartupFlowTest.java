/*
 * Walks the app's start through Robolectric: the splash screen, the first-run screen that asks for
 * permissions through the permissions library's activity, and later runs where a URL extra or a
 * dynamic short link opens the browser activity. firstRunToPermissionDialog and answer split the
 * first run at the system dialog, so each test can answer it its own way. A boolean flag in shared
 * preferences records whether the first run is done, and each test reads it or sets it.
 */
package com.elsano.allinone;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.elsano.allinone.activities.GetStartedActivity;
import com.elsano.allinone.activities.HomeActivity;
import com.elsano.allinone.activities.SplashActivity;
import com.elsano.allinone.stubserver.StubServer;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.nabinbhandari.android.permissions.PermissionsActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Splash, the first-run permission screen, Home, and the links that open the browser. */
@RunWith(RobolectricTestRunner.class)
public class StartupFlowTest {

    /**
     * The three permissions the first-run screen asks for, in the order that answer checks against
     * the request.
     */
    private static final String[] ASKED = {WRITE_EXTERNAL_STORAGE, ACCESS_COARSE_LOCATION, CAMERA};

    private Application app;
    private StubServer server;
    /**
     * Read with a default opposite to the value each test expects, so a key that was never written
     * fails the check instead of passing it.
     */
    private SharedPreferences flags;

    @Before
    public void setUp() throws Exception {
        // Started for each test and stopped in tearDown.
        server = Host.startServer();
        app = RuntimeEnvironment.getApplication();
        Host.startProviders(app);
        flags = app.getSharedPreferences("permitstorageofsoshell", 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the activity as the system would for the intent, lets it settle and returns it. */
    private Activity start(Intent intent) throws Exception {
        // The type comes from the intent's component, so intents returned by next can be started
        // without naming the class again.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Host.settle();
        return activity;
    }

    private Intent next(Class<? extends Activity> expected) {
        // Pops the oldest started intent, so each call consumes one start; calling it twice for
        // one start would read the start after it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** First run up to the system's permission dialog: Splash, GetStarted, its button. */
    private Activity[] firstRunToPermissionDialog() throws Exception {
        start(new Intent(app, SplashActivity.class));
        // The notification channel must already exist once the splash screen has run.
        assertTrue(app.getSystemService(NotificationManager.class)
                .getNotificationChannel(app.getString(R.string.default_notification_channel_id)) != null);
        Activity getStarted = start(next(GetStartedActivity.class));
        getStarted.findViewById(R.id.bt_permit).performClick();
        Activity dialog = start(next(PermissionsActivity.class));
        // The system's permission dialog that the request brings up.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        return new Activity[]{getStarted, dialog};
    }

    /** The system answers the request that the permission screen made, as the user chose. */
    private void answer(Activity dialog, int result) {
        // The shadow records the request the screen made, including its request code.
        ShadowActivity.PermissionsRequest request = shadowOf(dialog).getLastRequestedPermission();
        assertArrayEquals(ASKED, request.requestedPermissions);
        int[] results = new int[ASKED.length];
        Arrays.fill(results, result);
        // The result is delivered by hand, since Robolectric does not answer the request; idling
        // the main looper then runs whatever the screen posts in reply.
        dialog.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstRunGrantGoesBackThroughSplashToHome() throws Exception {
        Activity[] screens = firstRunToPermissionDialog();
        // The grants are set before the answer, so any permission check made while handling the
        // answer sees them granted.
        shadowOf(app).grantPermissions(ASKED);
        answer(screens[1], PERMISSION_GRANTED);

        // A grant finishes the first-run screen, marks the first run as done, and goes back
        // through splash, which now leads to Home.
        assertTrue(screens[0].isFinishing());
        assertFalse(flags.getBoolean("is_first_time", true));
        start(next(SplashActivity.class));
        next(HomeActivity.class);
    }

    @Test
    public void firstRunDenialStaysOnGetStartedWithFlagSet() throws Exception {
        Activity[] screens = firstRunToPermissionDialog();
        shadowOf(app).denyPermissions(ASKED);
        for (String permission : ASKED) {
            // A first denial: the system would still ask again, so no "don't ask again" dialog.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        // Every permission is answered as denied.
        answer(screens[1], PERMISSION_DENIED);

        assertEquals("Permission Denied.", ShadowToast.getTextOfLatestToast());
        assertFalse(screens[0].isFinishing());
        assertTrue(flags.getBoolean("is_first_time", false));
        // No activity was started, so the user stays on the first-run screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void laterRunOpensBrowserForNotificationUrlAndForLink() throws Exception {
        // Marks the first run as done, so splash goes past the permission screen.
        flags.edit().putBoolean("is_first_time", false).commit();

        // A notification's data arrives as extras of the launcher activity.
        start(new Intent(app, SplashActivity.class).putExtra("url", "https://example.com/news"));
        Activity browser = start(next(BrowserActivity.class));
        // The URL extra reaches the browser's web view as the page it loads.
        assertEquals("https://example.com/news", shadowOf((WebView) browser.findViewById(R.id.wvBrowser)).getLastLoadedUrl());

        // A short link made by the browser's share, opened from outside the app.
        Uri shortLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://example.com/deal"))
                .setDomainUriPrefix("https://links.example")
                .buildShortDynamicLink().getResult().getShortLink();
        // The short link arrives as ACTION_VIEW data on the splash screen, which resolves it back
        // to the long link and passes that on as AppURL.
        start(new Intent(Intent.ACTION_VIEW, shortLink).setClass(app, SplashActivity.class));
        assertEquals("https://example.com/deal", next(BrowserActivity.class).getStringExtra("AppURL"));
    }
}
