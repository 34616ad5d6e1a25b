/*
 * Opens the animal-sound grid through tile 0 of the "entertainment" section and checks which raw
 * sound each tap starts.
 */
package com.cyleren.nursharyalphabets;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 14: sounds of animals. */
@RunWith(RobolectricTestRunner.class)
public class RoarActivityTest {

    @Before
    public void setUp() {
        Screens.media();
    }

    /** A tap plays the animal's sound, released when it ends. */
    @Test
    public void tapOnAnAnimalPlaysItsSound() {
        RoarActivity roar = Screens.open("entertainment", 0, RoarActivity.class, "roar");
        RecyclerView grid = roar.findViewById(R.id.my_recycler_view);
        // 23 animal tiles in the grid.
        assertEquals(23, grid.getAdapter().getItemCount());
        Screens.tap(grid, 0);
        // Position 0 plays cow and position 7 plays lion.
        assertEquals(R.raw.cow, Screens.played());
        Screens.tap(grid, 7);
        assertEquals(R.raw.lion, Screens.played());
        // The 500 ms media length set by Screens.media lets the sound end, and the player must
        // then be released.
        Screens.released(Screens.player);
    }
}
