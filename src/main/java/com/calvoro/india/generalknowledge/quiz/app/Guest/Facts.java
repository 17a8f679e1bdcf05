/*
 * Shows one fact at a time from a chosen category, with buttons to step back and forward and a
 * button to share the fact on screen as plain text. replayQuestions picks a download URL, title,
 * count and key from the "category" extra, then looks in the default SharedPreferences for the
 * fact at position total. If the fact is cached, it is shown at once. Otherwise the category's
 * JSON is downloaded with Volley, the entry at index total is shown, and entries 1 to 50 are
 * cached so later steps read from preferences. Each button press moves total and curtotal together
 * and calls replayQuestions again, so every step runs the same lookup.
 */
package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.calvoro.india.generalknowledge.quiz.app.Constant;
import com.calvoro.india.generalknowledge.quiz.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Facts extends AppCompatActivity {
    FloatingActionButton left, right, share;
    ProgressBar progressBar;
    /**
     * question holds the text now on screen, and both share listeners read it when tapped. catgry
     * is the raw category extra, and categoryKey is derived from it.
     */
    String url, question, catgry;
    TextView txtQno, questionView;
    ImageView image_que;
    /**
     * One-based position of the shown fact, used both as the cache key suffix and as the JSON
     * array index. Starting at 1 means array element 0 is never shown.
     */
    int total = 1;
    private LinearLayout mAdView;
    private RequestQueue requestQueue;
    JsonObjectRequest request;
    ProgressDialog mProgressDialog;
    SharedPreferences prefs;
    AdView bannerAd;
    /**
     * Serves as both the name of the JSON array in the downloaded object and the prefix of every
     * cache key for this category.
     */
    String categoryKey;
    /**
     * Upper bound checked by the forward button. It is 50 for each listed category; for "daily" it
     * is overwritten from the database value CurrentQuizCount before each forward check.
     */
    long totalFacts;
    /**
     * Number printed as "Fact No: curtotal/totalFacts". Every branch that changes total changes it
     * by the same step, so it follows total.
     */
    long curtotal=1;
    DatabaseReference database;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facts);
        Toolbar toolbar = findViewById(R.id.toolbar_quiz);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Must be set before replayQuestions runs, because the cache lookup reads prefs.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        AudienceNetworkAds.initialize(this);
        requestQueue = Volley.newRequestQueue(this);
        mAdView = findViewById(R.id.adBannerView);
        progressBar = findViewById(R.id.load);
        left = findViewById(R.id.left);
        right = findViewById(R.id.right);
        share = findViewById(R.id.share);
        image_que = findViewById(R.id.image_question);
        mProgressDialog = new ProgressDialog(this,R.style.CustomAlertDialogg);
        // Only the exact value "No" hides the banner container. "Yes", the empty default and any
        // other value all load the banner.
        final String ads = PreferenceManager.getDefaultSharedPreferences(Facts.this).getString("ads", "");
        if (ads.equals("Yes")) {
            bannerAd = new AdView(Facts.this, getString(R.string.b1), AdSize.BANNER_HEIGHT_50);
            // Clears the container first, so it holds only this banner.
            mAdView.removeAllViewsInLayout();
            mAdView.addView(bannerAd);
            bannerAd.loadAd();
        } else if (ads.equals("No")) {
            mAdView.setVisibility(View.GONE);
        } else {
            bannerAd = new AdView(Facts.this, getString(R.string.b1), AdSize.BANNER_HEIGHT_50);
            mAdView.removeAllViewsInLayout();
            mAdView.addView(bannerAd);
            bannerAd.loadAd();
        }

        txtQno = findViewById(R.id.txtQno);
        questionView = findViewById(R.id.question);
        Intent intent = getIntent();

        // replayQuestions calls equals on this value, so the activity expects the extra to be
        // present.
        catgry = intent.getStringExtra("category");
           // Runs last, because it writes to the views and buttons found above.
           replayQuestions();
    }

    /**
     * Shows the fact at position total, from cache or from the network, and then rebinds all three
     * button listeners. Every navigation step ends by calling back into this method.
     */
    public void replayQuestions(){
        // Each branch sets the same four fields. A value that matches no branch leaves url, title,
        // totalFacts and categoryKey as they were.
        if (catgry.equals("history")) {
            url = "https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/Facts%2FHistory.json?alt=media&token=YOUR_STORAGE_TOKEN";
            getSupportActionBar().setTitle("History Facts");
            totalFacts=50;
            categoryKey="History";
        } else if (catgry.equals("science")) {
            url = "https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/Facts%2FScience.json?alt=media&token=YOUR_STORAGE_TOKEN";
            getSupportActionBar().setTitle("Science Facts");
            totalFacts=50;
            categoryKey="Science";
        } else if (catgry.equals("geography")) {
            url = "https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/Facts%2FGeography.json?alt=media&token=YOUR_STORAGE_TOKEN";
            getSupportActionBar().setTitle("Geography Facts");
            totalFacts=50;
            categoryKey="Geography";
        } else if (catgry.equals("computer")) {
            url = "https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/Facts%2FComputer.json?alt=media&token=YOUR_STORAGE_TOKEN";
            getSupportActionBar().setTitle("Computer Facts");
            totalFacts=50;
            categoryKey="Computer";
        } else if (catgry.equals("animals")) {
            url = "https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/Facts%2FAnimals.json?alt=media&token=YOUR_STORAGE_TOKEN";
            getSupportActionBar().setTitle("Animals Facts");
            totalFacts=50;
            categoryKey="Animals";
        } else if (catgry.equals("sports")) {
            url = "https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/Facts%2FSports.json?alt=media&token=YOUR_STORAGE_TOKEN";
            getSupportActionBar().setTitle("Sports Facts");
            totalFacts=50;
            categoryKey="Sports";
        } else if (catgry.equals("agri")) {
            url = "https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/Facts%2FAgriculture.json?alt=media&token=YOUR_STORAGE_TOKEN";
            getSupportActionBar().setTitle("Agriculture Facts");
            totalFacts=50;
            categoryKey="Agriculture";
        }
        // The cache key joins key, position and suffix; for example, categoryKey "Science" with
        // total 3 reads "Science3Facts". An empty string means the fact is not cached and sends
        // control to the download branch.
        String checkFact=prefs.getString(categoryKey+total+"Facts","");
        if(!checkFact.equals(""))
        {
            question=checkFact;
            // The count line is rebuilt on every call, so it reflects the latest curtotal and
            // totalFacts.
            txtQno.setText("Fact No: "+curtotal+"/"+totalFacts);
            left.setClickable(true);
            right.setClickable(true);
            progressBar.setVisibility(View.GONE);
            questionView.setText(question);
            // The fade-in is loaded and started again for each fact, so every step animates the
            // new text.
            Animation anim = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
            questionView.startAnimation(anim);
            // Listeners are assigned again on every call, replacing the previous ones, so only one
            // handler per button is ever active.
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Decrements first and checks afterwards. At total 1, it drops to 0, is
                    // restored to 1 and left is disabled, so total never settles below 1. Stepping
                    // back re-enables right, which may have been disabled at the upper end.
                    total--;
                    if (total > 0) {
                        right.setEnabled(true);
                        curtotal--;
                        replayQuestions();
                    } else {
                        total++;
                        left.setEnabled(false);
                    }
                }
            });
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With totalFacts 50 and total 50, this makes 51, which fails the check below;
                    // total goes back to 50 and right is disabled.
                    total++;
                    // For "daily", the bound is fetched once from CurrentQuizCount and the step
                    // happens later inside the callback. The increment above has already been
                    // applied by then.
                    if (catgry.equals("daily")) {
                        FirebaseDatabase.getInstance().getReference().child("CurrentQuizCount").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot snapshot) {
                                // The snapshot value is unboxed into the long field before the
                                // comparison uses it.
                                totalFacts = snapshot.getValue(Long.class);
                                if (total <= totalFacts) {
                                    left.setEnabled(true);
                                    curtotal++;
                                    replayQuestions();
                                } else {
                                    total--;
                                    right.setEnabled(false);
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError error) {

                            }
                        });
                    } else {
                        if (total <= totalFacts) {
                            left.setEnabled(true);
                            curtotal++;
                            replayQuestions();
                        } else {
                            total--;
                            right.setEnabled(false);
                        }
                    }

                }
            });
            // Shares the current fact followed by Constant.SHARE_FACT through the system chooser.
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.putExtra(Intent.EXTRA_TEXT, question + "\n \n " + Constant.SHARE_FACT);
                    share.setType("text/plain");
                    startActivity(Intent.createChooser(share, getString(R.string.share_with)));
                }
            });

        }else{
            // Download path, taken only when the fact at this position has no cached text.
            mProgressDialog.setMessage("Downloading Amazing Facts");
            // Avoids showing a dialog on an activity that is already closing.
            if (!isFinishing()) {
                mProgressDialog.show();
            }
            request = new JsonObjectRequest(Request.Method.GET, url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // The response must hold an array named by categoryKey; a missing
                                // name throws and goes to the catch below.
                                JSONArray jsonArray = response.getJSONArray(categoryKey);
                                // The array is indexed directly by total, so position n on screen
                                // is array element n.
                                JSONObject jsonObject = jsonArray.getJSONObject(total);
                                txtQno.setText("Fact No: "+curtotal+"/"+totalFacts);
                                question = jsonObject.getString("question");
                                left.setClickable(true);
                                right.setClickable(true);
                                progressBar.setVisibility(View.GONE);
                                questionView.setText(question);
                                Animation anim = AnimationUtils.loadAnimation(Facts.this, android.R.anim.fade_in);
                                questionView.startAnimation(anim);
                                // Caches entries 1 to 50 under keys such as "History1Facts" …
                                // "History50Facts", which lets later calls take the cached branch.
                                // The array needs at least 51 elements, or getJSONObject throws
                                // and the remaining steps in this block are skipped.
                                for(int i=1; i<=50; i++) {
                                    JSONObject obj=jsonArray.getJSONObject(i);
                                    String s=obj.getString("question");
                                    // apply writes asynchronously, so the keys become readable in
                                    // memory at once without blocking the main thread.
                                    SharedPreferences.Editor editor = prefs.edit();
                                    editor.putString(categoryKey+i+"Facts", s);
                                    editor.apply();
                                }
                                // The dialog is dismissed only after the cache loop has finished.
                                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                    if (!isFinishing())
                                     mProgressDialog.dismiss();
                                }

                                // Same navigation rules as in the cached branch, bound here so the
                                // buttons work after a first download.
                                left.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        total--;
                                        if (total > 0) {
                                            right.setEnabled(true);
                                            curtotal--;
                                            replayQuestions();
                                        } else {
                                            total++;
                                            left.setEnabled(false);
                                        }
                                    }
                                });
                                right.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        total++;
                                        if (catgry.equals("daily")) {
                                            FirebaseDatabase.getInstance().getReference().child("CurrentQuizCount").addListenerForSingleValueEvent(new ValueEventListener() {
                                                @Override
                                                public void onDataChange(DataSnapshot snapshot) {
                                                    totalFacts = snapshot.getValue(Long.class);
                                                    if (total <= totalFacts) {
                                                        left.setEnabled(true);
                                                        curtotal++;
                                                        replayQuestions();
                                                    } else {
                                                        total--;
                                                        right.setEnabled(false);
                                                    }
                                                }

                                                @Override
                                                public void onCancelled(DatabaseError error) {

                                                }
                                            });
                                        } else {
                                            if (total <= totalFacts) {
                                                left.setEnabled(true);
                                                curtotal++;
                                                replayQuestions();
                                            } else {
                                                total--;
                                                right.setEnabled(false);
                                            }
                                        }

                                    }
                                });
                                // Reads the question field at tap time, so it shares whichever
                                // fact is shown when the button is pressed.
                                share.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent share = new Intent();
                                        share.setAction(Intent.ACTION_SEND);
                                        share.putExtra(Intent.EXTRA_TEXT, question + "\n \n " +Constant.SHARE_FACT);
                                        share.setType("text/plain");
                                        startActivity(Intent.createChooser(share, getString(R.string.share_with)));
                                    }
                                });

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                // On a network failure, the dialog and spinner are cleared and a toast is shown.
                // total and curtotal stay as they were, so no fact changes.
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        if (!isFinishing())
                            mProgressDialog.dismiss();
                    }
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(Facts.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                }
            });

            // Volley runs the request off the main thread and delivers both listeners on the main
            // thread, where the view updates above are allowed.
            requestQueue.add(request);
        }
    }

    /**
     * Dismisses a dialog that is still showing so it does not outlive the window, and stops the
     * queue so no further responses are delivered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        requestQueue.stop();
    }

    /**
     * Adds the share entry from the post_share menu to the toolbar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.post_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The post action shares the fixed text Constant.SHARE_CONTENT, not the current fact. The up
     * arrow goes through onBackPressed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_post) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, Constant.SHARE_CONTENT);
            share.setType("text/plain");
            startActivity(Intent.createChooser(share, getString(R.string.share_with)));
        }
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Closes the activity directly with finish instead of the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
