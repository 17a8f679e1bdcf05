/*
 * Shows a remote HTML index page in a WebView and turns taps on its links into quiz screens.
 * onCreate sets up the toolbar, the ad SDK, the WebView and the progress bar, then loads homeUrl.
 * The WebViewClient compares each requested URL with a fixed list of page addresses; on a match it
 * starts QuizAnswers with a category string, and the WebView itself never follows a link. The
 * WebChromeClient drives the shared progressBar field from load progress. The options menu offers
 * a text share and an up button, both handled in onOptionsItemSelected, and back simply closes the
 * activity.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

public class MainActivityAnswers extends AppCompatActivity {
    /**
     * Index page loaded once in onCreate; the WebViewClient below handles every link on it instead
     * of the WebView following it.
     */
    String homeUrl = "https://storage.example/o/testing%2Ftestingg.html?alt=media&token=YOUR_DOWNLOAD_TOKEN";
    /**
     * Shared between onCreate and the WebChromeClient callback, which updates it as pages load.
     */
    private ProgressBar progressBar;
    private WebView webView;
    private AdView mAdView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        Toolbar toolbar = findViewById(R.id.back);
        setSupportActionBar(toolbar);
        // The null check covers the case where no action bar is installed; the up button enabled
        // here arrives as android.R.id.home in onOptionsItemSelected.
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        AudienceNetworkAds.initialize(this);
        webView=findViewById(R.id.andhraweb);
        webView.getSettings().setJavaScriptEnabled(true);
        progressBar=findViewById(R.id.load);
        // A max of 100 matches the 0 to 100 progress values that WebChromeClient reports, so each
        // reported value maps straight onto the bar.
        if(progressBar!=null)
            progressBar.setMax(100);
        // loadUrl only starts an asynchronous load, so the clients attached further down in this
        // method are in place before its callbacks arrive on the main thread.
        webView.loadUrl(homeUrl);
        // Returning true consumes every long press, so the WebView's own long-press handling, such
        // as text selection, never runs.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        webView.setLongClickable(false);
        // Starts the bar empty before the first progress callback arrives.
        progressBar.setProgress(0);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.equals("https://storage.example/o/statess%2Fandhra.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    // QuizAnswers receives only this category string. Adding a new page needs its
                    // own branch with both the exact URL and the category value.
                    intent.putExtra("category","andhra");
                    startActivity(intent);

                }
                else if (url.equals("https://storage.example/o/statess%2Farunachal.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    intent.putExtra("category","arunachal");
                    startActivity(intent);

                }
                else if (url.equals("https://storage.example/o/statess%2Fassam.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    intent.putExtra("category","assam");
                    startActivity(intent);

                }
                else if (url.equals("https://storage.example/o/statess%2Fbihar.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    intent.putExtra("category","bihar");
                    startActivity(intent);

                }
                else if (url.equals("https://storage.example/o/statess%2Fchattisgarh.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    intent.putExtra("category","chattisgarh");
                    startActivity(intent);

                }
                else if (url.equals("https://storage.example/o/statess%2Fdelhi.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    intent.putExtra("category","delhi");
                    startActivity(intent);

                }
                else if (url.equals("https://storage.example/o/statess%2FGoa.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    intent.putExtra("category","goa");
                    startActivity(intent);

                }
                else if (url.equals("https://storage.example/o/statess%2Fgujrat.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    intent.putExtra("category","gujarat");
                    startActivity(intent);

                }
                else if (url.equals("https://storage.example/o/statess%2Fharyana.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    intent.putExtra("category","haryana");
                    startActivity(intent);

                }
                else if (url.equals("https://storage.example/o/statess%2Fhimachal.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    intent.putExtra("category","himachal");
                    startActivity(intent);

                }
                else if (url.equals("https://storage.example/o/statess%2Fjammu.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    intent.putExtra("category","jammu");
                    startActivity(intent);

                }
                else if (url.equals("https://storage.example/o/statess%2Fjharkhand.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    intent.putExtra("category","jharkhand");
                    startActivity(intent);

                }
                else if (url.equals("https://storage.example/o/statess%2Fkarnataka.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    intent.putExtra("category","karnataka");
                    startActivity(intent);

                }
                else if (url.equals("https://storage.example/o/statess%2Fkerala.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    intent.putExtra("category","kerala");
                    startActivity(intent);

                }
                else if (url.equals("https://storage.example/o/statess%2Fmadhyapradesh.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    intent.putExtra("category","madhya");
                    startActivity(intent);

                }
                else if (url.equals("https://storage.example/o/statess%2Fmumbai.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    // Here the page name and the category differ: the mumbai page sends
                    // maharashtra. Several other branches shorten or respell the name in the same
                    // way (madhyapradesh sends madhya, tamilnadu sends tamil), so the extra cannot
                    // be derived from the URL. Change it only together with any code that reads
                    // the category extra.
                    intent.putExtra("category","maharashtra");
                    startActivity(intent);

                }
                else if (url.equals("https://storage.example/o/statess%2Fmanipur.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    intent.putExtra("category","manipur");
                    startActivity(intent);

                }
                else if (url.equals("https://storage.example/o/statess%2Fmeghalaya.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    intent.putExtra("category","meghalya");
                    startActivity(intent);

                }
                else if (url.equals("https://storage.example/o/statess%2Fmizoram.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    intent.putExtra("category","mizoram");
                    startActivity(intent);

                }
                else if (url.equals("https://storage.example/o/statess%2Fnagaland.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    intent.putExtra("category","nagaland");
                    startActivity(intent);

                }
                else if (url.equals("https://storage.example/o/statess%2Fodisha.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    intent.putExtra("category","odisha");
                    startActivity(intent);

                }
                else if (url.equals("https://storage.example/o/statess%2Fpunjab.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    intent.putExtra("category","punjab");
                    startActivity(intent);

                }
                else if (url.equals("https://storage.example/o/statess%2Frajasthan.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    intent.putExtra("category","rajasthan");
                    startActivity(intent);

                }
                else if (url.equals("https://storage.example/o/statess%2Fsikkim.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    intent.putExtra("category","sikkim");
                    startActivity(intent);

                }
                else if (url.equals("https://storage.example/o/statess%2Ftamilnadu.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    intent.putExtra("category","tamil");
                    startActivity(intent);

                }
                else if (url.equals("https://storage.example/o/statess%2Ftelangana.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    intent.putExtra("category","telangana");
                    startActivity(intent);

                }
                else if (url.equals("https://storage.example/o/statess%2Ftripura.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    intent.putExtra("category","tripura");
                    startActivity(intent);

                }
                else if (url.equals("https://storage.example/o/statess%2Futtarakhand.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    intent.putExtra("category","uttarakhand");
                    startActivity(intent);

                }
                else if (url.equals("https://storage.example/o/statess%2Futtarpradesh.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    intent.putExtra("category","utarpradesh");
                    startActivity(intent);

                }
                else if (url.equals("https://storage.example/o/statess%2Fwestbengal.html?alt=media&token=YOUR_DOWNLOAD_TOKEN")){
                    Intent intent =new Intent(MainActivityAnswers.this, QuizAnswers.class);
                    intent.putExtra("category","westbengal");
                    startActivity(intent);

                }
                // True is returned whether or not a branch matched, so the WebView never navigates
                // away from homeUrl. A matching link opens QuizAnswers, and any other link is
                // ignored.
                return  true;

            }
        });
        webView.setWebChromeClient(new WebChromeClient()
        {
            //Show loader on url load
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Visibility is set again on every update, so the bar reappears for each new load
                // after being hidden. Example: a load reporting 40 shows the bar at 40 of 100, and
                // reaching 100 hides it until the next load reports progress.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);


                // Hide the bar once loading is complete
                if(progress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, progress);
            }
        });

        // Applies to pages that declare no character set of their own.
        webView.getSettings().setDefaultTextEncodingName("utf-8");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the post_share menu into the toolbar; its action_post item is handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.post_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The share item sends Constant.SHARE_CONTENT as plain text through a chooser, so the user
        // picks the receiving app each time.
        if (item.getItemId() == R.id.action_post) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, Constant.SHARE_CONTENT);
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent, getString(R.string.share_with)));
        }
        // The toolbar's up arrow arrives as android.R.id.home and goes through onBackPressed, so
        // up and back behave the same. The two checks are independent ifs, and every item still
        // reaches the superclass handler afterwards.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // finish() closes the activity without consulting the WebView's history, so back never
        // steps to an earlier page inside the WebView.
        finish();
        super.onBackPressed();
    }




}
