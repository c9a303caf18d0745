package com.elsano.allinone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.elsano.allinone.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (README): Robolectric as the phone. Resolves the manifest's launcher activity,
 * starts it, lets the main looper run until the screen settles, follows each activity that the app
 * starts and prints every screen it reaches. Not a test: it asserts nothing, and surefire runs it
 * only when named (-Dtest=StartApp). -Dstart.returning=true starts as a user who has been through
 * the first-run screen already.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = Host.startServer();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Host.startProviders(app);
            if (Boolean.getBoolean("start.returning")) {
                app.getSharedPreferences("permitstorageofsoshell", 0).edit().putBoolean("is_first_time", false).commit();
            }
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
            intent.setClassName(app, launcher.activityInfo.name);
            for (int screens = 0; intent != null && screens < 8; screens++) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                Host.settle();
                Host.print(activity);
                intent = shadowOf(app).getNextStartedActivity();
            }
            System.out.println("== (the app waits for the user here)");
        } finally {
            server.stop();
        }
    }
}
