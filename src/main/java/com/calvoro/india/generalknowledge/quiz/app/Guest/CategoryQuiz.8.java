package com.calvoro.india.generalknowledge.quiz.app.Guest;

import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.razorpay.PaymentResultListener;

/**
 * Activity that resolves the selected quiz category into its question source and database
 * location, and receives Razorpay payment results. Each category lookup overwrites the shared
 * fields url, uq and d.
 */
public class CategoryQuiz extends AppCompatActivity implements PaymentResultListener {
    String catgry;
    DatabaseReference d;
    String url, uq;
    /**
     * Question index used as the last database path segment. It is read only when Telugu() builds
     * d, so changing total afterwards leaves d pointing at the old index until Telugu() is called
     * again.
     */
    int total = 0;

    // Picks the question file URL, the question set name and the database node for the selected category.
    public void Telugu() {
        // catgry must be set before this call; a null value throws NullPointerException here.
        // Matching is exact and case-sensitive, and an unknown key matches no branch, so url, uq
        // and d keep whatever they held before, or stay null on a first call.
        if (catgry.equals("history")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FQuestionsHistory.json?alt=media&token=YOUR_STORAGE_TOKEN";
            uq = "QuestionsHistory";
            // Every branch builds the path Questions/<node>/<uq>/<total>. For "history" with total
            // 0 this is Questions/History/QuestionsHistory/0, since String.valueOf(0) gives "0".
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("History").child(uq).child(String.valueOf(total));
        } else if (catgry.equals("science")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FQuestionsScience.json?alt=media&token=YOUR_STORAGE_TOKEN";
            uq = "QuestionsScience";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Science").child(uq).child(String.valueOf(total));
        } else if (catgry.equals("geography")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FQuestionsGeography.json?alt=media&token=YOUR_STORAGE_TOKEN";
            uq = "QuestionsGeography";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Geography").child(uq).child(String.valueOf(total));
        } else if (catgry.equals("computer")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FQuestionsComputer.json?alt=media&token=YOUR_STORAGE_TOKEN";
            uq = "QuestionsComputer";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Computer").child(uq).child(String.valueOf(total));
        } else if (catgry.equals("animals")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FQuestionsComputer.json?alt=media&token=YOUR_STORAGE_TOKEN";
            uq = "QuestionsAnimals";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Animals").child(uq).child(String.valueOf(total));
        } else if (catgry.equals("sports")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FQuestionsSports.json?alt=media&token=YOUR_STORAGE_TOKEN";
            uq = "QuestionsSports";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Sports").child(uq).child(String.valueOf(total));
        } else if (catgry.equals("politics")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FQuestionsPolitics.json?alt=media&token=YOUR_STORAGE_TOKEN";
            uq = "QuestionsPolitics";
            // The database node here is IndianPolitics, not Politics, while the set name stays
            // QuestionsPolitics. The node and uq differ only in this branch.
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("IndianPolitics").child(uq).child(String.valueOf(total));
        }
        else if (catgry.equals("fullform")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FFullForm.json?alt=media&token=YOUR_STORAGE_TOKEN";
            uq = "FullForm";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("FullForm").child(uq).child(String.valueOf(total));
        }
        else if (catgry.equals("enviroment")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FEnvironment.json?alt=media&token=YOUR_STORAGE_TOKEN";
            uq = "Environment";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Environment").child(uq).child(String.valueOf(total));
        }
        else if (catgry.equals("astronomy")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FAstronomy.json?alt=media&token=YOUR_STORAGE_TOKEN";
            uq = "Astronomy";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Astronomy").child(uq).child(String.valueOf(total));
        }
        else if (catgry.equals("arts")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FArtsCulture.json?alt=media&token=YOUR_STORAGE_TOKEN";
            uq = "ArtsCulture";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("ArtsCulture").child(uq).child(String.valueOf(total));
        }
        else if (catgry.equals("currency")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FCurrency.json?alt=media&token=YOUR_STORAGE_TOKEN";
            uq = "Currency";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Currency").child(uq).child(String.valueOf(total));
        }
        else if (catgry.equals("eco")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FEconomy.json?alt=media&token=YOUR_STORAGE_TOKEN";
            uq = "Economy";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Economy").child(uq).child(String.valueOf(total));
        }
        else if (catgry.equals("agri")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FAgriculture.json?alt=media&token=YOUR_STORAGE_TOKEN";
            uq = "Agriculture";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Agriculture").child(uq).child(String.valueOf(total));
        }
        else if (catgry.equals("capitals")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FCapitals.json?alt=media&token=YOUR_STORAGE_TOKEN";
            uq = "Capitals";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Capitals").child(uq).child(String.valueOf(total));
        }
        else if (catgry.equals("invention")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FInvention.json?alt=media&token=YOUR_STORAGE_TOKEN";
            uq = "Invention";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Invention").child(uq).child(String.valueOf(total));
        }
        else if (catgry.equals("slogan")) {
            // This file is read from the English folder, unlike the other general-knowledge
            // categories, which use QuestionsTelugu.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/English%2FSlogan.json?alt=media&token=YOUR_STORAGE_TOKEN";
            uq = "Slogan";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Slogan").child(uq).child(String.valueOf(total));
        }
        else if (catgry.equals("origin")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FOrigin.json?alt=media&token=YOUR_STORAGE_TOKEN";
            uq = "Origin";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Origin").child(uq).child(String.valueOf(total));
        }
        else if (catgry.equals("sportso")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FSportsOrigin.json?alt=media&token=YOUR_STORAGE_TOKEN";
            uq = "SportsOrigin";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("SportsOrigin").child(uq).child(String.valueOf(total));
        }
        else if (catgry.equals("world")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_1.appspot.com/o/QuestionsTelugu%2FWorldQuiz.json?alt=media&token=YOUR_STORAGE_TOKEN";
            uq = "WorldQuiz";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("WorldQuiz").child(uq).child(String.valueOf(total));
        }
        else if (catgry.equals("synonyms")) {
            // From here on, the files come from the second storage bucket under the Questions
            // folder, but the database references still go through the same default
            // FirebaseDatabase instance as every other branch.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_2.appspot.com/o/Questions%2FSynonyms.json?alt=media&token=YOUR_STORAGE_TOKEN";
            uq = "Synonyms";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Synonyms").child(uq).child(String.valueOf(total));
        }
        else if (catgry.equals("antonyms")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_2.appspot.com/o/Questions%2FAntonyms.json?alt=media&token=YOUR_STORAGE_TOKEN";
            uq = "Antonyms";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Antonyms").child(uq).child(String.valueOf(total));
        }
        else if (catgry.equals("appropriate")) {
            // The space in the file name is percent-encoded as %20 in the URL. Both uq and the
            // database node keep the literal space, so the URL and the keys must be changed
            // together.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_2.appspot.com/o/Questions%2FAppropriate%20Word.json?alt=media&token=YOUR_STORAGE_TOKEN";
            uq = "Appropriate Word";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Appropriate Word").child(uq).child(String.valueOf(total));
        }
        else if (catgry.equals("analogy")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_2.appspot.com/o/Questions%2FAnalogy.json?alt=media&token=YOUR_STORAGE_TOKEN";
            uq = "Analogy";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Analogy").child(uq).child(String.valueOf(total));
        }
        else if (catgry.equals("math")) {
            // The key "math" maps to the set and node named Maths. The later lookups depend on uq
            // and on the node name, not on the key.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID_2.appspot.com/o/Questions%2FMaths.json?alt=media&token=YOUR_STORAGE_TOKEN";
            uq = "Maths";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("Maths").child(uq).child(String.valueOf(total));
        }
    }
}
