/*
 * Loads the signed-in user's profile from the Firestore document in "rewards" whose id is the
 * user's uid, and shows its "age" and "phone" fields in two labels. With no signed-in user it
 * launches LoginActivity and finishes before any layout is set, so coming back from sign-in does
 * not return here. A missing document and a failed read each show a different toast.
 */
package com.elsano.allinone.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.elsano.allinone.R;

/**
 * Shows the age and phone that EditProfileActivity saved in the signed-in user's "rewards"
 * document. Without a signed-in user it opens LoginActivity instead.
 */
public class ProfileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // The check runs before setContentView, and the return ends onCreate, so for a signed-out
        // user no view is looked up and no read is started.
        if (user == null) {
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_profile);
        TextView age = findViewById(R.id.profile_age);
        TextView phone = findViewById(R.id.profile_phone);

        FirebaseFirestore.getInstance().collection("rewards").document(user.getUid()).get()
                .addOnSuccessListener(documentSnapshot -> {
                    if (documentSnapshot.exists()) {
                        // getString returns null for a field that is absent, and concatenation
                        // then shows "Age: null" rather than throwing.
                        age.setText("Age: " + documentSnapshot.getString("age"));
                        phone.setText("Phone: " + documentSnapshot.getString("phone"));
                    } else {
                        Toast.makeText(getApplicationContext(), "No profile saved yet", Toast.LENGTH_SHORT).show();
                    }
                })
                .addOnFailureListener(e -> Toast.makeText(getApplicationContext(), "Failed to load profile", Toast.LENGTH_SHORT).show());
    }
}
