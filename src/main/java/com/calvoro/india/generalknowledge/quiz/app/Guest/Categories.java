/*
 * Shows the guest quiz menu: a grid of category buttons, each of which opens a quiz screen with a
 * "category" extra, and a smaller layout for users outside India. Buttons() sets up ads from the
 * stored "ads" preference, then picks the India or non-India layout from the network country ISO.
 * When that ISO is empty, it passes the choice to getLastLocation, which geocodes a cached or
 * newly requested fix. Every click calls disable() so only one quiz starts, and onStart re-enables
 * the buttons when the user comes back. The back key shows a loaded interstitial; dismissing it
 * counts toward a repeated offer to remove ads. check() then either opens Razorpay checkout or
 * just turns ads off, based on a Firebase node keyed by the device's ANDROID_ID.
 */
package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.calvoro.india.generalknowledge.quiz.app.Constant;
import com.calvoro.india.generalknowledge.quiz.app.R;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PaymentResultListener so the Razorpay checkout opened from check() reports back to
 * this activity through onPaymentSuccess and onPaymentError.
 */
public class Categories extends AppCompatActivity implements PaymentResultListener {
    /**
     * These are the category buttons. disable() and onStart() each go through this whole list by
     * hand, so a button added here must be added to both, or it stays clickable while a quiz
     * launches or stays disabled after the user returns.
     */
    ImageButton state,science,history,geography,computer,animal,sports,politics,form,enviroment,
            astronomy,random,arts,currency,economy,agri,capitals,invention,slogan,origin,logo,person,
            flags,monuments,world,sportso;
    /**
     * Holds the device's ANDROID_ID, not a signed-in user. It is the child key under "ADS" in
     * Firebase and is sent as the "token" note with each payment, so a purchase record belongs to
     * this device.
     */
    String mAuth;
    ScrollView scrollView;
    /**
     * These cards are hidden by every non-India branch. The geography button itself stays visible
     * but is repurposed as the Sports quiz.
     */
    CardView pol,geo,ran,about,hist,sp;
    /**
     * Caption for the geography button; it is rewritten to "Sports Quiz" wherever that button is
     * repurposed.
     */
    TextView needText;
    FusedLocationProviderClient mFusedLocationClient;
    /**
     * Request code passed to requestPermissions and checked again in onRequestPermissionsResult.
     * Any value works as long as both places read this field.
     */
    int PERMISSION_ID = 44;
    /**
     * Written by the location callback and by the last-location listener. Read only for the
     * geocoder lookup and the latitude fallback when no country is found.
     */
    double longitude,latitude;
    Geocoder geocoder;
    /**
     * Result of the most recent geocoder lookup, which asks for at most one match.
     */
    List<Address> addresses = null;
    /**
     * Network country ISO from the telephony service, compared as lowercase "in". An empty value
     * sends Buttons() down the location path instead.
     */
    String countryCode = null;
    /**
     * Created only when banners are shown, that is when the preference is "Yes" or unset. It stays
     * null when the preference is "No".
     */
    AdView bannerAd;
    /**
     * Container that the banner view is added to. It is hidden whenever ads are switched off.
     */
    private LinearLayout mAdView;
    /**
     * Interstitial shown on back press. Its unit id depends on the "ads" preference, and it is
     * replaced by a new instance when ads are removed.
     */
    InterstitialAd mInterstitialAd;
    ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);
        Toolbar toolbar = findViewById(R.id.back);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // ANDROID_ID is read here, before Buttons() runs, so the Firebase paths in check() and
        // onPaymentSuccess always have a key.
        mAuth = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        state = findViewById(R.id.state) ;
        science = findViewById(R.id.science);
        history = findViewById(R.id.history);
        geography = findViewById(R.id.georgraphy);
        computer = findViewById(R.id.computer);
        animal = findViewById(R.id.animal);
        sports = findViewById(R.id.sports);
        politics = findViewById(R.id.politics);
        form = findViewById(R.id.fullform);
        enviroment = findViewById(R.id.enviroment);
        astronomy = findViewById(R.id.astronomy);
        random = findViewById(R.id.random);
        arts = findViewById(R.id.arts);
        currency = findViewById(R.id.currency);
        economy = findViewById(R.id.economics);
        agri = findViewById(R.id.agriculture);
        logo = findViewById(R.id.logo);
        monuments = findViewById(R.id.monuments);
        flags = findViewById(R.id.flags);
        person = findViewById(R.id.person);
        capitals = findViewById(R.id.capitals);
        invention = findViewById(R.id.invention);
        slogan = findViewById(R.id.slogan);
        origin = findViewById(R.id.origin);
        sportso = findViewById(R.id.sportso);
        world = findViewById(R.id.world);
        hist = findViewById(R.id.card1);
        about = findViewById(R.id.card2);
        geo = findViewById(R.id.card4);
        pol = findViewById(R.id.card7);
        sp = findViewById(R.id.card6);
        ran = findViewById(R.id.random_card);
        needText= findViewById(R.id.need);
        scrollView = findViewById(R.id.s);
        progressBar = findViewById(R.id.progressbar);
        // The client is created here, but getLastLocation only runs when the network country ISO
        // turns out to be empty.
        mFusedLocationClient = LocationServices.
                getFusedLocationProviderClient(this);
        // The Audience Network SDK is initialized before Buttons() builds any AdView or
        // InterstitialAd.
        AudienceNetworkAds.initialize(this);
        mAdView = findViewById(R.id.adBannerView);
        // Buttons() assigns a new instance over this one in all three of its branches before any
        // load, so this instance is never loaded.
        mInterstitialAd = new InterstitialAd(this, getString(R.string.inter));
        // Buttons() must come after every findViewById above, because it sets listeners,
        // backgrounds and visibility on those views.
        Buttons();
    }
    /**
     * Runs once from onCreate. It sets up banner and interstitial according to the stored
     * preference, reveals the menu, chooses the regional layout (directly or through location),
     * and attaches every category click listener. Each listener calls disable() first and then
     * starts one activity.
     */
    public void Buttons(){
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The preference has three states. "Yes" and a missing value (read as "") both show the
        // banner and use the inter1 interstitial; only "No" hides the banner and uses inter.
        String ads = sharedpreferences.getString("ads", "");
        if (ads.equals("Yes")){
            bannerAd = new AdView(this, getString(R.string.b1), AdSize.BANNER_HEIGHT_50);
            // Clears the container before adding, so the banner is never stacked on top of an
            // earlier one.
            mAdView.removeAllViewsInLayout();
            mAdView.addView(bannerAd);
            bannerAd.loadAd();
            mInterstitialAd = new InterstitialAd(this, getString(R.string.inter1));
        }
        else if (ads.equals("No")){
            mInterstitialAd = new InterstitialAd(this, getString(R.string.inter));
            mAdView.setVisibility(View.GONE);
        }
        else {
            bannerAd = new AdView(this, getString(R.string.b1), AdSize.BANNER_HEIGHT_50);
            mAdView.removeAllViewsInLayout();
            mAdView.addView(bannerAd);
            bannerAd.loadAd();
            mInterstitialAd = new InterstitialAd(this, getString(R.string.inter1));
        }
        // This listener decides what happens after the back key shows the ad. Only dismissal does
        // anything; the other callbacks are left empty.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(Categories.this);
                // "rmads" counts dismissals across launches. The removal prompt appears when the
                // count is 1 or a multiple of 5: counts 1, 5, 10 and 15 show it, while 2, 3, 4 and
                // 6 just finish.
                long num = shared.getLong("rmads",0);
                num = num+1;
                SharedPreferences.Editor editor = shared.edit();
                editor.putLong("rmads", num);
                editor.apply();
                if(num == 1 || num%5 == 0){
                    final AlertDialog.Builder builder = new AlertDialog.Builder(Categories.this,R.style.CustomAlertDialogg);
                    builder.setMessage("Remove Ads Permanently!!")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                // "Yes" starts check() and keeps the activity open, so a checkout
                                // opened later has a live activity to attach to.
                                public void onClick(final DialogInterface dialog, final int id) {
                                    check();
                                    dialog.cancel();
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                // "No" finishes the activity, completing the back navigation that
                                // the ad interrupted.
                                public void onClick(final DialogInterface dialog, final int id) {
                                    dialog.cancel();
                                    finish();
                                }
                            });
                    final AlertDialog alert = builder.create();
                    // The dialog is not shown on an activity that is already finishing, since it
                    // would have no window to attach to.
                    if(!isFinishing())
                    {
                        alert.show();
                    }
                }else {
                    // When no prompt is due, dismissal simply completes the pending back
                    // navigation.
                    finish();
                }
            }

            // Load errors are ignored here. onBackPressed only shows the ad when isAdLoaded is
            // true and otherwise finishes directly.
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // Loading starts right away so the ad may be ready by the time the user presses back.
        mInterstitialAd.loadAd(
                mInterstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
        // The menu is revealed before the region is known, so on the location path the buttons are
        // visible while geography and random still wait for a listener.
        scrollView.setAlpha(1);
        progressBar.setVisibility(View.GONE);
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        countryCode = manager.getNetworkCountryIso();
        // An empty ISO means the region comes from location. Until getLastLocation's listener
        // runs, geography and random have no click listener.
        if(manager.getNetworkCountryIso().isEmpty()){
            getLastLocation();
            // The geocoder is assigned right after getLastLocation starts. The completion listener
            // runs later on the main thread, after this method returns, so the geocoder is in
            // place when getFromLocation uses it.
            geocoder = new Geocoder(this, Locale.getDefault());
        }
        else{
            // Only the exact value "in" gets the full India layout. Any other non-empty ISO, for
            // example "us", gets the reduced layout.
            if (countryCode.equals("in")){
                geography.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        disable();
                        Intent sendIntent = new Intent(Categories.this, CategoryQuiz.class);
                        sendIntent.putExtra("category", "geography");
                        startActivity(sendIntent);
                    }
                });
                random.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        disable();
                        Intent sendIntent = new Intent(Categories.this, quiz.class);
                        // The "loc" extra with "i" marks the India variant of the random quiz. The
                        // non-India branches start the same screen without it.
                        sendIntent.putExtra("loc", "i");
                        startActivity(sendIntent);
                    }
                });
            }
            else{
                // Outside India four cards are hidden, and the geography button becomes the Sports
                // quiz by sending the "sports" category with a sports background.
                pol.setVisibility(View.GONE);
                about.setVisibility(View.GONE);
                hist.setVisibility(View.GONE);
                sp.setVisibility(View.GONE);
                geography.setBackgroundResource(R.drawable.sports);
                needText.setText("Sports Quiz");
                geography.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        disable();
                        Intent sendIntent = new Intent(Categories.this, CategoryQuiz.class);
                        sendIntent.putExtra("category", "sports");
                        startActivity(sendIntent);
                    }
                });
                random.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        disable();
                        Intent sendIntent = new Intent(Categories.this, quiz.class);
                        startActivity(sendIntent);
                    }
                });
            }
        }
        // state opens MainActivity with no extra, unlike the category buttons.
        state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disable();
                Intent sendIntent = new Intent(Categories.this, MainActivity.class);
                startActivity(sendIntent);
            }
        });
        history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disable();
                Intent sendIntent = new Intent(Categories.this, CategoryQuiz.class);
                sendIntent.putExtra("category", "history");
                startActivity(sendIntent);
            }
        });
        science.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disable();
                Intent sendIntent = new Intent(Categories.this, CategoryQuiz.class);
                sendIntent.putExtra("category", "science");
                startActivity(sendIntent);
            }
        });
        computer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disable();
                Intent sendIntent = new Intent(Categories.this, CategoryQuiz.class);
                sendIntent.putExtra("category", "computer");
                startActivity(sendIntent);
            }
        });
        animal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disable();
                Intent sendIntent = new Intent(Categories.this, CategoryQuiz.class);
                // Category strings do not always match the button names ("animals", "eco", "agri",
                // "fullform", "enviroment"), and the quiz screen sees only these strings, so they
                // must stay exactly as they are.
                sendIntent.putExtra("category", "animals");
                startActivity(sendIntent);
            }
        });
        sports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disable();
                Intent sendIntent = new Intent(Categories.this, CategoryQuiz.class);
                sendIntent.putExtra("category", "sports");
                startActivity(sendIntent);
            }
        });
        politics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disable();
                Intent sendIntent = new Intent(Categories.this, CategoryQuiz.class);
                sendIntent.putExtra("category", "politics");
                startActivity(sendIntent);
            }
        });
        form.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disable();
                Intent sendIntent = new Intent(Categories.this, CategoryQuiz.class);
                sendIntent.putExtra("category", "fullform");
                startActivity(sendIntent);
            }
        });
        enviroment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disable();
                Intent sendIntent = new Intent(Categories.this, CategoryQuiz.class);
                sendIntent.putExtra("category", "enviroment");
                startActivity(sendIntent);
            }
        });
        astronomy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disable();
                Intent sendIntent = new Intent(Categories.this, CategoryQuiz.class);
                sendIntent.putExtra("category", "astronomy");
                startActivity(sendIntent);
            }
        });
        arts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disable();
                Intent sendIntent = new Intent(Categories.this, CategoryQuiz.class);
                sendIntent.putExtra("category", "arts");
                startActivity(sendIntent);
            }
        });
        currency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disable();
                Intent sendIntent = new Intent(Categories.this, CategoryQuiz.class);
                sendIntent.putExtra("category", "currency");
                startActivity(sendIntent);
            }
        });
        economy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disable();
                Intent sendIntent = new Intent(Categories.this, CategoryQuiz.class);
                sendIntent.putExtra("category", "eco");
                startActivity(sendIntent);
            }
        });
        agri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disable();
                Intent sendIntent = new Intent(Categories.this, CategoryQuiz.class);
                sendIntent.putExtra("category", "agri");
                startActivity(sendIntent);
            }
        });
        capitals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disable();
                Intent sendIntent = new Intent(Categories.this, CategoryQuiz.class);
                sendIntent.putExtra("category", "capitals");
                startActivity(sendIntent);
            }
        });
        invention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disable();
                Intent sendIntent = new Intent(Categories.this, CategoryQuiz.class);
                sendIntent.putExtra("category", "invention");
                startActivity(sendIntent);
            }
        });
        slogan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disable();
                Intent sendIntent = new Intent(Categories.this, CategoryQuiz.class);
                sendIntent.putExtra("category", "slogan");
                startActivity(sendIntent);
            }
        });
        origin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disable();
                Intent sendIntent = new Intent(Categories.this, CategoryQuiz.class);
                sendIntent.putExtra("category", "origin");
                startActivity(sendIntent);
            }
        });
        sportso.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disable();
                Intent sendIntent = new Intent(Categories.this, CategoryQuiz.class);
                sendIntent.putExtra("category", "sportso");
                startActivity(sendIntent);
            }
        });
        world.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disable();
                Intent sendIntent = new Intent(Categories.this, CategoryQuiz.class);
                sendIntent.putExtra("category", "world");
                startActivity(sendIntent);
            }
        });
        // logo, monuments, flags and person are picture quizzes. They go to ImageQuiz with the
        // same "category" extra.
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disable();
                Intent sendIntent = new Intent(Categories.this, ImageQuiz.class);
                sendIntent.putExtra("category", "logo");
                startActivity(sendIntent);
            }
        });
        monuments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disable();
                Intent sendIntent = new Intent(Categories.this, ImageQuiz.class);
                sendIntent.putExtra("category", "monuments");
                startActivity(sendIntent);
            }
        });
        flags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disable();
                Intent sendIntent = new Intent(Categories.this, ImageQuiz.class);
                sendIntent.putExtra("category", "flags");
                startActivity(sendIntent);
            }
        });
        person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disable();
                Intent sendIntent = new Intent(Categories.this, ImageQuiz.class);
                sendIntent.putExtra("category", "person");
                startActivity(sendIntent);
            }
        });
    }
    /**
     * Called first in every click handler. It turns off all category buttons so a second tap
     * before the next screen appears cannot start another quiz. The cards and the menu are not
     * touched, and onStart reverses this when the user returns.
     */
    public void disable(){
        state.setEnabled(false) ;
        science.setEnabled(false);
        history.setEnabled(false);
        geography.setEnabled(false);
        computer.setEnabled(false);
        animal.setEnabled(false);
        sports.setEnabled(false);
        politics.setEnabled(false);
        form.setEnabled(false);
        enviroment.setEnabled(false);
        astronomy.setEnabled(false);
        random.setEnabled(false);
        arts.setEnabled(false);
        currency.setEnabled(false);
        economy.setEnabled(false);
        agri.setEnabled(false);
        logo.setEnabled(false);
        monuments.setEnabled(false);
        flags.setEnabled(false);
        person.setEnabled(false);
        capitals.setEnabled(false);
        invention.setEnabled(false);
        slogan.setEnabled(false);
        origin.setEnabled(false);
        sportso.setEnabled(false);
        world.setEnabled(false);
    }

    /**
     * Receives the single high-accuracy fix requested by requestNewLocationData, since that
     * request allows only one update.
     */
    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // The result of a single-update request carries the fix just delivered, which is
            // copied into the shared latitude and longitude fields.
            Location mLastLocation = locationResult.getLastLocation();
            latitude = mLastLocation.getLatitude();
            longitude = mLastLocation.getLongitude();
            // The fresh fix is now the provider's last location, placed as a cached one is.
            getLastLocation();
        }
    };
    /**
     * Checks permission, then whether a location provider is on, then asks the fused client for a
     * cached fix. Each gap loops back here: a missing fix requests a new one whose callback calls
     * this again, and a missing permission is requested and the grant handler calls this again.
     * With location turned off it only opens the settings screen, and onStart does not call this
     * method again.
     */
    private void getLastLocation() {
        if (checkPermissions()) {
            if (isLocationEnabled()) {
                mFusedLocationClient.getLastLocation().addOnCompleteListener(
                        new OnCompleteListener<Location>() {
                            @Override
                            public void onComplete(@NonNull Task<Location> task) {
                                // Failed where Play services are missing or out of date: as no location.
                                Location location = task.isSuccessful() ? task.getResult() : null;
                                // No cached fix yet: a new one is requested, and its callback
                                // re-enters this method, which should then find the new fix.
                                if (location == null) {
                                    requestNewLocationData();
                                } else {
                                    latitude = location.getLatitude();
                                    longitude = location.getLongitude();
                                    try {
                                        // Asks for at most one address. An IOException, for
                                        // example when the geocoding service cannot be reached,
                                        // lands in the catch below.
                                        addresses = geocoder.getFromLocation(latitude,longitude,1);
                                        // No address found is a place with no country name; with none, only
                                        // Kashmir's latitudes are taken as India.
                                        String country = addresses.isEmpty() ? null : addresses.get(0).getCountryName();
                                        // Example: country "India" gives the India layout. No
                                        // country with latitude 33.0 also gives the India layout,
                                        // since 32.3863 ≤ 33.0 ≤ 34.1526. No country at 20.0, or
                                        // any other named country, gives the reduced layout.
                                        if ("India".equals(country) || (country == null && latitude >= 32.3863 && latitude <= 34.1526)){
                                            geography.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    disable();
                                                    Intent sendIntent = new Intent(Categories.this, CategoryQuiz.class);
                                                    sendIntent.putExtra("category", "geography");
                                                    startActivity(sendIntent);
                                                }
                                            });
                                            random.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    disable();
                                                    Intent sendIntent = new Intent(Categories.this, quiz.class);
                                                    sendIntent.putExtra("loc", "i");
                                                    startActivity(sendIntent);
                                                }
                                            });
                                        }
                                        else {
                                            // Same reduced layout as the non-"in" branch of
                                            // Buttons(), repeated here because the decision
                                            // arrives asynchronously.
                                            pol.setVisibility(View.GONE);
                                            about.setVisibility(View.GONE);
                                            hist.setVisibility(View.GONE);
                                            sp.setVisibility(View.GONE);
                                            geography.setBackgroundResource(R.drawable.sports);
                                            needText.setText("Sports Quiz");
                                            geography.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    disable();
                                                    Intent sendIntent = new Intent(Categories.this, CategoryQuiz.class);
                                                    sendIntent.putExtra("category", "sports");
                                                    startActivity(sendIntent);
                                                }
                                            });
                                            random.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    disable();
                                                    Intent sendIntent = new Intent(Categories.this, quiz.class);
                                                    startActivity(sendIntent);
                                                }
                                            });
                                        }
                                    } catch (IOException e) {
                                        // A failed lookup gets the reduced layout, exactly as an
                                        // unrecognised country does.
                                        e.printStackTrace();
                                        pol.setVisibility(View.GONE);
                                        about.setVisibility(View.GONE);
                                        hist.setVisibility(View.GONE);
                                        sp.setVisibility(View.GONE);
                                        geography.setBackgroundResource(R.drawable.sports);
                                        needText.setText("Sports Quiz");
                                        geography.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                disable();
                                                Intent sendIntent = new Intent(Categories.this, CategoryQuiz.class);
                                                sendIntent.putExtra("category", "sports");
                                                startActivity(sendIntent);
                                            }
                                        });
                                        random.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                disable();
                                                Intent sendIntent = new Intent(Categories.this, quiz.class);
                                                startActivity(sendIntent);
                                            }
                                        });
                                    }
                                }
                            }
                        }
                );
            } else {
                Toast.makeText(this, "Turn on location", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        } else {
            requestPermissions();
        }
    }
    /**
     * The lint check is suppressed because this is only called from getLastLocation, after
     * checkPermissions has passed.
     */
    @SuppressLint("MissingPermission")
    private void requestNewLocationData() {
        // Zero intervals with one update ask for the first high-accuracy fix as soon as possible,
        // and updates stop after that, so the callback runs once per request.
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(0);
        mLocationRequest.setFastestInterval(0);
        mLocationRequest.setNumUpdates(1);
        // A new client replaces the one from onCreate. Later getLastLocation calls use this one.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // The caller runs on the main thread, so Looper.myLooper() is the main looper and the
        // callback can change views directly.
        mFusedLocationClient.requestLocationUpdates(
                mLocationRequest, mLocationCallback,
                Looper.myLooper()
        );
    }
    private boolean checkPermissions() {
        // Either coarse or fine permission is enough to try for a location.
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Asks for both permissions at once; the answer arrives in onRequestPermissionsResult with
     * PERMISSION_ID.
     */
    private void requestPermissions() {
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                PERMISSION_ID
        );
    }
    private boolean isLocationEnabled() {
        LocationManager mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Location counts as on if either the GPS or the network provider is enabled.
        return mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_ID) {
            // Only the first result is checked, which is coarse location given the order in
            // requestPermissions. If it is denied nothing further happens, and geography and
            // random keep no listener.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLastLocation();
            }
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Runs both on first start, when the buttons are already enabled, and on return from a
        // quiz, where it undoes disable().
        state.setEnabled(true) ;
        science.setEnabled(true);
        history.setEnabled(true);
        geography.setEnabled(true);
        computer.setEnabled(true);
        animal.setEnabled(true);
        sports.setEnabled(true);
        politics.setEnabled(true);
        form.setEnabled(true);
        enviroment.setEnabled(true);
        astronomy.setEnabled(true);
        random.setEnabled(true);
        arts.setEnabled(true);
        currency.setEnabled(true);
        economy.setEnabled(true);
        agri.setEnabled(true);
        logo.setEnabled(true);
        monuments.setEnabled(true);
        flags.setEnabled(true);
        person.setEnabled(true);
        capitals.setEnabled(true);
        invention.setEnabled(true);
        slogan.setEnabled(true);
        origin.setEnabled(true);
        sportso.setEnabled(true);
        world.setEnabled(true);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.post_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Shares Constant.SHARE_CONTENT as plain text through a chooser titled with the share_with
        // string.
        if (item.getItemId() == R.id.action_post) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, Constant.SHARE_CONTENT);
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent, getString(R.string.share_with)));
        }
        if (item.getItemId() == android.R.id.home){
            // The toolbar's up arrow goes through onBackPressed, so it can also show the
            // interstitial.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Reads this device's node under "ADS" once. A recorded "Yes", or no node at all, leads to
     * reading "Amount/amount" and opening Razorpay checkout. A recorded "No" means the device has
     * already paid, so local ads are switched off without a payment. All replies arrive
     * asynchronously on listeners.
     */
    public void check(){
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(Categories.this);
        FirebaseDatabase.getInstance().getReference().child("ADS").child(mAuth)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // A node exists only when a device record has been written before; the
                        // missing case is handled in the else at the end.
                        if (snapshot.exists()){
                            String ads = snapshot.child("ads").getValue().toString();
                            // A recorded "Yes" means ads are still owed, so the current price is
                            // fetched and checkout opens.
                            if (ads.equals("Yes")){
                                FirebaseDatabase.getInstance().getReference().child("Amount").child("amount")
                                        .addListenerForSingleValueEvent(new ValueEventListener() {
                                            @Override
                                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                                // The stored price is read as an Integer, passed
                                                // through a string to a float, multiplied by 100 and
                                                // rounded. For example, 49 becomes "49", then 49.0,
                                                // then 4900.0, then 4900, and that value is sent as
                                                // "amount" with currency INR.
                                                String s = String.valueOf(snapshot.getValue(Integer.class).intValue());
                                                float amount = Float.parseFloat(s);
                                                amount = amount*100;
                                                int amount1 = Math.round(amount);
                                                Checkout co = new Checkout();
                                                co.setKeyID("YOUR_RAZORPAY_KEY_ID");
                                                co.setImage(R.drawable.icon2);
                                                JSONObject object = new JSONObject();
                                                try {
                                                    object.put("name", "India Quiz");
                                                    object.put("description", "Remove Ads");
                                                    object.put("theme.color", "");
                                                    object.put("currency", "INR");
                                                    object.put("amount",amount1);
                                                    JSONObject object1 = new JSONObject();
                                                    // Notes carry the ANDROID_ID as "token" and "ads" as
                                                    // the category, so the payment record is linked to
                                                    // this device's Firebase key.
                                                    object1.put("token",mAuth);
                                                    object1.put("category","ads");
                                                    object.put("notes",object1);
                                                    object.put("prefill.email", "you@example.com");
                                                    // The activity may have finished while Firebase was
                                                    // answering, so checkout is opened only on one that
                                                    // is still running.
                                                    if(!Categories.this.isFinishing())
                                                    {
                                                        co.open(Categories.this, object);
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onCancelled(@NonNull DatabaseError error) {
                                            }
                                        });
                            }
                            else if (ads.equals("No")){
                                String nums = sharedpreferences.getString("ads", "");
                                // Local "Yes" or unset: ads are switched off and "ADS Removed" is
                                // shown. Local "No": the user is only told that ads were already
                                // removed.
                                if (nums.equals("Yes")){
                                    Toast.makeText(Categories.this, "ADS Removed", Toast.LENGTH_SHORT).show();
                                    SharedPreferences.Editor editor = sharedpreferences.edit();
                                    editor.putString("ads", "No");
                                    editor.apply();
                                    mAdView.setVisibility(View.GONE);
                                    // The interstitial is swapped for one with the inter unit id.
                                    // It is not loaded here.
                                    mInterstitialAd = new InterstitialAd(Categories.this, getString(R.string.inter));
                                    mAdView.setVisibility(View.GONE);
                                }
                                else if (nums.equals("No")){
                                    Toast.makeText(Categories.this, "ADS already removed", Toast.LENGTH_SHORT).show();
                                }
                                else {
                                    Toast.makeText(Categories.this, "ADS Removed", Toast.LENGTH_SHORT).show();
                                    SharedPreferences.Editor editor = sharedpreferences.edit();
                                    editor.putString("ads", "No");
                                    editor.apply();
                                    mAdView.setVisibility(View.GONE);
                                    mInterstitialAd = new InterstitialAd(Categories.this, getString(R.string.inter));
                                    mAdView.setVisibility(View.GONE);
                                }
                            }
                        }
                        else {
                            // No node for this device: the local preference is set to "Yes" before
                            // checkout opens, and it stays that way if the user abandons the
                            // payment. Later calls take this branch again until a payment writes
                            // the node.
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("ads", "Yes");
                            editor.apply();
                            // Same price lookup and checkout as in the "Yes" branch above.
                            FirebaseDatabase.getInstance().getReference().child("Amount").child("amount")
                                    .addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                                            String s = String.valueOf(snapshot.getValue(Integer.class).intValue());
                                            float amount = Float.parseFloat(s);
                                            amount = amount*100;
                                            int amount1 = Math.round(amount);
                                            Checkout co = new Checkout();
                                            co.setKeyID("YOUR_RAZORPAY_KEY_ID");
                                            co.setImage(R.drawable.icon2);
                                            JSONObject object = new JSONObject();
                                            try {
                                                object.put("name", "India Quiz");
                                                object.put("description", "Remove Ads");
                                                object.put("theme.color", "");
                                                object.put("currency", "INR");
                                                object.put("amount",amount1);
                                                JSONObject object1 = new JSONObject();
                                                object1.put("token",mAuth);
                                                object1.put("category","ads");
                                                object.put("notes",object1);
                                                object.put("prefill.email", "you@example.com");
                                                if(!Categories.this.isFinishing())
                                                {
                                                    co.open(Categories.this, object);
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError error) {
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }
                });
    }
    /**
     * Called by Razorpay after a successful payment. It writes "No" under this device's node,
     * creating the node if needed, so later check() calls take the already-paid branch. The local
     * preference and the ad views change only once that write succeeds.
     */
    @Override
    public void onPaymentSuccess(String s) {
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(Categories.this);
        DatabaseReference databaseReference =  FirebaseDatabase.getInstance().getReference().child("ADS");
        DatabaseReference databaseReference1 = databaseReference.child(mAuth);
        // The snapshot of the whole "ADS" node is not read. The single-value read only triggers
        // the write inside its callback.
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Only a successful write flips the local preference to "No", hides the banner and
                // swaps the interstitial. A failed write leaves local ads on.
                databaseReference1.child("ads").setValue("No").addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("ads", "No");
                        editor.apply();
                        mAdView.setVisibility(View.GONE);
                        mInterstitialAd = new InterstitialAd(Categories.this, getString(R.string.inter));
                        mAdView.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        // This toast is shown right away, before and regardless of whether the Firebase write
        // completes.
        Toast.makeText(getApplicationContext(), "ADS Removed", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onPaymentError(int i, String s) {
        // Any payment failure or cancellation shows a toast and closes the menu, whatever code and
        // message Razorpay passes.
        Toast.makeText(this, "Payment Cancelled", Toast.LENGTH_SHORT).show();
        finish();
    }
    @Override
    public void onBackPressed() {
        // A loaded interstitial is shown instead of leaving at once. Its dismissal handler then
        // either finishes the activity or shows the removal prompt.
        if(mInterstitialAd.isAdLoaded()) {
            mInterstitialAd.show();
        }else{
            finish();
            super.onBackPressed();
        }
    }
}
