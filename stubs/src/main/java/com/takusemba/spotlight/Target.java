// Stand-in for com.takusemba.spotlight.Target (Spotlight library, not served here): one place the
// stand-in Spotlight points at: anchor point, hole shape, effect around it and overlay view.
package com.takusemba.spotlight;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;

import com.takusemba.spotlight.effet.RippleEffect;
import com.takusemba.spotlight.shape.Circle;

public final class Target {

    final PointF anchor;
    final Circle shape;
    final RippleEffect effect;
    final View overlay;
    final OnTargetListener listener;

    private Target(Builder builder) {
        anchor = builder.anchor;
        shape = builder.shape;
        effect = builder.effect;
        overlay = builder.overlay;
        listener = builder.listener;
    }

    public static final class Builder {

        private PointF anchor = new PointF(0f, 0f);
        /**
         * The shape and effect stay null until their setters are called, unlike the library's
         * builder, which starts them as a 100-pixel circle and an empty effect.
         */
        private Circle shape;
        private RippleEffect effect;
        private View overlay;
        private OnTargetListener listener;

        /** The anchor is the centre of the view, in window coordinates, taken now. */
        @NonNull
        public Builder setAnchor(@NonNull View view) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            anchor = new PointF(location[0] + view.getWidth() / 2f, location[1] + view.getHeight() / 2f);
            return this;
        }

        @NonNull
        public Builder setShape(@NonNull Circle shape) {
            this.shape = shape;
            return this;
        }

        @NonNull
        public Builder setEffect(@NonNull RippleEffect effect) {
            this.effect = effect;
            return this;
        }

        @NonNull
        public Builder setOverlay(@NonNull View overlay) {
            this.overlay = overlay;
            return this;
        }

        @NonNull
        public Builder setOnTargetListener(@NonNull OnTargetListener listener) {
            this.listener = listener;
            return this;
        }

        @NonNull
        public Target build() {
            return new Target(this);
        }
    }
}
