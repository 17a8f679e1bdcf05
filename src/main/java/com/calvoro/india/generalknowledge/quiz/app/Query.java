/*
 * Lets the user type one message and writes it to the database under Query, keyed by the device's
 * ANDROID_ID. An empty field gets a toast and nothing is written. The screen closes only after the
 * database reports a successful write. Because the key is the device id, a later query from the
 * same device replaces the earlier one.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Sends the user's query to the database, under Query/<id>.
 */
public class Query extends AppCompatActivity {
    String mAuth;
    EditText query;
    Button send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query);
        Toolbar toolbar = findViewById(R.id.back);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Query");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        mAuth = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        query = findViewById(R.id.query);
        send = findViewById(R.id.send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isEmpty tests only for zero length, so text made only of spaces is sent.
                if (TextUtils.isEmpty(query.getText().toString())) {
                    Toast.makeText(Query.this, "Please write your query", Toast.LENGTH_SHORT).show();
                } else {
                    // setValue overwrites whatever this device stored under Query before.
                    FirebaseDatabase.getInstance().getReference().child("Query").child(mAuth)
                            .setValue(query.getText().toString()).addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Toast.makeText(Query.this, "Thanks for your query", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow goes through onBackPressed, and super still receives the item afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
