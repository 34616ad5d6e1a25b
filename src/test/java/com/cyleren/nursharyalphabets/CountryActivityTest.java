/*
 * Runs CountryActivity and CountryDetailsActivity under Robolectric against the database that
 * DatabaseHelper builds from its asset. A @Before step drops the process-wide helper, so each test
 * builds a new one. search types into the action bar's SearchView and waits on the main looper
 * until the adapter reports a change. shown binds each adapter position to read the row names. The
 * tests compare those names with ALL, open India from the filtered list, and check every detail
 * field and the web link's intent.
 */
package com.cyleren.nursharyalphabets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyleren.nursharyalphabets.model.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Job 15: the countries of the database, the search box, a country's details and its web link. */
@RunWith(RobolectricTestRunner.class)
public class CountryActivityTest {

    /**
     * Every country, in the order the unfiltered list shows them, which getCountry returns sorted
     * by id.
     */
    private static final String[] ALL = {"Bangladesh", "India", "Nepal", "Bhutan", "Pakistan", "United States"};

    /** DatabaseHelper keeps one helper for the process: start each test with a fresh one on this app. */
    @Before
    public void freshDatabase() throws Exception {
        // The static field outlives a single test. Resetting it makes the next getInstance build a
        // helper on the running test's application.
        Field instance = DatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        DatabaseHelper old = (DatabaseHelper) instance.get(null);
        if (old != null) {
            // Closes the old helper's database before the helper is dropped.
            old.close();
        }
        instance.set(null, null);
    }

    @Test
    public void searchOpensACountryWithEveryField() throws Exception {
        CountryActivity countries = Screens.open("advance", 0, CountryActivity.class, null);
        RecyclerView list = countries.findViewById(R.id.my_recycler_view);
        assertArrayEquals(ALL, shown(list));

        search(countries, "India");
        assertArrayEquals(new String[]{"India"}, shown(list));
        Screens.tap(list, 0);
        Intent intent = Screens.next(countries);
        assertEquals(CountryDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The extra is the row's id as a string, the value getCountryDetails binds in its WHERE
        // clause.
        assertEquals("2", intent.getStringExtra("id"));

        CountryDetailsActivity details = Screens.start(CountryDetailsActivity.class, intent);
        int[] ids = {R.id.txtCountry, R.id.txtSituate, R.id.txtCapital, R.id.txtOcean, R.id.txtArea, R.id.txtDial,
                R.id.txtCurrency, R.id.txtParlament, R.id.txtFlower, R.id.txtAnimal, R.id.txtBird, R.id.txtSport,
                R.id.txtEducate, R.id.txtReligion, R.id.txtLan, R.id.txtCity, R.id.txtRiver, R.id.txtTourist,
                R.id.txtWeb};
        // Expected texts, one for each view id above at the same index.
        String[] india = {"ভারত(India)", "20,77", "New Delhi", "Asia", "3,287,263 km²", "+91",
                "Indian Rupee (INR)", "Parliament of India (Lok Sabha and Rajya Sabha)", "Lotus", "Bengal tiger",
                "Indian peafowl", "Field hockey", "About 77%", "Hinduism", "Hindi, English",
                "Mumbai, Kolkata, Chennai, Bengaluru", "Ganges", "Taj Mahal", "https://www.india.gov.in"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(india[i], ((TextView) details.findViewById(ids[i])).getText().toString());
        }
        // Clicking the web line must fire ACTION_VIEW with the link as its data.
        details.findViewById(R.id.txtWeb).performClick();
        Intent web = Screens.next(details);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.india.gov.in", web.getDataString());
    }

    /** The Bengali name finds the country too; an empty query brings every country back. */
    @Test
    public void searchMatchesEitherNameInAnyCase() throws Exception {
        CountryActivity countries = Screens.start(CountryActivity.class);
        RecyclerView list = countries.findViewById(R.id.my_recycler_view);
        // The first query filters by the Bengali name; the empty query that follows must bring
        // back all six rows.
        String[] queries = {"ভারত", ""};
        String[][] found = {{"India"}, ALL};
        for (int i = 0; i < queries.length; i++) {
            search(countries, queries[i]);
            assertArrayEquals(queries[i], found[i], shown(list));
        }
    }

    /** Types the query into the action bar's search box and waits for the filter to publish. */
    private static void search(CountryActivity screen, String query) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        // A one-element array lets the anonymous observer count changes.
        int[] changes = {0};
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        };
        // The observer is registered before the query is set, so the change from this search is
        // not missed.
        list.getAdapter().registerAdapterDataObserver(observer);
        // Passing false only changes the text without submitting; the filtered rows still arrive
        // through a data change.
        searchBox(screen.getWindow().getDecorView()).setQuery(query, false);
        long end = System.currentTimeMillis() + 5000;
        // android.widget.Filter filters on a worker thread and posts its result to the main
        // looper. The loop therefore sleeps, runs pending main-thread work, and stops at the first
        // change or after five seconds.
        while (changes[0] == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Unregistered so that a later search counts only its own change.
        list.getAdapter().unregisterAdapterDataObserver(observer);
    }

    /**
     * Depth-first search of the view tree; returns the first SearchView found, or null if there is
     * none.
     */
    private static SearchView searchBox(View view) {
        if (view instanceof SearchView) {
            return (SearchView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SearchView box = searchBox(((ViewGroup) view).getChildAt(i));
                if (box != null) {
                    return box;
                }
            }
        }
        return null;
    }

    /** The English names of the rows, as the list's adapter binds them. */
    @SuppressWarnings("unchecked")
    private static String[] shown(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        String[] names = new String[adapter.getItemCount()];
        for (int i = 0; i < names.length; i++) {
            // A fresh holder is created and bound for each position, so rows not laid out on
            // screen are read too.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            names[i] = ((TextView) row.itemView.findViewById(R.id.txtName)).getText().toString();
        }
        return names;
    }
}
