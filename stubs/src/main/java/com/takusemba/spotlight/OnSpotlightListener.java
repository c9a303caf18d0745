// Stand-in for com.takusemba.spotlight.OnSpotlightListener (Spotlight library, not served here).
package com.takusemba.spotlight;

public interface OnSpotlightListener {

    /** The stand-in Spotlight has been laid over the activity. */
    void onStarted();

    /** The stand-in Spotlight has been removed. */
    void onEnded();
}
