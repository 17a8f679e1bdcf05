package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.RewardedVideoAd;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.calvoro.india.generalknowledge.quiz.app.R;
import com.razorpay.PaymentResultListener;

/**
 * Quiz screen for the state categories. The catgry key picks both the question source in Arabic()
 * and the result method in send(). Every key is compared with equals(), so catgry must be set
 * before either method is called.
 */
public class CategoryQuizStates extends AppCompatActivity implements PaymentResultListener {

    TextView q;

    Button op1, op2, op3, op4;

    DatabaseReference d;
    CountDownTimer mCountDownTimer;

    ScrollView s;

    int total = 0;
    /**
     * These are kept as long so the result intents carry them as long extras.
     */
    long correct = 0, wrg = 0, mpoints = 0;
    boolean isRunning = false;

    Handler handler;


    private RewardedVideoAd AdMobrewardedVideoAd;

    /**
     * These are string flags holding "yes" or "no" and are compared with equals(). run is "no"
     * while the quiz cannot be left with back, and third must be "yes" for send() to open a result
     * screen.
     */
    String check, catgry, run = "no",backk = "no", ad = "no", third="no";
    Animation anim;

    String url, uq;
    MediaPlayer mediaPlayer;
    /**
     * left is what initTimer receives when the quiz resumes after the exit dialog is declined.
     */
    long left, num;

    InterstitialAd mInterstitialAd;




    /**
     * Sets url, uq and d for the current catgry. d ends at Questions/States/<uq>/<total>, so with
     * catgry "kerala" and total 3 the path is Questions/States/Kerala/3. total is read at call
     * time, so this must be called again after total changes to reach the next question. A catgry
     * matching no branch leaves url, uq and d as they were.
     */
    public void Arabic() {


        // The keys must be spelled exactly as compared here, for example "meghalya" and
        // "utarpradesh". send() switches on the same spellings.
        if (catgry.equals("andhra")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FAndhra.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Andhra";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Andhra").child(String.valueOf(total));

        } else if (catgry.equals("arunachal")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FArunachal.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Arunachal";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Arunachal").child(String.valueOf(total));
        } else if (catgry.equals("assam")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_FIREBASE_BUCKET/o/Questions%2FStates%2FAssam.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Assam";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Assam").child(String.valueOf(total));
        } else if (catgry.equals("bihar")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FBihar.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Bihar";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Bihar").child(String.valueOf(total));
        }else if (catgry.equals("chattisgarh")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FChatisgarh.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Chatisgarh";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Chatisgarh").child(String.valueOf(total));
        }else if (catgry.equals("delhi"))    {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FDelhi.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Delhi";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Delhi").child(String.valueOf(total));
        }else if (catgry.equals("goa")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FGoa.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Goa";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Goa").child(String.valueOf(total));
        }else if (catgry.equals("gujarat")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FGujarat.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Gujarat";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Gujarat").child(String.valueOf(total));
        }else if (catgry.equals("haryana")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FHaryana.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Haryana";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Haryana").child(String.valueOf(total));
        }else if (catgry.equals("himachal")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FHimachal.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Himachal";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Himachal").child(String.valueOf(total));
        }else if (catgry.equals("jammu")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FJammu.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Jammu";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Jammu").child(String.valueOf(total));
        }else if (catgry.equals("jharkhand")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FJharkhand.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Jharkhand";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Jharkhand").child(String.valueOf(total));
        }else if (catgry.equals("karnataka")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FKarnataka.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Karnataka";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Karnataka").child(String.valueOf(total));
        }else if (catgry.equals("kerala")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FKerala.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Kerala";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Kerala").child(String.valueOf(total));

        }else if (catgry.equals("madhya")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FMadhya.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Madhya";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Madhya").child(String.valueOf(total));
        }else if (catgry.equals("maharashtra")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FMaharashtra.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Maharashtra";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Maharashtra").child(String.valueOf(total));
        }else if (catgry.equals("manipur")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FManipur.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Manipur";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Manipur").child(String.valueOf(total));
        }else if (catgry.equals("meghalya")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FMeghalaya.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Meghalaya";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Meghalaya").child(String.valueOf(total));
        }else if (catgry.equals("mizoram")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FMizoram.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Mizoram";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Mizoram").child(String.valueOf(total));
        }else if (catgry.equals("nagaland")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FNagaland.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Nagaland";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Nagaland").child(String.valueOf(total));
        }else if (catgry.equals("odisha")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FOdisha.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Odisha";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Odisha").child(String.valueOf(total));
        }else if (catgry.equals("punjab")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FPunjab.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Punjab";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Punjab").child(String.valueOf(total));
        }else if (catgry.equals("rajasthan")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FRajasthan.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Rajasthan";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Rajasthan").child(String.valueOf(total));
        }else if (catgry.equals("sikkim")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FSikkim.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Sikkim";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Sikkim").child(String.valueOf(total));
        }else if (catgry.equals("tamil")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FTamil.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Tamil";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Tamil").child(String.valueOf(total));
        }else if (catgry.equals("telangana")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FTelangana.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Telangana";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Telangana").child(String.valueOf(total));
        }else if (catgry.equals("tripura")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FTripura.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Tripura";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Tripura").child(String.valueOf(total));
        }else if (catgry.equals("uttarakhand")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FUttarakhand.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Uttarakhand";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Uttarakhand").child(String.valueOf(total));
        }else if (catgry.equals("utarpradesh")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FUtarpradesh.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Utarpradesh";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Utarpradesh").child(String.valueOf(total));
        }else if (catgry.equals("westbengal")){
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/QuestionsArabic%2FStates%2FBengal.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Bengal";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").
                    child("Bengal").child(String.valueOf(total));
        }
    }

    /**
     * Only builds anim. Nothing here attaches it to a view or starts it. It fades alpha from 0 to
     * 1 and back with no end, because of REVERSE with INFINITE.
     */
    private void blinkText() {

        anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(50); //You can manage the blinking time with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);

    }


    /**
     * Pauses the quiz behind a confirm dialog. run goes to "no" first, so a second back press
     * while the dialog is up shows the toast instead of stacking another dialog.
     */
    private void exitQuiz() {
        run = "no";
        backk = "yes";
        // Near-zero alpha hides the question and options while the dialog is shown. The views stay
        // in the layout.
        s.setAlpha(0.01f);
        q.setAlpha(0.01f);
        // The timer is cancelled only if isRunning is set.
        if (isRunning) {
            mCountDownTimer.cancel();
        }
        // setCancelable(false) means one of the two buttons must close the dialog. That keeps the
        // paused state from being left without either resuming or quitting.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialogg);
        builder.setTitle("Exit")
                .setCancelable(false)
                .setPositiveButton("Ok", (dialog, which) -> {
                    // The options are made unclickable so no answer can be taken between dismissal
                    // and leaving the screen.
                    op1.setClickable(false);
                    op2.setClickable(false);
                    op3.setClickable(false);
                    op4.setClickable(false);
                    dialog.dismiss();

                    mCountDownTimer.cancel();

                    // drop pending handler callbacks before leaving
                    if (check.equals("yes")) {
                        handler.removeCallbacksAndMessages(null);
                    }

                    // The interstitial, if one is loaded, is shown before the result screen is
                    // reached.
                    ad();                }).setMessage("Do want to Quit Quiz??")
                .setNegativeButton("No", (dialog, which) -> {
                    dialog.dismiss();
                    // Undoes every change made at the start of exitQuiz(): the flags, the timer
                    // and the alpha.
                    run = "yes";
                    backk = "no";
                    // Rebuilt with left before start(), because start() on a CountDownTimer runs
                    // its full original duration again rather than resuming.
                    initTimer(left);
                    mCountDownTimer.start();
                    s.setAlpha(1f);
                    q.setAlpha(1f);
                }).create().show();


    }

    /**
     * While run is "no", back only shows a toast, so the quiz cannot be left mid-load or while the
     * exit dialog is open.
     */
    @Override
    public void onBackPressed() {
        if (run.equals("no")) {
            Toast.makeText(this, "Please wait while question being load", Toast.LENGTH_LONG).show();
        } else {
            exitQuiz();
        }
    }

    /**
     * send() runs here only when no interstitial is loaded. When one is loaded, this method only
     * shows it.
     */
    public void ad(){
        if (mInterstitialAd.isAdLoaded()){
            mInterstitialAd.show();
        }else {
            send();
        }
    }




    /**
     * Stops the timer and frees the ad and the player, then opens the result screen for catgry.
     * Fields are set to null after release, so a repeat call skips them.
     */
    public void send() {
            if (isRunning) {
                mCountDownTimer.cancel();
            }

        //release the rewarded ad
        if (AdMobrewardedVideoAd != null) {
            AdMobrewardedVideoAd.destroy();
            AdMobrewardedVideoAd = null;
        }

        // stop() comes before release(). Nulling the field after release keeps the player from
        // being used or released again.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }



        // A result screen is opened only when third is "yes". Otherwise send() frees resources and
        // the activity stays open.
        if (catgry.equals("andhra")){
            if (third.equals("yes")){
                sendResultAndhra();
            }
        }else if (catgry.equals("arunachal")){
            if (third.equals("yes")){
                sendResultArunachal();
            }
        }else if (catgry.equals("assam")){
            if (third.equals("yes")){
                sendResultAssam();
            }

        }else if (catgry.equals("bihar")){

            if (third.equals("yes")){
                sendResultBihar();
            }

        }else if (catgry.equals("chattisgarh")){

            if (third.equals("yes")){
                sendResultChattisgarh();
            }

        }else if (catgry.equals("delhi")){

            if (third.equals("yes")){
                sendResultDelhi();
            }


        }else if (catgry.equals("goa")){

            if (third.equals("yes")){
                sendResultGoa();
            }

        }else if (catgry.equals("gujarat")){

            if (third.equals("yes")){
                sendResultGujarat();
            }

        }else if (catgry.equals("haryana")){

            if (third.equals("yes")){
                sendResultHaryana();
            }

        }else if (catgry.equals("himachal")){

            if (third.equals("yes")){
                sendResultHimachal();
            }

        }else if (catgry.equals("jammu")){

            if (third.equals("yes")){
                sendResultJammu();
            }

        }else if (catgry.equals("jharkhand")){

            if (third.equals("yes")){
                sendResultJharkhand();
            }

        }else if (catgry.equals("karnataka")){

            if (third.equals("yes")){
                sendResultKarnataka();
            }

        }else if (catgry.equals("kerala")){

            if (third.equals("yes")){
                sendResultKerala();
            }

        }else if (catgry.equals("madhya")){


            if (third.equals("yes")){
                sendResultMadhya();
            }

        }else if (catgry.equals("maharashtra")){

            if (third.equals("yes")){
                sendResultMaharastra();
            }

            }else if (catgry.equals("manipur")){

            if (third.equals("yes")){
                sendResultManipur();
            }

        }else if (catgry.equals("meghalya")){

            if (third.equals("yes")){
                sendResultMeghalaya();
            }

        }else if (catgry.equals("mizoram")){

            if (third.equals("yes")){
                sendResultMizoram();
            }

        }else if (catgry.equals("nagaland")){

            if (third.equals("yes")){
                sendResultNagaland();
            }

        }else if (catgry.equals("odisha")){

            if (third.equals("yes")){
                sendResultOdisha();
            }

        }else if (catgry.equals("punjab")){

            if (third.equals("yes")){
                sendResultPunjab();
            }

        }else if (catgry.equals("rajasthan")){

            if (third.equals("yes")){
                sendResultRajasthan();
            }

        }else if (catgry.equals("sikkim")){

            if (third.equals("yes")){
                sendResultSikkim();
            }

        }else if (catgry.equals("tamil")){

            if (third.equals("yes")){
                sendResultTamil();
            }

        }else if (catgry.equals("telangana")){

            if (third.equals("yes")){
                sendResultTelangana();
            }

        }else if (catgry.equals("tripura")){

            if (third.equals("yes")){
                sendResultTripura();
            }

        }else if (catgry.equals("uttarakhand")){

            if (third.equals("yes")){
                sendResultUttarakhand();
            }

        }else if (catgry.equals("utarpradesh")){

            if (third.equals("yes")){
                sendResultUtarpradesh();
            }

        }else if (catgry.equals("westbengal")){

            if (third.equals("yes")){
                sendResultWestBengal();
            }


        }
    }



    /**
     * Sends the scores to resultStates and closes this screen, so back from the result does not
     * return to a finished quiz. correct, wrg, mpoints and num go as long extras. category repeats
     * the catgry key.
     */
    private void sendResultAndhra() {
        Intent intent = new Intent(this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "andhra");
        intent.putExtra("num", num);
        startActivity(intent);
        // finish() comes after startActivity(), so the next screen is already requested when this
        // one closes.
        finish();
    }

    private void sendResultArunachal() {
        Intent intent = new Intent(this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "arunachal");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

    private void sendResultAssam() {
        Intent intent = new Intent(this, resultStates.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category", "assam");
        intent.putExtra("num", num);
        startActivity(intent);
        finish();
    }

}
