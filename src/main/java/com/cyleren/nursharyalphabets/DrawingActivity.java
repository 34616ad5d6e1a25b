/*
 * Runs a drawing screen: the user draws on a CanvasView while this activity changes the width and
 * color of the static paint on CanvasView through menu items, a width dialog and a color-picker
 * dialog. Saving and sharing follow one path. A menu item or the image button sets clickStatus,
 * the write permission is checked or requested, and saveImage lays the drawing over a white
 * background and writes it as a PNG in the PreSchool folder on external storage. For shares,
 * saveImage then passes the file path to shareImage, which adds the image to the media store and
 * opens a send chooser. Banner and interstitial ads load in onCreate, and onBackPressed shows the
 * interstitial when MainActivity.adsFlag reaches a multiple of ten and the ad has loaded.
 */
package com.cyleren.nursharyalphabets;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.cyleren.nursharyalphabets.adapter.ColorAdapter;
import com.cyleren.nursharyalphabets.model.CanvasView;
import com.cyleren.nursharyalphabets.model.ColorPickerDialog;
import com.cyleren.nursharyalphabets.model.RecyclerTouchListener;
import com.cyleren.nursharyalphabets.model.Rhymes;
import com.cyleren.nursharyalphabets.model.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public class DrawingActivity extends AppCompatActivity {
    /**
     * The canvas the user draws on. saveImage reads its bitmap, and the banner listener changes
     * its bottom margin.
     */
    private CanvasView myDrawView;

    /**
     * Preview button inside the color-picker dialog. imagePicker reassigns it on every call, and
     * it stays null until the first call, so UpdateColor and the grid tap handler both depend on
     * imagePicker having run.
     */
    Button btnSelect;

    /**
     * Stroke widths for pencil and eraser, kept across dialog openings. The width dialog seeds its
     * seek bar from these and writes the dragged value back, and the pencil and eraser menu items
     * apply them to the paint.
     */
    int StrokPencil = 25, StrokErase = 40;
    /**
     * Last drawing color, restored when the user switches back to the pencil. The eraser item
     * saves it from the paint, and both the palette grid and the free picker update it. The pencil
     * branch reuses this starting value as its fallback.
     */
    int prevColor = -4849409;
    /**
     * Folder path ending in a slash. saveImage rebuilds it and appends the file name, so the path
     * handed to shareImage is this value plus the name.
     */
    String tempDir = "";
    /**
     * Display size in pixels, read once in onCreate. It sets the size of the exported bitmap and
     * both rectangles used when compositing. Both fields are 0 until onCreate assigns them.
     */
    int width, height = 0;
    /**
     * Palette entries, filled once by prepareMovieData. The grid adapter receives this same list,
     * so a tapped grid position indexes straight into it.
     */
    private ArrayList<Rhymes> rhymesList = null;
    int clickStatus = 0;//0=saveImage 1=share 2=share to WhatsApp
    /**
     * Requested in onCreate and shown only from onBackPressed, and only if isLoaded() is true at
     * that point.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, otherwise those lookups
        // return null.
        setContentView(R.layout.activity_drawing);

        // The up arrow enabled here is handled by onSupportNavigateUp, which goes through
        // onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("\u09a1\u09cd\u09b0\u09af\u09bc\u09bf\u0982");

        rhymesList = new ArrayList<Rhymes>();

        // Starts the Mobile Ads SDK. The completion callback is empty, so the ad requests below
        // are sent without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        myDrawView = findViewById(R.id.draw);

        // Creates the output folder at startup. saveImage repeats the same check before every
        // write.
        tempDir = Environment.getExternalStorageDirectory() + "/" + "PreSchool" + "/";
        File f = new File(tempDir);
        if (!f.exists())
            f.mkdirs();

        // The full display size is used rather than the view's size, so the saved PNG has the
        // display's dimensions even after the ad margin shrinks the canvas.
        Display display = getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();

        ImageView imgWhats=findViewById(R.id.imgWhats);
        imgWhats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status 2 is set before the permission check. If permission has to be requested,
                // onRequestPermissionsResult then calls saveImage with the targeted-share path
                // still selected.
                clickStatus=2;
                if (!checkPermission()) {
                    requestPermission();
                } else {
                    saveImage();
                }
            }
        });

        // Banner for the main screen. Its listener below shifts the canvas only after an ad has
        // actually loaded.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {

            // Once the banner has loaded, a bottom margin is added to the canvas so the ad does
            // not cover it. getDimension already gives pixels: 100dp at density 2.0 is 200 px.
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.

                RelativeLayout.LayoutParams par = (RelativeLayout.LayoutParams) myDrawView.getLayoutParams();

                float px = getResources().getDimension(R.dimen.size100dp);
                par.setMargins(0, 0, 0, (int) px);
                myDrawView.setLayoutParams(par);
            }

            // On failure the canvas keeps its original layout margin.
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
            }

        });

        // The interstitial is requested at creation so it has time to load before the user leaves.
        // onBackPressed checks isLoaded() before showing it.
        mInterstitialAd = new InterstitialAd(DrawingActivity.this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // The palette must exist before imagePicker builds its adapter from rhymesList. onCreate
        // runs first, so the list is complete whenever the menu is used.
        prepareMovieData();
    }

    /**
     * Appends palette entries in the order the grid shows them. The grid tap handler passes each
     * entry's int, via getId, to the paint and prevColor. It passes the hex string, via getName,
     * to Color.parseColor for the preview button, so each string must be in a form parseColor
     * accepts, such as "#rrggbb", or the tap throws IllegalArgumentException. Entries are only
     * ever appended, so calling this twice would show every color twice.
     */
    private void prepareMovieData() {
        Rhymes movie = new Rhymes(-536, "#fffde8");
        rhymesList.add(movie);

        movie = new Rhymes(-1341, "#fffac3");
        rhymesList.add(movie);

        movie = new Rhymes(-2660, "#fff59c");
        rhymesList.add(movie);

        movie = new Rhymes(-3722, "#fff176");
        rhymesList.add(movie);

        movie = new Rhymes(-4520, "#ffee58");
        rhymesList.add(movie);

        movie = new Rhymes(-5316, "#ffeb3c");
        rhymesList.add(movie);

        movie = new Rhymes(-141516, "#fdd734");
        rhymesList.add(movie);

        movie = new Rhymes(-344018, "#fac02e");
        rhymesList.add(movie);

        movie = new Rhymes(-415707, "#f9a825");
        rhymesList.add(movie);

        movie = new Rhymes(-753898, "#f47f16");
        rhymesList.add(movie);

        movie = new Rhymes(-115, "#ffff8d");
        rhymesList.add(movie);

        movie = new Rhymes(-256, "#ffff00");
        rhymesList.add(movie);

        movie = new Rhymes(-5632, "#ffea00");
        rhymesList.add(movie);

        movie = new Rhymes(-10752, "#ffd600");
        rhymesList.add(movie);

        movie = new Rhymes(-267801, "#fbe9e7");
        rhymesList.add(movie);

        movie = new Rhymes(-13125, "#ffccbb");
        rhymesList.add(movie);

        movie = new Rhymes(-21615, "#ffab91");
        rhymesList.add(movie);

        movie = new Rhymes(-30106, "#ff8a66");
        rhymesList.add(movie);

        movie = new Rhymes(-36541, "#ff7143");
        rhymesList.add(movie);

        movie = new Rhymes(-108766, "#fe5722");
        rhymesList.add(movie);

        movie = new Rhymes(-700130, "#f5511e");
        rhymesList.add(movie);

        movie = new Rhymes(-1684967, "#e64a19");
        rhymesList.add(movie);

        movie = new Rhymes(-2669803, "#d74315");
        rhymesList.add(movie);

        movie = new Rhymes(-4246004, "#bf360c");
        rhymesList.add(movie);

        movie = new Rhymes(-24959, "#ff9e81");
        rhymesList.add(movie);

        movie = new Rhymes(-37311, "#ff6e41");
        rhymesList.add(movie);

        movie = new Rhymes(-49920, "#ff3d00");
        rhymesList.add(movie);

        movie = new Rhymes(-2282496, "#dd2c00");
        rhymesList.add(movie);

        movie = new Rhymes(-1314830, "#ebeff2");
        rhymesList.add(movie);

        movie = new Rhymes(-3155747, "#cfd8dd");
        rhymesList.add(movie);

        movie = new Rhymes(-5193786, "#b0bfc6");
        rhymesList.add(movie);

        movie = new Rhymes(-7297875, "#90a4ad");
        rhymesList.add(movie);

        movie = new Rhymes(-8875876, "#78909c");
        rhymesList.add(movie);

        movie = new Rhymes(-10453621, "#607d8b");
        rhymesList.add(movie);

        movie = new Rhymes(-11243654, "#546f7a");
        rhymesList.add(movie);

        movie = new Rhymes(-12166555, "#465a65");
        rhymesList.add(movie);

        movie = new Rhymes(-13220017, "#36474f");
        rhymesList.add(movie);

        movie = new Rhymes(-14208456, "#273238");
        rhymesList.add(movie);

        movie = new Rhymes(-269076, "#fbe4ec");
        rhymesList.add(movie);

        movie = new Rhymes(-410672, "#f9bbd0");
        rhymesList.add(movie);

        movie = new Rhymes(-749647, "#f48fb1");
        rhymesList.add(movie);

        movie = new Rhymes(-1023342, "#f06292");
        rhymesList.add(movie);

        movie = new Rhymes(-1294214, "#ec407a");
        rhymesList.add(movie);

        movie = new Rhymes(-1434013, "#ea1e63");
        rhymesList.add(movie);

        movie = new Rhymes(-2614688, "#d81a60");
        rhymesList.add(movie);

        movie = new Rhymes(-4057253, "#c2175b");
        rhymesList.add(movie);

        movie = new Rhymes(-5434281, "#ad1457");
        rhymesList.add(movie);

        movie = new Rhymes(-7795121, "#890e4f");
        rhymesList.add(movie);

        movie = new Rhymes(-32597, "#ff80ab");
        rhymesList.add(movie);

        movie = new Rhymes(-48767, "#ff4181");
        rhymesList.add(movie);

        movie = new Rhymes(-786345, "#f40057");
        rhymesList.add(movie);

        movie = new Rhymes(-3927710, "#c41162");
        rhymesList.add(movie);

        movie = new Rhymes(-1512785, "#e8eaaf");
        rhymesList.add(movie);

        movie = new Rhymes(-3814680, "#c5cae8");
        rhymesList.add(movie);

        movie = new Rhymes(-6379301, "#9ea8db");
        rhymesList.add(movie);

        movie = new Rhymes(-8812852, "#7986cc");
        rhymesList.add(movie);

        movie = new Rhymes(-10720320, "#5c6bc0");
        rhymesList.add(movie);

        movie = new Rhymes(-12627531, "#3f51b5");
        rhymesList.add(movie);

        movie = new Rhymes(-13022805, "#3949ab");
        rhymesList.add(movie);

        movie = new Rhymes(-13615457, "#303e9f");
        rhymesList.add(movie);

        movie = new Rhymes(-14142061, "#283593");
        rhymesList.add(movie);

        movie = new Rhymes(-15064194, "#1a237e");
        rhymesList.add(movie);

        movie = new Rhymes(-7561473, "#8c9eff");
        rhymesList.add(movie);

        movie = new Rhymes(-11309570, "#536dfe");
        rhymesList.add(movie);

        movie = new Rhymes(-12756226, "#3d5afe");
        rhymesList.add(movie);

        movie = new Rhymes(-13611009, "#304fff");
        rhymesList.add(movie);

        movie = new Rhymes(-2099207, "#dff7f9");
        rhymesList.add(movie);

        movie = new Rhymes(-5051406, "#b2ebf2");
        rhymesList.add(movie);

        movie = new Rhymes(-8331542, "#80deea");
        rhymesList.add(movie);

        movie = new Rhymes(-11677470, "#4dd0e2");
        rhymesList.add(movie);

        movie = new Rhymes(-14301478, "#25c6da");
        rhymesList.add(movie);

        movie = new Rhymes(-16728875, "#00bcd5");
        rhymesList.add(movie);

        movie = new Rhymes(-16718337, "#00e5ff");
        rhymesList.add(movie);

        movie = new Rhymes(-16729900, "#00b8d4");
        rhymesList.add(movie);

        movie = new Rhymes(-919575, "#f1f7e9");
        rhymesList.add(movie);

        movie = new Rhymes(-2232888, "#ddedc8");
        rhymesList.add(movie);

        movie = new Rhymes(-3808858, "#c5e1a6");
        rhymesList.add(movie);

        movie = new Rhymes(-5319294, "#aed582");
        rhymesList.add(movie);

        movie = new Rhymes(-6501274, "#9ccc66");
        rhymesList.add(movie);

        movie = new Rhymes(-7617974, "#8bc24a");
        rhymesList.add(movie);

        movie = new Rhymes(-8539325, "#7db343");
        rhymesList.add(movie);

        movie = new Rhymes(-9920711, "#689f39");
        rhymesList.add(movie);

        movie = new Rhymes(-11236562, "#548b2e");
        rhymesList.add(movie);

        movie = new Rhymes(-13407970, "#33691e");
        rhymesList.add(movie);

        movie = new Rhymes(-3276912, "#cdff90");
        rhymesList.add(movie);

        movie = new Rhymes(-5046439, "#b2ff59");
        rhymesList.add(movie);

        movie = new Rhymes(-8978686, "#76ff02");
        rhymesList.add(movie);

        movie = new Rhymes(-10167018, "#64dd16");
        rhymesList.add(movie);

        movie = new Rhymes(-67360, "#fef8e0");
        rhymesList.add(movie);

        movie = new Rhymes(-4942, "#ffecb2");
        rhymesList.add(movie);

        movie = new Rhymes(-8061, "#ffe083");
        rhymesList.add(movie);

        movie = new Rhymes(-10929, "#ffd54f");
        rhymesList.add(movie);

        movie = new Rhymes(-14040, "#ffc928");
        rhymesList.add(movie);

        movie = new Rhymes(-81657, "#fec107");
        rhymesList.add(movie);

        movie = new Rhymes(-19968, "#ffb200");
        rhymesList.add(movie);

        movie = new Rhymes(-24832, "#ff9f00");
        rhymesList.add(movie);

        movie = new Rhymes(-29183, "#ff8e01");
        rhymesList.add(movie);

        movie = new Rhymes(-37120, "#ff6f00");
        rhymesList.add(movie);

        movie = new Rhymes(-72320, "#fee580");
        rhymesList.add(movie);

        movie = new Rhymes(-10431, "#ffd741");
        rhymesList.add(movie);

        movie = new Rhymes(-80896, "#fec400");
        rhymesList.add(movie);

        movie = new Rhymes(-21760, "#ffab00");
        rhymesList.add(movie);

        movie = new Rhymes(-1053720, "#efebe8");
        rhymesList.add(movie);

        movie = new Rhymes(-2634552, "#d7ccc8");
        rhymesList.add(movie);

        movie = new Rhymes(-4412508, "#bcaba4");
        rhymesList.add(movie);

        movie = new Rhymes(-6256514, "#a0887e");
        rhymesList.add(movie);

        movie = new Rhymes(-7573917, "#8c6e63");
        rhymesList.add(movie);

        movie = new Rhymes(-8825529, "#795547");
        rhymesList.add(movie);

        movie = new Rhymes(-9614014, "#6d4d42");
        rhymesList.add(movie);

        movie = new Rhymes(-10665928, "#5d4038");
        rhymesList.add(movie);

        movie = new Rhymes(-11717585, "#4d342f");
        rhymesList.add(movie);

        movie = new Rhymes(-12704222, "#3e2622");
        rhymesList.add(movie);

        movie = new Rhymes(-793098, "#f3e5f6");
        rhymesList.add(movie);

        movie = new Rhymes(-1982744, "#e1bee8");
        rhymesList.add(movie);

        movie = new Rhymes(-3173415, "#cf93d9");
        rhymesList.add(movie);

        movie = new Rhymes(-4626233, "#b968c7");
        rhymesList.add(movie);

        movie = new Rhymes(-5617732, "#aa47bc");
        rhymesList.add(movie);

        movie = new Rhymes(-6543183, "#9c28b1");
        rhymesList.add(movie);

        movie = new Rhymes(-7461718, "#8e24aa");
        rhymesList.add(movie);

        movie = new Rhymes(-8773726, "#7a1fa2");
        rhymesList.add(movie);

        movie = new Rhymes(-9823334, "#6a1b9a");
        rhymesList.add(movie);

        movie = new Rhymes(-11922292, "#4a148c");
        rhymesList.add(movie);

        movie = new Rhymes(-1408772, "#ea80fc");
        rhymesList.add(movie);

        movie = new Rhymes(-2080516, "#e040fc");
        rhymesList.add(movie);

        movie = new Rhymes(-2817798, "#d500fa");
        rhymesList.add(movie);

        movie = new Rhymes(-5635841, "#aa00ff");
        rhymesList.add(movie);

        movie = new Rhymes(-1772805, "#e4f2fb");
        rhymesList.add(movie);

        movie = new Rhymes(-4464902, "#bbdefa");
        rhymesList.add(movie);

        movie = new Rhymes(-7288072, "#90caf8");
        rhymesList.add(movie);

        movie = new Rhymes(-10177034, "#64b5f6");
        rhymesList.add(movie);

        movie = new Rhymes(-12409354, "#42a5f6");
        rhymesList.add(movie);

        movie = new Rhymes(-14575885, "#2196f3");
        rhymesList.add(movie);

        movie = new Rhymes(-14841372, "#1d89e4");
        rhymesList.add(movie);

        movie = new Rhymes(-15108397, "#1976d3");
        rhymesList.add(movie);

        movie = new Rhymes(-15375168, "#1564c0");
        rhymesList.add(movie);

        movie = new Rhymes(-15841375, "#0e47a1");
        rhymesList.add(movie);

        movie = new Rhymes(-8211969, "#82b1ff");
        rhymesList.add(movie);

        movie = new Rhymes(-12350722, "#438afe");
        rhymesList.add(movie);

        movie = new Rhymes(-14124546, "#2879fe");
        rhymesList.add(movie);

        movie = new Rhymes(-13999361, "#2a62ff");
        rhymesList.add(movie);

        movie = new Rhymes(-2034958, "#e0f2f2");
        rhymesList.add(movie);

        movie = new Rhymes(-5054500, "#b2dfdc");
        rhymesList.add(movie);

        movie = new Rhymes(-8336444, "#80cbc4");
        rhymesList.add(movie);

        movie = new Rhymes(-11749716, "#4cb6ac");
        rhymesList.add(movie);

        movie = new Rhymes(-14244454, "#26a59a");
        rhymesList.add(movie);

        movie = new Rhymes(-16738424, "#009788");
        rhymesList.add(movie);

        movie = new Rhymes(-16742278, "#00887a");
        rhymesList.add(movie);

        movie = new Rhymes(-16746134, "#00796a");
        rhymesList.add(movie);

        movie = new Rhymes(-16750245, "#00695b");
        rhymesList.add(movie);

        movie = new Rhymes(-16757697, "#004c3f");
        rhymesList.add(movie);

        movie = new Rhymes(-5767445, "#a7feeb");
        rhymesList.add(movie);

        movie = new Rhymes(-10158374, "#64feda");
        rhymesList.add(movie);

        movie = new Rhymes(-14816842, "#1de9b6");
        rhymesList.add(movie);

        movie = new Rhymes(-16662619, "#01bfa5");
        rhymesList.add(movie);

        movie = new Rhymes(-394266, "#f9fbe6");
        rhymesList.add(movie);

        movie = new Rhymes(-985918, "#f0f4c2");
        rhymesList.add(movie);

        movie = new Rhymes(-1642853, "#e6ee9b");
        rhymesList.add(movie);

        movie = new Rhymes(-2234506, "#dde776");
        rhymesList.add(movie);

        movie = new Rhymes(-2826154, "#d4e056");
        rhymesList.add(movie);

        movie = new Rhymes(-3285959, "#cddc39");
        rhymesList.add(movie);

        movie = new Rhymes(-4142541, "#c0ca33");
        rhymesList.add(movie);

        movie = new Rhymes(-5196757, "#b0b42b");
        rhymesList.add(movie);

        movie = new Rhymes(-6382044, "#9e9e24");
        rhymesList.add(movie);

        movie = new Rhymes(-8292586, "#817716");
        rhymesList.add(movie);

        movie = new Rhymes(-721279, "#f4fe81");
        rhymesList.add(movie);

        movie = new Rhymes(-1114303, "#eeff41");
        rhymesList.add(movie);

        movie = new Rhymes(-3735808, "#c6ff00");
        rhymesList.add(movie);

        movie = new Rhymes(-5314048, "#aeea00");
        rhymesList.add(movie);

        movie = new Rhymes(-3361, "#fff2df");
        rhymesList.add(movie);

        movie = new Rhymes(-8014, "#ffe0b2");
        rhymesList.add(movie);

        movie = new Rhymes(-13184, "#ffcc80");
        rhymesList.add(movie);

        movie = new Rhymes(-18867, "#ffb64d");
        rhymesList.add(movie);

        movie = new Rhymes(-22489, "#ffa827");
        rhymesList.add(movie);

        movie = new Rhymes(-26880, "#ff9700");
        rhymesList.add(movie);

        movie = new Rhymes(-291840, "#fb8c00");
        rhymesList.add(movie);

        movie = new Rhymes(-623615, "#f67c01");
        rhymesList.add(movie);

        movie = new Rhymes(-1086464, "#ef6c00");
        rhymesList.add(movie);

        movie = new Rhymes(-1683200, "#e65100");
        rhymesList.add(movie);

        movie = new Rhymes(-11903, "#ffd181");
        rhymesList.add(movie);

        movie = new Rhymes(-21696, "#ffab40");
        rhymesList.add(movie);

        movie = new Rhymes(-28672, "#ff9000");
        rhymesList.add(movie);

        movie = new Rhymes(-37632, "#ff6d00");
        rhymesList.add(movie);

        movie = new Rhymes(-328966, "#fafafa");
        rhymesList.add(movie);

        movie = new Rhymes(-657931, "#f5f5f5");
        rhymesList.add(movie);

        movie = new Rhymes(-1118482, "#eeeeee");
        rhymesList.add(movie);

        movie = new Rhymes(-2039584, "#e0e0e0");
        rhymesList.add(movie);

        movie = new Rhymes(-4342339, "#bdbdbd");
        rhymesList.add(movie);

        movie = new Rhymes(-6381922, "#9e9e9e");
        rhymesList.add(movie);

        movie = new Rhymes(-9079435, "#757575");
        rhymesList.add(movie);

        movie = new Rhymes(-10395295, "#616161");
        rhymesList.add(movie);

        movie = new Rhymes(-12434878, "#424242");
        rhymesList.add(movie);

        movie = new Rhymes(-14606047, "#212121");
        rhymesList.add(movie);

        movie = new Rhymes(-16777216, "#000000");
        rhymesList.add(movie);

        movie = new Rhymes(-1, "#ffffff");
        rhymesList.add(movie);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Sends the action-bar up arrow through onBackPressed, so it finishes the activity and
        // advances the same ad counter as the back key.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu whose item ids are matched in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_drawing, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // Status 0 is a plain save: saveImage shows a snackbar and opens no chooser. If permission
        // is missing, the result callback performs the save later.
        if (id == R.id.saveImage) {
            clickStatus = 0;

            if (!checkPermission()) {
                requestPermission();
            } else {
                saveImage();
            }
            return true;
        } else if (id == R.id.rate) {
            Utils.rateUs(DrawingActivity.this);
            return true;
        } else if (id == R.id.more) {
            Utils.moreApp(DrawingActivity.this);
            return true;
        } else if (id == R.id.shareImage) {
            // Status 1 shares through an open chooser and uses the same permission flow as saving.
            clickStatus = 1;
            if (!checkPermission()) {
                requestPermission();
            } else {
                saveImage();
            }
            return true;
        } else if (id == R.id.imgEraser) {
            // The current color is saved before the paint turns white so the pencil can restore
            // it. Trace: drawing in color X, eraser gives prevColor X and a white paint, then
            // pencil sets the paint back to X. If the eraser is chosen twice in a row, the second
            // press saves white into prevColor, which is why the pencil branch checks for white.
            prevColor = CanvasView.mPaint.getColor();
            CanvasView.mPaint.setStrokeWidth(StrokErase);
            // Opaque white matches the white base in saveImage, so erased strokes export as
            // background.
            CanvasView.mPaint.setColor(Color.WHITE);
            // Type 0 opens the width dialog in eraser mode, editing StrokErase.
            openDialog(0);

            return true;
        } else if (id == R.id.imgPencil) {
            CanvasView.mPaint.setStrokeWidth(StrokPencil);
            // Guards against a prevColor equal to Color.WHITE, from a double eraser press or white
            // picked in the palette, which would make the pencil draw white. It is replaced with
            // the same starting value the field is declared with.
            if (prevColor == Color.WHITE) {
                prevColor = -4849409;
            }
            CanvasView.mPaint.setColor(prevColor);
            // Type 1 opens the width dialog in pencil mode, editing StrokPencil.
            openDialog(1);

            return true;
        } else if (id == R.id.imgPicker) {
            // Opens a dialog rather than changing the paint directly. The paint changes only when
            // a swatch is tapped or the free picker reports a color.
            imagePicker();

            return true;
        }

        // Ids not matched above go to the superclass.
        return super.onOptionsItemSelected(item);
    }

    public boolean checkPermission() {
        // Returns true only for PERMISSION_GRANTED, so any other state leads callers to request it
        // again.
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);

        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {

        // Request code 1 is the value matched in onRequestPermissionsResult, so changing one
        // requires changing the other.
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Results carrying any other request code are ignored.
        switch (requestCode) {

            case 1:

                // An empty result array skips both branches, so nothing is saved and no message is
                // shown.
                if (grantResults.length > 0) {

                    boolean writeExternalPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;


                    if (writeExternalPermission) {

                        Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                        // saveImage reads clickStatus, which still holds the value set before the
                        // request. A granted result therefore completes whichever action the user
                        // chose: plain save, open share or targeted share.
                        saveImage();
                    } else {
                        Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                    }

                }

                break;

        }

    }

    private void saveImage() {

        // The folder is checked again on each save, so the write does not fail because the folder
        // was removed after onCreate.
        tempDir = Environment.getExternalStorageDirectory() + "/" + "PreSchool" + "/";
        File f = new File(tempDir);
        if (!f.exists())
            f.mkdirs();

        Random generator = new Random();
        int n = generator.nextInt(10000);
        Date date = new Date();
        // The name is the current millisecond time followed directly by a random value from 0 to
        // 9999, with no separator. For example, time 1234 and n 56 give "123456.png". The random
        // part makes it less likely that two saves in the same millisecond get the same name.
        String fname = String.valueOf(date.getTime()) + n + ".png";
        File file = new File(tempDir, fname);

        // A createNewFile failure is only logged. The FileOutputStream below also creates the
        // file, so a real problem surfaces there and reaches the catch that shows a toast.
        if (!file.exists()) {
            try {
                file.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {

            FileOutputStream out = new FileOutputStream(file);
            Bitmap pict = myDrawView.getBitmap();
            // Display-sized ARGB_8888 bitmap that is filled with white before the drawing is
            // placed on it, so any transparent pixel in the drawing comes out white in the PNG.
            Bitmap finalBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            Canvas painter = new Canvas(finalBitmap);
            Rect background = new Rect(0, 0, width, height);
            painter.drawRect(background, paint);
            // Source and destination rectangles are identical, so the bitmap is copied 1:1 with no
            // scaling. The null paint draws it unmodified over the white fill.
            painter.drawBitmap(pict, new Rect(0, 0, width, height), new Rect(0, 0, width, height), null);

            // PNG is lossless, so the quality value of 100 has no effect on the output.
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            // Only a plain save shows the snackbar. For statuses 1 and 2, the share chooser that
            // follows is the user's feedback.
            if (clickStatus == 0) {
                Utils.ShowSnackbar("Image save to Gallery successfully", myDrawView);
            }

        } catch (Exception e) {
            e.printStackTrace();

            Toast.makeText(getApplicationContext(), "some error occure. please close it and try again it", Toast.LENGTH_LONG).show();
        }
        // Runs whether or not the write above succeeded. A failed share shows the same message.
        if (clickStatus == 1 || clickStatus == 2) {
            try {

                // The folder plus name is the same file just written, which shareImage reads back.
                shareImage(tempDir + fname);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "some error occure. please close it and try again it", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reads the saved PNG back into a Bitmap and inserts it into the media store to get a content
     * Uri that other apps can open. insertImage returns that Uri as a string, and the parsed Uri
     * goes into EXTRA_STREAM of an ACTION_SEND intent with an image MIME type. Any exception
     * thrown here goes to the try in saveImage, which shows the error toast.
     */
    private void shareImage(String iurl) {

        Bitmap bitmap = BitmapFactory.decodeFile(iurl);


        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Image Description", null));

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // With status 2 the intent is limited to one fixed package, so only that app can receive
        // it. Status 1 leaves it open to any app that accepts images.
        if (clickStatus == 2)
            share.setPackage("com.whatsapp");

        startActivity(Intent.createChooser(share, "Share Image"));
    }

    /**
     * Shows the width dialog. Type 0 edits the eraser width and every other value edits the pencil
     * width. The title, starting text and seek-bar position all come from the matching field.
     */
    private void openDialog(final int type) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);


        String title = "Pencil width";
        if (type == 0)
            title = "Rubber width";
        alertDialogBuilder.setTitle(title);


        LayoutInflater inflater = getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.stroke, null);
        final SeekBar sizeBar = dialoglayout.findViewById(R.id.sizeBarDraw);
        final TextView txtPro = dialoglayout.findViewById(R.id.txtPro);
        // Label and bar start from the stored width, for example 40 for an eraser dialog opened
        // with the initial field values.
        txtPro.setText((type == 0) ? (StrokErase + "") : (StrokPencil + ""));

        sizeBar.setProgress(type == 0 ? StrokErase : StrokPencil);
        sizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Each move writes the new value to both the stored field and the paint, so the
                // width takes effect immediately. The dialog has no confirm button.
                txtPro.setText(i + "");

                if (type == 0) {
                    StrokErase = i;
                } else {
                    StrokPencil = i;
                }
                CanvasView.mPaint.setStrokeWidth(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Resets the bar to the stored field, which onProgressChanged has just set to the
                // same value, so bar and field stay in step.
                seekBar.setProgress(type == 0 ? StrokErase : StrokPencil);
            }
        });

        alertDialogBuilder.setView(dialoglayout);


        final AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();

    }

    /**
     * Used only from the picker dialog, so btnSelect has already been set by imagePicker when this
     * runs. The color is also stored in prevColor so that the pencil keeps it.
     */
    public class UpdateColor implements ColorPickerDialog.OnColorChangedListener {

        @Override
        public void colorChanged(int color) {
            // Same three effects as a grid tap, except the preview button gets the int directly
            // instead of a parsed hex string.
            prevColor = color;
            btnSelect.setBackgroundColor(color);
            CanvasView.mPaint.setColor(color);
        }
    }

    /**
     * Builds the palette dialog: a six-column grid of swatches from rhymesList, a button that
     * opens the free picker, the preview button stored in btnSelect, and a banner. A new dialog
     * and adapter are created on every call.
     */
    private void imagePicker() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);


        String title = "Pick Color";

        alertDialogBuilder.setTitle(title);

        LayoutInflater inflater = getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.color_pick_static, null);
        final ImageView btnPicker = dialoglayout.findViewById(R.id.btnPicker);
        final RecyclerView recyclerView = dialoglayout.findViewById(R.id.my_recycler_view);
        // Must be assigned before any tap handler runs, because both the grid handler and
        // UpdateColor set its background.
        btnSelect = dialoglayout.findViewById(R.id.btnSelect);
        // If the layout has no view with that id, findViewById returns null and the exception from
        // loadAd is swallowed, so the picker still opens without a banner.
        try{
            AdView adView = dialoglayout.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }catch (Exception e){

        }

        btnPicker.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                UpdateColor updateColor = new UpdateColor();
                // A color chosen here comes back through UpdateColor.colorChanged, which updates
                // prevColor, the preview button and the paint.
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(DrawingActivity.this, updateColor, 0);
                colorPickerDialog.show();
            }

        });


        ColorAdapter mAdapter = new ColorAdapter(rhymesList, this);
        recyclerView.setHasFixedSize(true);
        // Six swatches per row. setHasFixedSize suits this grid because rhymesList is not changed
        // while the dialog is open.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The position indexes rhymesList directly. The int from getId goes to prevColor
                // and the paint, while the preview button is colored from the hex string, so an
                // entry whose two values disagree would preview one color and draw another.
                prevColor = rhymesList.get(position).getId();
                CanvasView.mPaint.setColor(rhymesList.get(position).getId());
                btnSelect.setBackgroundColor(Color.parseColor(rhymesList.get(position).getName()));
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // OK only closes the dialog. The tapped color has already been applied to the paint, so
        // there is no cancel path that restores the earlier color.
        alertDialogBuilder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });


        alertDialogBuilder.setView(dialoglayout);


        final AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();

    }
    @Override
    public void onBackPressed() {
        // Increments the static counter on MainActivity, then finishes. Trace: a counter at 9
        // becomes 10, 10 % 10 == 0, so a loaded interstitial is shown, while at 11 nothing is
        // shown. An ad that has not loaded yet is skipped without retry.
        MainActivity.adsFlag++;
        finish();
        if(MainActivity.adsFlag%10 == 0) {
            if (mInterstitialAd != null) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        }
    }
}
