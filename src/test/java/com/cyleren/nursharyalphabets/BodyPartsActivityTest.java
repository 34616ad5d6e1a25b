/*
 * Checks ParichitiActivity's category tiles and BodyPartsActivity's paging, speech and colour
 * pages under Robolectric. The first test taps each tile, checks the intent's "from" key and
 * starts the screen from that intent to read its action bar title. The other tests start
 * BodyPartsActivity directly with a key and click the arrows. They read the last spoken text from
 * Robolectric's TextToSpeech shadow and check which arrow is hidden at each end.
 */
package com.cyleren.nursharyalphabets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

/** Job 6: the environment section; each category pages with arrows and speaks each name. */
@RunWith(RobolectricTestRunner.class)
public class BodyPartsActivityTest {

    @Before
    public void setUp() {
        Screens.media();
    }

    /** Each of the 18 "parichiti" tiles opens BodyPartsActivity with the key that loads its own list. */
    @Test
    public void eachTileOpensItsCategory() {
        ParichitiActivity parichiti = Screens.start(ParichitiActivity.class, "from", "parichiti");
        RecyclerView list = parichiti.findViewById(R.id.my_recycler_view);
        // Keys and titles are listed in tile order, so index i of each array belongs to the tile
        // at position i.
        String[] keys = {"body", "color", "shape", "fruit", "veg", "animal", "flower", "bird", "vehical",
                "sports", "place", "direction", "furniture", "seaAnimal", "insect", "nature", "babyAnimal",
                "computer"};
        String[] titles = {"Body Parts", "Color", "Shapes", "Fruits", "Vegitables", "Animal", "Flowers", "Birds",
                "Vehical", "Sports", "Place", "Direction", "Furniture", "Sea Animal", "Insects", "Nature",
                "Baby Animal", "Computer"};
        // Makes the loop cover every tile, so a tile added without a matching key fails here.
        assertEquals(keys.length, list.getAdapter().getItemCount());
        for (int i = 0; i < keys.length; i++) {
            Screens.tap(list, i);
            Intent next = Screens.next(parichiti);
            assertEquals(BodyPartsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(keys[i], next.getStringExtra("from"));
            // Starts the screen from the tile's own intent, so its title comes from the key that
            // tile sent.
            BodyPartsActivity screen = Screens.start(BodyPartsActivity.class, next);
            assertEquals(titles[i], screen.getSupportActionBar().getTitle().toString());
        }
    }

    /** Body parts: the first name is spoken on start, the arrows page and speak, each hidden at its end; leaving shuts the speech down. */
    @Test
    public void arrowsPageAndSpeakEachName() {
        BodyPartsActivity body = Screens.start(BodyPartsActivity.class, "from", "body");
        View left = body.findViewById(R.id.imgLeft);
        View right = body.findViewById(R.id.imgRight);
        ViewPager pager = body.findViewById(R.id.viewpager);
        ShadowTextToSpeech tts = Screens.speech();
        // The first page's name is spoken on start with no click, and the left arrow is hidden on
        // page 0.
        assertEquals("Head", tts.getLastSpokenText());
        assertEquals(View.GONE, left.getVisibility());

        Screens.click(right);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Finger", tts.getLastSpokenText());
        assertEquals(View.VISIBLE, left.getVisibility());
        Screens.click(left);
        assertEquals("Head", tts.getLastSpokenText());
        assertEquals(View.GONE, left.getVisibility());

        // Clicks right count - 1 times in all from page 0, which reaches the last page. There
        // "Mouth" is spoken and the right arrow hides; the page before it is "Lips".
        int last = pager.getAdapter().getCount() - 1;
        for (int i = 0; i < last; i++) {
            Screens.click(right);
        }
        assertEquals(last, pager.getCurrentItem());
        assertEquals("Mouth", tts.getLastSpokenText());
        assertEquals(View.GONE, right.getVisibility());
        Screens.click(left);
        assertEquals("Lips", tts.getLastSpokenText());
        assertEquals(View.VISIBLE, right.getVisibility());
        // Leaving the screen must shut the speech engine down.
        Screens.leave();
        assertTrue(tts.isShutdown());
    }

    /** Colours show swatches: the Silver page is #C0C0C0, its name in that colour. */
    @Test
    public void colorPagesShowSwatches() {
        BodyPartsActivity color = Screens.start(BodyPartsActivity.class, "from", "color");
        ViewPager pager = color.findViewById(R.id.viewpager);
        // Takes the shadow of the most recently created TextToSpeech, which is the one this screen
        // made on start.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Seventeen right clicks from page 0 reach index 17, the Silver page.
        for (int i = 0; i < 17; i++) {
            Screens.click(color.findViewById(R.id.imgRight));
        }
        assertEquals("Silver", tts.getLastSpokenText());
        // assertNotNull covers the case where no page carries that name.
        View page = Screens.page(pager, "Silver");
        assertNotNull(page);
        int silver = Color.parseColor("#C0C0C0");
        // Both the swatch's background ColorDrawable and the name's text colour must equal the
        // parsed #C0C0C0.
        assertEquals(silver, ((ColorDrawable) page.findViewById(R.id.txtColor).getBackground()).getColor());
        assertEquals(silver, ((TextView) page.findViewById(R.id.txtName)).getCurrentTextColor());
    }
}
