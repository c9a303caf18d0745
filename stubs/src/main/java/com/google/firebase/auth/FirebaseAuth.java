// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth, not served here): a plain local
// sign-in. The signed-in user's uid (derived from the e-mail) is kept in the app's SharedPreferences.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    /** Called on the main thread when a listener is added and whenever the user signs in or out. */
    public interface AuthStateListener {
        void onAuthStateChanged(@NonNull FirebaseAuth auth);
    }

    private static final String PREFS = "firebase_auth_stub";
    private static final String KEY_UID = "uid";

    private static FirebaseAuth instance;

    private final SharedPreferences prefs;
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FirebaseAuth(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @NonNull
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    /** The signed-in user, or null when nobody is signed in on this device. */
    @Nullable
    public FirebaseUser getCurrentUser() {
        String uid = prefs.getString(KEY_UID, null);
        return uid == null ? null : new FirebaseUser(uid);
    }

    /** Signs in the local user of this e-mail; the same e-mail always gets the same uid. */
    @NonNull
    public Task<AuthResult> signInWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            return Tasks.forException(new IllegalArgumentException("Given String is empty or null"));
        }
        String address = email.trim().toLowerCase(Locale.ROOT);
        String uid = UUID.nameUUIDFromBytes(address.getBytes(StandardCharsets.UTF_8)).toString();
        prefs.edit().putString(KEY_UID, uid).apply();
        notifyListeners();
        return Tasks.forResult(new AuthResult(new FirebaseUser(uid)));
    }

    public void signOut() {
        prefs.edit().remove(KEY_UID).apply();
        notifyListeners();
    }

    public void addAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.add(listener);
        mainHandler.post(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) {
            mainHandler.post(() -> listener.onAuthStateChanged(this));
        }
    }
}
