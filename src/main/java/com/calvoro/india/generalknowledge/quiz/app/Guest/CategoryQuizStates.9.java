package com.calvoro.india.generalknowledge.quiz.app.Guest;
import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.razorpay.PaymentResultListener;

/**
 * Activity that sets up a state quiz from a lowercase state key. As a Razorpay
 * PaymentResultListener it also receives payment success and error results.
 */
public class CategoryQuizStates extends AppCompatActivity implements PaymentResultListener {
  /**
   * Question index, starting at 0. It is copied into d as a child key only when Telugu() runs, so
   * changing it later does not move d until Telugu() is called again.
   */
  int total = 0;
  /**
   * catgry holds the lowercase key that Telugu() matches on and must be set before Telugu() runs,
   * because a null catgry throws NullPointerException at the first equals call. uq receives the
   * node name of the matched state.
   */
  String uq,catgry;
String url;
    /**
     * Reference to Questions/States/<uq>/<total>. It stays null until some branch of Telugu()
     * matches.
     */
    DatabaseReference d;
  

    // Picks the Telugu question file and database node for the chosen state.
    public  void Telugu(){
        // Keys are matched exactly and case-sensitively, so "Andhra" would not match. A key with
        // no branch leaves url, uq and d as they were, which is null on the first call. Each
        // branch sets all three together, and its file name, uq and node under States must name
        // the same state.
        if (catgry.equals("andhra")) {
            // In the storage URL the object path is percent-encoded, so %2F stands for "/"
            // (QuestionsTelugu/States/Andhra.json), and alt=media asks for the file contents
            // rather than its metadata.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FAndhra.json?alt=media&token=YOUR_ANDHRA_TOKEN";
            uq = "Andhra";
            // String.valueOf(total) turns the index into a child key, so with total at 0 this
            // points at Questions/States/Andhra/0.
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Andhra").child(String.valueOf(total));
        }else if  (catgry.equals("arunachal")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FArunachal.json?alt=media&token=YOUR_ARUNACHAL_TOKEN";
            uq = "Arunachal";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Arunachal").child(String.valueOf(total));
        }
        else if  (catgry.equals("assam")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FAssam.json?alt=media&token=YOUR_ASSAM_TOKEN";
            uq = "Assam";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Assam").child(String.valueOf(total));
        }
        else if  (catgry.equals("bihar")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FBihar.json?alt=media&token=YOUR_BIHAR_TOKEN";
            uq = "Bihar";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Bihar").child(String.valueOf(total));
        }
        else if  (catgry.equals("chattisgarh")) {
            // The key is spelled "chattisgarh" while the file, uq and node use "Chatisgarh", so
            // callers must pass the key spelling.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FChatisgarh.json?alt=media&token=YOUR_CHATISGARH_TOKEN";
            uq = "Chatisgarh";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Chatisgarh").child(String.valueOf(total));
        }
        else if  (catgry.equals("delhi")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FDelhi.json?alt=media&token=YOUR_DELHI_TOKEN";
            uq = "Delhi";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Delhi").child(String.valueOf(total));
        }else if  (catgry.equals("goa")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FGoa.json?alt=media&token=YOUR_GOA_TOKEN";
            uq = "Goa";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Goa").child(String.valueOf(total));
        }
        else if  (catgry.equals("gujarat")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FGujarat.json?alt=media&token=YOUR_GUJARAT_TOKEN";
            uq = "Gujarat";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Gujarat").child(String.valueOf(total));
        }
        else if  (catgry.equals("haryana")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FHaryana.json?alt=media&token=YOUR_HARYANA_TOKEN";
            uq = "Haryana";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Haryana").child(String.valueOf(total));
        }
        else if  (catgry.equals("himachal")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FHimachal.json?alt=media&token=YOUR_HIMACHAL_TOKEN";
            uq = "Himachal";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Himachal").child(String.valueOf(total));
        }
        else if  (catgry.equals("jammu")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FJammu.json?alt=media&token=YOUR_JAMMU_TOKEN";
            uq = "Jammu";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Jammu").child(String.valueOf(total));
        }else if  (catgry.equals("jharkhand")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FJharkhand.json?alt=media&token=YOUR_JHARKHAND_TOKEN";
            uq = "Jharkhand";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Jharkhand").child(String.valueOf(total));
        }
        else if  (catgry.equals("karnataka")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FKarnataka.json?alt=media&token=YOUR_KARNATAKA_TOKEN";
            uq = "Karnataka";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Karnataka").child(String.valueOf(total));
        }
        else if  (catgry.equals("kerala")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FKerala.json?alt=media&token=YOUR_KERALA_TOKEN";
            uq = "Kerala";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Kerala").child(String.valueOf(total));
        }
        else if  (catgry.equals("madhya")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FMadhya.json?alt=media&token=YOUR_MADHYA_TOKEN";
            uq = "Madhya";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Madhya").child(String.valueOf(total));
        }
        else if  (catgry.equals("maharashtra")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FMaharashtra.json?alt=media&token=YOUR_MAHARASHTRA_TOKEN";
            uq = "Maharashtra";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Maharashtra").child(String.valueOf(total));
        }
        else if  (catgry.equals("manipur")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FManipur.json?alt=media&token=YOUR_MANIPUR_TOKEN";
            uq = "Manipur";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Manipur").child(String.valueOf(total));
        }
        else if  (catgry.equals("meghalya")) {
            // The key is "meghalya" but the file, uq and node are "Meghalaya".
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FMeghalaya.json?alt=media&token=YOUR_MEGHALAYA_TOKEN";
            uq = "Meghalaya";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Meghalaya").child(String.valueOf(total));
        }
        else if  (catgry.equals("mizoram")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FMizoram.json?alt=media&token=YOUR_MIZORAM_TOKEN";
            uq = "Mizoram";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Mizoram").child(String.valueOf(total));
        }
        else if  (catgry.equals("nagaland")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FNagaland.json?alt=media&token=YOUR_NAGALAND_TOKEN";
            uq = "Nagaland";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Nagaland").child(String.valueOf(total));
        }
        else if  (catgry.equals("odisha")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FOdisha.json?alt=media&token=YOUR_ODISHA_TOKEN";
            uq = "Odisha";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Odisha").child(String.valueOf(total));
        }
        else if  (catgry.equals("punjab")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FPunjab.json?alt=media&token=YOUR_PUNJAB_TOKEN";
            uq = "Punjab";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Punjab").child(String.valueOf(total));
        }
        else if  (catgry.equals("rajasthan")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FRajasthan.json?alt=media&token=YOUR_RAJASTHAN_TOKEN";
            uq = "Rajasthan";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Rajasthan").child(String.valueOf(total));
        }
        else if  (catgry.equals("sikkim")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FSikkim.json?alt=media&token=YOUR_SIKKIM_TOKEN";
            uq = "Sikkim";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Sikkim").child(String.valueOf(total));
        }
        else if  (catgry.equals("tamil")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FTamil.json?alt=media&token=YOUR_TAMIL_TOKEN";
            uq = "Tamil";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Tamil").child(String.valueOf(total));
        }
        else if  (catgry.equals("telangana")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FTelangana.json?alt=media&token=YOUR_TELANGANA_TOKEN";
            uq = "Telangana";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Telangana").child(String.valueOf(total));
        }
        else if  (catgry.equals("tripura")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FTripura.json?alt=media&token=YOUR_TRIPURA_TOKEN";
            uq = "Tripura";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Tripura").child(String.valueOf(total));
        }
        else if  (catgry.equals("uttarakhand")) {
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FUttarakhand.json?alt=media&token=YOUR_UTTARAKHAND_TOKEN";
            uq = "Uttarakhand";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Uttarakhand").child(String.valueOf(total));
        }
        else if  (catgry.equals("utarpradesh")) {
            // This key, file and node all use the single-t spelling "utarpradesh"/"Utarpradesh",
            // unlike "uttarakhand" above.
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FUtarpradesh.json?alt=media&token=YOUR_UTARPRADESH_TOKEN";
            uq = "Utarpradesh";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Utarpradesh").child(String.valueOf(total));
        }
        else if  (catgry.equals("westbengal")) {
            // The "westbengal" key maps to the file, uq and node named "Bengal".
            url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/QuestionsTelugu%2FStates%2FBengal.json?alt=media&token=YOUR_BENGAL_TOKEN";
            uq = "Bengal";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Bengal").child(String.valueOf(total));
        }


    }


}
