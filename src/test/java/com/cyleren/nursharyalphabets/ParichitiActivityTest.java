package com.cyleren.nursharyalphabets;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ParichitiActivity's routing for the ABC (jobs 2 to 4) and Bengali tracing (job 5) sections. */
@RunWith(RobolectricTestRunner.class)
public class ParichitiActivityTest {

    /** Taps every tile of the section and checks the screen and the extra each one starts. */
    private static void assertRoutes(String from, String... expected) {
        ParichitiActivity section = Screens.start(ParichitiActivity.class, "from", from);
        RecyclerView list = section.findViewById(R.id.my_recycler_view);
        assertEquals(expected.length / 3, list.getAdapter().getItemCount());
        for (int i = 0; i < expected.length / 3; i++) {
            Screens.tap(list, i);
            Intent next = Screens.next(section);
            assertEquals(expected[3 * i], next.getComponent().getClassName());
            assertEquals(expected[3 * i + 2], next.getStringExtra(expected[3 * i + 1]));
        }
    }

    /** "abcLearning": upper case, lower case, then ABC tracing. */
    @Test
    public void abcLearningTilesOpenTheirScreens() {
        assertRoutes("abcLearning",
                AlphabetActivity.class.getName(), "type", "upper",
                AlphabetActivity.class.getName(), "type", "lower",
                TracingActivity.class.getName(), "from", "abc");
    }

    /** "sarbarnaAndBanj": only the vowel and consonant tracing tiles. */
    @Test
    public void sarbarnaAndBanjShowsItsTwoTracingTiles() {
        assertRoutes("sarbarnaAndBanj",
                TracingActivity.class.getName(), "from", "sarbarna",
                TracingActivity.class.getName(), "from", "banjan");
    }
}
