package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.calvoro.india.generalknowledge.quiz.app.R;
import com.razorpay.PaymentResultListener;
import java.util.Random;

/**
 * Quiz screen for one category. It also receives Razorpay payment results through
 * PaymentResultListener.
 */
public class CategoryQuiz extends AppCompatActivity implements PaymentResultListener {

    //Correct answer of the current question
    String a;
    Animation anim, animation;
    String answer;
    ImageView balons, balons2, bulb;
    TextView bulb_count;
    //Correct answer sound
    MediaPlayer c;
    ImageView call;
    TextView call_count;
    ImageView call_full;
    String checkk;
    int cont;
    Handler handler;
    CountDownTimer mCountDownTimer;

    //Options
    Button op1, op2, op3, op4;
    long seqw;
    TextToSpeech t1;
    //Wrong answer sound
    MediaPlayer w;
    long correct = 0L;
    long wrg = 0L;
    String run = "no", brun = "no";
    /**
     * Hints left for this session. It starts at 5, and each bulb tap spends one until it reaches
     * 0.
     */
    int bulb_i = 5;

    /**
     * Wires the lifelines and the four option buttons for the current question. Set `a` and the
     * option texts first: the dimming step below reads both as soon as it runs. `a` must be
     * non-empty, because substring(0, 1) on an empty string throws
     * StringIndexOutOfBoundsException.
     */
    public void reel() {
        // Upper-cases only the first character and leaves the rest as is, e.g. "delhi" becomes
        // "Delhi". Option texts are later compared to this with exact, case-sensitive equals.
        a = a.substring(0, 1).toUpperCase() + a.substring(1, a.length());

        // This sentence is read aloud by the call lifeline, so it is built here from the already
        // capitalised answer.
        answer = "Hey I am from GK Quiz App The answer is   " + a;
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call lifeline works once per reel(). The button stays disabled and its
                // counter shows 0 after the first tap.
                call.setEnabled(false);
                call_count.setText("0");
                // The countdown stops while the answer is spoken.
                mCountDownTimer.cancel();
                call_full.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vibrate);
                call_full.startAnimation(animation);
                // QUEUE_FLUSH drops any speech still queued, so the answer is heard at once.
                t1.speak(answer, TextToSpeech.QUEUE_FLUSH, null);
                call_full.setVisibility(View.INVISIBLE);
            }
        });

        bulb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no hints left, a tap only shows a message. The count never goes below 0.
                if (bulb_i <= 0) {
                    Toast.makeText(CategoryQuiz.this, "No more hint", Toast.LENGTH_SHORT).show();
                } else {
                    // The hint is spent before the ad is shown, so it is used up whatever the ad
                    // outcome is.
                    bulb_i--;
                    bulb_count.setText(bulb_i + "");

                    // The countdown is cancelled before the rewarded ad so time does not run out
                    // while the ad plays.
                    mCountDownTimer.cancel();
                    showRewardedVideoAd();

                }
            }
        });

        Random random = new Random();
        // nextInt(3) gives 0..2, so val is 1..3. That is three choices, one for each wrong option.
        int val = random.nextInt(3);
        val = val + 1;


        //After two wrong answers in a row, dim one of the wrong options
        if (seqw >= 2) {

            // Each branch maps val to one of the three options that are not correct. For example,
            // if op3 holds the answer, val 2 dims op2, val 3 dims op1 and val 1 dims op4. The
            // correct option is never dimmed. If no option text equals `a`, nothing is dimmed.
            if (op1.getText().toString().equals(a)) {
                if (val == 2) {
                    op2.setAlpha(0.2f);
                } else if (val == 3) {
                    op3.setAlpha(0.2f);
                } else {
                    op4.setAlpha(0.2f);
                }

            } else if (op2.getText().toString().equals(a)) {
                if (val == 2) {
                    op1.setAlpha(0.2f);
                } else if (val == 3) {
                    op3.setAlpha(0.2f);
                } else {
                    op4.setAlpha(0.2f);
                }
            } else if (op3.getText().toString().equals(a)) {
                if (val == 2) {
                    op2.setAlpha(0.2f);
                } else if (val == 3) {
                    op1.setAlpha(0.2f);
                } else {
                    op4.setAlpha(0.2f);
                }
            } else if (op4.getText().toString().equals(a)) {
                if (val == 2) {
                    op2.setAlpha(0.2f);
                } else if (val == 3) {
                    op3.setAlpha(0.2f);
                } else {
                    op1.setAlpha(0.2f);
                }
            }
        }


        op1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the question as answered.
                run = "no";
                checkk = "yes";
                // Capitalising again leaves an already capitalised `a` unchanged. This keeps the
                // comparison below consistent with reel().
                a = a.substring(0, 1).toUpperCase() + a.substring(1, a.length());

                // All four options are locked at once so a question can be answered only once.
                // Each tap updates the counters and posts exactly one delayed advance.
                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                if (op1.getText().toString().equals(a)) {
                    // cont is the current run of correct answers and seqw the run of wrong ones. A
                    // correct answer extends one run and clears the other.
                    cont++;
                    seqw = 0;
                    // The celebration shows only when the run reaches exactly 3. cont is not reset
                    // here, so answers 4, 5 and later in the same run show the plain "Correct"
                    // toast.
                    if (cont == 3) {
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
                    // Counted whether or not the celebration was shown.
                    correct++;
                    c.start();

                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op1.startAnimation(animation);
                    op1.setTextColor(Color.WHITE);
                    op1.setBackgroundResource(R.drawable.button_border_green);
                    // The next question comes after 2.5 s so the green highlight can be seen. It
                    // only comes while brun equals "no". A new Handler is created on every answer.
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (brun.equals("no")) {
                                replayQuestions();
                            }
                        }
                    }, 2500);

                    // Stops the countdown so it cannot fire during the feedback delay.
                    mCountDownTimer.cancel();

                } else {
                    // A wrong answer ends the correct run. seqw grows until a correct answer. Once
                    // it is at least 2, the next reel() dims one wrong option.
                    cont = 0;
                    seqw++;
                    wrg++;
                    w.start();
                    op1.setTextColor(Color.WHITE);
                    op1.setBackgroundResource(R.drawable.button_border_red);
                    Vibrator v = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                    // Short 100 ms vibration as wrong-answer feedback.
                    v.vibrate(100);

                    // Highlights the correct option among the other three. The match is exact, so
                    // if no text equals `a`, no option turns green.
                    if (op2.getText().toString().equals(a)) {

                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op2.startAnimation(animation);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);

                    } else if (op3.getText().toString().equals(a)) {
                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op3.startAnimation(animation);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                        op3.setTextColor(Color.WHITE);
                    } else if (op4.getText().toString().equals(a)) {
                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op4.startAnimation(animation);
                        op4.setBackgroundResource(R.drawable.button_border_green);
                        op4.setTextColor(Color.WHITE);
                    }

                    mCountDownTimer.cancel();
                    handler = new Handler();
                    // After a wrong answer the delay is 3 s, half a second longer than after a
                    // correct one, which leaves time to see both the red and the green option.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (brun.equals("no")) {
                                replayQuestions();
                            }
                        }
                    }, 3000);
                }
            }
        });

        // Same flow as op1, with op2 as the tapped option.
        op2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                run = "no";
                checkk = "yes";
                a = a.substring(0, 1).toUpperCase() + a.substring(1, a.length());

                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                if (op2.getText().toString().equals(a)) {
                    cont++;
                    seqw = 0;
                    if (cont == 3) {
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
                    c.start();

                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op2.startAnimation(animation);
                    op2.setTextColor(Color.WHITE);
                    op2.setBackgroundResource(R.drawable.button_border_green);
                    mCountDownTimer.cancel();
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (brun.equals("no")) {
                                replayQuestions();
                            }
                        }
                    }, 2500);

                } else {
                    cont = 0;
                    seqw++;
                    wrg++;
                    w.start();
                    op2.setTextColor(Color.WHITE);
                    Vibrator v = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(100);
                    op2.setBackgroundResource(R.drawable.button_border_red);

                    // The correct option is searched among op1, op3 and op4, in that order.
                    if (op1.getText().toString().equals(a)) {
                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op1.startAnimation(animation);
                        op1.setBackgroundResource(R.drawable.button_border_green);
                        op1.setTextColor(Color.WHITE);
                    } else if (op3.getText().toString().equals(a)) {
                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op3.startAnimation(animation);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                        op3.setTextColor(Color.WHITE);
                    } else if (op4.getText().toString().equals(a)) {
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
                            if (brun.equals("no")) {
                                replayQuestions();
                            }
                        }
                    }, 3000);
                }
            }
        });

        // Same flow as op1, with op3 as the tapped option.
        op3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                run = "no";
                checkk = "yes";
                a = a.substring(0, 1).toUpperCase() + a.substring(1, a.length());
                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                if (op3.getText().toString().equals(a)) {
                    cont++;
                    seqw = 0;
                    if (cont == 3) {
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
                    c.start();

                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op3.startAnimation(animation);
                    op3.setTextColor(Color.WHITE);
                    op3.setBackgroundResource(R.drawable.button_border_green);
                    mCountDownTimer.cancel();
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (brun.equals("no")) {
                                replayQuestions();
                            }
                        }
                    }, 2500);

                } else {
                    cont = 0;
                    seqw++;
                    wrg++;
                    w.start();
                    op3.setTextColor(Color.WHITE);
                    Vibrator v = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(100);
                    op3.setBackgroundResource(R.drawable.button_border_red);

                    // The search order here is op2, op1, op4. At most one option can equal `a`, so
                    // the order does not change the result.
                    if (op2.getText().toString().equals(a)) {
                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op2.startAnimation(animation);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);
                    } else if (op1.getText().toString().equals(a)) {
                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op1.startAnimation(animation);
                        op1.setBackgroundResource(R.drawable.button_border_green);
                        op1.setTextColor(Color.WHITE);
                    } else if (op4.getText().toString().equals(a)) {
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
                            if (brun.equals("no")) {
                                replayQuestions();
                            }
                        }
                    }, 3000);
                }
            }
        });

        // Same flow as op1, with op4 as the tapped option.
        op4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                run = "no";
                checkk = "yes";
                a = a.substring(0, 1).toUpperCase() + a.substring(1, a.length());

                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);

                if (op4.getText().toString().equals(a)) {
                    cont++;
                    seqw = 0;
                    if (cont == 3) {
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
                    c.start();

                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op4.startAnimation(animation);
                    op4.setTextColor(Color.WHITE);
                    op4.setBackgroundResource(R.drawable.button_border_green);
                    mCountDownTimer.cancel();
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (brun.equals("no")) {
                                replayQuestions();
                            }
                        }
                    }, 2500);

                } else {
                    cont = 0;
                    seqw++;
                    wrg++;
                    w.start();
                    op4.setTextColor(Color.WHITE);
                    Vibrator v = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(100);
                    op4.setBackgroundResource(R.drawable.button_border_red);

                    // The correct option is searched among op2, op3 and op1.
                    if (op2.getText().toString().equals(a)) {
                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op2.startAnimation(animation);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);
                    } else if (op3.getText().toString().equals(a)) {
                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op3.startAnimation(animation);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                        op3.setTextColor(Color.WHITE);
                    } else if (op1.getText().toString().equals(a)) {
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
                            if (brun.equals("no")) {
                                replayQuestions();
                            }
                        }
                    }, 3000);
                }
            }
        });
    }
}
