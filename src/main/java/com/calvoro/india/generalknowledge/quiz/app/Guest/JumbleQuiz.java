/*
 * Runs one timed jumble-word quiz session of up to 60 questions, then hands the score to the
 * result screen. onCreate reads the player's progress count from preferences or from the Firebase
 * profile node: below 60 it uses updateQuestions/showQuestion/readyOptions, which skip questions
 * already solved and record new solves; otherwise it uses replayQuestions/readyReplayOptions,
 * which write nothing. Each question gets a fresh 45-second CountDownTimer; a submit, a timeout or
 * a confirmed exit advances or ends the session. endQuiz shows an interstitial if one is loaded,
 * and its dismissal leads to send() and sendResult(). The paid ad-removal flow (rmads,
 * onPaymentSuccess, onPaymentError) resumes the quiz through showQuestion.
 */
package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.view.LayoutInflater;
import android.view.View;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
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
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the Razorpay payment callback target, because Checkout.open is called with this
 * activity and the results arrive in onPaymentSuccess and onPaymentError.
 */
public class JumbleQuiz extends AppCompatActivity implements PaymentResultListener {
    TextView txtQno, call_count;
    TextView txtTitle;

    /**
     * url holds the whole raw JSON text of the question file, not a link; questionSet is the array
     * key inside it and the prefix of the cached-question preference keys.
     */
    String catgry, url, questionSet;
    /**
     * profileReady turns "yes" only once the profile node is known to exist, and send() refuses to
     * leave the screen before that.
     */
    String question,correctAnswer, profileReady="no", answered;
    /**
     * Counts consecutive correct answers; any wrong answer resets it to 0, and the celebration
     * fires only when it equals exactly 3.
     */
    int correctStreak;
    /**
     * The current question number. It is incremented before each display, so it runs 1 to 60, and
     * reaching 61 ends the session.
     */
    int total = 0;
    /**
     * Set on every timer tick and cleared when the timer finishes, so it stays true after a
     * cancel. Callers use it only to decide whether to call cancel().
     */
    boolean isRunning = false;

    TextToSpeech textToSpeech;
    Animation animation,anim;
    EditText ans;
    Button submit;

    ImageButton sound,mute,tool_cancel;
    ProgressBar circular_progress;
    TextView txt_progress, quiz_name;
    ImageView call, bulb ,call_full,balons, balons2;


    ProgressDialog mProgressDialog;
    Handler handler;
    TextView questionView;
    DatabaseReference profileRef, questionRef;
    SharedPreferences prefs,sharedpreferences;
    String mAuth,callMessage, timerStarted, name;
    /**
     * left keeps the remaining milliseconds from the last tick so a paused question can resume
     * with the same time; num is the stored progress count that picks normal or replay mode;
     * correct and wrg are this session's tallies.
     */
    long left, num,correct=0,wrg=0,mpoints=0;

    ProgressBar loadProgress;
    /**
     * run is "yes" only while a question is on screen and answerable. Exit and back presses are
     * refused while it is "no", and onRestart restarts the timer only when it is not "no".
     */
    String run = "no", quitting = "no";

    private LinearLayout mAdView;
    InterstitialAd mInterstitialAd;
    /**
     * Counts answered questions in normal mode since the last ad cycle. At 19 an interstitial is
     * preloaded, and at 20 it is shown if loaded. The remove-ads dialog, payment callbacks and
     * rmads set it back to 0.
     */
    int adds=1;

    MediaPlayer mediaPlayer ,correctSound, wrongSound;

    /**
     * Replaced on every initTimer call, so any cancel() reaches only the most recently created
     * timer.
     */
    CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jumble_quiz);

        Toolbar toolbar = findViewById(R.id.toolbar_quiz);
        setSupportActionBar(toolbar);
        toolbar.setTitle("On Going Quiz");
        answered="no";

        // initialize

        tool_cancel = findViewById(R.id.cancel);
        mute = findViewById(R.id.mute);
        sound = findViewById(R.id.sound);
        circular_progress = findViewById(R.id.progressBar);
        txt_progress = findViewById(R.id.myTextProgress);
        quiz_name=findViewById(R.id.name);

        call = findViewById(R.id.call);
        call_full =findViewById(R.id.call_full);
        bulb = findViewById(R.id.bulb);
        call_count=findViewById(R.id.call_count);
        balons= findViewById(R.id.image_1);
        balons2= findViewById(R.id.image_2);


        textToSpeech = new TextToSpeech(getApplicationContext(), i -> {
            if (i != TextToSpeech.ERROR) {
                textToSpeech.setLanguage(Locale.UK);
            }
        });

        AudienceNetworkAds.initialize(this);

        animation = new AlphaAnimation(1, 0); // Change alpha from fully visible to invisible
        animation.setDuration(1000); // duration - one second
        animation.setInterpolator(new LinearInterpolator()); // do not alter animation rate
        animation.setRepeatCount(10);
        animation.setRepeatMode(Animation.REVERSE);

        // The default preferences file is shared by the sound choice, the ads flag, cached
        // questions, solved markers and the high-progress value.
        sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);

        // The stored "value" picks the sound state. "mute" puts empty MediaPlayers in place of the
        // clips; "sound" or anything else, including a missing key, loads the correct/wrong clips
        // and shows the mute button.
        String music = PreferenceManager.getDefaultSharedPreferences(this).getString("value", "");

        if(music!=null){
            if(music.equals("sound")){
                correctSound = MediaPlayer.create(this, R.raw.correct);
                wrongSound = MediaPlayer.create(this, R.raw.wrong);
                sound.setVisibility(View.GONE);
                mute.setVisibility(View.VISIBLE);
            }
            else if(music.equals("mute")){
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
        // exit

        tool_cancel.setOnClickListener(view -> {

            // Exiting is refused while no question is active (run is "no"), which also covers the
            // seconds between an answer and the next question.
            if (run.equals("no")) {
                Toast.makeText(JumbleQuiz.this,"Please wait while question being load",Toast.LENGTH_LONG).show();
            } else {
                exitQuiz();
            }
        });
        // Both players are released before being replaced so the old clips free their resources.
        // The choice is saved so the next session starts in the same state.
        mute.setOnClickListener(view -> {
            correctSound.release();
            wrongSound.release();
            correctSound = new MediaPlayer();
            wrongSound = new MediaPlayer();
            mute.setVisibility(View.GONE);
            sound.setVisibility(View.VISIBLE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("value", "mute");
            editor.apply();

        });

        sound.setOnClickListener(view -> {
            correctSound.release();
            wrongSound.release();
            correctSound = MediaPlayer.create(this, R.raw.correct);
            wrongSound = MediaPlayer.create(this, R.raw.wrong);
            sound.setVisibility(View.GONE);
            mute.setVisibility(View.VISIBLE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("value", "sound");
            editor.apply();
        });
        mAdView = findViewById(R.id.adBannerView);

        loadProgress = findViewById(R.id.load);

        submit = findViewById(R.id.submit);

        // The device's ANDROID_ID serves as the per-device key for the profile, solved-question
        // markers and the ADS node in Firebase.
        mAuth = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        mProgressDialog = new ProgressDialog(this);

        // Adds
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The "ads" preference only selects which interstitial placement string is used ("Yes" or
        // missing gives inter1, "No" gives inter). The banner container is hidden in every case.
        String val = PreferenceManager.getDefaultSharedPreferences(this).getString("ads", "");
        if (val.equals("Yes")) {
            mAdView.setVisibility(View.GONE);
            mInterstitialAd = new InterstitialAd(this, getString(R.string.inter1));
        }
        else if (val.equals("No")) {
            mAdView.setVisibility(View.GONE);
            mInterstitialAd = new InterstitialAd(this, getString(R.string.inter));
        } else {
            mAdView.setVisibility(View.GONE);
            mInterstitialAd = new InterstitialAd(this, getString(R.string.inter1));
        }
        //ADS-Interstitial
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) { }

            @Override
            public void onLoggingImpression(Ad ad) { }

            @Override
            public void onInterstitialDisplayed(Ad ad) { }

            // With this first listener, dismissing the ad ends the session through send().
            @Override
            public void onInterstitialDismissed(Ad ad) {
                send();
            }
        };

        // Starts loading an interstitial right away so one may be ready when the session ends.
        mInterstitialAd.loadAd(
                mInterstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

        // Get quiz

        ans = findViewById(R.id.edit);
        txtQno = findViewById(R.id.txtQno);
        txtTitle = findViewById(R.id.txtQueTitle);

        // Only the "jumble" category sets profileRef and name. The reads and writes below depend
        // on that branch having run.
        catgry = getIntent().getStringExtra("category");

        if (catgry.equals("jumble")) {
            profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child("Jumble");
            name="Jumble Word Quiz";
            quiz_name.setText("Jumble Word Quiz");
        }
        questionView = findViewById(R.id.question);

        // A non-zero cached value under catgry+"high" skips the Firebase read; 0, which is also
        // the default when the key is absent, forces a read of the profile node.
        long savedNum = PreferenceManager.getDefaultSharedPreferences(this).getLong(catgry + "high", 0);
        if (savedNum == 0) {
            profileRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange( DataSnapshot snapshot) {
                    if (snapshot.exists()) {
                        profileReady="yes";
                        // "desc" is the stored progress count. For example, 12 leads to normal
                        // mode and 60 or more leads to replay mode.
                        num = snapshot.child("desc").getValue(Long.class);
                        if (num < 60) {
                            updateQuestions();
                        } else if (num >= 60) {
                            Toast.makeText(JumbleQuiz.this, "Practise Session", Toast.LENGTH_SHORT).show();
                            try {
                                replayQuestions();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // No profile yet, so the first question is shown at once and a new profile
                        // with desc 0 is written in parallel. profileReady becomes "yes" only when
                        // that write succeeds.
                        updateQuestions();
                        Map<String, Object> data = new HashMap<>();
                        data.put("time", ServerValue.TIMESTAMP);
                        data.put("uid", mAuth);
                        data.put("desc", 0);
                        data.put("quiz",name);
                        data.put("y", "n");
                        profileRef.setValue(data).addOnSuccessListener(aVoid -> profileReady="yes");
                    }
                }

                @Override
                public void onCancelled( DatabaseError error) { }
            });
        } else {
            profileReady="yes";
            num = savedNum;
            if (savedNum < 60) {
                updateQuestions();
            } else if (savedNum >= 60) {

                Toast.makeText(this, "Practise Session", Toast.LENGTH_SHORT).show();
                try {
                    replayQuestions();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
        // Builds the blinking animation object that onTick adjusts. It must exist before the first
        // tick, and the timer starts only after a 10 ms post that runs later than this.
        blinkText();
    }

    /**
     * Creates, but does not start, a one-second-tick countdown of the given length. On expiry it
     * moves to the next question in the mode chosen by num. Callers must call start() on
     * mCountDownTimer afterwards.
     */
    private void initTimer(long millis) {
        // The bar's maximum is 30 while a full question runs 45 seconds, so from 44 down to 30 the
        // progress is at or above max. The bar moves visibly only during the last 30 seconds.
        circular_progress.setMax(30);
        mCountDownTimer = new CountDownTimer(millis, 1000) {
            public void onTick(long millisUntilFinished) {
                isRunning=true;
                left=millisUntilFinished;
                // Whole seconds remaining, truncated. For example, 10999 ms shows 10, which also
                // starts the red warning colour.
                int progress = (int) (millisUntilFinished/1000);
                circular_progress.setProgress( progress);
                txt_progress.setText(""+progress);
                txt_progress.setTextColor(Color.BLACK);

                // At 10 seconds or less the count turns red and the blink is set to repeat
                // endlessly. Above that it goes back to black with no repeat.
                if(progress <=10 ){
                    txt_progress.setTextColor(Color.RED);
                    anim.setRepeatCount(Animation.INFINITE);
                    blinkText();
                }
                else{
                    anim.setRepeatCount(0);
                }
            }
            @Override
            public void onFinish() {
                // The expiry work is posted back with runOnUiThread because the views and the
                // next-question methods must run on the UI thread.
                new Thread(){
                    @Override
                    public void run(){
                        try{
                            sleep(10);
                        }
                        catch (InterruptedException e){
                            e.printStackTrace();
                        }
                        catch (Throwable e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    isRunning=false;
                                    Toast.makeText(JumbleQuiz.this,"Time's Up",Toast.LENGTH_SHORT).show();
                                    if (num < 60) {
                                        updateQuestions();
                                    } else if (num >= 60) {
                                        try {
                                            replayQuestions();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }
                            });

                            throw e;
                        }
                        // Time ran out without an answer: the question is counted neither right
                        // nor wrong, and the next one loads in the same mode.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isRunning=false;
                                Toast.makeText(JumbleQuiz.this,"Time's Up",Toast.LENGTH_SHORT).show();
                                if (num < 60) {
                                    updateQuestions();
                                } else if (num >= 60) {
                                    try {
                                        replayQuestions();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                        });
                    }
                }.start();
            }
        };
    }

    /**
     * Replay-mode counterpart of updateQuestions and showQuestion. It advances total and shows the
     * question from the preference cache or the raw JSON file, with no ads, no solved-question
     * skipping and no Firebase writes. The IOException comes from reading the raw resource.
     */
    public void replayQuestions() throws IOException {

        // Incrementing first means the first call shows question 1. On the 61st call total exceeds
        // 60 and the session ends instead.
        total++;
        loadProgress.setVisibility(View.VISIBLE);
        call_full.clearAnimation();

        ans.getText().clear();
        if (textToSpeech != null) {
            textToSpeech.stop();
        }

        if (total > 60) {
            endQuiz();
        } else {

            if (catgry.equals("jumble")) {
                // The whole resource is read into memory in one go, sized by available(), and
                // decoded as UTF-8 JSON text.
                InputStream in = getApplicationContext().getResources().openRawResource(R.raw.jumble);
                byte[] b = new byte[in.available()];
                in.read(b);
                in.close();
                url= new String(b, StandardCharsets.UTF_8);
                questionSet = "jumble";
                questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Jumble").child("Jumble").child(String.valueOf(total));
            }

            // A cached pair under keys like "jumble5Q" and "jumble5a" for question 5 is used in
            // place of the file. Both parts must be non-empty, otherwise the JSON file is read.
            String qes = prefs.getString(questionSet + total + "Q", "");
            String ans = prefs.getString(questionSet + total + "a", "");
            if (!qes.equals("") && !ans.equals("")) {
                txtQno.setText(total + "/60");
                txtTitle.setText("Q:" + total + ")");
                question = qes;
                correctAnswer = ans;
                questionView.setText(qes);
                Animation animAppear = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
                questionView.startAnimation(animAppear);
                loadProgress.setVisibility(View.GONE);
                run = "yes";
                handler = new Handler();
                // The timer starts after a 10 ms post rather than inline. The handler is kept so
                // exitQuiz can remove a pending start.
                handler.postDelayed(() -> {
                    timerStarted = "yes";
                    initTimer(45000);
                    mCountDownTimer.start();
                }, 10);
                readyReplayOptions();
            } else {
                try {

                    txtQno.setText(total + "/60");
                    txtTitle.setText("Q:" + total + ")");

                    JSONObject obj = new JSONObject(url);
                    JSONArray jsonArray = obj.getJSONArray(questionSet);
                    // The array is indexed directly by the question number, so question 5 reads
                    // element 5 of the "jumble" array.
                    JSONObject jo_inside = jsonArray.getJSONObject(total);

                    String questionText = jo_inside.getString("question");

                    questionView.setText(questionText);
                    Animation animAppear = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
                    questionView.startAnimation(animAppear);
                    loadProgress.setVisibility(View.GONE);
                    run = "yes";
                    handler = new Handler();
                    handler.postDelayed(() -> {
                        timerStarted = "yes";
                        initTimer(45000);
                        mCountDownTimer.start();
                    }, 10);
                    // correctAnswer is set after the timer start is posted but before the 10 ms
                    // delay runs, and readyReplayOptions reads it right away.
                    correctAnswer = jo_inside.getString("answer");

                    readyReplayOptions();


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Normal-mode step: advances total, ends after 60, and otherwise runs the interstitial cycle
     * driven by adds before handing over to showQuestion. It is also called again from
     * showQuestion to skip solved questions, so a run of solved questions advances several times
     * in a row.
     */
    private void updateQuestions() {

        total++;
        loadProgress.setVisibility(View.VISIBLE);
        call_full.clearAnimation();

        ans.getText().clear();
        if (textToSpeech != null) {
            textToSpeech.stop();
        }

        if (total > 60) {
            endQuiz();
        } else {

            // At the 19th answered question the question is shown first and a fresh ad load is
            // started, whose dismissal either ends the session or resumes with another
            // showQuestion.
            if (adds == 19) {
                showQuestion();
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // When the ad closes after the final question or after a confirmed quit,
                        // the session ends instead of resuming.
                        if (total > 60 || quitting.equals("yes")) {
                            send();
                            return;
                        }
                        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(JumbleQuiz.this);
                        long rm = pref.getLong("rmads", 0);
                        rm = rm + 1;
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putLong("rmads", rm);
                        editor.apply();

                        // rmads counts every dismissal across sessions. The remove-ads offer
                        // appears on the 1st, 5th, 10th, 15th and later multiples of 5; other
                        // dismissals just reset adds and continue.
                        if (rm == 1 || rm % 5 == 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(JumbleQuiz.this, R.style.CustomAlertDialogg);
                            builder.setMessage("Remove Ads Permanently!!")
                                    .setCancelable(false)
                                    .setPositiveButton("Yes", (dialog, id) -> {
                                        rmads();
                                        dialog.cancel();
                                    }).setNegativeButton("No", (dialog, id) -> {
                                dialog.cancel();
                                adds = 0;
                                showQuestion();

                            });
                            AlertDialog alert = builder.create();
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
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) { }

                    @Override
                    public void onLoggingImpression(Ad ad) { }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) { }
                };

                mInterstitialAd.loadAd(
                        mInterstitialAd.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
            } else {

                // At 20 the preloaded ad is shown if ready, and its dismissal listener resumes the
                // quiz. If it is not ready, the question shows directly and adds keeps growing
                // past 20, so neither ad branch runs again until something resets it.
                if (adds == 20) {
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

    }

    /**
     * Wires the lifeline and submit buttons for replay mode. It differs from readyOptions in not
     * touching adds, not saving solved state and moving on through replayQuestions. It requires a
     * non-empty correctAnswer, because substring(0,1) throws on an empty string.
     */
    public void readyReplayOptions() {

        // Capitalises only the first letter. For example, "delhi" becomes "Delhi"; the comparison
        // below ignores case anyway, so this only affects what is spoken and displayed.
        String r =correctAnswer.substring(0,1).toUpperCase();
        String r1 =correctAnswer.substring(1,correctAnswer.length());
        correctAnswer=r+r1;
        callMessage="Hey I am from GK Quiz App The answer is   "+correctAnswer;

        // The lifeline can be used once per listener setup: it disables itself, stops the timer
        // without restarting it and speaks the answer aloud, so only a submit moves the question
        // on.
        call.setOnClickListener(v -> {
            call.setEnabled(false);
            call_count.setText("0");
            mCountDownTimer.cancel();
            call_full.setVisibility(View.VISIBLE);
            Animation animZoomin = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vibrate);
            call_full.startAnimation(animZoomin);
            textToSpeech.speak(callMessage, TextToSpeech.QUEUE_FLUSH, null);
            call_full.setVisibility(View.INVISIBLE);
        });

        // Marks the question as no longer active and blocks double submits before grading. Both
        // outcomes cancel the timer so it cannot also fire "Time's Up" and load a second question.
        submit.setOnClickListener(view -> {
            run = "no";
            answered="yes";
            correctAnswer =correctAnswer.substring(0,1).toUpperCase()+correctAnswer.substring(1,correctAnswer.length());
            submit.setClickable(false);
            // The typed text must match the whole answer, ignoring case but not surrounding
            // spaces.
            if (ans.getText().toString().equalsIgnoreCase(correctAnswer)) {
                correctStreak++;
                // The custom toast and balloon animations play only on the third correct answer in
                // a row. A fourth or later correct answer shows the plain toast until a miss
                // resets the count.
                if(correctStreak==3){
                    Toast toast = new Toast(getApplicationContext());
                    toast.setDuration(Toast.LENGTH_LONG);
                    LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.toast_custom_layout, null);
                    toast.setView(layout);
                    toast.show();
                    balons.setVisibility(View.VISIBLE);
                    Animation animZoomin = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim);
                    balons.startAnimation(animZoomin);
                    balons.setVisibility(View.GONE);
                    balons2.setVisibility(View.VISIBLE);
                    Animation animZoomin2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim);
                    balons2.startAnimation(animZoomin2);
                    balons2.setVisibility(View.INVISIBLE);

                }else {
                    Toast.makeText(JumbleQuiz.this,"Correct", Toast.LENGTH_SHORT).show();
                }
                correct=correct+1;
                correctSound.start();
                // A correct answer waits 2.5 s before the next question, 0.5 s less than a wrong
                // one, which also writes the right answer into the input box.
                handler=new Handler();
                handler.postDelayed(() -> {
                    try {
                        replayQuestions();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }, 2500);
                mCountDownTimer.cancel();
            } else {
                Toast.makeText(JumbleQuiz.this,correctAnswer+" is correct answer", Toast.LENGTH_SHORT).show();
                correctStreak=0;
                wrg=wrg+1;
                wrongSound.start();
                Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(100);
                ans.setText(correctAnswer);
                mCountDownTimer.cancel();
                handler=new Handler();
                handler.postDelayed(() -> {
                    try {
                        replayQuestions();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }, 3000);
            }
        });

    }

    /**
     * Normal-mode finish for a shown question: it hides loading indicators, restarts the 45-second
     * timer, and wires the lifeline and a submit handler that records the outcome locally and in
     * Firebase before calling updateQuestions.
     */
    public void readyOptions() {
        mProgressDialog.dismiss();
        loadProgress.setVisibility(View.GONE);
        submit.setVisibility(View.VISIBLE);
        submit.setClickable(true);
        run = "yes";
        // If a timer might still be active it is cancelled before the new one is created, because
        // replacing mCountDownTimer alone would leave the old one ticking.
        handler = new Handler();
        handler.postDelayed(() -> {
            timerStarted = "yes";
            if (isRunning) {
                mCountDownTimer.cancel();
                initTimer(45000);
                mCountDownTimer.start();
            } else {
                initTimer(45000);
                mCountDownTimer.start();
            }
        }, 10);
        String r =correctAnswer.substring(0,1).toUpperCase();
        String r1 =correctAnswer.substring(1,correctAnswer.length());
        correctAnswer=r+r1;
        callMessage="Hey I am from GK Quiz App The answer is   "+correctAnswer;

        call.setOnClickListener(v -> {
            call.setEnabled(false);
            call_count.setText("0");
            mCountDownTimer.cancel();
            call_full.setVisibility(View.VISIBLE);
            Animation animZoomin = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vibrate);
            call_full.startAnimation(animZoomin);
            textToSpeech.speak(callMessage, TextToSpeech.QUEUE_FLUSH, null);
            call_full.setVisibility(View.INVISIBLE);

        });

        submit.setOnClickListener(view -> {
            // adds grows once per submitted answer in normal mode. Timeouts do not count, and this
            // count drives the 19/20 ad cycle in updateQuestions.
            adds++;
            run = "no";
            answered="yes";
            correctAnswer=correctAnswer.substring(0,1).toUpperCase()+correctAnswer.substring(1,correctAnswer.length());
            submit.setClickable(false);
            if (ans.getText().toString().equalsIgnoreCase(correctAnswer)) {
                correctStreak++;
                if(correctStreak==3){
                    Toast toast = new Toast(getApplicationContext());
                    toast.setDuration(Toast.LENGTH_LONG);
                    LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.toast_custom_layout, null);
                    toast.setView(layout);
                    toast.show();
                    balons.setVisibility(View.VISIBLE);
                    Animation animZoomin = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim);
                    balons.startAnimation(animZoomin);
                    balons.setVisibility(View.GONE);
                    balons2.setVisibility(View.VISIBLE);
                    Animation animZoomin2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim);
                    balons2.startAnimation(animZoomin2);
                    balons2.setVisibility(View.INVISIBLE);

                }else {
                    Toast.makeText(JumbleQuiz.this,"Correct", Toast.LENGTH_SHORT).show();
                }
                // A solve is stored under catgry+total, for example "jumble5" = "Yes", so later
                // sessions skip this question without a network call.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(catgry + total, "Yes");
                editor.apply();
                // Also records the solve under this question's View node keyed by device ID.
                // showQuestion falls back to that node when no local marker exists.
                questionRef.child("View").child(mAuth).setValue("Yes");
                correct = correct + 1;
                correctSound.start();
                handler = new Handler();
                handler.postDelayed(this::updateQuestions, 2500);
                mCountDownTimer.cancel();
            } else {

                // A miss is stored as "no", which makes showQuestion later offer the question
                // without asking Firebase.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(catgry + total, "no");
                editor.apply();
                Toast.makeText(JumbleQuiz.this,correctAnswer+" is correct answer", Toast.LENGTH_SHORT).show();
                correctStreak=0;
                wrg=wrg+1;
                wrongSound.start();
                Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(100);
                ans.setText(correctAnswer);
                mCountDownTimer.cancel();
                handler=new Handler();
                handler.postDelayed(this::updateQuestions, 3000);
            }
        });

    }

    /**
     * Passes the tallies, category and stored progress count to the result screen and finishes
     * this one, so Back does not return to the finished quiz.
     */
    private void sendResult() {

        Intent i = new Intent(this, result.class);
        i.putExtra("result", correct);
        i.putExtra("wrg",wrg);
        i.putExtra("points", mpoints);
        i.putExtra("category", "jumble");
        i.putExtra("num", num);
        startActivity(i);
        finish();

    }
    /**
     * Only builds a fast alpha blink (50 ms, 20 ms offset, reversing). onTick adjusts its repeat
     * count.
     */
    private void blinkText() {
        anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(50); //You can manage the time of the blink with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
    }

    /**
     * Pauses the question behind a confirmation dialog: the timer stops, the question is nearly
     * hidden and run is "no", so further back presses only show the wait message.
     */
    private void exitQuiz() {
        run = "no";
        // Near-zero alpha keeps the question unreadable while the timer is paused, so the pause
        // cannot be used to think longer.
        questionView.setAlpha(0.01f);
        if(isRunning) {
            mCountDownTimer.cancel();
        }

        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(JumbleQuiz.this,R.style.CustomAlertDialogg)
                .setTitle("Exit")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialogInterface, i) -> {
                    // quitting lets an interstitial dismissal go straight to send(). Removing
                    // pending handler posts drops a queued next question or a queued timer start.
                    quitting = "yes";
                    submit.setClickable(false);
                    dialogInterface.dismiss();
                    mCountDownTimer.cancel();
                    if(timerStarted.equals("yes")){
                        handler.removeCallbacksAndMessages(null);
                    }
                    endQuiz();

                })
                .setMessage("Do want you to Quit Quiz??")
                .setNegativeButton("No", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    // Resumes with the milliseconds saved by the last tick. Time spent in the
                    // dialog is not charged, and up to one second of the current tick is lost to
                    // truncation.
                    initTimer(left);
                    run = "yes";
                    mCountDownTimer.start();
                    questionView.setAlpha(1f);
                })
                .create();

        alertDialog.show();
    }

    /**
     * Back press behaves exactly like the toolbar cancel button.
     */
    @Override
    public void onBackPressed() {
        if (run.equals("no")) {
            Toast.makeText(JumbleQuiz.this,"Please wait while question being load",Toast.LENGTH_LONG).show();
        } else {
            exitQuiz();
        }
    }

    /**
     * Ends the session either through the loaded interstitial, whose dismissal listener leads to
     * send(), or directly through send() when no ad is ready.
     */
    public void endQuiz() {
        if (mInterstitialAd.isAdLoaded()) {
            mInterstitialAd.show();
        } else {
            send();
        }
    }

    /**
     * Loads question number total into the view and decides whether to ask it or skip it. A
     * question counts as already solved from a preference marker "Yes" or an existing Firebase
     * View entry for this device. Solved questions add to correct and call updateQuestions again;
     * unsolved ones go to readyOptions.
     */
    public void showQuestion() {
        if (catgry.equals("jumble")) {
            InputStream in = getApplicationContext().getResources().openRawResource(R.raw.jumble);
            try {
                byte[] b = new byte[in.available()];
                in.read(b);
                in.close();
                url = new String(b, StandardCharsets.UTF_8);
                questionSet = "jumble";
                questionRef = FirebaseDatabase.getInstance().getReference().child("Questions").child("Jumble").child("Jumble").child(String.valueOf(total));

            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        // Cached question text and answer in preferences are used first. In that branch only the
        // local solved marker is checked, never Firebase.
        String qes = prefs.getString(questionSet + total + "Q", "");
        String ans = prefs.getString(questionSet + total + "a", "");
        if (!qes.equals("") && !ans.equals("")) {
            txtQno.setText(total + "/60");
            txtTitle.setText("Q:" + total + ")");
            question = qes;
            correctAnswer= ans;
            questionView.setText(qes);
            Animation animAppear = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
            questionView.startAnimation(animAppear);
            String view = prefs.getString(catgry + total, "");

            if (view.equals("Yes")) {
                mProgressDialog.setMessage("Loading Unsolved Questions");
                if (!isFinishing()) {
                    mProgressDialog.show();
                }
                // A skipped solved question still counts toward correct, so the result screen
                // includes earlier solves.
                correct = correct + 1;
                updateQuestions();

            } else {
                readyOptions();
            }
        } else {

            try {

                txtQno.setText(total + "/60");
                txtTitle.setText("Q:" + total + ")");

                JSONObject obj = new JSONObject(url);
                JSONArray jsonArray = obj.getJSONArray(questionSet);
                // As in replay mode, the question number is the array index. The answer is read
                // before the solved checks so readyOptions has it.
                JSONObject jo_inside = jsonArray.getJSONObject(total);

                String questionText = jo_inside.getString("question");

                questionView.setText(questionText);
                Animation animAppear = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
                questionView.startAnimation(animAppear);
                correctAnswer = jo_inside.getString("answer");


                String view = prefs.getString(catgry + total, "");
                if (view.equals("Yes")) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(catgry + total, "Yes");
                    editor.apply();
                    mProgressDialog.setMessage("Loading Unsolved Questions");
                    if (!isFinishing()) {
                        mProgressDialog.show();
                    }
                    correct = correct + 1;
                    updateQuestions();
                } else {
                    // An explicit local "no" means the question was seen and missed, so it is
                    // asked again without a network round trip.
                    if(view.equals("no")){
                        readyOptions();
                    }else {
                        // With no local marker, the Firebase View entry decides. A hit is cached
                        // as "Yes" for next time; if the read is cancelled, neither branch runs
                        // and the question is never armed.
                        questionRef.child("View").child(mAuth).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange( DataSnapshot snapshot) {
                                if (snapshot.exists()) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    editor.putString(catgry + total, "Yes");
                                    editor.apply();
                                    mProgressDialog.setMessage("Loading Unsolved Questions");
                                    if (!isFinishing()) {
                                        mProgressDialog.show();
                                    }
                                    correct = correct + 1;
                                    updateQuestions();
                                } else {
                                    readyOptions();
                                }
                            }

                            @Override
                            public void onCancelled( DatabaseError error) {
                            }
                        });
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * Stops the timer and any playing media, then moves to the result screen. It does nothing
     * until profileReady is "yes", so an early call leaves the activity open.
     */
    public void send() {

        if (isRunning) {
            mCountDownTimer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (catgry.equals("jumble")) {
            if (profileReady.equals("yes")) {
                sendResult();
            }
        }
    }

    /**
     * Pauses the countdown while the screen is not visible. Only the remaining time in left
     * survives for onRestart.
     */
    @Override
    protected void onStop() {
        if (isRunning) {
            mCountDownTimer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        super.onStop();
    }

    /**
     * Recreates the timer from left when returning to the screen, unless no question was active at
     * the time.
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
     * Frees the speech engine and both sound players. Mute and sound swaps always leave valid
     * players, so both release calls have objects to work on.
     */
    @Override
    protected void onDestroy() {
        textToSpeech.shutdown();
        correctSound.release();
        wrongSound.release();
        super.onDestroy();
    }

    /**
     * Handles the user's request to remove ads, based on this device's entry under the ADS node.
     * An entry with ads "Yes" opens checkout; "No" only syncs the local flag and resumes; a
     * missing entry sets the local flag to "Yes" and opens checkout.
     */
    public void rmads() {
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        FirebaseDatabase.getInstance().getReference().child("ADS").child(mAuth).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange( DataSnapshot snapshot) {
                if (snapshot.exists()) {

                    // Throws if the entry exists without an "ads" child, because getValue() would
                    // then be null.
                    String val = snapshot.child("ads").getValue().toString();
                    if (val.equals("Yes")) {
                        FirebaseDatabase.getInstance().getReference().child("Amount").child("amount").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange( DataSnapshot snapshot) {

                                String numberAsString = String.valueOf(snapshot.getValue(Integer.class).intValue());
                                // The stored amount is a whole rupee value converted to the
                                // smallest unit Razorpay expects. For example, 49 becomes "49",
                                // then 49.0 × 100 = 4900 paise.
                                int amount = Math.round(Float.parseFloat(numberAsString)*100);

                                final Activity activity = JumbleQuiz.this;
                                final Checkout co = new Checkout();

                                co.setKeyID("YOUR_RAZORPAY_KEY_ID");
                                co.setImage(R.drawable.icon2);
                                JSONObject option = new JSONObject();

                                try {
                                    option.put("name", "India Quiz");
                                    option.put("description", "Remove Ads");
                                    option.put("theme.color", "");
                                    option.put("currency", "INR");
                                    option.put("amount",amount);
                                    JSONObject notes = new JSONObject();
                                    notes.put("token",mAuth);
                                    notes.put("category","ads");
                                    option.put("notes",notes);
                                    option.put("prefill.email", "you@example.com");
                                    if (!isFinishing()) {
                                        co.open(activity, option);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onCancelled( DatabaseError error) {

                            }
                        });
                    }
                    else if(val.equals("No")){
                        // The server says ads are already removed. The local flag is set to "No"
                        // only if it is not already, and only then does the quiz resume with a
                        // fresh question.
                        String v = sharedpreferences.getString("ads", "");
                        if (v.equals("Yes")) {

                            Toast.makeText(JumbleQuiz.this,"ADS Removed",Toast.LENGTH_SHORT).show();
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("ads", "No");
                            editor.apply();
                            mAdView.setVisibility(View.GONE);
                            mInterstitialAd = new InterstitialAd(JumbleQuiz.this, getString(R.string.inter));
                            mAdView.setVisibility(View.GONE);
                            adds = 0;
                            showQuestion();

                        }
                        else if(v.equals("No")){
                            Toast.makeText(JumbleQuiz.this,"ADS already removed",Toast.LENGTH_SHORT).show();

                        }
                        else {

                            Toast.makeText(JumbleQuiz.this,"ADS Removed",Toast.LENGTH_SHORT).show();
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("ads", "No");
                            editor.apply();
                            mAdView.setVisibility(View.GONE);
                            mInterstitialAd = new InterstitialAd(JumbleQuiz.this, getString(R.string.inter));
                            mAdView.setVisibility(View.GONE);
                            adds = 0;
                            showQuestion();
                        }
                    }
                } else {
                    // No ADS entry for this device: the local flag is set to "Yes" before payment,
                    // which makes onCreate pick inter1 in later sessions until a payment succeeds.
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("ads", "Yes");
                    editor.apply();
                    FirebaseDatabase.getInstance().getReference().child("Amount").child("amount").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange( DataSnapshot snapshot) {

                            String numberAsString = String.valueOf(snapshot.getValue(Integer.class).intValue());
                            int amount = Math.round(Float.parseFloat(numberAsString)*100);

                            final Activity activity = JumbleQuiz.this;
                            final Checkout co = new Checkout();

                            co.setKeyID("YOUR_RAZORPAY_KEY_ID");
                            co.setImage(R.drawable.icon2);
                            JSONObject option = new JSONObject();

                            try {
                                option.put("name", "India Quiz");
                                option.put("description", "Remove Ads");
                                option.put("theme.color", "");
                                option.put("currency", "INR");
                                option.put("amount",amount);
                                JSONObject notes = new JSONObject();
                                notes.put("token",mAuth);
                                notes.put("category","ads");
                                option.put("notes",notes);
                                option.put("prefill.email", "you@example.com");
                                if (!isFinishing()) {
                                    co.open(activity, option);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancelled( DatabaseError error) {

                        }
                    });

                }
            }

            @Override
            public void onCancelled( DatabaseError error) {

            }
        });

    }

    @Override
    public void onPaymentSuccess(String s) {
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("ADS");
        DatabaseReference r = ref.child(mAuth);
        // The write of ads "No" is made only inside the read callback of the whole ADS node, and
        // local state changes only after the write succeeds.
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange( DataSnapshot snapshot) {
                // After a successful write the interstitial is recreated with the inter placement,
                // adds restarts at 0 and the quiz resumes with the current question.
                r.child("ads").setValue("No").addOnSuccessListener(aVoid -> {
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("ads","No");
                    editor.apply();

                    mAdView.setVisibility(View.GONE);
                    mInterstitialAd = new InterstitialAd(JumbleQuiz.this, getString(R.string.inter));
                    mAdView.setVisibility(View.GONE);
                    adds = 0;
                    showQuestion();
                });
            }
            @Override
            public void onCancelled( DatabaseError error) { }

        });
        // Shown as soon as the callback arrives, before the Firebase write above has finished.
        Toast.makeText(getApplicationContext(),"ADS Removed",Toast.LENGTH_SHORT).show();
    }

    /**
     * Any payment failure or cancellation resumes the quiz at the current question with the ad
     * counter cleared, so no ad is offered for the next 19 answers.
     */
    @Override
    public void onPaymentError(int i, String s) {

        Toast.makeText(this, "Payment Cancelled", Toast.LENGTH_SHORT).show();
        adds = 0;
        showQuestion();
    }

}
