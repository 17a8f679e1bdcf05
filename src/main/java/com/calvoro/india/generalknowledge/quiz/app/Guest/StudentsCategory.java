/*
 * Shows the student quiz categories as image buttons; each button starts a quiz activity with a
 * "category" extra. Around these buttons it runs banner and interstitial ads and sells ad removal.
 * Buttons reads the stored "ads" preference to decide whether a banner is shown and which
 * interstitial unit is used. Back press shows the interstitial, and its dismissals count toward a
 * prompt that offers removal. Choosing removal runs check, which looks up this device's ANDROID_ID
 * under the ADS node in Firebase and either opens a Razorpay checkout or records the removal
 * locally; Razorpay reports back through onPaymentSuccess or onPaymentError.
 */
package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.calvoro.india.generalknowledge.quiz.app.Constant;
import com.calvoro.india.generalknowledge.quiz.app.R;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PaymentResultListener so that a checkout opened from check reports its result to this
 * same activity instance.
 */
public class StudentsCategory extends AppCompatActivity implements PaymentResultListener {
    /**
     * Shown by onBackPressed. Buttons, check and onPaymentSuccess all reassign it, and only the
     * instance built in Buttons gets a listener and a loadAd call.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Container that receives the banner AdView; it is hidden once the "ads" preference is "No".
     */
    private LinearLayout mAdView;
    ImageButton synonyms,antonyms,appropriate,analogy,math,fruits,animals,jumble,colors,vegetables;
    TextView needText;
    ScrollView scrollView;
    ProgressBar progressBar;
    /**
     * Device ANDROID_ID read in onCreate. It keys this device's record under ADS and is sent as
     * the "token" note with a payment.
     */
    String mAuth;
    AdView bannerAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_students_category);

        // Audience Network is initialized before any ad object below is created or loaded.
        AudienceNetworkAds.initialize(this);
        Toolbar toolbar = findViewById(R.id.back);
        setSupportActionBar(toolbar);
        if (getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Quiz for Students");
        }
        // Read once here; check and onPaymentSuccess depend on it being set before they run.
        mAuth= Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        synonyms=findViewById(R.id.Synonyms);
        antonyms=findViewById(R.id.Antonyms);
        appropriate=findViewById(R.id.Appropriate);
        analogy=findViewById(R.id.Analogy);
        math=findViewById(R.id.math);
        fruits=findViewById(R.id.Fruits);
        animals=findViewById(R.id.animals);
        jumble=findViewById(R.id.jumble);
        colors=findViewById(R.id.colors);
        vegetables=findViewById(R.id.vegetables);
        needText=findViewById(R.id.need);
        scrollView=findViewById(R.id.s);
        progressBar=findViewById(R.id.progressbar);
        mAdView=findViewById(R.id.adBannerView);
        // Every branch of Buttons replaces this instance, so this one is never loaded or shown.
        mInterstitialAd = new InterstitialAd(this, getString(R.string.inter));
        // Must run after every findViewById above, because Buttons sets listeners on these views
        // and changes mAdView.
        Buttons();
    }
    public void Buttons(){
        // The preference holds "Yes" while ads are on and "No" after removal. The empty default of
        // a fresh install falls to the final else branch, which behaves exactly like "Yes".
        SharedPreferences s = PreferenceManager.getDefaultSharedPreferences(this);
        String ads = s.getString("ads", "");
        if (ads.equals("Yes")){
            bannerAd = new AdView(this, getString(R.string.b1), AdSize.BANNER_HEIGHT_50);
            // Clearing the container first means a repeated call replaces the banner instead of
            // stacking a second one.
            mAdView.removeAllViewsInLayout();
            mAdView.addView(bannerAd);
            bannerAd.loadAd();
            mInterstitialAd = new InterstitialAd(StudentsCategory.this, getString(R.string.inter1));
        }
        else if (ads.equals("No")){
            // After removal the "inter" unit is used and the banner container is hidden instead of
            // filled.
            mInterstitialAd = new InterstitialAd(StudentsCategory.this, getString(R.string.inter));
            mAdView.setVisibility(View.GONE);
        }
        else {
            bannerAd = new AdView(this, getString(R.string.b1), AdSize.BANNER_HEIGHT_50);
            mAdView.removeAllViewsInLayout();
            mAdView.addView(bannerAd);
            bannerAd.loadAd();
            mInterstitialAd = new InterstitialAd(StudentsCategory.this, getString(R.string.inter1));
        }
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The count is stored under "rmads", so it keeps growing across launches rather
                // than resetting per session.
                SharedPreferences s = PreferenceManager.getDefaultSharedPreferences(StudentsCategory.this);
                long counter=s.getLong("rmads",0);
                counter++;
                SharedPreferences.Editor editor =s.edit();
                editor.putLong("rmads",counter);
                editor.apply();
                // Offer ad removal on the first dismissal and every fifth one after
                if (counter % 5 == 0 || counter == 1) {

                    // Example: counts 1, 5, 10 and 15 bring up this dialog, while 2, 3, 4 and 6 go
                    // straight to finish. The dialog cannot be dismissed by tapping outside it, so
                    // the user must pick Yes or No.
                    AlertDialog.Builder builder = new AlertDialog.Builder(StudentsCategory.this, R.style.CustomAlertDialogg);
                    builder.setMessage("Remove Ads Permanently!!")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                // Yes leaves the activity open, because the checkout started by
                                // check returns its result to this activity.
                                public void onClick(DialogInterface dialog, int id) {
                                    check();
                                    dialog.cancel();
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // No ends the screen, which completes the back navigation that
                                    // triggered the interstitial.
                                    finish();
                                }
                            });
                    AlertDialog alert = builder.create();
                    // Skips showing the dialog if the activity is already finishing, since its
                    // window may be gone.
                    if (!isFinishing())
                        alert.show();
                } else
                    finish();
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
        // The listener is attached through the load config, and loading starts at once so the ad
        // may be ready by the time back is pressed.
        mInterstitialAd.loadAd(mInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        // Content is revealed and the spinner hidden as soon as listeners are set; this does not
        // wait for either ad to finish loading.
        scrollView.setAlpha(1);
        progressBar.setVisibility(View.GONE);

        synonyms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All buttons are disabled so that a second tap before the quiz screen appears
                // cannot start another quiz; onStart enables them again.
                disable();
                // Text categories (synonyms, antonyms, appropriate, analogy, math) all open
                // CategoryQuiz; only the extra value differs.
                Intent intent=new Intent(StudentsCategory.this,CategoryQuiz.class);
                intent.putExtra("category","synonyms");
                startActivity(intent);

            }
        });
        antonyms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disable();
                Intent intent=new Intent(StudentsCategory.this,CategoryQuiz.class);
                intent.putExtra("category","antonyms");
                startActivity(intent);
            }
        });
        appropriate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disable();
                Intent intent=new Intent(StudentsCategory.this,CategoryQuiz.class);
                intent.putExtra("category","appropriate");
                startActivity(intent);
            }
        });
        analogy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disable();
                Intent intent=new Intent(StudentsCategory.this,CategoryQuiz.class);
                intent.putExtra("category","analogy");
                startActivity(intent);
            }
        });
        math.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disable();
                Intent intent=new Intent(StudentsCategory.this,CategoryQuiz.class);
                intent.putExtra("category","math");
                startActivity(intent);
            }
        });
        fruits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disable();
                // Fruits, animals, colors and vegetables open ImageQuiz, so the "category" extra
                // is the only thing that tells these launches apart.
                Intent intent=new Intent(StudentsCategory.this,ImageQuiz.class);
                intent.putExtra("category","fruits");
                startActivity(intent);
            }
        });
        animals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disable();
                Intent intent=new Intent(StudentsCategory.this,ImageQuiz.class);
                // The extra sent for this button is "ianimals", not the view id's name.
                intent.putExtra("category","ianimals");
                startActivity(intent);
            }
        });
        jumble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disable();
                // Jumble is the only category that opens JumbleQuiz.
                Intent intent=new Intent(StudentsCategory.this,JumbleQuiz.class);
                intent.putExtra("category","jumble");
                startActivity(intent);
            }
        });
        colors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disable();
                Intent intent=new Intent(StudentsCategory.this,ImageQuiz.class);
                intent.putExtra("category","colors");
                startActivity(intent);
            }
        });
        vegetables.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disable();
                Intent intent=new Intent(StudentsCategory.this,ImageQuiz.class);
                intent.putExtra("category","vegetables");
                startActivity(intent);
            }
        });

    }
    /**
     * Called from every category click listener before startActivity; buttons stay disabled until
     * onStart runs again.
     */
    public void disable(){
        synonyms.setEnabled(false);
        antonyms.setEnabled(false);
        appropriate.setEnabled(false);
        analogy.setEnabled(false);
        math.setEnabled(false);
        fruits.setEnabled(false);
        animals.setEnabled(false);
        jumble.setEnabled(false);
        colors.setEnabled(false);
        vegetables.setEnabled(false);
    }
    @Override
    protected void onStart() {
        // Runs when the user returns from a quiz, undoing disable(). It also runs right after
        // onCreate, when the buttons are already enabled.
        super.onStart();
        synonyms.setEnabled(true);
        antonyms.setEnabled(true);
        appropriate.setEnabled(true);
        analogy.setEnabled(true);
        math.setEnabled(true);
        fruits.setEnabled(true);
        animals.setEnabled(true);
        jumble.setEnabled(true);
        colors.setEnabled(true);
        vegetables.setEnabled(true);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflates the share action handled in onOptionsItemSelected.
        inflater.inflate(R.menu.post_share, menu);

        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The two checks are independent ifs. The up arrow goes through onBackPressed, so it gets
        // the same interstitial-then-finish behavior as the back key.
        if (item.getItemId()==R.id.action_post ){
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, Constant.SHARE_CONTENT);
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_with)));

        }if(item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);

    }
    /**
     * Starts two chained one-shot reads: first this device's ADS record, then the price. If the
     * record is missing or its "ads" is "Yes", checkout opens. If it is "No", removal is applied
     * locally without payment. Read failures are ignored.
     */
    public void check(){
        SharedPreferences s = PreferenceManager.getDefaultSharedPreferences(StudentsCategory.this);
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference high = database.getReference().child("ADS").child(mAuth);
        high.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A record exists for this device, so its server-side "ads" value decides between
                // charging and restoring a removal.
                if (dataSnapshot.exists()){
                    String ads=dataSnapshot.child("ads").getValue().toString();
                    if (ads.equals("Yes")){
                        FirebaseDatabase database = FirebaseDatabase.getInstance();
                        DatabaseReference amt = database.getReference().child("Amount");
                        amt.child("amount").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                // The integer price is turned into a float and scaled to the
                                // smallest currency unit. Example: a stored 49 becomes "49", then
                                // 49.0 × 100 = 4900, which is sent as the INR amount in paise.
                                String amount= String.valueOf((int) dataSnapshot.getValue(Integer.class));
                                int n = Math.round(Float.parseFloat(amount)*100);
                                final Checkout checkout = new Checkout();
                                checkout.setKeyID("YOUR_RAZORPAY_KEY_ID");
                                checkout.setImage(R.drawable.icon2);
                                final JSONObject obj = new JSONObject();
                                try {
                                    obj.put("name", "India Quiz");
                                    obj.put("description", "Remove Ads");
                                    obj.put("theme.color","");
                                    obj.put("currency", "INR");
                                    // Razorpay expects the amount in paise, which is why the ×100
                                    // scaling above is needed.
                                    obj.put("amount",n);
                                    JSONObject notes = new JSONObject();
                                    // The notes tie the payment to this device's ANDROID_ID and
                                    // mark it as an ad-removal purchase.
                                    notes.put("token", mAuth);
                                    notes.put("category","ads");
                                    obj.put("notes", notes);
                                    obj.put("prefill.email", "you@example.com");
                                    // The Firebase callback can arrive after the user has left, so
                                    // checkout opens only while the activity is alive.
                                    if (!isFinishing())
                                        checkout.open(StudentsCategory.this, obj);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });
                    }else if (ads.equals("No")){
                        // The server already marks ads removed. If the local preference is "Yes"
                        // or empty, it is updated and ads are hidden; if it is already "No", the
                        // user only gets a toast.
                        String no = s.getString("ads", "");
                        if (no.equals("Yes")){
                            Toast.makeText(StudentsCategory.this, "ADS Removed", Toast.LENGTH_SHORT).show();
                            SharedPreferences.Editor editor =s.edit();
                            editor.putString("ads","No");
                            editor.apply();
                            mAdView.setVisibility(View.GONE);
                            // The replacement interstitial is never loaded, so onBackPressed then
                            // takes its finish branch.
                            mInterstitialAd = new InterstitialAd(StudentsCategory.this,getString(R.string.inter));
                            mAdView.setVisibility(View.GONE);
                        }else if (no.equals("No")){
                            Toast.makeText(StudentsCategory.this, "ADS already removed", Toast.LENGTH_SHORT).show();

                        }else {
                            Toast.makeText(StudentsCategory.this, "ADS Removed", Toast.LENGTH_SHORT).show();
                            SharedPreferences.Editor editor =s.edit();
                            editor.putString("ads","No");
                            editor.apply();
                            mAdView.setVisibility(View.GONE);
                            mInterstitialAd = new InterstitialAd(StudentsCategory.this,getString(R.string.inter));
                            mAdView.setVisibility(View.GONE);

                        }
                    }
                }
                else {
                    // With no server record, the local preference is set to "Yes" before checkout,
                    // and ads stay on until onPaymentSuccess runs.
                    SharedPreferences.Editor editor =s.edit();
                    editor.putString("ads","Yes");
                    editor.apply();
                    FirebaseDatabase database = FirebaseDatabase.getInstance();
                    DatabaseReference amt = database.getReference().child("Amount");
                    amt.child("amount").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // Same price computation and checkout setup as the branch above; any
                            // change has to be made in both places.
                            String amount= String.valueOf((int) dataSnapshot.getValue(Integer.class));
                            int n = Math.round(Float.parseFloat(amount)*100);
                            final Checkout checkout = new Checkout();
                            checkout.setKeyID("YOUR_RAZORPAY_KEY_ID");
                            checkout.setImage(R.drawable.icon2);
                            final JSONObject obj = new JSONObject();
                            try {
                                obj.put("name", "India Quiz");
                                obj.put("description", "Remove Ads");
                                obj.put("theme.color","");
                                obj.put("currency", "INR");
                                obj.put("amount",n);
                                JSONObject notes = new JSONObject();
                                notes.put("token", mAuth);
                                notes.put("category","ads");
                                obj.put("notes", notes);
                                obj.put("prefill.email", "you@example.com");
                                if (!isFinishing())
                                    checkout.open(StudentsCategory.this, obj);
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
        SharedPreferences s1 = PreferenceManager.getDefaultSharedPreferences(this);
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference dba = firebaseDatabase.getReference().child("ADS");
        DatabaseReference high = firebaseDatabase.getReference().child("ADS").child(mAuth);
        // The ADS snapshot is never inspected; its arrival only triggers the write below.
        dba.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Local state changes only after the server write succeeds, so a failed write
                // leaves the device showing ads even though it paid.
                high.child("ads").setValue("No").addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        SharedPreferences.Editor editor =s1.edit();
                        editor.putString("ads","No");
                        editor.apply();

                        mAdView.setVisibility(View.GONE);
                        // Turns ads off for the rest of this session: the banner is hidden, and
                        // the new interstitial is never loaded, so back press just finishes.
                        mInterstitialAd = new InterstitialAd(StudentsCategory.this,getString(R.string.inter));
                        mAdView.setVisibility(View.GONE);

                    }
                });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
        // This toast appears immediately, before the Firebase write above has completed or even
        // started.
        Toast.makeText(getApplicationContext(), "ADS Removed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaymentError(int i, String s) {
        // Every error code, including the user closing the checkout, produces this same message
        // and ends the screen.
        Toast.makeText(this, "Payment Cancelled", Toast.LENGTH_SHORT).show();
        finish();
    }
    @Override
    public void onBackPressed() {
        // When an ad is loaded, finishing is left to its dismissal callback in Buttons; otherwise
        // the screen closes right away.
        if (mInterstitialAd.isAdLoaded()){
            mInterstitialAd.show();
        }
        else
            finish();
    }
}
