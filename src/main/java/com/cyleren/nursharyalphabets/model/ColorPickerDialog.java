package com.cyleren.nursharyalphabets.model;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

/**
 * A dialog to pick any colour. Its view has three bands: the hues, the shades of the chosen hue
 * (white to the full hue to black) and, at the bottom, the picked colour; a tap on that last band
 * hands the colour to the listener and closes the dialog.
 */
public class ColorPickerDialog extends Dialog {

    public interface OnColorChangedListener {
        void colorChanged(int color);
    }

    private final OnColorChangedListener listener;
    private final int initialColor;

    public ColorPickerDialog(Context context, OnColorChangedListener listener, int initialColor) {
        super(context);
        this.listener = listener;
        this.initialColor = initialColor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Pick Color");
        setContentView(new PickerView(getContext()));
    }

    private class PickerView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float[] hsv = new float[3];
        private int color = initialColor;

        PickerView(Context context) {
            super(context);
            Color.colorToHSV(initialColor, hsv);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            float density = getResources().getDisplayMetrics().density;
            setMeasuredDimension(resolveSize((int) (280 * density), widthMeasureSpec),
                    resolveSize((int) (180 * density), heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            float band = getHeight() / 3f;
            int hue = Color.HSVToColor(new float[]{hsv[0], 1f, 1f});
            paint.setShader(new LinearGradient(0, 0, w, 0, new int[]{Color.RED, Color.YELLOW,
                    Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED}, null, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, band, paint);
            paint.setShader(new LinearGradient(0, 0, w, 0, new int[]{Color.WHITE, hue, Color.BLACK},
                    null, Shader.TileMode.CLAMP));
            canvas.drawRect(0, band, w, 2 * band, paint);
            paint.setShader(null);
            paint.setColor(color);
            canvas.drawRect(0, 2 * band, w, 3 * band, paint);
            // The word is black on light colours and white on dark ones.
            paint.setColor(Color.red(color) + Color.green(color) + Color.blue(color) > 380
                    || Color.alpha(color) < 128 ? Color.BLACK : Color.WHITE);
            paint.setTextSize(band / 3);
            canvas.drawText("OK", w / 2f, 2.5f * band + band / 9, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return true;
            }
            float t = java.lang.Math.max(0f, java.lang.Math.min(1f, event.getX() / getWidth()));
            int row = (int) (event.getY() * 3 / getHeight());
            if (row == 0) {
                hsv[0] = t * 360f % 360f;
                color = Color.HSVToColor(new float[]{hsv[0], 1f, 1f});
            } else if (row == 1) {
                // Left half: white to the full hue; right half: the full hue to black.
                color = Color.HSVToColor(t < 0.5f ? new float[]{hsv[0], t * 2, 1f}
                        : new float[]{hsv[0], 1f, 2 - t * 2});
            } else {
                listener.colorChanged(color);
                dismiss();
                return true;
            }
            invalidate();
            return true;
        }
    }
}
