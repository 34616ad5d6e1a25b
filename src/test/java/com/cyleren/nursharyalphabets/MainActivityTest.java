/*
 * Tests of the home screen. They tap each tile of its list and each item of its options menu, then
 * check the screen or action of the intent that was started. They also render the whole window to
 * a PNG file. Screens.next consumes each started intent, so every loop step sees only the intent
 * from its own tap.
 */
package com.cyleren.nursharyalphabets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;

/** Job 1: the home screen opens each section; its menu starts each Intent. Also the start command. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void eachTileOpensItsSection() {
        MainActivity main = Screens.start(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.my_recycler_view);
        String[] from = {"abcLearning", "sarbarnaAndBanj", "number", "math", "parichiti", "week",
                "entertainment", "advance"};
        // 11 tiles: positions 0 to 7 open ParichitiActivity with a "from" section, and positions 8
        // to 10 open screens directly.
        assertEquals(11, list.getAdapter().getItemCount());
        for (int i = 0; i < from.length; i++) {
            Screens.tap(list, i);
            Intent next = Screens.next(main);
            assertEquals(ParichitiActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(from[i], next.getStringExtra("from"));
        }
        Class<?>[] direct = {GuessActivity.class, TypingActivity.class, DrawingActivity.class};
        for (int i = 0; i < direct.length; i++) {
            // Offsetting by from.length reaches positions 8, 9 and 10.
            Screens.tap(list, from.length + i);
            assertEquals(direct[i].getName(), Screens.next(main).getComponent().getClassName());
        }
    }

    @Test
    public void menuItemsStartTheirIntents() {
        MainActivity main = Screens.start(MainActivity.class);
        // The two arrays match by index: share and feedBack start choosers, while rate and more
        // start VIEW intents.
        String[] actions = {Intent.ACTION_CHOOSER, Intent.ACTION_VIEW, Intent.ACTION_VIEW, Intent.ACTION_CHOOSER};
        int[] ids = {R.id.share, R.id.rate, R.id.more, R.id.feedBack};
        for (int i = 0; i < ids.length; i++) {
            main.onOptionsItemSelected(new RoboMenuItem(ids[i]));
            assertEquals(actions[i], Screens.next(main).getAction());
        }
    }

    /** The README's start command: draws the home screen to target/screenshots/main.png. */
    @Test
    public void homeScreenShot() throws Exception {
        MainActivity main = Screens.start(MainActivity.class);
        View screen = main.getWindow().getDecorView();
        // The decor view has its size from setup(); a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/main.png");
        // The path is relative to the working directory, and mkdirs also works when the folder
        // already exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(file.length() > 0);
    }
}
