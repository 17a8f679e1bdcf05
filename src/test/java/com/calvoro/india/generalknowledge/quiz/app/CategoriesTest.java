/*
 * Robolectric tests open the category grid from the home screen and check which screen, "category"
 * extra and "loc" extra each button sends, and which cards show, depending on the device's
 * country. The country comes from the network country ISO set on the telephony shadow. With none
 * set, it comes from a location that two custom shadows supply: a proxy fused-location client and
 * a geocoder that returns a fixed address list. Each test opens a fresh grid through
 * CategoryQuizTest.openGrid and reads the intent queued after each click. The back test drives the
 * remove-ads prompt through the "rmads" preference counter.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.calvoro.india.generalknowledge.quiz.app.Guest.Categories;
import com.calvoro.india.generalknowledge.quiz.app.Guest.CategoryQuiz;
import com.calvoro.india.generalknowledge.quiz.app.Guest.ImageQuiz;
import com.calvoro.india.generalknowledge.quiz.app.Guest.MainActivity;
import com.calvoro.india.generalknowledge.quiz.app.Guest.quiz;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home → the category grid: its country gate, its buttons and its back. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {
    /**
     * Replaced by every setUp; all shadows and preferences below are reached through this
     * instance.
     */
    Application app;

    @Before
    public void setUp() {
        app = AppHost.prepare();
    }

    /**
     * Any ISO other than "in" gets the non-Indian layout in these tests. Leaving it unset makes
     * the grid fall back on location.
     */
    void country(String iso) {
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkCountryIso(iso);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each tap sees only the activity its
     * own click started. It returns null if the click started nothing.
     */
    static Intent tap(Categories grid, int button) {
        grid.findViewById(button).performClick();
        return shadowOf(grid).getNextStartedActivity();
    }

    /**
     * A null category expects the "category" extra to be absent, since getStringExtra returns null
     * then.
     */
    static void assertStarts(Intent started, Class<?> screen, String category) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(category, started.getStringExtra("category"));
    }

    /** The device's fused location (Play services, absent here): its last location, else one fresh fix. */
    @Implements(LocationServices.class)
    public static class ShadowFusedLocation {
        /**
         * Static because both the shadow method and the proxy are built per call and need shared
         * state. locate assigns both fields before each grid opens.
         */
        static Location last, fresh;

        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
            // Every method other than getLastLocation is treated as
            // requestLocationUpdates(request, callback, looper), reading args[1] and args[2]. The
            // proxy therefore serves only these two calls.
            return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                    new Class<?>[]{FusedLocationProviderClient.class}, (client, method, args) -> {
                        // A completed task carrying last, which may be null. A null result is what
                        // sends the grid on to request a fresh fix.
                        if (method.getName().equals("getLastLocation")) return Tasks.forResult(last);
                        // requestLocationUpdates(request, callback, looper): one fix, which is then the last location
                        last = fresh;
                        // Posted to the looper the grid passed in, not called inline, so the fix
                        // arrives only when that looper next runs its queue.
                        new Handler((Looper) args[2]).post(() -> ((LocationCallback) args[1]).onLocationResult(LocationResult.create(List.of(fresh))));
                        return Tasks.forResult(null);
                    });
        }
    }

    /** The device's geocoder: the addresses it finds for any place. */
    @Implements(Geocoder.class)
    public static class ShadowPlaceGeocoder {
        /**
         * The same list is returned for every coordinate and maxResults. locate builds it from its
         * varargs, so passing none yields an empty list rather than null.
         */
        static List<Address> found;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return found;
        }
    }

    /**
     * The geocoder shadow ignores these coordinates. They matter only to the grid's own latitude
     * check when no country is named.
     */
    static Location at(double latitude, double longitude) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /**
     * Only the country name is set. place(null) models an address that was found but names no
     * country.
     */
    static Address place(String country) {
        Address address = new Address(Locale.ENGLISH);
        address.setCountryName(country);
        return address;
    }

    /** No network country; only the approximate location is granted; the device is at last or, without one, at fresh. */
    Categories locate(Location last, Location fresh, Address... found) throws Exception {
        // Only coarse location is granted, so the grid must place the device without the fine
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        ShadowFusedLocation.last = last;
        ShadowFusedLocation.fresh = fresh;
        ShadowPlaceGeocoder.found = Arrays.asList(found);
        Categories grid = CategoryQuizTest.openGrid();
        // The permission is already granted, so opening the grid must not ask for it again.
        assertNull(shadowOf(grid).getLastRequestedPermission());
        return grid;
    }

    /**
     * Per the tests, the extra is "i" when the device is placed in India and absent otherwise.
     */
    static String randomLoc(Categories grid) {
        Intent random = tap(grid, R.id.random);
        assertStarts(random, quiz.class, null);
        return random.getStringExtra("loc");
    }

    @Test
    public void inIndiaEachButtonStartsItsQuiz() throws Exception {
        country("in");
        Categories grid = CategoryQuizTest.openGrid();

        // The layout id is spelled "georgraphy". In India it starts CategoryQuiz with "geography".
        assertStarts(tap(grid, R.id.georgraphy), CategoryQuiz.class, "geography");
        // Checked right after the geography tap, before any looper time passes.
        assertFalse(grid.findViewById(R.id.history).isEnabled());
        Intent random = tap(grid, R.id.random);
        assertStarts(random, quiz.class, null);
        assertEquals("i", random.getStringExtra("loc"));
        assertStarts(tap(grid, R.id.state), MainActivity.class, null);
        // ids and keys are paired by index. The extras must match exactly, including "enviroment",
        // "eco" and "agri".
        int[] ids = {R.id.history, R.id.science, R.id.computer, R.id.animal, R.id.sports, R.id.politics, R.id.fullform,
                R.id.enviroment, R.id.astronomy, R.id.arts, R.id.currency, R.id.economics, R.id.agriculture, R.id.capitals,
                R.id.invention, R.id.slogan, R.id.origin, R.id.sportso, R.id.world};
        String[] keys = {"history", "science", "computer", "animals", "sports", "politics", "fullform", "enviroment",
                "astronomy", "arts", "currency", "eco", "agri", "capitals", "invention", "slogan", "origin", "sportso", "world"};
        for (int i = 0; i < ids.length; i++) assertStarts(tap(grid, ids[i]), CategoryQuiz.class, keys[i]);
        // The four picture categories go to ImageQuiz instead of CategoryQuiz.
        int[] pictures = {R.id.logo, R.id.monuments, R.id.flags, R.id.person};
        String[] pictureKeys = {"logo", "monuments", "flags", "person"};
        for (int i = 0; i < pictures.length; i++) assertStarts(tap(grid, pictures[i]), ImageQuiz.class, pictureKeys[i]);
        // card1 shows in India; the next test expects it gone elsewhere.
        assertEquals(View.VISIBLE, grid.findViewById(R.id.card1).getVisibility());
    }

    @Test
    public void elsewhereTheIndianCardsHideAndGeographyBecomesSports() throws Exception {
        country("us");
        Categories grid = CategoryQuizTest.openGrid();

        for (int card : new int[]{R.id.card7, R.id.card2, R.id.card1, R.id.card6}) {
            assertEquals(View.GONE, grid.findViewById(card).getVisibility());
        }
        // Outside India the geography button's label becomes "Sports Quiz", and the button sends
        // "sports".
        assertEquals("Sports Quiz", ((TextView) grid.findViewById(R.id.need)).getText().toString());
        assertStarts(tap(grid, R.id.georgraphy), CategoryQuiz.class, "sports");
        Intent random = tap(grid, R.id.random);
        assertStarts(random, quiz.class, null);
        assertNull(random.getStringExtra("loc"));
    }

    // No network country (no SIM): the location's country decides. No country named: India within
    // Kashmir's latitudes, elsewhere not; nothing found is the same.
    @Test
    @Config(shadows = {ShadowFusedLocation.class, ShadowPlaceGeocoder.class})
    public void withNoNetworkCountryTheLocationsCountryDecides() throws Exception {
        // The geocoder names India, so the Indian layout follows whatever the coordinates are.
        Categories grid = locate(at(28.61, 77.21), null, place("India"));
        assertStarts(tap(grid, R.id.georgraphy), CategoryQuiz.class, "geography");
        assertEquals("i", randomLoc(grid));

        // No country named; latitude 34.08 falls inside the band treated as India.
        grid = locate(at(34.08, 74.80), null, place(null));
        assertStarts(tap(grid, R.id.georgraphy), CategoryQuiz.class, "geography");
        assertEquals("i", randomLoc(grid));

        // No country named and latitude 10.0 is outside that band, so the sports layout and no
        // "loc" follow.
        grid = locate(at(10.0, 65.0), null, place(null));
        assertEquals("Sports Quiz", ((TextView) grid.findViewById(R.id.need)).getText().toString());
        assertStarts(tap(grid, R.id.georgraphy), CategoryQuiz.class, "sports");
        assertNull(randomLoc(grid));

        // An empty address list is handled like an address with no country.
        grid = locate(at(34.08, 74.80), null);
        assertEquals("i", randomLoc(grid));
    }

    // No last location: a fresh fix is placed the same way.
    @Test
    @Config(shadows = {ShadowFusedLocation.class, ShadowPlaceGeocoder.class})
    public void withNoLastLocationAFreshFixDecides() throws Exception {
        // last is null, so the grid requests updates, the proxy delivers the fresh fix, and the
        // geocoder names India.
        Categories grid = locate(null, at(19.07, 72.88), place("India"));
        assertStarts(tap(grid, R.id.georgraphy), CategoryQuiz.class, "geography");
        assertEquals("i", randomLoc(grid));
        // Fresh fix at latitude 10.0 with no address found, so geography becomes sports.
        grid = locate(null, at(10.0, 65.0));
        assertStarts(tap(grid, R.id.georgraphy), CategoryQuiz.class, "sports");
    }

    // Without Play services (or with an old one) the location can't be had: the grid still opens.
    @Test
    public void withNoPlayServicesTheGridStillOpens() throws Exception {
        // No shadow is configured, so the real LocationServices runs and cannot get a location.
        // The only check is that a button still starts its quiz.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Categories grid = CategoryQuizTest.openGrid();
        assertStarts(tap(grid, R.id.history), CategoryQuiz.class, "history");
    }

    @Test
    public void backShowsTheInterstitialAndOffersRemoveAdsAtTheFirstAndEveryFifth() throws Exception {
        country("in");
        // Worked trace: the counter starts at 1, one back makes it 2, and no prompt shows.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("rmads", 1).apply();
        Categories grid = CategoryQuizTest.openGrid();
        grid.onBackPressed();
        // Runs queued work so the interstitial's dismissal and whatever follows it happen before
        // the asserts.
        AppHost.idle();
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(app).getLong("rmads", 0));
        assertNull(CategoryQuizTest.removeAdsPrompt());
        assertTrue(grid.isFinishing());

        // From 4 the next dismissal shows the prompt. No still lets the grid finish.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("rmads", 4).apply();
        grid = CategoryQuizTest.openGrid();
        grid.onBackPressed();
        AppHost.idle();
        CategoryQuizTest.click(CategoryQuizTest.removeAdsPrompt(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(grid.isFinishing());

        // the first dismissal asks too; Yes opens the checkout, which the stand-in answers unpaid
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("rmads", 0).apply();
        // Seeds the Amount/amount value in the test store before the grid opens. Yes then ends in
        // the "Payment Cancelled" toast.
        Steps.put("Amount/amount", 29);
        grid = CategoryQuizTest.openGrid();
        grid.onBackPressed();
        AppHost.idle();
        CategoryQuizTest.click(CategoryQuizTest.removeAdsPrompt(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Payment Cancelled", ShadowToast.getTextOfLatestToast());
        assertTrue(grid.isFinishing());
    }
}
