/*
 * Tests the daily quiz with Robolectric against a seeded database: CurrentQuizCount sets the day's
 * question count, DailyQuiz/<n> and DailyQuizHindi/<n> hold the questions, and
 * CurrentQuestions/<n>/View/<ID> and CurrentQuizResult/<ID> hold per-device progress. Each test
 * seeds these nodes with put and helpers built on it, opens DailyQuiz from a push intent or the
 * home card, clicks through the questions and checks the counter, question text, toasts and
 * database writes. The result screen is picked up from the started intent with follow, and from
 * there the AffairsHigh leader board. AppHost.prepare must run first, and AppHost.idle or pass
 * lets posted and delayed work run before each check.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvoro.india.generalknowledge.quiz.app.Guest.DailyQuiz;
import com.calvoro.india.generalknowledge.quiz.app.Guest.DailyQuizResult;
import com.calvoro.india.generalknowledge.quiz.app.Guest.MainActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static com.calvoro.india.generalknowledge.quiz.app.Steps.follow;
import static com.calvoro.india.generalknowledge.quiz.app.Steps.put;
import static com.calvoro.india.generalknowledge.quiz.app.Steps.read;
import static com.calvoro.india.generalknowledge.quiz.app.Steps.text;
import static com.calvoro.india.generalknowledge.quiz.app.QuizzesTest.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily current-affairs quiz, its result and the leader board. */
@RunWith(RobolectricTestRunner.class)
public class DailyQuizTest {
    /**
     * Every per-device path the tests seed or read (CurrentQuestions/<n>/View/<ID>,
     * CurrentQuizResult/<ID>) is built from this value, so the app under test has to see the same
     * device id for the assertions to match.
     */
    static final String ID = AppHost.ANDROID_ID;

    @Before
    public void start() {
        // Runs before every test, so each one starts from AppHost's prepared application rather
        // than from what an earlier test left behind.
        AppHost.prepare();
    }

    /** Question n of a language node: "<text> n", options Alpha..Delta, answer Beta. */
    static void question(String node, int n, String text) {
        // Every question has the same options, and "beta" is both option2 and the answer, so
        // clicking option2 is always right and option1 always wrong; the number in the text shows
        // which question is on screen.
        Map<String, Object> q = new HashMap<>();
        q.put("question", text + " " + n);
        q.put("option1", "alpha");
        q.put("option2", "beta");
        q.put("option3", "gamma");
        q.put("option4", "delta");
        q.put("answer", "beta");
        // The path is node/n, so question("DailyQuiz", 3, "Daily") writes DailyQuiz/3 with the
        // text "Daily 3".
        put(node + "/" + n, q);
    }

    /** The home screen opened from a push whose data has daily "T". */
    static DailyQuiz fromPush() {
        // A "daily" extra of "T" is what MainActivity2 forwards to DailyQuiz, as
        // HomeScreenTest.openPush also shows.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity2.class).putExtra("daily", "T");
        // setup() takes the home screen through its whole lifecycle, and idle() then runs its
        // posted work so the DailyQuiz start exists before follow picks it up.
        Activity home = Robolectric.buildActivity(MainActivity2.class, push).setup().get();
        AppHost.idle();
        return follow(home, DailyQuiz.class);
    }

    // Newest first, a marked question skipped, marks and progress saved, the end opens the result,
    // which opens the leader board and, opened from a push, goes home on back.
    @Test
    public void dailyQuizFromPushRunsNewestFirstToResult() throws Exception {
        // With three questions and question 2 already marked viewed by this device, the
        // newest-first order shows 3, skips 2 and ends on 1.
        put("CurrentQuizCount", 3);
        for (int n = 1; n <= 3; n++) question("DailyQuiz", n, "Daily");
        put("CurrentQuestions/2/View/" + ID, "Yes");
        DailyQuiz q = fromPush();
        assertEquals("1/3", text(q, R.id.txtQno));
        assertEquals("Daily 3", text(q, R.id.question));
        // The result node already holds 0 before any answer is given.
        assertEquals(0L, read("CurrentQuizResult/" + ID + "/desc"));
        q.findViewById(R.id.option2).performClick();
        // Answering marks the shown question viewed under this device's id.
        assertEquals("Yes", read("CurrentQuestions/3/View/" + ID));
        // A report declined before the pause ends: the next question comes once.
        q.findViewById(R.id.warn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        pass(3);
        // Nothing has been started yet, so the quiz has not jumped to its end.
        assertNull(shadowOf(q).peekNextStartedActivity());
        // The counter counts the skipped question 2, so question 1 appears as 3 of 3, not 2 of 3.
        assertEquals("3/3", text(q, R.id.txtQno));
        assertEquals("Daily 1", text(q, R.id.question));
        q.findViewById(R.id.option1).performClick();
        pass(4);

        // One right answer (option2 on 3) and one wrong (option1 on 1), while the total is the
        // day's count of 3, not the 2 questions answered.
        DailyQuizResult r = follow(q, DailyQuizResult.class);
        assertEquals("01", text(r, R.id.correct_id));
        assertEquals("01", text(r, R.id.wrong_id));
        assertEquals("3", text(r, R.id.total_id));
        // The score of 1 is saved both in the "daily" preference and in the server's desc field.
        assertEquals(1L, PreferenceManager.getDefaultSharedPreferences(r).getLong("daily", 0));
        assertEquals(1L, read("CurrentQuizResult/" + ID + "/desc"));
        r.findViewById(R.id.another).performClick();
        // The "another" button opens the leader board.
        assertEquals(AffairsHigh.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
        r.onBackPressed();
        // Because the quiz came from a push, back starts the home screen and finishes the result
        // instead of only closing it.
        assertEquals(MainActivity2.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
        assertTrue(r.isFinishing());
    }

    // All done: "New Quiz will come tomorrow", practice with its counter out of the day's count,
    // another language's node, and a result of this round only.
    @Test
    public void dailyQuizAllDoneIsPracticeInEitherLanguage() throws Exception {
        put("CurrentQuizCount", 2);
        for (int n = 1; n <= 2; n++) {
            question("DailyQuiz", n, "Daily");
            question("DailyQuizHindi", n, "Dainik");
        }
        // A desc equal to the day's count of 2 means every question is done, so the quiz runs as
        // practice.
        put("CurrentQuizResult/" + ID + "/desc", 2);
        Activity home = AppHost.launch().get();
        home.findViewById(R.id.card6).performClick();
        DailyQuiz q = follow(home, DailyQuiz.class);
        assertEquals("New Quiz will come tomorrow", ShadowToast.getTextOfLatestToast());
        assertEquals("1/2", text(q, R.id.txtQno));
        assertEquals("Daily 2", text(q, R.id.question));
        // The bulb reveals the marker beside the right option; idle() is needed because it shows
        // only after posted work runs.
        q.findViewById(R.id.bulb).performClick();
        AppHost.idle();
        assertEquals(View.VISIBLE, q.findViewById(R.id.option2_bulb).getVisibility());
        q.findViewById(R.id.option2).performClick();
        pass(3);
        assertEquals("2/2", text(q, R.id.txtQno));

        q.findViewById(R.id.language).performClick();
        Dialog languages = ShadowDialog.getLatestDialog();
        ((RadioButton) languages.findViewById(R.id.r2)).setChecked(true);
        languages.findViewById(R.id.buttonOk).performClick();
        AppHost.idle();
        pass(1);
        // The language switch keeps the place: the counter stays at 2/2 and the next question, 1,
        // comes from the Hindi node.
        assertEquals("Dainik 1", text(q, R.id.question));
        assertEquals("2/2", text(q, R.id.txtQno));
        q.findViewById(R.id.option2).performClick();
        pass(3);

        DailyQuizResult r = follow(q, DailyQuizResult.class);
        // Both practice answers were right, so the result shows 02, while desc stays at the 2
        // seeded before the round.
        assertEquals("02", text(r, R.id.correct_id));
        assertEquals(2L, read("CurrentQuizResult/" + ID + "/desc"));
    }

    // A question missing from the database asks to be reported and is pushed to Missing; the
    // report goes on to the next question.
    @Test
    public void missingDailyQuestionIsReportedAndTheQuizGoesOn() throws Exception {
        put("CurrentQuizCount", 2);
        // Only question 1 exists, so the newest-first start asks for question 2 and finds nothing.
        question("DailyQuiz", 1, "Daily");
        DailyQuiz q = fromPush();
        assertEquals("Please report this missing question", text(q, R.id.question));
        // The Missing entry is pushed under a generated key, so the test takes the only child
        // value instead of a known path.
        Map<?, ?> missing = (Map<?, ?>) ((Map<?, ?>) read("Missing")).values().iterator().next();
        assertEquals(1L, ((Number) missing.get("ques")).longValue());
        assertEquals("English", missing.get("la"));
        assertEquals("daily", missing.get("category"));

        q.findViewById(R.id.warn).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.a)).setText("Question two");
        report.findViewById(R.id.yes).performClick();
        AppHost.idle();
        assertEquals("Question Reported", ShadowToast.getTextOfLatestToast());
        Map<?, ?> wrong = (Map<?, ?>) ((Map<?, ?>) read("Wrong")).values().iterator().next();
        assertEquals("daily", wrong.get("category"));
        // The Wrong entry carries 2, the number of the question that was missing.
        assertEquals(2L, ((Number) wrong.get("desc")).longValue());
        // After the report the quiz moves on to question 1 at 2 of 2.
        assertEquals("2/2", text(q, R.id.txtQno));
        assertEquals("Daily 1", text(q, R.id.question));
    }

    // A question missing in practice asks to be reported too, and the report goes on.
    @Test
    public void missingDailyQuestionInPracticeIsReportedToo() throws Exception {
        put("CurrentQuizCount", 2);
        question("DailyQuiz", 1, "Daily");
        // desc 2 equals the count, so this run is practice, and the missing question still asks to
        // be reported.
        put("CurrentQuizResult/" + ID + "/desc", 2);
        DailyQuiz q = fromPush();
        assertEquals("1/2", text(q, R.id.txtQno));
        assertEquals("Please report this missing question", text(q, R.id.question));
        q.findViewById(R.id.warn).performClick();
        // Declining the report also moves on to the next question.
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        AppHost.idle();
        assertEquals("2/2", text(q, R.id.txtQno));
        assertEquals("Daily 1", text(q, R.id.question));
    }

    // Back and the language button while the first question loads ask to wait; then the question
    // is shown and the language button works.
    @Test
    public void backAndLanguageWhileTheFirstQuestionLoadsWait() throws Exception {
        put("CurrentQuizCount", 2);
        for (int n = 1; n <= 2; n++) question("DailyQuiz", n, "Daily");
        Activity home = AppHost.launch().get();
        home.findViewById(R.id.card6).performClick();
        // Only create, start and resume are run, with no idle, so the first question has not
        // loaded and the question text is still empty.
        DailyQuiz q = Robolectric.buildActivity(DailyQuiz.class, shadowOf(home).getNextStartedActivity()).create().start().resume().get();
        assertEquals("", text(q, R.id.question));
        q.findViewById(R.id.language).performClick();
        assertEquals("Please wait questions loading", ShadowToast.getTextOfLatestToast());
        q.onBackPressed();
        assertEquals("Please wait while question being load", ShadowToast.getTextOfLatestToast());
        // Once pass(1) has let loading finish, the first question appears and the language button
        // is enabled again.
        pass(1);
        assertEquals("1/2", text(q, R.id.txtQno));
        assertEquals("Daily 2", text(q, R.id.question));
        assertTrue(q.findViewById(R.id.language).isEnabled());
    }

    // 29 questions answered from the home card: past the interstitial loaded at the 28th, the end
    // opens the result with the score.
    @Test
    public void dailyQuizOfTwentyNineRunsToItsResult() throws Exception {
        put("CurrentQuizCount", 29);
        for (int n = 1; n <= 29; n++) question("DailyQuiz", n, "Daily");
        Activity home = AppHost.launch().get();
        home.findViewById(R.id.card6).performClick();
        DailyQuiz q = follow(home, DailyQuiz.class);
        for (int n = 1; n <= 29; n++) {
            // Every fifth question (n = 5, 10, 15, 20, 25) gets option1, the wrong answer, so 5
            // are wrong and 24 right, shown as "24", "05" and "29".
            q.findViewById(n % 5 != 0 ? R.id.option2 : R.id.option1).performClick();
            pass(4);
        }
        DailyQuizResult r = follow(q, DailyQuizResult.class);
        assertEquals("24", text(r, R.id.correct_id));
        assertEquals("05", text(r, R.id.wrong_id));
        assertEquals("29", text(r, R.id.total_id));
    }

    // Leader board: CurrentQuizResult by desc, the top 100, highest first, with rank, name and score;
    // the player's row shows the name saved through the profile dialog.
    @Test
    public void leaderBoardShowsTopHundredHighestFirst() throws Exception {
        put("CurrentQuizCount", 1);
        question("DailyQuiz", 1, "Daily");
        Activity home = AppHost.launch().get();
        // The name is saved through the profile dialog before the quiz, so the result row written
        // at the end carries it.
        shadowOf(home).clickMenuItem(R.id.profile);
        AppHost.idle();
        Dialog profile = ShadowDialog.getLatestDialog();
        ((EditText) profile.findViewById(R.id.name)).setText("Asha Rao");
        ((EditText) profile.findViewById(R.id.email)).setText("asha@example.com");
        profile.findViewById(R.id.update).performClick();
        AppHost.idle();
        // The hundred other rows score 0, 10, ... 990; with the player's 1 there are 101 rows, and
        // the top hundred drop user1 with 0.
        for (int i = 1; i <= 100; i++) {
            Map<String, Object> row = new HashMap<>();
            row.put("desc", (i - 1) * 10);
            row.put("uid", "user" + i);
            row.put("username", "User " + i);
            put("CurrentQuizResult/user" + i, row);
        }
        DailyQuiz q = fromPush();
        q.findViewById(R.id.option2).performClick();
        pass(3);
        DailyQuizResult r = follow(q, DailyQuizResult.class);
        assertEquals("Asha Rao", read("CurrentQuizResult/" + ID + "/username"));
        assertEquals("Leader Board", text(r, R.id.another));
        r.findViewById(R.id.another).performClick();
        ActivityController<AffairsHigh> opened = Robolectric.buildActivity(AffairsHigh.class, shadowOf(r).getNextStartedActivity()).setup();
        AffairsHigh board = opened.get();
        pass(1);
        RecyclerView list = board.findViewById(R.id.blog_list);
        assertEquals(100, list.getAdapter().getItemCount());
        for (int rank = 1; rank <= 3; rank++) {
            // The adapter holds scores in ascending order, so rank r sits at position 100 - r:
            // rank 1 is at position 99 with User 100 and 990.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(100 - rank);
            assertEquals(String.valueOf(rank), ((TextView) row.itemView.findViewById(R.id.rank)).getText().toString());
            assertEquals("User " + (101 - rank), ((TextView) row.itemView.findViewById(R.id.post_username)).getText().toString());
            assertEquals(String.valueOf((100 - rank) * 10), ((TextView) row.itemView.findViewById(R.id.post_text)).getText().toString());
        }
        // Position 99 is drawn above position 98, so the ascending list is shown highest first.
        assertTrue(list.findViewHolderForAdapterPosition(99).itemView.getTop() < list.findViewHolderForAdapterPosition(98).itemView.getTop());
        list.scrollToPosition(0);
        pass(1);
        // Position 0 holds the lowest kept score, which is the player's 1 point under the saved
        // name.
        View own = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Asha Rao", ((TextView) own.findViewById(R.id.post_username)).getText().toString());
        assertEquals("1", ((TextView) own.findViewById(R.id.post_text)).getText().toString());

        // Closed, the board follows the scores no more.
        opened.pause().stop().destroy();
        // Deleting every result after the board is destroyed leaves the count at 100, so the
        // destroyed board no longer follows the node.
        put("CurrentQuizResult", null);
        AppHost.idle();
        assertEquals(100, list.getAdapter().getItemCount());
    }
}
