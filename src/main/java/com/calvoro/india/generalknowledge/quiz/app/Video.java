/*
 * Plays the video whose URI arrives in the "vid" extra, with the standard media controls anchored
 * to the view. Without the extra nothing is loaded. Back always opens MainActivity2 and closes
 * this screen.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.calvoro.india.generalknowledge.quiz.app.Guest.MainActivity2;

/**
 * Plays the video a push names (extra "vid", its address).
 */
public class Video extends AppCompatActivity {
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        videoView = findViewById(R.id.video);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        String vid = getIntent().getStringExtra("vid");
        // A missing extra leaves the view empty instead of passing null to Uri.parse.
        if (vid != null) {
            videoView.setVideoURI(Uri.parse(vid));
            videoView.start();
        }
    }

    @Override
    public void onBackPressed() {
        // Started from a push after the home screen closed itself: back goes home.
        startActivity(new Intent(getApplicationContext(), MainActivity2.class));
        finish();
    }
}
