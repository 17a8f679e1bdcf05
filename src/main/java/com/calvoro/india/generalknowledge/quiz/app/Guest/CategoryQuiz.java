package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.RewardedVideoAd;
import com.google.firebase.database.DatabaseReference;
import com.razorpay.PaymentResultListener;

/**
 * Implementing PaymentResultListener makes this activity the receiver of Razorpay checkout success
 * and error callbacks.
 */
public class CategoryQuiz extends AppCompatActivity implements PaymentResultListener {

    DatabaseReference d, my;
    TextView quiz_name, call_count, bulb_count, txtQno, q;
    String catgry, py;
    String name, url;
    Animation animation, anim;
    /**
     * A CountDownTimer keeps ticking until cancel() is called, even after the activity finishes.
     */
    CountDownTimer mCountDownTimer;
    ProgressBar p, circular_progress;
    int total = 0, cont;
    long correct = 0L, wrg = 0L, mpoints = 0L, left, seqw;
    TextView txtTitle, txt_progress;
    String a, lan;
    Button op1, op2, op3, op4;
    String question;
    String answer;
    String check, checkk;
    SharedPreferences sharedpreferences, ppp;
    JsonObjectRequest request;
    ImageButton mute, sound, tool_cancel, language;
    private RequestQueue requestQueue;
    private LinearLayout mAdView;
    ImageView balons, op1_bulb, op2_bulb, op3_bulb, op4_bulb, warn, call_full, balons2;


    ScrollView s;


    /**
     * These flags are strings starting at "no", so checks must compare exact text rather than
     * references.
     */
    String run = "no", backk = "no", brun = "no", ad = "no";
    int bulb_i = 5;

    private RewardedVideoAd AdMobrewardedVideoAd;
    boolean isRunning = false;

    String lc = "no";

    AdView bannerAd;
    InterstitialAd mInterstitialAd;

    ImageView bulb, call;
    /**
     * Each MediaPlayer holds native playback resources until release() is called on it.
     */
    MediaPlayer c, mediaPlayer, w;
    Handler handler;
    String l, mAuth, uq, s1, s2, s3, s4;
    String third = "no";
    int adds = 1;
    long num;
    ProgressDialog mProgressDialog;
    /**
     * A TextToSpeech engine stays bound until shutdown() is called on it.
     */
    TextToSpeech t1;

}
