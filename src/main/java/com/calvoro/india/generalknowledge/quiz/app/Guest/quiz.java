package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.calvoro.india.generalknowledge.quiz.app.R;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PaymentResultListener so the checkout opened in rmads reports back to
 * onPaymentSuccess and onPaymentError on this activity. All quiz state lives in the fields below
 * and is shared by click listeners, timer callbacks, ad listeners and network callbacks, which all
 * run on the main thread apart from the short sleep in the timer's onFinish.
 */
public class quiz extends AppCompatActivity implements PaymentResultListener {
    TextView txtQno,txtTitle,questionView,bulb_count,call_count;
    Button op1,op2,op3,op4;
    ImageView warn,call,call_full,bulb,op1_bulb,op2_bulb,op3_bulb,op4_bulb,balons,balons2;
    TextToSpeech textToSpeech;
    JsonObjectRequest request;
    ProgressBar circular_progress,loadingBar;
    TextView txt_progress;
    /**
     * Several of these Strings act as "yes"/"no" flags compared with equals. run is "yes" only
     * while a question is on screen and answerable, paused blocks the delayed next-question posts,
     * quitting marks an exit in progress, languageChanged makes the next timer resume from left
     * instead of restarting, and profileReady gates the result screen. url holds the bundled JSON
     * text itself for English and a download address for other languages, and questionSet is the
     * key of the question array inside that JSON.
     */
    String option1Text, option2Text, option3Text, option4Text,timerStarted,run,paused,quitting,correctAnswer,question,url,callMessage,mAuth,loadMode,profileReady,languageChanged,languageName,answered,questionSet;
    ScrollView scrollView;
    TextView quiz_name;
    private LinearLayout mAdView;
    Animation animation;
    ImageButton tool_cancel,mute,sound,language;
    Animation anim;
    String name;
    MediaPlayer mediaPlayer,correctSound,wrongSound;
    SharedPreferences sharedpreferences,prefs;
    ProgressDialog mProgressDialog;
    private RewardedVideoAd rewardedVideoAd;
    /**
     * rewarded turns "yes" when a rewarded video plays to the end and is read and reset when the
     * ad closes. languageKey is the preference key under which the chosen language name is stored
     * and read by the dialog and both loaders.
     */
    String rewarded,languageKey;
    /**
     * Progress count loaded from the "randomhigh" preference or the profile's "desc" value. Below
     * questionCount the session is scored and goes through updateQuestions; at questionCount or
     * more it is practice and goes through replayQuestions, and every "load next" site makes this
     * same comparison.
     */
    long num;
    CountDownTimer mCountDownTimer;
    /**
     * total is the 1-based number of the question on screen; both loaders increment it before
     * loading, so it is 0 before the first question. bulb_i is the number of hints left,
     * correctStreak counts consecutive correct answers, and adds counts scored answers to schedule
     * interstitial ads.
     */
    int total = 0,bulb_i,correctStreak,adds;
    /**
     * questionCount fixes the quiz length at 120. left holds the milliseconds remaining at the
     * last timer tick and is the value every resume passes to initTimer: after a language change,
     * a cancelled exit, a skipped ad or onRestart.
     */
    long correct = 0, wrg = 0, mpoints = 0, questionCount = 120, wrongStreak,left;
    /**
     * A new Handler is created for every delayed post, so removeCallbacksAndMessages(null) on this
     * field only removes posts made through the latest instance.
     */
    Handler handler;
    DatabaseReference questionsRootRef;
    DatabaseReference profileRef;
    /**
     * Points at the node for the current question number and is set by the language loaders. A
     * correct scored answer writes "Yes" under View/<device id> there, and showQuestion reads that
     * marker to skip solved questions.
     */
    DatabaseReference questionRef;

    private RequestQueue requestQueue;

    /**
     * Becomes true on the first tick of any timer and false only after a timer's onFinish work
     * runs on the UI thread, so it stays true after cancel().
     */
    boolean isRunning=false;


    InterstitialAd mInterstitialAd;

    /**
     * Wires the views, sounds, ads and the report, language and exit controls, then finds saved
     * progress and loads the first question; everything after that is driven by callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz);

        Toolbar myToolbar = findViewById(R.id.toolbar_quiz);
        setSupportActionBar(myToolbar);
        myToolbar.setTitle("Easy Random Quiz");

        // The ad SDK is initialised before the interstitial and rewarded ads below are created and
        // loaded.
        AudienceNetworkAds.initialize(this);

        // Hints start at 5. adds starts at 1 so that, with one added per scored answer, the
        // interstitial is preloaded when adds reaches 19 (after 18 answers) and shown when it
        // reaches 20.
        run="no"; languageChanged="no";answered="no"; quitting="no";paused="no"; rewarded="no"; bulb_i=5; wrongStreak=0; profileReady="no"; adds=1;

        tool_cancel = findViewById(R.id.cancel);
        mute = findViewById(R.id.mute);
        sound = findViewById(R.id.sound);
        circular_progress = findViewById(R.id.progressBar);
        txt_progress = findViewById(R.id.myTextProgress);
        quiz_name = findViewById(R.id.name);
        scrollView=findViewById(R.id.s);
        call=findViewById(R.id.call);
        call_full=findViewById(R.id.call_full);
        bulb=findViewById(R.id.bulb);
        call_count=findViewById(R.id.call_count);
        bulb_count=findViewById(R.id.bulb_count);
        op1_bulb=findViewById(R.id.option1_bulb);
        op2_bulb=findViewById(R.id.option2_bulb);
        op3_bulb=findViewById(R.id.option3_bulb);
        op4_bulb=findViewById(R.id.option4_bulb);
        warn=findViewById(R.id.warn);
        balons=findViewById(R.id.image_1);
        balons2=findViewById(R.id.image_2);
        language=findViewById(R.id.language);

        prefs = PreferenceManager.getDefaultSharedPreferences(quiz.this);
        // The speech engine initialises asynchronously; the UK locale is set only once init
        // reports success, and the call lifeline later speaks the answer through this engine.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });
        // The bulb starts disabled and is enabled only by the rewarded ad's onAdLoaded callback,
        // so no hint can be requested before an ad has loaded once.
        loadRewardedVideoAd();

        bulb.setEnabled(false);


        // Report button. It is refused while run is "yes", so a question can be reported only
        // after an answer click has set run to "no", or before the first question is ready.
        // Opening the report cancels the timer, clears pending posts on the current handler and
        // sets paused, so a delayed next-question runnable that still fires does nothing while the
        // dialog is open.
        warn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                        if (run.equals("yes")) {
                            Toast.makeText(
                                    getApplicationContext(), "Please answer first", Toast.LENGTH_SHORT).show();

                        } else {
                            if (mCountDownTimer != null) {
                                mCountDownTimer.cancel();
                            }
                            if (handler != null) {
                                handler.removeCallbacksAndMessages(null);
                            }
                            paused="yes";
                            AlertDialog.Builder build = new AlertDialog.Builder(quiz.this, R.style.CustomAlertDialog);
                            ViewGroup viewGroup = findViewById(android.R.id.content);
                            View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.wr, viewGroup, false);
                            build.setView(dialogView);
                            final AlertDialog reportDialog = build.create();
                            reportDialog.show();
                            final Button buttonSubmit =  dialogView.findViewById(R.id.yes);
                            final Button no =  dialogView.findViewById(R.id.no);
                            final TextView q = dialogView.findViewById(R.id.q);
                            final EditText a = dialogView.findViewById(R.id.a);
                            q.setText(question);
                            // The dialog cannot be dismissed by tapping outside, so one of its two
                            // buttons must be used; each clears paused and loads the next question
                            // itself, because the automatic post was suppressed.
                            reportDialog.setCancelable(false);
                            buttonSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View x) {
                                    // An empty answer keeps the dialog open with a toast, and
                                    // nothing is written.
                                    if (TextUtils.isEmpty(a.getText().toString())) {
                                        Toast.makeText(quiz.this, "Please add answer to report the question", Toast.LENGTH_SHORT).show();

                                    } else {
                                        reportDialog.dismiss();
                                        // The report is pushed as a new child under Wrong, inside
                                        // the single-value read's onDataChange. It carries
                                        // category "random", the device id as uid, the current
                                        // question number total as desc, the question text and the
                                        // typed answer. The quiz moves on only when the write
                                        // succeeds.
                                        final DatabaseReference wr = FirebaseDatabase.getInstance().getReference().child("Wrong");
                                        wr.addListenerForSingleValueEvent(new ValueEventListener() {
                                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                                Map<String, Object> postValues = new HashMap<String, Object>();
                                                postValues.put("category", "random");
                                                postValues.put("uid", mAuth);
                                                postValues.put("desc", total);
                                                postValues.put("question", question);
                                                postValues.put("answer", a.getText().toString());

                                                wr.push().setValue(postValues).addOnSuccessListener(new OnSuccessListener<Void>() {
                                                    @Override
                                                    public void onSuccess(Void aVoid) {
                                                        Toast.makeText(quiz.this, "Question Reported", Toast.LENGTH_SHORT).show();
                                                        paused="no";
                                                        // Continues with the loader that matches the session
                                                        // mode: the scored loader while num is below
                                                        // questionCount, practice otherwise.
                                                        if(num<questionCount) {
                                                            updateQuestions();
                                                        }
                                                        else if(num>=questionCount){
                                                            replayQuestions();
                                                        }
                                                    }
                                                });
                                            }
                                            public void onCancelled(@NonNull DatabaseError databaseError) {
                                            }
                                        });
                                    }
                                }
                            });
                            // Declining the report resumes the same way, without writing anything.
                            no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View x) {
                                    reportDialog.dismiss();
                                    paused="no";
                                    if(num<questionCount) {
                                        updateQuestions();
                                    }
                                    else if(num>=questionCount){
                                        replayQuestions();
                                    }
                                }
                            });
                        }



            }
        });
        // Language button, usable only while a question is answerable (run "yes"); while questions
        // are loading it shows a toast instead.
        language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if(run.equals("no")) {
                    Toast.makeText(
                            getApplicationContext(), "Please wait questions loading", Toast.LENGTH_SHORT).show();
                }
                else {
                    language.setEnabled(false);
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                    // The question and options are faded to 0.01 alpha rather than hidden, so the
                    // layout keeps its size. The loaders restore alpha to 1 in their
                    // languageChanged branch, and left keeps the remaining time of the cancelled
                    // timer.
                    scrollView.setAlpha(0.01f);
                    questionView.setAlpha(0.01f);
                    final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(quiz.this,R.style.CustomAlertDialog);
                    ViewGroup viewGroup = findViewById(android.R.id.content);
                    View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.customlan, viewGroup, false);
                    alertDialogBuilder.setView(dialogView);
                    final androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                    final Button buttonSubmit = dialogView.findViewById(R.id.buttonOk);
                    final RadioButton radioButton1 = dialogView.findViewById(R.id.r1);
                    final RadioButton radioButton2 = dialogView.findViewById(R.id.r2);
                    final RadioButton radioButton3 = dialogView.findViewById(R.id.r3);
                    final RadioButton radioButton4 = dialogView.findViewById(R.id.r4);
                    final RadioButton radioButton5 = dialogView.findViewById(R.id.r5);
                    // Preselects the stored language, with "English" as the default. A stored name
                    // matching none of the five leaves every radio unchecked, and pressing OK
                    // without a choice then stores nothing new.
                    languageName = prefs.getString(languageKey, "English");
                    if (languageName.equals("English")) {
                        radioButton1.setChecked(true);
                    } else if (languageName.equals("Hindi")) {
                        radioButton2.setChecked(true);
                    } else if (languageName.equals("Tamil")) {
                        radioButton3.setChecked(true);
                    } else if (languageName.equals("Telugu")) {
                        radioButton4.setChecked(true);
                    }
                    else if (languageName.equals("Arabic")) {
                        radioButton5.setChecked(true);
                    }

                    buttonSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            if (radioButton1.isChecked()) {
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString(languageKey, "English");
                                editor.apply();
                            } else if (radioButton2.isChecked()) {
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString(languageKey, "Hindi");
                                editor.apply();
                            } else if (radioButton3.isChecked()) {
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString(languageKey, "Tamil");
                                editor.apply();
                            } else if (radioButton4.isChecked()) {
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString(languageKey, "Telugu");
                                editor.apply();
                            } else if (radioButton5.isChecked()) {
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString(languageKey, "Arabic");
                                editor.apply();
                            }
                            languageName = prefs.getString(languageKey, "");
                            Toast.makeText(quiz.this, "" + languageName, Toast.LENGTH_SHORT).show();

                            // reload the current question in the chosen language
                            languageChanged="yes";
                            // total is decremented because both loaders increment it first, so
                            // question 12, for example, is reloaded as question 12 in the new
                            // language instead of jumping to 13. loadMode, set by whichever loader
                            // ran last, picks the same loader again.
                            if (loadMode.equals("replay")) {
                                total--;
                                replayQuestions();
                            } else {
                                total--;
                                updateQuestions();
                            }language.setEnabled(true);
                            alertDialog.dismiss();

                        }
                    });
                }
            }
        });

        // Volley queue used by both loaders for non-English question downloads; its responses are
        // delivered on the main thread.
        requestQueue = Volley.newRequestQueue(this);
        animation = new AlphaAnimation(1, 0); // Change alpha from fully visible to invisible
        animation.setDuration(1000); // duration - one second
        animation.setInterpolator(new LinearInterpolator()); // do not alter animation rate
        animation.setRepeatCount(10); // Repeat animation 10 times
        // With 10 repeats in REVERSE mode the one-second fade plays 11 times, alternating out and
        // in, for about 11 seconds; showAnswer plays it on the hint bulbs.
        animation.setRepeatMode(Animation.REVERSE);

        sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The "value" preference holds "sound" or "mute". Any other value, including the missing
        // default "", behaves like "sound". When muted, plain MediaPlayer objects replace the
        // sound players, so the answer handlers still have objects to call start() on.
        String value = sharedPrefs.getString("value","");
        if(value!=null) {
            if (value.equals("sound")) {
                correctSound = MediaPlayer.create(this, R.raw.correct);
                wrongSound = MediaPlayer.create(this, R.raw.wrong);
                sound.setVisibility(View.GONE);
                mute.setVisibility(View.VISIBLE);
            }
            else if (value.equals("mute")) {
                mute.setVisibility(View.GONE);
                sound.setVisibility(View.VISIBLE);
                correctSound = new MediaPlayer();
                wrongSound = new MediaPlayer();
            }
            else {
                correctSound = MediaPlayer.create(this, R.raw.correct);
                wrongSound = MediaPlayer.create(this, R.raw.wrong);
                sound.setVisibility(View.GONE);
                mute.setVisibility(View.VISIBLE);
            }
        }
        // Exit is offered only while a question is answerable; during loading and between
        // questions a toast is shown instead.
        tool_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                        if(run.equals("no")) {
                            Toast.makeText(
                                    quiz.this, "Please wait while question being load", Toast.LENGTH_LONG).show();
                        }
                        else {
                            exitQuiz();
                        }
            }
        });
        // Switching the sound off or on replaces the players at once and saves the choice, which
        // onCreate reads on the next launch.
        mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                correctSound = new MediaPlayer();
                wrongSound = new MediaPlayer();
                mute.setVisibility(View.GONE);
                sound.setVisibility(View.VISIBLE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("value", "mute");
                editor.apply();
            }
        });
        sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                correctSound = MediaPlayer.create(quiz.this, R.raw.correct);
                wrongSound = MediaPlayer.create(quiz.this, R.raw.wrong);
                sound.setVisibility(View.GONE);
                mute.setVisibility(View.VISIBLE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("value", "sound");
                editor.apply();
            }
        });
        mAdView = findViewById(R.id.adBannerView);
        loadingBar = findViewById(R.id.load);
        // The device's ANDROID_ID serves as the user id. It keys the profile node, the
        // per-question solved markers, the ADS node and question reports, and it is sent in the
        // payment notes.
        mAuth = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        // Progress dialog shared by showQuestion for its download and skip messages and dismissed
        // in readyOptions when an answerable question is ready.
        mProgressDialog = new ProgressDialog(quiz.this,R.style.CustomAlertDialogg);


        prefs = PreferenceManager.getDefaultSharedPreferences(quiz.this);
        // The "ads" preference selects the interstitial placement: "No" uses R.string.inter, while
        // "Yes" or no stored value use R.string.inter1. The banner is hidden in every case.
        String a = PreferenceManager.getDefaultSharedPreferences(quiz.this).getString("ads","");
        if(a.equals("Yes")) {
            mAdView.setVisibility(View.GONE);
            mInterstitialAd = new InterstitialAd(this,getString(R.string.inter1));
        }
        else if(a.equals("No")){
            mAdView.setVisibility(View.GONE);
            mInterstitialAd = new InterstitialAd(this,getString(R.string.inter));
        }
        else {
            mAdView.setVisibility(View.GONE);
            mInterstitialAd = new InterstitialAd(this,getString(R.string.inter1));
        }

        // This first listener only matters if the ad is shown before updateQuestions reloads it
        // with its own listener. In practice sessions, which never reach that code, endQuiz shows
        // this ad, and closing it goes to send().
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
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

        // Preloads the ad at once so endQuiz can show it if the quiz ends before the scored
        // schedule reloads it.
        mInterstitialAd.loadAd(
                mInterstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

        op1 = findViewById(R.id.option1);
        op2 = findViewById(R.id.option2);
        op3 = findViewById(R.id.option3);
        op4 = findViewById(R.id.option4);

        // hide the options until a question is loaded
        op1.setVisibility(View.INVISIBLE);
        op2.setVisibility(View.INVISIBLE);
        op3.setVisibility(View.INVISIBLE);
        op4.setVisibility(View.INVISIBLE);
        txtQno = findViewById(R.id.txtQno);
        txtTitle = findViewById(R.id.txtQueTitle);

        questionsRootRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Random").child("Random");
        // Profile node Random/<device id>, holding desc (the progress count read into num), uid
        // and a server timestamp.
        profileRef = FirebaseDatabase.getInstance().getReference().child("Random").child(mAuth);


        name="Random Quiz";
        quiz_name.setText(name);

          questionView = findViewById(R.id.question);
            // blinkText must run before the first timer tick, because onTick sets the repeat count
            // on anim.
            blinkText();
            // A non-zero local "randomhigh" value skips the database read. 0, which is also the
            // default when the key is absent, falls back to the profile node.
            long savedNum= PreferenceManager.getDefaultSharedPreferences(this).getLong("randomhigh",0);
            if(savedNum==0) {
                profileRef.addListenerForSingleValueEvent(new ValueEventListener() {
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        if (dataSnapshot.exists()) {
                            profileReady="yes";
                            // An existing profile must hold a numeric desc, because the Long
                            // returned here is unboxed into the primitive num.
                            num = dataSnapshot.child("desc").getValue(Long.class);
                            if(num<questionCount) {
                                updateQuestions();
                            }
                            else if(num>=questionCount){
                                Toast.makeText(
                                        quiz.this, "Practise Session", Toast.LENGTH_LONG).show();
                                replayQuestions();
                            }

                        } else {
                            // New profile: the first question loads immediately while the profile
                            // (desc 0, uid, server time) is written. profileReady becomes "yes"
                            // only when that write succeeds, and until then send() will not open
                            // the result screen.
                            updateQuestions();
                            final Map<String, Object> postValues = new HashMap<>();

                            postValues.put("time", ServerValue.TIMESTAMP);
                            postValues.put("uid", mAuth);
                            postValues.put("desc", 0);
                            profileRef.setValue(postValues).addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                  profileReady="yes";
                                }
                            });
                        }
                    }
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                    }
                });
            }
            else {
                // With local progress the profile is treated as existing, so results can open
                // without a database round trip.
                profileReady="yes";
                num=savedNum;
                if(savedNum<questionCount) {
                    updateQuestions();
                }
                else if(savedNum>=questionCount){
                    Toast.makeText(
                            quiz.this, "Practise Session", Toast.LENGTH_LONG).show();
                    replayQuestions();
                }
            }


    }

    /**
     * Builds but does not start a countdown with a one-second tick; every caller calls start()
     * itself. Because the field is overwritten, a timer that is still running must be cancelled
     * first or it keeps ticking and later fires its own onFinish. The progress ring's maximum of
     * 30 matches the 30000 ms full time.
     */
    private void initTimer(long timeInMillis) {

        circular_progress.setMax(30);

        mCountDownTimer = new CountDownTimer(timeInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // update the fields values
                isRunning=true;
                left=millisUntilFinished;
                // Whole seconds left, truncated: 9400 ms shows 9, and 10999 ms shows 10.
                long val = millisUntilFinished / 1000;
                circular_progress.setProgress((int) val);
                txt_progress.setText((val) + "");
                txt_progress.setTextColor(Color.BLACK);
                // At ten seconds or less the count turns red and blinkText replaces anim with a
                // fresh infinite blink on every tick. Above ten, the current anim's repeat count
                // is set to zero.
                if (val <= 10) {
                    txt_progress.setTextColor(Color.RED);
                    anim.setRepeatCount(Animation.INFINITE);

                    blinkText();
                }
                else
                {
                    anim.setRepeatCount(0);

                }
            }

            // On time-out nothing is recorded for the question, and adds, correct and wrg are
            // unchanged. After a 10 ms sleep on a worker thread, the follow-up runs back on the UI
            // thread, shows "Time's Up" and loads the next question in the mode chosen by num.
            @Override
            public void onFinish() {

                final Thread timerThread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    isRunning=false;
                                    Toast.makeText(
                                            quiz.this, "Time's Up", Toast.LENGTH_SHORT).show();
                                    if(num<questionCount) {
                                        updateQuestions();
                                    }
                                    else if(num>=questionCount) {
                                        replayQuestions();
                                    }
                                }
                            });
                        }
                    }
                };
                timerThread.start();


            }
        };
    }

    /**
     * Practice-mode loader. It advances total, clears the previous question's colours, dimming,
     * hint bulbs and speech, ends the quiz once total passes questionCount, and otherwise fills
     * question, options and correctAnswer from one of three sources before readyReplayOptions
     * wires the buttons. Unlike updateQuestions it stores no per-question result and schedules no
     * interstitial.
     */
    public void replayQuestions() {
        // Tells the language dialog which loader to call again for the same question.
        loadMode="replay";

        total++;
        loadingBar.setVisibility(View.VISIBLE);


        op1.setBackgroundResource(R.drawable.button_border);
        op2.setBackgroundResource(R.drawable.button_border);
        op3.setBackgroundResource(R.drawable.button_border);
        op4.setBackgroundResource(R.drawable.button_border);
        op1.setTextColor(Color.BLACK);
        op2.setTextColor(Color.BLACK);
        op3.setTextColor(Color.BLACK);
        op4.setTextColor(Color.BLACK);
        op1.setAlpha(1f);
        op2.setAlpha(1f);
        op3.setAlpha(1f);
        op4.setAlpha(1f);
        op1_bulb.setVisibility(View.GONE);
        op2_bulb.setVisibility(View.GONE);
        op3_bulb.setVisibility(View.GONE);
        op4_bulb.setVisibility(View.GONE);
        op1_bulb.clearAnimation();
        op2_bulb.clearAnimation();
        op3_bulb.clearAnimation();
        op4_bulb.clearAnimation();
        call_full.clearAnimation();
        if(textToSpeech !=null){
            textToSpeech.stop();
        }
        // With questionCount 120 the quiz ends when total reaches 121, that is, right after
        // question 120 has been answered or timed out.
        if(total > questionCount){
            loadingBar.setVisibility(View.GONE);
            endQuiz();
        }

        else {
            // The language loader sets url, questionSet and questionRef for this total. A stored
            // name matching none of the five leaves them as the previous call set them.
            languageName=prefs.getString(languageKey,"English");
            if(languageName.equals("English")){
                eng();
            }
            else if(languageName.equals("Hindi")){
                Hindi();
            }
            else if(languageName.equals("Tamil")){
                Tamil();
            }
            else if(languageName.equals("Telugu")){
                Telugu();
            }
            else if(languageName.equals("Arabic")){
                Arabic();
            }
            // Cache keys join questionSet, the question number, the language and a suffix. For
            // example, Hindi question 7 uses "Random7HindiQ", "Random7Hindiop1" to
            // "Random7Hindiop4", "Random7Hindia" for the answer, and "Random7Hindi" = "yes" as the
            // marker that the whole entry was stored.
            String Q = prefs.getString(questionSet+total+languageName+"Q","");
            String savedOp1 = prefs.getString(questionSet+total+languageName+"op1", "");
            String savedOp2 = prefs.getString(questionSet+total+languageName+"op2", "");
            String savedOp3 = prefs.getString(questionSet+total+languageName+"op3", "");
            String savedOp4 = prefs.getString(questionSet+total+languageName+"op4", "");
            String answer = prefs.getString(questionSet+total+languageName+"a","");
            String yes = prefs.getString(questionSet+total+languageName,"");
            // English always parses the bundled text and never reads or writes the preference
            // cache.
            if(languageName.equals("English")) {

                txtQno.setText(total + "/" + questionCount);
                txtTitle.setText("Q:" + total + ")");
                try {
                    // For English, url holds the JSON text set by eng(). The array is indexed
                    // directly by total, so question 1 is element 1 and element 0 is not read.
                    JSONObject json = new JSONObject(url);
                    JSONArray jsonArra = json.getJSONArray(questionSet);
                    JSONObject jsonObj = jsonArra.getJSONObject(total);
                    question = jsonObj.getString("question");
                    option1Text = jsonObj.getString("option1");
                    option2Text = jsonObj.getString("option2");
                    option3Text = jsonObj.getString("option3");
                    option4Text = jsonObj.getString("option4");
                    correctAnswer = jsonObj.getString("answer");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Each option needs at least one character, since its first letter is upper-cased
                // through substring(0, 1). The correct answer gets the same treatment in
                // readyReplayOptions, so the equals comparisons between button text and answer
                // still match.
                option1Text = option1Text.substring(0, 1).toUpperCase() + option1Text.substring(1, option1Text.length());
                option2Text = option2Text.substring(0, 1).toUpperCase() + option2Text.substring(1, option2Text.length());
                option3Text = option3Text.substring(0, 1).toUpperCase() + option3Text.substring(1, option3Text.length());
                option4Text = option4Text.substring(0, 1).toUpperCase() + option4Text.substring(1, option4Text.length());
                loadingBar.setVisibility(View.GONE);
                run = "yes";
                op1.setVisibility(View.VISIBLE);
                op2.setVisibility(View.VISIBLE);
                op3.setVisibility(View.VISIBLE);
                op4.setVisibility(View.VISIBLE);
                op1.setClickable(true);
                op2.setClickable(true);
                op3.setClickable(true);
                op4.setClickable(true);
                     // The timer starts 10 ms later through a fresh Handler. After a language
                     // change it resumes from left and restores the faded views; otherwise a full
                     // 30-second timer starts. timerStarted tells exitQuiz that handler now
                     // exists.
                     handler= new Handler();
                        handler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                timerStarted="yes";
                                if(languageChanged.equals("yes")){
                                    languageChanged="no";
                                    if(mCountDownTimer != null){
                                        initTimer(left);
                                        mCountDownTimer.start();
                                    }
                                    scrollView.setAlpha(1f);
                                    questionView.setAlpha(1f);
                                }
                                else {
                                    initTimer(30000);
                                    mCountDownTimer.start();
                                }
                            }
                        }, 10);

                questionView.setText(this.question);
                questionView.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));

                op1.setText(option1Text);
                op2.setText(option2Text);
                op3.setText(option3Text);
                op4.setText(option4Text);
                op1.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                op2.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                op3.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                op4.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                readyReplayOptions();
            }
            else if(Q.equals("") || savedOp1.equals("") || savedOp2.equals("") || savedOp3.equals("") || savedOp4.equals("") || answer.equals("")||!yes.equals("yes")) {
                // The whole question file for the language is fetched; the current question is
                // taken from it directly, and every question is cached so later loads use the
                // preference path below.
                request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {


                            JSONArray  jsonArra = response.getJSONArray(questionSet);

                            txtQno.setText(total + "/" + questionCount);
                            txtTitle.setText("Q:" + total + ")");

                            JSONObject jsonObj = jsonArra.getJSONObject(total);
                            question = jsonObj.getString("question");
                            option1Text = jsonObj.getString("option1");
                            option2Text = jsonObj.getString("option2");
                            option3Text = jsonObj.getString("option3");
                            option4Text = jsonObj.getString("option4");
                            correctAnswer = jsonObj.getString("answer");
                            // Caches questions 1 to questionCount, each field through its own
                            // editor and apply. The array must reach index 120; otherwise
                            // getJSONObject throws, and the catch below skips the remaining
                            // display steps for this response.
                            for (int i = 1; i <= questionCount; i++) {
                                JSONObject j = jsonArra.getJSONObject(i);
                                String question = j.getString("question");
                                String option1 = j.getString("option1");
                                String option2 = j.getString("option2");
                                String option3 = j.getString("option3");
                                String option4 = j.getString("option4");
                                String answer = j.getString("answer");
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString(questionSet + i + languageName+"a", answer);
                                editor.apply();
                                SharedPreferences.Editor editor1 = prefs.edit();
                                editor1.putString(questionSet + i + languageName+"Q", question);
                                editor1.apply();
                                SharedPreferences.Editor editor2 = prefs.edit();
                                editor2.putString(questionSet + i + languageName+"op1", option1);
                                editor2.apply();
                                SharedPreferences.Editor editor3 = prefs.edit();
                                editor3.putString(questionSet + i + languageName+"op2", option2);
                                editor3.apply();
                                SharedPreferences.Editor editor4 = prefs.edit();
                                editor4.putString(questionSet + i + languageName+"op3", option3);
                                editor4.apply();
                                SharedPreferences.Editor editor5 = prefs.edit();
                                editor5.putString(questionSet + i + languageName+"op4", option4);
                                editor5.apply();
                                SharedPreferences.Editor editor6 = prefs.edit();
                                editor6.putString(questionSet + i + languageName, "yes");
                                editor6.apply();
                            }
                            option1Text = option1Text.substring(0, 1).toUpperCase() + option1Text.substring(1, option1Text.length());
                            option2Text = option2Text.substring(0, 1).toUpperCase() + option2Text.substring(1, option2Text.length());
                            option3Text = option3Text.substring(0, 1).toUpperCase() + option3Text.substring(1, option3Text.length());
                            option4Text = option4Text.substring(0, 1).toUpperCase() + option4Text.substring(1, option4Text.length());
                            loadingBar.setVisibility(View.GONE);
                            run = "yes";

                            op1.setVisibility(View.VISIBLE);
                            op2.setVisibility(View.VISIBLE);
                            op3.setVisibility(View.VISIBLE);
                            op4.setVisibility(View.VISIBLE);
                            op1.setClickable(true);
                            op2.setClickable(true);
                            op3.setClickable(true);
                            op4.setClickable(true);
                            handler= new Handler();
                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    timerStarted="yes";
                                    if(languageChanged.equals("yes")){
                                        languageChanged="no";
                                        if(mCountDownTimer != null){
                                            initTimer(left);
                                            mCountDownTimer.start();
                                        }
                                        scrollView.setAlpha(1f);
                                        questionView.setAlpha(1f);
                                    }
                                    else {
                                        initTimer(30000);
                                        mCountDownTimer.start();
                                    }
                                }
                            }, 10);


                            questionView.setText(quiz.this.question);
                            questionView.startAnimation(AnimationUtils.loadAnimation(quiz.this, android.R.anim.fade_in));

                            op1.setText(option1Text);
                            op2.setText(option2Text);
                            op3.setText(option3Text);
                            op4.setText(option4Text);
                            op1.startAnimation(AnimationUtils.loadAnimation(quiz.this, android.R.anim.fade_in));
                            op2.startAnimation(AnimationUtils.loadAnimation(quiz.this, android.R.anim.fade_in));
                            op3.startAnimation(AnimationUtils.loadAnimation(quiz.this, android.R.anim.fade_in));
                            op4.startAnimation(AnimationUtils.loadAnimation(quiz.this, android.R.anim.fade_in));
                            readyReplayOptions();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        loadingBar.setVisibility(View.GONE);
                        Toast.makeText(quiz.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                        // run is "no" both before the first question has appeared and after an
                        // answer click, so a failed download at either point closes the activity.
                        // During a language change run is "yes", so the activity stays open with
                        // the toast.
                        if (run.equals("no")) {
                            finish();
                        }
                    }
                });

                requestQueue.add(request);
            } else {

                // Cache hit: the same display steps as the download path, without any request.
                txtQno.setText(total + "/" + questionCount);
                txtTitle.setText("Q:" + total + ")");

                question=Q;
                option1Text=savedOp1;
                option2Text=savedOp2;
                option3Text=savedOp3;
                option4Text=savedOp4;
                correctAnswer=answer;
                option1Text = option1Text.substring(0, 1).toUpperCase() + option1Text.substring(1, option1Text.length());
                option2Text = option2Text.substring(0, 1).toUpperCase() + option2Text.substring(1, option2Text.length());
                option3Text = option3Text.substring(0, 1).toUpperCase() + option3Text.substring(1, option3Text.length());
                option4Text = option4Text.substring(0, 1).toUpperCase() + option4Text.substring(1, option4Text.length());
                loadingBar.setVisibility(View.GONE);
                run = "yes";

                op1.setVisibility(View.VISIBLE);
                op2.setVisibility(View.VISIBLE);
                op3.setVisibility(View.VISIBLE);
                op4.setVisibility(View.VISIBLE);
                op1.setClickable(true);
                op2.setClickable(true);
                op3.setClickable(true);
                op4.setClickable(true);
                handler= new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        timerStarted="yes";
                        if(languageChanged.equals("yes")){
                            languageChanged="no";
                            if(mCountDownTimer != null){
                                initTimer(left);
                                mCountDownTimer.start();

                            }
                            scrollView.setAlpha(1f);
                            questionView.setAlpha(1f);
                        }
                        else {
                            initTimer(30000);
                            mCountDownTimer.start();
                        }
                    }
                }, 10);
                questionView.setText(this.question);
                questionView.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));

                op1.setText(option1Text);
                op2.setText(option2Text);
                op3.setText(option3Text);
                op4.setText(option4Text);
                op1.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                op2.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                op3.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                op4.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                readyReplayOptions();
            }


        }
    }
    /**
     * Scored-mode loader. It resets option styles like replayQuestions and ends the quiz after
     * question questionCount. Otherwise it decides whether an interstitial comes first and hands
     * the question itself to showQuestion, which also skips questions already solved.
     */
    private void updateQuestions() {
        loadMode="update";

        total++;
        loadingBar.setVisibility(View.VISIBLE);

        op1.setBackgroundResource(R.drawable.button_border);
        op2.setBackgroundResource(R.drawable.button_border);
        op3.setBackgroundResource(R.drawable.button_border);
        op4.setBackgroundResource(R.drawable.button_border);
        op1.setTextColor(Color.BLACK);
        op2.setTextColor(Color.BLACK);
        op3.setTextColor(Color.BLACK);
        op4.setTextColor(Color.BLACK);
        op1.setAlpha(1f);
        op2.setAlpha(1f);
        op3.setAlpha(1f);
        op4.setAlpha(1f);
        op1_bulb.setVisibility(View.GONE);
        op2_bulb.setVisibility(View.GONE);
        op3_bulb.setVisibility(View.GONE);
        op4_bulb.setVisibility(View.GONE);
        op1_bulb.clearAnimation();
        op2_bulb.clearAnimation();
        op3_bulb.clearAnimation();
        op4_bulb.clearAnimation();
        call_full.clearAnimation();
        if(textToSpeech !=null){
            textToSpeech.stop();
        }
        sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        if(total> questionCount){
            loadingBar.setVisibility(View.GONE);

            endQuiz();

        }


        else {
            // Ad schedule keyed on adds, which readyOptions' answer handlers raise by one per
            // answer. At 19 the question is shown and a new interstitial is loaded with the
            // listener below. At 20 that ad is shown if ready, and the question waits for the ad's
            // dismissal. Only these exact values trigger anything.
            if (adds == 19) {
                showQuestion();

                // This listener replaces the one from onCreate, so it also handles the end of the
                // quiz: when the ad closes after the last question or during an exit, it goes
                // straight to send().
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        if (total > questionCount || quitting.equals("yes")) {
                            send();
                            return;
                        }
                        // every fifth dismissed ad (and the first) offers removing ads
                        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(quiz.this);
                        // "rmads" counts dismissed ads across launches. The removal offer appears
                        // when the new count is 1 or a multiple of 5 (1, 5, 10, 15, …). Choosing
                        // No resets adds and shows the question the ad was covering; Yes hands
                        // over to rmads, whose callbacks show it.
                        long s = pref.getLong("rmads",0)+1;
                        SharedPreferences.Editor editor1 = pref.edit();
                        editor1.putLong("rmads",s);
                        editor1.apply();

                        if(s==1||s%5 == 0) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(quiz.this,R.style.CustomAlertDialogg);
                            builder.setMessage("Remove Ads Permanently!!")
                                    .setCancelable(false)
                                    .setPositiveButton("Yes", new
                                            DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    rmads();
                                                    dialog.cancel();
                                                }
                                            })
                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            adds=0;
                                            showQuestion();
                                        }
                                    });
                            final AlertDialog alert = builder.create();
                            // The dialog is shown only while the activity is not finishing.
                            if(!isFinishing())
                            {
                                alert.show();
                            }
                        }

                else {
                            // Without the offer, adds restarts at 0, so the next ad is preloaded
                            // 19 answers later and shown at the 20th.
                            adds=0;
                            showQuestion();
                        }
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

                mInterstitialAd.loadAd(
                        mInterstitialAd.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
            } else if (adds == 20) {
                // If the ad has not loaded by the 20th answer, the question shows at once and no
                // ad covers it.
                if (mInterstitialAd.isAdLoaded()) {
                    mInterstitialAd.show();
                } else {
                    showQuestion();
                }
            } else {
                showQuestion();
            }
        }
    }
    /**
     * Practice-mode counterpart of readyOptions. It sets up the call and hint lifelines, the
     * dimming help after two misses and the four answer handlers. It relies on the caller having
     * already shown the options and posted the timer start, and its handlers continue through
     * replayQuestions without recording anything per question.
     */
    public void readyReplayOptions(){
        correctAnswer=correctAnswer.substring(0, 1).toUpperCase() + correctAnswer.substring(1, correctAnswer.length());
        // Text spoken by the call lifeline, built once per question from the capitalised answer.
        callMessage="Hey I am from GK Quiz App The answer is   "+correctAnswer;
        // Call lifeline. It disables its button, stops the timer for this question without
        // restarting it, and speaks the answer with QUEUE_FLUSH, which cuts off any earlier
        // speech. The loaders stop speech when the next question loads.
        call.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                call.setEnabled(false);
                call_count.setText("0");
                mCountDownTimer.cancel();
                call_full.setVisibility(View.VISIBLE);
                Animation animShake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vibrate);
                call_full.startAnimation(animShake);
                textToSpeech.speak(callMessage, TextToSpeech.QUEUE_FLUSH, null);
                call_full.setVisibility(View.INVISIBLE);
            }
        });
        // Hint. A hint is taken from bulb_i before the ad is requested and given back if the ad is
        // not ready or is closed early. The timer is cancelled while the ad plays.
        bulb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if(bulb_i<=0)
                {
                    Toast.makeText(quiz.this, "No more hint", Toast.LENGTH_SHORT).show();
                }
                else {
                    bulb_i--;
                    bulb_count.setText(""+bulb_i);
                    mCountDownTimer.cancel();
                    showRewardedVideoAd();
                }
            }
        });
        // nextInt(3) + 1 yields 1, 2 or 3. In the dimming below, 2 and 3 pick the named buttons
        // and 1 falls to the last branch; for example, with op1 correct and result 1, op4 is
        // dimmed.
        Random r = new Random();
       int Low = 1;
      int High = 4;
        int result = r.nextInt(High-Low) + Low;
        // after two wrong answers in a row, dim one wrong option
        if(wrongStreak>=2) {
            // The matching relies on correctAnswer being capitalised like the option texts; if it
            // matches no button, nothing is dimmed. The loaders reset every alpha to 1 for the
            // next question.
            if (op1.getText().toString().equals(correctAnswer)) {
                if (result == 2) {
                    op2.setAlpha(0.2f);
                } else if (result == 3) {
                    op3.setAlpha(0.2f);
                } else {
                    op4.setAlpha(0.2f);
                }

            } else if (op2.getText().toString().equals(correctAnswer)) {
                if (result == 2) {
                    op1.setAlpha(0.2f);
                } else if (result == 3) {
                    op3.setAlpha(0.2f);
                } else {
                    op4.setAlpha(0.2f);
                }

            } else if (op3.getText().toString().equals(correctAnswer)) {
                if (result == 2) {
                    op2.setAlpha(0.2f);
                } else if (result == 3) {
                    op1.setAlpha(0.2f);
                } else {
                    op4.setAlpha(0.2f);
                }

            } else if (op4.getText().toString().equals(correctAnswer)) {
                if (result == 2) {
                    op2.setAlpha(0.2f);
                } else if (result == 3) {
                    op3.setAlpha(0.2f);
                } else {
                    op1.setAlpha(0.2f);
                }

            }
        }
        // All four practice answer handlers follow these steps with their own button. run becomes
        // "no", so exit and language are refused and reporting is allowed, and all buttons stop
        // taking clicks, so only one answer counts. A correct answer turns green; a wrong one
        // turns red, vibrates for 100 ms and turns the correct option green. The next question
        // follows after 2.5 s or 3 s unless paused was set in the meantime.
        op1.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("WrongConstant")
            public void onClick(View arg0) {

                run = "no";
                answered = "yes";
                correctAnswer=correctAnswer.substring(0, 1).toUpperCase() + correctAnswer.substring(1, correctAnswer.length());
                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                if (op1.getText().toString().equals(correctAnswer)) {
                    correctStreak++;
                    wrongStreak=0;
                    // The celebration toast and balloons appear only when the streak is exactly 3;
                    // a fourth correct answer in a row shows the plain "Correct" toast again.
                    if (correctStreak == 3) {
                        Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_layout, null));
                        toast.show();
                        balons.setVisibility(View.VISIBLE);
                        balons.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim));
                        balons.setVisibility(View.GONE);
                        balons2.setVisibility(View.VISIBLE);
                        balons2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim));
                        balons2.setVisibility(View.INVISIBLE);
                    } else {
                        Toast.makeText(
                                quiz.this, "Correct", Toast.LENGTH_SHORT).show();
                    }
                    correct += 1;
                    correctSound.start();
                    Animation animZoom = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op1.startAnimation(animZoom);


                    op1.setTextColor(Color.WHITE  );
                    op1.setBackgroundResource(R.drawable.button_border_green);
                    handler= new Handler();
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // The paused check runs when the post fires, so a report dialog or an
                            // onStop that set paused in between stops this load. The dialog
                            // buttons or onStart then load the next question instead.
                            if(paused.equals("no")){
                                replayQuestions();
                                }
                        }
                    }, 2500);
                    mCountDownTimer.cancel();
                } else {
                    correctStreak = 0;
                    wrongStreak=wrongStreak+1;
                    wrg += 1;
                    wrongSound.start();
                    op1.setTextColor(Color.WHITE);
                    op1.setBackgroundResource(R.drawable.button_border_red);
                    Vibrator vibe = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                    vibe.vibrate(100);
                    // On a miss, the correct option is searched among op2, op3 and op4 in that
                    // order and highlighted.
                    if (op2.getText().toString().equals(correctAnswer)) {
                        Animation animZoom2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op2.startAnimation(animZoom2);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);

                    } else if (op3.getText().toString().equals(correctAnswer)) {
                        Animation animZoom3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op3.startAnimation(animZoom3);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                        op3.setTextColor(Color.WHITE);

                    }
                    else if (op4.getText().toString().equals(correctAnswer)) {
                        Animation animZoom4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op4.startAnimation(animZoom4);
                        op4.setBackgroundResource(R.drawable.button_border_green);
                        op4.setTextColor(Color.WHITE);
                    }
                    mCountDownTimer.cancel();
                    handler= new Handler();
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if(paused.equals("no")){
                                replayQuestions();
                            }
                        }
                    }, 3000);

                }

            }
        });

        // op2's practice handler: the same flow as op1, with the correct option searched among
        // op1, op3 and op4 on a miss.
        op2.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("WrongConstant")
            public void onClick(View arg0) {
                run = "no";
                answered = "yes";
                correctAnswer=correctAnswer.substring(0, 1).toUpperCase() + correctAnswer.substring(1, correctAnswer.length());
                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                if (op2.getText().toString().equals(correctAnswer)) {
                    correctStreak++;
                    wrongStreak=0;
                    if (correctStreak == 3) {
                        Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_layout, null));
                        toast.show();
                        balons.setVisibility(View.VISIBLE);
                        balons.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim));
                        balons.setVisibility(View.GONE);
                        balons2.setVisibility(View.VISIBLE);
                        balons2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim));
                        balons2.setVisibility(View.INVISIBLE);
                    } else {
                        Toast.makeText(
                                quiz.this, "Correct", Toast.LENGTH_SHORT).show();
                    }
                    correct += 1;
                    correctSound.start();
                    Animation animZoom = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op2.startAnimation(animZoom);


                    op2.setTextColor(Color.WHITE);
                    op2.setBackgroundResource(R.drawable.button_border_green);
                    mCountDownTimer.cancel();
                    handler= new Handler();
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if(paused.equals("no")){
                                replayQuestions();
                                }
                        }
                    }, 2500);


                } else {
                    correctStreak = 0;
                    wrongSound.start();
                    wrongStreak=wrongStreak+1;
                    wrg += 1;
                    op2.setTextColor(Color.WHITE);
                    Vibrator vibe = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                    vibe.vibrate(100);
                    op2.setBackgroundResource(R.drawable.button_border_red);
                    if (op1.getText().toString().equals(correctAnswer)) {
                        Animation animZoom2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op1.startAnimation(animZoom2);
                        op1.setBackgroundResource(R.drawable.button_border_green);
                        op1.setTextColor(Color.WHITE);

                    } else if (op3.getText().toString().equals(correctAnswer)) {
                        Animation animZoom3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op3.startAnimation(animZoom3);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                        op3.setTextColor(Color.WHITE);
                    }
                    else if (op4.getText().toString().equals(correctAnswer)) {
                        Animation animZoom4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op4.startAnimation(animZoom4);
                        op4.setBackgroundResource(R.drawable.button_border_green);
                        op4.setTextColor(Color.WHITE);
                    }
                    mCountDownTimer.cancel();
                    handler= new Handler();
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if(paused.equals("no")){
                                replayQuestions();
                            }
                        }
                    }, 3000);

                }
            }
        });
        // op3's practice handler: the same flow, searching op2, op1 and op4 on a miss.
        op3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                run = "no";
                answered = "yes";
                correctAnswer=correctAnswer.substring(0, 1).toUpperCase() + correctAnswer.substring(1, correctAnswer.length());
                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                if (op3.getText().toString().equals(correctAnswer)) {
                    correctStreak++;
                    wrongStreak=0;
                    if (correctStreak == 3) {
                        Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_layout, null));
                        toast.show();
                        balons.setVisibility(View.VISIBLE);
                        balons.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim));
                        balons.setVisibility(View.GONE);
                        balons2.setVisibility(View.VISIBLE);
                        balons2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim));
                        balons2.setVisibility(View.INVISIBLE);
                    } else {
                        Toast.makeText(
                                quiz.this, "Correct", Toast.LENGTH_SHORT).show();
                    }
                    correct += 1;
                    correctSound.start();
                    Animation animZoom = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op3.startAnimation(animZoom);


                    op3.setTextColor(Color.WHITE);
                    op3.setBackgroundResource(R.drawable.button_border_green);
                    mCountDownTimer.cancel();
                    handler= new Handler();
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if(paused.equals("no")){
                                replayQuestions();
                                }
                        }
                    }, 2500);

                } else {
                    wrongStreak=wrongStreak+1;
                    correctStreak = 0;
                    wrongSound.start();
                    wrg += 1;
                    op3.setTextColor(Color.WHITE);
                    Vibrator vibe = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                    vibe.vibrate(100);
                    op3.setBackgroundResource(R.drawable.button_border_red);
                    if (op2.getText().toString().equals(correctAnswer)) {
                        Animation animZoom2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op2.startAnimation(animZoom2);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);

                    } else if (op1.getText().toString().equals(correctAnswer)) {
                        Animation animZoom3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op1.startAnimation(animZoom3);
                        op1.setBackgroundResource(R.drawable.button_border_green);
                        op1.setTextColor(Color.WHITE);
                    }
                    else if (op4.getText().toString().equals(correctAnswer)) {
                        Animation animZoom4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op4.startAnimation(animZoom4);
                        op4.setBackgroundResource(R.drawable.button_border_green);
                        op4.setTextColor(Color.WHITE);
                    }
                    mCountDownTimer.cancel();
                    handler= new Handler();
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if(paused.equals("no")){
                                replayQuestions();
                            }
                        }
                    }, 3000);

                }
            }
        });
        // op4's practice handler: the same flow, searching op2, op3 and op1 on a miss.
        op4.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("WrongConstant")
            public void onClick(View arg0) {
                run = "no";
                answered = "yes";
                correctAnswer=correctAnswer.substring(0, 1).toUpperCase() + correctAnswer.substring(1, correctAnswer.length());
                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                if (op4.getText().toString().equals(correctAnswer)) {
                    correctStreak++;
                    wrongStreak=0;
                    if (correctStreak == 3) {
                        Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_layout, null));
                        toast.show();
                        balons.setVisibility(View.VISIBLE);
                        balons.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim));
                        balons.setVisibility(View.GONE);
                        balons2.setVisibility(View.VISIBLE);
                        balons2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim));
                        balons2.setVisibility(View.INVISIBLE);
                    } else {
                        Toast.makeText(
                                quiz.this, "Correct", Toast.LENGTH_SHORT).show();
                    }
                    correct += 1;
                    correctSound.start();
                    Animation animZoom = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op4.startAnimation(animZoom);


                    op4.setTextColor(Color.WHITE);
                    op4.setBackgroundResource(R.drawable.button_border_green);
                    mCountDownTimer.cancel();
                    handler= new Handler();
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if(paused.equals("no")) {
                                replayQuestions();
                                }
                        }
                    }, 2500);

                } else {
                    wrongSound.start();
                    wrongStreak=wrongStreak+1;
                    correctStreak = 0;
                    wrg += 1;
                    op4.setTextColor(Color.WHITE);
                    Vibrator vibe = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                    vibe.vibrate(100);
                    op4.setBackgroundResource(R.drawable.button_border_red);
                    if (op2.getText().toString().equals(correctAnswer)) {
                        Animation animZoom2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op2.startAnimation(animZoom2);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);

                    } else if (op3.getText().toString().equals(correctAnswer)) {
                        Animation animZoom3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op3.startAnimation(animZoom3);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                        op3.setTextColor(Color.WHITE);
                    }
                    else if (op1.getText().toString().equals(correctAnswer)) {
                        Animation animZoom4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op1.startAnimation(animZoom4);
                        op1.setBackgroundResource(R.drawable.button_border_green);
                        op1.setTextColor(Color.WHITE);
                    }
                    mCountDownTimer.cancel();
                    handler= new Handler();
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if(paused.equals("no")){
                                replayQuestions();
                                }
                        }
                    }, 3000);

                }
            }
        });

    }

    /**
     * Final step of the scored path for a question that is displayed and not yet solved. It
     * dismisses the progress dialog left by showQuestion's download or skip branches, makes the
     * options answerable and posts the timer start, then wires the lifelines, the dimming help and
     * the answer handlers, which record each result and continue through updateQuestions.
     */
    public void readyOptions(){
        mProgressDialog.dismiss();


        loadingBar.setVisibility(View.GONE);
        run = "yes";

        op1.setVisibility(View.VISIBLE);
        op2.setVisibility(View.VISIBLE);
        op3.setVisibility(View.VISIBLE);
        op4.setVisibility(View.VISIBLE);
        op1.setClickable(true);
        op2.setClickable(true);
        op3.setClickable(true);
        op4.setClickable(true);
        handler= new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                timerStarted="yes";
                if(languageChanged.equals("yes")){
                    languageChanged="no";
                    if(mCountDownTimer != null){
                        initTimer(left);
                        mCountDownTimer.start();

                    }
                    scrollView.setAlpha(1f);
                    questionView.setAlpha(1f);
                }
                else {
                    // Both branches start a fresh 30-second timer. When one is already running it
                    // is cancelled first, because initTimer overwrites the field and the old timer
                    // would otherwise keep ticking and fire its onFinish, loading an extra
                    // question.
                    if (isRunning) {
                        mCountDownTimer.cancel();
                        initTimer(30000);
                        mCountDownTimer.start();
                    } else {
                        initTimer(30000);
                        mCountDownTimer.start();
                    }
                }
            }
        }, 10);

        // Lifelines and dimming work exactly as in readyReplayOptions.
        correctAnswer=correctAnswer.substring(0, 1).toUpperCase() + correctAnswer.substring(1, correctAnswer.length());
        callMessage="Hey I am from GK Quiz App The answer is   "+correctAnswer;
        call.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                call.setEnabled(false);
                call_count.setText("0");
                mCountDownTimer.cancel();
                call_full.setVisibility(View.VISIBLE);
                Animation animShake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vibrate);
                call_full.startAnimation(animShake);
                textToSpeech.speak(callMessage, TextToSpeech.QUEUE_FLUSH, null);
                call_full.setVisibility(View.INVISIBLE);
            }
        });
        bulb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if(bulb_i<=0)
                {
                    Toast.makeText(quiz.this, "No more hint", Toast.LENGTH_SHORT).show();
                }
                else {
                    bulb_i--;
                    bulb_count.setText(""+bulb_i);
                    mCountDownTimer.cancel();
                    showRewardedVideoAd();
                }
            }
        });
        Random r = new Random();
        int Low = 1;
        int High = 4;
        int result = r.nextInt(High-Low) + Low;
        // after two wrong answers in a row, dim one wrong option
        if(wrongStreak>=2) {
            if (op1.getText().toString().equals(correctAnswer)) {
                if (result == 2) {
                    op2.setAlpha(0.2f);
                } else if (result == 3) {
                    op3.setAlpha(0.2f);
                } else {
                    op4.setAlpha(0.2f);
                }

            } else if (op2.getText().toString().equals(correctAnswer)) {
                if (result == 2) {
                    op1.setAlpha(0.2f);
                } else if (result == 3) {
                    op3.setAlpha(0.2f);
                } else {
                    op4.setAlpha(0.2f);
                }

            } else if (op3.getText().toString().equals(correctAnswer)) {
                if (result == 2) {
                    op2.setAlpha(0.2f);
                } else if (result == 3) {
                    op1.setAlpha(0.2f);
                } else {
                    op4.setAlpha(0.2f);
                }

            } else if (op4.getText().toString().equals(correctAnswer)) {
                if (result == 2) {
                    op2.setAlpha(0.2f);
                } else if (result == 3) {
                    op3.setAlpha(0.2f);
                } else {
                    op1.setAlpha(0.2f);
                }

            }
        }
        // Scored op1 handler. Besides the practice steps, it raises adds for the ad schedule and
        // stores the outcome under "random"+total as "Yes" or "no" (for example "random12"). A
        // correct answer also writes "Yes" to View/<device id> under the question's node, so later
        // sessions skip the question; the next question loads through updateQuestions.
        op1.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("WrongConstant")
            public void onClick(View arg0) {
                adds ++;
                run = "no";
                answered = "yes";
                correctAnswer=correctAnswer.substring(0, 1).toUpperCase() + correctAnswer.substring(1, correctAnswer.length());
                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                if (op1.getText().toString().equals(correctAnswer)) {
                    correctStreak++;
                    wrongStreak=0;
                    if (correctStreak == 3) {
                        Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_layout, null));
                        toast.show();
                        balons.setVisibility(View.VISIBLE);
                        balons.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim));
                        balons.setVisibility(View.GONE);
                        balons2.setVisibility(View.VISIBLE);
                        balons2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim));
                        balons2.setVisibility(View.INVISIBLE);
                    } else {
                        Toast.makeText(
                                quiz.this, "Correct", Toast.LENGTH_SHORT).show();
                    }
                    op1.setTextColor(Color.WHITE  );
                    SharedPreferences.Editor editor6 = prefs.edit();
                    editor6.putString("random"+total, "Yes");
                    editor6.apply();
                    // questionRef must point at this question; the language loader called by
                    // showQuestion set it for the current total.
                    questionRef.child("View").child(mAuth).setValue("Yes");
                    correct += 1;
                    correctSound.start();
                    Animation animZoom = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op1.startAnimation(animZoom);


                    op1.setBackgroundResource(R.drawable.button_border_green);

                    handler= new Handler();
                    handler.postDelayed(new Runnable() {

                        @SuppressLint("WrongConstant")
                        @Override
                        public void run() {
                            if(paused.equals("no")) {
                                updateQuestions();
                            }
                        }
                    }, 2500);
                    mCountDownTimer.cancel();
                } else {

                    // A wrong answer is stored only locally, as "no". showQuestion treats "no" as
                    // unsolved, so the question is offered again in a later session, when total
                    // starts from 0 again.
                    SharedPreferences.Editor editor6 = prefs.edit();
                    editor6.putString("random"+total, "no");
                    editor6.apply();
                    correctStreak = 0;
                    wrongStreak=wrongStreak+1;
                    wrg += 1;
                    wrongSound.start();
                    op1.setBackgroundResource(R.drawable.button_border_red);
                    op1.setTextColor(Color.WHITE);
                    Vibrator vibe = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                    vibe.vibrate(100);
                    if (op2.getText().toString().equals(correctAnswer)) {
                        Animation animZoom2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op2.startAnimation(animZoom2);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);

                    } else if (op3.getText().toString().equals(correctAnswer)) {
                        Animation animZoom3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op3.startAnimation(animZoom3);
                        op3.setTextColor(Color.WHITE);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                    }
                    else if (op4.getText().toString().equals(correctAnswer)) {
                        Animation animZoom4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op4.startAnimation(animZoom4);
                        op4.setBackgroundResource(R.drawable.button_border_green);
                        op4.setTextColor(Color.WHITE);
                    }
                    mCountDownTimer.cancel();
                    handler= new Handler();
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if(paused.equals("no")){
                                updateQuestions();
                                }
                        }
                    }, 3000);

                }

            }
        });

        // op2's scored handler: the same flow as op1, searching op1, op3 and op4 for the correct
        // option on a miss.
        op2.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("WrongConstant")
            public void onClick(View arg0) {
                adds ++;
                run = "no";
                answered = "yes";
                correctAnswer=correctAnswer.substring(0, 1).toUpperCase() + correctAnswer.substring(1, correctAnswer.length());
                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                if (op2.getText().toString().equals(correctAnswer)) {
                    correctStreak++;
                    wrongStreak=0;
                    if (correctStreak == 3) {
                        Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_layout, null));
                        toast.show();
                        balons.setVisibility(View.VISIBLE);
                        balons.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim));
                        balons.setVisibility(View.GONE);
                        balons2.setVisibility(View.VISIBLE);
                        balons2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim));
                        balons2.setVisibility(View.INVISIBLE);
                    } else {
                        Toast.makeText(
                                quiz.this, "Correct", Toast.LENGTH_SHORT).show();
                    }
                    op2.setTextColor(Color.WHITE);

                    SharedPreferences.Editor editor6 = prefs.edit();
                    editor6.putString("random"+total, "Yes");
                    editor6.apply();
                    questionRef.child("View").child(mAuth).setValue("Yes");

                    correct += 1;
                    correctSound.start();
                    Animation animZoom = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op2.startAnimation(animZoom);


                    op2.setBackgroundResource(R.drawable.button_border_green);

                    mCountDownTimer.cancel();
                    handler= new Handler();
                    handler.postDelayed(new Runnable() {

                        @SuppressLint("WrongConstant")
                        @Override
                        public void run() {
                            if(paused.equals("no")) {
                                updateQuestions();
                            }
                        }
                    }, 2500);


                } else {
                    SharedPreferences.Editor editor6 = prefs.edit();
                    editor6.putString("random"+total, "no");
                    editor6.apply();
                    correctStreak = 0;
                    wrongStreak=wrongStreak+1;
                    wrg += 1;
                    wrongSound.start();
                    op2.setTextColor(Color.WHITE);
                    Vibrator vibe = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                    vibe.vibrate(100);
                    op2.setBackgroundResource(R.drawable.button_border_red);
                    if (op1.getText().toString().equals(correctAnswer)) {
                        Animation animZoom2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op1.startAnimation(animZoom2);
                        op1.setBackgroundResource(R.drawable.button_border_green);
                        op1.setTextColor(Color.WHITE);

                    } else if (op3.getText().toString().equals(correctAnswer)) {
                        Animation animZoom3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op3.startAnimation(animZoom3);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                        op3.setTextColor(Color.WHITE);
                    }
                    else if (op4.getText().toString().equals(correctAnswer)) {
                        Animation animZoom4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op4.startAnimation(animZoom4);
                        op4.setBackgroundResource(R.drawable.button_border_green);
                        op4.setTextColor(Color.WHITE);
                    }
                    mCountDownTimer.cancel();
                    handler= new Handler();
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if(paused.equals("no")){
                                updateQuestions();
                           }
                        }
                    }, 3000);

                }
            }
        });
        // op3's scored handler: the same flow, searching op2, op1 and op4 on a miss.
        op3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                adds ++;
                run = "no";
                answered = "yes";
                correctAnswer=correctAnswer.substring(0, 1).toUpperCase() + correctAnswer.substring(1, correctAnswer.length());
                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);

                if (op3.getText().toString().equals(correctAnswer)) {
                    correctStreak++;
                    wrongStreak=0;
                    if (correctStreak == 3) {
                        Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_layout, null));
                        toast.show();
                        balons.setVisibility(View.VISIBLE);
                        balons.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim));
                        balons.setVisibility(View.GONE);
                        balons2.setVisibility(View.VISIBLE);
                        balons2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim));
                        balons2.setVisibility(View.INVISIBLE);
                    } else {
                        Toast.makeText(
                                quiz.this, "Correct", Toast.LENGTH_SHORT).show();
                    }
                    op3.setTextColor(Color.WHITE);
                    SharedPreferences.Editor editor6 = prefs.edit();
                    editor6.putString("random"+total, "Yes");
                    editor6.apply();
                    questionRef.child("View").child(mAuth).setValue("Yes");

                    correct += 1;
                    correctSound.start();
                    Animation animZoom = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op3.startAnimation(animZoom);


                    op3.setBackgroundResource(R.drawable.button_border_green);

                    mCountDownTimer.cancel();
                    handler= new Handler();
                    handler.postDelayed(new Runnable() {

                        @SuppressLint("WrongConstant")
                        @Override
                        public void run() {
                            if(paused.equals("no")){
                                updateQuestions();
                           }
                        }
                    }, 2500);

                } else {
                    SharedPreferences.Editor editor6 = prefs.edit();
                    editor6.putString("random"+total, "no");
                    editor6.apply();
                    correctStreak = 0;
                    wrongStreak=wrongStreak+1;
                    wrg += 1;
                    wrongSound.start();
                    op3.setTextColor(Color.WHITE);
                    Vibrator vibe = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                    vibe.vibrate(100);
                    op3.setBackgroundResource(R.drawable.button_border_red);
                    if (op2.getText().toString().equals(correctAnswer)) {
                        Animation animZoom2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op2.startAnimation(animZoom2);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);

                    } else if (op1.getText().toString().equals(correctAnswer)) {
                        Animation animZoom3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op1.startAnimation(animZoom3);
                        op1.setBackgroundResource(R.drawable.button_border_green);
                        op1.setTextColor(Color.WHITE);
                    }
                    else if (op4.getText().toString().equals(correctAnswer)) {
                        Animation animZoom4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op4.startAnimation(animZoom4);
                        op4.setBackgroundResource(R.drawable.button_border_green);
                        op4.setTextColor(Color.WHITE);
                    }
                    mCountDownTimer.cancel();
                    handler= new Handler();
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if(paused.equals("no")){
                                updateQuestions();
                           }
                        }
                    }, 3000);

                }
            }
        });
        // op4's scored handler: the same flow, searching op2, op3 and op1 on a miss.
        op4.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("WrongConstant")
            public void onClick(View arg0) {
                adds ++;
                run = "no";
                answered = "yes";
                correctAnswer=correctAnswer.substring(0, 1).toUpperCase() + correctAnswer.substring(1, correctAnswer.length());
                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                if (op4.getText().toString().equals(correctAnswer)) {
                    correctStreak++;
                    wrongStreak=0;
                    if (correctStreak == 3) {
                        Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_layout, null));
                        toast.show();
                        balons.setVisibility(View.VISIBLE);
                        balons.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim));
                        balons.setVisibility(View.GONE);
                        balons2.setVisibility(View.VISIBLE);
                        balons2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim));
                        balons2.setVisibility(View.INVISIBLE);
                    } else {
                        Toast.makeText(
                                quiz.this, "Correct", Toast.LENGTH_SHORT).show();
                    }
                    op4.setTextColor(Color.WHITE);
                    SharedPreferences.Editor editor6 = prefs.edit();
                    editor6.putString("random"+total, "Yes");
                    editor6.apply();
                    questionRef.child("View").child(mAuth).setValue("Yes");
                    correct += 1;
                    correctSound.start();
                    Animation animZoom = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op4.startAnimation(animZoom);


                    op4.setBackgroundResource(R.drawable.button_border_green);

                    mCountDownTimer.cancel();
                    handler= new Handler();
                    handler.postDelayed(new Runnable() {

                        @SuppressLint("WrongConstant")
                        @Override
                        public void run() {
                            if(paused.equals("no")){
                                updateQuestions();
                           }
                        }
                    }, 2500);

                } else {
                    SharedPreferences.Editor editor6 = prefs.edit();
                    editor6.putString("random"+total, "no");
                    editor6.apply();
                    correctStreak = 0;
                    wrongStreak=wrongStreak+1;
                    wrg += 1;
                    wrongSound.start();
                    op4.setTextColor(Color.WHITE);
                    Vibrator vibe = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                    vibe.vibrate(100);
                    op4.setBackgroundResource(R.drawable.button_border_red);
                    if (op2.getText().toString().equals(correctAnswer)) {
                        Animation animZoom2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op2.startAnimation(animZoom2);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);

                    } else if (op3.getText().toString().equals(correctAnswer)) {
                        Animation animZoom3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op3.startAnimation(animZoom3);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                        op3.setTextColor(Color.WHITE);
                    }
                    else if (op1.getText().toString().equals(correctAnswer)) {
                        Animation animZoom4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op1.startAnimation(animZoom4);
                        op1.setBackgroundResource(R.drawable.button_border_green);
                        op1.setTextColor(Color.WHITE);
                    }
                    mCountDownTimer.cancel();
                    handler= new Handler();
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if(paused.equals("no")){
                                updateQuestions();
                           }
                        }
                    }, 3000);

                }
            }
        });

    }
    /**
     * Loads the bundled question file into url as UTF-8 text and selects the "random" array; the
     * loaders parse this text again for every question. questionRef is built from total, so this
     * must run after total has been advanced.
     */
    public void eng(){
        InputStream is = getApplicationContext().getResources().openRawResource(R.raw.random);
        try {
            // available() is taken as the full length and one read() fills the buffer. An
            // IOException is only printed, and url and questionSet then keep their previous
            // values.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);

            is.close();
            String json = new String(buffer, "UTF-8");
            url=json;
            questionSet="random";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Random").child("Random").child(String.valueOf(total));
        } catch (IOException e) {
            e.printStackTrace();

        }
    }
    /**
     * Non-English loaders store a download address in url and use "Random" (capital R, unlike
     * English's "random") as questionSet, so their cache keys and array key differ from English.
     * questionRef is the same node for every language, so one solved marker covers a question in
     * all languages.
     */
    public void Hindi(){
        url="https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_1.appspot.com/o/QuestionsHindi%2FRandom.json?alt=media&token=YOUR_HINDI_TOKEN";
        questionSet="Random";
        questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Random").child("Random").child(String.valueOf(total));

    }
    /**
     * Same as Hindi, with the Tamil download address.
     */
    public void Tamil(){
        url="https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_1.appspot.com/o/QuestionsTamil%2FRandom.json?alt=media&token=YOUR_TAMIL_TOKEN";
        questionSet="Random";
        questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Random").child("Random").child(String.valueOf(total));


    }
    /**
     * Same as Hindi, with the Telugu download address.
     */
    public void Telugu(){
        url="https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_2.appspot.com/o/QuestionsTelugu%2FRandom.json?alt=media&token=YOUR_TELUGU_TOKEN";
        questionSet="Random";
        questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Random").child("Random").child(String.valueOf(total));

    }
    /**
     * Same as Hindi, with the Arabic download address.
     */
    public void Arabic(){
        url="https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_2.appspot.com/o/QuestionsArabic%2FRandom.json?alt=media&token=YOUR_ARABIC_TOKEN";
        questionSet="Random";
        questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Random").child("Random").child(String.valueOf(total));

    }
    /**
     * Passes correct, wrg, mpoints and num to QuizResultActivity, then finishes this activity so
     * Back does not return to the quiz. It is reached only through send once profileReady is
     * "yes".
     */
    private void sendResultHard() {

                        Intent i = new Intent(quiz.this, QuizResultActivity.class);
                        // correct answers
                        i.putExtra("result", correct);
                        // wrong answers
                        i.putExtra("wrg", wrg);
                        i.putExtra("points", mpoints);
                        i.putExtra("num", num);

                        // Start Result Activity
                        startActivity(i);
                        finish();

    }

    // blinking alpha animation
    private void blinkText() {

        // Each call builds a new, fast blink (50 ms per fade after a 20 ms offset, reversing
        // without end); onTick calls it every second once ten seconds or fewer remain.
        anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(50);
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
    }

    /**
     * Asks for confirmation before ending. While the dialog is up, run is "no" and quitting is
     * "yes", so Back and cancel are refused, onStart will not reload a question, and an
     * interstitial closed after the quiz ends goes to send.
     */
    private void exitQuiz() {
        run="no";
        quitting="yes";
        scrollView.setAlpha(0.01f);
        questionView.setAlpha(0.01f);

        if(isRunning){
        mCountDownTimer.cancel();
    }

        new android.app.AlertDialog.Builder(quiz.this,R.style.CustomAlertDialogg).setTitle("Exit").setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        op1.setClickable(false);
                        op2.setClickable(false);
                        op3.setClickable(false);
                        op4.setClickable(false);
                        dialog.dismiss();
                        mCountDownTimer.cancel();
                        // timerStarted is set only by the posted timer runnables, which guarantees
                        // handler exists before its pending next-question posts are removed.
                        if (timerStarted.equals("yes")) {
                            handler.removeCallbacksAndMessages(null);
                        }

                            // endQuiz shows a loaded interstitial, whose dismissal sends the
                            // results, or sends them directly.
                            endQuiz();


                    }
                }).setMessage("End Quiz").setMessage("Do want to Quit Quiz??")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    // Choosing No restores the answerable state and resumes the timer from left.
                    public void onClick(DialogInterface dialog, int whichButton) {

                        run="yes";
                        quitting="no";
                        dialog.dismiss();
                        initTimer(left);
                        mCountDownTimer.start();
                        scrollView.setAlpha(1f);
                        questionView.setAlpha(1f);

                    }
                }).create().show();
    }

    /**
     * Back follows the same rule as the cancel button: no exit while loading or between questions.
     */
    @Override
    public void onBackPressed() {
        if(run.equals("no")) {
            Toast.makeText(
                    quiz.this, "Please wait while question being load", Toast.LENGTH_LONG).show();
        }
        else {
            exitQuiz();
        }
    }

    /**
     * Results always go through send, either directly or from the dismissal listener of whichever
     * interstitial was loaded last.
     */
    public void endQuiz(){
        if(mInterstitialAd.isAdLoaded()){
            mInterstitialAd.show();
        }
        else {
            send();
        }
    }

    /**
     * Scored-mode question source for the current total, called by updateQuestions and after ad
     * and payment flows. After the language loader runs, it gets the question from the bundled
     * JSON, the preference cache or a download and displays it. It then checks whether this device
     * already solved it: solved questions count as correct and are skipped by calling
     * updateQuestions again, and unsolved ones go to readyOptions.
     */
    public void showQuestion(){

        languageName=prefs.getString(languageKey,"English");
        if(languageName.equals("English")){
            eng();
        }
        else if(languageName.equals("Hindi")){
            Hindi();
        }
        else if(languageName.equals("Tamil")){
            Tamil();
        }
        else if(languageName.equals("Telugu")){
            Telugu();
        }
        else if(languageName.equals("Arabic")){
            Arabic();
        }
        String Q = prefs.getString(questionSet+total+languageName+"Q","");
        String savedOp1 = prefs.getString(questionSet+total+languageName+"op1", "");
        String savedOp2 = prefs.getString(questionSet+total+languageName+"op2", "");
        String savedOp3 = prefs.getString(questionSet+total+languageName+"op3", "");
        String savedOp4 = prefs.getString(questionSet+total+languageName+"op4", "");
        String answer = prefs.getString(questionSet+total+languageName+"a","");
        String yes = prefs.getString(questionSet+total+languageName,"");
        // English: parse the bundled text, then check solved state locally first and on the
        // database only when no local marker exists.
        if(languageName.equals("English")) {

            txtQno.setText(total + "/" + questionCount);
            txtTitle.setText("Q:" + total + ")");
            try {
                JSONObject json = new JSONObject(url);
                JSONArray jsonArra = json.getJSONArray(questionSet);
                JSONObject jsonObj = jsonArra.getJSONObject(total);
                question = jsonObj.getString("question");
                option1Text = jsonObj.getString("option1");
                option2Text = jsonObj.getString("option2");
                option3Text = jsonObj.getString("option3");
                option4Text = jsonObj.getString("option4");
                correctAnswer = jsonObj.getString("answer");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            option1Text = option1Text.substring(0, 1).toUpperCase() + option1Text.substring(1, option1Text.length());
            option2Text = option2Text.substring(0, 1).toUpperCase() + option2Text.substring(1, option2Text.length());
            option3Text = option3Text.substring(0, 1).toUpperCase() + option3Text.substring(1, option3Text.length());
            option4Text = option4Text.substring(0, 1).toUpperCase() + option4Text.substring(1, option4Text.length());


            questionView.setText(quiz.this.question);
            questionView.startAnimation(AnimationUtils.loadAnimation(quiz.this, android.R.anim.fade_in));

            op1.setText(option1Text);
            op2.setText(option2Text);
            op3.setText(option3Text);
            op4.setText(option4Text);
            op1.startAnimation(AnimationUtils.loadAnimation(quiz.this, android.R.anim.fade_in));
            op2.startAnimation(AnimationUtils.loadAnimation(quiz.this, android.R.anim.fade_in));
            op3.startAnimation(AnimationUtils.loadAnimation(quiz.this, android.R.anim.fade_in));
            op4.startAnimation(AnimationUtils.loadAnimation(quiz.this, android.R.anim.fade_in));
            // Local marker: "Yes" skips the question behind a "Loading Unsolved Questions" dialog
            // that stays up until readyOptions dismisses it. "no" means the question was answered
            // wrongly before and is offered again. No value falls through to the database check.
            String s = prefs.getString("random"+total, "");
            if (s.equals("Yes")) {


                SharedPreferences.Editor editor6 = prefs.edit();
                editor6.putString("random"+total, "Yes");
                editor6.apply();

                mProgressDialog.setMessage("Loading Unsolved Questions");
                if(!isFinishing())
                {
                    mProgressDialog.show();
                }
                // A skipped question adds to correct, so 30 previously solved questions give a
                // correct count of 30 before any new answer. The skip calls updateQuestions
                // synchronously, so a run of solved English questions nests one call chain per
                // question.
                correct += 1;
                updateQuestions();
            } else if (s.equals("no")) {
                readyOptions();
            } else {
                // Database marker written by a correct scored answer. When present it is cached
                // locally as "Yes", so later sessions skip the question without a read.
                questionRef.child("View").child(mAuth).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        if (dataSnapshot.exists()) {


                            SharedPreferences.Editor editor6 = prefs.edit();
                            editor6.putString("random"+total, "Yes");
                            editor6.apply();

                            mProgressDialog.setMessage("Loading Unsolved Quuestions");
                            if(!isFinishing())
                            {
                                mProgressDialog.show();
                            }
                            correct += 1;
                            updateQuestions();
                        } else {
                            readyOptions();
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });

            }
        }
        else if(!(Q.equals("") || savedOp1.equals("") || savedOp2.equals("") || savedOp3.equals("") || savedOp4.equals("") || answer.equals("")||!yes.equals("yes"))){

            // Cached non-English question: only the local marker is consulted, and anything other
            // than "Yes" is shown for answering.
            txtQno.setText(total + "/" + questionCount);
            txtTitle.setText("Q:" + total + ")");

question=Q;
            option1Text=savedOp1;
            option2Text=savedOp2;
            option3Text=savedOp3;
            option4Text=savedOp4;
            correctAnswer=answer;

            option1Text = option1Text.substring(0, 1).toUpperCase() + option1Text.substring(1, option1Text.length());
            option2Text = option2Text.substring(0, 1).toUpperCase() + option2Text.substring(1, option2Text.length());
            option3Text = option3Text.substring(0, 1).toUpperCase() + option3Text.substring(1, option3Text.length());
            option4Text = option4Text.substring(0, 1).toUpperCase() + option4Text.substring(1, option4Text.length());


            questionView.setText(this.question);
            questionView.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));

            op1.setText(option1Text);
            op2.setText(option2Text);
            op3.setText(option3Text);
            op4.setText(option4Text);
            op1.startAnimation(AnimationUtils.loadAnimation(quiz.this, android.R.anim.fade_in));
            op2.startAnimation(AnimationUtils.loadAnimation(quiz.this, android.R.anim.fade_in));
            op3.startAnimation(AnimationUtils.loadAnimation(quiz.this, android.R.anim.fade_in));
            op4.startAnimation(AnimationUtils.loadAnimation(quiz.this, android.R.anim.fade_in));
            String a = prefs.getString("random"+total,"");
            if (a.equals("Yes")) {
                mProgressDialog.setMessage("Loading Unsolved Questions");
                if(!isFinishing())
                {
                    mProgressDialog.show();
                }
                correct += 1;
                updateQuestions();
            } else {
                readyOptions();
            }



        } else {
            // Not cached: download with a "Downloading Questions" dialog, dismissed after caching
            // or in the error listener.
            mProgressDialog.setMessage("Downloading Questions");
            if(!isFinishing())
            {
                mProgressDialog.show();
            }

        request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {


                    JSONArray jsonArra = response.getJSONArray(questionSet);

                    txtQno.setText(total + "/" + questionCount);
                    txtTitle.setText("Q:" + total + ")");

                    JSONObject jsonObj = jsonArra.getJSONObject(total);
                    question = jsonObj.getString("question");
                    option1Text = jsonObj.getString("option1");
                    option2Text = jsonObj.getString("option2");
                    option3Text = jsonObj.getString("option3");
                    option4Text = jsonObj.getString("option4");
                    correctAnswer = jsonObj.getString("answer");
                    for (int i = 1; i <= questionCount; i++) {
                        JSONObject j = jsonArra.getJSONObject(i);
                        String question = j.getString("question");
                        String option1 = j.getString("option1");
                        String option2 = j.getString("option2");
                        String option3 = j.getString("option3");
                        String option4 = j.getString("option4");
                        String answer = j.getString("answer");
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString(questionSet + i + languageName + "a", answer);
                        SharedPreferences.Editor editor1 = prefs.edit();
                        editor1.putString(questionSet + i + languageName + "Q", question);
                        SharedPreferences.Editor editor2 = prefs.edit();
                        editor2.putString(questionSet + i + languageName + "op1", option1);
                        SharedPreferences.Editor editor3 = prefs.edit();
                        editor3.putString(questionSet + i + languageName + "op2", option2);
                        SharedPreferences.Editor editor4 = prefs.edit();
                        editor4.putString(questionSet + i + languageName + "op3", option3);
                        SharedPreferences.Editor editor5 = prefs.edit();
                        editor5.putString(questionSet + i + languageName + "op4", option4);
                        SharedPreferences.Editor editor6 = prefs.edit();
                        editor6.putString(questionSet + i + languageName, "yes");
                        // Each apply is in its own try, so one failure does not stop the remaining
                        // fields from being stored.
                        try{editor.apply();}catch (Exception e){}
                        try { editor1.apply();}catch (Exception e){}
                        try {editor2.apply();}catch (Exception e){}
                        try {editor3.apply();}catch (Exception e){}
                        try {editor4.apply();}catch (Exception e){}
                        try {editor5.apply();}catch (Exception e){}
                        try{editor6.apply();}catch (Exception e){}
                    }
                    // Dismissed only if still showing and the activity is alive; the skip branch
                    // below may show it again with a new message.
                    if (mProgressDialog != null && mProgressDialog.isShowing() && !isFinishing()) {
                        mProgressDialog.dismiss();
                    }
                    option1Text = option1Text.substring(0, 1).toUpperCase() + option1Text.substring(1, option1Text.length());
                    option2Text = option2Text.substring(0, 1).toUpperCase() + option2Text.substring(1, option2Text.length());
                    option3Text = option3Text.substring(0, 1).toUpperCase() + option3Text.substring(1, option3Text.length());
                    option4Text = option4Text.substring(0, 1).toUpperCase() + option4Text.substring(1, option4Text.length());


                    questionView.setText(quiz.this.question);
                    questionView.startAnimation(AnimationUtils.loadAnimation(quiz.this, android.R.anim.fade_in));

                    op1.setText(option1Text);
                    op2.setText(option2Text);
                    op3.setText(option3Text);
                    op4.setText(option4Text);
                    op1.startAnimation(AnimationUtils.loadAnimation(quiz.this, android.R.anim.fade_in));
                    op2.startAnimation(AnimationUtils.loadAnimation(quiz.this, android.R.anim.fade_in));
                    op3.startAnimation(AnimationUtils.loadAnimation(quiz.this, android.R.anim.fade_in));
                    op4.startAnimation(AnimationUtils.loadAnimation(quiz.this, android.R.anim.fade_in));

                    // After a download the same solved check as for English runs: local marker,
                    // then the database.
                    String s = prefs.getString("random"+total, "");
                    if (s.equals("Yes")) {

                        SharedPreferences.Editor editor6 = prefs.edit();
                        editor6.putString("random"+total, "Yes");
                        editor6.apply();

                        mProgressDialog.setMessage("Loading Unsolved Questions");
                        if(!isFinishing())
                        {
                            mProgressDialog.show();
                        }
                        correct += 1;
                        updateQuestions();
                    } else if (s.equals("no")) {
                        readyOptions();
                    } else {
                        questionRef.child("View").child(mAuth).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                if (dataSnapshot.exists()) {

                                    SharedPreferences.Editor editor6 = prefs.edit();
                                    editor6.putString("random"+total, "Yes");
                                    editor6.apply();

                                    mProgressDialog.setMessage("Loading Unsolved Quuestions");
                                    if(!isFinishing())
                                    {
                                        mProgressDialog.show();
                                    }
                                    correct += 1;
                                    updateQuestions();
                                } else {
                                    readyOptions();
                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                mProgressDialog.dismiss();
                loadingBar.setVisibility(View.GONE);
                Toast.makeText(quiz.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                // Same rule as the practice download: with run "no", a failed load closes the
                // activity.
                if (run.equals("no")) {
                    finish();
                }
            }
        });

        requestQueue.add(request);
    }
    }
    /**
     * Final step: stops the timer and releases the media player and the rewarded ad, then opens
     * results only if profileReady is "yes". Before the new profile's write succeeds it returns
     * without leaving the quiz.
     */
    public void send(){



        if(isRunning){

            mCountDownTimer.cancel();
        }
        if(mediaPlayer != null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer=null;
        }
        if(rewardedVideoAd!=null){
            rewardedVideoAd.destroy();
            rewardedVideoAd=null;
        }
        if(profileReady.equals("yes")){
            sendResultHard();
        }


    }

    /**
     * Creates and loads a new rewarded ad each time. A load error starts another load at once, and
     * every close starts a fresh load for the next hint.
     */
    private void loadRewardedVideoAd() {
        rewardedVideoAd = new RewardedVideoAd(this, getString(R.string.VideoAd));
        // Set the listeners for callbacks
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                loadRewardedVideoAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                bulb.setEnabled(true);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onRewardedVideoCompleted() {
                // rewarded is set only when the video completes, so closing it early counts as
                // skipped.
                rewarded="yes";

            }

            @Override
            public void onRewardedVideoClosed() {
                // Completed: two options are revealed through showAnswer, and the timer stays
                // cancelled for this question. Skipped: the hint is returned and the timer resumes
                // from left.
                if(rewarded.equals("yes")) {
                    rewarded="no";
                    showAnswer();
                    loadRewardedVideoAd();
                }
                else {
                    Toast.makeText(
                            quiz.this, "Ad Skipped", Toast.LENGTH_SHORT).show();
                    bulb_i++;
                    bulb_count.setText("" + bulb_i);

                            initTimer(left);
                            mCountDownTimer.start();

                            loadRewardedVideoAd();
                }
            }
        };

        // Load the ad
        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(rewardedVideoAdListener).build());
    }

    /**
     * Shows the ad when it is ready; otherwise it requests a load and returns the hint the bulb
     * handler just took.
     */
    public void showRewardedVideoAd() {

        if (rewardedVideoAd.isAdLoaded()) {
            rewardedVideoAd.show();
        } else {
            rewardedVideoAd.loadAd();
            bulb_i++;
            bulb_count.setText("" + bulb_i);
            Toast.makeText(quiz.this, "Loading Ad", Toast.LENGTH_SHORT).show();
        }
    }
    public void showAnswer() {
        correctAnswer=correctAnswer.substring(0, 1).toUpperCase() + correctAnswer.substring(1, correctAnswer.length());
        bulb_count.setText("" + bulb_i);
        mCountDownTimer.cancel();
        correctAnswer=correctAnswer.substring(0, 1).toUpperCase() + correctAnswer.substring(1, correctAnswer.length());
        Random r = new Random();
        int Low = 1;
        int High = 4;
        // nextInt(3) + 1 yields 1, 2 or 3 and picks which other option also gets a bulb; for
        // example, with op3 correct and result 2, op1 is marked as well.
        int result = r.nextInt(High-Low) + Low;
        // mark the correct option and one random other option
        if (op1.getText().toString().equals(correctAnswer)) {
            // The correct option and one other blink with the shared fade animation, leaving a
            // choice between two. The loaders hide the bulbs and clear their animations for the
            // next question.
            op1_bulb.setVisibility(View.VISIBLE);
            op1_bulb.startAnimation(animation);
            if(result==1){
                op2_bulb.setVisibility(View.VISIBLE);
                op2_bulb.startAnimation(animation);
            }
            else if(result==2){
                op3_bulb.setVisibility(View.VISIBLE);
                op3_bulb.startAnimation(animation);
            }
            else{
                op4_bulb.setVisibility(View.VISIBLE);
                op4_bulb.startAnimation(animation);
            }
        } else if (op2.getText().toString().equals(correctAnswer)) {
            op2_bulb.setVisibility(View.VISIBLE);
            op2_bulb.startAnimation(animation);
            if(result==1){
                op1_bulb.setVisibility(View.VISIBLE);
                op1_bulb.startAnimation(animation);
            }
            else if(result==2){
                op3_bulb.setVisibility(View.VISIBLE);
                op3_bulb.startAnimation(animation);
            }
            else{
                op4_bulb.setVisibility(View.VISIBLE);
                op4_bulb.startAnimation(animation);
            }
        } else if (op3.getText().toString().equals(correctAnswer)) {
            op3_bulb.setVisibility(View.VISIBLE);
            op3_bulb.startAnimation(animation);
            if(result==1){
                op2_bulb.setVisibility(View.VISIBLE);
                op2_bulb.startAnimation(animation);
            }
            else if(result==2){
                op1_bulb.setVisibility(View.VISIBLE);
                op1_bulb.startAnimation(animation);
            }
            else{
                op4_bulb.setVisibility(View.VISIBLE);
                op4_bulb.startAnimation(animation);
            }
        } else if (op4.getText().toString().equals(correctAnswer)) {
            op4_bulb.setVisibility(View.VISIBLE);
            op4_bulb.startAnimation(animation);
            if(result==1){
                op1_bulb.setVisibility(View.VISIBLE);
                op1_bulb.startAnimation(animation);
            }
            else if(result==2){
                op2_bulb.setVisibility(View.VISIBLE);
                op2_bulb.startAnimation(animation);
            }
            else{
                op3_bulb.setVisibility(View.VISIBLE);
                op3_bulb.startAnimation(animation);
            }
        }
    }
    /**
     * Android calls this only for configuration changes the activity declares it handles; for
     * other changes the activity is recreated instead.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Toast.makeText(this, "landscape", Toast.LENGTH_SHORT).show();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            Toast.makeText(this, "portrait", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * If the screen is left while no question is answerable (loading, or waiting after an answer),
     * paused makes the delayed next-question post do nothing, and onStart loads that question on
     * return. A running timer is cancelled while left keeps the remaining time.
     */
    @Override
    protected void onStop() {
        if(run.equals("no")) {
            paused = "yes";
        }
        if(isRunning){
            mCountDownTimer.cancel();
        }
        if(mediaPlayer != null){
            mediaPlayer.stop();
        }
        super.onStop();
    }
    /**
     * Also runs on first launch, when paused is "no" and nothing happens here. During an exit,
     * quitting keeps it from loading another question.
     */
    @Override
    protected void onStart() {
        if(paused.equals("yes") && quitting.equals("no")) {
            paused = "no";
            if(num < questionCount){
                updateQuestions();
            }
            else if(num >= questionCount){
                replayQuestions();
            }
        }
        super.onStart();
    }
    /**
     * Android calls this before onStart when the activity returns. With a question still
     * answerable, the timer resumes from left.
     */
    @Override
    protected void onRestart() {
        if(!run.equals("no")) {
            initTimer(left);
            mCountDownTimer.start();
        }
        super.onRestart();
    }
/**
 * Remove-ads flow keyed on ADS/<device id>. A stored "Yes", or no node at all, leads to reading
 * the price and opening checkout. "No" means removal is already recorded on the server, and only
 * the local state is brought in line.
 */
public void rmads(){

    final SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
    FirebaseDatabase.getInstance().getReference().child("ADS").child(mAuth).addListenerForSingleValueEvent(new ValueEventListener() {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            if(dataSnapshot.exists()){
                final String ad  = dataSnapshot.child("ads").getValue().toString();
                if(ad.equals("Yes")){
                    FirebaseDatabase.getInstance().getReference().child("Amount")
                            .child("amount").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            String name;
                            Integer a = dataSnapshot.getValue(Integer.class);
                            // The price must be present; requireNonNull throws a
                            // NullPointerException if it is absent, and checkout does not open.
                            a = Objects.requireNonNull(a);
                            name = String.valueOf(a);

                            float fname = Float.parseFloat(name);
                            // The price is converted to the smallest currency unit by multiplying
                            // by 100, so 49 becomes 4900 for INR.
                            int amount = Math.round(100*fname);
                            final Activity activity = quiz.this;
                            final Checkout co = new Checkout();
                            co.setKeyID("YOUR_RAZORPAY_KEY_ID");
                            co.setImage(R.drawable.icon2);
                            JSONObject options = new JSONObject();
                            try {
                                options.put("name", "India Quiz");
                                options.put("description", "Remove Ads");
                                options.put("theme.color", "");
                                options.put("currency", "INR");
                                options.put("amount", amount);

                                JSONObject notes = new JSONObject();
                                // The notes send the device id and category "ads" along with the
                                // payment.
                                notes.put("token",mAuth);
                                notes.put("category","ads");


                                options.put("notes",notes);
                                options.put("prefill.email", "you@example.com");

                                if(!isFinishing())
                                {
                                    // The checkout result arrives in onPaymentSuccess or
                                    // onPaymentError.
                                    co.open(activity, options);
                                }

                            }catch(JSONException e){
                                e.printStackTrace();
                            }
                        }
                        public void onCancelled(@NonNull DatabaseError databaseCancel) {
                        }
                    });

                }
                else if(ad.equals("No")){
                // Server says removed. If the local "ads" value is not yet "No", it is stored, the
                // placement switches to R.string.inter, adds is reset and the waiting question is
                // shown. If it is already "No", only a toast appears.
                String a = sharedpreferences.getString("ads","");
                if(a.equals("Yes")){
                    Toast.makeText(quiz.this, "ADS Removed", Toast.LENGTH_SHORT).show();
                    final SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("ads", "No");
                    editor.apply();
                    mAdView.setVisibility(View.GONE);
                    mInterstitialAd = new InterstitialAd(quiz.this,getString(R.string.inter));
                    mAdView.setVisibility(View.GONE);
                    adds=0;
                    showQuestion();
                }
                else if(a.equals("No")){
                    Toast.makeText(quiz.this, "ADS already removed", Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(quiz.this, "ADS Removed", Toast.LENGTH_SHORT).show();
                    final SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("ads", "No");
                    editor.apply();
                    mAdView.setVisibility(View.GONE);
                    mInterstitialAd = new InterstitialAd(quiz.this,getString(R.string.inter));
                    mAdView.setVisibility(View.GONE);
                    adds=0;
                    showQuestion();
                }
            }
        }
        else {
            // No ADS node: the local "ads" value is set to "Yes" before checkout opens.
            final SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("ads", "Yes");
            editor.apply();
            FirebaseDatabase.getInstance().getReference().child("Amount")
                    .child("amount").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    String name;
                    Integer a = dataSnapshot.getValue(Integer.class);
                    a = Objects.requireNonNull(a);
                    name = String.valueOf(a);

                    float fname = Float.parseFloat(name);
                    int amount = Math.round(100*fname);
                    final Activity activity = quiz.this;
                    final Checkout co = new Checkout();
                    co.setKeyID("YOUR_RAZORPAY_KEY_ID");
                    co.setImage(R.drawable.icon2);
                    JSONObject options = new JSONObject();
                    try {
                        options.put("name", "India Quiz");
                        options.put("description", "Remove Ads");
                        options.put("theme.color", "");
                        options.put("currency", "INR");
                        options.put("amount", amount);

                        JSONObject notes = new JSONObject();
                        notes.put("token",mAuth);
                        notes.put("category","ads");


                        options.put("notes",notes);
                        options.put("prefill.email", "you@example.com");

                        if(!isFinishing())
                        {
                            co.open(activity, options);
                        }

                    }catch(JSONException e){
                        e.printStackTrace();
                    }
                }
                public void onCancelled(@NonNull DatabaseError databaseCancel) {
                }
            });
        }

        }
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
    });}

    /**
     * After a one-time read of the ADS node, writes "No" to ADS/<device id>/ads. Once that
     * succeeds, the local preference, placement and adds are updated and the question the ad was
     * covering is shown. The toast below appears immediately, before the write completes.
     */
    @Override
    public void onPaymentSuccess(String s) {
        final SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        final DatabaseReference r = FirebaseDatabase.getInstance().getReference().child("ADS");
        final DatabaseReference h = r.child(mAuth);
        r.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                h.child("ads").setValue("No")
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                final SharedPreferences.Editor editor = sharedpreferences.edit();
                                editor.putString("ads", "No");
                                editor.apply();
                                mAdView.setVisibility(View.GONE);
                                mInterstitialAd = new InterstitialAd(quiz.this,getString(R.string.inter));
                                mAdView.setVisibility(View.GONE);
                                adds=0;
                                showQuestion();
                            }
                        });
                }

            public void onCancelled(@NonNull DatabaseError databaseCancel) {

            }
        });

        Toast.makeText(getApplicationContext(), "ADS Removed", Toast.LENGTH_SHORT).show();

    }

    /**
     * A cancelled or failed payment resets adds and shows the question the ad was covering.
     */
    @Override
    public void onPaymentError(int i, String s) {
        Toast.makeText(this, "Payment Cancelled", Toast.LENGTH_SHORT).show();
        adds=0;
        showQuestion();
    }
}
