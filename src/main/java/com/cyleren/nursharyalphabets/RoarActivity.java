/*
 * Shows a two-column grid of 23 animal tiles and plays the tapped animal's sound clip. onCreate
 * reads the 'from' extra, fills rhymesList with prepareMovieData and hands the list to
 * RoarAdapter. The tap handler plays a sound only when 'from' is 'roar'. Once the bottom banner
 * loads, a bottom margin is added under the grid. Back and Up share the every-tenth-press
 * interstitial counter in MainActivity.adsFlag.
 */
package com.cyleren.nursharyalphabets;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.cyleren.nursharyalphabets.adapter.RoarAdapter;
import com.cyleren.nursharyalphabets.model.RecyclerTouchListener;
import com.cyleren.nursharyalphabets.model.Rhymes;
import com.cyleren.nursharyalphabets.model.Utils;

import java.util.ArrayList;

public class RoarActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    /**
     * Created fresh in onCreate, so each instance starts with an empty list and prepareMovieData
     * only appends to it.
     */
    private ArrayList<Rhymes> rhymesList = null;
    private RoarAdapter mAdapter;
    /**
     * Only the tap handler reads this value; the grid content and the title are the same whatever
     * it holds.
     */
    String from="";
    private AdView mAdView,mAdView1;

    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        recyclerView = findViewById(R.id.my_recycler_view);
        rhymesList = new ArrayList<>();
        Intent intence = getIntent();
        from = intence.getStringExtra("from");
        prepareMovieData();
        // The title is fixed, whatever 'from' is.
        getSupportActionBar().setTitle("Sounds of animals ");
        mAdapter = new RoarAdapter(rhymesList,this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(mAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                if (from.equals("roar")) {
                    // Lookup is by grid position. Every Rhymes id is 0, so the id cannot pick the
                    // item. Each tap creates a new MediaPlayer, so several sounds can play at
                    // once; each is released when it ends. MediaPlayer.create returns null when
                    // the player cannot be created.
                    MediaPlayer mp = MediaPlayer.create(getApplicationContext(), rhymesList.get(position).getAudioFile());
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // The banner's result decides the layout: on success onAdLoaded adds the bottom margin,
        // and on failure callStartApp is called.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                        recyclerView.getLayoutParams();
                // getDimension returns pixels: at density 2.0, size237dp gives 474 px. The cast
                // requires the RecyclerView's parent to be a RelativeLayout.
                layoutParams.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.size237dp));
                // The margin is applied by setting the params back on the view.
                recyclerView.setLayoutParams(layoutParams);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                callStartApp();
            }
        });

        // Loaded here but shown only from onBackPressed, when the shared counter reaches a
        // multiple of 10.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstial));
        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void prepareMovieData() {

        // Every tile has id 0, so items are told apart only by their place in the list, and the
        // order here is the grid order. Each entry pairs a drawable with a raw audio resource, and
        // the tap handler plays that resource.
        Rhymes nhymes = new Rhymes(0, "Cow", R.drawable.cow, R.raw.cow);
        rhymesList.add(nhymes);

        nhymes = new Rhymes(0, "Dog", R.drawable.dog, R.raw.dog);
        rhymesList.add(nhymes);

        nhymes = new Rhymes(0, "Cat", R.drawable.cat, R.raw.cat);
        rhymesList.add(nhymes);

        nhymes = new Rhymes(0, " Goat", R.drawable.goat, R.raw.sagol);
        rhymesList.add(nhymes);

        nhymes = new Rhymes(0, " Hen", R.drawable.hen, R.raw.murgi);
        rhymesList.add(nhymes);

        nhymes = new Rhymes(0, " Elephant", R.drawable.elephant, R.raw.hati);
        rhymesList.add(nhymes);

        nhymes = new Rhymes(0, " Tiger", R.drawable.royal, R.raw.tiger_b);
        rhymesList.add(nhymes);

        nhymes = new Rhymes(0, " Lion", R.drawable.roar_lion, R.raw.lion);
        rhymesList.add(nhymes);

        nhymes = new Rhymes(0, " Monkey", R.drawable.monkey, R.raw.monkey);
        rhymesList.add(nhymes);

        nhymes = new Rhymes(0, " Sheep", R.drawable.sheep, R.raw.vera);
        rhymesList.add(nhymes);

        nhymes = new Rhymes(0, " Duck", R.drawable.duck, R.raw.duck);
        rhymesList.add(nhymes);

        nhymes = new Rhymes(0, " Crocodile", R.drawable.crocodile, R.raw.kumir);
        rhymesList.add(nhymes);

        nhymes = new Rhymes(0, " Fox", R.drawable.fox, R.raw.fox);
        rhymesList.add(nhymes);

        nhymes = new Rhymes(0, " Bear", R.drawable.bear, R.raw.bear_v);
        rhymesList.add(nhymes);

        nhymes = new Rhymes(0, " Giraffe", R.drawable.giraffe, R.raw.girraff);
        rhymesList.add(nhymes);

        nhymes = new Rhymes(0, " Hyena", R.drawable.hyna, R.raw.hyena);
        rhymesList.add(nhymes);

        nhymes = new Rhymes(0, " Gorilla", R.drawable.gorilla, R.raw.gorrila);
        rhymesList.add(nhymes);

        nhymes = new Rhymes(0, " Chimpanzee", R.drawable.chimpanzee, R.raw.chimpanzi);
        rhymesList.add(nhymes);

        nhymes = new Rhymes(0, " Leopard", R.drawable.leopard, R.raw.leopard);
        rhymesList.add(nhymes);

        nhymes = new Rhymes(0, " Horse", R.drawable.horse, R.raw.ghora);
        rhymesList.add(nhymes);

        nhymes = new Rhymes(0, " Donkey", R.drawable.dunk, R.raw.gadha);
        rhymesList.add(nhymes);

        nhymes = new Rhymes(0, " Rhinoceros", R.drawable.rhyno, R.raw.gonder);
        rhymesList.add(nhymes);

        nhymes = new Rhymes(0, " Wolf", R.drawable.wolf, R.raw.nekre);
        rhymesList.add(nhymes);

    }

    /**
     * Up goes through onBackPressed, so it counts toward the interstitial and finishes the screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        //make your activity stop
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Same four menu actions as the category screen; any other id goes to the superclass.
        int id = item.getItemId();

        if (id == R.id.share) {
            Utils.shareEasySpa(this);
            return true;
        }
        if (id == R.id.rate) {
            Utils.rateUs(RoarActivity.this);
            return true;
        }
        if (id == R.id.more) {
            Utils.moreApp(RoarActivity.this);
            return true;
        }
        if (id == R.id.feedBack) {
            Utils.shareToGMail(RoarActivity.this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Same shared counter as ParichitiActivity: every tenth back press across both screens
        // shows the interstitial if it has loaded.
        MainActivity.adsFlag++;
        if (MainActivity.adsFlag % 10 == 0) {
            if (mInterstitialAd != null) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        }
        // Runs whether or not the ad was shown, so back always closes this screen.
        finish();

    }
    private void callStartApp() {
    }

}
