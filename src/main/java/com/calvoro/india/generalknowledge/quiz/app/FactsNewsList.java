/*
 * Shows the FactNews database node as a live list through a FirebaseRecyclerAdapter and opens a
 * tapped entry in FactsNews. The adapter turns each child into a Fact, the view holder writes its
 * desc into the row, and the row's click handler passes that child's database key as "facts", with
 * "b" set to "no". The progress bar stays visible until the adapter first reports data.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Lists the FactNews entries by their "desc", newest on top; a tap opens the entry in FactsNews.
 */
public class FactsNewsList extends AppCompatActivity {
    private DatabaseReference mDatabase;
    private RecyclerView mBlogList;
    /**
     * Visible from the start and hidden in onDataChanged; nothing here shows it again.
     */
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facts_news_list);
        Toolbar toolbar = findViewById(R.id.back);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Facts and News");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        progressBar = findViewById(R.id.progressbar);
        mDatabase = FirebaseDatabase.getInstance().getReference().child("FactNews");
        mBlogList = findViewById(R.id.blog_list);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        // Pushed keys are in time order: reversed, the newest entry is on top.
        linearLayout.setReverseLayout(true);
        linearLayout.setStackFromEnd(true);
        mBlogList.setLayoutManager(linearLayout);

        // The adapter listens to mDatabase for as long as it lives and inflates factsnews_item for
        // each child. FactViewHolder.class is passed so the adapter can create holders itself,
        // which is why the holder has a public one-argument View constructor.
        FirebaseRecyclerAdapter<Fact, FactViewHolder> firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Fact, FactViewHolder>(Fact.class, R.layout.factsnews_item, FactViewHolder.class, mDatabase) {

            @Override
            protected void populateViewHolder(FactViewHolder viewHolder, Fact model, int position) {
                // The child's key, not its position, goes to FactsNews, so a tap keeps pointing at
                // the same entry even if rows are added while the list is open.
                final String post_key = getRef(position).getKey();
                viewHolder.setDesc(model.getDesc());
                viewHolder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(FactsNewsList.this, FactsNews.class);
                        intent.putExtra("facts", post_key);
                        // "no" marks a start from inside the app; MainActivity2 sends "yes" when a
                        // notification opens FactsNews, and only then does back lead to the home
                        // screen.
                        intent.putExtra("b", "no");
                        startActivity(intent);
                    }
                });
            }

            @Override
            protected void onDataChanged() {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        };
        mBlogList.setAdapter(firebaseRecyclerAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts like the back key and returns to whatever opened the list.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One FactNews entry: {desc: title, detail}. Only the title is listed.
     */
    public static class Fact {
        private String desc;

        public Fact() {
        }

        public String getDesc() {
            return desc;
        }
    }

    public static class FactViewHolder extends RecyclerView.ViewHolder {
        View mView;

        public FactViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
        }

        public void setDesc(String desc) {
            // The text view is looked up again on every bind rather than kept in the holder.
            TextView post_desc = mView.findViewById(R.id.fact_desc);
            post_desc.setText(desc);
        }
    }
}
