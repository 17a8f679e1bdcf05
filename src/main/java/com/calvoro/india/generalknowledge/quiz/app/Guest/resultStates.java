/*
 * Shows the result of a 20-question state quiz and handles what follows from it: the score
 * display, wallet points, certificates and paid access to answers. onCreate maps the category
 * extra to a title, a competition label and a Firebase profile node, and fills the counters. It
 * then calls previous(), which goes through points() to update() only when the score is a new
 * best; update() writes wallet points and the best score, and at a full 20 files a certificate
 * request. Certificates are fetched by URL from the database, downloaded to external storage,
 * turned from PDF page one into a cached PNG, then shown or shared through a FileProvider URI.
 * Answers are unlocked either by a Play Billing purchase that is then consumed or by a Razorpay
 * checkout; both paths write "No" under LockAnswers for this device and open QuizAnswers.
 */
package com.calvoro.india.generalknowledge.quiz.app.Guest;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.calvoro.india.generalknowledge.quiz.app.Constant;
import com.calvoro.india.generalknowledge.quiz.app.FileDownloader;
import com.calvoro.india.generalknowledge.quiz.app.QuizAnswers;
import com.calvoro.india.generalknowledge.quiz.app.R;
import com.calvoro.india.generalknowledge.quiz.app.Security;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is also its own click listener, Razorpay payment-result listener and Play Billing
 * purchase listener, so all three kinds of callback arrive on this one instance and share its
 * fields.
 */
public class resultStates extends AppCompatActivity implements View.OnClickListener, PaymentResultListener, PurchasesUpdatedListener {


    ProgressBar progressBar;
    ProgressBar loadProgressBar;
    CardView cardView;
    /**
     * Correct answers taken from the "result" extra. Every derived count assumes 20 questions, so
     * this value drives the percentage, the points still needed, the skipped count and the
     * certificate threshold.
     */
    long score;
    /**
     * mProgressDialog covers score loading until previous() or update() finishes. mProgressDialog2
     * covers certificate loading and is cancelled by viewPDF, by a failed viewPDF, or by either
     * path where storage permission is declined.
     */
    ProgressDialog mProgressDialog, mProgressDialog2;
    TextView txtprogress, star_score;
    TextView certfy, skip, wrong, correct, total;
    FloatingActionButton floatingActionButton4;
    ImageView star_progress;
    EditText editText;
    Button button_new;
    Button category;
    /**
     * Wallet balance before this result is applied, read from the mpoints preference or from
     * Points/<id>. update() adds the score gain to it.
     */
    long Points;
    /**
     * Earlier best score for this state, taken from the "num" extra. Only a strictly higher score
     * changes any stored data.
     */
    long previousResult;
    /**
     * Balance after the gain is added. update() writes the same value to the database and to the
     * mpoints preference.
     */
    long totalPoints;
    /**
     * Points at MyProfile/<id>/<state key>. Its key later replaces catgry, and update() stores the
     * new best under its desc child.
     */
    DatabaseReference profileRef;
    /**
     * Holds the raw category extra until the end of onCreate, then the profile key, which can be
     * spelled differently (maha becomes maharashtra). The later value is what QuizAnswers and the
     * payment notes receive.
     */
    String catgry;
    /**
     * Competition label such as "Competition of Goa". It is the certificate record's state field,
     * and also the child name read under Certifications/<id> to find the certificate URL.
     */
    String state;
    /**
     * Counts zoom pulses of the certificate dialog's share button. It is never reset, so at most
     * five pulses run per activity instance, counted across all dialogs.
     */
    long animationCount = 0;
    long wrongCount;
    /**
     * The device ANDROID_ID from Settings.Secure. It is the per-user key under MyProfile, Points,
     * LockAnswers, UserInfo, Certification, Certifications, UserShared and UserCancelled.
     */
    String mAuth;
    private BillingClient billingClient;
    /**
     * In-app product id that initiatePurchase requests, handlePurchases matches and consumption
     * turns into an answer unlock.
     */
    public static final String PRODUCT_ID = "com.answers";


    /**
     * Sets up the views and derives every displayed count from the intent extras. It then resolves
     * the state's database node, starts the score update chain and opens the billing connection.
     * The extras "category", "result", "wrg" and "num" are all read through getExtras(), so the
     * intent must carry them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_result);
        Toolbar toolbar = findViewById(R.id.back);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        AudienceNetworkAds.initialize(this);


        // Both dialogs are built up front so later callbacks can show or cancel them without
        // checking for null.
        mProgressDialog = new ProgressDialog(this, R.style.CustomAlertDialogg);
        mProgressDialog2 = new ProgressDialog(this, R.style.CustomAlertDialogg);

        editText = findViewById(R.id.ans);
        total = findViewById(R.id.total_id);
        correct = findViewById(R.id.correct_id);
        skip = findViewById(R.id.skip_id);
        wrong = findViewById(R.id.wrong_id);
        certfy = findViewById(R.id.cer);
        txtprogress = findViewById(R.id.myTextProgress);

        cardView = findViewById(R.id.card);

        progressBar = findViewById(R.id.progressBar);
        loadProgressBar = findViewById(R.id.load);

        // The bar's maximum is the fixed 20-question total, so setProgress(score) fills it in
        // proportion; for example, 15 of 20 fills three quarters.
        progressBar.setMax(20);
        star_progress = findViewById(R.id.star);
        star_score = findViewById(R.id.progress_score);
        // The result card and both action buttons stay hidden until the score write succeeds or
        // previous() finds nothing to save.
        cardView.setVisibility(View.INVISIBLE);
        total.setText("20");
        floatingActionButton4 = findViewById(R.id.fab_about_share_medal_4);

        button_new = findViewById(R.id.startnewactivity);
        category = findViewById(R.id.another);
        button_new.setVisibility(View.INVISIBLE);
        category.setVisibility(View.INVISIBLE);

        // ANDROID_ID has to be read before any database reference is built, because every per-user
        // path below includes it.
        mAuth = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);


        // The "answers" preference mirrors LockAnswers/<id>, where "No" means answers are already
        // unlocked. Only that value shows See Answers; "Yes" or a missing value both show Unlock
        // Answers.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String text = sharedPreferences.getString("answers", "");
        if (text.equals("Yes")) {
            category.setText("Unlock Answers");
        } else if (text.equals("No")) {
            category.setText("See Answers");
        } else {
            category.setText("Unlock Answers");
        }

        category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button stops repeated taps from opening several checkouts or
                // answer screens while check() waits on the database. The payment error callback
                // and the answer-opening paths enable it again.
                category.setEnabled(false);
                check();
            }
        });
        button_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled so a second tap cannot start the quiz twice before finish() closes this
                // screen.
                button_new.setEnabled(false);
                openQuiz();

            }
        });
        mProgressDialog.setMessage("Loading Score");
        // Stays on screen until the score data is settled; previous() or the success callback in
        // update() cancels it.
        mProgressDialog.show();
        catgry = getIntent().getStringExtra("category");
        // Each branch sets the same four values for one state: the toolbar title, the score, the
        // competition label and the profile node. The category extra must match one of these keys,
        // because profileRef is set only inside a branch and is used right after the chain.
        if (catgry.equals("andhra")) {
            getSupportActionBar().setTitle("Andhra Pradesh Result");
            score = getIntent().getExtras().getLong("result", 0);
            state = "Competition of Andhra Pradesh";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("andhra");
        } else if (catgry.equals("arunachal")) {
            getSupportActionBar().setTitle("Arunachal Pradesh Result");
            score = getIntent().getExtras().getLong("result", 0);
            state = "Competition of Arunachal Pradesh";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("arunachal");
        } else if (catgry.equals("assam")) {
            getSupportActionBar().setTitle("Assam Quiz Result");
            score = getIntent().getExtras().getLong("result", 0);
            state = "Competition of Assam";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("assam");
        } else if (catgry.equals("bihar")) {
            getSupportActionBar().setTitle("Bihar Quiz Result");
            score = getIntent().getExtras().getLong("result", 0);
            state = "Competition of Bihar";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("bihar");
        } else if (catgry.equals("chatisgarh")) {
            getSupportActionBar().setTitle("Chattisgarh Quiz Result");
            score = getIntent().getExtras().getLong("result", 0);
            state = "Competition of Chattisgarh";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("chattisgarh");
        } else if (catgry.equals("delhi")) {
            getSupportActionBar().setTitle("Delhi Quiz Result");
            score = getIntent().getExtras().getLong("result", 0);
            state = "Competition of Delhi";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("delhi");
        } else if (catgry.equals("goa")) {
            getSupportActionBar().setTitle("Goa Quiz Result");
            score = getIntent().getExtras().getLong("result", 0);
            state = "Competition of Goa";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("goa");
        } else if (catgry.equals("gujarat")) {
            getSupportActionBar().setTitle("Gujarat Quiz Result");
            score = getIntent().getExtras().getLong("result", 0);
            state = "Competition of Gujarat";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("gujarat");
        } else if (catgry.equals("haryana")) {
            getSupportActionBar().setTitle("Haryana Quiz Result");
            score = getIntent().getExtras().getLong("result", 0);
            state = "Competition of Haryana";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("haryana");
        } else if (catgry.equals("himachal")) {
            getSupportActionBar().setTitle("Himachal Pradesh Result");
            score = getIntent().getExtras().getLong("result", 0);
            state = "Competition of Himachal Pradesh";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("himachal");
        } else if (catgry.equals("jammu")) {
            getSupportActionBar().setTitle("Jammu and Kashmir Result");
            score = getIntent().getExtras().getLong("result", 0);
            state = "Competition of Jammu and Kashmir";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("jammu");
        } else if (catgry.equals("jharkhand")) {
            getSupportActionBar().setTitle("Jharkhand Quiz Result");
            score = getIntent().getExtras().getLong("result", 0);
            state = "Competition of Jharkhand";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("jharkhand");
        } else if (catgry.equals("karnataka")) {
            getSupportActionBar().setTitle("Karnataka Quiz Result");
            score = getIntent().getExtras().getLong("result", 0);
            state = "Competition of Karnataka";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("karnataka");
        } else if (catgry.equals("kerala")) {
            getSupportActionBar().setTitle("Kerala Quiz Result");
            score = getIntent().getExtras().getLong("result", 0);
            state = "Competition of Kerala";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("kerala");
        } else if (catgry.equals("madhya")) {
            getSupportActionBar().setTitle("Madhya Pradesh Result");
            score = getIntent().getExtras().getLong("result", 0);
            state = "Competition of Madhya Pradesh";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("madhya");
        }else if (catgry.equals("maha")){
            getSupportActionBar().setTitle("Maharashta Quiz Result");
            score = getIntent().getExtras().getLong("result",0);
            state = "Competition of Maharashta";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("maharashtra");
        }  else if (catgry.equals("manipur")) {
            getSupportActionBar().setTitle("Manipur Quiz Result");
            score = getIntent().getExtras().getLong("result", 0);
            state = "Competition of Manipur";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("manipur");
        } else if (catgry.equals("meghalaya")) {
            getSupportActionBar().setTitle("Meghalaya Quiz Result");
            score = getIntent().getExtras().getLong("result", 0);
            state = "Competition of Meghalaya";
            // The node name here is spelled meghalya, and openQuiz passes the same spelling to the
            // quiz.
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("meghalya");
        } else if (catgry.equals("mizoram")) {
            getSupportActionBar().setTitle("Mizoram Quiz Result");
            score = getIntent().getExtras().getLong("result", 0);
            state = "Competition of Mizoram";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("mizoram");
        } else if (catgry.equals("nagaland")) {
            getSupportActionBar().setTitle("Nagaland Quiz Result");
            score = getIntent().getExtras().getLong("result", 0);
            state = "Competition of Nagaland";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("nagaland");
        } else if (catgry.equals("odisha")) {
            getSupportActionBar().setTitle("Odisha Quiz Result");
            score = getIntent().getExtras().getLong("result", 0);
            state = "Competition of Odisha";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("odisha");
        } else if (catgry.equals("punjab")) {
            getSupportActionBar().setTitle("Punjab Quiz Result");
            score = getIntent().getExtras().getLong("result", 0);
            state = "Competition of Punjab";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("punjab");
        } else if (catgry.equals("rajasthan")) {
            getSupportActionBar().setTitle("Rajasthan Quiz Result");
            score = getIntent().getExtras().getLong("result", 0);
            state = "Competition of Rajasthan";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("rajasthan");
        } else if (catgry.equals("sikkim")) {
            getSupportActionBar().setTitle("Sikkim Quiz Result");
            score = getIntent().getExtras().getLong("result", 0);
            state = "Competition of Sikkim";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("sikkim");
        } else if (catgry.equals("tamil")) {
            getSupportActionBar().setTitle("Tamil Nadu Result");
            score = getIntent().getExtras().getLong("result", 0);
            state = "Competition of Tamil Nadu";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("tamil");
        } else if (catgry.equals("telangana")) {
            getSupportActionBar().setTitle("Telangana Quiz Result");
            score = getIntent().getExtras().getLong("result", 0);
            state = "Competition of Telangana";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("telangana");
        } else if (catgry.equals("tripura")) {
            getSupportActionBar().setTitle("Tripura Quiz Result");
            score = getIntent().getExtras().getLong("result", 0);
            state = "Competition of Tripura";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("tripura");
        } else if (catgry.equals("utarakhand")) {
            getSupportActionBar().setTitle("Uttarakhand Quiz Result");
            score = getIntent().getExtras().getLong("result", 0);
            state = "Competition of Uttarakhand";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("uttarakhand");
        } else if (catgry.equals("utarpradesh")) {
            getSupportActionBar().setTitle("Uttar Pradesh Result");
            score = getIntent().getExtras().getLong("result", 0);
            state = "Competition of Uttar Pradesh";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("utarpradesh");
        } else if (catgry.equals("westbengal")) {
            getSupportActionBar().setTitle("West Bengal Result");
            score = getIntent().getExtras().getLong("result", 0);
            state = "Competition of West Bengal";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("westbengal");
        }
        // The profile node's name is the state key the quiz reads "<key>high" under and QuizAnswers knows.
        catgry = profileRef.getKey();


        // Wrong answers from the "wrg" extra. Together with score, they determine the skipped
        // count.
        wrongCount = getIntent().getExtras().getLong("wrg", 0);
        progressBar.setProgress((int) score);
        // Whole-number percentage of 20 using long division; for example, 13 correct gives 1300 /
        // 20 = 65, shown as 65%.
        long per = ((score * 100) / 20);
        txtprogress.setText(per + "%");
        // Points still missing for a full 20; for example, 13 correct leaves 7. The message is
        // shown only while score is under 20.
        final long req = 20 - score;
        // Skipped questions are the ones neither correct nor wrong; for example, 13 correct and 4
        // wrong give 20 - 13 - 4 = 3, shown as 03.
        final long skp = (20 - score) - wrongCount;

        if (score < 20) {
            certfy.setText("You need " + req + " points to get certificate");
        } else {
            certfy.setText("Your certificate is ready check your mail once");
        }

        // Single digits get a leading zero so all three counters show two characters; for example,
        // 7 shows as 07.
        if (score < 10) {
            correct.setText("0" + score);
        } else {
            correct.setText(score + "");
        }

        if (skp < 10) {
            skip.setText("0" + skp);
        } else {
            skip.setText(skp + "");
        }

        if (wrongCount < 10) {
            wrong.setText("0" + wrongCount);
        } else {
            wrong.setText(wrongCount + "");
        }

        String score2 = "" + score;
        editText.setText("Score" + score2);
        // Only this second setText remains, so the field holds the bare score number.
        editText.setText(score2);
        blinkText();
        initView();

        // Must run after score and profileRef are set, because it decides whether update() writes
        // anything.
        previous();
        // With pending purchases enabled, PENDING states reach handlePurchases. setListener routes
        // purchase results to this activity's onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {

            }

            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // Once connected, purchases already owned from an earlier session are passed to
                // handlePurchases. A purchase that was never consumed therefore still unlocks
                // answers on this visit.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    // queryPurchases returns the store's cached list without a network round trip.
                    // A null or empty list skips handling.
                    List<Purchase> purchases = billingClient.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList();
                    if (purchases != null && purchases.size() > 0) {
                        handlePurchases(purchases);
                    }
                }
            }
        });
    }

    /**
     * Starts the billing flow, reconnecting first if the client is not ready. Both paths hide the
     * loading bar and enable the button before initiatePurchase; a failed reconnect only shows a
     * toast with the debug message.
     */
    public void purchase() {
        // isReady is false when the connection started in onCreate is still pending, failed, or
        // was lost.
        if (billingClient.isReady()) {
            loadProgressBar.setVisibility(View.GONE);
            category.setEnabled(true);
            initiatePurchase();
        } else {
            // A fresh client replaces the old one, so the setup callback below can launch the
            // purchase as soon as the connection succeeds.
            billingClient = BillingClient.newBuilder(this)
                    .enablePendingPurchases()
                    .setListener(this)
                    .build();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {

                }

                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        loadProgressBar.setVisibility(View.GONE);
                        category.setEnabled(true);
                        initiatePurchase();
                    } else {

                        Toast.makeText(getApplicationContext(), "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /*
     * Queries the product details and launches the billing flow
     */
    private void initiatePurchase() {
        // Only PRODUCT_ID is requested, so the first details entry is the product to buy. An empty
        // list means the store offers no such item.
        List<String> skuList = new ArrayList<>();
        skuList.add(PRODUCT_ID);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsList.get(0))
                                        .build();
                                // launchBillingFlow needs an Activity to show the purchase screen.
                                // The outcome arrives later in onPurchasesUpdated, not here.
                                billingClient.launchBillingFlow(resultStates.this, flowParams);
                            } else {
                                Toast.makeText(getApplicationContext(), "Purchase Item not Found", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(),
                                    " Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Sorts billing results by response code. A successful purchase list, or the re-queried owned
     * purchases when the item is already owned, goes to handlePurchases; a user cancel or any
     * other code only shows a toast.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            handlePurchases(purchases);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // ITEM_ALREADY_OWNED means an earlier purchase of this product was never consumed. The
            // cached purchases are fetched and handled so that it gets consumed now.
            Purchase.PurchasesResult queryAlreadyPurchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            List<Purchase> alreadyPurchases = queryAlreadyPurchasesResult.getPurchasesList();
            if (alreadyPurchases != null) {
                handlePurchases(alreadyPurchases);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(getApplicationContext(), "Purchase Canceled", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Acts only on PRODUCT_ID entries. Purchased entries are checked against their signature and
     * consumed if not yet acknowledged; pending and unspecified entries only raise a toast; other
     * products are ignored. Consumption is what unlocks answers, through consumeListener.
     */
    void handlePurchases(List<com.android.billingclient.api.Purchase> purchases) {
        for (com.android.billingclient.api.Purchase purchase : purchases) {
            if (PRODUCT_ID.equals(purchase.getSku()) && purchase.getPurchaseState() == com.android.billingclient.api.Purchase.PurchaseState.PURCHASED) {

                try {
                    // Security.verifyPurchase checks the purchase JSON against its signature using
                    // the embedded key. A false result leaves the loop through the return below,
                    // so later purchases in the list are not looked at.
                    boolean isSignatureValid = verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature());
                    if (!isSignatureValid) {
                        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken()).build();
                        billingClient.consumeAsync(consumeParams, consumeListener);
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // An already acknowledged purchase is skipped. Consuming a purchase makes the
                // product available to buy again later.
                if (!purchase.isAcknowledged()) {
                    ConsumeParams consumeParams = ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build();
                    billingClient.consumeAsync(consumeParams, consumeListener);
                }

            } else if (PRODUCT_ID.equals(purchase.getSku()) && purchase.getPurchaseState() == com.android.billingclient.api.Purchase.PurchaseState.PENDING) {

                Toast.makeText(getApplicationContext(), "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
            } else if (PRODUCT_ID.equals(purchase.getSku()) && purchase.getPurchaseState() == com.android.billingclient.api.Purchase.PurchaseState.UNSPECIFIED_STATE) {

                Toast.makeText(getApplicationContext(), "Purchase Status Unknown", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns the result of Security.verifyPurchase, with the app's base64 public key as the first
     * argument. An IOException from that call propagates to handlePurchases.
     */
    private boolean verifyValidSignature(String signedData, String signature) throws IOException {
        return Security.verifyPurchase("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAn92rJXmLr571uoUgWawgi47kQgKTz02pWCG3cQwqzSv0Dr7FO7QdBC4r0DJaG21DkRsuWKwLtLNBSa8Hxm23kYcEIcMAh/l5TlLYi4Yyz8GiBy0wpqFSe/2EK8RPGp4Ko2ta61wGkfOboGjg5d8jqamMVFUlCo2E18O2VVXA23E+SA0fGgv3ZRMd0BYYorZvrmjt9CTafEHxCu82ezMq8xCjs1taqw6egGqRy7ZoD9ARhM/aROkzKRlDeJj3uV9RtYIZu83AwwfndliSkRyIbrmSzosWQ1VqhsDDsN1cLMfVhvv4bXEkyI8w4GyjhTDWONrzZf8FQBkt/+hce+40tQIDAQAB",
                signedData, signature);

    }

    /**
     * Runs after a purchase is consumed. On OK, it writes "No" to LockAnswers/<id>; only once that
     * write succeeds does it store "answers"="No" locally, open QuizAnswers for catgry and close
     * this screen. Any other response code does nothing.
     */
    ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
        @Override
        public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String s) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(resultStates.this);

                DatabaseReference yes = FirebaseDatabase.getInstance().getReference().child("LockAnswers");
                DatabaseReference high = yes.child(mAuth);
                // The write sits inside this read's callback, so it waits until one read of
                // LockAnswers completes.
                yes.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {

                        high.setValue("No").addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                editor.putString("answers", "No");
                                editor.apply();
                                category.setEnabled(true);
                                Intent intent = new Intent(getApplicationContext(), QuizAnswers.class);
                                intent.putExtra("category", catgry);
                                startActivity(intent);
                                finish();
                            }
                        });


                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
                // This toast appears as soon as consumption succeeds, before the LockAnswers write
                // finishes.
                Toast.makeText(getApplicationContext(), "Answers Unlocked", Toast.LENGTH_SHORT).show();

            }
        }
    };

    /**
     * Loads the wallet balance into Points, then calls update(). A non-zero cached mpoints value
     * is used directly. Otherwise Points/<id> is read, and if that node is missing it is first
     * created with 0.
     */
    public void points() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        long points = sharedPreferences.getLong("mpoints", 0);
        // A stored balance of 0 cannot be told apart from no cache, so both cases read the
        // database copy; for example, a fresh install always reads Points/<id>.
        if (points == 0) {
            DatabaseReference points1 = FirebaseDatabase.getInstance().getReference().child("Points").child(mAuth);
            points1.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.exists()) {
                        // The node must hold a number; getValue(Long.class) is unboxed into the
                        // long field.
                        Points = snapshot.getValue(Long.class);

                        update();
                    } else {

                        // The node is created with 0, and update() runs only after that write
                        // succeeds, starting from a balance of 0.
                        points1.setValue(0).addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                Points = 0;
                                update();
                            }
                        });
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        } else {
            Points = points;
            update();
        }
    }

    /**
     * Compares this score with the earlier best from the "num" extra. A strictly higher score goes
     * through points() to update(). An equal or lower score only reveals the result card and
     * buttons and closes the loading dialog, with nothing written; for example, best 12 and score
     * 12 write nothing.
     */
    public void previous() {
        previousResult = getIntent().getExtras().getLong("num", 0);

        if (score > previousResult) {
            points();
        } else {
            cardView.setVisibility(View.VISIBLE);
            button_new.setVisibility(View.VISIBLE);
            category.setVisibility(View.VISIBLE);
            mProgressDialog.cancel();
        }
    }

    /**
     * Applies a new best score. The gain over the earlier best is added to the wallet, and the new
     * best is written to the profile's desc and to the "<catgry>high" preference. At a full 20, a
     * certificate request is also filed. Points and previousResult must already be set by points()
     * and previous().
     */
    public void update() {

        // Reads the same "result" extra as score, so finalValue equals score.
        final long finalValue = getIntent().getExtras().getLong("result", 0);


        // Only the improvement counts; for example, earlier best 12 and new result 15 add 3
        // points. previous() only calls this path when the difference is positive.
        long diffPrevious = finalValue - previousResult;
        final SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);

        DatabaseReference myPoints = FirebaseDatabase.getInstance().getReference().child("Points").child(mAuth);
        // For example, a balance of 100 and a gain of 3 give 103.
        totalPoints = Points + diffPrevious;
        // The database total and the mpoints cache receive the same value, so the next points()
        // call can use the cache and skip the read.
        myPoints.setValue(totalPoints);
        SharedPreferences.Editor editor1 = sharedpreferences.edit();
        editor1.putLong("mpoints", totalPoints);
        editor1.apply();

        // The result card, the buttons and the wallet animation appear only in this success
        // callback, after the profile write completes.
        profileRef.child("desc").setValue(finalValue).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                // The key is built from the profile node name, for example maharashtrahigh.
                editor.putLong(catgry + "high", finalValue);
                editor.apply();

                button_new.setVisibility(View.VISIBLE);
                category.setVisibility(View.VISIBLE);
                mProgressDialog.hide();
                mProgressDialog.cancel();

                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(resultStates.this);
                String country = sharedPreferences.getString("countryCode", "");
                // Only when countryCode is "in" is the gain shown as wallet points with a fading
                // star. Every other value, including an empty one, just shows the card.
                if (country.equals("in")) {
                    // Recomputes the gain, so the star label equals diffPrevious; for example, 103
                    // - 100 = 3.
                    long add = totalPoints - Points;
                    star_score.setText("" + add);
                    Toast.makeText(resultStates.this, add + " points added in your wallet", Toast.LENGTH_LONG).show();

                    // Fades from fully opaque to transparent over 2000 ms and plays once.
                    AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
                    anim.setDuration(2000); //You can manage the blinking time with this parameter
                    anim.setRepeatCount(0);
                    anim.setRepeatMode(Animation.REVERSE);
                    star_progress.setVisibility(View.VISIBLE);
                    star_score.setVisibility(View.VISIBLE);
                    star_progress.startAnimation(anim);
                    star_score.startAnimation(anim);

                    // A view with a running animation is still drawn, so hiding both views right
                    // after the start lets the fade play and leaves them hidden when it ends.
                    star_progress.setVisibility(View.INVISIBLE);


                    star_score.setVisibility(View.INVISIBLE);
                    final Handler handler = new Handler();
                    // The card appears after 2000 ms, the length of the star fade.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cardView.setVisibility(View.VISIBLE);
                        }
                    }, 2000);
                } else {

                    cardView.setVisibility(View.VISIBLE);
                }
            }
        });
        // A certificate is filed only for a full 20. Filing needs a name and email under
        // UserInfo/<id>; if no name is stored, a dialog asks for them.
        if (score >= 20) {

            final DatabaseReference certify = FirebaseDatabase.getInstance().getReference().child("Certification");
            // The map is shared by the stored-profile path and the dialog path. The same four
            // fields are written twice: as a new child of Certification and as a new child of
            // Certification/<id>.
            final Map map = new HashMap<String, String>();
            DatabaseReference userInfo = FirebaseDatabase.getInstance().getReference().child("UserInfo").child(mAuth);
            userInfo.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {


                    if (snapshot.child("name").exists()) {
                        String name = snapshot.child("name").getValue(String.class);
                        String email = snapshot.child("email").getValue(String.class);
                        // A stored but empty name files nothing and shows no dialog.
                        if (!name.isEmpty()) {
                            map.put("state", state);
                            map.put("username", name);
                            map.put("id", email);
                            map.put("uid", mAuth);

                            certify.push().setValue(map);

                            // The certificate progress dialog and the permission check start only
                            // after the per-device record is written. The isFinishing check keeps
                            // the dialog from showing on a closing activity.
                            certify.child(mAuth).push().setValue(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    mProgressDialog2.setMessage("Loading Certificate");

                                    if (!isFinishing()) {
                                        mProgressDialog2.show();
                                    }
                                    // If storage access is granted, checkPermissions leads to
                                    // viewCert after a delay; otherwise it asks for the permission
                                    // first.
                                    checkPermissions();
                                }
                            });


                        }
                    } else {

                        // No stored name: a dialog that cannot be cancelled by back or outside
                        // taps collects a name and email before filing.
                        AlertDialog.Builder builderr = new AlertDialog.Builder(resultStates.this, R.style.CustomAlertDialog);
                        ViewGroup viewGroup1 = findViewById(android.R.id.content);
                        final View dialogView1 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.customfullprofile, viewGroup1, false);
                        builderr.setView(dialogView1);
                        final AlertDialog alertDialogg = builderr.create();
                        if (!isFinishing()) {
                            alertDialogg.show();
                        }

                        alertDialogg.setCancelable(false);
                        Button update = dialogView1.findViewById(R.id.update);
                        Button cacel = dialogView1.findViewById(R.id.cacel);
                        EditText nme = dialogView1.findViewById(R.id.name);
                        EditText eml = dialogView1.findViewById(R.id.email);
                        DatabaseReference userInfo = FirebaseDatabase.getInstance().getReference().child("UserInfo").child(mAuth);
                        // Prefills both fields if a name is found in the profile, and puts the
                        // cursor at the end of each text.
                        userInfo.addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {


                                if (snapshot.child("name").exists()) {
                                    String name = snapshot.child("name").getValue(String.class);
                                    String email = snapshot.child("email").getValue(String.class);

                                    nme.setText(name);
                                    int position = nme.length();
                                    Editable etext = nme.getText();
                                    Selection.setSelection(etext, position);
                                    eml.setText(email);
                                    int position2 = eml.length();
                                    Editable etext2 = eml.getText();
                                    Selection.setSelection(etext2, position2);
                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {

                            }
                        });


                        update.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Both fields must be non-empty. Otherwise the dialog stays open
                                // and shows a toast.
                                if (!TextUtils.isEmpty(eml.getText().toString()) && !TextUtils.isEmpty(nme.getText().toString())) {
                                    alertDialogg.dismiss();
                                    final DatabaseReference userInfo = FirebaseDatabase.getInstance().getReference().child("UserInfo").child(mAuth);
                                    userInfo.child("email").setValue(eml.getText().toString());

                                    // The email write is not awaited. Filing starts once the name
                                    // write succeeds and uses the entered texts, not a fresh read.
                                    userInfo.child("name").setValue(nme.getText().toString()).addOnSuccessListener(new OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void unused) {

                                            map.put("state", state);
                                            map.put("username", nme.getText().toString());
                                            map.put("id", eml.getText().toString());
                                            map.put("uid", mAuth);

                                            certify.push().setValue(map);

                                            certify.child(mAuth).push().setValue(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void unused) {
                                                    mProgressDialog2.setMessage("Loading Certificate");

                                                    if (!isFinishing()) {
                                                        mProgressDialog2.show();
                                                    }
                                                    checkPermissions();
                                                }
                                            });

                                        }
                                    });

                                } else {
                                    Toast.makeText(resultStates.this, "Please add name and email id", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });


                        // Closing the dialog this way files no certificate for this result.
                        cacel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialogg.dismiss();
                            }
                        });


                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });


        }

    }

    /**
     * Reads the certificate URL stored at Certifications/<id>/<state>. If a URL is present,
     * DownloadFileToView downloads and shows it; if not, nothing further happens.
     */
    public void viewCert() {
        DatabaseReference certifications = FirebaseDatabase.getInstance().getReference().child("Certifications").child(mAuth);
        certifications.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                String uri = snapshot.child(state).getValue(String.class);
                if (uri != null) {
                    // The file name must be maven.pdf, because viewPDF reads that fixed path.
                    new DownloadFileToView().execute(uri, "maven.pdf");
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }


    /**
     * Registers this activity as the click handler of the medal button; the handling itself is in
     * onClick(View).
     */
    public void initView() {

        findViewById(R.id.fab_about_share_medal_4).setOnClickListener(this);


    }

    @Override
    public void onBackPressed() {

        // Back only closes this screen; nothing else is saved or cancelled here.
        finish();
    }

    /**
     * Restarts the quiz for the same state. It re-reads the raw category extra because catgry now
     * holds the profile key. CategoryQuizStates receives the key in "s", which for chatisgarh,
     * maha and utarakhand is spelled differently from the extra. An unknown category starts
     * nothing.
     */
    public void openQuiz() {
        catgry = getIntent().getStringExtra("category");
        if (catgry.equals("andhra")) {
            Intent intent = new Intent(resultStates.this, CategoryQuizStates.class);
            intent.putExtra("s", "andhra");
            startActivity(intent);
            finish();
        } else if (catgry.equals("arunachal")) {
            Intent intent = new Intent(resultStates.this, CategoryQuizStates.class);
            intent.putExtra("s", "arunachal");
            startActivity(intent);
            finish();
        } else if (catgry.equals("assam")) {
            Intent intent = new Intent(resultStates.this, CategoryQuizStates.class);
            intent.putExtra("s", "assam");
            startActivity(intent);
            finish();
        } else if (catgry.equals("bihar")) {
            Intent intent = new Intent(resultStates.this, CategoryQuizStates.class);
            intent.putExtra("s", "bihar");
            startActivity(intent);
            finish();
        } else if (catgry.equals("chatisgarh")) {
            Intent intent = new Intent(resultStates.this, CategoryQuizStates.class);
            intent.putExtra("s", "chattisgarh");
            startActivity(intent);
            finish();
        } else if (catgry.equals("delhi")) {
            Intent intent = new Intent(resultStates.this, CategoryQuizStates.class);
            intent.putExtra("s", "delhi");
            startActivity(intent);
            finish();
        } else if (catgry.equals("goa")) {
            Intent intent = new Intent(resultStates.this, CategoryQuizStates.class);
            intent.putExtra("s", "goa");
            startActivity(intent);
            finish();
        } else if (catgry.equals("gujarat")) {
            Intent intent = new Intent(resultStates.this, CategoryQuizStates.class);
            intent.putExtra("s", "gujarat");
            startActivity(intent);
            finish();
        } else if (catgry.equals("haryana")) {
            Intent intent = new Intent(resultStates.this, CategoryQuizStates.class);
            intent.putExtra("s", "haryana");
            startActivity(intent);
            finish();
        } else if (catgry.equals("himachal")) {
            Intent intent = new Intent(resultStates.this, CategoryQuizStates.class);
            intent.putExtra("s", "himachal");
            startActivity(intent);
            finish();
        } else if (catgry.equals("jammu")) {
            Intent intent = new Intent(resultStates.this, CategoryQuizStates.class);
            intent.putExtra("s", "jammu");
            startActivity(intent);
            finish();
        } else if (catgry.equals("jharkhand")) {
            Intent intent = new Intent(resultStates.this, CategoryQuizStates.class);
            intent.putExtra("s", "jharkhand");
            startActivity(intent);
            finish();
        } else if (catgry.equals("karnataka")) {
            Intent intent = new Intent(resultStates.this, CategoryQuizStates.class);
            intent.putExtra("s", "karnataka");
            startActivity(intent);
            finish();
        } else if (catgry.equals("kerala")) {
            Intent intent = new Intent(resultStates.this, CategoryQuizStates.class);
            intent.putExtra("s", "kerala");
            startActivity(intent);
            finish();
        } else if (catgry.equals("madhya")) {
            Intent intent = new Intent(resultStates.this, CategoryQuizStates.class);
            intent.putExtra("s", "madhya");
            startActivity(intent);
            finish();
        }else if(catgry.equals("maha")){
            // Passes maharashtra, matching the profile node name chosen in onCreate.
            Intent intent = new Intent(this,CategoryQuizStates.class);
            intent.putExtra("s","maharashtra");
            startActivity(intent);
            finish();
        } else if (catgry.equals("manipur")) {
            Intent intent = new Intent(resultStates.this, CategoryQuizStates.class);
            intent.putExtra("s", "manipur");
            startActivity(intent);
            finish();
        } else if (catgry.equals("meghalaya")) {
            Intent intent = new Intent(resultStates.this, CategoryQuizStates.class);
            intent.putExtra("s", "meghalya");
            startActivity(intent);
            finish();
        } else if (catgry.equals("mizoram")) {
            Intent intent = new Intent(resultStates.this, CategoryQuizStates.class);
            intent.putExtra("s", "mizoram");
            startActivity(intent);
            finish();
        } else if (catgry.equals("nagaland")) {
            Intent intent = new Intent(resultStates.this, CategoryQuizStates.class);
            intent.putExtra("s", "nagaland");
            startActivity(intent);
            finish();
        } else if (catgry.equals("odisha")) {
            Intent intent = new Intent(resultStates.this, CategoryQuizStates.class);
            intent.putExtra("s", "odisha");
            startActivity(intent);
            finish();
        } else if (catgry.equals("punjab")) {
            Intent intent = new Intent(resultStates.this, CategoryQuizStates.class);
            intent.putExtra("s", "punjab");
            startActivity(intent);
            finish();
        } else if (catgry.equals("rajasthan")) {
            Intent intent = new Intent(resultStates.this, CategoryQuizStates.class);
            intent.putExtra("s", "rajasthan");
            startActivity(intent);
            finish();
        } else if (catgry.equals("sikkim")) {
            Intent intent = new Intent(resultStates.this, CategoryQuizStates.class);
            intent.putExtra("s", "sikkim");
            startActivity(intent);
            finish();
        } else if (catgry.equals("tamil")) {
            Intent intent = new Intent(resultStates.this, CategoryQuizStates.class);
            intent.putExtra("s", "tamil");
            startActivity(intent);
            finish();
        } else if (catgry.equals("telangana")) {
            Intent intent = new Intent(resultStates.this, CategoryQuizStates.class);
            intent.putExtra("s", "telangana");
            startActivity(intent);
            finish();
        } else if (catgry.equals("tripura")) {
            Intent intent = new Intent(resultStates.this, CategoryQuizStates.class);
            intent.putExtra("s", "tripura");
            startActivity(intent);
            finish();
        } else if (catgry.equals("utarakhand")) {
            Intent intent = new Intent(resultStates.this, CategoryQuizStates.class);
            intent.putExtra("s", "uttarakhand");
            startActivity(intent);
            finish();
        } else if (catgry.equals("utarpradesh")) {
            Intent intent = new Intent(resultStates.this, CategoryQuizStates.class);
            intent.putExtra("s", "utarpradesh");
            startActivity(intent);
            finish();
        } else if (catgry.equals("westbengal")) {
            Intent intent = new Intent(resultStates.this, CategoryQuizStates.class);
            intent.putExtra("s", "westbengal");
            startActivity(intent);
            finish();
        }
    }

    private void blinkText() {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(50); //You can manage the blinking time with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);

    }

    /**
     * Handles the medal button. With a full score (over 19, which for whole numbers means 20), it
     * fetches the stored certificate URL and runs DownloadFile, which shares a PNG of the
     * certificate. Below that, it shares a plain-text invitation naming the state.
     */
    @Override
    public void onClick(View v) {

        // The intent is used only by the text-share branch.
        Intent intent = new Intent();
        if (v.getId() == R.id.fab_about_share_medal_4) {

            if (score > 19) {
                DatabaseReference certifications = FirebaseDatabase.getInstance().getReference().child("Certifications").child(mAuth);
                certifications.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        String uri = snapshot.child(state).getValue(String.class);

                        if (uri != null) {

                            // maven.pdf must match the fixed path that openPDF reads.
                            new resultStates.DownloadFile().execute(uri, "maven.pdf");
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
            } else {
                intent.setAction(Intent.ACTION_SEND);
                // The text is built from the competition label plus Constant.SHARE_CERT, so any
                // state label works without changes here.
                intent.putExtra(Intent.EXTRA_TEXT, "I am playing a " + "competition of " + state + Constant.SHARE_CERT);
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent, getString(R.string.share_with)));
            }
        }
    }

    /**
     * Background task that takes the certificate URL and a file name. It creates testthreepdf in
     * external storage, downloads the PDF there with FileDownloader, then runs openPDF on the same
     * worker thread to share it.
     */
    public class DownloadFile extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });

            // Expects exactly two parameters, the URL and then the file name, in that order.
            String fileUrl = strings[0];
            String fileName = strings[1];

            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extStorageDirectory, "testthreepdf");
            // mkdir creates only this one folder level and returns false if the folder already
            // exists; the result is not checked.
            folder.mkdir();

            File pdfFile = new File(folder, fileName);

            try {
                // createNewFile returns false when the file already exists, so the download target
                // is reused across runs.
                pdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            FileDownloader.downloadFile(fileUrl, pdfFile);
            try {
                // Failures in openPDF are only logged.
                openPDF();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Turns page one of the downloaded PDF into image.png in the cache images folder, opens a
     * share chooser for it through a FileProvider URI, and records UserShared/<id>. It runs on the
     * AsyncTask worker thread and reads the fixed path testthreepdf/maven.pdf.
     */
    private void openPDF() throws IOException {
        // An empty VmPolicy replaces the current one, which turns off all VM-level StrictMode
        // checks for the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        String filename = "maven.pdf";
        File file = new File(Environment.getExternalStorageDirectory() + "/testthreepdf/" + filename);
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        PdfRenderer pdfRenderer = new PdfRenderer(descriptor);
        // Only page 0 is rendered. A PDF with no pages makes openPage throw, and the exception
        // reaches the caller's catch.
        PdfRenderer.Page currentPage = pdfRenderer.openPage(0);
        // The ARGB_8888 bitmap is sized to the page's width and height, and areas the page does
        // not paint stay transparent.
        Bitmap bitmap = Bitmap.createBitmap(currentPage.getWidth(), currentPage.getHeight(), Bitmap.Config.ARGB_8888);
        currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream1);
        // Drawing the render onto a white-filled bitmap of the same size turns those transparent
        // areas white in the saved PNG.
        Bitmap bmOverlay = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);

        try {
            File myDir = new File(getApplicationContext().getCacheDir(), "images");
            myDir.mkdirs();
            // The path is always the same, so each certificate overwrites the previous image.
            FileOutputStream out = new FileOutputStream(myDir + "/image" + ".png");

            bmOverlay.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        File shareFile = new File(getApplicationContext().getCacheDir(), "images");
        File newFile = new File(shareFile, "image.png");

        // The authority string must match the provider declared for the app, and the file must sit
        // under a path that provider exposes, or getUriForFile throws.
        Uri photoURI = FileProvider.getUriForFile(getApplicationContext(),
                "com.calvoro" +
                        ".india.generalknowledge.quiz.app.fileprovider",
                newFile);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });


        if (photoURI != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);


            // The read grant lets the receiving app open the content URI without holding any
            // storage permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(photoURI, getContentResolver().getType(photoURI));
            shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "I won this certificate from India Quiz app. Download now to get yours " + Constant.APP_URL);
            startActivity(Intent.createChooser(shareIntent, "Choose an app"));

            final DatabaseReference userShared = FirebaseDatabase.getInstance().getReference().child("UserShared");

            // After the read completes, UserShared/<id> is set to Shared, overwriting any earlier
            // value there.
            userShared.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {

                    userShared.child(mAuth).setValue("Shared");

                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });


        }
        // close the renderer
        currentPage.close();
        // A page must be closed before its renderer, and the renderer before its descriptor;
        // PdfRenderer refuses to close while a page is open.
        pdfRenderer.close();
        descriptor.close();


    }


    /**
     * Does the same download as DownloadFile, but then calls viewPDF to show the certificate in a
     * dialog. If viewPDF throws, the loading dialog is cancelled on the UI thread so it does not
     * stay on screen.
     */
    public class DownloadFileToView extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });

            String fileUrl = strings[0];
            String fileName = strings[1];

            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extStorageDirectory, "testthreepdf");
            folder.mkdir();

            File pdfFile = new File(folder, fileName);

            try {
                pdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            FileDownloader.downloadFile(fileUrl, pdfFile);
            try {
                viewPDF();
            } catch (IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialog2.cancel();
                    }
                });
            }
            return null;
        }
    }

    /**
     * Renders page one to the same cached PNG as openPDF. It then, on the UI thread, closes the
     * loading dialog and shows a full-screen dialog with the image, confetti, a pulsing share
     * button and an exit button.
     */
    private void viewPDF() throws IOException {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        String filename = "maven.pdf";
        File file = new File(Environment.getExternalStorageDirectory() + "/testthreepdf/" + filename);
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        PdfRenderer pdfRenderer = new PdfRenderer(descriptor);
        PdfRenderer.Page currentPage = pdfRenderer.openPage(0);
        Bitmap bitmap = Bitmap.createBitmap(currentPage.getWidth(), currentPage.getHeight(), Bitmap.Config.ARGB_8888);
        currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream1);
        Bitmap bmOverlay = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);

        try {
            File myDir = new File(getApplicationContext().getCacheDir(), "images");
            myDir.mkdirs();
            FileOutputStream out = new FileOutputStream(myDir + "/image" + ".png");

            bmOverlay.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        File shareFile = new File(getApplicationContext().getCacheDir(), "images");
        File newFile = new File(shareFile, "image.png");

        Uri photoURI = FileProvider.getUriForFile(getApplicationContext(),
                "com.calvoro" +
                        ".india.generalknowledge.quiz.app.fileprovider",
                newFile);
        // Dialog work has to run on the UI thread, while rendering and file work stay on the
        // worker thread. The renderer is closed below without waiting for this runnable, which
        // uses only photoURI.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {


                mProgressDialog2.cancel();
                Rect displayRectangle = new Rect();
                Window window = resultStates.this.getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

                android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(resultStates.this, R.style.DialogFullscreen);

                ViewGroup viewGroup = findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(resultStates.this.getApplicationContext()).inflate(R.layout.user_cert, viewGroup, false);
                dialogBuilder.setView(dialogView);

                // The dialog is built from the android.app builder with the DialogFullscreen
                // style, so it covers the result screen.
                final android.app.AlertDialog alertDialog = dialogBuilder.create();

                if (!isFinishing()) {
                    alertDialog.show();
                }

                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                KonfettiView konfettiView = dialogView.findViewById(R.id.viewKonfetti);
                // Confetti is emitted along a line from 50 px left of the screen to 50 px past its
                // right edge, at y = -50 just above the top. It streams 300 particles per second
                // for 10 seconds, each living 2 seconds.
                konfettiView.build()
                        .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                        .setDirection(0.0, 359.0)
                        .setSpeed(1f, 5f)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(2000L)
                        .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)
                        .addSizes(new Size(12, 5f))
                        .setPosition(-50f, Float.valueOf((float) dm.widthPixels + 50), -50f, Float.valueOf(-50f))
                        .streamFor(300, 10000L);
                ImageView imageView = dialogView.findViewById(R.id.load);
                ImageButton exit = dialogView.findViewById(R.id.exit);
                FloatingActionButton share = dialogView.findViewById(R.id.fab_about_share_medal_4);
                Animation animZoomIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_zooin);


                final Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Post-increment means pulses run for counts 0 to 4, five in all, 5000 ms
                        // apart; after that the runnable stops rescheduling itself.
                        if (animationCount++ < 5) {
                            share.startAnimation(animZoomIn);
                            handler.postDelayed(this, 5000);
                        }
                    }
                });
                // Loads the image.png written above through its FileProvider URI.
                imageView.setImageURI(photoURI);

                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.setDataAndType(photoURI, getContentResolver().getType(photoURI));
                        shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "I won this certificate from India Quiz app. Download now to get yours " + Constant.APP_URL);
                        startActivity(Intent.createChooser(shareIntent, "Choose an app"));
                        final DatabaseReference userShared = FirebaseDatabase.getInstance().getReference().child("UserShared");
                        userShared.addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {

                                // push() adds a new child for each share under UserShared/<id>,
                                // whereas openPDF sets that node directly.
                                userShared.child(mAuth).push().setValue("Shared");


                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {

                            }
                        });
                    }
                });
                exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After the dialog closes, confetti runs on the activity layout's own
                        // KonfettiView for 15 seconds.
                        alertDialog.dismiss();
                        DisplayMetrics dm = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(dm);
                        KonfettiView konfettiView = findViewById(R.id.viewKonfetti);
                        konfettiView.build()
                                .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                                .setDirection(0.0, 359.0)
                                .setSpeed(1f, 5f)
                                .setFadeOutEnabled(true)
                                .setTimeToLive(2000L)
                                .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)
                                .addSizes(new Size(12, 5f))
                                .setPosition(-50f, Float.valueOf((float) dm.widthPixels + 50), -50f, Float.valueOf(-50f))
                                .streamFor(300, 15000L);

                    }
                });

                // A back press or outside tap cancels the dialog, and the same 15-second confetti
                // then plays on the activity layout.
                alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.cancel();
                        DisplayMetrics dm = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(dm);
                        KonfettiView konfettiView = findViewById(R.id.viewKonfetti);
                        konfettiView.build()
                                .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                                .setDirection(0.0, 359.0)
                                .setSpeed(1f, 5f)
                                .setFadeOutEnabled(true)
                                .setTimeToLive(2000L)
                                .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)
                                .addSizes(new Size(12, 5f))
                                .setPosition(-50f, Float.valueOf((float) dm.widthPixels + 50), -50f, Float.valueOf(-50f))
                                .streamFor(300, 15000L);
                    }
                });
            }
        });


        // close the renderer
        currentPage.close();
        pdfRenderer.close();
        descriptor.close();


    }


    /**
     * Decides how to unlock answers from LockAnswers/<id>. "Yes", or no node at all, opens a
     * Razorpay checkout priced from Amount/amount2. "No" opens QuizAnswers directly after making
     * sure the "answers" preference is "No". Any other stored value does nothing.
     */
    public void check() {
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        DatabaseReference loc = FirebaseDatabase.getInstance().getReference().child("LockAnswers").child(mAuth);
        loc.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                if (snapshot.exists()) {
                    String value = snapshot.getValue().toString();
                    if (value.equals("Yes")) {
                        DatabaseReference amount = FirebaseDatabase.getInstance().getReference().child("Amount").child("amount2");
                        amount.addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {

                                // Amount/amount2 must hold an integer; it is unboxed to int, so a
                                // missing node would throw here.
                                int value = snapshot.getValue(Integer.class);
                                String a = String.valueOf(value);
                                float v = Float.parseFloat(a);
                                // The checkout amount is the stored value times 100, in hundredths
                                // of a rupee; for example, 49 becomes 4900.
                                int amount = Math.round(v * 100);

                                final Checkout checkout = new Checkout();
                                checkout.setKeyID("YOUR_RAZORPAY_KEY_ID");
                                checkout.setImage(R.drawable.icon2);

                                JSONObject object = new JSONObject();
                                try {
                                    object.put("name", "India Quiz");
                                    object.put("description", "Unlock Answers");
                                    object.put("theme.color", "");
                                    object.put("currency", "INR");
                                    object.put("amount", amount);
                                    JSONObject retryObj = new JSONObject();

                                    // The notes send the device id and catgry with the payment, so
                                    // the payment record can be matched to a device and a state.
                                    retryObj.put("token", mAuth);
                                    retryObj.put("category", catgry);

                                    object.put("notes", retryObj);
                                    object.put("prefill.email", "you@example.com");
                                    // Checkout needs a live Activity, so it is not opened once
                                    // this screen is finishing.
                                    if (!isFinishing()) {
                                        checkout.open(resultStates.this, object);//instance of Activity
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {

                            }
                        });

                    } else if (value.equals("No")) {
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(resultStates.this);
                        String text = sharedPreferences.getString("answers", "");
                        // All three preference cases end the same way, opening QuizAnswers for
                        // catgry. They differ only in whether the preference is first set to "No".
                        if (text.equals("Yes")) {
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("answers", "No");
                            editor.apply();
                            category.setEnabled(true);
                            Intent intent = new Intent(getApplicationContext(), QuizAnswers.class);
                            intent.putExtra("category", catgry);
                            startActivity(intent);
                            finish();
                        } else if (text.equals("No")) {

                            category.setEnabled(true);
                            Intent intent = new Intent(getApplicationContext(), QuizAnswers.class);
                            intent.putExtra("category", catgry);
                            startActivity(intent);
                            finish();
                        } else {
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("answers", "No");
                            editor.apply();
                            category.setEnabled(true);
                            Intent intent = new Intent(resultStates.this, QuizAnswers.class);
                            intent.putExtra("category", catgry);
                            startActivity(intent);
                            finish();
                        }

                    }
                } else {
                    // A missing LockAnswers entry is treated like "Yes": payment is required.
                    DatabaseReference amount = FirebaseDatabase.getInstance().getReference().child("Amount").child("amount2");
                    amount.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {

                            int value = snapshot.getValue(Integer.class);
                            String a = String.valueOf(value);
                            float v = Float.parseFloat(a);
                            int amount = Math.round(v * 100);

                            final Checkout checkout = new Checkout();
                            checkout.setKeyID("YOUR_RAZORPAY_KEY_ID");
                            checkout.setImage(R.drawable.icon2);

                            JSONObject object = new JSONObject();
                            try {
                                object.put("name", "India Quiz");
                                object.put("description", "Unlock Answers");
                                object.put("theme.color", "");
                                object.put("currency", "INR");
                                object.put("amount", amount);
                                JSONObject retryObj = new JSONObject();

                                retryObj.put("token", mAuth);
                                retryObj.put("category", catgry);

                                object.put("notes", retryObj);
                                object.put("prefill.email", "you@example.com");

                                if (!isFinishing()) {
                                    checkout.open(resultStates.this, object);
                                }//instance of Activity
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {

                        }
                    });
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }

    /**
     * Razorpay success callback. It unlocks answers the same way consumeListener does: "No" is
     * written to LockAnswers/<id>, and after that write succeeds the preference is set and
     * QuizAnswers opens for catgry.
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        DatabaseReference yes = FirebaseDatabase.getInstance().getReference().child("LockAnswers");
        DatabaseReference high = yes.child(mAuth);
        yes.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                high.setValue("No").addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("answers", "No");
                        editor.apply();
                        category.setEnabled(true);
                        Intent intent = new Intent(getApplicationContext(), QuizAnswers.class);
                        intent.putExtra("category", catgry);
                        startActivity(intent);
                        finish();
                    }
                });


            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        // The toast shows right away, before the database write completes.
        Toast.makeText(getApplicationContext(), "Answers Unlocked", Toast.LENGTH_SHORT).show();



    }

    /**
     * Enables the unlock button again and shows a dialog that offers either to pay again or to
     * cancel with a written reason.
     */
    @Override
    public void onPaymentError(int code, String response) {

        category.setEnabled(true);


        AlertDialog.Builder builderr = new AlertDialog.Builder(resultStates.this, R.style.CustomAlertDialog);
        ViewGroup viewGroup1 = findViewById(android.R.id.content);
        final View dialogView1 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.paymentcanncel, viewGroup1, false);
        builderr.setView(dialogView1);
        final AlertDialog alertDialogg = builderr.create();
        if (!isFinishing()) {
            alertDialogg.show();
        }


        Button button1 = (Button) dialogView1.findViewById(R.id.cacel);
        Button buton = (Button) dialogView1.findViewById(R.id.pay);
        EditText nme = (EditText) dialogView1.findViewById(R.id.query);

        buton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry checkout re-reads the price, but unlike check() it sends no notes
                // carrying the device id and category.
                DatabaseReference amount = FirebaseDatabase.getInstance().getReference().child("Amount").child("amount2");
                amount.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {

                        int value = snapshot.getValue(Integer.class);
                        String a = String.valueOf(value);
                        float v = Float.parseFloat(a);
                        int amount = Math.round(v * 100);

                        final Checkout checkout = new Checkout();
                        checkout.setKeyID("YOUR_RAZORPAY_KEY_ID");
                        checkout.setImage(R.drawable.icon2);

                        JSONObject object = new JSONObject();
                        try {
                            object.put("name", "India Quiz");
                            object.put("description", "Unlock Answers");
                            object.put("theme.color", "");
                            object.put("currency", "INR");
                            object.put("amount", amount);
                            object.put("prefill.email", "you@example.com");

                            if (!isFinishing()) {
                                checkout.open(resultStates.this, object);
                            }//instance of Activity
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
                // The dialog closes at once; the price read and the checkout open happen later.
                alertDialogg.dismiss();
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel stores the entered text at UserCancelled/<id>, replacing any earlier
                // reason, and closes the dialog only after that write succeeds.
                DatabaseReference useCan = FirebaseDatabase.getInstance().getReference().child("UserCancelled").child(mAuth);
                useCan.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {

                        useCan.setValue(nme.getText().toString()).addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                alertDialogg.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
            }
        });

    }


    /**
     * Adds the post_share menu, whose action_post item is handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.post_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * action_post shares fixed text from Constant.SHARE_CONTENT. The toolbar home arrow closes the
     * screen through onBackPressed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_post) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, Constant.SHARE_CONTENT);
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent, getString(R.string.share_with)));
        }
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns whether write access to external storage is already granted. If it is, viewCert runs
     * after 3000 ms. If not, a dialog that cannot be cancelled either requests the permission with
     * request code 1, answered in onRequestPermissionsResult, or on No drops the loading dialog,
     * plays confetti and points the user to the emailed certificate.
     */
    private boolean checkPermissions() {

        int result = ActivityCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);

        if (result == PackageManager.PERMISSION_GRANTED) {
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewCert();
                }
            }, 3000);
            return true;
        } else {

            // Later setMessage calls replace earlier ones, so the dialog shows the
            // storage-permission message.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this).setTitle("Message").setCancelable(false).setPositiveButton("Grant Now", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                    // Request code 1 must match the case handled in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(resultStates.this, new String[]{WRITE_EXTERNAL_STORAGE}, 1);
                }
            }).setMessage("View Certificate").setMessage("We need storage permission to show your certificate").setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();


                    mProgressDialog2.cancel();
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    KonfettiView konfettiView = findViewById(R.id.viewKonfetti);
                    konfettiView.build()
                            .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                            .setDirection(0.0, 359.0)
                            .setSpeed(1f, 5f)
                            .setFadeOutEnabled(true)
                            .setTimeToLive(2000L)
                            .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)
                            .addSizes(new Size(12, 5f))
                            .setPosition(-50f, Float.valueOf((float) dm.widthPixels + 50), -50f, Float.valueOf(-50f))
                            .streamFor(300, 15000L);

                    Toast.makeText(resultStates.this, "No problem to view certificate check your email", Toast.LENGTH_LONG).show();
                }
            });

            builder.create();
            if (!isFinishing()) {
                builder.show();
            }
            return false;
        }
    }

    /**
     * Handles request code 1 from checkPermissions. A grant shows the certificate after 3000 ms,
     * the same as the already-granted path. A denial, or an empty result from an interrupted
     * request, cancels the loading dialog, plays confetti and points to the emailed copy.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {

            case 1: {

                // grantResults can be empty when the request is interrupted, so its length is
                // checked before index 0 is read.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewCert();
                        }
                    }, 3000);

                } else {
                    mProgressDialog2.cancel();
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    KonfettiView konfettiView = findViewById(R.id.viewKonfetti);
                    konfettiView.build()
                            .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                            .setDirection(0.0, 359.0)
                            .setSpeed(1f, 5f)
                            .setFadeOutEnabled(true)
                            .setTimeToLive(2000L)
                            .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)
                            .addSizes(new Size(12, 5f))
                            .setPosition(-50f, Float.valueOf((float) dm.widthPixels + 50), -50f, Float.valueOf(-50f))
                            .streamFor(300, 15000L);

                    Toast.makeText(resultStates.this, "No problem to view certificate check your email", Toast.LENGTH_LONG).show();

                }
            }
        }
    }
}
