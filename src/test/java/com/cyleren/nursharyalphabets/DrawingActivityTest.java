/*
 * Robolectric tests that drive the drawing screen through its options menu, its buttons and finger
 * strokes, then check four things: the colour and width of the static CanvasView.mPaint, pixels of
 * the canvas bitmap, PNG files written to the PreSchool folder on external storage, and the
 * chooser intents the screen starts. Native graphics mode makes the bitmap pixels real, so drawn
 * colours can be read back. CanvasView.mPaint is static, so the paint is shared state that the
 * palette, the pencil and the rubber all change. Each menu action idles the main looper before
 * anything is asserted.
 */
package com.cyleren.nursharyalphabets;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.cyleren.nursharyalphabets.model.CanvasView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Job 18: free drawing with pencil, rubber and colours; save, share, share to WhatsApp. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingActivityTest {

    @Before
    public void setUp() {
        // Granting before every test lets saving and sharing write files without a prompt;
        // whatsAppWaitsForThePermission undoes this by denying first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
    }

    /** Job 18: width and palette colour the stroke; the picker, kept by the pencil; save to PNG; share; share to WhatsApp. */
    @Test
    public void drawSaveAndShare() {
        DrawingActivity screen = Screens.start(DrawingActivity.class);
        CanvasView canvas = screen.findViewById(R.id.draw);
        menu(screen, R.id.imgPencil);
        Screens.slide(10);
        menu(screen, R.id.imgPicker);
        Screens.tapBlack();
        assertEquals(Color.BLACK, CanvasView.mPaint.getColor());
        Screens.stroke(canvas, 100);
        // With width 10 the stroke along y = 100 covers about 5 px on each side, so y = 103 (3 px
        // off the centre) is black and y = 108 (8 px off) is not.
        assertEquals(Color.BLACK, canvas.getBitmap().getPixel(100, 103));
        // The canvas bitmap stays transparent where nothing was drawn, while the saved PNG below
        // reads white at (100, 150), so saving puts white behind the drawing.
        assertEquals(Color.TRANSPARENT, canvas.getBitmap().getPixel(100, 108));

        menu(screen, R.id.saveImage);
        File[] saved = folder().listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(Color.BLACK, png.getPixel(100, 100));
        assertEquals(Color.WHITE, png.getPixel(100, 150));

        menu(screen, R.id.shareImage);
        Intent send = sent(screen);
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM) instanceof Uri);
        // A null package leaves the choice of app to the chooser; the imgWhats button instead sets
        // the com.whatsapp package.
        assertNull(send.getPackage());
        screen.findViewById(R.id.imgWhats).performClick();
        assertEquals("com.whatsapp", sent(screen).getPackage());
        // Three files: one from the save, one from the share and one from the imgWhats share, so
        // each share writes its own PNG.
        assertEquals(3, folder().listFiles().length);

        menu(screen, R.id.imgPicker);
        Screens.pickRed();
        assertEquals(Color.RED, CanvasView.mPaint.getColor());
        menu(screen, R.id.imgPencil);
        // The pencil keeps the colour picked last rather than going back to a default.
        assertEquals(Color.RED, CanvasView.mPaint.getColor());
    }

    /** The rubber paints white at its width; the pencil brings back the palette colour, never white. */
    @Test
    public void rubberPaintsWhiteAndPencilRestoresTheColour() {
        DrawingActivity screen = Screens.start(DrawingActivity.class);
        menu(screen, R.id.imgPicker);
        Screens.tapBlack();
        menu(screen, R.id.imgPencil);
        // The menu helper is passed as the click callback; 40f is the width the rubber must set,
        // and the last argument is the colour the pencil must show after two rubbers in a row.
        Screens.rub(id -> menu(screen, id), screen.findViewById(R.id.draw), CanvasView.mPaint, 40f, -4849409);
    }

    /** Without the storage permission WhatsApp sharing asks for it: denied saves nothing, granted goes on to share. */
    @Test
    public void whatsAppWaitsForThePermission() {
        // Denying overrides the grant from setUp, so the imgWhats button must ask for the
        // permission before it writes anything.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(WRITE_EXTERNAL_STORAGE);
        DrawingActivity screen = Screens.start(DrawingActivity.class);
        screen.findViewById(R.id.imgWhats).performClick();
        String[] asked = {WRITE_EXTERNAL_STORAGE};
        assertArrayEquals(asked, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        // Robolectric records the permission request as a started activity; reading it here
        // consumes it, so the later null check sees only intents started after the answer.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, Screens.next(screen).getAction());

        // The test calls the result handler directly with request code 1, standing in for the
        // user's answer.
        screen.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertEquals(0, folder().listFiles().length);
        assertNull(Screens.next(screen));

        // A grant after a denial still goes on to the share: one file is saved and the chooser
        // targets com.whatsapp.
        screen.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, folder().listFiles().length);
        assertEquals("com.whatsapp", sent(screen).getPackage());
    }

    /**
     * The RoboMenuItem carries only the id, and idling runs whatever the item posted, such as
     * opening a dialog, before the caller asserts.
     */
    private static void menu(DrawingActivity screen, int id) {
        screen.onOptionsItemSelected(new RoboMenuItem(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * All file counts in these tests are taken in this one folder.
     */
    private static File folder() {
        return new File(Environment.getExternalStorageDirectory(), "PreSchool");
    }

    /** The ACTION_SEND inside the chooser that the screen started last. */
    private static Intent sent(DrawingActivity screen) {
        // Screens.next consumes the intent it returns, so each call needs its own start by the
        // screen.
        Intent chooser = Screens.next(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        return send;
    }
}
