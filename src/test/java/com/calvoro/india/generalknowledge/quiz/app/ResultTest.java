/*
 * Plays history category quizzes to their end and checks the result activity they start. The
 * checks cover the score, skipped count and percentage, the best and the points written back,
 * certificate requests and their permission flow, sharing, replay and paid unlocking of answers.
 * Quizzes are opened and exited with helpers shared from CategoryQuizTest, and the intent they
 * start is handed to show, which builds the result from it. Solved questions are seeded as
 * preference marks, so a run with all 60 marked never shows a question and starts the result by
 * itself.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import com.calvoro.india.generalknowledge.quiz.app.Guest.CategoryQuiz;
import com.calvoro.india.generalknowledge.quiz.app.Guest.ImageQuiz;
import com.calvoro.india.generalknowledge.quiz.app.Guest.StudentsCategory;
import com.calvoro.india.generalknowledge.quiz.app.Guest.result;
import com.google.firebase.storage.LocalStorageServer;
import com.razorpay.Checkout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import static com.calvoro.india.generalknowledge.quiz.app.CategoryQuizTest.ID;
import static com.calvoro.india.generalknowledge.quiz.app.CategoryQuizTest.answer;
import static com.calvoro.india.generalknowledge.quiz.app.CategoryQuizTest.exitToResult;
import static com.calvoro.india.generalknowledge.quiz.app.CategoryQuizTest.open;
import static com.calvoro.india.generalknowledge.quiz.app.CategoryQuizTest.text;
import static com.calvoro.india.generalknowledge.quiz.app.CategoryQuizTest.waitMs;
import static com.calvoro.india.generalknowledge.quiz.app.Steps.put;
import static com.calvoro.india.generalknowledge.quiz.app.Steps.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A category quiz's end: the result screen, reached from the quiz as the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public class ResultTest {
    /**
     * The competition name for the history category, expected as the certificate request's state
     * and in the share text.
     */
    static final String STATE = "Competition of History";

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    Application app;

    @Before
    public void setUp() {
        app = AppHost.prepare();
        // Every test points storage.dir at its own empty temporary folder.
        System.setProperty("storage.dir", storage.getRoot().getPath());
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkCountryIso("in");
    }

    /**
     * Builds and sets up the result activity from the intent a quiz started, then idles so its
     * queued work has run before any check.
     */
    static result show(Intent toResult) {
        result r = Robolectric.buildActivity(result.class, toResult).setup().get();
        AppHost.idle();
        return r;
    }

    /** A history quiz whose first n questions were answered right before: they are skipped and counted. */
    Intent historyWithSolved(int n) throws Exception {
        // The profile node starts with a best of 0, so any run with a right answer is a new best.
        put("MyProfile/" + ID + "/History", java.util.Collections.singletonMap("desc", 0));
        for (int i = 1; i <= n; i++) PreferenceManager.getDefaultSharedPreferences(app).edit().putString("history" + i, "Yes").apply();
        CategoryQuiz q = open(R.id.history).get();
        // With all 60 solved, the quiz has already started the result itself, so the started
        // intent is taken. Otherwise the quiz is quit to reach it.
        return n == 60 ? shadowOf(q).getNextStartedActivity() : exitToResult(q);
    }

    @Test
    public void aNewBestShowsTheScoreAndWritesPointsProfileAndBest() throws Exception {
        // Points start at 10 so that the added score shows: 10 + 2 gives 12.
        put("Points/" + ID, 10L);
        CategoryQuiz q = open(R.id.history).get();
        answer(q, true);
        answer(q, true);
        answer(q, false);
        result r = show(exitToResult(q));

        assertEquals("History Quiz Result", r.getSupportActionBar().getTitle().toString());
        // 2 right and 1 wrong of 60 leave 57 skipped. 2/60 is 3.3 %, shown as 3%, and 60 - 2
        // leaves 58 points short of the certificate.
        assertEquals("60", text(r, R.id.total_id));
        assertEquals("02", text(r, R.id.correct_id));
        assertEquals("01", text(r, R.id.wrong_id));
        assertEquals("57", text(r, R.id.skip_id));
        assertEquals("3%", text(r, R.id.myTextProgress));
        assertEquals("You need 58 points to get certificate", text(r, R.id.cer));
        assertEquals(12L, read("Points", ID));
        assertEquals(2L, read("MyProfile", ID, "History", "desc"));
        assertEquals(2L, PreferenceManager.getDefaultSharedPreferences(app).getLong("historyhigh", 0));
        assertEquals(View.VISIBLE, r.findViewById(R.id.card).getVisibility());
        assertEquals(View.VISIBLE, r.findViewById(R.id.startnewactivity).getVisibility());

        // no new best the next time: nothing is written
        CategoryQuiz again = open(R.id.history).get();
        // The two right answers were marked solved, so the next run opens at question 3 and counts
        // them as 2 right on exit. A score equal to the best is no new best, so Points stay at 12.
        assertEquals("3/60", text(again, R.id.txtQno));
        result r2 = show(exitToResult(again));
        assertEquals("02", text(r2, R.id.correct_id));
        assertEquals(12L, read("Points", ID));
        assertEquals(View.VISIBLE, r2.findViewById(R.id.another).getVisibility());
    }

    @Test
    public void sixtyRightAsksForTheCertificateAndShowsItWithStoragePermission() throws Exception {
        // A saved name and email and a certificate URL under Certifications let the result request
        // and fetch the certificate without asking for a profile.
        Map<String, Object> user = new HashMap<>();
        user.put("name", "Asha Rao");
        user.put("email", "asha@example.com");
        put("UserInfo/" + ID, user);
        put("Certifications/" + ID + "/" + STATE,
                "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/Certificates%2Fasha.pdf?alt=media");
        // The PDF bytes sit in the local storage folder, at the path the URL names.
        File pdf = new File(LocalStorageServer.folder(), "Certificates/asha.pdf");
        pdf.getParentFile().mkdirs();
        Files.write(pdf.toPath(), "%PDF-1.4 certificate".getBytes("UTF-8"));
        Intent toResult = historyWithSolved(60);
        // All 60 skipped count as 60 right, which is the score the certificate needs.
        assertEquals(60L, toResult.getLongExtra("result", -1));
        result r = show(toResult);

        assertEquals("Your certificate is ready check your mail once", text(r, R.id.cer));
        Map<?, ?> requests = (Map<?, ?>) read("Certification");
        // The request is the Certification entry carrying a state, with the user's name and email
        // copied in. Only one request is filed under this device.
        Map<?, ?> request = (Map<?, ?>) requests.values().stream().filter(v -> ((Map<?, ?>) v).containsKey("state")).findFirst().get();
        assertEquals(STATE, request.get("state"));
        assertEquals("Asha Rao", request.get("username"));
        assertEquals("asha@example.com", request.get("id"));
        assertEquals(1, ((Map<?, ?>) read("Certification", ID)).size());
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()
                && "Loading Certificate".equals(shadowOf((ProgressDialog) d).getMessage().toString())));
        // While the certificate loads, storage permission is asked for before it can be saved.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("We need storage permission to show your certificate", shadowOf(ask).getMessage().toString());

        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(r).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Granting is simulated by hand, and the result is delivered with request code 1.
        r.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        waitMs(3000);
        // the certificate is fetched for PdfRenderer, which has no implementation on this host
        File saved = new File(Environment.getExternalStorageDirectory(), "testthreepdf/maven.pdf");
        // The saved file is awaited until its size matches the stored PDF, and then its content is
        // compared.
        Steps.await(() -> saved.length() == pdf.length());
        assertEquals("%PDF-1.4 certificate", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
    }

    @Test
    public void withoutANameTheProfileDialogAsksAndADenialStillCongratulates() throws Exception {
        // No UserInfo is seeded, so a result with 60 right opens the profile dialog first.
        result r = show(historyWithSolved(60));

        Dialog profile = ShadowDialog.getLatestDialog();
        // Submitting empty fields only raises a toast. Filled ones are saved under UserInfo, and a
        // single certificate request follows.
        profile.findViewById(R.id.update).performClick();
        assertEquals("Please add name and email id", ShadowToast.getTextOfLatestToast());
        ((EditText) profile.findViewById(R.id.name)).setText("Ravi Kumar");
        ((EditText) profile.findViewById(R.id.email)).setText("ravi@example.com");
        profile.findViewById(R.id.update).performClick();
        AppHost.idle();

        assertEquals("Ravi Kumar", read("UserInfo", ID, "name"));
        assertEquals("ravi@example.com", read("UserInfo", ID, "email"));
        assertEquals(1, ((Map<?, ?>) read("Certification", ID)).size());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Refusing storage permission still ends with the email message.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle();
        assertEquals("No problem to view certificate check your email", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void replayAndShare() throws Exception {
        // 30 solved and skipped questions count as 30 right.
        result r = show(historyWithSolved(30));
        assertEquals("30", text(r, R.id.correct_id));

        // The medal share and the post menu item each open a chooser, and the actual share intent
        // sits inside it under EXTRA_INTENT.
        r.findViewById(R.id.fab_about_share_medal_4).performClick();
        AppHost.idle();
        Intent chooser = shadowOf(r).getNextStartedActivity();
        assertNotNull("the share sheet opens", chooser);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("I am playing a competition of " + STATE + Constant.SHARE_CERT, share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(r).clickMenuItem(R.id.action_post);
        Intent shareApp = shadowOf(r).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Constant.SHARE_CONTENT, shareApp.getStringExtra(Intent.EXTRA_TEXT));

        // Replay starts the same category quiz and finishes the result.
        r.findViewById(R.id.startnewactivity).performClick();
        Intent replay = shadowOf(r).getNextStartedActivity();
        assertEquals(CategoryQuiz.class.getName(), replay.getComponent().getClassName());
        assertEquals("history", replay.getStringExtra("category"));
        assertTrue(r.isFinishing());
    }

    @Test
    public void answersUnlockOnlyWhenPaid() throws Exception {
        // An unlock price is seeded. With no succeeded checkout, the first tap writes nothing
        // under LockAnswers.
        put("Amount/amount2", 49);
        result r = show(exitToResult(open(R.id.history).get()));
        assertEquals("Unlock Answers", text(r, R.id.another));

        r.findViewById(R.id.another).performClick();
        AppHost.idle();
        assertNull("Play has no purchase and the checkout was not paid", read("LockAnswers", ID));
        // The dialog left after the unpaid attempt offers pay. Pay opens another dialog, whose
        // cacel button saves the typed reason under UserCancelled and closes it.
        Dialog cancelled = ShadowDialog.getLatestDialog();
        cancelled.findViewById(R.id.pay).performClick();
        AppHost.idle();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != cancelled && again.isShowing());
        ((EditText) again.findViewById(R.id.query)).setText("Too costly");
        again.findViewById(R.id.cacel).performClick();
        AppHost.idle();
        assertEquals("Too costly", read("UserCancelled", ID));
        assertTrue(!again.isShowing());

        // With checkout set to succeed, LockAnswers becomes "No" and QuizAnswers opens for
        // history.
        Checkout.succeedNextForTest();
        r.findViewById(R.id.another).performClick();
        AppHost.idle();
        assertEquals("Answers Unlocked", ShadowToast.getTextOfLatestToast());
        assertEquals("No", read("LockAnswers", ID));
        Intent answers = shadowOf(r).getNextStartedActivity();
        assertEquals(QuizAnswers.class.getName(), answers.getComponent().getClassName());
        assertEquals("history", answers.getStringExtra("category"));

        // unlocked: the next result opens the answers at once
        result next = show(exitToResult(open(R.id.history).get()));
        assertEquals("See Answers", text(next, R.id.another));
        next.findViewById(R.id.another).performClick();
        AppHost.idle();
        assertEquals(QuizAnswers.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vegetablesResultHasItsOwnTitle() throws Exception {
        // The vegetables picture quiz is reached through home and the students menu, then quit
        // with back and the confirm button; the result it starts is what is shown.
        Activity home = AppHost.launch().get();
        home.findViewById(R.id.student).performClick();
        StudentsCategory students = Robolectric.buildActivity(StudentsCategory.class, shadowOf(home).getNextStartedActivity()).setup().get();
        students.findViewById(R.id.vegetables).performClick();
        ImageQuiz pictures = Robolectric.buildActivity(ImageQuiz.class, shadowOf(students).getNextStartedActivity()).setup().get();
        AppHost.idle();
        pictures.onBackPressed();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        result r = show(shadowOf(pictures).getNextStartedActivity());

        assertEquals("Vegetables Quiz Result", r.getSupportActionBar().getTitle().toString());
    }
}
