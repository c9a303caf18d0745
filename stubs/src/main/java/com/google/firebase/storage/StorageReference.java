// Stand-in for com.google.firebase.storage.StorageReference (firebase-storage, not served here):
// a path in the stand-in FirebaseStorage's local folder. A file is an item, a folder a prefix;
// the "<name>.properties" files beside items hold their custom metadata and are not listed.
package com.google.firebase.storage;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class StorageReference {

    private static final String METADATA_SUFFIX = ".properties";

    private final FirebaseStorage storage;
    /** Path below the root, without leading or trailing "/" ("" for the root). */
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    @NonNull
    public StorageReference child(@NonNull String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) {
                joined.append(joined.length() > 0 ? "/" : "").append(part);
            }
        }
        return new StorageReference(storage, joined.toString());
    }

    /** The last part of the path, e.g. "#Trending" for images/#Trending. */
    @NonNull
    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @NonNull
    public Task<ListResult> listAll() {
        return listPage(Integer.MAX_VALUE, null);
    }

    @NonNull
    public Task<ListResult> list(int maxResults) {
        return listPage(maxResults, null);
    }

    @NonNull
    public Task<ListResult> list(int maxResults, @NonNull String pageToken) {
        return listPage(maxResults, pageToken);
    }

    /** The file:// Uri of the item. */
    @NonNull
    public Task<Uri> getDownloadUrl() {
        File file = file();
        if (!file.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location /" + path));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }

    @NonNull
    public Task<StorageMetadata> getMetadata() {
        File file = file();
        if (!file.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location /" + path));
        }
        Properties custom = new Properties();
        File sidecar = new File(file.getParentFile(), file.getName() + METADATA_SUFFIX);
        if (sidecar.isFile()) {
            try (Reader in = new InputStreamReader(new FileInputStream(sidecar), StandardCharsets.UTF_8)) {
                custom.load(in);
            } catch (IOException e) {
                return Tasks.forException(e);
            }
        }
        return Tasks.forResult(new StorageMetadata(custom));
    }

    /**
     * Folders and files below this path in name order, at most maxResults of them, starting after
     * the name given as page token. The page token of the result is the last name returned while
     * more remain, else null.
     */
    private Task<ListResult> listPage(int maxResults, @Nullable String pageToken) {
        File dir = file();
        String[] names = dir.list();
        if (names == null) {
            names = new String[0];
        }
        Arrays.sort(names);
        List<StorageReference> prefixes = new ArrayList<>();
        List<StorageReference> items = new ArrayList<>();
        String last = null;
        boolean more = false;
        for (String name : names) {
            File entry = new File(dir, name);
            if (isMetadataFile(dir, name) || (pageToken != null && name.compareTo(pageToken) <= 0)) {
                continue;
            }
            if (prefixes.size() + items.size() == maxResults) {
                more = true;
                break;
            }
            (entry.isDirectory() ? prefixes : items).add(child(name));
            last = name;
        }
        return Tasks.forResult(new ListResult(prefixes, items, more ? last : null));
    }

    private static boolean isMetadataFile(File dir, String name) {
        return name.endsWith(METADATA_SUFFIX)
                && new File(dir, name.substring(0, name.length() - METADATA_SUFFIX.length())).isFile();
    }

    private File file() {
        return path.isEmpty() ? storage.getRoot() : new File(storage.getRoot(), path);
    }
}
