/*
 * Runs one category quiz of up to 60 multiple-choice questions for a guest keyed by the device's
 * ANDROID_ID, and keeps progress both in the realtime database and in the default
 * SharedPreferences. onCreate reads stored progress into num; below 60 it drives the scoring path
 * (updateQuestions, showQuestion, readyOptions), which skips questions already marked solved, and
 * 60 or more drives the practise path (replayQuestions, readyReplayOptions). Before each question,
 * one of the five language methods fills the shared fields url, questionSet and questionRef. The
 * question then comes from a bundled raw file, the local cache or a download. After question 60 or
 * a confirmed exit, endQuiz() shows an interstitial or calls send(), which opens the result
 * screen.
 */
package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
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
import com.calvoro.india.generalknowledge.quiz.app.R;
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
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing PaymentResultListener makes this activity the receiver of Razorpay checkout success
 * and error callbacks.
 *
 * Runs one category quiz for a guest keyed by device id, loading from the normal or practise
 * loader depending on stored progress, with language, sound and question reporting controls.
 *
 * Quiz screen for one category: 60 questions, each on a 30 s countdown, with cached text for
 * non-English languages and interstitial ads between questions.
 *
 * Quiz screen for one category. It also receives Razorpay payment results through
 * PaymentResultListener.
 *
 * Quiz screen for one category. It shows a question with four option buttons, scores the tap, and
 * moves on to the next question after a short delay. It also implements Razorpay's
 * PaymentResultListener for payment callbacks.
 *
 * Quiz screen for guest play. It picks its question source from the category and the language. It
 * also implements Razorpay's PaymentResultListener, so payment results are delivered to this
 * activity.
 *
 * This activity receives Razorpay payment outcomes through PaymentResultListener, so it must
 * provide onPaymentSuccess and onPaymentError.
 *
 * Activity that resolves the selected quiz category into its question source and database
 * location, and receives Razorpay payment results. Each category lookup overwrites the shared
 * fields url, questionSet and questionRef.
 *
 * Quiz screen for one category that shows a single question at index total. It caches downloaded
 * question sets in SharedPreferences and reports the result when the activity winds down.
 */
public class CategoryQuiz extends AppCompatActivity implements PaymentResultListener {

    //Variable for firebase database to fetch data
    DatabaseReference questionRef, profileRef;
    //Question TextVIew
    TextView quiz_name, call_count, bulb_count, txtQno, questionView;
    /**
     * Category key that Tamil() matches exactly and case-sensitively. It must be set before that
     * call, because a null value throws NullPointerException at the first equals.
     *
     * Category key chosen by the caller. Arabic() and the sendResult methods match on these exact
     * strings, including "enviroment" and "sportso".
     */
    String catgry, loadMode;
    /**
     * url is read in two ways. After eng() it holds the whole JSON text of a bundled raw file,
     * which is parsed with new JSONObject(url). After any other language method it holds a
     * download address that is handed to a Volley GET. name is the quiz title chosen in onCreate
     * from catgry; it is written into a new profile record under "quiz" and is not shown anywhere
     * else here.
     */
    String name, url;
    //Animation anim Variable
    Animation animation, anim;
    //Count Down Timer
    CountDownTimer mCountDownTimer;
    /**
     * circular_progress counts whole seconds. initTimer() sets its maximum to 30, so a fresh 30
     * 000 ms countdown starts near full and empties as ticks arrive. loadingBar is made visible at
     * the start of every advance and hidden once a question's options are on screen or a download
     * fails.
     */
    ProgressBar loadingBar, circular_progress;
    /**
     * run, paused, profileReady and languageChanged are "yes"/"no" strings compared with equals,
     * not booleans.
     *
     * total is the current question number and is also the JSON array index.
     *
     * Index of the question node that questionRef points at. It starts at 0. questionRef is built
     * from the value total has when eng() or Hindi() runs, so changing total later does not move
     * questionRef; one of the two must be called again.
     *
     * Becomes the last path segment of questionRef when Tamil() runs. With total at 0, the history
     * reference ends in QuestionsHistory/0.
     *
     * Question index used as the last database path segment. It is read only when Telugu() builds
     * questionRef, so changing total afterwards leaves questionRef pointing at the old index until
     * Telugu() is called again.
     *
     * Index of the current question. Arabic() uses it as the last child key of the database path,
     * so it must be set before Arabic() is called.
     */
    int total = 0, correctStreak;
    //Save correct answer given by user points of user also wrong points and your current set number
    /**
     * left is the remaining milliseconds of the current countdown, and it is kept for resuming.
     *
     * wrongStreak counts wrong answers in a row and goes back to 0 on a correct one. When
     * languageChanged is "yes", left is the millisecond value the next question's timer is rebuilt
     * from.
     *
     * Running totals for this activity. Each tap on an option adds exactly one to either correct
     * or wrg.
     *
     * Time still on the clock. It is handed to initTimer() when a paused quiz resumes, so the user
     * does not get a fresh full countdown.
     */
    long correct = 0L, wrg = 0L, mpoints = 0L, left, wrongStreak;
    /**
     * txt_progress mirrors circular_progress as text. onTick paints it black and switches it to
     * red once ten seconds or less remain. txtQno carries the "n/60" counter, and a question
     * report sends that same counter text as its desc field.
     */
    TextView txtTitle, txt_progress;
    //Correct answer of the current question
    String correctAnswer, languageKey;
    //Options
    //Variables of all four options and one Question and Text View
    Button op1, op2, op3, op4;
    /**
     * Raw text of the current question, without the full-form sentence that questionView may wrap
     * around it. The report dialog shows this value, while the report written to the database
     * takes its question text from questionView.
     */
    String question;
    /**
     * Message spoken by the call lifeline. readyOptions() and readyReplayOptions() rebuild it
     * after capitalising correctAnswer, so it names the answer of the question on screen in the
     * same form the option buttons are compared with.
     */
    String callMessage;
    /**
     * timerStarted is null until the first delayed timer start has run, and exitQuiz() compares it
     * with equals, so that start must have happened before the exit dialog's Yes is used. answered
     * is set to "no" in onCreate and to "yes" by every option tap on both paths.
     */
    String timerStarted, answered;
    /**
     * Both fields are given the default SharedPreferences of this activity, so they read and write
     * one store. Sound settings go through sharedpreferences, while languages, cached questions,
     * solved marks and ad flags go through prefs.
     */
    SharedPreferences sharedpreferences, prefs;
    /**
     * Holds the most recent question download. Every cache miss, in replayQuestions() or in
     * showQuestion(), builds a new request here before it is added to requestQueue.
     */
    JsonObjectRequest request;
    /**
     * mute and sound work as a toggle pair: onCreate leaves exactly one of them visible, and each
     * tap swaps the two players, swaps the visibility and stores the new choice under "value".
     * language opens the language dialog and tool_cancel opens the exit dialog.
     */
    ImageButton mute, sound, tool_cancel, language;
    /**
     * Created in onCreate before any question is requested. Both download paths add their
     * JsonObjectRequest to this one queue, so responses arrive on the main thread and may touch
     * the views directly.
     */
    private RequestQueue requestQueue;
    /**
     * Banner container. Every branch of the ads check in onCreate and every ad-removal path set it
     * to GONE, so it is not shown by this activity.
     */
    private LinearLayout mAdView;
    /**
     * op1_bulb to op4_bulb mark the two hint options in showAnswer() and are hidden again at the
     * start of each advance. balons and balons2 play the three-in-a-row animation, warn opens the
     * report dialog, and call_full flashes while the call lifeline speaks.
     */
    ImageView balons, op1_bulb, op2_bulb, op3_bulb, op4_bulb, warn, call_full, balons2;


    /**
     * Wraps the question. Its alpha drops to 0.01 while the language or exit dialog is open, which
     * keeps the layout in place while hiding the text, and it returns to 1 when play resumes.
     */
    ScrollView scrollView;


    // for maintaining back quiz window
    /**
     * These flags are strings starting at "no", so checks must compare exact text rather than
     * references.
     *
     * These flags are strings compared with equals("yes") or equals("no"), so any other value
     * matches neither check.
     *
     * run stays "no" until a question is shown. While it is "no", onBackPressed() only shows a
     * toast, so the exit dialog cannot open during loading.
     */
    String run = "no", quitting = "no", paused = "no", rewarded = "no";
    /**
     * Hints left for this session. It starts at 5, and each bulb tap spends one until it reaches
     * 0.
     *
     * Hint budget. Each bulb tap uses one, and at 0 the bulb only shows a toast.
     *
     * Hint count shown in bulb_count. It starts at 5 and goes up by one when an ad is skipped or
     * not yet loaded.
     */
    int bulb_i = 5;

    /**
     * Replaced by a new instance every time loadRewardedVideoAd() runs, which happens at start,
     * after each close and after each load error. send() destroys it and sets it to null, so
     * nothing may use it after the result has been sent.
     */
    private RewardedVideoAd rewardedVideoAd;
    //Check if timer running or not in background
    boolean isRunning = false;

    /**
     * languageChanged set to "yes" makes the next cached load resume the timer instead of
     * restarting it.
     *
     * While this is "yes", the next readyOptions() resumes the timer from left instead of starting
     * a fresh 30 s.
     */
    String languageChanged = "no";

    AdView bannerAd;
    //Interlegent Ad Facebook
    InterstitialAd mInterstitialAd;

    /**
     * bulb starts disabled and is enabled by the first rewarded-ad load. call is disabled after
     * its first tap and its counter text is set to "0".
     */
    ImageView bulb, call;
    //Correct answer sound
    //Wrong answer sound
    MediaPlayer correctSound, mediaPlayer, wrongSound;
    //Handler Variable for handling time
    Handler handler;
    /**
     * Name of the question set, in two spellings. eng() stores the lower-case raw resource name
     * ("questionshistory"). Hindi() stores the capitalised file name ("QuestionsHistory"). The two
     * forms are not interchangeable.
     *
     * In every branch of Tamil(), questionSet equals the third segment of the database path built
     * for questionRef.
     *
     * Name of the question set for the current category, set by Arabic().
     */
    String languageName, mAuth, questionSet, option1Text, option2Text, option3Text, option4Text;
    /**
     * Gate for send(): while it is "no", no result screen is started. It becomes "yes" when a
     * progress value exists locally or in the database, or once the new profile record for this
     * category has been written.
     */
    String profileReady = "no";
    /**
     * adds is the interstitial cycle counter: 19 preloads an ad and 20 shows it.
     *
     * correctStreak is the current streak of correct answers. adds grows by one on every option
     * tap.
     */
    int adds = 1;
    /**
     * Stored progress for this category, taken from the preference key catgry + "high" or from the
     * profile's desc value. Only this value chooses between the scoring path (below 60) and the
     * practise path (60 or more), and it is passed unchanged to the result screen.
     */
    long num;
    /**
     * One dialog is reused for "Downloading Questions" and "Loading Unsolved Questions".
     * readyOptions() and a finished download dismiss it, and a skipped solved question shows it
     * again.
     */
    ProgressDialog mProgressDialog;
    /**
     * Used only by the call lifeline. The engine starts asynchronously, and its locale is set in
     * the init callback, not here.
     */
    TextToSpeech textToSpeech;

    /**
     * Wires every control, picks the ad unit and the sound mode, resolves the category into its
     * profile node and title, and then starts the first question. When no local progress exists
     * the first question is only requested after a database read, so it can appear after onCreate
     * has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_quiz);

        Toolbar toolbar = findViewById(R.id.toolbar_quiz);
        setSupportActionBar(toolbar);
        toolbar.setTitle("On Going Quiz");

        // answered starts at "no" for the new session; each option tap sets it to "yes".
        answered = "no";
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

        // prefs is assigned this early because the language dialog and every loader read it. It is
        // assigned again further down with the same default store.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The hint bulb stays disabled until onAdLoaded in loadRewardedVideoAd() enables it, so no
        // hint can be requested before a rewarded ad has loaded at least once.
        bulb.setEnabled(false);

        // The engine starts asynchronously. setLanguage runs only when the reported status is not
        // ERROR, so a failed start skips the locale setting, and the speak call in the call
        // lifeline is made either way.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });

        // The ad SDK is initialised before the first rewarded-ad request, which is made on the
        // next line.
        AudienceNetworkAds.initialize(this);
        loadRewardedVideoAd();

        // Language switch. It is refused while run is "no", so it works only while a question is
        // open and unanswered. The countdown is cancelled at once, and left keeps the remaining
        // time so the reload can resume it.
        language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (run.equals("no")) {
                    Toast.makeText(getApplicationContext(), "Please wait questions loading", Toast.LENGTH_SHORT).show();
                } else {

                    // The button is disabled while the dialog is open and enabled again after OK,
                    // so repeated taps cannot stack several dialogs.
                    language.setEnabled(false);

                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }

                    // The question and options are faded to 0.01 rather than hidden.
                    // readyOptions() and the cached branch of replayQuestions() restore full
                    // opacity when languageChanged is "yes", and replayQuestions() also restores
                    // it on every advance.
                    scrollView.setAlpha(0.01f);
                    questionView.setAlpha(0.01f);

                    // The dialog is built on the activity rather than the application context,
                    // because an AlertDialog needs an activity window to attach to.
                    AlertDialog.Builder builder = new AlertDialog.Builder(CategoryQuiz.this, R.style.CustomAlertDialog);
                    ViewGroup viewGroup = findViewById(android.R.id.content);
                    View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.customlan, viewGroup, false);
                    builder.setView(dialogView);
                    AlertDialog ad = builder.create();
                    // Not cancelable, so OK is the only way out. The countdown paused above is
                    // brought back by the reload that OK triggers, not by the dialog itself.
                    ad.setCancelable(false);
                    if(!isFinishing()) {
                        ad.show();
                    }

                    final Button buttonOK = dialogView.findViewById(R.id.buttonOk);
                    final RadioButton r1 = dialogView.findViewById(R.id.r1);
                    final RadioButton r2 = dialogView.findViewById(R.id.r2);
                    final RadioButton r3 = dialogView.findViewById(R.id.r3);
                    final RadioButton r4 = dialogView.findViewById(R.id.r4);
                    final RadioButton r5 = dialogView.findViewById(R.id.r5);

                    // The chosen language is stored under the key in languageKey, defaulting to
                    // "English"; an unknown stored value leaves no radio button checked.
                    languageName = prefs.getString(languageKey, "English");
                    if (languageName.equals("English")) {
                        r1.setChecked(true);
                    } else if (languageName.equals("Hindi")) {
                        r2.setChecked(true);
                    } else if (languageName.equals("Tamil")) {
                        r3.setChecked(true);
                    } else if (languageName.equals("Telugu")) {
                        r4.setChecked(true);
                    } else if (languageName.equals("Arabic")) {
                        r5.setChecked(true);
                    }


                    // If no radio button is checked, nothing is written and the stored language
                    // stays as it was. The reload below still runs and languageChanged is still
                    // set.
                    buttonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (r1.isChecked()) {
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString(languageKey, "English");
                                editor.apply();
                            } else if (r2.isChecked()) {
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString(languageKey, "Hindi");
                                editor.apply();

                            } else if (r3.isChecked()) {
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString(languageKey, "Tamil");
                                editor.apply();

                            } else if (r4.isChecked()) {
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString(languageKey, "Telugu");
                                editor.apply();

                            } else if (r5.isChecked()) {
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString(languageKey, "Arabic");
                                editor.apply();

                            }

                            // Read back with a default of "" and echoed in a toast, so the user
                            // sees the language that the next load will use.
                            languageName = prefs.getString(languageKey, "");
                            Toast.makeText(CategoryQuiz.this, languageName + "", Toast.LENGTH_SHORT).show();

                            // languageChanged is set before either loader runs, so the reload can
                            // tell it was triggered by a language change.
                            languageChanged = "yes";

                            // loadMode picks which loader redraws the question; both branches step
                            // total back by one before reloading.
                            if (loadMode.equals("replay")) {
                                // Both loaders increment total before loading, so stepping back
                                // one makes the reload show the same question in the new language.
                                // For example, total 7 becomes 6 here, and the loader brings it
                                // back to 7 before reading the question.
                                total = total - 1;
                                replayQuestions();
                            } else {
                                total = total - 1;
                                updateQuestions();
                            }


                            // The dialog closes after the reload has been requested. On a cache
                            // miss the download may still be in flight, with the progress dialog
                            // or spinner covering the wait.
                            ad.dismiss();
                            language.setEnabled(true);
                        }
                    });


                }

            }
        });

        requestQueue = Volley.newRequestQueue(this);
        // Report a question. run is "yes" only while a question is open and unanswered, so a
        // report can be made after tapping an answer or while a question is still loading, but not
        // while the clock is running.
        warn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (run.equals("yes")) {
                    Toast.makeText(getApplicationContext(), "Please answer first", Toast.LENGTH_SHORT).show();
                } else {

                    // The timer and every pending handler message are cleared, so neither the
                    // time-out advance nor the delayed next-question step can fire while the
                    // report dialog is open.
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }

                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }

                    // paused stays "yes" while the report dialog is open and goes back to "no" on
                    // either button.
                    paused = "yes";

                    AlertDialog.Builder builder = new AlertDialog.Builder(CategoryQuiz.this, R.style.CustomAlertDialog);
                    ViewGroup viewGroup = findViewById(android.R.id.content);
                    View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.wr, viewGroup, false);
                    builder.setView(dialogView);
                    final AlertDialog ad = builder.create();
                    if(!isFinishing()) {
                        ad.show();
                    }
                    final Button buttonyes = dialogView.findViewById(R.id.yes);
                    final Button buttonno = dialogView.findViewById(R.id.no);
                    // This local q is the dialog's label; the report code below reads the question
                    // shown on screen from questionView.
                    final TextView q = dialogView.findViewById(R.id.q);

                    final EditText eq=dialogView.findViewById(R.id.a);
                    q.setText(question);

                    // Not cancelable, so the user must choose Yes or No. Both buttons clear paused
                    // and move on to the next question; Yes does so only after the report is
                    // stored.
                    ad.setCancelable(false);

                    buttonyes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A report needs the user's suggested answer. With an empty field the
                            // dialog stays open and only a toast appears, so nothing is written
                            // and the quiz stays paused.
                            if (TextUtils.isEmpty(eq.getText().toString())) {
                                Toast.makeText(CategoryQuiz.this, "Please add answer to report the question", Toast.LENGTH_SHORT).show();
                            } else {

                                ad.dismiss();

                                // Reports are kept under the top-level Wrong node, one pushed
                                // child per report.
                                final DatabaseReference wr = FirebaseDatabase.getInstance().getReference().child("Wrong");

                                // The push happens inside a single read of the Wrong node. If that
                                // read is cancelled, onCancelled does nothing, so no report is
                                // written, paused stays "yes" and no next question is requested
                                // from here.
                                wr.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(DataSnapshot dataSnapshot) {

                                        // Each report stores the category key, the device id, the
                                        // "n/60" counter text, the question as displayed, the
                                        // stored answer and the user's suggested answer.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("category", catgry);
                                        map.put("uid", mAuth);
                                        map.put("desc", txtQno.getText().toString());
                                        // The activity's question view, not the
                                        // dialog's local q.
                                        map.put("question", questionView.getText().toString());
                                        map.put("answer", correctAnswer);
                                        map.put("user_answer", eq.getText().toString());

                                        // push() creates a new unique child key, so two reports
                                        // cannot overwrite each other. Only after the write
                                        // succeeds is paused cleared and the next question
                                        // requested.
                                        wr.push().setValue(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {
                                                Toast.makeText(CategoryQuiz.this, "Question Reported", Toast.LENGTH_SHORT).show();
                                                paused = "no";
                                                // The advance uses the same num split as onCreate,
                                                // so after a report the quiz moves on along
                                                // whichever path is in use.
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


                    // No closes the dialog and moves on at once. No report is written, and the
                    // question that was on screen is left behind without a score.
                    buttonno.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ad.dismiss();
                            paused = "no";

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


        // Shared fade used by showAnswer() for the bulb markers: one second per pass, ten repeats
        // in reverse mode, eleven passes in all, so a hint marker pulses for about eleven seconds.
        animation = new AlphaAnimation(1, 0); // Change alpha from fully visible to invisible
        animation.setDuration(1000); // duration - one second
        animation.setInterpolator(new LinearInterpolator()); // do not alter animation
        animation.setRepeatCount(10); // Repeat animation 10 times
        animation.setRepeatMode(Animation.REVERSE); // fade back in on every other repeat

        // The sound choice is stored under the key "value" as "sound" or "mute" and is read once
        // here, when the activity is created.
        sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String soundSetting = PreferenceManager.getDefaultSharedPreferences(this).getString("value", "");

        // A missing key returns "", which falls to the last branch, so sound is on unless "mute"
        // has been stored.
        if (soundSetting != null) {
            if (soundSetting.equals("sound")) {
                correctSound = MediaPlayer.create(this, R.raw.correct);
                wrongSound = MediaPlayer.create(this, R.raw.wrong);
                sound.setVisibility(View.GONE);
                mute.setVisibility(View.VISIBLE);
            } else if (soundSetting.equals("mute")) {
                mute.setVisibility(View.GONE);
                sound.setVisibility(View.VISIBLE);
                // Muted mode uses MediaPlayer objects with no data source set. The answer handlers
                // still call start() on them, and no sound is loaded for them to play.
                correctSound = new MediaPlayer();
                wrongSound = new MediaPlayer();
            } else {
                correctSound = MediaPlayer.create(this, R.raw.correct);
                wrongSound = MediaPlayer.create(this, R.raw.wrong);
                sound.setVisibility(View.GONE);
                mute.setVisibility(View.VISIBLE);
            }
        }

        // Closing is refused while run is "no", the same rule that onBackPressed() applies, so the
        // exit dialog can only open while a question is on screen and unanswered.
        tool_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(run.equals("no")){
                    Toast.makeText(CategoryQuiz.this, "Please wait while question being load", Toast.LENGTH_LONG).show();
                }else{
                    exitQuiz();
                }

            }
        });


        // The choice is stored, so the next onCreate starts in the same mode. The players are
        // replaced on the spot, so the change takes effect from the next answer.
        mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
            public void onClick(View v) {

                correctSound = MediaPlayer.create(CategoryQuiz.this, R.raw.correct);
                wrongSound = MediaPlayer.create(CategoryQuiz.this, R.raw.wrong);
                sound.setVisibility(View.GONE);
                mute.setVisibility(View.VISIBLE);

                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("value", "sound");
                editor.apply();

            }
        });

        mAdView = findViewById(R.id.adBannerView);
        loadingBar = findViewById(R.id.load);
        // The device's ANDROID_ID is the guest key in every database path here, in question
        // reports and in the payment notes.
        mAuth = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        mProgressDialog = new ProgressDialog(this, R.style.CustomAlertDialogg);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The "ads" preference picks the interstitial unit: "No" uses R.string.inter, while "Yes"
        // and an unset value use R.string.inter1. The banner is hidden in all three cases.
        String ads = PreferenceManager.getDefaultSharedPreferences(this).getString("ads", "");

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

        // This first listener reacts only to dismissal, by calling send(), so an ad shown by
        // endQuiz() before any reload ends on the result screen. updateQuestions() replaces this
        // listener when it loads a new ad at adds 19.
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
        // Loaded at once, so endQuiz() can show it even when the session ends early.
        mInterstitialAd.loadAd(mInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());


        op1 = findViewById(R.id.option1);
        op2 = findViewById(R.id.option2);
        op3 = findViewById(R.id.option3);
        op4 = findViewById(R.id.option4);

        // The options stay invisible until a question's text is ready. Each loader makes them
        // visible and clickable at the same moment it sets run to "yes".
        op1.setVisibility(View.INVISIBLE);
        op2.setVisibility(View.INVISIBLE);
        op3.setVisibility(View.INVISIBLE);
        op4.setVisibility(View.INVISIBLE);

        txtQno = findViewById(R.id.txtQno);
        txtTitle = findViewById(R.id.txtQueTitle);

        // catgry comes from the starting Intent. It must be one of the keys matched below: for any
        // other value profileRef stays null, and a missing extra makes the first equals throw.
        catgry = getIntent().getStringExtra("category");

        // Each branch sets the profile node under MyProfile/<device id>, the title kept in name,
        // and the header text. Node names differ from the keys; for example "politics" maps to
        // "Indian Politics" and "enviroment" to "Environment".
        if (catgry.equals("history")) {

            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("History");
            name = "History Quiz";
            quiz_name.setText("History Quiz");

        } else if (catgry.equals("science")) {

            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Science");
            name = "Science Quiz";
            quiz_name.setText("Science Quiz");

        } else if (catgry.equals("geography")) {

            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Geography");
            name = "Geography Quiz";
            quiz_name.setText("Geography Quiz");

        } else if (catgry.equals("computer")) {

            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Computer");
            name = "Computer Quiz";
            quiz_name.setText("Computer Quiz");

        } else if (catgry.equals("animals")) {

            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Animals");
            name = "Wildlife Animals Quiz";
            quiz_name.setText("Wildlife Animals Quiz");

        } else if (catgry.equals("sports")) {

            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Sports");
            name = "Sports Quiz";
            quiz_name.setText("Sports Quiz");

        } else if (catgry.equals("politics")) {

            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Indian Politics");
            name = "Indian Politics Quiz";
            quiz_name.setText("Indian Politics Quiz");

        } else if (catgry.equals("fullform")) {

            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("FullForm");
            name = "Full Form Quiz";
            quiz_name.setText("Full Form Quiz");

        } else if (catgry.equals("enviroment")) {

            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Environment");
            name = "Environment Quiz";
            quiz_name.setText("Environment Quiz");

        } else if (catgry.equals("astronomy")) {

            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Astronomy");
            name = "Astronomy Quiz";
            quiz_name.setText("Astronomy Quiz");

        } else if (catgry.equals("arts")) {

            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("ArtsCulture");
            name = "Arts & Culture Quiz";
            quiz_name.setText("Arts & Culture Quiz");

        } else if (catgry.equals("currency")) {
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Currency");
            name = "Currency Quiz";
            quiz_name.setText("Currency Quiz");


        } else if (catgry.equals("eco")) {
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Economy");
            name = "Economics Quiz";
            quiz_name.setText("Economics Quiz");

        } else if (catgry.equals("agri")) {
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Agriculture");
            name = "Agriculture Quiz";
            quiz_name.setText("Agriculture Quiz");
        } else if (catgry.equals("capitals")) {
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Capitals");
            name = "Capitals Quiz";
            quiz_name.setText("Capitals Quiz");

        } else if (catgry.equals("invention")) {
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Invention");
            name = "Invention Quiz";
            quiz_name.setText("Invention Quiz");

        } else if (catgry.equals("slogan")) {
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Slogan");
            name = "Brand Slogan Quiz";
            quiz_name.setText("Brand Slogan Quiz");

        } else if (catgry.equals("origin")) {
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Origin");
            name = "Company Origin Quiz";
            quiz_name.setText("Company Origin Quiz");

        } else if (catgry.equals("sportso")) {
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Sportso");
            name = "Sports Origin Quiz";
            quiz_name.setText("Sports Origin Quiz");

        } else if (catgry.equals("world")) {
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("World");
            name = "World Quiz";
            quiz_name.setText("World Quiz");
        } else if (catgry.equals("synonyms")) {
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Synonyms");
            name = "Synonyms Quiz";
            quiz_name.setText("Synonyms Quiz");

        } else if (catgry.equals("antonyms")) {
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Antonyms");
            name = "Antonyms Quiz";
            quiz_name.setText("Antonyms Quiz");

        } else if (catgry.equals("appropriate")) {
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Appropriate Word");
            name = "Appropriate Word Quiz";
            quiz_name.setText("Appropriate Word Quiz");

        } else if (catgry.equals("analogy")) {
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Analogy");
            name = "Analogy Quiz";
            quiz_name.setText("Analogy Quiz");

        } else if (catgry.equals("math")) {
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Maths");
            name = "Maths Quiz";
            quiz_name.setText("Maths Quiz");

        }

        questionView = findViewById(R.id.question);
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(this);
        // Local progress cache: a long stored under catgry + "high". A value of 0, which is also
        // what a missing key returns, means the database has to be asked.
        long r = shared.getLong(catgry + "high", 0);

        if (r == 0) {
            // Single read of the profile record. onCancelled does nothing, so a cancelled read
            // leaves the screen loading with no question requested.
            profileRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    // profileReady turns "yes" once a profile record for this category is known to
                    // exist.
                    if (dataSnapshot.exists()) {
                        profileReady = "yes";
                        // desc holds the progress count, unboxed into num. With desc 45 the
                        // scoring path starts; with 60 or more a "Practise Session" toast appears
                        // and the practise path starts.
                        num = dataSnapshot.child("desc").getValue(Long.class);

                        if (num < 60) {
                            updateQuestions();
                        }else if (num >= 60) {
                            Toast.makeText(CategoryQuiz.this, "Practise Session", Toast.LENGTH_SHORT).show();
                            replayQuestions();
                        }

                    } else {

                        // The first question is requested before the new record is written, so
                        // loading does not wait on the network; profileReady only becomes "yes"
                        // once the write succeeds.
                        updateQuestions();
                        // New profile record: server-side creation time, device id, progress 0,
                        // the quiz title and y set to "n". setValue replaces whatever profileRef
                        // held before.
                        Map<String, Object> map = new HashMap<>();
                        map.put("time", ServerValue.TIMESTAMP);
                        map.put("uid", mAuth);
                        map.put("desc", 0);
                        map.put("quiz", name);
                        map.put("y", "n");

                        profileRef.setValue(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                profileReady = "yes";
                            }
                        });

                    }

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });

        } else {
            // A non-zero local value is used as it is, with no database read, and profileReady is
            // set at once, so send() is allowed from the first question.
            profileReady = "yes";
            num = r;

            if (num < 60) {
                updateQuestions();
            }else if (num >= 60) {
                Toast.makeText(CategoryQuiz.this, "Practise Session", Toast.LENGTH_SHORT).show();
                replayQuestions();
            }
        }

        // blinkText() creates anim, which onTick changes on every tick. This call runs in
        // onCreate, before the 10 ms delayed start of the first countdown, so anim exists when the
        // first tick arrives.
        blinkText();
    }

    /**
     * Builds a new CountDownTimer and stores it in mCountDownTimer without starting it; every
     * caller calls start() itself. Callers pass 30 000 for a fresh question or left to resume a
     * paused one. Each call replaces the field, so an old timer must be cancelled first or it
     * keeps ticking.
     */
    private void initTimer(long millis) {
        circular_progress.setMax(30);
        mCountDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long milliseconds_left) {
                isRunning = true;
                left = milliseconds_left;
                // Whole seconds by integer division: 9 999 ms shows 9. The bar and the text both
                // use this value.
                long sec = left / 1000;
                circular_progress.setProgress((int) sec);
                txt_progress.setText("" + sec);
                txt_progress.setTextColor(Color.BLACK);
                // At ten seconds or less the text turns red, and each such tick calls blinkText(),
                // which replaces anim with a new instance. Above ten seconds only the repeat count
                // of the current anim is set to 0.
                if (sec <= 10) {
                    txt_progress.setTextColor(Color.RED);
                    anim.setRepeatCount(Animation.INFINITE);
                    blinkText();

                } else
                    anim.setRepeatCount(0);
            }

            @Override
            public void onFinish()
            {
                // On a time-out the advance runs on the UI thread after a 10 ms sleep on a worker
                // thread. Neither correct nor wrg changes, the streaks and adds stay as they were,
                // and no solved mark is written, so a timed-out question counts as unanswered.
                new Thread(){
                    public void run(){
                        try {
                            sleep(10);
                        }catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                        finally {
                            CategoryQuiz.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // isRunning is only set back to false here. After a cancel()
                                    // it keeps its last value, so callers that test it may cancel
                                    // a timer that has already stopped.
                                    isRunning = false;
                                    Toast.makeText(CategoryQuiz.this, "Time's Up", Toast.LENGTH_SHORT).show();
                                    if(num<60)
                                        updateQuestions();
                                    else if(num>=60)
                                        replayQuestions();
                                }
                            });

                        }
                    }
                }.start();
            }
        };
    }

    /**
     * Practise loader, used when progress is 60 or more. Unlike updateQuestions() it has no
     * interstitial cycle and no solved-question skip, and it fills the views itself before handing
     * over to readyReplayOptions(), whose handlers write no progress.
     */
    public void replayQuestions(){
        // loadMode records which of the two advance paths ran last.
        loadMode="replay";
        // total goes up first, so from here on it holds the number of the question about to be
        // shown.
        total++;

        // The progress bar stays up until a question is filled in, and a parse failure below
        // leaves it visible.
        loadingBar.setVisibility(View.VISIBLE);
        // Undoes the previous question's marks: green and red borders, white text, the dimming
        // from the two-wrong rule, and the hint bulbs with their animations.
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
        // Unlike updateQuestions(), this loader restores scrollView and questionView to full
        // opacity on every advance, not only after a language change.
        scrollView.setAlpha(1f);
        questionView.setAlpha(1f);

        op1_bulb.setVisibility(View.GONE);
        op2_bulb.setVisibility(View.GONE);
        op3_bulb.setVisibility(View.GONE);
        op4_bulb.setVisibility(View.GONE);

        op1_bulb.clearAnimation();
        op2_bulb.clearAnimation();
        op3_bulb.clearAnimation();
        op4_bulb.clearAnimation();

        call_full.clearAnimation();
        // Stops any call-lifeline speech still playing from the previous question, so it does not
        // run over the new one.
        if(textToSpeech!=null) {
            textToSpeech.stop();
        }

        // total is incremented before this check, so questions 1 to 60 are shown and the 61st
        // advance calls endQuiz() instead.
        if(total>60){
            endQuiz();
        }else {

            // The language is read again on every advance, so a choice made in the dialog applies
            // to this load.
            languageName = prefs.getString(languageKey,"English");
            if (languageName.equals("English")) {
                // An IOException is only printed. url and questionSet then keep their previous
                // values, and the parse below works on those.
                try {
                    eng();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (languageName.equals("Hindi")) {
                Hindi();
            } else if (languageName.equals("Tamil")) {
                Tamil();
            } else if (languageName.equals("Telugu")) {
                Telugu();
            } else if (languageName.equals("Arabic")) {
                Arabic();
            }
            // Cached question data is keyed by question set + question number + language
            String ques = prefs.getString((questionSet) + total + languageName + "Q", "");
            String option1 = prefs.getString(questionSet + total + languageName + "op1", "");
            String option2 = prefs.getString(questionSet + total + languageName + "op2", "");
            String option3 = prefs.getString(questionSet + total + languageName + "op3", "");
            String option4 = prefs.getString(questionSet + total + languageName + "op4", "");
            String rightAns = prefs.getString(questionSet + total + languageName + "a", "");
            // The bare key, with no suffix, is the completion flag. The caching loop writes it
            // last of the seven entries for each question.
            String ready = prefs.getString(questionSet + total + languageName, "");

            if (languageName.equals("English")) {

                try {

                    // total is both the displayed number and the JSON array index. Because it is
                    // incremented before any load, index 0 is not displayed: question 1 is array
                    // element 1, and question 60 needs element 60.
                    txtQno.setText((total) + "/60");
                    txtTitle.setText("Q:" + (total) + ")");
                    // For English, url holds the bundled file's text, so it is parsed here and no
                    // request is made.
                    JSONObject jobj = new JSONObject(url);

                    JSONArray jsonArray = jobj.getJSONArray((questionSet));
                    JSONObject jsonObject = jsonArray.getJSONObject((total));

                    question = jsonObject.getString("question");
                    option1Text = jsonObject.getString("option1");
                    option2Text = jsonObject.getString("option2");
                    option3Text = jsonObject.getString("option3");
                    option4Text = jsonObject.getString("option4");
                    correctAnswer = jsonObject.getString("answer");

                    // Only the first letter is upper-cased, so "new delhi" becomes "New delhi". An
                    // empty option throws StringIndexOutOfBoundsException, which the JSONException
                    // handler below does not catch.
                    option1Text = option1Text.substring(0, 1).toUpperCase() + option1Text.substring(1, option1Text.length());
                    option2Text = option2Text.substring(0, 1).toUpperCase() + option2Text.substring(1, option2Text.length());
                    option3Text = option3Text.substring(0, 1).toUpperCase() + option3Text.substring(1, option3Text.length());
                    option4Text = option4Text.substring(0, 1).toUpperCase() + option4Text.substring(1, option4Text.length());
                    loadingBar.setVisibility(View.GONE);
                    op1.setVisibility(View.VISIBLE);
                    op2.setVisibility(View.VISIBLE);
                    op3.setVisibility(View.VISIBLE);
                    op4.setVisibility(View.VISIBLE);
                    op1.setClickable(true);
                    op2.setClickable(true);
                    op3.setClickable(true);
                    op4.setClickable(true);
                    // From here the question counts as open: back, exit and the language switch
                    // are allowed, and reporting is refused until an option is tapped.
                    run="yes";
                    // This English branch starts a full 30 s countdown and does not look at
                    // languageChanged, so switching to English restarts the clock instead of
                    // resuming it.
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            timerStarted="yes";
                            initTimer(30*1000);
                            mCountDownTimer.start();
                        }
                    }, 10);

                    // For the full-form category the stored text is wrapped in a fixed question
                    // sentence. question keeps the bare text, which is what the report dialog
                    // shows.
                    if(catgry.equals("fullform")) {
                        final String fullForm="What is the full form of " + question;
                        questionView.setText(fullForm);
                        questionView.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                    }else {
                        questionView.setText(question);
                        questionView.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                    }
                    op1.setText(option1Text);
                    op2.setText(option2Text);
                    op3.setText(option3Text);
                    op4.setText(option4Text);

                    op1.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                    op2.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                    op3.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                    op4.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));

                    // Runs after the option texts are set, because the dimming rule and every
                    // answer check compare button text with correctAnswer.
                    readyReplayOptions();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // A cache hit needs all six values non-empty and the flag equal to "yes". If any
                // piece is missing, the branch below downloads and caches the whole set again.
                if (!ques.equals("") && !option1.equals("") && !option2.equals("") && !option3.equals("") && !option4.equals("") && !rightAns.equals("") && ready.equals("yes")) {
                    txtQno.setText((total) + "/60");
                    txtTitle.setText("Q:" + (total) + ")");

                    question = ques;
                    option1Text = option1;
                    option2Text = option2;
                    option3Text = option3;
                    option4Text = option4;
                    correctAnswer = rightAns;
                    option1Text = option1Text.substring(0, 1).toUpperCase() + option1Text.substring(1, option1Text.length());
                    option2Text = option2Text.substring(0, 1).toUpperCase() + option2Text.substring(1, option2Text.length());
                    option3Text = option3Text.substring(0, 1).toUpperCase() + option3Text.substring(1, option3Text.length());
                    option4Text = option4Text.substring(0, 1).toUpperCase() + option4Text.substring(1, option4Text.length());
                    loadingBar.setVisibility(View.GONE);
                    op1.setVisibility(View.VISIBLE);
                    op2.setVisibility(View.VISIBLE);
                    op3.setVisibility(View.VISIBLE);
                    op4.setVisibility(View.VISIBLE);
                    op1.setClickable(true);
                    op2.setClickable(true);
                    op3.setClickable(true);
                    op4.setClickable(true);
                    run="yes";
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            timerStarted = "yes";
                            // When languageChanged is "yes", the timer resumes from left instead of
                            // restarting at 30 s. languageChanged is cleared so only this one load
                            // resumes, and if no timer exists yet, none is started.
                            if (languageChanged.equals("yes")) {
                                languageChanged = "no";
                                if (mCountDownTimer != null) {
                                    initTimer(left);
                                    mCountDownTimer.start();
                                }
                                scrollView.setAlpha(1f);
                                questionView.setAlpha(1f);
                            } else {
                                initTimer(30 * 1000);
                                mCountDownTimer.start();
                            }
                        }
                    }, 10);

                    if(catgry.equals("fullform")) {
                        final String fullForm="What is the full form of " + question;
                        questionView.setText(fullForm);
                        questionView.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                    }else {
                        questionView.setText(question);
                        questionView.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                    }
                    op1.setText(option1Text);
                    op2.setText(option2Text);
                    op3.setText(option3Text);
                    op4.setText(option4Text);


                    op1.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                    op2.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                    op3.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                    op4.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));

                    readyReplayOptions();
                }else {
                    // On a cache miss the whole set is fetched and cached, then question total is
                    // shown from the response. A failed download says so, and closes the quiz if no
                    // question was up.
                    request = new JsonObjectRequest(Request.Method.GET, url, null,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {


                                    try {

                                        // The array is looked up by questionSet, so the downloaded
                                        // JSON's top-level key must equal the set name chosen by
                                        // the language method.
                                        JSONArray jsonArray = response.getJSONArray((questionSet));

                                        txtQno.setText((total) + "/60");
                                        txtTitle.setText("Q:" + (total) + ")");


                                        // The current question is read before caching, but its
                                        // texts reach the views only after the loop. A
                                        // JSONException inside the loop leaves the earlier
                                        // questions cached, the counter updated and nothing else
                                        // displayed.
                                        JSONObject jsonObject = jsonArray.getJSONObject(total);

                                        question = jsonObject.getString("question");
                                        option1Text = jsonObject.getString("option1");
                                        option2Text = jsonObject.getString("option2");
                                        option3Text = jsonObject.getString("option3");
                                        option4Text = jsonObject.getString("option4");
                                        correctAnswer = jsonObject.getString("answer");

                                        // Cache all 60 questions of the set for this language
                                        for (int i = 1; i <= 60; i++) {
                                            // Indices 1 to 60 are read, so the array needs at
                                            // least 61 entries. Index 0 is not cached; an array
                                            // that is too short throws JSONException partway
                                            // through.
                                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                            String que = jsonObject1.getString("question");
                                            // These locals shadow the option Button fields, so the
                                            // loop only handles strings and leaves the buttons
                                            // alone.
                                            String op1 = jsonObject1.getString("option1");
                                            String op2 = jsonObject1.getString("option2");
                                            String op3 = jsonObject1.getString("option3");
                                            String op4 = jsonObject1.getString("option4");
                                            String ans = jsonObject1.getString("answer");

                                            // Seven editors and seven apply() calls per question,
                                            // 420 per download. apply() updates the in-memory map
                                            // at once and writes to disk in the background, so the
                                            // cache can be read straight away.
                                            SharedPreferences.Editor editor2 = prefs.edit();
                                            editor2.putString(questionSet + i + languageName + "a", ans);
                                            editor2.apply();

                                            SharedPreferences.Editor editor = prefs.edit();
                                            editor.putString(questionSet + i + languageName + "Q", que);
                                            editor.apply();

                                            SharedPreferences.Editor editor3 = prefs.edit();
                                            editor3.putString(questionSet + i + languageName + "op1", op1);
                                            editor3.apply();

                                            SharedPreferences.Editor editor4 = prefs.edit();
                                            editor4.putString(questionSet + i + languageName + "op2", op2);
                                            editor4.apply();

                                            SharedPreferences.Editor editor5 = prefs.edit();
                                            editor5.putString(questionSet + i + languageName + "op3", op3);
                                            editor5.apply();

                                            SharedPreferences.Editor editor6 = prefs.edit();
                                            editor6.putString(questionSet + i + languageName + "op4", op4);
                                            editor6.apply();

                                            SharedPreferences.Editor editor7 = prefs.edit();
                                            editor7.putString((questionSet + i + languageName), "yes");
                                            editor7.apply();

                                        }
                                        option1Text = option1Text.substring(0, 1).toUpperCase() + option1Text.substring(1, option1Text.length());
                                        option2Text = option2Text.substring(0, 1).toUpperCase() + option2Text.substring(1, option2Text.length());
                                        option3Text = option3Text.substring(0, 1).toUpperCase() + option3Text.substring(1, option3Text.length());
                                        option4Text = option4Text.substring(0, 1).toUpperCase() + option4Text.substring(1, option4Text.length());
                                        loadingBar.setVisibility(View.GONE);
                                        op1.setVisibility(View.VISIBLE);
                                        op2.setVisibility(View.VISIBLE);
                                        op3.setVisibility(View.VISIBLE);
                                        op4.setVisibility(View.VISIBLE);
                                        op1.setClickable(true);
                                        op2.setClickable(true);
                                        op3.setClickable(true);
                                        op4.setClickable(true);
                                        run="yes";
                                        // A downloaded question starts a fresh 30 s and ignores
                                        // languageChanged. Only the cached branch above resumes
                                        // from left, so switching to a language that is not cached
                                        // yet restarts the clock.
                                        handler = new Handler();
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                timerStarted = "yes";
                                                initTimer(30 * 1000);
                                                mCountDownTimer.start();
                                            }
                                        }, 10);

                                        if(catgry.equals("fullform")) {
                                            final String fullForm = "What is the full form of " + question;
                                            questionView.setText(fullForm);
                                            questionView.startAnimation(AnimationUtils.loadAnimation(CategoryQuiz.this, android.R.anim.fade_in));
                                        }else {
                                            questionView.setText(question);
                                            questionView.startAnimation(AnimationUtils.loadAnimation(CategoryQuiz.this, android.R.anim.fade_in));
                                        }

                                        op1.setText(option1Text);
                                        op2.setText(option2Text);
                                        op3.setText(option3Text);
                                        op4.setText(option4Text);


                                        op1.startAnimation(AnimationUtils.loadAnimation(CategoryQuiz.this, android.R.anim.fade_in));
                                        op2.startAnimation(AnimationUtils.loadAnimation(CategoryQuiz.this, android.R.anim.fade_in));
                                        op3.startAnimation(AnimationUtils.loadAnimation(CategoryQuiz.this, android.R.anim.fade_in));
                                        op4.startAnimation(AnimationUtils.loadAnimation(CategoryQuiz.this, android.R.anim.fade_in));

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
                            Toast.makeText(CategoryQuiz.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                            if (run.equals("no")) {
                                finish();
                            }
                        }
                    });
                    requestQueue.add(request);
                }}

        }
    }

    /**
     * Resets the option views, then either ends the quiz after question 60 or hands off to
     * showQuestion(), preloading an interstitial at adds 19 and showing it at 20.
     */
    private void updateQuestions(){
        // loadMode tells the language dialog which loader to call again.
        loadMode="update";
        total++;

        // Same visual reset as replayQuestions(), except that scrollView and questionView opacity
        // are left alone here.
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
        if(textToSpeech!=null) {
            textToSpeech.stop();
        }

        // total goes from 60 to 61 on the advance after the last question, and that ends the quiz.
        if(total>60){
            endQuiz();
        }else {
            // The interstitial is preloaded one question ahead and shown on the next one
            if (adds == 19) {
                // The question is shown before the ad request, so loading the ad does not hold up
                // play.
                showQuestion();
                // This listener replaces the onCreate one for the new load. When the ad is
                // dismissed it either finishes the quiz or resumes play.
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener()
                {

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // When endQuiz() showed the ad, total is past 60 or quitting is "yes", so
                        // dismissal sends the result instead of resuming.
                        if (total > 60 || quitting.equals("yes")) {
                            send();
                            return;
                        }
                        // rmads is a persistent count of resumed ad dismissals, kept across
                        // sessions. The removal offer appears at count 1 and at every multiple of
                        // 5. For example, counts 2, 3 and 4 skip the dialog, and count 5 shows it.
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CategoryQuiz.this);
                        long rmads = prefs.getLong("rmads", 0) + 1;
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putLong("rmads", rmads);
                        editor.apply();

                        if (rmads == 1 || rmads % 5 == 0) {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(CategoryQuiz.this,R.style.CustomAlertDialogg);
                            builder.setMessage("Remove Ads Permanently!!")
                                    .setCancelable(false)
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Yes starts the purchase flow. Play continues from
                                            // the payment callbacks or rmads(), which reset adds
                                            // and show the question that was due.
                                            rmads();
                                            dialog.cancel();
                                        }
                                    })
                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            // Restarts the interstitial cycle. The Yes path leaves
                                            // adds unchanged and does not call showQuestion().
                                            adds = 0;
                                            showQuestion();

                                        }
                                    });
                            AlertDialog addsDialog = builder.create();
                            if (!isFinishing()) {
                                addsDialog.show();
                            }
                        } else {
                            // No offer this time. The cycle restarts and the question that was due
                            // is shown; total was already incremented in the updateQuestions()
                            // call that showed the ad.
                            adds = 0;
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

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {


                    }
                };

                mInterstitialAd.loadAd(mInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

            } else if (adds == 20) {
                // Only option taps raise adds. With the counter starting at 1, the ad is loaded
                // while question 19 loads and shown before question 20; after each reset to 0, the
                // next ad comes 20 answered questions later. If the ad has not loaded, the
                // question is shown directly and adds is left as it is.
                if (mInterstitialAd.isAdLoaded()) {
                    mInterstitialAd.show();
                } else {
                    showQuestion();
                }
            }else {
                showQuestion();
            }
        }
    }

    /**
     * Wires the lifelines and the four option buttons for the current question. Set `correctAnswer`
     * and the option texts first: the dimming step below reads both as soon as it runs.
     * `correctAnswer` must be non-empty, because substring(0, 1) on an empty string throws
     * StringIndexOutOfBoundsException.
     */
    public void readyReplayOptions() {
        correctAnswer = correctAnswer.substring(0, 1).toUpperCase() + correctAnswer.substring(1, correctAnswer.length());

        // Built after capitalisation, so the spoken answer matches the form the buttons are
        // compared with.
        callMessage = "Hey I am from GK Quiz App The answer is   " + correctAnswer;
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call lifeline works once per readyReplayOptions(). The button stays disabled
                // and its counter shows 0 after the first tap.
                call.setEnabled(false);
                call_count.setText("0");
                // The countdown is cancelled and nothing in this listener restarts it, so after a
                // call the question stays open until an option is tapped.
                mCountDownTimer.cancel();
                call_full.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vibrate);
                call_full.startAnimation(animation);
                // QUEUE_FLUSH drops anything still queued and speaks this message at once.
                textToSpeech.speak(callMessage, TextToSpeech.QUEUE_FLUSH, null);
                call_full.setVisibility(View.INVISIBLE);
            }
        });

        bulb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint is paid for before the ad: bulb_i drops now and is given back if the ad
                // is skipped or not yet loaded. For example, 5 becomes 4 on the tap and 5 again
                // after a skipped ad.
                if (bulb_i <= 0) {
                    Toast.makeText(CategoryQuiz.this, "No more hint", Toast.LENGTH_SHORT).show();
                } else {
                    bulb_i--;
                    bulb_count.setText(bulb_i + "");

                    // The clock is cancelled before the ad, so it does not run behind it. A
                    // skipped ad resumes it from left, while a watched ad leads to showAnswer(),
                    // which does not restart it.
                    mCountDownTimer.cancel();
                    showRewardedVideoAd();

                }
            }
        });

        Random random = new Random();
        // nextInt(3) gives 0, 1 or 2, so val is 1, 2 or 3, each equally likely.
        int val = random.nextInt(3);
        val = val + 1;


        //After two wrong answers in a row, dim one of the wrong options
        if (wrongStreak >= 2) {

            // Each branch maps val to one of the three options that are not correct. For example,
            // if op3 holds the answer, val 2 dims op2, val 3 dims op1 and val 1 dims op4. The
            // correct option is never dimmed. If no option text equals `correctAnswer`, nothing is
            // dimmed.
            if (op1.getText().toString().equals(correctAnswer)) {
                if (val == 2) {
                    op2.setAlpha(0.2f);
                } else if (val == 3) {
                    op3.setAlpha(0.2f);
                } else {
                    op4.setAlpha(0.2f);
                }

            } else if (op2.getText().toString().equals(correctAnswer)) {
                if (val == 2) {
                    op1.setAlpha(0.2f);
                } else if (val == 3) {
                    op3.setAlpha(0.2f);
                } else {
                    op4.setAlpha(0.2f);
                }
            } else if (op3.getText().toString().equals(correctAnswer)) {
                if (val == 2) {
                    op2.setAlpha(0.2f);
                } else if (val == 3) {
                    op1.setAlpha(0.2f);
                } else {
                    op4.setAlpha(0.2f);
                }
            } else if (op4.getText().toString().equals(correctAnswer)) {
                if (val == 2) {
                    op2.setAlpha(0.2f);
                } else if (val == 3) {
                    op3.setAlpha(0.2f);
                } else {
                    op1.setAlpha(0.2f);
                }
            }
        }


        // Practise answer handler. It scores and highlights like the scoring path, but it leaves
        // adds unchanged and writes no solved mark to preferences or the database, so practise
        // answers do not change stored progress.
        op1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // run goes to "no" at once. That blocks back, exit and the language switch and
                // allows reporting until the next question opens.
                run = "no";
                answered = "yes";
                // Capitalising again leaves an already capitalised `correctAnswer` unchanged. This
                // keeps the comparison below consistent with readyReplayOptions().
                correctAnswer = correctAnswer.substring(0, 1).toUpperCase() + correctAnswer.substring(1, correctAnswer.length());

                // All four options stop taking taps, so one question is scored once even after
                // quick repeated taps.
                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                if (op1.getText().toString().equals(correctAnswer)) {
                    // correctStreak is the current run of correct answers and wrongStreak the run
                    // of wrong ones. A correct answer extends one run and clears the other.
                    correctStreak++;
                    wrongStreak = 0;
                    // The celebration shows only when the run reaches exactly 3. correctStreak is
                    // not reset here, so answers 4, 5 and later in the same run show the plain
                    // "Correct" toast.
                    if (correctStreak == 3) {
                        Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        //inflate view
                        View view_custom_toast = layoutInflater.inflate(R.layout.toast_custom_layout, null);

                        toast.setView(view_custom_toast);
                        toast.show();

                        balons.setVisibility(View.VISIBLE);

                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim);

                        balons.startAnimation(animation);
                        balons.setVisibility(View.GONE);
                        balons2.setVisibility(View.VISIBLE);

                        Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim);
                        balons2.startAnimation(animation2);

                        balons2.setVisibility(View.INVISIBLE);

                    } else {
                        Toast.makeText(CategoryQuiz.this, "Correct", Toast.LENGTH_SHORT).show();
                    }
                    // correct and wrg are the two counts passed to the result screen.
                    correct++;
                    correctSound.start();

                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op1.startAnimation(animation);
                    op1.setTextColor(Color.WHITE);
                    op1.setBackgroundResource(R.drawable.button_border_green);
                    // The next question comes after 2.5 s so the green highlight can be seen. It
                    // only comes while paused equals "no". A new Handler is created on every
                    // answer.
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (paused.equals("no")) {
                                replayQuestions();
                            }
                        }
                    }, 2500);

                    // Cancelled after the advance has been posted. cancel() also stops onFinish,
                    // so a time-out cannot advance a second time.
                    mCountDownTimer.cancel();

                } else {
                    // A wrong answer ends the correct run. wrongStreak grows until a correct
                    // answer. Once it is at least 2, the next readyReplayOptions() dims one wrong
                    // option.
                    correctStreak = 0;
                    wrongStreak++;
                    wrg++;
                    wrongSound.start();
                    op1.setTextColor(Color.WHITE);
                    op1.setBackgroundResource(R.drawable.button_border_red);
                    Vibrator v = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(100);

                    // Highlights the correct option among the other three. The match is exact, so
                    // if no text equals `correctAnswer`, no option turns green.
                    if (op2.getText().toString().equals(correctAnswer)) {

                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op2.startAnimation(animation);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);

                    } else if (op3.getText().toString().equals(correctAnswer)) {
                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op3.startAnimation(animation);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                        op3.setTextColor(Color.WHITE);
                    } else if (op4.getText().toString().equals(correctAnswer)) {
                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op4.startAnimation(animation);
                        op4.setBackgroundResource(R.drawable.button_border_green);
                        op4.setTextColor(Color.WHITE);
                    }

                    // Wrong answers stay on screen half a second longer than correct ones before
                    // replayQuestions() runs, and like correct ones they wait only while paused is
                    // "no".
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

        // op2 version of the practise handler. On a wrong pick the green highlight is looked for
        // among op1, op3 and op4, in that order.
        op2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                run = "no";
                answered = "yes";
                correctAnswer = correctAnswer.substring(0, 1).toUpperCase() + correctAnswer.substring(1, correctAnswer.length());

                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                if (op2.getText().toString().equals(correctAnswer)) {
                    correctStreak++;
                    wrongStreak = 0;
                    if (correctStreak == 3) {
                        Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        //inflate view
                        View view_custom_toast = layoutInflater.inflate(R.layout.toast_custom_layout, null);

                        toast.setView(view_custom_toast);
                        toast.show();

                        balons.setVisibility(View.VISIBLE);

                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim);

                        balons.startAnimation(animation);
                        balons.setVisibility(View.GONE);
                        balons2.setVisibility(View.VISIBLE);

                        Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim);
                        balons2.startAnimation(animation2);

                        balons2.setVisibility(View.INVISIBLE);

                    } else {
                        Toast.makeText(CategoryQuiz.this, "Correct", Toast.LENGTH_SHORT).show();
                    }
                    correct++;
                    correctSound.start();

                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op2.startAnimation(animation);
                    op2.setTextColor(Color.WHITE);
                    op2.setBackgroundResource(R.drawable.button_border_green);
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
                    wrongStreak++;
                    wrg++;
                    wrongSound.start();
                    op2.setTextColor(Color.WHITE);
                    Vibrator v = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(100);
                    op2.setBackgroundResource(R.drawable.button_border_red);

                    if (op1.getText().toString().equals(correctAnswer)) {
                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op1.startAnimation(animation);
                        op1.setBackgroundResource(R.drawable.button_border_green);
                        op1.setTextColor(Color.WHITE);
                    } else if (op3.getText().toString().equals(correctAnswer)) {
                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op3.startAnimation(animation);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                        op3.setTextColor(Color.WHITE);
                    } else if (op4.getText().toString().equals(correctAnswer)) {
                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op4.startAnimation(animation);
                        op4.setBackgroundResource(R.drawable.button_border_green);
                        op4.setTextColor(Color.WHITE);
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

        // op3 version of the practise handler. It scores the tap against correctAnswer and
        // advances through replayQuestions() after the same delays.
        op3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                run = "no";
                answered = "yes";
                correctAnswer = correctAnswer.substring(0, 1).toUpperCase() + correctAnswer.substring(1, correctAnswer.length());
                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                if (op3.getText().toString().equals(correctAnswer)) {
                    correctStreak++;
                    wrongStreak = 0;
                    if (correctStreak == 3) {
                        Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        //inflate view
                        View view_custom_toast = layoutInflater.inflate(R.layout.toast_custom_layout, null);

                        toast.setView(view_custom_toast);
                        toast.show();

                        balons.setVisibility(View.VISIBLE);

                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim);

                        balons.startAnimation(animation);
                        balons.setVisibility(View.GONE);
                        balons2.setVisibility(View.VISIBLE);

                        Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim);
                        balons2.startAnimation(animation2);

                        balons2.setVisibility(View.INVISIBLE);

                    } else {
                        Toast.makeText(CategoryQuiz.this, "Correct", Toast.LENGTH_SHORT).show();
                    }
                    correct++;
                    correctSound.start();

                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op3.startAnimation(animation);
                    op3.setTextColor(Color.WHITE);
                    op3.setBackgroundResource(R.drawable.button_border_green);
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
                    wrongStreak++;
                    wrg++;
                    wrongSound.start();
                    op3.setTextColor(Color.WHITE);
                    Vibrator v = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(100);
                    op3.setBackgroundResource(R.drawable.button_border_red);

                    // The search order here is op2, op1, op4. At most one option can equal
                    // `correctAnswer`, so the order does not change the result.
                    if (op2.getText().toString().equals(correctAnswer)) {
                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op2.startAnimation(animation);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);
                    } else if (op1.getText().toString().equals(correctAnswer)) {
                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op1.startAnimation(animation);
                        op1.setBackgroundResource(R.drawable.button_border_green);
                        op1.setTextColor(Color.WHITE);
                    } else if (op4.getText().toString().equals(correctAnswer)) {
                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op4.startAnimation(animation);
                        op4.setBackgroundResource(R.drawable.button_border_green);
                        op4.setTextColor(Color.WHITE);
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

        // op4 version of the practise handler. On a wrong pick the correct option is looked for
        // among op2, op3 and op1.
        op4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                run = "no";
                answered = "yes";
                correctAnswer = correctAnswer.substring(0, 1).toUpperCase() + correctAnswer.substring(1, correctAnswer.length());

                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);

                if (op4.getText().toString().equals(correctAnswer)) {
                    correctStreak++;
                    wrongStreak = 0;
                    if (correctStreak == 3) {
                        Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        //inflate view
                        View view_custom_toast = layoutInflater.inflate(R.layout.toast_custom_layout, null);

                        toast.setView(view_custom_toast);
                        toast.show();

                        balons.setVisibility(View.VISIBLE);

                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim);

                        balons.startAnimation(animation);
                        balons.setVisibility(View.GONE);
                        balons2.setVisibility(View.VISIBLE);

                        Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim);
                        balons2.startAnimation(animation2);

                        balons2.setVisibility(View.INVISIBLE);

                    } else {
                        Toast.makeText(CategoryQuiz.this, "Correct", Toast.LENGTH_SHORT).show();
                    }
                    correct++;
                    correctSound.start();

                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op4.startAnimation(animation);
                    op4.setTextColor(Color.WHITE);
                    op4.setBackgroundResource(R.drawable.button_border_green);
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
                    wrongStreak++;
                    wrg++;
                    wrongSound.start();
                    op4.setTextColor(Color.WHITE);
                    Vibrator v = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(100);
                    op4.setBackgroundResource(R.drawable.button_border_red);

                    if (op2.getText().toString().equals(correctAnswer)) {
                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op2.startAnimation(animation);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);
                    } else if (op3.getText().toString().equals(correctAnswer)) {
                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op3.startAnimation(animation);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                        op3.setTextColor(Color.WHITE);
                    } else if (op1.getText().toString().equals(correctAnswer)) {
                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op1.startAnimation(animation);
                        op1.setBackgroundResource(R.drawable.button_border_green);
                        op1.setTextColor(Color.WHITE);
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

    /**
     * Readies the current question for answering: it hides the spinner, shows and enables the four
     * options, starts the timer, wires the call and bulb lifelines, and installs the answer
     * handlers. correctAnswer must be non-empty, because the capitalisation below takes its first
     * character.
     */
    public void readyOptions() {
        // Closes the progress dialog left by a run of skipped solved questions or by a download,
        // but only while the activity is not finishing.
        if (mProgressDialog != null && mProgressDialog.isShowing() && !isFinishing()) {
            mProgressDialog.dismiss();
        }
        loadingBar.setVisibility(View.GONE);
        op1.setVisibility(View.VISIBLE);
        op2.setVisibility(View.VISIBLE);
        op3.setVisibility(View.VISIBLE);
        op4.setVisibility(View.VISIBLE);

        op1.setClickable(true);
        op2.setClickable(true);
        op3.setClickable(true);
        op4.setClickable(true);
        // run "yes" marks the question as open, which the language, exit, back and report controls
        // check.
        run = "yes";
        handler = new Handler();
        // The timer starts 10 ms later on the main thread rather than inline. timerStarted only
        // becomes "yes" once that has run.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                timerStarted = "yes";
                // On a resume, the timer continues from the saved left and the faded question
                // views go back to full opacity. languageChanged is cleared first so the next
                // question gets a normal start.
                if (languageChanged.equals("yes")) {
                    languageChanged = "no"; // Reset the flag
                    if (mCountDownTimer != null) {
                        initTimer(left);
                        mCountDownTimer.start();
                    }
                    scrollView.setAlpha(1f); // Set the original alpha value
                    questionView.setAlpha(1f); // Set the original alpha value
                } else {
                    // Both branches start a fresh 30 s. While a timer is marked running it is
                    // cancelled first, so the old object stops before initTimer() replaces
                    // mCountDownTimer.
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
        // Upper-cases only the first character, so "delhi" becomes "Delhi". The rest of the string
        // keeps its case, and an empty correctAnswer throws StringIndexOutOfBoundsException.
        String first = correctAnswer.substring(0, 1).toUpperCase();
        correctAnswer = first + correctAnswer.substring(1, correctAnswer.length());
        callMessage = "Hey I am from GK Quiz App The answer is" + "   " + correctAnswer;

        // A new listener is set on every readyOptions(), and it replaces the one from the previous
        // question.
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call.setEnabled(false);
                call_count.setText("0");
                mCountDownTimer.cancel();
                call_full.setVisibility(View.VISIBLE);
                Animation animationShake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vibrate);
                call_full.startAnimation(animationShake);
                textToSpeech.speak(callMessage, TextToSpeech.QUEUE_FLUSH, null);
                call_full.setVisibility(View.INVISIBLE);

            }
        });
        // Same hint rules as on the practise path: one hint costs one bulb_i and cancels the clock
        // before the rewarded ad is shown.
        bulb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bulb_i <= 0) {
                    Toast.makeText(CategoryQuiz.this, "No more hint", Toast.LENGTH_SHORT).show();

                } else {
                    bulb_i -= 1;
                    bulb_count.setText("" + bulb_i);
                    mCountDownTimer.cancel();

                    showRewardedVideoAd();


                }

            }
        });


        // after two wrong answers in a row, dim one wrong option
        Random randomGenerator = new Random();
        // Values 1 to 3. The branches below map them onto the three options that do not hold the
        // answer. For example, with op2 correct, 1 dims op4, 2 dims op1 and 3 dims op3.
        int randomInt = randomGenerator.nextInt(3) + 1;
        // After two or more wrong answers in a row, one wrong option is faded to 20% opacity. This
        // is only visual, so the faded button can still be tapped. If no option text equals
        // correctAnswer, nothing is faded.
        if (wrongStreak >= 2) {
            if (op1.getText().toString().equals(correctAnswer)) {
                if (randomInt == 2) {
                    op2.setAlpha(.2f);
                } else if (randomInt == 3) {
                    op3.setAlpha(.2f);
                } else {
                    op4.setAlpha(.2f);
                }

            } else if (op2.getText().toString().equals(correctAnswer)) {
                if (randomInt == 2) {
                    op1.setAlpha(.2f);
                } else if (randomInt == 3) {
                    op3.setAlpha(.2f);
                } else {
                    op4.setAlpha(.2f);
                }
            } else if (op3.getText().toString().equals(correctAnswer)) {
                if (randomInt == 2) {
                    op2.setAlpha(.2f);
                } else if (randomInt == 3) {
                    op1.setAlpha(.2f);
                } else {
                    op4.setAlpha(.2f);
                }
            } else if (op4.getText().toString().equals(correctAnswer)) {
                if (randomInt == 2) {
                    op2.setAlpha(.2f);
                } else if (randomInt == 3) {
                    op3.setAlpha(.2f);
                } else {
                    op1.setAlpha(.2f);
                }
            }


        }

        //execute when button to be clicked
       op1.setOnClickListener(new View.OnClickListener() {
            // Scoring-path answer handler. Besides scoring, it moves the interstitial cycle on and
            // records the outcome under catgry + total, both in preferences and, for a correct
            // answer, in the database.
            @Override
            public void onClick(View view) {

                // Each tap moves the ad cycle one step; time-outs and skipped solved questions do
                // not.
                adds = adds + 1;
                run = "no";
                answered = "yes";
                // Capitalising again gives the same result as in readyOptions(), so the equals
                // checks below see the same form of correctAnswer.
                String first = correctAnswer.substring(0, 1).toUpperCase();
                String after = correctAnswer;
                correctAnswer = first + after.substring(1, after.length());
                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                // checking the correct answer and set the logic by which go to next question and insert it into the firebase
                if (op1.getText().toString().equals(correctAnswer)) {

                    correctStreak++;
                    wrongStreak = 0;
                    // The celebration shows only when the streak reaches exactly 3. A fourth or
                    // fifth correct answer in a row shows the plain "Correct" toast until a wrong
                    // answer resets correctStreak.
                    if (correctStreak == 3) {
                        Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        View atomView = ((LayoutInflater) getApplicationContext()
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                .inflate(R.layout.toast_custom_layout, null);
                        toast.setView(atomView);
                        toast.show();
                        Context context = getApplicationContext();
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.transalate_anim);
                        balons.setVisibility(View.VISIBLE);
                        balons.startAnimation(animation);
                        balons.setVisibility(View.GONE);
                        balons2.setVisibility(View.VISIBLE);
                        balons2.startAnimation(AnimationUtils.loadAnimation(context, R.anim.transalate_anim));
                        balons2.setVisibility(View.INVISIBLE);
                    } else {
                        Toast.makeText(CategoryQuiz.this, "Correct", Toast.LENGTH_SHORT).show();

                    }
                    op1.setTextColor(Color.WHITE);

                    SharedPreferences.Editor editor = prefs.edit();
                    // Marks the question solved locally under catgry + total, for example
                    // "history7" for question 7 of history. showQuestion() then skips it on later
                    // visits and adds it to correct.
                    editor.putString(catgry + total, "Yes");
                    editor.apply();

                    // Also marks it in the database under View/<device id> of questionRef, which
                    // was built for this total when the question loaded. The path is the same in
                    // every language, so the mark counts in all of them.
                    questionRef.child("View").child(mAuth).setValue("Yes");
                    correct++;
                    correctSound.start();
                    Context context = getApplicationContext();
                    Animation animation = AnimationUtils.loadAnimation(context,
                            R.anim.zoomin);
                    op1.startAnimation(animation);
                    op1.setBackgroundResource(R.drawable.button_border_green);

                    // The next question loads after 2.5 s so the green highlight and zoom stay
                    // visible. paused is read when the delay ends, not when it is posted, so
                    // setting it to "yes" during the wait stops the load.
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            {
                                if (paused.equals("no")) {
                                    updateQuestions();
                                }
                            }

                        }
                    }, 2500);
                    // Stopping the countdown here keeps the time-out from running its own advance
                    // next to the posted one.
                    mCountDownTimer.cancel();
                } else {
                    // wrong answer: mark the chosen option red and the correct option green

                    // record the wrong attempt for this question in the preferences
                    SharedPreferences.Editor editor = prefs.edit();
                    // A wrong answer stores "no". showQuestion() shows such a question again on a
                    // later visit, and it does so without a database lookup.
                    editor.putString(catgry + total, "no");
                    editor.apply();
                    correctStreak = 0;
                    wrongStreak = wrongStreak + 1;
                    wrg++;
                    wrongSound.start();
                    op1.setBackgroundResource(R.drawable.button_border_red);
                    op1.setTextColor(Color.WHITE);
                    Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(getApplicationContext().VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                    // The correct option is highlighted green next to the red choice. If no button
                    // text equals correctAnswer, only the red choice is shown.
                    if (op2.getText().toString().equals(correctAnswer)) {
                        Context context = getApplicationContext();
                        Animation zoomIn = AnimationUtils.loadAnimation(context, R.anim.zoomin);
                        op2.startAnimation(zoomIn);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);
                    } else if (op3.getText().toString().equals(correctAnswer)) {
                        Context context = getApplicationContext();
                        Animation zoomIn = AnimationUtils.loadAnimation(context, R.anim.zoomin);
                        op3.startAnimation(zoomIn);
                        op3.setTextColor(Color.WHITE);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                    } else if (op4.getText().toString().equals(correctAnswer)) {
                        Context context = getApplicationContext();
                        Animation zoomIn = AnimationUtils.loadAnimation(context, R.anim.zoomin);
                        op4.startAnimation(zoomIn);
                        op4.setBackgroundResource(R.drawable.button_border_green);
                        op4.setTextColor(Color.WHITE);
                    }
                    mCountDownTimer.cancel();
                    // A wrong answer waits 3 s, 0.5 s longer than a correct one, so the user can
                    // see both the red and the green option. paused is checked when the delay ends,
                    // as in the correct case.
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            {
                                if (paused.equals("no")) {
                                    updateQuestions();
                                }
                            }

                        }
                    }, 3000);


                }
            }

        });





        op2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same flow as op1: lock the options, score the answer against correctAnswer, save the result
                // by catgry + total, then post the next question.
                adds = adds + 1;
                run = "no";

                answered = "yes";
                String first = correctAnswer.substring(0, 1).toUpperCase();
                String after = correctAnswer;
                correctAnswer = first + after.substring(1, after.length());
                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);

                if (op2.getText().toString().equals(correctAnswer)) {
                    correctStreak++;
                    wrongStreak = 0;

                    if (correctStreak == 3) {

                        Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        View atomView = ((LayoutInflater) getApplicationContext()
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                .inflate(R.layout.toast_custom_layout, null);
                        toast.setView(atomView);
                        toast.show();
                        Context context = getApplicationContext();
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.transalate_anim);
                        balons.setVisibility(View.VISIBLE);
                        balons.startAnimation(animation);
                        balons.setVisibility(View.GONE);
                        balons2.setVisibility(View.VISIBLE);
                        balons2.startAnimation(AnimationUtils.loadAnimation(context, R.anim.transalate_anim));
                        balons2.setVisibility(View.INVISIBLE);


                    } else {
                        Toast.makeText(CategoryQuiz.this, "Correct", Toast.LENGTH_SHORT).show();

                    }
                    op2.setTextColor(Color.WHITE);

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(catgry + total, "Yes");
                    editor.apply();

                    questionRef.child("View").child(mAuth).setValue("Yes");
                    correct++;
                    correctSound.start();
                    Context context = getApplicationContext();
                    Animation animation = AnimationUtils.loadAnimation(context,
                            R.anim.zoomin);
                    op2.startAnimation(animation);
                    op2.setBackgroundResource(R.drawable.button_border_green);
                    mCountDownTimer.cancel();
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            {
                                if (paused.equals("no")) {
                                    updateQuestions();
                                }
                            }
                        }
                    }, 2500);
                } else {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(catgry + total, "no");
                    editor.apply();
                    correctStreak = 0;
                    wrongStreak = wrongStreak + 1;
                    wrg++;
                    wrongSound.start();


                    op2.setTextColor(Color.WHITE);
                    Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(getApplicationContext().VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                    op2.setBackgroundResource(R.drawable.button_border_red);
                    if (op1.getText().toString().equals(correctAnswer)) {
                        Context context = getApplicationContext();
                        Animation zoomIn = AnimationUtils.loadAnimation(context, R.anim.zoomin);
                        op1.startAnimation(zoomIn);
                        op1.setBackgroundResource(R.drawable.button_border_green);
                        op1.setTextColor(Color.WHITE);
                    } else if (op3.getText().toString().equals(correctAnswer)) {
                        Context context = getApplicationContext();
                        Animation zoomIn = AnimationUtils.loadAnimation(context, R.anim.zoomin);
                        op3.startAnimation(zoomIn);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                        op3.setTextColor(Color.WHITE);
                    } else if (op4.getText().toString().equals(correctAnswer)) {
                        Context context = getApplicationContext();
                        Animation zoomIn = AnimationUtils.loadAnimation(context, R.anim.zoomin);
                        op4.startAnimation(zoomIn);
                        op4.setBackgroundResource(R.drawable.button_border_green);
                        op4.setTextColor(Color.WHITE);
                    }

                    mCountDownTimer.cancel();
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            {
                                if (paused.equals("no")) {
                                    updateQuestions();
                                }
                            }
                        }
                    }, 3000);

                }
            }
        });




        // op3 handler of the scoring path. In its wrong branch the correct option is looked for in
        // the order op2, op1, op4.
        op3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adds = adds + 1;
                run = "no";

                answered = "yes";
                String first = correctAnswer.substring(0, 1).toUpperCase();
                String after = correctAnswer;
                correctAnswer = first + after.substring(1, after.length());
                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                if (op3.getText().toString().equals(correctAnswer)) {

                    correctStreak++;
                    wrongStreak = 0;
                    if (correctStreak == 3) {
                        Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        View atomView = ((LayoutInflater) getApplicationContext()
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                .inflate(R.layout.toast_custom_layout, null);
                        toast.setView(atomView);
                        toast.show();
                        Context context = getApplicationContext();
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.transalate_anim);
                        balons.setVisibility(View.VISIBLE);
                        balons.startAnimation(animation);
                        balons.setVisibility(View.GONE);
                        balons2.setVisibility(View.VISIBLE);
                        balons2.startAnimation(AnimationUtils.loadAnimation(context, R.anim.transalate_anim));
                        balons2.setVisibility(View.INVISIBLE);

                    } else {
                        Toast.makeText(CategoryQuiz.this, "Correct", Toast.LENGTH_SHORT).show();

                    }
                    op3.setTextColor(Color.WHITE);

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(catgry + total, "Yes");
                    editor.apply();

                    questionRef.child("View").child(mAuth).setValue("Yes");
                    correct++;
                    correctSound.start();
                    Context context = getApplicationContext();
                    Animation animation = AnimationUtils.loadAnimation(context,
                            R.anim.zoomin);
                    op3.startAnimation(animation);
                    op3.setBackgroundResource(R.drawable.button_border_green);

                    mCountDownTimer.cancel();
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            {

                                if (paused.equals("no")) {
                                    updateQuestions();
                                }

                            }
                        }
                    }, 2500);
                } else {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(catgry + total, "no");
                    editor.apply();
                    correctStreak = 0;
                    wrongStreak = wrongStreak + 1;
                    wrg++;
                    wrongSound.start();
                    op3.setTextColor(Color.WHITE);
                    Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(getApplicationContext().VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                    op3.setBackgroundResource(R.drawable.button_border_red);
                    if (op2.getText().toString().equals(correctAnswer)) {
                        Context context = getApplicationContext();
                        Animation zoomIn = AnimationUtils.loadAnimation(context, R.anim.zoomin);
                        op2.startAnimation(zoomIn);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);
                    } else if (op1.getText().toString().equals(correctAnswer)) {
                        Context context = getApplicationContext();
                        Animation zoomIn = AnimationUtils.loadAnimation(context, R.anim.zoomin);
                        op1.startAnimation(zoomIn);
                        op1.setBackgroundResource(R.drawable.button_border_green);
                        op1.setTextColor(Color.WHITE);
                    } else if (op4.getText().toString().equals(correctAnswer)) {
                        Context context = getApplicationContext();
                        Animation zoomIn = AnimationUtils.loadAnimation(context, R.anim.zoomin);
                        op4.startAnimation(zoomIn);
                        op4.setBackgroundResource(R.drawable.button_border_green);
                        op4.setTextColor(Color.WHITE);
                    }
                    mCountDownTimer.cancel();
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            {
                                if (paused.equals("no")) {
                                    updateQuestions();
                                }
                            }
                        }
                    }, 3000);
                }
            }
        });
        // op4 handler of the scoring path. In its wrong branch the correct option is looked for in
        // op2, then op3, then op1.
        op4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                adds = adds + 1;
                run = "no";
                answered = "yes";
                String first = correctAnswer.substring(0, 1).toUpperCase();
                String after = correctAnswer;
                correctAnswer = first + after.substring(1, after.length());
                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);

                if (op4.getText().toString().equals(correctAnswer)) {

                    correctStreak++;
                    wrongStreak = 0;
                    if (correctStreak == 3) {
                        Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        View atomView = ((LayoutInflater) getApplicationContext()
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                .inflate(R.layout.toast_custom_layout, null);
                        toast.setView(atomView);
                        toast.show();
                        Context context = getApplicationContext();
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.transalate_anim);
                        balons.setVisibility(View.VISIBLE);
                        balons.startAnimation(animation);
                        balons.setVisibility(View.GONE);
                        balons2.setVisibility(View.VISIBLE);
                        balons2.startAnimation(AnimationUtils.loadAnimation(context, R.anim.transalate_anim));
                        balons2.setVisibility(View.INVISIBLE);
                    } else {
                        Toast.makeText(CategoryQuiz.this, "Correct", Toast.LENGTH_SHORT).show();
                    }


                    op4.setTextColor(Color.WHITE);

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(catgry + total, "Yes");
                    editor.apply();

                    questionRef.child("View").child(mAuth).setValue("Yes");
                    correct++;
                    correctSound.start();
                    Context context = getApplicationContext();
                    Animation animation = AnimationUtils.loadAnimation(context,
                            R.anim.zoomin);
                    op4.startAnimation(animation);
                    op4.setBackgroundResource(R.drawable.button_border_green);
                    mCountDownTimer.cancel();
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            {
                                if (paused.equals("no")) {
                                    updateQuestions();
                                }
                            }
                        }
                    }, 2500);
                } else {

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(catgry + total, "no");
                    editor.apply();
                    correctStreak = 0;
                    wrongStreak = wrongStreak + 1;
                    wrg++;
                    wrongSound.start();
                    op4.setTextColor(Color.WHITE);
                    Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(getApplicationContext().VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                    op4.setBackgroundResource(R.drawable.button_border_red);
                    if (op2.getText().toString().equals(correctAnswer)) {
                        Context context = getApplicationContext();
                        Animation zoomIn = AnimationUtils.loadAnimation(context, R.anim.zoomin);
                        op2.startAnimation(zoomIn);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);
                    } else if (op3.getText().toString().equals(correctAnswer)) {
                        Context context = getApplicationContext();
                        Animation zoomIn = AnimationUtils.loadAnimation(context, R.anim.zoomin);
                        op3.startAnimation(zoomIn);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                        op3.setTextColor(Color.WHITE);
                    } else if (op1.getText().toString().equals(correctAnswer)) {
                        Context context = getApplicationContext();
                        Animation zoomIn = AnimationUtils.loadAnimation(context, R.anim.zoomin);
                        op1.startAnimation(zoomIn);
                        op1.setBackgroundResource(R.drawable.button_border_green);
                        op1.setTextColor(Color.WHITE);
                    }
                    mCountDownTimer.cancel();
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            {
                                if (paused.equals("no")) {
                                    updateQuestions();
                                }
                            }
                        }
                    }, 3000);
                }
            }
        });
    }

    // Loads the English question set of the current category from the bundled raw resources
    public void eng() throws IOException {
        // catgry must be set before this runs; a null value throws NullPointerException on the
        // first equals call. Keys are matched exactly and case-sensitively, and the first match
        // wins. A key with no branch changes nothing, so url, questionSet and questionRef keep
        // whatever they held before. Any IOException from opening or reading the raw file is passed
        // to the caller.
        if (catgry.equals("history")) {

            Resources resources = getApplicationContext().getResources();
            // The raw resource is read whole: a buffer sized from available(), one read(), then
            // UTF-8 decoding into url. The stream is closed before the text is used.
            InputStream inputStream = resources.openRawResource(R.raw.questionshistory);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            // This lower-case name must match the top-level array key inside the raw file, because
            // the loaders call getJSONArray(questionSet) on the parsed text.
            questionSet = "questionshistory";
            // This node is the one every language method builds for history, so solved marks under
            // View are shared across languages.
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("History").child("QuestionsHistory").child(String.valueOf(total));

        } else if (catgry.equals("science")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.questionsscience);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            questionSet = "questionsscience";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Science").child("QuestionsScience").child(String.valueOf(total));
        }
        else if (catgry.equals("geography")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.questionsgeography);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            questionSet = "questionsgeography";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Geography").child("QuestionsGeography").child(String.valueOf(total));
        }
        else if (catgry.equals("computer")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.questionscomputer);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            questionSet = "questionscomputer";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Computer").child("QuestionsComputer").child(String.valueOf(total));
        }
        else if (catgry.equals("animals")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.questionsanimals);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            questionSet = "questionsanimals";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Animals").child("QuestionsAnimals").child(String.valueOf(total));
        }
        else if (catgry.equals("sports")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.questionssports);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            questionSet = "questionssports";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Sports").child("QuestionsSports").child(String.valueOf(total));
        }
        else if (catgry.equals("politics")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.questionspolitics);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            questionSet = "questionspolitics";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("IndianPolitics").child("QuestionsPolitics").child(String.valueOf(total));
        }
        else if (catgry.equals("fullform")) {
            Resources resources = getApplicationContext().getResources();
            // The full-form set uses the same name for the raw file, questionSet and both node
            // levels.
            InputStream inputStream = resources.openRawResource(R.raw.fullform);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            questionSet = "fullform";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("FullForm").child("FullForm").child(String.valueOf(total));
        }
        else if (catgry.equals("enviroment")) {
            Resources resources = getApplicationContext().getResources();
            // The key keeps the spelling "enviroment", while the raw file and set use
            // "environment" and the node uses "Environment".
            InputStream inputStream = resources.openRawResource(R.raw.environment);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            questionSet = "environment";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Environment").child("Environment").child(String.valueOf(total));
        }
        else if (catgry.equals("astronomy")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.astronomy);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            questionSet = "astronomy";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Astronomy").child("Astronomy").child(String.valueOf(total));
        }
        else if (catgry.equals("arts")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.artsculture);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            questionSet = "artsculture";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("ArtsCulture").child("ArtsCulture").child(String.valueOf(total));
        }
        else if (catgry.equals("currency")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.currency);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            questionSet = "currency";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Currency").child("Currency").child(String.valueOf(total));
        }
        else if (catgry.equals("eco")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.economy);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            questionSet = "economy";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Economy").child("Economy").child(String.valueOf(total));
        }
        else if (catgry.equals("agri")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.agriculture);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            questionSet = "agriculture";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Agriculture").child("Agriculture").child(String.valueOf(total));
        }
        else if (catgry.equals("capitals")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.capitals);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            questionSet = "capitals";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Capitals").child("Capitals").child(String.valueOf(total));
        }
        else if (catgry.equals("invention")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.invention);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            questionSet = "invention";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Invention").child("Invention").child(String.valueOf(total));
        }
        else if (catgry.equals("slogan")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.slogan);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            questionSet = "slogan";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Slogan").child("Slogan").child(String.valueOf(total));
        }
        else if (catgry.equals("origin")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.origin);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            questionSet = "origin";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Origin").child("Origin").child(String.valueOf(total));
        }
        else if (catgry.equals("sportso")) {
            Resources resources = getApplicationContext().getResources();
            // Key "sportso" maps to the raw file and set "sportsorigin" and to the node
            // SportsOrigin.
            InputStream inputStream = resources.openRawResource(R.raw.sportsorigin);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            questionSet = "sportsorigin";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("SportsOrigin").child("SportsOrigin").child(String.valueOf(total));
        }
        else if (catgry.equals("world")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.worldquiz);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            questionSet = "worldquiz";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("WorldQuiz").child("WorldQuiz").child(String.valueOf(total));
        }
        else if (catgry.equals("synonyms")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.synonyms);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            questionSet = "synonyms";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Synonyms").child("Synonyms").child(String.valueOf(total));
        }
        else  if (catgry.equals("antonyms")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.antonyms);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            questionSet = "antonyms";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Antonyms").child("Antonyms").child(String.valueOf(total));
        }
        else  if (catgry.equals("appropriate")) {
            Resources resources = getApplicationContext().getResources();
            // The raw file name has no space, but the database node "Appropriate Word" does; the
            // other language methods use the same node.
            InputStream inputStream = resources.openRawResource(R.raw.appropriateword);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            questionSet = "appropriateword";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Appropriate Word").child("Appropriate Word").child(String.valueOf(total));
        }
        else  if (catgry.equals("analogy")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.analogy);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            questionSet = "analogy";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Analogy").child("Analogy").child(String.valueOf(total));
        }
        else  if (catgry.equals("math")) {
            Resources resources = getApplicationContext().getResources();
            // Key "math" reads the raw file maths, and its node is Maths in all five language
            // methods.
            InputStream inputStream = resources.openRawResource(R.raw.maths);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            questionSet = "maths";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Maths").child("Maths").child(String.valueOf(total));
        }
    }

    // Points url at the remote Hindi question set of the current category
    public void Hindi(){
        // Same preconditions as eng(): catgry must be non-null, keys match exactly, and an unknown
        // key leaves url, questionSet and questionRef unchanged. Nothing is downloaded here. Only
        // the link, the set name and the database reference are assigned, and no IOException can
        // arise.
        if (catgry.equals("history")) {
            // The slash between folder and file is written as %2F, so folder and file name travel
            // as one encoded path segment.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FQuestionsHistory.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "QuestionsHistory";
            // Same node as the history branch of eng(); only url and questionSet differ between the
            // languages.
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("History").child("QuestionsHistory").child(String.valueOf(total));

        } else if (catgry.equals("science")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FQuestionsScience.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "QuestionsScience";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Science").child("QuestionsScience").child(String.valueOf(total));
        }
        else if (catgry.equals("geography")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FQuestionsGeography.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "QuestionsGeography";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Geography").child("QuestionsGeography").child(String.valueOf(total));
        }
        else if (catgry.equals("computer")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FQuestionsComputer.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "QuestionsComputer";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Computer").child("QuestionsComputer").child(String.valueOf(total));
        }
        else if (catgry.equals("animals")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FQuestionsAnimals.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "QuestionsAnimals";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Animals").child("QuestionsAnimals").child(String.valueOf(total));
        }
        else if (catgry.equals("sports")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FQuestionsSports.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "QuestionsSports";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Sports").child("QuestionsSports").child(String.valueOf(total));
        }
        else if (catgry.equals("politics")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FQuestionsPolitics.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "QuestionsPolitics";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("IndianPolitics").child("QuestionsPolitics").child(String.valueOf(total));
        }
        else if (catgry.equals("fullform")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FFullForm.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "FullForm";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("FullForm").child("FullForm").child(String.valueOf(total));
        }
        else if (catgry.equals("enviroment")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FEnvironment.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Environment";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Environment").child("Environment").child(String.valueOf(total));
        }
        else if (catgry.equals("astronomy")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FAstronomy.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Astronomy";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Astronomy").child("Astronomy").child(String.valueOf(total));
        }
        else if (catgry.equals("arts")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FArtsCulture.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "ArtsCulture";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("ArtsCulture").child("ArtsCulture").child(String.valueOf(total));
        }
        else if (catgry.equals("currency")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FCurrency.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Currency";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Currency").child("Currency").child(String.valueOf(total));
        }
        else if (catgry.equals("eco")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FEconomy.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Economy";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Economy").child("Economy").child(String.valueOf(total));
        }
        else if (catgry.equals("agri")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FAgriculture.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Agriculture";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Agriculture").child("Agriculture").child(String.valueOf(total));
        }
        else if (catgry.equals("capitals")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FCapitals.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Capitals";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Capitals").child("Capitals").child(String.valueOf(total));
        }
        else if (catgry.equals("invention")) {
            // From invention on, the Hindi sets come from a folder named Hindi, not
            // QuestionsHindi.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_STORAGE_BUCKET/o/Hindi"+
                    "%2FInvention.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Invention";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Invention").child("Invention").child(String.valueOf(total));
        }
        else if (catgry.equals("slogan")) {
            // Slogan is read from an English folder here and in the Tamil, Telugu and Arabic
            // methods too. Its text is then cached under each language's keys.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_STORAGE_BUCKET/o/English"+
                    "%2FSlogan.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Slogan";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Slogan").child("Slogan").child(String.valueOf(total));
        }
        else if (catgry.equals("origin")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_STORAGE_BUCKET/o/Hindi"+
                    "%2FOrigin.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Origin";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Origin").child("Origin").child(String.valueOf(total));
        }
        else if (catgry.equals("sportso")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_STORAGE_BUCKET/o/Hindi"+
                    "%2FSportsOrigin.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "SportsOrigin";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("SportsOrigin").child("SportsOrigin").child(String.valueOf(total));
        }
        else if (catgry.equals("world")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_STORAGE_BUCKET/o/Hindi"+
                    "%2FWorldQuiz.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "WorldQuiz";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("WorldQuiz").child("WorldQuiz").child(String.valueOf(total));
        }
        else if (catgry.equals("synonyms")) {
            // Synonyms through maths are read from a folder named Questions instead of a Hindi
            // one; Tamil, Telugu and Arabic do the same.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/Questions"+
                    "%2FSynonyms.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Synonyms";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Synonyms").child("Synonyms").child(String.valueOf(total));
        }
        else  if (catgry.equals("antonyms")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/Questions"+
                    "%2FAntonyms.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Antonyms";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Antonyms").child("Antonyms").child(String.valueOf(total));
        }
        else  if (catgry.equals("appropriate")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/Questions"+
                    "%2FAppropriate%20Word.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            // questionSet keeps the literal space, and that same string is the array key looked up
            // in the downloaded JSON.
            questionSet = "Appropriate Word";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Appropriate Word").child("Appropriate Word").child(String.valueOf(total));
        }
        else  if (catgry.equals("analogy")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/Questions"+
                    "%2FAnalogy.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Analogy";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Analogy").child("Analogy").child(String.valueOf(total));
        }
        else  if (catgry.equals("math")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/Questions"+
                    "%2FMaths.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Maths";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Maths").child("Maths").child(String.valueOf(total));
        }
    }

    // Selects the Tamil question set, its download URL and its database reference for the chosen category.
    public void Tamil(){
        // An unmatched key assigns nothing, so url, questionSet and questionRef keep their earlier
        // values, which are null on the first call. Keys are compared exactly as written, including
        // "enviroment", "sportso", "eco" and "agri", so callers must pass those exact strings.
        if (catgry.equals("history")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FQuestionsHistory.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet="QuestionsHistory";
            // String.valueOf(total) is read only once, here. If total later changes, questionRef
            // still points at the old index until Tamil() runs again. For example, total at 0 and
            // then 5 leaves questionRef ending in /0.
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("History").child("QuestionsHistory").child(String.valueOf(total));
        }
        else if (catgry.equals("science")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FQuestionsScience.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet="QuestionsScience";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Science").child("QuestionsScience").child(String.valueOf(total));
        }
        else if (catgry.equals("geography")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FQuestionsGeography.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet="QuestionsGeography";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Geography").child("QuestionsGeography").child(String.valueOf(total));
        }

        else if (catgry.equals("computer")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FQuestionsComputer.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet="QuestionsComputer";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Computer").child("QuestionsComputer").child(String.valueOf(total));
        }
        else if (catgry.equals("animals")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FQuestionsAnimals.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet="QuestionsAnimals";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Animals").child("QuestionsAnimals").child(String.valueOf(total));
        }

        else if (catgry.equals("sports")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FQuestionsSports.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet="QuestionsSports";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Sports").child("QuestionsSports").child(String.valueOf(total));
        }
        else if (catgry.equals("politics")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FQuestionsPolitics.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet="QuestionsPolitics";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("IndianPolitics").child("QuestionsPolitics").child(String.valueOf(total));
        }
        else if (catgry.equals("fullform")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FFullForm.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet="FullForm";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("FullForm").child("FullForm").child(String.valueOf(total));
        }

        else if (catgry.equals("enviroment")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FEnvironment.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet="Environment";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Environment").child("Environment").child(String.valueOf(total));
        }
        else if (catgry.equals("astronomy")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FAstronomy.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet="Astronomy";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Astronomy").child("Astronomy").child(String.valueOf(total));
        }
        else if (catgry.equals("arts")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FArtsCulture.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet="ArtsCulture";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("ArtsCulture").child("ArtsCulture").child(String.valueOf(total));
        }
        else if (catgry.equals("currency")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FCurrency.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet="Currency";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Currency").child("Currency").child(String.valueOf(total));
        }
        else if (catgry.equals("eco")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FEconomy.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet="Economy";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Economy").child("Economy").child(String.valueOf(total));
        }
        else if (catgry.equals("agri")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FAgriculture.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet="Agriculture";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Agriculture").child("Agriculture").child(String.valueOf(total));
        }
        else if (catgry.equals("capitals")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FCapitals.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet="Capitals";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Capitals").child("Capitals").child(String.valueOf(total));
        }
        else if (catgry.equals("invention")){
            // Invention, origin, sports origin and world use a folder named Tamil; the earlier
            // categories use QuestionsTamil.
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_PROJECT_ID.appspot.com/o/Tamil%2FInvention.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet="Invention";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Invention").child("Invention").child(String.valueOf(total));
        }
        else if (catgry.equals("slogan")){
            // Slogan is read from the English folder, as in the other non-English methods.
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_PROJECT_ID.appspot.com/o/English%2FSlogan.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet="Slogan";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Slogan").child("Slogan").child(String.valueOf(total));
        }
        else if (catgry.equals("origin")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_PROJECT_ID.appspot.com/o/Tamil%2FOrigin.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet="Origin";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Origin").child("Origin").child(String.valueOf(total));
        }
        else if (catgry.equals("sportso")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_PROJECT_ID.appspot.com/o/Tamil%2FSportsOrigin.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet="SportsOrigin";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("SportsOrigin").child("SportsOrigin").child(String.valueOf(total));
        }
        else if (catgry.equals("world")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_PROJECT_ID.appspot.com/o/Tamil%2FWorldQuiz.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet="WorldQuiz";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("WorldQuiz").child("WorldQuiz").child(String.valueOf(total));
        }
        else if (catgry.equals("synonyms")){
            // From synonyms on, the files come from the Questions folder rather than a Tamil one.
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Questions%2FSynonyms.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet="Synonyms";
            questionRef =FirebaseDatabase.getInstance().getReference().child("Questions").child("Synonyms").child("Synonyms").child(String.valueOf(total));
        }
        else if (catgry.equals("antonyms")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Questions%2FAntonyms.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet="Antonyms";
            questionRef =FirebaseDatabase.getInstance().getReference().child("Questions").child("Antonyms").child("Antonyms").child(String.valueOf(total));
        }
        else if (catgry.equals("appropriate")){
            // The space is written as %20 in the URL but kept literal in questionSet and in the
            // database key, so "Appropriate Word" must stay unencoded in those two places.
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Questions%2FAppropriate%20Word.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet="Appropriate Word";
            questionRef =FirebaseDatabase.getInstance().getReference().child("Questions").child("Appropriate Word").child("Appropriate Word").child(String.valueOf(total));
        }
        else if (catgry.equals("analogy")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Questions%2FAnalogy.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet="Analogy";
            questionRef =FirebaseDatabase.getInstance().getReference().child("Questions").child("Analogy").child("Analogy").child(String.valueOf(total));
        }
        else if (catgry.equals("math")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Questions%2FMaths.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet="Maths";
            questionRef =FirebaseDatabase.getInstance().getReference().child("Questions").child("Maths").child("Maths").child(String.valueOf(total));
        }
    }

    // Picks the question file URL, the question set name and the database node for the selected category.
    public void Telugu() {
        // catgry must be set before this call; a null value throws NullPointerException here.
        // Matching is exact and case-sensitive, and an unknown key matches no branch, so url,
        // questionSet and questionRef keep whatever they held before, or stay null on a first call.
        if (catgry.equals("history")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FQuestionsHistory.json?alt=media&token=YOUR_STORAGE_TOKEN";
            questionSet = "QuestionsHistory";
            // Every branch builds the path Questions/<node>/<questionSet>/<total>. For "history"
            // with total 0 this is Questions/History/QuestionsHistory/0, since String.valueOf(0)
            // gives "0".
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("History").child(questionSet).child(String.valueOf(total));
        } else if (catgry.equals("science")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FQuestionsScience.json?alt=media&token=YOUR_STORAGE_TOKEN";
            questionSet = "QuestionsScience";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Science").child(questionSet).child(String.valueOf(total));
        } else if (catgry.equals("geography")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FQuestionsGeography.json?alt=media&token=YOUR_STORAGE_TOKEN";
            questionSet = "QuestionsGeography";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Geography").child(questionSet).child(String.valueOf(total));
        } else if (catgry.equals("computer")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FQuestionsComputer.json?alt=media&token=YOUR_STORAGE_TOKEN";
            questionSet = "QuestionsComputer";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Computer").child(questionSet).child(String.valueOf(total));
        } else if (catgry.equals("animals")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FQuestionsAnimals.json?alt=media&token=YOUR_STORAGE_TOKEN";
            questionSet = "QuestionsAnimals";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Animals").child(questionSet).child(String.valueOf(total));
        } else if (catgry.equals("sports")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FQuestionsSports.json?alt=media&token=YOUR_STORAGE_TOKEN";
            questionSet = "QuestionsSports";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Sports").child(questionSet).child(String.valueOf(total));
        } else if (catgry.equals("politics")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FQuestionsPolitics.json?alt=media&token=YOUR_STORAGE_TOKEN";
            questionSet = "QuestionsPolitics";
            // The database node here is IndianPolitics, not Politics, while the set name stays
            // QuestionsPolitics. The node and questionSet differ only in this branch.
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("IndianPolitics").child(questionSet).child(String.valueOf(total));
        }
        else if (catgry.equals("fullform")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FFullForm.json?alt=media&token=YOUR_STORAGE_TOKEN";
            questionSet = "FullForm";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("FullForm").child(questionSet).child(String.valueOf(total));
        }
        else if (catgry.equals("enviroment")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FEnvironment.json?alt=media&token=YOUR_STORAGE_TOKEN";
            questionSet = "Environment";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Environment").child(questionSet).child(String.valueOf(total));
        }
        else if (catgry.equals("astronomy")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FAstronomy.json?alt=media&token=YOUR_STORAGE_TOKEN";
            questionSet = "Astronomy";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Astronomy").child(questionSet).child(String.valueOf(total));
        }
        else if (catgry.equals("arts")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FArtsCulture.json?alt=media&token=YOUR_STORAGE_TOKEN";
            questionSet = "ArtsCulture";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("ArtsCulture").child(questionSet).child(String.valueOf(total));
        }
        else if (catgry.equals("currency")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FCurrency.json?alt=media&token=YOUR_STORAGE_TOKEN";
            questionSet = "Currency";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Currency").child(questionSet).child(String.valueOf(total));
        }
        else if (catgry.equals("eco")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FEconomy.json?alt=media&token=YOUR_STORAGE_TOKEN";
            questionSet = "Economy";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Economy").child(questionSet).child(String.valueOf(total));
        }
        else if (catgry.equals("agri")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FAgriculture.json?alt=media&token=YOUR_STORAGE_TOKEN";
            questionSet = "Agriculture";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Agriculture").child(questionSet).child(String.valueOf(total));
        }
        else if (catgry.equals("capitals")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FCapitals.json?alt=media&token=YOUR_STORAGE_TOKEN";
            questionSet = "Capitals";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Capitals").child(questionSet).child(String.valueOf(total));
        }
        else if (catgry.equals("invention")) {
            // Unlike Hindi and Tamil, Telugu keeps invention and the later category sets in
            // QuestionsTelugu.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FInvention.json?alt=media&token=YOUR_STORAGE_TOKEN";
            questionSet = "Invention";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Invention").child(questionSet).child(String.valueOf(total));
        }
        else if (catgry.equals("slogan")) {
            // Slogan is read from the English folder, as in the other non-English methods.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/English%2FSlogan.json?alt=media&token=YOUR_STORAGE_TOKEN";
            questionSet = "Slogan";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Slogan").child(questionSet).child(String.valueOf(total));
        }
        else if (catgry.equals("origin")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FOrigin.json?alt=media&token=YOUR_STORAGE_TOKEN";
            questionSet = "Origin";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Origin").child(questionSet).child(String.valueOf(total));
        }
        else if (catgry.equals("sportso")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FSportsOrigin.json?alt=media&token=YOUR_STORAGE_TOKEN";
            questionSet = "SportsOrigin";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("SportsOrigin").child(questionSet).child(String.valueOf(total));
        }
        else if (catgry.equals("world")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FWorldQuiz.json?alt=media&token=YOUR_STORAGE_TOKEN";
            questionSet = "WorldQuiz";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("WorldQuiz").child(questionSet).child(String.valueOf(total));
        }
        else if (catgry.equals("synonyms")) {
            // Synonyms through maths are read from the Questions folder.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_2.appspot.com/o/Questions%2FSynonyms.json?alt=media&token=YOUR_STORAGE_TOKEN";
            questionSet = "Synonyms";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Synonyms").child(questionSet).child(String.valueOf(total));
        }
        else if (catgry.equals("antonyms")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_2.appspot.com/o/Questions%2FAntonyms.json?alt=media&token=YOUR_STORAGE_TOKEN";
            questionSet = "Antonyms";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Antonyms").child(questionSet).child(String.valueOf(total));
        }
        else if (catgry.equals("appropriate")) {
            // The space in the file name is percent-encoded as %20 in the URL. Both questionSet and
            // the database node keep the literal space, so the URL and the keys must be changed
            // together.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_2.appspot.com/o/Questions%2FAppropriate%20Word.json?alt=media&token=YOUR_STORAGE_TOKEN";
            questionSet = "Appropriate Word";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Appropriate Word").child(questionSet).child(String.valueOf(total));
        }
        else if (catgry.equals("analogy")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_2.appspot.com/o/Questions%2FAnalogy.json?alt=media&token=YOUR_STORAGE_TOKEN";
            questionSet = "Analogy";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Analogy").child(questionSet).child(String.valueOf(total));
        }
        else if (catgry.equals("math")) {
            // The key "math" maps to the set and node named Maths. The later lookups depend on
            // questionSet and on the node name, not on the key.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_2.appspot.com/o/Questions%2FMaths.json?alt=media&token=YOUR_STORAGE_TOKEN";
            questionSet = "Maths";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Maths").child(questionSet).child(String.valueOf(total));
        }
    }

    /**
     * Opens the exit dialog. run and quitting are set first, so back is refused while the dialog
     * is open and an ad dismissal during the ending leads to send(). The question is faded out and
     * the countdown cancelled until the user chooses.
     */
    private void exitQuiz()
    {
        run = "no";
        quitting = "yes";
        scrollView.setAlpha(0.01f);
        questionView.setAlpha(0.01f);
        if(isRunning==true)
            mCountDownTimer.cancel();
        // This dialog uses the framework AlertDialog class, while the language and report dialogs
        // use the androidx one.
        android.app.AlertDialog exitAlert = new android.app.AlertDialog.Builder(this, R.style.CustomAlertDialogg)
                .setTitle("Exit")
                .setCancelable(false)
                .setPositiveButton(("Yes"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The options are locked before ending, so no tap can score after the user
                        // has chosen to quit.
                        op1.setClickable(false);
                        op2.setClickable(false);
                        op3.setClickable(false);
                        op4.setClickable(false);
                        dialog.dismiss();

                        mCountDownTimer.cancel();

                        // timerStarted must be non-null here. When it is "yes", pending handler
                        // work is dropped so a delayed next-question step cannot run after
                        // quitting.
                        if(timerStarted.equals("yes")){
                            handler.removeCallbacksAndMessages(null);
                        }

                        // endQuiz() shows the interstitial if one is loaded and otherwise sends at
                        // once. With quitting "yes", a dismissal of that ad also ends in send().
                        endQuiz();

                    }
                })
                .setMessage("Do want you to Quit Quiz??")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                        // Resumes from left, the value saved at the last tick, so any time between
                        // that tick and the cancel is given back. For example, a tick at 17 000 ms
                        // and a 0.6 s delay before cancelling resume at 17 000 ms.
                        initTimer(left);
                        // run goes back to "yes" so back and exit work again, and quitting back to
                        // "no" so a later ad dismissal resumes play instead of sending the result.
                        run = "yes";
                        quitting = "no";
                        mCountDownTimer.start();
                        scrollView.setAlpha(1.0f);
                        questionView.setAlpha(1.0f);
                    }
                })
                .create();
        exitAlert.show();
    }

    @Override
    public void onBackPressed() {
        if(run.equals("no")){
            Toast.makeText(this,"Please wait while question being load",Toast.LENGTH_LONG).show();
        }else{
            exitQuiz();
        }

    }

    /**
     * Ends the session. With no loaded interstitial, send() runs at once; otherwise the ad's
     * dismissal listener calls it.
     */
    public void endQuiz(){
        if(mInterstitialAd.isAdLoaded())
            mInterstitialAd.show();
        else
            send();
    }

    /**
     * Maps catgry to three things used later: the storage file url, the set name questionSet, and
     * database reference questionRef for question index total. An unknown category changes none of
     * them, so they keep any earlier values.
     */
    public void Arabic(){
        if (catgry.equals("history")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FQuestionsHistory.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "QuestionsHistory";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("History").child("QuestionsHistory").child(String.valueOf(total));
        }
        else if (catgry.equals("science")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FQuestionsScience.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "QuestionsScience";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Science").child("QuestionsScience").child(String.valueOf(total));
        }
        else if (catgry.equals("geography")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FQuestionsGeography.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "QuestionsGeography";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Geography").child("QuestionsGeography").child(String.valueOf(total));
        }
        else if (catgry.equals("computer")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FQuestionsComputer.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "QuestionsComputer";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Computer").child("QuestionsComputer").child(String.valueOf(total));
        }
        else if (catgry.equals("animals")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FQuestionsAnimals.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "QuestionsAnimals";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Animals").child("QuestionsAnimals").child(String.valueOf(total));
        }
        else if (catgry.equals("sports")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FQuestionsSports.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "QuestionsSports";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Sports").child("QuestionsSports").child(String.valueOf(total));
        }
        else if (catgry.equals("politics")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FQuestionsPolitics.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "QuestionsPolitics";
            // The database group here is "IndianPolitics" while questionSet is "QuestionsPolitics".
            // Any new lookup must use the same pair.
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("IndianPolitics").child("QuestionsPolitics").child(String.valueOf(total));
        }
        else if (catgry.equals("fullform")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FFullForm.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "FullForm";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("FullForm").child("FullForm").child(String.valueOf(total));
        }
        else if (catgry.equals("enviroment")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FEnvironment.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Environment";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Environment").child("Environment").child(String.valueOf(total));
        }
        else if (catgry.equals("astronomy")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FAstronomy.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Astronomy";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Astronomy").child("Astronomy").child(String.valueOf(total));
        }
        else if (catgry.equals("arts")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FArtsCulture.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "ArtsCulture";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("ArtsCulture").child("ArtsCulture").child(String.valueOf(total));
        }
        else if (catgry.equals("currency")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FCurrency.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Currency";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Currency").child("Currency").child(String.valueOf(total));
        }
        else if (catgry.equals("eco")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FEconomy.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Economy";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Economy").child("Economy").child(String.valueOf(total));
        }
        else if (catgry.equals("agri")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FAgriculture.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Agriculture";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Agriculture").child("Agriculture").child(String.valueOf(total));
        }
        else if (catgry.equals("capitals")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FCapitals.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Capitals";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Capitals").child("Capitals").child(String.valueOf(total));
        }
        else if (catgry.equals("invention")) {
            // Arabic keeps invention and the later category sets in QuestionsArabic, except
            // slogan.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FInvention.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Invention";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Invention").child("Invention").child(String.valueOf(total));
        }
        else if (catgry.equals("slogan")) {
            // Slogan is read from the English folder, as in the other non-English methods.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/English%2FSlogan.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Slogan";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Slogan").child("Slogan").child(String.valueOf(total));
        }
        else if (catgry.equals("origin")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FOrigin.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Origin";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Origin").child("Origin").child(String.valueOf(total));
        }
        else if (catgry.equals("sportso")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FSportsOrigin.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "SportsOrigin";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("SportsOrigin").child("SportsOrigin").child(String.valueOf(total));
        }
        else if (catgry.equals("world")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FWorldQuiz.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "WorldQuiz";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("WorldQuiz").child("WorldQuiz").child(String.valueOf(total));
        }
        else if (catgry.equals("synonyms")) {
            // Synonyms to maths are read from the shared Questions folder.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_STORAGE_BUCKET/o/Questions%2FSynonyms.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Synonyms";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Synonyms").child("Synonyms").child(String.valueOf(total));
        }
        else if (catgry.equals("antonyms")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_STORAGE_BUCKET/o/Questions%2FAntonyms.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Antonyms";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Antonyms").child("Antonyms").child(String.valueOf(total));
        }
        else if (catgry.equals("appropriate")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_STORAGE_BUCKET/o/Questions%2FAppropriate%20Word.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Appropriate Word";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Appropriate Word").child("Appropriate Word").child(String.valueOf(total));
        }
        else if (catgry.equals("analogy")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_STORAGE_BUCKET/o/Questions%2FAnalogy.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Analogy";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Analogy").child("Analogy").child(String.valueOf(total));
        }
        else if (catgry.equals("math")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_STORAGE_BUCKET/o/Questions%2FMaths.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Maths";
            questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Maths").child("Maths").child(String.valueOf(total));
        }
    }

    /**
     * Starts the result screen with correct, wrg, mpoints, the fixed key "math" and num, then
     * finishes so back does not return here. mpoints is not changed anywhere in this class, so
     * points is 0.
     */
    private void sendResultMath(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","math");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }

    /**
     * Analogy result. correct includes the solved questions that showQuestion() skipped, since
     * each skip adds one before moving on.
     */
    private void sendResultAnalogy(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","analogy");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }

    /**
     * Result for "appropriate". The five extras are the same in every sendResult method; only the
     * category string differs.
     */
    private void sendResultAppropriate(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","appropriate");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }

    /**
     * Antonyms result. wrg counts wrong taps only; a time-out adds to neither count.
     */
    private void sendResultAntonyms(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","antonyms");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }

    /**
     * Sends the "synonyms" key; the method name's spelling does not reach the extras.
     */
    private void sendResultSynoyms(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","synonyms");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }

    /**
     * Company origin result under key "origin". finish() runs right after startActivity, so the
     * quiz closes behind the result screen.
     */
    private void sendResultOrigin(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","origin");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }

    /**
     * Sends "sportso", the same spelling as the incoming key, rather than the set name
     * SportsOrigin.
     */
    private void sendResultSportso(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","sportso");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }

    /**
     * World result. num is the progress read at start and is not updated by this session's
     * answers.
     */
    private void sendResultWorld(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","world");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }

    /**
     * Slogan result, carrying this session's counts and the starting progress.
     */
    private void sendResultSlogan(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","slogan");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }

    /**
     * Invention result under key "invention", with the same extras as the other categories.
     */
    private void sendResultInvention(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","invention");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }

    /**
     * Capitals result; the key matches the incoming extra and the node name.
     */
    private void sendResultCapitals(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","capitals");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }

    /**
     * Sends "agri" as received, not the node name Agriculture.
     */
    private void sendResultAgri(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","agri");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }

    /**
     * Sends "eco", matching the intent extra rather than the node Economy.
     */
    private void sendResultEco(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","eco");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }

    /**
     * Currency result with the standard five extras.
     */
    private void sendResultCurrency(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","currency");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }

    /**
     * Sends "arts", although its node and set are named ArtsCulture.
     */
    private void sendResultArts(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","arts");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }

    /**
     * Astronomy result with the standard five extras.
     */
    private void sendResultAstronomy(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","astronomy");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }

    /**
     * Sends "enviroment", the same spelling as the incoming key, so the result screen gets back
     * the key this activity was started with.
     */
    private void sendResultEnvironment(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","enviroment");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }

    /**
     * Full-form result under key "fullform".
     */
    private void sendResultFullForm(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","fullform");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }

    /**
     * Sends "politics"; the profile node for it is "Indian Politics" and the question node
     * IndianPolitics.
     */
    private void sendResultPolitics(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","politics");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }

    /**
     * Sports result under key "sports", distinct from "sportso".
     */
    private void sendResultSports(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","sports");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }

    /**
     * Sends "animals" in the plural, as received.
     */
    private void sendResultAnimal(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","animals");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }

    /**
     * Computer result with the standard five extras.
     */
    private void sendResultComputer(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","computer");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }

    /**
     * Geography result with the standard five extras.
     */
    private void sendResultGeography(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","geography");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }

    /**
     * Science result with the standard five extras.
     */
    private void sendResultScience(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","science");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }

    /**
     * History result with the standard five extras.
     */
    private void sendResultHistory(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","history");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }

    /**
     * Replaces anim with a new fade from 0 to 1 that lasts 50 ms after a 20 ms offset and reverses
     * without end. onTick sets its repeat count on every tick, so anim must exist before the first
     * tick.
     */
    private void blinkText(){

        anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(50); //You can manage the blinking time with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
    }

    /**
     * Fills the question and option views for index total in language languageName. English is read
     * from url as inline JSON, while other languages come from the cache or are downloaded from
     * url. After display, questions already marked solved are counted and skipped through
     * updateQuestions(), and the rest go to readyOptions().
     */
    public void showQuestion() {
        // Set Question
        languageName = prefs.getString(languageKey, "English");

        // Only these five values trigger a language call. Any other value of languageName still
        // takes the non-English path below.
        if (languageName.equals("English")) {
            try {
                eng();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (languageName.equals("Hindi")) {
            Hindi();
        } else if (languageName.equals("Tamil")) {
            Tamil();
        } else if (languageName.equals("Telugu")) {
            Telugu();
        } else if (languageName.equals("Arabic")) {
            Arabic();
        }
        // Cache keys are questionSet, then the index, then the language, then a suffix. For
        // questionSet "x", total 3 and languageName "Hindi", the first option is stored under
        // "x3Hindiop1".
        String savedQ = prefs.getString(questionSet + total + languageName + "Q", "");
        String op1s = prefs.getString(questionSet + total + languageName + "op1", "");
        String op2s = prefs.getString(questionSet + total + languageName + "op2", "");
        String op3s = prefs.getString(questionSet + total + languageName + "op3", "");
        String op4s = prefs.getString(questionSet + total + languageName + "op4", "");
        String as = prefs.getString(questionSet + total + languageName + "a", "");
        // Completion flag for this question in this language.
        String doneLoading = prefs.getString(questionSet + total + languageName, "");

        if (languageName.equals("English")) {
            try {
                // The counter and title use total unchanged, for example "12/60" and "Q:12)".
                txtQno.setText(total + "" + "/60");
                txtTitle.setText("Q:" + total + ")");

                // On this path url is parsed directly as JSON text and is never sent as a request.
                // The array is looked up by the key held in questionSet.
                JSONObject object = new JSONObject(url);
                JSONArray array = object.getJSONArray(questionSet);
                JSONObject jsonObject = array.getJSONObject(total);

                question = jsonObject.getString("question");
                option1Text = jsonObject.getString("option1");
                option2Text = jsonObject.getString("option2");
                option3Text = jsonObject.getString("option3");
                option4Text = jsonObject.getString("option4");
                correctAnswer = jsonObject.getString("answer");

                option1Text = option1Text.substring(0, 1).toUpperCase() + option1Text.substring(1, option1Text.length());
                option2Text = option2Text.substring(0, 1).toUpperCase() + option2Text.substring(1, option2Text.length());
                option3Text = option3Text.substring(0, 1).toUpperCase() + option3Text.substring(1, option3Text.length());
                option4Text = option4Text.substring(0, 1).toUpperCase() + option4Text.substring(1, option4Text.length());

                if (catgry.equals("fullform")) {
                    String fullForm = "What is the full form of " + question;
                    questionView.setText(fullForm);
                    questionView.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                } else {
                    questionView.setText(question);
                    questionView.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                }

                op1.setText(option1Text);
                op2.setText(option2Text);
                op3.setText(option3Text);
                op4.setText(option4Text);
                op1.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                op2.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                op3.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                op4.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));

                // Solved state written by the scoring handlers: "Yes", "no" or absent. For
                // question 12 of science the key is "science12", with no language in it.
                String get = prefs.getString("" + catgry + total, "");

                // A solved question is added to correct and skipped at once. The progress dialog
                // covers the run of skips until readyOptions() dismisses it.
                if (get.equals("Yes")) {
                    // Writing "Yes" back leaves the stored value as it was.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("" + catgry + total, "Yes");
                    editor.apply();
                    mProgressDialog.setMessage("Loading Unsolved Questions");
                    if (!this.isFinishing()) {
                        mProgressDialog.show();
                    }
                    correct++;
                    // Each skip calls updateQuestions() from here, so a run of solved questions is
                    // walked one call inside another until an unsolved one or the end is reached.
                    // adds does not change on a skip.
                    updateQuestions();
                } else if (get.equals("no")) {
                    // A question answered wrong before is shown again without asking the database.
                    readyOptions();
                } else {
                    // An existing View/mAuth node marks the question solved and writes "Yes"
                    // locally, so later visits skip this lookup. If the read is cancelled, the
                    // question is shown as unsolved.
                    questionRef.child("View").child(mAuth).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            if (snapshot.exists()) {
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString("" + catgry + total, "Yes");
                                editor.apply();
                                mProgressDialog.setMessage("Loading Unsolved Quuestions");
                                if (!CategoryQuiz.this.isFinishing()) {
                                    mProgressDialog.show();
                                }
                                correct++;
                                updateQuestions();
                            } else {
                                readyOptions();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                            readyOptions();
                        }
                    });
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Cached non-English question, with the same completeness test as in
            // replayQuestions().
            if (!savedQ.equals("") && !op1s.equals("") && !op2s.equals("") && !op3s.equals("") && !op4s.equals("") && !as.equals("") && doneLoading.equals("yes")) {
                txtQno.setText(total + "" + "/60");
                txtTitle.setText("Q:" + total + ")");
                question = savedQ;
                option1Text = op1s;
                option2Text = op2s;
                option3Text = op3s;
                option4Text = op4s;
                correctAnswer = as;

                option1Text = option1Text.substring(0, 1).toUpperCase() + option1Text.substring(1, option1Text.length());
                option2Text = option2Text.substring(0, 1).toUpperCase() + option2Text.substring(1, option2Text.length());
                option3Text = option3Text.substring(0, 1).toUpperCase() + option3Text.substring(1, option3Text.length());
                option4Text = option4Text.substring(0, 1).toUpperCase() + option4Text.substring(1, option4Text.length());

                if (catgry.equals("fullform")) {
                    String fullForm = "What is the full form of " + question;
                    questionView.setText(fullForm);
                    questionView.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                } else {
                    questionView.setText(question);
                    questionView.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                }

                op1.setText(option1Text);
                op2.setText(option2Text);
                op3.setText(option3Text);
                op4.setText(option4Text);
                op1.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                op2.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                op3.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                op4.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));

                String get = prefs.getString("" + catgry + total, "");

                // On this cached path only "Yes" skips. "no" and an absent mark both show the
                // question, and the database is not asked.
                if (get.equals("Yes")) {
                    mProgressDialog.setMessage("Loading Unsolved Questions");
                    if (!this.isFinishing()) {
                        mProgressDialog.show();
                    }
                    correct++;
                    updateQuestions();
                } else {
                    readyOptions();
                }


            } else {
                // The dialog stays up until the response has been cached. If the request fails,
                // it is dismissed with a message, and the quiz closes if no question was up.
                mProgressDialog.setMessage("Downloading Questions");
                if (!this.isFinishing()) {
                    mProgressDialog.show();
                }
                request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The downloaded JSON's top-level key must equal questionSet.
                            JSONArray array = response.getJSONArray(questionSet);
                            txtQno.setText(total + "" + "/60");
                            txtTitle.setText("Q:" + total + ")");

                            JSONObject jsonObject = array.getJSONObject(total);

                            question = jsonObject.getString("question");
                            option1Text = jsonObject.getString("option1");
                            option2Text = jsonObject.getString("option2");
                            option3Text = jsonObject.getString("option3");
                            option4Text = jsonObject.getString("option4");
                            correctAnswer = jsonObject.getString("answer");

                            // Cache every question of the set for this language
                            for (int i = 1; i <= 60; i++) {
                                JSONObject o = array.getJSONObject(i);
                                // These locals shadow the fields op1 to op4. Caching
                                // therefore leaves the current question's fields and the question
                                // TextView untouched.
                                String q = o.getString("question");
                                String op1 = o.getString("option1");
                                String op2 = o.getString("option2");
                                String op3 = o.getString("option3");
                                String op4 = o.getString("option4");
                                String a = o.getString("answer");

                                // All seven editors are created before any apply(). Each apply()
                                // has its own try, so an exception from one still lets the rest
                                // run, and the flag is applied last.
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString(questionSet + i + languageName + "a", a);
                                SharedPreferences.Editor editor1 = prefs.edit();
                                editor1.putString(questionSet + i + languageName + "Q", q);
                                SharedPreferences.Editor editor2 = prefs.edit();
                                editor2.putString(questionSet + i + languageName + "op1", op1);
                                SharedPreferences.Editor editor3 = prefs.edit();
                                editor3.putString(questionSet + i + languageName + "op2", op2);
                                SharedPreferences.Editor editor4 = prefs.edit();
                                editor4.putString(questionSet + i + languageName + "op3", op3);
                                SharedPreferences.Editor editor5 = prefs.edit();
                                editor5.putString(questionSet + i + languageName + "op4", op4);
                                SharedPreferences.Editor editor6 = prefs.edit();
                                editor6.putString(questionSet + i + languageName, "yes");

                                try {
                                    editor.apply();
                                } catch (Exception e) {

                                }
                                try {
                                    editor1.apply();
                                } catch (Exception e) {

                                }
                                try {
                                    editor2.apply();
                                } catch (Exception e) {

                                }
                                try {
                                    editor3.apply();
                                } catch (Exception e) {

                                }
                                try {
                                    editor4.apply();
                                } catch (Exception e) {

                                }
                                try {
                                    editor5.apply();
                                } catch (Exception e) {

                                }
                                try {
                                    editor6.apply();
                                } catch (Exception e) {

                                }
                            }

                            // The download dialog is closed before display. A solved question
                            // below opens it again with the skip message.
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                if (!CategoryQuiz.this.isFinishing()) {
                                    mProgressDialog.dismiss();
                                }
                            }

                            option1Text = option1Text.substring(0, 1).toUpperCase() + option1Text.substring(1, option1Text.length());
                            option2Text = option2Text.substring(0, 1).toUpperCase() + option2Text.substring(1, option2Text.length());
                            option3Text = option3Text.substring(0, 1).toUpperCase() + option3Text.substring(1, option3Text.length());
                            option4Text = option4Text.substring(0, 1).toUpperCase() + option4Text.substring(1, option4Text.length());

                            if (catgry.equals("fullform")) {
                                String fullForm = "What is the full form of " + question;
                                questionView.setText(fullForm);
                                questionView.startAnimation(AnimationUtils.loadAnimation(CategoryQuiz.this, android.R.anim.fade_in));
                            } else {
                                questionView.setText(question);
                                questionView.startAnimation(AnimationUtils.loadAnimation(CategoryQuiz.this, android.R.anim.fade_in));
                            }

                            op1.setText(option1Text);
                            op2.setText(option2Text);
                            op3.setText(option3Text);
                            op4.setText(option4Text);
                            op1.startAnimation(AnimationUtils.loadAnimation(CategoryQuiz.this, android.R.anim.fade_in));
                            op2.startAnimation(AnimationUtils.loadAnimation(CategoryQuiz.this, android.R.anim.fade_in));
                            op3.startAnimation(AnimationUtils.loadAnimation(CategoryQuiz.this, android.R.anim.fade_in));
                            op4.startAnimation(AnimationUtils.loadAnimation(CategoryQuiz.this, android.R.anim.fade_in));

                            String get = prefs.getString("" + catgry + total, "");

                            // Same three-way choice as on the English path: skip a solved
                            // question, show a failed one without a lookup, or ask the database.
                            if (get.equals("Yes")) {
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString("" + catgry + total, "Yes");
                                editor.apply();
                                mProgressDialog.setMessage("Loading Unsolved Questions");
                                if (!CategoryQuiz.this.isFinishing()) {
                                    mProgressDialog.show();
                                }
                                correct++;
                                updateQuestions();
                            } else if (get.equals("no")) {
                                readyOptions();
                            } else {
                                questionRef.child("View").child(mAuth).addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        if (snapshot.exists()) {
                                            SharedPreferences.Editor editor = prefs.edit();
                                            editor.putString("" + catgry + total, "Yes");
                                            editor.apply();
                                            mProgressDialog.setMessage("Loading Unsolved Quuestions");
                                            if (!CategoryQuiz.this.isFinishing()) {
                                                mProgressDialog.show();
                                            }
                                            correct++;
                                            updateQuestions();
                                        } else {
                                            readyOptions();
                                        }
                                    }

                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                        readyOptions();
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
                        Toast.makeText(CategoryQuiz.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                        if (run.equals("no")) {
                            finish();
                        }
                    }
                });

                requestQueue.add(request);
            }

        }


    }

    /**
     * Stops the timer and tears down the rewarded ad, then starts the result screen for catgry if
     * profileReady allows. After this call rewardedVideoAd is null.
     */
    public void send() {
        if (isRunning) {
            mCountDownTimer.cancel();
        }
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Nothing is sent unless profileReady is "yes". catgry must match one of these strings
        // exactly, including "enviroment" and "sportso". Any other value sends nothing.
        if (catgry.equals("history")) {
            if (profileReady.equals("yes")) {
                sendResultHistory();
            }
        } else if (catgry.equals("science")) {
            if (profileReady.equals("yes")) {
                sendResultScience();
            }
        } else if (catgry.equals("geography")) {
            if (profileReady.equals("yes")) {
                sendResultGeography();
            }
        } else if (catgry.equals("computer")) {
            if (profileReady.equals("yes")) {
                sendResultComputer();
            }
        } else if (catgry.equals("animals")) {
            if (profileReady.equals("yes")) {
                sendResultAnimal();
            }
        } else if (catgry.equals("sports")) {
            if (profileReady.equals("yes")) {
                sendResultSports();
            }
        } else if (catgry.equals("politics")) {
            if (profileReady.equals("yes")) {
                sendResultPolitics();
            }
        } else if (catgry.equals("fullform")) {
            if (profileReady.equals("yes")) {
                sendResultFullForm();
            }
        } else if (catgry.equals("enviroment")) {
            if (profileReady.equals("yes")) {
                sendResultEnvironment();
            }
        } else if (catgry.equals("astronomy")) {
            if (profileReady.equals("yes")) {
                sendResultAstronomy();
            }
        } else if (catgry.equals("arts")) {
            if (profileReady.equals("yes")) {
                sendResultArts();
            }
        } else if (catgry.equals("currency")) {
            if (profileReady.equals("yes")) {
                sendResultCurrency();
            }
        } else if (catgry.equals("eco")) {
            if (profileReady.equals("yes")) {
                sendResultEco();
            }
        } else if (catgry.equals("agri")) {
            if (profileReady.equals("yes")) {
                sendResultAgri();
            }
        } else if (catgry.equals("capitals")) {
            if (profileReady.equals("yes")) {
                sendResultCapitals();
            }
        } else if (catgry.equals("invention")) {
            if (profileReady.equals("yes")) {
                sendResultInvention();
            }
        } else if (catgry.equals("slogan")) {
            if (profileReady.equals("yes")) {
                sendResultSlogan();
            }
        } else if (catgry.equals("world")) {
            if (profileReady.equals("yes")) {
                sendResultWorld();
            }
        } else if (catgry.equals("sportso")) {
            if (profileReady.equals("yes")) {
                sendResultSportso();
            }
        } else if (catgry.equals("origin")) {
            if (profileReady.equals("yes")) {
                sendResultOrigin();
            }
        } else if (catgry.equals("synonyms")) {
            if (profileReady.equals("yes")) {
                sendResultSynoyms();
            }
        } else if (catgry.equals("antonyms")) {
            if (profileReady.equals("yes")) {
                sendResultAntonyms();
            }
        } else if (catgry.equals("appropriate")) {
            if (profileReady.equals("yes")) {
                sendResultAppropriate();
            }
        } else if (catgry.equals("analogy")) {
            if (profileReady.equals("yes")) {
                sendResultAnalogy();
            }
        } else if (catgry.equals("math")) {
            if (profileReady.equals("yes")) {
                sendResultMath();
            }
        }
    }

    private void loadRewardedVideoAd() {

        rewardedVideoAd = new RewardedVideoAd(this, getString(R.string.VideoAd));

        RewardedVideoAdListener listener = new RewardedVideoAdListener() {

            // A load error starts a fresh load at once, which creates another RewardedVideoAd.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Rewarded video ad failed to load
                loadRewardedVideoAd();
            }

            // The bulb is enabled on any successful load, and nothing here disables it again later
            // in the session.
            @Override
            public void onAdLoaded(Ad ad) {
                // Rewarded video ad is loaded and ready to be displayed
                bulb.setEnabled(true);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Rewarded video ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Rewarded Video ad impression - the event will fire when the
                // video starts playing
            }

            // rewarded is set to "yes" here and back to "no" once the answer is shown.
            @Override
            public void onRewardedVideoCompleted() {
                // Rewarded Video View Complete - the video has been played to the end.

                rewarded = "yes";
            }

            @Override
            public void onRewardedVideoClosed() {
                // The Rewarded Video ad was closed - this can occur during the video
                // by closing the app, or closing the end card.

                if (rewarded.equals("yes")) {
                    rewarded = "no";
                    showAnswer();
                    loadRewardedVideoAd();
                } else {
                    Toast.makeText(CategoryQuiz.this, "Ad Skipped", Toast.LENGTH_SHORT).show();
                    bulb_i = bulb_i + 1;
                    bulb_count.setText("" + bulb_i);
                    // Resumes from the time saved when the bulb was tapped. For example, bulb_i 3
                    // becomes 2 on the tap and 3 again here.
                    initTimer(left);
                    mCountDownTimer.start();
                    loadRewardedVideoAd();
                }
            }
        };

        rewardedVideoAd.loadAd(
                rewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());
    }

    /**
     * Shows the ad only if it is loaded. Otherwise it starts a load and adds one to the hint
     * count, with a toast saying the ad is loading. rewardedVideoAd must not be null here, so
     * calling this after send() has destroyed it throws NullPointerException.
     */
    public void showRewardedVideoAd() {
        // isAdLoaded() is checked on the current object, which loadRewardedVideoAd() replaces
        // after each close.
        if (rewardedVideoAd.isAdLoaded()) {
            rewardedVideoAd.show();
        } else {
            // No ad is shown, so the hint is refunded, and a load is requested on the same object.
            rewardedVideoAd.loadAd();
            bulb_i = bulb_i + 1;
            bulb_count.setText("" + bulb_i);
            Toast.makeText(this, "Loading Ad", Toast.LENGTH_SHORT).show();
        }
    }

    // Highlights the correct option and one random other option with a bulb hint
    public void showAnswer(){
        // Capitalised twice, which gives the same result as once; the matches below need the
        // capitalised form.
        correctAnswer = correctAnswer.substring(0, 1).toUpperCase() + correctAnswer.substring(1, correctAnswer.length());
        bulb_count.setText(bulb_i+"");
        // The countdown is cancelled and not restarted here, so after a hint the player answers
        // without a clock.
        mCountDownTimer.cancel();
        correctAnswer = correctAnswer.substring(0, 1).toUpperCase() + correctAnswer.substring(1, correctAnswer.length());
        Random random = new Random();
        // dum is 1 to 3 and picks the second marked option among the other three. With op3
        // correct, 1 marks op2, 2 marks op1 and 3 marks op4.
        int dum = random.nextInt(3)+1;
        if(op1.getText().toString().equals(correctAnswer)){
            op1_bulb.setVisibility(View.VISIBLE);
            // Each marker starts the shared animation built in onCreate. The markers are hidden
            // again by the next advance.
            op1_bulb.startAnimation(animation);
            if(dum==1){
                op2_bulb.setVisibility(View.VISIBLE);
                op2_bulb.startAnimation(animation);
            } else if(dum==2){
                op3_bulb.setVisibility(View.VISIBLE);
                op3_bulb.startAnimation(animation);
            }else{
                op4_bulb.setVisibility(View.VISIBLE);
                op4_bulb.startAnimation(animation);
            }
        } else if(op2.getText().toString().equals(correctAnswer)){
            op2_bulb.setVisibility(View.VISIBLE);
            op2_bulb.startAnimation(animation);
            if(dum==1){
                op1_bulb.setVisibility(View.VISIBLE);
                op1_bulb.startAnimation(animation);
            } else if(dum==2){
                op3_bulb.setVisibility(View.VISIBLE);
                op3_bulb.startAnimation(animation);
            }else{
                op4_bulb.setVisibility(View.VISIBLE);
                op4_bulb.startAnimation(animation);
            }
        }else if(op3.getText().toString().equals(correctAnswer)){
            op3_bulb.setVisibility(View.VISIBLE);
            op3_bulb.startAnimation(animation);
            if(dum==1){
                op2_bulb.setVisibility(View.VISIBLE);
                op2_bulb.startAnimation(animation);
            } else if(dum==2){
                op1_bulb.setVisibility(View.VISIBLE);
                op1_bulb.startAnimation(animation);
            }else{
                op4_bulb.setVisibility(View.VISIBLE);
                op4_bulb.startAnimation(animation);
            }
        }else if(op4.getText().toString().equals(correctAnswer)){
            op4_bulb.setVisibility(View.VISIBLE);
            op4_bulb.startAnimation(animation);
            if(dum==1){
                op1_bulb.setVisibility(View.VISIBLE);
                op1_bulb.startAnimation(animation);
            } else if(dum==2){
                op2_bulb.setVisibility(View.VISIBLE);
                op2_bulb.startAnimation(animation);
            }else{
                op3_bulb.setVisibility(View.VISIBLE);
                op3_bulb.startAnimation(animation);
            }
        }
    }

    @Override
    protected void onStop() {

        if(run.equals("no")){
            paused = "yes";
        }
        if(isRunning){
            mCountDownTimer.cancel();
        }
        if(mediaPlayer!=null){
            mediaPlayer.stop();
        }

        super.onStop();
    }

    @Override
    protected void onStart() {
        // Only a pause set by onStop() or the report dialog is resumed here, and not while
        // quitting. On the first start paused is "no", so nothing happens.
        if(paused.equals("yes") && quitting.equals("no") ){
            paused = "no";
            if(num<60){
                updateQuestions();
            }else if(num>=60){
                replayQuestions();
            }
        }

        super.onStart();
    }

    @Override
    protected void onRestart() {
        if (!run.equals("no")) {
            initTimer(left);
            mCountDownTimer.start();

        }
        super.onRestart();
    }

    /**
     * Purchase flow for ad removal, driven by ADS/<device id>/ads. A stored "Yes" opens checkout,
     * a stored "No" only updates local state, and a missing record sets the local flag to "Yes"
     * and opens checkout.
     */
    public void rmads() {
        final SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        FirebaseDatabase.getInstance().getReference().child("ADS").child(mAuth).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    String adsan = dataSnapshot.child("ads").getValue().toString();
                    if(adsan.equals("Yes")) {
                        FirebaseDatabase.getInstance().getReference().child("Amount").child("amount").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                // The amount is read as an Integer, turned into a float and scaled
                                // by 100 before it goes into checkout; 49 becomes 4900.
                                int amount = Math.round(Float.parseFloat(String.valueOf(dataSnapshot.getValue(Integer.class).intValue())) * 100);
                                Checkout checkout = new Checkout();
                                checkout.setKeyID("YOUR_RAZORPAY_KEY_ID");
                                checkout.setImage(R.drawable.icon2);
                                JSONObject object = new JSONObject();
                                try {
                                    object.put("name", "India Quiz");
                                    object.put("description", "Remove Ads");
                                    object.put("theme.color", "");
                                    object.put("currency", "INR");
                                    object.put("amount", amount);
                                    JSONObject object6 = new JSONObject();
                                    // notes carries the device id and the purpose "ads", which
                                    // ties the payment to this guest.
                                    object6.put("token", mAuth);
                                    object6.put("category", "ads");
                                    object.put("notes", object6);
                                    object.put("prefill.email", "you@example.com");
                                    // Checkout opens only while the activity is not finishing. Its
                                    // outcome arrives in onPaymentSuccess or onPaymentError.
                                    if (!isFinishing()) {
                                        checkout.open(CategoryQuiz.this, object);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });
                    }else if(adsan.equals("No")){
                        // The server value is "No". A local "Yes" or unset value is switched to
                        // "No", a new interstitial object is made, adds is reset and the due
                        // question is shown. A local "No" only gets a toast.
                        String ad = sharedpreferences.getString("ads", "");

                        if(ad.equals("Yes")){
                            Toast.makeText(CategoryQuiz.this, "ADS Removed", Toast.LENGTH_SHORT).show();
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("ads","No");
                            editor.apply();
                            mAdView.setVisibility(View.GONE);
                            mInterstitialAd = new InterstitialAd(CategoryQuiz.this, getString(R.string.inter));
                            mAdView.setVisibility(View.GONE);
                            adds=0;
                            showQuestion();
                        }else if(ad.equals("No")){
                            Toast.makeText(CategoryQuiz.this, "ADS already removed", Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(CategoryQuiz.this, "ADS Removed", Toast.LENGTH_SHORT).show();
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("ads","No");
                            editor.apply();
                            mAdView.setVisibility(View.GONE);
                            mInterstitialAd = new InterstitialAd(CategoryQuiz.this, getString(R.string.inter));
                            mAdView.setVisibility(View.GONE);
                            adds=0;
                            showQuestion();

                        }
                    }
                }else {
                    // No ADS record: the local flag is set to "Yes" before checkout, and the
                    // server record is not created here.
                    final SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("ads", "Yes");
                    editor.apply();
                    FirebaseDatabase.getInstance().getReference().child("Amount").child("amount").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            int amount = Math.round(Float.parseFloat(String.valueOf(dataSnapshot.getValue(Integer.class).intValue())) * 100);
                            Checkout checkout = new Checkout();
                            checkout.setKeyID("YOUR_RAZORPAY_KEY_ID");
                            checkout.setImage(R.drawable.icon2);
                            JSONObject object = new JSONObject();
                            try {
                                object.put("name", "India Quiz");
                                object.put("description", "Remove Ads");
                                object.put("theme.color", "");
                                object.put("currency", "INR");
                                object.put("amount", amount);
                                JSONObject object6 = new JSONObject();
                                object6.put("token", mAuth);
                                object6.put("category", "ads");
                                object.put("notes", object6);
                                object.put("prefill.email", "you@example.com");
                                if (!isFinishing()) {
                                    checkout.open(CategoryQuiz.this, object);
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
     * Marks ads as removed for this device, first in the database and then locally, and resumes
     * play. The toast at the end appears at once, before the database write completes.
     */
    @Override
    public void onPaymentSuccess(String s) {
        final SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        final DatabaseReference bb = FirebaseDatabase.getInstance().getReference().child("ADS");
        final DatabaseReference bbs = bb.child(mAuth);
        // The write sits inside a single read of the whole ADS node, so nothing is written if that
        // read is cancelled.
        bb.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                bbs.child("ads").setValue("No").addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("ads","No");
                        editor.apply();
                        mAdView.setVisibility(View.GONE);
                        // No loadAd() is called on this new object here, so isAdLoaded() stays
                        // false and endQuiz() goes straight to send().
                        mInterstitialAd = new InterstitialAd(CategoryQuiz.this, getString(R.string.inter));
                        mAdView.setVisibility(View.GONE);
                        adds=0;
                        // showQuestion() does not move total, so the question counted in
                        // updateQuestions() before the ad is the one shown.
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

    @Override
    public void onPaymentError(int i, String s) {
        Toast.makeText(this, "Payment Cancelled", Toast.LENGTH_SHORT).show();
        adds=0;
        showQuestion();
    }
}
