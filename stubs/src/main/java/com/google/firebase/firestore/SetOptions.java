// Stand-in for com.google.firebase.firestore.SetOptions (firebase-firestore, not served here):
// tells the stand-in DocumentReference.set to merge into the stored document.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public final class SetOptions {

    private static final SetOptions MERGE = new SetOptions(true);

    private final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    @NonNull
    public static SetOptions merge() {
        return MERGE;
    }

    boolean isMerge() {
        return merge;
    }
}
