/*
 * Makes a WebView take part in nested scrolling. onTouchEvent turns each vertical move into a
 * delta and offers it to the parent before and after the page scrolls. It also corrects the
 * event's coordinates for how far the parent has shifted the view on screen. All
 * NestedScrollingChild methods go through one helper made on first use. onScrollChanged hands
 * every scroll change to the callback when one is set.
 */
package com.elsano.allinone.models;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * A WebView that shares vertical drags with a scrolling parent (e.g. a collapsing app bar) and
 * reports each change of its scroll position to an OnScrollChangedCallback.
 */
public class NestedWebView extends WebView implements NestedScrollingChild {

    public interface OnScrollChangedCallback {
        void onScroll(WebView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private NestedScrollingChildHelper childHelper;
    private OnScrollChangedCallback onScrollChangedCallback;
    /**
     * Reusable output arrays filled by the helper on each dispatch; index 1 holds the vertical
     * value.
     */
    private final int[] scrollOffset = new int[2];
    private final int[] scrollConsumed = new int[2];
    /**
     * The previous touch y in view coordinates, used to work out each move's delta.
     */
    private int lastY;
    /**
     * Total distance the parent has shifted this view during the current gesture; reset on each
     * down.
     */
    private int nestedOffsetY;

    public NestedWebView(Context context) {
        this(context, null);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without this the helper never reaches a parent, and every dispatch returns false.
        setNestedScrollingEnabled(true);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        onScrollChangedCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedCallback != null) {
            // Runs for every scroll change, whether it came from touch, fling or the page itself.
            onScrollChangedCallback.onScroll(this, l, t, oldl, oldt);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled;
        // Works on a copy so the caller's event is never moved; the copy is recycled before
        // returning.
        MotionEvent event = MotionEvent.obtain(ev);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        int eventY = (int) event.getY();
        // The page is given the touch in its own coordinates, undoing how far the parent moved us.
        event.offsetLocation(0, nestedOffsetY);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = eventY;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                handled = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive delta, e.g. lastY 500 to eventY 480 gives
                // 20.
                int deltaY = lastY - eventY;
                lastY = eventY;
                // The parent may take part of the move first.
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    // If the parent takes 12 of those 20 px, only 8 remain for the page.
                    deltaY -= scrollConsumed[1];
                    // Takes away the view's own shift, so the next delta measures only finger
                    // movement.
                    lastY = eventY - scrollOffset[1];
                    event.offsetLocation(0, -scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }
                int oldScrollY = getScrollY();
                handled = super.onTouchEvent(event);
                // The page's real scroll, read from the change in scrollY, is what counts as
                // consumed.
                int consumedY = getScrollY() - oldScrollY;
                // What the page could not scroll goes back to the parent.
                if (dispatchNestedScroll(0, consumedY, 0, deltaY - consumedY, scrollOffset)) {
                    event.offsetLocation(0, scrollOffset[1]);
                    // Adds the shift to the running total, which is applied to every later event
                    // of the gesture.
                    nestedOffsetY += scrollOffset[1];
                    lastY -= scrollOffset[1];
                }
                break;
            default:
                // Every other action, such as up or cancel, goes to the page and then ends the
                // nested scroll.
                handled = super.onTouchEvent(event);
                stopNestedScroll();
                break;
        }
        event.recycle();
        return handled;
    }

    private NestedScrollingChildHelper helper() {
        // Made on first use: WebView's own constructor may already call the methods below.
        if (childHelper == null) {
            childHelper = new NestedScrollingChildHelper(this);
        }
        return childHelper;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        helper().setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return helper().isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return helper().startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        helper().stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return helper().hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                        int[] offsetInWindow) {
        return helper().dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return helper().dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return helper().dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return helper().dispatchNestedPreFling(velocityX, velocityY);
    }
}
