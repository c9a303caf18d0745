// Stand-in for com.takusemba.spotlight.OnTargetListener (Spotlight library, not served here).
package com.takusemba.spotlight;

public interface OnTargetListener {

    /** The target is now shown. */
    void onStarted();

    /** The target is no longer shown. */
    void onEnded();
}
