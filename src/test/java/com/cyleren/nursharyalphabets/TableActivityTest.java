/*
 * Checks the tables screens under Robolectric: the range list has five ranges, tapping one sends
 * TableActivity the range index as a string extra, and TableActivity then lists that range's ten
 * tables. Both tests read the screen through shown(), which turns each adapter item into its
 * heading and body text.
 */
package com.cyleren.nursharyalphabets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10: the tables, TableListActivity's five ranges and TableActivity. */
@RunWith(RobolectricTestRunner.class)
public class TableActivityTest {

    @Test
    public void aRangeOpensItsTables() {
        TableListActivity list = Screens.open("math", 0, TableListActivity.class, null);
        RecyclerView ranges = list.findViewById(R.id.my_recycler_view);
        assertEquals(5, ranges.getAdapter().getItemCount());
        Screens.tap(ranges, 2);
        Intent toTables = Screens.next(list);
        assertEquals(TableActivity.class.getName(), toTables.getComponent().getClassName());
        // The index travels as the string "2", not an int, and the same intent then starts
        // TableActivity.
        assertEquals("2", toTables.getStringExtra("position"));

        String[][] shown = shown(Screens.start(TableActivity.class, toTables));
        assertEquals(10, shown.length);
        // Range 2 starts at 2 × 10 + 1 = 21, and its tenth table is 2 × 10 + 10 = 30.
        assertEquals("Table of 21", shown[0][0]);
        assertEquals("Table of 30", shown[9][0]);
    }

    /** Every range shows its ten tables, n x 1 = n to n x 10 = 10n (× or x, spaces aside). */
    @Test
    public void eachRangeShowsRightTables() {
        for (int range = 0; range < 5; range++) {
            String[][] shown = shown(Screens.start(TableActivity.class, "position", "" + range));
            assertEquals(10, shown.length);
            for (int t = 0; t < 10; t++) {
                // For range 3 and t = 4 this gives n = 35, so the rows run from 35x1=35 to
                // 35x10=350.
                int n = range * 10 + t + 1;
                assertEquals("Table of " + n, shown[t][0]);
                String[] rows = shown[t][1].split("\n");
                // The heading is the failure message, so a wrong row count names its table.
                assertEquals(shown[t][0], 10, rows.length);
                for (int j = 1; j <= 10; j++) {
                    // Swapping × for x and removing all whitespace makes "35 × 2 = 70" read as
                    // "35x2=70".
                    assertEquals(n + "x" + j + "=" + n * j, rows[j - 1].replace('×', 'x').replaceAll("\\s", ""));
                }
            }
        }
    }

    /** Heading and rows of each table, as the screen's adapter binds them. */
    @SuppressWarnings("unchecked")
    private static String[][] shown(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        String[][] tables = new String[adapter.getItemCount()][];
        for (int i = 0; i < tables.length; i++) {
            // Creating and binding a holder for each position reads every item, not just those the
            // RecyclerView has laid out.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            // Only the heading is trimmed; the body keeps its text for the caller to split on
            // newlines.
            tables[i] = new String[]{
                    ((TextView) row.itemView.findViewById(R.id.txtName)).getText().toString().trim(),
                    ((TextView) row.itemView.findViewById(R.id.txtDetails)).getText().toString()};
        }
        return tables;
    }
}
