/*
 * Shows the URL passed under the "linkk" extra in a WebView with a progress bar, and runs the ad
 * and remove-ads purchase flow around it. The "ads" value in default SharedPreferences picks the
 * banner and interstitial setup in onCreate. Leaving the first page shows the loaded interstitial,
 * and its dismissal either opens MainActivity2 or, on the first and every fifth dismissal, offers
 * ad removal. Accepting calls check(), which reads this device's record under ADS in Firebase
 * Realtime Database and either opens Razorpay Checkout or marks ads removed locally.
 * onPaymentSuccess then writes "No" to both the record and preferences.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.calvoro.india.generalknowledge.quiz.app.Guest.MainActivity2;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PaymentResultListener so that Checkout, opened with this activity, reports its result
 * through onPaymentSuccess and onPaymentError.
 */
public class Searching extends AppCompatActivity implements PaymentResultListener {

    WebView webView;
    private ProgressBar progressBar;
    /**
     * Reassigned by check() and onPaymentSuccess when ads are removed; onBackPressed reads
     * whichever instance is current at that moment.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Holds the device's ANDROID_ID, used as the key under ADS in the database and as the token
     * note sent with a payment.
     */
    String mAuth;
    private LinearLayout mAdView;
    private TextView textView;
    AdView bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searching);

        webView = findViewById(R.id.w);

        // Initialises the Audience Network SDK before any AdView or InterstitialAd below is
        // created.
        AudienceNetworkAds.initialize(this);

        mAuth = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        textView = findViewById(R.id.text);

        mAdView = findViewById(R.id.adBannerView);

        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Stored ad state is "Yes" or "No", with empty meaning never set; empty or unknown values
        // fall into the final branch, which behaves like "Yes".
        String ads = sharedpreferences.getString("ads", "");

        if (ads.equals("Yes")) {
            // Ads on: the banner is placed in the container after clearing any earlier child, and
            // the interstitial uses the inter1 unit.
            bannerAd = new AdView(this, getString(R.string.b1), AdSize.BANNER_HEIGHT_50);
            mAdView.removeAllViewsInLayout();
            mAdView.addView(bannerAd);
            bannerAd.loadAd();



            mInterstitialAd = new InterstitialAd(this, getString(R.string.inter1));





        } else if (ads.equals("No")) {


            // Ads removed: the banner container is hidden, but an interstitial is still created
            // from the inter unit, so onBackPressed always has a non-null instance.
            mInterstitialAd = new InterstitialAd(this, getString(R.string.inter));



            mAdView.setVisibility(View.GONE);
        } else {
            // No stored value yet, handled the same as "Yes".
            bannerAd = new AdView(this, getString(R.string.b1), AdSize.BANNER_HEIGHT_50);
            mAdView.removeAllViewsInLayout();
            mAdView.addView(bannerAd);
            bannerAd.loadAd();


            mInterstitialAd = new InterstitialAd(this, getString(R.string.inter1));


        }

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {


                // Counts interstitial dismissals across launches in "rmads". The first dismissal
                // and every fifth one show the remove-ads prompt; the rest go straight to
                // MainActivity2. Example: a stored 4 becomes 5, and 5 % 5 == 0 shows the dialog; a
                // stored 5 becomes 6 and navigates.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Searching.this);
                long shown = prefs.getLong("rmads", 0);
                long rmads = shown + 1;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong("rmads", rmads);
                editor.apply();
                if (rmads == 1 || rmads % 5 == 0) {

                    // Not cancelable, so the user must answer Yes or No.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(Searching.this, R.style.CustomAlertDialogg);
                    builder.setMessage("Remove Ads Permanently!!")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    // Yes starts the purchase check and closes the dialog without
                                    // navigating, so the user stays on this page while the
                                    // database reads run.
                                    check();

                                    dialog.cancel();
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    dialog.cancel();
                                    Intent intent = new Intent(Searching.this, MainActivity2.class);
                                    startActivity(intent);
                                }
                            });
                    final AlertDialog alert = builder.create();
                    // Skipped when the activity is already finishing, so the dialog is not
                    // attached to a window that is going away.
                    if (!Searching.this.isFinishing()) {
                        alert.show();
                    }

                } else {
                    Intent intent = new Intent(Searching.this, MainActivity2.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }


            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // Loading starts here, long before the back press that checks isAdLoaded, so the ad has
        // the whole page visit to arrive.
        mInterstitialAd.loadAd(
                mInterstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());


        // The same URL is shown in the text view and loaded into the WebView further down.
        String link = getIntent().getStringExtra("linkk");
        textView.setText(link);

        progressBar = findViewById(R.id.progressBar2);
        if (progressBar != null) {
            progressBar.setMax(100);
        }

        Toolbar toolbar = findViewById(R.id.back);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        webView.loadUrl(link);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Consuming every long click and marking the view not long-clickable keeps the WebView
        // from starting text selection or context actions.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View view) {
                return true;
            }
        });
        webView.setLongClickable(false);

        progressBar.setProgress(0);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Shows the bar on every progress update and hides it at 100, so each new page
                // load brings the bar back.
                Searching.this.progressBar.setVisibility(View.VISIBLE);
                Searching.this.progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    Searching.this.progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            // Loads every navigated URL in this same WebView instead of handing it to another app;
            // returning true tells the WebView the navigation was handled here.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.getSettings().setDefaultTextEncodingName("utf-8");
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // The toolbar up arrow takes the same path as the back button, including web history and
        // the interstitial.
        if (item.getItemId() == android.R.id.home) {
           onBackPressed();
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Chooses between paying and restoring from the record at ADS/<ANDROID_ID>. A record with ads
     * "Yes" opens Checkout, ads "No" marks ads removed locally, and a missing record stores "Yes"
     * locally and then opens Checkout. Every read is a one-shot listener, and cancellations are
     * ignored.
     */
    public void check() {

        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(Searching.this);

        final DatabaseReference reference = FirebaseDatabase.getInstance().getReference();

        reference.child("ADS").child(mAuth).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(final DataSnapshot dataSnapshot) {


                if (dataSnapshot.exists()) {
                    // The ads child is read as text; a value other than "Yes" or "No" leads to no
                    // action.
                    String ans = dataSnapshot.child("ads").getValue().toString();

                    if (ans.equals("Yes")) {
                        FirebaseDatabase.getInstance().getReference().child("Amount").child("amount").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot snapshot) {

                                // The price is stored under Amount/amount as a whole number of
                                // rupees and passes through a float before conversion to paise.
                                int amount = (int) snapshot.getValue(Integer.class);
                                float finalAmount = Float.parseFloat(String.valueOf(amount));

                                final Checkout checkout = new Checkout();

                                checkout.setKeyID("rzp_live_XXXXXXXXXXXXXX");
                                checkout.setImage(R.drawable.icon2);

                                JSONObject object = new JSONObject();

                                try {
                                    object.put("name", "India Quiz");
                                    object.put("description", "Remove Ads");
                                    object.put("theme.color", "");
                                    object.put("currency", "INR");
                                    // Checkout amounts are in the currency's smallest unit, so 100
                                    // × 49.0 rounds to 4900 paise.
                                    object.put("amount", Math.round(100 * finalAmount));


                                    JSONObject notes = new JSONObject();
                                    // Notes carry the device ID and the "ads" category with the
                                    // payment, tying it to the ADS record that onPaymentSuccess
                                    // updates.
                                    notes.put("token", mAuth);
                                    notes.put("category", "ads");
                                    object.put("notes", notes);

                                    object.put("prefill.email", "you@example.com");

                                    // Opens the payment UI; its outcome arrives on this activity's
                                    // PaymentResultListener methods.
                                    checkout.open(Searching.this, object);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            }

                            @Override
                            public void onCancelled(DatabaseError error) {

                            }
                        });


                    } else if (ans.equals("No")) {

                        // The server already says ads are off, so local state is updated unless it
                        // is already "No".
                        String restoredText = sharedpreferences.getString("ads", "");

                        if (restoredText.equals("Yes")) {

                            Toast.makeText(Searching.this, "ADS Removed", Toast.LENGTH_SHORT).show();

                            SharedPreferences.Editor editor = sharedpreferences.edit();

                            editor.putString("ads", "No");

                            editor.apply();

                            mAdView.setVisibility(View.GONE);

                            // Swaps in the interstitial from the inter unit, the same one onCreate
                            // uses for the "No" state.
                            mInterstitialAd = new InterstitialAd(Searching.this, getString(R.string.inter));
                            mAdView.setVisibility(View.GONE);
                        } else if (restoredText.equals("No")) {
                            Toast.makeText(Searching.this, "ADS already removed", Toast.LENGTH_SHORT).show();
                        } else {

                            Toast.makeText(Searching.this, "ADS Removed", Toast.LENGTH_SHORT).show();

                            SharedPreferences.Editor editor = sharedpreferences.edit();

                            editor.putString("ads", "No");

                            editor.apply();

                            mAdView.setVisibility(View.GONE);

                            mInterstitialAd = new InterstitialAd(Searching.this, getString(R.string.inter));
                            mAdView.setVisibility(View.GONE);
                        }
                    }

                } else {

                    // With no server record yet, local state is set to "Yes" before the user is
                    // sent to Checkout.
                    SharedPreferences.Editor editor = sharedpreferences.edit();

                    editor.putString("ads", "Yes");

                    editor.apply();


                    FirebaseDatabase.getInstance().getReference().child("Amount").child("amount").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {

                            int amount = (int) snapshot.getValue(Integer.class);
                            float finalAmount = Float.parseFloat(String.valueOf(amount));

                            final Checkout checkout = new Checkout();

                            checkout.setKeyID("rzp_live_XXXXXXXXXXXXXX");
                            checkout.setImage(R.drawable.icon2);

                            JSONObject object = new JSONObject();

                            try {
                                object.put("name", "India Quiz");
                                object.put("description", "Remove Ads");
                                object.put("theme.color", "");
                                object.put("currency", "INR");
                                object.put("amount", Math.round(100 * finalAmount));


                                JSONObject notes = new JSONObject();
                                notes.put("token", mAuth);
                                notes.put("category", "ads");
                                object.put("notes", notes);

                                object.put("prefill.email", "you@example.com");

                                checkout.open(Searching.this, object);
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


            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Reads the whole ADS node once and, inside that callback, writes ads "No" under this device's
     * key. Preferences and the banner change only after that write succeeds. The toast is shown as
     * soon as this method runs, before either database step completes.
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(Searching.this);

        final DatabaseReference reference = FirebaseDatabase.getInstance().getReference().child("ADS");
        final DatabaseReference high = reference.child(mAuth);


        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                high.child("ads").setValue("No")
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {

                                SharedPreferences.Editor editor = sharedpreferences.edit();

                                editor.putString("ads", "No");

                                editor.apply();

                                mAdView.setVisibility(View.GONE);

                                mInterstitialAd = new InterstitialAd(Searching.this, getString(R.string.inter));
                                mAdView.setVisibility(View.GONE);
                            }
                        });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        Toast.makeText(getApplicationContext(), "ADS Removed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaymentError(int i, String s) {
        // Every failure or cancellation code produces the same cancelled message and a move to
        // MainActivity2.
        Toast.makeText(this, "Payment Cancelled", Toast.LENGTH_SHORT).show();

        startActivity(new Intent(Searching.this, MainActivity2.class));

    }


    /**
     * Back walks the web history first. At the first page it shows the interstitial if it has
     * loaded, which leaves navigation to onInterstitialDismissed; otherwise it opens MainActivity2
     * directly. This activity is not finished on this path.
     */
    @Override
    public void onBackPressed() {

        if (webView.canGoBack()) {
            webView.goBack();
        } else {


            if (mInterstitialAd.isAdLoaded()) {

                mInterstitialAd.show();
            } else {

                Intent intent = new Intent(Searching.this, MainActivity2.class);
                startActivity(intent);

            }


        }
    }
}
