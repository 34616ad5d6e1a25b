/*
 * Runs a full-screen letter quiz: each of the 26 entries built by prepareMovieData shows a letter
 * and three pictures, and the child taps the one that matches. loadImage draws the entry at
 * position, plays its sound and then a prompt 500 ms later. A right tap calls RightAns, which
 * speaks the word, plays a success sound and calls loadImage again after 3000 ms; a wrong tap
 * plays try_again. The arrows move position by hand and hide themselves at the ends of the list.
 * The shared handler, the answered flag and the mediaPlayer field tie the delayed steps together,
 * and onDestroy cancels the delayed steps and frees the sound objects.
 */
package com.cyleren.nursharyalphabets;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.cyleren.nursharyalphabets.model.Alphabet;

import java.util.ArrayList;
import java.util.Locale;

public class GuessActivity extends AppCompatActivity {
    TextToSpeech t1;
    /**
     * imgAlpha shows the letter, img1 to img3 are the answer slots, imgLeft and imgRight step
     * through the list, and imgBack leaves the screen.
     */
    ImageView imgAlpha, img1, img2, img3, imgLeft, imgRight, imgBack;
    private ArrayList<Alphabet> alphabetList = new ArrayList<>();
    /**
     * Index into alphabetList of the shown letter, from 0 to alphabetList.size() - 1 (25 with the
     * list built here).
     */
    int position = 0;
    /**
     * Holds only the letter sound, the prompt and the success sound; each new one stops and
     * releases the one before it.
     */
    MediaPlayer mediaPlayer = null;
    private InterstitialAd mInterstitialAd;
    /** Runs the delayed sounds and the next letter, so that leaving the screen can cancel them. */
    Handler handler = new Handler();
    /** True from a right answer until the next letter shows: taps on the old pictures are ignored. */
    boolean answered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with hiding the action bar and setting FLAG_FULLSCREEN, this gives the quiz the
        // whole screen.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess);
        imgAlpha = findViewById(R.id.imgAlpha);
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        imgLeft = findViewById(R.id.imgLeft);
        imgRight = findViewById(R.id.imgRight);
        imgBack = findViewById(R.id.imgBack);

        // Starts hidden because position starts at 0, the first entry.
        imgLeft.setVisibility(View.GONE);
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // colorCode names the correct slot: "1" for img1, "2" for img2, "3" for img3. A
                // wrong tap plays try_again on a new player that the mediaPlayer field does not
                // track; it is released when it ends.
                if (answered) {
                    return;
                }
                if (alphabetList.get(position).getColorCode().equals("1")) {
                    RightAns();
                } else {
                    MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.try_again);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                }
            }
        });
        img2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (answered) {
                    return;
                }
                // Same check as img1, but only colorCode "2" counts as right.
                if (alphabetList.get(position).getColorCode().equals("2")) {
                    RightAns();
                } else {
                    MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.try_again);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                }
            }
        });
        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered) {
                    return;
                }
                // Same check again, but only colorCode "3" counts as right.
                if (alphabetList.get(position).getColorCode().equals("3")) {
                    RightAns();
                } else {
                    MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.try_again);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                }
            }
        });

        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From 1, position becomes 0 and the left arrow hides itself below, so it can
                // never step to -1.
                position--;
                // After a step back there is always a later entry, so the right arrow comes back.
                imgRight.setVisibility(View.VISIBLE);
                if (position == 0) {
                    imgLeft.setVisibility(View.GONE);
                }
                loadImage();
            }
        });
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                position++;
                imgLeft.setVisibility(View.VISIBLE);
                // With 26 entries the right arrow hides at position 25, so a tap on it can never
                // pass the end.
                if (position == alphabetList.size() - 1) {
                    imgRight.setVisibility(View.GONE);
                }
                loadImage();
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Applies the same adsFlag rule as the back press on the details screen: the ad
                // shows only at multiples of ten, and only once it has loaded.
                if(MainActivity.adsFlag%10==0) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
            }
        });
        // Must run before loadImage, which reads alphabetList.get(position); on an empty list that
        // call would throw.
        prepareMovieData();
        // The engine starts up asynchronously, and UK English is set only if startup did not
        // report ERROR.
        t1 = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    t1.setLanguage(Locale.UK);
                }
            }
        });
        // Draws entry 0 and starts its sounds. The interstitial is created after this, so it is
        // not yet ready when the first letter shows.
        loadImage();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstial));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    private void loadImage() {
        // Clearing the flag here turns the picture taps back on, both after the 3000 ms reload and
        // after an arrow step.
        answered = false;
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        this.mediaPlayer = MediaPlayer.create(this, alphabetList.get(position).getSound());
        this.mediaPlayer.start();

        // The letter sound gets 500 ms before the prompt stops it and takes over the mediaPlayer
        // field.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.guess_in_below_picture);
                mediaPlayer.start();
            }
        }, 500);

        // Each view takes a drawable resource id from the current entry, so all four pictures
        // change together.
        imgAlpha.setBackground(getResources().getDrawable(alphabetList.get(position).getId()));
        img1.setBackground(getResources().getDrawable(alphabetList.get(position).getGuessImage()));
        img2.setBackground(getResources().getDrawable(alphabetList.get(position).getAlphaImgDetail()));
        img3.setBackground(getResources().getDrawable(alphabetList.get(position).getForImage()));
        try {
            // A new banner request is sent every time a letter loads; any exception here is
            // swallowed so the letter still shows.
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } catch (Exception ignore) {
        }

    }

    /**
     * position advances right away, but the pictures only change when loadImage runs 3000 ms
     * later; until then taps on the pictures are ignored. On the last letter, position stays put
     * and the same letter reloads.
     */
    private void RightAns() {
        answered = true;
        // This speaks the name of the letter just answered, because position has not moved yet.
        // QUEUE_FLUSH drops any speech still playing.
        t1.speak(alphabetList.get(position).getName(), TextToSpeech.QUEUE_FLUSH, null);
        // stay on the last letter instead of running past the end of the list
        if (position < alphabetList.size() - 1) {
            position++;
        }
        // Once the new position is the last one, the right arrow hides, just as a manual step
        // would hide it.
        if (position == alphabetList.size() - 1) {
            imgRight.setVisibility(View.GONE);
        }
        // After 400 ms the success sound takes over the mediaPlayer field.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.guess_success);
                mediaPlayer.start();
            }
        }, 400);
        // This delayed loadImage draws the entry at the position set above and clears answered.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadImage();
            }
        }, 3000);
        // After a right answer there is always an entry before the new position, so stepping back
        // stays in range.
        imgLeft.setVisibility(View.VISIBLE);
    }

    private void prepareMovieData() {
        // Clearing first means a second call rebuilds the list instead of doubling it.
        alphabetList.clear();
        // The 26 entries run from a to z in order. Each holds raw and drawable resource ids, the
        // slot string that loadImage's tap handlers compare against, and a word. The first entry
        // is the one shown at start.
        alphabetList.add(new Alphabet(R.raw.a, R.drawable.a, R.drawable.aforapple, R.drawable.cforcar, R.drawable.nfornest, "1", "apple"));
        alphabetList.add(new Alphabet(R.raw.b, R.drawable.b, R.drawable.lforlion, R.drawable.bforball, R.drawable.iforigloo, "2", "ball"));
        alphabetList.add(new Alphabet(R.raw.c, R.drawable.c, R.drawable.zforzebra, R.drawable.cforcar, R.drawable.lforlion, "2", "car"));
        alphabetList.add(new Alphabet(R.raw.d, R.drawable.d, R.drawable.dfordog, R.drawable.bforball, R.drawable.wforwhale, "1", "dog"));
        alphabetList.add(new Alphabet(R.raw.e, R.drawable.e, R.drawable.hforhat, R.drawable.eforele, R.drawable.xforxylo, "2", "elephant"));
        alphabetList.add(new Alphabet(R.raw.f, R.drawable.f, R.drawable.kforkangaroo, R.drawable.qforqueen, R.drawable.fforfox, "3", "fox"));
        alphabetList.add(new Alphabet(R.raw.g, R.drawable.g, R.drawable.gforgoat, R.drawable.hforhat, R.drawable.oforowl, "1", "goat"));
        alphabetList.add(new Alphabet(R.raw.h, R.drawable.h, R.drawable.sforsun, R.drawable.hforhat, R.drawable.vforviolin, "2", "hat"));
        alphabetList.add(new Alphabet(R.raw.i, R.drawable.i, R.drawable.iforigloo, R.drawable.uforumbrella, R.drawable.pforpig, "1", "igloo"));
        alphabetList.add(new Alphabet(R.raw.j, R.drawable.j, R.drawable.aforapple, R.drawable.tfortrain, R.drawable.jforjoker, "3", "joker"));
        alphabetList.add(new Alphabet(R.raw.k, R.drawable.k, R.drawable.sforsun, R.drawable.kforkangaroo, R.drawable.oforowl, "2", "kangaroo"));
        alphabetList.add(new Alphabet(R.raw.l, R.drawable.l, R.drawable.fforfox, R.drawable.cforcar, R.drawable.lforlion, "3", "lion"));
        alphabetList.add(new Alphabet(R.raw.m, R.drawable.m, R.drawable.iforigloo, R.drawable.uforumbrella, R.drawable.mforouse, "3", "mouse"));
        alphabetList.add(new Alphabet(R.raw.n, R.drawable.n, R.drawable.nfornest, R.drawable.uforumbrella, R.drawable.bforball, "1", "nest"));
        alphabetList.add(new Alphabet(R.raw.o, R.drawable.o, R.drawable.sforsun, R.drawable.oforowl, R.drawable.yforyak, "2", "owl"));
        alphabetList.add(new Alphabet(R.raw.p, R.drawable.p, R.drawable.eforele, R.drawable.pforpig, R.drawable.dfordog, "2", "pig"));
        alphabetList.add(new Alphabet(R.raw.q, R.drawable.q, R.drawable.aforapple, R.drawable.cforcar, R.drawable.qforqueen, "3", "queen"));
        alphabetList.add(new Alphabet(R.raw.r, R.drawable.r, R.drawable.yforyak, R.drawable.rforrabbit, R.drawable.vforviolin, "2", "rabbit"));
        alphabetList.add(new Alphabet(R.raw.s, R.drawable.s, R.drawable.sforsun, R.drawable.gforgoat, R.drawable.cforcar, "1", "sun"));
        alphabetList.add(new Alphabet(R.raw.t, R.drawable.t, R.drawable.lforlion, R.drawable.aforapple, R.drawable.tfortrain, "3", "train"));
        alphabetList.add(new Alphabet(R.raw.u, R.drawable.u, R.drawable.xforxylo, R.drawable.uforumbrella, R.drawable.zforzebra, "2", "umbrella"));
        alphabetList.add(new Alphabet(R.raw.v, R.drawable.v, R.drawable.dfordog, R.drawable.eforele, R.drawable.vforviolin, "3", "violin"));
        alphabetList.add(new Alphabet(R.raw.w, R.drawable.w, R.drawable.wforwhale, R.drawable.sforsun, R.drawable.rforrabbit, "1", "whale"));
        alphabetList.add(new Alphabet(R.raw.x, R.drawable.x, R.drawable.kforkangaroo, R.drawable.xforxylo, R.drawable.uforumbrella, "2", "xylo"));
        alphabetList.add(new Alphabet(R.raw.y, R.drawable.y, R.drawable.tfortrain, R.drawable.wforwhale, R.drawable.yforyak, "3", "yak"));
        alphabetList.add(new Alphabet(R.raw.z, R.drawable.z, R.drawable.zforzebra, R.drawable.xforxylo, R.drawable.eforele, "1", "zebra"));
    }

    @Override
    protected void onDestroy() {
        // Nothing delayed plays after the screen is gone; the engine and the last player go with it.
        handler.removeCallbacksAndMessages(null);
        // shutdown frees the engine that t1 created in onCreate.
        t1.shutdown();
        // Only the player held in the field is released here; try_again players release themselves
        // when they finish.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
