/*
 * A typing pad made of two five-column grids: letters A to Z and numbers 1 to 20, each appending
 * its label to an EditText. A letter also plays its own sound clip through a single reused
 * MediaPlayer. A number is spoken by a TextToSpeech engine that is set to UK English once it
 * initialises. A separate space key appends a growing run of spaces, tracked by the counter n,
 * which any letter or number tap resets to zero. The menu adds a clear item, onDestroy releases
 * the player and the speech engine, and back navigation shares MainActivity's ad counter.
 */
package com.cyleren.nursharyalphabets;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.cyleren.nursharyalphabets.adapter.TypingAdapter;
import com.cyleren.nursharyalphabets.model.Alphabet;
import com.cyleren.nursharyalphabets.model.RecyclerTouchListener;
import com.cyleren.nursharyalphabets.model.Utils;

import java.util.ArrayList;
import java.util.Locale;

public class TypingActivity extends AppCompatActivity {

EditText etTxt;
TextView txtSpace;
private RecyclerView recyclerView;
private RecyclerView recyclerViewNum;


private AdView mAdView;
private TypingAdapter mAdapter;
private TypingAdapter mAdapterNum;
private InterstitialAd mInterstitialAd;
/**
 * Counts consecutive space-key presses since the last letter or number tap, and decides how many
 * spaces the next press adds.
 */
int n = 0;
private ArrayList<Alphabet> alphabetList = new ArrayList<>();
private ArrayList<Alphabet> alphabetListNum = new ArrayList<>();
/**
 * Holds at most one clip at a time, because each letter tap stops and releases the previous player
 * before creating the next.
 */
MediaPlayer mediaPlayer = null;
TextToSpeech t1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_typing);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Typing");
        etTxt= findViewById(R.id.etTxt);
        // If the font asset can't be loaded, the exception is swallowed and the field keeps its
        // default typeface.
        try {
            Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/typing.ttf");
            etTxt.setTypeface(custom_font);
        }catch (Exception e){

        }
        txtSpace= findViewById(R.id.txtSpace);

        recyclerView = findViewById(R.id.my_recycler_view);

        // The adapter is built on a list that is still empty; prepareMovieData fills it later and
        // calls notifyDataSetChanged so the grid refreshes.
        mAdapter = new TypingAdapter(alphabetList, this);

        recyclerView.setHasFixedSize(true);
        // Five columns, so the 26 letters fill five full rows plus a sixth row holding only Z.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Rebuilds the text from its current string plus the label, so text typed by hand
                // is kept and the new letter goes at the end.
                etTxt.setText(etTxt.getText().toString() +  alphabetList.get(position).getName());
                // Resets the space run, so the next space press adds a single space again.
                n = 0;
                // Stopping and releasing the old player first keeps quick taps from overlapping
                // clips or piling up players.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                // Letters carry a raw sound resource, but numbers are built with the two-argument
                // Alphabet constructor and have none, so the number grid speaks instead of playing
                // a clip.
                mediaPlayer = MediaPlayer.create(TypingActivity.this, alphabetList.get(position).getSound());
                mediaPlayer.start();

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        prepareMovieData();
        // Initialisation is asynchronous, and setLanguage runs only after onInit reports a status
        // other than ERROR.
        t1 = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            t1.setLanguage(Locale.UK);
                        }
                    }
                });


        recyclerViewNum = findViewById(R.id.my_recycler_view_number);

        mAdapterNum = new TypingAdapter(alphabetListNum, this);

        recyclerViewNum.setHasFixedSize(true);
        // The 20 numbers in five columns make four full rows.
        RecyclerView.LayoutManager mLayoutManagerNum = new GridLayoutManager(this, 5);
        recyclerViewNum.setLayoutManager(mLayoutManagerNum);
        recyclerViewNum.setAdapter(mAdapterNum);

        recyclerViewNum.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerViewNum, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                n = 0;
                etTxt.setText(etTxt.getText().toString() +  alphabetListNum.get(position).getName());
                // QUEUE_FLUSH drops anything still being spoken, so rapid taps say only the most
                // recent number.
                t1.speak(alphabetListNum.get(position).getName(), TextToSpeech.QUEUE_FLUSH, null);

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // consecutive presses of the space key append a growing run of spaces (1 to 5)
        txtSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Worked case: after tapping "A", three space presses set n to 1, 2 and 3 and add
                // 1, 2 and 3 spaces, six in total.
                n++;
                if(n==1){
                etTxt.setText(etTxt.getText().toString()+" ");}
                else if(n==2){
                    etTxt.setText(etTxt.getText().toString()+"  ");
                }   else if(n==3){
                    etTxt.setText(etTxt.getText().toString()+"   ");
                }
                else if(n==4){
                    etTxt.setText(etTxt.getText().toString()+"    ");
                }else{
                    etTxt.setText(etTxt.getText().toString()+"     ");
                }
            }
        });
        prepareMovieDataNum();
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
    private void prepareMovieData() {
        alphabetList.clear();
        alphabetList.add(new Alphabet("A", R.raw.a, "#fe0000"));
        alphabetList.add(new Alphabet("B", R.raw.b, "#029702"));
        alphabetList.add(new Alphabet("C", R.raw.c, "#ff00fe"));
        alphabetList.add(new Alphabet("D", R.raw.d, "#7430ff"));
        alphabetList.add(new Alphabet("E", R.raw.e, "#DC9900"));
        alphabetList.add(new Alphabet("F", R.raw.f, "#3800fd"));
        alphabetList.add(new Alphabet("G", R.raw.g, "#000000"));
        alphabetList.add(new Alphabet("H", R.raw.h, "#0E6E01"));
        alphabetList.add(new Alphabet("I", R.raw.i, "#ff00fe"));
        alphabetList.add(new Alphabet("J", R.raw.j, "#E0220E"));

        alphabetList.add(new Alphabet("K", R.raw.k, "#0166fe"));
        alphabetList.add(new Alphabet("L", R.raw.l, "#b300d5"));
        alphabetList.add(new Alphabet("M", R.raw.m, "#da8302"));
        alphabetList.add(new Alphabet("N", R.raw.n, "#D81B60"));
        alphabetList.add(new Alphabet("O", R.raw.o, "#007500"));
        alphabetList.add(new Alphabet("P", R.raw.p, "#3900ff"));
        alphabetList.add(new Alphabet("Q", R.raw.q, "#fe2f9c"));
        alphabetList.add(new Alphabet("R", R.raw.r, "#7a2048"));
        alphabetList.add(new Alphabet("S", R.raw.s, "#008000"));
        alphabetList.add(new Alphabet("T", R.raw.t, "#00ce01"));

        alphabetList.add(new Alphabet("U", R.raw.u, "#a96601"));
        alphabetList.add(new Alphabet("V", R.raw.v, "#016565"));
        alphabetList.add(new Alphabet("W", R.raw.w, "#b03069"));
        alphabetList.add(new Alphabet("X", R.raw.x, "#0165ff"));
        alphabetList.add(new Alphabet("Y", R.raw.y, "#002f00"));
        alphabetList.add(new Alphabet("Z", R.raw.z, "#f90101"));
        // Needed because the adapter was attached before this list was filled.
        mAdapter.notifyDataSetChanged();
    }


    private void prepareMovieDataNum() {
        alphabetListNum.clear();
        alphabetListNum.add(new Alphabet("1","#fe0000"));
        alphabetListNum.add(new Alphabet("2","#029702"));
        alphabetListNum.add(new Alphabet("3","#ff00fe"));
        alphabetListNum.add(new Alphabet("4","#7430ff"));
        alphabetListNum.add(new Alphabet("5","#DC9900"));
        alphabetListNum.add(new Alphabet("6","#3800fd"));
        alphabetListNum.add(new Alphabet("7","#000000"));
        alphabetListNum.add(new Alphabet("8","#0E6E01"));
        alphabetListNum.add(new Alphabet("9","#ff00fe"));
        alphabetListNum.add(new Alphabet("10","#E0220E"));

        alphabetListNum.add(new Alphabet("11","#0166fe"));
        alphabetListNum.add(new Alphabet("12","#b300d5"));
        alphabetListNum.add(new Alphabet("13","#da8302"));
        alphabetListNum.add(new Alphabet("14","#D81B60"));
        alphabetListNum.add(new Alphabet("15","#007500"));
        alphabetListNum.add(new Alphabet("16","#3900ff"));
        alphabetListNum.add(new Alphabet("17","#fe2f9c"));
        alphabetListNum.add(new Alphabet("18","#7a2048"));
        alphabetListNum.add(new Alphabet("19","#008000"));
        alphabetListNum.add(new Alphabet("20","#00ce01"));
        // Same reason as for the letters: the number adapter was created on an empty list.
        mAdapterNum.notifyDataSetChanged();
    }
    @Override
    protected void onDestroy() {
        // the speech engine and the last letter's player go with the screen
        t1.shutdown();
        // The player is still null if no letter was ever tapped.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Unhides the clear item so this screen can offer it; selecting it empties the text field.
        menu.findItem(R.id.imgClear).setVisible(true);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menu) {
        int id = menu.getItemId();

        if (id == R.id.share) {
            Utils.shareEasySpa(TypingActivity.this);
            return true;
        }else  if (id == R.id.imgClear) {
            // Clearing doesn't reset n, so a space press right after clearing continues the
            // previous run's count.
            etTxt.setText("");
            return true;
        }


        if (id == R.id.rate) {
            Utils.rateUs(TypingActivity.this);
            return true;
        }

        if (id == R.id.more) {
            Utils.moreApp(TypingActivity.this);
            return true;
        }

        if (id == R.id.feedBack) {
            Utils.shareToGMail(TypingActivity.this);
            return true;
        }
        return super.onOptionsItemSelected(menu);
    }
    @Override
    public void onBackPressed() {
        // This is the same shared counter the list screen uses; for example, going from 19 to 20
        // shows the ad.
        MainActivity.adsFlag++;
        // Here finish is called before the ad check, so a loaded interstitial is shown while the
        // activity is already closing.
        finish();
        // show the interstitial on every tenth back navigation
        if (MainActivity.adsFlag % 10 == 0) {
            if (mInterstitialAd != null) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        }
    }

}
