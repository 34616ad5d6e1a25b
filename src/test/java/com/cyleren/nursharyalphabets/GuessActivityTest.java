package com.cyleren.nursharyalphabets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;

/** Job 16: guess the letter's picture. */
@RunWith(RobolectricTestRunner.class)
public class GuessActivityTest {

    private GuessActivity guess;

    @Before
    public void setUp() {
        Screens.media();
        guess = Screens.start(GuessActivity.class);
        Screens.speech();
    }

    private void click(int id) {
        guess.findViewById(id).performClick();
    }

    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    /** Job 16: A is said, the apple (first picture) is spoken and the quiz moves on to B; taps meanwhile are ignored. */
    @Test
    public void rightPictureIsSpokenAndMovesOn() {
        assertEquals(R.raw.a, Screens.played());
        wait(500);
        assertEquals(R.raw.guess_in_below_picture, Screens.played());
        click(R.id.img1);
        assertEquals("apple", spoken());
        click(R.id.img2);
        click(R.id.img1);
        assertEquals("apple", spoken());
        assertEquals(R.raw.guess_in_below_picture, Screens.played());
        wait(400);
        assertEquals(R.raw.guess_success, Screens.played());
        wait(2600);
        assertEquals(R.raw.b, Screens.played());
        assertEquals(View.VISIBLE, guess.findViewById(R.id.imgLeft).getVisibility());
    }

    /** A wrong picture plays try_again, released when it ends, says nothing and stays on the letter. */
    @Test
    public void wrongPicturePlaysTryAgainAndStays() {
        wait(500);
        click(R.id.img2);
        assertEquals(R.raw.try_again, Screens.played());
        ShadowMediaPlayer tryAgain = Screens.player;
        Screens.released(tryAgain);
        click(R.id.img3);
        assertEquals(R.raw.try_again, Screens.played());
        assertNull(spoken());
        wait(3000);
        assertEquals(R.raw.try_again, Screens.player.getSourceResId());
        click(R.id.img1);
        assertEquals("apple", spoken());
    }

    /** Leaving the screen after a right answer shuts the speech down, releases the player and plays nothing more. */
    @Test
    public void leavingStopsSoundAndSpeech() {
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        click(R.id.img1);
        ShadowMediaPlayer last = Screens.player;
        Screens.leave();
        wait(3000);
        assertSame(last, Screens.player);
        assertEquals(ShadowMediaPlayer.State.END, last.getState());
        assertTrue(tts.isShutdown());
    }

    /** The arrows hide at either end; a right answer on Z stays on Z. */
    @Test
    public void arrowsStopAtEitherEnd() {
        assertEquals(View.GONE, guess.findViewById(R.id.imgLeft).getVisibility());
        for (int i = 0; i < 25; i++) {
            click(R.id.imgRight);
        }
        assertEquals(R.raw.z, Screens.played());
        assertEquals(View.GONE, guess.findViewById(R.id.imgRight).getVisibility());
        click(R.id.img1);
        assertEquals("zebra", spoken());
        wait(3000);
        assertEquals(R.raw.z, Screens.played());
        click(R.id.imgLeft);
        assertEquals(R.raw.y, Screens.played());
        assertEquals(View.VISIBLE, guess.findViewById(R.id.imgRight).getVisibility());
    }
}
