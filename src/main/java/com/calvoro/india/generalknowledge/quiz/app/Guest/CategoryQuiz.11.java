package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.calvoro.india.generalknowledge.quiz.app.R;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import java.util.Random;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryQuiz extends AppCompatActivity implements PaymentResultListener {
    // Highlights the correct option and one random other option with a bulb hint
    public void showAnswer(){
        a = a.substring(0, 1).toUpperCase() + a.substring(1, a.length());;
        bulb_count.setText(bulb_i+"");
        mCountDownTimer.cancel();
        a = a.substring(0, 1).toUpperCase() + a.substring(1, a.length());;
        Random random = new Random();
        int dum = random.nextInt(3)+1;
        if(op1.getText().toString().equals(a)){
            op1_bulb.setVisibility(View.VISIBLE);
            op1_bulb.startAnimation(animation);
            if(dum==1){
                op2_bulb.setVisibility(View.VISIBLE);
                op2_bulb.startAnimation(animation);
            } else if(dum==2){
                op3_bulb.setVisibility(View.VISIBLE);
                op3_bulb.startAnimation(animation);
            }else{
                op4_bulb.setVisibility(View.VISIBLE);
                op4_bulb.startAnimation(animation);
            }
        } else if(op2.getText().toString().equals(a)){
            op2_bulb.setVisibility(View.VISIBLE);
            op2_bulb.startAnimation(animation);
            if(dum==1){
                op1_bulb.setVisibility(View.VISIBLE);
                op1_bulb.startAnimation(animation);
            } else if(dum==2){
                op3_bulb.setVisibility(View.VISIBLE);
                op3_bulb.startAnimation(animation);
            }else{
                op4_bulb.setVisibility(View.VISIBLE);
                op4_bulb.startAnimation(animation);
            }
        }else if(op3.getText().toString().equals(a)){
            op3_bulb.setVisibility(View.VISIBLE);
            op3_bulb.startAnimation(animation);
            if(dum==1){
                op2_bulb.setVisibility(View.VISIBLE);
                op2_bulb.startAnimation(animation);
            } else if(dum==2){
                op1_bulb.setVisibility(View.VISIBLE);
                op1_bulb.startAnimation(animation);
            }else{
                op4_bulb.setVisibility(View.VISIBLE);
                op4_bulb.startAnimation(animation);
            }
        }else if(op4.getText().toString().equals(a)){
            op4_bulb.setVisibility(View.VISIBLE);
            op4_bulb.startAnimation(animation);
            if(dum==1){
                op1_bulb.setVisibility(View.VISIBLE);
                op1_bulb.startAnimation(animation);
            } else if(dum==2){
                op2_bulb.setVisibility(View.VISIBLE);
                op2_bulb.startAnimation(animation);
            }else{
                op3_bulb.setVisibility(View.VISIBLE);
                op3_bulb.startAnimation(animation);
            }
        }
    }
    ImageView op1_bulb,op2_bulb,op3_bulb,op4_bulb;
    TextView bulb_count;
    long left;
    long num;
    private LinearLayout mAdView;
    ScrollView s;
    String a;
    Animation animation;
    MediaPlayer mediaPlayer;
    String mAuth;
    boolean isRunning = false;

    InterstitialAd mInterstitialAd;
    String run = "no";
    String backk = "no";

    String brun = "no";
    int bulb_i=5;

    Button op1, op2, op3, op4;

    CountDownTimer mCountDownTimer;
    int adds = 1;
    @Override
    protected void onStop() {

        if(run.equals("no")){
            brun = "yes";
        }
        if(isRunning){
            mCountDownTimer.cancel();
        }
        if(mediaPlayer!=null){
            mediaPlayer.stop();
        }

        super.onStop();
    }

    @Override
    protected void onStart() {
        if(brun.equals("yes") && backk.equals("no") ){
            brun = "no";
            if(num<60){
                updateQuestions();
            }else if(num>=60){
                replayQuestions();
            }
        }

        super.onStart();
    }

    @Override
    protected void onRestart() {
        if (!run.equals("no")) {
            initTimer(left);
            mCountDownTimer.start();

        }
        super.onRestart();
    }

    public void rmads() {
        final SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        FirebaseDatabase.getInstance().getReference().child("ADS").child(mAuth).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    String adsan = dataSnapshot.child("ads").getValue().toString();
                    if(adsan.equals("Yes")) {
                        FirebaseDatabase.getInstance().getReference().child("Amount").child("amount").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                int amount = Math.round(Float.parseFloat(String.valueOf(dataSnapshot.getValue(Integer.class).intValue())) * 100);
                                Checkout checkout = new Checkout();
                                checkout.setKeyID("YOUR_RAZORPAY_KEY_ID");
                                checkout.setImage(R.drawable.icon2);
                                JSONObject object = new JSONObject();
                                try {
                                    object.put("name", "India Quiz");
                                    object.put("description", "Remove Ads");
                                    object.put("theme.color", "");
                                    object.put("currency", "INR");
                                    object.put("amount", amount);
                                    JSONObject object6 = new JSONObject();
                                    object6.put("token", mAuth);
                                    object6.put("category", "ads");
                                    object.put("notes", object6);
                                    object.put("prefill.email", "you@example.com");
                                    if (!isFinishing()) {
                                        checkout.open(CategoryQuiz.this, object);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });
                    }else if(adsan.equals("No")){
                        String ad = sharedpreferences.getString("ads", "");

                        if(ad.equals("Yes")){
                            Toast.makeText(CategoryQuiz.this, "ADS Removed", Toast.LENGTH_SHORT).show();
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("ads","No");
                            editor.apply();
                            mAdView.setVisibility(View.GONE);
                            mInterstitialAd = new InterstitialAd(CategoryQuiz.this, getString(R.string.inter));
                            mAdView.setVisibility(View.GONE);
                            adds=0;
                            re();
                        }else if(ad.equals("No")){
                            Toast.makeText(CategoryQuiz.this, "ADS already removed", Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(CategoryQuiz.this, "ADS Removed", Toast.LENGTH_SHORT).show();
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("ads","No");
                            editor.apply();
                            mAdView.setVisibility(View.GONE);
                            mInterstitialAd = new InterstitialAd(CategoryQuiz.this, getString(R.string.inter));
                            mAdView.setVisibility(View.GONE);
                            adds=0;
                            re();

                        }
                    }
                }else {
                    final SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("ads", "Yes");
                    editor.apply();
                    FirebaseDatabase.getInstance().getReference().child("Amount").child("amount").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            int amount = Math.round(Float.parseFloat(String.valueOf(dataSnapshot.getValue(Integer.class).intValue())) * 100);
                            Checkout checkout = new Checkout();
                            checkout.setKeyID("YOUR_RAZORPAY_KEY_ID");
                            checkout.setImage(R.drawable.icon2);
                            JSONObject object = new JSONObject();
                            try {
                                object.put("name", "India Quiz");
                                object.put("description", "Remove Ads");
                                object.put("theme.color", "");
                                object.put("currency", "INR");
                                object.put("amount", amount);
                                JSONObject object6 = new JSONObject();
                                object6.put("token", mAuth);
                                object6.put("category", "ads");
                                object.put("notes", object6);
                                object.put("prefill.email", "you@example.com");
                                if (!isFinishing()) {
                                    checkout.open(CategoryQuiz.this, object);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {

                        }
                    });
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    @Override
    public void onPaymentSuccess(String s) {
        final SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        final DatabaseReference bb = FirebaseDatabase.getInstance().getReference().child("ADS");
        final DatabaseReference bbs = bb.child(mAuth);
        bb.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                bbs.child("ads").setValue("No").addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("ads","No");
                        editor.apply();
                        mAdView.setVisibility(View.GONE);
                        mInterstitialAd = new InterstitialAd(CategoryQuiz.this, getString(R.string.inter));
                        mAdView.setVisibility(View.GONE);
                        adds=0;
                        re();
                    }
                });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        Toast.makeText(getApplicationContext(), "ADS Removed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaymentError(int i, String s) {
        Toast.makeText(this, "Payment Cancelled", Toast.LENGTH_SHORT).show();
        adds=0;
        re();
    }
}
