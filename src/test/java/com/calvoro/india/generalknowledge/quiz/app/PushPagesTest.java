/*
 * Sends data messages to MyFirebaseMessagingService and follows what they open. Receive builds a
 * message with a fixed title and text plus the given pairs. Push also taps notification 0 and
 * returns the MainActivity2 intent it starts, and home builds MainActivity2 from that intent so a
 * test can see which screen it forwards to. The remaining tests reach the about and query pages
 * through the drawer, build Constitution directly, and run the daily-bonus broadcast through to
 * its notification.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.VideoView;

import com.calvoro.india.generalknowledge.quiz.app.Guest.Categories;
import com.calvoro.india.generalknowledge.quiz.app.Guest.DailyQuiz;
import com.calvoro.india.generalknowledge.quiz.app.Guest.MainActivity2;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static com.calvoro.india.generalknowledge.quiz.app.Steps.follow;
import static com.calvoro.india.generalknowledge.quiz.app.Steps.put;
import static com.calvoro.india.generalknowledge.quiz.app.Steps.read;
import static com.calvoro.india.generalknowledge.quiz.app.Steps.settle;
import static com.calvoro.india.generalknowledge.quiz.app.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push notifications and the pages they open, about, query, constitution and the daily-bonus reminder. */
@RunWith(RobolectricTestRunner.class)
public class PushPagesTest {

    @Before
    public void setUp() {
        AppHost.prepare();
    }

    /**
     * Every push and reminder here is read from id 0, so a newer notification replaces the older
     * one.
     */
    private static Notification posted(int id) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(id);
    }

    /** A push with this data arrives. */
    private static void receive(String... keyValues) {
        Map<String, String> data = new HashMap<>();
        // Defaults that push asserts; a pair with the same key overrides them, since pairs are put
        // afterwards.
        data.put("message", "India Quiz");
        data.put("text", "Something new");
        // Takes keyValues in key, value pairs; an odd count throws when reading the missing value.
        for (int i = 0; i < keyValues.length; i += 2) data.put(keyValues[i], keyValues[i + 1]);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("fact@fcm.googleapis.com").setData(data).build());
    }

    /** A push with this data; the notification is tapped: returns what it starts. */
    private static Intent push(String... keyValues) throws Exception {
        receive(keyValues);
        Notification notification = posted(0);
        assertEquals("India Quiz", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Something new", notification.extras.getString(Notification.EXTRA_TEXT));
        // Sending the content intent records MainActivity2, carrying the push data, as the
        // application's next started activity.
        notification.contentIntent.send();
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), tap.getComponent().getClassName());
        return tap;
    }

    private static Activity home(Intent tap) {
        Activity home = Robolectric.buildActivity(MainActivity2.class, tap).setup().get();
        settle();
        return home;
    }

    @Test
    public void pushNotificationOpensHomeWhichOpensTheRightScreen() throws Exception {
        // A url push makes home forward linkk to Searching and finish itself.
        Activity home = home(push("url", "URL", "linkk", "https://news.example/today"));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Searching.class.getName(), next.getComponent().getClassName());
        assertEquals("https://news.example/today", next.getStringExtra("linkk"));
        assertTrue(home.isFinishing());

        next = shadowOf(home(push("video", "T", "vid", "https://videos.example/clip.mp4"))).getNextStartedActivity();
        assertEquals(Video.class.getName(), next.getComponent().getClassName());
        assertEquals("https://videos.example/clip.mp4", next.getStringExtra("vid"));

        // Daily and facts pushes both add extra b = "yes" to the screen they start.
        next = shadowOf(home(push("daily", "T"))).getNextStartedActivity();
        assertEquals(DailyQuiz.class.getName(), next.getComponent().getClassName());
        assertEquals("yes", next.getStringExtra("b"));

        // A video push, then a facts push, before a tap: the tap opens the newest one's screen.
        receive("video", "T", "vid", "https://videos.example/clip.mp4");
        // The facts push replaces the earlier video notification at id 0, so the tap opens
        // FactsNews with key n1.
        next = shadowOf(home(push("facts", "T", "key", "n1"))).getNextStartedActivity();
        assertEquals(FactsNews.class.getName(), next.getComponent().getClassName());
        assertEquals("n1", next.getStringExtra("facts"));
        assertEquals("yes", next.getStringExtra("b"));
    }

    @Test
    public void linkPageShowsAndLoadsTheLinkAndBackGoesHome() throws Exception {
        Activity home = home(push("url", "URL", "linkk", "https://news.example/today"));
        Searching page = follow(home, Searching.class);
        assertEquals("https://news.example/today", text(page, R.id.text));
        WebView web = page.findViewById(R.id.w);
        assertEquals("https://news.example/today", shadowOf(web).getLastLoadedUrl());
        // A link followed inside the page loads in the same WebView instead of leaving the app.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example/more");
        assertEquals("https://news.example/more", shadowOf(web).getLastLoadedUrl());

        // With no web history and an ads count of 1, no offer comes up and back goes straight to
        // MainActivity2.
        shadowOf(web).setCanGoBack(false);
        PreferenceManager.getDefaultSharedPreferences(page).edit().putLong("rmads", 1).commit();
        page.onBackPressed();
        settle();
        assertEquals(MainActivity2.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videoPushPlaysTheVideo() throws Exception {
        Activity home = home(push("video", "T", "vid", "https://videos.example/clip.mp4"));
        Video video = follow(home, Video.class);
        VideoView view = video.findViewById(R.id.video);
        assertEquals("https://videos.example/clip.mp4", shadowOf(view).getVideoURIString());
        assertTrue(view.isPlaying());
    }

    @Test
    public void factNewsFromAPushGoesHomeOnBack() throws Exception {
        Map<String, Object> entry = new HashMap<>();
        entry.put("desc", "Budget day");
        entry.put("detail", "The budget is presented today.");
        // The push key n1 selects this entry, and its desc becomes the page title.
        put("FactNews/n1", entry);
        FactsNews page = follow(home(push("facts", "T", "key", "n1")), FactsNews.class);
        assertEquals("Budget day", text(page, R.id.title));
        page.onBackPressed();
        settle();
        assertEquals(MainActivity2.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    private static void drawer(Activity home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void aboutShowsTheAppAndItsVersion() throws Exception {
        Activity home = AppHost.launch().get();
        drawer(home, R.id.about);
        India about = follow(home, India.class);
        assertEquals(about.getString(R.string.app_name), text(about, R.id.app_name));
        assertEquals("Version 3.65", text(about, R.id.version));
    }

    @Test
    public void queryReachesTheDatabase() throws Exception {
        Activity home = AppHost.launch().get();
        drawer(home, R.id.nav_full_screen);
        Query query = follow(home, Query.class);
        ((EditText) query.findViewById(R.id.query)).setText("Please add a Rajasthan quiz");
        query.findViewById(R.id.send).performClick();
        settle();
        // The query is stored as plain text under Query plus the device id.
        assertEquals("Please add a Rajasthan quiz", read("Query/" + AppHost.ANDROID_ID));
        assertEquals("Thanks for your query", ShadowToast.getTextOfLatestToast());
        assertTrue(query.isFinishing());
    }

    @Test
    public void constitutionLoadsItsPage() {
        Constitution page = Robolectric.buildActivity(Constitution.class).setup().get();
        assertEquals("Indian Constitution", page.getSupportActionBar().getTitle());
        assertEquals(page.constitutionUrl, shadowOf((WebView) page.findViewById(R.id.andhraweb)).getLastLoadedUrl());
    }

    @Test
    public void dailyBonusReminderPostsANotificationOpeningCategories() {
        Context app = RuntimeEnvironment.getApplication();
        // The receiver's only visible effect is starting NotificationHelper. Robolectric records
        // started services without running them, so the test builds and starts it itself.
        app.sendBroadcast(new Intent(app, NotificationReceiver.class));
        settle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NotificationHelper.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(NotificationHelper.class, started).create().startCommand(0, 1);
        Notification notification = posted(0);
        assertEquals("Win PayTm Cash", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Daily bonus available", notification.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the reminder opens Categories.
        assertEquals(Categories.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
