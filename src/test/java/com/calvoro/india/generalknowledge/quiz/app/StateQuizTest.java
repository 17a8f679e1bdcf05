/*
 * Drives the state quiz end to end under Robolectric. Each test launches the app through AppHost
 * and clicks through home and Categories to the picker. It taps a state link in the picker's
 * WebView, then builds each later screen from the intent the previous activity started. setUp
 * writes twenty-question sets per state and language into LocalStorageServer's folder, and
 * database paths are seeded and read through Steps. Work on other threads is polled with
 * Steps.await, while the quiz's timed pauses are crossed with later, which moves the main looper's
 * clock.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calvoro.india.generalknowledge.quiz.app.Guest.Categories;
import com.calvoro.india.generalknowledge.quiz.app.Guest.CategoryQuizStates;
import com.calvoro.india.generalknowledge.quiz.app.Guest.MainActivity;
import com.calvoro.india.generalknowledge.quiz.app.Guest.resultStates;
import com.google.firebase.storage.LocalStorageServer;
import com.razorpay.Checkout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.function.IntPredicate;

import static com.calvoro.india.generalknowledge.quiz.app.Steps.await;
import static com.calvoro.india.generalknowledge.quiz.app.Steps.put;
import static com.calvoro.india.generalknowledge.quiz.app.Steps.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The state quiz from the start: home → Categories → state picker → CategoryQuizStates → resultStates. */
@RunWith(RobolectricTestRunner.class)
public class StateQuizTest {
    /**
     * Per-device database paths (MyProfile, Points, Certification, LockAnswers, View, Wrong's uid)
     * are keyed by this id.
     */
    private static final String ID = AppHost.ANDROID_ID;
    /**
     * PAGE and TOKEN wrap an encoded storage file name into the URL form the picker's WebView
     * loads and that tap hands to its client.
     */
    private static final String PAGE = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/";
    private static final String TOKEN = "?alt=media&token=YOUR_DOWNLOAD_TOKEN";
    /**
     * Option button ids in screen order; the bulb and fade checks treat positions 0–3 of this
     * array as matching the bulb ids.
     */
    private static final int[] OPTIONS = {R.id.option1, R.id.option2, R.id.option3, R.id.option4};
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        Application app = AppHost.prepare();
        // Fixed before any test launches an activity, so every run sees the same network country.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("in");
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // English sets exist for the eight states the tests open. Hindi exists only for Assam and
        // Andhra, Arabic only for Assam, and no other language is written at all.
        for (String uq : new String[]{"Andhra", "Bihar", "Assam", "Delhi", "Chatisgarh", "Maharashtra", "Meghalaya", "Uttarakhand"}) {
            writeSet("Questions", uq, "en");
        }
        writeSet("QuestionsHindi", "Assam", "hi");
        writeSet("QuestionsHindi", "Andhra", "hi");
        writeSet("QuestionsArabic", "Assam", "ar");
    }

    @Test
    public void pickerStartsTheTappedStateOnlyAndShares() throws Exception {
        MainActivity picker = openPicker();
        WebView web = picker.findViewById(R.id.andhraweb);
        // On create the picker has already loaded the page testing/testingg.html (%2F is the
        // encoded slash).
        assertEquals(PAGE + "testing%2Ftestingg.html" + TOKEN, shadowOf(web).getLastLoadedUrl());
        // Each pair is the page tapped and the "s" extra the quiz receives; the extra can differ
        // from the page name, e.g. meghalaya → meghalya.
        for (String[] link : new String[][]{{"mumbai", "maharashtra"}, {"meghalaya", "meghalya"}, {"uttarpradesh", "utarpradesh"}}) {
            assertTrue(tap(picker, link[0]));
            Intent next = shadowOf(picker).getNextStartedActivity();
            assertEquals(CategoryQuizStates.class.getName(), next.getComponent().getClassName());
            assertEquals(link[1], next.getStringExtra("s"));
        }
        // This link is still taken over (true) but starts no activity.
        assertTrue(tap(picker, "lakshadweep"));
        assertNull(shadowOf(picker).getNextStartedActivity());
        // The share item wraps Constant.SHARE_CONTENT in a chooser intent, so the text sits in the
        // inner EXTRA_INTENT.
        shadowOf(picker).clickMenuItem(R.id.action_post);
        Intent share = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Constant.SHARE_CONTENT, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // Back leaves the picker by finishing it.
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
    }

    /** First visit downloads and caches; the replay round skips what was solved; a best of 20 gives practice. */
    @Test
    public void playingAndhraDownloadsThenSkipsSolvedThenPractises() throws Exception {
        // With no best yet, the first open downloads behind a "Downloading Questions" progress
        // dialog and creates the profile with desc 0.
        CategoryQuizStates quiz = openState(openPicker(), "andhra");
        await(() -> ready(quiz));
        Map<?, ?> profile = (Map<?, ?>) read("MyProfile/" + ID + "/andhra");
        assertEquals(0L, ((Number) profile.get("desc")).longValue());
        assertEquals("Andhra Pradesh Quiz", profile.get("quiz"));
        assertEquals("y", profile.get("y"));
        assertEquals("Downloading Questions", shadowOf(progress()).getMessage().toString());
        assertEquals("Andhra Pradesh Quiz", text(quiz, R.id.name));
        assertEquals("1/20", text(quiz, R.id.txtQno));
        assertEquals("Andhra q1 (en)", text(quiz, R.id.question));
        // All twenty questions are cached in preferences once the first shows; question 20 in
        // English is under Andhra20EnglishQ.
        assertEquals("Andhra q20 (en)", prefs.getString("Andhra20EnglishQ", ""));

        // Only question 1 is answered wrong. That gives result 19, wrg 1 and num 0, marks andhra1
        // no and andhra2 Yes, and writes a View entry only for the correctly answered question.
        Intent end = play(quiz, n -> n != 1);
        assertEquals("no", prefs.getString("andhra1", ""));
        assertEquals("Yes", prefs.getString("andhra2", ""));
        assertNull(read("Questions/States/Andhra/1/View/" + ID));
        assertEquals("Yes", read("Questions/States/Andhra/2/View/" + ID));
        assertResult(end, "andhra", 19, 1, 0);

        // The replay asks only the unsolved question: the predicate fails on any other number. The
        // result then reports 20, with the previous best 19 in num.
        CategoryQuizStates second = replay(showResult(end), "andhra");
        end = play(second, n -> {
            assertEquals(1, n);
            return true;
        });
        assertResult(end, "andhra", 20, 0, 19);

        // A best of 20 now exists, so the third run is a practice session, announced by toast.
        CategoryQuizStates practice = replay(showResult(end), "andhra");
        assertEquals("Practise Session", ShadowToast.getTextOfLatestToast());
        await(() -> ready(practice));
        // 20 ms lets the question's fade-in finish, so text and alpha reads see the settled
        // screen.
        later(20);
        assertEquals("1/20", text(practice, R.id.txtQno));
        // r2 picks Hindi; the same question number reloads from the Hindi set.
        chooseLanguage(practice, R.id.r2);
        await(() -> text(practice, R.id.question).equals("Andhra q1 (hi)"));
        later(20);
        assertEquals(1f, practice.findViewById(R.id.question).getAlpha(), 0f);
        option(practice, false).performClick();
        // 3100 ms crosses the pause after an answer before the next question may be shown.
        later(3100);
        await(() -> ready(practice));
        assertEquals("2/20", text(practice, R.id.txtQno));
        // The wrong practice answer leaves andhra1 at the Yes set by the replay.
        assertEquals("Yes", prefs.getString("andhra1", ""));
    }

    @Test
    public void fullRoundResultRecordsBestAsksCertificateAndUnlocksAnswers() throws Exception {
        // Seeds Amount/amount2 before the round; the unlock payment later in this test runs with
        // it present.
        put("Amount/amount2", 49);
        // Every answer right gives result 20, wrg 0 and num 0 (no previous best).
        Intent end = play(openState(openPicker(), "bihar"), n -> true);
        assertResult(end, "bihar", 20, 0, 0);
        resultStates result = showResult(end);
        assertEquals("Bihar Quiz Result", result.getSupportActionBar().getTitle());
        assertEquals("20", text(result, R.id.correct_id));
        // Counts are shown as two digits, so zero skips reads 00.
        assertEquals("00", text(result, R.id.skip_id));
        assertEquals("100%", text(result, R.id.myTextProgress));
        // A full score is written three times: Points, the profile's desc and the local best
        // biharhigh.
        assertEquals(20L, ((Number) read("Points/" + ID)).longValue());
        assertEquals(20L, ((Number) read("MyProfile/" + ID + "/bihar/desc")).longValue());
        assertEquals(20L, prefs.getLong("biharhigh", 0));

        // After a full score a certificate dialog, found by its update button, appears; submitting
        // it stores a request naming the state as Competition of Bihar.
        await(() -> dialogWith(R.id.update) != null);
        Dialog certificate = dialogWith(R.id.update);
        ((EditText) certificate.findViewById(R.id.name)).setText("Asha");
        ((EditText) certificate.findViewById(R.id.email)).setText("asha@example.com");
        certificate.findViewById(R.id.update).performClick();
        AppHost.idle();
        // Certification/<id> holds requests under generated keys; the test takes the only one.
        Map<?, ?> asked = (Map<?, ?>) ((Map<?, ?>) read("Certification/" + ID)).values().iterator().next();
        assertEquals("Competition of Bihar", asked.get("state"));
        assertEquals("Asha", asked.get("username"));

        // another opens the payment dialog, and the result screen stays open until payment
        // succeeds.
        result.findViewById(R.id.another).performClick();
        await(() -> dialogWith(R.id.pay) != null);
        assertFalse(result.isFinishing());
        // The next payment is made to succeed. The activity then records LockAnswers No in both
        // the database and preferences and opens QuizAnswers for bihar.
        Checkout.succeedNextForTest();
        dialogWith(R.id.pay).findViewById(R.id.pay).performClick();
        await(result::isFinishing);
        assertEquals("No", read("LockAnswers/" + ID));
        assertEquals("No", prefs.getString("answers", ""));
        Intent answers = shadowOf(result).getNextStartedActivity();
        assertEquals(QuizAnswers.class.getName(), answers.getComponent().getClassName());
        assertEquals("bihar", answers.getStringExtra("category"));
    }

    /** Language change reloads the same question from that language's folder; Arabic Assam is the Arabic set. */
    @Test
    public void languageChangeLoadsTheQuestionInThatLanguage() throws Exception {
        // Assam is the one state with English, Hindi and Arabic sets, so it can switch through all
        // of them.
        CategoryQuizStates quiz = openState(openPicker(), "assam");
        await(() -> ready(quiz));
        later(20);
        assertEquals("Assam q1 (en)", text(quiz, R.id.question));
        // r5 picks Arabic. The question number stays 1/20, and the Arabic set is cached under
        // Assam20ArabicQ.
        chooseLanguage(quiz, R.id.r5);
        assertEquals("Arabic", ShadowToast.getTextOfLatestToast());
        await(() -> text(quiz, R.id.question).equals("Assam q1 (ar)"));
        later(20);
        assertEquals(1f, quiz.findViewById(R.id.question).getAlpha(), 0f);
        assertEquals("1/20", text(quiz, R.id.txtQno));
        assertEquals("Assam q20 (ar)", prefs.getString("Assam20ArabicQ", ""));
        option(quiz, true).performClick();
        // During the pause after an answer, the language button refuses with a toast instead of
        // opening the dialog.
        quiz.findViewById(R.id.language).performClick();
        assertEquals("Please wait questions loading", ShadowToast.getTextOfLatestToast());
        later(3100);
        await(() -> ready(quiz));
        later(20);
        assertEquals("Assam q2 (ar)", text(quiz, R.id.question));
        // Hindi reloads question 2, the one reached in Arabic, not question 1.
        chooseLanguage(quiz, R.id.r2);
        await(() -> text(quiz, R.id.question).equals("Assam q2 (hi)"));
        later(20);
        // Telugu's set is not served: the download says so; opened in Telugu, the quiz closes, practice too.
        chooseLanguage(quiz, R.id.r4);
        // The progress dialog is found by type; the test waits for it to close, and the quiz stays
        // open after the failure toast.
        ProgressDialog downloading = progress();
        assertEquals("Downloading Questions", shadowOf(downloading).getMessage().toString());
        await(() -> !downloading.isShowing());
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertFalse(quiz.isFinishing());
        CategoryQuizStates again = openState(openPicker(), "assam");
        await(again::isFinishing);
        // Setting a best of 20 makes the next open a practice session.
        prefs.edit().putLong("assamhigh", 20).apply();
        CategoryQuizStates practice = openState(openPicker(), "assam");
        await(practice::isFinishing);
    }

    @Test
    public void phoneAFriendHintFadingAndTimeout() throws Exception {
        CategoryQuizStates quiz = openState(openPicker(), "delhi");
        await(() -> ready(quiz));
        later(20);
        // The call lifeline drops its count to 0, disables itself and speaks the right option's
        // text through TextToSpeech.
        quiz.findViewById(R.id.call).performClick();
        assertEquals("0", text(quiz, R.id.call_count));
        assertFalse(quiz.findViewById(R.id.call).isEnabled());
        assertEquals("Hey I am from GK Quiz App The answer is   Answer 1 (en)",
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        option(quiz, false).performClick();
        later(3100);
        await(() -> ready(quiz));
        later(20);

        assertTrue(quiz.findViewById(R.id.bulb).isEnabled());
        // The bulb lifeline drops its count to 4 and marks exactly two options, one of them the
        // right one.
        quiz.findViewById(R.id.bulb).performClick();
        AppHost.idle();
        assertEquals("4", text(quiz, R.id.bulb_count));
        int[] bulbs = {R.id.option1_bulb, R.id.option2_bulb, R.id.option3_bulb, R.id.option4_bulb};
        int shown = 0;
        for (int k = 0; k < 4; k++) {
            boolean visible = quiz.findViewById(bulbs[k]).getVisibility() == View.VISIBLE;
            if (visible) shown++;
            if (quiz.findViewById(OPTIONS[k]) == option(quiz, true)) assertTrue(visible);
        }
        assertEquals(2, shown);
        option(quiz, false).performClick();
        later(3100);
        await(() -> ready(quiz));
        later(20);

        // On question 3 exactly one option sits below half alpha, and the right one stays fully
        // opaque.
        int faded = 0;
        for (int id : OPTIONS) if (quiz.findViewById(id).getAlpha() < 0.5f) faded++;
        assertEquals(1, faded);
        assertEquals(1f, option(quiz, true).getAlpha(), 0f);

        // At 21 s the countdown reads 10 or less in red. Ten seconds more runs it out, toasts
        // Time's Up and moves on to 4/20.
        later(21000);
        TextView seconds = quiz.findViewById(R.id.myTextProgress);
        assertTrue(Integer.parseInt(seconds.getText().toString()) <= 10);
        assertEquals(Color.RED, seconds.getCurrentTextColor());
        later(10000);
        await(() -> ready(quiz) && text(quiz, R.id.txtQno).equals("4/20"));
        assertEquals("Time's Up", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportMuteAndExit() throws Exception {
        CategoryQuizStates quiz = openState(openPicker(), "andhra");
        await(() -> ready(quiz));
        later(20);
        // The report button refuses until the current question is answered.
        quiz.findViewById(R.id.warn).performClick();
        assertEquals("Please answer first", ShadowToast.getTextOfLatestToast());
        // Mute and sound both write the preference "value"; mute reveals the sound button.
        quiz.findViewById(R.id.mute).performClick();
        assertEquals("mute", prefs.getString("value", ""));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.sound).getVisibility());
        quiz.findViewById(R.id.sound).performClick();
        assertEquals("sound", prefs.getString("value", ""));

        // After answering, the report dialog shows the current question and refuses to send with
        // an empty answer field.
        option(quiz, true).performClick();
        quiz.findViewById(R.id.warn).performClick();
        Dialog report = dialogWith(R.id.yes);
        assertEquals("Andhra q1 (en)", ((TextView) report.findViewById(R.id.q)).getText().toString());
        report.findViewById(R.id.yes).performClick();
        assertEquals("Please add answer to report the question", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.a)).setText("Answer 9");
        report.findViewById(R.id.yes).performClick();
        await(() -> ready(quiz));
        assertEquals("Question Reported", ShadowToast.getTextOfLatestToast());
        // Sent before the pause ends: the next question comes once.
        later(3100);
        assertEquals("2/20", text(quiz, R.id.txtQno));
        // Wrong holds reports under generated keys. The entry records category, uid, question
        // number as desc, question text and the typed answer.
        Map<?, ?> reported = (Map<?, ?>) ((Map<?, ?>) read("Wrong")).values().iterator().next();
        assertEquals("andhra", reported.get("category"));
        assertEquals(ID, reported.get("uid"));
        assertEquals(1L, ((Number) reported.get("desc")).longValue());
        assertEquals("Andhra q1 (en)", reported.get("question"));
        assertEquals("Answer 9", reported.get("answer"));

        later(20);
        // Back asks to quit; the negative button keeps the question answerable.
        quiz.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do want to Quit Quiz??", ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
        press(exit, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(ready(quiz));
        // The cancel button asks the same way; confirming ends the round after one right answer,
        // giving result 1, wrg 0 and num 0.
        quiz.findViewById(R.id.cancel).performClick();
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertResult(endRound(quiz), "andhra", 1, 0, 0);
    }

    /** The four states sent under other names: the best is stored under the key the quiz reads, and the answers open. */
    @Test
    public void fourStatesUnderOtherNamesKeepTheirBestAndAnswers() throws Exception {
        // With answers already unlocked, another on the result goes straight to QuizAnswers
        // without payment.
        put("LockAnswers/" + ID, "No");
        MainActivity picker = openPicker();
        // Columns: page tapped, key the best and the answers use, and title word, e.g. mumbai is
        // stored as maharashtra and titled Maharashtra.
        String[][] states = {{"chattisgarh", "chattisgarh", "Chattisgarh"}, {"mumbai", "maharashtra", "Maharashtra"},
                {"meghalaya", "meghalya", "Meghalaya"}, {"uttarakhand", "uttarakhand", "Uttarakhand"}};
        for (String[] state : states) {
            CategoryQuizStates quiz = openState(picker, state[0]);
            await(() -> ready(quiz));
            later(20);
            option(quiz, true).performClick();
            later(3100);
            await(() -> ready(quiz));
            later(20);
            quiz.findViewById(R.id.cancel).performClick();
            press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
            resultStates result = showResult(endRound(quiz));
            // A best of 1 is stored under the second column plus "high", e.g. meghalyahigh.
            assertEquals(state[1], 1L, prefs.getLong(state[1] + "high", 0));
            result.findViewById(R.id.another).performClick();
            await(result::isFinishing);
            Intent next = shadowOf(result).getNextStartedActivity();
            assertEquals(state[1], next.getStringExtra("category"));
            QuizAnswers answers = Robolectric.buildActivity(QuizAnswers.class, next).setup().get();
            // The answer text fills in asynchronously, so the test waits until it is non-empty.
            await(() -> text(answers, R.id.answer).length() > 0);
            assertEquals(state[2] + " Quiz Answers", answers.getSupportActionBar().getTitle());
            assertEquals("Answer 1 (en)", text(answers, R.id.answer));
        }
    }

    // --- the way there ---

    private MainActivity openPicker() throws Exception {
        // Each call launches a fresh home activity, so one test can reopen the picker as often as
        // it needs.
        Activity home = AppHost.launch().get();
        home.findViewById(R.id.quiz).performClick();
        Categories categories = start(home, Categories.class);
        categories.findViewById(R.id.state).performClick();
        return start(categories, MainActivity.class);
    }

    private static boolean tap(MainActivity picker, String page) {
        WebView web = picker.findViewById(R.id.andhraweb);
        // Calls the WebView client directly with a state page's URL; true means the app took the
        // link instead of loading it.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, PAGE + "statess%2F" + page + ".html" + TOKEN);
    }

    private static CategoryQuizStates openState(MainActivity picker, String page) {
        assertTrue(tap(picker, page));
        return start(picker, CategoryQuizStates.class);
    }

    /**
     * Fails if the next started intent names another class. setup runs create through resume, and
     * the looper is then idled so posted work runs.
     */
    private static <T extends Activity> T start(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        AppHost.idle();
        return activity;
    }

    private static resultStates showResult(Intent end) throws Exception {
        resultStates result = Robolectric.buildActivity(resultStates.class, end).setup().get();
        // The result screen counts as ready once its replay button becomes visible.
        await(() -> result.findViewById(R.id.startnewactivity).getVisibility() == View.VISIBLE);
        return result;
    }

    private static CategoryQuizStates replay(resultStates result, String s) {
        // Replay finishes the result screen and must start the quiz with the same "s" extra.
        result.findViewById(R.id.startnewactivity).performClick();
        assertTrue(result.isFinishing());
        CategoryQuizStates quiz = start(result, CategoryQuizStates.class);
        assertEquals(s, quiz.getIntent().getStringExtra("s"));
        return quiz;
    }

    /** Answers each question shown (right where asked) until the round ends; returns the result intent. */
    private static Intent play(CategoryQuizStates quiz, IntPredicate right) throws Exception {
        // Each pass waits for a question, a finished quiz or the Remove Ads prompt; anything but a
        // question means the round is over.
        while (true) {
            await(() -> ready(quiz) || quiz.isFinishing() || removeAdsPrompt() != null);
            if (!ready(quiz)) return endRound(quiz);
            later(20);
            // The number is parsed from "n/20", e.g. "7/20" → 7, and passed to the predicate.
            int n = Integer.parseInt(text(quiz, R.id.txtQno).split("/")[0]);
            option(quiz, right.test(n)).performClick();
            later(3100);
        }
    }

    /** After the last question or Exit: the interstitial, its "Remove Ads" prompt (No), the result. */
    private static Intent endRound(CategoryQuizStates quiz) throws Exception {
        // The quiz either finishes directly or shows the prompt first. No dismisses it, after
        // which the quiz must be finishing and have started resultStates.
        await(() -> quiz.isFinishing() || removeAdsPrompt() != null);
        if (!quiz.isFinishing()) press(removeAdsPrompt(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(quiz.isFinishing());
        Intent end = shadowOf(quiz).getNextStartedActivity();
        assertEquals(resultStates.class.getName(), end.getComponent().getClassName());
        return end;
    }

    /**
     * Opening languages requires the button to be enabled. The dialog is found by its OK button,
     * and the radio choice only counts once OK is pressed.
     */
    private static void chooseLanguage(CategoryQuizStates quiz, int radio) {
        assertTrue(quiz.findViewById(R.id.language).isEnabled());
        quiz.findViewById(R.id.language).performClick();
        Dialog languages = dialogWith(R.id.buttonOk);
        languages.findViewById(radio).performClick();
        languages.findViewById(R.id.buttonOk).performClick();
        AppHost.idle();
    }

    /** A dialog button's click reaches its listener through the main looper. */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        AppHost.idle();
    }

    /**
     * Extras default to -1, so a missing result, wrg or num extra fails rather than reading as 0.
     */
    private static void assertResult(Intent end, String category, long result, long wrong, long previous) {
        assertEquals(category, end.getStringExtra("category"));
        assertEquals(result, end.getLongExtra("result", -1));
        assertEquals(wrong, end.getLongExtra("wrg", -1));
        assertEquals(previous, end.getLongExtra("num", -1));
    }

    // --- reading the screen ---

    private static boolean ready(CategoryQuizStates quiz) {
        // A question counts as answerable only while the activity isn't finishing and option 1 is
        // both visible and clickable.
        View first = quiz.findViewById(R.id.option1);
        return !quiz.isFinishing() && first.getVisibility() == View.VISIBLE && first.isClickable();
    }

    /**
     * Returns the first option whose "Answer" prefix matches right, so false yields the first
     * wrong one; throws if none matches.
     */
    private static Button option(Activity quiz, boolean right) {
        for (int id : OPTIONS) {
            Button b = quiz.findViewById(id);
            if (b.getText().toString().startsWith("Answer") == right) return b;
        }
        throw new AssertionError("no such option");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Dialog dialogWith(int id) {
        // Only dialogs still showing count, so a dismissed one with the same view id is passed
        // over; null when none matches.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    private static ProgressDialog progress() {
        // Takes the first ProgressDialog ever shown, even if it has since closed.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ProgressDialog) return (ProgressDialog) d;
        throw new AssertionError("no progress dialog");
    }

    private static AlertDialog removeAdsPrompt() {
        // Only the most recent dialog is checked; null unless it is a showing AlertDialog with
        // that exact message.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof AlertDialog && d.isShowing()) {
            TextView message = d.findViewById(android.R.id.message);
            if (message != null && message.getText().toString().equals("Remove Ads Permanently!!")) return (AlertDialog) d;
        }
        return null;
    }

    // --- the host ---

    private static void later(long millis) {
        // Advances the main looper's clock, running every task due within the interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A state set as the storage holds it: {uq: [unused, 20 × question, option1–4, answer]}, answer at option n%4+1. */
    private static void writeSet(String folder, String uq, String lang) throws Exception {
        // Index 0 is an empty object; questions 1–20 follow at their own indexes.
        JSONArray entries = new JSONArray().put(new JSONObject());
        for (int n = 1; n <= 20; n++) {
            JSONObject entry = new JSONObject().put("question", uq + " q" + n + " (" + lang + ")");
            for (int k = 1; k <= 4; k++) {
                // For n = 6, 6 % 4 + 1 = 3, so option3 is "answer 6 (en)" and the others read
                // "wrong k.6 (en)".
                entry.put("option" + k, (k == n % 4 + 1 ? "answer " : "wrong " + k + ".") + n + " (" + lang + ")");
            }
            entries.put(entry.put("answer", "answer " + n + " (" + lang + ")"));
        }
        // E.g. Questions/States/Andhra.json under LocalStorageServer's folder.
        File file = new File(LocalStorageServer.folder(), folder + "/States/" + uq + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new JSONObject().put(uq, entries).toString().getBytes(StandardCharsets.UTF_8));
    }
}
