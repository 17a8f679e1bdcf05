/*
 * Runs a timed, four-option current-affairs quiz whose questions come from Firebase Realtime
 * Database and whose tally goes to DailyQuizResult. Buttons reads the stored progress and the
 * question count, then picks a loader. One is updateQuestions with showQuestion and readyOptions,
 * which cache questions in SharedPreferences and skip ones already solved. The other is
 * replayQuestions, which reads the language node directly. Each answer schedules the next load on
 * a Handler, a CountDownTimer caps every question at 30 seconds, and shared string flags such as
 * run and paused decide whether a pending advance may fire. Audience Network ads and a Razorpay
 * purchase to drop ads sit inside the same flow.
 */
package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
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
import com.calvoro.india.generalknowledge.quiz.app.Question;
import com.calvoro.india.generalknowledge.quiz.app.R;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every yes/no flag in this activity is a String compared with equals, so new code must write
 * exactly "yes" or "no", or "Yes" and "No" for the ads preference; any other spelling silently
 * takes the else branch. The class also implements PaymentResultListener, so Checkout reports the
 * remove-ads purchase back through onPaymentSuccess and onPaymentError on this same activity.
 */
public class DailyQuiz extends AppCompatActivity implements PaymentResultListener {

    /**
     * Players for right and wrong answers. Buttons and the mute and sound toggles replace them,
     * and every answer handler calls start() on whichever instance is current at tap time.
     */
    MediaPlayer correctSound, wrongSound;
    CountDownTimer mCountDownTimer;
    ImageButton tool_cancel, mute, sound, language;
    ProgressBar circular_progress, loadingBar;
    TextView txt_progress, questionView, quiz_name;
    TextView txtQno;
    TextView txtTitle;
    ScrollView scrollView;
    /**
     * Milliseconds remaining at the last timer tick. The exit dialog's No button, a language
     * change, a skipped rewarded video and onRestart all rebuild the timer from this value, so a
     * question resumes where it stopped instead of getting a fresh 30 seconds.
     */
    long left;
    Button op1, op2, op3, op4;
    ProgressDialog mProgressDialog;
    String question, answerText;
    String option1Text, option2Text, option3Text, option4Text;
    DatabaseReference questionRef;
    InterstitialAd mInterstitialAd;
    /**
     * Holds the most recent Handler used to post a delayed step, either a timer start or a
     * next-question load. Each post creates a new instance and replaces this one, so
     * removeCallbacksAndMessages(null) on the field clears what that latest instance posted.
     */
    Handler handler;
    /**
     * Consecutive correct taps. A wrong tap resets it to 0, and reaching exactly 3 triggers the
     * custom toast and balloon animation.
     */
    int correctStreak;
    DatabaseReference countRef, profileRef;
    ImageView call, call_full, bulb, warn, balons, balons2, op1_bulb, op2_bulb, op3_bulb, op4_bulb;
    TextView call_count, bulb_count;
    /**
     * Index of the question node being loaded. It starts at the server count plus one, and each
     * loader decrements it before reading, so with a count of 10 the nodes are read as 10, 9, and
     * so on down to 1.
     */
    long total;
    /**
     * Number of questions in the current set, read from CurrentQuizCount. It bounds curtotal and
     * is the threshold compared with num to choose between fresh and replay loading.
     */
    long questionCount;
    /**
     * 1-based position shown as curtotal/questionCount. It rises by one per load, opposite to
     * total, and the quiz ends on the load that takes it past questionCount.
     */
    long curtotal = 0;
    long correct = 0;
    Animation anim, animation;
    /**
     * Wrong taps this session. A question that times out changes neither this count nor either
     * streak.
     */
    long wrg = 0;
    long mpoints = 0;
    /**
     * Device identifier from Settings.Secure.ANDROID_ID. It is the per-user key under
     * CurrentQuizResult, ADS and each question's View node, and is sent in question reports and
     * payment notes.
     */
    String mAuth;
    /**
     * Number of questions the user had already finished, taken from the "daily" preference or the
     * server profile's desc. It is compared with questionCount to pick the loader and is added to
     * correct in the final result.
     */
    long num = 0;
    String callMessage;
    TextToSpeech textToSpeech;
    /**
     * Set true on every timer tick and false when a timer finishes. cancel() does not clear it, so
     * it records that a timer has ticked since the last expiry rather than that one is counting
     * right now.
     */
    boolean isRunning = false;
    /**
     * run is "yes" while a question is on screen awaiting an answer. quitting marks an exit in
     * progress. paused blocks the delayed next-question step. rewarded records that the rewarded
     * video was watched to the end.
     */
    String run = "no", quitting = "no", paused = "no", rewarded = "no";
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Hints left, starting at 5. One is taken before the rewarded video is requested and given
     * back when the video is skipped or not yet loaded.
     */
    int bulb_i = 5;
    SharedPreferences prefs;
    MediaPlayer mediaPlayer;
    private LinearLayout mAdView;
    String profileReady = "no";
    /**
     * Answers counted toward the next interstitial in the caching flow. readyOptions' tap handlers
     * add one each time, updateQuestions preloads an ad at 29 and shows it at 30, and dismissal,
     * declining the offer or a payment outcome resets it to 0.
     */
    int adds = 1;
    SharedPreferences sharedpreferences;
    String languageChanged = "no";
    /**
     * Consecutive wrong taps. At 2 or more, the next question dims one wrong option; a correct tap
     * resets it to 0.
     */
    long wrongStreak;
    /**
     * Sent to DailyQuizResult as the "next" extra; replayQuestions switches it to "replay".
     */
    String next = "update";
    /**
     * timerStarted becomes "yes" once a delayed timer start has run or an answer was tapped, and
     * exitQuiz checks it before touching handler. loadMode records which loader ran last, so a
     * language change reloads through the same one.
     */
    String timerStarted, languageName, languageKey, loadMode;

    AdView bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_quiz);
        Toolbar toolbar = findViewById(R.id.toolbar_quiz);
        setSupportActionBar(toolbar);
        tool_cancel = findViewById(R.id.cancel);
        mute = findViewById(R.id.mute);
        sound = findViewById(R.id.sound);
        circular_progress = findViewById(R.id.progressBar);
        txt_progress = findViewById(R.id.myTextProgress);
        quiz_name = findViewById(R.id.name);
        scrollView = findViewById(R.id.s);
        call = findViewById(R.id.call);
        call_full = findViewById(R.id.call_full);
        bulb = findViewById(R.id.bulb);
        call_count = findViewById(R.id.call_count);
        bulb_count = findViewById(R.id.bulb_count);
        op1_bulb = findViewById(R.id.option1_bulb);
        op2_bulb = findViewById(R.id.option2_bulb);
        op3_bulb = findViewById(R.id.option3_bulb);
        op4_bulb = findViewById(R.id.option4_bulb);
        warn = findViewById(R.id.warn);
        balons = findViewById(R.id.image_1);
        balons2 = findViewById(R.id.image_2);
        language = findViewById(R.id.language);
        // The engine is set to UK English once it reports success. The call lifeline speaks the
        // answer through it, and both loaders call stop() on it so that a spoken answer does not
        // carry into the next question.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });


        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);

        loadRewardedVideoAd();

        bulb.setEnabled(false);
        // Fade used for the hint bulbs: one second from opaque to clear, repeated 10 times in
        // reverse, so a blinking bulb runs about 11 seconds and then stops.
        animation = new AlphaAnimation(1, 0);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(10);
        animation.setRepeatMode(Animation.REVERSE);
        quiz_name.setText("Current Affairs Quiz");
        // No delayed timer start has run yet, so exitQuiz will not touch handler before the first
        // question appears.
        timerStarted = "no";
        tool_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // run is "no" while a question is loading or after it has been answered, so
                // leaving is refused until the options are live.
                if (run.equals("no")) {
                    Toast.makeText(DailyQuiz.this, "Please wait while question being load", Toast.LENGTH_LONG).show();
                } else {
                    exitQuiz();
                }
            }
        });

        mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Muting swaps in fresh MediaPlayer instances with no sound resource attached, so
                // the answer handlers keep calling start() on them unchanged. The choice is saved
                // under "value", which Buttons reads on the next launch.
                correctSound = new MediaPlayer();
                wrongSound = new MediaPlayer();
                mute.setVisibility(View.GONE);
                sound.setVisibility(View.VISIBLE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("value", "mute");
                editor.apply();
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unmuting recreates both players from the raw correct and wrong resources and
                // saves "sound" under "value".
                correctSound = MediaPlayer.create(DailyQuiz.this, R.raw.correct);
                wrongSound = MediaPlayer.create(DailyQuiz.this, R.raw.wrong);
                sound.setVisibility(View.GONE);
                mute.setVisibility(View.VISIBLE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("value", "sound");
                editor.apply();
            }
        });

        warn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reporting is refused while run is "yes", that is while a question still awaits
                // an answer. After an answer, the pending timer and the posted next-question step
                // are cancelled and paused is set, so nothing advances behind the dialog.
                if (run.equals("yes")) {
                    Toast.makeText(getApplicationContext(), "Please answer first", Toast.LENGTH_SHORT).show();
                } else {

                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    paused = "yes";

                    final AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(DailyQuiz.this, R.style.CustomAlertDialog);
                    ViewGroup viewGroup = findViewById(android.R.id.content);

                    //then we will inflate the custom alert dialog xml that we created
                    View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.wr, viewGroup, false);

                    builder.setView(dialogView);

                    //finally creating the alert dialog and displaying it
                    final AlertDialog reportDialog = builder.create();

                    reportDialog.show();

                    Button yes = dialogView.findViewById(R.id.yes);
                    Button no = dialogView.findViewById(R.id.no);
                    TextView q = dialogView.findViewById(R.id.q);
                    final EditText eq = dialogView.findViewById(R.id.a);
                    // The dialog shows the text currently on screen, so the report matches what
                    // the user saw.
                    q.setText(questionView.getText().toString());
                    reportDialog.setCancelable(false);

                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // An empty suggested answer leaves the non-cancelable dialog open with
                            // a toast, and nothing is written.
                            if (TextUtils.isEmpty(eq.getText().toString())) {
                                Toast.makeText(DailyQuiz.this, "Please add answer to report the question", Toast.LENGTH_SHORT).show();
                            } else {
                                reportDialog.dismiss();
                                // The report is pushed after a one-time read of the Wrong node
                                // returns, and the quiz resumes from the write's success listener.
                                // If the read is cancelled or the write fails, paused stays "yes"
                                // and the quiz does not move on.
                                final DatabaseReference wr = FirebaseDatabase.getInstance().getReference().child("Wrong");
                                wr.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(DataSnapshot dataSnapshot) {

                                        Map info = new HashMap();
                                        info.put("category", "daily");
                                        info.put("uid", mAuth);
                                        // desc carries total, the node index of the reported
                                        // question, alongside its text and the user's suggested
                                        // answer.
                                        info.put("desc", total);
                                        info.put("question", questionView.getText().toString());
                                        info.put("answer", eq.getText().toString());
                                        wr.push().setValue(info).addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {
                                                Toast.makeText(DailyQuiz.this, "Question Reported",
                                                        Toast.LENGTH_SHORT).show();
                                                paused = "no";
                                                // resumeQuiz loads the question after the reported
                                                // one, because both loaders advance total and
                                                // curtotal before reading.
                                                resumeQuiz();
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

                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reportDialog.dismiss();
                            // Declining the report resumes the same way as a successful one,
                            // moving on to the next question.
                            paused = "no";
                            resumeQuiz();
                        }
                    });

                }
            }
        });

        language.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Changing language is refused while a question loads. Otherwise the timer stops
                // and the question area is faded almost to nothing so the old-language text is
                // hidden while the dialog is open.
                if (run.equals("no")) {
                    Toast.makeText(getApplicationContext(), "Please wait questions loading", Toast.LENGTH_SHORT).show();
                } else {
                    language.setEnabled(false);
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }

                    scrollView.setAlpha(0.01f);
                    questionView.setAlpha(0.01f);

                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(DailyQuiz.this, R.style.CustomAlertDialog);
                    ViewGroup viewGroup = findViewById(android.R.id.content);

                    //then we will inflate the custom alert dialog xml that we created
                    View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.customlan, viewGroup, false);

                    builder.setView(dialogView);

                    //finally creating the alert dialog and displaying it
                    final AlertDialog alertDialog = builder.create();
                    alertDialog.setCancelable(false);
                    alertDialog.show();

                    Button buttonOk = dialogView.findViewById(R.id.buttonOk);
                    RadioButton radioButton1 = dialogView.findViewById(R.id.r1);
                    RadioButton radioButton2 = dialogView.findViewById(R.id.r2);
                    RadioButton radioButton3 = dialogView.findViewById(R.id.r3);
                    RadioButton radioButton4 = dialogView.findViewById(R.id.r4);
                    RadioButton radioButton5 = dialogView.findViewById(R.id.r5);
                    // Four languages are offered; the fifth radio button is hidden.
                    radioButton5.setVisibility(View.GONE);

                    // The stored language is preselected. A stored "Arabic" maps to the English
                    // radio, matching the loaders, which read the English node for it.
                    languageName = prefs.getString(languageKey, "English");
                    if (languageName.equals("English")) {
                        radioButton1.setChecked(true);
                    } else if (languageName.equals("Hindi")) {
                        radioButton2.setChecked(true);
                    } else if (languageName.equals("Tamil")) {
                        radioButton3.setChecked(true);
                    } else if (languageName.equals("Telugu")) {
                        radioButton4.setChecked(true);
                    } else if (languageName.equals("Arabic")) {
                        radioButton1.setChecked(true);
                    }

                    buttonOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // If no radio is checked, nothing is written and the previous language
                            // stays in effect.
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
                            }

                            languageName = prefs.getString(languageKey, "");
                            Toast.makeText(DailyQuiz.this, languageName + "", Toast.LENGTH_SHORT).show();
                            languageChanged = "yes";
                            // total is raised and curtotal lowered by one because both loaders
                            // step them the other way before reading. With total 7 and curtotal 4,
                            // the reload reads node 7 again at position 4, now in the new
                            // language. languageChanged makes that reload resume the timer from
                            // left and restore the faded views.
                            if (loadMode.equals("replay")) {
                                total = total + 1;
                                curtotal = curtotal - 1;
                                replayQuestions();
                            } else {
                                total = total + 1;
                                curtotal = curtotal - 1;
                                updateQuestions();
                            }
                            language.setEnabled(true);
                            alertDialog.dismiss();
                        }
                    });
                }

            }
        });

        mAdView = findViewById(R.id.adBannerView);

        loadRewardedVideoAd();

        loadingBar = findViewById(R.id.load);

        // mAuth must be set before Buttons runs, because Buttons builds the CurrentQuizResult path
        // from it.
        mAuth = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Buttons();
    }

    /**
     * Continues after a pause. It re-reads how many questions the user already finished and the
     * current count, then advances with updateQuestions when num is below the count and with
     * replayQuestions otherwise. total and curtotal are not reset, so the next load moves one
     * question on from where the quiz stopped.
     */
    public void resumeQuiz() {
        final SharedPreferences sharedpreferencescurrent = PreferenceManager.getDefaultSharedPreferences(this);
        num = sharedpreferencescurrent.getLong("daily", 0);
        // A stored 0 means there is no local record, so the server profile's desc is fetched and
        // then cached under "daily".
        if (num == 0) {
            profileRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    if (dataSnapshot.exists()) {
                        num = dataSnapshot.child("desc").getValue(Long.class);

                        countRef.addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                Long tot = dataSnapshot.getValue(Long.class);
                                // Same rule as Buttons: num below the server count means unsolved
                                // questions remain. For example, num 3 with a count of 10 picks
                                // the caching loader.
                                if (num < tot) {
                                    updateQuestions();
                                } else if (num >= tot) {
                                    replayQuestions();
                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });

                        SharedPreferences.Editor editor = sharedpreferencescurrent.edit();
                        editor.putLong("daily", num);
                        editor.apply();

                    } else {
                        // With no profile on the server, the local value is reset to 0 and the
                        // caching loader is used.
                        SharedPreferences.Editor editor = sharedpreferencescurrent.edit();
                        editor.putLong("daily", 0);
                        editor.apply();
                        updateQuestions();
                    }

                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        } else {
            // A cached num skips the profile read; only the current count is fetched before
            // choosing the loader.
            profileReady = "yes";
            countRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    Long tot = dataSnapshot.getValue(Long.class);
                    if (num < tot) {
                        updateQuestions();
                    } else if (num >= tot) {
                        replayQuestions();
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });

        }
    }

    /**
     * Second stage of setup, run at the end of onCreate. It restores the sound setting, prepares
     * the interstitial, hides the options until a question arrives, and reads stored progress and
     * the question count to start the first load. questionView is looked up last, which works
     * because every first load arrives later through an asynchronous Firebase callback.
     */
    public void Buttons() {

        countRef = FirebaseDatabase.getInstance().getReference().child("CurrentQuizCount");
        profileRef = FirebaseDatabase.getInstance().getReference().child("CurrentQuizResult").child(mAuth);
        sharedpreferences = PreferenceManager.getDefaultSharedPreferences(DailyQuiz.this);
        String value = PreferenceManager.getDefaultSharedPreferences(DailyQuiz.this).getString("value", "");
        if (value != null) {
            // Any stored value other than "mute", including no value at all, starts with sound on.
            if (value.equals("sound")) {
                correctSound = MediaPlayer.create(DailyQuiz.this, R.raw.correct);
                wrongSound = MediaPlayer.create(DailyQuiz.this, R.raw.wrong);
                sound.setVisibility(View.GONE);
                mute.setVisibility(View.VISIBLE);
            } else if (value.equals("mute")) {
                mute.setVisibility(View.GONE);
                sound.setVisibility(View.VISIBLE);
                correctSound = new MediaPlayer();
                wrongSound = new MediaPlayer();
            } else {
                correctSound = MediaPlayer.create(DailyQuiz.this, R.raw.correct);
                wrongSound = MediaPlayer.create(DailyQuiz.this, R.raw.wrong);
                sound.setVisibility(View.GONE);
                mute.setVisibility(View.VISIBLE);
            }
        }

        mProgressDialog = new ProgressDialog(this);

        // The ads preference selects which interstitial placement string is used. Every branch
        // keeps the banner container hidden.
        String ads = PreferenceManager.getDefaultSharedPreferences(DailyQuiz.this).getString("ads", "");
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

        // Load ads into Interstitial Ads
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            // This first listener ends the session when the interstitial closes. It applies until
            // updateQuestions reloads the ad with its own listener at adds == 29.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                send();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        mInterstitialAd.loadAd(
                mInterstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

        op1 = findViewById(R.id.option1);
        op2 = findViewById(R.id.option2);
        op3 = findViewById(R.id.option3);
        op4 = findViewById(R.id.option4);
        // The options stay invisible until a loader has a question and makes them visible.
        op1.setVisibility(View.INVISIBLE);
        op2.setVisibility(View.INVISIBLE);
        op3.setVisibility(View.INVISIBLE);
        op4.setVisibility(View.INVISIBLE);
        txtQno = findViewById(R.id.txtQno);
        txtTitle = findViewById(R.id.txtQueTitle);

        SharedPreferences sharedpreferencescurrent = PreferenceManager.getDefaultSharedPreferences(this);
        num = sharedpreferencescurrent.getLong("daily", 0);
        // With no local progress, the server profile decides. If it exists, its desc becomes num;
        // if not, a new profile with desc 0 is written and the first question loads.
        if (num == 0) {
            profileReady = "yes";
            profileRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    if (dataSnapshot.exists()) {
                        num = dataSnapshot.child("desc").getValue(Long.class);

                        countRef.addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                Long tot = dataSnapshot.getValue(Long.class);
                                // total starts one above the count because each loader decrements
                                // it before reading. With tot 10, the first read is node 10 at
                                // position 1.
                                total = tot + 1;
                                if (num < tot) {
                                    questionCount = tot;
                                    updateQuestions();
                                } else if (num >= tot) {
                                    questionCount = tot;
                                    Toast.makeText(DailyQuiz.this, "New Quiz will come tomorrow", Toast.LENGTH_LONG).show();
                                    replayQuestions();
                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });

                        // The profile's desc is cached under "daily" so later launches skip this
                        // server read.
                        SharedPreferences.Editor editor = sharedpreferencescurrent.edit();
                        editor.putLong("daily", num);
                        editor.apply();
                    } else {
                        SharedPreferences.Editor editor = sharedpreferencescurrent.edit();
                        editor.putLong("daily", 0);
                        editor.apply();

                        countRef.addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                Long tot = dataSnapshot.getValue(Long.class);
                                total = tot + 1;
                                questionCount = tot;
                                updateQuestions();
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });

                        // A new profile stores desc 0, the device key and a server-side timestamp
                        // under this device's node.
                        Map info = new HashMap();
                        info.put("time", ServerValue.TIMESTAMP);
                        info.put("uid", mAuth);
                        info.put("desc", 0);
                        profileRef.setValue(info).addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {


                            }
                        });
                    }

                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        } else {
            profileReady = "yes";

            countRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    Long tot = dataSnapshot.getValue(Long.class);
                    // The same count and loader choice as above, used when num was already cached
                    // locally.
                    total = tot + 1;
                    if (num < tot) {
                        questionCount = tot;
                        updateQuestions();
                    } else if (num >= tot) {
                        questionCount = tot;
                        Toast.makeText(DailyQuiz.this, "New Quiz will come tomorrow", Toast.LENGTH_LONG).show();
                        replayQuestions();
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });

        }

        questionView = findViewById(R.id.question);

        blinkText();
    }

    /**
     * Builds, but does not start, a countdown of millis with one-second ticks; callers must call
     * start() afterwards. The progress ring's maximum is 30 so a fresh 30000 ms timer fills it,
     * and every tick stores left so later resumes can continue from it.
     */
    private void initTimer(long millis) {
        circular_progress.setMax(30);
        mCountDownTimer = new CountDownTimer(millis, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                isRunning = true;
                left = millisUntilFinished;
                // Whole seconds left by integer division; for example, 5400 ms shows 5. From 5
                // down, the number turns red and anim is set to repeat without end.
                long progress = millisUntilFinished / 1000;
                circular_progress.setProgress((int) progress);
                txt_progress.setText("" + progress);
                txt_progress.setTextColor(Color.BLACK);

                if (progress <= 5) {
                    txt_progress.setTextColor(Color.RED);
                    // anim must already exist. Buttons calls blinkText before any question loads,
                    // and so before any timer is built.
                    anim.setRepeatCount(Animation.INFINITE);
                    blinkText();
                } else {
                    anim.setRepeatCount(0);
                }

            }

            @Override
            public void onFinish() {
                // Expiry counts as neither right nor wrong. After a 10 ms sleep on a worker
                // thread, the UI thread moves on, using the same num-versus-count rule to pick the
                // loader.
                Thread t = new Thread() {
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
                                    isRunning = false;
                                    Toast.makeText(DailyQuiz.this, "Time's Up", Toast.LENGTH_SHORT).show();
                                    if (num < questionCount) {
                                        updateQuestions();
                                    } else if (num >= questionCount) {
                                        replayQuestions();
                                    }

                                }
                            });
                        }
                    }
                };
                t.start();

            }
        };
    }

    /**
     * Loads the next question straight from the language node, with no cache and no solved-skip,
     * for users who already finished the set. It steps total down and curtotal up, resets option
     * styling and hint bulbs, and ends the quiz once curtotal passes questionCount. Otherwise it
     * wires fresh tap, call and hint handlers around the fetched Question, and every answer chains
     * back into replayQuestions.
     */
    public void replayQuestions() {
        loadMode = "replay";
        next = "replay";
        total = total - 1;
        curtotal = curtotal + 1;
        loadingBar.setVisibility(View.VISIBLE);
        op1.setBackgroundResource(R.drawable.button_border);
        op2.setBackgroundResource(R.drawable.button_border);
        op3.setBackgroundResource(R.drawable.button_border);
        op4.setBackgroundResource(R.drawable.button_border);
        op1.setTextColor(Color.BLACK);
        op2.setTextColor(Color.BLACK);
        op3.setTextColor(Color.BLACK);
        op4.setTextColor(Color.BLACK);
        op1.setAlpha(1.0f);
        op2.setAlpha(1.0f);
        op3.setAlpha(1.0f);
        op4.setAlpha(1.0f);
        op1_bulb.setVisibility(View.GONE);
        op2_bulb.setVisibility(View.GONE);
        op3_bulb.setVisibility(View.GONE);
        op4_bulb.setVisibility(View.GONE);
        op1_bulb.clearAnimation();
        op2_bulb.clearAnimation();
        op3_bulb.clearAnimation();
        op4_bulb.clearAnimation();
        call_full.clearAnimation();

        if (textToSpeech != null) {
            textToSpeech.stop();
        }

        // For example, with questionCount 10, the call that raises curtotal to 11 ends the quiz
        // instead of reading node 0.
        if (curtotal > questionCount) {
            loadingBar.setVisibility(View.GONE);
            endQuiz();
        } else {


            // The language preference decides which node questionRef points at; the index is the
            // already-decremented total.
            languageName = prefs.getString(languageKey, "English");
            if (languageName.equals("English")) {
                eng();
            } else if (languageName.equals("Hindi")) {
                Hindi();
            } else if (languageName.equals("Tamil")) {
                Tamil();
            } else if (languageName.equals("Telugu")) {
                Telugu();
            } else if (languageName.equals("Arabic")) {
                eng();
            }

            questionRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    op1.setClickable(true);
                    op2.setClickable(true);
                    op3.setClickable(true);
                    op4.setClickable(true);

                    //cancel loading
                    loadingBar.setVisibility(View.GONE);
                    op1.setVisibility(View.VISIBLE);
                    op2.setVisibility(View.VISIBLE);
                    op3.setVisibility(View.VISIBLE);
                    op4.setVisibility(View.VISIBLE);
                    run = "yes";
                    // The timer starts 10 ms after the question arrives. After a language change
                    // it resumes from left and unhides the question area; otherwise it gets a
                    // fresh 30 seconds.
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            timerStarted = "yes";
                            if (languageChanged.equals("yes")) {
                                languageChanged = "no";
                                if (mCountDownTimer != null) {
                                    initTimer(left);
                                    mCountDownTimer.start();
                                }
                                scrollView.setAlpha(1f);
                                questionView.setAlpha(1f);
                            } else {
                                initTimer(30000);
                                mCountDownTimer.start();
                            }
                        }
                    }, 10);

                    Question question = dataSnapshot.getValue(Question.class);

                    txtQno.setText(curtotal + "/" + questionCount);
                    txtTitle.setText("Q:" + curtotal + ")");
                    // A missing node shows a report prompt and sets run to "no". The timer posted
                    // above still starts, so the quiz moves on when it expires.
                    if (question == null) {
                        questionView.setText("Please report this missing question");
                        run = "no";
                        return;
                    }
                    questionView.setText(question.getQuestion());
                    questionView.startAnimation(AnimationUtils.loadAnimation(DailyQuiz.this, android.R.anim.fade_in));

                    String option1 = question.getOption1();
                    String option2 = question.getOption2();
                    String option3 = question.getOption3();
                    String option4 = question.getOption4();

                    // Each option's first character is upper-cased so it matches the answer, which
                    // is upper-cased the same way; for example, "delhi" becomes "Delhi". An empty
                    // option or answer would make substring(0, 1) throw.
                    String s11 = option1.substring(0, 1).toUpperCase();
                    option1 = option1.substring(1, option1.length());
                    option1 = s11 + option1;
                    String s12 = option1.substring(0, 1).toUpperCase();
                    option1 = option1.substring(1, option1.length());
                    option1 = s12 + option1;
                    String s22 = option2.substring(0, 1).toUpperCase();
                    option2 = option2.substring(1, option2.length());
                    option2 = s22 + option2;
                    String s32 = option3.substring(0, 1).toUpperCase();
                    option3 = option3.substring(1, option3.length());
                    option3 = s32 + option3;
                    String s42 = option4.substring(0, 1).toUpperCase();
                    option4 = option4.substring(1, option4.length());
                    option4 = s42 + option4;

                    DailyQuiz.this.op1.setText(option1);
                    DailyQuiz.this.op2.setText(option2);
                    DailyQuiz.this.op3.setText(option3);
                    DailyQuiz.this.op4.setText(option4);

                    DailyQuiz.this.op1.startAnimation(AnimationUtils.loadAnimation(DailyQuiz.this, android.R.anim.fade_in));
                    DailyQuiz.this.op2.startAnimation(AnimationUtils.loadAnimation(DailyQuiz.this, android.R.anim.fade_in));
                    DailyQuiz.this.op3.startAnimation(AnimationUtils.loadAnimation(DailyQuiz.this, android.R.anim.fade_in));
                    DailyQuiz.this.op4.startAnimation(AnimationUtils.loadAnimation(DailyQuiz.this, android.R.anim.fade_in));

                    String ans = question.getAnswer();

                    String s13 = ans.substring(0, 1).toUpperCase();
                    ans = ans.substring(1, ans.length());
                    ans = s13 + ans;
                    answerText = ans;
                    // callMessage is what the call lifeline speaks; it embeds the capitalized
                    // answer.
                    callMessage = "Hey I am from GK Quiz App The answer is   " + ans;

                    // The call lifeline works once per session. It disables itself, stops this
                    // question's timer and speaks the answer, and the timer is not restarted, so
                    // the user answers without a countdown.
                    call.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            call.setEnabled(false);
                            call_count.setText("0");

                            mCountDownTimer.cancel();

                            call_full.setVisibility(View.VISIBLE);
                            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vibrate);
                            call_full.startAnimation(animation);
                            textToSpeech.speak(callMessage, TextToSpeech.QUEUE_FLUSH, null);
                            call_full.setVisibility(View.INVISIBLE);

                        }
                    });

                    // Each hint costs one of bulb_i, stops the timer and requests the rewarded
                    // video; the answer is revealed later in the video's close callback.
                    bulb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (bulb_i <= 0) {
                                Toast.makeText(DailyQuiz.this, "No more hint", Toast.LENGTH_SHORT).show();
                            } else {
                                bulb_i = bulb_i - 1;
                                bulb_count.setText(bulb_i + "");
                                mCountDownTimer.cancel();
                                showRewardedVideoAd();
                            }

                        }
                    });

                    Random r = new Random();
                    int Low = 1;
                    int High = 4;

                    // Result is 1, 2 or 3, from nextInt(3) + 1.
                    int Result = r.nextInt(High - Low) + Low;
                    // After two wrong answers in a row, dim one wrong option
                    if (wrongStreak >= 2) {

                        // Result picks which wrong option to dim. With the answer on op1, 2 dims
                        // op2, 3 dims op3 and 1 falls through to op4, so the button matching the
                        // answer is not the one dimmed.
                        if (DailyQuiz.this.op1.getText().toString().equals(ans)) {
                            if (Result == 2) {
                                DailyQuiz.this.op2.setAlpha(0.2f);
                            } else if (Result == 3) {
                                DailyQuiz.this.op3.setAlpha(0.2f);
                            } else {
                                DailyQuiz.this.op4.setAlpha(0.2f);
                            }
                        } else if (DailyQuiz.this.op2.getText().toString().equals(ans)) {
                            if (Result == 2) {
                                DailyQuiz.this.op1.setAlpha(0.2f);
                            } else if (Result == 3) {
                                DailyQuiz.this.op3.setAlpha(0.2f);
                            } else {
                                DailyQuiz.this.op4.setAlpha(0.2f);
                            }
                        } else if (DailyQuiz.this.op3.getText().toString().equals(ans)) {
                            if (Result == 2) {
                                DailyQuiz.this.op2.setAlpha(0.2f);
                            } else if (Result == 3) {
                                DailyQuiz.this.op1.setAlpha(0.2f);
                            } else {
                                DailyQuiz.this.op4.setAlpha(0.2f);
                            }
                        } else if (DailyQuiz.this.op4.getText().toString().equals(ans)) {
                            if (Result == 2) {
                                DailyQuiz.this.op2.setAlpha(0.2f);
                            } else if (Result == 3) {
                                DailyQuiz.this.op3.setAlpha(0.2f);
                            } else {
                                DailyQuiz.this.op1.setAlpha(0.2f);
                            }
                        }

                    }

                    // Each option handler follows one pattern: set run to "no", lock all options,
                    // compare this button's text with the answer, update streaks and counts, and
                    // color the buttons. It then posts the next replay load 2.5 s after a right
                    // tap or 3 s after a wrong one, so the highlight stays visible.
                    DailyQuiz.this.op1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            run = "no";
                            timerStarted = "yes";
                            String ans = question.getAnswer();

                            String s13 = ans.substring(0, 1).toUpperCase();
                            ans = ans.substring(1, ans.length());
                            ans = s13 + ans;


                            op1.setClickable(false);
                            op2.setClickable(false);
                            op3.setClickable(false);
                            op4.setClickable(false);

                            if (DailyQuiz.this.op1.getText().toString().equals(ans)) {

                                correctStreak++;
                                wrongStreak = 0;
                                // The celebration fires exactly on the third correct answer in a
                                // row; the streak keeps growing, so the fourth shows the plain
                                // "Correct" toast.
                                if (correctStreak == 3) {

                                    Toast toast = new Toast(getApplicationContext());
                                    //inflate view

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
                                    Toast.makeText(DailyQuiz.this, "Correct", Toast.LENGTH_SHORT).show();
                                }
                                DailyQuiz.this.op1.setTextColor(Color.WHITE);
                                correct = correct + 1;
                                correctSound.start();
                                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                                DailyQuiz.this.op1.startAnimation(animation);
                                DailyQuiz.this.op1.setBackgroundResource(R.drawable.button_border_green);

                                handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // paused is "yes" while the app is stopped or a report
                                        // dialog is open. The post then does nothing, and onStart
                                        // or the dialog resumes the quiz instead.
                                        if (paused.equals("no")) {

                                            replayQuestions();

                                        }
                                    }

                                }, 2500);
                                mCountDownTimer.cancel();

                            } else {
                                correctStreak = 0;
                                wrongStreak = wrongStreak + 1;
                                wrg = wrg + 1;
                                wrongSound.start();
                                DailyQuiz.this.op1.setTextColor(Color.WHITE);
                                DailyQuiz.this.op1.setBackgroundResource(R.drawable.button_border_red);
                                Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(VIBRATOR_SERVICE);
                                vibrator.vibrate(100);
                                // After a wrong tap, whichever other option's text equals the
                                // answer is turned green so the user sees the right choice.
                                if (DailyQuiz.this.op2.getText().toString().equals(ans)) {
                                    Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                                    DailyQuiz.this.op2.startAnimation(a);
                                    DailyQuiz.this.op2.setBackgroundResource(R.drawable.button_border_green);
                                    DailyQuiz.this.op2.setTextColor(Color.WHITE);
                                } else if (DailyQuiz.this.op3.getText().toString().equals(ans)) {
                                    Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                                    DailyQuiz.this.op3.startAnimation(a);
                                    DailyQuiz.this.op3.setBackgroundResource(R.drawable.button_border_green);
                                    DailyQuiz.this.op3.setTextColor(Color.WHITE);
                                } else if (DailyQuiz.this.op4.getText().toString().equals(ans)) {
                                    Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                                    DailyQuiz.this.op4.startAnimation(a);
                                    DailyQuiz.this.op4.setBackgroundResource(R.drawable.button_border_green);
                                    DailyQuiz.this.op4.setTextColor(Color.WHITE);
                                }
                                mCountDownTimer.cancel();

                                handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (paused.equals("no")) {

                                            replayQuestions();
                                        }
                                    }

                                }, 3000);
                            }

                        }
                    });

                    // Second option: the same lock, compare, score and delayed-advance steps as
                    // the first handler.
                    DailyQuiz.this.op2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            run = "no";
                            timerStarted = "yes";
                            String ans = question.getAnswer();

                            String s13 = ans.substring(0, 1).toUpperCase();
                            ans = ans.substring(1, ans.length());
                            ans = s13 + ans;

                            op1.setClickable(false);
                            op2.setClickable(false);
                            op3.setClickable(false);
                            op4.setClickable(false);

                            if (DailyQuiz.this.op2.getText().toString().equals(ans)) {
                                correctStreak++;
                                wrongStreak = 0;
                                if (correctStreak == 3) {
                                    Toast toast = new Toast(getApplicationContext());
                                    //inflate view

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
                                    Toast.makeText(DailyQuiz.this, "Correct", Toast.LENGTH_SHORT).show();
                                }
                                correct = correct + 1;
                                correctSound.start();
                                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                                DailyQuiz.this.op2.startAnimation(animation);
                                DailyQuiz.this.op2.setTextColor(Color.WHITE);
                                DailyQuiz.this.op2.setBackgroundResource(R.drawable.button_border_green);
                                mCountDownTimer.cancel();

                                handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (paused.equals("no")) {

                                            replayQuestions();

                                        }
                                    }

                                }, 2500);
                            } else {
                                correctStreak = 0;
                                wrongStreak = wrongStreak + 1;
                                wrg = wrg + 1;
                                wrongSound.start();
                                DailyQuiz.this.op2.setTextColor(Color.WHITE);
                                Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(VIBRATOR_SERVICE);
                                vibrator.vibrate(100);
                                DailyQuiz.this.op2.setBackgroundResource(R.drawable.button_border_red);
                                if (DailyQuiz.this.op1.getText().toString().equals(ans)) {
                                    Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                                    DailyQuiz.this.op1.startAnimation(a);
                                    DailyQuiz.this.op1.setBackgroundResource(R.drawable.button_border_green);
                                    DailyQuiz.this.op1.setTextColor(Color.WHITE);
                                } else if (DailyQuiz.this.op3.getText().toString().equals(ans)) {
                                    Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                                    DailyQuiz.this.op3.startAnimation(a);
                                    DailyQuiz.this.op3.setBackgroundResource(R.drawable.button_border_green);
                                    DailyQuiz.this.op3.setTextColor(Color.WHITE);
                                } else if (DailyQuiz.this.op4.getText().toString().equals(ans)) {
                                    Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                                    DailyQuiz.this.op4.startAnimation(a);
                                    DailyQuiz.this.op4.setBackgroundResource(R.drawable.button_border_green);
                                    DailyQuiz.this.op4.setTextColor(Color.WHITE);
                                }
                                mCountDownTimer.cancel();

                                handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (paused.equals("no")) {

                                            replayQuestions();

                                        }
                                    }

                                }, 3000);


                            }

                        }
                    });

                    // Third option: the same pattern, with the other three checked for the green
                    // highlight after a wrong tap.
                    DailyQuiz.this.op3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            run = "no";
                            timerStarted = "yes";
                            String ans = question.getAnswer();

                            String s13 = ans.substring(0, 1).toUpperCase();
                            ans = ans.substring(1, ans.length());
                            ans = s13 + ans;

                            op1.setClickable(false);
                            op2.setClickable(false);
                            op3.setClickable(false);
                            op4.setClickable(false);

                            if (DailyQuiz.this.op3.getText().toString().equals(ans)) {
                                correctStreak++;
                                wrongStreak = 0;
                                if (correctStreak == 3) {
                                    Toast toast = new Toast(getApplicationContext());
                                    //inflate view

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
                                    Toast.makeText(DailyQuiz.this, "Correct", Toast.LENGTH_SHORT).show();
                                }
                                DailyQuiz.this.op3.setTextColor(Color.WHITE);
                                correct = correct + 1;
                                correctSound.start();
                                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                                DailyQuiz.this.op3.startAnimation(animation);
                                DailyQuiz.this.op3.setBackgroundResource(R.drawable.button_border_green);
                                mCountDownTimer.cancel();

                                handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (paused.equals("no")) {

                                            replayQuestions();

                                        }
                                    }

                                }, 2500);
                            } else {
                                wrongStreak = wrongStreak + 1;
                                wrg = wrg + 1;
                                correctStreak = 0;
                                wrongSound.start();
                                DailyQuiz.this.op3.setTextColor(Color.WHITE);
                                Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(VIBRATOR_SERVICE);
                                vibrator.vibrate(100);
                                DailyQuiz.this.op3.setBackgroundResource(R.drawable.button_border_red);
                                if (DailyQuiz.this.op2.getText().toString().equals(ans)) {
                                    Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                                    DailyQuiz.this.op2.startAnimation(a);
                                    DailyQuiz.this.op2.setBackgroundResource(R.drawable.button_border_green);
                                    DailyQuiz.this.op2.setTextColor(Color.WHITE);
                                } else if (DailyQuiz.this.op1.getText().toString().equals(ans)) {
                                    Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                                    DailyQuiz.this.op1.startAnimation(a);
                                    DailyQuiz.this.op1.setBackgroundResource(R.drawable.button_border_green);
                                    DailyQuiz.this.op1.setTextColor(Color.WHITE);
                                } else if (DailyQuiz.this.op4.getText().toString().equals(ans)) {
                                    Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                                    DailyQuiz.this.op4.startAnimation(a);
                                    DailyQuiz.this.op4.setBackgroundResource(R.drawable.button_border_green);
                                    DailyQuiz.this.op4.setTextColor(Color.WHITE);
                                }
                                mCountDownTimer.cancel();

                                handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (paused.equals("no")) {

                                            replayQuestions();

                                        }
                                    }

                                }, 3000);

                            }

                        }
                    });

                    // Fourth option: the same pattern as the other three handlers.
                    DailyQuiz.this.op4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            run = "no";
                            timerStarted = "yes";
                            String ans = question.getAnswer();

                            String s13 = ans.substring(0, 1).toUpperCase();
                            ans = ans.substring(1, ans.length());
                            ans = s13 + ans;

                            op1.setClickable(false);
                            op2.setClickable(false);
                            op3.setClickable(false);
                            op4.setClickable(false);

                            if (DailyQuiz.this.op4.getText().toString().equals(ans)) {

                                correctStreak++;
                                wrongStreak = 0;
                                if (correctStreak == 3) {
                                    Toast toast = new Toast(getApplicationContext());
                                    //inflate view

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
                                    Toast.makeText(DailyQuiz.this, "Correct", Toast.LENGTH_SHORT).show();
                                }
                                correct = correct + 1;
                                correctSound.start();
                                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                                DailyQuiz.this.op4.startAnimation(animation);
                                DailyQuiz.this.op4.setTextColor(Color.WHITE);
                                DailyQuiz.this.op4.setBackgroundResource(R.drawable.button_border_green);
                                mCountDownTimer.cancel();

                                handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (paused.equals("no")) {

                                            replayQuestions();

                                        }
                                    }

                                }, 2500);

                            } else {
                                correctStreak = 0;
                                wrongStreak = wrongStreak + 1;
                                wrg = wrg + 1;
                                wrongSound.start();
                                DailyQuiz.this.op4.setTextColor(Color.WHITE);
                                Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(VIBRATOR_SERVICE);
                                vibrator.vibrate(100);
                                DailyQuiz.this.op4.setBackgroundResource(R.drawable.button_border_red);
                                if (DailyQuiz.this.op2.getText().toString().equals(ans)) {
                                    Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                                    DailyQuiz.this.op2.startAnimation(a);
                                    DailyQuiz.this.op2.setBackgroundResource(R.drawable.button_border_green);
                                    DailyQuiz.this.op2.setTextColor(Color.WHITE);
                                } else if (DailyQuiz.this.op3.getText().toString().equals(ans)) {
                                    Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                                    DailyQuiz.this.op3.startAnimation(a);
                                    DailyQuiz.this.op3.setBackgroundResource(R.drawable.button_border_green);
                                    DailyQuiz.this.op3.setTextColor(Color.WHITE);
                                } else if (DailyQuiz.this.op1.getText().toString().equals(ans)) {
                                    Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                                    DailyQuiz.this.op1.startAnimation(a);
                                    DailyQuiz.this.op1.setBackgroundResource(R.drawable.button_border_green);
                                    DailyQuiz.this.op1.setTextColor(Color.WHITE);
                                }

                                mCountDownTimer.cancel();

                                handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (paused.equals("no")) {

                                            replayQuestions();

                                        }
                                    }

                                }, 3000);
                            }

                        }
                    });

                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        }
    }

    /**
     * Advances the caching flow. It steps total down and curtotal up, clears option styling and
     * bulbs, and ends the quiz past the last position. Otherwise it hands off to showQuestion and
     * places an interstitial after the thirtieth counted answer.
     */
    private void updateQuestions() {
        loadMode = "update";
        total = total - 1;
        curtotal = curtotal + 1;
        op1.setBackgroundResource(R.drawable.button_border);
        op2.setBackgroundResource(R.drawable.button_border);
        op3.setBackgroundResource(R.drawable.button_border);
        op4.setBackgroundResource(R.drawable.button_border);
        op1.setTextColor(Color.BLACK);
        op2.setTextColor(Color.BLACK);
        op3.setTextColor(Color.BLACK);
        op4.setTextColor(Color.BLACK);
        op1.setAlpha(1.0f);
        op2.setAlpha(1.0f);
        op3.setAlpha(1.0f);
        op4.setAlpha(1.0f);
        op1_bulb.setVisibility(View.GONE);
        op2_bulb.setVisibility(View.GONE);
        op3_bulb.setVisibility(View.GONE);
        op4_bulb.setVisibility(View.GONE);
        op1_bulb.clearAnimation();
        op2_bulb.clearAnimation();
        op3_bulb.clearAnimation();
        op4_bulb.clearAnimation();
        call_full.clearAnimation();
        loadingBar.setVisibility(View.VISIBLE);
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        if (curtotal > questionCount) {
            loadingBar.setVisibility(View.GONE);
            endQuiz();
        } else {
            // Preload an interstitial one question before it is due
            if (adds == 29) {

                // The question is shown now and the ad is only loaded; it is displayed on the next
                // call, when adds reaches 30. adds starts at 1 and each tap in readyOptions adds
                // one, so this branch runs after 28 answers and the ad shows after 29.
                showQuestion();

                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                        if (curtotal > questionCount || quitting.equals("yes")) {
                            send();
                            return;
                        }
                        SharedPreferences sharedprefence = PreferenceManager.getDefaultSharedPreferences(DailyQuiz.this);
                        // "rmads" counts dismissals across sessions. The remove-ads offer appears
                        // on the first and then on every fifth, for example at counts 1, 5, 10 and
                        // 15.
                        long rm = sharedprefence.getLong("rmads", 0);
                        rm = rm + 1;
                        SharedPreferences.Editor editor = sharedprefence.edit();
                        editor.putLong("rmads", rm);
                        editor.apply();
                        if (rm == 1 || rm % 5 == 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(DailyQuiz.this, R.style.CustomAlertDialogg);
                            builder.setMessage("Remove Ads Permanently!!")
                                    .setCancelable(false)
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, final int id) {

                                            // Yes starts the purchase; the quiz then continues
                                            // from the payment callbacks or from rmads' own
                                            // branches.
                                            rmads();
                                            dialog.cancel();

                                        }
                                    })
                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            // Declining resets the ad counter and loads the
                                            // waiting question.
                                            adds = 0;
                                            showQuestion();
                                        }
                                    });
                            final AlertDialog alert = builder.create();
                            // The dialog is not shown while the activity is finishing.
                            if (!isFinishing()) {
                                alert.show();
                            }
                        } else {
                            adds = 0;
                            showQuestion();
                        }
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                };

                mInterstitialAd.loadAd(
                        mInterstitialAd.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());


            } else if (adds == 30) {
                // If the preloaded ad is not ready, the question shows directly. adds then keeps
                // counting past 30, and neither branch matches again until something resets it to
                // 0.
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
     * Points questionRef at the English question node for index total. The three sibling methods
     * do the same for their languages, so total must already be stepped before any of them is
     * called.
     */
    public void eng() {
        questionRef = FirebaseDatabase.getInstance().getReference().child("DailyQuiz").child(String.valueOf(total));
    }

    /**
     * Hindi node at the same index.
     */
    public void Hindi() {
        questionRef = FirebaseDatabase.getInstance().getReference().child("DailyQuizHindi").child(String.valueOf(total));
    }

    /**
     * Tamil node at the same index.
     */
    public void Tamil() {
        questionRef = FirebaseDatabase.getInstance().getReference().child("DailyQuizTamil").child(String.valueOf(total));
    }

    /**
     * Telugu node at the same index.
     */
    public void Telugu() {
        questionRef = FirebaseDatabase.getInstance().getReference().child("DailyQuizTELUGU").child(String.valueOf(total));
    }

    /**
     * Makes the question prepared by showQuestion answerable. It repoints questionRef to the
     * shared CurrentQuestions node for total, which the tap handlers use to record correct
     * answers. It also closes any loading dialog, shows and unlocks the options, starts the timer,
     * and installs call, hint and tap handlers; taps write the solved flag locally and on the
     * server and advance with updateQuestions.
     */
    public void readyOptions() {

        questionRef = FirebaseDatabase.getInstance().getReference().child("CurrentQuestions").child(String.valueOf(total));
        loadingBar.setVisibility(View.GONE);
        // Closes the "Loading Unsolved Questions" dialog that showQuestion opens while skipping
        // solved questions.
        mProgressDialog.dismiss();
        op1.setClickable(true);
        op2.setClickable(true);
        op3.setClickable(true);
        op4.setClickable(true);
        op1.setVisibility(View.VISIBLE);
        op2.setVisibility(View.VISIBLE);
        op3.setVisibility(View.VISIBLE);
        op4.setVisibility(View.VISIBLE);
        run = "yes";
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                timerStarted = "yes";
                if (languageChanged.equals("yes")) {
                    languageChanged = "no";
                    if (mCountDownTimer != null) {
                        initTimer(left);
                        mCountDownTimer.start();
                    }
                    scrollView.setAlpha(1f);
                    questionView.setAlpha(1f);
                } else {
                    // A previous timer is cancelled before a fresh 30-second one replaces it.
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

        // answerText is upper-cased here and again in showAnswer and in each tap; repeating leaves
        // the text unchanged after the first time, since only the first character is altered.
        String s13 = answerText.substring(0, 1).toUpperCase();
        answerText = answerText.substring(1, answerText.length());
        answerText = s13 + answerText;
        callMessage = "Hey I am from GK Quiz App The answer is   " + answerText;

        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call.setEnabled(false);
                call_count.setText("0");

                mCountDownTimer.cancel();


                // Unlike the replay version, this queues behind any speech already playing instead
                // of flushing it.
                textToSpeech.speak(callMessage, TextToSpeech.QUEUE_ADD, null);
                call_full.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vibrate);
                call_full.startAnimation(animation);
                call_full.setVisibility(View.INVISIBLE);
            }
        });

        bulb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bulb_i <= 0) {
                    Toast.makeText(DailyQuiz.this, "No more hint", Toast.LENGTH_SHORT).show();
                } else {
                    bulb_i = bulb_i - 1;
                    bulb_count.setText(bulb_i + "");
                    mCountDownTimer.cancel();
                    showRewardedVideoAd();
                }

            }
        });

        Random r = new Random();
        int Low = 1;
        int High = 4;

        // Result is 1, 2 or 3. The dimming below uses the same mapping as in replayQuestions,
        // comparing the buttons with answerText.
        int Result = r.nextInt(High - Low) + Low;

        // After two wrong answers in a row, dim one wrong option
        if (wrongStreak >= 2) {

            if (DailyQuiz.this.op1.getText().toString().equals(answerText)) {
                if (Result == 2) {
                    DailyQuiz.this.op2.setAlpha(0.2f);
                } else if (Result == 3) {
                    DailyQuiz.this.op3.setAlpha(0.2f);
                } else {
                    DailyQuiz.this.op4.setAlpha(0.2f);
                }
            } else if (DailyQuiz.this.op2.getText().toString().equals(answerText)) {
                if (Result == 2) {
                    DailyQuiz.this.op1.setAlpha(0.2f);
                } else if (Result == 3) {
                    DailyQuiz.this.op3.setAlpha(0.2f);
                } else {
                    DailyQuiz.this.op4.setAlpha(0.2f);
                }
            } else if (DailyQuiz.this.op3.getText().toString().equals(answerText)) {
                if (Result == 2) {
                    DailyQuiz.this.op2.setAlpha(0.2f);
                } else if (Result == 3) {
                    DailyQuiz.this.op1.setAlpha(0.2f);
                } else {
                    DailyQuiz.this.op4.setAlpha(0.2f);
                }
            } else if (DailyQuiz.this.op4.getText().toString().equals(answerText)) {
                if (Result == 2) {
                    DailyQuiz.this.op2.setAlpha(0.2f);
                } else if (Result == 3) {
                    DailyQuiz.this.op3.setAlpha(0.2f);
                } else {
                    DailyQuiz.this.op1.setAlpha(0.2f);
                }
            }
        }


        DailyQuiz.this.op1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every answer in this flow counts toward the interstitial cycle checked in
                // updateQuestions.
                adds = adds + 1;
                run = "no";
                timerStarted = "yes";
                mCountDownTimer.cancel();


                String s13 = answerText.substring(0, 1).toUpperCase();
                answerText = answerText.substring(1, answerText.length());
                answerText = s13 + answerText;


                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);

                if (DailyQuiz.this.op1.getText().toString().equals(answerText)) {

                    correctStreak++;
                    wrongStreak = 0;
                    if (correctStreak == 3) {

                        Toast toast = new Toast(getApplicationContext());
                        //inflate view

                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_layout, null));
                        toast.show();

                        balons.setVisibility(View.VISIBLE);
                        balons.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim));
                        balons.setVisibility(View.INVISIBLE);
                        balons2.setVisibility(View.VISIBLE);
                        balons2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim));
                        balons2.setVisibility(View.INVISIBLE);


                    } else {
                        Toast.makeText(DailyQuiz.this, "Correct", Toast.LENGTH_SHORT).show();
                    }

                    // A correct answer is recorded as "Yes" under "Affairs" + total locally and
                    // under View/mAuth on the CurrentQuestions node, so later passes through
                    // showQuestion skip the question. For example, solving node 7 stores Affairs7
                    // = Yes.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("Affairs" + total, "Yes");
                    editor.apply();
                    questionRef.child("View").child(mAuth).setValue("Yes");

                    correct = correct + 1;
                    correctSound.start();
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    DailyQuiz.this.op1.startAnimation(animation);
                    DailyQuiz.this.op1.setTextColor(Color.WHITE);
                    DailyQuiz.this.op1.setBackgroundResource(R.drawable.button_border_green);

                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (paused.equals("no")) {

                                updateQuestions();
                            }
                        }

                    }, 2500);


                } else {
                    // A wrong answer stores "no", which makes showQuestion offer this question
                    // again on later passes.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("Affairs" + total, "no");
                    editor.apply();
                    correctStreak = 0;
                    wrongStreak = wrongStreak + 1;
                    wrg = wrg + 1;
                    wrongSound.start();
                    DailyQuiz.this.op1.setTextColor(Color.WHITE);
                    DailyQuiz.this.op1.setBackgroundResource(R.drawable.button_border_red);
                    Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(100);

                    if (DailyQuiz.this.op2.getText().toString().equals(answerText)) {
                        Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        DailyQuiz.this.op2.startAnimation(a);
                        DailyQuiz.this.op2.setBackgroundResource(R.drawable.button_border_green);
                        DailyQuiz.this.op2.setTextColor(Color.WHITE);
                    } else if (DailyQuiz.this.op3.getText().toString().equals(answerText)) {
                        Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        DailyQuiz.this.op3.startAnimation(a);
                        DailyQuiz.this.op3.setBackgroundResource(R.drawable.button_border_green);
                        DailyQuiz.this.op3.setTextColor(Color.WHITE);
                    } else if (DailyQuiz.this.op4.getText().toString().equals(answerText)) {
                        Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        DailyQuiz.this.op4.startAnimation(a);
                        DailyQuiz.this.op4.setBackgroundResource(R.drawable.button_border_green);
                        DailyQuiz.this.op4.setTextColor(Color.WHITE);
                    }

                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (paused.equals("no")) {

                                updateQuestions();
                            }
                        }

                    }, 3000);

                }

            }
        });

        // Second option: the same counting, solved-flag and delayed-advance steps as the first
        // handler.
        DailyQuiz.this.op2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                adds = adds + 1;
                run = "no";
                timerStarted = "yes";
                mCountDownTimer.cancel();

                String s13 = answerText.substring(0, 1).toUpperCase();
                answerText = answerText.substring(1, answerText.length());
                answerText = s13 + answerText;


                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);

                if (DailyQuiz.this.op2.getText().toString().equals(answerText)) {
                    correctStreak++;
                    wrongStreak = 0;
                    if (correctStreak == 3) {
                        Toast toast = new Toast(getApplicationContext());
                        //inflate view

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
                        Toast.makeText(DailyQuiz.this, "Correct", Toast.LENGTH_SHORT).show();
                    }

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("Affairs" + total, "Yes");
                    editor.apply();
                    questionRef.child("View").child(mAuth).setValue("Yes");

                    correct = correct + 1;
                    correctSound.start();
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    DailyQuiz.this.op2.startAnimation(animation);
                    DailyQuiz.this.op2.setTextColor(Color.WHITE);
                    DailyQuiz.this.op2.setBackgroundResource(R.drawable.button_border_green);

                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (paused.equals("no")) {

                                updateQuestions();
                            }
                        }

                    }, 2500);

                } else {

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("Affairs" + total, "no");
                    editor.apply();
                    correctStreak = 0;
                    wrongStreak = wrongStreak + 1;
                    wrg = wrg + 1;
                    wrongSound.start();
                    DailyQuiz.this.op2.setTextColor(Color.WHITE);
                    Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                    DailyQuiz.this.op2.setBackgroundResource(R.drawable.button_border_red);
                    if (DailyQuiz.this.op1.getText().toString().equals(answerText)) {
                        Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        DailyQuiz.this.op1.startAnimation(a);
                        DailyQuiz.this.op1.setBackgroundResource(R.drawable.button_border_green);
                        DailyQuiz.this.op1.setTextColor(Color.WHITE);
                    } else if (DailyQuiz.this.op3.getText().toString().equals(answerText)) {
                        Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        DailyQuiz.this.op3.startAnimation(a);
                        DailyQuiz.this.op3.setBackgroundResource(R.drawable.button_border_green);
                        DailyQuiz.this.op3.setTextColor(Color.WHITE);
                    } else if (DailyQuiz.this.op4.getText().toString().equals(answerText)) {
                        Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        DailyQuiz.this.op4.startAnimation(a);
                        DailyQuiz.this.op4.setBackgroundResource(R.drawable.button_border_green);
                        DailyQuiz.this.op4.setTextColor(Color.WHITE);
                    }

                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (paused.equals("no")) {

                                updateQuestions();
                            }
                        }

                    }, 3000);

                }

            }
        });

        // Third option: the same pattern as the first handler.
        DailyQuiz.this.op3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adds = adds + 1;
                run = "no";
                timerStarted = "yes";
                mCountDownTimer.cancel();
                String s13 = answerText.substring(0, 1).toUpperCase();
                answerText = answerText.substring(1, answerText.length());
                answerText = s13 + answerText;

                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);

                if (DailyQuiz.this.op3.getText().toString().equals(answerText)) {
                    correctStreak++;
                    wrongStreak = 0;
                    if (correctStreak == 3) {
                        Toast toast = new Toast(getApplicationContext());
                        //inflate view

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
                        Toast.makeText(DailyQuiz.this, "Correct", Toast.LENGTH_SHORT).show();
                    }

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("Affairs" + total, "Yes");
                    editor.apply();
                    questionRef.child("View").child(mAuth).setValue("Yes");
                    correct = correct + 1;
                    correctSound.start();
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    DailyQuiz.this.op3.startAnimation(animation);
                    DailyQuiz.this.op3.setTextColor(Color.WHITE);
                    DailyQuiz.this.op3.setBackgroundResource(R.drawable.button_border_green);

                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (paused.equals("no")) {

                                updateQuestions();
                            }
                        }

                    }, 2500);

                } else {

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("Affairs" + total, "no");
                    editor.apply();
                    correctStreak = 0;
                    wrongStreak = wrongStreak + 1;
                    wrg = wrg + 1;
                    wrongSound.start();
                    DailyQuiz.this.op3.setTextColor(Color.WHITE);
                    Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                    DailyQuiz.this.op3.setBackgroundResource(R.drawable.button_border_red);
                    if (DailyQuiz.this.op2.getText().toString().equals(answerText)) {
                        Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        DailyQuiz.this.op2.startAnimation(a);
                        DailyQuiz.this.op2.setBackgroundResource(R.drawable.button_border_green);
                        DailyQuiz.this.op2.setTextColor(Color.WHITE);
                    } else if (DailyQuiz.this.op1.getText().toString().equals(answerText)) {
                        Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        DailyQuiz.this.op1.startAnimation(a);
                        DailyQuiz.this.op1.setBackgroundResource(R.drawable.button_border_green);
                        DailyQuiz.this.op1.setTextColor(Color.WHITE);
                    } else if (DailyQuiz.this.op4.getText().toString().equals(answerText)) {
                        Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        DailyQuiz.this.op4.startAnimation(a);
                        DailyQuiz.this.op4.setBackgroundResource(R.drawable.button_border_green);
                        DailyQuiz.this.op4.setTextColor(Color.WHITE);
                    }

                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (paused.equals("no")) {

                                updateQuestions();
                            }
                        }

                    }, 3000);

                }

            }
        });

        // Fourth option: the same pattern as the first handler.
        DailyQuiz.this.op4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adds = adds + 1;
                run = "no";
                timerStarted = "yes";
                mCountDownTimer.cancel();
                String s13 = answerText.substring(0, 1).toUpperCase();
                answerText = answerText.substring(1, answerText.length());
                answerText = s13 + answerText;

                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);

                if (DailyQuiz.this.op4.getText().toString().equals(answerText)) {

                    correctStreak++;
                    wrongStreak = 0;
                    if (correctStreak == 3) {
                        Toast toast = new Toast(getApplicationContext());
                        //inflate view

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
                        Toast.makeText(DailyQuiz.this, "Correct", Toast.LENGTH_SHORT).show();
                    }

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("Affairs" + total, "Yes");
                    editor.apply();
                    questionRef.child("View").child(mAuth).setValue("Yes");
                    correct = correct + 1;
                    correctSound.start();
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    DailyQuiz.this.op4.startAnimation(animation);
                    DailyQuiz.this.op4.setTextColor(Color.WHITE);
                    DailyQuiz.this.op4.setBackgroundResource(R.drawable.button_border_green);

                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (paused.equals("no")) {

                                updateQuestions();
                            }
                        }

                    }, 2500);

                } else {

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("Affairs" + total, "no");
                    editor.apply();
                    correctStreak = 0;
                    wrongStreak = wrongStreak + 1;
                    wrg = wrg + 1;
                    wrongSound.start();
                    DailyQuiz.this.op4.setTextColor(Color.WHITE);
                    Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                    DailyQuiz.this.op4.setBackgroundResource(R.drawable.button_border_red);
                    if (DailyQuiz.this.op2.getText().toString().equals(answerText)) {
                        Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        DailyQuiz.this.op2.startAnimation(a);
                        DailyQuiz.this.op2.setBackgroundResource(R.drawable.button_border_green);
                        DailyQuiz.this.op2.setTextColor(Color.WHITE);
                    } else if (DailyQuiz.this.op3.getText().toString().equals(answerText)) {
                        Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        DailyQuiz.this.op3.startAnimation(a);
                        DailyQuiz.this.op3.setBackgroundResource(R.drawable.button_border_green);
                        DailyQuiz.this.op3.setTextColor(Color.WHITE);
                    } else if (DailyQuiz.this.op1.getText().toString().equals(answerText)) {
                        Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        DailyQuiz.this.op1.startAnimation(a);
                        DailyQuiz.this.op1.setBackgroundResource(R.drawable.button_border_green);
                        DailyQuiz.this.op1.setTextColor(Color.WHITE);
                    }

                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (paused.equals("no")) {

                                updateQuestions();
                            }
                        }

                    }, 3000);

                }

            }
        });

    }

    /**
     * Packs the session tally into an Intent for DailyQuizResult and finishes this activity.
     * result adds this session's correct count to num; for example, 4 correct after 6 earlier
     * gives 10. The "b" extra this activity received is passed through.
     */
    private void sendResult() {
        String b = getIntent().getStringExtra("b");
        long total_point = correct + num;
        Intent intent = new Intent(DailyQuiz.this, DailyQuizResult.class);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("result", total_point);
        intent.putExtra("next", next);
        intent.putExtra("correct", correct);
        intent.putExtra("count", questionCount);
        intent.putExtra("num", num);
        intent.putExtra("b", b);
        startActivity(intent);
        finish();
    }


    /**
     * Recreates anim, a fast 50 ms fade with a 20 ms start offset, used for the low-time warning;
     * initTimer changes its repeat count.
     */
    private void blinkText() {
        anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(50);
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
    }

    /**
     * Opens the quit confirmation with the timer stopped and the question faded out. Yes locks the
     * options, drops any pending delayed step and ends the quiz. No restores run and quitting,
     * rebuilds the timer from left and unhides the question.
     */
    private void exitQuiz() {
        run = "no";
        // quitting stops onStart from resuming and makes the interstitial dismissal finish the
        // session instead of loading.
        quitting = "yes";
        if (isRunning) {
            mCountDownTimer.cancel();
        }

        scrollView.setAlpha(0.01f);
        questionView.setAlpha(0.01f);
        new android.app.AlertDialog.Builder(DailyQuiz.this, R.style.CustomAlertDialogg)
                .setTitle("Exit").setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        op1.setClickable(false);
                        op2.setClickable(false);
                        op3.setClickable(false);
                        op4.setClickable(false);

                        dialog.dismiss();
                        if (isRunning) {
                            mCountDownTimer.cancel();
                        }

                        // timerStarted is set inside a Handler post or after one was created, so
                        // handler is non-null whenever it reads "yes".
                        if (timerStarted.equals("yes")) {
                            handler.removeCallbacksAndMessages(null);
                        }
                        endQuiz();
                    }
                }).setMessage("End Quiz")
                .setMessage("Do want to Quit Quiz??")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        run = "yes";
                        quitting = "no";
                        initTimer(left);
                        mCountDownTimer.start();

                        scrollView.setAlpha(1f);
                        questionView.setAlpha(1f);
                    }
                }).create().show();
    }

    /**
     * Back follows the same rule as the toolbar cancel button.
     */
    @Override
    public void onBackPressed() {
        if (run.equals("no")) {
            Toast.makeText(DailyQuiz.this, "Please wait while question being load", Toast.LENGTH_LONG).show();
        } else {
            exitQuiz();
        }
    }

    /**
     * Shows a loaded interstitial and lets its dismiss listener call send(); without a loaded ad,
     * sends at once. Both dismiss listeners in this class call send() when curtotal has passed
     * questionCount or quitting is "yes", which covers every caller of this method.
     */
    public void endQuiz() {
        if (mInterstitialAd.isAdLoaded()) {
            mInterstitialAd.show();
        } else {
            send();
        }
    }

    public void ad2() {
        if (mInterstitialAd.isAdLoaded()) {
            mInterstitialAd.show();
        } else {
            showQuestion();
        }
    }

    /**
     * Fills the screen for node total in the chosen language, from the SharedPreferences cache
     * when every field is stored, otherwise from the server, which then fills the cache. It then
     * checks whether the question was already solved: if so, it shows a loading dialog and skips
     * ahead with updateQuestions; if not, it calls readyOptions.
     */
    public void showQuestion() {

        languageName = prefs.getString(languageKey, "English");
        if (languageName.equals("English")) {
            eng();
        } else if (languageName.equals("Hindi")) {
            Hindi();
        } else if (languageName.equals("Tamil")) {
            Tamil();
        } else if (languageName.equals("Telugu")) {
            Telugu();
        } else if (languageName.equals("Arabic")) {
            eng();
        }
        // Cache keys join "Affairs", the node index and the language, for example Affairs7HindiQ
        // and Affairs7Hindiop1. The key without a field suffix, such as Affairs7Hindi, holds "yes"
        // once every field is stored.
        String Q = prefs.getString("Affairs" + total + languageName + "Q", "");
        // These locals shadow the option button fields; within this method the buttons are reached
        // through this. or DailyQuiz.this.
        String op1 = prefs.getString("Affairs" + total + languageName + "op1", "");
        String op2 = prefs.getString("Affairs" + total + languageName + "op2", "");
        String op3 = prefs.getString("Affairs" + total + languageName + "op3", "");
        String op4 = prefs.getString("Affairs" + total + languageName + "op4", "");
        String a = prefs.getString("Affairs" + total + languageName + "a", "");
        String view = prefs.getString("Affairs" + total + languageName, "");

        // Fetch from the server unless the question is fully cached
        if (Q.equals("") || op1.equals("") || op2.equals("") || op3.equals("") || op4.equals("") || a.equals("") || !view.equals("yes")) {
            txtQno.setText(curtotal + "/" + questionCount);
            questionRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                    Question question = dataSnapshot.getValue(Question.class);
                    txtTitle.setText("Q:" + curtotal + ")");

                    try {
                        // A null Question makes getQuestion throw. The catch logs the position and
                        // language under the Missing node and returns without calling
                        // readyOptions, so no timer starts for this position.
                        questionView.setText(question.getQuestion());
                    } catch (Exception e) {
                        questionView.setText("Please report this missing question");
                        final DatabaseReference df = FirebaseDatabase.getInstance().getReference().child("Missing");
                        df.addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                Map map = new HashMap();
                                map.put("ques", curtotal);
                                map.put("la", languageName);
                                map.put("category", "daily");
                                df.push().setValue(map);
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });
                        return;
                    }
                    questionView.startAnimation(AnimationUtils.loadAnimation(DailyQuiz.this, android.R.anim.fade_in));

                    String op1 = question.getOption1();
                    String op2 = question.getOption2();
                    String op3 = question.getOption3();
                    String op4 = question.getOption4();

                    option1Text = op1;
                    option2Text = op2;
                    option3Text = op3;
                    String s11 = DailyQuiz.this.option1Text.substring(0, 1).toUpperCase();
                    DailyQuiz.this.option1Text = DailyQuiz.this.option1Text.substring(1, DailyQuiz.this.option1Text.length());
                    DailyQuiz.this.option1Text = s11 + DailyQuiz.this.option1Text;
                    String s12 = DailyQuiz.this.option1Text.substring(0, 1).toUpperCase();
                    DailyQuiz.this.option1Text = DailyQuiz.this.option1Text.substring(1, DailyQuiz.this.option1Text.length());
                    DailyQuiz.this.option1Text = s12 + DailyQuiz.this.option1Text;
                    String s22 = DailyQuiz.this.option2Text.substring(0, 1).toUpperCase();
                    DailyQuiz.this.option2Text = DailyQuiz.this.option2Text.substring(1, DailyQuiz.this.option2Text.length());
                    DailyQuiz.this.option2Text = s22 + DailyQuiz.this.option2Text;
                    String s32 = DailyQuiz.this.option3Text.substring(0, 1).toUpperCase();
                    DailyQuiz.this.option3Text = DailyQuiz.this.option3Text.substring(1, DailyQuiz.this.option3Text.length());
                    DailyQuiz.this.option3Text = s32 + DailyQuiz.this.option3Text;
                    // The fourth option is capitalized in the local op4 rather than in
                    // option4Text, and it is cached from that local.
                    String s42 = op4.substring(0, 1).toUpperCase();
                    op4 = op4.substring(1, op4.length());
                    op4 = s42 + op4;


                    DailyQuiz.this.op1.setText(DailyQuiz.this.option1Text);
                    DailyQuiz.this.op2.setText(DailyQuiz.this.option2Text);
                    DailyQuiz.this.op3.setText(DailyQuiz.this.option3Text);
                    DailyQuiz.this.op4.setText(op4);

                    DailyQuiz.this.op1.startAnimation(AnimationUtils.loadAnimation(DailyQuiz.this, android.R.anim.fade_in));
                    DailyQuiz.this.op2.startAnimation(AnimationUtils.loadAnimation(DailyQuiz.this, android.R.anim.fade_in));
                    DailyQuiz.this.op3.startAnimation(AnimationUtils.loadAnimation(DailyQuiz.this, android.R.anim.fade_in));
                    DailyQuiz.this.op4.startAnimation(AnimationUtils.loadAnimation(DailyQuiz.this, android.R.anim.fade_in));

                    answerText = question.getAnswer();


                    // All fields and the completeness flag go under language-specific keys. The
                    // answer is stored as received and is upper-cased later in readyOptions.
                    SharedPreferences.Editor editor1 = prefs.edit();
                    editor1.putString("Affairs" + total + languageName + "a", answerText);
                    editor1.apply();

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("Affairs" + total + languageName + "Q", question.getQuestion());
                    editor.apply();

                    SharedPreferences.Editor editor2 = prefs.edit();
                    editor2.putString("Affairs" + total + languageName + "op1", option1Text);
                    editor2.apply();

                    SharedPreferences.Editor editor3 = prefs.edit();
                    editor3.putString("Affairs" + total + languageName + "op2", option2Text);
                    editor3.apply();

                    SharedPreferences.Editor editor4 = prefs.edit();
                    editor4.putString("Affairs" + total + languageName + "op3", option3Text);
                    editor4.apply();

                    SharedPreferences.Editor editor5 = prefs.edit();
                    editor5.putString("Affairs" + total + languageName + "op4", op4);
                    editor5.apply();

                    SharedPreferences.Editor editor6 = prefs.edit();
                    editor6.putString("Affairs" + total + languageName, "yes");
                    editor6.apply();

                    // "Affairs" + total, with no language, is the solved flag. "Yes" skips, "no"
                    // asks again, and an absent flag asks the server whether View/mAuth exists
                    // before deciding, which restores progress when local preferences are empty.
                    String per = prefs.getString("Affairs" + total, "");
                    if (per.equals("Yes")) {

                        SharedPreferences.Editor editor7 = prefs.edit();
                        editor7.putString("Affairs" + total, "Yes");
                        editor7.apply();

                        mProgressDialog.setMessage("Loading Unsolved Questions");
                        if (!isFinishing()) {
                            mProgressDialog.show();
                        }
                        updateQuestions();

                    } else if (per.equals("no")) {
                        readyOptions();
                    } else {

                        // questionRef is repointed at the shared CurrentQuestions node here, the
                        // same node readyOptions uses.
                        questionRef = FirebaseDatabase.getInstance().getReference().child("CurrentQuestions").child(String.valueOf(total));
                        questionRef.child("View").child(mAuth).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                                if (dataSnapshot.exists()) {

                                    SharedPreferences.Editor editor7 = prefs.edit();
                                    editor7.putString("Affairs" + total, "Yes");
                                    editor7.apply();

                                    mProgressDialog.setMessage("Loading Unsolved Questions");
                                    if (!isFinishing()) {
                                        mProgressDialog.show();
                                    }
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

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });

        } else {
            // Cached branch: fields come from preferences and are capitalized again, which changes
            // nothing after the first time. An absent solved flag goes straight to readyOptions
            // without asking the server.
            txtQno.setText(curtotal + "/" + questionCount);
            txtTitle.setText("Q:" + curtotal + ")");
            question = Q;
            option1Text = op1;
            option2Text = op2;
            option3Text = op3;
            option4Text = op4;
            answerText = a;
            String s11 = option1Text.substring(0, 1).toUpperCase();
            option1Text = option1Text.substring(1, option1Text.length());
            option1Text = s11 + option1Text;
            String s22 = option2Text.substring(0, 1).toUpperCase();
            option2Text = option2Text.substring(1, option2Text.length());
            option2Text = s22 + option2Text;
            String s32 = option3Text.substring(0, 1).toUpperCase();
            option3Text = option3Text.substring(1, option3Text.length());
            option3Text = s32 + option3Text;
            String s42 = option4Text.substring(0, 1).toUpperCase();
            option4Text = option4Text.substring(1, option4Text.length());
            option4Text = s42 + option4Text;
            questionView.setText(question);
            questionView.startAnimation(AnimationUtils.loadAnimation(DailyQuiz.this, android.R.anim.fade_in));
            this.op1.setText(option1Text);
            this.op2.setText(option2Text);
            this.op3.setText(option3Text);
            this.op4.setText(option4Text);
            this.op1.startAnimation(AnimationUtils.loadAnimation(DailyQuiz.this, android.R.anim.fade_in));
            this.op2.startAnimation(AnimationUtils.loadAnimation(DailyQuiz.this, android.R.anim.fade_in));
            this.op3.startAnimation(AnimationUtils.loadAnimation(DailyQuiz.this, android.R.anim.fade_in));
            this.op4.startAnimation(AnimationUtils.loadAnimation(DailyQuiz.this, android.R.anim.fade_in));
            String per = prefs.getString("Affairs" + total, "");
            if (per.equals("Yes")) {
                mProgressDialog.setMessage("Loading Unsolved Questions");
                if (!isFinishing()) {
                    mProgressDialog.show();
                }
                updateQuestions();
            } else {
                readyOptions();
            }
        }
    }

    /**
     * Releases the media player and the rewarded ad, then opens the result screen when
     * profileReady is "yes", which Buttons sets on both of its paths.
     */
    public void send() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
        if (profileReady.equals("yes"))
            sendResult();
    }

    /**
     * Creates a new rewarded ad and loads it with a listener that drives the hint. Completing the
     * video sets rewarded, and closing either reveals the hint or refunds it and restarts the
     * timer from left. Every close and every error loads a fresh ad, and the hint button is
     * enabled once an ad has loaded.
     */
    private void loadRewardedVideoAd() {
        rewardedVideoAd = new RewardedVideoAd(this, getString(R.string.VideoAd));
        // Set the ad listener
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoClosed() {
                // rewarded is reset before showAnswer so a later skipped video is not treated as
                // watched.
                if (rewarded.equals("yes")) {
                    rewarded = "no";
                    showAnswer();
                    loadRewardedVideoAd();
                } else {
                    Toast.makeText(DailyQuiz.this, "Ad Skipped", Toast.LENGTH_SHORT).show();
                    // A skipped video gives back the hint taken in the bulb handler.
                    bulb_i = bulb_i + 1;
                    bulb_count.setText(bulb_i + "");
                    initTimer(left);
                    mCountDownTimer.start();
                    loadRewardedVideoAd();
                }

            }

            @Override
            public void onError(Ad ad, AdError error) {
                // video ad error callback
                loadRewardedVideoAd();
            }

            // Called when a Video ad is successfully loaded
            @Override
            public void onAdLoaded(Ad ad) {
                // The bulb starts disabled in onCreate and becomes usable from the first
                // successful load.
                bulb.setEnabled(true);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onRewardedVideoCompleted() {
                rewarded = "yes";
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        rewardedVideoAd.loadAd(
                rewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(rewardedVideoAdListener)
                        .build());

    }

    /**
     * If no ad is ready, a load is requested and the hint is given back. The timer, already
     * cancelled by the bulb handler, stays stopped.
     */
    public void showRewardedVideoAd() {
        if (rewardedVideoAd.isAdLoaded()) {
            rewardedVideoAd.show();
        } else {
            rewardedVideoAd.loadAd();
            bulb_i = bulb_i + 1;
            bulb_count.setText(bulb_i + "");
            Toast.makeText(this, "Loading Ad", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reveals a 50/50 hint by blinking the bulb beside the correct option and beside one other
     * option chosen by Result. The timer is cancelled and stays stopped, so the user answers
     * without a countdown.
     */
    public void showAnswer() {
        bulb_count.setText(bulb_i + "");
        mCountDownTimer.cancel();
        String s13 = answerText.substring(0, 1).toUpperCase();
        answerText = answerText.substring(1, answerText.length());
        answerText = s13 + answerText;

        Random r = new Random();
        int Low = 1;
        int High = 4;

        int Result = r.nextInt(High - Low) + Low;

        // Blink the correct option and one random other option
        if (DailyQuiz.this.op1.getText().toString().equals(answerText)) {
            // Result 1 to 3 picks the decoy bulb. With the answer on op3, 1 blinks op2, 2 blinks
            // op1 and 3 blinks op4.
            op1_bulb.setVisibility(View.VISIBLE);
            op1_bulb.startAnimation(animation);
            if (Result == 1) {
                DailyQuiz.this.op2_bulb.setVisibility(View.VISIBLE);
                DailyQuiz.this.op2_bulb.startAnimation(animation);
            } else if (Result == 2) {
                DailyQuiz.this.op3_bulb.setVisibility(View.VISIBLE);
                DailyQuiz.this.op3_bulb.startAnimation(animation);
            } else {
                DailyQuiz.this.op4_bulb.setVisibility(View.VISIBLE);
                DailyQuiz.this.op4_bulb.startAnimation(animation);
            }
        } else if (DailyQuiz.this.op2.getText().toString().equals(answerText)) {
            DailyQuiz.this.op2_bulb.setVisibility(View.VISIBLE);
            DailyQuiz.this.op2_bulb.startAnimation(animation);
            if (Result == 1) {
                DailyQuiz.this.op1_bulb.setVisibility(View.VISIBLE);
                DailyQuiz.this.op1_bulb.startAnimation(animation);
            } else if (Result == 2) {
                DailyQuiz.this.op3_bulb.setVisibility(View.VISIBLE);
                DailyQuiz.this.op3_bulb.startAnimation(animation);
            } else {
                DailyQuiz.this.op4_bulb.setVisibility(View.VISIBLE);
                DailyQuiz.this.op4_bulb.startAnimation(animation);
            }
        } else if (DailyQuiz.this.op3.getText().toString().equals(answerText)) {
            DailyQuiz.this.op3_bulb.setVisibility(View.VISIBLE);
            DailyQuiz.this.op3_bulb.startAnimation(animation);
            if (Result == 1) {
                DailyQuiz.this.op2_bulb.setVisibility(View.VISIBLE);
                DailyQuiz.this.op2_bulb.startAnimation(animation);
            } else if (Result == 2) {
                DailyQuiz.this.op1_bulb.setVisibility(View.VISIBLE);
                DailyQuiz.this.op1_bulb.startAnimation(animation);
            } else {
                DailyQuiz.this.op4_bulb.setVisibility(View.VISIBLE);
                DailyQuiz.this.op4_bulb.startAnimation(animation);
            }
        } else if (DailyQuiz.this.op4.getText().toString().equals(answerText)) {
            DailyQuiz.this.op4_bulb.setVisibility(View.VISIBLE);
            DailyQuiz.this.op4_bulb.startAnimation(animation);
            if (Result == 1) {
                DailyQuiz.this.op1_bulb.setVisibility(View.VISIBLE);
                DailyQuiz.this.op1_bulb.startAnimation(animation);
            } else if (Result == 2) {
                DailyQuiz.this.op2_bulb.setVisibility(View.VISIBLE);
                DailyQuiz.this.op2_bulb.startAnimation(animation);
            } else {
                DailyQuiz.this.op3_bulb.setVisibility(View.VISIBLE);
                DailyQuiz.this.op3_bulb.startAnimation(animation);
            }
        }
    }

    /**
     * When the app leaves the foreground between questions, with run "no", paused blocks the
     * pending next-question post so that onStart can resume through resumeQuiz. With a question on
     * screen, the timer is cancelled and onRestart rebuilds it from left.
     */
    @Override
    protected void onStop() {
        if (run.equals("no")) {
            paused = "yes";
        }

        if (isRunning) {
            mCountDownTimer.cancel();
        }

        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        super.onStop();
    }

    /**
     * Resumes a quiz that was paused between questions, unless the user chose to quit; resumeQuiz
     * moves on to the next question.
     */
    @Override
    protected void onStart() {
        if (paused.equals("yes")) {
            if (quitting.equals("no")) {
                paused = "no";
                resumeQuiz();
            }
        }
        super.onStart();
    }

    /**
     * onRestart runs before onStart. With a question still awaiting an answer, the timer restarts
     * from the remaining left, so backgrounding does not reset the 30 seconds.
     */
    @Override
    protected void onRestart() {
        if (!run.equals("no")) {
            initTimer(left);
            mCountDownTimer.start();
        }
        super.onRestart();
    }

    /**
     * Starts the remove-ads purchase or applies a removal already recorded. It reads ADS/mAuth:
     * ads "Yes" opens Checkout, while "No" switches the local preference and interstitial
     * placement and reloads the question. A missing node marks the local preference "Yes" and
     * opens Checkout.
     */
    public void rmads() {

        SharedPreferences sharedprefence = PreferenceManager.getDefaultSharedPreferences(DailyQuiz.this);

        FirebaseDatabase.getInstance().getReference().child("ADS").child(mAuth).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                if (dataSnapshot.exists()) {

                    String v = dataSnapshot.child("ads").getValue().toString();
                    if (v.equals("Yes")) {
                        FirebaseDatabase.getInstance().getReference().child("Amount").child("amount").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                // The server amount is multiplied by 100 because Checkout takes
                                // the amount in the smallest currency unit; for example, 49 rupees
                                // becomes 4900.
                                int am = dataSnapshot.getValue(Integer.class);
                                String amount = String.valueOf(am);
                                float s = Float.parseFloat(amount) * 100;
                                int vf = Math.round(s);

                                final Activity activity = DailyQuiz.this;

                                final Checkout co = new Checkout();
                                co.setKeyID("YOUR_RAZORPAY_KEY_ID");
                                co.setImage(R.drawable.icon2);

                                JSONObject object = new JSONObject();
                                try {

                                    object.put("name", "India Quiz");
                                    object.put("description", "Remove Ads");
                                    object.put("theme.color", "");
                                    object.put("currency", "INR");
                                    object.put("amount", vf);

                                    JSONObject notes = new JSONObject();
                                    // The notes carry the device key and the purchase category
                                    // along with the payment.
                                    notes.put("token", mAuth);
                                    notes.put("category", "ads");
                                    object.put("notes", notes);

                                    object.put("prefill.email", "you@example.com");
                                    // Checkout is not opened over a finishing activity.
                                    if (!isFinishing()) {
                                        co.open(activity, object);
                                    }
                                }
                                catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });
                    } else if (v.equals("No")) {

                        String ads = sharedprefence.getString("ads", "");
                        if (ads.equals("Yes")) {

                            Toast.makeText(DailyQuiz.this, "ADS Removed", Toast.LENGTH_SHORT).show();
                            SharedPreferences.Editor editor = sharedprefence.edit();
                            editor.putString("ads", "No");
                            editor.apply();

                            mAdView.setVisibility(View.GONE);
                            mInterstitialAd = new InterstitialAd(DailyQuiz.this, getString(R.string.inter));
                            mAdView.setVisibility(View.GONE);
                            // Resetting adds and calling showQuestion continues the quiz that was
                            // waiting behind the ads offer.
                            adds = 0;
                            showQuestion();
                        } else if (ads.equals("No")) {
                            Toast.makeText(DailyQuiz.this, "ADS already removed", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(DailyQuiz.this, "ADS Removed", Toast.LENGTH_SHORT).show();
                            SharedPreferences.Editor editor = sharedprefence.edit();
                            editor.putString("ads", "No");
                            editor.apply();

                            mAdView.setVisibility(View.GONE);
                            mInterstitialAd = new InterstitialAd(DailyQuiz.this, getString(R.string.inter));
                            mAdView.setVisibility(View.GONE);
                            adds = 0;
                            showQuestion();
                        }

                    }

                } else {
                    // With no server record, the local preference is set to "Yes" before the
                    // purchase is offered.
                    SharedPreferences.Editor editor = sharedprefence.edit();
                    editor.putString("ads", "Yes");
                    editor.apply();

                    FirebaseDatabase.getInstance().getReference().child("Amount").child("amount").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            int am = dataSnapshot.getValue(Integer.class);
                            String amount = String.valueOf(am);
                            float s = Float.parseFloat(amount) * 100;
                            int vf = Math.round(s);


                            final Activity activity = DailyQuiz.this;

                            final Checkout co = new Checkout();
                            co.setKeyID("YOUR_RAZORPAY_KEY_ID");
                            co.setImage(R.drawable.icon2);

                            JSONObject object = new JSONObject();
                            try {

                                object.put("name", "India Quiz");
                                object.put("description", "Remove Ads");
                                object.put("theme.color", "");
                                object.put("currency", "INR");
                                object.put("amount", vf);

                                JSONObject notes = new JSONObject();
                                notes.put("token", mAuth);
                                notes.put("category", "ads");
                                object.put("notes", notes);

                                object.put("prefill.email", "you@example.com");
                                if (!isFinishing()) {
                                    co.open(activity, object);
                                }
                            }
                            catch (JSONException e) {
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
     * After a successful payment, sets ADS/mAuth/ads to "No" following a one-time read of the ADS
     * node. Once that write succeeds, it mirrors the value locally, switches the interstitial
     * placement, resets the ad counter and loads the question. The toast appears immediately,
     * before the server write completes.
     */
    @Override
    public void onPaymentSuccess(String s) {
        final SharedPreferences sharedprefence = PreferenceManager.getDefaultSharedPreferences(DailyQuiz.this);
        final DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("ADS");
        final DatabaseReference high = ref.child(mAuth);
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {


                high.child("ads").setValue("No").addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        SharedPreferences.Editor editor = sharedprefence.edit();
                        editor.putString("ads", "No");
                        editor.apply();
                        mAdView.setVisibility(View.GONE);
                        // The replacement interstitial is not loaded here; it is loaded the next
                        // time updateQuestions reaches adds == 29.
                        mInterstitialAd = new InterstitialAd(DailyQuiz.this, getString(R.string.inter));
                        mAdView.setVisibility(View.GONE);
                        adds = 0;
                        showQuestion();
                    }
                });


            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
        Toast.makeText(getApplicationContext(), "ADS Removed", Toast.LENGTH_SHORT).show();
    }

    /**
     * A failed or cancelled payment resumes the quiz with the ad counter reset, the same way
     * declining the offer does.
     */
    @Override
    public void onPaymentError(int i, String s) {
        Toast.makeText(this, "Payment Cancelled", Toast.LENGTH_SHORT).show();
        adds = 0;
        showQuestion();
    }
}
