/*
 * Draws a speech-bubble outline: a rectangle with a small triangular pointer on its top edge, near
 * the left or right corner. The setters only store values. build() must run before any resize or
 * draw, because it creates the Path and copies colours, stroke width and corner radius into the
 * two Paints; later changes to those take effect only after another build(). onResize rebuilds the
 * path from the size, padding, margin and position, and draw uses the stored Paints, ignoring the
 * one passed in.
 */
package com.dormevo.widgets;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.shapes.Shape;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BubbleShape extends Shape {
    private Path path;
    private int strokeColor = Color.WHITE;
    private int backgroundColor = Color.WHITE;
    /**
     * Also the inset the path keeps from every edge of the bounds.
     */
    private int strokeWidth = 1;
    /**
     * Sets the pointer size: its base is padding wide and its height is padding / 2 with integer
     * division, so 20 gives a 10-pixel tip and 5 gives 2.
     */
    private int padding = 20;
    /**
     * Distance along the top edge from the chosen side to where the pointer's base begins.
     */
    private int marginCorner = 50;
    private Paint border = new Paint();
    private Paint background = new Paint();
    private float cornerPathEffectRadius = 3;
    @CornerBubblePosition
    private int cornerBubblePosition = CORNER_BUBBLE_RIGHT_POSITION;

    public BubbleShape setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public BubbleShape setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public BubbleShape setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public BubbleShape setCornerPathEffect(float cornerPathEffectRadius) {
        this.cornerPathEffectRadius = cornerPathEffectRadius;
        return this;
    }

    public BubbleShape build() {
        final CornerPathEffect cornerPathEffect = new CornerPathEffect(cornerPathEffectRadius);
        path = new Path();
        border.setColor(strokeColor);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(strokeWidth);
        border.setStrokeJoin(Paint.Join.ROUND);
        border.setStrokeCap(Paint.Cap.ROUND);
        border.setPathEffect(cornerPathEffect);

        background.setColor(backgroundColor);
        background.setStyle(Paint.Style.FILL);
        background.setPathEffect(cornerPathEffect);
        return this;
    }

    @Override
    protected void onResize(final float width, final float height) {
        super.onResize(width, height);
        switch (cornerBubblePosition) {

            case CORNER_BUBBLE_LEFT_POSITION:
                drawCornerBubbleLeftPosition(width, height);
                break;

            case CORNER_BUBBLE_RIGHT_POSITION:
                drawCornerBubbleRightPosition(width, height);
                break;
            // Any value other than the two constants falls back to the left layout.
            default:
                drawCornerBubbleLeftPosition(width, height);
        }
    }

    private void drawCornerBubbleLeftPosition(final float width, final float height) {
        final float left = 0 + strokeWidth;
        final float top = 0 + strokeWidth;
        final float right = width - strokeWidth;
        final float bottom = height - strokeWidth;

        path.reset();
        path.moveTo(left, top + padding / 2);

        // With width 300, strokeWidth 1, padding 20 and marginCorner 50, the pointer rises from x
        // 51 on the line y 11 to a tip at (61, 1), then comes back down at x 71.
        path.lineTo(left + marginCorner, top + padding / 2);
        path.lineTo(left + marginCorner + padding / 2, top);
        path.lineTo(left + marginCorner + padding, top + padding / 2);

        path.lineTo(right, top + padding / 2);
        path.lineTo(right, bottom);
        path.lineTo(left, bottom);
        path.lineTo(left, top + padding / 2);

        path.close();
    }

    private void drawCornerBubbleRightPosition(final float width, final float height) {
        final float left = 0 + strokeWidth;
        final float top = 0 + strokeWidth;
        final float right = width - strokeWidth;
        final float bottom = height - strokeWidth;

        path.reset();
        path.moveTo(left, top + padding / 2);
        // Mirror of the left case, measured from the right edge: with width 300 and the same
        // values, right is 299 and the pointer spans x 229 to 249 with its tip at 239.
        path.lineTo(right - marginCorner - padding, top + padding / 2);
        path.lineTo(right - marginCorner - padding / 2, top);
        path.lineTo(right - marginCorner, top + padding / 2);

        path.lineTo(right, top + padding / 2);
        path.lineTo(right, bottom);
        path.lineTo(left, bottom);
        path.lineTo(left, top + padding / 2);
        path.close();
    }

    @Override
    public void draw(final Canvas canvas, final Paint paint) {
        // The border is stroked first and the fill drawn over it, so the fill covers the inner
        // half of the stroke.
        canvas.drawPath(path, border);
        canvas.drawPath(path, background);
    }

    public BubbleShape setCornerBubblePosition(@CornerBubblePosition int cornerBubblePosition) {
        this.cornerBubblePosition = cornerBubblePosition;
        return this;
    }

    public BubbleShape setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public BubbleShape setMarginCorner(int marginCorner) {
        this.marginCorner = marginCorner;
        return this;
    }

    @IntDef(value = {CORNER_BUBBLE_LEFT_POSITION, CORNER_BUBBLE_RIGHT_POSITION})
    @Retention(RetentionPolicy.SOURCE)

    public @interface CornerBubblePosition {
    }

    /**
     * Values for cornerBubblePosition; the field starts at the right position.
     */
    public static final int CORNER_BUBBLE_LEFT_POSITION = 1000;
    public static final int CORNER_BUBBLE_RIGHT_POSITION = 1001;
}
