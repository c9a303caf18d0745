// Stand-in for com.nabinbhandari.android.permissions.PermissionHandler (Android-Permissions
// library, not served here): what the stand-in Permissions.check reports to.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

public abstract class PermissionHandler {

    /** All asked permissions are granted. */
    public abstract void onGranted();

    /** Some asked permissions were denied; by default says so in a toast. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        Toast.makeText(context, "Permission Denied.", Toast.LENGTH_SHORT).show();
    }
}
