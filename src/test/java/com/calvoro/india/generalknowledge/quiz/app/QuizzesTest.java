/*
 * Drives the random, jumble and picture quizzes and the students menu through real taps under
 * Robolectric, from the home screen to the result screen. Each test first seeds state: solved
 * marks in the default preferences and the database, and question sets in storage. It then walks
 * the activities in the order a user would, moving the clock on with pass so that answer pauses,
 * timers and background loads complete. The checks read back toasts, view text, dialogs and the
 * values the app wrote. The helpers at the end find options by their answer, load the bundled
 * question sets and pick a language.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calvoro.india.generalknowledge.quiz.app.Guest.Categories;
import com.calvoro.india.generalknowledge.quiz.app.Guest.CategoryQuiz;
import com.calvoro.india.generalknowledge.quiz.app.Guest.ImageQuiz;
import com.calvoro.india.generalknowledge.quiz.app.Guest.JumbleQuiz;
import com.calvoro.india.generalknowledge.quiz.app.Guest.QuizResultActivity;
import com.calvoro.india.generalknowledge.quiz.app.Guest.StudentsCategory;
import com.calvoro.india.generalknowledge.quiz.app.Guest.quiz;
import com.calvoro.india.generalknowledge.quiz.app.Guest.result;
import com.google.firebase.storage.LocalStorageServer;
import com.razorpay.Checkout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

import static com.calvoro.india.generalknowledge.quiz.app.Steps.await;
import static com.calvoro.india.generalknowledge.quiz.app.Steps.follow;
import static com.calvoro.india.generalknowledge.quiz.app.Steps.put;
import static com.calvoro.india.generalknowledge.quiz.app.Steps.read;
import static com.calvoro.india.generalknowledge.quiz.app.Steps.store;
import static com.calvoro.india.generalknowledge.quiz.app.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Random quiz, jumble quiz, picture quiz and the students menu, run from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class QuizzesTest {
    /**
     * The device id the app puts in its database paths, so reads and writes here hit the same
     * nodes as the activities.
     */
    static final String ID = AppHost.ANDROID_ID;
    Activity home;
    SharedPreferences prefs;

    /**
     * Every test begins from a freshly prepared host with the home activity launched. prefs is the
     * default preference store, where the quizzes keep their per-question "Yes" marks and best
     * scores.
     */
    @Before
    public void start() throws Exception {
        AppHost.prepare();
        shadowOf((TelephonyManager) app().getSystemService(TelephonyManager.class)).setNetworkCountryIso("in");
        home = AppHost.launch().get();
        prefs = PreferenceManager.getDefaultSharedPreferences(home);
    }

    // Random quiz: solved questions (pref or database mark) are skipped and counted, the last one is
    // answered, the end opens the result with the score, and that best brings practice next time.
    @Test
    public void randomQuizRunsToResultAndItsBestBringsPractice() throws Exception {
        // Questions 1 to 118 are marked solved in preferences and 119 only in the database, so
        // both kinds of mark must be skipped for the quiz to open at 120/120.
        for (int n = 1; n <= 118; n++) prefs.edit().putString("random" + n, "Yes").apply();
        put("Questions/Random/Random/119/View/" + ID, "Yes");
        quiz q = openRandom();
        assertEquals("120/120", text(q, R.id.txtQno));
        assertEquals(set("random").getJSONObject(120).getString("question"), text(q, R.id.question));
        option(q, set("random").getJSONObject(120), true).performClick();
        assertEquals("Correct", ShadowToast.getTextOfLatestToast());
        assertEquals("Yes", read("Questions/Random/Random/120/View/" + ID));
        pass(3);
        QuizResultActivity r = follow(q, QuizResultActivity.class);
        // Skipped questions count as right: 118 + 1 + the one answered gives 120. The wrong count
        // is padded to two digits.
        assertEquals("120", text(r, R.id.correct_id));
        assertEquals("00", text(r, R.id.wrong_id));
        // The best is stored both in preferences and under the device id in the database.
        assertEquals(120L, prefs.getLong("randomhigh", 0));
        assertEquals(120L, read("Random/" + ID + "/desc"));

        // With the best at 120 out of 120, replay starts a practice session from question 1 even
        // though every question is marked solved.
        r.findViewById(R.id.startnewactivity).performClick();
        quiz again = follow(r, quiz.class);
        assertEquals("Practise Session", ShadowToast.getTextOfLatestToast());
        assertEquals("1/120", text(again, R.id.txtQno));
        assertEquals(set("random").getJSONObject(1).getString("question"), text(again, R.id.question));
    }

    // Random quiz: exit after 18 answers, with the next interstitial loaded, opens the result with the score.
    @Test
    public void randomQuizExitWithTheNextAdLoadedOpensTheResult() throws Exception {
        quiz q = openRandom();
        for (int n = 1; n <= 18; n++) {
            // Every fifth answer is wrong (n = 5, 10, 15), so the result shows 15 right and 3
            // wrong.
            option(q, set("random").getJSONObject(n), n % 5 != 0).performClick();
            // Four seconds are waited after each answer so the next question is up before the next
            // tap.
            pass(4);
        }
        q.findViewById(R.id.cancel).performClick();
        // Confirming the quit dialog; pass(1) then lets the result start.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass(1);
        QuizResultActivity r = follow(q, QuizResultActivity.class);
        assertEquals("15", text(r, R.id.correct_id));
        assertEquals("03", text(r, R.id.wrong_id));
    }

    // Random quiz: phone-a-friend, hint after a rewarded ad, report, a faded option after two
    // misses, the language button tapped while loading, a language that can't be downloaded,
    // another language from storage, and exit to the result.
    @Test
    public void randomQuizLifelinesReportLanguageAndExit() throws Exception {
        storeHindi();
        JSONArray english = set("random");
        quiz q = openRandom();
        // No marks are seeded here, so the quiz starts at question 1.
        assertEquals("1/120", text(q, R.id.txtQno));

        // Phone-a-friend speaks the answer with its first letter upper-cased, the same way cap
        // does.
        q.findViewById(R.id.call).performClick();
        assertEquals("Hey I am from GK Quiz App The answer is   " + cap(english.getJSONObject(1).getString("answer")),
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        // The hint goes through a rewarded ad, so the looper is idled before the bulbs are
        // counted.
        q.findViewById(R.id.bulb).performClick();
        AppHost.idle();
        int[] bulbs = {R.id.option1_bulb, R.id.option2_bulb, R.id.option3_bulb, R.id.option4_bulb};
        Button right = option(q, english.getJSONObject(1), true);
        int shown = 0;
        for (int i = 0; i < 4; i++) {
            if (q.findViewById(bulbs[i]).getVisibility() == View.VISIBLE) shown++;
        }
        // The hint lights exactly two of the four bulbs, and one of them is beside the right
        // option.
        assertEquals(2, shown);
        assertEquals(View.VISIBLE, q.findViewById(bulbs[indexOf(right)]).getVisibility());

        // A wrong answer comes first, and the report is filed during the pause that follows it.
        option(q, english.getJSONObject(1), false).performClick();
        q.findViewById(R.id.warn).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.a)).setText("Some answer");
        report.findViewById(R.id.yes).performClick();
        AppHost.idle();
        assertEquals("Question Reported", ShadowToast.getTextOfLatestToast());
        // The "Wrong" node is expected to hold a single entry, whose desc is the question number
        // 1.
        Map<?, ?> wrong = (Map<?, ?>) ((Map<?, ?>) read("Wrong")).values().iterator().next();
        assertEquals("random", wrong.get("category"));
        assertEquals(1L, ((Number) wrong.get("desc")).longValue());
        assertEquals("Some answer", wrong.get("answer"));
        // Sent before the pause ends: the next question comes once.
        pass(4);
        assertEquals("2/120", text(q, R.id.txtQno));

        // A second miss. The language button is then tapped while the next question is still
        // loading, which only raises a toast.
        option(q, english.getJSONObject(2), false).performClick();
        q.findViewById(R.id.language).performClick();
        assertEquals("Please wait questions loading", ShadowToast.getTextOfLatestToast());
        pass(4);
        assertEquals("3/120", text(q, R.id.txtQno));
        assertTrue(q.findViewById(R.id.language).isEnabled());
        // After two misses, one of the four options on question 3 is faded below half alpha, and
        // the right option stays fully opaque.
        int faded = 0;
        for (int id : new int[]{R.id.option1, R.id.option2, R.id.option3, R.id.option4}) {
            if (q.findViewById(id).getAlpha() < 0.5f) faded++;
        }
        assertEquals(1, faded);
        assertEquals(1f, option(q, english.getJSONObject(3), true).getAlpha(), 0f);

        // Radio r3 is a language with no file in storage. Its download fails, the progress dialog
        // closes, the loading bar goes and an internet toast is shown.
        chooseLanguage(q, R.id.r3);
        ProgressDialog download = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Downloading Questions", shadowOf(download).getMessage().toString());
        await(() -> !download.isShowing());
        assertEquals(View.GONE, q.findViewById(R.id.load).getVisibility());
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());

        // Radio r2 loads the set seeded by storeHindi. The quiz stays on question 3 and shows it
        // in that language, with options capitalised as in "Do".
        chooseLanguage(q, R.id.r2);
        await(() -> "Prashn 3".equals(text(q, R.id.question)));
        pass(1);
        assertEquals("3/120", text(q, R.id.txtQno));
        assertEquals("Do", text(q, R.id.option2));
        assertEquals(1f, q.findViewById(R.id.s).getAlpha(), 0f);

        // Quitting before question 3 is answered leaves only the two misses, so the result reads
        // 00 right and 02 wrong.
        q.findViewById(R.id.cancel).performClick();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do want to Quit Quiz??", shadowOf(exit).getMessage().toString());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        QuizResultActivity r = follow(q, QuizResultActivity.class);
        assertEquals("00", text(r, R.id.correct_id));
        assertEquals("02", text(r, R.id.wrong_id));
    }

    // Random practice: a language that can't be downloaded takes the loading bar down; another
    // language, and English again, show the question with the time that was left; opened in a
    // language that can't be downloaded, the quiz closes.
    @Test
    public void randomPracticeLanguageChangeShowsTheQuestionWithTheTimeLeft() throws Exception {
        storeHindi();
        // A stored best of 120 makes this run a practice session.
        prefs.edit().putLong("randomhigh", 120).apply();
        quiz q = openRandom();
        assertEquals("Practise Session", ShadowToast.getTextOfLatestToast());
        // Ten seconds pass, so the timer text captured next is partway down and must survive the
        // language changes.
        pass(10);
        String left = text(q, R.id.myTextProgress);

        chooseLanguage(q, R.id.r3);
        await(() -> q.findViewById(R.id.load).getVisibility() == View.GONE);
        chooseLanguage(q, R.id.r2);
        await(() -> "Prashn 1".equals(text(q, R.id.question)));
        // Only 20 ms pass, far less than a timer second, so an unchanged timer text shows the time
        // left was kept rather than restarted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(1f, q.findViewById(R.id.s).getAlpha(), 0f);
        assertEquals(1f, q.findViewById(R.id.question).getAlpha(), 0f);
        assertEquals(left, text(q, R.id.myTextProgress));

        // Radio r1 brings English back, still on question 1 and with the same time left.
        chooseLanguage(q, R.id.r1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(set("random").getJSONObject(1).getString("question"), text(q, R.id.question));
        assertEquals(1f, q.findViewById(R.id.s).getAlpha(), 0f);
        assertEquals(left, text(q, R.id.myTextProgress));

        // opened in a language that can't be downloaded, no question is up: the quiz closes
        chooseLanguage(q, R.id.r3);
        await(() -> q.findViewById(R.id.load).getVisibility() == View.GONE);
        // The language chosen last carries over to the new quiz, which is then expected to finish
        // by itself.
        q.finish();
        quiz again = openRandom();
        await(again::isFinishing);
    }

    // Jumble quiz: solved words skipped, a typed answer checked ignoring case, the end opens result for "jumble".
    @Test
    public void jumbleQuizRunsToItsResult() throws Exception {
        // As in the random quiz, marks on 1 to 58 in preferences and on 59 in the database leave
        // 60/60 as the only open word.
        for (int n = 1; n <= 58; n++) prefs.edit().putString("jumble" + n, "Yes").apply();
        put("Questions/Jumble/Jumble/59/View/" + ID, "Yes");
        JumbleQuiz j = openJumble();
        assertEquals("60/60", text(j, R.id.txtQno));
        JSONObject last = set("jumble").getJSONObject(60);
        assertEquals(last.getString("question"), text(j, R.id.question));
        ((EditText) j.findViewById(R.id.edit)).setText(last.getString("answer").toLowerCase());
        j.findViewById(R.id.submit).performClick();
        assertEquals("Correct", ShadowToast.getTextOfLatestToast());
        assertEquals("Yes", read("Questions/Jumble/Jumble/60/View/" + ID));
        pass(3);
        result r = follow(j, result.class);
        // The jumble quiz ends on the result activity rather than QuizResultActivity, with
        // "jumble" as its category extra.
        assertEquals("jumble", r.getIntent().getStringExtra("category"));
        assertEquals("Jumble Words Result", r.getSupportActionBar().getTitle().toString());
        // 58 + 1 skipped plus the 1 answered gives 60.
        assertEquals("60", text(r, R.id.correct_id));
    }

    // Jumble quiz: the 45 s timer, a wrong answer, phone-a-friend and exit.
    @Test
    public void jumbleQuizTimerWrongAnswerCallAndExit() throws Exception {
        JumbleQuiz j = openJumble();
        JSONArray words = set("jumble");
        assertEquals("1/60", text(j, R.id.txtQno));
        // At 31 s the quiz is still on question 1. Fifteen seconds more reach 46 s, past the 45 s
        // limit, so the time-out toast shows and question 2 comes up.
        pass(31);
        assertEquals("1/60", text(j, R.id.txtQno));
        pass(15);
        assertEquals("Time's Up", ShadowToast.getTextOfLatestToast());
        assertEquals("2/60", text(j, R.id.txtQno));

        ((EditText) j.findViewById(R.id.edit)).setText("nothing");
        j.findViewById(R.id.submit).performClick();
        String answer2 = cap(words.getJSONObject(2).getString("answer"));
        assertEquals(answer2 + " is correct answer", ShadowToast.getTextOfLatestToast());
        assertEquals(answer2, text(j, R.id.edit));
        pass(4);
        assertEquals("3/60", text(j, R.id.txtQno));

        j.findViewById(R.id.call).performClick();
        assertEquals("Hey I am from GK Quiz App The answer is   " + cap(words.getJSONObject(3).getString("answer")),
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        // Phone-a-friend is disabled after one use.
        assertFalse(j.findViewById(R.id.call).isEnabled());

        j.findViewById(R.id.cancel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        result r = follow(j, result.class);
        // The timed-out question counts neither way: 0 right, and 1 wrong from the typed miss.
        assertEquals("00", text(r, R.id.correct_id));
        assertEquals("01", text(r, R.id.wrong_id));
    }

    // Jumble quiz: exit after 18 answers, with the next interstitial loaded, opens the result with the score.
    @Test
    public void jumbleQuizExitWithTheNextAdLoadedOpensTheResult() throws Exception {
        JumbleQuiz j = openJumble();
        for (int n = 1; n <= 18; n++) {
            ((EditText) j.findViewById(R.id.edit)).setText(n % 5 != 0 ? set("jumble").getJSONObject(n).getString("answer") : "nothing");
            j.findViewById(R.id.submit).performClick();
            pass(4);
        }
        j.findViewById(R.id.cancel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass(1);
        result r = follow(j, result.class);
        assertEquals("15", text(r, R.id.correct_id));
        assertEquals("03", text(r, R.id.wrong_id));
    }

    // Picture quiz: pictures from storage shown with Glide, answers counted, the end opens result
    // for the category, and replay from result starts it again.
    @Test
    public void pictureQuizRunsToResultAndReplays() throws Exception {
        // An 8 by 8 RGB image supplies real PNG bytes.
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // The path is stored with empty content first. Its file under the local storage folder is
        // then overwritten with the PNG so that it can be decoded.
        Steps.store("Pictures/apple.png", "");
        javax.imageio.ImageIO.write(picture, "png", new File(LocalStorageServer.folder(), "Pictures/apple.png"));
        // Index 0 is an empty placeholder so that question n sits at index n, the numbering set()
        // and storeHindi also follow.
        JSONArray logos = new JSONArray().put(new JSONObject());
        for (int n = 1; n <= 60; n++) {
            // Every question is the same picture, pointing at that stored file, with apple as its
            // answer.
            logos.put(new JSONObject().put("question", "https://firebasestorage.googleapis.com/v0/b/b/o/Pictures%2Fapple.png?alt=media")
                    .put("option1", "apple").put("option2", "mango").put("option3", "grapes").put("option4", "guava").put("answer", "apple"));
        }
        store("Questions/Logo.json", new JSONObject().put("Logo", logos).toString());
        // Only preference marks are used here: 1 to 58 are solved, so the quiz should open at
        // 59/60.
        for (int n = 1; n <= 58; n++) prefs.edit().putString("logo" + n, "Yes").apply();

        home.findViewById(R.id.quiz).performClick();
        Categories categories = follow(home, Categories.class);
        categories.findViewById(R.id.logo).performClick();
        ImageQuiz picturesQuiz = follow(categories, ImageQuiz.class);
        assertEquals("Logo Quiz", picturesQuiz.getSupportActionBar().getTitle().toString());
        // Questions come from storage, so the counter and the picture are awaited rather than read
        // at once.
        await(() -> "59/60".equals(text(picturesQuiz, R.id.txtQno)));
        ImageView shown = picturesQuiz.findViewById(R.id.image_question);
        await(() -> shown.getDrawable() != null);
        assertEquals("Apple", text(picturesQuiz, R.id.option1));
        picturesQuiz.findViewById(R.id.option1).performClick();
        assertEquals("Correct", ShadowToast.getTextOfLatestToast());
        // The right answer on 59 leads to 60, and the wrong one on 60 ends the quiz.
        pass(3);
        assertEquals("60/60", text(picturesQuiz, R.id.txtQno));
        picturesQuiz.findViewById(R.id.option2).performClick();
        pass(4);
        result r = follow(picturesQuiz, result.class);
        assertEquals("logo", r.getIntent().getStringExtra("category"));
        // 58 skipped + 1 right gives 59, with 1 wrong.
        assertEquals("59", text(r, R.id.correct_id));
        assertEquals("01", text(r, R.id.wrong_id));

        assertEquals(View.VISIBLE, r.findViewById(R.id.startnewactivity).getVisibility());
        // Replay opens the same category, now at 60/60 because question 59 was marked solved on
        // the first run.
        r.findViewById(R.id.startnewactivity).performClick();
        ImageQuiz again = follow(r, ImageQuiz.class);
        assertEquals("logo", again.getIntent().getStringExtra("category"));
        await(() -> "60/60".equals(text(again, R.id.txtQno)));
    }

    // Students menu: each button starts its quiz, the buttons come back on return, and back offers
    // removing ads, paid here.
    @Test
    public void studentsMenuStartsEachQuizAndOffersRemovingAds() throws Exception {
        home.findViewById(R.id.student).performClick();
        // The students menu is built through a controller so that its lifecycle can be driven by
        // hand below.
        ActivityController<StudentsCategory> controller =
                Robolectric.buildActivity(StudentsCategory.class, shadowOf(home).getNextStartedActivity()).setup();
        StudentsCategory students = controller.get();
        AppHost.idle();
        // Each row holds a button id, the activity that button must start and the category extra
        // it must pass.
        Object[][] buttons = {
                {R.id.Synonyms, CategoryQuiz.class, "synonyms"}, {R.id.Antonyms, CategoryQuiz.class, "antonyms"},
                {R.id.Appropriate, CategoryQuiz.class, "appropriate"}, {R.id.Analogy, CategoryQuiz.class, "analogy"},
                {R.id.math, CategoryQuiz.class, "math"}, {R.id.Fruits, ImageQuiz.class, "fruits"},
                {R.id.animals, ImageQuiz.class, "ianimals"}, {R.id.colors, ImageQuiz.class, "colors"},
                {R.id.vegetables, ImageQuiz.class, "vegetables"}, {R.id.jumble, JumbleQuiz.class, "jumble"}};
        for (Object[] b : buttons) {
            View button = students.findViewById((Integer) b[0]);
            button.performClick();
            Intent started = shadowOf(students).getNextStartedActivity();
            assertEquals(((Class<?>) b[1]).getName(), started.getComponent().getClassName());
            assertEquals(b[2], started.getStringExtra("category"));
            // A tapped button is disabled, and the pause-to-resume cycle enables it again before
            // the next row.
            assertFalse(button.isEnabled());
            controller.pause().stop().restart().start().resume();
            assertTrue(button.isEnabled());
        }

        // The price node is seeded and the next checkout is set to succeed, so back leads through
        // the ads offer to a paid removal.
        put("Amount/amount", 49);
        Checkout.succeedNextForTest();
        students.onBackPressed();
        AppHost.idle();
        androidx.appcompat.app.AlertDialog offer = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Remove Ads Permanently!!", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals("ADS Removed", ShadowToast.getTextOfLatestToast());
        // The removal is recorded as "No" both under ADS in the database and in preferences.
        assertEquals("No", read("ADS/" + ID + "/ads"));
        assertEquals("No", prefs.getString("ads", ""));
    }

    // ---- helpers (more in Steps) ----

    static android.app.Application app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    /**
     * Each open helper reaches its screen with the same taps a user makes from home, then follows
     * the activity that was started.
     */
    StudentsCategory openStudents() {
        home.findViewById(R.id.student).performClick();
        return follow(home, StudentsCategory.class);
    }

    JumbleQuiz openJumble() {
        StudentsCategory students = openStudents();
        students.findViewById(R.id.jumble).performClick();
        return follow(students, JumbleQuiz.class);
    }

    quiz openRandom() {
        home.findViewById(R.id.quiz).performClick();
        Categories categories = follow(home, Categories.class);
        categories.findViewById(R.id.random).performClick();
        return follow(categories, quiz.class);
    }

    /**
     * Builds 120 placeholder questions "Prashn n", all answered by "do" (option2), and stores them
     * where the quiz looks for the r2 language, under the key Random.
     */
    static void storeHindi() throws Exception {
        JSONArray hindi = new JSONArray().put(new JSONObject());
        for (int n = 1; n <= 120; n++) {
            hindi.put(new JSONObject().put("question", "Prashn " + n).put("option1", "ek").put("option2", "do")
                    .put("option3", "teen").put("option4", "char").put("answer", "do"));
        }
        store("QuestionsHindi/Random.json", new JSONObject().put("Random", hindi).toString());
    }

    /**
     * Opens the language dialog, checks one radio and confirms with OK. Waiting for the download
     * or load that follows is left to the caller.
     */
    static void chooseLanguage(Activity activity, int radio) {
        activity.findViewById(R.id.language).performClick();
        Dialog languages = ShadowDialog.getLatestDialog();
        ((RadioButton) languages.findViewById(radio)).setChecked(true);
        languages.findViewById(R.id.buttonOk).performClick();
    }

    /** Lets the main looper's clock run on by this many seconds. */
    static void pass(int seconds) throws InterruptedException {
        // Ten steps of 100 ms are taken per second, so repeating timers fire once per step, in
        // order, instead of the whole span being jumped at once; pass(4) is 40 steps.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The 50 ms sleep gives background threads a moment to post their results before the final
        // idle.
        Thread.sleep(50);
        AppHost.idle();
    }

    static JSONArray set(String name) throws Exception {
        // Loads the bundled raw resource of that name and returns the array under the same key. A
        // missing resource gives id 0, and openRawResource then throws.
        int id = app().getResources().getIdentifier(name, "raw", app().getPackageName());
        try (InputStream in = app().getResources().openRawResource(id)) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray(name);
        }
    }

    static String cap(String s) {
        // Upper-cases only the first character, so "apple" becomes "Apple". An empty string
        // throws.
        return s.substring(0, 1).toUpperCase() + s.substring(1);
    }

    /** The option button showing the answer (right) or the first one not showing it. */
    static Button option(Activity activity, JSONObject entry, boolean right) throws Exception {
        // Buttons are checked in option1 to option4 order. The first one whose match against the
        // capitalised answer equals right is returned, so with right false it is the first wrong
        // option.
        String answer = cap(entry.getString("answer"));
        for (int id : new int[]{R.id.option1, R.id.option2, R.id.option3, R.id.option4}) {
            Button b = activity.findViewById(id);
            if (b.getText().toString().equals(answer) == right) return b;
        }
        throw new AssertionError("no such option for " + answer);
    }

    /**
     * Gives the position 0 to 3 of an option button in the option1 to option4 order, or -1 for any
     * other view. It is used to find the bulb beside the right answer.
     */
    static int indexOf(View option) {
        int[] ids = {R.id.option1, R.id.option2, R.id.option3, R.id.option4};
        for (int i = 0; i < 4; i++) if (ids[i] == option.getId()) return i;
        return -1;
    }
}
