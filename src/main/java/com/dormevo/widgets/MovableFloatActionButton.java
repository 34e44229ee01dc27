package com.dormevo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MovableFloatActionButton extends FloatingActionButton implements View.OnTouchListener{
    private float dX;
    private float dY;
    private float downRawX;
    private float downRawY;

    private static final float CLICK_DRAG_TOLERANCE = 10.0f;

    public MovableFloatActionButton(Context context) {
        super(context);
        init();
    }

    public MovableFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MovableFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The button listens to its own touches, and a listener set later replaces this one and stops
     * dragging.
     */
    private void init() {
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {

            downRawX = motionEvent.getRawX();
            downRawY = motionEvent.getRawY();
            // Stores the offset from finger to view so the grab point stays fixed. With the view
            // at x 100 and a touch at raw 150, dX is -50, and moving to raw 200 places the view at
            // 150.
            dX = view.getX() - downRawX;
            dY = view.getY() - downRawY;

            // Consuming the down event is what routes the later move and up events here.
            return true; // Consumed

        } else if (action == MotionEvent.ACTION_MOVE) {

            int viewWidth = view.getWidth();
            int viewHeight = view.getHeight();

            View viewParent = (View)view.getParent();

            int parentWidth = viewParent.getWidth();
            int parentHeight = viewParent.getHeight();

            // Raw coordinates are screen-based while getX is parent-relative, and the stored
            // offset bridges the two.
            float newX = motionEvent.getRawX() + dX;
            newX = Math.max(0, newX); // Don't allow the FAB past the left hand side of the parent
            newX = Math.min(parentWidth - viewWidth, newX); // Don't allow the FAB past the right hand side of the parent

            float newY = motionEvent.getRawY() + dY;
            newY = Math.max(0, newY); // Don't allow the FAB past the top of the parent
            newY = Math.min(parentHeight - viewHeight, newY); // Don't allow the FAB past the bottom of the parent

            // A duration of 0 applies each position immediately.
            view.animate()
                    .x(newX)
                    .y(newY)
                    .setDuration(0)
                    .start();

            return true; // Consumed

        } else if (action == MotionEvent.ACTION_UP) {

            float upRawX = motionEvent.getRawX();
            float upRawY = motionEvent.getRawY();

            float upDX = upRawX - downRawX;
            float upDY = upRawY - downRawY;

            // Both axes must stay under 10 px from the down point. A larger move counts as a drag,
            // which consumes the up event without clicking.
            if (Math.abs(upDX) < CLICK_DRAG_TOLERANCE && Math.abs(upDY) < CLICK_DRAG_TOLERANCE) { // Treat like a click

                return performClick();

            } else { // Treat like a drag

                return true;

            }

        } else {
            // Other actions, such as cancel, go to the button's own touch handling.
            return super.onTouchEvent(motionEvent);
        }
    }
}
