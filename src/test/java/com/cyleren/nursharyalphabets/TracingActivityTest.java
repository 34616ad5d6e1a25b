/*
 * Tests the letter tracing screen under Robolectric with native graphics, so the canvas bitmap and
 * the saved PNGs hold real drawn pixels. Each test starts TracingActivity with a "from" extra that
 * picks the letter set ("abc", "sarbarna" or "banjan"). It then checks the shown letters, the
 * arrows, speech and sounds, stroke colours on the canvas, and the files that save and share
 * write. The stroke colour is read from CanvasViewTracing.mPaint, a static paint shared by all the
 * tests. The helpers click() and save() find views by id and track the new file in storage.
 */
package com.cyleren.nursharyalphabets;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.cyleren.nursharyalphabets.model.CanvasViewTracing;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** Jobs 4 and 5: tracing letters (ABC, Bengali vowels and consonants) with pencil, rubber and colours. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TracingActivityTest {

    @Before
    public void setUp() {
        Screens.media();
        // Granting the storage permission before each test means save and share do not have to
        // wait on a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
    }

    /** Job 4: the letter in the dot font; width, palette and picker colour the stroke, the pencil keeps the pick; save; share; next letter. */
    @Test
    public void abcTracingDrawsSavesAndShares() {
        TracingActivity screen = Screens.start(TracingActivity.class, "from", "abc");
        TextView upper = screen.findViewById(R.id.txtUpper);
        assertEquals("A", upper.getText().toString());
        assertEquals("a", ((TextView) screen.findViewById(R.id.txtLower)).getText().toString());
        // Only checks that some typeface other than the default is set on the letter.
        assertNotEquals(Typeface.DEFAULT, upper.getTypeface());

        click(screen, R.id.imgPencil);
        // The stroke checks below put the edge of the stroke between 3 and 8 pixels from its line,
        // which fits a width of 10 with a half-width of 5.
        Screens.slide(10);
        click(screen, R.id.imgPicker);
        Screens.tapBlack();
        assertEquals(Color.BLACK, CanvasViewTracing.mPaint.getColor());
        CanvasViewTracing canvas = screen.findViewById(R.id.draw);
        Screens.stroke(canvas, 100);
        // Row 100 lies on the stroke, row 103 is still inside it, and row 108 is outside it, so
        // the canvas stays transparent there.
        assertEquals(Color.BLACK, canvas.getBitmap().getPixel(100, 100));
        assertEquals(Color.BLACK, canvas.getBitmap().getPixel(100, 103));
        assertEquals(Color.TRANSPARENT, canvas.getBitmap().getPixel(100, 108));

        // The saved image is white where nothing was drawn, while the canvas bitmap itself is
        // transparent there.
        Bitmap png = BitmapFactory.decodeFile(save(screen, R.id.imgDownload).getPath());
        assertEquals(Color.BLACK, png.getPixel(100, 100));
        assertEquals(Color.WHITE, png.getPixel(100, 150));

        // Share writes its own PNG before it sends the chooser, so save() checks that file as
        // well.
        File shared = save(screen, R.id.imgShare);
        assertTrue(shared.length() > 0);
        Intent chooser = Screens.next(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent, which carries the image as an
        // EXTRA_STREAM Uri.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM) instanceof Uri);

        click(screen, R.id.imgPicker);
        Screens.pickRed();
        assertEquals(Color.RED, CanvasViewTracing.mPaint.getColor());
        // Choosing the pencil after picking red keeps red rather than going back to an earlier
        // colour.
        click(screen, R.id.imgPencil);
        assertEquals(Color.RED, CanvasViewTracing.mPaint.getColor());
        Screens.stroke(canvas, 200);
        assertEquals(Color.RED, canvas.getBitmap().getPixel(100, 200));

        click(screen, R.id.imgRight);
        assertEquals("B", upper.getText().toString());
        assertEquals("b", ((TextView) screen.findViewById(R.id.txtLower)).getText().toString());
        // Moving to the next letter clears the drawing, so the old stroke pixel is transparent
        // again.
        assertEquals(Color.TRANSPARENT, canvas.getBitmap().getPixel(100, 100));
    }

    /** Job 5: the Bengali vowels and consonants, each spoken, the first once the engine is up, with no lower-case line. */
    @Test
    public void bengaliLettersAreSpoken() {
        TracingActivity vowels = Screens.start(TracingActivity.class, "from", "sarbarna");
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Clearing first means the check below only sees text spoken after Screens.speech().
        tts.clearLastSpokenText();
        Screens.speech();
        assertEquals("অ", tts.getLastSpokenText());
        assertEquals("অ", ((TextView) vowels.findViewById(R.id.txtUpper)).getText().toString());
        // The Bengali letter sets hide the lower-case line.
        assertEquals(View.GONE, vowels.findViewById(R.id.txtLower).getVisibility());
        click(vowels, R.id.imgRight);
        assertEquals("আ", tts.getLastSpokenText());

        TracingActivity consonants = Screens.start(TracingActivity.class, "from", "banjan");
        tts = Screens.speech();
        click(consonants, R.id.imgRight);
        assertEquals("খ", ((TextView) consonants.findViewById(R.id.txtUpper)).getText().toString());
        assertEquals("খ", tts.getLastSpokenText());
    }

    /** Each arrow is hidden at its end of the letters, so the index stays in the list; each letter's sound is released when it ends. */
    @Test
    public void arrowsHideAtEitherEnd() {
        TracingActivity screen = Screens.start(TracingActivity.class, "from", "abc");
        View left = screen.findViewById(R.id.imgLeft);
        View right = screen.findViewById(R.id.imgRight);
        TextView upper = screen.findViewById(R.id.txtUpper);
        assertEquals(View.GONE, left.getVisibility());
        // Starting at A (index 0), 25 clicks reach Z (index 25), the last letter.
        for (int i = 0; i < 25; i++) {
            click(screen, R.id.imgRight);
        }
        assertEquals("Z", upper.getText().toString());
        assertEquals(View.GONE, right.getVisibility());
        assertEquals(View.VISIBLE, left.getVisibility());
        // Keeps Z's player so the check below can see it released once Y plays.
        ShadowMediaPlayer z = Screens.player;
        click(screen, R.id.imgLeft);
        assertEquals("Y", upper.getText().toString());
        Screens.released(z);
        assertEquals(View.VISIBLE, right.getVisibility());
    }

    /** The rubber paints white at its width; the pencil keeps the palette colour and brings it back, never white. */
    @Test
    public void rubberPaintsWhiteAndPencilRestoresTheColour() {
        TracingActivity screen = Screens.start(TracingActivity.class, "from", "abc");
        click(screen, R.id.imgPicker);
        Screens.tapBlack();
        click(screen, R.id.imgPencil);
        // The checks live in Screens.rub, which is given a click callback for this screen, the
        // canvas, the shared static paint, a width and a colour.
        Screens.rub(id -> click(screen, id), screen.findViewById(R.id.draw), CanvasViewTracing.mPaint, 50f, 0xffbf0000);
    }

    private static void click(TracingActivity screen, int id) {
        Screens.click(screen.findViewById(id));
    }

    /** Clicks save or share and returns the one new file in external storage's PreSchool folder. */
    private static File save(TracingActivity screen, int id) {
        File folder = new File(Environment.getExternalStorageDirectory(), "PreSchool");
        // When the folder does not exist yet, the list is empty, so any file found after the click
        // counts as new.
        List<File> before = folder.exists() ? Arrays.asList(folder.listFiles()) : Arrays.asList();
        click(screen, id);
        File made = null;
        for (File file : folder.listFiles()) {
            if (!before.contains(file)) {
                // A second new file fails here, so a click must write exactly one file.
                assertEquals(null, made);
                made = file;
            }
        }
        assertTrue(made.getName().endsWith(".png"));
        return made;
    }
}
