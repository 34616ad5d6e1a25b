package com.cyleren.nursharyalphabets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** Job 7: numbers 1 to 20, as digits or Roman numerals, spoken, with their sound and page bounds. */
@RunWith(RobolectricTestRunner.class)
public class NumberActivityTest {

    private ShadowMediaPlayer lastPlayer;

    @Before
    public void setUp() {
        Screens.media();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> lastPlayer = shadow);
    }

    /** "number": page 3 shows and speaks "Three Lollipops"; the loud button plays three's sound. */
    @Test
    public void numberPagesSpeakAndPlayTheirSound() {
        NumberActivity number = Screens.start(NumberActivity.class, "from", "number");
        ViewPager pager = number.findViewById(R.id.viewpager);
        View loud = number.findViewById(R.id.imgLoud);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(View.GONE, loud.getVisibility());
        for (int i = 0; i < 3; i++) {
            click(number.findViewById(R.id.imgNext));
        }
        assertEquals(3, pager.getCurrentItem());
        assertEquals("Three Lollipops", tts.getLastSpokenText());
        assertNotNull(page(pager, "Three Lollipops"));
        assertEquals(View.VISIBLE, loud.getVisibility());
        click(loud);
        assertEquals(R.raw.spelling_03, playing());
    }

    /** "roman": a toast at either end; the last page is XX, "Twenty Stars", with twenty's sound. */
    @Test
    public void romanPagesStopAtEitherEndWithAToast() {
        NumberActivity roman = Screens.start(NumberActivity.class, "from", "roman");
        ViewPager pager = roman.findViewById(R.id.viewpager);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        click(roman.findViewById(R.id.imgPrev));
        assertEquals("This is first item", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pager.getCurrentItem());

        for (int i = 0; i < 19; i++) {
            click(roman.findViewById(R.id.imgNext));
        }
        assertEquals("Twenty Stars", tts.getLastSpokenText());
        assertEquals("XX", ((TextView) page(pager, "Twenty Stars").findViewById(R.id.txtRoman)).getText().toString());
        ShadowToast.reset();
        click(roman.findViewById(R.id.imgNext));
        assertEquals("This is last item", ShadowToast.getTextOfLatestToast());
        assertEquals(19, pager.getCurrentItem());
        click(roman.findViewById(R.id.imgLoud));
        assertEquals(R.raw.spelling_20, playing());

        ShadowToast.reset();
        click(roman.findViewById(R.id.imgPrev));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("Nineteen Balls", tts.getLastSpokenText());
    }

    /** The sound that the last created player is playing. */
    private int playing() {
        assertEquals(ShadowMediaPlayer.State.STARTED, lastPlayer.getState());
        return lastPlayer.getSourceResId();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pager's page whose text is this, or null. */
    private static View page(ViewPager pager, String name) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (name.contentEquals(((TextView) child.findViewById(R.id.txtName)).getText())) {
                return child;
            }
        }
        return null;
    }
}
