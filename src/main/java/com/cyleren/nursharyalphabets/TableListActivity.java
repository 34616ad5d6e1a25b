/*
 * Lists five table ranges (1 to 10 up to 41 to 50) in a vertical list and opens TableActivity for
 * the tapped range, passing that range's id as a string extra named "position". The list is a
 * static field that is filled in onCreate before the adapter is built, so the adapter receives it
 * already populated. The toolbar menu hands share, rate, more and feedback to Utils. The up arrow
 * and the back key both go through onBackPressed, which bumps the counter shared with MainActivity
 * and may show the interstitial loaded in onCreate.
 */
package com.cyleren.nursharyalphabets;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.cyleren.nursharyalphabets.adapter.TableAdapter;
import com.cyleren.nursharyalphabets.model.Category;
import com.cyleren.nursharyalphabets.model.RecyclerTouchListener;
import com.cyleren.nursharyalphabets.model.Utils;

import java.util.ArrayList;

public class TableListActivity extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;
    private RecyclerView recyclerView;
    private TableAdapter mAdapter;
    /**
     * Static, so it is shared by every instance of this activity; prepareMovieData clears it first
     * so a second onCreate doesn't stack duplicate rows.
     */
    public static ArrayList<Category> kidsList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        prepareMovieData();
        recyclerView = findViewById(R.id.my_recycler_view);

        mAdapter = new TableAdapter(kidsList, TableListActivity.this, "list");

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The item's own id is sent rather than the adapter position; here the two agree
                // because ids 0 to 4 are added in list order.
                int pos = kidsList.get(position).getId();
                Intent i = new Intent(TableListActivity.this, TableActivity.class);
                // Appending "" turns the int into a string, so tapping "21 to 30" sends "2".
                i.putExtra("position", pos + "");
                startActivity(i);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        setTitle("1 to 50 Table ");
        // Loaded once up front so it may be ready when a tenth back press comes; show() runs only
        // if isLoaded() reports true.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }


    private void prepareMovieData() {
        kidsList.clear();
        kidsList.add(new Category(0, "1 to 10 ",R.drawable.parts));
        kidsList.add(new Category(1, "11 to 20 ",R.drawable.parts));
        kidsList.add(new Category(2, "21  to 30 ",R.drawable.parts));
        kidsList.add(new Category(3, "31  to 40  ",R.drawable.parts));
        kidsList.add(new Category(4, "41 to 50 ",R.drawable.parts));

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routing up through onBackPressed makes the up arrow count toward the ad counter just
        // like the back key.
        onBackPressed();
        return true;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menu) {
        int id = menu.getItemId();

        if (id == R.id.share) {
            Utils.shareEasySpa(TableListActivity.this);
            return true;
        }

        if (id == R.id.rate) {
            Utils.rateUs(TableListActivity.this);
            return true;
        }

        if (id == R.id.more) {
            Utils.moreApp(TableListActivity.this);
            return true;
        }

        if (id == R.id.feedBack) {
            Utils.shareToGMail(TableListActivity.this);
            return true;
        }
        return super.onOptionsItemSelected(menu);
    }
    @Override
    public void onBackPressed() {
        // For example, if the shared counter was 9 on entry it becomes 10 here and the ad is
        // shown.
        MainActivity.adsFlag++;
        // show the interstitial on every tenth back navigation
        if (MainActivity.adsFlag % 10 == 0) {
            if (mInterstitialAd != null) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        }
        // The activity closes whether or not an ad was shown.
        finish();
    }}
