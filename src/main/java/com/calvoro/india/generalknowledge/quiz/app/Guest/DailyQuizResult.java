/*
 * Shows the result of one daily quiz round from the figures in the launching intent: a progress
 * bar, a whole-number percentage and two-digit counts of correct, wrong and skipped answers. When
 * the intent asks for an update and the round beats the stored best, the new best is saved and the
 * name from the profile dialog goes with it. The buttons start a new DailyQuiz, carrying the
 * notification flag "b", or open AffairsHigh; back and up follow the same "b" rule as FactsNews.
 */
package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.database.FirebaseDatabase;
import com.calvoro.india.generalknowledge.quiz.app.AffairsHigh;
import com.calvoro.india.generalknowledge.quiz.app.R;

/**
 * Result of the daily current-affairs quiz. New progress (result = correct + num) is saved where
 * DailyQuiz reads it back: pref "daily" and CurrentQuizResult/<id>/desc, which the Leader Board
 * ranks, with the player's name (pref "nname") as username.
 */
public class DailyQuizResult extends AppCompatActivity {
    /**
     * mAuth is the device's ANDROID_ID and is this player's key under CurrentQuizResult; "b" is
     * "yes" when the quiz chain began from a notification.
     */
    String mAuth, next, b;
    /**
     * score is what is shown: the stored result, or in replay only this round's correct answers.
     */
    long score, wrongCount, previousResult, count;
    TextView total, correct, wrong, skip, txtprogress;
    EditText editText;
    ProgressBar progressBar;
    Button button_new, leader_board;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_result);
        Toolbar toolbar = findViewById(R.id.back);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Current Affairs Quiz Result");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        mAuth = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        editText = findViewById(R.id.ans);
        total = findViewById(R.id.total_id);
        correct = findViewById(R.id.correct_id);
        wrong = findViewById(R.id.wrong_id);
        skip = findViewById(R.id.skip_id);
        txtprogress = findViewById(R.id.myTextProgress);
        progressBar = findViewById(R.id.progressBar);
        button_new = findViewById(R.id.startnewactivity);
        leader_board = findViewById(R.id.another);
        // No certificate for the daily quiz.
        ((View) findViewById(R.id.fab_about_share_medal_4).getParent()).setVisibility(View.GONE);

        // The screen needs these extras; getExtras() is null when the intent has none.
        Bundle extras = getIntent().getExtras();
        next = extras.getString("next");
        b = extras.getString("b");
        long result = extras.getLong("result");
        wrongCount = extras.getLong("wrg");
        // "num" is the best result stored before this round and decides below whether anything is
        // saved.
        previousResult = extras.getLong("num");
        count = extras.getLong("count");
        // In practice ("replay") only this round's correct answers count.
        score = "replay".equals(next) ? extras.getLong("correct") : result;

        // count is the number of questions, so 15 correct out of 20 fills the bar to 15/20.
        progressBar.setMax((int) count);
        progressBar.setProgress((int) score);
        // Whole-number percentage, truncated: 15 of 20 gives 75%, 2 of 3 gives 66%, and a count of
        // 0 shows 0% instead of dividing by zero.
        txtprogress.setText((count > 0 ? score * 100 / count : 0) + "%");
        total.setText(String.valueOf(count));
        correct.setText(twoDigits(score));
        wrong.setText(twoDigits(wrongCount));
        // Skipped is whatever is neither correct nor wrong: 20 - 15 - 3 = 2, shown as "02".
        skip.setText(twoDigits(count - score - wrongCount));
        // The ans field gets the same score as plain text.
        editText.setText(String.valueOf(score));

        // Only an "update" round that strictly beats the previous best is saved. An equal or lower
        // result, or a replay, leaves both the pref and the database as they were.
        if ("update".equals(next) && result > previousResult) {
            SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = sh.edit();
            editor.putLong("daily", result);
            editor.apply();
            FirebaseDatabase.getInstance().getReference().child("CurrentQuizResult").child(mAuth).child("desc").setValue(result);
            // The leader board shows the name kept by the profile dialog.
            String name = sh.getString("nname", "");
            // An empty pref means the profile dialog was never saved, and then any username
            // already on the node is left unchanged.
            if (!name.isEmpty()) {
                FirebaseDatabase.getInstance().getReference().child("CurrentQuizResult").child(mAuth).child("username").setValue(name);
            }
        }

        button_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled at once, so a second tap can't start two quizzes before finish() runs.
                button_new.setEnabled(false);
                Intent intent = new Intent(DailyQuizResult.this, DailyQuiz.class);
                intent.putExtra("b", b);
                startActivity(intent);
                finish();
            }
        });
        // The second button is relabelled here because the shared quiz_result layout serves other
        // result screens too.
        leader_board.setText("Leader Board");
        leader_board.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DailyQuizResult.this, AffairsHigh.class));
            }
        });
    }

    private String twoDigits(long n) {
        // Pads single digits: 5 becomes "05", while 12 stays "12".
        return n < 10 ? "0" + n : String.valueOf(n);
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
        // Opened from a notification ("b" = "yes"): back goes home, as in FactsNews.
        if ("yes".equals(b)) {
            startActivity(new Intent(getApplicationContext(), MainActivity2.class));
        }
        // Every path closes this screen; unless "b" is "yes", the user lands on whatever was below
        // it.
        finish();
    }
}
