/*
 * Decides in onInterceptTouchEvent, gesture by gesture, whether the refresh layout may take the
 * touch. Down records the start point, and each move compares the distances on both axes. Once a
 * drag counts as sideways, the rest of that gesture goes to the children.
 */
package com.elsano.allinone.models;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout that leaves sideways drags to its children (e.g. a horizontal row of
 * chips), so only a vertical pull starts a refresh.
 */
public class CustomSwipeRefresh extends SwipeRefreshLayout {

    /**
     * Minimum movement in pixels, scaled for the screen, before a drag counts as sideways.
     */
    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean horizontalDrag;

    public CustomSwipeRefresh(Context context) {
        this(context, null);
    }

    public CustomSwipeRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Each new gesture starts undecided.
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (horizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // With a slop of 16 px, dx 30 and dy 10 is sideways, but dx 10 and dy 5 is still
                // below the slop, so the parent decides as usual.
                if (dx > touchSlop && dx > dy) {
                    horizontalDrag = true;
                    return false;
                }
                break;
        }
        // Up, cancel and undecided moves go through SwipeRefreshLayout's own logic.
        return super.onInterceptTouchEvent(ev);
    }
}
