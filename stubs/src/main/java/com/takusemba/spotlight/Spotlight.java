// Stand-in for com.takusemba.spotlight.Spotlight (Spotlight library, not served here): lays a
// coloured layer over the activity with a hole at the target and the target's overlay view on it.
package com.takusemba.spotlight;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public final class Spotlight {

    private final Activity activity;
    private final Target[] targets;
    private final long duration;
    private final TimeInterpolator interpolator;
    private final OnSpotlightListener listener;
    private final SpotlightView view;
    private Target current;

    private Spotlight(Builder builder) {
        activity = builder.activity;
        targets = builder.targets;
        duration = builder.duration;
        interpolator = builder.interpolator;
        listener = builder.listener;
        view = new SpotlightView(activity, builder.backgroundColor);
    }

    /** Adds the layer to the activity's window, fading it in, and shows the first target. */
    public void start() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        fadeIn.setDuration(duration);
        fadeIn.setInterpolator(interpolator);
        fadeIn.start();
        if (listener != null) {
            listener.onStarted();
        }
        current = targets[0];
        view.show(current);
        if (current.listener != null) {
            current.listener.onStarted();
        }
    }

    /** Ends the shown target and removes the layer from the window. */
    public void finish() {
        if (current == null) {
            return;
        }
        Target ended = current;
        current = null;
        view.hide();
        ((ViewGroup) view.getParent()).removeView(view);
        if (ended.listener != null) {
            ended.listener.onEnded();
        }
        if (listener != null) {
            listener.onEnded();
        }
    }

    public static final class Builder {

        private final Activity activity;
        private Target[] targets;
        private long duration = 1000L;
        private TimeInterpolator interpolator = new DecelerateInterpolator(2f);
        @ColorInt
        private int backgroundColor = 0x6000000;
        private OnSpotlightListener listener;

        public Builder(@NonNull Activity activity) {
            this.activity = activity;
        }

        @NonNull
        public Builder setTargets(@NonNull Target... targets) {
            this.targets = targets;
            return this;
        }

        /** Duration of the fade-in of the layer, in milliseconds. */
        @NonNull
        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        @NonNull
        public Builder setBackgroundColor(@ColorInt int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /** Interpolator of the fade-in of the layer. */
        @NonNull
        public Builder setAnimation(@NonNull TimeInterpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        @NonNull
        public Builder setOnSpotlightListener(@NonNull OnSpotlightListener listener) {
            this.listener = listener;
            return this;
        }

        @NonNull
        public Spotlight build() {
            return new Spotlight(this);
        }
    }
}
