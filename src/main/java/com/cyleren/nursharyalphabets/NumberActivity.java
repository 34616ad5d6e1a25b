/*
 * Shows a swipeable list of number cards, either a digit list or a Roman numeral list, chosen by
 * the "from" intent extra. onCreate builds alNumber with one of two fill methods, binds it to a
 * NumberAdapter on the ViewPager, and wires the back, previous, next and sound buttons. Each page
 * change updates position, speaks the entry's name and object word through the shared TextToSpeech
 * t1, and shows or hides the sound button, which plays the entry's raw audio. t1 is created near
 * the end of onCreate and shut down in onDestroy.
 */
package com.cyleren.nursharyalphabets;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.cyleren.nursharyalphabets.adapter.NumberAdapter;
import com.cyleren.nursharyalphabets.model.Number;

import java.util.ArrayList;
import java.util.Locale;

public class NumberActivity extends AppCompatActivity {
    ViewPager viewPager;
    /**
     * Filled once in onCreate by one of the two fill methods, which append without clearing; the
     * page listener and the buttons index into it with position.
     */
    private ArrayList<Number> alNumber = new ArrayList<>();

    ImageView imgBack,imgPrev,imgNext,imgLoud;

    private InterstitialAd mInterstitialAd;

    /**
     * Index of the shown page. onPageSelected keeps it in step, and the previous and next buttons
     * also change it directly.
     */
    int position = 0;
    /**
     * Static, so it keeps the value from the latest launch and outlives this instance.
     */
    public static String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects feature requests once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_number);
        // The launching intent must carry a "from" extra; without it, from is null and the equals
        // call below throws.
        from = getIntent().getStringExtra("from");


        // Exactly "number" selects the 21-entry digit list; any other value selects the 20-entry
        // Roman list.
        if (from.equals("number")){
            prepareMovieData();
        }else {
            prepareMovieDataRoman();
        }

        NumberAdapter numberAdapter = new NumberAdapter(NumberActivity.this,alNumber);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(numberAdapter);
        // position is 0 here and the listener is attached only afterwards, so no speech or button
        // toggle runs for the first page from this call.
        viewPager.setCurrentItem(position);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NumberActivity.this.position = position;
                // For example, page 2 of the digit list speaks "Two Apple". QUEUE_FLUSH cuts off
                // any speech still playing. This relies on t1 having been assigned later in
                // onCreate before any page change happens.
                String text  = alNumber.get(position).getName()+" "+alNumber.get(position).getSoundName();
                t1.speak(text,TextToSpeech.QUEUE_FLUSH,null);

                // The sound button is hidden on the first page of the digit list: that entry
                // carries no R.raw resource.
                if (position ==0 && from.equals("number")){
                    imgLoud.setVisibility(View.GONE);
                }else {
                    imgLoud.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        imgBack = findViewById(R.id.imgBack);
        imgPrev = findViewById(R.id.imgPrev);
        imgNext = findViewById(R.id.imgNext);
        imgLoud = findViewById(R.id.imgLoud);
        // Hidden at start in the digit list because the pager opens on page 0 and onPageSelected
        // does not fire for it.
        if (from.equals("number")) {
            imgLoud.setVisibility(View.GONE);
        }

        imgPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the first page only a toast appears. Otherwise position is decremented before
                // the pager moves to the new index, and onPageSelected then stores the same value.
                if (position == 0){
                    Toast.makeText(getApplicationContext(), "This is first item", Toast.LENGTH_SHORT).show();
                }else {
                    viewPager.setCurrentItem(--position);
                }
            }
        });

        imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The previous button is made visible on every tap, including taps on the last
                // page.
                imgPrev.setVisibility(View.VISIBLE);

                // The last index is size minus one: 20 in the digit list and 19 in the Roman list.
                if (position == alNumber.size()-1){
                    Toast.makeText(getApplicationContext(), "This is last item", Toast.LENGTH_SHORT).show();
                }else {
                    viewPager.setCurrentItem(++position);
                }
            }
        });

        imgLoud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap creates a new MediaPlayer that plays the current entry's sound
                // resource and is released when it ends.
                MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(),alNumber.get(position).getSound());
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                mediaPlayer.start();
            }
        });

        // t1 stays null until this assignment; the page listener and sound logic above use it only
        // on later page changes.
        t1 = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                // On any status other than ERROR, this sets UK English and speaks only the first
                // entry's name, without its object word. That name is "One" in the Roman list and
                // the empty name of entry 0 in the digit list.
                if(i != TextToSpeech.ERROR) {
                    t1.setLanguage(Locale.UK);
                    t1.speak(alNumber.get(0).getName(), TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mInterstitialAd = new InterstitialAd(NumberActivity.this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
    @Override
    protected void onDestroy() {
        // The speech engine goes with the screen.
        t1.shutdown();
        super.onDestroy();
    }

    /**
     * Shared by the init callback, the page listener and onDestroy; it is assigned in onCreate.
     */
    TextToSpeech t1;

    /**
     * Appends, without clearing, one entry per number from One to Twenty. Each entry holds a hex
     * colour, the number word, its Roman numeral as a string, a picture drawable, an object word
     * and a raw sound resource.
     */
    private void prepareMovieDataRoman() {
        alNumber.add(new Number("#fe0000", "One","I", R.drawable.n1_one,"Aeroplane",R.raw.spelling_01));
        alNumber.add(new Number("#029702", "Two","II" , R.drawable.n2_two,"Apple",R.raw.spelling_02));
        alNumber.add(new Number("#ff00fe", "Three","III" ,R.drawable.n3_three,"Lollipops",R.raw.spelling_03));
        alNumber.add(new Number("#7430ff", "Four","IV" ,R.drawable.n4_four,"Dolls",R.raw.spelling_04));
        alNumber.add(new Number("#DC9900", "Five","V" ,R.drawable.n5_five,"Caps",R.raw.spelling_05));
        alNumber.add(new Number("#3800fd", "Six","VI" ,R.drawable.n6_six,"Bats",R.raw.spelling_06));
        alNumber.add(new Number("#000000", "Seven","VII" ,R.drawable.n7_seven,"Cars",R.raw.spelling_07));
        alNumber.add(new Number("#0E6E01", "Eight","VIII" ,R.drawable.n8_eigght,"Fishes",R.raw.spelling_08));
        alNumber.add(new Number("#ff00fe", "Nine","IX",R.drawable.n9_nine,"Drums",R.raw.spelling_09));
        alNumber.add(new Number("#E0220E", "Ten","X" ,R.drawable.n10_ten2,"Kites",R.raw.spelling_10));
        alNumber.add(new Number("#0166fe", "Eleven","XI" ,R.drawable.n11_eleaven,"Leaves",R.raw.spelling_11));
        alNumber.add(new Number("#b300d5", "Twelve","XII" ,R.drawable.n12_tweel,"Ice Creams",R.raw.spelling_12));
        alNumber.add(new Number("#da8302", "Thirteen","XIII" ,R.drawable.n13_thirteen,"Ballons",R.raw.spelling_13));
        alNumber.add(new Number("#D81B60", "Fourteen","XIV" ,R.drawable.n14_fourteen,"Pencils",R.raw.spelling_14));
        alNumber.add(new Number("#007500", "Fifteen","XV" ,R.drawable.n15_fifteen,"Flags",R.raw.spelling_15));
        alNumber.add(new Number("#3900ff", "Sixteen","XVI" ,R.drawable.n16_sixteen,"Ducks",R.raw.spelling_16));
        alNumber.add(new Number("#fe2f9c", "Seventeen","XVII" ,R.drawable.n17_seventeen,"Candles",R.raw.spelling_17));
        alNumber.add(new Number("#7a2048", "Eighteen","XVIII" ,R.drawable.n18_eighteen,"Flowers",R.raw.spelling_18));
        alNumber.add(new Number("#008000", "Nineteen","XIX" ,R.drawable.n19_nineteen,"Balls",R.raw.spelling_19));
        alNumber.add(new Number("#00ce01", "Twenty","XX" ,R.drawable.n20_twenty,"Stars",R.raw.spelling_20));
    }

    /**
     * Appends 21 entries, each with colour string "0". The third argument is an icon drawable id
     * rather than a string, so this uses a different Number constructor. Entry 0 has an empty name
     * and object word and the plain value 1 in the sound slot.
     */
    private void prepareMovieData() {
        alNumber.add(new Number("0", "",R.drawable.icon_n0, R.drawable.n1_one,"",1));
        alNumber.add(new Number("0", "One",R.drawable.icon_n1, R.drawable.n1_one,"Aeroplane",R.raw.spelling_01));
        alNumber.add(new Number("0", "Two", R.drawable.icon_n2,R.drawable.n2_two,"Apple",R.raw.spelling_02));
        alNumber.add(new Number("0", "Three",R.drawable.icon_n3 ,R.drawable.n3_three,"Lollipops",R.raw.spelling_03));
        alNumber.add(new Number("0", "Four",R.drawable.icon_n4 ,R.drawable.n4_four,"Dolls",R.raw.spelling_04));
        alNumber.add(new Number("0", "Five",R.drawable.icon_n5 ,R.drawable.n5_five,"Caps",R.raw.spelling_05));
        alNumber.add(new Number("0", "Six",R.drawable.icon_n6 ,R.drawable.n6_six,"Bats",R.raw.spelling_06));
        alNumber.add(new Number("0", "Seven",R.drawable.icon_n7 ,R.drawable.n7_seven,"Cars",R.raw.spelling_07));
        alNumber.add(new Number("0", "Eight",R.drawable.icon_n8 ,R.drawable.n8_eigght,"Fishes",R.raw.spelling_08));
        alNumber.add(new Number("0", "Nine",R.drawable.icon_n9,R.drawable.n9_nine,"Drums",R.raw.spelling_09));
        alNumber.add(new Number("0", "Ten",R.drawable.icon_n10 ,R.drawable.n10_ten2,"Kites",R.raw.spelling_10));
        alNumber.add(new Number("0", "Eleven",R.drawable.icon_n11 ,R.drawable.n11_eleaven,"Leaves",R.raw.spelling_11));
        alNumber.add(new Number("0", "Twelve",R.drawable.icon_n12 ,R.drawable.n12_tweel,"Ice Creams",R.raw.spelling_12));
        alNumber.add(new Number("0", "Thirteen",R.drawable.icon_n13 ,R.drawable.n13_thirteen,"Ballons",R.raw.spelling_13));
        alNumber.add(new Number("0", "Fourteen",R.drawable.icon_n14 ,R.drawable.n14_fourteen,"Pencils",R.raw.spelling_14));
        alNumber.add(new Number("0", "Fifteen",R.drawable.icon_n15 ,R.drawable.n15_fifteen,"Flags",R.raw.spelling_15));
        alNumber.add(new Number("0", "Sixteen",R.drawable.icon_n16 ,R.drawable.n16_sixteen,"Ducks",R.raw.spelling_16));
        alNumber.add(new Number("0", "Seventeen",R.drawable.icon_n17 ,R.drawable.n17_seventeen,"Candles",R.raw.spelling_17));
        alNumber.add(new Number("0", "Eighteen",R.drawable.icon_n18 ,R.drawable.n18_eighteen,"Flowers",R.raw.spelling_18));
        alNumber.add(new Number("0", "Nineteen",R.drawable.icon_n19 ,R.drawable.n19_nineteen,"Balls",R.raw.spelling_19));
        alNumber.add(new Number("0", "Twenty",R.drawable.icon_n20 ,R.drawable.n20_twenty,"Stars",R.raw.spelling_20));
    }
}
