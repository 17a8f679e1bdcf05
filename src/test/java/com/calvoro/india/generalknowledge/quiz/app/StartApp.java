/*
 * Launches the manifest's launcher activity under Robolectric through AppHost and walks its
 * window's view tree depth first, collecting the text of every visible, non-empty TextView. It
 * prints that text and checks that the home screen is MainActivity2 and that something was shown.
 */
package com.calvoro.india.generalknowledge.quiz.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvoro.india.generalknowledge.quiz.app.Guest.MainActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: the app from the manifest's launcher under Robolectric; prints what the home screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void startShowsHomeScreen() throws Exception {
        // prepare runs before launch, the same order every test in these files uses.
        AppHost.prepare();
        Activity home = AppHost.launch().get();
        StringBuilder shown = new StringBuilder();
        print(home.getWindow().getDecorView(), shown);
        System.out.println("Home screen (" + home.getClass().getSimpleName() + "):\n" + shown);
        assertEquals(MainActivity2.class, home.getClass());
        // The collected text is the failure message, so a failing run still shows what was on
        // screen.
        assertTrue(shown.toString(), shown.length() > 0);
    }

    /**
     * Recursion stops at any view that isn't VISIBLE, so an INVISIBLE or GONE parent hides all its
     * children. Buttons and EditTexts are TextViews, so their labels are collected too.
     */
    private static void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  [").append(view.getClass().getSimpleName()).append("] ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
