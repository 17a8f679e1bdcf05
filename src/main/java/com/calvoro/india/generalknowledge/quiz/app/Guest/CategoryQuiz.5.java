package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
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
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.database.DatabaseReference;
import com.calvoro.india.generalknowledge.quiz.app.R;
import com.razorpay.PaymentResultListener;
import java.util.Random;

/**
 * Quiz screen for one category. It shows a question with four option buttons, scores the tap, and
 * moves on to the next question after a short delay. It also implements Razorpay's
 * PaymentResultListener for payment callbacks.
 */
public class CategoryQuiz extends AppCompatActivity implements PaymentResultListener{
    TextView q;
    String a;
    Button op1, op2, op3, op4;
    ProgressDialog mProgressDialog;
    Handler handler;
    TextView call_count, bulb_count;
    Animation animation;
    ImageView call, bulb;
    Animation anim;
    ImageView balons, balons2, call_full;
    ProgressBar p;
    DatabaseReference d;
    MediaPlayer w, c;
    String mAuth, answer, catgry;
    SharedPreferences ppp;
    ScrollView s;
    TextToSpeech t1;
    String check, checkk;
    /**
     * seqw counts wrong answers in a row and goes back to 0 on a correct one. When lc is "yes",
     * left is the millisecond value the next question's timer is rebuilt from.
     */
    long left, seqw;
    int total = 0;
    /**
     * Running totals for this activity. Each tap on an option adds exactly one to either correct
     * or wrg.
     */
    long correct = 0, wrg = 0;
    /**
     * These flags are strings compared with equals("yes") or equals("no"), so any other value
     * matches neither check.
     */
    String run = "no", brun = "no";
    /**
     * Hint budget. Each bulb tap uses one, and at 0 the bulb only shows a toast.
     */
    int bulb_i = 5;
    /**
     * cont is the current streak of correct answers. adds grows by one on every option tap.
     */
    int adds = 1, cont;
    CountDownTimer mCountDownTimer;
    boolean isRunning = false;
    /**
     * While this is "yes", the next upel() resumes the timer from left instead of starting a fresh
     * 30 s.
     */
    String lc = "no";


    /**
     * Readies the current question for answering: it hides the spinner, shows and enables the four
     * options, starts the timer, wires the call and bulb lifelines, and installs the answer
     * handlers. The answer a must be non-empty, because the capitalisation below takes its first
     * character.
     */
    public void upel() {
        // Dismissing is skipped while the activity is finishing, so a closing activity does not
        // get a dialog call.
        if (mProgressDialog != null && mProgressDialog.isShowing() && !isFinishing()) {
            mProgressDialog.dismiss();
        }
        p.setVisibility(View.GONE);
        op1.setVisibility(View.VISIBLE);
        op2.setVisibility(View.VISIBLE);
        op3.setVisibility(View.VISIBLE);
        op4.setVisibility(View.VISIBLE);

        // The answer handlers turn all four options off, so they must be turned back on here for
        // each new question.
        op1.setClickable(true);
        op2.setClickable(true);
        op3.setClickable(true);
        op4.setClickable(true);
        run = "yes";
        handler = new Handler();
        // The timer starts 10 ms later on the main thread rather than inline. check only becomes
        // "yes" once that has run.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                check = "yes";
                // On a resume, the timer continues from the saved left and the faded question
                // views go back to full opacity. lc is cleared first so the next question gets a
                // normal start.
                if (lc.equals("yes")) {
                    lc = "no"; // Reset the flag
                    if (mCountDownTimer != null) {
                        initTimer(left);
                        mCountDownTimer.start();
                    }
                    s.setAlpha(1f); // Set the original alpha value
                    q.setAlpha(1f); // Set the original alpha value
                } else {
                    // Both branches start a new 30000 ms timer. A timer already marked running is
                    // cancelled first so two never count down at once.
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
        // keeps its case, and an empty a throws StringIndexOutOfBoundsException.
        String first = a.substring(0, 1).toUpperCase();
        String aftr = a;
        a = first + aftr.substring(1, aftr.length());
        // The spoken text is built after capitalisation, so the call lifeline reads the same form
        // that the options are compared against.
        answer = "Hey I am from GK Quiz App The answer is" + "   " + a;

        // A new listener is set on every upel(), and it replaces the one from the previous
        // question.
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The call lifeline disables its own button, and nothing in this class enables it
                // again.
                call.setEnabled(false);
                call_count.setText("0");
                mCountDownTimer.cancel();
                call_full.setVisibility(View.VISIBLE);
                Animation animationShake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vibrate);
                call_full.startAnimation(animationShake);
                // QUEUE_FLUSH drops any speech still queued, so only this answer is read out.
                t1.speak(answer, TextToSpeech.QUEUE_FLUSH, null);
                call_full.setVisibility(View.INVISIBLE);

            }
        });
        bulb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hints never go below 0. The count is decremented and shown before the timer is
                // stopped for the ad.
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
        // nextInt(3) + 1 gives 1, 2 or 3. In each branch below, 1 falls through to the last else.
        int randomInt = randomGenerator.nextInt(3) + 1;
        // After two or more wrong answers in a row, one wrong option is faded to 20% opacity. This
        // is only visual, so the faded button can still be tapped. If no option text equals a,
        // nothing is faded.
        if (seqw >= 2) {
            if (op1.getText().toString().equals(a)) {
                if (randomInt == 2) {
                    op2.setAlpha(.2f);
                } else if (randomInt == 3) {
                    op3.setAlpha(.2f);
                } else {
                    op4.setAlpha(.2f);
                }

            } else if (op2.getText().toString().equals(a)) {
                if (randomInt == 2) {
                    op1.setAlpha(.2f);
                } else if (randomInt == 3) {
                    op3.setAlpha(.2f);
                } else {
                    op4.setAlpha(.2f);
                }
            } else if (op3.getText().toString().equals(a)) {
                if (randomInt == 2) {
                    op2.setAlpha(.2f);
                } else if (randomInt == 3) {
                    op1.setAlpha(.2f);
                } else {
                    op4.setAlpha(.2f);
                }
            } else if (op4.getText().toString().equals(a)) {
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
            @Override
            public void onClick(View view) {

                // The four option handlers follow the same steps and differ only in which button
                // is the tapped one and which are checked for the correct answer.
                adds = adds + 1;
                run = "no";
                checkk = "yes";
                // Capitalising again gives the same result as in upel(), so the equals checks
                // below see the same form of a.
                String first = a.substring(0, 1).toUpperCase();
                String after = a;
                a = first + after.substring(1, after.length());
                // All options are locked right away, so a second tap cannot score the same
                // question twice before the next one loads.
                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                // checking the correct answer and set the logic by which go to next question and insert it into the firebase
                if (op1.getText().toString().equals(a)) {

                    // A correct answer extends the streak and ends any run of wrong answers.
                    cont++;
                    seqw = 0;
                    // The celebration shows only when the streak reaches exactly 3. A fourth or
                    // fifth correct answer in a row shows the plain "Correct" toast until a wrong
                    // answer resets cont.
                    if (cont == 3) {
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

                    SharedPreferences.Editor editor = ppp.edit();
                    // The key joins category and question number: catgry "History" with total 3
                    // gives "History3". The stored value is "Yes" here and "no" on a wrong answer,
                    // so readers must match that exact case. Answering the same key again
                    // overwrites the earlier result.
                    editor.putString(catgry + total, "Yes");
                    editor.apply();

                    // Every correct answer writes the same "Yes" under View/mAuth. Repeated
                    // answers do not change the stored value.
                    d.child("View").child(mAuth).setValue("Yes");
                    correct++;
                    c.start();
                    Context context = getApplicationContext();
                    Animation animation = AnimationUtils.loadAnimation(context,
                            R.anim.zoomin);
                    op1.startAnimation(animation);
                    op1.setBackgroundResource(R.drawable.button_border_green);

                    // The next question loads after 2.5 s so the green highlight and zoom stay
                    // visible. brun is read when the delay ends, not when it is posted, so setting
                    // it to "yes" during the wait stops the load.
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            {
                                if (brun.equals("no")) {
                                    updateQuestions();
                                }
                            }

                        }
                    }, 2500);
                    // The timer is cancelled after the delayed load is posted. This ordering
                    // leaves no gap in which a timeout could also act on this question.
                    mCountDownTimer.cancel();
                } else {
                    // wrong answer: mark the chosen option red and the correct option green

                    // record the wrong attempt for this question in the preferences
                    SharedPreferences.Editor editor = ppp.edit();
                    // A wrong answer writes "no" under the same catgry + total key, resets the
                    // streak to 0, and adds one to the run of wrong answers that drives the fading
                    // hint.
                    editor.putString(catgry + total, "no");
                    editor.apply();
                    cont = 0;
                    seqw = seqw + 1;
                    wrg++;
                    w.start();
                    op1.setBackgroundResource(R.drawable.button_border_red);
                    op1.setTextColor(Color.WHITE);
                    // vibrate(100) buzzes for 100 ms and needs the VIBRATE permission in the
                    // manifest.
                    Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(getApplicationContext().VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                    // The correct option is highlighted green next to the red choice. If no button
                    // text equals a, only the red choice is shown.
                    if (op2.getText().toString().equals(a)) {
                        Context context = getApplicationContext();
                        Animation zoomIn = AnimationUtils.loadAnimation(context, R.anim.zoomin);
                        op2.startAnimation(zoomIn);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);
                    } else if (op3.getText().toString().equals(a)) {
                        Context context = getApplicationContext();
                        Animation zoomIn = AnimationUtils.loadAnimation(context, R.anim.zoomin);
                        op3.startAnimation(zoomIn);
                        op3.setTextColor(Color.WHITE);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                    } else if (op4.getText().toString().equals(a)) {
                        Context context = getApplicationContext();
                        Animation zoomIn = AnimationUtils.loadAnimation(context, R.anim.zoomin);
                        op4.startAnimation(zoomIn);
                        op4.setBackgroundResource(R.drawable.button_border_green);
                        op4.setTextColor(Color.WHITE);
                    }
                    mCountDownTimer.cancel();
                    // A wrong answer waits 3 s, 0.5 s longer than a correct one, so the user can
                    // see both the red and the green option. brun is checked when the delay ends,
                    // as in the correct case.
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            {
                                if (brun.equals("no")) {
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

                // Same flow as op1: lock the options, score the answer against a, save the result
                // by catgry + total, then post the next question.
                adds = adds + 1;
                run = "no";

                checkk = "yes";
                String first = a.substring(0, 1).toUpperCase();
                String after = a;
                a = first + after.substring(1, after.length());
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

                    SharedPreferences.Editor editor = ppp.edit();
                    editor.putString(catgry + total, "Yes");
                    editor.apply();

                    d.child("View").child(mAuth).setValue("Yes");
                    correct++;
                    c.start();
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
                                if (brun.equals("no")) {
                                    updateQuestions();
                                }
                            }
                        }
                    }, 2500);
                } else {
                    SharedPreferences.Editor editor = ppp.edit();
                    editor.putString(catgry + total, "no");
                    editor.apply();
                    cont = 0;
                    seqw = seqw + 1;
                    wrg++;
                    w.start();


                    op2.setTextColor(Color.WHITE);
                    Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(getApplicationContext().VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                    op2.setBackgroundResource(R.drawable.button_border_red);
                    if (op1.getText().toString().equals(a)) {
                        Context context = getApplicationContext();
                        Animation zoomIn = AnimationUtils.loadAnimation(context, R.anim.zoomin);
                        op1.startAnimation(zoomIn);
                        op1.setBackgroundResource(R.drawable.button_border_green);
                        op1.setTextColor(Color.WHITE);
                    } else if (op3.getText().toString().equals(a)) {
                        Context context = getApplicationContext();
                        Animation zoomIn = AnimationUtils.loadAnimation(context, R.anim.zoomin);
                        op3.startAnimation(zoomIn);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                        op3.setTextColor(Color.WHITE);
                    } else if (op4.getText().toString().equals(a)) {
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
                                if (brun.equals("no")) {
                                    updateQuestions();
                                }
                            }
                        }
                    }, 3000);

                }
            }
        });




        // Same flow as op1. On a wrong answer it checks op2, then op1, then op4 for the correct
        // option.
        op3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adds = adds + 1;
                run = "no";

                checkk = "yes";
                String first = a.substring(0, 1).toUpperCase();
                String after = a;
                a = first + after.substring(1, after.length());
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

                    SharedPreferences.Editor editor = ppp.edit();
                    editor.putString(catgry + total, "Yes");
                    editor.apply();

                    d.child("View").child(mAuth).setValue("Yes");
                    correct++;
                    c.start();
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

                                if (brun.equals("no")) {
                                    updateQuestions();
                                }

                            }
                        }
                    }, 2500);
                } else {
                    SharedPreferences.Editor editor = ppp.edit();
                    editor.putString(catgry + total, "no");
                    editor.apply();
                    cont = 0;
                    seqw = seqw + 1;
                    wrg++;
                    w.start();
                    op3.setTextColor(Color.WHITE);
                    Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(getApplicationContext().VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                    op3.setBackgroundResource(R.drawable.button_border_red);
                    if (op2.getText().toString().equals(a)) {
                        Context context = getApplicationContext();
                        Animation zoomIn = AnimationUtils.loadAnimation(context, R.anim.zoomin);
                        op2.startAnimation(zoomIn);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);
                    } else if (op1.getText().toString().equals(a)) {
                        Context context = getApplicationContext();
                        Animation zoomIn = AnimationUtils.loadAnimation(context, R.anim.zoomin);
                        op1.startAnimation(zoomIn);
                        op1.setBackgroundResource(R.drawable.button_border_green);
                        op1.setTextColor(Color.WHITE);
                    } else if (op4.getText().toString().equals(a)) {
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
                                if (brun.equals("no")) {
                                    updateQuestions();
                                }
                            }
                        }
                    }, 3000);
                }
            }
        });
        // Same flow as op1. On a wrong answer it checks op2, then op3, then op1 for the correct
        // option.
        op4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                adds = adds + 1;
                run = "no";
                checkk = "yes";
                String first = a.substring(0, 1).toUpperCase();
                String after = a;
                a = first + after.substring(1, after.length());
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

                    SharedPreferences.Editor editor = ppp.edit();
                    editor.putString(catgry + total, "Yes");
                    editor.apply();

                    d.child("View").child(mAuth).setValue("Yes");
                    correct++;
                    c.start();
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
                                if (brun.equals("no")) {
                                    updateQuestions();
                                }
                            }
                        }
                    }, 2500);
                } else {

                    SharedPreferences.Editor editor = ppp.edit();
                    editor.putString(catgry + total, "no");
                    editor.apply();
                    cont = 0;
                    seqw = seqw + 1;
                    wrg++;
                    w.start();
                    op4.setTextColor(Color.WHITE);
                    Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(getApplicationContext().VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                    op4.setBackgroundResource(R.drawable.button_border_red);
                    if (op2.getText().toString().equals(a)) {
                        Context context = getApplicationContext();
                        Animation zoomIn = AnimationUtils.loadAnimation(context, R.anim.zoomin);
                        op2.startAnimation(zoomIn);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);
                    } else if (op3.getText().toString().equals(a)) {
                        Context context = getApplicationContext();
                        Animation zoomIn = AnimationUtils.loadAnimation(context, R.anim.zoomin);
                        op3.startAnimation(zoomIn);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                        op3.setTextColor(Color.WHITE);
                    } else if (op1.getText().toString().equals(a)) {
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
                                if (brun.equals("no")) {
                                    updateQuestions();
                                }
                            }
                        }
                    }, 3000);
                }
            }
        });
    }
}
