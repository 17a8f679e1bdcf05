/*
 * Robolectric tests play a category quiz from home through the grid into CategoryQuiz. They check
 * what the quiz writes to the store read by Steps, to shared preferences, toasts and dialogs, and
 * the intent it sends to the result screen. Static helpers open the screens and read the bundled
 * raw JSON sets to learn the right answer. Other helpers tap options and advance the main looper
 * by fixed amounts that cover the quiz's pauses. setUp gives each test an empty temporary folder
 * under "storage.dir" and sets network country "in", so the grid shows the Indian categories.
 * CategoriesTest reuses openGrid, click and removeAdsPrompt.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calvoro.india.generalknowledge.quiz.app.Guest.Categories;
import com.calvoro.india.generalknowledge.quiz.app.Guest.CategoryQuiz;
import com.calvoro.india.generalknowledge.quiz.app.Guest.result;
import com.google.firebase.storage.LocalStorageServer;
import com.razorpay.Checkout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.Scanner;

import static com.calvoro.india.generalknowledge.quiz.app.Steps.await;
import static com.calvoro.india.generalknowledge.quiz.app.Steps.put;
import static com.calvoro.india.generalknowledge.quiz.app.Steps.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home → Categories → a category quiz, played as its user plays it. */
@RunWith(RobolectricTestRunner.class)
public class CategoryQuizTest {
    /**
     * The device id the quiz keys its profile, question marks and report entries under. The
     * asserts read those paths with it.
     */
    static final String ID = AppHost.ANDROID_ID;

    /**
     * A fresh folder per test, so a downloadable set exists only if that test wrote it.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    Application app;

    @Before
    public void setUp() {
        app = AppHost.prepare();
        System.setProperty("storage.dir", storage.getRoot().getPath());
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkCountryIso("in");
    }

    // ---- the run's own steps ----

    static void waitMs(long ms) {
        // Moves the main looper's clock forward and runs posts that fall due. Work on other
        // threads is not waited for, which is why the download tests use await.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * setup() takes the grid through create, start and resume. The following idle lets posted
     * work, such as a location callback, run before the caller looks at the grid.
     */
    static Categories openGrid() throws Exception {
        Activity home = AppHost.launch().get();
        home.findViewById(R.id.quiz).performClick();
        Categories grid = Robolectric.buildActivity(Categories.class, shadowOf(home).getNextStartedActivity()).setup().get();
        AppHost.idle();
        return grid;
    }

    /** Home → quiz → the category's button → CategoryQuiz, its first question up and its timer started. */
    static ActivityController<CategoryQuiz> open(int button) throws Exception {
        Categories grid = openGrid();
        grid.findViewById(button).performClick();
        // The intent the grid queued is the one CategoryQuiz is built from, so its extras reach
        // the quiz unchanged.
        ActivityController<CategoryQuiz> c = Robolectric.buildActivity(CategoryQuiz.class, shadowOf(grid).getNextStartedActivity()).setup();
        // 20 ms lets the delayed display of the first question and the timer start run.
        waitMs(20);
        return c;
    }

    static JSONArray set(int raw, String key) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(raw)) {
            // The "\A" delimiter makes next() return the whole stream as one token. An empty
            // resource would throw instead of returning an empty array.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray(key);
        }
    }

    static String cap(String s) {
        // Option buttons show answers with a capital first letter, so answers are compared through
        // this. An empty string would throw.
        return s.substring(0, 1).toUpperCase() + s.substring(1);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static final int[] OPTIONS = {R.id.option1, R.id.option2, R.id.option3, R.id.option4};

    static Button option(Activity q, String answer, boolean right) {
        for (int id : OPTIONS) {
            Button b = q.findViewById(id);
            // With right true it returns the first button showing the answer; with right false,
            // the first button that does not.
            if (b.getText().toString().equals(cap(answer)) == right) return b;
        }
        throw new AssertionError("no such option");
    }

    static String historyAnswer(Activity q) throws Exception {
        // The "n/60" counter gives n, which indexes the raw set directly. Entry 0 is never shown,
        // and this only works for the English history set.
        int n = Integer.parseInt(text(q, R.id.txtQno).split("/")[0]);
        return set(R.raw.questionshistory, "questionshistory").getJSONObject(n).getString("answer");
    }

    /** Taps the right (or a wrong) option of the history question shown and waits for the next one. */
    static Button answer(Activity q, boolean right) throws Exception {
        Button b = option(q, historyAnswer(q), right);
        b.performClick();
        // 3100 ms covers the pause before the next question after either a right or a wrong tap
        // (the tests show 2520 and 3020 are enough). The extra 20 ms lets the new question appear.
        waitMs(3100);
        waitMs(20);
        return b;
    }

    static int background(View v) {
        // The resource id the drawable was built from, so it compares against R.drawable ids.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void click(androidx.appcompat.app.AlertDialog d, int which) {
        d.getButton(which).performClick();
        AppHost.idle();
    }

    /** Exit → Yes; the shown interstitial's dismissal sends the result. */
    static Intent exitToResult(Activity q) {
        q.findViewById(R.id.cancel).performClick();
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the interstitial be dismissed, which is what starts the result screen.
        AppHost.idle();
        Intent next = shadowOf(q).getNextStartedActivity();
        assertEquals(result.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A remote set as the storage stand-in serves it: entry 0 unused, answer equal to option2. */
    void writeRemoteSet(String path, String key, String tag) throws Exception {
        // 61 entries so indices 1 to 60 exist. The answer equals option2, so for question 1 the
        // right option is "<tag> b1".
        JSONArray a = new JSONArray();
        for (int i = 0; i <= 60; i++) {
            a.put(new JSONObject().put("question", tag + " question " + i).put("option1", tag + " a" + i)
                    .put("option2", tag + " b" + i).put("option3", tag + " c" + i).put("option4", tag + " d" + i)
                    .put("answer", tag + " b" + i));
        }
        File f = new File(LocalStorageServer.folder(), path);
        // Creates the nested language folder before writing the file.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new JSONObject().put(key, a).toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Per the tests, r1 is English, r2 Hindi and r4 Telugu.
     */
    static void chooseLanguage(Activity q, int radio) {
        q.findViewById(R.id.language).performClick();
        Dialog d = latestDialog();
        ((RadioButton) d.findViewById(radio)).setChecked(true);
        d.findViewById(R.id.buttonOk).performClick();
    }

    // ---- jobs ----

    @Test
    public void firstVisitWritesProfileAndShowsFirstQuestion() throws Exception {
        CategoryQuiz q = open(R.id.georgraphy).get();

        // The first visit creates the profile with progress 0 and "y" set to "n".
        Map<?, ?> profile = (Map<?, ?>) read("MyProfile", ID, "Geography");
        assertEquals(0L, profile.get("desc"));
        assertEquals("Geography Quiz", profile.get("quiz"));
        assertEquals("n", profile.get("y"));
        // Index 1 is the first question shown, as "1/60".
        JSONObject first = set(R.raw.questionsgeography, "questionsgeography").getJSONObject(1);
        assertEquals("1/60", text(q, R.id.txtQno));
        assertEquals(first.getString("question"), text(q, R.id.question));
        assertEquals(cap(first.getString("option1")), text(q, R.id.option1));
        assertEquals(View.VISIBLE, q.findViewById(R.id.option4).getVisibility());
    }

    @Test
    public void rightAnswersCountAndMarkWrongOneShowsTheRightOption() throws Exception {
        CategoryQuiz q = open(R.id.history).get();

        Button right = option(q, historyAnswer(q), true);
        right.performClick();
        assertEquals("Correct", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.button_border_green, background(right));
        // A right answer is marked both in the "history1" preference and under the question's View
        // node in the store.
        assertEquals("Yes", PreferenceManager.getDefaultSharedPreferences(app).getString("history1", ""));
        assertEquals("Yes", read("Questions", "History", "QuestionsHistory", "1", "View", ID));
        // 2520 ms is enough for the pause after a right answer.
        waitMs(2520);
        assertEquals("2/60", text(q, R.id.txtQno));

        Button wrong = option(q, historyAnswer(q), false);
        wrong.performClick();
        assertEquals(R.drawable.button_border_red, background(wrong));
        // After a wrong tap the right option is also outlined green.
        assertEquals(R.drawable.button_border_green, background(option(q, historyAnswer(q), true)));
        assertEquals(100L, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
        // A wrong answer is marked "no" locally but writes nothing to the store.
        assertEquals("no", PreferenceManager.getDefaultSharedPreferences(app).getString("history2", ""));
        assertNull(read("Questions", "History", "QuestionsHistory", "2", "View", ID));
        // The pause after a wrong answer is longer, so 3020 ms is waited.
        waitMs(3020);

        answer(q, true);
        answer(q, true);
        answer(q, true);
        // Three right answers in a row show a toast with a custom view.
        assertNotNull("three in a row: the custom toast", ShadowToast.getLatestToast().getView());
        assertEquals(View.INVISIBLE, q.findViewById(R.id.image_2).getVisibility());
        // Questions 1 to 5 have been answered, so the sixth is up.
        assertEquals("6/60", text(q, R.id.txtQno));
    }

    @Test
    public void answeredQuestionsAreSkippedAndCountedOnTheNextVisit() throws Exception {
        // The profile says progress 0, but question 1 is marked locally and question 2 in the
        // store. The quiz skips both and copies the store mark into "history2".
        put("MyProfile/" + ID + "/History", java.util.Collections.singletonMap("desc", 0));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("history1", "Yes").apply();
        put("Questions/History/QuestionsHistory/2/View/" + ID, "Yes");
        CategoryQuiz q = open(R.id.history).get();

        assertEquals("3/60", text(q, R.id.txtQno));
        assertEquals("Yes", PreferenceManager.getDefaultSharedPreferences(app).getString("history2", ""));
        Intent toResult = exitToResult(q);
        // Both skipped questions count as right in the result.
        assertEquals(2L, toResult.getLongExtra("result", -1));
    }

    @Test
    public void afterSixtyItIsAPracticeSessionThatMarksNothing() throws Exception {
        // Progress 60 turns the quiz into practice: it starts again at 1 and leaves no mark, local
        // or remote.
        put("MyProfile/" + ID + "/History", java.util.Collections.singletonMap("desc", 60));
        CategoryQuiz q = open(R.id.history).get();

        assertEquals("Practise Session", ShadowToast.getTextOfLatestToast());
        assertEquals("1/60", text(q, R.id.txtQno));
        answer(q, true);
        assertEquals("2/60", text(q, R.id.txtQno));
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(app).getString("history1", ""));
        assertNull(read("Questions", "History", "QuestionsHistory", "1", "View", ID));
        Intent toResult = exitToResult(q);
        assertEquals(1L, toResult.getLongExtra("result", -1));
        // The result carries the one practice answer and "num" 60.
        assertEquals(60L, toResult.getLongExtra("num", -1));
    }

    @Test
    public void phoneAFriendSpeaksTheAnswerOnce() throws Exception {
        CategoryQuiz q = open(R.id.history).get();

        q.findViewById(R.id.call).performClick();
        assertEquals("Hey I am from GK Quiz App The answer is   " + cap(historyAnswer(q)),
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        assertFalse(q.findViewById(R.id.call).isEnabled());
        // A single use takes the call count from 1 to 0.
        assertEquals("0", text(q, R.id.call_count));
    }

    @Test
    public void hintLightsTheRightOptionAndOneOtherFiveTimes() throws Exception {
        CategoryQuiz q = open(R.id.history).get();

        // Five hints count down from 4 to 0. Each lights exactly two bulbs, one of them on the
        // right option.
        for (int hint = 4; hint >= 0; hint--) {
            q.findViewById(R.id.bulb).performClick();
            waitMs(10);
            int lit = 0;
            for (int i = 0; i < 4; i++) {
                Button b = q.findViewById(OPTIONS[i]);
                View bulb = q.findViewById(new int[]{R.id.option1_bulb, R.id.option2_bulb, R.id.option3_bulb, R.id.option4_bulb}[i]);
                if (bulb.getVisibility() == View.VISIBLE) lit++;
                if (b.getText().toString().equals(cap(historyAnswer(q)))) assertEquals(View.VISIBLE, bulb.getVisibility());
            }
            assertEquals(2, lit);
            assertEquals(String.valueOf(hint), text(q, R.id.bulb_count));
            answer(q, true);
        }
        q.findViewById(R.id.bulb).performClick();
        assertEquals("No more hint", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoWrongAnswersInARowFadeOneWrongOption() throws Exception {
        CategoryQuiz q = open(R.id.history).get();

        answer(q, false);
        int faded = 0;
        for (int id : OPTIONS) if (q.findViewById(id).getAlpha() < 1f) faded++;
        // One wrong answer fades nothing, so faded is still 0 for the next loop.
        assertEquals(0, faded);
        answer(q, false);
        for (int id : OPTIONS) if (q.findViewById(id).getAlpha() == 0.2f) faded++;
        // The second wrong answer in a row fades exactly one option to 0.2, never the right one.
        assertEquals(1, faded);
        assertEquals(1f, option(q, historyAnswer(q), true).getAlpha(), 0f);
    }

    @Test
    public void languageSetsComeFromStorageAndAreCached() throws Exception {
        writeRemoteSet("QuestionsHindi/QuestionsHistory.json", "QuestionsHistory", "HI");
        CategoryQuiz q = open(R.id.history).get();

        chooseLanguage(q, R.id.r2);
        // Hindi has no bundled set, so it is downloaded behind a progress dialog, and await polls
        // for it.
        assertEquals("Hindi", ShadowToast.getTextOfLatestToast());
        assertEquals("Downloading Questions", shadowOf((android.app.ProgressDialog) latestDialog()).getMessage().toString());
        await(() -> text(q, R.id.question).equals("HI question 1"));
        waitMs(20);
        assertEquals("1/60", text(q, R.id.txtQno));
        assertEquals(1f, q.findViewById(R.id.s).getAlpha(), 0f);
        // Each downloaded question is cached in a preference named set + index + language + "Q",
        // so entry 60 is there too.
        assertEquals("HI question 60", PreferenceManager.getDefaultSharedPreferences(app).getString("QuestionsHistory60HindiQ", ""));
        option(q, "HI b1", true).performClick();
        waitMs(2520);
        assertEquals("HI question 2", text(q, R.id.question));

        // the choice stays: the next quiz opens in Hindi, the download cached already
        q.finish();
        // The remote file is deleted before reopening, so "HI question 2" can only come from the
        // cache. Question 1 is skipped because it was answered.
        new File(LocalStorageServer.folder(), "QuestionsHindi/QuestionsHistory.json").delete();
        CategoryQuiz again = open(R.id.history).get();
        assertEquals("HI question 2", text(again, R.id.question));

        // Telugu's animals set comes from its own file
        writeRemoteSet("QuestionsHindi/QuestionsAnimals.json", "QuestionsAnimals", "HI");
        writeRemoteSet("QuestionsTelugu/QuestionsAnimals.json", "QuestionsAnimals", "TE");
        CategoryQuiz animals = open(R.id.animal).get();
        // The language choice carries over, so the animals quiz opens in Hindi first.
        await(() -> text(animals, R.id.question).equals("HI question 1"));
        waitMs(20);
        chooseLanguage(animals, R.id.r4);
        // Telugu reads its own folder's file, not Hindi's.
        await(() -> text(animals, R.id.question).equals("TE question 1"));
    }

    // A set that can't be downloaded: the quiz goes on in another language, or closes if no question is up.
    @Test
    public void aFailedDownloadSaysSoAndClosesTheQuizOnlyWithNoQuestionUp() throws Exception {
        CategoryQuiz q = open(R.id.history).get();
        String question = text(q, R.id.question);
        // No remote file was written, so the Hindi download fails. The English question stays up
        // and the quiz stays open.
        chooseLanguage(q, R.id.r2);
        Dialog downloading = latestDialog();
        await(() -> !downloading.isShowing());
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertFalse(q.isFinishing());
        chooseLanguage(q, R.id.r1);
        waitMs(20);
        // Going back to English shows the same question again at full opacity.
        assertEquals(question, text(q, R.id.question));
        assertEquals(1f, q.findViewById(R.id.s).getAlpha(), 0f);
        chooseLanguage(q, R.id.r2);
        await(() -> !downloading.isShowing());
        q.finish();

        CategoryQuiz again = open(R.id.history).get();
        // The Hindi choice is kept. Reopened with no question up, the failed download closes the
        // quiz.
        await(again::isFinishing);
        // "historyhigh" 60 also selects practice, and the practice path closes the same way.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("historyhigh", 60).apply();
        CategoryQuiz practice = open(R.id.history).get();
        await(practice::isFinishing);
    }

    @Test
    public void languageButtonWorksAgainAfterATapWhileLoading() throws Exception {
        CategoryQuiz q = open(R.id.history).get();

        // The tap starts the pause, during which the language button only shows a toast.
        option(q, historyAnswer(q), true).performClick();
        q.findViewById(R.id.language).performClick();
        assertEquals("Please wait questions loading", ShadowToast.getTextOfLatestToast());
        waitMs(2520);
        waitMs(20);
        // Once the next question is up, the button is enabled again.
        assertTrue(q.findViewById(R.id.language).isEnabled());
        chooseLanguage(q, R.id.r1);
        assertEquals("English", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void languageChangeInThePracticeSessionShowsTheQuestion() throws Exception {
        // "historyhigh" 60 opens practice, as progress 60 does in the profile.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("historyhigh", 60).apply();
        CategoryQuiz q = open(R.id.history).get();
        assertEquals("Practise Session", ShadowToast.getTextOfLatestToast());

        chooseLanguage(q, R.id.r1);
        waitMs(20);
        assertEquals("1/60", text(q, R.id.txtQno));
        assertEquals(1f, q.findViewById(R.id.s).getAlpha(), 0f);
        assertEquals(1f, q.findViewById(R.id.question).getAlpha(), 0f);
    }

    @Test
    public void reportAWrongQuestionAfterAnswering() throws Exception {
        CategoryQuiz q = open(R.id.history).get();
        String question = text(q, R.id.question);

        // Reporting is refused until the question has an answer.
        q.findViewById(R.id.warn).performClick();
        assertEquals("Please answer first", ShadowToast.getTextOfLatestToast());
        option(q, historyAnswer(q), false).performClick();
        q.findViewById(R.id.warn).performClick();
        Dialog report = latestDialog();
        assertEquals(question, ((TextView) report.findViewById(R.id.q)).getText().toString());
        // While the report dialog is open, the usual pause does not advance the question.
        waitMs(3100);
        assertEquals("1/60", text(q, R.id.txtQno));
        report.findViewById(R.id.yes).performClick();
        // Sending with an empty answer field is refused.
        assertEquals("Please add answer to report the question", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.a)).setText("Rajagopalachari");
        report.findViewById(R.id.yes).performClick();
        AppHost.idle();

        assertEquals("Question Reported", ShadowToast.getTextOfLatestToast());
        // The report is stored as the first child under "Wrong"; its key is not checked.
        Map<?, ?> wrong = (Map<?, ?>) ((Map<?, ?>) read("Wrong")).values().iterator().next();
        assertEquals("history", wrong.get("category"));
        assertEquals(ID, wrong.get("uid"));
        assertEquals("1/60", wrong.get("desc"));
        assertEquals(question, wrong.get("question"));
        assertEquals(cap(set(R.raw.questionshistory, "questionshistory").getJSONObject(1).getString("answer")), wrong.get("answer"));
        assertEquals("Rajagopalachari", wrong.get("user_answer"));
        waitMs(20);
        // Once the report is sent, the next question comes after a short wait.
        assertEquals("2/60", text(q, R.id.txtQno));

        // Declined before the pause ends: the next question comes once.
        option(q, historyAnswer(q), true).performClick();
        q.findViewById(R.id.warn).performClick();
        // Declining within the pause must not cause a second advance: one 3100 ms wait moves from
        // 2/60 to 3/60 only.
        latestDialog().findViewById(R.id.no).performClick();
        waitMs(3100);
        assertEquals("3/60", text(q, R.id.txtQno));
    }

    @Test
    public void muteSoundAndExit() throws Exception {
        CategoryQuiz q = open(R.id.history).get();

        q.findViewById(R.id.mute).performClick();
        // The choice is stored in the "value" preference as "mute" or "sound".
        assertEquals("mute", PreferenceManager.getDefaultSharedPreferences(app).getString("value", ""));
        assertEquals(View.VISIBLE, q.findViewById(R.id.sound).getVisibility());
        answer(q, true);
        q.findViewById(R.id.sound).performClick();
        assertEquals("sound", PreferenceManager.getDefaultSharedPreferences(app).getString("value", ""));
        assertEquals(View.VISIBLE, q.findViewById(R.id.mute).getVisibility());

        q.findViewById(R.id.cancel).performClick();
        android.app.AlertDialog exit = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do want you to Quit Quiz??", shadowOf(exit).getMessage().toString());
        // While the exit dialog is up the question panel drops to 0.01 opacity and the clock stops
        // for 5 s.
        assertEquals(0.01f, q.findViewById(R.id.s).getAlpha(), 0f);
        String before = text(q, R.id.myTextProgress);
        waitMs(5000);
        assertEquals(before, text(q, R.id.myTextProgress));
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitMs(5000);
        // After No the clock runs again and loses about 5 seconds, within a tolerance of 1.
        assertEquals(Integer.parseInt(before) - 5, Integer.parseInt(text(q, R.id.myTextProgress)), 1);
        assertEquals(1f, q.findViewById(R.id.s).getAlpha(), 0f);

        answer(q, true);
        Intent toResult = exitToResult(q);
        // Two right answers were given, one before and one after the exit dialog.
        assertEquals(2L, toResult.getLongExtra("result", -1));
        assertTrue(q.isFinishing());
    }

    /** After the 19/20 interstitial: "Remove Ads Permanently!!" at the first dismissal and every fifth. */
    static androidx.appcompat.app.AlertDialog removeAdsPrompt() {
        Dialog d = latestDialog();
        // Only a showing appcompat dialog with this exact message counts; anything else gives
        // null.
        if (d instanceof androidx.appcompat.app.AlertDialog && d.isShowing()
                && "Remove Ads Permanently!!".equals(((TextView) d.findViewById(android.R.id.message)).getText().toString())) {
            return (androidx.appcompat.app.AlertDialog) d;
        }
        return null;
    }

    @Test
    public void playedToTheEndTheResultGetsTheScore() throws Exception {
        CategoryQuiz q = open(R.id.history).get();

        waitMs(20_000);
        TextView clock = q.findViewById(R.id.myTextProgress);
        // After 20 s the clock is at 10 or less and turns red.
        assertTrue(Integer.parseInt(clock.getText().toString()) <= 10);
        assertEquals(Color.RED, clock.getCurrentTextColor());
        // The remaining 10 s time the question out, which the app announces with a "Time's Up"
        // toast.
        waitMs(10_000);
        Thread.sleep(100);
        AppHost.idle();
        assertEquals("Time's Up", ShadowToast.getTextOfLatestToast());
        waitMs(20);
        assertEquals("2/60", text(q, R.id.txtQno));

        int prompts = 0;
        for (int n = 2; n <= 60; n++) {
            assertEquals(n + "/60", text(q, R.id.txtQno));
            answer(q, true);
            androidx.appcompat.app.AlertDialog prompt = removeAdsPrompt();
            if (prompt != null) {
                prompts++;
                click(prompt, DialogInterface.BUTTON_NEGATIVE);
                waitMs(20);
            }
        }
        // Only the one interstitial in the run is followed by the prompt.
        assertEquals(1, prompts);
        Intent toResult = shadowOf(q).getNextStartedActivity();
        assertNotNull("the end opens the result", toResult);
        assertEquals(result.class.getName(), toResult.getComponent().getClassName());
        // Question 1 timed out, so 59 of 60 are right, and the timeout is not counted in "wrg".
        assertEquals(59L, toResult.getLongExtra("result", -1));
        assertEquals(0L, toResult.getLongExtra("wrg", -1));
        assertEquals(0L, toResult.getLongExtra("points", -1));
        assertEquals(0L, toResult.getLongExtra("num", -1));
        assertEquals("history", toResult.getStringExtra("category"));
    }

    @Test
    public void removeAdsByPaymentFromTheQuizPrompt() throws Exception {
        put("Amount/amount", 29);
        CategoryQuiz q = open(R.id.history).get();

        for (int n = 1; n <= 19; n++) answer(q, true);
        click(removeAdsPrompt(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Payment Cancelled", ShadowToast.getTextOfLatestToast());
        // Declining the payment keeps "ads" set to "Yes" in preferences, and the quiz moves on to
        // 20/60.
        assertEquals("Yes", PreferenceManager.getDefaultSharedPreferences(app).getString("ads", ""));
        waitMs(20);
        assertEquals("20/60", text(q, R.id.txtQno));

        // With the counter at 4, the next interstitial, after 39 answers, brings the prompt again.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("rmads", 4).apply();
        for (int n = 20; n <= 39; n++) answer(q, true);
        // Makes the next checkout report success, so Yes ends in "ADS Removed".
        Checkout.succeedNextForTest();
        click(removeAdsPrompt(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("ADS Removed", ShadowToast.getTextOfLatestToast());
        // The removal is stored both in the store under ADS and in the "ads" preference.
        assertEquals("No", read("ADS", ID, "ads"));
        assertEquals("No", PreferenceManager.getDefaultSharedPreferences(app).getString("ads", ""));
        waitMs(20);
        assertEquals("40/60", text(q, R.id.txtQno));
    }
}
