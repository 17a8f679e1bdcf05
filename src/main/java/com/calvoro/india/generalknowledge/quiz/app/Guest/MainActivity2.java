/*
 * Home screen for guest mode, keyed by the device's ANDROID_ID instead of an account. onCreate
 * decides from the pref "ads" whether to show a banner, subscribes to the "fact" and "Reward" push
 * topics and wires the tiles to their screens; when a notification opened the screen, it forwards
 * the extras to the matching screen and closes itself. The ad-removal flow (check()) and the
 * answer-unlock flow (unlockAnswers()) read a flag under ADS or LockAnswers, fetch a price from
 * Amount and open Razorpay Checkout. paymentType, set just before each open, tells
 * onPaymentSuccess and onPaymentError which purchase came back. Tiles are disabled when tapped and
 * re-enabled in onStart, which also checks for a network connection.
 */
package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.calvoro.india.generalknowledge.quiz.app.Constant;
import com.calvoro.india.generalknowledge.quiz.app.FactsNews;
import com.calvoro.india.generalknowledge.quiz.app.FactsNewsList;
import com.calvoro.india.generalknowledge.quiz.app.India;
import com.calvoro.india.generalknowledge.quiz.app.Query;
import com.calvoro.india.generalknowledge.quiz.app.QuizAnswersCategory;
import com.calvoro.india.generalknowledge.quiz.app.R;
import com.calvoro.india.generalknowledge.quiz.app.Searching;
import com.calvoro.india.generalknowledge.quiz.app.Video;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.util.Date;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * As a PaymentResultListener, this activity receives the outcome of every Checkout opened with it
 * as the activity.
 */
public class MainActivity2 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, PaymentResultListener {
    AdView bannerAd;
    private DrawerLayout drawer;
    /**
     * Device ANDROID_ID; every database path written here (ADS, LockAnswers, Rating, UserInfo,
     * UserCancelled) is keyed by it.
     */
    String mAuth;
    ImageButton student, quiz, progress, factsButton, notificationButton;
    SharedPreferences sharedpreferences;
    /**
     * Container for the banner; it is hidden when ads are off.
     */
    private LinearLayout mAdView;
    Date date, otherDate;
    /**
     * paymentType is "a" for ad removal and "l" for answer unlock. It is set right before Checkout
     * opens, read by both payment callbacks and is null until a payment starts. alock goes to "no"
     * while an unlock payment is pending and back to "yes" after success or failure.
     */
    String paymentType, alock = "yes";
    CardView aboutCard;
    CardView adsCard;
    CardView dailyCard;
    CardView winCard;
    TextView txt, txt2, desc;
    long points;
    /**
     * scrollView and progressBar together form the busy state: the content is dimmed to 0.1 alpha
     * and the spinner shown while a lookup or payment runs, and both are restored when it ends.
     */
    ScrollView scrollView;
    ProgressBar progressBar;
    Button play;
    ImageView star_progress;
    TextView star_score;
    int ppoints;


    @SuppressLint("HardwareIds")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2other);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        mAuth = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        mAdView = findViewById(R.id.adBannerView);
        scrollView = findViewById(R.id.s);
        progressBar = findViewById(R.id.progressbar);
        adsCard = findViewById(R.id.card5);
        dailyCard = findViewById(R.id.card6);
        aboutCard = findViewById(R.id.card1);
        txt = findViewById(R.id.txt);
        txt2 = findViewById(R.id.txt3);
        winCard = findViewById(R.id.win);
        play = findViewById(R.id.play);
        desc = findViewById(R.id.w);
        student = findViewById(R.id.student);
        notificationButton = findViewById(R.id.notification);
        star_progress = findViewById(R.id.star);
        star_score = findViewById(R.id.progress_score);
        // Sets up the ad library before any AdView below loads.
        AudienceNetworkAds.initialize(this);
        // These subscriptions decide which pushes reach this device; the extras those pushes carry
        // are handled at the end of onCreate.
        FirebaseMessaging.getInstance().subscribeToTopic("fact");
        FirebaseMessaging.getInstance().subscribeToTopic("Reward");
        sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);

        // "Yes" and a missing value both load the banner; only "No", set after an ad removal,
        // hides it. The pref is read only here, so a change takes effect in a new instance, which
        // is why the payment paths start MainActivity2 again.
        String ads = sharedpreferences.getString("ads", "");
        if (ads.equals("Yes")) {
            bannerAd = new AdView(this, getString(R.string.b1), AdSize.BANNER_HEIGHT_50);
            // Clears any earlier children so the container holds only the new AdView.
            mAdView.removeAllViewsInLayout();
            mAdView.addView(bannerAd);
            bannerAd.loadAd();

        } else if (ads.equals("No")) {
            mAdView.setVisibility(View.GONE);
        } else {
            bannerAd = new AdView(this, getString(R.string.b1), AdSize.BANNER_HEIGHT_50);
            mAdView.removeAllViewsInLayout();
            mAdView.addView(bannerAd);
            bannerAd.loadAd();

        }
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // Records in the shared prefs that guest mode was used.
        editor.putString("guest", "yes");
        editor.apply();
        notificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bell opens the FactsNews list.
                Intent i = new Intent(getApplicationContext(), FactsNewsList.class);
                startActivity(i);

            }
        });
        quiz = findViewById(R.id.quiz);
        factsButton = findViewById(R.id.leader);
        progress = findViewById(R.id.prize);

        student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each of the four tiles disables itself before launching, so repeated taps open
                // one screen; onStart re-enables all four when the user comes back. The cards
                // below are not guarded this way.
                student.setEnabled(false);
                Intent intent = new Intent(MainActivity2.this, StudentsCategory.class);
                startActivity(intent);
            }
        });
        quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quiz.setEnabled(false);
                Intent intent = new Intent(MainActivity2.this, Categories.class);
                intent.putExtra("loc", "i");
                startActivity(intent);
            }
        });
        progress.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                progress.setEnabled(false);
                Intent intent = new Intent(MainActivity2.this, Progress.class);
                startActivity(intent);

            }
        });

        factsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                factsButton.setEnabled(false);
                Intent intent = new Intent(MainActivity2.this, FactsCategory.class);
                startActivity(intent);
            }
        });
        adsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad card starts the ad-removal payment flow rather than opening a screen.
                check();
            }
        });
        dailyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity2.this, DailyQuiz.class);
                startActivity(intent);
            }
        });
        winCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity2.this, Prize.class);
                startActivity(intent);
            }
        });
        aboutCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity2.this, India.class);
                startActivity(intent);
            }
        });

        drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's menu icon to the drawer, and syncState sets the icon from
        // the drawer's current open state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint keeps the menu icons' own colours.
        navigationView.setItemIconTintList(null);

        // Extras are present when a notification opens the screen. Each key is checked, and a
        // matching key with its marker value starts the target screen and finishes this one.
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                // getString gives null for extras that aren't strings, and Objects.equals accepts
                // that null.
                String value = getIntent().getExtras().getString(key);
                // The payloads (link, video id, fact key) are read under their own keys; the loop
                // key only chooses which screen opens.
                String link = getIntent().getStringExtra("linkk");
                String video = getIntent().getStringExtra("vid");
                String facts = getIntent().getStringExtra("key");
                //searching string and link
                if (key.equals("link") && Objects.equals(value, "URL")) {
                    Intent i = new Intent(this, Searching.class);
                    i.putExtra("value", value);
                    i.putExtra("linkk", link);
                    startActivity(i);
                    finish();
                    //video
                } else if (key.equals("video") && Objects.equals(value, "T")) {
                    Intent i = new Intent(this, Video.class);
                    i.putExtra("value", value);
                    i.putExtra("vid", video);
                    startActivity(i);
                    finish();
                    //daily
                } else if (key.equals("daily") && Objects.equals(value, "T")) {
                    Intent i = new Intent(getApplicationContext(), DailyQuiz.class);
                    // "b" = "yes" tells DailyQuiz and its result screen that back must bring the
                    // user here, because this screen finishes itself.
                    i.putExtra("b", "yes");
                    startActivity(i);
                    finish();
                    //Facts and News
                } else if (key.equals("facts") && Objects.equals(value, "T")) {
                    Intent i = new Intent(this, FactsNews.class);
                    i.putExtra("value", value);
                    i.putExtra("facts", facts);
                    // The same rule applies to FactsNews: "yes" marks a start from a notification,
                    // while FactsNewsList passes "no".
                    i.putExtra("b", "yes");
                    startActivity(i);
                    finish();

                }
            }
        }

    }


    @Override
    public void onBackPressed() {

        // Back closes the drawer first. Otherwise finishAffinity ends every activity in this task,
        // so back from the home screen leaves the app instead of returning to an earlier screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Toast.makeText(this, "See you soon", Toast.LENGTH_LONG).show();
            finishAffinity();
        }
    }

    //menu icons are inflated just as they were with actionbar


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the share and profile actions to the toolbar.
        getMenuInflater().inflate(R.menu.post_share_main, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Share sends Constant.SHARE_CONTENT as plain text through the system chooser, the same as
        // the drawer's share entry.
        if (id == R.id.action_post) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, Constant.SHARE_CONTENT);
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_with)));
        }

        // The profile action opens the same dialog as the drawer's profile entry.
        if (item.getItemId() == R.id.profile) {
            userinfo();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // One Intent is reused: an explicit class for screens, or ACTION_SEND for sharing.
        Intent intent = new Intent();
        switch (item.getItemId()) {
            //About
            case R.id.about:
                intent.setClass(this, India.class);
                startActivity(intent);
                break;
            case R.id.cert:
                // The certificate entry opens Progress, the same screen as the progress tile.
                intent.setClass(this, Progress.class);
                startActivity(intent);
                break;
            case R.id.nav_about:
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, Constant.SHARE_CONTENT);
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent, getString(R.string.share_with)));

                break;

            case R.id.nav_rate:
                // Rating dialog. On submit it closes first, then writes the feedback text and the
                // star value under Rating/<device id>, replacing any earlier rating from this
                // device.
                AlertDialog.Builder rateDialog = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
                ViewGroup viewGroup4 = findViewById(android.R.id.content);
                View dialogView4 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.rating, viewGroup4, false);
                rateDialog.setView(dialogView4);
                final AlertDialog alertDialogg = rateDialog.create();
                alertDialogg.show();
                Button update = dialogView4.findViewById(R.id.update);
                final EditText feed = dialogView4.findViewById(R.id.input);
                final RatingBar ratingBar = dialogView4.findViewById(R.id.ratingBar);
                update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialogg.dismiss();

                        DatabaseReference refe = FirebaseDatabase.getInstance().getReference().child("Rating").child(mAuth);
                        refe.child("feedback").setValue(feed.getText().toString());
                        // Only the rating write shows the thank-you toast; the feedback write is
                        // not awaited.
                        refe.child("rating").setValue(ratingBar.getRating()).addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                Toast.makeText(MainActivity2.this, "Thanks for your rating", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
                break;

            case R.id.profile:
                userinfo();
                break;
            case R.id.nav_full_screen:
                intent.setClass(this, Query.class);
                startActivity(intent);
                break;
            case R.id.nav_bottom_navigation:
                Rect rectangle = new Rect();
                Window window = getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
                // The full-screen dialog hosts a WebView that shows the feedback form; its exit
                // button is the only way to close it.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.DialogFullscreen);
                ViewGroup viewGroup2 = findViewById(android.R.id.content);

                //then we will inflate the custom alert dialog xml that we created
                View dialogView2 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.customfeedack, viewGroup2, false);
                alertDialog.setView(dialogView2);

                final AlertDialog alertDialog1 = alertDialog.create();
                alertDialog1.show();
                WebView webView = dialogView2.findViewById(R.id.load);
                ImageButton exit = dialogView2.findViewById(R.id.exit);
                webView.loadUrl("https://docs.google.com/forms/d/e/FEEDBACK_FORM_ID/viewform");
                webView.getSettings().setJavaScriptEnabled(true);
                // Returning true after loadUrl keeps every link inside this WebView instead of
                // handing it to a browser.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);

                        return true;
                    }
                });
                webView.setFocusable(true);
                webView.getSettings().setDefaultTextEncodingName("utf-8");

                exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog1.dismiss();

                    }
                });
                break;
        }
        // Every item closes the drawer, including those that open dialogs over it.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Ad-removal flow. It sets the busy state and reads ADS/<device id> once: a "Yes" flag or no
     * record leads to payment, and "No" brings the local pref into line. The busy state is cleared
     * either by the "No" branches here or by the payment callbacks.
     */
    public void check() {
        quiz.setEnabled(false);
        scrollView.setAlpha(0.1f);
        progressBar.setVisibility(View.VISIBLE);
        // Local prefs are read inside the callbacks to compare with the server flag.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainActivity2.this);
        FirebaseDatabase.getInstance().getReference().child("ADS").child(mAuth)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        if (dataSnapshot.exists()) {
                            // The flag lives in the record's "ads" child.
                            String ads = dataSnapshot.child("ads").getValue().toString();
                            if (ads.equals("Yes")) {
                                // Ads are still on for this device, so the price is fetched and
                                // Checkout opened.
                                FirebaseDatabase.getInstance().getReference().child("Amount").child("amount")
                                        .addListenerForSingleValueEvent(new ValueEventListener() {
                                            @Override
                                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                                int paisa = dataSnapshot.getValue(Integer.class);
                                                String amount = String.valueOf(paisa);
                                                // Amount/amount holds the price in whole rupees, and
                                                // multiplying by 100 gives paise: a stored 49
                                                // becomes "49", then 49.0 × 100 = 4900.
                                                int amt = Math.round(Float.parseFloat(amount) * 100);
                                                final Activity activity = MainActivity2.this;

                                                final Checkout co = new Checkout();
                                                co.setKeyID("RAZORPAY_KEY_ID");
                                                // The app icon is shown in the Checkout screen.
                                                co.setImage(R.drawable.icon2);


                                                try {
                                                    JSONObject options = new JSONObject();
                                                    options.put("name", "India Quiz");
                                                    options.put("description", "Remove Ads");
                                                    options.put("theme.color", "");
                                                    options.put("currency", "INR");
                                                    options.put("amount", amt);//pass amount in currency subunits
                                                    options.put("prefill.email", "you@example.com");
                                                    // Set just before opening, so onPaymentSuccess and
                                                    // onPaymentError know this was an ad-removal
                                                    // payment.
                                                    paymentType = "a";
                                                    co.open(activity, options);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onCancelled(@NonNull DatabaseError databaseError) {

                                            }
                                        });
                            } else if (ads.equals("No")) {


                                // The server says ads are removed; the local pref decides what
                                // follows. Anything other than "No" is rewritten to "No" and a new
                                // instance started, whose onCreate then hides the banner; an
                                // existing "No" only shows a message.
                                String savedAds = sharedPreferences.getString("ads", "");
                                if (savedAds.equals("Yes")) {
                                    Toast.makeText(MainActivity2.this, "ADS Removed", Toast.LENGTH_SHORT).show();
                                    SharedPreferences.Editor editorAds = sharedPreferences.edit();
                                    editorAds.putString("ads", "No");
                                    editorAds.apply();

                                    quiz.setEnabled(true);
                                    scrollView.setAlpha(1.0f);
                                    progressBar.setVisibility(View.GONE);
                                    // The new instance reads the updated pref in onCreate.
                                    Intent rr = new Intent(getApplicationContext(), MainActivity2.class);
                                    startActivity(rr);


                                } else if (savedAds.equals("No")) {
                                    // Nothing has changed, so only the busy state is cleared.
                                    quiz.setEnabled(true);
                                    scrollView.setAlpha(1.0f);
                                    progressBar.setVisibility(View.GONE);
                                    Toast.makeText(MainActivity2.this, "ADS already removed", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(MainActivity2.this, "ADS Removed", Toast.LENGTH_SHORT).show();
                                    SharedPreferences.Editor editorAds = sharedPreferences.edit();
                                    editorAds.putString("ads", "No");
                                    editorAds.apply();


                                    quiz.setEnabled(true);
                                    scrollView.setAlpha(1.0f);
                                    progressBar.setVisibility(View.GONE);
                                    Intent rr = new Intent(getApplicationContext(), MainActivity2.class);
                                    startActivity(rr);
                                }
                            }

                        } else {
                            // No record yet: the local pref is set to "Yes" before the price is
                            // fetched, then Checkout opens the same way as in the "Yes" branch.
                            SharedPreferences.Editor editorAds = sharedPreferences.edit();
                            editorAds.putString("ads", "Yes");
                            editorAds.apply();
                            FirebaseDatabase.getInstance().getReference().child("Amount").child("amount")
                                    .addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            // Same rupee-to-paise conversion as above.
                                            int paisa = dataSnapshot.getValue(Integer.class);
                                            String amount = String.valueOf(paisa);
                                            int amt = Math.round(Float.parseFloat(amount) * 100);
                                            final Activity activity = MainActivity2.this;

                                            final Checkout co = new Checkout();
                                            co.setKeyID("RAZORPAY_KEY_ID");
                                            co.setImage(R.drawable.icon2);


                                            try {
                                                JSONObject options = new JSONObject();
                                                options.put("name", "India Quiz");
                                                options.put("description", "Remove Ads");
                                                options.put("theme.color", "");
                                                options.put("currency", "INR");
                                                options.put("amount", amt);//pass amount in currency subunits
                                                options.put("prefill.email", "you@example.com");
                                                paymentType = "a";
                                                co.open(activity, options);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });

                        }


                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });


    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        // "a" means the completed payment was for ad removal.
        if (paymentType.equals("a")) {
            SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(this);
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference().child("ADS");
            DatabaseReference ref = databaseReference.child(mAuth);
            // The write of "No" runs inside this read's callback.
            databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // Only once the server write succeeds are the local pref, banner, tiles and
                    // busy state updated and the screen restarted.
                    ref.child("ads").setValue("No").addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            SharedPreferences.Editor editor = sh.edit();
                            editor.putString("ads", "No");
                            editor.apply();

                            mAdView.setVisibility(View.GONE);
                            quiz.setEnabled(true);
                            scrollView.setAlpha(1.0f);
                            progressBar.setVisibility(View.GONE);
                            // The new instance reads "ads" = "No" in onCreate and builds no
                            // banner.
                            Intent rr = new Intent(MainActivity2.this, MainActivity2.class);
                            startActivity(rr);
                        }
                    });


                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
            // The toast shows right away, before the database write has finished.
            Toast.makeText(getApplicationContext(), "ADS Removed", Toast.LENGTH_SHORT).show();
        } else if (paymentType.equals("l")) {
            SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(this);
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference().child("LockAnswers");
            DatabaseReference ref = databaseReference.child(mAuth);
            databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    ref.setValue("No").addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            // Ends the pending state that unlockAnswers set when payment began.
                            alock = "yes";
                            SharedPreferences.Editor editor = sh.edit();
                            editor.putString("answers", "No");
                            editor.apply();

                            quiz.setEnabled(true);
                            scrollView.setAlpha(1.0f);
                            progressBar.setVisibility(View.GONE);
                            Intent rr = new Intent(MainActivity2.this, QuizAnswersCategory.class);
                            startActivity(rr);
                        }
                    });


                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
            Toast.makeText(getApplicationContext(), "Answers Unlocked", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onPaymentError(int i, String s) {

        quiz.setEnabled(true);
        scrollView.setAlpha(1.0f);
        progressBar.setVisibility(View.GONE);
        alock = "yes";
        Toast.makeText(MainActivity2.this, "Payment Failed", Toast.LENGTH_SHORT).show();
        AlertDialog.Builder rateDialog = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        ViewGroup viewGroup4 = findViewById(android.R.id.content);
        View dialogView4 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.paymentcanncel, viewGroup4, false);
        rateDialog.setView(dialogView4);
        final AlertDialog alertDialogg = rateDialog.create();
        alertDialogg.show();
        Button cacel = dialogView4.findViewById(R.id.cacel);
        Button pay = dialogView4.findViewById(R.id.pay);
        EditText name = dialogView4.findViewById(R.id.query);
        // The retry button's label follows the purchase that failed.
        if (paymentType.equals("a")) {
            pay.setText("Remove Ads");
        } else if (paymentType.equals("l")) {

            pay.setText("Unlock Answers");
        }

        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reads the whole Amount node once and picks "amount" for ads or "amount2"
                // for answers, with the same rupee-to-paise conversion. paymentType keeps its
                // value, so the next callback handles the same purchase.
                FirebaseDatabase.getInstance().getReference().child("Amount")
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                if (paymentType.equals("a")) {
                                    int paisa = dataSnapshot.child("amount").getValue(Integer.class);
                                    String amount = String.valueOf(paisa);
                                    int amt = Math.round(Float.parseFloat(amount) * 100);
                                    final Activity activity = MainActivity2.this;

                                    final Checkout co = new Checkout();
                                    co.setKeyID("RAZORPAY_KEY_ID");
                                    co.setImage(R.drawable.icon2);


                                    try {
                                        JSONObject options = new JSONObject();
                                        options.put("name", "India Quiz");
                                        options.put("description", "Remove Ads");
                                        options.put("theme.color", "");
                                        options.put("currency", "INR");
                                        options.put("amount", amt);//pass amount in currency subunits
                                        options.put("prefill.email", "you@example.com");
                                        paymentType = "a";
                                        co.open(activity, options);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else if (paymentType.equals("l")) {
                                    int paisa = dataSnapshot.child("amount2").getValue(Integer.class);
                                    String amount = String.valueOf(paisa);
                                    int amt = Math.round(Float.parseFloat(amount) * 100);
                                    final Activity activity = MainActivity2.this;

                                    final Checkout co = new Checkout();
                                    co.setKeyID("RAZORPAY_KEY_ID");
                                    co.setImage(R.drawable.icon2);


                                    try {
                                        JSONObject options = new JSONObject();
                                        options.put("name", "India Quiz");
                                        options.put("description", "Unlock Answers");
                                        options.put("theme.color", "");
                                        options.put("currency", "INR");
                                        options.put("amount", amt);//pass amount in currency subunits
                                        options.put("prefill.email", "you@example.com");
                                        paymentType = "l";
                                        co.open(activity, options);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });

                // The dialog closes as soon as the price read is requested, without waiting for
                // it.
                alertDialogg.dismiss();
            }
        });

        cacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel stores the typed reason as the value of UserCancelled/<device id>,
                // replacing any earlier one.
                DatabaseReference reference6 = FirebaseDatabase.getInstance().getReference()
                        .child("UserCancelled").child(mAuth);
                reference6.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // The dialog closes only when that write succeeds.
                        reference6.setValue(name.getText().toString()).addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                alertDialogg.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
            }
        });


    }

    /**
     * Answer-unlock flow, parallel to check(). It reads LockAnswers/<device id> as a plain value:
     * "Yes" or no record leads to payment priced from amount2, while "No" brings the pref
     * "answers" into line and opens QuizAnswersCategory directly. Unlike check(), the "No"
     * branches leave the quiz tile disabled until onStart runs again.
     */
    public void unlockAnswers() {
        quiz.setEnabled(false);
        quiz.setEnabled(false);
        scrollView.setAlpha(0.1f);
        progressBar.setVisibility(View.VISIBLE);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainActivity2.this);
        FirebaseDatabase.getInstance().getReference().child("LockAnswers").child(mAuth)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        if (dataSnapshot.exists()) {
                            // Here the flag is the node's own value, not a child as under ADS.
                            String lock = dataSnapshot.getValue().toString();
                            if (lock.equals("Yes")) {
                                // Marks an unlock payment as pending until a payment callback
                                // resets it.
                                alock = "no";
                                FirebaseDatabase.getInstance().getReference().child("Amount").child("amount2")
                                        .addListenerForSingleValueEvent(new ValueEventListener() {
                                            @Override
                                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                                // Amount/amount2 holds the unlock price in rupees
                                                // and is converted to paise the same way, for
                                                // example 29 becomes 2900.
                                                int paisa = dataSnapshot.getValue(Integer.class);
                                                String amount = String.valueOf(paisa);
                                                int amt = Math.round(Float.parseFloat(amount) * 100);
                                                final Activity activity = MainActivity2.this;

                                                final Checkout co = new Checkout();
                                                co.setKeyID("RAZORPAY_KEY_ID");
                                                co.setImage(R.drawable.icon2);


                                                try {
                                                    JSONObject options = new JSONObject();
                                                    options.put("name", "India Quiz");
                                                    options.put("description", "Unlock Answers");
                                                    options.put("theme.color", "");
                                                    options.put("currency", "INR");
                                                    options.put("amount", amt);//pass amount in currency subunits
                                                    options.put("prefill.email", "you@example.com");
                                                    paymentType = "l";
                                                    co.open(activity, options);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onCancelled(@NonNull DatabaseError databaseError) {

                                            }
                                        });
                            } else if (lock.equals("No")) {

                                // All three local states end in QuizAnswersCategory; they differ
                                // only in whether the pref is rewritten to "No".
                                String savedLock = sharedPreferences.getString("answers", "");
                                if (savedLock.equals("Yes")) {

                                    SharedPreferences.Editor editorLock = sharedPreferences.edit();
                                    editorLock.putString("answers", "No");
                                    editorLock.apply();

                                    scrollView.setAlpha(1.0f);
                                    progressBar.setVisibility(View.GONE);
                                    Intent rr = new Intent(getApplicationContext(), QuizAnswersCategory.class);
                                    startActivity(rr);


                                } else if (savedLock.equals("No")) {
                                    scrollView.setAlpha(1.0f);
                                    progressBar.setVisibility(View.GONE);

                                    Intent rr = new Intent(getApplicationContext(), QuizAnswersCategory.class);
                                    startActivity(rr);
                                } else {

                                    SharedPreferences.Editor editorLock = sharedPreferences.edit();
                                    editorLock.putString("answers", "No");
                                    editorLock.apply();


                                    scrollView.setAlpha(1.0f);
                                    progressBar.setVisibility(View.GONE);
                                    Intent rr = new Intent(getApplicationContext(), QuizAnswersCategory.class);
                                    startActivity(rr);
                                }
                            }

                        } else {
                            // No record at all is treated like "Yes": the user is asked to pay.
                            alock = "no";
                            FirebaseDatabase.getInstance().getReference().child("Amount").child("amount2")
                                    .addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            int paisa = dataSnapshot.getValue(Integer.class);
                                            String amount = String.valueOf(paisa);
                                            int amt = Math.round(Float.parseFloat(amount) * 100);
                                            final Activity activity = MainActivity2.this;

                                            final Checkout co = new Checkout();
                                            co.setKeyID("RAZORPAY_KEY_ID");
                                            co.setImage(R.drawable.icon2);


                                            try {
                                                JSONObject options = new JSONObject();
                                                options.put("name", "India Quiz");
                                                options.put("description", "Unlock Answers");
                                                options.put("theme.color", "");
                                                options.put("currency", "INR");
                                                options.put("amount", amt);//pass amount in currency subunits
                                                options.put("prefill.email", "you@example.com");
                                                paymentType = "l";
                                                co.open(activity, options);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });

                        }


                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });


    }

    /**
     * Profile dialog. It can't be cancelled, so it closes only through its buttons. The fields are
     * filled asynchronously from UserInfo/<device id> when a saved name exists.
     */
    public void userinfo() {
        AlertDialog.Builder personalData = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogPersonal = LayoutInflater.from(getApplicationContext()).inflate(R.layout.customfullprofile, viewGroup, false);
        personalData.setView(dialogPersonal);
        final AlertDialog alertDialogg = personalData.create();
        alertDialogg.show();
        alertDialogg.setCancelable(false);
        Button update = dialogPersonal.findViewById(R.id.update);
        Button cancel = dialogPersonal.findViewById(R.id.cacel);
        EditText name = dialogPersonal.findViewById(R.id.name);
        EditText email = dialogPersonal.findViewById(R.id.email);

        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(MainActivity2.this);
        FirebaseDatabase.getInstance().getReference().child("UserInfo").child(mAuth)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        if (dataSnapshot.child("name").exists()) {
                            String savedName = dataSnapshot.child("name").getValue(String.class);
                            String savedEmail = dataSnapshot.child("email").getValue(String.class);
                            name.setText(savedName);
                            int namePosition = name.length();
                            Editable nameText = name.getText();
                            // Puts the cursor after the pre-filled text so typing continues at the
                            // end; the same is done for the e-mail field.
                            Selection.setSelection(nameText, namePosition);
                            email.setText(savedEmail);
                            int emailPosition = email.length();
                            Editable emailText = email.getText();
                            Selection.setSelection(emailText, emailPosition);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are required, and nothing is written if either is empty.
                if (TextUtils.isEmpty(email.getText().toString()) || TextUtils.isEmpty(name.getText().toString())) {
                    Toast.makeText(MainActivity2.this, "Please add name and email id", Toast.LENGTH_SHORT).show();

                } else {
                    DatabaseReference reference = FirebaseDatabase.getInstance().getReference().child("UserInfo").child(mAuth);
                    // The e-mail write isn't awaited; the dialog closes and the prefs change only
                    // after the name write succeeds.
                    reference.child("email").setValue(email.getText().toString());
                    reference.child("name").setValue(name.getText().toString()).addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            alertDialogg.dismiss();
                            SharedPreferences.Editor editor = sh.edit();
                            // "name" = "yes" records that a profile was saved. "nname" keeps the
                            // name itself, which DailyQuizResult writes as the leader board
                            // username.
                            editor.putString("name", "yes");
                            editor.apply();
                            SharedPreferences.Editor nameEditor = sh.edit();
                            nameEditor.putString("nname", name.getText().toString());
                            nameEditor.apply();


                        }
                    });
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialogg.dismiss();
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every return to this screen and re-enables the four tiles that disable
        // themselves when tapped.
        student.setEnabled(true);
        quiz.setEnabled(true);
        factsButton.setEnabled(true);
        progress.setEnabled(true);
        PreferenceManager.getDefaultSharedPreferences(this);
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo can return null for a network type the device lacks, hence the null
        // checks below.
        NetworkInfo wifiCheck = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileCheck = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // The device counts as online if either wifi or mobile data is connected.
        if (!((wifiCheck != null && wifiCheck.isConnected()) || (mobileCheck != null && mobileCheck.isConnected()))) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            // The dialog can't be cancelled: the user either opens wifi settings or quits the
            // whole task. It is shown again on the next onStart if the device is still offline.
            dialog.setMessage("Connect to wifi/mobile data or quit")
                    .setCancelable(false)
                    .setPositiveButton("Connect to Wifi", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int id) {
                            MainActivity2.this.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        }
                    })
                    .setNegativeButton("Quit", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int id) {
                            finishAffinity();
                        }
                    });
            final AlertDialog alert = dialog.create();
            alert.show();
        }
    }

}
