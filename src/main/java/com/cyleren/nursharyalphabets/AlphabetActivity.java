/*
 * Shows the 26 letters as a four-column grid titled by the intent's "type" extra, and opens the
 * detail pager at the tapped letter's index. The letter entries live in the static alphabetList,
 * which prepareMovieData refills on every create and which AlphabetDetailsActivity reads directly,
 * so both screens share one index order. Banner and interstitial ads load in onCreate. When the
 * banner arrives, the grid gets a bottom margin. Leaving the screen may show the interstitial,
 * depending on MainActivity.adsFlag.
 */
package com.cyleren.nursharyalphabets;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.cyleren.nursharyalphabets.adapter.AlphabetAdapter;
import com.cyleren.nursharyalphabets.model.Alphabet;
import com.cyleren.nursharyalphabets.model.RecyclerTouchListener;
import com.cyleren.nursharyalphabets.model.Utils;

import java.util.ArrayList;
import java.util.Locale;

public class AlphabetActivity extends AppCompatActivity {
    ImageView imgView;

    /**
     * Static so AlphabetDetailsActivity can read the same entries by index; it outlives this
     * activity, which is why prepareMovieData clears it before adding.
     */
    public static ArrayList<Alphabet> alphabetList = new ArrayList<>();
    private AdView mAdView;
    private AlphabetAdapter mAdapter;
    private RecyclerView recyclerView;
    TextToSpeech t1;

    /**
     * Static and overwritten by each onCreate with the intent extra, then handed to the adapter
     * together with the list.
     */
    public static String type = "";
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alphabet);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        imgView = findViewById(R.id.imgView);

        Intent i = getIntent();
        type = i.getStringExtra("type");

        // Any value other than "upper" falls to the Lower Case title.
        if (type.equals("upper")) {
            getSupportActionBar().setTitle("Upper Case");
        } else {
            getSupportActionBar().setTitle("Lower Case");
        }

        recyclerView = findViewById(R.id.my_recycler_view);
        // On a first launch the adapter is built over the still-empty list; prepareMovieData fills
        // it afterwards and notifies the adapter.
        mAdapter = new AlphabetAdapter(alphabetList, this, type);
        recyclerView.setHasFixedSize(true);
        // Four columns: the 26 letters make six full rows and a last row of two.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Open the detail pager at the tapped letter
                Intent i = new Intent(AlphabetActivity.this, AlphabetDetailsActivity.class);
                // The index goes as a string and AlphabetDetailsActivity turns it back with
                // Integer.parseInt; it matches the alphabetList index because the grid shows that
                // list in order, so a tap on D sends "3".
                i.putExtra("pos", "" + position);
                startActivity(i);

            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        prepareMovieData();

        // The engine starts asynchronously; the UK locale is applied only when onInit reports a
        // status other than ERROR.
        t1 = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    t1.setLanguage(Locale.UK);
                }
            }
        });


        //BANNER AD
        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);

        //BANNER AD
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // getDimension already gives pixels: 237dp at density 2.0 is a 474 px bottom
                // margin. The margin is set only once a banner has loaded, so the grid is not
                // inset when no ad shows.
                int marginInPixel = (int) getResources().getDimension(R.dimen.size237dp);
                RelativeLayout.LayoutParams layoutParams =
                        (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, marginInPixel);
                recyclerView.setLayoutParams(layoutParams);
            }
        });

        // Loaded here so it has time to be ready when onBackPressed checks isLoaded; if it has not
        // loaded, leaving shows no ad.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }


    /**
     * Clearing first keeps the static list at exactly 26 entries, A at index 0 through Z at 25,
     * even when the activity is created again; without it each visit would append another copy.
     * Each entry pairs a letter with a raw sound, a hex colour string and two drawables.
     */
    private void prepareMovieData() {
        alphabetList.clear();
        alphabetList.add(new Alphabet(0, "A", R.raw.a_for_apple, "#fe0000", R.drawable.a,R.drawable.aforapple));
        alphabetList.add(new Alphabet(0, "B", R.raw.b_for_ball, "#029702", R.drawable.b,R.drawable.bforball));
        alphabetList.add(new Alphabet(0, "C", R.raw.c_for_car, "#ff00fe", R.drawable.c,R.drawable.cforcar));
        alphabetList.add(new Alphabet(0, "D", R.raw.d_for_dog, "#7430ff", R.drawable.d,R.drawable.dfordog));
        alphabetList.add(new Alphabet(0, "E", R.raw.e_for_elephant, "#DC9900", R.drawable.e,R.drawable.eforele));
        alphabetList.add(new Alphabet(0, "F", R.raw.f_for_fox, "#3800fd", R.drawable.f,R.drawable.fforfox));
        alphabetList.add(new Alphabet(0, "G", R.raw.g_for_goat, "#000000", R.drawable.g,R.drawable.gforgoat));
        alphabetList.add(new Alphabet(0, "H", R.raw.h_for_hat, "#0E6E01", R.drawable.h,R.drawable.hforhat));
        alphabetList.add(new Alphabet(0, "I", R.raw.i_for_igloo, "#ff00fe", R.drawable.i,R.drawable.iforigloo));
        alphabetList.add(new Alphabet(0, "J", R.raw.j_for_joker, "#E0220E", R.drawable.j,R.drawable.jforjoker));
        alphabetList.add(new Alphabet(0, "K", R.raw.k_for_kangaroo, "#0166fe", R.drawable.k,R.drawable.kforkangaroo));
        alphabetList.add(new Alphabet(0, "L", R.raw.l_for_lion, "#b300d5", R.drawable.l,R.drawable.lforlion));
        alphabetList.add(new Alphabet(0, "M", R.raw.m_for_mouse, "#da8302", R.drawable.m,R.drawable.mforouse));
        alphabetList.add(new Alphabet(0, "N", R.raw.n_for_nest, "#D81B60", R.drawable.n,R.drawable.nfornest));
        alphabetList.add(new Alphabet(0, "O", R.raw.o_for_owl, "#007500", R.drawable.o,R.drawable.oforowl));
        alphabetList.add(new Alphabet(0, "P", R.raw.p_for_pig, "#3900ff", R.drawable.p,R.drawable.pforpig));
        alphabetList.add(new Alphabet(0, "Q", R.raw.q_for_queen, "#fe2f9c", R.drawable.q,R.drawable.qforqueen));
        alphabetList.add(new Alphabet(0, "R", R.raw.r_for_rabbit, "#7a2048", R.drawable.r,R.drawable.rforrabbit));
        alphabetList.add(new Alphabet(0, "S", R.raw.s_for_sun, "#008000", R.drawable.s,R.drawable.sforsun));
        alphabetList.add(new Alphabet(0, "T", R.raw.t_for_train, "#00ce01", R.drawable.t,R.drawable.tfortrain));
        alphabetList.add(new Alphabet(0, "U", R.raw.u_for_umbrella, "#a96601", R.drawable.u,R.drawable.uforumbrella));
        alphabetList.add(new Alphabet(0, "V", R.raw.v_for_violin, "#016565", R.drawable.v,R.drawable.vforviolin));
        alphabetList.add(new Alphabet(0, "W", R.raw.w_for_whale, "#b03069", R.drawable.w,R.drawable.wforwhale));
        alphabetList.add(new Alphabet(0, "X", R.raw.x_for_xlyophone, "#0165ff", R.drawable.x,R.drawable.xforxylo));
        alphabetList.add(new Alphabet(0, "Y", R.raw.y_for_yak, "#002f00", R.drawable.y,R.drawable.yforyak));
        alphabetList.add(new Alphabet(0, "Z", R.raw.z_for_zebra, "#f90101", R.drawable.z,R.drawable.zforzebra));

        // Needed because the adapter was attached while the list was still empty.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // The speech engine goes with the screen.
        t1.shutdown();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar Up arrow goes through onBackPressed, so it follows the same
        // finish-then-maybe-ad rule as the back key.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each of the four known items passes this activity to a Utils helper and consumes the event;
     * any other id falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        if (id == R.id.share) {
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
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();

        // adsFlag is only read here, never incremented; the detail screen's back button advances
        // it. The ad shows when the count is a multiple of 10, 0 included, and only if loaded.
        // finish runs first, so the activity closes whether or not an ad appears.
        if (MainActivity.adsFlag % 10 == 0){
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }
}
