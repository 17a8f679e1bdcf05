/*
 * Shows the About screen: a toolbar with an up arrow, the app name from string resources, and
 * "Version " followed by the build's version name.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * About the app: its name and version.
 */
public class India extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_india);
        Toolbar toolbar = findViewById(R.id.back);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("About");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        TextView name = findViewById(R.id.app_name);
        TextView version = findViewById(R.id.version);
        name.setText(getString(R.string.app_name));
        // BuildConfig.VERSION_NAME is fixed when the app is built, so this text changes only with
        // a new build.
        version.setText("Version " + BuildConfig.VERSION_NAME);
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
