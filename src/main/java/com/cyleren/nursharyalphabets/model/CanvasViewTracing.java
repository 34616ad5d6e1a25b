package com.cyleren.nursharyalphabets.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * TracingActivity's drawing surface over the letter: CanvasView with its own paint, cleared when
 * the letter changes.
 */
public class CanvasViewTracing extends CanvasView {

    /** TracingActivity's pencil: its starting colour (prevColor) and width (StrokPencil). */
    public static Paint mPaint = newPaint(0xffbf0000, 25);

    public CanvasViewTracing(Context context, AttributeSet attrs) {
        super(context, attrs, mPaint);
    }

    public void clear() {
        path.reset();
        bitmap.eraseColor(Color.TRANSPARENT);
        invalidate();
    }
}
