package com.calvoro.india.generalknowledge.quiz.app.Guest;

import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.razorpay.PaymentResultListener;

/**
 * Quiz screen for a single state. The state key in catgry selects where the questions come from.
 * The class also receives payment results through the PaymentResultListener callbacks.
 */
public class CategoryQuizStates extends AppCompatActivity implements PaymentResultListener {

    /**
     * Question index. eng() turns it into the last child key of d. For example, 0 gives
     * Questions/States/Goa/0 when catgry is "goa".
     */
    int total=0;
    /**
     * Points at one question node only. It is built from total when eng() runs, so changing total
     * later does not move it. eng() must be called again to get a reference for the new index.
     */
    DatabaseReference d;
    /**
     * Must be set, and not null, before eng() runs, or catgry.equals throws. Matching is exact and
     * case-sensitive against the lowercase keys tested in eng().
     */
    String catgry;
    String url;
    /**
     * Holds the same folder name used in both the storage path and the database path. This is not
     * always the same as the key in catgry, as the branches for chattisgarh, meghalya and
     * westbengal show.
     */
    String uq;

    // Picks the question file URL, the state name and the database node for the selected state.
    public void eng(){

        // The first matching branch wins, and each branch sets all three of url, uq and d. If no
        // key matches, nothing is assigned, and the fields keep whatever they held before, which
        // is null on a fresh instance.
        if(catgry.equals("andhra")){
            // In a Firebase Storage download URL, the object path is percent-encoded, so %2F
            // stands for a slash. Here the object is Questions/States/Andhra.json. The file name
            // must stay equal to uq and to the database child name.
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id"+
                ".appspot.com/o/Questions%2FStates%2FAndhra.json?alt=media&token="+
                    "YOUR_STORAGE_TOKEN";
            uq="Andhra";
            // The reference is built from the root as Questions -> States -> state -> total. With
            // total 0 this gives Questions/States/Andhra/0. Any rename of a state folder has to be
            // made here, in url and in uq together.
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Andhra").child(String.valueOf(total));
        }
        else if(catgry.equals("arunachal")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id"+
                    ".appspot.com/o/Questions%2FStates%2FArunachal.json?alt=media&token="+
                    "YOUR_STORAGE_TOKEN";
            uq="Arunachal";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Arunachal").child(String.valueOf(total));
        }
        else if(catgry.equals("assam")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FAssam.json?alt=media&token=YOUR_STORAGE_TOKEN";
            uq="Assam";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Assam").child(String.valueOf(total));
        }
        else if(catgry.equals("bihar")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FBihar.json?alt=media&token=YOUR_STORAGE_TOKEN"; uq="Bihar";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Bihar").child(String.valueOf(total));
        }
        else if(catgry.equals("chattisgarh")){
            // The key has a double t, but the storage file, uq and database node all use
            // Chatisgarh with a single t. Renaming either side alone breaks the match or the
            // lookup.
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FChatisgarh.json?alt=media&token=YOUR_STORAGE_TOKEN"; uq="Chatisgarh";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Chatisgarh").child(String.valueOf(total));
        }
        else if(catgry.equals("delhi")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FDelhi.json?alt=media&token=YOUR_STORAGE_TOKEN"; uq="Delhi";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Delhi").child(String.valueOf(total));
        }
        else if(catgry.equals("goa")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FGoa.json?alt=media&token=YOUR_STORAGE_TOKEN"; uq="Goa";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Goa").child(String.valueOf(total));
        }
        else if(catgry.equals("gujarat")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FGujarat.json?alt=media&token=YOUR_STORAGE_TOKEN"; uq="Gujarat";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Gujarat").child(String.valueOf(total));
        }
        else if(catgry.equals("haryana")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FHaryana.json?alt=media&token=YOUR_STORAGE_TOKEN"; uq="Haryana";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Haryana").child(String.valueOf(total));
        }
        else if(catgry.equals("himachal")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FHimachal.json?alt=media&token=YOUR_STORAGE_TOKEN"; uq="Himachal";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Himachal").child(String.valueOf(total));
        }
        else if(catgry.equals("jammu")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FJammu.json?alt=media&token=YOUR_STORAGE_TOKEN"; uq="Jammu";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Jammu").child(String.valueOf(total));
        }
        else if(catgry.equals("jharkhand")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FJharkhand.json?alt=media&token=YOUR_STORAGE_TOKEN"; uq="Jharkhand";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Jharkhand").child(String.valueOf(total));
        }
        else if(catgry.equals("karnataka")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FKarnataka.json?alt=media&token=YOUR_STORAGE_TOKEN"; uq="Karnataka";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Karnataka").child(String.valueOf(total));
        }
        else if(catgry.equals("kerala")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FKerala.json?alt=media&token=YOUR_STORAGE_TOKEN"; uq="Kerala";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Kerala").child(String.valueOf(total));
        }
        else if(catgry.equals("madhya")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FMadhya.json?alt=media&token=YOUR_STORAGE_TOKEN"; uq="Madhya";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Madhya").child(String.valueOf(total));
        }
        else if(catgry.equals("maharashtra")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FMaharashtra.json?alt=media&token=YOUR_STORAGE_TOKEN"; uq="Maharashtra";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Maharashtra").child(String.valueOf(total));
        }
        else if(catgry.equals("manipur")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FManipur.json?alt=media&token=YOUR_STORAGE_TOKEN"; uq="Manipur";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Manipur").child(String.valueOf(total));
        }
        else if(catgry.equals("meghalya")){
            // The key is spelled meghalya, while the file, uq and node use Meghalaya. The key must
            // stay as spelled to match the value placed in catgry.
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FMeghalaya.json?alt=media&token=YOUR_STORAGE_TOKEN"; uq="Meghalaya";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Meghalaya").child(String.valueOf(total));
        }
        else if(catgry.equals("mizoram")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FMizoram.json?alt=media&token=YOUR_STORAGE_TOKEN"; uq="Mizoram";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Mizoram").child(String.valueOf(total));
        }
        else if(catgry.equals("nagaland")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FNagaland.json?alt=media&token=YOUR_STORAGE_TOKEN"; uq="Nagaland";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Nagaland").child(String.valueOf(total));
        }
        else if(catgry.equals("odisha")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FOdisha.json?alt=media&token=YOUR_STORAGE_TOKEN"; uq="Odisha";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Odisha").child(String.valueOf(total));
        }
        else if(catgry.equals("punjab")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FPunjab.json?alt=media&token=YOUR_STORAGE_TOKEN"; uq="Punjab";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Punjab").child(String.valueOf(total));
        }
        else if(catgry.equals("rajasthan")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FRajasthan.json?alt=media&token=YOUR_STORAGE_TOKEN"; uq="Rajasthan";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Rajasthan").child(String.valueOf(total));
        }
        else if(catgry.equals("sikkim")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FSikkim.json?alt=media&token=YOUR_STORAGE_TOKEN"; uq="Sikkim";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Sikkim").child(String.valueOf(total));
        }
        else if(catgry.equals("tamil")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FTamil.json?alt=media&token=YOUR_STORAGE_TOKEN"; uq="Tamil";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Tamil").child(String.valueOf(total));
        }
        else if(catgry.equals("telangana")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FTelangana.json?alt=media&token=YOUR_STORAGE_TOKEN"; uq="Telangana";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Telangana").child(String.valueOf(total));
        }
        else if(catgry.equals("tripura")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FTripura.json?alt=media&token=YOUR_STORAGE_TOKEN"; uq="Tripura";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Tripura").child(String.valueOf(total));
        }
        else if(catgry.equals("uttarakhand")){
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FUttarakhand.json?alt=media&token=YOUR_STORAGE_TOKEN"; uq="Uttarakhand";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Uttarakhand").child(String.valueOf(total));
        }
        else if(catgry.equals("utarpradesh")){
            // The key, file name and node all use the same spelling, Utarpradesh, so changing one
            // means changing all of them.
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FUtarpradesh.json?alt=media&token=YOUR_STORAGE_TOKEN"; uq="Utarpradesh";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Utarpradesh").child(String.valueOf(total));
        }
        else if(catgry.equals("westbengal")){
            // The westbengal key maps to the name Bengal for the file, uq and database node. No
            // node is named Westbengal.
            url="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Questions%2FStates%2FBengal.json?alt=media&token=YOUR_STORAGE_TOKEN"; uq="Bengal";
            d = FirebaseDatabase.getInstance().getReference().child("Questions").child("States").child("Bengal").child(String.valueOf(total));
        }
    }
}
