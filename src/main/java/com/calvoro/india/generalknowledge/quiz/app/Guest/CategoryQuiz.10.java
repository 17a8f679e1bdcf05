package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.calvoro.india.generalknowledge.quiz.app.R;
import com.razorpay.PaymentResultListener;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Quiz screen for one category that shows a single question at index total. It caches downloaded
 * question sets in SharedPreferences and reports the result when the activity winds down.
 */
public class CategoryQuiz extends AppCompatActivity implements PaymentResultListener {
    ImageView bulb;
    Animation anim;
    private RequestQueue requestQueue;
    String url;
    JsonObjectRequest request;
    ProgressDialog mProgressDialog;
    ScrollView s;
    SharedPreferences ppp;
    String lan;
    Button op1, op2, op3, op4;
    TextView txtQno, txtTitle, q, bulb_count;
    String question;
    String s1;
    String s2;
    String s3;
    String s4;
    CountDownTimer mCountDownTimer;
    String a;
    String l;
    String uq;
    String catgry;
    String mAuth;
    DatabaseReference d;
    private RewardedVideoAd AdMobrewardedVideoAd;
    long correct = 0L, left;
    String third = "no";
    String ad = "no";
    int total = 0;
    MediaPlayer mediaPlayer;
    boolean isRunning = false;
    /**
     * Fills the question and option views for index total in language l. English is read from url
     * as inline JSON, while other languages come from the cache or are downloaded from url. After
     * display, questions already marked solved are counted and skipped through updateQuestions(),
     * and the rest go to upel().
     */
    public void re() {
        // Set Question
        l = ppp.getString(lan, "English");

        // Only these five values trigger a language call. Any other value of l still takes the
        // non-English path below.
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
        // Cache keys are uq, then the index, then the language, then a suffix. For uq "x", total 3
        // and l "Hindi", the first option is stored under "x3Hindiop1".
        String savedQ = ppp.getString(uq + total + l + "Q", "");
        String op1s = ppp.getString(uq + total + l + "op1", "");
        String op2s = ppp.getString(uq + total + l + "op2", "");
        String op3s = ppp.getString(uq + total + l + "op3", "");
        String op4s = ppp.getString(uq + total + l + "op4", "");
        String as = ppp.getString(uq + total + l + "a", "");
        // This key has no suffix and holds "yes" once every field of that question has been queued
        // for writing.
        String doneLoading = ppp.getString(uq + total + l, "");

        if (l.equals("English")) {
            try {
                txtQno.setText(total + "" + "/60");
                txtTitle.setText("Q:" + total + ")");

                // On this path url is parsed directly as JSON text and is never sent as a request.
                // The array is looked up by the key held in uq.
                JSONObject object = new JSONObject(url);
                JSONArray array = object.getJSONArray(uq);
                // total is used as a zero-based array index here, so the array must hold at least
                // total + 1 entries.
                JSONObject jsonObject = array.getJSONObject(total);

                question = jsonObject.getString("question");
                s1 = jsonObject.getString("option1");
                s2 = jsonObject.getString("option2");
                s3 = jsonObject.getString("option3");
                s4 = jsonObject.getString("option4");
                a = jsonObject.getString("answer");

                // Each option must be non-empty. For example, "paris" becomes "Paris", but
                // substring(0, 1) on "" throws StringIndexOutOfBoundsException, which the
                // JSONException catch does not handle.
                s1 = s1.substring(0, 1).toUpperCase() + s1.substring(1, s1.length());
                s2 = s2.substring(0, 1).toUpperCase() + s2.substring(1, s2.length());
                s3 = s3.substring(0, 1).toUpperCase() + s3.substring(1, s3.length());
                s4 = s4.substring(0, 1).toUpperCase() + s4.substring(1, s4.length());

                // For this category the stored question is only the term, so it is wrapped. "X" is
                // shown as "What is the full form of X".
                if (catgry.equals("fullform")) {
                    String shi = "What is the full form of " + question;
                    q.setText(shi);
                    q.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                } else {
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

                // Key is the category followed by the index, such as "history12". "Yes" means
                // solved, "no" means unsolved, and an empty value means not yet known on this
                // device.
                String get = ppp.getString("" + catgry + total, "");

                // A solved question counts toward correct and is skipped at once. Storing "Yes"
                // again leaves the value unchanged.
                if (get.equals("Yes")) {
                    SharedPreferences.Editor editor = ppp.edit();
                    editor.putString("" + catgry + total, "Yes");
                    editor.apply();
                    mProgressDialog.setMessage("Loading Unsolved Questions");
                    // Showing a dialog on a finishing activity can fail because its window is
                    // being torn down, so every show and dismiss is guarded this way.
                    if (!this.isFinishing()) {
                        mProgressDialog.show();
                    }
                    correct++;
                    updateQuestions();
                } else if (get.equals("no")) {
                    upel();
                } else {
                    // An existing View/mAuth node marks the question solved and writes "Yes"
                    // locally, so later visits skip this lookup. If the read is cancelled, nothing
                    // further happens for this question.
                    d.child("View").child(mAuth).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            if (snapshot.exists()) {
                                SharedPreferences.Editor editor = ppp.edit();
                                editor.putString("" + catgry + total, "Yes");
                                editor.apply();
                                mProgressDialog.setMessage("Loading Unsolved Quuestions");
                                if (!CategoryQuiz.this.isFinishing()) {
                                    mProgressDialog.show();
                                }
                                correct++;
                                updateQuestions();
                            } else {
                                upel();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {

                        }
                    });
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // The cache is used only when all six fields are non-empty and the done flag is "yes".
            // A partly written question is downloaded again.
            if (!savedQ.equals("") && !op1s.equals("") && !op2s.equals("") && !op3s.equals("") && !op4s.equals("") && !as.equals("") && doneLoading.equals("yes")) {
                txtQno.setText(total + "" + "/60");
                txtTitle.setText("Q:" + total + ")");
                question = savedQ;
                s1 = op1s;
                s2 = op2s;
                s3 = op3s;
                s4 = op4s;
                a = as;

                s1 = s1.substring(0, 1).toUpperCase() + s1.substring(1, s1.length());
                s2 = s2.substring(0, 1).toUpperCase() + s2.substring(1, s2.length());
                s3 = s3.substring(0, 1).toUpperCase() + s3.substring(1, s3.length());
                s4 = s4.substring(0, 1).toUpperCase() + s4.substring(1, s4.length());

                if (catgry.equals("fullform")) {
                    String shi = "What is the full form of " + question;
                    q.setText(shi);
                    q.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                } else {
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

                String get = ppp.getString("" + catgry + total, "");

                // Unlike the English path, any marker other than "Yes" counts as unsolved here,
                // and the database is never asked.
                if (get.equals("Yes")) {
                    mProgressDialog.setMessage("Loading Unsolved Questions");
                    if (!this.isFinishing()) {
                        mProgressDialog.show();
                    }
                    correct++;
                    updateQuestions();
                } else {
                    upel();
                }


            } else {
                // The dialog stays up until the response has been cached. If the request fails,
                // only the stack trace is printed.
                mProgressDialog.setMessage("Downloading Questions");
                if (!this.isFinishing()) {
                    mProgressDialog.show();
                }
                request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray array = response.getJSONArray(uq);
                            txtQno.setText(total + "" + "/60");
                            txtTitle.setText("Q:" + total + ")");

                            // The question to show is taken from the response before the loop, so
                            // it does not depend on the cache writes.
                            JSONObject jsonObject = array.getJSONObject(total);

                            question = jsonObject.getString("question");
                            s1 = jsonObject.getString("option1");
                            s2 = jsonObject.getString("option2");
                            s3 = jsonObject.getString("option3");
                            s4 = jsonObject.getString("option4");
                            a = jsonObject.getString("answer");

                            // Cache every question of the set for this language
                            for (int i = 1; i <= 60; i++) {
                                // The loop reads indices 1 through 60, so the response array needs
                                // at least 61 entries. A shorter array throws JSONException, which
                                // skips the dismissal and display below. Index 0 is never cached.
                                JSONObject o = array.getJSONObject(i);
                                // These locals shadow the fields q, op1 to op4 and a. Caching
                                // therefore leaves the current question's fields and the question
                                // TextView untouched.
                                String q = o.getString("question");
                                String op1 = o.getString("option1");
                                String op2 = o.getString("option2");
                                String op3 = o.getString("option3");
                                String op4 = o.getString("option4");
                                String a = o.getString("answer");

                                SharedPreferences.Editor editor = ppp.edit();
                                editor.putString(uq + i + l + "a", a);
                                SharedPreferences.Editor editor1 = ppp.edit();
                                editor1.putString(uq + i + l + "Q", q);
                                SharedPreferences.Editor editor2 = ppp.edit();
                                editor2.putString(uq + i + l + "op1", op1);
                                SharedPreferences.Editor editor3 = ppp.edit();
                                editor3.putString(uq + i + l + "op2", op2);
                                SharedPreferences.Editor editor4 = ppp.edit();
                                editor4.putString(uq + i + l + "op3", op3);
                                SharedPreferences.Editor editor5 = ppp.edit();
                                editor5.putString(uq + i + l + "op4", op4);
                                SharedPreferences.Editor editor6 = ppp.edit();
                                // The done flag's editor is applied after the six data editors, so
                                // the flag is queued after the fields it vouches for.
                                editor6.putString(uq + i + l, "yes");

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

                            // The dialog is dismissed before display because the solved check
                            // below may show it again with a different message.
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                if (!CategoryQuiz.this.isFinishing()) {
                                    mProgressDialog.dismiss();
                                }
                            }

                            s1 = s1.substring(0, 1).toUpperCase() + s1.substring(1, s1.length());
                            s2 = s2.substring(0, 1).toUpperCase() + s2.substring(1, s2.length());
                            s3 = s3.substring(0, 1).toUpperCase() + s3.substring(1, s3.length());
                            s4 = s4.substring(0, 1).toUpperCase() + s4.substring(1, s4.length());

                            if (catgry.equals("fullform")) {
                                String shi = "What is the full form of " + question;
                                q.setText(shi);
                                q.startAnimation(AnimationUtils.loadAnimation(CategoryQuiz.this, android.R.anim.fade_in));
                            } else {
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

                            String get = ppp.getString("" + catgry + total, "");

                            if (get.equals("Yes")) {
                                SharedPreferences.Editor editor = ppp.edit();
                                editor.putString("" + catgry + total, "Yes");
                                editor.apply();
                                mProgressDialog.setMessage("Loading Unsolved Questions");
                                if (!CategoryQuiz.this.isFinishing()) {
                                    mProgressDialog.show();
                                }
                                correct++;
                                updateQuestions();
                            } else if (get.equals("no")) {
                                upel();
                            } else {
                                d.child("View").child(mAuth).addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        if (snapshot.exists()) {
                                            SharedPreferences.Editor editor = ppp.edit();
                                            editor.putString("" + catgry + total, "Yes");
                                            editor.apply();
                                            mProgressDialog.setMessage("Loading Unsolved Quuestions");
                                            if (!CategoryQuiz.this.isFinishing()) {
                                                mProgressDialog.show();
                                            }
                                            correct++;
                                            updateQuestions();
                                        } else {
                                            upel();
                                        }
                                    }

                                    @Override
                                    public void onCancelled(DatabaseError error) {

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
                    }
                });

                requestQueue.add(request);
            }

        }


    }

    /**
     * Stops the timer, frees the rewarded ad and the media player, then reports the result for the
     * current category. The timer is cancelled only while isRunning is set.
     */
    public void send() {
        if (isRunning) {
            mCountDownTimer.cancel();
        }
        if (AdMobrewardedVideoAd != null) {
            AdMobrewardedVideoAd.destroy();
            AdMobrewardedVideoAd = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Nothing is sent unless third is "yes". catgry must match one of these strings exactly,
        // including "enviroment" and "sportso". Any other value sends nothing.
        if (catgry.equals("history")) {
            if (third.equals("yes")) {
                sendResultHistory();
            }
        } else if (catgry.equals("science")) {
            if (third.equals("yes")) {
                sendResultScience();
            }
        } else if (catgry.equals("geography")) {
            if (third.equals("yes")) {
                sendResultGeography();
            }
        } else if (catgry.equals("computer")) {
            if (third.equals("yes")) {
                sendResultComputer();
            }
        } else if (catgry.equals("animals")) {
            if (third.equals("yes")) {
                sendResultAnimal();
            }
        } else if (catgry.equals("sports")) {
            if (third.equals("yes")) {
                sendResultSports();
            }
        } else if (catgry.equals("politics")) {
            if (third.equals("yes")) {
                sendResultPolitics();
            }
        } else if (catgry.equals("fullform")) {
            if (third.equals("yes")) {
                sendResultFullForm();
            }
        } else if (catgry.equals("enviroment")) {
            if (third.equals("yes")) {
                sendResultEnvironment();
            }
        } else if (catgry.equals("astronomy")) {
            if (third.equals("yes")) {
                sendResultAstronomy();
            }
        } else if (catgry.equals("arts")) {
            if (third.equals("yes")) {
                sendResultArts();
            }
        } else if (catgry.equals("currency")) {
            if (third.equals("yes")) {
                sendResultCurrency();
            }
        } else if (catgry.equals("eco")) {
            if (third.equals("yes")) {
                sendResultEco();
            }
        } else if (catgry.equals("agri")) {
            if (third.equals("yes")) {
                sendResultAgri();
            }
        } else if (catgry.equals("capitals")) {
            if (third.equals("yes")) {
                sendResultCapitals();
            }
        } else if (catgry.equals("invention")) {
            if (third.equals("yes")) {
                sendResultInvention();
            }
        } else if (catgry.equals("slogan")) {
            if (third.equals("yes")) {
                sendResultSlogan();
            }
        } else if (catgry.equals("world")) {
            if (third.equals("yes")) {
                sendResultWorld();
            }
        } else if (catgry.equals("sportso")) {
            if (third.equals("yes")) {
                sendResultSportso();
            }
        } else if (catgry.equals("origin")) {
            if (third.equals("yes")) {
                sendResultOrigin();
            }
        } else if (catgry.equals("synonyms")) {
            if (third.equals("yes")) {
                sendResultSynoyms();
            }
        } else if (catgry.equals("antonyms")) {
            if (third.equals("yes")) {
                sendResultAntonyms();
            }
        } else if (catgry.equals("appropriate")) {
            if (third.equals("yes")) {
                sendResultAppropriate();
            }
        } else if (catgry.equals("analogy")) {
            if (third.equals("yes")) {
                sendResultAnalogy();
            }
        } else if (catgry.equals("math")) {
            if (third.equals("yes")) {
                sendResultMath();
            }
        }
    }

    /**
     * Hint count shown in bulb_count. It starts at 5 and goes up by one when an ad is skipped or
     * not yet loaded.
     */
    int bulb_i = 5;

    /**
     * Creates a new rewarded ad and starts loading it. The hint button is enabled only after a
     * load succeeds. Each close and each failure starts another load.
     */
    private void loadRewardedVideoAd() {

        AdMobrewardedVideoAd = new RewardedVideoAd(this, getString(R.string.VideoAd));

        RewardedVideoAdListener listener = new RewardedVideoAdListener() {

            // A failed load starts a new one right away, with no delay or retry limit in this
            // code.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Rewarded video ad failed to load
                loadRewardedVideoAd();
            }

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

            // ad is set to "yes" here. In the shown code it is never set back to "no".
            @Override
            public void onRewardedVideoCompleted() {
                // Rewarded Video View Complete - the video has been played to the end.

                ad = "yes";
            }

            // A finished video reveals the answer. A skipped one adds a hint back, rebuilds the
            // timer from the time left and restarts it.
            @Override
            public void onRewardedVideoClosed() {
                // The Rewarded Video ad was closed - this can occur during the video
                // by closing the app, or closing the end card.

                if (ad.equals("yes")) {
                    showAnswer();
                    loadRewardedVideoAd();
                } else {
                    Toast.makeText(CategoryQuiz.this, "Ad Skipped", Toast.LENGTH_SHORT).show();
                    // Adds the hint back because no answer was revealed.
                    bulb_i = bulb_i + 1;
                    bulb_count.setText("" + bulb_i);
                    initTimer(left);
                    mCountDownTimer.start();
                    loadRewardedVideoAd();
                }
            }
        };

        AdMobrewardedVideoAd.loadAd(
                AdMobrewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());
    }

    /**
     * Shows the ad only if it is loaded. Otherwise it starts a load and adds one to the hint
     * count, with a toast saying the ad is loading. AdMobrewardedVideoAd must not be null here, so
     * calling this after send() has destroyed it throws NullPointerException.
     */
    public void showRewardedVideoAd() {
        if (AdMobrewardedVideoAd.isAdLoaded()) {
            AdMobrewardedVideoAd.show();
        } else {
            AdMobrewardedVideoAd.loadAd();
            bulb_i = bulb_i + 1;
            bulb_count.setText("" + bulb_i);
            Toast.makeText(this, "Loading Ad", Toast.LENGTH_SHORT).show();
        }
    }
}
