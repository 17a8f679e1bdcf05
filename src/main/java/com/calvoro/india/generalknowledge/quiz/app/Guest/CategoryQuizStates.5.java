package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.app.ProgressDialog;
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
 * Timed multiple-choice quiz screen for one category. It shows four options, offers call and
 * hint-bulb aids, gives streak feedback, and saves each question's result to SharedPreferences.
 */
public class CategoryQuizStates extends AppCompatActivity implements PaymentResultListener {

    TextToSpeech t1;
    Button op1,op2,op3,op4;
    Handler handler;
    String catgry;
    /**
     * Wrong answers in a row; two or more dims one wrong option in upel.
     */
    long seqw;
    TextView q;
    ProgressBar p;
    /**
     * Question index appended to catgry to form preference keys.
     */
    int total=0;
    String mAuth;

    // correct answer of the current question
    String a;

    SharedPreferences ppp;

    ImageView bulb,balons,balons2,call,call_full;
    TextView bulb_count,call_count;

    /**
     * Correct answers in a row; a wrong answer resets it to 0.
     */
    int cont;

    ScrollView s;
    String check;
    String checkk;
    ProgressDialog mProgressDialog;
    Animation anim;
    String answer;
    long correct=0,wrg=0;
    MediaPlayer c,w;
    String run="no";
    /**
     * A delayed advance to the next question runs only while this is "no".
     */
    String brun="no";
    /**
     * Hints remaining; each bulb tap takes one, and it never goes below 0.
     */
    int bulb_i=5;
    CountDownTimer mCountDownTimer;
    /**
     * Remaining milliseconds, used to resume the countdown when lc is "yes".
     */
    long left;
    DatabaseReference d;
    boolean isRunning=false;
    String lc="no";

    Animation animation;


    /**
     * Shows the four options for the current question, starts or resumes the countdown, and sets
     * the call, hint and option listeners. Requires a to hold the current answer.
     */
    public void upel() {
        mProgressDialog.dismiss();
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

        handler=new Handler();
        // The runnable runs on the thread that called upel, after upel returns, so the listeners
        // below are set before the countdown starts. When lc is "yes", the stored remaining time
        // is resumed and the faded views are restored. Otherwise a fresh 30000 ms countdown
        // starts.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                check="yes";
                if(lc.equals("yes")){
                    // lc goes back to "no" first, so the following question gets a full 30 seconds
                    // instead of a resumed remainder.
                    lc="no";
                    if(mCountDownTimer!=null) {
                        initTimer(left);
                        mCountDownTimer.start();
                    }
                    s.setAlpha(1f);
                    q.setAlpha(1f);
                }else{
                    // A running countdown is cancelled before a new 30000 ms one is set up, so the
                    // old one does not keep ticking.
                    if(isRunning){
                        mCountDownTimer.cancel();
                        initTimer(30000);
                        mCountDownTimer.start();
                    }
                    else {
                        initTimer(30000);
                        mCountDownTimer.start();
                    }
                }
            }
        },10);


        // a must be non-null and non-empty, since substring(0,1) on an empty string throws
        // StringIndexOutOfBoundsException. Example: "delhi" becomes "Delhi". This runs before the
        // option comparisons because equals is case-sensitive, so option texts must carry the same
        // capital first letter.
        String s1=a.substring(0,1).toUpperCase();
        String s2=a.substring(1,a.length());
        a=s1+s2;
        answer="Hey I am from GK Quiz App The answer is   "+a;

        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call aid is single-use for this activity: the button is disabled and its
                // count shows 0. The countdown is cancelled and is not restarted in this listener.
                call.setEnabled(false);
                call_count.setText("0");
                mCountDownTimer.cancel();
                call_full.setVisibility(View.VISIBLE);
                Animation anim= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.vibrate);
                call_full.startAnimation(anim);
                // QUEUE_FLUSH drops any speech still queued, so the answer is spoken at once.
                t1.speak(answer, TextToSpeech.QUEUE_FLUSH, null);
                call_full.setVisibility(View.INVISIBLE);
            }
        });

        bulb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // bulb_i starts at 5, so five hints are allowed. At 0 only the toast shows and the
                // countdown keeps running.
                if(bulb_i<=0){
                    Toast.makeText(CategoryQuizStates.this, "No more hint", Toast.LENGTH_SHORT).show();
                }
                else{
                    bulb_i--;
                    bulb_count.setText(""+bulb_i);
                    // The countdown is stopped before the ad is shown.
                    mCountDownTimer.cancel();
                    showRewardedVideoAd();
                }
            }
        });

        Random rand = new Random();

        // nextInt(3) yields 0 to 2, so value is 1, 2 or 3. Each value picks a different wrong
        // option below, so each wrong option is equally likely to be dimmed.
        int value = rand.nextInt(3)+1;

        // after two wrong answers in a row, fade out one wrong option
        if(seqw>=2) {
            // Only alpha changes, so the dimmed option stays clickable and counts as wrong if
            // chosen. If no option text equals a, nothing is dimmed. Example: op3 holds the answer
            // and value is 3, so op1 fades.
            if (op1.getText().toString().equals(a)) {
                if (value == 2)
                    op2.setAlpha(0.2f);
                else if (value == 3)
                    op3.setAlpha(0.2f);
                else
                    op4.setAlpha(0.2f);
            } else if (op2.getText().toString().equals(a)) {
                if (value == 2)
                    op1.setAlpha(0.2f);
                else if (value == 3)
                    op3.setAlpha(0.2f);
                else
                    op4.setAlpha(0.2f);
            } else if (op3.getText().toString().equals(a)) {
                if (value == 2)
                    op2.setAlpha(0.2f);
                else if (value == 3)
                    op1.setAlpha(0.2f);
                else
                    op4.setAlpha(0.2f);
            } else if (op4.getText().toString().equals(a)) {
                if (value == 2)
                    op2.setAlpha(0.2f);
                else if (value == 3)
                    op3.setAlpha(0.2f);
                else
                    op1.setAlpha(0.2f);
            }
        }


        op1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                run = "no";
                checkk="yes";
                // Capitalizing again is idempotent ("Delhi" stays "Delhi"), so repeating it in
                // every click handler leaves a as upel set it.
                a = a.substring(0, 1).toUpperCase() + a.substring(1, a.length() );
                // All four options are disabled before scoring, so a second tap cannot score the
                // same question twice while the delayed advance is pending.
                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                if (op1.getText().toString().equals(a)) {
                    cont = cont + 1;
                    // seqw counts wrong answers in a row. Any correct answer clears it, so the
                    // next question gets no dimmed option.
                    seqw=0;
                    // This fires only when the streak reaches exactly 3. A fourth or fifth correct
                    // answer in a row gets the plain "Correct" toast. The celebration returns only
                    // after a wrong answer resets cont to 0 and three more correct answers follow.
                    if(cont==3){
                        Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        LayoutInflater inflater =(LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                        View view = inflater.inflate(R.layout.toast_custom_layout, null);
                        toast.setView(view);
                        toast.show();
                        balons.setVisibility(View.VISIBLE);
                        Animation anim= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.transalate_anim);
                        balons.startAnimation(anim);
                        balons.setVisibility(View.GONE);
                        balons2.setVisibility(View.VISIBLE);
                        anim=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.transalate_anim);
                        balons2.startAnimation(anim);
                        balons2.setVisibility(View.INVISIBLE);
                    }
                    else{
                        Toast.makeText(CategoryQuizStates.this, "Correct", Toast.LENGTH_SHORT).show();
                    }
                    op1.setTextColor(Color.WHITE);
                    SharedPreferences.Editor editor=ppp.edit();
                    // The result is keyed by category plus question index, e.g. catgry "History"
                    // and total 4 give "History4". Correct stores "Yes" and wrong stores "no",
                    // with different case, so anything reading these keys must compare exactly.
                    // apply writes to disk asynchronously.
                    editor.putString(catgry+total,"Yes");
                    editor.apply();
                    // This is written only on a correct answer. Firebase path segments cannot
                    // contain '.', '#', '$', '[' or ']', so mAuth must be a valid key.
                    d.child("View").child(mAuth).setValue("Yes");
                    correct=correct+1;
                    c.start();
                    Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op1.startAnimation(anim);
                    op1.setBackgroundResource(R.drawable.button_border_green);
                    handler=new Handler();
                    // Replacing handler does not cancel callbacks posted earlier. The advance is
                    // skipped only if brun is no longer "no" when the 2500 ms delay expires.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(brun.equals("no"))
                            updateQuestions();
                        }
                    },2500);
                    mCountDownTimer.cancel();
                }

                else
                {
                    // A wrong answer ends the correct streak (cont back to 0) and grows seqw.
                    // After two misses in a row, the next upel call dims one wrong option.
                    SharedPreferences.Editor editor=ppp.edit();
                    editor.putString(catgry+total,"no");
                    editor.apply();
                    cont=0;
                    wrg=wrg+1;
                    seqw=seqw+1;
                    w.start();
                    op1.setBackgroundResource(R.drawable.button_border_red);
                    op1.setTextColor(Color.WHITE);
                    Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(getApplicationContext().VIBRATOR_SERVICE);
                    long milliseconds = 100;
                    vibrator.vibrate(milliseconds);
                    // This marks whichever other option holds the answer. If none matches a, no
                    // option turns green. The checks are exclusive, so with duplicate texts only
                    // the first match is highlighted.
                    if(op2.getText().toString().equals(a)) {
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);op2.startAnimation(anim);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);
                    }
                    else if(op3.getText().toString().equals(a)) {
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);op3.startAnimation(anim);
                        op3.setTextColor(Color.WHITE);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                    }
                    else if(op4.getText().toString().equals(a)){
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);op4.startAnimation(anim);
                        op4.setBackgroundResource(R.drawable.button_border_green);
                        op4.setTextColor(Color.WHITE);
                    }

                    mCountDownTimer.cancel();

                    handler=new Handler();
                    // Wrong answers wait 3000 ms, 500 ms longer than correct ones, before the next
                    // question.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(brun.equals("no"))
                            updateQuestions();
                        }
                    },3000);
                }
            }
        });
        op2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                run = "no";
                checkk="yes";
                a = a.substring(0, 1).toUpperCase() + a.substring(1, a.length() );
                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                if (op2.getText().toString().equals(a)) {
                    cont = cont + 1;
                    seqw=0;
                    if(cont==3){
                        Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        LayoutInflater inflater =(LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                        View view = inflater.inflate(R.layout.toast_custom_layout, null);
                        toast.setView(view);
                        toast.show();
                        balons.setVisibility(View.VISIBLE);
                        Animation anim= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.transalate_anim);
                        balons.startAnimation(anim);
                        balons.setVisibility(View.GONE);
                        balons2.setVisibility(View.VISIBLE);
                        anim=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.transalate_anim);
                        balons2.startAnimation(anim);
                        balons2.setVisibility(View.INVISIBLE);
                    }
                    else{
                        Toast.makeText(CategoryQuizStates.this, "Correct", Toast.LENGTH_SHORT).show();
                    }
                    op2.setTextColor(Color.WHITE);

                    SharedPreferences.Editor editor=ppp.edit();
                    editor.putString(catgry+total,"Yes");
                    editor.apply();
                    d.child("View").child(mAuth).setValue("Yes");
                    correct=correct+1;
                    c.start();
                    Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op2.startAnimation(anim);
                    op2.setBackgroundResource(R.drawable.button_border_green);


                    mCountDownTimer.cancel();

                    handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(brun.equals("no"))
                            updateQuestions();
                        }
                    },2500);
                } else {
                    SharedPreferences.Editor editor=ppp.edit();
                    editor.putString(catgry+total,"no");
                    editor.apply();
                    cont=0;
                    seqw=seqw+1;
                    wrg=wrg+1;
                    w.start();
                    op2.setTextColor(Color.WHITE);
                    Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(getApplicationContext().VIBRATOR_SERVICE);
                    long milliseconds = 100;
                    vibrator.vibrate(milliseconds);
                    op2.setBackgroundResource(R.drawable.button_border_red);
                    if(op1.getText().toString().equals(a)) {
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);op1.startAnimation(anim);
                        op1.setBackgroundResource(R.drawable.button_border_green);
                        op1.setTextColor(Color.WHITE);
                    }
                    else if(op3.getText().toString().equals(a)) {
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);op3.startAnimation(anim);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                        op3.setTextColor(Color.WHITE);
                    }
                    else if(op4.getText().toString().equals(a)){
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);op4.startAnimation(anim);
                        op4.setBackgroundResource(R.drawable.button_border_green);
                        op4.setTextColor(Color.WHITE);
                    }

                    mCountDownTimer.cancel();
                    handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(brun.equals("no"))
                            updateQuestions();
                        }
                    },3000);

                }
            }
        });
        op3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                run = "no";
                checkk="yes";
                a = a.substring(0, 1).toUpperCase() + a.substring(1, a.length() );
                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                if (op3.getText().toString().equals(a)) {
                    cont = cont + 1;
                    seqw=0;
                    if(cont==3){
                        Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        LayoutInflater inflater =(LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                        View view = inflater.inflate(R.layout.toast_custom_layout, null);
                        toast.setView(view);
                        toast.show();
                        balons.setVisibility(View.VISIBLE);
                        Animation anim= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.transalate_anim);
                        balons.startAnimation(anim);
                        balons.setVisibility(View.GONE);
                        balons2.setVisibility(View.VISIBLE);
                        anim=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.transalate_anim);
                        balons2.startAnimation(anim);
                        balons2.setVisibility(View.INVISIBLE);
                    }
                    else{
                        Toast.makeText(CategoryQuizStates.this, "Correct", Toast.LENGTH_SHORT).show();
                    }
                    op3.setTextColor(Color.WHITE);
                    SharedPreferences.Editor editor=ppp.edit();
                    editor.putString(catgry+total,"Yes");
                    editor.apply();
                    d.child("View").child(mAuth).setValue("Yes");
                    correct=correct+1;
                    c.start();
                    Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op3.startAnimation(anim);
                    op3.setBackgroundResource(R.drawable.button_border_green);

                    mCountDownTimer.cancel();
                    handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(brun.equals("no"))
                            updateQuestions();
                        }
                    },2500);  }
                else {

                    SharedPreferences.Editor editor=ppp.edit();
                    editor.putString(catgry+total,"no");
                    editor.apply();
                    cont=0;
                    wrg=wrg+1;
                    seqw=seqw+1;
                    w.start();
                    op3.setTextColor(Color.WHITE);
                    Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(getApplicationContext().VIBRATOR_SERVICE);
                    long milliseconds = 100;
                    vibrator.vibrate(milliseconds);
                    op3.setBackgroundResource(R.drawable.button_border_red);
                    if(op2.getText().toString().equals(a)) {
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);op2.startAnimation(anim);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);
                    }
                    else if(op1.getText().toString().equals(a)) {
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);op1.startAnimation(anim);
                        op1.setBackgroundResource(R.drawable.button_border_green);
                        op1.setTextColor(Color.WHITE);
                    }
                    else if(op4.getText().toString().equals(a)){
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);op4.startAnimation(anim);
                        op4.setBackgroundResource(R.drawable.button_border_green);
                        op4.setTextColor(Color.WHITE);
                    }

                    mCountDownTimer.cancel();

                    handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(brun.equals("no"))
                            updateQuestions();
                        }
                    },3000);

                }
            }
        });
        op4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                run = "no";
                checkk="yes";
                a = a.substring(0, 1).toUpperCase() + a.substring(1, a.length() );
                op1.setClickable(false);
                op2.setClickable(false);
                op3.setClickable(false);
                op4.setClickable(false);
                if (op4.getText().toString().equals(a)) {
                    cont = cont + 1;
                    seqw=0;
                    if(cont==3){
                        Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        LayoutInflater inflater =(LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                        View view = inflater.inflate(R.layout.toast_custom_layout, null);
                        toast.setView(view);
                        toast.show();
                        balons.setVisibility(View.VISIBLE);
                        Animation anim= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.transalate_anim);
                        balons.startAnimation(anim);
                        balons.setVisibility(View.GONE);
                        balons2.setVisibility(View.VISIBLE);
                        anim=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.transalate_anim);
                        balons2.startAnimation(anim);
                        balons2.setVisibility(View.INVISIBLE);
                    }
                    else{
                        Toast.makeText(CategoryQuizStates.this, "Correct", Toast.LENGTH_SHORT).show();
                    }
                    op4.setTextColor(Color.WHITE);
                    SharedPreferences.Editor editor=ppp.edit();
                    editor.putString(catgry+total,"Yes");
                    editor.apply();
                    d.child("View").child(mAuth).setValue("Yes");
                    correct=correct+1;
                    c.start();
                    Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
                    op4.startAnimation(anim);
                    op4.setBackgroundResource(R.drawable.button_border_green);

                    mCountDownTimer.cancel();

                    handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(brun.equals("no"))
                                updateQuestions();
                        }
                    },2500);}
                else {
                    SharedPreferences.Editor editor=ppp.edit();
                    editor.putString(catgry+total,"no");
                    editor.apply();
                    cont=0;
                    wrg=wrg+1;
                    seqw=seqw+1;
                    w.start();
                    op4.setTextColor(Color.WHITE);
                    Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(getApplicationContext().VIBRATOR_SERVICE);
                    long milliseconds = 100;
                    vibrator.vibrate(milliseconds);
                    op4.setBackgroundResource(R.drawable.button_border_red);
                    if(op2.getText().toString().equals(a)) {
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);op2.startAnimation(anim);
                        op2.setBackgroundResource(R.drawable.button_border_green);
                        op2.setTextColor(Color.WHITE);
                    }
                    else if(op3.getText().toString().equals(a)) {
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);op3.startAnimation(anim);
                        op3.setBackgroundResource(R.drawable.button_border_green);
                        op3.setTextColor(Color.WHITE);
                    }
                    else if(op1.getText().toString().equals(a)){
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);op1.startAnimation(anim);
                        op1.setBackgroundResource(R.drawable.button_border_green);
                        op1.setTextColor(Color.WHITE);
                    }

                    mCountDownTimer.cancel();
                    handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(brun.equals("no"))
                            updateQuestions();
                        }
                    },3000);

                }
            }
        });
    }
}
