// Stand-in for com.google.firebase.firestore.DocumentSnapshot (firebase-firestore, not served
// here): the fields of one document as the stand-in FirebaseFirestore read them.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class DocumentSnapshot {

    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, @Nullable Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    /** All fields, or null when the document does not exist. */
    @Nullable
    public Map<String, Object> getData() {
        return data;
    }

    /** The field's value; a dotted path ("a.b") reaches into nested fields. Null when absent. */
    @Nullable
    @SuppressWarnings("unchecked")
    public Object get(@NonNull String field) {
        Object value = data;
        for (String part : field.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<String, Object>) value).get(part);
        }
        return value;
    }

    @Nullable
    public String getString(@NonNull String field) {
        return (String) get(field);
    }
}
