package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.annotation.SuppressLint;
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
 * Quiz screen that shows one question with four option buttons. It tracks a streak of correct
 * answers (cont), consecutive wrong answers (seqw) and totals (correct, wrg). It offers two helps:
 * a spoken answer (call) and hints (bulb).
 */
public class CategoryQuizStates extends AppCompatActivity implements PaymentResultListener {

    Button op1,op2,op3,op4;
    String a , checkk;
    ImageView bulb,call,call_full;
    long correct=0;
    Handler handler;
    int cont;
    String answer;
    ImageView   balons2,balons;
    Animation anim,animation;
    MediaPlayer c,w;
    long seqw = 0,wrg=0;
    String run="no",brun="no";
    int bulb_i=5;
    TextView call_count,bulb_count;
    CountDownTimer mCountDownTimer;

    TextToSpeech t1;

    /**
     * Sets up the current question. Before calling, `a` must hold the correct answer and be
     * non-null and non-empty; substring(0,1) throws on an empty string. The four buttons must
     * already show their option texts.
     */
    public void reel() {

        // Uppercases only the first character so `a` matches option texts written that way, e.g.
        // "delhi" becomes "Delhi".
        String firstlt = a.substring(0,1);
        firstlt = firstlt.toUpperCase();
        a = firstlt+a.substring(1,a.length());

        // Built after capitalising so the text-to-speech help reads the same answer the buttons
        // are compared against.
        answer = "Hey I am " +
                "from GK Quiz App " +
                "The answer is" +
                "   "+a;

        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call help can be used once. The button is disabled and its counter shown as
                // 0 before anything else runs.
                call.setEnabled(false);
                call_count.setText("0");
                // Stops the question timer so it cannot run out while the answer is being spoken.
                mCountDownTimer.cancel();
                call_full.setVisibility(View.VISIBLE);
                final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vibrate);
                call_full.startAnimation(animation);
                // QUEUE_FLUSH drops any speech still queued, so only this answer is heard.
                t1.speak(answer,TextToSpeech.QUEUE_FLUSH,null);
                call_full.setVisibility(View.INVISIBLE);
            }
        });


        bulb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // bulb_i starts at 5, so five hints in total. It is only decremented while above
                // 0, so it never goes negative.
                if(bulb_i<=0){
                    Toast.makeText(CategoryQuizStates.this, "No more hint", Toast.LENGTH_SHORT).show();
                }
                else {
                    bulb_i--;
                    bulb_count.setText(""+bulb_i);
                    // Timer is cancelled before the rewarded video so the ad's time is not counted
                    // against the question.
                    mCountDownTimer.cancel();
                    showRewardedVideoAd();
                }

            }
        });

        final Random random = new Random();
        // rr is 1, 2 or 3. It picks which of the three wrong options gets faded.
        final int rr = random.nextInt(3) + 1;


        // after two wrong answers in a row, fade out one of the wrong options
        if (seqw >= 2) {

            // Each branch maps rr onto the three buttons that are not the correct one. With op1
            // correct: rr=2 fades op2, rr=3 fades op3, rr=1 fades op4. If no button text equals
            // `a`, nothing is faded.
            if (op1.getText().toString().equals(a)) {
                if (rr == 2) {
                    op2.setAlpha((float) 0.2);
                } else if (rr == 3) {
                    op3.setAlpha((float) 0.2);
                } else {
                    op4.setAlpha((float) 0.2);
                }
            } else if (op2.getText().toString().equals(a)) {
                if (rr == 2) {
                    op1.setAlpha((float) 0.2);
                } else if (rr == 3) {
                    op3.setAlpha((float) 0.2);
                } else {
                    op4.setAlpha((float) 0.2);
                }
            } else if (op3.getText().toString().equals(a)) {
                if (rr == 2) {
                    op2.setAlpha((float) 0.2);
                } else if (rr == 3) {
                    op1.setAlpha((float) 0.2);
                } else {
                    op4.setAlpha((float) 0.2);
                }
            } else if (op4.getText().toString().equals(a)) {
                if (rr == 2) {
                    op2.setAlpha((float) 0.2);
                } else if (rr == 3) {
                    op3.setAlpha((float) 0.2);
                } else {
                    op1.setAlpha((float) 0.2);
                }
            }

        }

        op1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before the answer is checked, whatever the outcome.
                run = "no";
                checkk = "yes";
                // `a` was already capitalised in reel(), so repeating this leaves it unchanged.
                String fr = a.substring(0,1).toUpperCase();
                a = fr+a.substring(1,a.length());

                // All four buttons are locked so only one answer counts per question. This handler
                // never unlocks them.
                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                // Exact, case-sensitive match against the button text. Any extra space or
                // different casing after the first letter counts as wrong.
                if(op1.getText().toString().equals(a)){
                    // A correct answer extends the streak and clears the run of consecutive wrong
                    // answers that drives the fade-out hint.
                    cont++;
                    seqw = 0;
                    // Fires only when the streak reaches exactly 3. Example: right, right, right
                    // shows the celebration; a fourth right answer (cont=4) shows plain "Correct".
                    // A wrong answer sets cont back to 0, so a new celebration needs three more in
                    // a row.
                    if(cont==3){
                        final Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // Inflated without a parent because a toast view is not attached to the
                        // activity's layout.
                        @SuppressLint("ShowToast") View layout = inflater.inflate(R.layout.toast_custom_layout, null);

                        toast.setView(layout);
                        toast.show();
                        balons.setVisibility(View.VISIBLE);

                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim);
                        balons.startAnimation(animation);
                        balons.setVisibility(View.GONE);

                        balons2.setVisibility(View.VISIBLE);

                        final Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim);
                        balons2.startAnimation(animation2);
                        balons2.setVisibility(View.INVISIBLE);
                    }
                    else {
                        Toast.makeText(CategoryQuizStates.this, "Correct", Toast.LENGTH_SHORT).show();
                    }
                    op1.setTextColor(Color.WHITE);
                    correct++;
                    c.start();
                    final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op1.startAnimation(animation);
                    op1.setBackgroundResource(R.drawable.button_border_green);
                    // A new Handler is created on every answer. Runnables posted earlier are not
                    // removed by this.
                    handler = new Handler();
                    // The next question follows after 2.5 s. brun is read when the runnable runs,
                    // not when it is posted. If it is no longer "no" by then, replayQuestions() is
                    // not called from here.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(brun.equals("no")) {
                                replayQuestions();
                            }
                        }
                    }, 2500);
                    mCountDownTimer.cancel();
                }
                else {
                    // A wrong answer ends the streak. seqw counts wrong answers in a row; at 2 or
                    // more, reel() fades one wrong option. wrg is the running total.
                    cont=0;
                    seqw++;
                    wrg++;
                    w.start();
                    op1.setTextColor(Color.WHITE);
                    op1.setBackgroundResource(R.drawable.button_border_red);
                    Vibrator vibrator = (Vibrator)getApplicationContext().getSystemService(VIBRATOR_SERVICE);
                    // 100 ms buzz as feedback for a wrong answer.
                    vibrator.vibrate(100);
                    // Highlights whichever other button holds the correct answer. At most one is
                    // marked. If none matches `a`, only the red choice is shown.
                    if (op2.getText().toString().equals(a)) {
                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op2.startAnimation(animation);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);
                    } else if (op3.getText().toString().equals(a)) {
                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op3.startAnimation(animation);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                        op3.setTextColor(Color.WHITE);
                    } else if (op4.getText().toString().equals(a)) {
                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op4.startAnimation(animation);
                        op4.setBackgroundResource(R.drawable.button_border_green);
                        op4.setTextColor(Color.WHITE);
                    }
                    // Timer stops before the delayed move, so it cannot also end this question.
                    mCountDownTimer.cancel();
                    handler = new Handler();
                    // 3 s instead of 2.5 s, giving time to see the highlighted correct answer. The
                    // same brun check applies.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(brun.equals("no")) {
                                replayQuestions();
                            }
                        }
                    }, 3000);
                }

            }
        });
        // Same flow as op1, with op2 as the chosen button.
        op2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                run = "no";
                checkk = "yes";
                String fr = a.substring(0,1).toUpperCase();
                a = fr+a.substring(1,a.length());


                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                // Correct branch: same streak, sound, animation and 2.5 s delay as op1.
                if(op2.getText().toString().equals(a)){

                    cont++;
                    seqw = 0;
                    if(cont==3){
                        final Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        @SuppressLint("ShowToast") View layout = inflater.inflate(R.layout.toast_custom_layout, null);

                        toast.setView(layout);
                        toast.show();
                        balons.setVisibility(View.VISIBLE);

                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim);
                        balons.startAnimation(animation);
                        balons.setVisibility(View.GONE);

                        balons2.setVisibility(View.VISIBLE);

                        final Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim);
                        balons2.startAnimation(animation2);
                        balons2.setVisibility(View.INVISIBLE);
                    }
                    else {
                        Toast.makeText(CategoryQuizStates.this, "Correct", Toast.LENGTH_SHORT).show();
                    }
                    op2.setTextColor(Color.WHITE);
                    correct++;
                    c.start();
                    final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op2.startAnimation(animation);
                    op2.setBackgroundResource(R.drawable.button_border_green);
                    mCountDownTimer.cancel();
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(brun.equals("no")) {
                                replayQuestions();
                            }
                        }
                    }, 2500);
                }
                else {
                    // Wrong branch: same counters and highlighting as op1, checked over op1, op3
                    // and op4.
                    cont=0;
                    seqw++;
                    wrg++;
                    w.start();
                    op2.setBackgroundResource(R.drawable.button_border_red);
                    Vibrator vibrator = (Vibrator)getApplicationContext().getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                    // This plain red colour replaces the red border drawable set just above, so
                    // op2 ends up filled red.
                    op2.setBackgroundColor(Color.RED);
                    if (op1.getText().toString().equals(a)) {
                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op1.startAnimation(animation);
                        op1.setBackgroundResource(R.drawable.button_border_green);
                        op1.setTextColor(Color.WHITE);
                    } else if (op3.getText().toString().equals(a)) {
                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op3.startAnimation(animation);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                        op3.setTextColor(Color.WHITE);
                    } else if (op4.getText().toString().equals(a)) {
                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op4.startAnimation(animation);
                        op4.setBackgroundResource(R.drawable.button_border_green);
                        op4.setTextColor(Color.WHITE);
                    }
                    mCountDownTimer.cancel();
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(brun.equals("no")) {
                                replayQuestions();
                            }
                        }
                    }, 3000);
                }

            }
        });
        // Same flow as op1, with op3 as the chosen button.
        op3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                run = "no";
                checkk = "yes";
                String fr = a.substring(0,1).toUpperCase();
                a = fr+a.substring(1,a.length());


                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                if(op3.getText().toString().equals(a)){
                    cont++;
                    seqw = 0;
                    if(cont==3){
                        final Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        @SuppressLint("ShowToast") View layout = inflater.inflate(R.layout.toast_custom_layout, null);

                        toast.setView(layout);
                        toast.show();
                        balons.setVisibility(View.VISIBLE);

                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim);
                        balons.startAnimation(animation);
                        balons.setVisibility(View.GONE);

                        balons2.setVisibility(View.VISIBLE);

                        final Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim);
                        balons2.startAnimation(animation2);
                        balons2.setVisibility(View.INVISIBLE);
                    }
                    else {
                        Toast.makeText(CategoryQuizStates.this, "Correct", Toast.LENGTH_SHORT).show();
                    }
                    op3.setTextColor(Color.WHITE);
                    correct++;
                    c.start();
                    final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op3.startAnimation(animation);
                    op3.setBackgroundResource(R.drawable.button_border_green);
                    mCountDownTimer.cancel();
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(brun.equals("no")) {
                                replayQuestions();
                            }
                        }
                    }, 2500);
                }
                else {
                    // Wrong branch checks op2, op1 and op4 for the correct answer, in that order.
                    cont=0;
                    seqw++;
                    wrg++;
                    op3.setTextColor(Color.WHITE);
                    w.start();
                    Vibrator vibrator = (Vibrator)getApplicationContext().getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                    op3.setBackgroundResource(R.drawable.button_border_red);
                    if (op2.getText().toString().equals(a)) {
                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op2.startAnimation(animation);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);
                    } else if (op1.getText().toString().equals(a)) {
                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op1.startAnimation(animation);
                        op1.setBackgroundResource(R.drawable.button_border_green);
                        op1.setTextColor(Color.WHITE);
                    } else if (op4.getText().toString().equals(a)) {
                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op4.startAnimation(animation);
                        op4.setBackgroundResource(R.drawable.button_border_green);
                        op4.setTextColor(Color.WHITE);
                    }
                    mCountDownTimer.cancel();
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(brun.equals("no")) {
                                replayQuestions();
                            }
                        }
                    }, 3000);

                }

            }
        });
        // Same flow as op1, with op4 as the chosen button.
        op4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                run = "no";
                checkk = "yes";
                String ffr = a.substring(0,1).toUpperCase();
                a = ffr+a.substring(1,a.length());


                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                if(op4.getText().toString().equals(a)){
                    cont++;
                    seqw = 0;
                    if(cont==3){
                        final Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        @SuppressLint("ShowToast") View layout = inflater.inflate(R.layout.toast_custom_layout, null);

                        toast.setView(layout);
                        toast.show();
                        balons.setVisibility(View.VISIBLE);

                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim);
                        balons.startAnimation(animation);
                        balons.setVisibility(View.GONE);

                        balons2.setVisibility(View.VISIBLE);

                        final Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transalate_anim);
                        balons2.startAnimation(animation2);
                        balons2.setVisibility(View.INVISIBLE);
                    }
                    else {
                        Toast.makeText(CategoryQuizStates.this, "Correct", Toast.LENGTH_SHORT).show();
                    }
                    op4.setTextColor(Color.WHITE);
                    correct++;
                    c.start();
                    final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op4.startAnimation(animation);
                    op4.setBackgroundResource(R.drawable.button_border_green);
                    mCountDownTimer.cancel();
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(brun.equals("no")) {
                                replayQuestions();
                            }
                        }
                    }, 2500);
                }
                else {
                    // Wrong branch checks op2, op3 and op1 for the correct answer, in that order.
                    cont=0;
                    seqw++;
                    wrg++;
                    op4.setTextColor(Color.WHITE);
                    w.start();
                    Vibrator vibrator = (Vibrator)getApplicationContext().getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                    op4.setBackgroundResource(R.drawable.button_border_red);
                    if (op2.getText().toString().equals(a)) {
                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op2.startAnimation(animation);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);
                    } else if (op3.getText().toString().equals(a)) {
                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op3.startAnimation(animation);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                        op3.setTextColor(Color.WHITE);
                    } else if (op1.getText().toString().equals(a)) {
                        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                        op1.startAnimation(animation);
                        op1.setBackgroundResource(R.drawable.button_border_green);
                        op1.setTextColor(Color.WHITE);
                    }
                    mCountDownTimer.cancel();
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(brun.equals("no")) {
                                replayQuestions();
                            }
                        }
                    }, 3000);
                }

            }
        });
    }

}
