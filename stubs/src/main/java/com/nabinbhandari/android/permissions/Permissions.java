// Stand-in for com.nabinbhandari.android.permissions.Permissions (Android-Permissions library, not
// served here): reports at once when all permissions are held, else asks the system for them
// through the stand-in PermissionsActivity.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class Permissions {

    private Permissions() {
    }

    /**
     * Calls handler.onGranted() when every permission is already granted; otherwise starts
     * PermissionsActivity, which asks for them (showing the rationale first if the system says
     * so) and calls onGranted() or onDenied().
     */
    public static void check(Context context, String[] permissions, String rationale,
                             Options options, PermissionHandler handler) {
        Set<String> asked = new LinkedHashSet<>();
        Collections.addAll(asked, permissions);
        boolean allGranted = true;
        for (String permission : asked) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            handler.onGranted();
            return;
        }
        PermissionsActivity.permissionHandler = handler;
        Intent intent = new Intent(context, PermissionsActivity.class)
                .putExtra(PermissionsActivity.EXTRA_PERMISSIONS, new ArrayList<String>(asked))
                .putExtra(PermissionsActivity.EXTRA_RATIONALE, rationale)
                .putExtra(PermissionsActivity.EXTRA_OPTIONS, options != null ? options : new Options());
        context.startActivity(intent);
    }

    /** Titles of the dialogs PermissionsActivity shows. */
    public static class Options implements Serializable {

        String rationaleDialogTitle = "Permissions Required";
        String settingsDialogTitle = "Permissions Required";

        /** Title of the dialog showing the rationale before asking again. */
        public Options setRationaleDialogTitle(String rationaleDialogTitle) {
            this.rationaleDialogTitle = rationaleDialogTitle;
            return this;
        }

        /** Title of the dialog offering the app's settings when asking is blocked. */
        public Options setSettingsDialogTitle(String settingsDialogTitle) {
            this.settingsDialogTitle = settingsDialogTitle;
            return this;
        }
    }
}
