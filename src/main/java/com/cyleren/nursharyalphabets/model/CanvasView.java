/*
 * A custom View for finger drawing. onTouchEvent extends path while the finger moves; when the
 * finger lifts, it paints the path into bitmap through bitmapCanvas and empties it. onDraw shows
 * bitmap first and then the stroke still in progress on top. onSizeChanged creates bitmap and
 * bitmapCanvas, so it must run before any drawing or touch.
 */
package com.cyleren.nursharyalphabets.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The surface DrawingActivity draws on. Each finger stroke is a Path drawn with mPaint as it is at
 * that moment and kept in a transparent off-screen bitmap, which getBitmap returns for saving.
 */
public class CanvasView extends View {

    /** DrawingActivity's pencil: its starting colour (prevColor) and width (StrokPencil). */
    public static Paint mPaint = newPaint(-4849409, 25);

    private final Paint paint;
    final Path path = new Path();
    Bitmap bitmap;
    private Canvas bitmapCanvas;

    public CanvasView(Context context, AttributeSet attrs) {
        this(context, attrs, mPaint);
    }

    /**
     * Lets CanvasViewTracing pass its own static Paint; the view keeps a reference to that Paint
     * rather than a copy.
     */
    CanvasView(Context context, AttributeSet attrs, Paint paint) {
        super(context, attrs);
        this.paint = paint;
    }

    static Paint newPaint(int color, float width) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // STROKE draws only the line along the path, not the area it encloses, and the round cap
        // and join give rounded ends and corners.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        return paint;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Bitmap old = bitmap;
        // ARGB_8888 keeps an alpha channel, so unpainted pixels stay transparent. The old drawing
        // is copied at the top-left: a smaller view crops it, and a larger one leaves the new area
        // transparent.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        if (old != null) {
            bitmapCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is not masked, so multi-touch pointer events match none of these cases and
        // fall to default.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // The lift point is added before the stroke is committed, so the stroke ends where
                // the finger left.
                path.lineTo(event.getX(), event.getY());
                bitmapCanvas.drawPath(path, paint);
                // Emptying path stops onDraw from drawing the committed stroke again over the
                // bitmap, and it lets the next ACTION_DOWN start a new stroke.
                path.reset();
                break;
            default:
                // Other actions are not consumed and do not trigger a redraw.
                return false;
        }
        invalidate();
        return true;
    }
}
