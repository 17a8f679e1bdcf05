package com.calvoro.india.generalknowledge.quiz.app.Guest;

import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.calvoro.india.generalknowledge.quiz.app.R;
import com.razorpay.PaymentResultListener;

import java.io.IOException;
import java.io.InputStream;

/**
 * Quiz screen for guest play. It picks its question source from the category and the language. It
 * also implements Razorpay's PaymentResultListener, so payment results are delivered to this
 * activity.
 */
public class CategoryQuiz extends AppCompatActivity  implements PaymentResultListener {

    /**
     * Index of the question node that d points at. It starts at 0. d is built from the value total
     * has when eng() or Hindi() runs, so changing total later does not move d; one of the two must
     * be called again.
     */
    int total = 0;

    /**
     * Holds different kinds of value depending on which loader ran last. After eng() it is the
     * full text of a bundled raw file. After Hindi() it is a download link. Code that reads it has
     * to know which loader set it.
     */
    String url;
    /**
     * Name of the question set, in two spellings. eng() stores the lower-case raw resource name
     * ("questionshistory"). Hindi() stores the capitalised file name ("QuestionsHistory"). The two
     * forms are not interchangeable.
     */
    String uq,catgry;
    /**
     * Reference to a single question at Questions/<section>/<set>/<total>. For example, history
     * with total 0 gives Questions/History/QuestionsHistory/0.
     */
    DatabaseReference d;

    // Loads the English question set of the current category from the bundled raw resources
    public void eng() throws IOException {
        // catgry must be set before this runs; a null value throws NullPointerException on the
        // first equals call. Keys are matched exactly and case-sensitively, and the first match
        // wins. A key with no branch changes nothing, so url, uq and d keep whatever they held
        // before. Any IOException from opening or reading the raw file is passed to the caller.
        if (catgry.equals("history")) {

            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.questionshistory);

            // The buffer is sized from available() and filled by a single read call, so the
            // resource is taken in one step rather than in chunks.
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            // The stream is closed straight after the read, before the bytes are decoded.
            inputStream.close();
            // Decoding as UTF-8 keeps non-ASCII characters in the question text intact.
            url = new String(b, "UTF-8");
            uq = "questionshistory";
            // Each branch here builds the same database path as the matching branch in Hindi(), so
            // both languages share one node per question. A path changed in one method must be
            // changed in the other as well.
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("History").child("QuestionsHistory").child(String.valueOf(total));

        } else if (catgry.equals("science")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.questionsscience);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            uq = "questionsscience";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Science").child("QuestionsScience").child(String.valueOf(total));
        }
        else if (catgry.equals("geography")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.questionsscience);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            uq = "questionsgeography";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Geography").child("QuestionsGeography").child(String.valueOf(total));
        }
        else if (catgry.equals("computer")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.questionscomputer);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            uq = "questionscomputer";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Computer").child("QuestionsComputer").child(String.valueOf(total));
        }
        else if (catgry.equals("animals")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.questionsanimals);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            uq = "questionsanimals";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Animals").child("QuestionsAnimals").child(String.valueOf(total));
        }
        else if (catgry.equals("sports")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.questionssports);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            uq = "questionssports";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Sports").child("QuestionsSports").child(String.valueOf(total));
        }
        else if (catgry.equals("politics")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.questionspolitics);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            uq = "questionspolitics";
            // The database section for this key is IndianPolitics, while the set name stays
            // QuestionsPolitics.
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("IndianPolitics").child("QuestionsPolitics").child(String.valueOf(total));
        }
        else if (catgry.equals("fullform")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.fullform);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            uq = "fullform";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("FullForm").child("FullForm").child(String.valueOf(total));
        }
        else if (catgry.equals("enviroment")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.environment);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            uq = "environment";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Environment").child("Environment").child(String.valueOf(total));
        }
        else if (catgry.equals("astronomy")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.astronomy);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            uq = "astronomy";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Astronomy").child("Astronomy").child(String.valueOf(total));
        }
        else if (catgry.equals("arts")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.artsculture);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            uq = "artsculture";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("ArtsCulture").child("ArtsCulture").child(String.valueOf(total));
        }
        else if (catgry.equals("currency")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.currency);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            uq = "currency";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Currency").child("Currency").child(String.valueOf(total));
        }
        else if (catgry.equals("eco")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.economy);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            uq = "economy";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Economy").child("Economy").child(String.valueOf(total));
        }
        else if (catgry.equals("agri")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.agriculture);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            uq = "agriculture";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Agriculture").child("Agriculture").child(String.valueOf(total));
        }
        else if (catgry.equals("capitals")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.capitals);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            uq = "capitals";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Capitals").child("Capitals").child(String.valueOf(total));
        }
        else if (catgry.equals("invention")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.invention);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            uq = "invention";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Invention").child("Invention").child(String.valueOf(total));
        }
        else if (catgry.equals("slogan")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.slogan);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            uq = "slogan";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Slogan").child("Slogan").child(String.valueOf(total));
        }
        else if (catgry.equals("origin")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.origin);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            uq = "origin";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Origin").child("Origin").child(String.valueOf(total));
        }
        else if (catgry.equals("sportso")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.sportsorigin);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            uq = "sportsorigin";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("SportsOrigin").child("SportsOrigin").child(String.valueOf(total));
        }
        else if (catgry.equals("world")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.worldquiz);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            uq = "worldquiz";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("WorldQuiz").child("WorldQuiz").child(String.valueOf(total));
        }
        else if (catgry.equals("synonyms")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.synonyms);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            uq = "synonyms";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Synonyms").child("Synonyms").child(String.valueOf(total));
        }
        else  if (catgry.equals("antonyms")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.antonyms);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            uq = "antonyms";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Antonyms").child("Antonyms").child(String.valueOf(total));
        }
        else  if (catgry.equals("appropriate")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.appropriateword);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            uq = "appropriateword";
            // The section and set names contain a space, and the database key keeps it exactly as
            // written.
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Appropriate Word").child("Appropriate Word").child(String.valueOf(total));
        }
        else  if (catgry.equals("analogy")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.analogy);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            uq = "analogy";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Analogy").child("Analogy").child(String.valueOf(total));
        }
        else  if (catgry.equals("math")) {
            Resources resources = getApplicationContext().getResources();
            InputStream inputStream = resources.openRawResource(R.raw.maths);

            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            inputStream.close();
            url = new String(b, "UTF-8");
            uq = "maths";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Maths").child("Maths").child(String.valueOf(total));
        }
    }

    // Points url at the remote Hindi question set of the current category
    public void Hindi(){
        // Same preconditions as eng(): catgry must be non-null, keys match exactly, and an unknown
        // key leaves url, uq and d unchanged. Nothing is downloaded here. Only the link, the set
        // name and the database reference are assigned, and no IOException can arise.
        if (catgry.equals("history")) {
            // In the object path, %2F stands for the slash between the folder and the file name,
            // because Storage treats the whole object name as one encoded path segment. alt=media
            // asks for the file content rather than its metadata.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FQuestionsHistory.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "QuestionsHistory";
            // Same node as the history branch of eng(); only url and uq differ between the
            // languages.
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("History").child("QuestionsHistory").child(String.valueOf(total));

        } else if (catgry.equals("science")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FQuestionsScience.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "QuestionsScience";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Science").child("QuestionsScience").child(String.valueOf(total));
        }
        else if (catgry.equals("geography")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FQuestionsGeography.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "QuestionsGeography";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Geography").child("QuestionsGeography").child(String.valueOf(total));
        }
        else if (catgry.equals("computer")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FQuestionsComputer.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "QuestionsComputer";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Computer").child("QuestionsComputer").child(String.valueOf(total));
        }
        else if (catgry.equals("animals")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FQuestionsAnimals.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "QuestionsAnimals";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Animals").child("QuestionsAnimals").child(String.valueOf(total));
        }
        else if (catgry.equals("sports")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FQuestionsSports.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "QuestionsSports";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Sports").child("QuestionsSports").child(String.valueOf(total));
        }
        else if (catgry.equals("politics")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FQuestionsPolitics.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "QuestionsPolitics";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("IndianPolitics").child("QuestionsPolitics").child(String.valueOf(total));
        }
        else if (catgry.equals("fullform")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FFullForm.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "FullForm";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("FullForm").child("FullForm").child(String.valueOf(total));
        }
        else if (catgry.equals("enviroment")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FEnvironment.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Environment";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Environment").child("Environment").child(String.valueOf(total));
        }
        else if (catgry.equals("astronomy")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FAstronomy.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Astronomy";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Astronomy").child("Astronomy").child(String.valueOf(total));
        }
        else if (catgry.equals("arts")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FArtsCulture.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "ArtsCulture";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("ArtsCulture").child("ArtsCulture").child(String.valueOf(total));
        }
        else if (catgry.equals("currency")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FCurrency.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Currency";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Currency").child("Currency").child(String.valueOf(total));
        }
        else if (catgry.equals("eco")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FEconomy.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Economy";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Economy").child("Economy").child(String.valueOf(total));
        }
        else if (catgry.equals("agri")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FAgriculture.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Agriculture";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Agriculture").child("Agriculture").child(String.valueOf(total));
        }
        else if (catgry.equals("capitals")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/QuestionsHindi"+
                    "%2FCapitals.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Capitals";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Capitals").child("Capitals").child(String.valueOf(total));
        }
        else if (catgry.equals("invention")) {
            // This branch and the origin, sportso and world branches fetch from a different bucket
            // than the categories above, under a folder named Hindi.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_STORAGE_BUCKET/o/Hindi"+
                    "%2FInvention.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Invention";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Invention").child("Invention").child(String.valueOf(total));
        }
        else if (catgry.equals("slogan")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_STORAGE_BUCKET/o/English"+
                    "%2FSlogan.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Slogan";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Slogan").child("Slogan").child(String.valueOf(total));
        }
        else if (catgry.equals("origin")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_STORAGE_BUCKET/o/Hindi"+
                    "%2FOrigin.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Origin";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Origin").child("Origin").child(String.valueOf(total));
        }
        else if (catgry.equals("sportso")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_STORAGE_BUCKET/o/Hindi"+
                    "%2FSportsOrigin.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "SportsOrigin";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("SportsOrigin").child("SportsOrigin").child(String.valueOf(total));
        }
        else if (catgry.equals("world")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_STORAGE_BUCKET/o/Hindi"+
                    "%2FWorldQuiz.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "WorldQuiz";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("WorldQuiz").child("WorldQuiz").child(String.valueOf(total));
        }
        else if (catgry.equals("synonyms")) {
            // From here down to math, the files come from a folder named Questions rather than
            // QuestionsHindi.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/Questions"+
                    "%2FSynonyms.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Synonyms";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Synonyms").child("Synonyms").child(String.valueOf(total));
        }
        else  if (catgry.equals("antonyms")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/Questions"+
                    "%2FAntonyms.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Antonyms";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Antonyms").child("Antonyms").child(String.valueOf(total));
        }
        else  if (catgry.equals("appropriate")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/Questions"+
                    "%2FAppropriate%20Word.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Appropriate Word";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Appropriate Word").child("Appropriate Word").child(String.valueOf(total));
        }
        else  if (catgry.equals("analogy")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/Questions"+
                    "%2FAnalogy.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Analogy";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Analogy").child("Analogy").child(String.valueOf(total));
        }
        else  if (catgry.equals("math")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/Questions"+
                    "%2FMaths.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Maths";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Maths").child("Maths").child(String.valueOf(total));
        }
    }
}
