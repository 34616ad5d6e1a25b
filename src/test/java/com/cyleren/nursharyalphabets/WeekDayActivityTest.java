package com.cyleren.nursharyalphabets;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

/** Job 13: days, months and seasons, a page each with its sound. */
@RunWith(RobolectricTestRunner.class)
public class WeekDayActivityTest {

    private static final String[] FROM = {"week", "month", "season"};

    @Before
    public void setUp() {
        Screens.media();
    }

    /** Each page's sound is released when it ends. */
    @Test
    public void eachTileShowsPagesWithTheirSounds() {
        int[][] sounds = {{R.raw.sunday, R.raw.mon}, {R.raw.january, R.raw.feb}, {R.raw.grisshokal, R.raw.borshakal}};
        for (int i = 0; i < FROM.length; i++) {
            WeekDayActivity screen = open(i);
            assertEquals(sounds[i][0], Screens.played());
            ShadowMediaPlayer first = Screens.player;
            Screens.click(screen.findViewById(R.id.imgRight));
            assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
            assertEquals(sounds[i][1], Screens.played());
            Screens.released(first);
            Screens.released(Screens.player);
        }
    }

    /** The spoken keys load the days and the months and say each page's name. */
    @Test
    public void spokenKeysSayTheDaysAndMonths() {
        String[] keys = {"weekBangla", "monthBangla"};
        String[][] names = {{"Sunday", "Monday"}, {"January", "February"}};
        for (int i = 0; i < keys.length; i++) {
            WeekDayActivity screen = Screens.start(WeekDayActivity.class, "from", keys[i]);
            ShadowTextToSpeech tts = Screens.speech();
            assertEquals(names[i][0], tts.getLastSpokenText());
            Screens.click(screen.findViewById(R.id.imgRight));
            assertEquals(names[i][1], tts.getLastSpokenText());
        }
    }

    /** The arrows step one page; the left one hides on the first page, the right one on the last. */
    @Test
    public void arrowsHideAtEitherEnd() {
        WeekDayActivity screen = open(2);
        ViewPager pager = screen.findViewById(R.id.viewpager);
        View left = screen.findViewById(R.id.imgLeft);
        View right = screen.findViewById(R.id.imgRight);
        assertEquals(View.GONE, left.getVisibility());
        assertEquals(View.VISIBLE, right.getVisibility());
        for (int i = 1; i <= 5; i++) {
            Screens.click(right);
            assertEquals(i, pager.getCurrentItem());
            assertEquals(View.VISIBLE, left.getVisibility());
        }
        assertEquals(R.raw.bosontokal, Screens.played());
        assertEquals(View.GONE, right.getVisibility());
        for (int i = 4; i >= 0; i--) {
            Screens.click(left);
            assertEquals(i, pager.getCurrentItem());
            assertEquals(View.VISIBLE, right.getVisibility());
        }
        assertEquals(R.raw.grisshokal, Screens.played());
        assertEquals(View.GONE, left.getVisibility());
    }

    /** Opens the "week" section's tile as the program does, and lets text-to-speech start. */
    private WeekDayActivity open(int tile) {
        WeekDayActivity screen = Screens.open("week", tile, WeekDayActivity.class, FROM[tile]);
        Screens.speech();
        return screen;
    }
}
