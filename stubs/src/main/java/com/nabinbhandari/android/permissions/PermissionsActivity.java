// Part of the stand-in for the Android-Permissions library (com.nabinbhandari.android.permissions,
// not served here): a transparent screen that asks the system for permissions and reports the
// answer to the PermissionHandler given to Permissions.check. Declared in the app's manifest.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import java.util.ArrayList;

public class PermissionsActivity extends Activity {

    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_RATIONALE = "rationale";
    static final String EXTRA_OPTIONS = "options";

    private static final int RC_PERMISSION = 6937;
    private static final int RC_SETTINGS = 6739;

    static PermissionHandler permissionHandler;

    private ArrayList<String> allPermissions;
    private Permissions.Options options;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        allPermissions = (ArrayList<String>) intent.getSerializableExtra(EXTRA_PERMISSIONS);
        options = (Permissions.Options) intent.getSerializableExtra(EXTRA_OPTIONS);
        String rationale = intent.getStringExtra(EXTRA_RATIONALE);

        ArrayList<String> missing = denied();
        boolean explain = false;
        for (String permission : missing) {
            explain |= shouldShowRequestPermissionRationale(permission);
        }
        if (rationale != null && explain) {
            new AlertDialog.Builder(this)
                    .setTitle(options.rationaleDialogTitle)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> request(missing))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> deny(missing))
                    .setOnCancelListener(dialog -> deny(missing))
                    .show();
        } else {
            request(missing);
        }
    }

    private void request(ArrayList<String> permissions) {
        requestPermissions(permissions.toArray(new String[0]), RC_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<String> denied = new ArrayList<>();
        boolean blocked = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                // Denied without the system offering to explain: the user chose not to be asked.
                blocked |= !shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            grant();
        } else if (blocked) {
            // Here a permission just set not to ask again leads to the settings dialog, and the
            // handler hears only onDenied; the library instead reports such permissions to the
            // handler's onJustBlocked.
            new AlertDialog.Builder(this)
                    .setTitle(options.settingsDialogTitle)
                    .setMessage("Required permission(s) have been set not to ask again! "
                            + "Please provide them from settings.")
                    .setPositiveButton("Settings", (dialog, which) -> startActivityForResult(
                            new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null)), RC_SETTINGS))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> deny(denied))
                    .setOnCancelListener(dialog -> deny(denied))
                    .show();
        } else {
            deny(denied);
        }
    }

    /** Back from the app's settings: reports what is granted now. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SETTINGS) {
            ArrayList<String> denied = denied();
            if (denied.isEmpty()) {
                grant();
            } else {
                deny(denied);
            }
        }
    }

    private ArrayList<String> denied() {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : allPermissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private void grant() {
        PermissionHandler handler = permissionHandler;
        permissionHandler = null;
        finish();
        if (handler != null) {
            handler.onGranted();
        }
    }

    private void deny(ArrayList<String> deniedPermissions) {
        PermissionHandler handler = permissionHandler;
        permissionHandler = null;
        finish();
        if (handler != null) {
            handler.onDenied(getApplicationContext(), deniedPermissions);
        }
    }
}
