package com.calvoro.india.generalknowledge.quiz.app.Guest;
import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.razorpay.PaymentResultListener;

/**
 * This activity receives Razorpay payment outcomes through PaymentResultListener, so it must
 * provide onPaymentSuccess and onPaymentError.
 */
public class CategoryQuiz extends AppCompatActivity implements PaymentResultListener {

    /**
     * Category key that Tamil() matches exactly and case-sensitively. It must be set before that
     * call, because a null value throws NullPointerException at the first equals.
     */
    String catgry;
    String url;
    /**
     * Becomes the last path segment of d when Tamil() runs. With total at 0, the history reference
     * ends in QuestionsHistory/0.
     */
    int total=0;
    DatabaseReference d;
    /**
     * In every branch of Tamil(), uq equals the third segment of the database path built for d.
     */
    String uq;

    // Selects the Tamil question set, its download URL and its database reference for the chosen category.
    public void Tamil(){
        // An unmatched key assigns nothing, so url, uq and d keep their earlier values, which are
        // null on the first call. Keys are compared exactly as written, including "enviroment",
        // "sportso", "eco" and "agri", so callers must pass those exact strings.
        if (catgry.equals("history")){
            // %2F is an encoded slash, so the storage object is
            // QuestionsTamil/QuestionsHistory.json. alt=media asks for the file contents instead
            // of its metadata.
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FQuestionsHistory.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq="QuestionsHistory";
            // String.valueOf(total) is read only once, here. If total later changes, d still
            // points at the old index until Tamil() runs again. For example, total at 0 and then 5
            // leaves d ending in /0.
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("History").child("QuestionsHistory").child(String.valueOf(total));
        }
        else if (catgry.equals("science")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FQuestionsScience.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq="QuestionsScience";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Science").child("QuestionsScience").child(String.valueOf(total));
        }
        else if (catgry.equals("geography")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FQuestionsGeography.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq="QuestionsGeography";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Geography").child("QuestionsGeography").child(String.valueOf(total));
        }

        else if (catgry.equals("computer")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FQuestionsComputer.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq="QuestionsComputer";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Computer").child("QuestionsComputer").child(String.valueOf(total));
        }
        else if (catgry.equals("animals")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FQuestionsAnimals.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq="QuestionsAnimals";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Animals").child("QuestionsAnimals").child(String.valueOf(total));
        }

        else if (catgry.equals("sports")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FQuestionsSports.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq="QuestionsSports";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Sports").child("QuestionsSports").child(String.valueOf(total));
        }
        else if (catgry.equals("politics")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FQuestionsPolitics.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq="QuestionsPolitics";
            // The database node here is IndianPolitics, while the key and file name use Politics.
            // The node name therefore cannot be derived from catgry.
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("IndianPolitics").child("QuestionsPolitics").child(String.valueOf(total));
        }
        else if (catgry.equals("fullform")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FFullForm.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq="FullForm";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("FullForm").child("FullForm").child(String.valueOf(total));
        }

        else if (catgry.equals("enviroment")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FEnvironment.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq="Environment";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Environment").child("Environment").child(String.valueOf(total));
        }
        else if (catgry.equals("astronomy")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FAstronomy.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq="Astronomy";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Astronomy").child("Astronomy").child(String.valueOf(total));
        }
        else if (catgry.equals("arts")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FArtsCulture.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq="ArtsCulture";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("ArtsCulture").child("ArtsCulture").child(String.valueOf(total));
        }
        else if (catgry.equals("currency")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FCurrency.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq="Currency";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Currency").child("Currency").child(String.valueOf(total));
        }
        else if (catgry.equals("eco")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FEconomy.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq="Economy";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Economy").child("Economy").child(String.valueOf(total));
        }
        else if (catgry.equals("agri")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FAgriculture.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq="Agriculture";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Agriculture").child("Agriculture").child(String.valueOf(total));
        }
        else if (catgry.equals("capitals")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTamil%2FCapitals.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq="Capitals";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Capitals").child("Capitals").child(String.valueOf(total));
        }
        else if (catgry.equals("invention")){
            // From here through "world", the files come from the second storage bucket, not the
            // one used above.
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_PROJECT_ID.appspot.com/o/Tamil%2FInvention.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq="Invention";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Invention").child("Invention").child(String.valueOf(total));
        }
        else if (catgry.equals("slogan")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_PROJECT_ID.appspot.com/o/English%2FSlogan.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq="Slogan";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Slogan").child("Slogan").child(String.valueOf(total));
        }
        else if (catgry.equals("origin")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_PROJECT_ID.appspot.com/o/Tamil%2FOrigin.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq="Origin";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Origin").child("Origin").child(String.valueOf(total));
        }
        else if (catgry.equals("sportso")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_PROJECT_ID.appspot.com/o/Tamil%2FSportsOrigin.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq="SportsOrigin";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("SportsOrigin").child("SportsOrigin").child(String.valueOf(total));
        }
        else if (catgry.equals("world")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_SECOND_PROJECT_ID.appspot.com/o/Tamil%2FWorldQuiz.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq="WorldQuiz";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("WorldQuiz").child("WorldQuiz").child(String.valueOf(total));
        }
        else if (catgry.equals("synonyms")){
            // This branch and the four after it load from the Questions folder rather than
            // QuestionsTamil.
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Questions%2FSynonyms.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq="Synonyms";
            d =FirebaseDatabase.getInstance().getReference().child("Questions").child("Synonyms").child("Synonyms").child(String.valueOf(total));
        }
        else if (catgry.equals("antonyms")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Questions%2FAntonyms.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq="Antonyms";
            d =FirebaseDatabase.getInstance().getReference().child("Questions").child("Antonyms").child("Antonyms").child(String.valueOf(total));
        }
        else if (catgry.equals("appropriate")){
            // The space is written as %20 in the URL but kept literal in uq and in the database
            // key, so "Appropriate Word" must stay unencoded in those two places.
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Questions%2FAppropriate%20Word.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq="Appropriate Word";
            d =FirebaseDatabase.getInstance().getReference().child("Questions").child("Appropriate Word").child("Appropriate Word").child(String.valueOf(total));
        }
        else if (catgry.equals("analogy")){
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Questions%2FAnalogy.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq="Analogy";
            d =FirebaseDatabase.getInstance().getReference().child("Questions").child("Analogy").child("Analogy").child(String.valueOf(total));
        }
        else if (catgry.equals("math")){
            // The key "math" maps to the "Maths" file and node, so the stored name differs from
            // the category key.
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Questions%2FMaths.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq="Maths";
            d =FirebaseDatabase.getInstance().getReference().child("Questions").child("Maths").child("Maths").child(String.valueOf(total));
        }
    }
}
