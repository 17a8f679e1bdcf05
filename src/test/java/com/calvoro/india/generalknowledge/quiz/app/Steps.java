/*
 * Static helpers the screen tests share. They start the activity a previous one fired, write and
 * read the Firebase Realtime Database through its reference API, write files into
 * LocalStorageServer's folder, and poll for work done on other threads. Each step ends by idling
 * the main looper, so callbacks posted back to it have run before the test reads anything.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the screen tests share: follow a started intent, database and storage data, waiting for Volley. */
final class Steps {
    private Steps() {
    }

    /** The activity's next started intent, built as the activity it names. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        // The intent is printed as the failure message, so a wrong target names what was actually
        // started.
        assertTrue(next.toString(), next.getComponent().getClassName().equals(expected.getName()));
        T started = Robolectric.buildActivity(expected, next).setup().get();
        settle();
        return started;
    }

    /** Idles the main looper and lets a frame pass (list rows get laid out). */
    static void settle() {
        AppHost.idle();
        // The 100 ms advance lets a frame pass, and the second idle runs whatever that frame
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppHost.idle();
    }

    static void put(String path, Object value) {
        com.google.firebase.database.DatabaseReference ref = FirebaseDatabase.getInstance().getReference();
        // Each slash-separated part becomes one child, e.g. "Amount/amount2" →
        // child("Amount").child("amount2").
        for (String part : path.split("/")) ref = ref.child(part);
        // The write isn't waited for here; a later read or idle lets it land.
        ref.setValue(value);
    }

    /** The value at the path; its parts may be "a/b" themselves. */
    static Object read(String... path) {
        com.google.firebase.database.DatabaseReference ref = FirebaseDatabase.getInstance().getReference();
        // Joining then splitting makes ("MyProfile/x", "andhra") and "MyProfile/x/andhra" reach
        // the same node.
        for (String part : String.join("/", path).split("/")) ref = ref.child(part);
        // A one-element array carries the value out, since the anonymous listener can't assign a
        // local.
        final Object[] out = new Object[1];
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                out[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Idling delivers the single-value callback. If it hasn't fired, null is returned, the
        // same as an absent value.
        AppHost.idle();
        return out[0];
    }

    /** A file of the storage stand-in. */
    static void store(String path, String content) throws Exception {
        File file = new File(com.google.firebase.storage.LocalStorageServer.folder(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    /** Waits (bounded) for what Volley answers on its own threads. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for up to 10 s, idling the main looper between checks so results
        // posted back to it are delivered.
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            Thread.sleep(20);
            AppHost.idle();
        }
        // The condition is checked once more, so one that turns true right at the deadline still
        // passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first view under root showing exactly this text. */
    static View withText(View root, String text) {
        // Depth first; only an exact, whole-text match counts.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
