/*
 * Tests the typing screen under Robolectric. setUp starts TypingActivity, lets speech start, and
 * keeps its EditText, so each test types through letter() and space() and then reads that text.
 * The first test covers letter and number keys, the clear menu item, and the release of sound and
 * speech on leaving. The second test covers how long space runs grow.
 */
package com.cyleren.nursharyalphabets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;

/** Job 17: the typing keyboard. */
@RunWith(RobolectricTestRunner.class)
public class TypingActivityTest {

    private TypingActivity typing;
    private EditText text;

    @Before
    public void setUp() {
        Screens.media();
        typing = Screens.start(TypingActivity.class);
        Screens.speech();
        text = typing.findViewById(R.id.etTxt);
    }

    /**
     * Position 0 is A, so position 2 types C.
     */
    private void letter(int position) {
        Screens.tap(typing.findViewById(R.id.my_recycler_view), position);
    }

    private void space() {
        typing.findViewById(R.id.txtSpace).performClick();
    }

    /**
     * Job 17: C plays its sound, a quick second C types too, 5 is spoken, space, and the clear menu item empties
     * the text; leaving releases the last sound and shuts the speech down.
     */
    @Test
    public void keysAppendAndClearEmpties() {
        letter(2);
        assertEquals("C", text.getText().toString());
        assertEquals(R.raw.c, Screens.played());
        // Advances the main looper clock by only 100 ms, so the second C is a quick repeat that
        // must still be typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        letter(2);
        assertEquals("CC", text.getText().toString());

        RecyclerView numbers = typing.findViewById(R.id.my_recycler_view_number);
        // Twenty number keys; position 4 types "5", which is spoken rather than played.
        assertEquals(20, numbers.getAdapter().getItemCount());
        Screens.tap(numbers, 4);
        assertEquals("CC5", text.getText().toString());
        assertEquals("5", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        space();
        assertEquals("CC5 ", text.getText().toString());

        // The PopupMenu only supplies an empty Menu for the activity to fill in through
        // onCreateOptionsMenu.
        Menu menu = new PopupMenu(typing, text).getMenu();
        typing.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.imgClear).isVisible());
        // Returning true means the activity handled the clear item itself.
        assertTrue(typing.onOptionsItemSelected(menu.findItem(R.id.imgClear)));
        assertEquals("", text.getText().toString());

        ShadowMediaPlayer last = Screens.player;
        Screens.leave();
        // The last player ends in the END state, and the speech engine is shut down when the
        // screen is left.
        assertEquals(ShadowMediaPlayer.State.END, last.getState());
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
    }

    /** Presses in a row add 1, 2, 3, 4, then 5 spaces each; a key starts the run again at one. */
    @Test
    public void spaceRunsGrowUpToFiveAndAKeyResetsThem() {
        for (int i = 0; i < 6; i++) {
            space();
        }
        // Six presses add 1 + 2 + 3 + 4 + 5 + 5 = 20 spaces, since runs stop growing at five.
        assertEquals(1 + 2 + 3 + 4 + 5 + 5, text.getText().length());
        letter(0);
        space();
        // The text is then 20 spaces, then "A", then one space, so from index 19 it reads " A ",
        // and the run after a key starts again at one.
        assertEquals(" A ", text.getText().toString().substring(19));
    }
}
