/*
 * Stand-in for the SwipeRevealLayout library (com.chauthai.swipereveallayout), which no registry
 * serves here. Written from the app's use: a row whose front view slides left to reveal the view
 * behind it, opened and closed by ViewBinderHelper.
 */
package com.chauthai.swipereveallayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Holds two children: the first is the secondary view, at the right edge behind; the last is the
 * main view on top. Dragging the main view left by more than half the secondary view's width opens
 * the row, otherwise it springs back closed. With fewer than two children it is a plain frame.
 */
public class SwipeRevealLayout extends FrameLayout {

    interface OnOpenChangeListener {
        void onOpenChange(SwipeRevealLayout layout, boolean opened);
    }

    private final ViewDragHelper dragHelper;
    private boolean opened;
    private OnOpenChangeListener openChangeListener;

    /**
     * Only the two-argument constructor is here, and the attributes are passed only to
     * FrameLayout. Because of that, the library's dragEdge, mode and flingVelocity attributes have
     * no effect, and the secondary view always sits at the right edge.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return canSwipe() && child == mainView();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                return Math.max(-revealWidth(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return revealWidth();
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                // Any leftward release velocity opens the row and any rightward one closes it,
                // unlike the library, which lets velocity decide only for a fling faster than its
                // minimum fling velocity.
                boolean open = xvel < 0 || (xvel == 0 && releasedChild.getLeft() < -revealWidth() / 2);
                dragHelper.settleCapturedViewAt(open ? -revealWidth() : 0, releasedChild.getTop());
                ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
                setOpened(open);
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state == ViewDragHelper.STATE_DRAGGING && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        });
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animation) {
        moveTo(true, animation);
    }

    public void close(boolean animation) {
        moveTo(false, animation);
    }

    void setOnOpenChangeListener(OnOpenChangeListener listener) {
        openChangeListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!canSwipe()) {
            return;
        }
        View secondary = getChildAt(0);
        int width = secondary.getMeasuredWidth();
        int parentRight = right - left - getPaddingRight();
        secondary.layout(parentRight - width, secondary.getTop(), parentRight, secondary.getBottom());
        View main = mainView();
        main.offsetLeftAndRight((opened ? -revealWidth() : 0) - main.getLeft() + getPaddingLeft());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return canSwipe() && dragHelper.shouldInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canSwipe()) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void moveTo(boolean open, boolean animation) {
        setOpened(open);
        if (!canSwipe()) {
            return;
        }
        View main = mainView();
        int target = getPaddingLeft() + (open ? -revealWidth() : 0);
        if (animation && dragHelper.smoothSlideViewTo(main, target, main.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            requestLayout();
        }
    }

    private void setOpened(boolean open) {
        if (opened == open) {
            return;
        }
        opened = open;
        if (openChangeListener != null) {
            openChangeListener.onOpenChange(this, open);
        }
    }

    private boolean canSwipe() {
        return getChildCount() >= 2;
    }

    private View mainView() {
        return getChildAt(getChildCount() - 1);
    }

    private int revealWidth() {
        return getChildAt(0).getWidth();
    }
}
