package com.cyleren.nursharyalphabets;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyleren.nursharyalphabets.model.CanvasViewTracing;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** Jobs 4 and 5: tracing letters (ABC, Bengali vowels and consonants) with pencil, rubber and colours. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TracingActivityTest {

    private static final int DEFAULT_PENCIL = 0xffbf0000;

    @Before
    public void setUp() {
        Screens.media();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
    }

    /** Job 4: the letter in the dot font; width, palette and picker colour the stroke; save; share; next letter. */
    @Test
    public void abcTracingDrawsSavesAndShares() {
        TracingActivity screen = Screens.start(TracingActivity.class, "from", "abc");
        TextView upper = screen.findViewById(R.id.txtUpper);
        assertEquals("A", upper.getText().toString());
        assertEquals("a", ((TextView) screen.findViewById(R.id.txtLower)).getText().toString());
        assertNotEquals(Typeface.DEFAULT, upper.getTypeface());

        click(screen, R.id.imgPencil);
        slide(10);
        click(screen, R.id.imgPicker);
        tapBlack();
        assertEquals(Color.BLACK, CanvasViewTracing.mPaint.getColor());
        CanvasViewTracing canvas = screen.findViewById(R.id.draw);
        stroke(canvas, 100);
        assertEquals(Color.BLACK, canvas.getBitmap().getPixel(100, 100));
        assertEquals(Color.BLACK, canvas.getBitmap().getPixel(100, 103));
        assertEquals(Color.TRANSPARENT, canvas.getBitmap().getPixel(100, 108));

        Bitmap png = BitmapFactory.decodeFile(save(screen, R.id.imgDownload).getPath());
        assertEquals(Color.BLACK, png.getPixel(100, 100));
        assertEquals(Color.WHITE, png.getPixel(100, 150));

        File shared = save(screen, R.id.imgShare);
        assertTrue(shared.length() > 0);
        Intent chooser = Screens.next(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM) instanceof Uri);

        click(screen, R.id.imgPicker);
        pickRed();
        assertEquals(Color.RED, CanvasViewTracing.mPaint.getColor());
        stroke(canvas, 200);
        assertEquals(Color.RED, canvas.getBitmap().getPixel(100, 200));

        click(screen, R.id.imgRight);
        assertEquals("B", upper.getText().toString());
        assertEquals("b", ((TextView) screen.findViewById(R.id.txtLower)).getText().toString());
        assertEquals(Color.TRANSPARENT, canvas.getBitmap().getPixel(100, 100));
    }

    /** Job 5: the Bengali vowels and consonants, each spoken, with no lower-case line. */
    @Test
    public void bengaliLettersAreSpoken() {
        TracingActivity vowels = Screens.start(TracingActivity.class, "from", "sarbarna");
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("অ", ((TextView) vowels.findViewById(R.id.txtUpper)).getText().toString());
        assertEquals(View.GONE, vowels.findViewById(R.id.txtLower).getVisibility());
        click(vowels, R.id.imgRight);
        assertEquals("আ", tts.getLastSpokenText());

        TracingActivity consonants = Screens.start(TracingActivity.class, "from", "banjan");
        tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        click(consonants, R.id.imgRight);
        assertEquals("খ", ((TextView) consonants.findViewById(R.id.txtUpper)).getText().toString());
        assertEquals("খ", tts.getLastSpokenText());
    }

    /** Each arrow is hidden at its end of the letters, so the index stays in the list. */
    @Test
    public void arrowsHideAtEitherEnd() {
        TracingActivity screen = Screens.start(TracingActivity.class, "from", "abc");
        View left = screen.findViewById(R.id.imgLeft);
        View right = screen.findViewById(R.id.imgRight);
        TextView upper = screen.findViewById(R.id.txtUpper);
        assertEquals(View.GONE, left.getVisibility());
        for (int i = 0; i < 25; i++) {
            click(screen, R.id.imgRight);
        }
        assertEquals("Z", upper.getText().toString());
        assertEquals(View.GONE, right.getVisibility());
        assertEquals(View.VISIBLE, left.getVisibility());
        click(screen, R.id.imgLeft);
        assertEquals("Y", upper.getText().toString());
        assertEquals(View.VISIBLE, right.getVisibility());
    }

    /** The rubber paints white at its width; the pencil brings back the colour before it, never white. */
    @Test
    public void rubberPaintsWhiteAndPencilRestoresTheColour() {
        TracingActivity screen = Screens.start(TracingActivity.class, "from", "abc");
        CanvasViewTracing canvas = screen.findViewById(R.id.draw);
        click(screen, R.id.imgPicker);
        tapBlack();
        assertEquals(Color.BLACK, CanvasViewTracing.mPaint.getColor());
        stroke(canvas, 100);

        click(screen, R.id.imgEraser);
        assertEquals(50f, CanvasViewTracing.mPaint.getStrokeWidth(), 0f);
        stroke(canvas, 100);
        assertEquals(Color.WHITE, canvas.getBitmap().getPixel(100, 100));

        click(screen, R.id.imgPencil);
        assertEquals(Color.BLACK, CanvasViewTracing.mPaint.getColor());
        assertEquals(25f, CanvasViewTracing.mPaint.getStrokeWidth(), 0f);

        click(screen, R.id.imgEraser);
        click(screen, R.id.imgEraser);
        click(screen, R.id.imgPencil);
        assertEquals(DEFAULT_PENCIL, CanvasViewTracing.mPaint.getColor());
    }

    private static void click(TracingActivity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks save or share and returns the one new file in external storage's PreSchool folder. */
    private static File save(TracingActivity screen, int id) {
        File folder = new File(Environment.getExternalStorageDirectory(), "PreSchool");
        List<File> before = folder.exists() ? Arrays.asList(folder.listFiles()) : Arrays.asList();
        click(screen, id);
        File made = null;
        for (File file : folder.listFiles()) {
            if (!before.contains(file)) {
                assertEquals(null, made);
                made = file;
            }
        }
        assertTrue(made.getName().endsWith(".png"));
        return made;
    }

    /** In the open palette, taps black, the second last swatch. */
    static void tapBlack() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView palette = dialog.findViewById(R.id.my_recycler_view);
        Screens.tap(palette, palette.getAdapter().getItemCount() - 2);
        Button swatch = dialog.findViewById(R.id.btnSelect);
        assertEquals(Color.BLACK, ((ColorDrawable) swatch.getBackground()).getColor());
        dialog.dismiss();
    }

    /** In the open palette, opens the picker: a tap on the hue band picks red, one on the bottom band hands it over. */
    static void pickRed() {
        AlertDialog palette = ShadowAlertDialog.getLatestAlertDialog();
        palette.findViewById(R.id.btnPicker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        View bands = ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        up(bands, 0, bands.getHeight() / 6f);
        up(bands, bands.getWidth() / 2f, bands.getHeight() * 5 / 6f);
        assertFalse(picker.isShowing());
        Button swatch = palette.findViewById(R.id.btnSelect);
        assertEquals(Color.RED, ((ColorDrawable) swatch.getBackground()).getColor());
        palette.dismiss();
    }

    /** Moves the open width dialog's bar. */
    static void slide(int width) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((SeekBar) dialog.findViewById(R.id.sizeBarDraw)).setProgress(width);
        dialog.dismiss();
    }

    /** A finger stroke from (50, y) to (150, y). */
    static void stroke(View canvas, float y) {
        long now = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 150, y, 0));
    }

    private static void up(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
