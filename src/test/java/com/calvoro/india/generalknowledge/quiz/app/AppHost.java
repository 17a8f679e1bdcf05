/*
 * Does the host setup that activities need under Robolectric. prepare gives a fresh Firebase with
 * its init provider registered, installs the local storage server, sets a fixed ANDROID_ID, and
 * makes media player shadows accept the app's sounds. It must run before any activity is built.
 * launch starts the manifest's launcher activity and then drains the main looper with idle, where
 * database callbacks arrive.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.firebase.storage.LocalStorageServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.robolectric.Shadows.shadowOf;

/** The host's part that a device does and Robolectric doesn't, for the start and the tests. */
public final class AppHost {
    /**
     * A fixed id, so tests know the database paths the app keys by ANDROID_ID, such as
     * Query/device-1.
     */
    public static final String ANDROID_ID = "device-1";

    private AppHost() {
    }

    /** FirebaseInitProvider as a device creates it, the storage stand-in, an ANDROID_ID, media info for the sounds. */
    public static Application prepare() {
        Application app = RuntimeEnvironment.getApplication();
        // Old instances are cleared first, so the provider set up below creates the default app
        // afresh for each test.
        FirebaseApp.clearInstancesForTest();
        FirebaseDatabase.resetForTests();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        LocalStorageServer.install();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        // Every media source reports a duration of 300 ms with no preparation delay, so sounds
        // prepare at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // A player the app makes with no source (its mute) plays nothing on a device; Robolectric's would throw.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.doSetDataSource(DataSource.toDataSource("silence")));
        return app;
    }

    /** Starts the manifest's launcher activity, as the home screen's icon does. */
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so tests follow the manifest
        // if the first screen changes.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException at once if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
        // Runs the callbacks queued during setup before the test reads any views.
        idle();
        return controller;
    }

    /** Runs what the main looper has queued (the database stand-in answers there). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
