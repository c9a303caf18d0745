// Stand-in for com.takusemba.spotlight.shape.Circle (Spotlight library, not served here): the
// round hole the stand-in Spotlight clears at its target, growing to its radius.
package com.takusemba.spotlight.shape;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

public class Circle {

    private final float radius;
    private final long duration;
    private final TimeInterpolator interpolator;

    /** radius in pixels; duration (ms) and interpolator of its growth. */
    public Circle(float radius, long duration, @NonNull TimeInterpolator interpolator) {
        this.radius = radius;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    public long getDuration() {
        return duration;
    }

    @NonNull
    public TimeInterpolator getInterpolator() {
        return interpolator;
    }

    /** value runs from 0 to 1 as the circle grows. */
    public void draw(@NonNull Canvas canvas, float x, float y, float value, @NonNull Paint paint) {
        canvas.drawCircle(x, y, value * radius, paint);
    }
}
