/*
 * Shows one FactNews entry from Firebase, chosen by the "facts" intent extra: its desc becomes the
 * title and its detail the body, and the user can share both as plain text. An interstitial is
 * shown on leaving, with its placement chosen from the stored "ads" preference. After it, or when
 * no ad is loaded, the "b" extra decides between opening MainActivity2 ("yes") and finishing. On
 * the device whose ANDROID_ID matches a fixed value, tapping the body turns it into an edit box,
 * and long-pressing share writes the edited text back to Firebase.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.calvoro.india.generalknowledge.quiz.app.Guest.MainActivity2;

public class FactsNews extends AppCompatActivity {

    TextView title,info;
    /**
     * Child key under FactNews, taken from the "facts" extra. The intent must carry it, since it
     * is passed straight to child().
     */
    String post_key;
    FloatingActionButton share;
    String mAuth;
    InterstitialAd mInterstitialAd;
    EditText edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facts_news);
        Toolbar toolbar = findViewById(R.id.back);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        AudienceNetworkAds.initialize(this);
        // Replaced by the branch below, which picks the placement from the stored ads value; an
        // empty value gets inter1, as "Yes" does.
        mInterstitialAd = new InterstitialAd(this,getString(R.string.inter));
        mAuth = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        title = findViewById(R.id.title);
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String ads = sharedpreferences.getString("ads","");
        if (ads.equals("Yes")){
            mInterstitialAd = new InterstitialAd(this,getString(R.string.inter1));
        }
        else if (ads.equals("No")){
            mInterstitialAd = new InterstitialAd(this,getString(R.string.inter));
        }
        else {
            mInterstitialAd = new InterstitialAd(this,getString(R.string.inter1));
        }
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // The launching intent must carry a "b" extra. With "yes", MainActivity2 is
                // started and this activity is not finished; otherwise the activity finishes.
                if(getIntent().getStringExtra("b").equals("yes")){
                    Intent intent = new Intent(getApplicationContext(),MainActivity2.class);
                    startActivity(intent);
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
        mInterstitialAd.loadAd(
                mInterstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
        info = findViewById(R.id.info);
        edit = findViewById(R.id.edit);
        share = findViewById(R.id.share);
        post_key = getIntent().getStringExtra("facts");
        // Single read, so the shown text is not refreshed when detail is later saved from the edit
        // box.
        final DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("FactNews").child(post_key);
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // desc fills the title and detail fills the body. Both are final because the share
                // and edit listeners capture them.
                final String title_info = dataSnapshot.child("desc").getValue(String.class);
                title.setText(title_info);
                final String desc = dataSnapshot.child("detail").getValue(String.class);
                info.setText(desc);
                // Only the editor's device may edit the detail text
                if (mAuth.equals("YOUR_ADMIN_ANDROID_ID")){
                    info.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Edit mode hides the read-only body and shows the EditText prefilled
                            // with the detail read at load.
                            edit.setVisibility(View.VISIBLE);
                            edit.setText(desc);
                            info.setVisibility(View.GONE);
                            // Long-pressing share saves the EditText contents to detail; a normal
                            // tap still shares the text read at load, not the edit.
                            share.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View view) {
                                    ref.child("detail").setValue(edit.getText().toString());
                                    return true;
                                }
                            });

                        }
                    });
                }
                else {
                    // Other devices keep the read-only body visible and attach no click handler to
                    // it.
                    info.setVisibility(View.VISIBLE);
                }
                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        // The shared text is the title, the detail and SHARE_FACT, each starting
                        // on a new line after a single space.
                        intent.putExtra(Intent.EXTRA_TEXT,
                                title_info+"\n "+desc+"\n "+Constant.SHARE_FACT);
                        intent.setType("text/plain");
                        startActivity(Intent.createChooser(intent,getString(R.string.share_with)));
                    }
                });

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });


    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up arrow follows the back path, including the interstitial and the "b" rule.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // A loaded ad is shown, and navigation is left to its dismissal callback. Otherwise the
        // same "b" rule is applied here directly.
        if (mInterstitialAd.isAdLoaded()){
            mInterstitialAd.show();
        }
        else {
            if(getIntent().getStringExtra("b").equals("yes")){
                Intent intent = new Intent(getApplicationContext(),MainActivity2.class);
                startActivity(intent);
            }
            else {
                finish();
            }
        }
    }
}
