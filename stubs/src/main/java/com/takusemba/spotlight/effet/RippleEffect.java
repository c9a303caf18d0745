// Stand-in for com.takusemba.spotlight.effet.RippleEffect (Spotlight library, not served here):
// a circle of the colour spreading from offset to radius around the target, fading as it grows.
package com.takusemba.spotlight.effet;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class RippleEffect {

    private final float offset;
    private final float radius;
    private final int color;
    private final long duration;
    private final TimeInterpolator interpolator;
    private final int repeatMode;

    /** repeatMode: ValueAnimator.RESTART (1) or ValueAnimator.REVERSE (2). */
    public RippleEffect(float offset, float radius, @ColorInt int color, long duration,
                        @NonNull TimeInterpolator interpolator, int repeatMode) {
        this.offset = offset;
        this.radius = radius;
        this.color = color;
        this.duration = duration;
        this.interpolator = interpolator;
        this.repeatMode = repeatMode;
    }

    public long getDuration() {
        return duration;
    }

    @NonNull
    public TimeInterpolator getInterpolator() {
        return interpolator;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    /** value runs from 0 to 1 as the ripple spreads. */
    public void draw(@NonNull Canvas canvas, float x, float y, float value, @NonNull Paint paint) {
        paint.setColor(color);
        paint.setAlpha((int) (255 - value * 255));
        canvas.drawCircle(x, y, offset + (radius - offset) * value, paint);
    }
}
