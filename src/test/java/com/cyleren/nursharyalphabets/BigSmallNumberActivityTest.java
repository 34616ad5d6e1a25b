package com.cyleren.nursharyalphabets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Jobs 8 and 9: which number is bigger or smaller, and count from the picture. */
@RunWith(RobolectricTestRunner.class)
public class BigSmallNumberActivityTest {

    private static final int[] OPTIONS = {R.id.txtView1, R.id.txtView2, R.id.txtView3, R.id.txtView4};

    private ShadowMediaPlayer lastPlayer;

    @Before
    public void setUp() {
        Screens.media();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> lastPlayer = shadow);
    }

    /** "big" and "small", on every page: a wrong option plays no and stays, the biggest or smallest plays yes and moves on. */
    @Test
    public void biggestOrSmallestIsRightOnEveryPage() {
        for (String from : new String[] {"big", "small"}) {
            BigSmallNumberActivity screen = Screens.start(BigSmallNumberActivity.class, "from", from);
            ViewPager pager = screen.findViewById(R.id.viewpager);
            int count = pager.getAdapter().getCount();
            for (int p = 0; p < count; p++) {
                View page = page(pager, p);
                assertTrue(((TextView) page.findViewById(R.id.txtHeader)).getText().toString()
                        .contains(from.equals("big") ? "বড়" : "ছোট"));
                int right = 0;
                for (int o = 1; o < OPTIONS.length; o++) {
                    int best = value(page, OPTIONS[right]);
                    int v = value(page, OPTIONS[o]);
                    if (from.equals("big") ? v > best : v < best) {
                        right = o;
                    }
                }
                tap(page, OPTIONS[(right + 1) % OPTIONS.length]);
                assertEquals(from + " page " + p, R.raw.no, playing());
                assertEquals(p, pager.getCurrentItem());
                tap(page, OPTIONS[right]);
                assertEquals(from + " page " + p, R.raw.yes, playing());
                assertEquals(java.lang.Math.min(p + 1, count - 1), pager.getCurrentItem());
            }
        }
    }

    /** "count": each page shows its picture as many times as the right option says; that option moves on. */
    @Test
    public void countThePictures() {
        BigSmallNumberActivity screen = Screens.start(BigSmallNumberActivity.class, "from", "count");
        ViewPager pager = screen.findViewById(R.id.viewpager);
        ViewGroup pictures = page(pager, 0).findViewById(R.id.llInflate);
        assertEquals(7, pictures.getChildCount());
        for (int i = 0; i < pictures.getChildCount(); i++) {
            ImageView picture = pictures.getChildAt(i).findViewById(R.id.imgView);
            assertEquals(R.drawable.mango_count, shadowOf(picture.getDrawable()).getCreatedFromResId());
        }
        int count = pager.getAdapter().getCount();
        for (int p = 0; p < count; p++) {
            View page = page(pager, p);
            assertEquals(View.GONE, page.findViewById(R.id.txtHeader).getVisibility());
            int shown = ((ViewGroup) page.findViewById(R.id.llInflate)).getChildCount();
            int right = -1;
            int wrong = -1;
            for (int o = 0; o < OPTIONS.length; o++) {
                if (value(page, OPTIONS[o]) == shown) {
                    right = o;
                } else {
                    wrong = o;
                }
            }
            assertTrue("page " + p + " shows " + shown, right >= 0);
            tap(page, OPTIONS[wrong]);
            assertEquals(R.raw.no, playing());
            assertEquals(p, pager.getCurrentItem());
            tap(page, OPTIONS[right]);
            assertEquals(R.raw.yes, playing());
            assertEquals(java.lang.Math.min(p + 1, count - 1), pager.getCurrentItem());
        }
    }

    /** The sound that the last created player is playing. */
    private int playing() {
        assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer.getState());
        return lastPlayer.getSourceResId();
    }

    private static int value(View page, int option) {
        return Integer.parseInt(((TextView) page.findViewById(option)).getText().toString());
    }

    private static void tap(View page, int option) {
        page.findViewById(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page laid out at this position. */
    private static View page(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == position * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + position);
    }
}
