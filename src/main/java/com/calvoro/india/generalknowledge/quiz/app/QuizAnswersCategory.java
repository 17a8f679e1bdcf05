/*
 * Shows a grid of quiz-category buttons, each opening an answers screen for one category, and runs
 * the ads and the paid ad-removal flow around them. onCreate binds the views and reads the
 * device's ANDROID_ID. Buttons() then reads the local "ads" preference to choose between a banner
 * plus one interstitial unit or no banner plus another, loads the interstitial and wires the
 * category clicks. Leaving the screen goes through onBackPressed, which shows the interstitial if
 * it has loaded. Its dismissal counts views in the "rmads" preference and sometimes offers ad
 * removal through check(), which reads this device's node under "ADS" in Firebase Realtime
 * Database and either syncs the local preference or opens a Razorpay checkout priced from
 * "Amount/amount", whose result returns through onPaymentSuccess or onPaymentError.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PaymentResultListener so that the Razorpay Checkout opened in check() with this
 * activity reports the payment outcome back to onPaymentSuccess and onPaymentError here.
 */
public class QuizAnswersCategory extends AppCompatActivity implements PaymentResultListener {
    /**
     * Category buttons. Each is bound in onCreate and given a click listener in Buttons(), so a
     * new button needs both a findViewById line and a listener.
     */
    ImageButton state,animals,origin,logo,astronomy,arts,history,sportso,random,form, geography, computer, animal, sports, science, flags, person, capitals, invention,economy, agri, slogan, vegetables, fruits, politics, enviroment,currency;
    ImageButton synonyms, antonyms, appropriate, analogy,monuments,math,colors,jumble,world;
    /**
     * Created only when the "ads" preference is not "No", and stays null otherwise.
     */
    AdView bannerAd ;
    /**
     * Replaced in Buttons() according to the "ads" preference, and again when ads are removed.
     * onBackPressed shows whichever instance is current if it has loaded.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Holds the device's Settings.Secure.ANDROID_ID, not a login. It names this device's child
     * under the "ADS" database node and goes into the payment notes as "token", so the stored
     * record and the payment are both keyed by it.
     */
    String mAuth;

    TextView needView;
    ScrollView scrollView;

    ProgressBar progressBar;

    /**
     * Container layout for the banner, not an ad view itself. Buttons() either puts the banner
     * into it or hides it.
     */
    private LinearLayout mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories_answers);
        Toolbar toolbar = findViewById(R.id.back);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Initializes the Audience Network SDK before any AdView or InterstitialAd is created
        // later in this method and in Buttons().
        AudienceNetworkAds.initialize(this);

        // Read once here. check() and onPaymentSuccess both use it as a database path segment, so
        // they rely on onCreate having run first.
        mAuth = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        state = findViewById(R.id.state);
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
        synonyms = findViewById(R.id.Synonyms);
        antonyms = findViewById(R.id.Antonyms);
        appropriate = findViewById(R.id.Appropriate);
        analogy = findViewById(R.id.Analogy);
        math = findViewById(R.id.math);

        fruits = findViewById(R.id.Fruits);
        animals = findViewById(R.id.animals);
        colors = findViewById(R.id.colors);
        vegetables = findViewById(R.id.vegetables);
        jumble = findViewById(R.id.jumble);

        needView = findViewById(R.id.need);
        scrollView = findViewById(R.id.s);

        progressBar = findViewById(R.id.progressbar);


        mAdView = findViewById(R.id.adBannerView);

        // Default interstitial. Every branch of Buttons() below replaces this instance before any
        // load call is made.
        mInterstitialAd = new InterstitialAd(QuizAnswersCategory.this, getString(R.string.inter));

        // Must run last: it touches mAdView, scrollView, progressBar and every button, all of
        // which are bound above.
        Buttons();
    }

    public void Buttons(){

        // An unset preference returns the empty default, which matches neither "Yes" nor "No" and
        // falls to the last branch. Ads therefore show until the value becomes "No".
        String ads = PreferenceManager.getDefaultSharedPreferences(QuizAnswersCategory.this).getString("ads", "");

        if(ads.equals("Yes"))
        {
            bannerAd = new AdView(QuizAnswersCategory.this, getString(R.string.b1), AdSize.BANNER_HEIGHT_50);
            // Clearing the container first keeps a repeated call from stacking a second banner
            // inside it.
            mAdView.removeAllViewsInLayout();
            mAdView.addView(bannerAd);
            bannerAd.loadAd();
            mInterstitialAd = new InterstitialAd(QuizAnswersCategory.this,  getString(R.string.inter1));
        }
        else if(ads.equals("No"))
        {
            // Only "No" suppresses the banner. It also selects the inter unit, the same unit that
            // check() and onPaymentSuccess switch to after ads are removed.
            mInterstitialAd = new InterstitialAd(QuizAnswersCategory.this, getString(R.string.inter));
            mAdView.setVisibility(View.GONE);
        }

        else{
            bannerAd = new AdView(QuizAnswersCategory.this, getString(R.string.b1), AdSize.BANNER_HEIGHT_50);
            mAdView.removeAllViewsInLayout();
            mAdView.addView(bannerAd);
            bannerAd.loadAd();
            mInterstitialAd = new InterstitialAd(QuizAnswersCategory.this,  getString(R.string.inter1));
        }


        // The listener is attached through the load config, so it applies to this instance as
        // loaded below.
        InterstitialAd.InterstitialLoadAdConfig config = mInterstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Called when fullscreen activity is displayed.
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(QuizAnswersCategory.this);
                // Counts dismissals across launches in the "rmads" preference. The count starts at
                // 0 when unset, so the first dismissal makes it 1.
                long adShow = sharedPreferences.getLong("rmads", 0);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                adShow = adShow + 1;
                edit.putLong("rmads", adShow);
                edit.apply();


                // Offer ad removal on the first dismissal and every fifth one after
                if (adShow == 1 || (adShow % 5 == 0)) {

                    // Worked through: counts 1, 5, 10 and 15 reach this dialog, while counts 2, 3,
                    // 4 and 6 take the else branch and close the screen directly.
                    AlertDialog.Builder builder = new AlertDialog.Builder(QuizAnswersCategory.this);
                    // Not cancelable, so the user must pick Yes or No; tapping outside or pressing
                    // back does not dismiss it.
                    builder.setMessage("Remove Ads Permanently!!")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {


                                    // Yes starts the ad-removal check without finishing. The
                                    // screen stays open for the payment sheet or the sync toast,
                                    // and Razorpay later reports back through the listener methods
                                    // below.
                                    check();

                                    dialog.cancel();
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {

                                    dialog.cancel();
                                    // No closes the screen, completing the back navigation that
                                    // showed the interstitial.
                                    finish();
                                }
                            });

                    final AlertDialog alert = builder.create();

                    // A dialog cannot be shown on an activity that is already finishing, so it is
                    // skipped then; the screen is closing anyway.
                    if (!isFinishing()) {
                        alert.show();
                    }


                } else {
                    // A dismissal without the offer ends the back navigation started in
                    // onBackPressed.
                    finish();
                }
                // Called when fullscreen activity is dismissed.
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        }).build();

        // Load the ad
        mInterstitialAd.loadAd(config);


        // These run right after the load request, which completes asynchronously, so the
        // categories become usable without waiting for the ad.
        scrollView.setAlpha(1);
        progressBar.setVisibility(View.GONE);


        // The state button opens MainActivityAnswers with no extra. Every other button opens
        // QuizAnswers with a "category" extra.
        state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, MainActivityAnswers.class);

            //start the intent
            startActivity(intent);
        }
    });


    history.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            // The "category" string is the only per-button difference in these intents, so each
            // value must stay exactly as written.
            intent.putExtra("category", "history");

            //start the intent
            startActivity(intent);
        }
    });

    science.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "science");

            //start the intent
            startActivity(intent);
        }
    });

    geography.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "geography");

            //start the intent
            startActivity(intent);
        }
    });

    computer.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "computer");

            //start the intent
            startActivity(intent);
        }
    });

    animal.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            // The values do not follow the field names. This animal button sends "animals", while
            // the separate animals button below sends "ianimals".
            intent.putExtra("category", "animals");

            //start the intent
            startActivity(intent);
        }
    });

    sports.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "sports");

            //start the intent
            startActivity(intent);
        }
    });

    politics.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "politics");

            //start the intent
            startActivity(intent);
        }
    });

    form.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            // The form button sends "fullform", not "form".
            intent.putExtra("category", "fullform");

            //start the intent
            startActivity(intent);
        }
    });

    enviroment.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "enviroment");

            //start the intent
            startActivity(intent);
        }
    });

    astronomy.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "astronomy");

            //start the intent
            startActivity(intent);
        }
    });

    random.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "random");

            //start the intent
            startActivity(intent);
        }
    });

    arts.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "arts");

            //start the intent
            startActivity(intent);
        }
    });

    currency.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "currency");

            //start the intent
            startActivity(intent);
        }
    });

    economy.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            // The economy button sends the short value "eco".
            intent.putExtra("category", "eco");

            //start the intent
            startActivity(intent);
        }
    });

    agri.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "agri");

            //start the intent
            startActivity(intent);
        }
    });

    logo.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "logo");

            //start the intent
            startActivity(intent);
        }
    });

    monuments.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "monuments");

            //start the intent
            startActivity(intent);
        }
    });

    flags.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "flags");

            //start the intent
            startActivity(intent);
        }
    });

    person.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "person");

            //start the intent
            startActivity(intent);
        }
    });

    capitals.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "capitals");

            //start the intent
            startActivity(intent);
        }
    });

    invention.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "invention");

            //start the intent
            startActivity(intent);
        }
    });

    slogan.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "slogan");

            //start the intent
            startActivity(intent);
        }
    });

    origin.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "origin");

            //start the intent
            startActivity(intent);
        }
    });

    sportso.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "sportso");

            //start the intent
            startActivity(intent);
        }
    });

    world.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "world");

            //start the intent
            startActivity(intent);
        }
    });


    synonyms.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "synonyms");

            //start the intent
            startActivity(intent);
        }
    });

    antonyms.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "antonyms");

            //start the intent
            startActivity(intent);
        }
    });

    appropriate.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "appropriate");

            //start the intent
            startActivity(intent);
        }
    });

    analogy.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "analogy");

            //start the intent
            startActivity(intent);
        }
    });

    math.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "math");

            //start the intent
            startActivity(intent);
        }
    });

    fruits.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "fruits");

            //start the intent
            startActivity(intent);
        }
    });

    animals.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            // This differs from the "animals" value sent by the animal button above.
            intent.putExtra("category", "ianimals");

            //start the intent
            startActivity(intent);
        }
    });

    colors.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "colors");

            //start the intent
            startActivity(intent);
        }
    });

    vegetables.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "vegetables");

            //start the intent
            startActivity(intent);
        }
    });

    jumble.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(QuizAnswersCategory.this, QuizAnswers.class);
            intent.putExtra("category", "jumble");

            //start the intent
            startActivity(intent);
        }
    });

}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the post_share menu, whose action_post item is handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.post_share, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_post) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // Shares Constant.SHARE_CONTENT as plain text through a chooser titled with the
            // share_with string.
            sendIntent.putExtra(Intent.EXTRA_TEXT, Constant.SHARE_CONTENT);
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_with)));
        }
        // The toolbar's up arrow is routed through onBackPressed, so it gets the same interstitial
        // and removal prompt as the back key.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }

        // super is still called for handled items, and its result is returned rather than true.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Decides between syncing and paying. The server copy wins: "No" stored there only updates the
     * local state, while "Yes" or a missing node opens the checkout.
     */
    public void check() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(QuizAnswersCategory.this);
        // One-time read of ADS/<device id>. Its "ads" child chooses the path below.
        FirebaseDatabase.getInstance().getReference().child("ADS").child(mAuth).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    // Values other than "Yes" and "No" match neither branch, and nothing happens.
                    String adsValue = snapshot.child("ads").getValue().toString();
                    if (adsValue.equals("Yes")) {

                        // The price comes from the shared Amount/amount node and is read again
                        // each time the checkout is opened.
                        FirebaseDatabase.getInstance().getReference().child("Amount").child("amount").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot snapshot) {
                                // The amount is read as a whole number and multiplied by 100 into
                                // the smallest currency unit. For example, a stored 49 becomes
                                // 49.0 × 100 = 4900 paise for INR.
                                float am = Float.parseFloat(String.valueOf(snapshot.getValue(Integer.class).intValue()));
                                int amm = Math.round((am * 100));
                                final Checkout checkout = new Checkout();
                                checkout.setKeyID("YOUR_RAZORPAY_KEY_ID");
                                checkout.setImage(R.drawable.icon2);
                                final Activity activity = QuizAnswersCategory.this;
                                try {
                                    JSONObject options = new JSONObject();
                                    options.put("name", "India Quiz");
                                    options.put("description", "Remove Ads");
                                    options.put("theme.color", "");
                                    options.put("currency", "INR");
                                    options.put("amount", amm);
                                    JSONObject notes = new JSONObject();
                                    // The device id travels in the payment notes under "token",
                                    // alongside category "ads", which ties the payment to this
                                    // device's record.
                                    notes.put("token", mAuth);
                                    notes.put("category", "ads");
                                    options.put("notes", notes);
                                    options.put("prefill.email", "you@example.com");
                                    // Opens the payment sheet over this activity. The outcome
                                    // arrives in onPaymentSuccess or onPaymentError, not here.
                                    checkout.open(activity, options);
                                } catch (JSONException e) {
                                    // A JSON error only prints a stack trace: no checkout opens
                                    // and the user sees nothing.
                                    e.printStackTrace();
                                }


                            }

                            // A failed price read leaves the user with no payment sheet and no
                            // message.
                            @Override
                            public void onCancelled(DatabaseError error) {

                            }
                        });
                    } else if (adsValue.equals("No")) {

                        // The server already says no ads, so the local preference is brought into
                        // line with it.
                        String ads = sharedPreferences.getString("ads", "");

                        // A local "Yes" and an unset value are handled the same way: write "No",
                        // hide the banner now and switch to the inter unit.
                        if (ads.equals("Yes")) {

                            Toast.makeText(QuizAnswersCategory.this, "ADS Removed", Toast.LENGTH_SHORT).show();
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("ads", "No");
                            editor.apply();
                            mAdView.setVisibility(View.GONE);
                            mInterstitialAd = new InterstitialAd(QuizAnswersCategory.this, getString(R.string.inter));
                            mAdView.setVisibility(View.GONE);
                        } else if (ads.equals("No")) {

                            // Local and server state already agree, so only a toast is shown.
                            Toast.makeText(QuizAnswersCategory.this, "ADS already removed", Toast.LENGTH_SHORT).show();
                        } else {

                            Toast.makeText(QuizAnswersCategory.this, "ADS Removed", Toast.LENGTH_SHORT).show();
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("ads", "No");
                            editor.apply();
                            mAdView.setVisibility(View.GONE);
                            mInterstitialAd = new InterstitialAd(QuizAnswersCategory.this, getString(R.string.inter));
                            mAdView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // No record exists for this device. The local preference is set to "Yes" so
                    // ads stay on, and nothing is written to the database; the device's node is
                    // only created by the write in onPaymentSuccess.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("ads", "Yes");
                    editor.apply();

                    FirebaseDatabase.getInstance().getReference().child("Amount").child("amount").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            // Same pricing as the branch above: a stored 49 becomes 4900.
                            float am = Float.parseFloat(String.valueOf(snapshot.getValue(Integer.class).intValue()));
                            int amm = Math.round((am * 100));
                            final Checkout checkout = new Checkout();
                            checkout.setKeyID("YOUR_RAZORPAY_KEY_ID");
                            checkout.setImage(R.drawable.icon2);
                            final Activity activity = QuizAnswersCategory.this;
                            try {
                                JSONObject options = new JSONObject();
                                options.put("name", "India Quiz");
                                options.put("description", "Remove Ads");
                                options.put("theme.color", "");
                                options.put("currency", "INR");
                                options.put("amount", amm);
                                JSONObject notes = new JSONObject();
                                notes.put("token", mAuth);
                                notes.put("category", "ads");
                                options.put("notes", notes);
                                options.put("prefill.email", "you@example.com");
                                checkout.open(activity, options);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }

                        @Override
                        public void onCancelled(DatabaseError error) {

                        }
                    });
                }
            }

            // If the first read fails, nothing happens, and the prompt dialog has already closed.
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    @Override
    public void onPaymentSuccess(String s) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(QuizAnswersCategory.this);
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference().child("ADS");
        DatabaseReference high = reference.child(mAuth);
        // The read of the whole ADS node acts only as a trigger. The write below runs whatever the
        // snapshot holds, and not at all if the read is cancelled.
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                high.child("ads").setValue("No").addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("ads", "No");
                        editor.apply();
                        mAdView.setVisibility(View.GONE);
                        mInterstitialAd = new InterstitialAd(QuizAnswersCategory.this, getString(R.string.inter));
                        mAdView.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

        // Shown as soon as the callback runs, before the database write above has completed.
        Toast.makeText(getApplicationContext(), "ADS Removed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaymentError(int i, String s) {

        Toast.makeText(this, "Payment Cancelled", Toast.LENGTH_SHORT).show();
        finish();
    }


    @Override
    public void onBackPressed() {

        if (mInterstitialAd.isAdLoaded()) {

            mInterstitialAd.show();
        } else {

            // Without a loaded ad, the screen closes immediately.
            finish();
            super.onBackPressed();
        }

    }
}
