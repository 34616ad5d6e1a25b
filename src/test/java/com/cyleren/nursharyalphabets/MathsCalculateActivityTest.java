package com.cyleren.nursharyalphabets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Job 11: addition, subtraction, multiplication, division quizzes. */
@RunWith(RobolectricTestRunner.class)
public class MathsCalculateActivityTest {

    private static final int[] OPTIONS = {R.id.txtView1, R.id.txtView2, R.id.txtView3, R.id.txtView4};
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void recordSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played.add(ds);
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
    }

    @Test
    public void wrongOptionPlaysNoRightOneYesAndMovesOn() {
        MathsCalculateActivity quiz = Screens.start(MathsCalculateActivity.class, "from", "add");
        View page = page(quiz.findViewById(R.id.viewpager), 0);
        assertEquals("6 + 5 = ?", text(page, R.id.txtQuestion));
        assertEquals("10", text(page, R.id.txtView1));
        page.findViewById(R.id.txtView1).performClick();
        assertEquals(raw(R.raw.no), played.get(played.size() - 1));
        assertEquals(0, MathsCalculateActivity.viewPager.getCurrentItem());
        assertEquals("11", text(page, R.id.txtView4));
        page.findViewById(R.id.txtView4).performClick();
        assertEquals(raw(R.raw.yes), played.get(played.size() - 1));
        assertEquals(1, MathsCalculateActivity.viewPager.getCurrentItem());
    }

    /** Each math tile opens its mode; every page asks that operation and its right option plays yes. */
    @Test
    public void eachModeLoadsItsOwnQuestions() {
        String[] modes = {"add", "sub", "multi", "div"};
        String[] signs = {"+", "-", "x", "÷"};
        int[] counts = {25, 37, 33, 31};
        Pattern question = Pattern.compile("(\\d+) *([-+x÷]) *(\\d+) *= \\?");
        for (int m = 0; m < modes.length; m++) {
            ParichitiActivity math = Screens.start(ParichitiActivity.class, "from", "math");
            Screens.tap(math.findViewById(R.id.my_recycler_view), m + 1);
            Intent intent = Screens.next(math);
            assertEquals(MathsCalculateActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(modes[m], intent.getStringExtra("from"));
            MathsCalculateActivity quiz = Robolectric.buildActivity(MathsCalculateActivity.class, intent).setup().get();
            ViewPager pager = quiz.findViewById(R.id.viewpager);
            assertEquals(counts[m], pager.getAdapter().getCount());
            for (int i = 0; i < counts[m]; i++) {
                View page = page(pager, i);
                Matcher q = question.matcher(text(page, R.id.txtQuestion));
                assertTrue(text(page, R.id.txtQuestion), q.matches());
                assertEquals(signs[m], q.group(2));
                int a = Integer.parseInt(q.group(1));
                int b = Integer.parseInt(q.group(3));
                int answer = m == 0 ? a + b : m == 1 ? a - b : m == 2 ? a * b : a / b;
                View right = null;
                for (int id : OPTIONS) {
                    if (text(page, id).equals("" + answer)) {
                        right = page.findViewById(id);
                    }
                }
                assertNotNull(q.group(), right);
                right.performClick();
                assertEquals(q.group(), raw(R.raw.yes), played.get(played.size() - 1));
                assertEquals(java.lang.Math.min(i + 1, counts[m] - 1), pager.getCurrentItem());
            }
        }
    }

    /** The pager's page at this position: pages are laid out one pager width apart. */
    private static View page(ViewPager pager, int position) {
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == position * 480) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static DataSource raw(int id) {
        return DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + id);
    }
}
