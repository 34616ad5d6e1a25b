/*
 * Lists country records from the app database in a scrolling list, with an action-bar search box
 * that filters the adapter as the user types. onCreate reads the rows through the shared
 * DatabaseHelper, gives them to CountryAdapter, and requests a banner. When the banner loads, the
 * list gets a bottom margin. Menu items hand off to Utils helpers for sharing, rating, more apps
 * and feedback. Leaving by the back key or the up arrow closes the screen and may show an
 * interstitial, depending on the counter kept in MainActivity.
 */
package com.cyleren.nursharyalphabets;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.cyleren.nursharyalphabets.adapter.CountryAdapter;
import com.cyleren.nursharyalphabets.model.Country;
import com.cyleren.nursharyalphabets.model.DatabaseHelper;
import com.cyleren.nursharyalphabets.model.Utils;

import java.util.ArrayList;

public class CountryActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private CountryAdapter mAdapter;
    DatabaseHelper db;
    private AdView adView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("About All Country");

        // The helper comes from getInstance with the application context. The whole country list
        // is read once here, on the main thread, before the adapter is built.
        db = DatabaseHelper.getInstance(getApplicationContext());
        ArrayList<Country> arrayList = db.getCountry();

        recyclerView = findViewById(R.id.my_recycler_view);
        mAdapter = new CountryAdapter(arrayList, CountryActivity.this);
        // This tells RecyclerView that adapter changes do not alter the view's own size, so
        // filtering need not resize the list.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The listener is attached after loadAd. The margin changes only if the load callback
        // fires, so a failed banner leaves the list at its full height.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                // The bottom margin keeps the last rows clear of the banner. getDimension already
                // returns pixels: 150dp at density 2 is 300 px.
                params.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.size150dp));
                recyclerView.setLayoutParams(params);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_main_country, menu);
        SearchView searchItem = (SearchView) menu.findItem(R.id.Search).getActionView();
        searchItem.setQueryHint("Search");
        searchItem.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Each change in the query runs the adapter's filter with the current text. Filter
                // works off the main thread and posts its results later, so they can arrive after
                // further typing.
                Filter filter = mAdapter.getFilter();
                filter.filter(s);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering has already happened on each change.
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow goes through onBackPressed, so it gets the same interstitial check as the
        // back key.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each matching branch returns true to mark the item as handled. Any other id falls
        // through to the superclass.
        int id = item.getItemId();
        if (id == R.id.share) {
            Utils.shareEasySpa(CountryActivity.this);
            return true;
        }
        if (id == R.id.rate) {
            Utils.rateUs(CountryActivity.this);
            return true;
        }
        if (id == R.id.more) {
            Utils.moreApp(CountryActivity.this);
            return true;
        }
        if (id == R.id.feedBack) {
            Utils.shareToGMail(CountryActivity.this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
        // finish is called first, so a shown ad appears as the screen closes. The shared counter
        // is only read here, not incremented, so whether an ad shows depends on the value other
        // screens left, such as 20.
        if (MainActivity.adsFlag % 10 == 0) {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }

}
