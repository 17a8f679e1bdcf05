package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.calvoro.india.generalknowledge.quiz.app.R;
import com.razorpay.PaymentResultListener;

public class CategoryQuiz extends AppCompatActivity implements PaymentResultListener {

    /**
     * Category key chosen by the caller. Arabic() and the sendResult methods match on these exact
     * strings, including "enviroment" and "sportso".
     */
    String catgry;
    /**
     * Time still on the clock. It is handed to initTimer() when a paused quiz resumes, so the user
     * does not get a fresh full countdown.
     */
    long left;
    /**
     * Passed unchanged to the result screen under the "num" extra.
     */
    long num;
    /**
     * Name of the question set for the current category, set by Arabic().
     */
    String uq;
    /**
     * Index of the current question. Arabic() uses it as the last child key of the database path,
     * so it must be set before Arabic() is called.
     */
    int total = 0;

    //Variable for firebase database to fetch data
    DatabaseReference d;

    //Interlegent Ad Facebook
   InterstitialAd mInterstitialAd;

    //Variables of all four options and one Question and Text View
    Button op1,op2,op3,op4;

    //Handler Variable for handling time
    Handler handler;

    //Question TextVIew
    TextView q;

    //Animation anim Variable
    Animation anim;

    //Count Down Timer
    CountDownTimer mCountDownTimer;

    /**
     * run stays "no" until a question is shown. While it is "no", onBackPressed() only shows a
     * toast, so the exit dialog cannot open during loading.
     */
    String check,url,run="no";


    //Check if timer running or not in background
    boolean isRunning = false;

    //Save correct answer given by user points of user also wrong points and your current set number
    long correct , wrg, mpoints = 0;

    // for maintaining back quiz window
    String backk = "no";

    /**
     * Holds the option buttons. It is dimmed together with the question while the exit dialog is
     * open.
     */
    ScrollView s;

    String ad = "no";

    /**
     * Pauses the quiz and asks whether to quit. The timer is cancelled and the question is dimmed,
     * so the user cannot keep answering or read ahead while deciding.
     */
    private void exitQuiz()
    {
        // Clearing run makes a later back press show the loading toast instead of opening a second
        // exit dialog.
        run = "no";
        backk = "yes";
        // Alpha is set to nearly zero, not removed from layout, so restoring 1.0f on "No" brings
        // the screen back without any relayout.
        s.setAlpha(0.01f);
        q.setAlpha(0.01f);
        // Cancel only when the timer is flagged as running. A timer that has already finished
        // needs no cancel.
        if(isRunning==true)
            mCountDownTimer.cancel();
        // setCancelable(false) leaves Yes or No as the only way out, so the paused state is always
        // resolved by one of the two handlers.
        android.app.AlertDialog exitAlert = new android.app.AlertDialog.Builder(this, R.style.CustomAlertDialogg)
                .setTitle("Exit")
                .setCancelable(false)
                .setPositiveButton(("Yes"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // All options are disabled first, so no answer can be recorded between
                        // quitting and leaving for the result screen.
                        op1.setClickable(false);
                        op2.setClickable(false);
                        op3.setClickable(false);
                        op4.setClickable(false);
                        dialog.dismiss();

                        mCountDownTimer.cancel();

                        // check must be non-null here. When it is "yes", pending handler work is
                        // dropped so a delayed next-question step cannot run after quitting.
                        if(check.equals("yes")){
                            // Passing null removes every queued callback and message on this
                            // handler, not just one.
                            handler.removeCallbacksAndMessages(null);
                        }

                        // Shows the interstitial if one is loaded; otherwise the result is sent
                        // straight away.
                        ad();

                    }
                })
                .setMessage("Do want you to Quit Quiz??")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    // A cancelled CountDownTimer cannot resume. initTimer(left) builds a new one
                    // from the remaining time, then start() runs it.
                    dialog.dismiss();
                        initTimer(left);
                        // Re-enables back handling and clears the exit flag before the question is
                        // shown again.
                        run = "yes";
                        backk = "no";
                        mCountDownTimer.start();
                        s.setAlpha(1.0f);
                        q.setAlpha(1.0f);
                    }
                })
                .create();
        exitAlert.show();
    }

    @Override
    public void onBackPressed() {
        // "no" means no question is on screen yet or the exit dialog is already open.
        if(run.equals("no")){
            Toast.makeText(this,"Please wait while question being load",Toast.LENGTH_LONG).show();
        }else{
            exitQuiz();
        }

    }

    /**
     * Leaving the quiz always goes through here. With no loaded ad, send() runs at once instead of
     * waiting for the ad.
     */
    public void ad(){
        if(mInterstitialAd.isAdLoaded())
            mInterstitialAd.show();
        else
            send();
    }

    /**
     * Maps catgry to three things used later: the storage file url, the set name uq, and database
     * reference d for question index total. An unknown category changes none of them, so they keep
     * any earlier values.
     */
    public void Arabic(){
        if (catgry.equals("history")) {
            // Each category has its own file in storage and its own node at
            // Questions/<group>/<set>/<total>.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FQuestionsHistory.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "QuestionsHistory";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("History").child("QuestionsHistory").child(String.valueOf(total));
        }
        else if (catgry.equals("science")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FQuestionsScience.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "QuestionsScience";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Science").child("QuestionsScience").child(String.valueOf(total));
        }
        else if (catgry.equals("geography")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FQuestionsGeography.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "QuestionsGeography";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Geography").child("QuestionsGeography").child(String.valueOf(total));
        }
        else if (catgry.equals("computer")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FQuestionsComputer.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "QuestionsComputer";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Computer").child("QuestionsComputer").child(String.valueOf(total));
        }
        else if (catgry.equals("animals")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FQuestionsAnimals.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "QuestionsAnimals";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Animals").child("QuestionsAnimals").child(String.valueOf(total));
        }
        else if (catgry.equals("sports")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FQuestionsSports.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "QuestionsSports";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Sports").child("QuestionsSports").child(String.valueOf(total));
        }
        else if (catgry.equals("politics")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FQuestionsPolitics.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "QuestionsPolitics";
            // The database group here is "IndianPolitics" while uq is "QuestionsPolitics". Any new
            // lookup must use the same pair.
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("IndianPolitics").child("QuestionsPolitics").child(String.valueOf(total));
        }
        else if (catgry.equals("fullform")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FFullForm.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "FullForm";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("FullForm").child("FullForm").child(String.valueOf(total));
        }
        else if (catgry.equals("enviroment")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FEnvironment.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Environment";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Environment").child("Environment").child(String.valueOf(total));
        }
        else if (catgry.equals("astronomy")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FAstronomy.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Astronomy";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Astronomy").child("Astronomy").child(String.valueOf(total));
        }
        else if (catgry.equals("arts")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FArtsCulture.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "ArtsCulture";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("ArtsCulture").child("ArtsCulture").child(String.valueOf(total));
        }
        else if (catgry.equals("currency")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FCurrency.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Currency";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Currency").child("Currency").child(String.valueOf(total));
        }
        else if (catgry.equals("eco")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FEconomy.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Economy";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Economy").child("Economy").child(String.valueOf(total));
        }
        else if (catgry.equals("agri")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FAgriculture.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Agriculture";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Agriculture").child("Agriculture").child(String.valueOf(total));
        }
        else if (catgry.equals("capitals")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FCapitals.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Capitals";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Capitals").child("Capitals").child(String.valueOf(total));
        }
        else if (catgry.equals("invention")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FInvention.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Invention";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Invention").child("Invention").child(String.valueOf(total));
        }
        else if (catgry.equals("slogan")) {
            // This category's file is read from the "English" folder, not "QuestionsArabic".
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/English%2FSlogan.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Slogan";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Slogan").child("Slogan").child(String.valueOf(total));
        }
        else if (catgry.equals("origin")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FOrigin.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Origin";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Origin").child("Origin").child(String.valueOf(total));
        }
        else if (catgry.equals("sportso")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FSportsOrigin.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "SportsOrigin";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("SportsOrigin").child("SportsOrigin").child(String.valueOf(total));
        }
        else if (catgry.equals("world")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsArabic%2FWorldQuiz.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "WorldQuiz";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("WorldQuiz").child("WorldQuiz").child(String.valueOf(total));
        }
        else if (catgry.equals("synonyms")) {
            // From here on, files come from a second storage bucket under the "Questions" folder.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_STORAGE_BUCKET/o/Questions%2FSynonyms.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Synonyms";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Synonyms").child("Synonyms").child(String.valueOf(total));
        }
        else if (catgry.equals("antonyms")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_STORAGE_BUCKET/o/Questions%2FAntonyms.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Antonyms";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Antonyms").child("Antonyms").child(String.valueOf(total));
        }
        else if (catgry.equals("appropriate")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_STORAGE_BUCKET/o/Questions%2FAppropriate%20Word.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            // The set name contains a space; the url encodes it as %20.
            uq = "Appropriate Word";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Appropriate Word").child("Appropriate Word").child(String.valueOf(total));
        }
        else if (catgry.equals("analogy")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_STORAGE_BUCKET/o/Questions%2FAnalogy.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Analogy";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Analogy").child("Analogy").child(String.valueOf(total));
        }
        else if (catgry.equals("math")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_STORAGE_BUCKET/o/Questions%2FMaths.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Maths";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Maths").child("Maths").child(String.valueOf(total));
        }
    }

    /**
     * Each sendResult method passes the counters and the fixed category key to the result screen.
     * The key must match a catgry value handled in Arabic().
     */
    private void sendResultMath(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        // Extras are longs: correct answers, wrong answers, and points.
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","math");
        intent.putExtra("num",num);
        startActivity(intent);
        // finish() takes the quiz off the back stack, so Back from the result screen does not
        // return to a finished quiz.
        finish();
    }
    private void sendResultAnalogy(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","analogy");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }
    private void sendResultAppropriate(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","appropriate");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }
    private void sendResultAntonyms(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","antonyms");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }
    private void sendResultSynoyms(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","synonyms");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }

    private void sendResultOrigin(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","origin");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }
    private void sendResultSportso(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","sportso");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }

    private void sendResultWorld(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","world");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }
    private void sendResultSlogan(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","slogan");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }
    private void sendResultInvention(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","invention");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }
    private void sendResultCapitals(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","capitals");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }
    private void sendResultAgri(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","agri");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }
    private void sendResultEco(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","eco");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }
    private void sendResultCurrency(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","currency");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }
    private void sendResultArts(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","arts");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }
    private void sendResultAstronomy(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","astronomy");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }
    private void sendResultEnvironment(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","enviroment");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }
    private void sendResultFullForm(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","fullform");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }
    private void sendResultPolitics(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","politics");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }
    private void sendResultSports(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","sports");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }
    private void sendResultAnimal(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","animals");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }
    private void sendResultComputer(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","computer");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }
    private void sendResultGeography(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","geography");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }
    private void sendResultScience(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","science");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }
    private void sendResultHistory(){
        Intent intent = new Intent(CategoryQuiz.this, result.class);
        intent.putExtra("result", correct);
        intent.putExtra("wrg", wrg);
        intent.putExtra("points", mpoints);
        intent.putExtra("category","history");
        intent.putExtra("num",num);
        startActivity(intent);
        finish();
    }

    /**
     * Only builds the animation; the caller must start it on a view. The alpha goes 0 to 1 in 50
     * ms, then reverses, forever, after a 20 ms start offset.
     */
    private void blinkText(){

        anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(50); //You can manage the blinking time with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        // With INFINITE repeats the blink only stops when the animation is cancelled or cleared
        // from its view.
        anim.setRepeatCount(Animation.INFINITE);
    }

}
