/*
 * Shows a constitution reference page in a WebView and surrounds it with Facebook Audience Network
 * banner and interstitial ads, plus a paid ad-removal flow through Razorpay. The "ads" value in
 * default SharedPreferences ("Yes", "No" or never written) decides two things when the screen
 * opens: which interstitial placement is used and whether the banner is shown. Leaving the screen
 * goes through onBackPressed, which shows the interstitial if it is loaded. The interstitial's
 * dismissal callback counts dismissals in "rmads" and at set counts offers ad removal. Accepting
 * calls check(), which reads the Firebase ADS record keyed by the device ANDROID_ID and may open
 * Razorpay checkout; onPaymentSuccess then writes "No" to Firebase and to the preferences.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PaymentResultListener so that Razorpay Checkout, opened from check() with this
 * activity as context, reports its result through onPaymentSuccess and onPaymentError.
 */
public class Constitution extends AppCompatActivity implements PaymentResultListener {
    private WebView webView;
    /**
     * Remote HTML page loaded into the WebView in onCreate, so it is fetched over the network each
     * time the activity is created.
     */
    String constitutionUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/constitution%2Fconstit.html?alt=media&token=YOUR_STORAGE_TOKEN";
    private ProgressBar progressBar;
    /**
     * Device ANDROID_ID read in onCreate. It is the child key under ADS in Firebase and the token
     * note sent with each payment, so check() and onPaymentSuccess rely on onCreate having set it.
     */
    String mAuth;
    /**
     * Container that holds the banner AdView; when ads are turned off it is hidden rather than
     * emptied.
     */
    private LinearLayout mAdView;
    /**
     * Reassigned several times in onCreate. The loadAd call and the dismissal listener at the end
     * of the ad setup apply to whichever instance was assigned last.
     */
    InterstitialAd mInterstitialAd;
    AdView bannerAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the andhra layout; the WebView, progress bar, toolbar and banner container below
        // are looked up by its ids.
        setContentView(R.layout.andhra);
        webView = findViewById(R.id.andhraweb);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        progressBar =  findViewById(R.id.progressBar2);
        if (progressBar != null) {
            // A maximum of 100 matches the 0 to 100 range that WebChromeClient passes to
            // onProgressChanged.
            progressBar.setMax(100);
        }
        Toolbar toolbar = findViewById(R.id.back);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {

            getSupportActionBar().setTitle("Indian Constitution");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        AudienceNetworkAds.initialize(this);
        mAuth = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        mAdView = findViewById(R.id.adBannerView);
        // Default placement only; each of the three branches below replaces it before loading.
        mInterstitialAd = new InterstitialAd(this,getString(R.string.inter));
        webView.loadUrl(constitutionUrl);
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Empty string when the key was never written. That value falls to the final else branch
        // and gets the same setup as "Yes".
        String ads = sharedpreferences.getString("ads","");
        if (ads.equals("Yes")){
            // Ads on: attaches a 50dp-high banner and switches the interstitial to the inter1
            // placement.
            bannerAd = new AdView(this,getString(R.string.b1), AdSize.BANNER_HEIGHT_50);
            // removeAllViewsInLayout clears any earlier child, so the container holds only this
            // banner.
            mAdView.removeAllViewsInLayout();
            mAdView.addView(bannerAd);
            bannerAd.loadAd();
            mInterstitialAd = new InterstitialAd(this,getString(R.string.inter1));
        }
        else if (ads.equals("No")){
            // Ads removed: no banner is created, so bannerAd stays null here, and the container is
            // hidden.
            mInterstitialAd = new InterstitialAd(this,getString(R.string.inter));
            mAdView.setVisibility(View.GONE);
        }
        else {
            // No stored choice yet: set up exactly as for "Yes", with the banner and the inter1
            // placement.
            bannerAd = new AdView(this,getString(R.string.b1), AdSize.BANNER_HEIGHT_50);
            mAdView.removeAllViewsInLayout();
            mAdView.addView(bannerAd);
            bannerAd.loadAd();
            mInterstitialAd = new InterstitialAd(this,getString(R.string.inter1));
        }
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(Constitution.this);
                // Persistent count of dismissals across launches, starting from 0 when the key is
                // absent.
                long rmads = sharedpreferences.getLong("rmads",0L);
                rmads = rmads + 1;
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putLong("rmads",rmads);
                editor.apply();
                // Offer ad removal on the first dismissal and every fifth one after that
                if(rmads == 1 || rmads % 5 == 0){
                    // For counts 1 to 10 this shows the dialog at 1, 5 and 10 and finishes
                    // straight away at the others.
                    AlertDialog.Builder builder = new AlertDialog.Builder(Constitution.this,R.style.CustomAlertDialogg);
                    // Not cancelable, so the user must choose. Yes keeps the activity open while
                    // check() works; No closes it.
                    builder.setMessage("Remove Ads Permanently!!")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    check();
                                    dialogInterface.cancel();
                                }
                            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                           finish();
                        }
                    });
                    AlertDialog alert = builder.create();
                    // Skipped when the activity is already finishing, since a dialog cannot attach
                    // to a window that is going away.
                    if(!isFinishing()){
                        alert.show();
                    }
                }
                else {
                    finish();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }
        };
        // Load request for the final instance chosen above; the listener only matters once
        // onBackPressed shows the loaded ad.
        mInterstitialAd.loadAd(
                mInterstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        // Consuming long clicks and turning off long-clickable suppresses text selection and the
        // context menu on the page.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.setLongClickable(false);
        progressBar.setProgress(0);
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar becomes visible on every progress tick and is hidden at 100, so each new
                // navigation inside the page shows it again.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);

                if(newProgress == 100){
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        webView.setLongClickable(false);
        // Used as the fallback charset when the loaded page does not declare its own encoding.
        webSettings.setDefaultTextEncodingName("utf-8");


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the share menu whose action_post item is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.post_share,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Share sends Constant.SHARE_CONTENT as plain text through a system chooser titled with
        // share_with.
        if (item.getItemId() == R.id.action_post){
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, Constant.SHARE_CONTENT);
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent,getString(R.string.share_with)));

        }
        // The Up arrow runs the back logic, so it also steps through WebView history and may show
        // the interstitial.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Chooses between a purchase and a local unlock from the Firebase record ADS/<mAuth>. If the
     * record says "Yes", it opens checkout. If it says "No", it copies that into preferences and
     * hides the banner. If the record is missing, it first stores "Yes" locally and then opens
     * checkout. Database cancellations do nothing, so the screen simply stays open with no
     * message.
     */
    public void check() {
        final SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        FirebaseDatabase.getInstance().getReference().child("ADS").child(mAuth).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull final DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()){
                    // Expects an existing record to have an ads child; a value other than "Yes" or
                    // "No" leads to no action.
                    String ads = dataSnapshot.child("ads").getValue().toString();
                    if (ads.equals("Yes")){
                        FirebaseDatabase.getInstance().getReference().child("Amount").child("amount").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                // The price is a whole number at Amount/amount. It is multiplied
                                // by 100 because Razorpay takes amounts in the smallest currency
                                // unit, so 49 becomes "49", then 49.0, then 4900 paise.
                                Integer amount = dataSnapshot.getValue(Integer.class);
                                String s = String.valueOf(amount.intValue());
                                float amount2 = Float.parseFloat(s);
                                int amounts = Math.round(amount2 * 100);
                                final Checkout checkout = new Checkout();
                                checkout.setKeyID("YOUR_RAZORPAY_KEY_ID");
                                checkout.setImage(R.drawable.icon2);
                                JSONObject object = new JSONObject();
                                try {
                                    object.put("name", "India Quiz");
                                    object.put("description", "Remove Ads");
                                    object.put("theme.color", "");
                                    object.put("currency", "INR");
                                    object.put("amount", amounts);
                                    final JSONObject jsonObject = new JSONObject();
                                    // The notes attach this device's id and the "ads" category to
                                    // the payment record.
                                    jsonObject.put("token", mAuth);
                                    jsonObject.put("category", "ads");
                                    object.put("notes", jsonObject);
                                    object.put("prefill.email", "you@example.com");
                                    // Checkout reports its outcome to onPaymentSuccess or
                                    // onPaymentError on this activity.
                                    checkout.open(Constitution.this, object);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });
                    }
                    else if (ads.equals("No")){
                        // Firebase already says no ads; the local value only decides whether the
                        // user is told it was just removed or was removed before.
                        String s =  sharedpreferences.getString("ads","");
                        if (s.equals("Yes")){
                            // Local value "Yes": records "No", hides the banner and switches to
                            // the inter placement.
                            Toast.makeText(Constitution.this, "ADS Removed", Toast.LENGTH_SHORT).show();
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("ads", "No");
                            editor.apply();
                            mAdView.setVisibility(View.GONE);
                            mInterstitialAd = new InterstitialAd(Constitution.this,getString(R.string.inter));
                            mAdView.setVisibility(View.GONE);
                        }
                        else if (s.equals("No")){
                            Toast.makeText(Constitution.this, "ADS already removed", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            // Local value never written: treated the same as "Yes".
                            Toast.makeText(Constitution.this, "ADS Removed", Toast.LENGTH_SHORT).show();
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("ads", "No");
                            editor.apply();
                            mAdView.setVisibility(View.GONE);
                            mInterstitialAd = new InterstitialAd(Constitution.this,getString(R.string.inter));
                            mAdView.setVisibility(View.GONE);
                        }
                    }

                }
                else {
                    // No ADS record for this device. "Yes" is stored locally before paying, so a
                    // later onCreate shows ads until a payment succeeds.
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("ads", "Yes");
                    editor.apply();
                    FirebaseDatabase.getInstance().getReference().child("Amount").child("amount").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            Integer amount = dataSnapshot.getValue(Integer.class);
                            String s = String.valueOf(amount.intValue());
                            float amount2 = Float.parseFloat(s);
                            int amounts = Math.round(amount2 * 100);
                            final Checkout checkout = new Checkout();
                            checkout.setKeyID("YOUR_RAZORPAY_KEY_ID");
                            checkout.setImage(R.drawable.icon2);
                            JSONObject object = new JSONObject();
                            try {
                                object.put("name", "India Quiz");
                                object.put("description", "Remove Ads");
                                object.put("theme.color", "");
                                object.put("currency", "INR");
                                object.put("amount", amounts);
                                final JSONObject jsonObject = new JSONObject();
                                jsonObject.put("token", mAuth);
                                jsonObject.put("category", "ads");
                                object.put("notes", jsonObject);
                                object.put("prefill.email", "you@example.com");
                                // Checkout opens only on a live activity; if the user left while
                                // the amount was loading, nothing opens.
                                if(!isFinishing()){
                                    checkout.open(Constitution.this, object);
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
    @Override
    public void onPaymentSuccess(String s) {
        final SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        DatabaseReference databaseReferea = FirebaseDatabase.getInstance().getReference().child("ADS");
        final DatabaseReference databaseReferene = databaseReferea.child(mAuth);
        databaseReferea.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Writes "No" under this device's record; its success listener mirrors that into
                // preferences, hides the banner and switches to the inter placement.
                databaseReferene.child("ads").setValue("No").addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("ads", "No");
                        editor.apply();
                        mAdView.setVisibility(View.GONE);
                        mInterstitialAd = new InterstitialAd(Constitution.this, getString(R.string.inter));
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
        Toast.makeText(Constitution.this, "Payment Cancelled", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (mInterstitialAd.isAdLoaded()){
                mInterstitialAd.show();
            }
            else {
                finish();
            }
        }
    }

}
