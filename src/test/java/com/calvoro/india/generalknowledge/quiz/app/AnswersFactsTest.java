/*
 * Robolectric tests that drive the answers, facts and fact-news screens by clicks, as a user
 * would. Sets go into the local storage server as JSON files with Steps.store, and daily questions
 * and news go into the database with put. follow returns the activity a click started. Steps.await
 * waits for downloads and settle lets database callbacks run. Assertions read shown text, toolbar
 * titles, cached preferences, share intents and database values.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvoro.india.generalknowledge.quiz.app.Guest.Facts;
import com.calvoro.india.generalknowledge.quiz.app.Guest.FactsCategory;
import com.google.firebase.storage.LocalStorageServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import static com.calvoro.india.generalknowledge.quiz.app.Steps.follow;
import static com.calvoro.india.generalknowledge.quiz.app.Steps.put;
import static com.calvoro.india.generalknowledge.quiz.app.Steps.read;
import static com.calvoro.india.generalknowledge.quiz.app.Steps.settle;
import static com.calvoro.india.generalknowledge.quiz.app.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Answers (category list, answers pages, state page), facts and fact news. */
@RunWith(RobolectricTestRunner.class)
public class AnswersFactsTest {

    @Before
    public void setUp() {
        // Rebuilds Firebase, the storage server and the device id before every test, so data from
        // one test does not reach the next.
        AppHost.prepare();
    }

    /** {"key": [unused, {question, answer} 1..n]} as the storage holds a set. */
    private static void storeSet(String path, String key, int n, String question) throws Exception {
        // Index 0 gets an empty object. With n = 3 the array holds 4 entries, and "History
        // question 1" sits at index 1.
        JSONArray entries = new JSONArray().put(new JSONObject());
        for (int i = 1; i <= n; i++) {
            entries.put(new JSONObject().put("question", question + i).put("answer", "answer " + i));
        }
        Steps.store(path, new JSONObject().put(key, entries).toString());
    }

    private static QuizAnswers answersFor(String button) {
        // Clicks the category button whose view id has the given name, found with getIdentifier,
        // and returns the QuizAnswers screen that the click started.
        QuizAnswersCategory category = Robolectric.buildActivity(QuizAnswersCategory.class).setup().get();
        settle();
        category.findViewById(RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(button, "id", RuntimeEnvironment.getApplication().getPackageName())).performClick();
        return follow(category, QuizAnswers.class);
    }

    @Test
    public void answersDownloadCacheAndStep() throws Exception {
        storeSet("Questions/QuestionsHistory.json", "QuestionsHistory", 60, "History question ");
        QuizAnswers answers = answersFor("history");
        // The set downloads in the background, so the test polls until the counter shows the first
        // of 60.
        Steps.await(() -> text(answers, R.id.txtQno).equals("1/60"));
        assertEquals("History Quiz Answers", answers.getSupportActionBar().getTitle());
        assertEquals("History question 1", text(answers, R.id.question));
        // The stored "answer 1" is shown as "Answer 1", with its first letter capitalised.
        assertEquals("Answer 1", text(answers, R.id.answer));
        // The preference "QuestionsHistory60aQ" holds question 60, which shows the whole
        // downloaded set was cached under keys built from the set name and number.
        assertEquals("History question 60", PreferenceManager.getDefaultSharedPreferences(answers).getString("QuestionsHistory60aQ", ""));

        answers.findViewById(R.id.right).performClick();
        assertEquals("2/60", text(answers, R.id.txtQno));
        assertEquals("Answer 2", text(answers, R.id.answer));
        answers.findViewById(R.id.left).performClick();
        // Going back from 2 twice: the first press reaches question 1, and the second finds no
        // earlier question, leaving the left button disabled.
        answers.findViewById(R.id.left).performClick();
        assertEquals("Q:1)", text(answers, R.id.txtQueTitle));
        assertFalse(answers.findViewById(R.id.left).isEnabled());
    }

    @Test
    public void answersShowPicturesAndFullForms() throws Exception {
        // In the Logo set the questions are image addresses, so the image view shows and the text
        // question is hidden.
        storeSet("Questions/Logo.json", "Logo", 60, "https://images.example/logo");
        QuizAnswers logo = answersFor("logo");
        Steps.await(() -> text(logo, R.id.txtQno).equals("1/60"));
        assertEquals(View.VISIBLE, logo.findViewById(R.id.image_question).getVisibility());
        assertEquals(View.INVISIBLE, logo.findViewById(R.id.question).getVisibility());
        assertEquals("Answer 1", text(logo, R.id.image_answer));

        storeSet("Questions/FullForm.json", "FullForm", 60, "ISRO");
        QuizAnswers fullForm = answersFor("fullform");
        Steps.await(() -> text(fullForm, R.id.txtQno).equals("1/60"));
        // storeSet appends the number, giving "ISRO1", and the screen puts "What is the full form
        // of " in front.
        assertEquals("What is the full form of ISRO1", text(fullForm, R.id.question));
    }

    @Test
    public void stateAnswersOpenFromTheStatePage() throws Exception {
        // State sets live under Questions/States, and this one has 20 entries.
        storeSet("Questions/States/Andhra.json", "Andhra", 20, "Andhra question ");
        QuizAnswersCategory category = Robolectric.buildActivity(QuizAnswersCategory.class).setup().get();
        category.findViewById(R.id.state).performClick();
        MainActivityAnswers states = follow(category, MainActivityAnswers.class);
        WebView page = states.findViewById(R.id.andhraweb);
        // Handing the Andhra page link to the WebView's client acts like a tap on that link, and
        // the screen answers by starting QuizAnswers.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "https://storage.example/o/statess%2Fandhra.html?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        QuizAnswers answers = follow(states, QuizAnswers.class);
        Steps.await(() -> text(answers, R.id.txtQno).equals("1/20"));
        assertEquals("Andhra question 1", text(answers, R.id.question));
    }

    // A set or facts file that can't be had (offline, or not in the storage): the download dialog
    // and the progress bar come down.
    @Test
    public void aFailedDownloadTakesItsDialogDown() throws Exception {
        // Nothing is stored for science, so this download fails.
        QuizAnswers answers = answersFor("science");
        ProgressDialog answersDialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Downloading Answers", shadowOf(answersDialog).getMessage().toString());
        // Polls until the failed download dismisses its dialog.
        Steps.await(() -> !answersDialog.isShowing());
        assertEquals(View.GONE, answers.findViewById(R.id.load).getVisibility());
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());

        // The same failure is checked on the facts path: home screen, then the leader button, then
        // the facts picker.
        Activity home = AppHost.launch().get();
        home.findViewById(R.id.leader).performClick();
        FactsCategory picker = follow(home, FactsCategory.class);
        picker.findViewById(R.id.fact_science).performClick();
        Facts page = follow(picker, Facts.class);
        ProgressDialog factsDialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Downloading Amazing Facts", shadowOf(factsDialog).getMessage().toString());
        Steps.await(() -> !factsDialog.isShowing());
        assertEquals(View.GONE, page.findViewById(R.id.load).getVisibility());
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
    }

    private static Map<String, Object> question(String q, String a) {
        // A database node with the two fields a daily question holds.
        Map<String, Object> m = new HashMap<>();
        m.put("question", q);
        m.put("answer", a);
        return m;
    }

    @Test
    public void dailyAnswersComeFromTheDatabase() {
        // Daily questions are numbered nodes under CurrentQuestions, and CurrentQuizCount, here 2,
        // says how many there are.
        put("CurrentQuestions/1", question("Current question 1", "delhi"));
        put("CurrentQuestions/2", question("Current question 2", "mumbai"));
        put("CurrentQuizCount", 2);
        // The "daily" category makes QuizAnswers read from the database instead of downloading a
        // file.
        Intent daily = new Intent(RuntimeEnvironment.getApplication(), QuizAnswers.class).putExtra("category", "daily");
        QuizAnswers answers = Robolectric.buildActivity(QuizAnswers.class, daily).setup().get();
        settle();
        assertEquals("1/2", text(answers, R.id.txtQno));
        // The stored "delhi" is shown as "Delhi".
        assertEquals("Delhi", text(answers, R.id.answer));
        answers.findViewById(R.id.right).performClick();
        settle();
        assertEquals("Current question 2", text(answers, R.id.question));
        // At 2/2 there is no next question, so this press leaves the right button disabled.
        answers.findViewById(R.id.right).performClick();
        settle();
        assertFalse(answers.findViewById(R.id.right).isEnabled());
    }

    @Test
    public void factsDownloadStepShareAndComeFromTheCache() throws Exception {
        // Facts use the same layout as question sets: an empty entry at index 0, then 50 facts.
        JSONArray facts = new JSONArray().put(new JSONObject());
        for (int i = 1; i <= 50; i++) facts.put(new JSONObject().put("question", "History fact " + i));
        Steps.store("Facts/History.json", new JSONObject().put("History", facts).toString());
        Activity home = AppHost.launch().get();
        home.findViewById(R.id.leader).performClick();
        FactsCategory picker = follow(home, FactsCategory.class);
        picker.findViewById(R.id.fact_history).performClick();
        Facts page = follow(picker, Facts.class);
        Steps.await(() -> text(page, R.id.txtQno).equals("Fact No: 1/50"));
        assertEquals("History Facts", page.getSupportActionBar().getTitle());
        assertEquals("History fact 1", text(page, R.id.question));
        page.findViewById(R.id.right).performClick();
        assertEquals("Fact No: 2/50", text(page, R.id.txtQno));
        page.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        // Share starts a chooser, and the intent that actually sends the text travels inside it as
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Shared text: the fact, a newline, a space, another newline and space, then
        // Constant.SHARE_FACT.
        assertEquals("History fact 2\n \n " + Constant.SHARE_FACT, share.getStringExtra(Intent.EXTRA_TEXT));

        // assertTrue shows the file existed, and removing it proves the second open reads only
        // from the cache.
        assertTrue(new File(LocalStorageServer.folder(), "Facts/History.json").delete());
        picker.findViewById(R.id.fact_history).performClick();
        Facts cached = follow(picker, Facts.class);
        // A reopened facts page starts again at fact 1, not where the last page stopped.
        assertEquals("Fact No: 1/50", text(cached, R.id.txtQno));
        assertEquals("History fact 1", text(cached, R.id.question));
    }

    private static Map<String, Object> news(String desc, String detail) {
        // A news node with its title under desc and its text under detail.
        Map<String, Object> m = new HashMap<>();
        m.put("desc", desc);
        m.put("detail", detail);
        return m;
    }

    @Test
    public void factNewsListOpensTheEntryWhichSharesIt() throws Exception {
        put("FactNews/n1", news("Chandrayaan lands", "India's lander reached the Moon's south pole."));
        Activity home = AppHost.launch().get();
        // The home screen's notification button opens the fact-news list.
        home.findViewById(R.id.notification).performClick();
        FactsNewsList list = follow(home, FactsNewsList.class);
        RecyclerView rows = list.findViewById(R.id.blog_list);
        View row = rows.getChildAt(0);
        assertEquals("Chandrayaan lands", ((TextView) row.findViewById(R.id.fact_desc)).getText().toString());
        row.performClick();
        FactsNews page = follow(list, FactsNews.class);
        assertEquals("Chandrayaan lands", text(page, R.id.title));
        assertEquals("India's lander reached the Moon's south pole.", text(page, R.id.info));

        page.findViewById(R.id.share).performClick();
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Shared news: the title, a newline and space, the detail, a newline and space, then
        // Constant.SHARE_FACT.
        assertEquals("Chandrayaan lands\n India's lander reached the Moon's south pole.\n " + Constant.SHARE_FACT,
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Not the editor's device: a tap on the text opens no editor.
        page.findViewById(R.id.info).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.edit).getVisibility());
        // The stored detail is unchanged after the tap.
        assertEquals("India's lander reached the Moon's south pole.", read("FactNews/n1/detail"));

        page.onBackPressed();
        // settle lets the close complete before isFinishing is checked.
        settle();
        assertTrue(page.isFinishing());
    }
}
