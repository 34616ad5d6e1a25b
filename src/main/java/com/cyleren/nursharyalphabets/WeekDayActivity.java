/*
 * Shows a swipeable pager of days, months or seasons, chosen by the "from" intent extra, and
 * speaks or plays a sound for each page as it is selected. onCreate fills alWeek with one of three
 * fixed lists and hands it to WeekAdapter on the ViewPager. It then wires the page listener and
 * the left and right arrows, which share the position field with the pager so that clicks and
 * swipes stay in step. A text-to-speech engine, created at the end of onCreate, voices the first
 * page once it is ready and is shut down in onDestroy. Banner and interstitial ads are requested
 * on creation, and back navigation bumps a counter held in MainActivity that may show the
 * interstitial.
 */
package com.cyleren.nursharyalphabets;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.cyleren.nursharyalphabets.adapter.WeekAdapter;
import com.cyleren.nursharyalphabets.model.Utils;
import com.cyleren.nursharyalphabets.model.Week;

import java.util.ArrayList;
import java.util.Locale;

@SuppressWarnings("deprecation")
public class WeekDayActivity extends AppCompatActivity {

    /**
     * Backing list for the pager, rebuilt in place by whichever fill method onCreate picks; the
     * page listener and the speech callback read it by index.
     */
    ArrayList<Week> alWeek = new ArrayList<>();
    ViewPager viewPager;
    /**
     * Index of the shown page, written by the page listener and stepped by the arrow clicks before
     * they move the pager.
     */
    private int position = 0;
    ImageView imgLeft, imgRight;
    TextToSpeech t1;
    /**
     * Static, so it holds the key of the most recent launch; the page listener and the speech
     * callback read it whenever they fire.
     */
    public static String from = "";
    private InterstitialAd mInterstitialAd;
    /**
     * Set to 1 once the banner ad loads and back to 0 if it fails; while it is 0, selecting a page
     * past index 2 that is not a multiple of 6 calls callAds.
     */
    int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week_day);
        // The completion callback is empty, so the ad requests below do not wait for
        // initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        from = getIntent().getStringExtra("from");
        // The "from" extra picks the list. "week" loads 7 pages, "month" 12 and "season" 6; the
        // spoken keys "weekBangla" and "monthBangla" load the days and the months.
        if (from.equals("week") || from.equals("weekBangla")) {
            prepareMovieData();
            getSupportActionBar().setTitle("Day ");
        } else if (from.equals("month") || from.equals("monthBangla")) {
            prepareMovieDataMonth();
            getSupportActionBar().setTitle("Month ");
        } else if (from.equals("season")) {
            season();
            getSupportActionBar().setTitle("6 Seasons");
        }
        // The adapter is built after the list is filled, so it sees the full page count from the
        // start.
        WeekAdapter adapter = new WeekAdapter(this, alWeek);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);

        // The listener is registered before imgLeft and imgRight are looked up below; it touches
        // them only when a page change fires, after onCreate has assigned both.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                position = i;
                // Arrows hide at the ends; for the 7 weekdays, page 0 hides the left arrow and
                // page 6 hides the right.
                if (i == 0) {
                    imgLeft.setVisibility(View.GONE);
                } else {
                    imgLeft.setVisibility(View.VISIBLE);
                }

                if (i == alWeek.size() - 1) {
                    imgRight.setVisibility(View.GONE);
                } else {
                    imgRight.setVisibility(View.VISIBLE);
                }
                // These two keys speak the item name through text-to-speech. Every other key plays
                // the item's raw sound resource, on a player that is released when it ends.
                if (from.equals("weekBangla") || from.equals("monthBangla")) {
                    t1.speak(alWeek.get(position).getName(), TextToSpeech.QUEUE_FLUSH, null);
                } else {
                    MediaPlayer mp = MediaPlayer.create(getApplicationContext(), alWeek.get(position).getSound());
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                }
                // Pages 0, 6, 12 and so on reload the banner, so for the 12 months that means
                // pages 0 and 6; other pages past index 2, such as 3 or 4, call callAds while the
                // banner has not loaded.
                if (i % 6 == 0) {
                    AdView mAdView = findViewById(R.id.adView);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);
                } else {
                    if (flag == 0) {
                        if (position > 2) {
                            callAds();
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        imgLeft = findViewById(R.id.imgLeft);
        imgRight = findViewById(R.id.imgRight);
        // The pager starts on page 0, so the left arrow starts hidden to match.
        imgLeft.setVisibility(View.GONE);

        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgRight.setVisibility(View.VISIBLE);
                // Moving the pager fires onPageSelected, which writes the same index back to
                // position and updates both arrows and the sound.
                position--;
                viewPager.setCurrentItem(position);

            }
        });

        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgLeft.setVisibility(View.VISIBLE);
                position++;
                viewPager.setCurrentItem(position);
            }
        });
        // The engine initialises asynchronously, so the first page's voice or sound comes from
        // this callback; onPageSelected does not fire for the starting page.
        t1 = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    // Locale.US is set for every key, including the two spoken ones.
                    t1.setLanguage(Locale.US);
                    if (from.equals("weekBangla") || from.equals("monthBangla")) {
                        t1.speak(alWeek.get(0).getName(), TextToSpeech.QUEUE_FLUSH, null);
                    } else {
                        MediaPlayer mp = MediaPlayer.create(getApplicationContext(), alWeek.get(0).getSound());
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                    }
                }
            }
        });
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The listener is attached after loadAd; flag records whether the banner is up, and the
        // page listener checks it.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                flag = 1;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError load) {
                flag = 0;
                callAds();
            }
        });
        // The interstitial is loaded once here and shown only from onBackPressed.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void callAds() {

    }

    /**
     * Six seasons, each given an empty first field, a name, a drawable, a raw sound and a hex
     * colour; clearing first keeps the list from doubling if called again.
     */
    private void season() {
        alWeek.clear();
        alWeek.add(new Week("", "Summer", R.drawable.summer, R.raw.grisshokal, "#fe0000"));
        alWeek.add(new Week("", "Rainy Season", R.drawable.rain_nature, R.raw.borshakal, "#029702"));
        alWeek.add(new Week("", "Autumn", R.drawable.cloud, R.raw.sorotkal, "#ff00fe"));
        alWeek.add(new Week("", "Late Autumn", R.drawable.fog, R.raw.hemontokal, "#7430ff"));
        alWeek.add(new Week("", "Winter", R.drawable.winter, R.raw.sitkal, "#DC9900"));
        alWeek.add(new Week("", "Spring", R.drawable.autumn, R.raw.bosontokal, "#3800fd"));
    }

    /**
     * Twelve months in calendar order, so page index i is month i+1; for example, page 5 is June.
     */
    private void prepareMovieDataMonth() {
        alWeek.clear();
        alWeek.add(new Week("", "January", R.drawable.sports, R.raw.january, "#fe0000"));
        alWeek.add(new Week("", "February", R.drawable.qforqueen, R.raw.feb, "#029702"));
        alWeek.add(new Week("", "March", R.drawable.tfortrain, R.raw.march, "#ff00fe"));
        alWeek.add(new Week("", "April", R.drawable.eforele, R.raw.april, "#7430ff"));
        alWeek.add(new Week("", "May", R.drawable.sforsun, R.raw.may, "#DC9900"));
        alWeek.add(new Week("", "June", R.drawable.yforyak, R.raw.june, "#3800fd"));
        alWeek.add(new Week("", "July", R.drawable.jforjoker, R.raw.july, "#0E6E01"));
        alWeek.add(new Week("", "August", R.drawable.aforapple, R.raw.august, "#ff00fe"));
        alWeek.add(new Week("", "September", R.drawable.sforsun, R.raw.sep, "#E0220E"));
        alWeek.add(new Week("", "October", R.drawable.oforowl, R.raw.oct, "#0166fe"));
        alWeek.add(new Week("", "November", R.drawable.nfornest, R.raw.nov, "#b300d5"));
        alWeek.add(new Week("", "December", R.drawable.dfordog, R.raw.dec, "#da8302"));
    }

    /**
     * Seven days starting from Sunday, so page 0 is Sunday and page 6 is Saturday.
     */
    private void prepareMovieData() {
        alWeek.clear();
        alWeek.add(new Week("", "Sunday", R.drawable.dfordog, R.raw.sunday, "#fe0000"));
        alWeek.add(new Week("", "Monday", R.drawable.fforfox, R.raw.mon, "#029702"));
        alWeek.add(new Week("", "Tuesday", R.drawable.jforjoker, R.raw.tue, "#ff00fe"));
        alWeek.add(new Week("", "Wednesday", R.drawable.mforouse, R.raw.wed, "#7430ff"));
        alWeek.add(new Week("", "Thursday", R.drawable.oforowl, R.raw.thir, "#DC9900"));
        alWeek.add(new Week("", "Friday", R.drawable.yforyak, R.raw.fri, "#3800fd"));
        alWeek.add(new Week("", "Saturday", R.drawable.kforkangaroo, R.raw.sat, "#0E6E01"));
    }

    @Override
    protected void onDestroy() {
        // The speech engine goes with the screen.
        t1.shutdown();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through onBackPressed, so it also counts toward the interstitial.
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
        // Each known menu id hands off to a Utils helper and consumes the event; any other id
        // falls through to the superclass.
        int id = item.getItemId();
        if (id == R.id.share) {
            Utils.shareEasySpa(this);
            return true;
        } else if (id == R.id.rate) {
            Utils.rateUs(this);
            return true;
        } else if (id == R.id.more) {
            Utils.moreApp(this);
            return true;
        } else if (id == R.id.feedBack) {
            Utils.shareToGMail(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed(){
        // The counter is a static field of MainActivity, so its value outlives this screen after
        // finish.
        MainActivity.adsFlag = MainActivity.adsFlag + 1;
        finish();
        // show the interstitial on every tenth back navigation
        if (MainActivity.adsFlag % 10 == 0) {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }
}
