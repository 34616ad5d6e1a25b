package com.cyleren.nursharyalphabets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Job 12: the math exam, three options a question. */
@RunWith(RobolectricTestRunner.class)
public class MathsActivityTest {

    private ShadowMediaPlayer lastPlayer;

    @Before
    public void setUp() {
        Screens.media();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> lastPlayer = shadow);
    }

    /** "Touch 2": a wrong option plays no and stays; 2 plays yes and moves to the next question. */
    @Test
    public void rightOptionMovesOnWrongPlaysNo() {
        MathsActivity maths = Screens.start(MathsActivity.class);
        ViewPager pager = maths.findViewById(R.id.viewpager);
        View page = page(pager, 0);
        assertEquals("Touch 2", text(page, R.id.txtQuestion));
        assertNull(page.findViewById(R.id.txtView4));
        tap(page, "6");
        assertEquals(R.raw.no, playing());
        assertEquals(0, pager.getCurrentItem());
        tap(page, "2");
        assertEquals(R.raw.yes, playing());
        assertEquals(1, pager.getCurrentItem());
    }

    /** "10 + 2 = ?" has 12 as its right option. */
    @Test
    public void tenPlusTwoIsTwelve() {
        MathsActivity maths = Screens.start(MathsActivity.class);
        ViewPager pager = maths.findViewById(R.id.viewpager);
        int p = 0;
        while (!text(page(pager, p), R.id.txtQuestion).equals("10 + 2 = ?")) {
            pager.setCurrentItem(++p);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View page = page(pager, p);
        tap(page, "4");
        assertEquals(R.raw.no, playing());
        tap(page, "12");
        assertEquals(R.raw.yes, playing());
        assertEquals(p + 1, pager.getCurrentItem());
    }

    /** The sound that the last created player is playing. */
    private int playing() {
        assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer.getState());
        return lastPlayer.getSourceResId();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Taps the option of this page that shows this text. */
    private static void tap(View page, String option) {
        for (int id : new int[] {R.id.txtView1, R.id.txtView2, R.id.txtView3}) {
            if (text(page, id).equals(option)) {
                page.findViewById(id).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no option " + option);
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
