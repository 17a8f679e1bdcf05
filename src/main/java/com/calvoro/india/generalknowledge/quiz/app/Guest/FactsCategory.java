/*
 * Shows one button per facts category. Each button opens the same Facts screen with that
 * category's key as the "category" extra, and the up arrow acts like the back key.
 */
package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calvoro.india.generalknowledge.quiz.app.R;

/**
 * Picker in front of Facts: one button per facts category.
 */
public class FactsCategory extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facts_category);
        Toolbar toolbar = findViewById(R.id.back);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Facts");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Each call binds one layout button to one key, so adding a category takes a button in the
        // layout and one more line here.
        category(R.id.fact_history, "history");
        category(R.id.fact_science, "science");
        category(R.id.fact_geography, "geography");
        category(R.id.fact_computer, "computer");
        category(R.id.fact_animals, "animals");
        category(R.id.fact_sports, "sports");
        category(R.id.fact_agri, "agri");
    }

    /**
     * The final category string is captured by the listener, so each button keeps its own key even
     * though all seven share this code. Facts tells the categories apart only by this extra.
     */
    private void category(int id, final String category) {
        Button button = findViewById(id);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new Facts screen is stacked on top each time, and this picker stays below it
                // for back navigation.
                Intent intent = new Intent(FactsCategory.this, Facts.class);
                intent.putExtra("category", category);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Up returns to the screen that opened the picker.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
