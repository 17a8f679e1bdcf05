package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.calvoro.india.generalknowledge.quiz.app.R;
import com.razorpay.PaymentResultListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Quiz screen that shows one category's questions, 20 per round. Questions are cached in
 * preferences per category key and language, and it also receives Razorpay payment results.
 */
public class CategoryQuizStates extends AppCompatActivity implements PaymentResultListener
{
    Button op1, op2, op3, op4;

    SharedPreferences ppp;
    String l;

    TextView q, txtTitle, txtQno;

    /**
     * Current question number. It is 0 before the first updateQuestions call, 1 to 20 while a
     * round runs, and anything above 20 ends the round.
     */
    int total = 0;
    /**
     * Also incremented when a question already marked "Yes" is skipped, so skipped questions count
     * as correct.
     */
    long correct = 0;
    TextToSpeech t1;

    String question;

    String s1, s2, s3, s4;
    String a;

    private RequestQueue requestQueue;

    JsonObjectRequest request;

    ProgressBar p;
    ProgressDialog mProgressDialog;
    DatabaseReference d;

    String ad = "no";
    ScrollView s;
    String catgry;
    String uq;

    String lan;
    String url;

    String mAuth;

    String py;

    ImageView call_full, op1_bulb, op2_bulb, op3_bulb, op4_bulb;

    Animation anim;

    /**
     * Advances to the next question. It clears the previous question's highlights, hint bulbs and
     * speech, then shows the next question from the cache, or downloads the whole set first.
     */
    private void updateQuestions()
    {
        py = "update";
        // Incremented before anything else, so the first call shows question 1, not 0.
        total = total + 1;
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

        // Stops speech still reading the previous question so it does not overlap the new one.
        if(t1 != null)
        {
            t1.stop();
        }
        // 20 questions per round; the 21st call goes to ad() instead of loading a question.
        if(total > 20)
        {
            ad();

        }
        else
        {
            // The stored language defaults to "English" and becomes part of every cache key, so
            // each language has its own copy of the questions. A value matching none of the
            // branches below still forms keys but sets no language.
            l = ppp.getString(lan,"English");

            if(l.equals("English"))
            {
                eng();
            }


            else if (l.equals("Hindi"))
            {
                Hindi();
            }

            else if (l.equals("Tamil"))
            {
                Tamil();
            }

            else if (l.equals("Telugu"))
            {
                Telugu();
            }

            else if (l.equals("Arabic"))
            {
                Arabic();
            }

            // Cache keys are uq + question number + language + suffix. For total 3 and "Hindi",
            // the question is stored under uq+"3HindiQ" and the completeness marker under
            // uq+"3Hindi".
            String Question = ppp.getString(uq+total+l+"Q","");
            String option1 = ppp.getString(uq+total+l+"op1","");
            String option2 = ppp.getString(uq+total+l+"op2","");
            String option3 = ppp.getString(uq+total+l+"op3","");
            String option4 = ppp.getString(uq+total+l+"op4","");
            String Answer = ppp.getString(uq+total+l+"a","");
            String qSet = ppp.getString(uq+total+l,"");

            // Questions are cached in preferences; download the whole set if any part is missing
            if(Question.equals("") || option1.equals("") || option2.equals("") || option3.equals("") || option4.equals("") || Answer.equals("") || !qSet.equals("yes"))
            {
                mProgressDialog.setMessage("Downloading Questions");
                // A dialog must not be shown on a finishing activity, so every show is guarded.
                if(!isFinishing()) {
                    mProgressDialog.show();
                }

                request = new JsonObjectRequest(Request.Method.GET,url,null,
                        new com.android.volley.Response.Listener<JSONObject>() {


                            @Override
                            public void onResponse(final JSONObject response) {
                                try {

                                    // The response must hold an array under the same uq key used
                                    // for the cache keys.
                                    JSONArray jsonArray = response.getJSONArray(uq);



                                    txtQno.setText(total + "/20");
                                    txtTitle.setText("Q:" + total + ")");


                                    JSONObject jO1 = null;

                                    // The array is read by question number, so index 0 is never
                                    // used and questions sit at indices 1 to 20.
                                    jO1 = jsonArray.getJSONObject(total);

                                    question = jO1.getString("question");
                                    s1 = jO1.getString("option1");
                                    s2 = jO1.getString("option2");
                                    s3 = jO1.getString("option3");
                                    s4 = jO1.getString("option4");
                                    a = jO1.getString("answer");

                                    // Caches all 20 questions from this one response so later
                                    // questions skip the network. It needs entries at indices 1
                                    // through 20. A shorter array throws JSONException partway,
                                    // leaving the remaining questions uncached and the dialog
                                    // open.
                                    for (int i = 1; i <= 20; i++) {
                                        JSONObject jo = jsonArray.getJSONObject(i);

                                        String Question = jo.getString("question");
                                        String option1 = jo.getString("option1");
                                        String option2 = jo.getString("option2");
                                        String option3 = jo.getString("option3");
                                        String option4 = jo.getString("option4");
                                        String Answer = jo.getString("answer");

                                        SharedPreferences.Editor editor1 = ppp.edit();
                                        editor1.putString(uq+i+l+"a",Answer);

                                        SharedPreferences.Editor editor2 = ppp.edit();
                                        editor2.putString(uq+i+l+"Q",Question);

                                        SharedPreferences.Editor editor3 = ppp.edit();
                                        editor3.putString(uq+i+l+"op1",option1);

                                        SharedPreferences.Editor editor4 = ppp.edit();
                                        editor4.putString(uq+i+l+"op2",option2);

                                        SharedPreferences.Editor editor5 = ppp.edit();
                                        editor5.putString(uq+i+l+"op3",option3);

                                        SharedPreferences.Editor editor6 = ppp.edit();
                                        editor6.putString(uq+i+l+"op4",option4);

                                        SharedPreferences.Editor editor7 = ppp.edit();
                                        // Marker written with no suffix. The cache check also
                                        // requires it to equal "yes" before trusting the other six
                                        // keys.
                                        editor7.putString(uq+i+l,"yes");

                                        // Each field has its own editor and apply, so an exception
                                        // on one field does not stop the others from being queued.
                                        try{

                                            editor1.apply();
                                        }catch (Exception ignored){}
                                        try{

                                            editor2.apply();
                                        }catch (Exception ignored){}

                                        try{

                                            editor3.apply();
                                        }catch (Exception ignored){}

                                        try{

                                            editor4.apply();
                                        }catch (Exception ignored){}

                                        try{

                                            editor5.apply();
                                        }catch (Exception ignored){}

                                        try{

                                            editor6.apply();
                                        }catch (Exception ignored){}

                                        try{

                                            editor7.apply();
                                        }catch (Exception ignored){}
                                    }

                                    if (mProgressDialog != null && mProgressDialog.isShowing() && !isFinishing()) {
                                        mProgressDialog.dismiss();
                                    }

                                    // Capitalises the first letter, e.g. "delhi" becomes "Delhi".
                                    // An empty option throws here, because substring(0, 1) needs
                                    // at least one character.
                                    s1 = s1.substring(0, 1).toUpperCase() + s1.substring(1, s1.length());
                                    s2 = s2.substring(0, 1).toUpperCase() + s2.substring(1, s2.length());
                                    s3 = s3.substring(0, 1).toUpperCase() + s3.substring(1, s3.length());
                                    s4 = s4.substring(0, 1).toUpperCase() + s4.substring(1, s4.length());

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

                                    // Per-question state under catgry + question number. "Yes"
                                    // skips the question, "no" goes to upel(), and any other
                                    // value, including unset, is resolved through the database.
                                    final String view = ppp.getString(catgry + total, "");

                                    if (view.equals("Yes"))
                                    {
                                        SharedPreferences.Editor editor = ppp.edit();
                                        editor.putString(catgry + total, "Yes");
                                        editor.apply();

                                        mProgressDialog.setMessage("Loading Unsolved Questions");
                                        if(!isFinishing()) {
                                            mProgressDialog.show();
                                        }

                                        // A question already marked "Yes" counts as correct and
                                        // recurses to the next one. Recursion depth is bounded
                                        // because total passes 20 after at most 20 skips.
                                        correct = correct + 1;
                                        updateQuestions();
                                    }
                                    else if(view.equals("no"))
                                    {
                                        upel();
                                    }
                                    else
                                    {
                                        // An existing View entry under mAuth marks this question
                                        // "Yes" locally, so later loads decide without the
                                        // database. With no entry, upel() is called and nothing is
                                        // stored.
                                        d.child("View").child(mAuth).addListenerForSingleValueEvent(new ValueEventListener() {
                                            @Override
                                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                                if (dataSnapshot.exists()) {
                                                    SharedPreferences.Editor editor = ppp.edit();
                                                    editor.putString(catgry + total, "Yes");
                                                    editor.apply();

                                                    mProgressDialog.setMessage("Loading Unsolved Quuestions");
                                                    if(!isFinishing()) {
                                                        mProgressDialog.show();
                                                    }

                                                    correct = correct + 1;
                                                    updateQuestions();
                                                } else {
                                                    upel();
                                                }
                                            }

                                            @Override
                                            public void onCancelled(@NonNull DatabaseError databaseError) {

                                            }
                                        });
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        }, new com.android.volley.Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                    }
                });

                requestQueue.add(request);


            }
            else
            {
                // Cache hit: every field is non-empty here, so the capitalisation below cannot
                // throw.
                txtQno.setText(total + "/20");
                txtTitle.setText("Q:" + total + ")");

                this.question = Question;
                this.s1 = option1;
                this.s2 = option2;
                this.s3 = option3;
                this.s4 = option4;
                this.a = Answer;

                s1 = s1.substring(0, 1).toUpperCase() + s1.substring(1, s1.length());
                s2 = s2.substring(0, 1).toUpperCase() + s2.substring(1, s2.length());
                s3 = s3.substring(0, 1).toUpperCase() + s3.substring(1, s3.length());
                s4 = s4.substring(0, 1).toUpperCase() + s4.substring(1, s4.length());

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

                // Unlike the download path, an unset value goes straight to upel() without asking
                // the database.
                String view = ppp.getString(catgry + total, "");

                if (view.equals("Yes"))
                {

                    mProgressDialog.setMessage("Loading Unsolved Questions");
                    if(!isFinishing()) {
                        mProgressDialog.show();
                    }

                    correct = correct + 1;
                    updateQuestions();
                }

                else
                {
                    upel();
                }
            }
        }
    }

}
