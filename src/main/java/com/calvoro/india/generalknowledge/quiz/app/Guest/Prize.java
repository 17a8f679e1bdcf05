/*
 * Shows this device's quiz points against a reward threshold and lets the user claim a cash reward
 * once that threshold is reached. onCreate reads the device's total from the Firebase "Points"
 * node, creating it at 0 if absent, and only then calls Reward. Reward picks a tier from the
 * locally saved "mode" or, if none is saved, from the "level" stored under the "Number" node,
 * fills the progress card and wires the submit button. A claim pushes a request record, moves the
 * stored level up, deducts the tier's cost from a fresh read of the points, saves the new total
 * and mode locally and opens MainActivity2. Reward must run after the points have loaded, because
 * every tier decision reads totalPoints and intPoints.
 */
package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.calvoro.india.generalknowledge.quiz.app.Constant;
import com.calvoro.india.generalknowledge.quiz.app.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity that holds both the loaded points and the views. onCreate fills the fields, and Reward
 * and its callbacks read them; Firebase delivers those callbacks on the main thread, so no locking
 * is involved.
 */
public class Prize extends AppCompatActivity {


    ProgressBar progressBar;
    TextView message;
    /**
     * Points total read from the database as a long. It is used in the displayed
     * "current/threshold" text and in the "points still needed" arithmetic.
     */
    long totalPoints;
    /**
     * The same total read as an int. Every threshold comparison and the progress bar use this
     * copy, not totalPoints.
     */
    int intPoints;
    /**
     * Card that holds the progress display. It stays invisible until Reward has chosen a tier, so
     * the user never sees the unfilled layout.
     */
    CardView cardView;
    /**
     * This device's "Number" node, which holds claim records and the "level" child, and its
     * "Points" node. Reward sets both, and the submit handler uses them.
     */
    DatabaseReference mNumber, mPoints;
    /**
     * Loading spinner. It is hidden once a tier is shown or once the points read fails.
     */
    ProgressBar load;
    Button play, submit;
    /**
     * Inputs read when submit is tapped. Reward prefills amout with the current tier's amount, but
     * the field stays editable.
     */
    EditText number, amout, email;
    /**
     * The device's Android ID. It is the child key under every per-user node used here.
     */
    String mAuth;
    /**
     * points shows text such as "350/500". Inside onCreate, a local DatabaseReference also named
     * points hides this field; everywhere else the name means this TextView.
     */
    TextView name, points;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize);

        Toolbar toolbar = findViewById(R.id.back);
        setSupportActionBar(toolbar);

        // The toolbar's up arrow arrives as android.R.id.home in onOptionsItemSelected, which
        // sends it through onBackPressed.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        cardView = findViewById(R.id.card);
        // Hidden until Reward has filled in the tier text, progress maximum and amount.
        cardView.setVisibility(View.INVISIBLE);

        name = findViewById(R.id.name);
        points = findViewById(R.id.points);

        message = findViewById(R.id.t);
        progressBar = findViewById(R.id.progress);
        load = findViewById(R.id.load);
        number = findViewById(R.id.number);
        amout = findViewById(R.id.amout);
        email = findViewById(R.id.email);
        submit = findViewById(R.id.submit);
        play = findViewById(R.id.play);
        // Forced visible because the submit handler refuses a claim whose email field is empty.
        email.setVisibility(View.VISIBLE);
        // The device's Android ID keys this user's records in the database
        mAuth = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        // Opens DailyQuiz so the user can earn more points. This activity is not finished, so it
        // stays on the back stack.
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Prize.this, DailyQuiz.class);
                startActivity(intent);
            }
        });

        // A single read, not a live listener: point changes made elsewhere while this screen is
        // open do not re-run Reward.
        final DatabaseReference points = FirebaseDatabase.getInstance().getReference().child("Points").child(mAuth);
        points.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                // An existing node is read twice, once as Long for totalPoints and once as Integer
                // for intPoints.
                if (snapshot.exists()) {
                    totalPoints = snapshot.getValue(Long.class);
                    intPoints = snapshot.getValue(Integer.class);
                    Reward();
                } else {
                    // On a first visit the node is written as 0, and Reward runs only after that
                    // write succeeds. This guarantees the node exists before any later claim reads
                    // and deducts from it.
                    points.setValue(0).addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                            totalPoints = 0;
                            intPoints = 0;
                            Reward();

                        }
                    });
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // After a failed read Reward never runs, so the card stays hidden; only the
                // spinner is removed and a toast explains why.
                load.setVisibility(View.INVISIBLE);
                Toast.makeText(Prize.this, "Could not load your points", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Chooses one of four tiers, each with a points threshold and a reward amount: no level 500
     * for 3, easy 1000 for 5, medium 2000 for 10, hard 4000 for 20. It shows the progress or the
     * congratulation text for that tier, prefills the amount, and then installs the submit handler
     * that performs a claim.
     */
    public void Reward() {
        mNumber = FirebaseDatabase.getInstance().getReference().child("Number").child(mAuth);
        mPoints = FirebaseDatabase.getInstance().getReference().child("Points").child(mAuth);

        name.setVisibility(View.GONE);
        progressBar.setProgress(intPoints);


        // Points still needed for each threshold are computed up front for every tier. A value is
        // shown only by the chosen tier and only while the total is below that tier's threshold,
        // so a negative result never appears. Example: 350 points gives needLow = 150 and the text
        // "You need 150 points".
        long needHard=(4000-totalPoints);
        long needMedium=(2000-totalPoints);
        long needEasy = (1000 - totalPoints);
        long needLow = (500 - totalPoints);


        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(Prize.this);
        // "mode" is written only by a successful claim in this class. The default "null" string
        // means no claim has been made on this device yet, so the level saved in the database
        // decides the tier instead.
        String mode = sharedPref.getString("mode", "null");

        if (mode.equals("null")){
            // Asynchronous path: the card appears only when this read returns. A cancelled read
            // leaves the card hidden and the spinner showing, because onCancelled does nothing.
            mNumber.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {

                    // The submit handler writes the "level" child after a claim. Without it the
                    // user is on the lowest, 500-point tier.
                    if (snapshot.child("level").exists()) {
                        String level = snapshot.child("level").getValue(String.class);

                        // Each level has two branches. Below the threshold, the progress and the
                        // points still needed are shown; at or above it, the congratulation text
                        // is shown. Example: easy with 1200 points shows "1200/1000" and the 5
                        // reward. A level string other than easy, medium or hard matches no
                        // branch, so the card stays hidden.
                        if (level.equals("easy")) {
                            if (intPoints < 1000) {
                                progressBar.setMax(1000);
                                points.setText(totalPoints + "/" + 1000);
                                message.setText("You need " + needEasy + " points to get 5₹ PayTm Cash");
                                load.setVisibility(View.INVISIBLE);
                                cardView.setVisibility(View.VISIBLE);
                                amout.setText("5");
                            } else if (intPoints >= 1000) {
                                progressBar.setMax(1000);
                                points.setText(totalPoints + "/" + 1000);

                                message.setText("Congratulations you won 5₹ Paytm Cash");
                                load.setVisibility(View.INVISIBLE);
                                cardView.setVisibility(View.VISIBLE);
                                amout.setText("5");
                            }
                        } else if (level.equals("medium")) {
                            if (intPoints < 2000) {
                                progressBar.setMax(2000);
                                points.setText(totalPoints + "/" + 2000);
                                message.setText("You need " + needMedium + " points to get 10₹ PayTm Cash");
                                load.setVisibility(View.INVISIBLE);
                                cardView.setVisibility(View.VISIBLE);
                                amout.setText("10");
                            } else if (intPoints >= 2000) {
                                progressBar.setMax(2000);
                                points.setText(totalPoints + "/" + 2000);

                                load.setVisibility(View.INVISIBLE);
                                message.setText("Congratulations you won 10₹ Paytm Cash");
                                cardView.setVisibility(View.VISIBLE);
                                amout.setText("10");
                            }
                        } else if (level.equals("hard")) {
                            if (intPoints < 4000) {
                                progressBar.setMax(4000);
                                points.setText(totalPoints + "/" + 4000);
                                message.setText("You need " + needHard + " points to get 20₹ PayTm Cash");
                                load.setVisibility(View.INVISIBLE);cardView.setVisibility(View.VISIBLE);
                                amout.setText("20");
                            } else if (intPoints >= 4000) {
                                progressBar.setMax(4000);
                                points.setText(totalPoints + "/" + 4000);
                                load.setVisibility(View.INVISIBLE);
                                message.setText("Congratulations you won 20₹ Paytm Cash");
                                cardView.setVisibility(View.VISIBLE);
                                amout.setText("20");
                            }
                        }

                    } else {
                        // No stored level yet: lowest tier, 500 points for an amount of 3.
                        if (intPoints < 500) {
                            progressBar.setMax(500);
                            points.setText(totalPoints + "/" + 500);
                            message.setText("You need " + needLow + " points to get 3₹ PayTm Cash");
                            load.setVisibility(View.INVISIBLE);
                            cardView.setVisibility(View.VISIBLE);
                            amout.setText("3");
                        } else if (intPoints >= 500) {
                            progressBar.setMax(500);
                            points.setText(totalPoints + "/" + 500);
                            message.setText("Congratulations you won 3₹ Paytm Cash");
                            load.setVisibility(View.INVISIBLE);
                            cardView.setVisibility(View.VISIBLE);
                            amout.setText("3");
                        }
                    }

                }

                @Override
                public void onCancelled(DatabaseError error) {

                }
            });
        }else if (mode.equals("easy")){
            // A locally saved mode is used instead of reading the database level. The branches
            // mirror the database-driven ones above, but they run synchronously, so the card
            // appears at once.
            if (intPoints < 1000) {
                progressBar.setMax(1000);
                points.setText(totalPoints + "/" + 1000);
                message.setText("You need " + needEasy + " points to get 5₹ PayTm Cash");
                load.setVisibility(View.INVISIBLE);
                cardView.setVisibility(View.VISIBLE);
                amout.setText("5");
            } else if (intPoints >= 1000) {
                progressBar.setMax(1000);
                points.setText(totalPoints + "/" + 1000);

                message.setText("Congratulations you won 5₹ Paytm Cash");
                load.setVisibility(View.INVISIBLE);
                cardView.setVisibility(View.VISIBLE);
                amout.setText("5");
            }

        }else if (mode.equals("medium")){
            if (intPoints < 2000) {
                progressBar.setMax(2000);
                points.setText(totalPoints + "/" + 2000);
                message.setText("You need " + needMedium + " points to get 10₹ PayTm Cash");
                load.setVisibility(View.INVISIBLE);
                cardView.setVisibility(View.VISIBLE);
                amout.setText("10");
            } else if (intPoints >= 2000) {
                progressBar.setMax(2000);
                points.setText(totalPoints + "/" + 2000);

                load.setVisibility(View.INVISIBLE);
                message.setText("Congratulations you won 10₹ Paytm Cash");
                cardView.setVisibility(View.VISIBLE);
                amout.setText("10");
            }

        }else if(mode.equals("hard")){
            if (intPoints < 4000) {
                progressBar.setMax(4000);
                points.setText(totalPoints + "/" + 4000);
                message.setText("You need " + needHard + " points to get 20₹ PayTm Cash");
                load.setVisibility(View.INVISIBLE);
                cardView.setVisibility(View.VISIBLE);
                amout.setText("20");
            } else if (intPoints >= 4000) {
                progressBar.setMax(4000);
                points.setText(totalPoints + "/" + 4000);
                load.setVisibility(View.INVISIBLE);
                message.setText("Congratulations you won 20₹ Paytm Cash");
                cardView.setVisibility(View.VISIBLE);
                amout.setText("20");
            }

        }else{
            // Any mode other than the four handled values, including one saved by other code,
            // falls back to the lowest tier.
            if (intPoints < 500) {
                progressBar.setMax(500);
                points.setText(totalPoints + "/" + 500);
                message.setText("You need " + needLow + " points to get 3₹ PayTm Cash");
                load.setVisibility(View.INVISIBLE);
                cardView.setVisibility(View.VISIBLE);
                amout.setText("3");
            } else if (intPoints >= 500) {
                progressBar.setMax(500);
                points.setText(totalPoints + "/" + 500);
                message.setText("Congratulations you won 3₹ Paytm Cash");
                load.setVisibility(View.INVISIBLE);
                cardView.setVisibility(View.VISIBLE);
                amout.setText("3");
            }
        }

        // The listener is installed each time Reward runs. Here that happens once per onCreate,
        // after the points have loaded, so intPoints is already set when a tap arrives.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // All three fields must be non-empty. Whitespace-only text passes this check.
                if (email.getText().toString().equals("") || number.getText().toString().equals("") || amout.getText().toString().equals("")) {
                    Toast.makeText(Prize.this, "Make sure to write email id & paytm number", Toast.LENGTH_SHORT).show();

                } else {
                    // 500 is the smallest threshold, so below it no amount can be claimed. This is
                    // checked before the amount, so the message is about points rather than the
                    // amount.
                    if (intPoints < 500) {
                        Toast.makeText(Prize.this, "You not have enough points to redeem paytm  cash.", Toast.LENGTH_SHORT).show();
                    } else if (!amout.getText().toString().equals(String.valueOf(3)) && !amout.getText().toString().equals(String.valueOf(5)) && !amout.getText().toString().equals(String.valueOf(10)) && !amout.getText().toString().equals(String.valueOf(20))) {
                        Toast.makeText(Prize.this, "Allowed amount is 3,5,10,20 only to redeem paytm  cash.", Toast.LENGTH_SHORT).show();
                    } else {

                        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(Prize.this);
                        // Parsed once, before the branches, and stored in the claim record as a
                        // number rather than text.
                        long paytmnumber = Long.parseLong(number.getText().toString());
                        // The four amount blocks are independent ifs, but the amount text can
                        // equal only one value, so at most one block writes a claim.
                        if (amout.getText().toString().equals(String.valueOf(3)) && intPoints >= 500) {
                            // Disabled before any write so a second tap cannot push a second claim
                            // while the reads are pending. Nothing in this class enables it again.
                            submit.setEnabled(false);

                            // The claim record goes under a push-generated key beside the "level"
                            // child, so repeated claims never overwrite each other.
                            Map map = new HashMap<>();
                            map.put("userid", email.getText().toString());
                            map.put("number", paytmnumber);
                            map.put("amount", 3);
                            mNumber.push().setValue(map);
                            // Moves the user to the next tier, which Reward reads when no local
                            // mode is saved.
                            mNumber.child("level").setValue("easy");
                            final DatabaseReference points = FirebaseDatabase.getInstance().getReference().child("Points").child(mAuth);
                            // Deducts from a fresh read of the stored points, not from intPoints,
                            // so points earned since this screen loaded are kept. Example: with
                            // 620 stored, 120 remain.
                            points.addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot snapshot) {
                                    long remainingPoints = snapshot.getValue(Long.class) - 500;
                                    points.setValue(remainingPoints).addOnSuccessListener(new OnSuccessListener<Void>() {

                                        @Override
                                        public void onSuccess(Void unused) {
                                            // Local values are saved only after the database write
                                            // succeeds. The saved mode then decides the tier the
                                            // next time Reward runs, ahead of the database level.
                                            SharedPreferences.Editor editor = sharedpreferences.edit();
                                            editor.putLong("mpoints", remainingPoints);
                                            editor.apply();
                                            SharedPreferences.Editor editor1 = sharedpreferences.edit();
                                            editor1.putString("mode", "easy");
                                            editor1.apply();

                                            // The email is also pushed under "RewardMail" with a
                                            // generated key. The snapshot from this read is not
                                            // used; the read only triggers the push.
                                            DatabaseReference rewardMail= FirebaseDatabase.getInstance().getReference().child("RewardMail");
                                            rewardMail.addListenerForSingleValueEvent(new ValueEventListener() {
                                                @Override
                                                public void onDataChange(@NonNull DataSnapshot snapshot) {
                                                    Map map = new HashMap<>();
                                                    map.put("id", email.getText().toString());
                                                    rewardMail.push().setValue(map);
                                                }

                                                @Override
                                                public void onCancelled(@NonNull DatabaseError error) {

                                                }
                                            });


                                            Toast.makeText(getApplicationContext(), "You will get 3₹ paytm cash within 24 hours if not please click on reward not credited", Toast.LENGTH_LONG).show();
                                            // Opens MainActivity2 without finishing this activity.
                                            Intent intent = new Intent(Prize.this, MainActivity2.class);
                                            startActivity(intent);
                                        }
                                    });

                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError error) {

                                }
                            });

                        } else if (amout.getText().toString().equals(String.valueOf(3)) && intPoints < 500) {
                            Toast.makeText(Prize.this, "Not have enough points to win 3 paytm cash", Toast.LENGTH_SHORT).show();
                        }

                        // Amount 5 requires 1000 points, sets the level to medium and deducts 1000
                        // from the stored total.
                        if (amout.getText().toString().equals(String.valueOf(5)) && intPoints >= 1000) {
                            submit.setEnabled(false);

                            Map map = new HashMap<>();
                            map.put("userid", email.getText().toString());
                            map.put("number", paytmnumber);
                            map.put("amount", 5);
                            mNumber.push().setValue(map);
                            mNumber.child("level").setValue("medium");
                            final DatabaseReference points = FirebaseDatabase.getInstance().getReference().child("Points").child(mAuth);
                            points.addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot snapshot) {
                                    // Example: 1340 stored leaves 340, which is saved both in the
                                    // database and as "mpoints".
                                    long remainingPoints = snapshot.getValue(Long.class) - 1000;
                                    points.setValue(remainingPoints).addOnSuccessListener(new OnSuccessListener<Void>() {

                                        @Override
                                        public void onSuccess(Void unused) {

                                            SharedPreferences.Editor editor = sharedpreferences.edit();
                                            editor.putLong("mpoints", remainingPoints);
                                            editor.apply();
                                            SharedPreferences.Editor editor1 = sharedpreferences.edit();
                                            editor1.putString("mode", "medium");
                                            editor1.apply();

                                            Toast.makeText(getApplicationContext(), "You will get 5₹ paytm cash within 24 hours if not please click on reward not credited", Toast.LENGTH_LONG).show();
                                            Intent intent = new Intent(Prize.this, MainActivity2.class);
                                            startActivity(intent);
                                        }
                                    });

                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError error) {

                                }
                            });

                        } else if (amout.getText().toString().equals(String.valueOf(5)) && intPoints < 1000) {
                            Toast.makeText(Prize.this, "Not have enough points to win 5 paytm cash", Toast.LENGTH_SHORT).show();
                        }

                        // Amount 10 requires 2000 points, sets the level to hard and deducts 2000.
                        if (amout.getText().toString().equals(String.valueOf(10)) && intPoints >= 2000) {
                            submit.setEnabled(false);

                            Map map = new HashMap<>();
                            map.put("userid", email.getText().toString());
                            map.put("number", paytmnumber);
                            map.put("amount", 10);
                            mNumber.push().setValue(map);
                            mNumber.child("level").setValue("hard");
                            final DatabaseReference points = FirebaseDatabase.getInstance().getReference().child("Points").child(mAuth);
                            points.addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot snapshot) {
                                    long remainingPoints = snapshot.getValue(Long.class) - 2000;
                                    points.setValue(remainingPoints).addOnSuccessListener(new OnSuccessListener<Void>() {

                                        @Override
                                        public void onSuccess(Void unused) {

                                            SharedPreferences.Editor editor = sharedpreferences.edit();
                                            editor.putLong("mpoints", remainingPoints);
                                            editor.apply();
                                            SharedPreferences.Editor editor1 = sharedpreferences.edit();
                                            editor1.putString("mode", "hard");
                                            editor1.apply();


                                            Toast.makeText(getApplicationContext(), "You will get 10₹ paytm cash within 24 hours if not please click on reward not credited", Toast.LENGTH_LONG).show();
                                            Intent intent = new Intent(Prize.this, MainActivity2.class);
                                            startActivity(intent);
                                        }
                                    });

                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError error) {

                                }
                            });

                        } else if (amout.getText().toString().equals(String.valueOf(10)) && intPoints < 2000) {
                            Toast.makeText(Prize.this, "Not have enough points to win 10 paytm cash", Toast.LENGTH_SHORT).show();

                        }

                        // Amount 20 requires 4000 points. Hard is the top tier, so the level stays
                        // hard after this claim.
                        if (amout.getText().toString().equals(String.valueOf(20)) && intPoints >= 4000) {
                            submit.setEnabled(false);

                            Map map = new HashMap<>();
                            map.put("userid", email.getText().toString());
                            map.put("number", paytmnumber);
                            map.put("amount", 20);
                            mNumber.push().setValue(map);
                            mNumber.child("level").setValue("hard");
                            final DatabaseReference points = FirebaseDatabase.getInstance().getReference().child("Points").child(mAuth);
                            points.addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot snapshot) {

                                    // Example: 4100 stored leaves 100, and the next visit shows
                                    // the hard tier again at 100/4000.
                                    long remainingPoints = snapshot.getValue(Long.class) - 4000;
                                    points.setValue(remainingPoints).addOnSuccessListener(new OnSuccessListener<Void>() {

                                        @Override
                                        public void onSuccess(Void unused) {

                                            SharedPreferences.Editor editor = sharedpreferences.edit();
                                            editor.putLong("mpoints", remainingPoints);
                                            editor.apply();
                                            SharedPreferences.Editor editor1 = sharedpreferences.edit();
                                            editor1.putString("mode", "hard");
                                            editor1.apply();


                                            Toast.makeText(getApplicationContext(), "You will get 20₹ paytm cash within 24 hours if not please click on reward not credited", Toast.LENGTH_LONG).show();
                                            Intent intent = new Intent(Prize.this, MainActivity2.class);
                                            startActivity(intent);
                                        }
                                    });

                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError error) {

                                }
                            });

                        } else if (amout.getText().toString().equals(String.valueOf(20)) && intPoints < 4000) {
                            Toast.makeText(Prize.this, "Not have enough points to win 20 paytm cash", Toast.LENGTH_SHORT).show();
                        }

                    }

                }


            }

        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the share menu. The selection is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.post_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sends Constant.SHARE_CONTENT as plain text through the system chooser.
        if (item.getItemId() == R.id.action_post) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, Constant.SHARE_CONTENT);
            share.setType("text/plain");
            startActivity(Intent.createChooser(share, getString
                    (R.string.share_with)));
        }
        // The toolbar's up arrow takes the same path as the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Starts MainActivity2 before finishing, so going back always lands there rather than on
        // whichever screen opened this one.
        startActivity(new Intent(this, MainActivity2.class));
        finish();
        super.onBackPressed();
    }
}
