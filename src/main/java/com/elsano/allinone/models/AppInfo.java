/*
 * Holds one app's values, set once in the constructor and never changed; the getters return them
 * as given, nulls included.
 */
package com.elsano.allinone.models;

import android.graphics.drawable.Drawable;

/**
 * One installed app: its icon, label and package name.
 */
public class AppInfo {

    private final Drawable icon;
    private final String applicationName;
    private final String packageName;
    private final int type;

    /**
     * Stores its arguments without any checks.
     */
    public AppInfo(Drawable icon, String applicationName, String packageName, int type) {
        this.icon = icon;
        this.applicationName = applicationName;
        this.packageName = packageName;
        this.type = type;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getPackageName() {
        return packageName;
    }
}
