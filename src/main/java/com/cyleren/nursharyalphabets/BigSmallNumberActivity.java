/*
 * Shows one of three quiz sets in a swipeable pager: pick the biggest number, pick the smallest
 * number, or count what is pictured. onCreate reads the "from" intent extra, fills alNumber with
 * the matching hard-coded rows, and hands the list and the same mode string to BigSmallAdapter,
 * which supplies the pages. A page listener records the current page in position. The back image
 * closes the screen, first showing a full-screen ad when a counter kept in MainActivity reaches a
 * multiple of ten. A banner ad and an interstitial ad are requested during onCreate.
 */
package com.cyleren.nursharyalphabets;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.cyleren.nursharyalphabets.adapter.BigSmallAdapter;
import com.cyleren.nursharyalphabets.model.Math;

import java.util.ArrayList;

public class BigSmallNumberActivity extends AppCompatActivity {

    /**
     * Rows for the pager, filled once by one of the getDataFor methods. The list goes to the
     * adapter only after it is filled, so it must be complete before the adapter is built.
     */
    private ArrayList<Math> alNumber = new ArrayList<Math>();
    TextToSpeech t1;
    /**
     * Index of the shown page. It starts at 0, so the pager opens on the first row, and the page
     * listener overwrites it on each swipe.
     */
    int position = 0;
    /**
     * Static, so it refers to the pager of the most recently created instance of this screen.
     */
    public static ViewPager viewPager;
    /**
     * Mode string taken from the launching intent. It is static like viewPager, so each new launch
     * replaces it.
     */
    public static String from="";
    ImageView imgBack;
    int flag = 0;
    /**
     * Created and loaded at the end of onCreate. The back handler checks it for null and for load
     * state before showing it.
     */
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because window features cannot be requested once
        // content is added. Together with hiding the action bar and setting the fullscreen flag,
        // it gives the quiz the whole screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_big_small);

        // The completion callback is empty, so the banner and interstitial requests below go out
        // without waiting for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The launching intent must carry this extra, because a missing one gives null and the
        // equals calls below would throw. "big" and "small" pick their own lists, and any other
        // value falls through to the counting list.
        from = getIntent().getStringExtra("from");

        if (from.equals("big")) {
            getDataForBig();
        } else if (from.equals("small")) {
            getDataForSmall();
        } else {
            getDataForCount();
        }

        // The adapter gets the mode string along with the rows. The big and small lists hold
        // largely the same four numbers and differ mainly in the fifth value, so the rows alone do
        // not tell the two quizzes apart.
        BigSmallAdapter adapter = new BigSmallAdapter(BigSmallNumberActivity.this, alNumber, from);

        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        // position has not changed yet at this point, so this opens the first page.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only the selected page index is kept; the two scroll callbacks do nothing.
                position = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // MainActivity.adsFlag is a counter shared with other screens. Each press here
                // adds one, and an ad is tried only when the result is a multiple of ten, for
                // example when it goes from 19 to 20. If the interstitial has not finished
                // loading, the press just closes the screen.
                MainActivity.adsFlag++;
                if (MainActivity.adsFlag % 10 == 0) {
                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
                // finish runs whether or not the ad was shown.
                finish();
            }
        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Loaded as soon as the screen opens, so it has time to be ready before the back image is
        // pressed. The ad unit id comes from a string resource.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Rows for the biggest-number quiz. Each row passes 0 as the first argument, then four numbers
     * as strings, a fifth string, and the colour "#fe0000". The fifth string gives the 1-based
     * position of the largest of the four. In the first row, 3, 8, 5, 2, the largest is 8 in
     * second place, so the row carries "2"; in 5, 8, 10, 32 the largest is 32 in fourth place,
     * giving "4".
     */
    private void getDataForBig() {
        alNumber.add(new Math(0, "3", "8", "5", "2", "2",
                "#fe0000"));
        alNumber.add(new Math(0, "5", "8", "10", "32", "4",
                "#fe0000"));
        alNumber.add(new Math(0, "10", "19", "7", "2", "2",
                "#fe0000"));
        alNumber.add(new Math(0, "15", "12", "18", "3", "3",
                "#fe0000"));
        alNumber.add(new Math(0, "2", "9", "7", "3", "2",
                "#fe0000"));
        alNumber.add(new Math(0, "11", "13", "26", "30", "4",
                "#fe0000"));
        alNumber.add(new Math(0, "90", "30", "20", "70", "1",
                "#fe0000"));
        alNumber.add(new Math(0, "23", "91", "40", "31", "2",
                "#fe0000"));
        alNumber.add(new Math(0, "21", "12", "41", "35", "3",
                "#fe0000"));
        alNumber.add(new Math(0, "16", "28", "22", "18", "2",
                "#fe0000"));
        alNumber.add(new Math(0, "50", "66", "31", "45", "2",
                "#fe0000"));
        alNumber.add(new Math(0, "37", "24", "17", "0", "1",
                "#fe0000"));
        alNumber.add(new Math(0, "25", "10", "19", "30", "4",
                "#fe0000"));
        alNumber.add(new Math(0, "13", "25", "0", "14", "2",
                "#fe0000"));
        alNumber.add(new Math(0, "19", "1", "8", "27", "4",
                "#fe0000"));
        alNumber.add(new Math(0, "18", "5", "6", "16", "1",
                "#fe0000"));
        alNumber.add(new Math(0, "19", "26", "3", "17", "2",
                "#fe0000"));
        alNumber.add(new Math(0, "16", "1", "28", "5", "3",
                "#fe0000"));
        alNumber.add(new Math(0, "30", "27", "9", "1", "1",
                "#fe0000"));
        alNumber.add(new Math(0, "20", "28", "47", "52", "4",
                "#fe0000"));
        alNumber.add(new Math(0, "53", "58", "26", "15", "2",
                "#fe0000"));
        alNumber.add(new Math(0, "60", "14", "94", "79", "3",
                "#fe0000"));
        alNumber.add(new Math(0, "49", "82", "70", "14", "2",
                "#fe0000"));
        alNumber.add(new Math(0, "32", "100", "55", "60", "2",
                "#fe0000"));
        alNumber.add(new Math(0, "23", "8", "98", "46", "3",
                "#fe0000"));
        alNumber.add(new Math(0, "63", "92", "8", "48", "2",
                "#fe0000"));
        alNumber.add(new Math(0, "93", "44", "87", "7", "1",
                "#fe0000"));
        alNumber.add(new Math(0, "21", "90", "62", "52", "2",
                "#fe0000"));
        alNumber.add(new Math(0, "53", "7", "15", "64", "4",
                "#fe0000"));
        alNumber.add(new Math(0, "90", "67", "19", "20", "1",
                "#fe0000"));
        alNumber.add(new Math(0, "39", "1", "11", "14", "1",
                "#fe0000"));
        alNumber.add(new Math(0, "25", "17", "10", "30", "4",
                "#fe0000"));
        alNumber.add(new Math(0, "47", "42", "37", "25", "1",
                "#fe0000"));
        alNumber.add(new Math(0, "16", "23", "45", "5", "3",
                "#fe0000"));

    }

    /**
     * Rows for the smallest-number quiz, built from largely the same four numbers as the big list.
     * Here the fifth string gives the position of the smallest. In 3, 8, 5, 2 the smallest is 2 in
     * fourth place, so the row carries "4"; in 5, 8, 10, 32 it is 5 in first place, giving "1".
     */
    private void getDataForSmall() {
        alNumber.add(new Math(0, "3", "8", "5", "2","4",
                "#fe0000"));
        alNumber.add(new Math(0, "5", "8", "10", "32","1",
                "#fe0000"));
        alNumber.add(new Math(0, "10", "19", "7", "2","4",
                "#fe0000"));
        alNumber.add(new Math(0, "15", "12", "18", "3","4",
                "#fe0000"));
        alNumber.add(new Math(0, "2", "9", "7", "3","1",
                "#fe0000"));
        alNumber.add(new Math(0, "11", "13", "26", "30","1",
                "#fe0000"));
        alNumber.add(new Math(0, "90", "30", "20", "70","3",
                "#fe0000"));
        alNumber.add(new Math(0, "23", "90", "40", "31","1",
                "#fe0000"));
        alNumber.add(new Math(0, "21", "12", "41", "35","2",
                "#fe0000"));
        alNumber.add(new Math(0, "16", "28", "22", "18","1",
                "#fe0000"));
        alNumber.add(new Math(0, "50", "66", "31", "45","3",
                "#fe0000"));
        alNumber.add(new Math(0, "37", "24", "17", "0","4",
                "#fe0000"));
        alNumber.add(new Math(0, "25", "10", "19", "30","2",
                "#fe0000"));
        alNumber.add(new Math(0, "13", "25", "0", "14","3",
                "#fe0000"));
        alNumber.add(new Math(0, "19", "1", "8", "27","2",
                "#fe0000"));
        alNumber.add(new Math(0, "18", "5", "6", "16","2",
                "#fe0000"));
        alNumber.add(new Math(0, "19", "26", "3", "17","3",
                "#fe0000"));
        alNumber.add(new Math(0, "16", "1", "28", "5","2",
                "#fe0000"));
        alNumber.add(new Math(0, "30", "27", "9", "1","4",
                "#fe0000"));
        alNumber.add(new Math(0, "20", "28", "47", "52","1",
                "#fe0000"));
        alNumber.add(new Math(0, "58", "53", "26", "15","4",
                "#fe0000"));
        alNumber.add(new Math(0, "60", "14", "94", "79","2",
                "#fe0000"));
        alNumber.add(new Math(0, "49", "17", "70", "14","4",
                "#fe0000"));
        alNumber.add(new Math(0, "32", "100", "55", "60","1",
                "#fe0000"));
        alNumber.add(new Math(0, "23", "8", "98", "46","2",
                "#fe0000"));
        alNumber.add(new Math(0, "63", "92", "8", "48","3",
                "#fe0000"));
        alNumber.add(new Math(0, "93", "44", "87", "7","4",
                "#fe0000"));
        alNumber.add(new Math(0, "21", "90", "62", "52","1",
                "#fe0000"));
        alNumber.add(new Math(0, "53", "7", "15", "64","2",
                "#fe0000"));
        alNumber.add(new Math(0, "90", "67", "19", "20","3",
                "#fe0000"));
        alNumber.add(new Math(0, "39", "1", "11", "14","2",
                "#fe0000"));
        alNumber.add(new Math(0, "25", "17", "10", "30","3",
                "#fe0000"));
        alNumber.add(new Math(0, "47", "42", "37", "25","4",
                "#fe0000"));
        alNumber.add(new Math(0, "16", "23", "45", "5","4",
                "#fe0000"));
    }

    /**
     * Rows for the counting quiz. Here the first argument is a drawable resource id instead of 0.
     * The fifth string repeats one of the four choices as a value rather than naming a position.
     * The mango row offers 7, 10, 8, 13 and carries "7", and the asparagus row offers 2, 3, 5, 4
     * and carries "5", its third choice.
     */
    private void getDataForCount() {
        alNumber.add(new Math(R.drawable.mango_count, "7", "10", "8", "13", "7",
                "#fe0000"));
        alNumber.add(new Math(R.drawable.banana_count, "6", "5", "8", "13", "5",
                "#fe0000"));
        alNumber.add(new Math(R.drawable.pineapples, "15", "10", "8", "13", "10",
                "#fe0000"));
        alNumber.add(new Math(R.drawable.penguin, "6", "8", "5", "7", "6",
                "#fe0000"));
        alNumber.add(new Math(R.drawable.nectarine, "10", "7", "11", "9", "9",
                "#fe0000"));
        alNumber.add(new Math(R.drawable.lforlion, "12", "10", "9", "15", "12",
                "#fe0000"));
        alNumber.add(new Math(R.drawable.grapes, "4", "3", "5", "6", "3",
                "#fe0000"));
        alNumber.add(new Math(R.drawable.flower, "7", "9", "8", "6", "8",
                "#fe0000"));
        alNumber.add(new Math(R.drawable.bird, "3", "4", "5", "7", "4",
                "#fe0000"));
        alNumber.add(new Math(R.drawable.asparagus, "2", "3", "5", "4", "5",
                "#fe0000"));
        alNumber.add(new Math(R.drawable.avocado, "6", "8", "7", "9", "7",
                "#fe0000"));
        alNumber.add(new Math(R.drawable.yforyak, "9", "8", "10", "11", "10",
                "#fe0000"));
        alNumber.add(new Math(R.drawable.heart, "3", "4", "5", "6", "3",
                "#fe0000"));
        alNumber.add(new Math(R.drawable.kiwi, "5", "6", "4", "7", "6",
                "#fe0000"));
        alNumber.add(new Math(R.drawable.onions, "10", "11", "15", "12", "12",
                "#fe0000"));
        alNumber.add(new Math(R.drawable.organge, "7", "10", "9", "13", "10",
                "#fe0000"));
        alNumber.add(new Math(R.drawable.peach, "10", "8", "5", "9", "9",
                "#fe0000"));
        alNumber.add(new Math(R.drawable.plum, "3", "2", "5", "4", "3",
                "#fe0000"));
        alNumber.add(new Math(R.drawable.sforsun, "8", "6", "5", "9", "6",
                "#fe0000"));
        alNumber.add(new Math(R.drawable.sparrow, "3", "8", "5", "6", "5",
                "#fe0000"));
        alNumber.add(new Math(R.drawable.strawberry, "7", "8", "5", "9", "7",
                "#fe0000"));
        alNumber.add(new Math(R.drawable.turnip, "16", "8", "13", "12", "12",
                "#fe0000"));
        alNumber.add(new Math(R.drawable.uforumbrella, "6", "8", "5", "9", "8",
                "#fe0000"));
        alNumber.add(new Math(R.drawable.vforviolin, "10", "8", "5", "7", "7",
                "#fe0000"));
        alNumber.add(new Math(R.drawable.watermelon, "13", "8", "12", "14", "12",
                "#fe0000"));
    }

}
