/*
 * Runs a 60-question picture quiz for one category. onCreate maps the "category" extra to a title,
 * a question file, a JSON array name and a profile node, then gets the player's previous best
 * (num) from the pref "<category>high" or from MyProfile/<device id>/<node>, creating that node at
 * 0 if it is missing; only after that does load() fetch the questions with Volley.
 * updateQuestions() and answer() then alternate through a Handler delay until the 61st step calls
 * send(), which opens result with the tallies once the profile node is ready. A best of 60 or more
 * makes the round practice, where saved per-question progress is neither read nor written.
 */
package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.calvoro.india.generalknowledge.quiz.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Picture quiz: 60 questions whose "question" is an image URL, from the same storage file that
 * QuizAnswers shows for the category. Ends in result.
 */
public class ImageQuiz extends AppCompatActivity {
    /**
     * Per-category settings chosen once in onCreate. correctAnswer is the capitalised answer of
     * the question on screen, and answer() compares the tapped button's text with it.
     */
    String catgry, name, url, questionSet, mAuth, correctAnswer;
    /**
     * Becomes "yes" once the profile node is known to exist; send() opens result only then, so
     * quitting before that just closes the quiz.
     */
    String profileReady = "no";
    DatabaseReference profileRef;
    TextView txtQno;
    ImageView image_que;
    ProgressBar progressBar;
    Button op1, op2, op3, op4;
    JSONArray questions;
    /**
     * 1-based number of the current question. updateQuestions() increments it before use, so it
     * runs 1 to 60, and reaching 61 ends the round.
     */
    int total = 0;
    /**
     * num is the previous best for this category, and num >= 60 means practice. mpoints is sent to
     * result unchanged, since nothing here adds to it.
     */
    long correct = 0L, wrg = 0L, mpoints = 0L, num;
    SharedPreferences prefs;
    /**
     * Schedules the move to the next question; send() clears it so that a pending step can't run
     * after the quiz ends.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_quiz);
        Toolbar toolbar = findViewById(R.id.back);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        mAuth = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        txtQno = findViewById(R.id.txtQno);
        image_que = findViewById(R.id.image_question);
        progressBar = findViewById(R.id.load);
        op1 = findViewById(R.id.option1);
        op2 = findViewById(R.id.option2);
        op3 = findViewById(R.id.option3);
        op4 = findViewById(R.id.option4);

        // The extra must be present, since the equals calls below are made on it. An unknown
        // category leaves node empty and name, url and questionSet null.
        catgry = getIntent().getStringExtra("category");
        String node = "";
        if (catgry.equals("logo")) {
            node = "Logo";
            name = "Logo Quiz";
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FLogo.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Logo";
        } else if (catgry.equals("monuments")) {
            node = "Famous Monuments";
            name = "Famous Monuments Quiz";
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FMonuments.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Monuments";
        } else if (catgry.equals("flags")) {
            node = "Countries Flag";
            name = "Countries Flag Quiz";
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FFlags.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Flags";
        } else if (catgry.equals("person")) {
            node = "Famous Personalities";
            name = "Famous Personalities Quiz";
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FPersonalities.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Personalities";
        } else if (catgry.equals("fruits")) {
            node = "Fruits";
            name = "Fruits Quiz";
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FFruits.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Fruits";
        } else if (catgry.equals("ianimals")) {
            node = "iAnimals";
            name = "Animals Quiz";
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FiAnimals.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "iAnimals";
        } else if (catgry.equals("colors")) {
            node = "Colors";
            name = "Colors Quiz";
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-three.appspot.com/o/Questions%2FColors.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Colors";
        } else if (catgry.equals("vegetables")) {
            node = "Vegetables";
            name = "Vegetables Quiz";
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-three.appspot.com/o/Questions%2FVegetables.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            questionSet = "Vegetables";
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(name);
        }
        // Per-device record for this category; it is read for the best score and created below if
        // missing.
        profileRef = FirebaseDatabase.getInstance().getReference().child("MyProfile").child(mAuth).child(node);

        // One listener serves all four buttons and passes on the tapped one, so answer() can read
        // its text and colour it.
        View.OnClickListener answer = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answer((Button) view);
            }
        };
        op1.setOnClickListener(answer);
        op2.setOnClickListener(answer);
        op3.setOnClickListener(answer);
        op4.setOnClickListener(answer);

        // The key is the category plus "high", for example "logohigh". A value of 0 means no local
        // best, so the database is asked instead.
        long savedNum = prefs.getLong(catgry + "high", 0);
        if (savedNum == 0) {
            profileRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // An existing node supplies the best so far from its desc child.
                    if (dataSnapshot.exists()) {
                        profileReady = "yes";
                        num = dataSnapshot.child("desc").getValue(Long.class);
                    } else {
                        // A first visit creates the node with desc 0, the quiz name, the device id
                        // and a server-side timestamp. profileReady turns "yes" only after the
                        // write succeeds, while load() below starts at once.
                        Map<String, Object> map = new HashMap<>();
                        map.put("time", ServerValue.TIMESTAMP);
                        map.put("uid", mAuth);
                        map.put("desc", 0);
                        map.put("quiz", name);
                        map.put("y", "n");
                        profileRef.setValue(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                profileReady = "yes";
                            }
                        });
                    }
                    load();
                }

                // A cancelled read neither loads questions nor marks the profile ready, so the
                // screen stays on its spinner.
                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        } else {
            // A saved local best means the node was set up before, so no database read is made.
            profileReady = "yes";
            num = savedNum;
            load();
        }
    }

    public void load() {
        // A best of 60 means every question was solved once, so this round is practice.
        if (num >= 60) {
            Toast.makeText(ImageQuiz.this, "Practise Session", Toast.LENGTH_SHORT).show();
        }
        progressBar.setVisibility(View.VISIBLE);
        // The whole category file is fetched for every round, and its array under questionSet
        // holds the questions. A network or parse error is only printed, and the spinner stays.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            questions = response.getJSONArray(questionSet);
                            updateQuestions();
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
        // A new request queue is built for each call.
        Volley.newRequestQueue(this).add(request);
    }

    public void updateQuestions() {
        total++;
        // The 61st step ends the round, including when the last questions were skipped as already
        // solved.
        if (total > 60) {
            send();
            return;
        }
        try {
            // As in CategoryQuiz: outside practice, a question solved before counts as correct
            // and is skipped.
            if (num < 60 && prefs.getString(catgry + total, "").equals("Yes")) {
                correct++;
                updateQuestions();
                return;
            }
            JSONObject object = questions.getJSONObject(total);
            txtQno.setText(total + "/60");
            progressBar.setVisibility(View.GONE);
            // The question field holds an image address, which Glide loads into the picture view.
            Glide.with(getApplicationContext()).load(object.getString("question")).into(image_que);
            // The answer and the options go through the same upper(), so the text comparison in
            // answer() ignores how the first letter is stored: "india" and "India" both become
            // "India".
            correctAnswer = upper(object.getString("answer"));
            Button[] options = {op1, op2, op3, op4};
            for (int i = 0; i < 4; i++) {
                options[i].setText(upper(object.getString("option" + (i + 1))));
                // Each new question resets the colours and makes clickable again the buttons that
                // answer() locked.
                options[i].setBackgroundResource(R.drawable.button_border);
                options[i].setTextColor(Color.BLACK);
                options[i].setClickable(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Capitalises only the first letter, so "taj mahal" becomes "Taj mahal". The string must not
     * be empty.
     */
    private String upper(String s) {
        return s.substring(0, 1).toUpperCase() + s.substring(1);
    }

    public void answer(Button chosen) {
        // All four buttons are locked first, so only one answer per question counts during the
        // delay.
        op1.setClickable(false);
        op2.setClickable(false);
        op3.setClickable(false);
        op4.setClickable(false);
        chosen.setTextColor(Color.WHITE);
        long delay;
        // The answer is correct when the tapped text equals correctAnswer. A wrong pick is marked
        // red, and the right button is also turned green.
        if (chosen.getText().toString().equals(correctAnswer)) {
            Toast.makeText(ImageQuiz.this, "Correct", Toast.LENGTH_SHORT).show();
            correct++;
            mark("Yes");
            chosen.setBackgroundResource(R.drawable.button_border_green);
            // A right answer moves on after 2.5 s; a wrong one waits 3 s so the highlighted
            // correct answer stays visible longer.
            delay = 2500;
        } else {
            wrg++;
            mark("no");
            chosen.setBackgroundResource(R.drawable.button_border_red);
            for (Button b : new Button[]{op1, op2, op3, op4}) {
                if (b.getText().toString().equals(correctAnswer)) {
                    b.setBackgroundResource(R.drawable.button_border_green);
                    b.setTextColor(Color.WHITE);
                }
            }
            delay = 3000;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateQuestions();
            }
        }, delay);
    }

    private void mark(String solved) {
        // Progress is kept only outside practice. A wrong pick stores "no", which
        // updateQuestions() treats like any unsolved question in the next round.
        if (num < 60) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(catgry + total, solved);
            editor.apply();
        }
    }

    public void send() {
        // Clears any pending move, so updateQuestions() does not run again after the quiz ends,
        // for example when quitting during the answer delay.
        handler.removeCallbacksAndMessages(null);
        if (profileReady.equals("yes")) {
            Intent intent = new Intent(ImageQuiz.this, result.class);
            // correct includes questions skipped as already solved, so a player who had solved 40
            // and answers 10 of the other 20 sends 50.
            intent.putExtra("result", correct);
            intent.putExtra("wrg", wrg);
            intent.putExtra("points", mpoints);
            intent.putExtra("category", catgry);
            intent.putExtra("num", num);
            startActivity(intent);
        }
        // The quiz closes whether or not result was opened.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Choosing "Yes" ends the round with the answers so far, through the same send() as a
        // finished round.
        new AlertDialog.Builder(this)
                .setTitle("Exit")
                .setMessage("Do want you to Quit Quiz??")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        send();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }
}
