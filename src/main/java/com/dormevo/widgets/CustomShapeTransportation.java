/*
 * Strokes a rounded rectangular outline, with no fill, that leaves a gap in the middle of its top
 * edge. build() must run first to create the Path and set up the stroke Paint. onResize rebuilds
 * the outline for each size, and draw strokes it with that Paint, ignoring the one passed in.
 */
package com.dormevo.widgets;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.shapes.Shape;

public class CustomShapeTransportation extends Shape {
    private Path path;
    private final Paint border = new Paint();
    private int colour = Color.WHITE;
    private float strokeWidth = 5f;
    private float sizeLayoutWillBeRemoved = 135f;

    public CustomShapeTransportation setColour(int colour) {
        this.colour = colour;
        return this;
    }

    public CustomShapeTransportation setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public CustomShapeTransportation setSizeLayoutWillBeRemoved(float sizeLayoutWillBeRemoved) {
        this.sizeLayoutWillBeRemoved = sizeLayoutWillBeRemoved;
        return this;
    }

    public CustomShapeTransportation build() {
        path = new Path();
        border.setColor(colour);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(strokeWidth);
        border.setAntiAlias(true);
        border.setDither(true);
        border.setStrokeJoin(Paint.Join.ROUND);
        border.setStrokeCap(Paint.Cap.ROUND);
        border.setPathEffect(new CornerPathEffect(15));
        return this;
    }

    @Override
    protected void onResize(final float width, final float height) {
        super.onResize(width, height);
        final float withDip = sizeLayoutWillBeRemoved;
        final float strokeW = strokeWidth;
        // The path is inset by half the stroke width because a stroke is centred on its path,
        // which keeps the line inside the bounds.
        final float left = 0 + strokeW / 2;
        final float top = 0 + strokeW / 2;
        final float right = width - strokeW / 2;
        final float bottom = height - strokeW / 2;
        path.reset();
        // With width 400, strokeWidth 5 and sizeLayoutWillBeRemoved 135, the top edge is drawn
        // from 262.5 to 397.5 and from 2.5 to 135, leaving 135 to 262.5 open.
        path.moveTo(right - withDip, top);
        path.lineTo(right, top);
        path.lineTo(right, bottom);
        path.lineTo(left, bottom);
        path.lineTo(left, top);
        path.lineTo(withDip, top);
        // moveTo starts a new, empty contour, so the close below acts on it and the first contour
        // stays open across the gap.
        path.moveTo(withDip, top);
        path.lineTo(withDip, top);
        path.close();
    }

    @Override
    public void draw(final Canvas canvas, final Paint paint) {
        canvas.drawPath(path, border);
    }


}
