/*
 * Runs a full-screen letter-tracing screen: the intent extra "from" picks one of three letter
 * lists, and each letter is drawn in a dotted font above a drawing view that the child paints
 * over. The left and right arrows move position through the list, clear the drawing and announce
 * the new letter, with a raw sound clip in abc mode and text-to-speech in the other modes. The
 * pencil, eraser and colour dialogs all change the one static Paint on CanvasViewTracing, and
 * prevColor keeps the pencil colour while the eraser is in use. Save and share render the drawing
 * onto a white PNG the size of the screen in an external storage folder. Both ask for write
 * permission first and carry on from the permission callback.
 */
package com.cyleren.nursharyalphabets;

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
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.cyleren.nursharyalphabets.adapter.ColorAdapter;
import com.cyleren.nursharyalphabets.model.Alphabet;
import com.cyleren.nursharyalphabets.model.CanvasViewTracing;
import com.cyleren.nursharyalphabets.model.ColorPickerDialog;
import com.cyleren.nursharyalphabets.model.RecyclerTouchListener;
import com.cyleren.nursharyalphabets.model.Rhymes;
import com.cyleren.nursharyalphabets.model.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Handles every toolbar tap in its own onClick. Letters, stroke widths and the last pencil colour
 * are kept in fields so that the dialogs and callbacks can read and change them.
 */
public class TracingActivity extends AppCompatActivity implements View.OnClickListener {
    Button btnSelect;
    /**
     * The drawing surface. The activity clears it when the letter changes and reads its bitmap
     * when saving. Pen width and colour are not set on this instance but on the static
     * CanvasViewTracing.mPaint.
     */
    private CanvasViewTracing myDrawView;
    /**
     * Letters for the current mode, filled once in onCreate before initView runs, because the
     * speech engine's init callback and DisplayTxtSound both index it by position.
     */
    private ArrayList<Alphabet> alphabetList = new ArrayList<>();
    TextView txtUpper, txtLower;
    ImageView imgBack, imgPicker, imgPencil, imgEraser, imgDownload, imgShare;
    TextToSpeech t1;
    ImageView imgLeft, imgRight;
    /**
     * Index into alphabetList of the letter on screen. It stays within 0..size-1 because the arrow
     * that would step past either end is hidden.
     */
    int position = 0;
    /**
     * Mode from the launching intent. "abc" and "sarbarna" pick their own lists and any other
     * value picks banjanData. The mode also decides between MediaPlayer and text-to-speech, and
     * whether the lower-case line is shown.
     */
    public static String from = "";
    /**
     * Palette for the colour grid, filled by colorLoad. Each entry's id is the int handed to
     * mPaint.setColor, and its name is the hex string that Color.parseColor turns into the swatch
     * button colour.
     */
    private ArrayList<Rhymes> rhymesList = null;
    /**
     * Pencil width. It is kept apart from the eraser width so that each tool returns to its own
     * last setting; the seek bar in openDialog writes both.
     */
    int StrokPencil = 25;
    int StrokErase = 50;
    /**
     * Last pencil colour as an ARGB int. The eraser stores the paint colour here before switching
     * to white, and the pencil puts it back.
     */
    int prevColor = 0xffbf0000;
    /**
     * Folder for saved images. It is set in initView and set again in saveImage, so saving never
     * relies on the earlier value.
     */
    String tempDir = "";
    /**
     * Display size in pixels, read once in initView; saveImage uses it as the size of the output
     * bitmap.
     */
    int height = 0, width;
    /**
     * Which button started a save: 0 for download, which shows a snackbar, and 1 for share. It is
     * set before permission is checked, so the saveImage call inside onRequestPermissionsResult
     * still knows whether to share.
     */
    int clickStatus = 0;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView adds content, otherwise Android
        // throws, so the window is set up first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tracing);
        rhymesList = new ArrayList<>();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The letter list is loaded before initView because the speech engine, which initView
        // starts, may call back and read alphabetList.get(position) as soon as it is ready.
        from = getIntent().getStringExtra("from");
        if (from.equals("abc")) {
            prepareMovieData();
        } else if (from.equals("sarbarna")) {
            sarbarnaData();
        } else {
            banjanData();
        }

        // The order is fixed: initView creates the views and t1, clickEvent wires those views, and
        // DisplayTxtSound writes the first letter into them.
        initView();
        clickEvent();
        DisplayTxtSound();

        // Creates the interstitial ad and starts loading it, using the ad unit id from string
        // resources.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstial));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // The palette is filled last, since it is only read when imagePicker opens the colour
        // dialog.
        colorLoad();
    }

    /**
     * Appends palette entries in the order the grid shows them, in blocks separated by blank
     * lines. It only appends, so a second call would list every colour twice. Each string must
     * stay a form that Color.parseColor accepts, such as #rrggbb, or tapping that swatch throws.
     */
    private void colorLoad() {
        rhymesList.add(new Rhymes(-536, "#fffde8"));
        rhymesList.add(new Rhymes(-1341, "#fffac3"));
        rhymesList.add(new Rhymes(-2660, "#fff59c"));
        rhymesList.add(new Rhymes(-3722, "#fff176"));
        rhymesList.add(new Rhymes(-4520, "#ffee58"));
        rhymesList.add(new Rhymes(-5316, "#ffeb3c"));
        rhymesList.add(new Rhymes(-141516, "#fdd734"));
        rhymesList.add(new Rhymes(-344018, "#fac02e"));
        rhymesList.add(new Rhymes(-415707, "#f9a825"));
        rhymesList.add(new Rhymes(-753898, "#f47f16"));

        rhymesList.add(new Rhymes(-115, "#ffff8d"));
        rhymesList.add(new Rhymes(-256, "#ffff00"));
        rhymesList.add(new Rhymes(-5632, "#ffea00"));
        rhymesList.add(new Rhymes(-10752, "#ffd600"));

        rhymesList.add(new Rhymes(-267801, "#fbe9e7"));
        rhymesList.add(new Rhymes(-13125, "#ffccbb"));
        rhymesList.add(new Rhymes(-21615, "#ffab91"));
        rhymesList.add(new Rhymes(-30106, "#ff8a66"));
        rhymesList.add(new Rhymes(-36541, "#ff7143"));
        rhymesList.add(new Rhymes(-108766, "#fe5722"));
        rhymesList.add(new Rhymes(-700130, "#f5511e"));
        rhymesList.add(new Rhymes(-1684967, "#e64a19"));
        rhymesList.add(new Rhymes(-2669803, "#d74315"));
        rhymesList.add(new Rhymes(-4246004, "#bf360c"));

        rhymesList.add(new Rhymes(-24959, "#ff9e81"));
        rhymesList.add(new Rhymes(-37311, "#ff6e41"));
        rhymesList.add(new Rhymes(-49920, "#ff3d00"));
        rhymesList.add(new Rhymes(-2282496, "#dd2c00"));

        rhymesList.add(new Rhymes(-1314830, "#ebeff2"));
        rhymesList.add(new Rhymes(-3155747, "#cfd8dd"));
        rhymesList.add(new Rhymes(-5193786, "#b0bfc6"));
        rhymesList.add(new Rhymes(-7297875, "#90a4ad"));
        rhymesList.add(new Rhymes(-8875876, "#78909c"));
        rhymesList.add(new Rhymes(-10453621, "#607d8b"));
        rhymesList.add(new Rhymes(-11243654, "#546f7a"));
        rhymesList.add(new Rhymes(-12166555, "#465a65"));
        rhymesList.add(new Rhymes(-13220017, "#36474f"));
        rhymesList.add(new Rhymes(-14208456, "#273238"));

        rhymesList.add(new Rhymes(-269076, "#fbe4ec"));
        rhymesList.add(new Rhymes(-410672, "#f9bbd0"));
        rhymesList.add(new Rhymes(-749647, "#f48fb1"));
        rhymesList.add(new Rhymes(-1023342, "#f06292"));
        rhymesList.add(new Rhymes(-1294214, "#ec407a"));
        rhymesList.add(new Rhymes(-1434013, "#ea1e63"));
        rhymesList.add(new Rhymes(-2614688, "#d81a60"));
        rhymesList.add(new Rhymes(-4057253, "#c2175b"));
        rhymesList.add(new Rhymes(-5434281, "#ad1457"));
        rhymesList.add(new Rhymes(-7795121, "#890e4f"));

        rhymesList.add(new Rhymes(-32597, "#ff80ab"));
        rhymesList.add(new Rhymes(-48767, "#ff4181"));
        rhymesList.add(new Rhymes(-786345, "#f40057"));
        rhymesList.add(new Rhymes(-3927710, "#c41162"));

        rhymesList.add(new Rhymes(-1512785, "#e8eaaf"));
        rhymesList.add(new Rhymes(-3814680, "#c5cae8"));
        rhymesList.add(new Rhymes(-6379301, "#9ea8db"));
        rhymesList.add(new Rhymes(-8812852, "#7986cc"));
        rhymesList.add(new Rhymes(-10720320, "#5c6bc0"));
        rhymesList.add(new Rhymes(-12627531, "#3f51b5"));
        rhymesList.add(new Rhymes(-13022805, "#3949ab"));
        rhymesList.add(new Rhymes(-13615457, "#303e9f"));
        rhymesList.add(new Rhymes(-14142061, "#283593"));
        rhymesList.add(new Rhymes(-15064194, "#1a237e"));

        rhymesList.add(new Rhymes(-7561473, "#8c9eff"));
        rhymesList.add(new Rhymes(-11309570, "#536dfe"));
        rhymesList.add(new Rhymes(-12756226, "#3d5afe"));
        rhymesList.add(new Rhymes(-13611009, "#304fff"));

        rhymesList.add(new Rhymes(-2099207, "#dff7f9"));
        rhymesList.add(new Rhymes(-5051406, "#b2ebf2"));
        rhymesList.add(new Rhymes(-8331542, "#80deea"));
        rhymesList.add(new Rhymes(-11677470, "#4dd0e2"));
        rhymesList.add(new Rhymes(-14301478, "#25c6da"));
        rhymesList.add(new Rhymes(-16728875, "#00bcd5"));
        rhymesList.add(new Rhymes(-16718337, "#00e5ff"));
        rhymesList.add(new Rhymes(-16729900, "#00b8d4"));

        rhymesList.add(new Rhymes(-919575, "#f1f7e9"));
        rhymesList.add(new Rhymes(-2232888, "#ddedc8"));
        rhymesList.add(new Rhymes(-3808858, "#c5e1a6"));
        rhymesList.add(new Rhymes(-5319294, "#aed582"));
        rhymesList.add(new Rhymes(-6501274, "#9ccc66"));
        rhymesList.add(new Rhymes(-7617974, "#8bc24a"));
        rhymesList.add(new Rhymes(-8539325, "#7db343"));
        rhymesList.add(new Rhymes(-9920711, "#689f39"));
        rhymesList.add(new Rhymes(-11236562, "#548b2e"));
        rhymesList.add(new Rhymes(-13407970, "#33691e"));

        rhymesList.add(new Rhymes(-3276912, "#cdff90"));
        rhymesList.add(new Rhymes(-5046439, "#b2ff59"));
        rhymesList.add(new Rhymes(-8978686, "#76ff02"));
        rhymesList.add(new Rhymes(-10167018, "#64dd16"));

        rhymesList.add(new Rhymes(-67360, "#fef8e0"));
        rhymesList.add(new Rhymes(-4942, "#ffecb2"));
        rhymesList.add(new Rhymes(-8061, "#ffe083"));
        rhymesList.add(new Rhymes(-10929, "#ffd54f"));
        rhymesList.add(new Rhymes(-14040, "#ffc928"));
        rhymesList.add(new Rhymes(-81657, "#fec107"));
        rhymesList.add(new Rhymes(-19968, "#ffb200"));
        rhymesList.add(new Rhymes(-24832, "#ff9f00"));
        rhymesList.add(new Rhymes(-29183, "#ff8e01"));
        rhymesList.add(new Rhymes(-37120, "#ff6f00"));

        rhymesList.add(new Rhymes(-72320, "#fee580"));
        rhymesList.add(new Rhymes(-10431, "#ffd741"));
        rhymesList.add(new Rhymes(-80896, "#fec400"));
        rhymesList.add(new Rhymes(-21760, "#ffab00"));

        rhymesList.add(new Rhymes(-1053720, "#efebe8"));
        rhymesList.add(new Rhymes(-2634552, "#d7ccc8"));
        rhymesList.add(new Rhymes(-4412508, "#bcaba4"));
        rhymesList.add(new Rhymes(-6256514, "#a0887e"));
        rhymesList.add(new Rhymes(-7573917, "#8c6e63"));
        rhymesList.add(new Rhymes(-8825529, "#795547"));
        rhymesList.add(new Rhymes(-9614014, "#6d4d42"));
        rhymesList.add(new Rhymes(-10665928, "#5d4038"));
        rhymesList.add(new Rhymes(-11717585, "#4d342f"));
        rhymesList.add(new Rhymes(-12704222, "#3e2622"));


        rhymesList.add(new Rhymes(-793098, "#f3e5f6"));
        rhymesList.add(new Rhymes(-1982744, "#e1bee8"));
        rhymesList.add(new Rhymes(-3173415, "#cf93d9"));
        rhymesList.add(new Rhymes(-4626233, "#b968c7"));
        rhymesList.add(new Rhymes(-5617732, "#aa47bc"));
        rhymesList.add(new Rhymes(-6543183, "#9c28b1"));
        rhymesList.add(new Rhymes(-7461718, "#8e24aa"));
        rhymesList.add(new Rhymes(-8773726, "#7a1fa2"));
        rhymesList.add(new Rhymes(-9823334, "#6a1b9a"));
        rhymesList.add(new Rhymes(-11922292, "#4a148c"));

        rhymesList.add(new Rhymes(-1408772, "#ea80fc"));
        rhymesList.add(new Rhymes(-2080516, "#e040fc"));
        rhymesList.add(new Rhymes(-2817798, "#d500fa"));
        rhymesList.add(new Rhymes(-5635841, "#aa00ff"));


        rhymesList.add(new Rhymes(-1772805, "#e4f2fb"));
        rhymesList.add(new Rhymes(-4464902, "#bbdefa"));
        rhymesList.add(new Rhymes(-7288072, "#90caf8"));
        rhymesList.add(new Rhymes(-10177034, "#64b5f6"));
        rhymesList.add(new Rhymes(-12409354, "#42a5f6"));
        rhymesList.add(new Rhymes(-14575885, "#2196f3"));
        rhymesList.add(new Rhymes(-14841372, "#1d89e4"));
        rhymesList.add(new Rhymes(-15108397, "#1976d3"));
        rhymesList.add(new Rhymes(-15375168, "#1564c0"));
        rhymesList.add(new Rhymes(-15841375, "#0e47a1"));

        rhymesList.add(new Rhymes(-8211969, "#82b1ff"));
        rhymesList.add(new Rhymes(-12350722, "#438afe"));
        rhymesList.add(new Rhymes(-14124546, "#2879fe"));
        rhymesList.add(new Rhymes(-13999361, "#2a62ff"));

        rhymesList.add(new Rhymes(-2034958, "#e0f2f2"));
        rhymesList.add(new Rhymes(-5054500, "#b2dfdc"));
        rhymesList.add(new Rhymes(-8336444, "#80cbc4"));
        rhymesList.add(new Rhymes(-11749716, "#4cb6ac"));
        rhymesList.add(new Rhymes(-14244454, "#26a59a"));
        rhymesList.add(new Rhymes(-16738424, "#009788"));
        rhymesList.add(new Rhymes(-16742278, "#00887a"));
        rhymesList.add(new Rhymes(-16746134, "#00796a"));
        rhymesList.add(new Rhymes(-16750245, "#00695b"));
        rhymesList.add(new Rhymes(-16757697, "#004c3f"));

        rhymesList.add(new Rhymes(-5767445, "#a7feeb"));
        rhymesList.add(new Rhymes(-10158374, "#64feda"));
        rhymesList.add(new Rhymes(-14816842, "#1de9b6"));
        rhymesList.add(new Rhymes(-16662619, "#01bfa5"));

        rhymesList.add(new Rhymes(-394266, "#f9fbe6"));
        rhymesList.add(new Rhymes(-985918, "#f0f4c2"));
        rhymesList.add(new Rhymes(-1642853, "#e6ee9b"));
        rhymesList.add(new Rhymes(-2234506, "#dde776"));
        rhymesList.add(new Rhymes(-2826154, "#d4e056"));
        rhymesList.add(new Rhymes(-3285959, "#cddc39"));
        rhymesList.add(new Rhymes(-4142541, "#c0ca33"));
        rhymesList.add(new Rhymes(-5196757, "#b0b42b"));
        rhymesList.add(new Rhymes(-6382044, "#9e9e24"));
        rhymesList.add(new Rhymes(-8292586, "#817716"));


        rhymesList.add(new Rhymes(-721279, "#f4fe81"));
        rhymesList.add(new Rhymes(-1114303, "#eeff41"));
        rhymesList.add(new Rhymes(-3735808, "#c6ff00"));
        rhymesList.add(new Rhymes(-5314048, "#aeea00"));


        rhymesList.add(new Rhymes(-3361, "#fff2df"));
        rhymesList.add(new Rhymes(-8014, "#ffe0b2"));
        rhymesList.add(new Rhymes(-13184, "#ffcc80"));
        rhymesList.add(new Rhymes(-18867, "#ffb64d"));
        rhymesList.add(new Rhymes(-22489, "#ffa827"));
        rhymesList.add(new Rhymes(-26880, "#ff9700"));
        rhymesList.add(new Rhymes(-291840, "#fb8c00"));
        rhymesList.add(new Rhymes(-623615, "#f67c01"));
        rhymesList.add(new Rhymes(-1086464, "#ef6c00"));
        rhymesList.add(new Rhymes(-1683200, "#e65100"));

        rhymesList.add(new Rhymes(-11903, "#ffd181"));
        rhymesList.add(new Rhymes(-21696, "#ffab40"));
        rhymesList.add(new Rhymes(-28672, "#ff9000"));
        rhymesList.add(new Rhymes(-37632, "#ff6d00"));

        rhymesList.add(new Rhymes(-328966, "#fafafa"));
        rhymesList.add(new Rhymes(-657931, "#f5f5f5"));
        rhymesList.add(new Rhymes(-1118482, "#eeeeee"));
        rhymesList.add(new Rhymes(-2039584, "#e0e0e0"));
        rhymesList.add(new Rhymes(-4342339, "#bdbdbd"));
        rhymesList.add(new Rhymes(-6381922, "#9e9e9e"));
        rhymesList.add(new Rhymes(-9079435, "#757575"));
        rhymesList.add(new Rhymes(-10395295, "#616161"));
        rhymesList.add(new Rhymes(-12434878, "#424242"));
        rhymesList.add(new Rhymes(-14606047, "#212121"));
        rhymesList.add(new Rhymes(-16777216, "#000000"));
        rhymesList.add(new Rhymes(-1, "#ffffff"));
    }

    private void initView() {
        myDrawView = findViewById(R.id.draw);
        txtUpper = findViewById(R.id.txtUpper);
        txtLower = findViewById(R.id.txtLower);
        imgBack = findViewById(R.id.imgBack);
        imgPicker = findViewById(R.id.imgPicker);
        imgPencil = findViewById(R.id.imgPencil);
        imgEraser = findViewById(R.id.imgEraser);
        imgDownload = findViewById(R.id.imgDownload);
        imgShare = findViewById(R.id.imgShare);
        // mkdirs also creates any missing parent folders, so the whole path exists before
        // saveImage writes into it.
        tempDir = Environment.getExternalStorageDirectory() + "/PreSchool/";
        File myNewFolder = new File(tempDir);
        if (!myNewFolder.exists()) {
            myNewFolder.mkdirs();
        }
        // getWidth and getHeight give the display size in pixels, and these numbers become the
        // saved image's dimensions.
        Display display = getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
        imgLeft = findViewById(R.id.imgLeft);
        imgRight = findViewById(R.id.imgRight);
        // The list starts at position 0, so there is nothing to go back to and the left arrow
        // starts hidden.
        imgLeft.setVisibility(View.GONE);
        // TextToSpeech starts up asynchronously, and onInit runs later. Any status other than
        // ERROR counts as ready, and the language is then set to US English.
        t1 = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    t1.setLanguage(Locale.US);
                    // The engine was not up when onCreate asked for the first letter, so it is
                    // said here.
                    if (!from.equals("abc")) {
                        t1.speak(alphabetList.get(position).getName(), TextToSpeech.QUEUE_FLUSH, null);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The speech engine goes with the screen.
        t1.shutdown();
        super.onDestroy();
    }

    /**
     * All eight image buttons share this activity's onClick, which tells them apart by view id.
     */
    private void clickEvent() {
        imgLeft.setOnClickListener(this);
        imgRight.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        imgPicker.setOnClickListener(this);
        imgPencil.setOnClickListener(this);
        imgEraser.setOnClickListener(this);
        imgDownload.setOnClickListener(this);
        imgShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.imgDownload:
                // Marks this save as a download before the permission check, because if permission
                // has to be requested the save is finished later in onRequestPermissionsResult.
                clickStatus = 0;
                if (checkPermission()) {
                    saveImage();
                } else {
                    requestPermission();
                }
                break;
            case R.id.imgEraser:
                // Keeps the pencil colour before the paint turns white. Tapping the eraser twice
                // stores white itself here; imgPencil handles that case.
                prevColor = CanvasViewTracing.mPaint.getColor();
                CanvasViewTracing.mPaint.setStrokeWidth(StrokErase);
                CanvasViewTracing.mPaint.setColor(Color.WHITE);
                // Opens the width dialog in eraser mode (type 0), so the slider edits StrokErase.
                openDialog(0);
                break;
            case R.id.imgLeft:
                // Steps back one letter, clears the old tracing and shows the right arrow again,
                // since there is now a later letter.
                position--;
                myDrawView.clear();
                imgRight.setVisibility(View.VISIBLE);
                if (position == 0) {
                    imgLeft.setVisibility(View.GONE);
                }
                DisplayTxtSound();
                break;
            case R.id.imgPencil:
                CanvasViewTracing.mPaint.setStrokeWidth(StrokPencil);
                // If the stored colour is white, for example after two eraser taps in a row, the
                // pencil falls back to the default colour instead of drawing invisibly in white.
                if (prevColor == Color.WHITE) {
                    prevColor = 0xffbf0000;
                }
                CanvasViewTracing.mPaint.setColor(prevColor);
                openDialog(1);
                break;
            case R.id.imgPicker:
                imagePicker();
                break;
            case R.id.imgRight:
                // Steps forward. In abc mode with 26 letters, a tap at position 24 moves to 25,
                // which equals size-1, so the right arrow is hidden.
                position++;
                myDrawView.clear();
                imgLeft.setVisibility(View.VISIBLE);
                if (position == alphabetList.size() - 1) {
                    imgRight.setVisibility(View.GONE);
                }
                DisplayTxtSound();
                break;
            case R.id.imgShare:
                // Marks this save as a share, so saveImage passes the written file to shareImage.
                clickStatus = 1;
                if (checkPermission()) {
                    saveImage();
                } else {
                    requestPermission();
                }
                break;
        }
    }

    /**
     * The displayed letter is coloured with its colorCode, which Color.parseColor must be able to
     * read, as in "#FFE5EB". In abc mode a new MediaPlayer plays the letter's raw sound and is
     * released when it ends. Other modes speak the letter name through TextToSpeech instead.
     */
    private void DisplayTxtSound() {
        // The dotted font is loaded from assets again on every letter change.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/dot_text.ttf");
        txtUpper.setText(alphabetList.get(position).getName());
        txtUpper.setTextColor(Color.parseColor(alphabetList.get(position).getColorCode()));
        txtUpper.setTypeface(typeface);
        if (from.equals("abc")) {
            txtLower.setText(alphabetList.get(position).getName().toLowerCase());
            txtLower.setTextColor(Color.parseColor(alphabetList.get(position).getColorCode()));
            txtLower.setTypeface(typeface);
            // MediaPlayer.create returns a player that is already prepared. Each letter gets a new
            // player that releases itself when the clip ends, so fast taps can briefly overlap
            // sounds.
            final MediaPlayer mp = MediaPlayer.create(getApplicationContext(), alphabetList.get(position).getSound());
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
        } else {
            // Only abc mode has a separate lower-case form, so the second line is hidden in the
            // other modes.
            txtLower.setVisibility(View.GONE);
            t1.speak(alphabetList.get(position).getName(), TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    /**
     * Twelve entries. Their raw sounds are never played, because outside abc mode DisplayTxtSound
     * speaks the name and does not use getSound.
     */
    private void sarbarnaData() {
        alphabetList.clear();
        alphabetList.add(new Alphabet(0, "অ", R.raw.a, "#FFE5EB"));
        alphabetList.add(new Alphabet(0, "আ", R.raw.b, "#c1d8c1"));
        alphabetList.add(new Alphabet(0, "ই", R.raw.c, "#ff00fe"));
        alphabetList.add(new Alphabet(0, "ঈ", R.raw.d, "#eab2e9"));
        alphabetList.add(new Alphabet(0, "উ", R.raw.e, "#DC9900"));
        alphabetList.add(new Alphabet(0, "ঊ", R.raw.f, "#d6c9ab"));
        alphabetList.add(new Alphabet(0, "ঋ", R.raw.g, "#b2adad"));
        alphabetList.add(new Alphabet(0, "ঌ", R.raw.h, "#aebfab"));
        alphabetList.add(new Alphabet(0, "এ", R.raw.i, "#e3c4e3"));
        alphabetList.add(new Alphabet(0, "ঐ", R.raw.j, "#e7aaa3"));
        alphabetList.add(new Alphabet(0, "ও", R.raw.k, "#bacdea"));
        alphabetList.add(new Alphabet(0, "ঔ", R.raw.l, "#c49dcc"));
    }

    /**
     * Thirty-six entries. The raw sounds and colour codes cycle through the same sequence as the
     * abc list, starting again after the twenty-sixth entry. As in sarbarnaData, only the name and
     * colour are used, because this mode speaks the name.
     */
    private void banjanData() {
        alphabetList.clear();
        alphabetList.add(new Alphabet(0, "ক", R.raw.a, "#FFE5EB"));
        alphabetList.add(new Alphabet(0, "খ", R.raw.b, "#c1d8c1"));
        alphabetList.add(new Alphabet(0, "গ", R.raw.c, "#ff00fe"));
        alphabetList.add(new Alphabet(0, "ঘ", R.raw.d, "#eab2e9"));
        alphabetList.add(new Alphabet(0, "ঙ", R.raw.e, "#DC9900"));
        alphabetList.add(new Alphabet(0, "চ", R.raw.f, "#d6c9ab"));
        alphabetList.add(new Alphabet(0, "ছ", R.raw.g, "#b2adad"));
        alphabetList.add(new Alphabet(0, "জ", R.raw.h, "#aebfab"));
        alphabetList.add(new Alphabet(0, "ঝ", R.raw.i, "#e3c4e3"));
        alphabetList.add(new Alphabet(0, "ঞ", R.raw.j, "#e7aaa3"));
        alphabetList.add(new Alphabet(0, "ট", R.raw.k, "#bacdea"));
        alphabetList.add(new Alphabet(0, "ঠ", R.raw.l, "#c49dcc"));
        alphabetList.add(new Alphabet(0, "ড", R.raw.m, "#da8302"));
        alphabetList.add(new Alphabet(0, "ঢ", R.raw.n, "#e1cbaa"));
        alphabetList.add(new Alphabet(0, "ণ", R.raw.o, "#afc3af"));
        alphabetList.add(new Alphabet(0, "ত", R.raw.p, "#b6aadd"));
        alphabetList.add(new Alphabet(0, "থ", R.raw.q, "#ddb7cb"));
        alphabetList.add(new Alphabet(0, "দ", R.raw.r, "#dbabc0"));
        alphabetList.add(new Alphabet(0, "ধ", R.raw.s, "#aec9ae"));
        alphabetList.add(new Alphabet(0, "ন", R.raw.t, "#aac3aa"));
        alphabetList.add(new Alphabet(0, "প", R.raw.u, "#dbc5a5"));
        alphabetList.add(new Alphabet(0, "ফ", R.raw.v, "#a4c9c9"));
        alphabetList.add(new Alphabet(0, "ব", R.raw.w, "#fba4cb"));
        alphabetList.add(new Alphabet(0, "ভ", R.raw.x, "#aac0e1"));
        alphabetList.add(new Alphabet(0, "ম", R.raw.y, "#9dd49d"));
        alphabetList.add(new Alphabet(0, "য", R.raw.z, "#dda5a5"));
        alphabetList.add(new Alphabet(0, "র", R.raw.a, "#FFE5EB"));
        alphabetList.add(new Alphabet(0, "ল", R.raw.b, "#c1d8c1"));
        alphabetList.add(new Alphabet(0, "শ", R.raw.c, "#ff00fe"));
        alphabetList.add(new Alphabet(0, "ষ", R.raw.d, "#eab2e9"));
        alphabetList.add(new Alphabet(0, "স", R.raw.e, "#DC9900"));
        alphabetList.add(new Alphabet(0, "হ", R.raw.f, "#d6c9ab"));
        alphabetList.add(new Alphabet(0, "\u09dc", R.raw.g, "#b2adad"));
        alphabetList.add(new Alphabet(0, "\u09dd", R.raw.h, "#aebfab"));
        alphabetList.add(new Alphabet(0, "\u09df", R.raw.i, "#e3c4e3"));
        alphabetList.add(new Alphabet(0, "ৎ", R.raw.j, "#e7aaa3"));
    }


    /**
     * The 26 entries for abc mode, each with a raw sound clip that DisplayTxtSound plays. The
     * lower-case line is derived with toLowerCase and is not stored.
     */
    private void prepareMovieData() {
        alphabetList.clear();
        alphabetList.add(new Alphabet(0, "A", R.raw.a, "#FFE5EB"));
        alphabetList.add(new Alphabet(0, "B", R.raw.b, "#c1d8c1"));
        alphabetList.add(new Alphabet(0, "C", R.raw.c, "#ff00fe"));
        alphabetList.add(new Alphabet(0, "D", R.raw.d, "#eab2e9"));
        alphabetList.add(new Alphabet(0, "E", R.raw.e, "#DC9900"));
        alphabetList.add(new Alphabet(0, "F", R.raw.f, "#d6c9ab"));
        alphabetList.add(new Alphabet(0, "G", R.raw.g, "#b2adad"));
        alphabetList.add(new Alphabet(0, "H", R.raw.h, "#aebfab"));
        alphabetList.add(new Alphabet(0, "I", R.raw.i, "#e3c4e3"));
        alphabetList.add(new Alphabet(0, "J", R.raw.j, "#e7aaa3"));
        alphabetList.add(new Alphabet(0, "K", R.raw.k, "#bacdea"));
        alphabetList.add(new Alphabet(0, "L", R.raw.l, "#c49dcc"));
        alphabetList.add(new Alphabet(0, "M", R.raw.m, "#da8302"));
        alphabetList.add(new Alphabet(0, "N", R.raw.n, "#e1cbaa"));
        alphabetList.add(new Alphabet(0, "O", R.raw.o, "#afc3af"));
        alphabetList.add(new Alphabet(0, "P", R.raw.p, "#b6aadd"));
        alphabetList.add(new Alphabet(0, "Q", R.raw.q, "#ddb7cb"));
        alphabetList.add(new Alphabet(0, "R", R.raw.r, "#dbabc0"));
        alphabetList.add(new Alphabet(0, "S", R.raw.s, "#aec9ae"));
        alphabetList.add(new Alphabet(0, "T", R.raw.t, "#aac3aa"));
        alphabetList.add(new Alphabet(0, "U", R.raw.u, "#dbc5a5"));
        alphabetList.add(new Alphabet(0, "V", R.raw.v, "#a4c9c9"));
        alphabetList.add(new Alphabet(0, "W", R.raw.w, "#fba4cb"));
        alphabetList.add(new Alphabet(0, "X", R.raw.x, "#aac0e1"));
        alphabetList.add(new Alphabet(0, "Y", R.raw.y, "#9dd49d"));
        alphabetList.add(new Alphabet(0, "Z", R.raw.z, "#dda5a5"));
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE, which is all that saveImage's file write needs here.
     */
    public boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // Request code 1 must match the value tested in onRequestPermissionsResult, or the result
        // is ignored.
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // An empty grantResults array means the request was cancelled, and in that case
            // nothing happens.
            if (grantResults.length > 0) {
                boolean StorageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (StorageAccepted) {
                    Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                    // Resumes the save that was interrupted. clickStatus still holds the button
                    // that started it, so a share request goes on to share.
                    saveImage();
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void saveImage() {
        // Rebuilds the folder path and recreates the folder if it has gone since initView, for
        // example when the app started without permission.
        tempDir = Environment.getExternalStorageDirectory() + "/PreSchool/";
        File myNewFolder = new File(tempDir);
        if (!myNewFolder.exists()) {
            myNewFolder.mkdirs();
        }
        Random generator = new Random();
        // The file name is the current time in milliseconds followed by a random 0..9999, joined
        // as text rather than added. A time of 123456 and n of 42 give "12345642.png".
        int n = generator.nextInt(10000);
        String fname = String.valueOf(new Date().getTime()) + n + ".png";
        File imgFile = new File(tempDir, fname);
        if (!imgFile.exists()) {
            try {
                imgFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            FileOutputStream fout = new FileOutputStream(imgFile);
            Bitmap eBitmap = myDrawView.getBitmap();
            // Builds a new bitmap the size of the display and fills it white, so areas of the
            // drawing that were never painted come out white in the PNG instead of transparent.
            Bitmap overlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            Canvas canvas = new Canvas(overlay);
            canvas.drawRect(new Rect(0, 0, width, height), paint);
            // The source and destination rectangles are the same, so nothing is scaled. Only the
            // top-left width by height area of the view's bitmap is copied.
            canvas.drawBitmap(eBitmap, new Rect(0, 0, width, height), new Rect(0, 0, width, height), null);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            overlay.compress(Bitmap.CompressFormat.PNG, 100, fout);
            fout.close();
            // Only a download shows the snackbar; a share hands the file straight on.
            if (clickStatus == 0) {
                Utils.ShowSnackbar("Image save to Gallery successfully", myDrawView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "some error occure. please close it and try again it", Toast.LENGTH_LONG).show();
        }
        // Status 1 or 2 leads to sharing, which reads back the file just written using its full
        // path.
        if (clickStatus == 1 || clickStatus == 2) {
            try {
                shareImage(tempDir + fname);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "some error occure. please close it and try again it", Toast.LENGTH_LONG).show();
            }

        }
    }

    private void shareImage(String file) {
        // Decodes the saved PNG and inserts it into the MediaStore image collection. insertImage
        // returns the new content URI as a string, which is parsed for the share intent.
        Bitmap bitmap = BitmapFactory.decodeFile(file);
        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Image Description", null));
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Fixing the package limits the send to that one app instead of offering every app that
        // accepts images.
        share.setPackage("com.whatsapp");
        startActivity(Intent.createChooser(share, "Share Image"));
    }

    /**
     * Type 0 edits the eraser width and any other type edits the pencil width. The dialog starts
     * from the stored width, and every slider move updates both the stored field and the shared
     * paint at once, so there is nothing to confirm.
     */
    private void openDialog(final int type) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(type == 0 ? "Rubber width" : "Pencil width");
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.stroke, null);
        SeekBar seekBar = dialogView.findViewById(R.id.sizeBarDraw);
        final TextView txtPro = dialogView.findViewById(R.id.txtPro);
        txtPro.setText(type == 0 ? StrokErase + "" : StrokPencil + "");
        seekBar.setProgress(type == 0 ? StrokErase : StrokPencil);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                txtPro.setText(i + "");
                if (type == 0) {
                    StrokErase = i;
                } else {
                    StrokPencil = i;
                }
                CanvasViewTracing.mPaint.setStrokeWidth(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // When the finger lifts, the slider is set back to the stored width, which
                // onProgressChanged has already updated to the final value.
                seekBar.setProgress(type == 0 ? StrokErase : StrokPencil);
            }
        });
        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    private void imagePicker() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("Pick Color");
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.color_pick_static, null);
        // btnSelect is kept in a field so that UpdateColor, called later by the custom picker, can
        // recolour it. It shows the colour chosen last.
        final ImageView btnPicker = dialogView.findViewById(R.id.btnPicker);
        final RecyclerView recyclerView = dialogView.findViewById(R.id.my_recycler_view);
        btnSelect = dialogView.findViewById(R.id.btnSelect);
        // Loads a banner inside the dialog. Any exception while finding or loading it is dropped,
        // so the colour dialog still opens.
        try {
            AdView adView = dialogView.findViewById(R.id.adView);
            adView.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
        }

        btnPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the free colour picker. Its choice comes back through
                // UpdateColor.colorChanged.
                new ColorPickerDialog(TracingActivity.this, new UpdateColor(), 0).show();
            }
        });


        final ColorAdapter adapter = new ColorAdapter(rhymesList, this);
        // Six swatches per row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(TracingActivity.this, 6);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        // RecyclerTouchListener reports taps by adapter position. The position parameter here is a
        // grid index and hides the letter position field inside this callback.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The tapped colour becomes both the stored pencil colour and the live paint
                // colour, so a later eraser-then-pencil sequence comes back to it.
                prevColor = rhymesList.get(position).getId();
                CanvasViewTracing.mPaint.setColor(rhymesList.get(position).getId());
                btnSelect.setBackgroundColor(Color.parseColor(rhymesList.get(position).getName()));
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // OK only closes the dialog, because every tap has already applied its colour.
        dialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * An inner class, so it writes this activity's prevColor and btnSelect. btnSelect is always
     * set, because the picker that calls this can only be opened from the dialog that imagePicker
     * builds.
     */
    public class UpdateColor implements ColorPickerDialog.OnColorChangedListener {
        @Override
        public void colorChanged(int color) {
            prevColor = color;
            btnSelect.setBackgroundColor(color);
            CanvasViewTracing.mPaint.setColor(color);
        }
    }

    @Override
    public void onBackPressed() {
        // Increments the shared adsFlag counter in MainActivity before closing. The on-screen back
        // arrow, imgBack, closes the screen without incrementing it.
        MainActivity.adsFlag++;
        finish();
    }
}
