package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.content.Intent;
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
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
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

public class CategoryQuizStates extends AppCompatActivity implements PaymentResultListener {

    //varriables
    TextView bulb_count;
    Button op1, op2, op3, op4;
    ImageView op1_bulb, op2_bulb, op3_bulb, op4_bulb;
    long correct = 0, wrg = 0, mpoints = 0;
    InterstitialAd mInterstitialAd;
    long left, num;
    CountDownTimer mCountDownTimer;
    String a;
    Animation animation;
    MediaPlayer mediaPlayer;
    String mAuth;
    ImageView bulb;
    boolean isRunning = false;
    String run = "no", backk = "no", brun = "no";
    private LinearLayout mAdView;
    ScrollView s;
    private RewardedVideoAd AdMobrewardedVideoAd;
    String ad = "no";
    int bulb_i = 5;


    private void sendResultBihar() {
        //Result Activity
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "bihar");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultChattisgarh() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "chatisgarh");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultDelhi() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "delhi");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultGoa() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "goa");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultGujarat() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "gujarat");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultHaryana() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "haryana");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultHimachal() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "himachal");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultJammu() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "jammu");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultJharkhand() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "jharkhand");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultKarnataka() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "karnataka");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultKerala() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "kerala");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultMadhya() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "madhya");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultMaharastra() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "maha");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultManipur() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "manipur");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultMeghalaya() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "meghalaya");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultMizoram() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "mizoram");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultNagaland() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "nagaland");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultOdisha() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "odisha");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultPunjab() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "punjab");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultRajasthan() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "rajasthan");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultSikkim() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "sikkim");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultTamil() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "tamil");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultTelangana() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "telangana");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultTripura() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "tripura");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultUttarakhand() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "utarakhand");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultUtarpradesh() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "utarpradesh");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultWestBengal() {
        Intent intent = new Intent(CategoryQuizStates.this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "westbengal");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void loadRewardedVideoAd() {
        AdMobrewardedVideoAd = new RewardedVideoAd(this, getString(R.string.VideoAd));
        // Create the reward ad listener
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                loadRewardedVideoAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                bulb.setEnabled(true);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onRewardedVideoCompleted() {
                ad = "yes";
            }

            @Override
            public void onRewardedVideoClosed() {
                if (ad.equals("yes")) {


                    showAnswer();
                    loadRewardedVideoAd();
                } else {
                    Toast.makeText(CategoryQuizStates.this, "Ad Skipped", Toast.LENGTH_SHORT).show();
                    bulb_i = bulb_i + 1;
                    bulb_count.setText("" + bulb_i);
                    initTimer(left);
                    mCountDownTimer.start();
                    loadRewardedVideoAd();
                }
            }
        };
        AdMobrewardedVideoAd.loadAd(
                AdMobrewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(rewardedVideoAdListener)
                        .build());
    }

    public void showRewardedVideoAd() {
        if (AdMobrewardedVideoAd.isAdLoaded()) {
            AdMobrewardedVideoAd.show();
        } else {
            AdMobrewardedVideoAd.loadAd();
            bulb_i = bulb_i + 1;
            bulb_count.setText("" + bulb_i);
            Toast.makeText(this, "Loading Ad", Toast.LENGTH_SHORT).show();
        }
    }

    public void showAnswer() {
        String FirstChar4 = a.substring(0, 1).toUpperCase();
        a = a.substring(0, 0) + FirstChar4 + a.substring(0 + 1, a.length());

        bulb_count.setText("" + bulb_i);
        mCountDownTimer.cancel();

        String FirstChar = a.substring(0, 1).toUpperCase();
        a = a.substring(0, 0) + FirstChar + a.substring(0 + 1, a.length());
        Random random = new Random();
        int num = random.nextInt(3) + 1;

        if (op1.getText().toString().equals(a)) {
            op1_bulb.setVisibility(View.VISIBLE);
            op1_bulb.startAnimation(animation);
            if (num == 1) {
                op2_bulb.setVisibility(View.VISIBLE);
                op2_bulb.startAnimation(animation);
            } else if (num == 2) {
                op3_bulb.setVisibility(View.VISIBLE);
                op3_bulb.startAnimation(animation);
            } else {
                op4_bulb.setVisibility(View.VISIBLE);
                op4_bulb.startAnimation(animation);
            }
        } else if (op2.getText().toString().equals(a)) {
            op2_bulb.setVisibility(View.VISIBLE);
            op2_bulb.startAnimation(animation);
            if (num == 1) {
                op1_bulb.setVisibility(View.VISIBLE);
                op1_bulb.startAnimation(animation);
            } else if (num == 2) {
                op3_bulb.setVisibility(View.VISIBLE);
                op3_bulb.startAnimation(animation);
            } else {
                op4_bulb.setVisibility(View.VISIBLE);
                op4_bulb.startAnimation(animation);
            }
        } else if (op3.getText().toString().equals(a)) {
            op3_bulb.setVisibility(View.VISIBLE);
            op3_bulb.startAnimation(animation);
            if (num == 1) {
                op2_bulb.setVisibility(View.VISIBLE);
                op2_bulb.startAnimation(animation);
            } else if (num == 2) {
                op1_bulb.setVisibility(View.VISIBLE);
                op1_bulb.startAnimation(animation);
            } else {
                op4_bulb.setVisibility(View.VISIBLE);
                op4_bulb.startAnimation(animation);
            }
        } else if (op4.getText().toString().equals(a)) {
            op4_bulb.setVisibility(View.VISIBLE);
            op4_bulb.startAnimation(animation);
            if (num == 1) {
                op1_bulb.setVisibility(View.VISIBLE);
                op1_bulb.startAnimation(animation);
            } else if (num == 2) {
                op2_bulb.setVisibility(View.VISIBLE);
                op2_bulb.startAnimation(animation);
            } else {
                op3_bulb.setVisibility(View.VISIBLE);
                op3_bulb.startAnimation(animation);

            }
        }

    }

    @Override
    protected void onStop() {
        if (run.equals("no")) {
            brun = "yes";
        }
        if (isRunning) {
            mCountDownTimer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        super.onStop();
    }

    @Override
    protected void onStart() {
        if (brun.equals("yes") && backk.equals("no")) {
            brun = "no";
            if (num < 20) {
                updateQuestions();
            } else if (num >= 20) {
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
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        FirebaseDatabase.getInstance().getReference().child("ADS").child(mAuth).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    String ads = dataSnapshot.child("ads").getValue().toString();
                    if (ads.equals("Yes")) {
                        FirebaseDatabase.getInstance().getReference().child("Amount").child("amount").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                int s = dataSnapshot.getValue(Integer.class);
                                String myvalue = String.valueOf(s);
                                float c = Float.parseFloat(myvalue);
                                final int couse_Aamount = Math.round(c * 100);

                                final Checkout co = new Checkout();
                                co.setKeyID("RAZORPAY_KEY_ID");

                                co.setImage(R.drawable.icon2);
                                try {
                                    JSONObject options = new JSONObject();
                                    options.put("name", "India Quiz");
                                    options.put("description", "Remove Ads");
                                    options.put("theme.color", "");
                                    options.put("currency", "INR");
                                    options.put("amount", couse_Aamount);
                                    JSONObject notes = new JSONObject();
                                    notes.put("token", mAuth);
                                    notes.put("category", "ads");
                                    options.put("notes", notes);
                                    options.put("prefill.email", "you@example.com");

                                    if (!CategoryQuizStates.this.isFinishing()) {
                                        co.open(CategoryQuizStates.this, options);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });
                    } else if (ads.equals("No")) {
                        String strr = sharedpreferences.getString("ads", "");
                        if (strr.equals("Yes")) {
                            Toast.makeText(CategoryQuizStates.this, "ADS Removed", Toast.LENGTH_SHORT).show();

                            // edit the shared preference before init of the ads
                            SharedPreferences.Editor editor0 = sharedpreferences.edit();
                            editor0.putString("ads", "No");
                            editor0.apply();
                            mAdView.setVisibility(View.GONE);
                            mInterstitialAd = new InterstitialAd(CategoryQuizStates.this, getString(R.string.inter));
                            mAdView.setVisibility(View.GONE);
                            send();
                        } else if (strr.equals("No")) {
                            Toast.makeText(CategoryQuizStates.this, "ADS already removed", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(CategoryQuizStates.this, "ADS Removed", Toast.LENGTH_SHORT).show();
                            SharedPreferences.Editor editor1 = sharedpreferences.edit();
                            editor1.putString("ads", "No");
                            editor1.apply();
                            mAdView.setVisibility(View.GONE);
                            mInterstitialAd = new InterstitialAd(CategoryQuizStates.this, getString(R.string.inter));
                            mAdView.setVisibility(View.GONE);
                            send();
                        }
                    }
                } else {
                    SharedPreferences.Editor editor4 = sharedpreferences.edit();
                    editor4.putString("ads", "Yes");
                    editor4.apply();
                    FirebaseDatabase.getInstance().getReference().child("Amount").child("amount").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            int s = dataSnapshot.getValue(Integer.class);
                            String myvalue = String.valueOf(s);
                            float c = Float.parseFloat(myvalue);
                            final int couse_Aamount = Math.round(c * 100);

                            final Checkout co = new Checkout();
                            co.setKeyID("RAZORPAY_KEY_ID");

                            co.setImage(R.drawable.icon2);
                            try {
                                JSONObject options = new JSONObject();
                                options.put("name", "India Quiz");
                                options.put("description", "Remove Ads");
                                options.put("theme.color", "");
                                options.put("currency", "INR");
                                options.put("amount", couse_Aamount);
                                JSONObject notes = new JSONObject();
                                notes.put("token", mAuth);
                                notes.put("category", "ads");
                                options.put("notes", notes);
                                options.put("prefill.email", "you@example.com");

                                if (!CategoryQuizStates.this.isFinishing()) {
                                    co.open(CategoryQuizStates.this, options);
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
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        final DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("ADS");
        final DatabaseReference curr_amount = ref.child(mAuth);
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                curr_amount.child("ads").setValue("No").addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        SharedPreferences.Editor editor2 = sharedpreferences.edit();
                        editor2.putString("ads", "No");
                        editor2.apply();
                        mAdView.setVisibility(View.GONE);

                        mInterstitialAd = new InterstitialAd(CategoryQuizStates.this, getString(R.string.inter));
                        mAdView.setVisibility(View.GONE);
                        send();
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
        send();
    }
}
