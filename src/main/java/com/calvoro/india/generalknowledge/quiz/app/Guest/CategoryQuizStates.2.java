package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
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
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.calvoro.india.generalknowledge.quiz.app.R;
import com.razorpay.PaymentResultListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryQuizStates extends AppCompatActivity implements PaymentResultListener {
    SharedPreferences ppp;
    ImageView op1_bulb, op2_bulb, op3_bulb, op4_bulb, call_full;
    Button op1, op2, op3, op4;
    ProgressBar p;
    TextView q, txtQno, txtTitle, txt_progress;
    String question, s1, s2, s3, s4, a, check, l, lan, url, uq;
    String run = "no";
    String lc = "no";
    Animation anim;
    ProgressBar circular_progress;
    CountDownTimer mCountDownTimer;
    boolean isRunning = false;
    int total = 0;
    private RequestQueue requestQueue;
    Handler handler;
    TextToSpeech t1;
    long left, num;
    String py;
    ScrollView s;
    JsonObjectRequest request;
    String ad = "no";

    private void initTimer(long mills) {
        int time = 30;
        // The bar's maximum is fixed at 30 while progress is set in whole seconds. A timer resumed
        // with less time starts part-filled.
        circular_progress.setMax(time);
        mCountDownTimer = new CountDownTimer(mills, 1000) {
            @Override
            public void onTick(long l) {
                isRunning = true;
                // The remaining time is kept in milliseconds so a paused timer can be resumed with
                // initTimer(left).
                left = l;
                // Integer division truncates. For example, 29999 ms shows as 29, and the final
                // tick below 1000 ms shows 0.
                l = l / 1000;
                circular_progress.setProgress((int) l);
                txt_progress.setTextColor(Color.BLACK);
                txt_progress.setText(l + "");
                if (l <= 10) {
                    txt_progress.setTextColor(Color.RED);
                    // A repeat count of -1 keeps the blink running until a tick above 10 seconds
                    // resets it to 0.
                    anim.setRepeatCount(-1);
                    blinkText();
                } else {
                    anim.setRepeatCount(0);
                }
            }

            @Override
            public void onFinish() {
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            // This runs in finally, so the next question is still loaded if the
                            // sleep is interrupted. UI changes must go through runOnUiThread
                            // because this is a background thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    isRunning = false;

                                    Toast.makeText(CategoryQuizStates.this, "Time's Up", Toast.LENGTH_SHORT).show();
                                    // While num is below 20 the timeout moves on through
                                    // updateQuestions. Otherwise it stays in the practice replay.
                                    if (num < 20) {
                                        updateQuestions();
                                    } else if (num >= 20) {
                                        Toast.makeText(CategoryQuizStates.this, "Practise Session", Toast.LENGTH_SHORT).show();
                                        replayQuestions();
                                    }
                                }
                            });
                        }
                    }
                };
                thread.start();
            }
        };
    }

    public void replayQuestions() {
        py = "replay";

        // The counter is incremented before any use, so the first call shows question 1. Each
        // later call, including a timeout, moves to the next number.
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
        op1.setAlpha(1);
        op2.setAlpha(1);
        op3.setAlpha(1);
        op4.setAlpha(1);
        op1_bulb.setVisibility(View.GONE);
        op2_bulb.setVisibility(View.GONE);
        op3_bulb.setVisibility(View.GONE);
        op4_bulb.setVisibility(View.GONE);
        op1_bulb.clearAnimation();
        op2_bulb.clearAnimation();
        op3_bulb.clearAnimation();
        op4_bulb.clearAnimation();
        call_full.clearAnimation();
        // Stops any speech still reading the previous question before the next one is shown.
        if (t1 != null) {
            t1.stop();
        }

        // A session has at most 20 questions. The 21st call goes to ad() and shows nothing.
        if (total > 20) {
            ad();
            return;
        } else {
            // The language comes from the preference stored under the key lan, defaulting to
            // "English". A value not listed here calls no setup method, but it is still used in
            // the cache keys.
            l = ppp.getString(lan, "English");
            if (l.equals("English"))
                eng();
            else if (l.equals("Hindi"))
                Hindi();
            else if (l.equals("Tamil"))
                Tamil();
            else if (l.equals("Telugu"))
                Telugu();
            else if (l.equals("Arabic"))
                Arabic();


            // Cache keys are built as uq + question number + language + field. For example, uq
            // "K", question 3 and language "Hindi" give "K3HindiQ" and "K3Hindiop1". The key
            // without a suffix holds the "yes" completion flag.
            String sq = ppp.getString((uq + total + l + "Q"), "");
            String so1 = ppp.getString((uq + total + l + "op1"), "");
            String so2 = ppp.getString((uq + total + l + "op2"), "");
            String so3 = ppp.getString((uq + total + l + "op3"), "");
            String so4 = ppp.getString((uq + total + l + "op4"), "");
            String sa = ppp.getString((uq + total + l + "a"), "");
            String status = ppp.getString((uq + total + l), "");
            // The cache is used only if all six fields are non-empty and the flag is "yes".
            // Otherwise the whole set is fetched again. Because the fields are non-empty, the
            // substring(0, 1) calls below cannot run on an empty option.
            if (!(sq.equals("") || so1.equals("") || so2.equals("") || so3.equals("") || so4.equals("") || sa.equals("")) && status.equals("yes")) {
                txtQno.setText(total + "/20");
                txtTitle.setText("Q:" + total + ")");
                question = sq;
                s1 = so1;
                s2 = so2;
                s3 = so3;
                s4 = so4;
                a = sa;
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
                run = "yes";
                handler = new Handler();
                // The timer starts 10 ms after this call, once the question text and buttons below
                // have been set.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        check = "yes";
                        // Resume a paused timer if one is pending, otherwise start a fresh one
                        if (lc.equals("yes")) {
                            lc = "no";
                            if (mCountDownTimer != null) {
                                // The new timer is created with the time left when the old one was
                                // paused. If no timer exists yet, nothing is started, but the
                                // alpha is still restored.
                                initTimer(left);
                                mCountDownTimer.start();
                            }
                            s.setAlpha(1);
                            q.setAlpha(1);
                        } else {
                            initTimer(30000);
                            mCountDownTimer.start();
                        }
                    }
                }, 10);
                q.setText(question);
                q.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                op1.setText(s1);
                op2.setText(s2);
                op3.setText(s3);
                op4.setText(s4);
                op1.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                op2.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                op3.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                op4.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                reel();
            } else {
                request = new JsonObjectRequest(Request.Method.GET, url, null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                int x;
                                try {
                                    JSONArray jsonArray = response.getJSONArray(uq);
                                    txtQno.setText(total + "/20");
                                    txtTitle.setText("Q:" + total + ")");
                                    // The array is indexed by the 1-based question number, the
                                    // same numbering the cache keys use.
                                    JSONObject jsonObject = jsonArray.getJSONObject(total);
                                    question = jsonObject.getString("question");
                                    s1 = jsonObject.getString("option1");
                                    s2 = jsonObject.getString("option2");
                                    s3 = jsonObject.getString("option3");
                                    s4 = jsonObject.getString("option4");
                                    a = jsonObject.getString("answer");

                                    // Cache all 20 questions for this state and language
                                    for (x = 1; x <= 20; x++) {
                                        jsonObject = jsonArray.getJSONObject(x);
                                        String ques = jsonObject.getString("question");
                                        String o1 = jsonObject.getString("option1");
                                        String o2 = jsonObject.getString("option2");
                                        String o3 = jsonObject.getString("option3");
                                        String o4 = jsonObject.getString("option4");
                                        String ans = jsonObject.getString("answer");

                                        SharedPreferences.Editor editor = ppp.edit();
                                        editor.putString((uq + x + l + "a"), ans);
                                        editor.apply();
                                        editor = ppp.edit();
                                        editor.putString((uq + x + l + "Q"), ques);
                                        editor.apply();
                                        editor = ppp.edit();
                                        editor.putString((uq + x + l + "op1"), o1);
                                        editor.apply();
                                        editor = ppp.edit();
                                        editor.putString((uq + x + l + "op2"), o2);
                                        editor.apply();
                                        editor = ppp.edit();
                                        editor.putString((uq + x + l + "op3"), o3);
                                        editor.apply();
                                        editor = ppp.edit();
                                        editor.putString((uq + x + l + "op4"), o4);
                                        editor.apply();
                                        editor = ppp.edit();
                                        // The completion flag is written after the six fields of
                                        // the entry. An entry only counts as cached once every
                                        // field for it has been stored.
                                        editor.putString((uq + x + l), "yes");
                                        editor.apply();
                                    }

                                    // Only the first character of each option is upper-cased. The
                                    // rest is kept as received.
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
                                    run = "yes";
                                    handler = new Handler();
                                    // A freshly fetched question always gets a full 30 second
                                    // timer. A pending paused time in left is not resumed here.
                                    handler.postDelayed(new Runnable() {
                                        public void run() {
                                            check = "yes";
                                            int temp = 30;
                                            initTimer(temp * 1000);
                                            mCountDownTimer.start();
                                        }
                                    }, 10);
                                    q.setText(question);
                                    q.startAnimation(AnimationUtils.loadAnimation(CategoryQuizStates.this, android.R.anim.fade_in));
                                    op1.setText(s1);
                                    op2.setText(s2);
                                    op3.setText(s3);
                                    op4.setText(s4);
                                    op1.startAnimation(AnimationUtils.loadAnimation(CategoryQuizStates.this, android.R.anim.fade_in));
                                    op2.startAnimation(AnimationUtils.loadAnimation(CategoryQuizStates.this, android.R.anim.fade_in));
                                    op3.startAnimation(AnimationUtils.loadAnimation(CategoryQuizStates.this, android.R.anim.fade_in));
                                    op4.startAnimation(AnimationUtils.loadAnimation(CategoryQuizStates.this, android.R.anim.fade_in));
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
            }
        }
    }

}
