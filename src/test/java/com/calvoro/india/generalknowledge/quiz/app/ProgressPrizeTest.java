/*
 * Drives the certificate screen (Progress) and the cash-prize screen (Prize) the way a user
 * reaches them from home, seeding database paths with put, checking them with read, and moving
 * between screens with a click followed by follow. Row and rowShowing build and locate certificate
 * entries. Redeem fills and submits the prize form. Open and backAndAcceptOffer take each
 * ad-bearing screen through its back-press offer into the Razorpay checkout. Every test calls
 * AppHost.prepare first and calls settle before asserting on work that finishes later.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calvoro.india.generalknowledge.quiz.app.Guest.CategoryQuiz;
import com.calvoro.india.generalknowledge.quiz.app.Guest.DailyQuiz;
import com.calvoro.india.generalknowledge.quiz.app.Guest.MainActivity2;
import com.calvoro.india.generalknowledge.quiz.app.Guest.Prize;
import com.calvoro.india.generalknowledge.quiz.app.Guest.Progress;
import com.calvoro.india.generalknowledge.quiz.app.Guest.StudentsCategory;
import com.razorpay.Checkout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import static com.calvoro.india.generalknowledge.quiz.app.Steps.follow;
import static com.calvoro.india.generalknowledge.quiz.app.Steps.put;
import static com.calvoro.india.generalknowledge.quiz.app.Steps.read;
import static com.calvoro.india.generalknowledge.quiz.app.Steps.settle;
import static com.calvoro.india.generalknowledge.quiz.app.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Certificates (Progress) and the prize redemption (Prize), from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ProgressPrizeTest {
    /**
     * Device id that keys every per-user path used here: MyProfile, Certifications, Points, Number
     * and ADS.
     */
    private static final String ID = AppHost.ANDROID_ID;

    @Before
    public void setUp() {
        AppHost.prepare();
    }

    /**
     * Builds one profile entry: desc is the points scored and quiz is the displayed name. y is put
     * only when non-null, so rows without it lack the key entirely instead of holding null. For
     * example, row(12, "Computer Quiz", null) later shows as "12/60".
     */
    private static Map<String, Object> row(long desc, String quiz, String y) {
        Map<String, Object> m = new HashMap<>();
        m.put("desc", desc);
        m.put("quiz", quiz);
        if (y != null) m.put("y", y);
        return m;
    }

    /**
     * Matches a row by its points text and looks only at children the RecyclerView has laid out,
     * so a row that got no room would not be found; that is why the ads preference is set to "No"
     * before such lists open.
     */
    private static View rowShowing(RecyclerView list, String points) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.points)).getText().toString().equals(points)) return row;
        }
        // Fails the test with the points text that was sought, rather than returning null for the
        // caller to trip on.
        throw new AssertionError("no row " + points);
    }

    @Test
    public void certificatesWithoutProfileOfferToPlay() throws Exception {
        // With no MyProfile entries the list is empty, and the play and info views stay visible
        // instead.
        Activity home = AppHost.launch().get();
        home.findViewById(R.id.prize).performClick();
        Progress progress = follow(home, Progress.class);
        assertEquals(View.VISIBLE, progress.findViewById(R.id.play).getVisibility());
        assertEquals(View.VISIBLE, progress.findViewById(R.id.info).getVisibility());
        assertEquals(0, ((RecyclerView) progress.findViewById(R.id.blog_list)).getAdapter().getItemCount());
        // Play finishes this Progress and starts another Progress, which follow picks up as the
        // next screen.
        progress.findViewById(R.id.play).performClick();
        assertTrue(progress.isFinishing());
        follow(progress, Progress.class);
    }

    @Test
    public void certificatesShowEachQuizAgainstItsTarget() throws Exception {
        // Computer at 12 against a target of 60 is 60 − 12 = 48 points short, giving the "need 48"
        // text. Goa at 20 with y set is shown as 20/20 and completed.
        put("MyProfile/" + ID + "/Computer", row(12, "Computer Quiz", null));
        put("MyProfile/" + ID + "/Goa", row(20, "Goa Quiz", "y"));
        String pdf = "https://firebasestorage.googleapis.com/v0/b/certs/o/Certificates%2Fgoa.pdf?alt=media";
        // The certificate link is keyed by the competition name, and clicking View Certificate
        // must open exactly this string.
        put("Certifications/" + ID + "/Competition of Goa", pdf);
        // The stored path matches the object name inside the link (Certificates%2Fgoa.pdf is
        // Certificates/goa.pdf once URL-decoded), so the share download can find these bytes.
        Steps.store("Certificates/goa.pdf", "%PDF-1.4 certificate");
        // Ads removed: the banner stand-in (a bare View) would take the list's height.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("ads", "No").commit();
        Activity home = AppHost.launch().get();
        home.findViewById(R.id.prize).performClick();
        Progress progress = follow(home, Progress.class);
        RecyclerView list = progress.findViewById(R.id.blog_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, progress.findViewById(R.id.play).getVisibility());

        View computer = rowShowing(list, "12/60");
        assertEquals("You need 48 points to get Certificate in Computer Quiz", ((TextView) computer.findViewById(R.id.t)).getText().toString());
        assertEquals("COMPLETE NOW", ((TextView) computer.findViewById(R.id.go)).getText().toString());
        assertEquals(View.GONE, computer.findViewById(R.id.fab).getVisibility());
        // COMPLETE NOW starts CategoryQuiz with the category "computer" in lower case, although
        // the profile key is "Computer".
        computer.findViewById(R.id.go).performClick();
        Intent quiz = shadowOf(progress).getNextStartedActivity();
        assertEquals(CategoryQuiz.class.getName(), quiz.getComponent().getClassName());
        assertEquals("computer", quiz.getStringExtra("category"));

        View goa = rowShowing(list, "20/20");
        assertEquals("You have succesfully completed Goa Quiz. Check your mail for certificate", ((TextView) goa.findViewById(R.id.t)).getText().toString());
        assertEquals("View Certificate", ((TextView) goa.findViewById(R.id.go)).getText().toString());
        goa.findViewById(R.id.go).performClick();
        // Pending work is run first, so the view intent has already been started when it is read.
        settle();
        Intent view = shadowOf(progress).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(pdf, view.getDataString());
        assertEquals("application/pdf", view.getType());

        // Share: the certificate is downloaded, then page 0 goes to PdfRenderer (no implementation here).
        File downloaded = new File(Environment.getExternalStorageDirectory(), "testthreepdf/maven.pdf");
        // Only the completed row offers sharing; the Computer row's fab was GONE.
        assertEquals(View.VISIBLE, goa.findViewById(R.id.fab).getVisibility());
        goa.findViewById(R.id.fab).performClick();
        // Polls until the download has written bytes, then requires the file to hold exactly what
        // was stored.
        Steps.await(() -> downloaded.length() > 0);
        assertEquals("%PDF-1.4 certificate", new String(Files.readAllBytes(downloaded.toPath())));
        // It can't be opened as a PDF: the spinner goes and the list comes back.
        settle();
        Steps.await(() -> progress.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        // Alpha back at exactly 1 shows the list was restored rather than left dimmed.
        assertEquals(1f, list.getAlpha(), 0f);
    }

    @Test
    public void certificatesStayOpenWhenStorageCannotBeGranted() throws Exception {
        put("MyProfile/" + ID + "/Computer", row(60, "Computer Quiz", null));
        put("MyProfile/" + ID + "/Goa", row(20, "Goa Quiz", "y"));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("ads", "No").commit();
        Activity home = AppHost.launch().get();
        home.findViewById(R.id.prize).performClick();
        Progress progress = follow(home, Progress.class);
        rowShowing(progress.findViewById(R.id.blog_list), "60/60");
        // Opening this list asks for a permission with request code 1, and both replies below
        // answer that same code.
        assertEquals(1, shadowOf(progress).getLastRequestedPermission().requestCode);
        // Asked again while the first request is pending: the system answers with empty arrays.
        progress.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertFalse(progress.isFinishing());
        // From Android 13 (this host runs 15) storage write is denied without asking the user.
        progress.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(progress.isFinishing());
        // Neither reply closes the screen or shows a toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void prizeShowsPointsAgainstTierAndPlayStartsDailyQuiz() throws Exception {
        Activity home = AppHost.launch().get();
        home.findViewById(R.id.win).performClick();
        Prize prize = follow(home, Prize.class);
        // Opening Prize with no seeded points leaves Points reading 0. The default tier is then
        // 500 points for ₹3, so 500 − 0 = 500 are needed.
        assertEquals(0L, read("Points/" + ID));
        assertEquals("0/500", text(prize, R.id.points));
        assertEquals("You need 500 points to get 3₹ PayTm Cash", text(prize, R.id.t));
        assertEquals(View.VISIBLE, prize.findViewById(R.id.card).getVisibility());
        prize.findViewById(R.id.play).performClick();
        assertEquals(DailyQuiz.class.getName(), shadowOf(prize).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void prizeTierComesFromLevelOrMode() throws Exception {
        // With 2500 points and level "medium" the target is 2000. Since 2500 ≥ 2000, the screen
        // congratulates and pre-fills the amount with 10.
        put("Points/" + ID, 2500);
        put("Number/" + ID + "/level", "medium");
        Activity home = AppHost.launch().get();
        home.findViewById(R.id.win).performClick();
        Prize prize = follow(home, Prize.class);
        assertEquals("2500/2000", text(prize, R.id.points));
        assertEquals("Congratulations you won 10₹ Paytm Cash", text(prize, R.id.t));
        assertEquals("10", text(prize, R.id.amout));

        // The "mode" preference outranks the stored level. "hard" sets the target to 4000, which
        // is 4000 − 2500 = 1500 short of ₹20.
        PreferenceManager.getDefaultSharedPreferences(prize).edit().putString("mode", "hard").commit();
        home.findViewById(R.id.win).performClick();
        prize = follow(home, Prize.class);
        assertEquals("2500/4000", text(prize, R.id.points));
        assertEquals("You need 1500 points to get 20₹ PayTm Cash", text(prize, R.id.t));

        // No tier and more than the first target: still the ₹3 tier.
        PreferenceManager.getDefaultSharedPreferences(prize).edit().remove("mode").commit();
        // Clearing Number/ID removes the level as well, so with neither source set the 500-point
        // ₹3 tier applies even though 2500 is far past it.
        put("Number/" + ID, null);
        home.findViewById(R.id.win).performClick();
        prize = follow(home, Prize.class);
        assertEquals("2500/500", text(prize, R.id.points));
        assertEquals(View.VISIBLE, prize.findViewById(R.id.card).getVisibility());
    }

    /**
     * Fills all three fields and submits, then settles so database writes and the toast are in
     * place before the caller checks them.
     */
    private static void redeem(Prize prize, String email, String number, String amount) {
        ((EditText) prize.findViewById(R.id.email)).setText(email);
        ((EditText) prize.findViewById(R.id.number)).setText(number);
        ((EditText) prize.findViewById(R.id.amout)).setText(amount);
        prize.findViewById(R.id.submit).performClick();
        settle();
    }

    @Test
    public void prizeRefusesWhatTheRulesDoNotAllow() throws Exception {
        Activity home = AppHost.launch().get();
        home.findViewById(R.id.win).performClick();
        Prize prize = follow(home, Prize.class);
        // Checks run in this order: empty email or number first, then points below the first
        // target (0 < 500), then amounts outside 3, 5, 10 and 20, then points too low for the
        // chosen amount (700 is short of the 5 tier).
        redeem(prize, "", "9876543210", "3");
        assertEquals("Make sure to write email id & paytm number", ShadowToast.getTextOfLatestToast());
        redeem(prize, "a@b.in", "9876543210", "3");
        assertEquals("You not have enough points to redeem paytm  cash.", ShadowToast.getTextOfLatestToast());

        put("Points/" + ID, 700);
        home.findViewById(R.id.win).performClick();
        prize = follow(home, Prize.class);
        redeem(prize, "a@b.in", "9876543210", "7");
        assertEquals("Allowed amount is 3,5,10,20 only to redeem paytm  cash.", ShadowToast.getTextOfLatestToast());
        redeem(prize, "a@b.in", "9876543210", "5");
        assertEquals("Not have enough points to win 5 paytm cash", ShadowToast.getTextOfLatestToast());
        // Refused submissions write nothing: there is no Number entry and the points stay at 700.
        assertNull(read("Number/" + ID));
        assertEquals(700L, read("Points/" + ID));
    }

    @Test
    public void prizeRedeemsAndGoesHome() throws Exception {
        put("Points/" + ID, 700);
        Activity home = AppHost.launch().get();
        home.findViewById(R.id.win).performClick();
        Prize prize = follow(home, Prize.class);
        // Redeeming ₹3 costs the 500-point target, so 700 − 500 = 200 remain, both in the database
        // and in the "mpoints" preference.
        redeem(prize, "a@b.in", "9876543210", "3");
        // One accepted redemption disables submit.
        assertFalse(prize.findViewById(R.id.submit).isEnabled());
        assertEquals(200L, read("Points/" + ID));
        @SuppressWarnings("unchecked")
        Map<String, Object> number = (Map<String, Object>) read("Number/" + ID);
        assertEquals("easy", number.remove("level"));
        @SuppressWarnings("unchecked")
        Map<String, Object> request = (Map<String, Object>) number.values().iterator().next();
        assertEquals("a@b.in", request.get("userid"));
        // The number is stored as a long, not the text typed in.
        assertEquals(9876543210L, request.get("number"));
        // Compared through Number so any numeric type the store returns passes.
        assertEquals(3L, ((Number) request.get("amount")).longValue());
        @SuppressWarnings("unchecked")
        Map<String, Object> mail = (Map<String, Object>) read("RewardMail");
        // RewardMail gets one child whose only field is id, set to the email.
        assertEquals("{id=a@b.in}", mail.values().iterator().next().toString());
        assertEquals("easy", PreferenceManager.getDefaultSharedPreferences(prize).getString("mode", ""));
        assertEquals(200L, PreferenceManager.getDefaultSharedPreferences(prize).getLong("mpoints", 0));
        assertEquals("You will get 3₹ paytm cash within 24 hours if not please click on reward not credited", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity2.class.getName(), shadowOf(prize).getNextStartedActivity().getComponent().getClassName());
    }

    /** Each screen that offers it, reached as the app reaches it. */
    private static Activity open(String screen) throws Exception {
        // Each case reaches its screen the way the app does. Searching is reached through
        // MainActivity2 carrying link "URL" plus linkk; Constitution is built directly. Any name
        // not listed falls to QuizAnswersCategory.
        Activity home;
        switch (screen) {
            case "Progress":
                home = AppHost.launch().get();
                home.findViewById(R.id.prize).performClick();
                return follow(home, Progress.class);
            case "StudentsCategory":
                home = AppHost.launch().get();
                home.findViewById(R.id.student).performClick();
                return follow(home, StudentsCategory.class);
            case "Searching":
                Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity2.class);
                push.putExtra("link", "URL").putExtra("linkk", "https://news.example/today");
                home = Robolectric.buildActivity(MainActivity2.class, push).setup().get();
                return follow(home, Searching.class);
            case "Constitution":
                return Robolectric.buildActivity(Constitution.class).setup().get();
            default:
                return Robolectric.buildActivity(QuizAnswersCategory.class).setup().get();
        }
    }

    /** Back shows the interstitial; on its first dismissal the offer comes; "Yes" goes to checkout. */
    private static void backAndAcceptOffer(Activity screen) {
        // A count of 0 makes this back press the one that shows the offer. In the next test a
        // count of 1 only closes the screen and raises the count to 2.
        PreferenceManager.getDefaultSharedPreferences(screen).edit().putLong("rmads", 0).commit();
        settle();
        screen.onBackPressed();
        settle();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Remove Ads Permanently!!", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        // Accepting the offer opens the checkout.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void removeAdsByPaymentUnpaidThenPaidOnEachScreen() throws Exception {
        put("Amount/amount", 49);
        // Each screen runs twice. First, without a forced success, the payment is cancelled, the
        // screen leaves (Searching by starting MainActivity2, the others by finishing) and nothing
        // is written under ADS. Then Checkout.succeedNextForTest makes the next payment succeed,
        // which writes ADS/ID/ads "No", sets the ads preference and hides the banner.
        for (String screen : new String[]{"Progress", "StudentsCategory", "Constitution", "Searching", "QuizAnswersCategory"}) {
            Activity unpaid = open(screen);
            backAndAcceptOffer(unpaid);
            assertEquals(screen, "Payment Cancelled", ShadowToast.getTextOfLatestToast());
            if (screen.equals("Searching")) {
                assertEquals(MainActivity2.class.getName(), shadowOf(unpaid).getNextStartedActivity().getComponent().getClassName());
            } else {
                assertTrue(screen, unpaid.isFinishing());
            }
            assertNull(read("ADS/" + ID));

            Activity paid = open(screen);
            assertEquals(screen, View.VISIBLE, paid.findViewById(R.id.adBannerView).getVisibility());
            Checkout.succeedNextForTest();
            backAndAcceptOffer(paid);
            assertEquals(screen, "ADS Removed", ShadowToast.getTextOfLatestToast());
            assertEquals(screen, "No", read("ADS/" + ID + "/ads"));
            assertEquals(screen, "No", PreferenceManager.getDefaultSharedPreferences(paid).getString("ads", ""));
            assertEquals(screen, View.GONE, paid.findViewById(R.id.adBannerView).getVisibility());

            // Clears both the stored flag and the preference so the next screen in the loop starts
            // unpaid again.
            put("ADS", null);
            PreferenceManager.getDefaultSharedPreferences(paid).edit().remove("ads").commit();
        }
    }

    @Test
    public void removeAdsOfferComesAtItsCountAndRestoresAPaidDevice() throws Exception {
        Activity progress = open("Progress");
        // Count 1 is not the offer's turn: back just finishes the screen and the count moves to 2.
        PreferenceManager.getDefaultSharedPreferences(progress).edit().putLong("rmads", 1).commit();
        progress.onBackPressed();
        settle();
        assertTrue(progress.isFinishing());
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(progress).getLong("rmads", 0));

        // A device already marked paid in the database gets "ADS Removed" on accepting, with no
        // forced checkout success, and the screen copies the flag to preferences.
        put("ADS/" + ID + "/ads", "No");
        progress = open("Progress");
        backAndAcceptOffer(progress);
        assertEquals("ADS Removed", ShadowToast.getTextOfLatestToast());
        assertEquals("No", PreferenceManager.getDefaultSharedPreferences(progress).getString("ads", ""));
        assertEquals(View.GONE, progress.findViewById(R.id.adBannerView).getVisibility());
        ((Progress) progress).check();
        settle();
        assertEquals("ADS already removed", ShadowToast.getTextOfLatestToast());
    }
}
