// Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks (the Dynamic Links service
// was shut down in 2025): short links are made and resolved on the device; each short link's long
// link is kept in the app's SharedPreferences.
package com.google.firebase.dynamiclinks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class FirebaseDynamicLinks {

    private static FirebaseDynamicLinks instance;

    private final SharedPreferences links;

    private FirebaseDynamicLinks(Context context) {
        links = context.getSharedPreferences("firebase_dynamic_links_stub", Context.MODE_PRIVATE);
    }

    @NonNull
    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    @NonNull
    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    /**
     * The deep link of the short link that the intent's data is; the result is null when the
     * intent carries no data or a link this device did not make.
     */
    @NonNull
    public Task<PendingDynamicLinkData> getDynamicLink(@NonNull Intent intent) {
        Uri data = intent.getData();
        String longLink = data != null ? links.getString(data.toString(), null) : null;
        if (longLink == null) {
            return Tasks.forResult(null);
        }
        String link = Uri.parse(longLink).getQueryParameter("link");
        return Tasks.forResult(new PendingDynamicLinkData(link != null ? Uri.parse(link) : null));
    }

    void remember(Uri shortLink, Uri longLink) {
        links.edit().putString(shortLink.toString(), longLink.toString()).apply();
    }
}
