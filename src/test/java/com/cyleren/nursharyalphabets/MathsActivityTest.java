/*
 * Opens the math exam through the sixth tile (position 5) of the "math" section. It steps the
 * ViewPager until it finds one known question, then taps options by their shown text and checks
 * the sound played and the page reached. Pages are found by their layout position through
 * Screens.page.
 */
package com.cyleren.nursharyalphabets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: the math exam, three options a question. */
@RunWith(RobolectricTestRunner.class)
public class MathsActivityTest {

    @Before
    public void setUp() {
        Screens.media();
    }

    /** The Math Exam tile; on "10 + 2 = ?" a wrong 4 plays no and stays, 12 plays yes and moves on. */
    @Test
    public void rightOptionMovesOnWrongPlaysNo() {
        MathsActivity maths = Screens.open("math", 5, MathsActivity.class, null);
        ViewPager pager = maths.findViewById(R.id.viewpager);
        // The first page has no fourth option, so this exam offers only three options per
        // question.
        assertNull(Screens.page(pager, 0).findViewById(R.id.txtView4));
        int p = 0;
        // If the question never appears, Screens.page throws once p passes the laid-out pages, so
        // the loop cannot run forever.
        while (!Screens.text(Screens.page(pager, p), R.id.txtQuestion).equals("10 + 2 = ?")) {
            pager.setCurrentItem(++p);
            // Idling lets the pager lay out the pages around the new position before the next
            // lookup.
            shadowOf(Looper.getMainLooper()).idle();
        }
        View page = Screens.page(pager, p);
        tap(page, "4");
        assertEquals(R.raw.no, Screens.played());
        assertEquals(p, pager.getCurrentItem());
        tap(page, "12");
        assertEquals(R.raw.yes, Screens.played());
        assertEquals(p + 1, pager.getCurrentItem());
    }

    /** Taps the option of this page that shows this text. */
    private static void tap(View page, String option) {
        for (int id : new int[] {R.id.txtView1, R.id.txtView2, R.id.txtView3}) {
            if (Screens.text(page, id).equals(option)) {
                Screens.click(page.findViewById(id));
                return;
            }
        }
        // Reached only when none of the three options shows the text.
        throw new AssertionError("no option " + option);
    }
}
