// Stand-in for com.google.firebase.storage.StorageMetadata (firebase-storage, not served here):
// the custom metadata of a file of the stand-in FirebaseStorage, read from its ".properties" file.
package com.google.firebase.storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Properties;

public class StorageMetadata {

    private final Properties custom;

    StorageMetadata(Properties custom) {
        this.custom = custom;
    }

    /** The value stored under key, or null when there is none. */
    @Nullable
    public String getCustomMetadata(@NonNull String key) {
        return custom.getProperty(key);
    }
}
