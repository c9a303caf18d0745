// Stand-in for com.google.firebase.auth.AuthResult (firebase-auth, not served here): the result of
// the stand-in FirebaseAuth's sign-in.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public class AuthResult {

    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    @Nullable
    public FirebaseUser getUser() {
        return user;
    }
}
