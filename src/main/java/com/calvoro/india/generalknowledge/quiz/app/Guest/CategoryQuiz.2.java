package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.calvoro.india.generalknowledge.quiz.app.R;
import com.razorpay.PaymentResultListener;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Runs one category quiz for a guest keyed by device id, loading from the normal or practise
 * loader depending on stored progress, with language, sound and question reporting controls.
 */
public class CategoryQuiz extends AppCompatActivity implements PaymentResultListener {

    String checkk;
    ScrollView s;
    ImageView warn;
    TextToSpeech t1;
    MediaPlayer c, w;

    TextView quiz_name;
    ImageView call, call_full, bulb, balons, balons2;
    TextView call_count, bulb_count;
    ImageView op1_bulb, op2_bulb, op3_bulb, op4_bulb;

    TextView txtQno;
    TextView txtTitle;
    SharedPreferences sharedpreferences;
    SharedPreferences ppp;

    String name, l;
    ProgressDialog mProgressDialog;

    long num;
    TextView q;

    ImageButton sound, mute, tool_cancel;
    ImageButton language;
    InterstitialAd mInterstitialAd;
    CountDownTimer mCountDownTimer;

    Animation animation;
    private RequestQueue requestQueue;

    private LinearLayout mAdView;
    ProgressBar p;
    String lan;

    TextView txt_progress;
    ProgressBar circular_progress;

    Button op1, op2, op3, op4;
    DatabaseReference my;
    String catgry;
    String mAuth;
    String py;

    String a;
    String question;
    /**
     * run, brun, third and lc are "yes"/"no" strings compared with equals, not booleans.
     */
    int total = 0;
    long correct = 0;
    String run = "no";
    String brun = "no";
    String third = "no";
    String lc = "no";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_quiz);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_quiz);
        setSupportActionBar(toolbar);
        toolbar.setTitle("On Going Quiz");

        checkk = "no";
        tool_cancel = (ImageButton) findViewById(R.id.cancel);

        mute = (ImageButton) findViewById(R.id.mute);
        sound = (ImageButton) findViewById(R.id.sound);

        circular_progress = (ProgressBar) findViewById(R.id.progressBar);
        txt_progress = (TextView) findViewById(R.id.myTextProgress);
        quiz_name = (TextView) findViewById(R.id.name);
        s = (ScrollView) findViewById(R.id.s);

        call = (ImageView) findViewById(R.id.call);
        call_full = (ImageView) findViewById(R.id.call_full);
        bulb = (ImageView) findViewById(R.id.bulb);
        call_count = (TextView) findViewById(R.id.call_count);
        bulb_count = (TextView) findViewById(R.id.bulb_count);

        op1_bulb = (ImageView) findViewById(R.id.option1_bulb);
        op2_bulb = (ImageView) findViewById(R.id.option2_bulb);
        op3_bulb = (ImageView) findViewById(R.id.option3_bulb);
        op4_bulb = (ImageView) findViewById(R.id.option4_bulb);
        warn = (ImageView) findViewById(R.id.warn);

        balons = (ImageView) findViewById(R.id.image_1);
        balons2 = (ImageView) findViewById(R.id.image_2);
        language = (ImageButton) findViewById(R.id.language);

        ppp = PreferenceManager.getDefaultSharedPreferences(this);
        bulb.setEnabled(false);

        t1 = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The UK locale is set only if the engine did not report ERROR during init.
                if (status != TextToSpeech.ERROR) {
                    t1.setLanguage(Locale.UK);
                }
            }
        });

        // The Audience Network SDK is initialised before any of its ads are created or loaded.
        AudienceNetworkAds.initialize(this);
        loadRewardedVideoAd();

        language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button stays disabled until OK in the language dialog re-enables it, which
                // keeps a second dialog from opening over the first.
                language.setEnabled(false);

                // run is "no" until questions have loaded, so no dialog is offered yet.
                if (run.equals("no")) {
                    Toast.makeText(getApplicationContext(), "Please wait questions loading", Toast.LENGTH_SHORT).show();
                } else {

                    // The countdown is stopped so time cannot run out while the dialog is open.
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }

                    // The question area is faded almost fully out rather than hidden, so it keeps
                    // its place in the layout behind the dialog.
                    s.setAlpha((float) 0.01);
                    q.setAlpha((float) 0.01);

                    AlertDialog.Builder builder = new AlertDialog.Builder(CategoryQuiz.this, R.style.CustomAlertDialog);
                    ViewGroup viewGroup = findViewById(android.R.id.content);
                    View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.customlan, viewGroup, false);
                    builder.setView(dialogView);
                    AlertDialog ad = builder.create();
                    ad.setCancelable(false);
                    // Showing a dialog on a finishing activity would attach it to a window that is
                    // going away.
                    if(!isFinishing()) {
                        ad.show();
                    }

                    final Button buttonOK = (Button) dialogView.findViewById(R.id.buttonOk);
                    final RadioButton r1 = (RadioButton) dialogView.findViewById(R.id.r1);
                    final RadioButton r2 = (RadioButton) dialogView.findViewById(R.id.r2);
                    final RadioButton r3 = (RadioButton) dialogView.findViewById(R.id.r3);
                    final RadioButton r4 = (RadioButton) dialogView.findViewById(R.id.r4);
                    final RadioButton r5 = (RadioButton) dialogView.findViewById(R.id.r5);

                    // The chosen language is stored under the key in lan, defaulting to "English";
                    // an unknown stored value leaves no radio button checked.
                    l = ppp.getString(lan, "English");
                    if (l.equals("English")) {
                        r1.setChecked(true);
                    } else if (l.equals("Hindi")) {
                        r2.setChecked(true);
                    } else if (l.equals("Tamil")) {
                        r3.setChecked(true);
                    } else if (l.equals("Telugu")) {
                        r4.setChecked(true);
                    } else if (l.equals("Arabic")) {
                        r5.setChecked(true);
                    }


                    buttonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // If no button is checked nothing is written, and the read below falls
                            // back to "".
                            if (r1.isChecked()) {
                                SharedPreferences.Editor editor = ppp.edit();
                                editor.putString(lan, "English");
                                editor.apply();
                            } else if (r2.isChecked()) {
                                SharedPreferences.Editor editor = ppp.edit();
                                editor.putString(lan, "Hindi");
                                editor.apply();

                            } else if (r3.isChecked()) {
                                SharedPreferences.Editor editor = ppp.edit();
                                editor.putString(lan, "Tamil");
                                editor.apply();

                            } else if (r4.isChecked()) {
                                SharedPreferences.Editor editor = ppp.edit();
                                editor.putString(lan, "Telugu");
                                editor.apply();

                            } else if (r5.isChecked()) {
                                SharedPreferences.Editor editor = ppp.edit();
                                editor.putString(lan, "Arabic");
                                editor.apply();

                            }

                            l = ppp.getString(lan, "");
                            // Shows the language as read back from preferences, or nothing if no
                            // choice was stored.
                            Toast.makeText(CategoryQuiz.this, l + "", Toast.LENGTH_SHORT).show();

                            // lc is set before either loader runs, so the reload can tell it was
                            // triggered by a language change.
                            lc = "yes";

                            // py picks which loader redraws the question; both branches step total
                            // back by one before reloading.
                            if (py.equals("replay")) {
                                total = total - 1;
                                replayQuestions();
                            } else {
                                total = total - 1;
                                updateQuestions();
                            }


                            ad.dismiss();
                            language.setEnabled(true);
                        }
                    });


                }

            }
        });

        requestQueue = Volley.newRequestQueue(this);
        warn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reporting is refused while run is "yes", meaning a question is waiting for an
                // answer; it opens only after answering.
                if (run.equals("yes")) {
                    Toast.makeText(getApplicationContext(), "Please answer first", Toast.LENGTH_SHORT).show();
                } else {

                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }

                    // brun stays "yes" while the report dialog is open and goes back to "no" on
                    // either button.
                    brun = "yes";

                    AlertDialog.Builder builder = new AlertDialog.Builder(CategoryQuiz.this, R.style.CustomAlertDialog);
                    ViewGroup viewGroup = findViewById(android.R.id.content);
                    View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.wr, viewGroup, false);
                    builder.setView(dialogView);
                    final AlertDialog ad = builder.create();
                    if(!isFinishing()) {
                        ad.show();
                    }
                    final Button buttonyes = (Button) dialogView.findViewById(R.id.yes);
                    final Button buttonno = (Button) dialogView.findViewById(R.id.no);
                    // This local q shadows the field q, so the report code below uses
                    // CategoryQuiz.this.q to read the question shown on screen rather than the
                    // dialog's label.
                    final TextView q = (TextView) dialogView.findViewById(R.id.q);

                    final EditText eq=(EditText) dialogView.findViewById(R.id.a);
                    q.setText(question);

                    ad.setCancelable(false);

                    buttonyes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With an empty answer the dialog stays open and nothing is sent.
                            if (TextUtils.isEmpty(eq.getText().toString())) {
                                Toast.makeText(CategoryQuiz.this, "Please add answer to report the question", Toast.LENGTH_SHORT).show();
                            } else {

                                ad.dismiss();

                                final DatabaseReference wr = FirebaseDatabase.getInstance().getReference().child("Wrong");

                                // The snapshot is never read; the single read only provides a
                                // callback in which to write. push() gives each report its own
                                // key, so reports never overwrite each other.
                                wr.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(DataSnapshot dataSnapshot) {

                                        Map<String, Object> map = new HashMap<>();
                                        map.put("category", catgry);
                                        map.put("uid", mAuth);
                                        map.put("desc", txtQno.getText().toString());
                                        // Explicitly the activity's question view, not the
                                        // dialog's local q.
                                        map.put("question", CategoryQuiz.this.q.getText().toString());
                                        map.put("answer", a);
                                        map.put("user_answer", eq.getText().toString());

                                        wr.push().setValue(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {
                                                Toast.makeText(CategoryQuiz.this, "Question Reported", Toast.LENGTH_SHORT).show();
                                                brun = "no";
                                                // Same threshold of 60 as in onCreate picks the
                                                // loader for the next question once the report is
                                                // stored.
                                                if (num < 60) {
                                                    updateQuestions();
                                                }else if(num>=60){
                                                    replayQuestions();
                                                }
                                            }
                                        });

                                    }

                                    @Override
                                    public void onCancelled(DatabaseError databaseError) {

                                    }
                                });

                            }

                        }
                    });


                    buttonno.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ad.dismiss();
                            brun = "no";

                            if (num < 60) {
                                updateQuestions();
                            }else if(num>=60){
                                replayQuestions();
                            }


                        }
                    });
                }
            }
        });


        animation = new AlphaAnimation(1, 0); // Change alpha from fully visible to invisible
        animation.setDuration(1000); // duration - one second
        animation.setInterpolator(new LinearInterpolator()); // do not alter animation
        // Including the first pass that is 11 passes of 1000 ms, about 11 seconds of blinking.
        animation.setRepeatCount(10); // Repeat animation 10 times
        animation.setRepeatMode(Animation.REVERSE); // fade back in on every other repeat

        sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String soundSetting = PreferenceManager.getDefaultSharedPreferences(this).getString("value", "");

        // getString was given a default of "", so a missing setting arrives as "" and falls into
        // the last branch, where sound is on.
        if (soundSetting != null) {
            if (soundSetting.equals("sound")) {
                c = MediaPlayer.create(this, R.raw.correct);
                w = MediaPlayer.create(this, R.raw.wrong);
                sound.setVisibility(View.GONE);
                mute.setVisibility(View.VISIBLE);
            } else if (soundSetting.equals("mute")) {
                mute.setVisibility(View.GONE);
                sound.setVisibility(View.VISIBLE);
                // Players created without a data source have nothing to play, which is how mute
                // silences the answer sounds.
                c = new MediaPlayer();
                w = new MediaPlayer();
            } else {
                c = MediaPlayer.create(this, R.raw.correct);
                w = MediaPlayer.create(this, R.raw.wrong);
                sound.setVisibility(View.GONE);
                mute.setVisibility(View.VISIBLE);
            }
        }

        tool_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Exiting is blocked until the first question has loaded.
                if(run.equals("no")){
                    Toast.makeText(CategoryQuiz.this, "Please wait while question being load", Toast.LENGTH_LONG).show();
                }else{
                    exitQuiz();
                }

            }
        });


        mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Replacing both players with empty ones mutes sounds for the rest of the quiz;
                // the preference keeps the choice for the next launch.
                c = new MediaPlayer();
                w = new MediaPlayer();
                mute.setVisibility(View.GONE);
                sound.setVisibility(View.VISIBLE);

                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("value", "mute");
                editor.apply();
            }
        });


        sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                c = MediaPlayer.create(CategoryQuiz.this, R.raw.correct);
                w = MediaPlayer.create(CategoryQuiz.this, R.raw.wrong);
                sound.setVisibility(View.GONE);
                mute.setVisibility(View.VISIBLE);

                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("value", "sound");
                editor.apply();

            }
        });

        mAdView = findViewById(R.id.adBannerView);
        p = findViewById(R.id.load);
        // The device's ANDROID_ID is the user key here: it names the profile node under MyProfile
        // and is the uid in records and reports.
        mAuth = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        mProgressDialog = new ProgressDialog(this, R.style.CustomAlertDialogg);

        ppp = PreferenceManager.getDefaultSharedPreferences(this);
        String ads = PreferenceManager.getDefaultSharedPreferences(this).getString("ads", "");

        // The banner is hidden in every case; only "No" selects the inter ad unit, while "Yes" and
        // an unset value both use inter1.
        if (ads.equals("Yes")) {
            mAdView.setVisibility(View.GONE);
            mInterstitialAd = new InterstitialAd(this, getString(R.string.inter1));
        } else if (ads.equals("No")) {
            mAdView.setVisibility(View.GONE);
            mInterstitialAd = new InterstitialAd(this, getString(R.string.inter));
        } else {
            mAdView.setVisibility(View.GONE);
            mInterstitialAd = new InterstitialAd(this, getString(R.string.inter1));
        }

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // send() runs when the interstitial is closed; errors and the other callbacks do
                // nothing.
                send();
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
        mInterstitialAd.loadAd(mInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());


        op1 = (Button) findViewById(R.id.option1);
        op2 = (Button) findViewById(R.id.option2);
        op3 = (Button) findViewById(R.id.option3);
        op4 = (Button) findViewById(R.id.option4);

        // Options stay invisible until a question has been loaded into them.
        op1.setVisibility(View.INVISIBLE);
        op2.setVisibility(View.INVISIBLE);
        op3.setVisibility(View.INVISIBLE);
        op4.setVisibility(View.INVISIBLE);

        txtQno = (TextView) findViewById(R.id.txtQno);
        txtTitle = (TextView) findViewById(R.id.txtQueTitle);

        catgry = getIntent().getStringExtra("category");

        // Each category key selects the profile child node and the title; node names do not always
        // match the key, e.g. "enviroment" uses "Environment" and "politics" uses "Indian
        // Politics".
        if (catgry.equals("history")) {

            my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("History");
            name = "History Quiz";
            quiz_name.setText("History Quiz");

        } else if (catgry.equals("science")) {

            my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Science");
            name = "Science Quiz";
            quiz_name.setText("Science Quiz");

        } else if (catgry.equals("geography")) {

            my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Geography");
            name = "Geography Quiz";
            quiz_name.setText("Geography Quiz");

        } else if (catgry.equals("computer")) {

            my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Computer");
            name = "Computer Quiz";
            quiz_name.setText("Computer Quiz");

        } else if (catgry.equals("animals")) {

            my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Animals");
            name = "Wildlife Animals Quiz";
            quiz_name.setText("Wildlife Animals Quiz");

        } else if (catgry.equals("sports")) {

            my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Sports");
            name = "Sports Quiz";
            quiz_name.setText("Sports Quiz");

        } else if (catgry.equals("politics")) {

            my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Indian Politics");
            name = "Indian Politics Quiz";
            quiz_name.setText("Indian Politics Quiz");

        } else if (catgry.equals("fullform")) {

            my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("FullForm");
            name = "Full Form Quiz";
            quiz_name.setText("Full Form Quiz");

        } else if (catgry.equals("enviroment")) {

            my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Environment");
            name = "Environment Quiz";
            quiz_name.setText("Environment Quiz");

        } else if (catgry.equals("astronomy")) {

            my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Astronomy");
            name = "Astronomy Quiz";
            quiz_name.setText("Astronomy Quiz");

        } else if (catgry.equals("arts")) {

            my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("ArtsCulture");
            name = "Arts & Culture Quiz";
            quiz_name.setText("Arts & Culture Quiz");

        } else if (catgry.equals("currency")) {
            my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Currency");
            name = "Currency Quiz";
            quiz_name.setText("Currency Quiz");


        } else if (catgry.equals("eco")) {
            my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Economy");
            name = "Economics Quiz";
            quiz_name.setText("Economics Quiz");

        } else if (catgry.equals("agri")) {
            my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Agriculture");
            name = "Agriculture Quiz";
            quiz_name.setText("Agriculture Quiz");
        } else if (catgry.equals("capitals")) {
            my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Capitals");
            name = "Capitals Quiz";
            quiz_name.setText("Capitals Quiz");

        } else if (catgry.equals("invention")) {
            my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Invention");
            name = "Invention Quiz";
            quiz_name.setText("Invention Quiz");

        } else if (catgry.equals("slogan")) {
            my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Slogan");
            name = "Brand Slogan Quiz";
            quiz_name.setText("Brand Slogan Quiz");

        } else if (catgry.equals("origin")) {
            my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Origin");
            name = "Company Origin Quiz";
            quiz_name.setText("Company Origin Quiz");

        } else if (catgry.equals("sportso")) {
            my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Sportso");
            name = "Sports Origin Quiz";
            quiz_name.setText("Sports Origin Quiz");

        } else if (catgry.equals("world")) {
            my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("World");
            name = "World Quiz";
            quiz_name.setText("World Quiz");
        } else if (catgry.equals("synonyms")) {
            my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Synonyms");
            name = "Synonyms Quiz";
            quiz_name.setText("Synonyms Quiz");

        } else if (catgry.equals("antonyms")) {
            my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Antonyms");
            name = "Antonyms Quiz";
            quiz_name.setText("Antonyms Quiz");

        } else if (catgry.equals("appropriate")) {
            my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Appropriate Word");
            name = "Appropriate Word Quiz";
            quiz_name.setText("Appropriate Word Quiz");

        } else if (catgry.equals("analogy")) {
            my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Analogy");
            name = "Analogy Quiz";
            quiz_name.setText("Analogy Quiz");

        } else if (catgry.equals("math")) {
            my = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Maths");
            name = "Maths Quiz";
            quiz_name.setText("Maths Quiz");

        }

        q = (TextView) findViewById(R.id.question);
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(this);
        long r = shared.getLong(catgry + "high", 0);

        // A zero means no progress is cached on the device for this category (key is catgry +
        // "high", e.g. "historyhigh"), so the count is read from the database instead.
        if (r == 0) {
            my.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    // third turns "yes" once a profile record for this category is known to exist.
                    if (dataSnapshot.exists()) {
                        third = "yes";
                        // desc holds the stored progress count; below 60 the normal loader runs,
                        // at 60 or more the quiz switches to the practise loader.
                        num = dataSnapshot.child("desc").getValue(Long.class);

                        if (num < 60) {
                            updateQuestions();
                        }else if (num >= 60) {
                            Toast.makeText(CategoryQuiz.this, "Practise Session", Toast.LENGTH_SHORT).show();
                            replayQuestions();
                        }

                    } else {

                        // The first question is requested before the new record is written, so
                        // loading does not wait on the network; third only becomes "yes" once the
                        // write succeeds.
                        updateQuestions();
                        Map<String, Object> map = new HashMap<>();
                        map.put("time", ServerValue.TIMESTAMP);
                        map.put("uid", mAuth);
                        // A new record starts at desc 0, which keeps the next visit below the
                        // threshold of 60 and on the normal loader.
                        map.put("desc", 0);
                        map.put("quiz", name);
                        map.put("y", "n");

                        my.setValue(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                third = "yes";
                            }
                        });

                    }

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });

        } else {
            // The cached count is trusted as is and the database is not read.
            third = "yes";
            num = r;

            if (num < 60) {
                updateQuestions();
            }else if (num >= 60) {
                Toast.makeText(CategoryQuiz.this, "Practise Session", Toast.LENGTH_SHORT).show();
                replayQuestions();
            }
        }

        blinkText();
    }

}
