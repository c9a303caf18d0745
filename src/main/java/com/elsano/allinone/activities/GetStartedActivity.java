/*
 * Intro screen that slides the logo image and title up into place and, when the button is tapped,
 * asks for storage, coarse location and camera permissions through the Permissions library. If all
 * are granted, it opens SplashActivity with FLAG_ACTIVITY_CLEAR_TOP, clears the "is_first_time"
 * flag in the "permitstorageofsoshell" preferences and finishes. On denial it sets that flag back
 * to true and then runs the handler's base denial behaviour. The timer field is cancelled in
 * onDestroy.
 */
package com.elsano.allinone.activities;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.elsano.allinone.R;

import java.util.ArrayList;
import java.util.Timer;

public class GetStartedActivity extends AppCompatActivity {
    /**
     * One Intent object is kept for the activity; onGranted sets its target class and flags just
     * before using it.
     */
    private final Intent main = new Intent();
    private final Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permit_dialog);

        AnimateText();
        Button bt_permit = findViewById(R.id.bt_permit);
        TextView textView = findViewById(R.id.textView);
        TextView textView1 = findViewById(R.id.title_soshell);

        if (textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

//Animate the Image View and Text View
        TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 1000f, 0.0f);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setRepeatCount(0);
        animation.setDuration(1000);

        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 1000f, 0.0f);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setRepeatCount(0);
        translateAnimation.setDuration(1500);
        ImageView spImage = findViewById(R.id.spImage);
        spImage.startAnimation(animation);
        textView1.startAnimation(translateAnimation);
        bt_permit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkPermissions();
            }
        });
    }


    @Override
    protected void onDestroy() {
        // The timer's thread starts with the activity; it is stopped with it.
        timer.cancel();
        super.onDestroy();
    }

    //Checking permissions
    public void checkPermissions() {
        // The rationale text and the two dialog titles are passed to the library, which decides
        // when to show them.
        Permissions.check(GetStartedActivity.this/*context*/,
                new String[]{WRITE_EXTERNAL_STORAGE, ACCESS_COARSE_LOCATION, CAMERA},
                "Camera,Storage and Location  permissions are required to upload photos,download data and to get your location whenever you order something or take a taxi.",
                new Permissions.Options()
                        .setSettingsDialogTitle("Information")
                        .setRationaleDialogTitle("About permissions"),
                new PermissionHandler() {
                    @Override
                    public void onGranted() {

                        main.setClass(getApplicationContext(), SplashActivity.class);
                        // CLEAR_TOP removes any activities above an existing SplashActivity in the
                        // task instead of stacking a second copy on top.
                        main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(main);
                        // The denial handler below uses the same file and key.
                        SharedPreferences preferences = getSharedPreferences("permitstorageofsoshell", MODE_PRIVATE);

                        if (preferences.getBoolean("is_first_time", true)) {
                            // Only on the first run: clear the first-time flag.
                            Log.d("TAG", "FIRST TIME");
                            // apply() stores the change in memory at once and writes it to disk in
                            // the background.
                            preferences.edit().putBoolean("is_first_time", false).apply();
                        }
                        GetStartedActivity.this.finish();
                    }


                    // The signature matches PermissionHandler's onDenied, so this overrides it
                    // even without an annotation.
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        SharedPreferences preferences = getSharedPreferences("permitstorageofsoshell", MODE_PRIVATE);
                        preferences.edit().putBoolean("is_first_time", true).apply();
                        // permission denied: keep the first-time flag set
                        super.onDenied(context, deniedPermissions);
                    }

                });
    }

    private void AnimateText() {

        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setInterpolator(new BounceInterpolator());
        animation.setRepeatCount(0);
        animation.setDuration(1500); //set duration to one and a half seconds


    }
}
