package com.calvoro.india.generalknowledge.quiz.app;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.calvoro.india.generalknowledge.quiz.app.Guest.Categories;
import com.calvoro.india.generalknowledge.quiz.app.Guest.CategoryQuiz;
import com.calvoro.india.generalknowledge.quiz.app.Guest.ImageQuiz;
import com.calvoro.india.generalknowledge.quiz.app.Guest.MainActivity;
import com.calvoro.india.generalknowledge.quiz.app.Guest.quiz;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home → the category grid: its country gate, its buttons and its back. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {
    Application app;

    @Before
    public void setUp() {
        app = AppHost.prepare();
    }

    void country(String iso) {
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkCountryIso(iso);
    }

    static Intent tap(Categories grid, int button) {
        grid.findViewById(button).performClick();
        return shadowOf(grid).getNextStartedActivity();
    }

    static void assertStarts(Intent started, Class<?> screen, String category) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(category, started.getStringExtra("category"));
    }

    @Test
    public void inIndiaEachButtonStartsItsQuiz() throws Exception {
        country("in");
        Categories grid = CategoryQuizTest.openGrid();

        assertStarts(tap(grid, R.id.georgraphy), CategoryQuiz.class, "geography");
        assertFalse(grid.findViewById(R.id.history).isEnabled());
        Intent random = tap(grid, R.id.random);
        assertStarts(random, quiz.class, null);
        assertEquals("i", random.getStringExtra("loc"));
        assertStarts(tap(grid, R.id.state), MainActivity.class, null);
        int[] ids = {R.id.history, R.id.science, R.id.computer, R.id.animal, R.id.sports, R.id.politics, R.id.fullform,
                R.id.enviroment, R.id.astronomy, R.id.arts, R.id.currency, R.id.economics, R.id.agriculture, R.id.capitals,
                R.id.invention, R.id.slogan, R.id.origin, R.id.sportso, R.id.world};
        String[] keys = {"history", "science", "computer", "animals", "sports", "politics", "fullform", "enviroment",
                "astronomy", "arts", "currency", "eco", "agri", "capitals", "invention", "slogan", "origin", "sportso", "world"};
        for (int i = 0; i < ids.length; i++) assertStarts(tap(grid, ids[i]), CategoryQuiz.class, keys[i]);
        int[] pictures = {R.id.logo, R.id.monuments, R.id.flags, R.id.person};
        String[] pictureKeys = {"logo", "monuments", "flags", "person"};
        for (int i = 0; i < pictures.length; i++) assertStarts(tap(grid, pictures[i]), ImageQuiz.class, pictureKeys[i]);
        assertEquals(View.VISIBLE, grid.findViewById(R.id.card1).getVisibility());
    }

    @Test
    public void elsewhereTheIndianCardsHideAndGeographyBecomesSports() throws Exception {
        country("us");
        Categories grid = CategoryQuizTest.openGrid();

        for (int card : new int[]{R.id.card7, R.id.card2, R.id.card1, R.id.card6}) {
            assertEquals(View.GONE, grid.findViewById(card).getVisibility());
        }
        assertEquals("Sports Quiz", ((TextView) grid.findViewById(R.id.need)).getText().toString());
        assertStarts(tap(grid, R.id.georgraphy), CategoryQuiz.class, "sports");
        Intent random = tap(grid, R.id.random);
        assertStarts(random, quiz.class, null);
        assertNull(random.getStringExtra("loc"));
    }

    @Test
    public void backShowsTheInterstitialAndOffersRemoveAdsAtTheFirstAndEveryFifth() throws Exception {
        country("in");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("rmads", 1).apply();
        Categories grid = CategoryQuizTest.openGrid();
        grid.onBackPressed();
        AppHost.idle();
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(app).getLong("rmads", 0));
        assertNull(CategoryQuizTest.removeAdsPrompt());
        assertTrue(grid.isFinishing());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("rmads", 4).apply();
        grid = CategoryQuizTest.openGrid();
        grid.onBackPressed();
        AppHost.idle();
        CategoryQuizTest.click(CategoryQuizTest.removeAdsPrompt(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(grid.isFinishing());

        // the first dismissal asks too; Yes opens the checkout, which the stand-in answers unpaid
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("rmads", 0).apply();
        Steps.put("Amount/amount", 29);
        grid = CategoryQuizTest.openGrid();
        grid.onBackPressed();
        AppHost.idle();
        CategoryQuizTest.click(CategoryQuizTest.removeAdsPrompt(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Payment Cancelled", ShadowToast.getTextOfLatestToast());
        assertTrue(grid.isFinishing());
    }
}
