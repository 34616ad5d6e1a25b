package com.cyleren.nursharyalphabets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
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
import androidx.viewpager.widget.ViewPager;

import com.cyleren.nursharyalphabets.model.CanvasView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.function.IntConsumer;

/** Test helpers: start a screen as its caller does, tap, click and draw as a finger does, hear what it plays. */
final class Screens {

    /** The player that the screen created last, once media() is on. */
    static ShadowMediaPlayer player;

    /** The screen that start() started last. */
    private static ActivityController<?> started;

    private Screens() {
    }

    /** Lets MediaPlayer.create succeed on the raw files and records the last player; call before a screen starts. */
    static void media() {
        player = null;
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player = shadow);
    }

    /** The raw sound of the player that the screen created last; it must be playing. */
    static int played() {
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        return player.getSourceResId();
    }

    /** Lets the player's 500 ms sound run out and checks that the screen released it. */
    static void released(ShadowMediaPlayer shadow) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(ShadowMediaPlayer.State.END, shadow.getState());
    }

    /** Lets the screen's text-to-speech start, as the engine does, and returns it. */
    static ShadowTextToSpeech speech() {
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    /** Starts, resumes and shows the screen with the given extras, name then value. */
    static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return start(screen, intent);
    }

    /** Starts, resumes and shows the screen with this intent. */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started = controller;
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Leaves the screen that start() started last, as back does: it pauses, stops and is destroyed. */
    static void leave() {
        started.pause().stop().destroy();
    }

    /**
     * Starts ParichitiActivity with this section's "from", taps the tile, checks that it opens this
     * screen with this "from" (null: none) and starts the screen from that intent.
     */
    static <T extends Activity> T open(String section, int tile, Class<T> screen, String from) {
        ParichitiActivity list = start(ParichitiActivity.class, "from", section);
        tap(list.findViewById(R.id.my_recycler_view), tile);
        Intent intent = next(list);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(from, intent.getStringExtra("from"));
        return start(screen, intent);
    }

    /** Taps the row at this adapter position, scrolling it into view first. */
    static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layOut(list);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and lets the main looper run what the click posted. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that the activity started last, or null. */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The pager's page at this position: pages are laid out one pager width apart. */
    static View page(ViewPager pager, int position) {
        layOut(pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == position * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + position);
    }

    /** The pager's page whose name is this text, or null. */
    static View page(ViewPager pager, String name) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            TextView txtName = child.findViewById(R.id.txtName);
            if (txtName != null && name.contentEquals(txtName.getText())) {
                return child;
            }
        }
        return null;
    }

    /** The text of this TextView in the page. */
    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** In the open palette, taps black, the second last swatch. */
    static void tapBlack() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView palette = dialog.findViewById(R.id.my_recycler_view);
        tap(palette, palette.getAdapter().getItemCount() - 2);
        Button swatch = dialog.findViewById(R.id.btnSelect);
        assertEquals(Color.BLACK, ((ColorDrawable) swatch.getBackground()).getColor());
        dialog.dismiss();
    }

    /** In the open palette, opens the picker: a tap on the hue band picks red, one on the bottom band hands it over. */
    static void pickRed() {
        AlertDialog palette = ShadowAlertDialog.getLatestAlertDialog();
        click(palette.findViewById(R.id.btnPicker));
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

    /**
     * With black picked, strokes; then the rubber (clicked by id) paints white at its width, the pencil
     * brings black back at 25, and after two rubbers in a row the pencil's default colour.
     */
    static void rub(IntConsumer click, CanvasView canvas, Paint paint, float width, int pencil) {
        assertEquals(Color.BLACK, paint.getColor());
        stroke(canvas, 100);
        click.accept(R.id.imgEraser);
        assertEquals(width, paint.getStrokeWidth(), 0f);
        stroke(canvas, 100);
        assertEquals(Color.WHITE, canvas.getBitmap().getPixel(100, 100));
        click.accept(R.id.imgPencil);
        assertEquals(Color.BLACK, paint.getColor());
        assertEquals(25f, paint.getStrokeWidth(), 0f);
        click.accept(R.id.imgEraser);
        click.accept(R.id.imgEraser);
        click.accept(R.id.imgPencil);
        assertEquals(pencil, paint.getColor());
    }

    /** Lays the view out at 480 x 800, as on a small phone. */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    private static void up(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
