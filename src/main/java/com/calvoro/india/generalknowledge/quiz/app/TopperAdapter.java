/*
 * Binds a list of BlogScore entries to leaderboard rows, each showing the user's name, score text,
 * avatar and a rank counted from the end of the list. Ranks 1 to 3 get gold, silver and bronze
 * medal backgrounds. The list is held by reference, so the caller must notify the adapter after
 * changing it.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TopperAdapter extends RecyclerView.Adapter<TopperAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference from the constructor; its last element is shown as rank 1.
     */
    private List<BlogScore> list;

    public TopperAdapter(Context mContext, List<BlogScore> mData){
        context = mContext;
        list = mData;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.blogscore,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final TopperAdapter.ViewHolder holder, int position) {
        final BlogScore b = list.get(position);

        holder.username.setText(b.getUsername());
        holder.desc.setText(String.valueOf(b.getDesc()));
        // Rank counts down from the end of the list, so the list is expected in ascending score
        // order. With 10 items, position 9 gets rank 1 and position 0 gets rank 10.
        int count = list.size() - position;
        holder.rank.setText(String.valueOf(count));

        // Every branch sets a background, including the transparent one, so a recycled row never
        // keeps an earlier row's medal.
        if (count == 1) {
            holder.medal.setBackground(ContextCompat.getDrawable(context,R.drawable.gold));
        } else if (count == 2) {
            holder.medal.setBackground(ContextCompat.getDrawable(context,R.drawable.silver));
        } else if (count == 3) {
            holder.medal.setBackground(ContextCompat.getDrawable(context,R.drawable.bronze));
        } else {
            holder.medal.setBackground(ContextCompat.getDrawable(context,R.color.transparent));
        }

        // Glide loads the avatar asynchronously and binds the request to this view, so a recycled
        // row's earlier load is replaced.
        Glide.with(context).load(b.getUserimage()).into(holder.userimage);



        b.getUid();

        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView username, desc;
        CircleImageView userimage;
        private ImageView medal;
        TextView rank;
        Button actionButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            username = itemView.findViewById(R.id.post_username);
            desc = itemView.findViewById(R.id.post_text);
            userimage = itemView.findViewById(R.id.user_image);
            actionButton = itemView.findViewById(R.id.ac);
            medal = itemView.findViewById(R.id.medal);
            rank = itemView.findViewById(R.id.rank);
        }
    }
}
