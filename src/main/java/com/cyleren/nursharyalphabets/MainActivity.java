/*
 * Builds the home screen as a two-column grid of eleven section tiles and turns a tap on a tile
 * into the matching screen. onCreate fills kidsList, hands it to CategoryAdapter and attaches a
 * RecyclerTouchListener whose onClick reads the tapped tile's id. Ids that index FROM open
 * ParichitiActivity with that key under the extra "from", and ids 8, 9 and above open
 * GuessActivity, TypingActivity and DrawingActivity. The options menu sends its share, rate, more
 * and feedback items to Utils helpers.
 */
package com.cyleren.nursharyalphabets;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyleren.nursharyalphabets.adapter.CategoryAdapter;
import com.cyleren.nursharyalphabets.model.Category;
import com.cyleren.nursharyalphabets.model.RecyclerTouchListener;
import com.cyleren.nursharyalphabets.model.Utils;

import java.util.ArrayList;

/**
 * Home screen: one tile per section. Section tiles open ParichitiActivity with their "from" key,
 * the last three open their screens directly.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Counts back presses across every screen; an interstitial may show on each tenth.
     */
    public static int adsFlag = 0;

    /**
     * A key's position in this array must equal its tile's id: id 3 ("Math Practice") sends "math"
     * and id 4 ("Environment") sends "parichiti". Adding a ninth key without moving ids 8 to 10
     * would make FROM.length reach id 8, and that tile would then open ParichitiActivity.
     */
    private static final String[] FROM = {"abcLearning", "sarbarnaAndBanj", "number", "math",
            "parichiti", "week", "entertainment", "advance"};

    /**
     * Kept as a field so the click listener can look up the tapped tile; the adapter is given this
     * same list.
     */
    private ArrayList<Category> kidsList = new ArrayList<Category>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Ids 0 to 7 index FROM; 8 to 10 are the screens that nothing else opens.
        kidsList.add(new Category(0, "ABC Learning", R.drawable.alphabets));
        kidsList.add(new Category(1, "বাংলা বর্ণমালা", R.drawable.abc_tracing));
        kidsList.add(new Category(2, "Numbers", R.drawable.number));
        kidsList.add(new Category(3, "Math Practice", R.drawable.namta));
        kidsList.add(new Category(4, "Environment", R.drawable.nature));
        kidsList.add(new Category(5, "Days, Months, Season", R.drawable.days));
        kidsList.add(new Category(6, "Entertainment", R.drawable.roar_lion));
        kidsList.add(new Category(7, "Advance Learning", R.drawable.country));
        kidsList.add(new Category(8, "Guess the Letter", R.drawable.aforapple));
        kidsList.add(new Category(9, "Typing", R.drawable.keyboard));
        kidsList.add(new Category(10, "Drawing", R.drawable.rainbow));

        RecyclerView recyclerView = findViewById(R.id.my_recycler_view);
        // The list is filled once before the adapter is set and never changes size afterwards.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new CategoryAdapter(kidsList, this));
        // The listener gets the RecyclerView so it can work out which cell was touched; it reports
        // that cell through the ClickListener methods below.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Routing uses the tile's id, not its position, so reordering kidsList keeps each
                // tile going to its own screen. Here the two match: position 5 gives id 5 and the
                // key "week".
                int index = kidsList.get(position).getId();
                Intent intent;
                // FROM.length is 8, so ids 0 to 7 take this branch.
                if (index < FROM.length) {
                    intent = new Intent(MainActivity.this, ParichitiActivity.class);
                    intent.putExtra("from", FROM[index]);
                } else if (index == 8) {
                    intent = new Intent(MainActivity.this, GuessActivity.class);
                } else if (index == 9) {
                    intent = new Intent(MainActivity.this, TypingActivity.class);
                } else {
                    // Any id above 9 ends here, and 10 ("Drawing") is the only such id.
                    intent = new Intent(MainActivity.this, DrawingActivity.class);
                }
                startActivity(intent);
            }

            // Long presses are received but do nothing.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.share) {
            Utils.shareEasySpa(this);
            return true;
        }
        if (id == R.id.rate) {
            Utils.rateUs(MainActivity.this);
            return true;
        }
        if (id == R.id.more) {
            Utils.moreApp(MainActivity.this);
            return true;
        }
        if (id == R.id.feedBack) {
            Utils.shareToGMail(MainActivity.this);
            return true;
        }

        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
