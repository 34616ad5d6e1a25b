package com.cyleren.nursharyalphabets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** Job 13: days, months and seasons, a page each with its sound. */
@RunWith(RobolectricTestRunner.class)
public class WeekDayActivityTest {

    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void recordSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played.add(ds);
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
    }

    @Test
    public void eachTileShowsPagesWithTheirSounds() {
        String[] from = {"week", "month", "season"};
        int[][] sounds = {{R.raw.sunday, R.raw.mon}, {R.raw.january, R.raw.feb}, {R.raw.grisshokal, R.raw.borshakal}};
        for (int i = 0; i < from.length; i++) {
            WeekDayActivity screen = open(i);
            assertEquals(from[i], screen.getIntent().getStringExtra("from"));
            assertEquals(raw(sounds[i][0]), last());
            screen.findViewById(R.id.imgRight).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
            assertEquals(raw(sounds[i][1]), last());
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
            right.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            assertEquals(View.VISIBLE, left.getVisibility());
        }
        assertEquals(raw(R.raw.bosontokal), last());
        assertEquals(View.GONE, right.getVisibility());
        for (int i = 4; i >= 0; i--) {
            left.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            assertEquals(View.VISIBLE, right.getVisibility());
        }
        assertEquals(raw(R.raw.grisshokal), last());
        assertEquals(View.GONE, left.getVisibility());
    }

    /** Opens the "week" section's tile as the program does, and lets text-to-speech start. */
    private WeekDayActivity open(int tile) {
        ParichitiActivity week = Screens.start(ParichitiActivity.class, "from", "week");
        Screens.tap(week.findViewById(R.id.my_recycler_view), tile);
        Intent intent = Screens.next(week);
        assertEquals(WeekDayActivity.class.getName(), intent.getComponent().getClassName());
        WeekDayActivity screen = Robolectric.buildActivity(WeekDayActivity.class, intent).setup().get();
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return screen;
    }

    private DataSource last() {
        return played.get(played.size() - 1);
    }

    private static DataSource raw(int id) {
        return DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + id);
    }
}
