/*
 * Tests the first two tiles of the "number" section. They step through the pages with the next and
 * previous buttons, then check the text spoken, the page shown, the toasts at either end and the
 * sound of the loud button. Both screens are opened through ParichitiActivity with Screens.open,
 * which also checks the "from" extra each tile passes.
 */
package com.cyleren.nursharyalphabets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** Job 7: the "number" section's first two tiles, numbers 1 to 20, as digits or Roman numerals, spoken, with their sound and page bounds. */
@RunWith(RobolectricTestRunner.class)
public class NumberActivityTest {

    @Before
    public void setUp() {
        Screens.media();
    }

    /** "number": page 3 shows and speaks "Three Lollipops"; the loud button plays three's sound, released when it ends. */
    @Test
    public void numberPagesSpeakAndPlayTheirSound() {
        // Tile 0 of the "number" section must pass "from" = "number".
        NumberActivity number = Screens.open("number", 0, NumberActivity.class, "number");
        ViewPager pager = number.findViewById(R.id.viewpager);
        View loud = number.findViewById(R.id.imgLoud);
        // speech() fires the engine's init callback with SUCCESS only after the screen exists,
        // since it reads the last TextToSpeech instance.
        ShadowTextToSpeech tts = Screens.speech();
        // The loud button is hidden on the first page and shows once the pager has moved.
        assertEquals(View.GONE, loud.getVisibility());
        for (int i = 0; i < 3; i++) {
            Screens.click(number.findViewById(R.id.imgNext));
        }
        assertEquals(3, pager.getCurrentItem());
        assertEquals("Three Lollipops", tts.getLastSpokenText());
        // The page is found by its txtName text, not by position.
        assertNotNull(Screens.page(pager, "Three Lollipops"));
        assertEquals(View.VISIBLE, loud.getVisibility());
        Screens.click(loud);
        assertEquals(R.raw.spelling_03, Screens.played());
        Screens.released(Screens.player);
    }

    /** "roman": a toast at either end; the last page is XX, "Twenty Stars", with twenty's sound. */
    @Test
    public void romanPagesStopAtEitherEndWithAToast() {
        NumberActivity roman = Screens.open("number", 1, NumberActivity.class, "roman");
        ViewPager pager = roman.findViewById(R.id.viewpager);
        // This test reads the TextToSpeech instance without firing its init callback.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        Screens.click(roman.findViewById(R.id.imgPrev));
        assertEquals("This is first item", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pager.getCurrentItem());

        // Nineteen clicks from page 0 reach page 19, the last of the twenty numbers.
        for (int i = 0; i < 19; i++) {
            Screens.click(roman.findViewById(R.id.imgNext));
        }
        assertEquals("Twenty Stars", tts.getLastSpokenText());
        assertEquals("XX", Screens.text(Screens.page(pager, "Twenty Stars"), R.id.txtRoman));
        // Clearing the toast keeps an earlier message from passing the next check.
        ShadowToast.reset();
        Screens.click(roman.findViewById(R.id.imgNext));
        assertEquals("This is last item", ShadowToast.getTextOfLatestToast());
        // Next on the last page shows the toast and stays at 19.
        assertEquals(19, pager.getCurrentItem());
        Screens.click(roman.findViewById(R.id.imgLoud));
        assertEquals(R.raw.spelling_20, Screens.played());

        ShadowToast.reset();
        Screens.click(roman.findViewById(R.id.imgPrev));
        // Stepping back from the last page shows no toast and speaks the previous number.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("Nineteen Balls", tts.getLastSpokenText());
    }
}
