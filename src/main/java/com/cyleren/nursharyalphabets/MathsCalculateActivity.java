/*
 * Shows a full-screen, swipeable quiz of arithmetic questions for one operation, chosen by the
 * "from" string extra of the launching intent. onCreate fills the alMath list through
 * prepareMovieData and hands it to a MathsCalCulateAdapter that backs the ViewPager. Leaving the
 * screen, by the back arrow image or the system back key, goes through a counter shared with
 * MainActivity, and every tenth exit shows an interstitial ad if one has finished loading. The
 * options menu forwards its four items to Utils helpers.
 */
package com.cyleren.nursharyalphabets;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.cyleren.nursharyalphabets.adapter.MathsCalCulateAdapter;
import com.cyleren.nursharyalphabets.model.Math;
import com.cyleren.nursharyalphabets.model.Utils;

import java.util.ArrayList;

/**
 * Keeps no state beyond the current question list, the pager and the ad, so recreating the
 * activity rebuilds everything from the intent extra.
 */
public class MathsCalculateActivity extends AppCompatActivity {
    /**
     * Holds the questions for the chosen operation in display order; the adapter receives this
     * same list, so it must be filled before the adapter is created.
     */
    ArrayList<Math> alMath = new ArrayList<>();
    /**
     * Static, so it holds the pager of the most recently created instance and stays reachable from
     * other classes without a reference to the activity.
     */
    public static ViewPager viewPager;
    /**
     * Index of the page to open; it starts at 0 and is updated whenever the user swipes to another
     * page.
     */
    private int position = 0;
    /**
     * The operation key read from the intent; prepareMovieData compares it against "add", "sub",
     * "multi" and "div".
     */
    String from = "";
    /**
     * Created at the end of onCreate; the exit paths check it for null and for a loaded ad before
     * showing it.
     */
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for no title bar; window features must be requested before setContentView, which is
        // why this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the support action bar as well, since the theme may still supply one after the
        // window feature request.
        getSupportActionBar().hide();
        // FLAG_FULLSCREEN also hides the status bar so the quiz pages fill the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_maths_calculation);

        // The extra must be present: prepareMovieData calls equals on it, so a missing extra would
        // throw a NullPointerException.
        from = getIntent().getStringExtra("from");
        // Must run before the adapter is built, because the adapter is given alMath directly.
        prepareMovieData();

        MathsCalCulateAdapter adapter = new MathsCalCulateAdapter(this, alMath);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        // On a fresh launch position is 0, so the pager opens on the first question.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Qualified with the outer class because the callback parameter of the same name
                // shadows the field.
                MathsCalculateActivity.this.position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The on-screen back arrow follows the same ad-counting rule as onBackPressed but does not
        // call it, so the counter rises once per tap.
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counter lives in MainActivity and is shared across screens, so exits from
                // any activity that increments it count toward the same cycle.
                MainActivity.adsFlag++;
                // Shows an ad only on multiples of ten: for example a counter of 9 becomes 10, 10
                // % 10 is 0 and the ad is shown, while 11 through 19 are skipped.
                if(MainActivity.adsFlag % 10==0) {
                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
                // Finishes the activity whether or not an ad was shown, so the ad appears over the
                // previous screen.
                finish();
            }
        });

        // Loading starts as soon as the screen opens, giving the ad time to load before the user
        // leaves; isLoaded stays false until it does.
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource, so it can be changed without touching this
        // code.
        mInterstitialAd.setAdUnitId(getString(R.string.interstial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Rebuilds alMath for the operation named by from. Each row passes a question string, four
     * answer options, a digit from 1 to 4 and the colour string "#fe0000", which is the same in
     * every row. If from matches none of the four keys the list stays empty, no title is set and
     * the pager has no pages.
     */
    private void prepareMovieData() {
        // Clearing first means a repeated call replaces the questions instead of appending a
        // second copy.
        alMath.clear();
        if (from.equals("add")) {
            // Addition set of 25 questions; the order here is the swipe order in the pager.
            alMath.add(new Math("6 + 5 = ?", "10", "19", "7", "11", "4", "#fe0000"));
            alMath.add(new Math("9 + 1 = ?", "10", "13", "12", "15", "1", "#fe0000"));
            alMath.add(new Math("7 + 3 = ?", "8", "19", "10", "18", "3", "#fe0000"));
            alMath.add(new Math("2 + 4 = ?", "5", "6", "7", "13", "2", "#fe0000"));
            alMath.add(new Math("3 + 8 = ?", "10", "19", "7", "11", "4", "#fe0000"));
            alMath.add(new Math("10 + 5 = ?", "12", "15", "16", "14", "2", "#fe0000"));
            alMath.add(new Math("12 + 3 = ?", "15", "11", "17", "10", "1", "#fe0000"));
            alMath.add(new Math("18 + 6 = ?", "20", "22", "24", "19", "3", "#fe0000"));
            alMath.add(new Math("9 + 7 = ?", "16", "17", "13", "15", "1", "#fe0000"));
            alMath.add(new Math("11 + 9 = ?", "18", "20", "19", "21", "2", "#fe0000"));
            alMath.add(new Math("21 + 6 = ?", "25", "23", "26", "27", "4", "#fe0000"));
            alMath.add(new Math("32 + 5 = ?", "30", "36", "37", "38", "3", "#fe0000"));
            alMath.add(new Math("13+11 = ?", "22", "23", "24", "25", "3", "#fe0000"));
            alMath.add(new Math("40+20 = ?", "60", "59", "56", "50", "1", "#fe0000"));
            alMath.add(new Math("10+15 = ?", "15", "25", "20", "24", "2", "#fe0000"));
            alMath.add(new Math("19 + 5 = ?", "23", "20", "24", "22", "3", "#fe0000"));
            alMath.add(new Math("8 + 7 = ?", "10", "15", "13", "16", "2", "#fe0000"));
            alMath.add(new Math("4 + 5 = ?", "11", "10", "9", "8", "3", "#fe0000"));
            alMath.add(new Math("50+50 = ?", "99", "96", "90", "100", "4", "#fe0000"));
            alMath.add(new Math("13+15 = ?", "20", "28", "26", "29", "2", "#fe0000"));
            alMath.add(new Math("17 + 3 = ?", "19", "20", "21", "18", "2", "#fe0000"));
            alMath.add(new Math("60+20 = ?", "70", "79", "90", "80", "4", "#fe0000"));
            alMath.add(new Math("30+20 = ?", "50", "40", "70", "60", "1", "#fe0000"));
            alMath.add(new Math("90+10 = ?", "200", "100", "98", "101", "2", "#fe0000"));
            alMath.add(new Math("0+10 = ?", "10", "11", "9", "0", "1", "#fe0000"));

            // setTitle only changes the activity title; with the action bar hidden it is not shown
            // on screen.
            setTitle("Addition ");
        } else if (from.equals("sub")) {
            // Subtraction set of 37 questions; some rows have negative answers such as "-10" and
            // "-1", so the options are plain strings rather than parsed numbers.
            alMath.add(new Math("11 - 1 = ?", "19", "6", "10", "9", "3", "#fe0000"));
            alMath.add(new Math("9 - 2 = ?", "8", "7", "5", "6", "2", "#fe0000"));
            alMath.add(new Math("13 - 10 = ?", "5", "3", "4", "7", "2", "#fe0000"));
            alMath.add(new Math("20 - 10 = ?", "1", "9", "10", "12", "3", "#fe0000"));
            alMath.add(new Math("19 - 1 = ?", "18", "17", "19", "15", "1", "#fe0000"));
            alMath.add(new Math("4 - 2 = ?", "3", "2", "1", "5", "2", "#fe0000"));
            alMath.add(new Math("16 - 9 = ?", "10", "6", "7", "8", "3", "#fe0000"));
            alMath.add(new Math("8 - 4 = ?", "6", "4", "8", "5", "2", "#fe0000"));
            alMath.add(new Math("18 - 8 = ?", "11", "9", "10", "16", "3", "#fe0000"));
            alMath.add(new Math("20 - 15 = ?", "19", "5", "10", "8", "2", "#fe0000"));
            alMath.add(new Math("30 - 10 = ?", "20", "30", "10", "40", "1", "#fe0000"));
            alMath.add(new Math("90 - 30 = ?", "40", "50", "60", "70", "3", "#fe0000"));
            alMath.add(new Math("100 - 50 = ?", "50", "20", "30", "40", "1", "#fe0000"));
            alMath.add(new Math("70 - 70 = ?", "19", "0", "10", "14", "2", "#fe0000"));
            alMath.add(new Math("25 - 15 = ?", "20", "9", "10", "11", "3", "#fe0000"));
            alMath.add(new Math("14 - 9 = ?", "4", "6", "5", "8", "3", "#fe0000"));
            alMath.add(new Math("9 - 4 = ?", "5", "6", "9", "9", "1", "#fe0000"));
            alMath.add(new Math("17 - 3 = ?", "14", "16", "15", "13", "1", "#fe0000"));
            alMath.add(new Math("15 - 5 = ?", "9", "11", "10", "8", "3", "#fe0000"));
            alMath.add(new Math("24 - 4 = ?", "19", "20", "21", "24", "2", "#fe0000"));
            alMath.add(new Math("110 - 100 = ?", "11", "9", "12", "10", "4", "#fe0000"));
            alMath.add(new Math("60 - 70 = ?", "20", "11", "-10", "14", "3", "#fe0000"));
            alMath.add(new Math("50 - 40 = ?", "19", "10", "12", "9", "2", "#fe0000"));
            alMath.add(new Math("30 - 15 = ?", "14", "12", "15", "10", "3", "#fe0000"));
            alMath.add(new Math("32 - 16 = ?", "15", "14", "10", "16", "4", "#fe0000"));
            alMath.add(new Math("23 - 3 = ?", "20", "22", "19", "21", "1", "#fe0000"));
            // Question text is shown as written, so spacing such as "150 -1" appears as it is
            // here.
            alMath.add(new Math("150 -1 = ?", "149", "139", "140", "148", "1", "#fe0000"));
            alMath.add(new Math("11 - 7 = ?", "6", "4", "10", "9", "2", "#fe0000"));
            alMath.add(new Math("14 - 4 = ?", "18", "11", "10", "12", "3", "#fe0000"));
            alMath.add(new Math("10 - 10 = ?", "10", "6", "1", "0", "4", "#fe0000"));
            alMath.add(new Math("5 - 6 = ?", "2", "-1", "4", "1", "2", "#fe0000"));
            // The same question appears earlier in this set, so the user meets it twice in one
            // pass.
            alMath.add(new Math("19 - 1 = ?", "18", "17", "19", "15", "1", "#fe0000"));
            alMath.add(new Math("25 - 24 = ?", "3", "6", "1", "2", "3", "#fe0000"));
            alMath.add(new Math("38 - 18 = ?", "19", "16", "20", "21", "3", "#fe0000"));
            alMath.add(new Math("20 - 12 = ?", "8", "16", "19", "17", "1", "#fe0000"));
            alMath.add(new Math("62 -12 = ?", "49", "40", "10", "50", "4", "#fe0000"));
            alMath.add(new Math("70 - 20 = ?", "30", "50", "40", "60", "2", "#fe0000"));


            setTitle("Subtraction ");
        } else if (from.equals("multi")) {
            // Multiplication set of 33 questions, using "x" as the operator sign.
            alMath.add(new Math("2 x 4 = ?", "6", "8", "9", "3", "2", "#fe0000"));
            alMath.add(new Math("3 x 2 = ?", "6", "9", "4", "7", "1", "#fe0000"));
            alMath.add(new Math("4 x 4 = ?", "15", "12", "16", "10", "3", "#fe0000"));
            alMath.add(new Math("8 x 3 = ?", "26", "18", "22", "24", "4", "#fe0000"));
            alMath.add(new Math("6 x 4 = ?", "24", "25", "20", "27", "1", "#fe0000"));
            alMath.add(new Math("5 x 5 = ?", "20", "18", "25", "24", "3", "#fe0000"));
            alMath.add(new Math("15 x 3 = ?", "45", "40", "46", "48", "1", "#fe0000"));
            alMath.add(new Math("16 x 2 = ?", "42", "32", "30", "34", "2", "#fe0000"));
            alMath.add(new Math("20 x 2 = ?", "50", "49", "20", "40", "4", "#fe0000"));
            alMath.add(new Math("7 x 8 = ?", "56", "59", "54", "49", "1", "#fe0000"));
            alMath.add(new Math("9 x 9 = ?", "63", "56", "81", "83", "3", "#fe0000"));
            alMath.add(new Math("12 x 5 = ?", "50", "60", "30", "59", "2", "#fe0000"));
            alMath.add(new Math("5 x 0 = ?", "0", "5", "4", "3", "1", "#fe0000"));
            alMath.add(new Math("10 x 5 = ?", "49", "50", "55", "40", "2", "#fe0000"));
            alMath.add(new Math("13 x 3 = ?", "36", "39", "49", "40", "2", "#fe0000"));
            alMath.add(new Math("18 x 4 = ?", "72", "70", "65", "79", "1", "#fe0000"));
            alMath.add(new Math("14 x 5 = ?", "71", "60", "79", "70", "4", "#fe0000"));
            alMath.add(new Math("30 x 3 = ?", "100", "90", "99", "93", "2", "#fe0000"));
            alMath.add(new Math("100 x 10 = ?", "100", "1000", "10", "1001", "2", "#fe0000"));
            alMath.add(new Math("18 x 5 = ?", "90", "92", "89", "80", "1", "#fe0000"));
            alMath.add(new Math("3 x 7 = ?", "16", "19", "21", "20", "3", "#fe0000"));
            alMath.add(new Math("9 x 4 = ?", "36", "39", "30", "33", "1", "#fe0000"));
            alMath.add(new Math("1 x 7 = ?", "6", "9", "2", "7", "4", "#fe0000"));
            alMath.add(new Math("0 x 100 = ?", "100", "0", "1", "10", "2", "#fe0000"));
            alMath.add(new Math("3 x 4 = ?", "16", "20", "12", "15", "3", "#fe0000"));
            alMath.add(new Math("10 x 9 = ?", "89", "90", "92", "93", "2", "#fe0000"));
            alMath.add(new Math("11 x 8 = ?", "88", "99", "22", "33", "1", "#fe0000"));
            alMath.add(new Math("13 x 4 = ?", "56", "59", "52", "53", "3", "#fe0000"));
            alMath.add(new Math("2 x 14 = ?", "24", "27", "22", "28", "4", "#fe0000"));
            alMath.add(new Math("4 x 8 = ?", "32", "49", "42", "48", "1", "#fe0000"));
            alMath.add(new Math("3 x 10 = ?", "40", "29", "30", "32", "3", "#fe0000"));
            alMath.add(new Math("6 x 7 = ?", "32", "39", "42", "43", "3", "#fe0000"));
            alMath.add(new Math("3 x 12 = ?", "36", "32", "26", "30", "1", "#fe0000"));

            setTitle("Multiplication ");
        } else if (from.equals("div")) {
            // Division set of 31 questions, using the "÷" character, which needs the source file
            // to be compiled as UTF-8.
            alMath.add(new Math("6 ÷ 2 = ?", "6", "9", "2", "3", "4", "#fe0000"));
            alMath.add(new Math("9 ÷ 3 = ?", "5", "3", "4", "2", "2", "#fe0000"));
            alMath.add(new Math("12 ÷ 3 = ?", "4", "9", "7", "3", "1", "#fe0000"));
            alMath.add(new Math("14 ÷ 2 = ?", "6", "8", "7", "9", "3", "#fe0000"));
            alMath.add(new Math("15 ÷ 5 = ?", "4", "3", "6", "8", "2", "#fe0000"));
            alMath.add(new Math("20 ÷ 5 = ?", "2", "9", "7", "4", "4", "#fe0000"));
            alMath.add(new Math("40 ÷ 8 = ?", "5", "6", "8", "3", "1", "#fe0000"));
            alMath.add(new Math("100 ÷ 2 = ?", "60", "50", "20", "30", "2", "#fe0000"));
            alMath.add(new Math("8 ÷ 4 = ?", "6", "4", "2", "7", "3", "#fe0000"));
            alMath.add(new Math("16 ÷ 2 = ?", "7", "8", "9", "5", "2", "#fe0000"));
            alMath.add(new Math("24 ÷ 3 = ?", "5", "9", "4", "8", "4", "#fe0000"));
            alMath.add(new Math("30 ÷ 10 = ?", "3", "2", "1", "8", "1", "#fe0000"));
            alMath.add(new Math("45 ÷ 15 = ?", "6", "3", "7", "5", "2", "#fe0000"));
            alMath.add(new Math("50 ÷ 5 = ?", "11", "9", "10", "15", "3", "#fe0000"));
            alMath.add(new Math("60 ÷ 10 = ?", "6", "7", "5", "3", "1", "#fe0000"));
            alMath.add(new Math("70 ÷ 2 = ?", "36", "34", "38", "35", "4", "#fe0000"));
            alMath.add(new Math("75 ÷ 25 = ?", "2", "3", "5", "7", "2", "#fe0000"));
            alMath.add(new Math("35 ÷ 7 = ?", "4", "9", "5", "6", "3", "#fe0000"));
            alMath.add(new Math("18 ÷ 6 = ?", "3", "5", "8", "9", "1", "#fe0000"));
            alMath.add(new Math("36 ÷ 18 = ?", "4", "5", "2", "3", "3", "#fe0000"));
            alMath.add(new Math("42 ÷ 7 = ?", "6", "7", "8", "4", "1", "#fe0000"));
            alMath.add(new Math("48 ÷ 16 = ?", "2", "3", "4", "6", "2", "#fe0000"));
            alMath.add(new Math("100 ÷ 10 = ?", "8", "9", "11", "10", "4", "#fe0000"));
            alMath.add(new Math("80 ÷ 8 = ?", "16", "15", "10", "12", "3", "#fe0000"));
            alMath.add(new Math("56 ÷ 4 = ?", "14", "15", "17", "18", "1", "#fe0000"));
            alMath.add(new Math("96 ÷ 8 = ?", "11", "16", "12", "13", "3", "#fe0000"));
            alMath.add(new Math("91 ÷ 13 = ?", "6", "7", "8", "9", "2", "#fe0000"));
            alMath.add(new Math("66 ÷ 3 = ?", "21", "12", "22", "32", "3", "#fe0000"));
            alMath.add(new Math("98 ÷ 7 = ?", "16", "19", "12", "14", "4", "#fe0000"));
            alMath.add(new Math("105 ÷ 15= ?", "7", "9", "10", "8", "1", "#fe0000"));
            alMath.add(new Math("144 ÷ 12 = ?", "11", "10", "12", "17", "3", "#fe0000"));

            setTitle("Division ");
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_main and then lets the superclass add its own items, returning its result.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The ids are compared one by one; the first match handles the item and returns true so no
        // other handler runs.
        int id = item.getItemId();

        if (id == R.id.share) {
            // Each branch passes this activity as the context the Utils helper needs.
            Utils.shareEasySpa(this);
            return true;
        }
        if (id == R.id.rate) {
            Utils.rateUs(this);
            return true;
        }
        if (id == R.id.more) {
            Utils.moreApp(this);
            return true;
        }
        if (id == R.id.feedBack) {
            Utils.shareToGMail(this);
            return true;
        }

        // Ids not handled above fall through to the superclass, which returns false for items it
        // does not know.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        MainActivity.adsFlag++;
        if(MainActivity.adsFlag % 10==0) {
            // If the tenth exit comes before the ad has loaded, no ad is shown and that turn of
            // the cycle is lost; the next chance is at the following multiple of ten.
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
        // Calls finish directly instead of the superclass method, giving the same result of
        // closing this screen.
        finish();
    }
}
