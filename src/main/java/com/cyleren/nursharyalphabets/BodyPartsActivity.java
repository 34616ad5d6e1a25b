/*
 * Shows a swipeable picture book for one learning category and reads each item's name aloud.
 * onCreate reads the "from" string extra to pick a category, fills the shared list alBody through
 * one of the fill methods, and sets the matching action-bar title. It then hands that list to a
 * BodyAdapter on a ViewPager. Swipes and the two arrow images move between pages, and both keep
 * the position field in step with the pager. Each page change updates arrow visibility and speaks
 * the item's name through text-to-speech. Back navigation bumps a static counter on MainActivity
 * and shows an interstitial ad on every tenth press.
 */
package com.cyleren.nursharyalphabets;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.cyleren.nursharyalphabets.adapter.BodyAdapter;
import com.cyleren.nursharyalphabets.model.Body;
import com.cyleren.nursharyalphabets.model.Utils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One activity serves every category; only the list contents and the title differ between them,
 * while the paging, arrow and speech logic is shared.
 */
public class BodyPartsActivity extends AppCompatActivity {


    /**
     * The left and right arrow images are looked up after the page listener is registered. The
     * listener and the click handlers read them only once the user acts.
     */
    ImageView imgLeft, imgRight;
    /**
     * Pager holding one page per entry of alBody, in list order.
     */
    ViewPager viewPager;
    /**
     * Text-to-speech engine, created near the end of onCreate and shut down in onDestroy. The page
     * listener speaks through it on every page change.
     */
    TextToSpeech t1;
    /**
     * Item list shared with the adapter. Every fill method clears it before adding, so after a
     * call it holds exactly that category's items.
     */
    ArrayList<Body> alBody = new ArrayList<>();
    /**
     * Index of the page on screen. onPageSelected writes it, and the arrow clicks move it by one
     * with pre-increment or pre-decrement before paging.
     */
    private int position = 0;
    /**
     * Static, so all instances share this one value, and each onCreate overwrites it with its own
     * intent extra.
     */
    public static String from = "";
    /**
     * Interstitial ad loaded in onCreate and shown, at most, from onBackPressed.
     */
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_parts);

        // Starts the Mobile Ads SDK with an empty completion callback. Nothing waits on the
        // result, and the ad load below is issued right away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Shows the up arrow in the action bar. onSupportNavigateUp sends it through
        // onBackPressed, so it counts toward the ad counter like a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The extra is a category key. The chain below maps each known key to one fill method and
        // one title.
        from = getIntent().getStringExtra("from");
        // Example: "veg" runs vegitableData, which loads 35 items, and sets the title
        // "Vegitables". Keys are matched exactly, so case matters: "Veg" would fall through to the
        // last branch.
        if (from.equals("body")) {
            bodyData();
            getSupportActionBar().setTitle("Body Parts");
        } else if (from.equals("color")) {
            colorData();
            getSupportActionBar().setTitle("Color");
        } else if (from.equals("shape")) {
            shapeData();
            getSupportActionBar().setTitle("Shapes");
        } else if (from.equals("fruit")) {
            fruitData();
            getSupportActionBar().setTitle("Fruits");
        } else if (from.equals("veg")) {
            vegitableData();
            getSupportActionBar().setTitle("Vegitables");
        } else if (from.equals("animal")) {
            animalData();
            getSupportActionBar().setTitle("Animal");
        } else if (from.equals("flower")) {
            flowerData();
            getSupportActionBar().setTitle("Flowers");
        } else if (from.equals("bird")) {
            birdData();
            getSupportActionBar().setTitle("Birds");
        } else if (from.equals("vehical")) {
            vehicalData();
            getSupportActionBar().setTitle("Vehical");
        } else if (from.equals("sports")) {
            sportsData();
            getSupportActionBar().setTitle("Sports");
        } else if (from.equals("place")) {
            placeData();
            getSupportActionBar().setTitle("Place");
        } else if (from.equals("direction")) {
            directionData();
            getSupportActionBar().setTitle("Direction");
        } else if (from.equals("furniture")) {
            furnitureData();
            getSupportActionBar().setTitle("Furniture");
        } else if (from.equals("seaAnimal")) {
            seaAnimalData();
            getSupportActionBar().setTitle("Sea Animal");
        } else if (from.equals("insect")) {
            insectData();
            getSupportActionBar().setTitle("Insects");
        } else if (from.equals("nature")) {
            natureData();
            getSupportActionBar().setTitle("Nature");
        } else if (from.equals("babyAnimal")) {
            babyAnimalData();
            getSupportActionBar().setTitle("Baby Animal");
        } else if (from.equals("computer")) {
            computerData();
            getSupportActionBar().setTitle("Computer");
        } else {
            bodyData();
            getSupportActionBar().setTitle("Body Parts");
        }
        // The adapter is built only after the fill method has run, so it receives the finished
        // list for this category.
        BodyAdapter adapter = new BodyAdapter(this, alBody);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        // position is still 0 here, so the pager opens on the first item.
        viewPager.setCurrentItem(position);

        // Registered after the initial setCurrentItem, so it reacts only to later page changes
        // from swipes or arrow clicks.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Copies the pager's index into the field that the arrow handlers pre-increment or
                // pre-decrement, so the arrows always step from the page actually shown, including
                // after a swipe.
                BodyPartsActivity.this.position = position;
                // Hides the left arrow on the first page and the right arrow on the last. For the
                // 10 computer items, page 0 hides left, page 9 hides right, and pages 1 to 8 show
                // both.
                if (position == 0) {
                    imgLeft.setVisibility(View.GONE);
                } else {
                    imgLeft.setVisibility(View.VISIBLE);
                }
                if (position == alBody.size() - 1) {
                    imgRight.setVisibility(View.GONE);
                } else {
                    imgRight.setVisibility(View.VISIBLE);
                }
                // QUEUE_FLUSH drops any speech still playing, so fast swiping speaks only the
                // newest item's name rather than a backlog.
                t1.speak(alBody.get(BodyPartsActivity.this.position).getName(), TextToSpeech.QUEUE_FLUSH, null);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        imgLeft = findViewById(R.id.imgLeft);
        imgRight = findViewById(R.id.imgRight);
        // The pager opens on page 0, so the left arrow starts hidden, and the right arrow too when
        // page 0 is the only one.
        imgLeft.setVisibility(View.GONE);
        // Only the direction category has a single entry. For it, both arrows stay hidden and no
        // paging is possible.
        if (alBody.size() == 1) {
            imgRight.setVisibility(View.GONE);
        }
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping back from any page leaves a page to its right, so the right arrow is
                // shown. setCurrentItem then triggers onPageSelected, which reassigns the same
                // index and hides the left arrow on reaching page 0.
                imgRight.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(--position);
            }
        });
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the left handler. After stepping forward a page exists to the left,
                // and onPageSelected hides the right arrow on reaching the last index.
                imgLeft.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(++position);
            }
        });
        // The engine starts up asynchronously and reports through onInit. Built with the
        // application context rather than the activity.
        t1 = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Any status other than ERROR is treated as ready. The opening page was shown
                // without a page selection, so its name, item 0, is spoken here with UK English.
                if (status != TextToSpeech.ERROR) {
                    t1.setLanguage(Locale.UK);
                    t1.speak(alBody.get(0).getName(), TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
        // The ad unit id comes from a string resource. Loading starts now so the ad has the whole
        // visit to become ready before onBackPressed checks isLoaded.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(
                getString(R.string.interstial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Each fill method clears alBody and appends name/drawable pairs in page order. The name is
     * both shown and spoken. Computer has 10 items, starting with an "All Parts" overview picture.
     */
    private void computerData() {
        alBody.clear();
        alBody.add(new Body("All Parts", R.drawable.all));
        alBody.add(new Body("Cpu", R.drawable.cpu));
        alBody.add(new Body("Monitor", R.drawable.monitor));
        alBody.add(new Body("Mouse", R.drawable.mouse));
        alBody.add(new Body("Keyboard", R.drawable.keyboard));
        alBody.add(new Body("Printer", R.drawable.printer));
        alBody.add(new Body("Headphones", R.drawable.microphone));
        alBody.add(new Body("Scanner", R.drawable.scanner));
        alBody.add(new Body("Compact Disc (CD)", R.drawable.cd));
        alBody.add(new Body("Hard Disk", R.drawable.hardisk));

    }

    /**
     * Baby animals: 8 items.
     */
    private void babyAnimalData() {
        alBody.clear();
        alBody.add(new Body("Calf", R.drawable.calf));
        alBody.add(new Body("Pups", R.drawable.pup));
        alBody.add(new Body("Cub", R.drawable.cub));
        alBody.add(new Body("Kids", R.drawable.kids));
        alBody.add(new Body("Chick", R.drawable.chick));
        alBody.add(new Body("Joey", R.drawable.joey));
        alBody.add(new Body("Fawn", R.drawable.fawn));
        alBody.add(new Body("Foal", R.drawable.foal));

    }

    /**
     * Nature: 21 items.
     */
    private void natureData() {
        alBody.clear();
        alBody.add(new Body("Waterfall", R.drawable.waterfall));
        alBody.add(new Body("Hill", R.drawable.hill));
        alBody.add(new Body("Mountain", R.drawable.mountain));
        alBody.add(new Body("Plateau", R.drawable.plateau));
        alBody.add(new Body("Sea", R.drawable.sea_nature));
        alBody.add(new Body("River", R.drawable.river_country));
        alBody.add(new Body("Lake", R.drawable.lake));
        alBody.add(new Body("Rain", R.drawable.rain_nature));
        alBody.add(new Body("Fog", R.drawable.fog));
        alBody.add(new Body("Rainbow", R.drawable.rainbow));
        alBody.add(new Body("Sun", R.drawable.sun));
        alBody.add(new Body("Cloud", R.drawable.cloud));
        alBody.add(new Body("Wind", R.drawable.wind));
        alBody.add(new Body("Snow", R.drawable.snow));
        alBody.add(new Body("Lightning", R.drawable.light));
        alBody.add(new Body("Flood", R.drawable.flood));
        alBody.add(new Body("Volcanic eruption", R.drawable.vol));
        alBody.add(new Body("Earthquake", R.drawable.earthquake));
        alBody.add(new Body("Forest Fire", R.drawable.forest));
        alBody.add(new Body("Tornado", R.drawable.tornado));
        alBody.add(new Body("Tsunami", R.drawable.tsunami));
    }

    /**
     * Insects: 13 items.
     */
    private void insectData() {
        alBody.clear();
        alBody.add(new Body("Firefly", R.drawable.firefly));
        alBody.add(new Body("LadyBug", R.drawable.lady_bug));
        alBody.add(new Body("Moth", R.drawable.moth));
        alBody.add(new Body("Ant", R.drawable.ant));
        alBody.add(new Body("Spider", R.drawable.spider));
        alBody.add(new Body("Cockroach", R.drawable.cockroach));
        alBody.add(new Body("Hornet", R.drawable.hornet));
        alBody.add(new Body("Grasshopper", R.drawable.grasshopper));
        alBody.add(new Body("Mosquito", R.drawable.mosquito));
        alBody.add(new Body("Butterfly", R.drawable.butterfly));
        alBody.add(new Body("Bee", R.drawable.bee));
        alBody.add(new Body("Beetle", R.drawable.beetle));
        alBody.add(new Body("House Fly", R.drawable.housefly));
    }

    /**
     * Sea animals: 17 items.
     */
    private void seaAnimalData() {
        alBody.clear();
        alBody.add(new Body("Crab", R.drawable.crab));
        alBody.add(new Body("Fish", R.drawable.fish));
        alBody.add(new Body("Octopus", R.drawable.octopus));
        alBody.add(new Body("Shark", R.drawable.shark));
        alBody.add(new Body("Seahorse", R.drawable.seahorse));
        alBody.add(new Body("Starfish", R.drawable.starfish));
        alBody.add(new Body("Whale", R.drawable.whale));
        alBody.add(new Body("Penguin", R.drawable.penguin));
        alBody.add(new Body("Jellyfish", R.drawable.jellyfish));
        alBody.add(new Body("Seal", R.drawable.seal));
        alBody.add(new Body("Dolphin", R.drawable.dolphin));
        alBody.add(new Body("Shrimp", R.drawable.shrimp));
        alBody.add(new Body("Killer Whale", R.drawable.killer_whale));
        alBody.add(new Body("Pelican", R.drawable.pelican));
        alBody.add(new Body("Squid", R.drawable.squid));
        alBody.add(new Body("Walrus", R.drawable.walrus));
        alBody.add(new Body("Coral", R.drawable.coral));
    }

    /**
     * Furniture: 12 items.
     */
    private void furnitureData() {
        alBody.clear();
        alBody.add(new Body("Chair", R.drawable.chair));
        alBody.add(new Body("Table", R.drawable.table));
        alBody.add(new Body("Armchair", R.drawable.armchair));
        alBody.add(new Body("Stool", R.drawable.stool));
        alBody.add(new Body("Bench", R.drawable.bench));
        alBody.add(new Body("Sofa", R.drawable.sofa));
        alBody.add(new Body("Cabinet", R.drawable.cabinet));
        alBody.add(new Body("Desk", R.drawable.desk));
        alBody.add(new Body("Office Chair", R.drawable.office_chair));
        alBody.add(new Body("Dining Table", R.drawable.dining_table));
        alBody.add(new Body("Showcase", R.drawable.showcase));
        alBody.add(new Body("Bed", R.drawable.bed));
    }

    /**
     * Direction has one entry, a single picture. This is the list that reaches the alBody.size()
     * == 1 case in onCreate, where both arrows are hidden.
     */
    private void directionData() {
        alBody.clear();
        alBody.add(new Body("All Direction", R.drawable.direction_pic));
    }

    /**
     * Places: 24 items.
     */
    private void placeData() {
        alBody.clear();
        alBody.add(new Body("House", R.drawable.house));
        alBody.add(new Body("School", R.drawable.school));
        alBody.add(new Body("Library", R.drawable.library));
        alBody.add(new Body("Laboratory", R.drawable.laboratory));
        alBody.add(new Body("Bus Stop", R.drawable.busstop));
        alBody.add(new Body("Railway Station", R.drawable.railway_station));
        alBody.add(new Body("Airport", R.drawable.airplane));
        alBody.add(new Body("Temple", R.drawable.temple));
        alBody.add(new Body("Mosque", R.drawable.mosque));
        alBody.add(new Body("Church", R.drawable.church));
        alBody.add(new Body("Police Station", R.drawable.police_station));
        alBody.add(new Body("Fire Station", R.drawable.fire_station));
        alBody.add(new Body("Post Office", R.drawable.postoffice));
        alBody.add(new Body("Beach", R.drawable.beach));
        alBody.add(new Body("Theme Park", R.drawable.theme_park));
        alBody.add(new Body("Zoo", R.drawable.zoo));
        alBody.add(new Body("Meseum", R.drawable.meseum));
        alBody.add(new Body("Harbour", R.drawable.harbour));
        alBody.add(new Body("Cinema Theater", R.drawable.cinema_theater));
        alBody.add(new Body("Restaurant", R.drawable.restaurant));
        alBody.add(new Body("Hospital", R.drawable.hospital));
        alBody.add(new Body("Fuel Station", R.drawable.fuel_station));
        alBody.add(new Body("Power Plant", R.drawable.power_plant));
        alBody.add(new Body("Stadium", R.drawable.stadium));
    }


    /**
     * Sports: 19 items.
     */
    private void sportsData() {
        alBody.clear();
        alBody.add(new Body("Archery", R.drawable.archery));
        alBody.add(new Body("Badminton", R.drawable.badminton));
        alBody.add(new Body("Cricket", R.drawable.cricket));
        alBody.add(new Body("Boxing", R.drawable.boxing));
        alBody.add(new Body("Tennis", R.drawable.tennis));
        alBody.add(new Body("Skateboarding", R.drawable.skateboarding));
        alBody.add(new Body("Hockey", R.drawable.hockey));
        alBody.add(new Body("Fitness", R.drawable.fitness));
        alBody.add(new Body("Karate", R.drawable.karate));
        alBody.add(new Body("Basketball", R.drawable.basketball));
        alBody.add(new Body("Car racing", R.drawable.car_racing));
        alBody.add(new Body("Cycling", R.drawable.cycling));
        alBody.add(new Body("Table tennis", R.drawable.table_tennis));
        alBody.add(new Body("Fishing", R.drawable.fishing));
        alBody.add(new Body("canoeing", R.drawable.canoeing));
        alBody.add(new Body("Surfing", R.drawable.surfing));
        alBody.add(new Body("Football", R.drawable.football));
        alBody.add(new Body("Golf", R.drawable.golf));
        alBody.add(new Body("Running", R.drawable.running));

    }

    /**
     * Vehicles: 17 items.
     */
    private void vehicalData() {
        alBody.clear();
        alBody.add(new Body("Taxi", R.drawable.taxi));
        alBody.add(new Body("Police car", R.drawable.police));
        alBody.add(new Body("Bus", R.drawable.bus));
        alBody.add(new Body("Ambulance", R.drawable.ambulance));
        alBody.add(new Body("Baby Carriage", R.drawable.baby_carriage));
        alBody.add(new Body("Bicycle", R.drawable.bicycle));
        alBody.add(new Body("Scooter", R.drawable.scooter));
        alBody.add(new Body("Motorcycle", R.drawable.motorcycle));
        alBody.add(new Body("Fire engine", R.drawable.fireengine));
        alBody.add(new Body("Crane", R.drawable.crane));
        alBody.add(new Body("Tractor", R.drawable.tractor));
        alBody.add(new Body("Cement mixer", R.drawable.cement_mixer));
        alBody.add(new Body("Dump truck", R.drawable.dump_truck));
        alBody.add(new Body("Helicopter", R.drawable.helicopter));
        alBody.add(new Body("Airplane", R.drawable.airplane));
        alBody.add(new Body("Rowboat", R.drawable.rowboat));
        alBody.add(new Body("Train", R.drawable.train));

    }

    /**
     * Birds: 24 items.
     */
    private void birdData() {
        alBody.clear();
        alBody.add(new Body("Duck", R.drawable.duck));
        alBody.add(new Body("King Fisher", R.drawable.kingfisher));
        alBody.add(new Body("HummingBird", R.drawable.hummingbird));
        alBody.add(new Body("Owl", R.drawable.oforowl));
        alBody.add(new Body("Crow", R.drawable.crow));
        alBody.add(new Body("Peacock", R.drawable.peacock));
        alBody.add(new Body("Dove", R.drawable.dove));
        alBody.add(new Body("Sparrow", R.drawable.sparrow));
        alBody.add(new Body("Goose", R.drawable.goose));
        alBody.add(new Body("Ostrich", R.drawable.ostrich));
        alBody.add(new Body("Bee-Eater", R.drawable.beeeater));
        alBody.add(new Body("Guinea Fowl", R.drawable.guinea_fowl));
        alBody.add(new Body("Herons", R.drawable.herons));
        alBody.add(new Body("Turkey", R.drawable.turkey));
        alBody.add(new Body("Hawk", R.drawable.hawk));
        alBody.add(new Body("Raven", R.drawable.raven));
        alBody.add(new Body("Parrot", R.drawable.parrot));
        alBody.add(new Body("Flamingo", R.drawable.flamingo));
        alBody.add(new Body("Penguin", R.drawable.penguin));
        alBody.add(new Body("Stork", R.drawable.stork));
        alBody.add(new Body("Swift", R.drawable.swift));
        alBody.add(new Body("Hornbill", R.drawable.hornbill));
        alBody.add(new Body("Rallidae", R.drawable.rallidae));
        alBody.add(new Body("Spoonbill", R.drawable.spoonbill));
    }


    /**
     * Flowers: 18 items.
     */
    private void flowerData() {
        alBody.clear();
        alBody.add(new Body("Rose", R.drawable.rose_flower));
        alBody.add(new Body("Jasminum", R.drawable.jasminum));
        alBody.add(new Body("Primrose", R.drawable.primrose));
        alBody.add(new Body("Sunflower", R.drawable.sunflower));
        alBody.add(new Body("Lotus", R.drawable.lotus));
        alBody.add(new Body("Oleander", R.drawable.oleander));
        alBody.add(new Body("Daisy", R.drawable.daisy));
        alBody.add(new Body("Poppy", R.drawable.poppy));
        alBody.add(new Body("Daffodil", R.drawable.daffodil));
        alBody.add(new Body("Datura", R.drawable.datura));
        alBody.add(new Body("Delonix Regia", R.drawable.delonixregia));
        alBody.add(new Body("Pandanus", R.drawable.pandanus));
        alBody.add(new Body("Allium", R.drawable.allium));
        alBody.add(new Body("Alstroemeria", R.drawable.alstroemeria));
        alBody.add(new Body("Amaranthus", R.drawable.amaranthus));
        alBody.add(new Body("Amaryllis", R.drawable.amaryllis));
        alBody.add(new Body("Aster", R.drawable.aster));
        alBody.add(new Body("Balloon Flower", R.drawable.balloon));
    }


    /**
     * Animals: 26 items.
     */
    private void animalData() {
        alBody.clear();
        alBody.add(new Body("Leopard", R.drawable.leopard));
        alBody.add(new Body("Hippopotamus", R.drawable.hippopotamus));
        alBody.add(new Body("Deer", R.drawable.deer));
        alBody.add(new Body("Raccoon", R.drawable.raccoon));
        alBody.add(new Body("Hedgehong", R.drawable.hedgehong));
        alBody.add(new Body("Bear", R.drawable.bear));
        alBody.add(new Body("Dog", R.drawable.dfordog));
        alBody.add(new Body("Elephant", R.drawable.eforele));
        alBody.add(new Body("Fox", R.drawable.fforfox));
        alBody.add(new Body("Yak", R.drawable.yforyak));
        alBody.add(new Body("Chimpanzee", R.drawable.chimpanzee));
        alBody.add(new Body("Sheep", R.drawable.sheep));
        alBody.add(new Body("Giraffe", R.drawable.giraffe));
        alBody.add(new Body("Goat", R.drawable.gforgoat));
        alBody.add(new Body("Kangaroo", R.drawable.kforkangaroo));
        alBody.add(new Body("Lion", R.drawable.lforlion));
        alBody.add(new Body("Mouse", R.drawable.mforouse));
        alBody.add(new Body("Pig", R.drawable.pforpig));
        alBody.add(new Body("Rabbit", R.drawable.rforrabbit));
        alBody.add(new Body("Tiger", R.drawable.tiger));
        alBody.add(new Body("Walrus", R.drawable.walrus));
        alBody.add(new Body("Horse", R.drawable.horse_animal));
        alBody.add(new Body("Monkey", R.drawable.monkey));
        alBody.add(new Body("Cow", R.drawable.cow));
        alBody.add(new Body("Jaguar", R.drawable.leopard));
        alBody.add(new Body("Zebra", R.drawable.zforzebra));
    }

    /**
     * Vegetables: 35 items, the longest list here. Names are spoken exactly as written, trailing
     * space included.
     */
    private void vegitableData() {
        alBody.clear();
        alBody.add(new Body("Beetroot", R.drawable.beetroot));
        alBody.add(new Body("Mushroom", R.drawable.mushroom));
        alBody.add(new Body("Bitter Gourd", R.drawable.bittergourd));
        alBody.add(new Body("Black Pepper", R.drawable.blackpepper));
        alBody.add(new Body("Bottle Gourd", R.drawable.bottle_gourd));
        alBody.add(new Body("Cabbage", R.drawable.cabbage));
        alBody.add(new Body("Capsicum", R.drawable.green_pepper));
        alBody.add(new Body("Carrot", R.drawable.carrot));
        alBody.add(new Body("Cauliflower", R.drawable.cauliflower));
        alBody.add(new Body("Corinder leaf", R.drawable.corinder_leaf));
        alBody.add(new Body("Corn", R.drawable.corn));
        alBody.add(new Body("Celery", R.drawable.celery));
        alBody.add(new Body("Chilli", R.drawable.chilli));
        alBody.add(new Body("Eggplant", R.drawable.eggplant));
        alBody.add(new Body("Cucumber", R.drawable.cucumbers));
        alBody.add(new Body("Fenugreek Leaf", R.drawable.fenugreek));
        alBody.add(new Body("Turnip", R.drawable.turnip));
        alBody.add(new Body("Courgette", R.drawable.courgette));
        alBody.add(new Body("Green chilli", R.drawable.green_chillies));
        alBody.add(new Body("Onion", R.drawable.onions));
        alBody.add(new Body("Lettuce", R.drawable.lettuce));
        alBody.add(new Body("Radish", R.drawable.radish));
        alBody.add(new Body("Asparagus", R.drawable.asparagus));
        alBody.add(new Body("Green pepper", R.drawable.green_pepper));
        alBody.add(new Body("French beans", R.drawable.french_beans));
        alBody.add(new Body("Snake Gourd ", R.drawable.snake_gourd));
        alBody.add(new Body("Garlic",R.drawable.garlic));
        alBody.add(new Body("Ginger", R.drawable.ginger));
        alBody.add(new Body("Lady’s finger", R.drawable.lady_finger));
        alBody.add(new Body("Peppermint", R.drawable.peppermint));
        alBody.add(new Body("Potato", R.drawable.potato));
        alBody.add(new Body("Spinach", R.drawable.spinach));
        alBody.add(new Body("Sweet Potato", R.drawable.sweet_potato));
        alBody.add(new Body("Tomato", R.drawable.tomatoes));
        alBody.add(new Body("Broccoli", R.drawable.broccoli));
    }

    /**
     * Fruits: 25 items.
     */
    private void fruitData() {
        alBody.clear();
        alBody.add(new Body("Apple", R.drawable.apple));
        alBody.add(new Body("Peach", R.drawable.peach));
        alBody.add(new Body("Avocado", R.drawable.avocado));
        alBody.add(new Body("Coconut", R.drawable.coconuts));
        alBody.add(new Body("Lemon", R.drawable.lemon));
        alBody.add(new Body("Pineapple", R.drawable.pineapples));
        alBody.add(new Body("Kiwi", R.drawable.kiwi));
        alBody.add(new Body("Papaya", R.drawable.papaya));
        alBody.add(new Body("Jackfruit", R.drawable.jack_fruit));
        alBody.add(new Body("Mandarin", R.drawable.mandarins));
        alBody.add(new Body("Raspberry", R.drawable.raspberry));
        alBody.add(new Body("Banana", R.drawable.banana));
        alBody.add(new Body("Plum", R.drawable.plum));
        alBody.add(new Body("Blueberry", R.drawable.blueberry));
        alBody.add(new Body("Mango", R.drawable.mangos));
        alBody.add(new Body("Grape", R.drawable.grapes));
        alBody.add(new Body("Nectarine", R.drawable.nectarine));
        alBody.add(new Body("Strawberry", R.drawable.strawberry));
        alBody.add(new Body("Cherry", R.drawable.cherry));
        alBody.add(new Body("Pear", R.drawable.pears));
        alBody.add(new Body("Orange", R.drawable.organge));
        alBody.add(new Body("Watermelon", R.drawable.watermelon));
        alBody.add(new Body("Guava", R.drawable.guava));
        alBody.add(new Body("Date", R.drawable.date));
        alBody.add(new Body("Custard Apple", R.drawable.custard_apple));
    }

    /**
     * Shapes: 19 items.
     */
    private void shapeData() {
        alBody.clear();
        alBody.add(new Body("Nonagon", R.drawable.nonagon));
        alBody.add(new Body("Heptagon", R.drawable.heptagon));
        alBody.add(new Body("Hexagon", R.drawable.hexagon));
        alBody.add(new Body("Triangle", R.drawable.triangle));
        alBody.add(new Body("Scalene triangle", R.drawable.s_triangle));
        alBody.add(new Body("Right triangle", R.drawable.r_triangle));
        alBody.add(new Body("Parallelogram", R.drawable.parallelogram));
        alBody.add(new Body("Rhombus", R.drawable.rhombus));
        alBody.add(new Body("Square", R.drawable.square));
        alBody.add(new Body("Pentagon", R.drawable.pentagon));
        alBody.add(new Body("Circle", R.drawable.circle));
        alBody.add(new Body("Oval", R.drawable.oval));
        alBody.add(new Body("Heart", R.drawable.heart));
        alBody.add(new Body("Arrow", R.drawable.arrow));
        alBody.add(new Body("Cube", R.drawable.cube));
        alBody.add(new Body("Cylinder", R.drawable.cylinder));
        alBody.add(new Body("Star", R.drawable.star));
        alBody.add(new Body("Crescent", R.drawable.crescent));
        alBody.add(new Body("Rectangle", R.drawable.rect));
    }

    /**
     * Body parts: 23 items. Also the list used when the "from" key matches no branch.
     */
    private void bodyData() {
        alBody.clear();
        alBody.add(new Body("Head", R.drawable.b_head));
        alBody.add(new Body("Finger", R.drawable.b_fingure));
        alBody.add(new Body("Thumb", R.drawable.b_thumb));
        alBody.add(new Body("Leg", R.drawable.b_leg));
        alBody.add(new Body("Foot", R.drawable.b_foot));
        alBody.add(new Body("Neck", R.drawable.b_neck));
        alBody.add(new Body("Ear", R.drawable.b_ear));
        alBody.add(new Body("Eye Brow", R.drawable.b_eyebrow));
        alBody.add(new Body("Forehead", R.drawable.b_forehead));
        alBody.add(new Body("Teeth", R.drawable.b_teeth));
        alBody.add(new Body("Tongue", R.drawable.b_tongue));
        alBody.add(new Body("Back", R.drawable.b_back));
        alBody.add(new Body("Shoulders", R.drawable.b_shoulder));
        alBody.add(new Body("Knees", R.drawable.b_knee));
        alBody.add(new Body("Hair", R.drawable.b_hair));
        alBody.add(new Body("Arms", R.drawable.b_arms));
        alBody.add(new Body("Chest", R.drawable.b_chest));
        alBody.add(new Body("Stomach", R.drawable.b_stomach));
        alBody.add(new Body("Nose", R.drawable.b_nose));
        alBody.add(new Body("Hand", R.drawable.b_hand));
        alBody.add(new Body("Eye", R.drawable.b_eye));
        alBody.add(new Body("Lips", R.drawable.b_lips));
        alBody.add(new Body("Mouth", R.drawable.b_mouth));

    }

    /**
     * Colors use the Body constructor that takes a "#RRGGBB" hex string in place of a drawable id.
     * There are 30 entries, and the names are spoken like any other item.
     */
    private void colorData() {
        alBody.clear();
        alBody.add(new Body("Red", "#FF0000"));
        alBody.add(new Body("Orange", "#fe9600"));
        alBody.add(new Body("Yellow", "#FFFF00"));
        alBody.add(new Body("Lime", "#00FF00"));
        alBody.add(new Body("Aqua", "#00FFFF"));
        alBody.add(new Body("Fuchsia", "#FF00FF"));
        alBody.add(new Body("Green", "#008000"));
        alBody.add(new Body("Maroon", "#800000"));
        alBody.add(new Body("Olive", "#808000"));
        alBody.add(new Body("Purple", "#800080"));
        alBody.add(new Body("Blue", "#0000FF"));
        alBody.add(new Body("Violet", "#9400D3"));
        alBody.add(new Body("Pink", "#FF69B4"));
        alBody.add(new Body("Grey", "#808080"));
        alBody.add(new Body("Brown", "#A52A2A"));
        alBody.add(new Body("White", "#FFFFFF"));
        alBody.add(new Body("Black", "#000000"));
        alBody.add(new Body("Silver", "#C0C0C0"));
        alBody.add(new Body("Darkviolet", "#9400D3"));
        alBody.add(new Body("INDIGO", "#4B0082"));
        alBody.add(new Body("Greenyellow", "#ADFF2F"));
        alBody.add(new Body("Seagreen", "#2E8B57"));
        alBody.add(new Body("Olivedrab", "#6B8E23"));
        alBody.add(new Body("Aquamarine", "#7FFFD4"));
        alBody.add(new Body("Deepskyblue", "#00BFFF"));
        alBody.add(new Body("Mediumslateblue", "#7B68EE"));
        alBody.add(new Body("Chocolate", "#D2691E"));
        alBody.add(new Body("Peru", "#CD853F"));
        alBody.add(new Body("Goldenrod", "#DAA520"));
        alBody.add(new Body("Sandybrown", "#f4a460"));
    }

    /**
     * Routes the action-bar up arrow through onBackPressed so it finishes the screen and counts
     * toward the ad counter. Returning true marks the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Adds the shared main menu items (share, rate, more, feedback) to this screen's action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each of the four menu ids hands off to a Utils helper with this activity and returns true to
     * consume the tap. Any other id goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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

    /**
     * Runs before super.onDestroy so the engine is released while the activity is still being torn
     * down.
     */
    @Override
    protected void onDestroy() {
        // The speech engine goes with the screen.
        t1.shutdown();
        super.onDestroy();
    }

    /**
     * Does not call super, so closing happens only through the finish() below. The counter is
     * static on MainActivity, so it keeps counting across visits to this screen.
     */
    @Override
    public void onBackPressed() {
        MainActivity.adsFlag++;
        // The screen is finished first. The ad check below still runs within this call.
        finish();
        // Show the interstitial on every tenth back navigation
        if (MainActivity.adsFlag % 10 == 0) {
            // Example: a counter going from 9 to 10 gives 10 % 10 == 0, so the ad shows if loaded.
            // If it is not loaded, nothing shows and the next chance is at 20.
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }
}
