/*
 * Shows a leaderboard of up to 100 entries read from the "CurrentQuizResult" database node, ranked
 * by each entry's "desc" value. onCreate sets up the toolbar and then calls Blog(), which builds
 * the query and a list adapter. The adapter fills each row through BlogScoreViewHolder and writes
 * a rank number once a one-time read of the node returns. onDestroy releases the adapter's
 * listener, and the menu offers a share action and up-navigation.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

public class AffairsHigh extends AppCompatActivity {
    private DatabaseReference mDatabase;
    private RecyclerView mBlogList;
    ProgressBar progressBar;
    FirebaseRecyclerAdapter firebaseRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_topper);

        Toolbar toolbar = findViewById(R.id.back);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Leader Board");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        Blog();
    }

    public void Blog() {
        progressBar = findViewById(R.id.progressbar);
        // keepSynced keeps a local copy of this node up to date, so the list can fill from the
        // cache before the server answers.
        mDatabase = FirebaseDatabase.getInstance().getReference().child("CurrentQuizResult");
        mDatabase.keepSynced(true);
        mBlogList = findViewById(R.id.blog_list);
        mBlogList.setHasFixedSize(true);
        mBlogList.setLayoutManager(new LinearLayoutManager(this));
        // This manager replaces the one set just above, and it is the one that gets the reverse
        // and stack-from-end settings below.
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        mBlogList.setLayoutManager(linearLayout);
        // Without an item animator, rows swap content without animating when the data changes.
        mBlogList.setItemAnimator(null);

        // Up to 200 off-screen row views are kept, which is more than the 100 rows the query can
        // return.
        mBlogList.setItemViewCacheSize(200);
        // The query returns rows in ascending order of "desc", and reverse layout puts the last
        // one on top. For example, scores 10, 20 and 30 sit at positions 0, 1 and 2, and 30 is
        // drawn first.
        linearLayout.setReverseLayout(true);
        linearLayout.setStackFromEnd(true);

        // limitToLast(100) on an ascending order keeps the 100 largest "desc" values and drops the
        // rest.
        Query query = mDatabase.orderByChild("desc").limitToLast(100);
        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<BlogScore, BlogScoreViewHolder>(BlogScore.class, R.layout.blogscore, BlogScoreViewHolder.class, query) {

            @Override
            protected void populateViewHolder(final BlogScoreViewHolder viewHolder, BlogScore model, final int position) {
                // This is the database key of the row's entry, and it is handed to setUsername
                // with the name.
                String post_key = getRef(position).getKey();
                // The snapshot is not read; this one-time fetch of the whole node only delays
                // writing the rank until the data has arrived.
                mDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // Equals the list's count - position. With 100 rows, position 99 (top
                        // row) shows 1 and position 0 shows 100.
                        int rank = getItemCount() + 1 - position - 1;
                        viewHolder.rank.setText(String.valueOf(rank));
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });

                viewHolder.setDesc(model.getDesc());
                viewHolder.setUserimage(getApplicationContext(), model.getUserimage());
                viewHolder.setUsername(model.getUsername(), post_key, getApplicationContext());
            }

            @Override
            protected void onDataChanged() {
                // Hide progress
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        };
        mBlogList.setAdapter(firebaseRecyclerAdapter);

        // In the reversed layout the last position is the top row. The item count may still be
        // zero at this point, so the same scroll is posted to run again after the current layout
        // pass.
        mBlogList.scrollToPosition(firebaseRecyclerAdapter.getItemCount() - 1);
        mBlogList.post(new Runnable() {
            @Override
            public void run() {
                mBlogList.scrollToPosition(firebaseRecyclerAdapter.getItemCount() - 1);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter's query listener goes with the screen.
        firebaseRecyclerAdapter.cleanup();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.post_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // This builds a plain-text send intent carrying Constant.SHARE_CONTENT and opens it
        // through a chooser.
        if (item.getItemId() == R.id.action_post) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, Constant.SHARE_CONTENT);
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_with)));
        }

        // The toolbar's up arrow goes through the same path as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Holds the views of one leaderboard row. The constructor looks up the image, button, medal
     * and rank views once, while each setter looks up its own view on every call.
     */
    public static class BlogScoreViewHolder extends RecyclerView.ViewHolder {
        View mView;
        ImageView post_user_image;
        TextView post_username;
        Button actionButton;
        TextView rank;
        private ImageView imageView;
        private ImageView medal;

        public BlogScoreViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            imageView = mView.findViewById(R.id.user_image);
            actionButton = mView.findViewById(R.id.ac);
            medal = mView.findViewById(R.id.medal);
            rank = mView.findViewById(R.id.rank);
        }

        /**
         * Writes the numeric score into the row's post_text view as plain digits.
         */
        public void setDesc(long desc) {
            TextView post_desc = mView.findViewById(R.id.post_text);
            post_desc.setText(String.valueOf(desc));
        }


        public void setUsername(String username, String postKey, Context context) {
            post_username = mView.findViewById(R.id.post_username);
            post_username.setText(username);
        }


        public void setUserimage(Context context, String userimage) {
            // Glide loads the image from the given source into the same user_image view the
            // constructor found.
            post_user_image = mView.findViewById(R.id.user_image);
            Glide.with(context).load(userimage).into(post_user_image);
        }
    }
}
