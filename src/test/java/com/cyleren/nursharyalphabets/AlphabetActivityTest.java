package com.cyleren.nursharyalphabets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 and 3: the ABC grids and AlphabetDetailsActivity's pager. */
@RunWith(RobolectricTestRunner.class)
public class AlphabetActivityTest {

    @Before
    public void setUp() {
        Screens.media();
    }

    /** Taps the letter at position in the grid and opens the details screen as the tap asks. */
    private static AlphabetDetailsActivity open(AlphabetActivity grid, int position) {
        RecyclerView list = grid.findViewById(R.id.my_recycler_view);
        assertEquals(26, list.getAdapter().getItemCount());
        Screens.tap(list, position);
        Intent next = Screens.next(grid);
        assertEquals(AlphabetDetailsActivity.class.getName(), next.getComponent().getClassName());
        return Screens.start(AlphabetDetailsActivity.class, "pos", next.getStringExtra("pos"));
    }

    private static TextView letter(AlphabetActivity grid, int position) {
        RecyclerView list = grid.findViewById(R.id.my_recycler_view);
        return list.getLayoutManager().findViewByPosition(position).findViewById(R.id.txtName);
    }

    /** Job 2: upper case, a tap on C opens its page and plays "C for car". */
    @Test
    public void upperCaseLetterOpensItsPageAndSound() {
        AlphabetActivity grid = Screens.start(AlphabetActivity.class, "type", "upper");
        AlphabetDetailsActivity details = open(grid, 2);
        assertEquals("C", letter(grid, 2).getText().toString());
        assertEquals(2, ((ViewPager) details.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(R.raw.c_for_car, Screens.played());
    }

    /** Job 3: lower case, the grid and the page show "c" in its colour. */
    @Test
    public void lowerCaseLetterOpensItsPageAndSound() {
        AlphabetActivity grid = Screens.start(AlphabetActivity.class, "type", "lower");
        AlphabetDetailsActivity details = open(grid, 2);
        assertEquals("c", letter(grid, 2).getText().toString());
        assertEquals(Color.parseColor("#ff00fe"), letter(grid, 2).getCurrentTextColor());
        ViewPager pager = details.findViewById(R.id.viewpager);
        View page = pager.getChildAt(0);
        assertEquals("c", Screens.text(page, R.id.txtAlphabet));
        assertEquals(View.GONE, page.findViewById(R.id.imgAlpha).getVisibility());
        assertEquals(R.raw.c_for_car, Screens.played());
    }

    /** The arrows page and play each letter, each sound released when it ends; at either end they stay and show a toast. */
    @Test
    public void arrowsStopAtEitherEndWithAToast() {
        AlphabetActivity grid = Screens.start(AlphabetActivity.class, "type", "upper");
        AlphabetDetailsActivity details = open(grid, 0);
        ViewPager pager = details.findViewById(R.id.viewpager);
        View left = details.findViewById(R.id.imgLeft);
        View right = details.findViewById(R.id.imgRight);

        Screens.click(left);
        assertEquals("This is first item", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pager.getCurrentItem());

        Screens.click(right);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.raw.b_for_ball, Screens.played());
        Screens.released(Screens.player);

        details = open(grid, 25);
        pager = details.findViewById(R.id.viewpager);
        Screens.click(details.findViewById(R.id.imgRight));
        assertEquals("This is last item", ShadowToast.getTextOfLatestToast());
        assertEquals(25, pager.getCurrentItem());
        Screens.click(details.findViewById(R.id.imgLeft));
        assertEquals(24, pager.getCurrentItem());
        assertEquals(R.raw.y_for_yak, Screens.played());
    }

    /** Restored on its own, with no letters loaded by the grid, the details screen closes instead of failing. */
    @Test
    public void detailsWithoutTheGridClose() {
        AlphabetActivity.alphabetList.clear();
        assertTrue(Screens.start(AlphabetDetailsActivity.class, "pos", "3").isFinishing());
    }
}
