/*
 * Drives BigSmallNumberActivity under Robolectric in its three modes and checks each page's answer
 * sound and paging. Each test opens the screen from a tile of the "number" section and works out
 * the right option from the numbers the page shows. It then clicks a wrong option first and the
 * right one second. A wrong click must play R.raw.no and leave the pager where it is. A right
 * click must play R.raw.yes and advance, except on the last page.
 */
package com.cyleren.nursharyalphabets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 8 and 9, the "number" section's tiles 2 to 4: which number is bigger or smaller, and count from the picture. */
@RunWith(RobolectricTestRunner.class)
public class BigSmallNumberActivityTest {

    /**
     * The four option views, addressed by index 0 to 3 in the loops below.
     */
    private static final int[] OPTIONS = {R.id.txtView1, R.id.txtView2, R.id.txtView3, R.id.txtView4};

    @Before
    public void setUp() {
        Screens.media();
    }

    /** "big" and "small", on every page: a wrong option plays no and stays, the biggest or smallest plays yes and moves on. */
    @Test
    public void biggestOrSmallestIsRightOnEveryPage() {
        String[] modes = {"big", "small"};
        // Tile 2 opens the "big" mode and tile 3 the "small" mode, through modes[tile - 2].
        for (int tile = 2; tile <= 3; tile++) {
            String from = modes[tile - 2];
            BigSmallNumberActivity screen = Screens.open("number", tile, BigSmallNumberActivity.class, from);
            ViewPager pager = screen.findViewById(R.id.viewpager);
            int count = pager.getAdapter().getCount();
            for (int p = 0; p < count; p++) {
                View page = Screens.page(pager, p);
                assertTrue(Screens.text(page, R.id.txtHeader).contains(from.equals("big") ? "বড়" : "ছোট"));
                int right = 0;
                // Finds the index of the largest value in "big" mode or the smallest in "small"
                // mode. Ties keep the earlier option. For example, values 3, 7, 5, 1 give index 1
                // in big mode and index 3 in small mode.
                for (int o = 1; o < OPTIONS.length; o++) {
                    int best = value(page, OPTIONS[right]);
                    int v = value(page, OPTIONS[o]);
                    if (from.equals("big") ? v > best : v < best) {
                        right = o;
                    }
                }
                // The option after the right one, wrapping from index 3 to 0, is clicked as the
                // wrong answer.
                Screens.click(page.findViewById(OPTIONS[(right + 1) % OPTIONS.length]));
                assertEquals(from + " page " + p, R.raw.no, Screens.played());
                assertEquals(p, pager.getCurrentItem());
                Screens.click(page.findViewById(OPTIONS[right]));
                assertEquals(from + " page " + p, R.raw.yes, Screens.played());
                // On the last page a right answer leaves the pager at count - 1.
                assertEquals(java.lang.Math.min(p + 1, count - 1), pager.getCurrentItem());
            }
        }
    }

    /** "count": each page shows its picture as many times as the right option says; that option moves on. */
    @Test
    public void countThePictures() {
        BigSmallNumberActivity screen = Screens.open("number", 4, BigSmallNumberActivity.class, "count");
        ViewPager pager = screen.findViewById(R.id.viewpager);
        ViewGroup pictures = Screens.page(pager, 0).findViewById(R.id.llInflate);
        // The first count page shows seven mango pictures, one inflated child of llInflate each.
        assertEquals(7, pictures.getChildCount());
        for (int i = 0; i < pictures.getChildCount(); i++) {
            ImageView picture = pictures.getChildAt(i).findViewById(R.id.imgView);
            assertEquals(R.drawable.mango_count, shadowOf(picture.getDrawable()).getCreatedFromResId());
        }
        int count = pager.getAdapter().getCount();
        for (int p = 0; p < count; p++) {
            View page = Screens.page(pager, p);
            assertEquals(View.GONE, page.findViewById(R.id.txtHeader).getVisibility());
            int shown = ((ViewGroup) page.findViewById(R.id.llInflate)).getChildCount();
            int right = -1;
            int wrong = -1;
            // right ends as the last option equal to the picture count, and wrong as the last
            // option that differs from it.
            for (int o = 0; o < OPTIONS.length; o++) {
                if (value(page, OPTIONS[o]) == shown) {
                    right = o;
                } else {
                    wrong = o;
                }
            }
            assertTrue("page " + p + " shows " + shown, right >= 0);
            Screens.click(page.findViewById(OPTIONS[wrong]));
            assertEquals(R.raw.no, Screens.played());
            assertEquals(p, pager.getCurrentItem());
            Screens.click(page.findViewById(OPTIONS[right]));
            assertEquals(R.raw.yes, Screens.played());
            assertEquals(java.lang.Math.min(p + 1, count - 1), pager.getCurrentItem());
        }
    }

    private static int value(View page, int option) {
        // Options must hold plain digits; any other text throws NumberFormatException and fails
        // the test.
        return Integer.parseInt(Screens.text(page, option));
    }
}
