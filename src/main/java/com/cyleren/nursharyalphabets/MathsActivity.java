/*
 * Shows a swipeable quiz of number questions. onCreate makes the window full screen with no title
 * or action bar, fills alMath with fixed question rows, and hands that list to a MathsAdapter
 * bound to the ViewPager. A page listener keeps the selected index in position. A back image
 * closes the screen, and an interstitial ad request is loaded using the unit id from string
 * resources.
 */
package com.cyleren.nursharyalphabets;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.cyleren.nursharyalphabets.adapter.MathsAdapter;
import com.cyleren.nursharyalphabets.model.Math;

import java.util.ArrayList;

public class MathsActivity extends AppCompatActivity {

    /**
     * Question rows in page order. Only prepareMovieData fills it, and the same list object is
     * passed to the adapter, so it must be complete before setAdapter runs.
     */
    ArrayList<Math> alMath = new ArrayList<>();
    /**
     * Static, so it is shared by every instance and points at the pager of the most recently
     * created screen; each onCreate overwrites it.
     */
    public static ViewPager viewPager;

    private InterstitialAd mInterstitialAd;

    /**
     * Index of the page on screen; it starts at 0 and only onPageSelected changes it.
     */
    private int position=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or Android throws
        // at runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_maths);

        // Rows are built before the adapter is created, so the pager's first layout sees all 44
        // pages.
        prepareMovieData();

        MathsAdapter mathsAdapter = new MathsAdapter(MathsActivity.this,alMath);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(mathsAdapter);

        // position is still 0 here, so this opens on the first question; the listener is attached
        // afterwards and does not see this call.
        viewPager.setCurrentItem(position);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Qualified with MathsActivity.this because the parameter shadows the field of the
                // same name.
                MathsActivity.this.position=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mInterstitialAd = new InterstitialAd(MathsActivity.this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Rebuilds alMath from scratch, and clear() keeps a repeated call from doubling the list. Each
     * row passes a prompt string, three more number strings, a fifth string that is "1", "2" or
     * "3" in every row here, and a hex colour string; the adapter decides how they are read.
     */
    private void prepareMovieData() {
        alMath.clear();
        alMath.add(new Math("Touch 2","6","9","2","3","#fe0000"));
        alMath.add(new Math("Touch 9","9","4","20","1","#029702"));
        alMath.add(new Math("79, __, 81 ","77","80","78","2","#ff00fe"));
        alMath.add(new Math("Touch 5","63","5","60","2","#7430ff"));
        alMath.add(new Math("Touch 1","50","1","33","2","#DC9900"));
        alMath.add(new Math("7 + 3 = ? ","13","12","10","3","#fe0000"));
        alMath.add(new Math("8 X 2 = ? ","4","16","10","2","#3800fd"));
        alMath.add(new Math("Touch 7","30","18","7","3","#fe0000"));
        alMath.add(new Math("Touch 45","68","45","21","2","#000000"));
        alMath.add(new Math("4 ÷ 2 = ?","2","4","3","1","#fe0000"));
        alMath.add(new Math("2 X 2 = ?","8","5","4","3","#0E6E01"));
        alMath.add(new Math("Touch 79","64","39","79","3","#fe0000"));
        alMath.add(new Math("Touch 24","0","44","24","3","#ff00fe"));
        alMath.add(new Math("2 + 3 = ? ","5","10","9","1","#fe0000"));
        alMath.add(new Math("Touch 30","30","09","26","1","#E0220E"));
        alMath.add(new Math("10 + 2 = ?","4","7","12","3","#fe0000"));
        alMath.add(new Math("1, 2, 3, __, 5 ","7","0","4","3","#0166fe"));
        alMath.add(new Math("Touch 42","33","42","89","2","#fe0000"));
        alMath.add(new Math("Touch 90","90","100","20","1","#b300d5"));
        alMath.add(new Math("7 - 4 = ?","3","5","7","1","#fe0000"));
        alMath.add(new Math("Touch 100","100","7","4","1","#da8302"));
        alMath.add(new Math("44, 45, ?, 47 ","46","78","48","1","#fe0000"));
        alMath.add(new Math("Touch 22","22","5","20","1","#D81B60"));
        alMath.add(new Math("Touch 7","81","7","74","2","#fe0000"));
        alMath.add(new Math("5 - 1 = ?","3","4","5","2","#007500"));
        alMath.add(new Math("Touch 62","16","19","62","3","#fe0000"));
        alMath.add(new Math("Touch 90","90","43","80","1","#3900ff"));
        alMath.add(new Math("?, 13, 14, 15 ","12","11","9","1","#fe0000"));
        alMath.add(new Math("Touch 55","12","55","95","2","#fe2f9c"));
        alMath.add(new Math("Touch 46","70","56","46","3","#fe0000"));
        alMath.add(new Math("6 ÷ 2 = ?","6","3","6","2","#7a2048"));
        alMath.add(new Math("Touch 94","94","0","21","1","#fe0000"));
        alMath.add(new Math("Touch 23","40","50","23","3","#008000"));
        alMath.add(new Math("1 + 4 = ?","5","8","6","1","#fe0000"));
        alMath.add(new Math("Touch 88","63","88","29","2","#00ce01"));
        alMath.add(new Math("2 X 2 = ?","6","5","4","3","#fe0000"));
        alMath.add(new Math("Touch 10","71","90","10","3","#a96601"));
        alMath.add(new Math("Touch 0","0","1","32","1","#fe0000"));
        alMath.add(new Math("12 - 8 = ?","4","12","3","1","#016565"));
        alMath.add(new Math("2 + 5 + 1 = ? ","15","8","20","2","#fe0000"));
        alMath.add(new Math("4 + 2 - 3 = ? ","3","5","9","1","#b03069"));
        alMath.add(new Math("4 X 2 -2 = ? ","4","5","6","3","#fe0000"));
        alMath.add(new Math("9 ÷ 3 - 2 = ? ","1","12","3","1","#0165ff"));
        alMath.add(new Math("35, 36, 37, __ ","32","40","38","3","#002f00"));
    }
}
