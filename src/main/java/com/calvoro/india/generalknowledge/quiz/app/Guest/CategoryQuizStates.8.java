package com.calvoro.india.generalknowledge.quiz.app.Guest;

import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.razorpay.PaymentResultListener;

/**
 * Quiz screen for the state categories. Because it implements Razorpay's PaymentResultListener,
 * the class has to provide that interface's success and error callbacks.
 */
public class CategoryQuizStates extends AppCompatActivity implements PaymentResultListener {


    // Firebase Vars

    DatabaseReference d;

    /**
     * Index of the question node under the chosen state. Tamil() reads it only once, when it
     * builds d, so it must hold the wanted value before that call. Changing it afterwards does not
     * move d. For example, total = 3 with the key "andhra" gives Questions/States/Andhra/3.
     */
    int total = 0;

    /**
     * Download link of the state's question file, set by Tamil(). It stays null until a key
     * matches. If a later call matches no key, it keeps the link from the earlier call.
     */
    String url;

    /**
     * catgry is the lowercase state key that Tamil() compares with a case-sensitive equals, so
     * "Andhra" matches no branch. A null catgry throws a NullPointerException on the first
     * comparison. uq receives the state name, which is also the node name in the database path.
     */
    String uq, catgry;


    // Picks the Tamil question file and the database node for the chosen state
    public void Tamil() {

        // Andhra Questions
        if (catgry.equals("andhra")) {

            // %2F is an encoded "/", so the object path inside the bucket is
            // QuestionsTamil/States/Andhra.json. alt=media makes the storage endpoint return the
            // file contents rather than its metadata. In each branch the file name, uq and the
            // node name below are kept the same.
            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FAndhra.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Andhra";

            // Building the reference reads nothing; data is fetched only when a listener or a get
            // is attached to d. The last child is total as text, taken at this moment.
            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Andhra")
                    .child(String.valueOf(total));

        }

        // Arunachal Questions
        else if (catgry.equals("arunachal")) {

            // Every key is distinct, so at most one branch can match and the order of the branches
            // does not change the result.
            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FArunachal.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Arunachal";

            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Arunachal")
                    .child(String.valueOf(total));

        }


        // Assam Questions
        else if (catgry.equals("assam")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FAssam.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Assam";

            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Assam")
                    .child(String.valueOf(total));

        }


        // Bihar Questions
        else if (catgry.equals("bihar")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FBihar.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Bihar";

            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Bihar")
                    .child(String.valueOf(total));

        }


        // Chatisgarh Questions
        else if (catgry.equals("chattisgarh")) {

            // The key checked is "chattisgarh" with a double t, while the file, uq and node use
            // "Chatisgarh". Callers must pass the key's spelling.
            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FChatisgarh.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Chatisgarh";

            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Chatisgarh")
                    .child(String.valueOf(total));

        }


        // Delhi Questions
        else if (catgry.equals("delhi")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FDelhi.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Delhi";

            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Delhi")
                    .child(String.valueOf(total));

        }


        // Goa Questions
        else if (catgry.equals("goa")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FGoa.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Goa";

            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Goa")
                    .child(String.valueOf(total));

        }


        // Gujarat Questions
        else if (catgry.equals("gujarat")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FGujarat.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Gujarat";

            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Gujarat")
                    .child(String.valueOf(total));

        }


        // Haryana Questions
        else if (catgry.equals("haryana")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FHaryana.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Haryana";

            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Haryana")
                    .child(String.valueOf(total));

        }



        // Himachal Questions
        else if (catgry.equals("himachal")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FHimachal.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Himachal";

            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Himachal")
                    .child(String.valueOf(total));

        }


        // Jammu Questions
        else if (catgry.equals("jammu")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FJammu.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Jammu";

            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Jammu")
                    .child(String.valueOf(total));

        }


        // Jharkhand Questions
        else if (catgry.equals("jharkhand")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FJharkhand.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Jharkhand";

            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Jharkhand")
                    .child(String.valueOf(total));

        }


        // Karnataka Questions
        else if (catgry.equals("karnataka")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FKarnataka.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Karnataka";

            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Karnataka")
                    .child(String.valueOf(total));

        }


        // Kerala Questions
        else if (catgry.equals("kerala")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FKerala.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Kerala";

            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Kerala")
                    .child(String.valueOf(total));

        }


        // Madhya Questions
        else if (catgry.equals("madhya")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FMadhya.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Madhya";

            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Madhya")
                    .child(String.valueOf(total));

        }


        // Maharashtra Questions
        else if (catgry.equals("maharashtra")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FMaharashtra.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Maharashtra";

            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Maharashtra")
                    .child(String.valueOf(total));

        }


        // Manipur Questions
        else if (catgry.equals("manipur")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FManipur.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Manipur";

            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Manipur")
                    .child(String.valueOf(total));

        }



        // Meghalaya Questions
        else if (catgry.equals("meghalya")) {

            // The key is "meghalya", which is spelled differently from the file, uq and node name
            // "Meghalaya". Callers must pass the key's spelling.
            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FMeghalaya.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Meghalaya";

            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Meghalaya")
                    .child(String.valueOf(total));

        }

        // Mizoram Questions
        else if (catgry.equals("mizoram")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FMizoram.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Mizoram";

            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Mizoram")
                    .child(String.valueOf(total));

        }


        // Nagaland Questions
        else if (catgry.equals("nagaland")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FNagaland.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Nagaland";

            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Nagaland")
                    .child(String.valueOf(total));

        }


        // Odisha Questions
        else if (catgry.equals("odisha")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FOdisha.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Odisha";

            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Odisha")
                    .child(String.valueOf(total));

        }


        // Punjab Questions
        else if (catgry.equals("punjab")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FPunjab.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Punjab";

            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Punjab")
                    .child(String.valueOf(total));

        }


        // Rajasthan Questions
        else if (catgry.equals("rajasthan")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FRajasthan.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Rajasthan";

            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Rajasthan")
                    .child(String.valueOf(total));

        }



        // Sikkim Questions
        else if (catgry.equals("sikkim")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FSikkim.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Sikkim";

            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Sikkim")
                    .child(String.valueOf(total));

        }


        // Tamil Questions
        else if (catgry.equals("tamil")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FTamil.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Tamil";

            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Tamil")
                    .child(String.valueOf(total));

        }


        // Telangana Questions
        else if (catgry.equals("telangana")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FTelangana.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Telangana";

            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Telangana")
                    .child(String.valueOf(total));

        }

        // Tripura Questions
        else if (catgry.equals("tripura")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FTripura.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Tripura";

            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Tripura")
                    .child(String.valueOf(total));

        }


        // Uttarakhand Questions
        else if (catgry.equals("uttarakhand")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FUttarakhand.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Uttarakhand";

            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Uttarakhand")
                    .child(String.valueOf(total));

        }


        // Utarpradesh Questions
        else if (catgry.equals("utarpradesh")) {

            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FUtarpradesh.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Utarpradesh";

            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Utarpradesh")
                    .child(String.valueOf(total));

        }


        // WestBengal Questions
        else if (catgry.equals("westbengal")) {

            // The key "westbengal" maps to the name "Bengal" for the file, uq and node. In the
            // other branches the name follows the key.
            url = "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/QuestionsTamil%2FStates%2FBengal.json?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            uq = "Bengal";

            d = FirebaseDatabase.getInstance().getReference()
                    .child("Questions")
                    .child("States")
                    .child("Bengal")
                    .child(String.valueOf(total));

        }



    }

}
