/*
 * Draws a white callout box with a black outline and a tail jutting out at the bottom-right
 * corner. build() must run first to create the Path and set up the Paints. onResize then rebuilds
 * the outline for each new size. draw fills the shape white and strokes the border on top,
 * ignoring the Paint argument.
 */
package com.dormevo.widgets;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.shapes.Shape;

public class CustomShapeInfoWindowStation extends Shape {
    private Path path;
    private int strokeColor = Color.BLACK;
    private int strokeWidth = 1;
    private int padding = 20;
    private Paint border = new Paint();
    private Paint background = new Paint();
    private float cornerPathEffectRadius = 3;

    public CustomShapeInfoWindowStation setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public CustomShapeInfoWindowStation setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public CustomShapeInfoWindowStation setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public CustomShapeInfoWindowStation setCornerPathEffect(float cornerPathEffectRadius) {
        this.cornerPathEffectRadius = cornerPathEffectRadius;
        return this;
    }

    public CustomShapeInfoWindowStation build() {
        final CornerPathEffect cornerPathEffect = new CornerPathEffect(cornerPathEffectRadius);
        path = new Path();
        border.setColor(strokeColor);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(strokeWidth);
        border.setStrokeJoin(Paint.Join.ROUND);
        border.setStrokeCap(Paint.Cap.ROUND);
        border.setPathEffect(cornerPathEffect);

        background.setColor(Color.WHITE);
        background.setStyle(Paint.Style.FILL);
        background.setPathEffect(cornerPathEffect);
        return this;
    }

    @Override
    protected void onResize(final float width, final float height) {
        super.onResize(width, height);

        final float left = 0 + strokeWidth;
        final float top = 0 + strokeWidth;
        final float right = width - strokeWidth;
        final float bottom = height - strokeWidth;

        // The body spans left to right - padding and top to bottom - padding. The tail leaves the
        // right side at bottom - 2 * padding, reaches its tip near the bottom-right corner and
        // rejoins the bottom edge at right - 2 * padding.
        path.reset();
        path.moveTo(left, top);
        path.lineTo(right - padding, top);
        path.lineTo(right - padding, bottom - padding * 2);
        // Example with 200 by 100, strokeWidth 1 and padding 20: right is 199 and bottom is 99.
        // Integer division makes padding / 3 equal 6, so the tip sits at (193, 99).
        path.lineTo(right - padding / 3, bottom);
        path.lineTo(right - padding * 2, bottom - padding);
        path.lineTo(left, bottom - padding);
        path.lineTo(left, top);
        path.close();
    }


    @Override
    public void draw(final Canvas canvas, final Paint paint) {
        canvas.drawPath(path, background);
        canvas.drawPath(path, border);
    }
}
