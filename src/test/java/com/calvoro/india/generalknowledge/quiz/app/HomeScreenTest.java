/*
 * Tests the home screen, MainActivity2, with Robolectric: startup topic subscriptions and the
 * guest flag, buttons, cards and drawer items that start other screens, the rate, feedback and
 * profile dialogs, sharing, push notifications forwarded to their screens, the no-network dialog,
 * back handling and the remove-ads payment flow. Each test seeds the database with put, launches
 * the home screen through AppHost.launch, clicks views or menu items, runs posted work with
 * AppHost.idle, and checks the started intents, toasts, dialogs, preferences and database writes.
 * Helpers tap a push notification end to end, pick drawer items and draw frames so the drawer
 * animation can finish, read Firebase's pending topic operations by reflection, and check the
 * share chooser.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.calvoro.india.generalknowledge.quiz.app.Guest.Categories;
import com.calvoro.india.generalknowledge.quiz.app.Guest.DailyQuiz;
import com.calvoro.india.generalknowledge.quiz.app.Guest.FactsCategory;
import com.calvoro.india.generalknowledge.quiz.app.Guest.MainActivity2;
import com.calvoro.india.generalknowledge.quiz.app.Guest.Prize;
import com.calvoro.india.generalknowledge.quiz.app.Guest.Progress;
import com.calvoro.india.generalknowledge.quiz.app.Guest.StudentsCategory;
import com.facebook.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.razorpay.Checkout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static com.calvoro.india.generalknowledge.quiz.app.Steps.put;
import static com.calvoro.india.generalknowledge.quiz.app.Steps.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's jobs, from the launcher (issue 7). */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private static final String ID = AppHost.ANDROID_ID;
    /**
     * Reset in setUp for each test, so the preference writes made in one test are read back only
     * from that test's application.
     */
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = AppHost.prepare();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    @Test
    public void startSubscribesToTopicsMarksGuestAndFollowsAdsPref() throws Exception {
        Activity home = AppHost.launch().get();
        LinearLayout banner = home.findViewById(R.id.adBannerView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // With no "ads" preference the banner is shown and holds an AdView as its first child.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals("yes", prefs.getString("guest", null));
        Set<String> subscribing = pendingTopicOperations();
        // The subscriptions are queued off the main thread, so this polls up to 100 times with 100
        // ms sleeps, about ten seconds, until the Reward topic appears.
        for (int i = 0; i < 100 && !subscribing.contains("S!Reward"); i++) {
            Thread.sleep(100);
            AppHost.idle();
            subscribing = pendingTopicOperations();
        }
        // Pending operations are keyed as "S!" plus the topic name, so exactly the fact and Reward
        // topics are waiting to be subscribed.
        assertEquals(new HashSet<>(Arrays.asList("S!fact", "S!Reward")), subscribing);

        // commit() writes synchronously, so the second home screen already reads "No" while it is
        // created and hides the banner.
        prefs.edit().putString("ads", "No").commit();
        Activity paid = AppHost.launch().get();
        assertEquals(View.GONE, paid.findViewById(R.id.adBannerView).getVisibility());
    }

    @Test
    public void buttonsStartTheirScreensAndAreEnabledAgainOnStart() throws Exception {
        ActivityController<? extends Activity> controller = AppHost.launch();
        Activity home = controller.get();
        // Parallel arrays: each button index matches the screen it is expected to start.
        int[] buttons = {R.id.student, R.id.quiz, R.id.prize, R.id.leader};
        Class<?>[] screens = {StudentsCategory.class, Categories.class, Progress.class, FactsCategory.class};
        for (int i = 0; i < buttons.length; i++) {
            View button = home.findViewById(buttons[i]);
            button.performClick();
            // A button stays disabled after its click, and the restart at the end of the test
            // checks that it is enabled again.
            assertFalse(button.isEnabled());
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only the quiz button adds the "loc" extra, set to "i".
            if (buttons[i] == R.id.quiz) assertEquals("i", next.getStringExtra("loc"));
        }
        home.findViewById(R.id.notification).performClick();
        assertEquals(FactsNewsList.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Running the full stop and restart cycle is what makes onStart enable all four buttons
        // again.
        controller.pause().stop().restart().start().resume();
        for (int id : buttons) assertTrue(home.findViewById(id).isEnabled());
    }

    @Test
    public void cardsAreShownAndOpenTheirParts() throws Exception {
        Activity home = AppHost.launch().get();
        // card5 is the remove-ads card that the payment tests below click.
        assertEquals(View.VISIBLE, home.findViewById(R.id.card5).getVisibility());
        int[] cards = {R.id.card6, R.id.win, R.id.card1};
        Class<?>[] screens = {DailyQuiz.class, Prize.class, India.class};
        for (int i = 0; i < cards.length; i++) {
            View card = home.findViewById(cards[i]);
            assertEquals(View.VISIBLE, card.getVisibility());
            card.performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() throws Exception {
        Activity home = AppHost.launch().get();
        // drawerItem also checks that the drawer closes after each item.
        drawerItem(home, R.id.about);
        assertEquals(India.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        drawerItem(home, R.id.cert);
        assertEquals(Progress.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        drawerItem(home, R.id.nav_full_screen);
        assertEquals(Query.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        drawerItem(home, R.id.nav_about);
        assertSharesApp(shadowOf(home).getNextStartedActivity());
        drawerItem(home, R.id.profile);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.email) instanceof EditText);
    }

    @Test
    public void rateWritesRatingAndThanks() throws Exception {
        Activity home = AppHost.launch().get();
        drawerItem(home, R.id.nav_rate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4f);
        ((EditText) dialog.findViewById(R.id.input)).setText("Good questions");
        dialog.findViewById(R.id.update).performClick();
        AppHost.idle();
        assertFalse(dialog.isShowing());
        // Feedback and rating are stored under Rating/<ID>.
        assertEquals("Good questions", read("Rating", ID, "feedback"));
        assertEquals(4f, ((Number) read("Rating", ID, "rating")).floatValue(), 0f);
        assertEquals("Thanks for your rating", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackFormLoadsTheFormAndExitCloses() throws Exception {
        Activity home = AppHost.launch().get();
        drawerItem(home, R.id.nav_bottom_navigation);
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView form = dialog.findViewById(R.id.load);
        // The dialog's WebView loads the feedback form address, and exit closes the dialog.
        assertEquals("https://docs.google.com/forms/d/e/FEEDBACK_FORM_ID/viewform", shadowOf(form).getLastLoadedUrl());
        dialog.findViewById(R.id.exit).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void profileDialogPrefillsRefusesEmptyAndSaves() throws Exception {
        // The profile dialog is prefilled from UserInfo/<ID>.
        put("UserInfo/" + ID + "/name", "Asha");
        put("UserInfo/" + ID + "/email", "asha@example.com");
        Activity home = AppHost.launch().get();
        shadowOf(home).clickMenuItem(R.id.profile);
        AppHost.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.name);
        EditText email = dialog.findViewById(R.id.email);
        assertEquals("Asha", name.getText().toString());
        assertEquals("asha@example.com", email.getText().toString());

        // An empty name is refused with a toast, and the dialog stays open.
        name.setText("");
        dialog.findViewById(R.id.update).performClick();
        AppHost.idle();
        assertEquals("Please add name and email id", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        name.setText("Asha Rao");
        dialog.findViewById(R.id.update).performClick();
        AppHost.idle();
        assertFalse(dialog.isShowing());
        assertEquals("Asha Rao", read("UserInfo", ID, "name"));
        assertEquals("asha@example.com", read("UserInfo", ID, "email"));
        // "name" holds the flag "yes", while "nname" holds the saved name itself.
        assertEquals("yes", prefs.getString("name", null));
        assertEquals("Asha Rao", prefs.getString("nname", null));
    }

    @Test
    public void shareOffersTheShareText() throws Exception {
        Activity home = AppHost.launch().get();
        shadowOf(home).clickMenuItem(R.id.action_post);
        assertSharesApp(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void pushExtrasOpenTheirScreenAndHomeFinishes() throws Exception {
        // Each push opens home, which finishes and forwards its data: url to Searching, video to
        // Video, daily to DailyQuiz, facts to FactsNews.
        Intent next = openPush("url", "URL", "linkk", "https://example.com/news", Searching.class);
        assertEquals("URL", next.getStringExtra("value"));
        assertEquals("https://example.com/news", next.getStringExtra("linkk"));
        next = openPush("video", "T", "vid", "abc123", Video.class);
        assertEquals("T", next.getStringExtra("value"));
        assertEquals("abc123", next.getStringExtra("vid"));
        next = openPush("daily", "T", "text", "Today's quiz", DailyQuiz.class);
        assertEquals("yes", next.getStringExtra("b"));
        next = openPush("facts", "T", "key", "fact-7", FactsNews.class);
        assertEquals("T", next.getStringExtra("value"));
        assertEquals("fact-7", next.getStringExtra("facts"));
        assertEquals("yes", next.getStringExtra("b"));
    }

    @Test
    public void noNetworkOffersWifiSettingsOrQuit() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both wifi and mobile are marked disconnected, so no network is reported at all.
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        Activity home = AppHost.launch().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Connect to wifi/mobile data or quit", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button opens the wifi settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());

        // A fresh launch shows the dialog again, so the negative button can be tested on its own.
        home = AppHost.launch().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void backClosesTheDrawerThenLeaves() throws Exception {
        Activity home = AppHost.launch().get();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Opening without animation leaves the drawer fully open at once.
        drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        // Closing animates, so frames must be drawn before the drawer reports itself shut.
        frames(home);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());
        // With the drawer closed, back says goodbye and finishes the screen.
        home.onBackPressed();
        assertEquals("See you soon", ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
    }

    @Test
    public void adsCardPaidRemovesAdsAndBanner() throws Exception {
        put("Amount/amount", 99);
        Activity home = AppHost.launch().get();
        // A test hook on Checkout makes the next payment succeed.
        Checkout.succeedNextForTest();
        home.findViewById(R.id.card5).performClick();
        AppHost.idle();
        assertEquals("No", read("ADS", ID, "ads"));
        assertEquals("No", prefs.getString("ads", null));
        assertEquals(View.GONE, home.findViewById(R.id.adBannerView).getVisibility());
        // After paying, home starts itself again; a new home built from that intent reads the "No"
        // preference and hides the banner.
        Intent again = shadowOf(home).getNextStartedActivity();
        Activity fresh = Robolectric.buildActivity(MainActivity2.class, again).setup().get();
        assertEquals(View.GONE, fresh.findViewById(R.id.adBannerView).getVisibility());
    }

    @Test
    public void adsCardUnpaidOffersPayAgainAndRecordsCancel() throws Exception {
        put("ADS/" + ID + "/ads", "Yes");
        put("Amount/amount", 99);
        Activity home = AppHost.launch().get();
        // Without the hook the payment fails, and a dialog offers to pay again.
        home.findViewById(R.id.card5).performClick();
        AppHost.idle();
        assertEquals("Payment Failed", ShadowToast.getTextOfLatestToast());
        Dialog first = ShadowDialog.getLatestDialog();
        TextView pay = first.findViewById(R.id.pay);
        assertEquals("Remove Ads", pay.getText().toString());
        // Paying again dismisses the first dialog and opens a second one.
        pay.performClick();
        AppHost.idle();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertFalse(first.isShowing());
        ((EditText) second.findViewById(R.id.query)).setText("Too costly");
        // The cancel button stores the typed reason under UserCancelled/<ID>, and ads stay "Yes".
        second.findViewById(R.id.cacel).performClick();
        AppHost.idle();
        assertFalse(second.isShowing());
        assertEquals("Too costly", read("UserCancelled", ID));
        assertEquals("Yes", read("ADS", ID, "ads"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.adBannerView).getVisibility());
    }

    @Test
    public void adsRemovedOnServerRestoresPrefOrSaysAlreadyRemoved() throws Exception {
        // The server already says "No" while the preference is unset, so the first click copies
        // "No" into the preference and restarts home.
        put("ADS/" + ID + "/ads", "No");
        Activity home = AppHost.launch().get();
        home.findViewById(R.id.card5).performClick();
        AppHost.idle();
        assertEquals("ADS Removed", ShadowToast.getTextOfLatestToast());
        assertEquals("No", prefs.getString("ads", null));
        assertEquals(MainActivity2.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // On the second click the preference is already "No", so the card only says so and starts
        // nothing.
        home.findViewById(R.id.card5).performClick();
        AppHost.idle();
        assertEquals("ADS already removed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** A push with these data fields, its notification tapped: home opens with its extras and passes on. */
    private Intent openPush(String field, String value, String field2, String value2, Class<?> screen) throws Exception {
        // The service builds a notification from the two data fields.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("topic").addData(field, value).addData(field2, value2).build());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The test expects the notification to be posted with id 0.
        Notification notification = shadowOf(nm).getNotification(0);
        notification.contentIntent.send();
        // Sending the PendingIntent starts home from the application, so the intent is taken from
        // the application's shadow.
        Intent push = shadowOf(app).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(MainActivity2.class, push).setup().get();
        AppHost.idle();
        // Home finishes once it has forwarded the push to its screen.
        assertTrue(home.isFinishing());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void drawerItem(Activity home, int id) {
        // Opens the drawer at once, runs the menu item as a tap would, and draws frames so the
        // close animation can finish before the check.
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView nav = home.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(id, 0);
        frames(home);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** Half a second of frames: Robolectric draws none itself, and the drawer slides shut as it is drawn. */
    private static void frames(Activity home) {
        View decor = home.getWindow().getDecorView();
        // The bitmap gives the decor view somewhere to draw; each draw moves the drawer's slide
        // forward.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            // 30 frames of 16 ms each add up to 480 ms of main-looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }

    /** The topics the real FirebaseMessaging holds to subscribe (its sync fails here: no Play services, no network). */
    @SuppressWarnings("unchecked")
    private static Set<String> pendingTopicOperations() throws Exception {
        // The subscriber task is a private field of the library, so it is read by reflection.
        Field task = FirebaseMessaging.class.getDeclaredField("topicsSubscriberTask");
        task.setAccessible(true);
        Task<?> subscriberTask = (Task<?>) task.get(FirebaseMessaging.getInstance());
        // Until the task completes, an empty set is returned so the caller keeps polling.
        if (!subscriberTask.isComplete()) return new HashSet<>();
        Object subscriber = subscriberTask.getResult();
        Field pending = subscriber.getClass().getDeclaredField("pendingOperations");
        pending.setAccessible(true);
        Map<String, ?> operations = (Map<String, ?>) pending.get(subscriber);
        // The map is copied under its own lock because the subscriber's thread may change it at
        // the same time.
        synchronized (operations) {
            return new HashSet<>(operations.keySet());
        }
    }

    private static void assertSharesApp(Intent chooser) {
        // Sharing wraps an ACTION_SEND intent in a chooser, and the text sent is
        // Constant.SHARE_CONTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Constant.SHARE_CONTENT, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
