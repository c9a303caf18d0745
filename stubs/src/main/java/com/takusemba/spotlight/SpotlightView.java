// Part of the stand-in for the Spotlight library (com.takusemba.spotlight, not served here): the
// layer the stand-in Spotlight lays over the activity. It draws the background colour, the
// target's effect, then clears the target's shape, and holds the target's overlay view.
package com.takusemba.spotlight;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.ViewGroup;
import android.widget.FrameLayout;

@SuppressLint("ViewConstructor")
final class SpotlightView extends FrameLayout {

    private final Paint backgroundPaint = new Paint();
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint effectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Target target;
    private ValueAnimator shapeAnimator;
    private ValueAnimator effectAnimator;

    SpotlightView(Context context, int backgroundColor) {
        super(context);
        setWillNotDraw(false);
        // The hole is cleared in this view's own layer, not in the window below it.
        setLayerType(LAYER_TYPE_HARDWARE, null);
        // Touches stop here instead of reaching the activity below.
        setClickable(true);
        backgroundPaint.setColor(backgroundColor);
        shapePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    void show(Target target) {
        this.target = target;
        removeAllViews();
        if (target.overlay != null) {
            addView(target.overlay, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (target.shape != null) {
            shapeAnimator = ValueAnimator.ofFloat(0f, 1f);
            shapeAnimator.setDuration(target.shape.getDuration());
            shapeAnimator.setInterpolator(target.shape.getInterpolator());
            shapeAnimator.addUpdateListener(animation -> invalidate());
            shapeAnimator.start();
        }
        if (target.effect != null) {
            effectAnimator = ValueAnimator.ofFloat(0f, 1f);
            effectAnimator.setDuration(target.effect.getDuration());
            effectAnimator.setInterpolator(target.effect.getInterpolator());
            effectAnimator.setRepeatMode(target.effect.getRepeatMode());
            effectAnimator.setRepeatCount(ValueAnimator.INFINITE);
            effectAnimator.addUpdateListener(animation -> invalidate());
            effectAnimator.start();
        }
        invalidate();
    }

    /**
     * This stub ends the target at once by cancelling both animators and dropping the overlay; the
     * library first animates the shape back to zero over its duration before the target ends.
     */
    void hide() {
        if (shapeAnimator != null) {
            shapeAnimator.cancel();
            shapeAnimator = null;
        }
        if (effectAnimator != null) {
            effectAnimator.cancel();
            effectAnimator = null;
        }
        target = null;
        removeAllViews();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0f, 0f, getWidth(), getHeight(), backgroundPaint);
        if (target == null) {
            return;
        }
        int[] location = new int[2];
        getLocationInWindow(location);
        float x = target.anchor.x - location[0];
        float y = target.anchor.y - location[1];
        if (effectAnimator != null) {
            target.effect.draw(canvas, x, y, (float) effectAnimator.getAnimatedValue(), effectPaint);
        }
        if (shapeAnimator != null) {
            target.shape.draw(canvas, x, y, (float) shapeAnimator.getAnimatedValue(), shapePaint);
        }
    }
}
