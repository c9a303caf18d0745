// Stand-in for com.google.firebase.dynamiclinks.PendingDynamicLinkData (the Dynamic Links service
// was shut down in 2025): the deep link that the stand-in FirebaseDynamicLinks resolved.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import androidx.annotation.Nullable;

public class PendingDynamicLinkData {

    private final Uri link;

    PendingDynamicLinkData(@Nullable Uri link) {
        this.link = link;
    }

    @Nullable
    public Uri getLink() {
        return link;
    }
}
