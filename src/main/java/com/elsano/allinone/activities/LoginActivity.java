/*
 * Signs a user in with email and password. The button reads both fields and shows a toast without
 * calling FirebaseAuth if either is empty; otherwise it starts an asynchronous sign-in. On success
 * the activity finishes, and on failure it stays open with a toast so the user can try again.
 */
package com.elsano.allinone.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.elsano.allinone.R;

/**
 * Signs in with email and password, then closes and returns to the screen below.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        EditText email = findViewById(R.id.login_email);
        EditText password = findViewById(R.id.login_password);
        Button signIn = findViewById(R.id.login_sign_in);
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

        signIn.setOnClickListener(view -> {
            String mail = email.getText().toString();
            String pass = password.getText().toString();
            // TextUtils.isEmpty is true only for a zero-length string, so a password of spaces
            // still goes to sign-in.
            if (TextUtils.isEmpty(mail) || TextUtils.isEmpty(pass)) {
                Toast.makeText(getApplicationContext(), "Please fill in the required fields", Toast.LENGTH_SHORT).show();
                return;
            }
            // The listener runs once the task completes; isSuccessful is false for any failure,
            // including wrong credentials, and every failure gets the same toast.
            firebaseAuth.signInWithEmailAndPassword(mail, pass).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "Sign in failed", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }
}
