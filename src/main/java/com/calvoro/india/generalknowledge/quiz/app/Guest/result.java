/*
 * Shows a finished quiz's score out of 60, saves a new best score and the point gain to Firebase
 * under this device's id, and offers replay, paid unlocking of answers and certificate viewing or
 * sharing. onCreate reads the intent extras, picks the category's profile node and label, and
 * fills the counters. It then calls previous(), which either reveals the results at once or goes
 * through points() and update() to write the new totals before revealing them. When a new best
 * reaches 60, update() records a certificate request. Once storage permission is held, viewCert()
 * downloads the certificate PDF, renders its first page to a cached PNG and shows it in a
 * full-screen dialog. Answers unlock through Razorpay checkout in check() or Play Billing in
 * purchase(); both success paths set LockAnswers to "No", mirror it in the "answers" preference
 * and open QuizAnswers.
 */
package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.app.Activity;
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

public class result extends AppCompatActivity  implements View.OnClickListener, PaymentResultListener, PurchasesUpdatedListener {
    /**
     * Play Billing connection built in onCreate and replaced by purchase() when it is not ready;
     * handlePurchases and onPurchasesUpdated always use whichever instance the field holds at the
     * time.
     */
    private BillingClient billingClient;
    /**
     * In-app product id queried by initiatePurchase and matched against each purchase's SKU in
     * handlePurchases; purchases of any other SKU fall through every branch there and are ignored.
     */
    public static final String PRODUCT_ID = "com.answers";
    /**
     * The first dialog covers saving the score, from onCreate until previous() or the profile
     * write in update() reveals the results. The second covers certificate loading and is
     * cancelled by viewCert, viewPDF, a failed render or either permission refusal path.
     */
    ProgressDialog mProgressDialog,mProgressDialog2;
    /**
     * Category key from the "category" extra. It selects the title and profile node in onCreate
     * and the quiz screen in replay(), and forms the best-score preference key. It is also passed
     * to QuizAnswers and to the payment notes.
     */
    String catgry;
    /**
     * Device ANDROID_ID set in onCreate. It is the child key under MyProfile, Points, LockAnswers,
     * UserInfo, Certification, Certifications, UserShared and UserCancelled, so everything this
     * screen stores is keyed by device.
     */
    String mAuth;
    /**
     * wrongCount comes from the "wrg" extra and previousResult from the "num" extra. Points holds
     * the wallet balance before this result and totalPoints the balance after it; update() sets
     * totalPoints from Points.
     */
    long wrongCount,Points,totalPoints,previousResult;
    /**
     * score is the correct count out of 60 from the "result" extra. animationCount counts zoom-in
     * runs of the certificate dialog's share button and is never reset, so at most five run during
     * the activity's life.
     */
    long score,animationCount=0;
    TextView total,wrong,certfy,correct,skip;
    /**
     * Per-category node under MyProfile for this device; update() writes the new best score to its
     * desc child. It stays null when the category matches no branch in onCreate.
     */
    DatabaseReference profileRef;
    CardView cardView;
    ProgressBar progressBar,loadProgress;
    TextView txtprogress;
    EditText editText;
    Button button_new,category;
    FloatingActionButton floatingActionButton4;
    /**
     * Readable competition label set per category in onCreate. It goes into certificate requests
     * and share text, and it is the child key read under Certifications to find the certificate
     * link.
     */
    String state;
    ImageView star_progress;
    TextView star_score;
    /**
     * Runs after a consume request from handlePurchases. On OK it marks this device's LockAnswers
     * entry "No". Once that write succeeds it mirrors the value in the "answers" preference,
     * re-enables the answers button, opens QuizAnswers for this category and finishes. Any other
     * response code leaves the screen unchanged.
     */
    ConsumeResponseListener consumeListener=new ConsumeResponseListener() {
        @Override
        public void onConsumeResponse(BillingResult billingResult, String s) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                SharedPreferences sharedpreferences1 = PreferenceManager.getDefaultSharedPreferences(result.this);
                DatabaseReference pointRef = FirebaseDatabase.getInstance().getReference()
                        .child("LockAnswers");
                DatabaseReference high = pointRef.child(mAuth);
                // The write is issued only after a one-time read of the whole LockAnswers node
                // returns. The read's data is not used, and a cancelled read skips the write.
                pointRef.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        high.setValue("No")
                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {


                                            SharedPreferences.Editor editor = sharedpreferences1.edit();
                                            editor.putString("answers", "No");
                                            editor.apply();
                                            category.setEnabled(true);
                                            Intent intent4 = new Intent(getApplicationContext(), QuizAnswers.class);
                                            intent4.putExtra("category", catgry);
                                            startActivity(intent4);
                                            result.this.finish();



                                    }
                                });
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });

                // Shown as soon as the consume reports OK, before the database write above has
                // completed.
                Toast.makeText(getApplicationContext(),"Answers Unlocked", Toast.LENGTH_SHORT).show();

            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_result);
        Toolbar toolbar = findViewById(R.id.back);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Initialises the Audience Network ads SDK with this activity as context before the views
        // are bound.
        AudienceNetworkAds.initialize(this);

        // Both dialogs share one style. The first is shown below while the score is saved; the
        // second only while a certificate is being fetched.
        mProgressDialog = new ProgressDialog(this,R.style.CustomAlertDialogg);
        mProgressDialog2 = new ProgressDialog(this,R.style.CustomAlertDialogg);
        editText = findViewById(R.id.ans);
        total = findViewById(R.id.total_id);
        correct = findViewById(R.id.correct_id);
        wrong = findViewById(R.id.wrong_id);
        skip = findViewById(R.id.skip_id);
        certfy = findViewById(R.id.cer);
        txtprogress = findViewById(R.id.myTextProgress);
        cardView  = findViewById(R.id.card);
        progressBar = findViewById(R.id.progressBar);
        loadProgress = findViewById(R.id.load);
        // The bar's maximum equals the fixed 60-question total, so the raw score is used as
        // progress without scaling.
        progressBar.setMax(60);
        star_progress = findViewById(R.id.star);
        star_score = findViewById(R.id.progress_score);
        // The result card and both action buttons start hidden. previous() or the save callbacks
        // in update() reveal them once the score has been handled.
        cardView.setVisibility(View.INVISIBLE);
        total.setText("60");
        floatingActionButton4=findViewById(R.id.fab_about_share_medal_4);
        button_new = findViewById(R.id.startnewactivity);
        category = findViewById(R.id.another);
        button_new.setVisibility(View.INVISIBLE);
        category.setVisibility(View.INVISIBLE);
        // ANDROID_ID is read once here and used as the per-device key by every database path on
        // this screen.
        mAuth = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // The answers button label follows the cached "answers" preference. "No" means the answers
        // were already unlocked and reads "See Answers"; "Yes", an empty value or anything else
        // reads "Unlock Answers".
        SharedPreferences sharedpreferences1 = PreferenceManager.getDefaultSharedPreferences(this);
        String check = sharedpreferences1.getString("answers","");
        if(check.equals("Yes")){
            category.setText("Unlock Answers");
        }else if(check.equals("No")){
            category.setText("See Answers");
        }else {

            category.setText("Unlock Answers");
        }
        category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Disabled until check() settles, so repeated taps don't start several reads or
                // checkout windows. It is re-enabled where answers open, on a payment error, and
                // when billing becomes ready in purchase().
                category.setEnabled(false);
                check();

            }
        });
        button_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Disabled so a double tap can't start the quiz twice; for a known category
                // replay() finishes this activity, so the button is never re-enabled.
                button_new.setEnabled(false);
                replay();
            }
        });

        // The dialog stays up until previous() cancels it or until update()'s profile write
        // succeeds.
        mProgressDialog.setMessage("Loading Score");
        mProgressDialog.show();
        catgry = getIntent().getStringExtra("category");


        // Each branch sets the toolbar title, reads the score from the "result" extra, sets the
        // competition label and points profileRef at this category's node under MyProfile. A key
        // matching no branch leaves score at 0 and state and profileRef null.
        if (catgry.equals("history")) {
            getSupportActionBar().setTitle("History Quiz Result");

            score = getIntent().getExtras().getLong("result");
            state = "Competition of History";

            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("History");

        }else if(catgry.equals("science")){
            getSupportActionBar().setTitle("Science Quiz Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Science";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Science");

        }else if(catgry.equals("geography")){
            getSupportActionBar().setTitle("Geography Quiz Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Geography";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Geography");

        }else if(catgry.equals("computer")){
            getSupportActionBar().setTitle("Computer Quiz Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Computer";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Computer");

        }else if(catgry.equals("animals")){
            getSupportActionBar().setTitle("Wildlife Animals Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Wildlife Animals";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Animals");

        }else if(catgry.equals("sports")){
            getSupportActionBar().setTitle("Sports Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Sports";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Sports");

        }else if(catgry.equals("politics")){
            getSupportActionBar().setTitle("Indian Politics Result");
            score = getIntent().getExtras().getLong("result");


            state = "Competition of Indian Politics";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Indian Politics");

        }else if(catgry.equals("fullform")){
            getSupportActionBar().setTitle("Full Form Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Full Form";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("FullForm");

        }else if(catgry.equals("enviroment")){
            getSupportActionBar().setTitle("Environment Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Environment";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Environment");

        }else if(catgry.equals("astronomy")){
            getSupportActionBar().setTitle("Astronomy Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Astronomy";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Astronomy");

        }else if(catgry.equals("arts")){
            getSupportActionBar().setTitle("Arts & Culture Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Arts & Culture";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("ArtsCulture");

        }else if(catgry.equals("currency")){
            getSupportActionBar().setTitle("Currency Quiz Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Currency";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Currency");

        }else if(catgry.equals("eco")){
            getSupportActionBar().setTitle("Economics Quiz Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Economics";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Economy");

        }else if(catgry.equals("agri")){
            getSupportActionBar().setTitle("Agriculture Quiz Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Agriculture";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Agriculture");

        }else if(catgry.equals("capitals")){
            getSupportActionBar().setTitle("Capitals Quiz Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Capitals";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Capitals");

        }else if(catgry.equals("invention")){
            getSupportActionBar().setTitle("Invention Quiz Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Invention";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Invention");

        }else if(catgry.equals("slogan")){
            getSupportActionBar().setTitle("Slogan Quiz Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Company Slogan";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Slogan");

        }else if(catgry.equals("origin")){
            getSupportActionBar().setTitle("Origin Quiz Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Company Origin";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Origin");

        }else if(catgry.equals("sportso")){
            getSupportActionBar().setTitle("Sports Origin Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Sports Origin";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Sportso");

        }else if(catgry.equals("world")){
            getSupportActionBar().setTitle("World Quiz Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of World Quiz";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("World");

        }else if(catgry.equals("logo")){
            getSupportActionBar().setTitle("Logo Quiz Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Logo";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Logo");

        }else if(catgry.equals("monuments")){
            getSupportActionBar().setTitle("Famous Monuments Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Famous Monuments";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Famous Monuments");

        }else if(catgry.equals("flags")){
            getSupportActionBar().setTitle("Countries Flag Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Countries Flag";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Countries Flag");

        }else if(catgry.equals("person")){
            getSupportActionBar().setTitle("Famous Personalities Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Famous Personalities";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Famous Personalities");

        }else if(catgry.equals("synonyms")){
            getSupportActionBar().setTitle("Synonyms Quiz Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Synonyms";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Synonyms");

        }else if(catgry.equals("antonyms")){
            getSupportActionBar().setTitle("Antonyms Quiz Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Antonyms";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Antonyms");

        }else if(catgry.equals("appropriate")){
            getSupportActionBar().setTitle("Appropriate Word Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Appropriate Word";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Appropriate Word");

        }else if(catgry.equals("analogy")){
            getSupportActionBar().setTitle("Analogy Quiz Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Analogy";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Analogy");

        }else if(catgry.equals("math")){
            getSupportActionBar().setTitle("Maths Quiz Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Maths";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Maths");

        }else if(catgry.equals("fruits")){
            getSupportActionBar().setTitle("Fruits Quiz Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Fruits";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Fruits");

        }else if(catgry.equals("ianimals")){
            getSupportActionBar().setTitle("Animals Quiz Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Animals";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("iAnimals");

        }else if(catgry.equals("colors")){
            getSupportActionBar().setTitle("Colors Quiz Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Colors";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Colors");

        }else if(catgry.equals("vegetables")){
            getSupportActionBar().setTitle("Vegetables Quiz Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Vegetables";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Vegetables");

        }else if(catgry.equals("jumble")){
            getSupportActionBar().setTitle("Jumble Words Result");
            score = getIntent().getExtras().getLong("result");

            state = "Competition of Jumble Words";
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Jumble");

        }

        // The "wrg" extra is the wrong-answer count; skipped questions are whatever remains of the
        // 60 after correct and wrong answers.
        wrongCount = getIntent().getExtras().getLong("wrg");

        progressBar.setProgress((int) score);
        // Integer division sets the percentage: a score of 45 gives 4500/60 = 75, and 59 gives
        // 5900/60 = 98, so only a full 60 shows 100%.
        long progress = score*100/60;

        txtprogress.setText(progress+"%");


        // req is how many more correct answers the certificate needs. skp is derived from the
        // totals: a score of 40 with 15 wrong gives 60-40-15 = 5 skipped.
        long req = 60-score;
        long skp = 60-score-wrongCount;

        // The certificate threshold is the full 60. update() tests score>=60 to request one and
        // onClick tests score>59 to fetch it, and for whole numbers both mean 60.
        if(score<60){
            certfy.setText("You need"+" "+req+" "+ "points to get certificate");
        }else {
            certfy.setText("Your certificate is ready check your mail once");

        }


        // Single-digit counts get a leading zero, so 7 shows as "07" while 12 shows as "12"; the
        // same rule is applied to skipped and wrong counts below.
        if(score<10){
            correct.setText("0"+score+"");
        }else {
            correct.setText(score+"");

        }
        if(skp<10){
            skip.setText("0"+skp+"");
        }else {
            skip.setText(skp+"");

        }
        if(wrongCount<10){
            wrong.setText("0"+wrongCount+"");
        }else {
            wrong.setText(wrongCount+"");

        }

        editText.setText("Score"+score);

        editText.setText(String.valueOf(score));
        blinkText();

        // initView wires the share button, then previous() decides whether this is a new best and
        // starts the save chain that eventually reveals the results.
        initView();
        previous();
        //play billing library

        billingClient = BillingClient.newBuilder(result.this)
                .enablePendingPurchases()
                .setListener(result.this)
                .build();
        // The connection starts right away so a purchase made earlier but not yet handled is
        // picked up on this screen. This activity is the purchases listener, so later billing
        // flows report to onPurchasesUpdated.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                    // On a ready connection, the in-app purchases already held are read
                    // synchronously and passed to handlePurchases, so an unacknowledged unlock is
                    // consumed and opens the answers.
                    Purchase.PurchasesResult queryPurchase = billingClient.queryPurchases("inapp");
                    List<Purchase> queryPurchases = queryPurchase.getPurchasesList();
                    if (queryPurchases != null && queryPurchases.size() > 0){
                        handlePurchases(queryPurchases);
                    }
                }
            }
            // A dropped connection is not retried here; purchase() builds a new client whenever
            // isReady() is false.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Starts the billing flow, reconnecting first if needed. A ready client goes straight to
     * initiatePurchase. Otherwise a new client replaces the field, and the flow starts only after
     * setup reports OK; any other setup result is shown as a toast. Both paths hide the loading
     * spinner and re-enable the answers button first.
     */
    public void purchase(){

        if (billingClient.isReady()){
            loadProgress.setVisibility(View.GONE);
            category.setEnabled(true);
            initiatePurchase();
        } else {
            billingClient = BillingClient.newBuilder(result.this)
                    .enablePendingPurchases().setListener(this).build();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                        loadProgress.setVisibility(View.GONE);
                        category.setEnabled(true);
                        initiatePurchase();
                    }  else {

                        Toast.makeText(getApplicationContext(),"Error " + billingResult.getDebugMessage(),Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        }
    }
    /**
     * Looks up details for PRODUCT_ID as an in-app product and launches the purchase screen with
     * the first match. An empty or null list shows "Purchase Item not Found", and a failed query
     * shows its debug message. The outcome of the launched flow arrives in onPurchasesUpdated.
     */
    private void initiatePurchase() {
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
                                billingClient.launchBillingFlow(result.this, flowParams);
                            }
                            else {
                                Toast.makeText(getApplicationContext(),
                                        "Purchase Item not Found",Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(),
                                    " Error "+billingResult.getDebugMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Routes billing flow results. OK with a list goes to handlePurchases. ITEM_ALREADY_OWNED
     * re-reads owned in-app purchases and handles them, so an earlier unconsumed unlock still gets
     * consumed. A user cancel and every other code only show a toast.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null){
            handlePurchases(purchases);
        } else if (billingResult.getResponseCode() ==
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED){
            Purchase.PurchasesResult queryAlreadyPurchasesResult =
                    billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            List<Purchase> alreadyPurchases =
                    queryAlreadyPurchasesResult.getPurchasesList();
            if(alreadyPurchases!=null){
                handlePurchases(alreadyPurchases);
            }
        }
        else if (billingResult.getResponseCode() ==
                BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(getApplicationContext(),"Purchase Canceled",Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(),
                    "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Acts only on purchases of PRODUCT_ID. A PURCHASED one has its signature checked; if the
     * check fails it is consumed and the method returns at once, skipping later purchases in the
     * list. An IOException from the check is printed and the purchase goes on to the
     * acknowledgement step. PENDING and UNSPECIFIED_STATE only show a toast, so nothing unlocks
     * until the state becomes PURCHASED.
     */
    void handlePurchases(List<Purchase>  purchases) {
        for(Purchase purchase:purchases) {
            //if item is purchased
            if (PRODUCT_ID.equals(purchase.getSku()) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                try {
                    if (!verifyValidSignature(purchase.getOriginalJson(),purchase.getSignature())){
                        // Invalid purchase
                        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                        billingClient.consumeAsync(consumeParams,consumeListener);
                        return;

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // else purchase is valid
                //if item is purchased and not acknowledged
                if (!purchase.isAcknowledged()) {
                    // Consuming rather than only acknowledging frees the product to be bought
                    // again for a later unlock. consumeListener then performs the unlock once the
                    // consume reports OK.
                    ConsumeParams consumeParams =
                            ConsumeParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();
                    billingClient.consumeAsync(consumeParams,consumeListener);
                }
            }
            else if (PRODUCT_ID.equals(purchase.getSku()) && purchase.getPurchaseState() == Purchase.PurchaseState.PENDING){
                Toast.makeText(getApplicationContext(),
                        "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
            }
            else if (PRODUCT_ID.equals(purchase.getSku()) && purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE){
                Toast.makeText(getApplicationContext(),"Purchase Status Unknown", Toast.LENGTH_SHORT).show();
            }
        }}


    /**
     * Delegates to Security.verifyPurchase with the key string, the purchase's original JSON and
     * its signature; any IOException is passed up to handlePurchases.
     */
    private  boolean verifyValidSignature(String signedData, String signature) throws IOException {
        String base64Key = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
        return Security.verifyPurchase(base64Key, signedData, signature);
    }
    /**
     * Loads the wallet balance into Points, then calls update(). The cached "mpoints" preference
     * is used when non-zero. A zero, which is also the default when nothing is cached, triggers a
     * one-time read of Points/<device id>. A missing server node is created as 0, and update()
     * runs only after that write succeeds. A cancelled read leaves the score dialog showing.
     */
    public void points(){
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);

        long points = sharedpreferences.getLong("mpoints",0);
        if (points==0) {
            DatabaseReference point = FirebaseDatabase.getInstance().getReference().child("Points").child(mAuth);

            point.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                    if (dataSnapshot.exists()){

                        //If value already exist


                        Points = dataSnapshot.getValue(Long.class);

                        update();
                    }
                    else {
                        //If user in entering new value
                        point.setValue(0)
                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        Points=0;

                                        update();
                                    }
                                });
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });

        }else{
            //If value already exist


            Points = points;

            update();
        }
    }
    /**
     * Compares this score with the earlier best passed as "num". Only a strictly higher score runs
     * points() and update(). An equal or lower one reveals the card and buttons at once and closes
     * the score dialog, saving nothing. With a best of 60 already, a repeat 60 saves nothing and
     * requests no new certificate.
     */
    public void previous(){
        previousResult = getIntent().getExtras().getLong("num");
        if (score>previousResult) {

            points();
        }else {
            cardView.setVisibility(View.VISIBLE);
            button_new.setVisibility(View.VISIBLE);
            category.setVisibility(View.VISIBLE);
            mProgressDialog.cancel();
        }
    }
    /**
     * Adds the improvement to the wallet and saves the new best. The gain is the new score minus
     * the earlier best: a best of 40, a score of 52 and a balance of 100 give difference 12 and
     * totalPoints 112. That total is written to Points/<device id> and to the "mpoints" preference
     * that points() reads next time.
     */
    public void update(){
        long finalValue = getIntent().getExtras().getLong("result");
        long difference = finalValue - previousResult;

        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);

        DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("Points").child(mAuth);
        totalPoints = Points+difference;
        ref.setValue(totalPoints);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putLong("mpoints",totalPoints);
        editor.apply();

        // The best score is cached under the category key plus "high" only after the profile write
        // succeeds. That callback also shows the buttons and closes the score dialog, so until the
        // write succeeds they stay hidden.
        profileRef.child("desc").setValue(finalValue).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putLong(catgry+"high",finalValue);
                editor.apply();

                button_new.setVisibility(View.VISIBLE);
                category.setVisibility(View.VISIBLE);
                mProgressDialog.hide();
                mProgressDialog.cancel();
                SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(result.this);

                String check = sharedpreferences.getString("countryCode","");
                // Only when the stored country code is "in" is the gain displayed. add equals the
                // difference, 12 in the example above. The star and number fade out over 2000 ms,
                // and the card appears after the same delay; any other code reveals the card at
                // once.
                if(check.equals("in")) {
                    long add = totalPoints - Points;
                    star_score.setText(add + "");
                    Toast toast = Toast.makeText(result.this, add + " points added in your wallet", Toast.LENGTH_LONG);
                    toast.show();
                    AlphaAnimation anim1 = new AlphaAnimation(1.0f, 0.0f);
                    anim1.setDuration(2000);
                    anim1.setRepeatCount(0);
                    anim1.setRepeatMode(Animation.REVERSE);
                    star_progress.setVisibility(View.VISIBLE);
                    star_score.setVisibility(View.VISIBLE);

                    star_progress.startAnimation(anim1);
                    star_score.startAnimation(anim1);

                    // Visibility goes back to INVISIBLE right after the fades start, so once the
                    // 2000 ms animation finishes the star and number stay hidden.
                    star_progress.setVisibility(View.INVISIBLE);
                    star_score.setVisibility(View.INVISIBLE);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            cardView.setVisibility(View.VISIBLE);
                        }
                    }, 2000);
                }else {

                    cardView.setVisibility(View.VISIBLE);
                }
            }
        });

        // A full new best asks for a certificate. The profile under UserInfo/<device id> supplies
        // name and email; without a name, a dialog collects both and saves them before the request
        // is made.
        if (score>=60) {
            DatabaseReference certify = FirebaseDatabase.getInstance().getReference().child("Certification");
            final Map<String, Object> map = new HashMap<>();
            DatabaseReference userInfo = FirebaseDatabase.getInstance().getReference().child("UserInfo").child(mAuth);
            userInfo.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                    if (dataSnapshot.child("name").exists()) {

                        String name = dataSnapshot.child("name").getValue(String.class);
                        String email = dataSnapshot.child("email").getValue(String.class);
                        // A stored but empty name makes nothing happen here: no request is pushed
                        // and no profile dialog is shown.
                        if (!name.isEmpty()) {
                            map.put("state", state);
                            map.put("username", name);
                            map.put("id", email);
                            map.put("uid", mAuth);
                            // Each request is pushed twice, once to the shared Certification list
                            // and once under this device's own key. Loading the certificate waits
                            // only for the second write.
                            certify.push().setValue(map);
                            certify.child(mAuth).push().setValue(map)
                                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void aVoid) {

                                            mProgressDialog2.setMessage("Loading Certificate");
                                            // The loading dialog is shown only while the activity
                                            // is alive, since this callback can arrive after the
                                            // user has left; checkPermissions runs either way.
                                            if(!isFinishing()) {
                                                mProgressDialog2.show();
                                            }
                                            checkPermissions();

                                        }
                                    });
                        }
                    } else {
                        // The profile dialog can't be dismissed by back or an outside touch; only
                        // the update and cancel buttons close it, and cancel makes no request.
                        AlertDialog.Builder builder = new AlertDialog.Builder(result.this, R.style.CustomAlertDialog);
                        ViewGroup viewGroup = findViewById(android.R.id.content);
                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.customfullprofile, viewGroup, false);
                        builder.setView(dialogView);
                        final AlertDialog alertDialogg = builder.create();
                        if(!isFinishing()) {
                            alertDialogg.show();
                        }
                        alertDialogg.setCancelable(false);
                        final Button update = dialogView.findViewById(R.id.update);
                        final Button cacel = dialogView.findViewById(R.id.cacel);
                        final EditText name = dialogView.findViewById(R.id.name);

                        final EditText email = dialogView.findViewById(R.id.email);

                        DatabaseReference userInfo = FirebaseDatabase.getInstance().getReference().child("UserInfo").child(mAuth);
                        // Reads the profile again to prefill both fields with the cursor at the
                        // end of each text. In this branch the first read found no name, so fields
                        // fill only if one was written in between.
                        userInfo.addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                                if (dataSnapshot.child("name").exists()) {

                                    String name2 = dataSnapshot.child("name").getValue(String.class);
                                    String email2 = dataSnapshot.child("email").getValue(String.class);
                                    name.setText(name2);
                                    int position = name.length();
                                    Selection.setSelection(name.getText(), position);
                                    email.setText(email2);
                                    int position2 = email.length();
                                    Selection.setSelection(email.getText(), position2);
                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });
                        update.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both fields must be non-empty, otherwise a toast appears and the
                                // dialog stays open. Email is written without waiting; the request
                                // is built only after the name write succeeds, from the text still
                                // in the fields.
                                if (TextUtils.isEmpty(email.getText().toString()) || TextUtils.isEmpty(name.getText().toString())) {

                                    Toast.makeText(result.this, "Please add name and email id", Toast.LENGTH_SHORT).show();

                                } else {

                                    alertDialogg.dismiss();
                                    DatabaseReference userInfo = FirebaseDatabase.getInstance().getReference().child("UserInfo").child(mAuth);
                                    userInfo.child("email").setValue(email.getText().toString());
                                    userInfo.child("name").setValue(name.getText().toString())
                                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void aVoid) {
                                                    map.put("state", state);
                                                    map.put("username", name.getText().toString());
                                                    map.put("id", email.getText().toString());
                                                    map.put("uid", mAuth);
                                                    certify.push().setValue(map);
                                                    certify.child(mAuth).push().setValue(map)
                                                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                                @Override
                                                                public void onSuccess(Void aVoid) {

                                                                    mProgressDialog2.setMessage("Loading Certificate");
                                                                    if(!isFinishing()) {
                                                                        mProgressDialog2.show();
                                                                    }
                                                                    checkPermissions();

                                                                }
                                                            });
                                                }
                                            });
                                }
                            }
                        });


                        cacel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                alertDialogg.dismiss();

                            }
                        });
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        }
    }
    /**
     * Reads the certificate link stored under Certifications/<device id>/<competition label>. When
     * present it is downloaded as maven.pdf and shown through DownloadFileToView. When absent, the
     * certificate loading dialog is closed and nothing more happens. Both callers reach it 3000 ms
     * after storage access is confirmed.
     */
    public void viewCert(){

        DatabaseReference certifications = FirebaseDatabase.getInstance().getReference().child("Certifications").child(mAuth);
        certifications.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String uri  =  dataSnapshot.child(state).getValue(String.class);

                if (uri!=null){
                    DownloadFileToView downloadFile = new DownloadFileToView();
                    downloadFile.execute(uri,"maven.pdf");
                }else {
                    if (mProgressDialog2 != null && mProgressDialog2.isShowing()){
                        mProgressDialog2.cancel();
                    }
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }
    /**
     * The share button's clicks go to this activity's onClick, which branches on the view id.
     */
    public void initView() {
        FloatingActionButton floatingActionButton = findViewById(R.id.fab_about_share_medal_4);
        floatingActionButton.setOnClickListener(this);
    }
    /**
     * Finishes this screen directly; the toolbar's home button also arrives here through
     * onOptionsItemSelected.
     */
    @Override
    public void onBackPressed() {
        this.finish();
    }
    private void blinkText() {
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(50);
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE); //animation will start from end point once ended.
    }
    /**
     * For a full score, the share button fetches the stored certificate link and passes it to
     * DownloadFile, which shares the rendered image through openPDF; with no link stored yet
     * nothing happens. Below 60 it shares plain text made of the competition label and
     * Constant.SHARE_CERT through a chooser.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        if (v.getId() == R.id.fab_about_share_medal_4){

            if (score>59) {
                DatabaseReference certifications = FirebaseDatabase.getInstance().getReference().child("Certifications").child(mAuth);
                certifications.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        String uri  =  dataSnapshot.child(state).getValue(String.class);

                        if (uri!=null){
                            result.DownloadFile downloadFile = new result.DownloadFile();
                            downloadFile.execute(uri,"maven.pdf");
                        }

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
            }else{
                intent.setAction(android.content.Intent.ACTION_SEND);

                intent.putExtra(Intent.EXTRA_TEXT, "I am playing a competition of"+" "+state+ Constant.SHARE_CERT);
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent, getString(R.string.share_with)));


            }

        }
    }

    /**
     * Runs on DownloadFile's background thread. Renders the first page of testthreepdf/maven.pdf
     * in external storage, saves it as cache/images/image.png and shares it at once through a
     * FileProvider content URI. Read permission is granted to the receiving app. A missing file or
     * unreadable PDF throws IOException to the caller before anything is shared.
     */
    private void openPDF() throws IOException {
        // Installs an empty VM policy, which turns off every VM-level StrictMode check for the
        // rest of the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        File pdfFile = new File(Environment.getExternalStorageDirectory() + "/testthreepdf/" + "maven.pdf");  // -> filename = maven.pdf
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
        PdfRenderer renderer = new PdfRenderer(descriptor);

        // Only page 0 is used, and the bitmap takes the page's width and height as reported by
        // PdfRenderer.
        PdfRenderer.Page page = renderer.openPage(0);
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

        // Create a new ByteArrayOutputStream and compress the bitmap to it
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

        // A fresh bitmap of the same size and config is filled with white and the page drawn over
        // it at the origin, so the saved PNG has no transparent background.
        Bitmap backgroundBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(backgroundBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0f, 0f, null);

        try {
            // Get the cache directory
            File cachePath = new File(getApplicationContext().getCacheDir(), "images");
            // Create a new directory inside the cache directory
            cachePath.mkdirs();
            // Create a new file in the cache directory
            FileOutputStream stream = new FileOutputStream(cachePath + "/image.png");
            // Compress the bitmap to the file
            backgroundBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            // Close the file stream
            stream.close();
        } catch (IOException e) {
            // A failure while writing the PNG is only printed and not rethrown, so the steps below
            // still run.
            e.printStackTrace();
        }
        File imagePath = new File(getApplicationContext().getCacheDir(), "images");
        File newFile = new File(imagePath, "image.png");
        // The authority string must match the FileProvider registered for this package, and
        // images/image.png must lie under a cache path it exposes, or getUriForFile throws.
        final Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.calvoro.india.generalknowledge.quiz.app.fileprovider", newFile);

        runOnUiThread(()->{
        });

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            shareIntent.setDataAndType(contentUri,  getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "I won this certificate from India Quiz app. Download now to get yours " + Constant.APP_URL);
            startActivity(Intent.createChooser(shareIntent, "Choose an app"));
            final DatabaseReference userShared = FirebaseDatabase.getInstance().getReference().child("UserShared");
            userShared.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                    // push() adds a new entry for every share from this path, so the device's
                    // UserShared list grows with each one.
                    userShared.child(mAuth).push().setValue("Shared");
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        }


        // Close the page and renderer
        page.close();
        // The page is closed before the renderer and the renderer before its descriptor;
        // PdfRenderer allows only one open page and rejects closing while a page is still open.
        renderer.close();
        descriptor.close();

    }

    /**
     * Same rendering and caching as openPDF, but the image is shown in a full-screen dialog with
     * confetti and its own share button instead of being shared at once. File work runs on
     * DownloadFileToView's background thread, and all view work is posted to the UI thread, which
     * also closes the certificate loading dialog.
     */
    private void viewPDF() throws IOException {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        File pdfFile = new File(Environment.getExternalStorageDirectory() + "/testthreepdf/" + "maven.pdf");  // -> filename = maven.pdf
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
        PdfRenderer renderer = new PdfRenderer(descriptor);

        PdfRenderer.Page page = renderer.openPage(0);
        final Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

        // Create a new ByteArrayOutputStream and compress the bitmap to it
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

        // Create a new bitmap with a white background
        Bitmap backgroundBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(backgroundBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0f, 0f, null);



        // Save the background bitmap to a file
        try {
            // Get the cache directory
            File cachePath = new File(getApplicationContext().getCacheDir(), "images");            // Create a new directory inside the cache directory
            cachePath.mkdirs();
            // Create a new file in the cache directory
            FileOutputStream stream = new FileOutputStream(cachePath + "/image.png");
            // Compress the bitmap to the file
            backgroundBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            // Close the file stream
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        File imagePath = new File(getApplicationContext().getCacheDir(), "images");
        File newFile = new File(imagePath, "image.png");
        final Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.calvoro.india.generalknowledge.quiz.app.fileprovider", newFile);

        // The page, renderer and descriptor are closed below without waiting for this block, which
        // needs only the saved image's URI.
        runOnUiThread(()->{

                    mProgressDialog2.cancel();

                    Rect rectangle = new Rect();
                    Window window = getWindow();
                    window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
                    android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(result.this,R.style.DialogFullscreen);
                    ViewGroup viewGroup = findViewById(android.R.id.content);
                    View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.user_cert,viewGroup,false);
                    dialogBuilder.setView(dialogView);

                    final android.app.AlertDialog alertDialog = dialogBuilder.create();
                    // Shown only while the activity is not finishing, because the download may end
                    // after the user has already left this screen.
                    if(!isFinishing()) {
                        alertDialog.show();
                    }
                    DisplayMetrics display = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(display);
                    KonfettiView viewKonfetti=dialogView.findViewById(R.id.viewKonfetti);

                    viewKonfetti.build()
                            .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                            .setDirection(0.0, 359.0)
                            .setSpeed(1f, 5f)
                            .setFadeOutEnabled(true)
                            .setTimeToLive(2000L)
                            .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)
                            .addSizes(new Size(12, 5f))
                            .setPosition(-50f, Float.valueOf(display.widthPixels + 50f), -50f, Float.valueOf(-50f))
                            .streamFor(300, 10000L);

                    ImageView certf = dialogView.findViewById(R.id.load);
                    ImageButton cancelButton = dialogView.findViewById(R.id.exit);
                    FloatingActionButton floatingActionButton = dialogView.findViewById(R.id.fab_about_share_medal_4);

                    final Animation zoomIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_zooin);
                    final Handler buttonBlinkingHandler = new Handler();
                    // Runs the zoom-in on the share button now and every 5000 ms after while
                    // animationCount is below 5, giving counts 0 to 4. The counter is a field, so
                    // dialogs opened later in this activity share the same five runs.
                    buttonBlinkingHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (animationCount++ < 5) {
                                floatingActionButton.startAnimation(zoomIn);
                                buttonBlinkingHandler.postDelayed(this, 5000); // Adjust the delay between animations
                            }
                        }
                    });
                    // Loads the cached PNG through its content URI; the file write finished before
                    // this block was posted.
                    certf.setImageURI(contentUri);
                    floatingActionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
                            shareIntent.setDataAndType(contentUri,  getContentResolver().getType(contentUri));
                            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "I won this certificate from India Quiz app. Download now to get yours " + Constant.APP_URL);
                            startActivity(Intent.createChooser(shareIntent, "Choose an app"));
                            final DatabaseReference userShared = FirebaseDatabase.getInstance().getReference().child("UserShared");
                            userShared.addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                                    // setValue replaces the device's entry, so shares from this
                                    // dialog record only that a share happened, not how many.
                                    userShared.child(mAuth).setValue("Shared");
                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError databaseError) {

                                }
                            });

                        }
                    });
                    // Closing by this button clears the dialog and restarts confetti on the
                    // activity's own KonfettiView, this time streaming for 15000 ms.
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            alertDialog.dismiss();
                            DisplayMetrics display = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(display);
                            KonfettiView viewKonfetti=findViewById(R.id.viewKonfetti);
                            viewKonfetti.build()
                                    .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                                    .setDirection(0.0, 359.0)
                                    .setSpeed(1f, 5f)
                                    .setFadeOutEnabled(true)
                                    .setTimeToLive(2000L)
                                    .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)
                                    .addSizes(new Size(12, 5f))
                                    .setPosition(-50f, Float.valueOf(display.widthPixels + 50f), -50f, Float.valueOf(-50f))
                                    .streamFor(300, 15000L);


                        }
                    });
                    // Back or an outside touch cancels the dialog; it then plays the same 15000 ms
                    // confetti on the activity's KonfettiView as the close button.
                    alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {

                            dialog.cancel();
                            DisplayMetrics display = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(display);
                            KonfettiView viewKonfetti=findViewById(R.id.viewKonfetti);

                            viewKonfetti.build()
                                    .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                                    .setDirection(0.0, 359.0)
                                    .setSpeed(1f, 5f)
                                    .setFadeOutEnabled(true)
                                    .setTimeToLive(2000L)
                                    .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)
                                    .addSizes(new Size(12, 5f))
                                    .setPosition(-50f, Float.valueOf(display.widthPixels + 50f), -50f, Float.valueOf(-50f))
                                    .streamFor(300, 15000L);

                        }
                    });


                }
        );


        // Close the page and renderer
        page.close();
        renderer.close();
        descriptor.close();

    }
    /**
     * Background task taking the certificate link and a file name. It makes the testthreepdf
     * folder in external storage, creates the file, downloads into it with FileDownloader and then
     * calls viewPDF on the same thread. An IOException from viewPDF closes the certificate loading
     * dialog on the UI thread.
     */
    public class DownloadFileToView extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            runOnUiThread(()->{
            });
            // strings[0] is the link and strings[1] the file name; both callers pass "maven.pdf",
            // so both tasks read and write the same path.
            String fileUrl = strings[0];
            String fileName = strings[1];  // -> maven.pdf
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extStorageDirectory, "testthreepdf");
            // mkdir creates only this one level and returns false if the folder exists, and
            // createNewFile below likewise leaves an existing file in place.
            folder.mkdir();

            File pdfFile = new File(folder, fileName);

            try{
                pdfFile.createNewFile();
            }catch (IOException e){
                e.printStackTrace();
            }
            // The download runs synchronously on this background thread, so viewPDF starts only
            // after it returns.
            FileDownloader.downloadFile(fileUrl, pdfFile);
            try {
                viewPDF();
            } catch (IOException e) {
                e.printStackTrace();
                runOnUiThread(()->mProgressDialog2.cancel());
            }

            return null;
        }
    }



    /**
     * Same download steps as DownloadFileToView, followed by openPDF to share the image at once.
     * An IOException is only printed, since no loading dialog is open on this path.
     */
    public class DownloadFile extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            runOnUiThread(()->{
            });
            String fileUrl = strings[0];
            String fileName = strings[1];  // -> maven.pdf
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extStorageDirectory, "testthreepdf");
            folder.mkdir();

            File pdfFile = new File(folder, fileName);

            try{
                pdfFile.createNewFile();
            }catch (IOException e){
                e.printStackTrace();
            }
            FileDownloader.downloadFile(fileUrl, pdfFile);

            try {
                openPDF();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }
    }
    /**
     * Starts a new round of the same category and finishes this screen. Image categories (logo,
     * monuments, flags, person, fruits, ianimals, colors, vegetables) go to ImageQuiz, jumble goes
     * to JumbleQuiz, and every other listed key goes to CategoryQuiz. An unlisted key starts
     * nothing and leaves the replay button disabled.
     */
    public void replay(){


        // The category is reread from the intent, giving the same value onCreate stored.
        catgry = getIntent().getStringExtra("category");
        if (catgry.equals("history")){

            Intent intent = new Intent(getApplicationContext(), CategoryQuiz.class);
            intent.putExtra("category","history");
            startActivity(intent);
            finish();
        }else if(catgry.equals("science")){

            Intent intent = new Intent(getApplicationContext(), CategoryQuiz.class);
            intent.putExtra("category","science");
            startActivity(intent);
            finish();
        }else if(catgry.equals("geography")){

            Intent intent = new Intent(getApplicationContext(), CategoryQuiz.class);
            intent.putExtra("category","geography");
            startActivity(intent);
            finish();
        }else if(catgry.equals("computer")){

            Intent intent = new Intent(getApplicationContext(), CategoryQuiz.class);
            intent.putExtra("category","computer");
            startActivity(intent);
            finish();
        }else if(catgry.equals("animals")){

            Intent intent = new Intent(getApplicationContext(), CategoryQuiz.class);
            intent.putExtra("category","animals");
            startActivity(intent);
            finish();
        }else if(catgry.equals("sports")){

            Intent intent = new Intent(getApplicationContext(), CategoryQuiz.class);
            intent.putExtra("category","sports");
            startActivity(intent);
            finish();
        }else if(catgry.equals("politics")){

            Intent intent = new Intent(getApplicationContext(), CategoryQuiz.class);
            intent.putExtra("category","politics");
            startActivity(intent);
            finish();
        }else if(catgry.equals("fullform")){

            Intent intent = new Intent(getApplicationContext(), CategoryQuiz.class);
            intent.putExtra("category","fullform");
            startActivity(intent);
            finish();
        }else if(catgry.equals("enviroment")){

            Intent intent = new Intent(getApplicationContext(), CategoryQuiz.class);
            intent.putExtra("category","enviroment");
            startActivity(intent);
            finish();
        }else if(catgry.equals("astronomy")){

            Intent intent = new Intent(getApplicationContext(), CategoryQuiz.class);
            intent.putExtra("category","astronomy");
            startActivity(intent);
            finish();
        }else if(catgry.equals("arts")){

            Intent intent = new Intent(getApplicationContext(), CategoryQuiz.class);
            intent.putExtra("category","arts");
            startActivity(intent);
            finish();
        }else if(catgry.equals("currency")){

            Intent intent = new Intent(getApplicationContext(), CategoryQuiz.class);
            intent.putExtra("category","currency");
            startActivity(intent);
            finish();
        }else if(catgry.equals("eco")){

            Intent intent = new Intent(getApplicationContext(), CategoryQuiz.class);
            intent.putExtra("category","eco");
            startActivity(intent);
            finish();
        }else if(catgry.equals("agri")){

            Intent intent = new Intent(getApplicationContext(), CategoryQuiz.class);
            intent.putExtra("category","agri");
            startActivity(intent);
            finish();
        }else if(catgry.equals("capitals")){

            Intent intent = new Intent(getApplicationContext(), CategoryQuiz.class);
            intent.putExtra("category","capitals");
            startActivity(intent);
            finish();
        }else if(catgry.equals("invention")){

            Intent intent = new Intent(getApplicationContext(), CategoryQuiz.class);
            intent.putExtra("category","invention");
            startActivity(intent);
            finish();
        }else if(catgry.equals("slogan")){

            Intent intent = new Intent(getApplicationContext(), CategoryQuiz.class);
            intent.putExtra("category","slogan");
            startActivity(intent);
            finish();
        }else if(catgry.equals("origin")){

            Intent intent = new Intent(getApplicationContext(), CategoryQuiz.class);
            intent.putExtra("category","origin");
            startActivity(intent);
            finish();
        }else if(catgry.equals("sportso")){

            Intent intent = new Intent(getApplicationContext(), CategoryQuiz.class);
            intent.putExtra("category","sportso");
            startActivity(intent);
            finish();
        }else if(catgry.equals("world")){

            Intent intent = new Intent(getApplicationContext(), CategoryQuiz.class);
            intent.putExtra("category","world");
            startActivity(intent);
            finish();
        }else if(catgry.equals("logo")){

            Intent intent = new Intent(getApplicationContext(), ImageQuiz.class);
            intent.putExtra("category","logo");
            startActivity(intent);
            finish();
        }else if(catgry.equals("monuments")){

            Intent intent = new Intent(getApplicationContext(), ImageQuiz.class);
            intent.putExtra("category","monuments");
            startActivity(intent);
            finish();
        }else if(catgry.equals("flags")){

            Intent intent = new Intent(getApplicationContext(), ImageQuiz.class);
            intent.putExtra("category","flags");
            startActivity(intent);
            finish();
        }else if(catgry.equals("person")){

            Intent intent = new Intent(getApplicationContext(), ImageQuiz.class);
            intent.putExtra("category","person");
            startActivity(intent);
            finish();
        }else if(catgry.equals("synonyms")){

            Intent intent = new Intent(getApplicationContext(), CategoryQuiz.class);
            intent.putExtra("category","synonyms");
            startActivity(intent);
            finish();
        }else if(catgry.equals("antonyms")){

            Intent intent = new Intent(getApplicationContext(), CategoryQuiz.class);
            intent.putExtra("category","antonyms");
            startActivity(intent);
            finish();
        }else if(catgry.equals("appropriate")){

            Intent intent = new Intent(getApplicationContext(), CategoryQuiz.class);
            intent.putExtra("category","appropriate");
            startActivity(intent);
            finish();
        }else if(catgry.equals("analogy")){

            Intent intent = new Intent(getApplicationContext(), CategoryQuiz.class);
            intent.putExtra("category","analogy");
            startActivity(intent);
            finish();
        }else if(catgry.equals("math")){

            Intent intent = new Intent(getApplicationContext(), CategoryQuiz.class);
            intent.putExtra("category","math");
            startActivity(intent);
            finish();
        }else if(catgry.equals("fruits")){

            Intent intent = new Intent(getApplicationContext(), ImageQuiz.class);
            intent.putExtra("category","fruits");
            startActivity(intent);
            finish();
        }else if(catgry.equals("ianimals")){

            Intent intent = new Intent(getApplicationContext(), ImageQuiz.class);
            intent.putExtra("category","ianimals");
            startActivity(intent);
            finish();
        }else if(catgry.equals("colors")){

            Intent intent = new Intent(getApplicationContext(), ImageQuiz.class);
            intent.putExtra("category","colors");
            startActivity(intent);
            finish();
        }else if(catgry.equals("vegetables")){

            Intent intent = new Intent(getApplicationContext(), ImageQuiz.class);
            intent.putExtra("category","vegetables");
            startActivity(intent);
            finish();
        }else if(catgry.equals("jumble")){

            Intent intent = new Intent(getApplicationContext(), JumbleQuiz.class);
            intent.putExtra("category","jumble");
            startActivity(intent);
            finish();
        }

    }

    /**
     * Decides how the answers button proceeds from this device's LockAnswers entry. "Yes" or a
     * missing entry fetches the price and opens Razorpay checkout. "No" means already unlocked, so
     * QuizAnswers opens straight away. Any other stored value does nothing and leaves the button
     * disabled.
     */
    public void check(){
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        DatabaseReference pointRef = FirebaseDatabase.getInstance().getReference()
                .child("LockAnswers").child(mAuth);
        pointRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                if (dataSnapshot.exists()){

                    //If value already exist

                    String j = dataSnapshot.getValue().toString();
                    if(j.equals("Yes")){

                        FirebaseDatabase.getInstance().getReference().child("Amount").child("amount2")
                                .addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                                        // The price is stored as a whole number under
                                        // Amount/amount2 and scaled by 100 for the checkout
                                        // amount, so 49 becomes 4900. The read is one-time per
                                        // tap, so a changed price applies from the next tap.
                                        int chck = dataSnapshot.getValue(Integer.class);

                                        float a = Float.parseFloat(String.valueOf(chck));
                                        int b = Math.round(a*100);
                                        final Activity activity = result.this;

                                        final Checkout co = new Checkout();
                                        co.setKeyID("YOUR_RAZORPAY_KEY_ID");

                                        /**
                                         * Set your logo here
                                         */
                                        co.setImage(R.drawable.icon2);

                                        /**
                                         * Pass your payment options to the Razorpay Checkout as a JSONObject
                                         */
                                        try {
                                            JSONObject options = new JSONObject();


                                            options.put("name", "India Quiz");
                                            options.put("description", "Unlock Answers");
                                            options.put("theme.color", "");

                                            options.put("currency", "INR");
                                            options.put("amount", b);
                                            JSONObject notes = new JSONObject();
                                            // Notes attach the device id and category to the
                                            // checkout alongside the amount, currency and
                                            // description.
                                            notes.put("token", mAuth);
                                            notes.put("category",catgry);
                                            options.put("notes", notes);
                                            options.put("prefill.email", "you@example.com");

                                            // Checkout opens only while the activity is alive; its
                                            // result comes back through onPaymentSuccess or
                                            // onPaymentError.
                                            if(!isFinishing()) {

                                                co.open(activity, options);
                                            }

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }

                                    @Override
                                    public void onCancelled(@NonNull DatabaseError databaseError) {

                                    }
                                });

                    }else if (j.equals("No")){

                        // A cached "No" is left untouched. "Yes", an empty value or anything else
                        // is overwritten with "No", so the label reads "See Answers" next time.
                        // Every case then opens QuizAnswers and finishes.
                        String b = sharedpreferences.getString("answers","");
                    if (b.equals("Yes")){
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("answers","No");
                        editor.apply();
                        category.setEnabled(true);
                        Intent intent4 = new Intent(getApplicationContext(), QuizAnswers.class);
                        intent4.putExtra("category",catgry);
                        startActivity(intent4);
                        result.this.finish();

                    }else if (b.equals("No")){



                        category.setEnabled(true);
                        Intent intent4 = new Intent(getApplicationContext(), QuizAnswers.class);
                        intent4.putExtra("category",catgry);
                        startActivity(intent4);
                        result.this.finish();

                    }else{
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("answers","No");
                        editor.apply();
                        category.setEnabled(true);
                        Intent intent4 = new Intent(getApplicationContext(), QuizAnswers.class);
                        intent4.putExtra("category",catgry);
                        startActivity(intent4);
                        result.this.finish();

                    }
                }
            }
            else {
                    //If user in entering new value

                        FirebaseDatabase.getInstance().getReference().child("Amount").child("amount2")
                                .addListenerForSingleValueEvent(new ValueEventListener() {
                                    // Same price lookup and checkout as the "Yes" branch, used for
                                    // a device that has no LockAnswers entry yet.
                                    @Override
                                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                                        int chck = dataSnapshot.getValue(Integer.class);

                                        float a = Float.parseFloat(String.valueOf(chck));
                                        int b = Math.round(a*100);
                                        final Activity activity = result.this;

                                        final Checkout co = new Checkout();
                                        co.setKeyID("YOUR_RAZORPAY_KEY_ID");

                                        /**
                                         * Set your logo here
                                         */
                                        co.setImage(R.drawable.icon2);

                                        /**
                                         * Pass your payment options to the Razorpay Checkout as a JSONObject
                                         */
                                        try {
                                            JSONObject options = new JSONObject();


                                            options.put("name", "India Quiz");
                                            options.put("description", "Unlock Answers");
                                            options.put("theme.color", "");

                                            options.put("currency", "INR");
                                            options.put("amount", b);
                                            JSONObject notes = new JSONObject();
                                            notes.put("token", mAuth);
                                            notes.put("category",catgry);
                                            options.put("notes", notes);
                                            options.put("prefill.email", "you@example.com");

                                            if(!isFinishing()) {

                                                co.open(activity, options);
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
     * Unlocks answers after checkout succeeds, the same way consumeListener does after a billing
     * consume. LockAnswers/<device id> becomes "No", then the preference is updated, the button
     * re-enabled, QuizAnswers opened and this screen finished. The toast appears at once, before
     * the write completes, and the payment id argument is not used.
     */
    @Override
    public void onPaymentSuccess(String s) {

        SharedPreferences sharedpreferences1 = PreferenceManager.getDefaultSharedPreferences(this);
        DatabaseReference pointRef = FirebaseDatabase.getInstance().getReference()
                .child("LockAnswers");
        DatabaseReference high = pointRef.child(mAuth);
        pointRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                high.setValue("No")
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {


                                SharedPreferences.Editor editor = sharedpreferences1.edit();
                                editor.putString("answers", "No");
                                editor.apply();
                                category.setEnabled(true);
                                Intent intent4 = new Intent(getApplicationContext(), QuizAnswers.class);
                                intent4.putExtra("category", catgry);
                                startActivity(intent4);
                                result.this.finish();



                            }
                        });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        Toast.makeText(getApplicationContext(),"Answers Unlocked", Toast.LENGTH_SHORT).show();
    }

    /**
     * Re-enables the answers button and shows a dialog offering to pay again or leave a note. The
     * error code and message are not used.
     */
    @Override
    public void onPaymentError(int i, String s) {
        category.setEnabled(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(result.this, R.style.CustomAlertDialog);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.paymentcanncel,viewGroup,false);
        builder.setView(dialogView);
        final AlertDialog alertDialogg = builder.create();
        if(!isFinishing()) {
            alertDialogg.show();
        }
        final Button cacel =(Button)dialogView.findViewById(R.id.cacel);
        final Button pay =(Button)dialogView.findViewById(R.id.pay);
        final EditText name = (EditText) dialogView.findViewById(R.id.query);
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Pay again rereads the price and reopens checkout with the same options as
                // check(), except that no notes are attached; the dialog closes right away without
                // waiting for the read.
                FirebaseDatabase.getInstance().getReference().child("Amount").child("amount2")
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                                int chck = dataSnapshot.getValue(Integer.class);

                                float a = Float.parseFloat(String.valueOf(chck));
                                int b = Math.round(a*100);
                                final Activity activity = result.this;

                                final Checkout co = new Checkout();
                                co.setKeyID("YOUR_RAZORPAY_KEY_ID");

                                /**
                                 * Set your logo here
                                 */
                                co.setImage(R.drawable.icon2);

                                /**
                                 * Pass your payment options to the Razorpay Checkout as a JSONObject
                                 */
                                try {
                                    JSONObject options = new JSONObject();


                                    options.put("name", "India Quiz");
                                    options.put("description", "Unlock Answers");
                                    options.put("theme.color", "");

                                    options.put("currency", "INR");
                                    options.put("amount", b);
                                    options.put("prefill.email", "you@example.com");

                                    if(!isFinishing()) {

                                        co.open(activity, options);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });

                alertDialogg.dismiss();
            }
        });
        cacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancel stores the typed text as UserCancelled/<device id>, replacing any earlier
                // note, and closes the dialog only after that write succeeds.
                DatabaseReference getToken = FirebaseDatabase.getInstance().getReference().child("UserCancelled")
                        .child(mAuth);
                getToken.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                        getToken.setValue(name.getText().toString())
                                .addOnSuccessListener(new OnSuccessListener<Void>() {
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
     * Adds the post_share menu; its action item is handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.post_share,menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The post action shares Constant.SHARE_CONTENT as plain text through a chooser; home goes
        // back via onBackPressed. Both cases still fall through to the superclass.
        if(item.getItemId() == R.id.action_post){
            Intent intent = new Intent();
            intent.setAction(android.content.Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, Constant.SHARE_CONTENT);
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent, getString(R.string.share_with)));
        }

        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);

    }
    /**
     * Gate for showing the certificate. With external storage write access granted, viewCert runs
     * after 3000 ms on the main looper and true is returned. Otherwise a non-cancellable dialog
     * asks for access: Grant Now requests it with code 1, and No closes the loading dialog, plays
     * confetti and points to email. Its callers ignore the return value.
     */
    private boolean checkPermissions() {
        int permissionState1 = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionState1 == PackageManager.PERMISSION_GRANTED) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewCert();
                }
            },3000);
            return true;
        } else {
            // The later setMessage call replaces the earlier one, so only the storage explanation
            // appears in the dialog.
            android.app.AlertDialog.Builder builder  = new android.app.AlertDialog.Builder(this)
                    .setTitle("Message")
                    .setCancelable(false)
                    .setPositiveButton("Grant Now", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityCompat.requestPermissions(result.this,
                                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    1);

                        }
                    })
                    .setMessage("View Certificate")
                    .setMessage("We need storage permission to show your certificate")
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mProgressDialog2.cancel();
                            DisplayMetrics display = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(display);
                            KonfettiView viewKonfetti=findViewById(R.id.viewKonfetti);
                            viewKonfetti.build()
                                    .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                                    .setDirection(0.0, 359.0)
                                    .setSpeed(1f, 5f)
                                    .setFadeOutEnabled(true)
                                    .setTimeToLive(2000L)
                                    .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)
                                    .addSizes(new Size(12, 5f))
                                    .setPosition(-50f, Float.valueOf(display.widthPixels + 50f), -50f, Float.valueOf(-50f))
                                    .streamFor(300, 15000L);
                            Toast.makeText(result.this,"No problem to view certificate check your email", Toast.LENGTH_LONG).show();

                        }
                    });
            if(!isFinishing()) {
                builder.create().show();
            }
        }
        return false;
    }
    /**
     * Handles request code 1 from checkPermissions. An empty result array, as returned when the
     * request is interrupted, counts as a refusal. Granted runs viewCert after the same 3000 ms
     * delay. Refused closes the loading dialog, streams confetti for 15000 ms and shows a toast
     * pointing to email.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewCert();
                        }
                    },3000);

                } else {
                    mProgressDialog2.cancel();
                    DisplayMetrics display = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(display);
                    KonfettiView viewKonfetti=findViewById(R.id.viewKonfetti);
                    viewKonfetti.build()
                            .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                            .setDirection(0.0, 359.0)
                            .setSpeed(1f, 5f)
                            .setFadeOutEnabled(true)
                            .setTimeToLive(2000L)
                            .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)
                            .addSizes(new Size(12, 5f))
                            .setPosition(-50f, Float.valueOf(display.widthPixels + 50f), -50f, Float.valueOf(-50f))
                            .streamFor(300, 15000L);
                    Toast.makeText(result.this,"No problem to view certificate check your email", Toast.LENGTH_LONG).show();

                }
        }
    }
}
