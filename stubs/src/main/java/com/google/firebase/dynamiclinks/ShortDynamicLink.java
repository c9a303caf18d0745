// Stand-in for com.google.firebase.dynamiclinks.ShortDynamicLink (the Dynamic Links service was
// shut down in 2025): a short link made by the stand-in DynamicLink.Builder.
package com.google.firebase.dynamiclinks;

import androidx.annotation.NonNull;

import android.net.Uri;

public class ShortDynamicLink {

    private final Uri shortLink;

    ShortDynamicLink(Uri shortLink) {
        this.shortLink = shortLink;
    }

    @NonNull
    public Uri getShortLink() {
        return shortLink;
    }
}
