/*
 * Pages through the shared alphabetList one letter per full screen, starting at the index passed
 * as the "pos" string extra, and plays the letter's sound each time a page is selected. The
 * position field tracks the current page: swipes update it through onPageSelected, and the left
 * and right arrows step it within 0 to size minus 1. The back button counts exits in
 * MainActivity.adsFlag and may show an interstitial.
 */
package com.cyleren.nursharyalphabets;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.cyleren.nursharyalphabets.adapter.AlphabetDetailsAdapter;

public class AlphabetDetailsActivity extends AppCompatActivity {

    private int position = 0;
    ViewPager viewPager;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature and fullscreen flags are set before setContentView, since
        // requestWindowFeature has to come before the content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_alphabet_details);
        // Restored on its own after the process was killed, the shared list is empty: go back to
        // the letter grid, which fills it again.
        if (AlphabetActivity.alphabetList.isEmpty()) {
            finish();
            return;
        }
        Intent bundle = getIntent();
        String pos = bundle.getStringExtra("pos");
        // For example "3" from a tap on D gives position 3, and setCurrentItem below opens that
        // page.
        position = Integer.parseInt(pos);


        final AlphabetDetailsAdapter adapter = new AlphabetDetailsAdapter(this, AlphabetActivity.alphabetList);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                AlphabetDetailsActivity.this.position = position;
                // A new player is created for each selected page and releases itself when its
                // sound completes.
                MediaPlayer mp1 = MediaPlayer.create(getApplicationContext(), AlphabetActivity.alphabetList.get(AlphabetDetailsActivity.this.position).getSound());
                mp1.setOnCompletionListener(MediaPlayer::release);
                mp1.start();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener is added after setCurrentItem, so the first page's sound is played here by
        // hand. Each player is released when its sound ends.
        MediaPlayer mp1 = MediaPlayer.create(getApplicationContext(), AlphabetActivity.alphabetList.get(position).getSound());
        mp1.setOnCompletionListener(MediaPlayer::release);
        mp1.start();

        ImageView imgLeft = findViewById(R.id.imgLeft);
        ImageView imgRight = findViewById(R.id.imgRight);

        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {
                    Toast.makeText(getApplicationContext(), "This is first item", Toast.LENGTH_SHORT).show();
                } else {
                    // The pre-decrement updates position before the page change; onPageSelected
                    // then stores the same value and plays the sound. At index 0 only a toast
                    // shows.
                    viewPager.setCurrentItem(--position);

                }
            }
        });

        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 26 letters the last index is 25; pressing right there shows a toast instead
                // of moving.
                if (position == AlphabetActivity.alphabetList.size() - 1) {
                    Toast.makeText(getApplicationContext(), "This is last item", Toast.LENGTH_SHORT).show();

                } else {
                    viewPager.setCurrentItem(++position);

                }
            }
        });

        ImageView imgBack = findViewById(R.id.imgBack);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts exits through this button: going from 9 to 10 finishes and shows the
                // interstitial if it has loaded, while going from 10 to 11 just finishes.
                MainActivity.adsFlag = MainActivity.adsFlag + 1;
                finish();
                if (MainActivity.adsFlag % 10 == 0){
                    if (mInterstitialAd.isLoaded())
                        mInterstitialAd.show();
                }
            }
        });

        // Created after the click listeners are registered, but clicks can only arrive once
        // onCreate has returned, so the back button always finds it set.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }


}
