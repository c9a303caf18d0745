// Stand-in for com.google.firebase.firestore.CollectionReference (firebase-firestore, not served
// here): a collection of the stand-in FirebaseFirestore.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public class CollectionReference {

    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }
}
