package com.elsano.allinone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elsano.allinone.stubserver.StubServer;
import com.nabinbhandari.android.permissions.PermissionsActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** What the phone does around the app under Robolectric, shared by the start and the tests. */
public final class Host {
    private Host() {
    }

    /** Starts the stand-in server and points the app's settings at it. */
    public static StubServer startServer() throws java.io.IOException {
        StubServer server = StubServer.start(0);
        System.setProperty("allinone.games.url", "http://127.0.0.1:" + server.port() + "/");
        System.setProperty("allinone.suggest.url", "http://127.0.0.1:" + server.port() + "/complete/search");
        return server;
    }

    /** The user declines every permission that the permission screen the app started asks for; returns them. */
    public static String[] declineAskedPermissions(Application app) throws Exception {
        Activity ask = Robolectric.buildActivity(PermissionsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(app).getNextStartedActivity(); // the system's permission dialog
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        for (String permission : request.requestedPermissions) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        int[] declined = new int[request.requestedPermissions.length];
        Arrays.fill(declined, PackageManager.PERMISSION_DENIED);
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, declined);
        settle();
        return request.requestedPermissions;
    }

    /** The system's part at a process start: create the manifest's content providers (Firebase's init). */
    public static void startProviders(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /** Runs the main looper for a few seconds of app time, giving background work room to post back. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    /** Prints the screen: activity class, title and the texts that show. */
    public static void print(Activity activity) {
        CharSequence title = activity.getTitle();
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            title = ((AppCompatActivity) activity).getSupportActionBar().getTitle();
        }
        System.out.println("== " + activity.getClass().getName() + "  title: " + title);
        System.out.println("   texts: " + texts(activity));
    }

    public static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The texts of the views that show, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }
}
