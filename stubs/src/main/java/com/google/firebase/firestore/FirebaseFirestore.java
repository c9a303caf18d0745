// Stand-in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore, not served
// here): documents are kept on the device in one JSON file, firestore.json in the app's files
// folder, as {"<collection>/<document>": {fields}}.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.FirebaseApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private final File file;

    private FirebaseFirestore(File file) {
        this.file = file;
    }

    @NonNull
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            File dir = FirebaseApp.getInstance().getApplicationContext().getFilesDir();
            instance = new FirebaseFirestore(new File(dir, "firestore.json"));
        }
        return instance;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** The fields of the document at path, or null when there is no such document. */
    @Nullable
    synchronized Map<String, Object> read(String path) throws IOException, JSONException {
        JSONObject doc = load().optJSONObject(path);
        return doc == null ? null : toMap(doc);
    }

    /** Writes the fields; merge keeps the fields (also nested ones) that data does not name. */
    synchronized void write(String path, Map<String, Object> data, boolean merge) throws IOException, JSONException {
        JSONObject root = load();
        JSONObject doc = merge && root.optJSONObject(path) != null ? root.getJSONObject(path) : new JSONObject();
        mergeInto(doc, data);
        root.put(path, doc);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(root.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONObject load() throws IOException, JSONException {
        if (!file.exists()) {
            return new JSONObject();
        }
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        }
        return new JSONObject(new String(bytes, StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    private static void mergeInto(JSONObject doc, Map<String, Object> data) throws JSONException {
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            Object value = entry.getValue();
            JSONObject existing = doc.optJSONObject(entry.getKey());
            if (value instanceof Map && existing != null) {
                mergeInto(existing, (Map<String, Object>) value);
            } else {
                doc.put(entry.getKey(), JSONObject.wrap(value));
            }
        }
    }

    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, fromJson(object.get(key)));
        }
        return map;
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
