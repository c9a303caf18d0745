/*
 * Lets the signed-in user update the age and phone fields of their "rewards" document in
 * Firestore, keyed by their uid. The save button requires a non-empty name and age, shows a
 * loading dialog and merges a map holding only "age" and "phone" into the document. On success the
 * dialog closes, this screen finishes and ProfileActivity opens; on failure the dialog closes and
 * a toast is shown. The login button opens LoginActivity and finishes this screen.
 */
package com.elsano.allinone.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.elsano.allinone.R;
import com.elsano.allinone.models.FancyToast;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class EditProfileActivity extends AppCompatActivity {

 /**
  * A new dialog is stored here on every save click; the success and failure listeners dismiss
  * whichever dialog the field holds when they run.
  */
 AlertDialog loadingDialog;
    EditText name, age, phone;

    Button loginButton,saveButton;
    FirebaseAuth firebaseAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_profile_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_round_arrow);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        name = findViewById(R.id.fullName);
        age = findViewById(R.id.age);
        phone = findViewById(R.id.phoneNumber);
        saveButton = findViewById(R.id.sign_up_Button);
        loginButton = findViewById(R.id.loginButton);
        // db is a local variable, captured by the click listener below as an effectively final
        // value.
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        firebaseAuth = FirebaseAuth.getInstance();
        TextView textView =findViewById(R.id.textView);
        if (textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String fname =  name.getText().toString();
                String fage = age.getText().toString();
                // The phone number is not checked, so an empty string is saved as it is.
                String phoneNumber = phone.getText().toString();

// check for empty fields
                if(TextUtils.isEmpty(fname)){

                    Toast.makeText(getApplicationContext(), "Please fill in the required fields", Toast.LENGTH_SHORT).show();
                    return;
                }
                // check for age... if empty field
                if(TextUtils.isEmpty(fage)){

                    Toast.makeText(getApplicationContext(), "Please fill in the required fields", Toast.LENGTH_SHORT).show();
                    return;
                    }

//show a loading dialog while the profile is updated.
                AlertDialog.Builder builder = new AlertDialog.Builder(EditProfileActivity.this, R.style.MyDialogTheme);
                View view1 = LayoutInflater.from(EditProfileActivity.this).inflate(R.layout.loading_dialog,
                        null
                );

                // The dialog is created first and the inflated view is then set on the dialog
                // itself, not on the builder.
                loadingDialog = builder.create();

                TextView loadingText;
                loadingText = view1.findViewById(R.id.loading_text);
                loadingText.setText("Updating Profile");
                loadingDialog.setView(view1);
                loadingDialog.show();

                // getCurrentUser returns null when nobody is signed in, and user.getUid() below
                // would then throw.
                FirebaseUser user = firebaseAuth.getCurrentUser();
                Map<String, Object> userData= new HashMap<>();
                userData.put("age", fage);
                userData.put("phone", phoneNumber);


                // SetOptions.merge writes only the given keys, keeps the document's other fields
                // and creates the document if it does not exist.
                db.collection("rewards").document(user.getUid())
                        .set(userData, SetOptions.merge())
                        .addOnSuccessListener(aVoid -> {
                            loadingDialog.dismiss();
                            // finish only schedules this activity to close, so startActivity on
                            // the next line still runs.
                            EditProfileActivity.this.finish();
                            startActivity(new Intent(getApplicationContext(), ProfileActivity.class));
                            Log.e("TAG", "DocumentSnapshot successfully written!");
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                loadingDialog.dismiss();
                                FancyToast.fancyToast(getApplicationContext(), "Failed to add", R.drawable.soshell_logo);
                                Log.e("TAG", "Error writing document", e);
                            }
                        });
            }
        });
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The login screen is started before this screen finishes, so the user does not
                // land on the screen underneath.
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                EditProfileActivity.this.finish();
            }
        });

    }
    @Override
    public boolean onSupportNavigateUp() {
        //The event when you press the back(<-) button on the Toolbar
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
