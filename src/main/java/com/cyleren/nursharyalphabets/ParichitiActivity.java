/*
 * Shows a two-column grid of category tiles for one section of the app and starts the next screen
 * when a tile is tapped. The section is chosen by the 'from' string extra. onCreate reads 'from';
 * prepareMovieData then refills the shared static kidsList with that section's tiles and sets the
 * title, and only after that is the list handed to CategoryAdapter. On a tap, the tile's id and
 * 'from' together pick the target activity and the extra it receives. Back and Up both go through
 * onBackPressed, which counts presses in MainActivity.adsFlag and shows a preloaded interstitial
 * on every tenth press before finishing.
 */
package com.cyleren.nursharyalphabets;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.cyleren.nursharyalphabets.adapter.CategoryAdapter;
import com.cyleren.nursharyalphabets.model.Category;
import com.cyleren.nursharyalphabets.model.RecyclerTouchListener;
import com.cyleren.nursharyalphabets.model.Utils;

import java.util.ArrayList;

public class ParichitiActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    /**
     * Static, so one list is shared by every instance of this activity and outlives each of them.
     * The adapter is given this list reference, and both the grid and the tap handler read from
     * it.
     */
    public static ArrayList<Category> kidsList = new ArrayList<Category>();
    private CategoryAdapter mAdapter;

    /**
     * Section key taken from the launching intent in onCreate. prepareMovieData and the tap
     * handler both branch on it, so the tiles that are built and the targets that are chosen come
     * from the same key.
     */
    String from="";
    private AdView mAdView;
    /**
     * Loaded in onCreate but shown only from onBackPressed.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shows the Up arrow; pressing it reaches onSupportNavigateUp below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.activity_parichiti);

        Intent intent = getIntent();
        // Must be read before prepareMovieData, which branches on it. Callers are expected to pass
        // a 'from' extra, because both branches call equals on it directly.
        from = intent.getStringExtra("from");

        prepareMovieData();

        recyclerView = findViewById(R.id.my_recycler_view);
        // Built after prepareMovieData, so the list already holds this section's tiles when the
        // grid first binds.
        mAdapter = new CategoryAdapter(kidsList,this);
        recyclerView.setHasFixedSize(true);
        // Two tiles per row, in the order they were added in prepareMovieData.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(mAdapter);

        // RecyclerTouchListener turns touches into onClick with the tapped position; long presses
        // are ignored.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Branches use the tile's Category id, not its grid position, because the two
                // differ in some sections. For example, in abcLearning the first tile (position 0)
                // has id 2, which opens AlphabetActivity with type 'upper'.
                final int index = kidsList.get(position).getId();
                // Default target: if no branch below matches the key and id, BodyPartsActivity
                // starts with no extra.
                Intent intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                // Ids 0 to 17 each open BodyPartsActivity and pass one topic key in 'from'; the
                // topic key alone decides what that screen covers.
                if(from.equals("parichiti")){

                    if(index==0){
                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from","body");
                    }else if(index==1){
                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from","color");
                    }else if(index==2){
                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from","shape");
                    }else if(index==3){
                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from","fruit");
                    }
                    else if(index==4){
                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from","veg");
                    }else if(index==5){
                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from","animal");
                    }else if(index==6){
                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from","flower");
                    }else if(index==7){
                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from","bird");
                    }else if(index==8){
                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from","vehical");
                    }else if(index==9){
                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from","sports");
                    }else if(index==10){
                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from","place");
                    }else if(index==11){
                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from","direction");
                    }
                    else if(index==12){
                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from","furniture");
                    }
                    else if(index==13){
                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from","seaAnimal");
                    }
                    else if(index==14){
                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from","insect");
                    }
                    else if(index==15){
                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from","nature");
                    }
                    else if(index==16){
                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from","babyAnimal");
                    }
                    else if(index==17){
                        intent = new Intent(ParichitiActivity.this, BodyPartsActivity.class);
                        intent.putExtra("from","computer");
                    }
                    else if(index==19){
                        intent = new Intent(ParichitiActivity.this, RoarActivity.class);
                        intent.putExtra("from","india");
                    }
                    else if(index==20){
                        intent = new Intent(ParichitiActivity.this, RoarActivity.class);
                        intent.putExtra("from","bangladesh");
                    }

                }else if(from.equals("math")){
                    if(index==0){
                        // Ids 0 and 5 start their activities without any extra; ids 1 to 4 share
                        // MathsCalculateActivity and differ only in the operation key.
                        intent = new Intent(ParichitiActivity.this, TableListActivity.class);
                    }else if(index==1){
                        intent = new Intent(ParichitiActivity.this, MathsCalculateActivity.class);
                        intent.putExtra("from","add");
                    }else if(index==2){
                        intent = new Intent(ParichitiActivity.this, MathsCalculateActivity.class);
                        intent.putExtra("from","sub");
                    }else if(index==3){
                        intent = new Intent(ParichitiActivity.this, MathsCalculateActivity.class);
                        intent.putExtra("from","multi");
                    }else if(index==4){
                        intent = new Intent(ParichitiActivity.this, MathsCalculateActivity.class);
                        intent.putExtra("from","div");
                    }else if(index==5){
                        intent = new Intent(ParichitiActivity.this, MathsActivity.class);
                    }

                }else if(from.equals("week")){
                    // All three ids open WeekDayActivity; only the 'from' value (week, month or
                    // season) differs.
                    if(index==0){
                        intent = new Intent(ParichitiActivity.this, WeekDayActivity.class);
                        intent.putExtra("from","week");
                    }else if(index==1){
                        intent = new Intent(ParichitiActivity.this, WeekDayActivity.class);
                        intent.putExtra("from","month");
                    }else if(index==2){
                        intent = new Intent(ParichitiActivity.this, WeekDayActivity.class);
                        intent.putExtra("from","season");
                    }

                }else if(from.equals("abcLearning")){

                    // AlphabetActivity gets its mode under the key 'type', whereas the other
                    // targets here get 'from'.
                    if(index==2){
                        intent = new Intent(ParichitiActivity.this, AlphabetActivity.class);
                        intent.putExtra("type","upper");
                    }else if(index==3){
                        intent = new Intent(ParichitiActivity.this, AlphabetActivity.class);
                        intent.putExtra("type","lower");
                    }
                    else if(index==4){
                        intent = new Intent(ParichitiActivity.this, TracingActivity.class);
                        intent.putExtra("from","abc");
                    }

                }

                else if(from.equals("sarbarnaAndBanj")){

                    if(index==0){
                        intent = new Intent(ParichitiActivity.this, AlphabetActivity.class);
                        intent.putExtra("type","sarbarna");
                    }else if(index==1){
                        intent = new Intent(ParichitiActivity.this, AlphabetActivity.class);
                        intent.putExtra("type","banjan");
                    }
                    else if(index==2){
                        intent = new Intent(ParichitiActivity.this, TracingActivity.class);
                        intent.putExtra("from","sarbarna");
                    }
                    else if(index==3){
                        intent = new Intent(ParichitiActivity.this, TracingActivity.class);
                        intent.putExtra("from","banjan");
                    }

                }else if(from.equals("entertainment")){
                    if(index==0){
                        intent = new Intent(ParichitiActivity.this, RoarActivity.class);
                        intent.putExtra("from","roar");
                    }

                }
                else if(from.equals("number")){
                    if(index==0){
                        intent = new Intent(ParichitiActivity.this, NumberActivity.class);
                        intent.putExtra("from","number");
                    }else if(index==1){
                        intent = new Intent(ParichitiActivity.this, NumberActivity.class);
                        intent.putExtra("from","roman");
                    }else if(index==2){
                        // Ids 2 to 4 share BigSmallNumberActivity and differ only in 'from': big,
                        // small or count.
                        intent = new Intent(ParichitiActivity.this, BigSmallNumberActivity.class);
                        intent.putExtra("from","big");
                    }
                    else if(index==3){
                        intent = new Intent(ParichitiActivity.this, BigSmallNumberActivity.class);
                        intent.putExtra("from","small");
                    }
                    else if(index==4){
                        intent = new Intent(ParichitiActivity.this, BigSmallNumberActivity.class);
                        intent.putExtra("from","count");
                    }
                }else if(from.equals("advance")){
                    if(index==0){
                        intent = new Intent(ParichitiActivity.this, CountryActivity.class);
                    }

                }
                // Runs after every tap, so some target always starts. This activity is not
                // finished, so it stays underneath the new screen.
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));



        // The banner and the interstitial are each requested once per onCreate. The interstitial
        // is shown later from onBackPressed, and only if it has finished loading by then.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource and must be set before loadAd is called.
        mInterstitialAd.setAdUnitId(getString(R.string.interstial));
        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }


    private void prepareMovieData() {

        // Clearing first matters because kidsList is static: without it, tiles from the section
        // shown earlier would remain ahead of the new ones.
        kidsList.clear();
        // Each branch sets both the tiles and the title. The ids here are the keys the tap handler
        // matches on, so an id changed here must be changed there as well.
        if(from.equals("parichiti")){

            kidsList.add(new Category(0, "Body Parts ", R.drawable.parts));
            kidsList.add(new Category(1, "Colors ", R.drawable.color));
            kidsList.add(new Category(2, "Shapes ", R.drawable.spapes));
            kidsList.add(new Category(3, "Fruits ", R.drawable.fruit));
            kidsList.add(new Category(4, "Vegetables ", R.drawable.veg));
            kidsList.add(new Category(5, "Animals ", R.drawable.animal));
            kidsList.add(new Category(6, "Flowers ", R.drawable.flower));
            kidsList.add(new Category(7, "Birds ", R.drawable.bird));
            kidsList.add(new Category(8, "Vehicals", R.drawable.vehi));
            kidsList.add(new Category(9, "Sports ", R.drawable.sports));
            kidsList.add(new Category(10, "Place ", R.drawable.school));
            kidsList.add(new Category(11, "Directions", R.drawable.direction));
            kidsList.add(new Category(12, "Furniture", R.drawable.furniture));
            kidsList.add(new Category(13, "Sea Animals ", R.drawable.sea));
            kidsList.add(new Category(14, "Insects", R.drawable.insect));
            kidsList.add(new Category(15, "Nature", R.drawable.nature));
            kidsList.add(new Category(16, "Baby Animals ", R.drawable.fawn));
            kidsList.add(new Category(17, "Computers", R.drawable.computer));

            setTitle("Environmental Introduction");

        }else if(from.equals("math")){

            kidsList.add(new Category(0, "Table 1 to 50", R.drawable.namta));
            kidsList.add(new Category(1, "Addition ", R.drawable.add));
            kidsList.add(new Category(2, "Subtraction ", R.drawable.sub));
            kidsList.add(new Category(3, "Multiplication ", R.drawable.multiple));
            kidsList.add(new Category(4, "Division ", R.drawable.div));
            kidsList.add(new Category(5, "Math Exam", R.drawable.number));

            setTitle("Math Practice ");

        }else if(from.equals("week")){
            kidsList.add(new Category(0, "Days ", R.drawable.days));
            kidsList.add(new Category(1, "Months", R.drawable.months));
            kidsList.add(new Category(2, "Season", R.drawable.autumn));

            setTitle("Days,Months,Season");

        }else if(from.equals("abcLearning")){
            // Ids start at 2, not 0, to match the abcLearning branch of the tap handler.
            kidsList.add(new Category(2, "ABC Upper Case ", R.drawable.alphabets));
            kidsList.add(new Category(3, "ABC Lower Case ", R.drawable.lowercase));
            kidsList.add(new Category(4, "ABC Tracing ", R.drawable.abc_tracing));

            setTitle("ABC Learning ");

        }else if(from.equals("sarbarnaAndBanj")){
            // Only the tracing ids 2 and 3: AlphabetActivity shows Latin letters alone.
            kidsList.add(new Category(2, "স্বরবর্ণ Tracing", R.drawable.abc_tracing));
            kidsList.add(new Category(3, "ব্যঞ্জনবর্ণ Tracing", R.drawable.abc_tracing));

            setTitle("বাংলা বর্ণমালা");

        }else if(from.equals("entertainment")){
            kidsList.add(new Category(0, "Sounds of animals", R.drawable.roar_lion));

            setTitle("Entertainment ");

        }else if(from.equals("advance")){
            kidsList.add(new Category(0, "About All Country", R.drawable.country));

            setTitle("Advance Learning ");

        } else{
            kidsList.add(new Category(0, "Numbers  ", R.drawable.number));
            kidsList.add(new Category(1, "Romans Numbers", R.drawable.roman));
            kidsList.add(new Category(2, "কোনটি বড় ", R.drawable.large));
            kidsList.add(new Category(3, "কোনটি ছোট ", R.drawable.small));
            kidsList.add(new Category(4, "Count from Picture", R.drawable.count2));

            setTitle("Numbers Introduction");
        }

    }

    /**
     * Up is routed through onBackPressed, so it also counts toward the interstitial and finishes
     * the activity. Returning true marks the navigation as handled.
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
        // Each of the four known item ids runs one Utils helper and returns true to consume the
        // event; any other id goes to the superclass.
        int id = item.getItemId();

        if (id == R.id.share) {
            Utils.shareEasySpa(this);
            return true;
        }
        if (id == R.id.rate) {
            Utils.rateUs(ParichitiActivity.this);
            return true;
        }
        if (id == R.id.more) {
            Utils.moreApp(ParichitiActivity.this);
            return true;
        }
        if (id == R.id.feedBack) {
            Utils.shareToGMail(ParichitiActivity.this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // adsFlag is a static counter in MainActivity, and RoarActivity adds to it too, so presses
        // on both screens count together. If the counter goes from 9 to 10 here, the ad is shown;
        // from 10 to 11, it is not.
        MainActivity.adsFlag++;
        if (MainActivity.adsFlag % 10 == 0) {
            // The ad is shown only if it exists and has finished loading. Otherwise this press
            // still counts, and no ad appears until the counter next reaches a multiple of 10.
            if (mInterstitialAd != null) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        }
        // finish runs whether or not the ad was shown, so a back press always closes this screen.
        finish();
    }

}
