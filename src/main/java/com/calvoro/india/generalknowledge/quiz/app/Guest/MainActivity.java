/*
 * Shows a remote HTML index of Indian states in a WebView and turns taps on its state links into
 * launches of CategoryQuizStates, passing the chosen state under the extra "s". onCreate does all
 * the wiring: it sets up the toolbar, the WebView and its progress bar, and a banner ad whose
 * presence depends on the shared preference "ads". It then loads the home page and installs a
 * client that intercepts navigation and a client that drives the progress bar. The options menu
 * adds a plain-text share action, and both the toolbar's up arrow and the back key close the
 * activity.
 */
package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.calvoro.india.generalknowledge.quiz.app.Constant;
import com.calvoro.india.generalknowledge.quiz.app.R;

/**
 * The activity keeps no state beyond its views and the home address, so recreation simply rebuilds
 * everything in onCreate.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Created only when ads are shown; it stays null when the preference is "No".
     */
    AdView bannerAd;
    private WebView webView;
    private ProgressBar progressBar;
    /**
     * A container for the banner, not an ad view itself; the banner is added to it as a child at
     * runtime.
     */
    private LinearLayout mAdView;
    /**
     * The only page the WebView loads directly; every later navigation goes through
     * shouldOverrideUrlLoading instead.
     */
    String homeUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/testing%2Ftestingg.html?alt=media&token=YOUR_DOWNLOAD_TOKEN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The toolbar is looked up by the id back and installed as the action bar, so its up arrow
        // reaches onOptionsItemSelected as android.R.id.home.
        Toolbar toolbar = findViewById(R.id.back);
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, so the up arrow is enabled only when an action bar
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }

        webView = findViewById(R.id.andhraweb);
        // JavaScript is enabled before the first loadUrl call, so scripts on the home page run
        // from the start.
        webView.getSettings().setJavaScriptEnabled(true);
        progressBar = findViewById(R.id.load);
        if (progressBar != null) {
            // Progress values from onProgressChanged run from 0 to 100, so a maximum of 100 maps
            // them directly onto the bar.
            progressBar.setMax(100);
        }

        // The ad SDK is initialized before any AdView is built below.
        AudienceNetworkAds.initialize(this);
        mAdView = findViewById(R.id.adBannerView);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The empty default means a missing preference yields "" rather than null, so the equals
        // calls below cannot fail on a first run.
        String ads = prefs.getString("ads", "");
        // Only the exact string "No" hides ads; "Yes", a missing value or any other text all
        // produce the banner, because the else branch repeats the "Yes" branch.
        if (ads.equals("Yes")) {
            bannerAd = new AdView(this, getString(R.string.b1), AdSize.BANNER_HEIGHT_50);
            // The container is cleared before the banner is added so that it holds exactly one ad
            // view.
            mAdView.removeAllViewsInLayout();
            mAdView.addView(bannerAd);
            bannerAd.loadAd();
        } else if (ads.equals("No")) {
            // GONE also removes the container's space from the layout, so the WebView can take
            // that room.
            mAdView.setVisibility(View.GONE);

        } else {
            bannerAd = new AdView(this, getString(R.string.b1), AdSize.BANNER_HEIGHT_50);
            mAdView.removeAllViewsInLayout();
            mAdView.addView(bannerAd);
            bannerAd.loadAd();
        }

        // Loading starts before the two clients below are set; both are assigned within this same
        // onCreate call.
        webView.loadUrl(homeUrl);
        // Returning true consumes every long press, so the WebView shows no text-selection or
        // context menu for it.
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.setLongClickable(false);
        progressBar.setProgress(0);
        // This client is the only route out of the home page: a tapped link either starts a quiz
        // or is dropped.
        webView.setWebViewClient(new WebViewClient() {
            // A link to a state page opens that state's quiz; no link is loaded in the WebView itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Matching uses the full URL string with its query and token, so a link whose text
                // differs in any character, including letter case or parameter order, falls
                // through every branch and does nothing.
                if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2Fandhra.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    // The value sent under "s" is not always the page's file name. For example,
                    // the mumbai page sends "maharashtra", tamilnadu sends "tamil" and gujrat
                    // sends "gujarat", so a link and its value must be edited together.
                    intent.putExtra("s", "andhra");
                    startActivity(intent);
                } else if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2Farunachal.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    intent.putExtra("s", "arunachal");
                    startActivity(intent);
                } else if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2Fassam.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    intent.putExtra("s", "assam");
                    startActivity(intent);
                } else if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2Fbihar.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    intent.putExtra("s", "bihar");
                    startActivity(intent);
                } else if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2Fchattisgarh.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    intent.putExtra("s", "chattisgarh");
                    startActivity(intent);
                } else if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2Fdelhi.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    intent.putExtra("s", "delhi");
                    startActivity(intent);
                } else if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2FGoa.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    intent.putExtra("s", "goa");
                    startActivity(intent);
                } else if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2Fgujrat.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    intent.putExtra("s", "gujarat");
                    startActivity(intent);
                } else if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2Fharyana.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    intent.putExtra("s", "haryana");
                    startActivity(intent);
                } else if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2Fhimachal.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    intent.putExtra("s", "himachal");
                    startActivity(intent);
                } else if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2Fjammu.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    intent.putExtra("s", "jammu");
                    startActivity(intent);
                } else if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2Fjharkhand.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    intent.putExtra("s", "jharkhand");
                    startActivity(intent);
                } else if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2Fkarnataka.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    intent.putExtra("s", "karnataka");
                    startActivity(intent);
                } else if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2Fkerala.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    intent.putExtra("s", "kerala");
                    startActivity(intent);
                } else if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2Fmadhyapradesh.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    intent.putExtra("s", "madhya");
                    startActivity(intent);
                } else if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2Fmumbai.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    intent.putExtra("s", "maharashtra");
                    startActivity(intent);
                } else if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2Fmanipur.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    intent.putExtra("s", "manipur");
                    startActivity(intent);
                } else if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2Fmeghalaya.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    // The value sent is "meghalya", spelled differently from the page name
                    // meghalaya; it is passed exactly as written.
                    intent.putExtra("s", "meghalya");
                    startActivity(intent);
                } else if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2Fmizoram.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    intent.putExtra("s", "mizoram");
                    startActivity(intent);
                } else if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2Fnagaland.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    intent.putExtra("s", "nagaland");
                    startActivity(intent);
                } else if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2Fodisha.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    intent.putExtra("s", "odisha");
                    startActivity(intent);
                } else if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2Fpunjab.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    intent.putExtra("s", "punjab");
                    startActivity(intent);
                } else if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2Frajasthan.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    intent.putExtra("s", "rajasthan");
                    startActivity(intent);
                } else if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2Fsikkim.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    intent.putExtra("s", "sikkim");
                    startActivity(intent);
                } else if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2Ftamilnadu.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    intent.putExtra("s", "tamil");
                    startActivity(intent);
                } else if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2Ftelangana.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    intent.putExtra("s", "telangana");
                    startActivity(intent);
                } else if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2Ftripura.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    intent.putExtra("s", "tripura");
                    startActivity(intent);
                } else if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2Futtarakhand.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    intent.putExtra("s", "uttarakhand");
                    startActivity(intent);
                } else if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2Futtarpradesh.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    // The value sent is "utarpradesh", which differs from the file name
                    // uttarpradesh; it is passed exactly as written.
                    intent.putExtra("s", "utarpradesh");
                    startActivity(intent);
                } else if (url.equals("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/statess%2Fwestbengal.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")) {
                    Intent intent = new Intent(MainActivity.this, CategoryQuizStates.class);
                    intent.putExtra("s", "westbengal");
                    startActivity(intent);
                }
                // Reached for matched and unmatched links alike, so the WebView never navigates
                // away from the home page.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is made visible on every progress update, so a load that starts after an
                // earlier one finished shows it again.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
                // Only a report of exactly 100 hides the bar; a load that stops short of 100
                // leaves it on screen.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });


        // The encoding is set after loadUrl, at the end of onCreate; it is used for pages that do
        // not declare their own charset.
        webView.getSettings().setDefaultTextEncodingName("utf-8");
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu resource post_share supplies the share item that is matched by id in
        // onOptionsItemSelected.
        getMenuInflater().inflate(
                R.menu.post_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Builds an ACTION_SEND intent with Constant.SHARE_CONTENT as plain text and wraps it in a
        // chooser titled by the share_with string, so the user picks the target app.
        if (item.getItemId() == R.id.action_post) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, Constant.SHARE_CONTENT);
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_with)));
        }
        // The toolbar's up arrow is routed to onBackPressed, so it behaves exactly like the back
        // key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Both handled items still fall through to the superclass, and its result is returned for
        // every item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back always closes the activity instead of stepping back through the WebView's history;
        // in this screen the WebView never leaves the home page anyway.
        this.finish();
        super.onBackPressed();
    }

}
