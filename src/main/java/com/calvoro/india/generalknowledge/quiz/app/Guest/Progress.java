/*
 * Shows this device's quiz progress records as a scrolling list, one row per child of
 * MyProfile/<device id> in the Firebase Realtime Database, and turns finished rows into
 * certificate actions. onCreate stores the device's ANDROID_ID in mAuth. Blog() then uses it to
 * set up banner and interstitial ads from the "ads" preference, to check for an empty profile, and
 * to attach a FirebaseRecyclerAdapter whose BlogScoreViewHolder fills each row. A row's go button
 * either reopens the matching quiz screen or opens the certificate link from
 * Certifications/<device id> in a PDF viewer. Its floating button downloads that PDF through
 * DownloadFile, and openPDF renders page one to a PNG and offers it to a share chooser. Back
 * presses show the interstitial, and a dismissal counter can offer a paid ad removal that runs
 * through check(), the payment callbacks and the ADS/<device id> record.
 */
package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.calvoro.india.generalknowledge.quiz.app.BlogScore;
import com.calvoro.india.generalknowledge.quiz.app.Constant;
import com.calvoro.india.generalknowledge.quiz.app.FileDownloader;
import com.calvoro.india.generalknowledge.quiz.app.R;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that owns the list, the ad objects and the payment callbacks. It implements
 * PaymentResultListener, so the checkout opened in check() reports back to onPaymentSuccess and
 * onPaymentError on this same instance.
 */
public class Progress extends AppCompatActivity implements PaymentResultListener {
    /**
     * List of progress rows. It stays INVISIBLE until the adapter's onDataChanged first runs, and
     * DownloadFile dims it to alpha 0.1 while a certificate is being prepared.
     */
    private RecyclerView mBlogList;
    /**
     * Points at MyProfile/<mAuth>. The empty-profile check and the adapter's query both use this
     * one reference, so they always read the same path.
     */
    private DatabaseReference mDatabase;
    /**
     * Activity-level spinner. It shows while the list loads and while a certificate PDF is
     * downloaded and rendered. It is a different view from the per-row bars held by
     * BlogScoreViewHolder.
     */
    ProgressBar progressBar;
    /**
     * Container that receives the banner view. It is collapsed when the "ads" preference is "No"
     * and again after a removal in check() or onPaymentSuccess.
     */
    LinearLayout mAdView;
    AdView bannerAd;
    /**
     * Device identifier read from Settings.Secure.ANDROID_ID. Every database path built in this
     * class (MyProfile, Certifications, ADS, UserShared) uses it as a child key, so it must be set
     * before Blog(), check() or any database callback runs.
     */
    String mAuth;
    /**
     * Interstitial shown on back press. Blog(), check() and onPaymentSuccess each assign a new
     * instance, and only the one built in Blog() gets a listener and a load call.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Sets up the toolbar and the ad library, captures the device identifier and then builds the
     * screen. The order matters because Blog() appends mAuth to every database reference it
     * creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress);
        Toolbar toolbar = findViewById(R.id.back);
        // Installing the toolbar as the action bar makes getSupportActionBar() non-null below. It
        // also routes the toolbar's up arrow to onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // The title is fixed text. The up arrow enabled next is handled in
            // onOptionsItemSelected, which sends it through onBackPressed.
            getSupportActionBar().setTitle("My Certificates");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The Audience Network library is initialised before any AdView or InterstitialAd object
        // is created here or in Blog().
        AudienceNetworkAds.initialize(this);
        // Blog() assigns a new interstitial in every branch, so this first instance only keeps
        // mInterstitialAd non-null until then and is never loaded.
        mInterstitialAd = new InterstitialAd(Progress.this, getString(R.string.inter1));
        // ANDROID_ID is a per-device string, and on newer Android releases it is also scoped per
        // app signing key. Records written under it therefore belong to this install's device, not
        // to a user account.
        mAuth = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Must run after mAuth is assigned, because the MyProfile path built inside Blog() appends
        // mAuth as a child.
        Blog();


    }


    /**
     * Builds the whole screen. It picks the ad units from the "ads" preference, loads the
     * interstitial with its dismissal logic, registers a one-time empty-profile check and wires
     * the FirebaseRecyclerAdapter to MyProfile/<mAuth>. Everything it registers is asynchronous:
     * database and ad callbacks arrive later on the main thread, after every field assigned in
     * this method has been set.
     */
    public void Blog() {
        mAdView = findViewById(R.id.adBannerView);
        // The default shared preferences are the single local store for the "ads" flag and the
        // "rmads" counter; check() and onPaymentSuccess write to the same file.
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(Progress.this);
        // A missing preference returns the empty string. That value matches neither "Yes" nor
        // "No", falls into the final else and is treated like "Yes", so a fresh install shows ads.
        String adsactive = sharedpreferences.getString("ads", "");
        // "Yes" means ads are shown: the b1 banner unit is placed in the container and the
        // interstitial uses the inter1 unit.
        if (adsactive.equals("Yes")) {
            // BANNER_HEIGHT_50 asks the library for a fixed 50-unit-high banner that fits the
            // adBannerView container.
            bannerAd = new AdView(Progress.this, getString(R.string.b1), AdSize.BANNER_HEIGHT_50);
            // Clearing the container first keeps a repeated Blog() call from stacking a second
            // banner beside the first.
            mAdView.removeAllViewsInLayout();
            mAdView.addView(bannerAd);
            // Loading is asynchronous. The banner view is already in the layout and fills in when
            // the library delivers an ad.
            bannerAd.loadAd();
            mInterstitialAd = new InterstitialAd(Progress.this, getString(R.string.inter1));
        } else if (adsactive.equals("No")) {
            // "No" means ads were removed. The banner container collapses and takes no space, and
            // the interstitial switches to the inter unit instead of inter1.
            mAdView.setVisibility(View.GONE);
            mInterstitialAd = new InterstitialAd(Progress.this, getString(R.string.inter));
        } else {
            // Any other value, including the empty default, repeats the "Yes" setup, so only an
            // explicit "No" suppresses the banner.
            bannerAd = new AdView(Progress.this, getString(R.string.b1), AdSize.BANNER_HEIGHT_50);
            mAdView.removeAllViewsInLayout();
            mAdView.addView(bannerAd);
            bannerAd.loadAd();
            mInterstitialAd = new InterstitialAd(Progress.this, getString(R.string.inter1));
        }

        // Turns closing the interstitial into either finish() or a removal offer. Only
        // onInterstitialDismissed has behaviour; the other callbacks leave the screen unchanged,
        // so a load error simply means onBackPressed finds no loaded ad.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            // Runs after the user closes the interstitial that onBackPressed showed. Every path
            // here ends the screen unless the user accepts the removal offer.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(Progress.this);
                // "rmads" counts closed interstitials across launches. It starts from 0 when
                // absent and is stored as a long.
                long adss = sharedpreferences.getLong("rmads", 0);
                adss = adss + 1;
                SharedPreferences.Editor editor = sharedpreferences.edit();
                // apply() writes to disk in the background, but the new count is visible at once
                // to any later getLong on the same preferences.
                editor.putLong("rmads", adss);
                editor.apply();
                // The offer appears on the first dismissal and on every multiple of five after
                // that. Counts 1, 5, 10 and 15 show the dialog; 2, 3, 4 and 6 go straight to
                // finish().
                if (adss == 1 || adss % 5 == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Progress.this, R.style.CustomAlertDialogg);
                    // Built with setCancelable(false), so the user must pick Yes or No; tapping
                    // outside or pressing back does not close it.
                    builder.setMessage("Remove Ads Permanently!!")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    // Yes starts the removal flow in check() and keeps the
                                    // activity open, because the checkout reports its result back
                                    // to this activity.
                                    check();
                                    dialog.cancel();
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    dialog.cancel();
                                    // No closes the dialog and then the screen, which is what the
                                    // back press would have done without the offer.
                                    finish();
                                }
                            });
                    final AlertDialog alert = builder.create();
                    // The dismissal callback can arrive while the activity is already finishing.
                    // The dialog is shown only on a live activity, because a dialog needs a valid
                    // window.
                    if (!isFinishing()) {
                        alert.show();
                    }
                } else {
                    // Counts that don't trigger the offer just close the screen, completing the
                    // back press that showed the ad.
                    finish();
                }

            }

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
        // Loading starts right away so the ad can be ready when onBackPressed checks isAdLoaded().
        // If it isn't loaded by then, the back press simply finishes.
        mInterstitialAd.loadAd(
                mInterstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
        // Each child of this node is one quiz progress record. Its key becomes post_key in
        // populateViewHolder, and its fields include desc (the score), quiz (the display name) and
        // an optional y flag.
        mDatabase = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth);
        // One-time read used only to choose between the empty-state prompt and the list. The
        // adapter below keeps its own live listener on the same reference.
        mDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The button and info text belong to the activity layout, not to the rows, and are
                // looked up when the result arrives.
                Button button = findViewById(R.id.play);
                TextView info = findViewById(R.id.info);
                // This device has no records yet. The prompt and its button are shown, and the
                // list and spinner are hidden so the prompt is the only content on screen.
                if (!dataSnapshot.exists()) {
                    button.setVisibility(View.VISIBLE);
                    info.setVisibility(View.VISIBLE);
                    mBlogList.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Relaunches this same activity and finishes the current one. The new
                            // instance re-runs onCreate and re-reads MyProfile, so it picks up any
                            // record created in the meantime.
                            Intent intent = new Intent(getApplicationContext(), Progress.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    // With records present, the prompt stays hidden and the adapter's
                    // onDataChanged decides when the list becomes visible.
                    button.setVisibility(View.GONE);
                    info.setVisibility(View.GONE);

                }
            }

            // A failed or denied read leaves the prompt, the list and the spinner in whatever
            // state they were in.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
        // Keeps the client listening on this path so its local copy stays current. The per-row
        // reads in setDesc and the fab handler then see fresh data.
        mDatabase.keepSynced(true);
        // Assigned after the listener above was registered but before it can fire, because
        // database callbacks are delivered on the main thread only after Blog() returns.
        progressBar = findViewById(R.id.progressbar);
        mBlogList = findViewById(R.id.blog_list);
        // Tells RecyclerView that adapter changes never change its own size, so inserts and
        // removals skip a full relayout of the parent.
        mBlogList.setHasFixedSize(true);
        mBlogList.setLayoutManager(new LinearLayoutManager(this));
        // Hidden but still laid out until the adapter reports data through onDataChanged.
        mBlogList.setVisibility(View.INVISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // This second layout manager replaces the one set just above. The resulting layout is a
        // plain vertical list either way.
        mBlogList.setLayoutManager(linearLayoutManager);
        // With no item animator, rows rebound after a data change switch contents at once instead
        // of cross-fading.
        mBlogList.setItemAnimator(null);
        // Keeps up to 50 off-screen row views bound. Scrolling back to them reuses those views
        // without rebinding, so setDesc's database read does not run again.
        mBlogList.setItemViewCacheSize(50);
        // Uses the older FirebaseUI constructor, which takes the model class, the row layout, the
        // view holder class and the query. The adapter inflates R.layout.blogprogress per row,
        // creates BlogScoreViewHolder by reflection, maps each child snapshot to BlogScore and
        // starts listening immediately.
        FirebaseRecyclerAdapter<BlogScore, BlogScoreViewHolder> firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<BlogScore, BlogScoreViewHolder>(

                BlogScore.class,
                R.layout.blogprogress,
                BlogScoreViewHolder.class,
                mDatabase
        ) {

            // FirebaseUI calls this after applying each batch of snapshot changes. The first call
            // removes the loading spinner and reveals the list, and later calls set the same
            // states again with no further effect.
            protected void onDataChanged() {
                // The null check covers a call made before progressBar is assigned. In the order
                // shown, progressBar is assigned before the adapter is created.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                mBlogList.setVisibility(View.VISIBLE);
            }

            @Override
            protected void populateViewHolder(final BlogScoreViewHolder viewHolder, BlogScore model, int position) {
                // The child key under MyProfile/<mAuth>. All later lookups for this row use the
                // key rather than the position, because positions shift when records are added or
                // removed.
                final String post_key = getRef(position).getKey();
                // setDesc runs its own database read and fills the score, progress bar,
                // description and go button once that read returns.
                viewHolder.setDesc(model.getDesc(), post_key, Progress.this);
                viewHolder.setUserimage(getApplicationContext(), model.getUserimage(), post_key);
                viewHolder.setUsername(model.getUsername(), post_key);
                // setDesc makes the floating button visible only for rows that reached their
                // target, so this handler can be reached only from completed rows.
                viewHolder.fab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both references are built on every click. They are lightweight handles
                        // and hold no data themselves.
                        final DatabaseReference mProfile = FirebaseDatabase.getInstance().getReference().child("MyProfile");
                        final DatabaseReference certification = FirebaseDatabase.getInstance().getReference().child("Certifications").child(mAuth);
                        // Re-reads the record when the button is tapped, so the quiz name used is
                        // the one stored now rather than the one seen at bind time.
                        mProfile.child(mAuth).child(post_key).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                // The quiz name decides which "Competition of ..." key is read
                                // from Certifications/<mAuth>. A name that matches no branch below
                                // makes the tap do nothing.
                                final String quiz_name = dataSnapshot.child("quiz").getValue(String.class);

                                // Every branch below follows one pattern: read a single link from
                                // Certifications/<mAuth> and, if it is present, download it under
                                // the fixed name "maven.pdf", which openPDF later opens by that
                                // same path. Only this branch also shows the row's loadProgress
                                // spinner before the lookup.
                                if (quiz_name.equals("Computer Quiz")) {
                                    viewHolder.loadProgress.setVisibility(View.VISIBLE);
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            // The computer record's key is "Competition of
                                            // Computer". A missing key yields null and skips the
                                            // download entirely.
                                            String url = dataSnapshot.child("Competition of Computer").getValue(String.class);
                                            if (url != null) {
                                                // DownloadFile takes (url, fileName). Because the
                                                // name is fixed, each new certificate overwrites the
                                                // previous one in storage.
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Geography Quiz")) {
                                    // Geography records read "Competition of Geography". Unlike
                                    // the computer branch, no row spinner is shown while the link
                                    // is fetched; the activity spinner appears once DownloadFile
                                    // starts.
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Geography").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Science Quiz")) {
                                    // Science records read "Competition of Science". The key is
                                    // the quiz name with its trailing " Quiz" dropped and
                                    // "Competition of " put in front.
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Science").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("History Quiz")) {
                                    // History records read "Competition of History", following the
                                    // same rule of dropping " Quiz" from the name.
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of History").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Wildlife Animals Quiz")) {
                                    // "Wildlife Animals Quiz" reads "Competition of Wildlife
                                    // Animals". This is a different key from the "Competition of
                                    // Animals" read by the image quiz branch further down.
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Wildlife Animals").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Sports Quiz")) {
                                    // Sports records read "Competition of Sports". equals()
                                    // compares whole strings, so "Sports Origin Quiz" never lands
                                    // here; it has its own branch below.
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Sports").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Indian Politics Quiz")) {
                                    // "Indian Politics Quiz" reads "Competition of Indian
                                    // Politics", with the space kept in the key.
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Indian Politics").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Full Form Quiz")) {
                                    // "Full Form Quiz" reads "Competition of Full Form". The
                                    // stored certification key must match that spacing and
                                    // capitalisation exactly.
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Full Form").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Environment Quiz")) {
                                    // "Environment Quiz" reads "Competition of Environment".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Environment").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Astronomy Quiz")) {
                                    // "Astronomy Quiz" reads "Competition of Astronomy".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Astronomy").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Arts & Culture Quiz")) {
                                    // "Arts & Culture Quiz" keeps the ampersand in its key,
                                    // "Competition of Arts & Culture", so the stored key must
                                    // contain it literally.
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Arts & Culture").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Currency Quiz")) {
                                    // "Currency Quiz" reads "Competition of Currency".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Currency").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Economics Quiz")) {
                                    // "Economics Quiz" reads "Competition of Economics".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Economics").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Agriculture Quiz")) {
                                    // "Agriculture Quiz" reads "Competition of Agriculture".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Agriculture").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Capitals Quiz")) {
                                    // "Capitals Quiz" reads "Competition of Capitals".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Capitals").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Invention Quiz")) {
                                    // "Invention Quiz" reads "Competition of Invention".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Invention").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Brand Slogan Quiz")) {
                                    // "Brand Slogan Quiz" reads "Competition of Brand Slogan".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Brand Slogan").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Company Origin Quiz")) {
                                    // "Company Origin Quiz" reads "Competition of Company Origin".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Company Origin").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Sports Origin Quiz")) {
                                    // "Sports Origin Quiz" reads "Competition of Sports Origin",
                                    // kept separate from the plain Sports key above.
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Sports Origin").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("World Quiz")) {
                                    // Exception to the naming rule: "World Quiz" reads
                                    // "Competition of World Quiz", keeping the word Quiz in the
                                    // key.
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of World Quiz").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Synonyms Quiz")) {
                                    // "Synonyms Quiz" reads "Competition of Synonyms".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Synonyms").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Antonyms Quiz")) {
                                    // "Antonyms Quiz" reads "Competition of Antonyms".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Antonyms").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Appropriate Word Quiz")) {
                                    // "Appropriate Word Quiz" reads "Competition of Appropriate
                                    // Word".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Appropriate Word").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Analogy Quiz")) {
                                    // "Analogy Quiz" reads "Competition of Analogy".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Analogy").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Maths Quiz")) {
                                    // "Maths Quiz" reads "Competition of Maths".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Maths").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Logo Quiz")) {
                                    // "Logo Quiz" reads "Competition of Logo". Image-based topics
                                    // fetch their certificates exactly as the text topics do; they
                                    // differ only in which quiz screen the go button opens.
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Logo").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Famous Monuments Quiz")) {
                                    // "Famous Monuments Quiz" reads "Competition of Famous
                                    // Monuments".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Famous Monuments").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Countries Flag Quiz")) {
                                    // "Countries Flag Quiz" reads "Competition of Countries Flag".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Countries Flag").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Famous Personalities Quiz")) {
                                    // "Famous Personalities Quiz" reads "Competition of Famous
                                    // Personalities".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Famous Personalities").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Fruits Quiz")) {
                                    // "Fruits Quiz" reads "Competition of Fruits".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Fruits").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Animals Quiz")) {
                                    // "Animals Quiz" reads "Competition of Animals", which is
                                    // distinct from the wildlife key read earlier.
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Animals").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Colors Quiz")) {
                                    // "Colors Quiz" reads "Competition of Colors".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Colors").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Vegetables Quiz")) {
                                    // "Vegetables Quiz" reads "Competition of Vegetables".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Vegetables").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Jumble Word Quiz")) {
                                    // Exception to the naming rule: "Jumble Word Quiz" reads
                                    // "Competition of Jumble Words", with a plural Words that the
                                    // quiz name lacks.
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Jumble Words").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Andhra Pradesh Quiz")) {
                                    // The state quizzes start here and follow the same key rule.
                                    // "Andhra Pradesh Quiz" reads "Competition of Andhra Pradesh".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Andhra Pradesh").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Arunachal Pradesh Quiz")) {
                                    // "Arunachal Pradesh Quiz" reads "Competition of Arunachal
                                    // Pradesh".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Arunachal Pradesh").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Assam Quiz")) {
                                    // "Assam Quiz" reads "Competition of Assam".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Assam").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Bihar Quiz")) {
                                    // "Bihar Quiz" reads "Competition of Bihar".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Bihar").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Chattisgarh Quiz")) {
                                    // "Chattisgarh Quiz" reads "Competition of Chattisgarh",
                                    // spelled exactly as in the quiz name.
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Chattisgarh").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Delhi Quiz")) {
                                    // "Delhi Quiz" reads "Competition of Delhi".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Delhi").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Goa Quiz")) {
                                    // "Goa Quiz" reads "Competition of Goa".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Goa").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Gujarat Quiz")) {
                                    // "Gujarat Quiz" reads "Competition of Gujarat".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Gujarat").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Haryana Quiz")) {
                                    // "Haryana Quiz" reads "Competition of Haryana".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Haryana").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Himachal Pradesh Quiz")) {
                                    // "Himachal Pradesh Quiz" reads "Competition of Himachal
                                    // Pradesh".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Himachal Pradesh").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Jammu and Kashmir Quiz")) {
                                    // "Jammu and Kashmir Quiz" reads "Competition of Jammu and
                                    // Kashmir", with the word "and" written out in the key.
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Jammu and Kashmir").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Jharkhand Quiz")) {
                                    // "Jharkhand Quiz" reads "Competition of Jharkhand".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Jharkhand").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Karnataka Quiz")) {
                                    // "Karnataka Quiz" reads "Competition of Karnataka".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Karnataka").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Kerala Quiz")) {
                                    // "Kerala Quiz" reads "Competition of Kerala".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Kerala").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Madhya Pradesh Quiz")) {
                                    // "Madhya Pradesh Quiz" reads "Competition of Madhya Pradesh".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Madhya Pradesh").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Maharashtra Quiz")) {
                                    // "Maharashtra Quiz" reads "Competition of Maharashtra".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Maharashtra").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Manipur Quiz")) {
                                    // "Manipur Quiz" reads "Competition of Manipur".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Manipur").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Meghalaya Quiz")) {
                                    // "Meghalaya Quiz" reads "Competition of Meghalaya". The key
                                    // uses the full spelling even though the go button's state
                                    // code further down differs.
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Meghalaya").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Mizoram Quiz")) {
                                    // "Mizoram Quiz" reads "Competition of Mizoram".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Mizoram").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Nagaland Quiz")) {
                                    // "Nagaland Quiz" reads "Competition of Nagaland".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Nagaland").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Odisha Quiz")) {
                                    // "Odisha Quiz" reads "Competition of Odisha".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Odisha").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Punjab Quiz")) {
                                    // "Punjab Quiz" reads "Competition of Punjab".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Punjab").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Rajasthan Quiz")) {
                                    // "Rajasthan Quiz" reads "Competition of Rajasthan".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Rajasthan").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Sikkim Quiz")) {
                                    // "Sikkim Quiz" reads "Competition of Sikkim".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Sikkim").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Tamil Nadu Quiz")) {
                                    // "Tamil Nadu Quiz" reads "Competition of Tamil Nadu".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Tamil Nadu").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Telangana Quiz")) {
                                    // "Telangana Quiz" reads "Competition of Telangana".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Telangana").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Tripura Quiz")) {
                                    // "Tripura Quiz" reads "Competition of Tripura".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Tripura").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Uttarakhand Quiz")) {
                                    // "Uttarakhand Quiz" reads "Competition of Uttarakhand".
                                    // equals() keeps it apart from the Uttar Pradesh branch that
                                    // follows.
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Uttarakhand").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("Uttar Pradesh Quiz")) {
                                    // "Uttar Pradesh Quiz" reads "Competition of Uttar Pradesh".
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Uttar Pradesh").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                } else if (quiz_name.equals("West Bengal Quiz")) {
                                    // "West Bengal Quiz" is the last branch and reads "Competition
                                    // of West Bengal". Any later name falls through with no
                                    // action.
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of West Bengal").getValue(String.class);
                                            if (url != null) {
                                                new DownloadFile().execute(url, "maven.pdf");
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
                });
            }
        };
        // Attaching the adapter starts the rows binding as snapshots arrive; onDataChanged then
        // reveals the list.
        mBlogList.setAdapter(firebaseRecyclerAdapter);
    }

    /**
     * Must be public and static with a public constructor taking a View, because
     * FirebaseRecyclerAdapter creates it by reflection from BlogScoreViewHolder.class. Being
     * static, it reaches the activity only through the Context passed to setDesc.
     */
    public static class BlogScoreViewHolder extends RecyclerView.ViewHolder {
        /**
         * The inflated R.layout.blogprogress row. Every child view below is looked up inside it.
         */
        View mView;
        /**
         * This holder's own copy of the device identifier. setDesc recomputes it on every call
         * from the Context it is given.
         */
        String mAuth;
        /**
         * Certificate download button. setDesc shows it only once the score reaches the row's
         * target, and populateViewHolder attaches its click handler.
         */
        FloatingActionButton fab;
        /**
         * Row spinner. setDesc hides it once the record has been read, and the computer branch of
         * the fab handler shows it again.
         */
        ProgressBar loadProgress;

        /**
         * Shows either the number of points still needed or the completion message.
         */
        TextView descs;
        /**
         * Its label and click action switch between retrying the quiz and viewing the certificate.
         */
        Button goButton;
        /**
         * Row-level bar whose maximum is 20 or 60 depending on the record's y flag. It has nothing
         * to do with the activity's progressBar.
         */
        ProgressBar progressBar;
        /**
         * Root MyProfile reference. setDesc appends mAuth and the row key to it.
         */
        DatabaseReference mProfile;
        /**
         * Score label written as "points/target".
         */
        TextView score;


        /**
         * Runs once per created row view. The lookups are cached in fields so that rebinding a
         * recycled row reuses them.
         */
        public BlogScoreViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            // Created once per holder and reused across every bind of that holder.
            mProfile = FirebaseDatabase.getInstance().getReference().child("MyProfile");
            score = mView.findViewById(R.id.points);
            descs = mView.findViewById(R.id.t);
            progressBar = mView.findViewById(R.id.progress);
            loadProgress = mView.findViewById(R.id.load);
            goButton = mView.findViewById(R.id.go);
            fab = mView.findViewById(R.id.fab);
        }

        /**
         * Fills one row from MyProfile/<device id>/<post_key> and sets the go button's action; the
         * score shown is the one read here. The Context must be the activity, because it is cast
         * to Activity for the permission request and used to start the quiz and viewer screens.
         */
        public void setDesc(final long desc, final String post_key, final Context context) {


            // Recomputed from the Context because this static class can't read the activity's
            // mAuth. It gives the same device identifier.
            mAuth = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // Certifications/<device id> holds the "Competition of ..." links that the go button
            // opens once a row is complete.
            final DatabaseReference certification = FirebaseDatabase.getInstance().getReference().child("Certifications").child(mAuth);

            // One read per bind. All row updates happen inside this callback on the main thread.
            mProfile.child(mAuth).child(post_key).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // The same "desc" child is read twice: as a long for the score text and the
                    // comparisons, and as an int because ProgressBar.setProgress takes an int.
                    final long points = dataSnapshot.child("desc").getValue(Long.class);
                    int progress = dataSnapshot.child("desc").getValue(Integer.class);
                    // Declared final so the go button's click handler below can capture it.
                    final String quiz_name = dataSnapshot.child("quiz").getValue(String.class);
                    // The y flag picks the scale: present and equal to "y" means a 20-point
                    // target, and anything else (absent or another value) means 60. For example,
                    // desc 14 with y="y" shows "14/20" and "You need 6 points ...", while desc 14
                    // without the flag shows "14/60" and "You need 46 points ...".
                    if (dataSnapshot.child("y").exists()) {
                        String check = dataSnapshot.child("y").getValue(String.class);
                        if (check.equals("y")) {
                            // Here setProgress runs before setMax. ProgressBar clamps progress to
                            // the current maximum, and setMax(20) then clamps a larger value down,
                            // so a score of 25 ends as a full bar.
                            progressBar.setProgress(progress);
                            score.setText(points + "/20");
                            progressBar.setMax(20);
                            // Written before the completion check so the completed branch can
                            // overwrite it. At exactly 20 points it would read "You need 0 points
                            // ...", but the next block replaces it.
                            descs.setText("You need " + (20 - points) + " points to get Certificate in " + quiz_name);
                            // The two checks (below 20, and 20 or more) are complementary, so
                            // exactly one of them runs for any score.
                            if (points < 20) {
                                loadProgress.setVisibility(View.INVISIBLE);
                                score.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.VISIBLE);
                                goButton.setText("COMPLETE NOW");
                                // Below target the certificate button is hidden, so the fab
                                // handler from populateViewHolder can't be reached on this row.
                                fab.setVisibility(View.GONE);
                            }
                            if (points >= 20) {
                                // Requests storage write access with request code 1, answered in
                                // onRequestPermissionsResult. It runs every time a completed row
                                // is bound, because DownloadFile writes the certificate to
                                // external storage.
                                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                loadProgress.setVisibility(View.INVISIBLE);
                                // Replaces the "points needed" text written just above.
                                descs.setText("You have succesfully completed " + quiz_name + ". Check your mail for certificate");
                                goButton.setText("View Certificate");
                                fab.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // The 60-point layout for records whose y flag exists but is not "y";
                            // here setMax runs before setProgress. For example, desc 45 gives
                            // "45/60" and "You need 15 points ...", while desc 60 switches the row
                            // to the completed state.
                            progressBar.setMax(60);
                            progressBar.setProgress(progress);
                            score.setText(points + "/60");
                            descs.setText("You need " + (60 - points) + " points to get Certificate in " + quiz_name);
                            if (points < 60) {
                                loadProgress.setVisibility(View.INVISIBLE);
                                score.setVisibility(View.VISIBLE);
                                goButton.setText("COMPLETE NOW");
                                progressBar.setVisibility(View.VISIBLE);
                                fab.setVisibility(View.GONE);
                            }
                            // Reached for scores of 60 and above. It issues the same permission
                            // request and completed layout as the 20-point scale.
                            if (points >= 60) {
                                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                loadProgress.setVisibility(View.INVISIBLE);
                                descs.setText("You have succesfully completed " + quiz_name + ". Check your mail for certificate");
                                goButton.setText("View Certificate");
                                fab.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // Records with no y child use the same 60-point layout as records whose
                        // flag holds another value.
                        progressBar.setMax(60);
                        progressBar.setProgress(progress);
                        score.setText(points + "/60");
                        descs.setText("You need " + (60 - points) + " points to get Certificate in " + quiz_name);
                        if (points < 60) {
                            loadProgress.setVisibility(View.INVISIBLE);
                            score.setVisibility(View.VISIBLE);
                            goButton.setText("COMPLETE NOW");
                            progressBar.setVisibility(View.VISIBLE);
                            fab.setVisibility(View.GONE);
                        }
                        if (points >= 60) {
                            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                            loadProgress.setVisibility(View.INVISIBLE);
                            descs.setText("You have succesfully completed " + quiz_name + ". Check your mail for certificate");
                            goButton.setText("View Certificate");
                            fab.setVisibility(View.VISIBLE);
                        }
                    }

                    // The handler is attached inside the read callback so it can use points and
                    // quiz_name from this snapshot. It branches on the quiz name first and then on
                    // the score.
                    goButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Topic quizzes compare the score against 60 and reopen CategoryQuiz
                            // with a "category" extra. State quizzes further down compare against
                            // 20 and use CategoryQuizStates with an "s" extra.
                            if (quiz_name.equals("Computer Quiz")) {
                                // Computer rows below 60 reopen the quiz with category "computer".
                                // At 60 or more, the link under "Competition of Computer" is
                                // opened in a viewer instead of being downloaded.
                                if (points < 60) {
                                    Intent intent = new Intent(context, CategoryQuiz.class);
                                    intent.putExtra("category", "computer");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            // If the key is missing, url is null and Uri.parse
                                            // throws inside the try; the catch below then shows
                                            // the same toast.
                                            String url = dataSnapshot.child("Competition of Computer").getValue(String.class);
                                            try {
                                                // ACTION_VIEW with type application/pdf lets any
                                                // installed PDF viewer take the link. startActivity
                                                // throws ActivityNotFoundException when none is
                                                // installed, and the catch turns that into a toast.
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                // NO_HISTORY keeps the viewer out of the back stack,
                                                // so leaving it returns straight to this list.
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Geography Quiz")) {
                                // Geography rows below 60 reopen CategoryQuiz with category
                                // "geography"; otherwise the "Competition of Geography" link opens
                                // in a viewer.
                                if (points < 60) {
                                    Intent intent = new Intent(context, CategoryQuiz.class);
                                    intent.putExtra("category", "geography");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Geography").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Science Quiz")) {
                                // Science rows below 60 retry with category "science"; otherwise
                                // "Competition of Science" opens.
                                if (points < 60) {
                                    Intent intent = new Intent(context, CategoryQuiz.class);
                                    intent.putExtra("category", "science");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Science").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("History Quiz")) {
                                // History rows below 60 retry with category "history"; otherwise
                                // "Competition of History" opens.
                                if (points < 60) {
                                    Intent intent = new Intent(context, CategoryQuiz.class);
                                    intent.putExtra("category", "history");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of History").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Wildlife Animals Quiz")) {
                                // Wildlife Animals rows retry with category "animals". That
                                // differs from the "ianimals" value the image "Animals Quiz"
                                // passes to ImageQuiz further down.
                                if (points < 60) {
                                    Intent intent = new Intent(context, CategoryQuiz.class);
                                    intent.putExtra("category", "animals");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Wildlife Animals").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Sports Quiz")) {
                                // Sports rows below 60 retry with category "sports"; otherwise
                                // "Competition of Sports" opens.
                                if (points < 60) {
                                    Intent intent = new Intent(context, CategoryQuiz.class);
                                    intent.putExtra("category", "sports");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Sports").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Indian Politics Quiz")) {
                                // "Indian Politics Quiz" retries with the shorter category value
                                // "politics".
                                if (points < 60) {
                                    Intent intent = new Intent(context, CategoryQuiz.class);
                                    intent.putExtra("category", "politics");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Indian Politics").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Full Form Quiz")) {
                                // "Full Form Quiz" retries with category "fullform", written as
                                // one word.
                                if (points < 60) {
                                    Intent intent = new Intent(context, CategoryQuiz.class);
                                    intent.putExtra("category", "fullform");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Full Form").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Environment Quiz")) {
                                // "Environment Quiz" passes the category value "enviroment"
                                // exactly as written, so the receiving CategoryQuiz must match
                                // that string.
                                if (points < 60) {
                                    Intent intent = new Intent(context, CategoryQuiz.class);
                                    intent.putExtra("category", "enviroment");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Environment").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Astronomy Quiz")) {
                                // Astronomy rows below 60 retry with category "astronomy".
                                if (points < 60) {
                                    Intent intent = new Intent(context, CategoryQuiz.class);
                                    intent.putExtra("category", "astronomy");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Astronomy").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Arts & Culture Quiz")) {
                                // "Arts & Culture Quiz" retries with category "arts"; its
                                // certificate key still carries the full "Arts & Culture" name.
                                if (points < 60) {
                                    Intent intent = new Intent(context, CategoryQuiz.class);
                                    intent.putExtra("category", "arts");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Arts & Culture").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Currency Quiz")) {
                                // Currency rows below 60 retry with category "currency".
                                if (points < 60) {
                                    Intent intent = new Intent(context, CategoryQuiz.class);
                                    intent.putExtra("category", "currency");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Currency").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Economics Quiz")) {
                                // "Economics Quiz" retries with the short category value "eco".
                                if (points < 60) {
                                    Intent intent = new Intent(context, CategoryQuiz.class);
                                    intent.putExtra("category", "eco");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Economics").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Agriculture Quiz")) {
                                // "Agriculture Quiz" retries with the short category value "agri".
                                if (points < 60) {
                                    Intent intent = new Intent(context, CategoryQuiz.class);
                                    intent.putExtra("category", "agri");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Agriculture").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Capitals Quiz")) {
                                // Capitals rows below 60 retry with category "capitals".
                                if (points < 60) {
                                    Intent intent = new Intent(context, CategoryQuiz.class);
                                    intent.putExtra("category", "capitals");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Capitals").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Invention Quiz")) {
                                // Invention rows below 60 retry with category "invention".
                                if (points < 60) {
                                    Intent intent = new Intent(context, CategoryQuiz.class);
                                    intent.putExtra("category", "invention");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Invention").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Brand Slogan Quiz")) {
                                // "Brand Slogan Quiz" retries with category "slogan".
                                if (points < 60) {
                                    Intent intent = new Intent(context, CategoryQuiz.class);
                                    intent.putExtra("category", "slogan");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Brand Slogan").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Company Origin Quiz")) {
                                // "Company Origin Quiz" retries with category "origin".
                                if (points < 60) {
                                    Intent intent = new Intent(context, CategoryQuiz.class);
                                    intent.putExtra("category", "origin");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Company Origin").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Sports Origin Quiz")) {
                                // "Sports Origin Quiz" retries with category "sportso", which
                                // keeps it apart from the plain "sports" value.
                                if (points < 60) {
                                    Intent intent = new Intent(context, CategoryQuiz.class);
                                    intent.putExtra("category", "sportso");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Sports Origin").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("World Quiz")) {
                                // "World Quiz" retries with category "world". Its certificate key,
                                // "Competition of World Quiz", keeps the word Quiz.
                                if (points < 60) {
                                    Intent intent = new Intent(context, CategoryQuiz.class);
                                    intent.putExtra("category", "world");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of World Quiz").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Synonyms Quiz")) {
                                // Synonyms rows below 60 retry with category "synonyms".
                                if (points < 60) {
                                    Intent intent = new Intent(context, CategoryQuiz.class);
                                    intent.putExtra("category", "synonyms");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Synonyms").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Antonyms Quiz")) {
                                // Antonyms rows below 60 retry with category "antonyms".
                                if (points < 60) {
                                    Intent intent = new Intent(context, CategoryQuiz.class);
                                    intent.putExtra("category", "antonyms");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Antonyms").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Appropriate Word Quiz")) {
                                // "Appropriate Word Quiz" retries with category "appropriate".
                                if (points < 60) {
                                    Intent intent = new Intent(context, CategoryQuiz.class);
                                    intent.putExtra("category", "appropriate");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Appropriate Word").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Analogy Quiz")) {
                                // Analogy rows below 60 retry with category "analogy".
                                if (points < 60) {
                                    Intent intent = new Intent(context, CategoryQuiz.class);
                                    intent.putExtra("category", "analogy");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Analogy").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Maths Quiz")) {
                                // "Maths Quiz" retries with category "math", without the s.
                                if (points < 60) {
                                    Intent intent = new Intent(context, CategoryQuiz.class);
                                    intent.putExtra("category", "math");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Maths").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Logo Quiz")) {
                                // The image-based topics start here. They keep the 60 threshold
                                // and the "category" extra but open ImageQuiz instead of
                                // CategoryQuiz; Logo passes "logo".
                                if (points < 60) {
                                    Intent intent = new Intent(context, ImageQuiz.class);
                                    intent.putExtra("category", "logo");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Logo").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Famous Monuments Quiz")) {
                                // "Famous Monuments Quiz" retries in ImageQuiz with category
                                // "monuments".
                                if (points < 60) {
                                    Intent intent = new Intent(context, ImageQuiz.class);
                                    intent.putExtra("category", "monuments");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Famous Monuments").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Countries Flag Quiz")) {
                                // "Countries Flag Quiz" retries in ImageQuiz with category
                                // "flags".
                                if (points < 60) {
                                    Intent intent = new Intent(context, ImageQuiz.class);
                                    intent.putExtra("category", "flags");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Countries Flag").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Famous Personalities Quiz")) {
                                // "Famous Personalities Quiz" retries in ImageQuiz with category
                                // "person".
                                if (points < 60) {
                                    Intent intent = new Intent(context, ImageQuiz.class);
                                    intent.putExtra("category", "person");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Famous Personalities").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Fruits Quiz")) {
                                // "Fruits Quiz" retries in ImageQuiz with category "fruits".
                                if (points < 60) {
                                    Intent intent = new Intent(context, ImageQuiz.class);
                                    intent.putExtra("category", "fruits");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Fruits").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Animals Quiz")) {
                                // "Animals Quiz" retries in ImageQuiz with category "ianimals",
                                // distinct from the wildlife topic's "animals".
                                if (points < 60) {
                                    Intent intent = new Intent(context, ImageQuiz.class);
                                    intent.putExtra("category", "ianimals");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Animals").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Colors Quiz")) {
                                // "Colors Quiz" retries in ImageQuiz with category "colors".
                                if (points < 60) {
                                    Intent intent = new Intent(context, ImageQuiz.class);
                                    intent.putExtra("category", "colors");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Colors").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Vegetables Quiz")) {
                                // "Vegetables Quiz" retries in ImageQuiz with category
                                // "vegetables".
                                if (points < 60) {
                                    Intent intent = new Intent(context, ImageQuiz.class);
                                    intent.putExtra("category", "vegetables");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Vegetables").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Jumble Word Quiz")) {
                                // Jumble Word has its own screen, JumbleQuiz, which gets category
                                // "jumble" and the same 60 threshold. Its certificate key is
                                // "Competition of Jumble Words".
                                if (points < 60) {
                                    Intent intent = new Intent(context, JumbleQuiz.class);
                                    intent.putExtra("category", "jumble");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Jumble Words").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Andhra Pradesh Quiz")) {
                                // The state quizzes start here. The target drops to 20, which is
                                // the scale setDesc uses for records whose y flag is "y". Retrying
                                // opens CategoryQuizStates with the state code in the "s" extra,
                                // here "andhra"; at 20 or more, "Competition of Andhra Pradesh"
                                // opens.
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "andhra");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Andhra Pradesh").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Arunachal Pradesh Quiz")) {
                                // Arunachal Pradesh rows below 20 retry with state code
                                // "arunachal".
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "arunachal");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Arunachal Pradesh").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Assam Quiz")) {
                                // Assam rows below 20 retry with state code "assam".
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "assam");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Assam").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Bihar Quiz")) {
                                // Bihar rows below 20 retry with state code "bihar".
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "bihar");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Bihar").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Chattisgarh Quiz")) {
                                // Chattisgarh rows below 20 retry with state code "chattisgarh".
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "chattisgarh");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Chattisgarh").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Delhi Quiz")) {
                                // Delhi rows below 20 retry with state code "delhi".
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "delhi");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Delhi").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Goa Quiz")) {
                                // Goa rows below 20 retry with state code "goa".
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "goa");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Goa").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Gujarat Quiz")) {
                                // Gujarat rows below 20 retry with state code "gujarat".
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "gujarat");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Gujarat").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Haryana Quiz")) {
                                // Haryana rows below 20 retry with state code "haryana".
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "haryana");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Haryana").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Himachal Pradesh Quiz")) {
                                // Himachal Pradesh rows below 20 retry with state code "himachal".
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "himachal");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Himachal Pradesh").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Jammu and Kashmir Quiz")) {
                                // Jammu and Kashmir rows below 20 retry with state code "jammu".
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "jammu");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Jammu and Kashmir").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Jharkhand Quiz")) {
                                // Jharkhand rows below 20 retry with state code "jharkhand".
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "jharkhand");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Jharkhand").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Karnataka Quiz")) {
                                // Karnataka rows below 20 retry with state code "karnataka".
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "karnataka");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Karnataka").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Kerala Quiz")) {
                                // Kerala rows below 20 retry with state code "kerala".
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "kerala");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Kerala").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Madhya Pradesh Quiz")) {
                                // Madhya Pradesh rows below 20 retry with state code "madhya".
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "madhya");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Madhya Pradesh").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Maharashtra Quiz")) {
                                // Maharashtra rows below 20 retry with state code "maharashtra".
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "maharashtra");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Maharashtra").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Manipur Quiz")) {
                                // Manipur rows below 20 retry with state code "manipur".
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "manipur");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Manipur").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Meghalaya Quiz")) {
                                // Meghalaya rows below 20 pass the state code "meghalya" exactly
                                // as written, while the certificate key uses "Meghalaya".
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "meghalya");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Meghalaya").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Mizoram Quiz")) {
                                // Mizoram rows below 20 retry with state code "mizoram".
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "mizoram");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Mizoram").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Nagaland Quiz")) {
                                // Nagaland rows below 20 retry with state code "nagaland".
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "nagaland");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Nagaland").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Odisha Quiz")) {
                                // Odisha rows below 20 retry with state code "odisha".
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "odisha");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Odisha").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Punjab Quiz")) {
                                // Punjab rows below 20 retry with state code "punjab".
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "punjab");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Punjab").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Rajasthan Quiz")) {
                                // Rajasthan rows below 20 retry with state code "rajasthan".
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "rajasthan");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Rajasthan").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Sikkim Quiz")) {
                                // Sikkim rows below 20 retry with state code "sikkim".
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "sikkim");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Sikkim").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Tamil Nadu Quiz")) {
                                // Tamil Nadu rows below 20 retry with state code "tamil".
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "tamil");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Tamil Nadu").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Telangana Quiz")) {
                                // Telangana rows below 20 retry with state code "telangana".
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "telangana");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Telangana").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Tripura Quiz")) {
                                // Tripura rows below 20 retry with state code "tripura".
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "tripura");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Tripura").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Uttarakhand Quiz")) {
                                // Uttarakhand rows below 20 retry with state code "uttarakhand".
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "uttarakhand");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Uttarakhand").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("Uttar Pradesh Quiz")) {
                                // Uttar Pradesh rows below 20 pass the state code "utarpradesh"
                                // exactly as written.
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "utarpradesh");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of Uttar Pradesh").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            } else if (quiz_name.equals("West Bengal Quiz")) {
                                // West Bengal rows below 20 retry with state code "westbengal". It
                                // is the last name handled, so any other quiz name makes the go
                                // button do nothing.
                                if (points < 20) {
                                    Intent intent = new Intent(context, CategoryQuizStates.class);
                                    intent.putExtra("s", "westbengal");
                                    context.startActivity(intent);
                                } else {
                                    certification.addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            String url = dataSnapshot.child("Competition of West Bengal").getValue(String.class);
                                            try {
                                                Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                                intentUrl.setDataAndType(Uri.parse(url), "application/pdf");
                                                intentUrl.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                context.startActivity(intentUrl);
                                            } catch (Exception e) {
                                                Toast.makeText(context, "PDF app not found in your phone", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {

                                        }
                                    });
                                }
                            }

                        }
                    });
                }

                // A failed or denied row read leaves the row's views exactly as they were before
                // this bind.
                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });

        }

        public void setUsername(String username, String post_key) {

        }

        public void setUserimage(Context applicationContext, String userimage, String post_key) {

        }
    }


    /**
     * Inflates the share menu into the toolbar; its item is handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.post_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles the share item and the toolbar's up arrow. Both checks then fall through to the
     * superclass call, which returns the default result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_post) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Shares Constant.SHARE_CONTENT as plain text through a chooser titled with
            // R.string.share_with.
            shareIntent.putExtra(Intent.EXTRA_TEXT, Constant.SHARE_CONTENT);
            shareIntent.setType("text/plain");
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_with)));

        }
        // The up arrow goes through onBackPressed, so it shows the interstitial just as the system
        // back button does.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts the ad-removal purchase after the user accepts the offer. It reads ADS/<device id>: a
     * record with ads "Yes", or no record at all, leads to a payment of the price stored in
     * Amount/amount, while a record with "No" only brings the local "ads" preference in line.
     * Payment results arrive in onPaymentSuccess or onPaymentError.
     */
    public void check() {
        final SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(Progress.this);
        final DatabaseReference mPoints = FirebaseDatabase.getInstance().getReference().child("ADS");
        // One-time read of this device's ad record.
        mPoints.child(mAuth).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    // The stored value is converted with toString() without a type check, so it is
                    // compared by its text form. Values other than "Yes" and "No" match neither
                    // branch, and nothing happens.
                    String adactive = dataSnapshot.child("ads").getValue().toString();
                    // "Yes" means ads are still active for this device on the server, so a
                    // purchase is started.
                    if (adactive.equals("Yes")) {
                        DatabaseReference mPoints = FirebaseDatabase.getInstance().getReference().child("Amount");
                        mPoints.child("amount").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                // The price is stored as a whole number and sent in the currency's
                                // smallest unit, so it is multiplied by 100. For example, 49
                                // becomes "49", then 49.0f, then Math.round(4900.0f) = 4900.
                                int am = dataSnapshot.getValue(Integer.class);
                                String xxx = String.valueOf(am);
                                float amount1 = (float) Float.parseFloat(xxx);
                                int final_amount = Math.round(amount1 * 100);
                                // A new Checkout is created for each purchase. It reports back
                                // through this activity's PaymentResultListener methods.
                                final Checkout co = new Checkout();
                                co.setKeyID("RAZORPAY_KEY_ID");
                                co.setImage(R.drawable.icon2);
                                JSONObject options = new JSONObject();
                                try {
                                    options.put("name", "India Quiz");
                                    options.put("description", "Remove Ads");
                                    options.put("theme.color", "");
                                    options.put("currency", "INR");
                                    options.put("amount", final_amount);//pass amount in currency subunits
                                    JSONObject notesObject = new JSONObject();
                                    // The notes repeat the device identifier that keys ADS/<id>
                                    // and tag the payment with category "ads", so the payment
                                    // record carries the device it belongs to.
                                    notesObject.put("token", mAuth);
                                    notesObject.put("category", "ads");
                                    options.put("notes", notesObject);
                                    options.put("prefill.email", "you@example.com");
                                    // The price read can finish after the user has left the
                                    // screen, so the checkout opens only on a live activity.
                                    if (!isFinishing()) {
                                        co.open(Progress.this, options);
                                    }

                                } catch (JSONException e) {
                                    // If building the options throws, the stack trace is logged
                                    // and no checkout opens, so the user sees nothing further.
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });
                    } else if (adactive.equals("No")) {
                        // The server says ads are already removed for this device, so only the
                        // local preference and views are updated. A local "Yes" is switched to
                        // "No", the banner is hidden and the interstitial is replaced.
                        String adsactive1 = sharedpreferences.getString("ads", "");
                        if (adsactive1.equals("Yes")) {
                            Toast.makeText(Progress.this, "ADS Removed", Toast.LENGTH_SHORT).show();
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("ads", "No");
                            editor.apply();
                            mAdView.setVisibility(View.GONE);
                            // The new interstitial is never loaded and has no listener, so
                            // isAdLoaded() reports false and the next back press finishes
                            // directly.
                            mInterstitialAd = new InterstitialAd(Progress.this, getString(R.string.inter));
                            mAdView.setVisibility(View.GONE);
                        } else if (adsactive1.equals("No")) {
                            // Local and server state already agree, so only a toast is shown.
                            Toast.makeText(Progress.this, "ADS already removed", Toast.LENGTH_SHORT).show();
                        } else {
                            // A missing or unrecognised local value is handled like "Yes" and
                            // updated to "No".
                            Toast.makeText(Progress.this, "ADS Removed", Toast.LENGTH_SHORT).show();
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("ads", "No");
                            editor.apply();
                            mAdView.setVisibility(View.GONE);
                            mInterstitialAd = new InterstitialAd(Progress.this, getString(R.string.inter));
                            mAdView.setVisibility(View.GONE);


                        }
                    }

                } else {
                    // No server record exists. The local preference is reset to "Yes" so ads stay
                    // on until a payment succeeds, and then the same checkout as above opens.
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("ads", "Yes");
                    editor.apply();
                    DatabaseReference mPoints = FirebaseDatabase.getInstance().getReference().child("Amount");
                    mPoints.child("amount").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            // Same conversion as in the "Yes" path: an Amount/amount of 99 is sent
                            // as 9900.
                            int am = dataSnapshot.getValue(Integer.class);
                            String xxx = String.valueOf(am);
                            float amount1 = (float) Float.parseFloat(xxx);
                            int final_amount = Math.round(amount1 * 100);
                            final Checkout co = new Checkout();
                            co.setKeyID("RAZORPAY_KEY_ID");
                            co.setImage(R.drawable.icon2);
                            JSONObject options = new JSONObject();
                            try {
                                options.put("name", "India Quiz");
                                options.put("description", "Remove Ads");
                                options.put("theme.color", "");
                                options.put("currency", "INR");
                                options.put("amount", final_amount);//pass amount in currency subunits
                                JSONObject notesObject = new JSONObject();
                                notesObject.put("token", mAuth);
                                notesObject.put("category", "ads");
                                options.put("notes", notesObject);
                                options.put("prefill.email", "you@example.com");
                                if (!isFinishing()) {
                                    co.open(Progress.this, options);
                                }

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
     * Called by the payment library after a successful checkout. It marks ADS/<device id>/ads as
     * "No" and, once that write succeeds, mirrors the change into the local preference and hides
     * the ads.
     */
    @Override
    public void onPaymentSuccess(String s) {

        final SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(Progress.this);
        final DatabaseReference mPoints = FirebaseDatabase.getInstance().getReference().child("ADS");
        final DatabaseReference data = mPoints.child(mAuth);
        // The write runs inside this one-time read's callback, which is registered on the whole
        // ADS node.
        mPoints.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // The local preference changes only after the server accepts the write, so a
                // rejected write leaves "ads" unchanged both locally and remotely.
                data.child("ads").setValue("No").addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("ads", "No");
                        editor.apply();
                        mAdView.setVisibility(View.GONE);
                        // Swapped to the inter unit without loading, the same as check()'s "No"
                        // path, so the next back press finishes directly.
                        mInterstitialAd = new InterstitialAd(Progress.this, getString(R.string.inter));
                        mAdView.setVisibility(View.GONE);
                    }
                });

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        // Shown as soon as the read is registered, before the server write has completed.
        Toast.makeText(getApplicationContext(), "ADS Removed", Toast.LENGTH_SHORT).show();

    }

    /**
     * Any checkout failure or user cancellation shows a toast and closes this screen; the error
     * code and description are not displayed.
     */
    @Override
    public void onPaymentError(int i, String s) {
        Toast.makeText(this, "Payment Cancelled", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * If an interstitial is loaded, back shows it and leaves the finishing to
     * onInterstitialDismissed, which may first offer ad removal; otherwise the screen closes at
     * once.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAd.isAdLoaded()) {
            mInterstitialAd.show();
        } else {
            finish();
        }
    }

    /**
     * Downloads a certificate PDF off the main thread and passes it to openPDF for rendering and
     * sharing. It takes two strings, the URL and the file name, returns nothing and has no
     * onPostExecute, so every UI change goes through runOnUiThread.
     */
    public class DownloadFile extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            // The worker thread can't touch views, so showing the spinner and dimming the list are
            // posted to the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.VISIBLE);
                    // Alpha 0.1 leaves the list faintly visible behind the spinner. openPDF, or
                    // the catch below, restores it to 1.0.
                    mBlogList.setAlpha(0.1f);
                }
            });
            String fileUrl = strings[0];
            // Every caller passes "maven.pdf", and openPDF rebuilds the path with that same fixed
            // name rather than receiving it, so the two must stay in step.
            String fileName = strings[1];  // -> maven.pdf
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            // Certificates go to the testthreepdf folder at the root of shared external storage,
            // which is why setDesc requests the storage permission.
            File folder = new File(extStorageDirectory, "testthreepdf");
            // mkdir returns false when the folder already exists. The result is ignored, and later
            // steps proceed either way.
            folder.mkdir();

            File pdfFile = new File(folder, fileName);

            // createNewFile returns false without error if the file already exists; the download
            // then writes into it.
            try {
                pdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // FileDownloader.downloadFile receives the URL and the target file, and openPDF runs
            // as soon as it returns.
            FileDownloader.downloadFile(fileUrl, pdfFile);
            try {
                // openPDF opens the file by its fixed path. Any exception, such as a missing or
                // unreadable PDF, lands in the catch below.
                openPDF();
            } catch (Exception e) {
                e.printStackTrace();
                // Restores the list and hides the spinner when rendering or sharing failed,
                // because openPDF's own restore step was not reached.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBlogList.setAlpha(1.0f);
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
            return null;
        }


    }

    /**
     * Renders the first page of the downloaded certificate to a PNG in the app cache, exposes it
     * through FileProvider and opens a share chooser with it. It runs on DownloadFile's worker
     * thread, so view changes are posted with runOnUiThread.
     */
    private void openPDF() throws IOException {
        int pageNumber = 0;
        // An empty VmPolicy builder enables no checks, so this replaces any VM policy set earlier
        // in the process with one that checks nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // The folder and file name must match exactly what DownloadFile wrote.
        File f = new File(Environment.getExternalStorageDirectory() + "/testthreepdf/" + "maven.pdf");
        // PdfRenderer needs a seekable read-only descriptor. It is closed last, after the page and
        // the renderer.
        ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);

        PdfRenderer renderer = new PdfRenderer(fileDescriptor);
        // Page 0 is the first page. PdfRenderer allows only one open page at a time, and this one
        // is closed before the renderer.
        PdfRenderer.Page page = renderer.openPage(pageNumber);
        // PdfRenderer reports page size in points (1/72 inch), so the bitmap has one pixel per
        // point. A 595 x 842 point page gives a 595 x 842 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        // A null clip and a null transform render the whole page scaled to fill the bitmap, and
        // the display mode targets on-screen images.
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        // PdfRenderer leaves unpainted areas transparent, so the page is drawn over a same-sized
        // white canvas to give the PNG a solid background.
        Bitmap bmOverlay = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        try {
            // Writes cache/images/image.png, replacing the previous image on every run. mkdirs
            // creates the folder on first use.
            File file = new File(this.getApplicationContext().getCacheDir(), "images");
            file.mkdirs();
            FileOutputStream fOut = new FileOutputStream(file + "/image.png");
            bmOverlay.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.close();

        } catch (IOException io) {
            io.printStackTrace();
        }
        File file = new File(this.getApplicationContext().getCacheDir(), "images");
        File newFile = new File(file, "image.png");
        // The authority must match the FileProvider declared in the manifest, and that provider's
        // paths must cover cache/images. Otherwise getUriForFile throws IllegalArgumentException,
        // which DownloadFile's catch handles.
        Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.calvoro.india.generalknowledge.quiz.app.fileprovider", newFile);
        // The view state is restored before the chooser appears over this screen.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBlogList.setAlpha(1.0f);
                progressBar.setVisibility(View.GONE);
            }
        });
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            // FileProvider derives the type from the file extension, here image/png.
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // The share text carries Constant.APP_URL alongside the attached image.
            shareIntent.putExtra(Intent.EXTRA_TEXT, "I won this certificate from " + "India Quiz" + " app. Download now to get yours " + Constant.APP_URL);
            startActivity(Intent.createChooser(shareIntent, "Choose an app"));
            // UserShared/<device id> is set to "Shared" as soon as the chooser opens, whether or
            // not a target app is picked.
            final DatabaseReference userShared = FirebaseDatabase.getInstance().getReference().child("UserShared");
            userShared.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    userShared.child(mAuth).setValue("Shared");
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });

        }
        // Closes the page, then the renderer, then the descriptor. PdfRenderer.close() throws if a
        // page is still open, so the page must be closed first.
        page.close();
        renderer.close();
        fileDescriptor.close();
    }

    /**
     * Receives the answer to setDesc's storage request, which uses request code 1.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Granted: nothing to do here. The download runs when the user taps the
                // certificate button.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else if (grantResults.length > 0 && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) { // from Android 13 storage write is always denied
                    // Denied on a release before TIRAMISU: the screen closes and a hint is shown,
                    // because the certificate can't be written. An empty grantResults, which
                    // arrives when the request is interrupted, matches neither branch and changes
                    // nothing.
                    finish();
                    Toast.makeText(this, "You need to give access to share certificate", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
