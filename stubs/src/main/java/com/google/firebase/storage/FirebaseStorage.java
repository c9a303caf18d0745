// Stand-in for com.google.firebase.storage.FirebaseStorage (firebase-storage, not served here):
// the bucket is a local folder, named by the system property "allinone.storage.dir" (default: the
// folder "storage" in the app's files folder). Custom metadata of a file "<name>" lies beside it
// in "<name>.properties".
package com.google.firebase.storage;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {

    private static FirebaseStorage instance;

    private final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    @NonNull
    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            String dir = System.getProperty("allinone.storage.dir");
            instance = new FirebaseStorage(dir != null ? new File(dir)
                    : new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "storage"));
        }
        return instance;
    }

    /** The reference to the root of the bucket. */
    @NonNull
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    File getRoot() {
        return root;
    }
}
