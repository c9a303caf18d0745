// Stand-in for com.google.firebase.firestore.DocumentReference (firebase-firestore, not served
// here): reads and writes one document of the stand-in FirebaseFirestore's file.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    @NonNull
    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Replaces the document with these fields. */
    @NonNull
    public Task<Void> set(@NonNull Map<String, Object> data) {
        return write(data, false);
    }

    /** With SetOptions.merge(), fields not in data are kept. */
    @NonNull
    public Task<Void> set(@NonNull Map<String, Object> data, @NonNull SetOptions options) {
        return write(data, options.isMerge());
    }

    @NonNull
    public Task<DocumentSnapshot> get() {
        try {
            return Tasks.forResult(new DocumentSnapshot(getId(), firestore.read(path)));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    private Task<Void> write(Map<String, Object> data, boolean merge) {
        try {
            firestore.write(path, data, merge);
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
