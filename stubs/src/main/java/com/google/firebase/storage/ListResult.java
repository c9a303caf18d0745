// Stand-in for com.google.firebase.storage.ListResult (firebase-storage, not served here): one
// page of a listing of the stand-in StorageReference.
package com.google.firebase.storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class ListResult {

    private final List<StorageReference> prefixes;
    private final List<StorageReference> items;
    private final String pageToken;

    ListResult(List<StorageReference> prefixes, List<StorageReference> items, @Nullable String pageToken) {
        this.prefixes = prefixes;
        this.items = items;
        this.pageToken = pageToken;
    }

    /** The folders directly below the listed path. */
    @NonNull
    public List<StorageReference> getPrefixes() {
        return prefixes;
    }

    /** The files directly below the listed path. */
    @NonNull
    public List<StorageReference> getItems() {
        return items;
    }

    /** Token for the next page, or null when this is the last page. */
    @Nullable
    public String getPageToken() {
        return pageToken;
    }
}
