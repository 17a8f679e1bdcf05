/*
 * Shows the outcome of the random quiz, which always counts out of 120, and records a new best.
 * The starting intent carries three longs: "result" is the correct count, "wrg" the wrong count
 * and "num" the best so far. onCreate fills the bar, percentage and counts from these, then writes
 * a higher score to preference "randomhigh" and to Random, ANDROID_ID, desc in the database. The
 * new-quiz button starts quiz and closes this screen, while back and the up arrow only close it.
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
import com.calvoro.india.generalknowledge.quiz.app.R;

/**
 * Result of the random quiz (120 questions). A score above the previous progress is saved where
 * quiz reads it back: pref "randomhigh" and Random/<id>/desc.
 */
public class QuizResultActivity extends AppCompatActivity {
    String mAuth;
    long score, wrongCount, previousResult;
    TextView total, correct, wrong, skip, txtprogress;
    EditText editText;
    ProgressBar progressBar;
    Button button_new, category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_result);
        Toolbar toolbar = findViewById(R.id.back);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Random Quiz Result");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The device's ANDROID_ID is the key for this user's node in the database, so no sign-in
        // is involved.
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
        category = findViewById(R.id.another);
        // No certificate or answers for the random quiz.
        ((View) findViewById(R.id.fab_about_share_medal_4).getParent()).setVisibility(View.GONE);
        category.setVisibility(View.GONE);

        // getExtras() must not be null here, and getLong returns 0 for an absent key, so without
        // "num" any positive score counts as a new best.
        score = getIntent().getExtras().getLong("result");
        wrongCount = getIntent().getExtras().getLong("wrg");
        previousResult = getIntent().getExtras().getLong("num");

        progressBar.setMax(120);
        progressBar.setProgress((int) score);
        // Integer division truncates: 61 correct gives 6100 / 120 = 50, shown as "50%".
        txtprogress.setText(score * 100 / 120 + "%");
        total.setText("120");
        correct.setText(twoDigits(score));
        wrong.setText(twoDigits(wrongCount));
        // Skipped means neither right nor wrong: with 70 right and 30 wrong this gives 120 - 70 -
        // 30 = 20, shown as "20".
        skip.setText(twoDigits(120 - score - wrongCount));
        editText.setText(String.valueOf(score));

        // The comparison is strict, so equalling the previous best writes nothing.
        if (score > previousResult) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putLong("randomhigh", score);
            editor.apply();
            // setValue replaces the stored value, and no listener is attached, so the screen does
            // not wait for the write.
            FirebaseDatabase.getInstance().getReference().child("Random").child(mAuth).child("desc").setValue(score);
        }

        button_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling the button first keeps a second tap from starting another quiz before
                // finish takes effect.
                button_new.setEnabled(false);
                startActivity(new Intent(QuizResultActivity.this, quiz.class));
                finish();
            }
        });
    }

    /**
     * Pads 0 to 9 with a leading zero, so 7 becomes "07" and 12 stays "12".
     */
    private String twoDigits(long n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * finish() without calling super, so back always just closes this screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
