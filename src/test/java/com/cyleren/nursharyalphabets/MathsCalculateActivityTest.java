/*
 * Tests the four arithmetic quizzes. Each question is read from the page's text, worked out with
 * Java integer arithmetic, and the option showing that answer is tapped. A wrong tap must play no
 * and keep the page; a right tap must play yes and move the static
 * MathsCalculateActivity.viewPager on by one page.
 */
package com.cyleren.nursharyalphabets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Job 11: addition, subtraction, multiplication, division quizzes. */
@RunWith(RobolectricTestRunner.class)
public class MathsCalculateActivityTest {

    /**
     * Four options per question, unlike the three-option exam screen.
     */
    private static final int[] OPTIONS = {R.id.txtView1, R.id.txtView2, R.id.txtView3, R.id.txtView4};

    @Before
    public void setUp() {
        Screens.media();
    }

    @Test
    public void wrongOptionPlaysNoRightOneYesAndMovesOn() {
        // Started directly with "from" = "add" instead of through the section list.
        MathsCalculateActivity quiz = Screens.start(MathsCalculateActivity.class, "from", "add");
        View page = Screens.page(quiz.findViewById(R.id.viewpager), 0);
        assertEquals("6 + 5 = ?", Screens.text(page, R.id.txtQuestion));
        assertEquals("10", Screens.text(page, R.id.txtView1));
        page.findViewById(R.id.txtView1).performClick();
        assertEquals(R.raw.no, Screens.played());
        assertEquals(0, MathsCalculateActivity.viewPager.getCurrentItem());
        // 6 + 5 = 11, so the right answer sits in the fourth option and the first option, 10, is a
        // wrong one.
        assertEquals("11", Screens.text(page, R.id.txtView4));
        page.findViewById(R.id.txtView4).performClick();
        assertEquals(R.raw.yes, Screens.played());
        assertEquals(1, MathsCalculateActivity.viewPager.getCurrentItem());
    }

    /** Each math tile opens its mode; every page asks that operation and its right option plays yes. */
    @Test
    public void eachModeLoadsItsOwnQuestions() {
        String[] modes = {"add", "sub", "multi", "div"};
        String[] signs = {"+", "-", "x", "÷"};
        // Page counts per mode; tiles 1 to 4 of the "math" section open add, sub, multi and div in
        // that order, hence m + 1.
        int[] counts = {25, 37, 33, 31};
        // For "6 + 5 = ?" the groups are 6, + and 5; spaces around the sign are optional.
        Pattern question = Pattern.compile("(\\d+) *([-+x÷]) *(\\d+) *= \\?");
        for (int m = 0; m < modes.length; m++) {
            MathsCalculateActivity quiz = Screens.open("math", m + 1, MathsCalculateActivity.class, modes[m]);
            ViewPager pager = quiz.findViewById(R.id.viewpager);
            assertEquals(counts[m], pager.getAdapter().getCount());
            for (int i = 0; i < counts[m]; i++) {
                View page = Screens.page(pager, i);
                Matcher q = question.matcher(Screens.text(page, R.id.txtQuestion));
                assertTrue(Screens.text(page, R.id.txtQuestion), q.matches());
                assertEquals(signs[m], q.group(2));
                int a = Integer.parseInt(q.group(1));
                int b = Integer.parseInt(q.group(3));
                // Division truncates: for "7 ÷ 2" the expected option text would be 3.
                int answer = m == 0 ? a + b : m == 1 ? a - b : m == 2 ? a * b : a / b;
                View right = null;
                for (int id : OPTIONS) {
                    // If several options showed the answer, the last one would win.
                    if (Screens.text(page, id).equals("" + answer)) {
                        right = page.findViewById(id);
                    }
                }
                assertNotNull(q.group(), right);
                right.performClick();
                assertEquals(q.group(), R.raw.yes, Screens.played());
                // After a right answer on the last page the pager stays there: for add, page 24
                // stays at 24.
                assertEquals(java.lang.Math.min(i + 1, counts[m] - 1), pager.getCurrentItem());
            }
        }
    }
}
