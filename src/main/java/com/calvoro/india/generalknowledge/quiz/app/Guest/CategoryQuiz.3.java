package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.calvoro.india.generalknowledge.quiz.app.R;
import com.razorpay.PaymentResultListener;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Quiz screen for one category: 60 questions, each on a 30 s countdown, with cached text for
 * non-English languages and interstitial ads between questions.
 */
public class CategoryQuiz extends AppCompatActivity implements PaymentResultListener
{

    ImageView op1_bulb, op2_bulb, op3_bulb, op4_bulb, call_full;
    Button op1, op2, op3, op4;
    Handler handler;
    TextView q,txtQno,txtTitle,txt_progress;
    String question, s1, s2, s3, s4, url,lan,l,a,check,catgry,uq;
    /**
     * left is the remaining milliseconds of the current countdown, and it is kept for resuming.
     */
    long num,left ;
    CountDownTimer mCountDownTimer;
    /**
     * total is the current question number and is also the JSON array index.
     */
    int total =0;
    boolean isRunning = false;
    String run="no";
    String ad="no";
    JsonObjectRequest request;
    ScrollView s;
    private RequestQueue requestQueue;
    Animation anim;
    SharedPreferences ppp;
    ProgressBar p;
    InterstitialAd mInterstitialAd;
    TextToSpeech t1;
    /**
     * adds is the interstitial cycle counter: 19 preloads an ad and 20 shows it.
     */
    int adds=1;
    /**
     * lc set to "yes" makes the next cached load resume the timer instead of restarting it.
     */
    String lc="no";
    ProgressBar circular_progress;
    String py;

    /**
     * Builds but does not start a countdown of millis, ticking each second into the circular bar
     * and text.
     */
    private void initTimer(long millis) {
        // A max of 30 matches the full 30,000 ms timer, one step per second.
        circular_progress.setMax(30);
        mCountDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long milliseconds_left) {
                isRunning = true;
                // Stored so a later load can resume from it. After onFinish it keeps the last
                // tick's value, not zero.
                left = milliseconds_left;
                long sec = left / 1000;
                circular_progress.setProgress((int) sec);
                txt_progress.setText("" + sec);
                txt_progress.setTextColor(Color.BLACK);
                // Example: 9,400 ms left gives sec 9, so the count turns red and blinks from the
                // 10-second mark onward.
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
                // The 10 ms sleep runs off the UI thread. The advance itself is posted back with
                // runOnUiThread because it touches views.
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

                                    isRunning = false;
                                    Toast.makeText(CategoryQuiz.this, "Time's Up", Toast.LENGTH_SHORT).show();
                                    // Below 60 the next question goes through updateQuestions, and
                                    // at 60 or more through replayQuestions.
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
     * Resets the option views and shows question total, taken from the JSON in url for English or
     * from the cache or network for other languages. This path has no ad cycle.
     */
    public void replayQuestions(){
        // py records which of the two advance paths ran last.
        py="replay";
        total++;

        // The progress bar stays up until a question is filled in, and every failure path below
        // leaves it visible.
        p.setVisibility(View.VISIBLE);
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
        // Stops any speech left over from the previous question.
        if(t1!=null) {
            t1.stop();
        }

        // total is incremented before this check, so questions 1 to 60 are shown and the 61st
        // advance calls ad() instead.
        if(total>60){
            ad();
        }else {

            l = ppp.getString(lan,"English");
            if (l.equals("English")) {
                try {
                    eng();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (l.equals("Hindi")) {
                Hindi();
            } else if (l.equals("Tamil")) {
                Tamil();
            } else if (l.equals("Telugu")) {
                Telugu();
            } else if (l.equals("Arabic")) {
                Arabic();
            }
            // Cached question data is keyed by question set + question number + language
            String ques = ppp.getString((uq) + total + l + "Q", "");
            String option1 = ppp.getString(uq + total + l + "op1", "");
            String option2 = ppp.getString(uq + total + l + "op2", "");
            String option3 = ppp.getString(uq + total + l + "op3", "");
            String option4 = ppp.getString(uq + total + l + "op4", "");
            String rightAns = ppp.getString(uq + total + l + "a", "");
            String ready = ppp.getString(uq + total + l, "");

            if (l.equals("English")) {

                try {

                    txtQno.setText((total) + "/60");
                    txtTitle.setText("Q:" + (total) + ")");
                    // In this branch url holds the question JSON text itself and is parsed
                    // locally. The other languages send url to Volley as a request address.
                    JSONObject jobj = new JSONObject(url);

                    JSONArray jsonArray = jobj.getJSONArray((uq));
                    // The array is indexed by total directly, so entry 0 is never read and a set
                    // needs entries 1 through 60, which is 61 entries in all.
                    JSONObject jsonObject = jsonArray.getJSONObject((total));

                    question = jsonObject.getString("question");
                    s1 = jsonObject.getString("option1");
                    s2 = jsonObject.getString("option2");
                    s3 = jsonObject.getString("option3");
                    s4 = jsonObject.getString("option4");
                    a = jsonObject.getString("answer");

                    // substring(0, 1) throws StringIndexOutOfBoundsException on an empty option,
                    // and the JSONException catch does not handle that, so options must be
                    // non-empty. For example, "paris" becomes "Paris".
                    s1 = s1.substring(0, 1).toUpperCase() + s1.substring(1, s1.length());
                    s2 = s2.substring(0, 1).toUpperCase() + s2.substring(1, s2.length());
                    s3 = s3.substring(0, 1).toUpperCase() + s3.substring(1, s3.length());
                    s4 = s4.substring(0, 1).toUpperCase() + s4.substring(1, s4.length());
                    p.setVisibility(View.GONE);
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
                    // The posted start runs only after this method returns, so the question and
                    // options set below are already in place when the 30 s timer begins.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            check="yes";
                            initTimer(30*1000);
                            mCountDownTimer.start();
                        }
                    }, 10);

                    // For the fullform category, the stored question text is appended to a fixed
                    // prompt.
                    if(catgry.equals("fullform")) {
                        final String fullForm="What is the full form of " + question;
                        q.setText(fullForm);
                        q.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                    }else {
                        q.setText(question);
                        q.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                    }
                    op1.setText(s1);
                    op2.setText(s2);
                    op3.setText(s3);
                    op4.setText(s4);

                    op1.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                    op2.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                    op3.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                    op4.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));

                    reel();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Cached values are used only when all six strings are non-empty and the ready
                // flag is exactly "yes". Anything less refetches the whole set.
                if (!ques.equals("") && !option1.equals("") && !option2.equals("") && !option3.equals("") && !option4.equals("") && !rightAns.equals("") && ready.equals("yes")) {
                    txtQno.setText((total) + "/60");
                    txtTitle.setText("Q:" + (total) + ")");

                    question = ques;
                    s1 = option1;
                    s2 = option2;
                    s3 = option3;
                    s4 = option4;
                    a = rightAns;
                    // Empty values cannot reach this point because the check above rejects them.
                    s1 = s1.substring(0, 1).toUpperCase() + s1.substring(1, s1.length());
                    s2 = s2.substring(0, 1).toUpperCase() + s2.substring(1, s2.length());
                    s3 = s3.substring(0, 1).toUpperCase() + s3.substring(1, s3.length());
                    s4 = s4.substring(0, 1).toUpperCase() + s4.substring(1, s4.length());
                    p.setVisibility(View.GONE);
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
                            check = "yes";
                            // When lc is "yes", the timer resumes from left instead of restarting
                            // at 30 s. lc is cleared so only this one load resumes, and if no
                            // timer exists yet, none is started.
                            if (lc.equals("yes")) {
                                lc = "no";
                                if (mCountDownTimer != null) {
                                    // left is the remaining milliseconds from the last tick. For
                                    // example, 12,700 resumes with 12 shown on the 30-step bar.
                                    initTimer(left);
                                    mCountDownTimer.start();
                                }
                                s.setAlpha(1f);
                                q.setAlpha(1f);
                            } else {
                                initTimer(30 * 1000);
                                mCountDownTimer.start();
                            }
                        }
                    }, 10);

                    if(catgry.equals("fullform")) {
                        final String fullForm="What is the full form of " + question;
                        q.setText(fullForm);
                        q.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                    }else {
                        q.setText(question);
                        q.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                    }
                    op1.setText(s1);
                    op2.setText(s2);
                    op3.setText(s3);
                    op4.setText(s4);


                    op1.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                    op2.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                    op3.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                    op4.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));

                    reel();
                }else {
                    // On a cache miss the whole set is fetched and cached, then question total is
                    // shown from the response. Network errors are only logged, which leaves the
                    // progress bar showing.
                    request = new JsonObjectRequest(Request.Method.GET, url, null,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {


                                    try {

                                        JSONArray jsonArray = response.getJSONArray((uq));

                                        txtQno.setText((total) + "/60");
                                        txtTitle.setText("Q:" + (total) + ")");


                                        JSONObject jsonObject = jsonArray.getJSONObject(total);

                                        question = jsonObject.getString("question");
                                        s1 = jsonObject.getString("option1");
                                        s2 = jsonObject.getString("option2");
                                        s3 = jsonObject.getString("option3");
                                        s4 = jsonObject.getString("option4");
                                        a = jsonObject.getString("answer");

                                        // Cache all 60 questions of the set for this language
                                        for (int i = 1; i <= 60; i++) {
                                            // Reads indexes 1 to 60, so a response with fewer than
                                            // 61 entries throws JSONException here. That is caught
                                            // below before anything is shown: the progress bar
                                            // stays up and no timer starts.
                                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                            String que = jsonObject1.getString("question");
                                            // These locals shadow the option Buttons for the rest
                                            // of the loop body.
                                            String op1 = jsonObject1.getString("option1");
                                            String op2 = jsonObject1.getString("option2");
                                            String op3 = jsonObject1.getString("option3");
                                            String op4 = jsonObject1.getString("option4");
                                            String ans = jsonObject1.getString("answer");

                                            SharedPreferences.Editor editor2 = ppp.edit();
                                            editor2.putString(uq + i + l + "a", ans);
                                            editor2.apply();

                                            SharedPreferences.Editor editor = ppp.edit();
                                            editor.putString(uq + i + l + "Q", que);
                                            editor.apply();

                                            SharedPreferences.Editor editor3 = ppp.edit();
                                            editor3.putString(uq + i + l + "op1", op1);
                                            editor3.apply();

                                            SharedPreferences.Editor editor4 = ppp.edit();
                                            editor4.putString(uq + i + l + "op2", op2);
                                            editor4.apply();

                                            SharedPreferences.Editor editor5 = ppp.edit();
                                            editor5.putString(uq + i + l + "op3", op3);
                                            editor5.apply();

                                            SharedPreferences.Editor editor6 = ppp.edit();
                                            editor6.putString(uq + i + l + "op4", op4);
                                            editor6.apply();

                                            SharedPreferences.Editor editor7 = ppp.edit();
                                            // The ready flag for each question is written after
                                            // its six fields, so the check above never accepts a
                                            // question whose flag is missing.
                                            editor7.putString((uq + i + l), "yes");
                                            editor7.apply();

                                        }
                                        s1 = s1.substring(0, 1).toUpperCase() + s1.substring(1, s1.length());
                                        s2 = s2.substring(0, 1).toUpperCase() + s2.substring(1, s2.length());
                                        s3 = s3.substring(0, 1).toUpperCase() + s3.substring(1, s3.length());
                                        s4 = s4.substring(0, 1).toUpperCase() + s4.substring(1, s4.length());
                                        p.setVisibility(View.GONE);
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
                                                check = "yes";
                                                initTimer(30 * 1000);
                                                mCountDownTimer.start();
                                            }
                                        }, 10);

                                        if(catgry.equals("fullform")) {
                                            final String fullForm = "What is the full form of " + question;
                                            q.setText(fullForm);
                                            q.startAnimation(AnimationUtils.loadAnimation(CategoryQuiz.this, android.R.anim.fade_in));
                                        }else {
                                            q.setText(question);
                                            q.startAnimation(AnimationUtils.loadAnimation(CategoryQuiz.this, android.R.anim.fade_in));
                                        }

                                        op1.setText(s1);
                                        op2.setText(s2);
                                        op3.setText(s3);
                                        op4.setText(s4);


                                        op1.startAnimation(AnimationUtils.loadAnimation(CategoryQuiz.this, android.R.anim.fade_in));
                                        op2.startAnimation(AnimationUtils.loadAnimation(CategoryQuiz.this, android.R.anim.fade_in));
                                        op3.startAnimation(AnimationUtils.loadAnimation(CategoryQuiz.this, android.R.anim.fade_in));
                                        op4.startAnimation(AnimationUtils.loadAnimation(CategoryQuiz.this, android.R.anim.fade_in));

                                        reel();

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            error.printStackTrace();
                        }
                    });
                    requestQueue.add(request);
                }}

        }
    }

    /**
     * Resets the option views, then either ends the quiz after question 60 or hands off to re(),
     * preloading an interstitial at adds 19 and showing it at 20.
     */
    private void updateQuestions(){
        py="update";
        total++;

        p.setVisibility(View.VISIBLE);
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
        if(t1!=null) {
            t1.stop();
        }

        if(total>60){
            ad();
        }else {
            // The interstitial is preloaded one question ahead and shown on the next one
            if (adds == 19) {
                re();
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener()
                {

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CategoryQuiz.this);
                        // rmads counts dismissals across sessions in the default preferences, so
                        // the count survives restarts.
                        long rmads = prefs.getLong("rmads", 0) + 1;
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putLong("rmads", rmads);
                        editor.apply();

                        // Prompts on the first dismissal and then on every fifth: 1, 5, 10, 15 and
                        // so on.
                        if (rmads == 1 || rmads % 5 == 0) {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(CategoryQuiz.this,R.style.CustomAlertDialogg);
                            builder.setMessage("Remove Ads Permanently!!")
                                    .setCancelable(false)
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            rmads();
                                            dialog.cancel();
                                        }
                                    })
                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            // Restarts the interstitial cycle. The Yes path leaves
                                            // adds unchanged and does not call re().
                                            adds = 0;
                                            re();

                                        }
                                    });
                            AlertDialog addsDialog = builder.create();
                            // Showing a dialog on a finishing activity fails for lack of a valid
                            // window, so it is skipped then.
                            if (!isFinishing()) {
                                addsDialog.show();
                            }
                        } else {
                            adds = 0;
                            re();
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
                // If the preloaded ad is not ready, the quiz moves on without one.
                if (mInterstitialAd.isAdLoaded()) {
                    mInterstitialAd.show();
                } else {
                    re();
                }
            }else {
                re();
            }
        }
    }

}
