/*
 * Shows the details of one country, looked up through DatabaseHelper by the "id" string extra of
 * the starting Intent. initView binds every view, reads that single Country record, loads its
 * picture with Glide and copies each field into its TextView. onCreate then loads a banner ad and
 * prepares an interstitial ad. onBackPressed shows that interstitial, and the Up arrow also ends
 * there. The options menu hands each item to a Utils helper.
 */
package com.cyleren.nursharyalphabets;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.cyleren.nursharyalphabets.model.Country;
import com.cyleren.nursharyalphabets.model.DatabaseHelper;
import com.cyleren.nursharyalphabets.model.Utils;

public class CountryDetailsActivity  extends AppCompatActivity{

    DatabaseHelper db;
    /**
     * Key of the shown country, taken from the Intent extra "id" and passed unchanged to
     * getCountryDetails.
     */
    String id;
    ImageView imgView;
    TextView txtSituate,txtCountry,txtCapital,txtOcean,txtArea,txtDial,txtCurrency,txtParlament,txtFlower,txtAnimal
            ,txtBird,txtSport,txtEducate,txtReligion,txtLan,txtCity,txtRiver,txtTourist,txtWeb;
    private AdView adView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_country_details);
        // initView needs the layout set just above, because findViewById returns views only from
        // the current content view.
        initView();

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Loaded here, when the screen opens, so that onBackPressed can check isLoaded and show it
        // without waiting.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void initView() {
        imgView = findViewById(R.id.imgView);
        txtSituate = findViewById(R.id.txtSituate);
        txtCapital = findViewById(R.id.txtCapital);
        txtOcean = findViewById(R.id.txtOcean);
        txtArea = findViewById(R.id.txtArea);
        txtDial = findViewById(R.id.txtDial);
        txtCurrency = findViewById(R.id.txtCurrency);
        txtParlament = findViewById(R.id.txtParlament);
        txtFlower= findViewById(R.id.txtFlower);
        txtAnimal= findViewById(R.id.txtAnimal);
        txtBird= findViewById(R.id.txtBird);
        txtSport= findViewById(R.id.txtSport);
        txtEducate= findViewById(R.id.txtEducate);
        txtReligion= findViewById(R.id.txtReligion);
        txtLan= findViewById(R.id.txtLan);
        txtCity= findViewById(R.id.txtCity);
        txtRiver= findViewById(R.id.txtRiver);
        txtTourist= findViewById(R.id.txtTourist);
        txtWeb= findViewById(R.id.txtWeb);
        txtCountry = findViewById(R.id.txtCountry);

        db = DatabaseHelper.getInstance(getApplicationContext());
        id=getIntent().getStringExtra("id");
        // Every setText below and the click listener read this one record, so all views describe
        // the same country.
        Country country=db.getCountryDetails(id);

        try {
            // The picture URL is built from country.getId(), so each country has its own image
            // file. The loading drawable shows until it arrives, and any exception from the Glide
            // call is swallowed so that the text fields below are still filled.
            Glide.with(getApplicationContext())
                    .load("https://images.example/assets/images/country/" + country.getId() + ".png")
                    .centerCrop()
                    .placeholder(R.drawable.loading)
                    .into(imgView);
        } catch (Exception ignore) {
        }
        // Shown as "latitude,longitude" with no space, for example "12.5,34.1".
        txtSituate.setText(country.getLatitude()+","+country.getLongtitude());
        // Shows the name followed by the English name in parentheses, for example "X(Y)".
        txtCountry.setText(country.getName()+"("+country.getNameEng()+")");
        txtCapital.setText(country.getCapital());
        txtOcean.setText(country.getContinent());
        txtArea.setText(country.getArea());
        txtDial.setText(country.getIsdcode());
        txtCurrency.setText(country.getCurrency());
        txtParlament.setText(country.getParliament());
        txtFlower.setText(country.getFlower());
        txtAnimal.setText(country.getAnimal());
        txtBird.setText(country.getBird());
        txtSport.setText(country.getSports());
        txtEducate.setText(country.getLiteracyrate());
        txtReligion.setText(country.getMainreligion());
        txtLan.setText(country.getLanguages());
        txtCity.setText(country.getImpcities());
        txtRiver.setText(country.getRiver());
        txtTourist.setText(country.getTouristplace());
        txtWeb.setText(country.getWeblink());


        // The listener keeps the country record from initView and opens its weblink through
        // ACTION_VIEW, so the system picks the app that handles the link.
        txtWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(country.getWeblink()));
                startActivity(browserIntent);
            }
        });
        this.setTitle("About "+country.getNameEng());
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the Up arrow through onBackPressed, so both ways out follow the same interstitial
        // rule.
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
        // This local id hides the id field; it holds the menu item id, not the country key.
        int id=item.getItemId();
        if(id==R.id.share){
            Utils.shareEasySpa(this);
            return true;
        }
        if(id==R.id.rate){
            Utils.rateUs(this);
            return true;
        }
        if(id==R.id.more){
            Utils.moreApp(this);
            return true;
        }
        if(id==R.id.feedBack){
            Utils.shareToGMail(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
        // The ad shows only when MainActivity.adsFlag is a multiple of ten and the interstitial
        // has finished loading. For example, 20 shows it and 21 does not. finish runs first either
        // way.
        if(MainActivity.adsFlag%10==0) {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }
}
