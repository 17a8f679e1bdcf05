package com.calvoro.india.generalknowledge.quiz.app.Guest;
import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.razorpay.PaymentResultListener;

/**
 * Activity for state quizzes; it implements the payment result callbacks. Hindi() only fills in
 * url, uq and d, so they must be set by it before anything reads them.
 */
public class CategoryQuizStates extends AppCompatActivity implements PaymentResultListener {

    /**
     * Both stay null until Hindi() matches a category. If a later call matches nothing, they keep
     * the values from the earlier match.
     */
    String url,uq;
    /**
     * Used as the last child key of d. Its value is read once, when Hindi() runs, so changing it
     * later does not move d; call Hindi() again to rebuild the reference.
     */
    int total = 0;
    /**
     * Must be non-null before Hindi() runs, because every branch calls catgry.equals. Matching is
     * exact and case-sensitive, so "Goa" or " goa" selects nothing.
     */
    String catgry;
    /**
     * Points at Questions/States/<uq>/<total>. With total 0 and category "kerala" this is
     * Questions/States/Kerala/0.
     */
    DatabaseReference d;

    // Picks the Hindi state quiz for the chosen category and sets its download link,
    // state name and database reference.
    public void Hindi() {
        // Branch order does not matter, since every key is distinct. A category with no branch
        // leaves url, uq and d unchanged.
        if(catgry.equals("andhra")) {
            // Each slash in the Storage object path is written as %2F. A new state's link needs
            // the same encoding, with the file name matching uq.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FAndhra.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            // uq is the same name used for the Storage file and the database child. A new branch
            // needs all three to agree.
            uq = "Andhra";
            // String.valueOf(total) turns the counter into a child key, so total 3 gives
            // .../Andhra/3.
            d=FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Andhra").child(String.valueOf(total));
        }
        else if(catgry.equals("arunachal")) {
            url= "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FArunachal.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Arunachal";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Arunachal").child(String.valueOf(total));
        }
        else if(catgry.equals("assam")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FAssam.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Assam";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Assam").child(String.valueOf(total));
        }
        else if(catgry.equals("bihar")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FBihar.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Bihar";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Bihar").child(String.valueOf(total));
        }
        else if(catgry.equals("chattisgarh")) {
            // The category key "chattisgarh" and the stored name "Chatisgarh" are spelled
            // differently. Callers must pass the key exactly as written here, and the file and
            // node use the other spelling.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FChatisgarh.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Chatisgarh";
            d=FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Chatisgarh").child(String.valueOf(total));
        }
        else if(catgry.equals("delhi")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FDelhi.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Delhi";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Delhi").child(String.valueOf(total));
        }
        else if(catgry.equals("goa")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FGoa.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Goa";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Goa").child(String.valueOf(total));
        }
        else if(catgry.equals("gujarat")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FGujarat.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Gujarat";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Gujarat").child(String.valueOf(total));
        }
        else if(catgry.equals("haryana")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FHaryana.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Haryana";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Haryana").child(String.valueOf(total));
        }
        else if(catgry.equals("himachal")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FHimachal.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Himachal";
            d=FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Himachal").child(String.valueOf(total));
        }
        else if(catgry.equals("jammu")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FJammu.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Jammu";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Jammu").child(String.valueOf(total));
        }
        else if(catgry.equals("jharkhand")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FJharkhand.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Jharkhand";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Jharkhand").child(String.valueOf(total));
        }
        else if(catgry.equals("karnataka")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FKarnataka.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Karnataka";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Karnataka").child(String.valueOf(total));
        }
        else if(catgry.equals("kerala")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FKerala.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Kerala";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Kerala").child(String.valueOf(total));
        }
        else if(catgry.equals("madhya")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FMadhya.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Madhya";
            d=FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Madhya").child(String.valueOf(total));
        }
        else if(catgry.equals("maharashtra")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FMaharashtra.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Maharashtra";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Maharashtra").child(String.valueOf(total));
        }
        else if(catgry.equals("manipur")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FManipur.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Manipur";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Manipur").child(String.valueOf(total));
        }
        else if(catgry.equals("meghalya")) {
            // The key is "meghalya", but the file and node are "Meghalaya". Renaming either side
            // breaks the match.
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FMeghalaya.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Meghalaya";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Meghalaya").child(String.valueOf(total));
        }
        else if(catgry.equals("mizoram")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FMizoram.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Mizoram";
            d=FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Mizoram").child(String.valueOf(total));
        }
        else if(catgry.equals("nagaland")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FNagaland.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Nagaland";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Nagaland").child(String.valueOf(total));
        }
        else if(catgry.equals("odisha")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FOdisha.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Odisha";
            d=FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Odisha").child(String.valueOf(total));
        }
        else if(catgry.equals("punjab")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FPunjab.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Punjab";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Punjab").child(String.valueOf(total));
        }
        else if(catgry.equals("rajasthan")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FRajasthan.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Rajasthan";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Rajasthan").child(String.valueOf(total));
        }
        else if(catgry.equals("sikkim")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FSikkim.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Sikkim";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Sikkim").child(String.valueOf(total));
        }
        else if(catgry.equals("tamil")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FTamil.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Tamil";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Tamil").child(String.valueOf(total));
        }
        else if(catgry.equals("telangana")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FTelangana.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Telangana";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Telangana").child(String.valueOf(total));
        }
        else if(catgry.equals("tripura")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FTripura.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Tripura";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Tripura").child(String.valueOf(total));
        }
        else if(catgry.equals("uttarakhand")) {
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FUttarakhand.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Uttarakhand";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Uttarakhand").child(String.valueOf(total));
        }
        else if(catgry.equals("utarpradesh")) {
            // The key "utarpradesh" matches the stored name "Utarpradesh" apart from its capital
            // letter. Keep both spellings as they are.
            url="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FUtarpradesh.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Utarpradesh";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Utarpradesh").child(String.valueOf(total));
        }
        else if(catgry.equals("westbengal")) {
            // The key "westbengal" maps to files and nodes named only "Bengal". The name in uq
            // differs from the key here.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsHindi%2FStates%2FBengal.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            uq = "Bengal";
            d=FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Bengal").child(String.valueOf(total));

        }
    }
}
