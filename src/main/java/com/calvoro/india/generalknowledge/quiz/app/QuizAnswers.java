/*
 * Shows quiz questions with their answers one at a time for the category named in the launching
 * Intent's "category" extra, and the left and right arrows step backward and forward through them.
 * replayQuestions is the only loader. It first picks the source, toolbar title, question count and
 * cache key from the category. It then fills the views from Firebase Realtime Database for
 * "daily", from SharedPreferences entries written earlier, or from a JSON file fetched with
 * Volley, which it caches. The position fields total and curtotal are shared by every load and
 * every arrow listener; each listener changes them and then calls replayQuestions again. onCreate
 * must look up the views and read catgry before its first replayQuestions call.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

public class QuizAnswers extends AppCompatActivity {
    /**
     * Modal dialog with the message "Downloading Answers", shown only while a category's JSON file
     * is fetched. It is built once in onCreate and reused on every reload.
     */
    ProgressDialog mProgressDialog;
    /**
     * answer holds the text answer. image_answer holds the answer under an image question.
     * image_txtAnswer is a label that is made visible only for image categories.
     */
    TextView answer,image_answer,image_txtAnswer;
    ImageView left,right,image_que;
    /**
     * Answer for the position in total, read from the cache or from the download. It is
     * capitalized in place before it is shown.
     */
    String currentAnswer;
    /**
     * Name of the JSON array inside the downloaded file, and also the prefix of every
     * SharedPreferences cache key for this category, e.g. "Capitals".
     */
    String quizKey;
    /**
     * Latest download request. It is rebuilt on each cache miss and handed to requestQueue.
     */
    JsonObjectRequest request;
    private RequestQueue requestQueue;
    /**
     * Loading indicator. Text categories hide it as soon as their text is set; image categories
     * hide it only when Glide reports the image ready.
     */
    ProgressBar progressBar;
    /**
     * txtQno shows "n/count", txtTitle shows "Q:n)", and txtanswer is the answer label that image
     * categories hide.
     */
    TextView txtQno,txtTitle,txtanswer;
    /**
     * Root of the daily questions in the realtime database. It is set only in the daily branch;
     * each question is a child keyed by its position.
     */
    DatabaseReference currentQuestionsRef;
    /**
     * Highest position the right arrow may reach: 120, 60 or 20 by category, or for daily the
     * value stored under CurrentQuizCount. Valid positions run from 1 to quizCount inclusive.
     */
    long quizCount;
    /**
     * One-based position of the shown question. It is used as the index into the JSON array, as
     * the child key under CurrentQuestions and as the number inside cache keys. Each arrow
     * listener undoes any step that would leave 1..quizCount.
     */
    int total=1;
    /**
     * Position shown to the user in the labels. The arrows change it by one in step with total, so
     * both start at 1 and stay equal.
     */
    long curtotal=1;
    /**
     * Download address chosen by the category chain. The daily branch never sets or reads it.
     */
    String url;
    /**
     * Text question view. Image categories make it INVISIBLE so that it keeps its space.
     */
    TextView questionText;
    /**
     * Question text for text categories. For image categories it holds the image source that is
     * handed to Glide.
     */
    String question;
    /**
     * Default shared preferences. They hold the "ads" setting and every cached question and
     * answer.
     */
    SharedPreferences prefs;
    /**
     * Category id from the launching Intent. It picks every branch in replayQuestions and is read
     * again inside the click listeners when they fire.
     */
    String catgry;

    /**
     * Banner created only when ads are shown; it is left null when the "ads" setting is "No".
     */
    AdView bannerAd;
    /**
     * Container that holds the banner; it is hidden when ads are off.
     */
    private LinearLayout mAdView;

    /**
     * Sets up the toolbar, ads, request queue and views, then loads the first question. All view
     * lookups and the catgry read must come before replayQuestions, because that method writes to
     * those views and branches on catgry straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_answers);
        Toolbar toolbar = findViewById(R.id.toolbar_quiz);
        setSupportActionBar(toolbar);
        // The null check covers a theme in which no support action bar exists. The up arrow
        // enabled here is handled in onOptionsItemSelected as android.R.id.home.
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Audience Network is initialized before any AdView is built and loaded below.
        AudienceNetworkAds.initialize(this);



        // One Volley queue serves the activity's whole lifetime. Every category download is added
        // to it, and it is stopped in onDestroy.
        requestQueue = Volley.newRequestQueue(this);
        mAdView = findViewById(R.id.adBannerView);


        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Plain view lookups. Their visibility is changed later by the image-category branches of
        // replayQuestions.
        progressBar=findViewById(R.id.load);
        left=findViewById(R.id.left);
        right=findViewById(R.id.right);
        answer=findViewById(R.id.answer);
        image_answer=findViewById(R.id.image_answer);
        image_que=findViewById(R.id.image_question);
        txtanswer=findViewById(R.id.txtAnswer);
        image_txtAnswer=findViewById(R.id.image_txtAnswer);

        // Built with the activity context so that it attaches to this window.
        mProgressDialog = new ProgressDialog(QuizAnswers.this,R.style.CustomAlertDialogg);

        // A missing "ads" key yields "", which falls through to the final else and shows the
        // banner, so only the exact value "No" hides ads.
        String ads = prefs.getString("ads","");

        // "Yes" and any value other than "No" build the same 50dp banner. removeAllViewsInLayout
        // empties the container first, so it ends up holding just this banner.
        if (ads.equals("Yes")) {

            bannerAd = new AdView(this,getString(R.string.b1), AdSize.BANNER_HEIGHT_50);
            mAdView.removeAllViewsInLayout();
            mAdView.addView(bannerAd);
            bannerAd.loadAd();

        } else if (ads.equals("No")) {

            // GONE, unlike INVISIBLE, also gives the banner's space back to the layout.
            mAdView.setVisibility(View.GONE);
        }


        else {

            bannerAd = new AdView(this,getString(R.string.b1), AdSize.BANNER_HEIGHT_50);
            mAdView.removeAllViewsInLayout();
            mAdView.addView(bannerAd);
            bannerAd.loadAd();
        }


        // These three views are written on every load, so they are looked up before the first
        // replayQuestions call below.
        txtQno=findViewById(R.id.txtQno);
        txtTitle=findViewById(R.id.txtQueTitle);
        questionText=findViewById(R.id.question);
        // The caller must put this extra into the Intent, because replayQuestions calls equals on
        // it directly.
        catgry=getIntent().getStringExtra("category");

        // First load. total and curtotal are still 1, so question 1 is shown.
        replayQuestions();



    }

    /**
     * Loads and shows the question at position total. A chain keyed on catgry sets url, the title,
     * quizCount and quizKey; image categories also swap which views are visible. Daily then reads
     * from the realtime database. Every other category checks the cache entries for quizKey and
     * total: if all are present it shows them, otherwise it downloads the whole file, caches it
     * and shows the current entry. Each path ends by binding fresh arrow listeners that move total
     * and call this method again.
     */
    public void replayQuestions() {

        // The chain runs on every reload, not only the first, so the title and the view visibility
        // are applied again each time an arrow is tapped.
        if(catgry.equals("random")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FRandom.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";


            // requireNonNull throws NullPointerException if no support action bar was installed in
            // onCreate.
            Objects.requireNonNull(getSupportActionBar()).setTitle("Random Quiz Answers");
            // This set has 120 questions, so the right arrow allows positions up to 120 and the
            // caching loop reads array indices 1 through 120.
            quizCount=120;
            quizKey="Random";
        }

        else if(catgry.equals("history")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FQuestionsHistory.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";


            Objects.requireNonNull(getSupportActionBar()).setTitle("History Quiz Answers");
            quizCount=60;
            quizKey="QuestionsHistory";
        }

        else if(catgry.equals("science")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FQuestionsScience.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";


            Objects.requireNonNull(getSupportActionBar()).setTitle("Science Quiz Answers");
            quizCount=60;
            quizKey="QuestionsScience";
        }

        else if(catgry.equals("geography")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FQuestionsGeography.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";


            Objects.requireNonNull(getSupportActionBar()).setTitle("Geography Quiz Answers");
            quizCount=60;
            quizKey="QuestionsGeography";
        }

        else if(catgry.equals("computer")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FQuestionsComputer.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";


            Objects.requireNonNull(getSupportActionBar()).setTitle("Computer Quiz Answers");
            quizCount=60;
            quizKey="QuestionsComputer";
        }

        else if(catgry.equals("animals")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FQuestionsAnimals.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";


            Objects.requireNonNull(getSupportActionBar()).setTitle("Animals Quiz Answers");
            quizCount=60;
            quizKey="QuestionsAnimals";
        }

        else if(catgry.equals("sports")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FQuestionsSports.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Sports Quiz Answers");
            quizCount=60;
            quizKey="QuestionsSports";
        }

        else if(catgry.equals("politics")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FQuestionsPolitics.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Politics Quiz Answers");
            quizCount=60;
            quizKey="QuestionsPolitics";
        }

        else if(catgry.equals("fullform")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FFullForm.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Full Form Quiz Answers");
            quizCount=60;
            quizKey="FullForm";
        }

        else if(catgry.equals("enviroment")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FEnvironment.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";


            Objects.requireNonNull(getSupportActionBar()).setTitle("Environment Quiz Answers");
            quizCount=60;
            quizKey="Environment";
        }

        else if(catgry.equals("astronomy")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FAstronomy.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";


            Objects.requireNonNull(getSupportActionBar()).setTitle("Astronomy Quiz Answers");
            quizCount=60;
            quizKey="Astronomy";
        }

        else if(catgry.equals("arts")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FArtsCulture.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";


            Objects.requireNonNull(getSupportActionBar()).setTitle("Arts Quiz Answers");
            quizCount=60;
            quizKey="ArtsCulture";
        }

        else if(catgry.equals("currency")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FCurrency.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Currency Quiz Answers");
            quizCount=60;
            quizKey="Currency";
        }

        else if(catgry.equals("eco")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FEconomy.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";


            Objects.requireNonNull(getSupportActionBar()).setTitle("Economics Quiz Answers");
            quizCount=60;
            quizKey="Economy";
        }

        else if(catgry.equals("agri")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FAgriculture.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Agriculture Quiz Answers");
            quizCount=60;
            quizKey="Agriculture";
        }

        else if(catgry.equals("capitals")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FCapitals.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Capitals Quiz Answers");
            quizCount=60;
            quizKey="Capitals";
        }


        else if(catgry.equals("invention")){
            // These files sit in a different storage bucket and folder from the ones above. Only
            // url differs; the download and caching steps are the same.
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-two.appspot.com/o/English%2FInvention.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Invention Quiz Answers");
            quizCount=60;
            quizKey="Invention";
        }

        else if(catgry.equals("slogan")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-two.appspot.com/o/English%2FSlogan.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Slogan Quiz Answers");
            quizCount=60;
            quizKey="Slogan";
        }

        else if(catgry.equals("origin")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-two.appspot.com/o/English%2FOrigin.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Company Origin Answers");
            quizCount=60;
            quizKey="Origin";
        }

        else if(catgry.equals("sportso")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-two.appspot.com/o/English%2FSportsOrigin.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Sports Origin Answers");
            quizCount=60;
            quizKey="SportsOrigin";
        }

        else if(catgry.equals("world")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-two.appspot.com/o/English%2FWorldQuiz.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("World Quiz Answers");
            quizCount=60;
            quizKey="WorldQuiz";
        }

        else if(catgry.equals("synonyms")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FSynonyms.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Synonyms Quiz Answers");
            quizCount=60;
            quizKey="Synonyms";
        }

        else if(catgry.equals("antonyms")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FAntonyms.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Antonyms Quiz Answers");
            quizCount=60;
            quizKey="Antonyms";
        }

        else if(catgry.equals("appropriate")){
            // This key contains a space. The array name in the file and every cache key for this
            // category carry "Appropriate Word" with that space.
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FAppropriate%20Word.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Appropriate Word Answers");
            quizCount=60;
            quizKey="Appropriate Word";
        }

        else if(catgry.equals("analogy")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FAnalogy.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Analogy Quiz Answers");
            quizCount=60;
            quizKey="Analogy";
        }

        else if(catgry.equals("math")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FMaths.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Maths Quiz Answers");
            quizCount=60;
            quizKey="Maths";
        }

        else if(catgry.equals("jumble")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FJumble.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Jumble Words Answers");
            quizCount=60;
            quizKey="Jumble";
        }


        else if(catgry.equals("logo")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FLogo.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Logo Quiz Answers");
            quizCount=60;
            quizKey="Logo";

            // Image categories show the question as a picture. The text question, text answer and
            // answer label become INVISIBLE, and the image question, image answer and its label
            // are shown. This must run before the load branches below, which write to image_answer
            // rather than answer for these categories.
            image_que.setVisibility(View.VISIBLE);
            questionText.setVisibility(View.INVISIBLE);

            image_answer.setVisibility(View.VISIBLE);
            image_txtAnswer.setVisibility(View.VISIBLE);
            answer.setVisibility(View.INVISIBLE);
            txtanswer.setVisibility(View.INVISIBLE);
        }

        else if(catgry.equals("monuments")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FMonuments.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Famous Monuments Answers");
            quizCount=60;
            quizKey="Monuments";

            image_que.setVisibility(View.VISIBLE);
            questionText.setVisibility(View.INVISIBLE);

            image_answer.setVisibility(View.VISIBLE);
            image_txtAnswer.setVisibility(View.VISIBLE);
            answer.setVisibility(View.INVISIBLE);
            txtanswer.setVisibility(View.INVISIBLE);
        }

        else if(catgry.equals("flags")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FFlags.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Countries Flag Answers");
            quizCount=60;
            quizKey="Flags";


            image_que.setVisibility(View.VISIBLE);
            questionText.setVisibility(View.INVISIBLE);

            image_answer.setVisibility(View.VISIBLE);
            image_txtAnswer.setVisibility(View.VISIBLE);
            answer.setVisibility(View.INVISIBLE);
            txtanswer.setVisibility(View.INVISIBLE);

        }

        else if(catgry.equals("person")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FPersonalities.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Famous Personalities Quiz");
            quizCount=60;
            quizKey="Personalities";


            image_que.setVisibility(View.VISIBLE);
            questionText.setVisibility(View.INVISIBLE);

            image_answer.setVisibility(View.VISIBLE);
            image_txtAnswer.setVisibility(View.VISIBLE);
            answer.setVisibility(View.INVISIBLE);
            txtanswer.setVisibility(View.INVISIBLE);

        }

        else if(catgry.equals("fruits")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FFruits.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Fruits Quiz");
            quizCount=60;
            quizKey="Fruits";


            image_que.setVisibility(View.VISIBLE);
            questionText.setVisibility(View.INVISIBLE);

            image_answer.setVisibility(View.VISIBLE);
            image_txtAnswer.setVisibility(View.VISIBLE);
            answer.setVisibility(View.INVISIBLE);
            txtanswer.setVisibility(View.INVISIBLE);

        }

        else if(catgry.equals("ianimals")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FiAnimals.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Animals Quiz");
            quizCount=60;
            quizKey="iAnimals";


            image_que.setVisibility(View.VISIBLE);
            questionText.setVisibility(View.INVISIBLE);

            image_answer.setVisibility(View.VISIBLE);
            image_txtAnswer.setVisibility(View.VISIBLE);
            answer.setVisibility(View.INVISIBLE);
            txtanswer.setVisibility(View.INVISIBLE);

        }

        else if(catgry.equals("colors")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-three.appspot.com/o/Questions%2FColors.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Colors Quiz");
            quizCount=60;
            quizKey="Colors";


            image_que.setVisibility(View.VISIBLE);
            questionText.setVisibility(View.INVISIBLE);

            image_answer.setVisibility(View.VISIBLE);
            image_txtAnswer.setVisibility(View.VISIBLE);
            answer.setVisibility(View.INVISIBLE);
            txtanswer.setVisibility(View.INVISIBLE);

        }

        else if(catgry.equals("vegetables")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-three.appspot.com/o/Questions%2FVegetables.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Vegetables Quiz");
            quizCount=60;
            quizKey="Vegetables";


            image_que.setVisibility(View.VISIBLE);
            questionText.setVisibility(View.INVISIBLE);

            image_answer.setVisibility(View.VISIBLE);
            image_txtAnswer.setVisibility(View.VISIBLE);
            answer.setVisibility(View.INVISIBLE);
            txtanswer.setVisibility(View.INVISIBLE);

        }

        else if(catgry.equals("andhra")){
            // Each state set has 20 questions, so navigation and caching stop at index 20.
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FAndhra.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Andhra Quiz Answers");
            quizCount=20;
            quizKey="Andhra";
        }

        else if(catgry.equals("arunachal")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FArunachal.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Arunachal Quiz Answers");
            quizCount=20;
            quizKey="Arunachal";
        }

        else if(catgry.equals("assam")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FAssam.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Assam Quiz Answers");
            quizCount=20;
            quizKey="Assam";
        }

        else if(catgry.equals("bihar")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FBihar.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Bihar Quiz Answers");
            quizCount=20;
            quizKey="Bihar";
        }

        else if(catgry.equals("chattisgarh")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FChatisgarh.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Chattisgarh Quiz Answers");
            quizCount=20;
            quizKey="Chatisgarh";
        }

        else if(catgry.equals("delhi")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FDelhi.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Delhi Quiz Answers");
            quizCount=20;
            quizKey="Delhi";
        }

        else if(catgry.equals("goa")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FGoa.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Goa Quiz Answers");
            quizCount=20;
            quizKey="Goa";
        }

        else if(catgry.equals("gujarat")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FGujarat.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Gujarat Quiz Answers");
            quizCount=20;
            quizKey="Gujarat";
        }

        else if(catgry.equals("haryana")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FHaryana.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Haryana Quiz Answers");
            quizCount=20;
            quizKey="Haryana";
        }

        else if(catgry.equals("himachal")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FHimachal.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Himachal Quiz Answers");
            quizCount=20;
            quizKey="Himachal";
        }

        else if(catgry.equals("jammu")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FJammu.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("J&K Quiz Answers");
            quizCount=20;
            quizKey="Jammu";
        }

        else if(catgry.equals("jharkhand")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FJharkhand.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Jharkhand Quiz Answers");
            quizCount=20;
            quizKey="Jharkhand";
        }

        else if(catgry.equals("karnataka")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FKarnataka.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Karnataka Quiz Answers");
            quizCount=20;
            quizKey="Karnataka";
        }

        else if(catgry.equals("kerala")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FKerala.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Kerala Quiz Answers");
            quizCount=20;
            quizKey="Kerala";
        }

        else if(catgry.equals("madhya")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FMadhya.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("MP Quiz Answers");
            quizCount=20;
            quizKey="Madhya";
        }

        else if(catgry.equals("maharashtra")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FMaharashtra.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Maharashtra Quiz Answers");
            quizCount=20;
            quizKey="Maharashtra";
        }

        else if(catgry.equals("manipur")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FManipur.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Manipur Quiz Answers");
            quizCount=20;
            quizKey="Manipur";
        }

        else if(catgry.equals("meghalya")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FMeghalaya.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Meghalaya Quiz Answers");
            quizCount=20;
            quizKey="Meghalaya";
        }

        else if(catgry.equals("mizoram")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FMizoram.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Mizoram Quiz Answers");
            quizCount=20;
            quizKey="Mizoram";
        }

        else if(catgry.equals("nagaland")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FNagaland.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Nagaland Quiz Answers");
            quizCount=20;
            quizKey="Nagaland";
        }

        else if(catgry.equals("odisha")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FOdisha.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Odisha Quiz Answers");
            quizCount=20;
            quizKey="Odisha";
        }

        else if(catgry.equals("punjab")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FPunjab.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Punjab Quiz Answers");
            quizCount=20;
            quizKey="Punjab";
        }

        else if(catgry.equals("rajasthan")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FRajasthan.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Rajasthan Quiz Answers");
            quizCount=20;
            quizKey="Rajasthan";
        }

        else if(catgry.equals("sikkim")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FSikkim.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Sikkim Quiz Answers");
            quizCount=20;
            quizKey="Sikkim";
        }

        else if(catgry.equals("tamil")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FTamil.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Tamil Quiz Answers");
            quizCount=20;
            quizKey="Tamil";
        }

        else if(catgry.equals("telangana")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FTelangana.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Telangana Quiz Answers");
            quizCount=20;
            quizKey="Telangana";
        }

        else if(catgry.equals("tripura")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FTripura.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Tripura Quiz Answers");
            quizCount=20;
            quizKey="Tripura";
        }

        else if(catgry.equals("uttarakhand")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FUttarakhand.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Uttarakhand Quiz Answers");
            quizCount=20;
            quizKey="Uttarakhand";
        }

        else if(catgry.equals("utarpradesh")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FUtarpradesh.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("UP Quiz Answers");
            quizCount=20;
            quizKey="Utarpradesh";
        }

        else if(catgry.equals("westbengal")){
            url = "https://firebasestorage.googleapis.com/v0/b/your-bucket-one.appspot.com/o/Questions%2FStates%2FBengal.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            Objects.requireNonNull(getSupportActionBar()).setTitle("Bengal Quiz Answers");
            quizCount=20;
            quizKey="Bengal";
        }

        else if(catgry.equals("daily")){
            // Daily questions come from the realtime database, not from a file, so no url or
            // quizKey is set and nothing is cached. The count of 20 set here is replaced once
            // CurrentQuizCount is read.
            currentQuestionsRef = FirebaseDatabase.getInstance().getReference().child("CurrentQuestions");

            Objects.requireNonNull(getSupportActionBar()).setTitle("Current Affairs Answers");
            quizCount=20;
        }

        // Daily goes to the database path. Every other category goes to the cache-or-download path
        // in the else branch.
        if(catgry.equals("daily")){
            // Reads one snapshot of CurrentQuestions/<total>, e.g. CurrentQuestions/3 for the
            // third question. A single-value listener fires once and is then dropped, so each
            // reload makes a fresh read.
            currentQuestionsRef.child(String.valueOf(total)).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // The count query starts inside the question callback, so the "n/count" label
                    // is filled only after both reads return, while the title, question and answer
                    // are set at once.
                    FirebaseDatabase.getInstance().getReference().child("CurrentQuizCount").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            // Unboxes the stored count into quizCount. The right arrow later
                            // compares total against this value.
                            quizCount = dataSnapshot.getValue(Long.class);
                            txtQno.setText(curtotal + "/" + quizCount);
                            txtQno.startAnimation(AnimationUtils.loadAnimation(QuizAnswers.this, android.R.anim.fade_in));
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {

                        }
                    });
                    // curtotal is used for the label while total picks the database child; the
                    // arrows keep the two equal.
                    txtTitle.setText("Q:" + curtotal + ")");
                    // Firebase maps the snapshot's fields onto Question. The node must exist,
                    // because getQuestion is called on the result.
                    Question question = dataSnapshot.getValue(Question.class);
                    questionText.setText(question.getQuestion());
                    questionText.startAnimation(AnimationUtils.loadAnimation(QuizAnswers.this, android.R.anim.fade_in));
                    // Arrows become tappable only once data is on screen.
                    left.setClickable(true);
                    right.setClickable(true);
                    progressBar.setVisibility(View.GONE);
                    String mAnswer = question.getAnswer();
                    // Uppercases only the first character and keeps the rest, so "delhi" becomes
                    // "Delhi". The answer must be non-empty, because substring(0,1) needs at least
                    // one character.
                    mAnswer=mAnswer.substring(0,1).toUpperCase()+mAnswer.substring(1,mAnswer.length());
                    questionText.setText(question.getQuestion());
                    questionText.startAnimation(AnimationUtils.loadAnimation(QuizAnswers.this, android.R.anim.fade_in));
                    mAnswer=mAnswer.substring(0,1).toUpperCase()+mAnswer.substring(1,mAnswer.length());
                    answer.setText(mAnswer);
                    answer.startAnimation(AnimationUtils.loadAnimation(QuizAnswers.this, android.R.anim.fade_in));
                    // Left arrow steps back one position. From total 1 it drops to 0, fails the
                    // check, is set back to 1 and the left arrow is disabled, so position 0 is
                    // never loaded. A successful step back re-enables right, which may have been
                    // disabled at the upper end.
                    left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            total--;
                            if (total > 0) {
                                right.setEnabled(true);
                                curtotal--;
                                replayQuestions();
                            } else {
                                total++;
                                left.setEnabled(false);
                            }
                        }
                    });

                    // The right arrow's limit is read from the database on each tap rather than
                    // taken from quizCount, because the stored count can change between taps.
                    right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // total is advanced before the count is read, so the check compares
                            // the target position. With CurrentQuizCount 20 and total 20, total
                            // becomes 21, fails the check, is set back to 20, and right is
                            // disabled.
                            total++;
                            FirebaseDatabase.getInstance().getReference().child("CurrentQuizCount").addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                    quizCount = dataSnapshot.getValue(Long.class);
                                    if (total <= quizCount) {
                                        left.setEnabled(true);
                                        curtotal++;
                                        replayQuestions();
                                    } else {
                                        total--;
                                        right.setEnabled(false);
                                    }


                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError databaseError) {

                                }
                            });


                        }
                    });
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        }
        else{
            // Cache keys join quizKey, the position and a suffix with no separator. For "Capitals"
            // at position 3 they are "Capitals3aQ" for the question, "Capitals3aa" for the answer
            // and "Capitals3a" for the cached flag.
            String ques=prefs.getString(quizKey+total+"aQ","");
            String ans=prefs.getString(quizKey+total+"aa","");
            String cachedFlag=prefs.getString(quizKey+total+"a","");

            // The cache is used only when the question and answer are non-empty and the flag
            // equals "yes". If any of these fails, the whole file is downloaded again.
            if(!ques.equals("")&&!ans.equals("")&&cachedFlag.equals("yes")){
                // The count label uses the fixed quizCount from the category chain.
                txtQno.setText(curtotal+"/"+quizCount);
                txtTitle.setText("Q:"+curtotal+")");

                // The cached strings are copied into the fields that the display branches below
                // read and change.
                question=ques;
                currentAnswer=ans;

                left.setClickable(true);
                right.setClickable(true);
                // The bar is shown here and hidden at once for text categories. For image
                // categories it stays visible until Glide reports the image ready.
                progressBar.setVisibility(View.VISIBLE);
                if(catgry.equals("fullform")){

                    // Full-form entries store only the abbreviation, so the question sentence is
                    // built here; a stored "ABC" is shown as "What is the full form of ABC".
                    String a = "What is the full form of "+question;

                    progressBar.setVisibility(View.GONE);

                    questionText.setText(a);
                    questionText.startAnimation(AnimationUtils.loadAnimation(QuizAnswers.this, android.R.anim.fade_in));

                    // Same first-letter capitalization as in the daily path, which again needs a
                    // non-empty answer.
                    currentAnswer=currentAnswer.substring(0,1).toUpperCase()+currentAnswer.substring(1,currentAnswer.length());

                    answer.setText(currentAnswer);
                    answer.startAnimation(AnimationUtils.loadAnimation(QuizAnswers.this, android.R.anim.fade_in));

                }

                else if(catgry.equals("logo")||catgry.equals("monuments")||catgry.equals("flags")||catgry.equals("person")||catgry.equals("fruits")||
                        catgry.equals("ianimals")||catgry.equals("colors")||catgry.equals("vegetables")){
                    // For image categories, question holds the image source. The application
                    // context ties this load to the app rather than to this activity's lifecycle.
                    Glide.with(getApplicationContext())
                            .load(question)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // Returning false lets Glide carry on with its own failure
                                    // handling. The progress bar is not hidden on this path, so it
                                    // stays visible.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    progressBar.setVisibility(View.GONE);
                                    // Returning false still lets Glide put the drawable into
                                    // image_que; this listener only hides the progress bar.
                                    return false;

                                }
                            })
                            .into(image_que);

                    // Image answers go to image_answer, which the category chain made visible for
                    // these categories.
                    currentAnswer=currentAnswer.substring(0,1).toUpperCase()+currentAnswer.substring(1,currentAnswer.length());

                    image_answer.setText(currentAnswer);
                    image_answer.startAnimation(AnimationUtils.loadAnimation(QuizAnswers.this, android.R.anim.fade_in));

                }

                else{
                    // Text-only categories have no image load to wait for, so the bar is hidden
                    // right away.
                    progressBar.setVisibility(View.GONE);
                    questionText.setText(question);
                    questionText.startAnimation(AnimationUtils.loadAnimation(QuizAnswers.this, android.R.anim.fade_in));

                    currentAnswer=currentAnswer.substring(0,1).toUpperCase()+currentAnswer.substring(1,currentAnswer.length());

                    answer.setText(currentAnswer);
                    answer.startAnimation(AnimationUtils.loadAnimation(QuizAnswers.this, android.R.anim.fade_in));

                }

                // setOnClickListener replaces the listener bound by the previous load, so each
                // arrow has one active listener. That listener reads total and catgry as they are
                // when it is tapped.
                left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same backward rule as in the daily path: a step to 0 is undone and left
                        // is disabled.
                        total--;
                        if (total > 0) {
                            right.setEnabled(true);
                            curtotal--;
                            replayQuestions();
                        } else {
                            total++;
                            left.setEnabled(false);
                        }
                    }
                });

                // Forward step for categories that read from the cache or a download. The bound is
                // the fixed quizCount, so with quizCount 60 a tap at total 60 makes it 61, fails
                // the check, sets it back to 60 and disables right.
                right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        total++;

                        if(catgry.equals("daily")){
                            FirebaseDatabase.getInstance().getReference().child("CurrentQuizCount").addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                    quizCount = dataSnapshot.getValue(Long.class);
                                    if (total <= quizCount) {
                                        left.setEnabled(true);
                                        curtotal++;
                                        replayQuestions();
                                    } else {
                                        total--;
                                        right.setEnabled(false);
                                    }


                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError databaseError) {

                                }
                            });
                        }
                        else if (total <= quizCount) {
                            // A forward step always leaves a position behind, so left is
                            // re-enabled before the next question loads.
                            left.setEnabled(true);
                            curtotal++;
                            replayQuestions();
                        } else {
                            // The step is undone so that total stays at the last valid position.
                            total--;
                            right.setEnabled(false);
                        }



                    }
                });


            }

            else{

                // Reached when any of the cache entries for this position is missing. The dialog
                // covers the screen while the full file downloads.
                mProgressDialog.setMessage("Downloading Answers");
                // Showing a dialog on an activity that is finishing can fail because its window is
                // being removed, so in that case the dialog is not shown.
                if(!isFinishing()){
                    mProgressDialog.show();
                }

                // GET of the category file with no request body. Volley delivers both callbacks on
                // the main thread, so they can change views directly.
                request = new JsonObjectRequest(Request.Method.GET, url,null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {


                                try {

                                    // The file must hold a top-level array named exactly as
                                    // quizKey. Otherwise getJSONArray throws JSONException, and
                                    // the catch at the end of this handler logs it.
                                    JSONArray jsonArray = response.getJSONArray(quizKey);
                                    // Array entries are read by position. Index 0 is never shown,
                                    // because total starts at 1, so the array needs at least
                                    // quizCount + 1 entries for the loop below.
                                    JSONObject currentRecord = jsonArray.getJSONObject(total);

                                    txtQno.setText(curtotal+"/"+quizCount);
                                    txtTitle.setText("Q:"+curtotal+")");

                                    // getString throws if the record lacks a "question" or
                                    // "answer" field, which ends the handler at the catch below.
                                    question = currentRecord.getString("question");
                                    currentAnswer = currentRecord.getString("answer");


                                    // Cache every question of the category so later visits skip the download
                                    for(long i=1;i<=quizCount;i++){
                                        // Reads index i for i from 1 to quizCount. With quizCount
                                        // 20 it reads entries 1 to 20 and writes 60 preference
                                        // keys, three per question.
                                        JSONObject object = jsonArray.getJSONObject((int) i);
                                        String ques = object.getString("question");
                                        String ans = object.getString("answer");

                                        // Three editors each write one key. apply updates the
                                        // in-memory preferences at once and the file later, so the
                                        // next replayQuestions call finds the cache even before
                                        // the disk write ends.
                                        SharedPreferences.Editor editor = prefs.edit();
                                        editor.putString(quizKey+i+"aa",ans);

                                        SharedPreferences.Editor editor2 = prefs.edit();
                                        editor2.putString(quizKey+i+"aQ",ques);

                                        SharedPreferences.Editor editor3 = prefs.edit();
                                        editor3.putString(quizKey+i+"a","yes");

                                        // A failure while applying is ignored, and the loop goes
                                        // on to the next index.
                                        try {
                                            editor.apply();
                                            editor2.apply();
                                            editor3.apply();
                                        }
                                        catch (Exception e){

                                        }

                                    }

                                    // The dialog is dismissed only after every index has been
                                    // cached, and only if it is still showing on a live activity.
                                    if (mProgressDialog != null && mProgressDialog.isShowing() && !isFinishing()) {
                                        mProgressDialog.dismiss();
                                    }
                                    // From here on, the display follows the same three branches as
                                    // the cached path, fed from the record that was just
                                    // downloaded.
                                    left.setClickable(true);
                                    right.setClickable(true);
                                    progressBar.setVisibility(View.VISIBLE);
                                    if(catgry.equals("fullform")){
                                        String a = "What is the full form of " + question;

                                        progressBar.setVisibility(View.GONE);

                                        questionText.setText(a);
                                        questionText.startAnimation(AnimationUtils.loadAnimation(QuizAnswers.this, android.R.anim.fade_in));

                                        currentAnswer = currentAnswer.substring(0, 1).toUpperCase() + currentAnswer.substring(1, currentAnswer.length());

                                        answer.setText(currentAnswer);
                                        answer.startAnimation(AnimationUtils.loadAnimation(QuizAnswers.this, android.R.anim.fade_in));
                                    }
                                    else if(catgry.equals("logo")||catgry.equals("monuments")||catgry.equals("flags")||catgry.equals("person")||
                                            catgry.equals("fruits")||catgry.equals("ianimals")||catgry.equals("colors")||catgry.equals("vegetables")){
                                        // Same Glide load as the cached path. The progress bar set
                                        // visible above is hidden only when the image is ready.
                                        Glide.with(getApplicationContext())
                                                .load(question)
                                                .listener(new RequestListener<Drawable>() {
                                                    @Override
                                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                        progressBar.setVisibility(View.GONE);
                                                        return false;

                                                    }
                                                })
                                                .into(image_que);

                                        // Capitalizes the first letter, as in the other paths; the
                                        // answer must be non-empty.
                                        currentAnswer=currentAnswer.substring(0,1).toUpperCase()+currentAnswer.substring(1,currentAnswer.length());

                                        image_answer.setText(currentAnswer);
                                        image_answer.startAnimation(AnimationUtils.loadAnimation(QuizAnswers.this, android.R.anim.fade_in));

                                    }
                                    else{
                                        // Text categories hide the bar at once because they have
                                        // no image to wait for.
                                        progressBar.setVisibility(View.GONE);
                                        questionText.setText(question);
                                        questionText.startAnimation(AnimationUtils.loadAnimation(QuizAnswers.this, android.R.anim.fade_in));

                                        currentAnswer = currentAnswer.substring(0, 1).toUpperCase() + currentAnswer.substring(1, currentAnswer.length());
                                        answer.setText(currentAnswer);
                                        answer.startAnimation(AnimationUtils.loadAnimation(QuizAnswers.this, android.R.anim.fade_in));
                                    }


                                    // Same backward rule as in the cached path. These listeners
                                    // are bound only after a successful parse, so a failed
                                    // download leaves the previous listeners in place.
                                    left.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            total--;
                                            if (total > 0) {
                                                right.setEnabled(true);
                                                curtotal--;
                                                replayQuestions();
                                            } else {
                                                total++;
                                                left.setEnabled(false);
                                            }
                                        }
                                    });

                                    // Same forward rule as in the cached path, bounded by the
                                    // quizCount from the category chain.
                                    right.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            total++;

                                            if(catgry.equals("daily")){
                                                FirebaseDatabase.getInstance().getReference().child("CurrentQuizCount").addListenerForSingleValueEvent(new ValueEventListener() {
                                                    @Override
                                                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                                        quizCount = dataSnapshot.getValue(Long.class);
                                                        if (total <= quizCount) {
                                                            left.setEnabled(true);
                                                            curtotal++;
                                                            replayQuestions();
                                                        } else {
                                                            total--;
                                                            right.setEnabled(false);
                                                        }


                                                    }

                                                    @Override
                                                    public void onCancelled(@NonNull DatabaseError databaseError) {

                                                    }
                                                });
                                            }
                                            else if (total <= quizCount) {
                                                // The next tap loads from the cache, because every
                                                // index up to quizCount was just stored.
                                                left.setEnabled(true);
                                                curtotal++;
                                                replayQuestions();
                                            } else {
                                                total--;
                                                right.setEnabled(false);
                                            }


                                        }
                                    });

                                } catch (JSONException e) {
                                    // A JSON error from any read above ends the handler here, and
                                    // the steps after the failing read are skipped.
                                    e.printStackTrace();
                                }


                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure is logged and said, and the dialog and progress bar come
                        // down, as after a download. total keeps its new value.
                        error.printStackTrace();
                        if (mProgressDialog != null && mProgressDialog.isShowing() && !isFinishing()) {
                            mProgressDialog.dismiss();
                        }
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(QuizAnswers.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                    }

                });
                // Adding the request to the queue starts the download. The views change only when
                // one of the callbacks above runs.
                requestQueue.add(request);

            }
        }
    }



    /**
     * Puts the share action from R.menu.post_share into the toolbar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.post_share,menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Share opens the system chooser with Constant.SHARE_CONTENT as plain text. The toolbar's up
     * arrow arrives as android.R.id.home and finishes the activity through onBackPressed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_post) {

            // The chooser lets the user pick any app that accepts ACTION_SEND with text/plain.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, Constant.SHARE_CONTENT);
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_with)));

        }
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Stops the queue's dispatch threads, so requests that are still waiting are not sent after
     * the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }

    /**
     * Back only finishes this activity. total is an instance field that starts at 1, so opening
     * the screen again starts at the first question.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
