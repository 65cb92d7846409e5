/*
 * Runs SecondActivity and ResultScreen under Robolectric, each started with a "name" extra that
 * named builds, and reads their text through the text helper. The first test drives
 * SecondActivity's steps by sleeping real time and advancing the main looper until the activity
 * finishes. It then checks the last step's text, the dismissed progress dialog and the
 * ResultScreen intent carrying the same name. The second test destroys the activity first and
 * checks that the same driving reveals no step. The third checks the name and password lines of
 * ResultScreen.
 */
package com.dorridex.wifi.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belrivan.wifi.adapter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CheckScreensTest {

    /**
     * Both screens take the network name from the "name" extra, so every test builds its intent
     * here.
     */
    static Intent named(Class<?> screen, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("name", name);
    }

    /**
     * The view is cast to TextView, so an id that points at another kind of view throws
     * ClassCastException.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void secondActivityRevealsTheStepsThenOpensResultScreenAndFinishes() throws InterruptedException {
        SecondActivity activity = Robolectric.buildActivity(SecondActivity.class,
                named(SecondActivity.class, "Home")).setup().get();
        assertEquals("Home Offers page", text(activity, R.id.user1));
        // The progress dialog is the latest one created during setup; the reference is kept so
        // that the end of the test can check it was dismissed.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Checking protocols", shadowOf(dialog).getMessage());
        // The result line starts hidden and must only appear after the last step.
        assertEquals(View.GONE, activity.findViewById(R.id.textView11).getVisibility());

        // The steps are ticked by a timer on real time and posted on the looper's clock.
        long end = System.currentTimeMillis() + 30000;
        // Each pass sleeps 100 ms of wall time so the timer can fire, then advances the looper by
        // one second to run what it posted; after 30 seconds of wall time the loop gives up and
        // the asserts below fail.
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The name "Home" from the extra is part of the last step's text.
        assertEquals("Password Hacking for Wifi Home.....", text(activity, R.id.textView1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textView11).getVisibility());
        assertEquals("Password Hacked Successfully", text(activity, R.id.textView11));
        assertFalse(dialog.isShowing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultScreen.class.getName(), started.getComponent().getClassName());
        assertEquals("Home", started.getStringExtra("name"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondActivityStopsTheStepsOnceDestroyed() throws InterruptedException {
        // The lifecycle runs through to destroy before any step is driven; the 30 passes below
        // advance 30 seconds of looper time in about 3 seconds of wall time.
        SecondActivity activity = Robolectric.buildActivity(SecondActivity.class,
                named(SecondActivity.class, "Home")).setup().pause().stop().destroy().get();
        for (int tick = 0; tick < 30; tick++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // textView1 staying GONE shows that no step ran after destroy.
        assertEquals(View.GONE, activity.findViewById(R.id.textView1).getVisibility());
    }

    @Test
    public void resultScreenShowsNameAndRandomPassword() {
        ResultScreen activity = Robolectric.buildActivity(ResultScreen.class,
                named(ResultScreen.class, "Home")).setup().get();
        assertEquals("Wifi : Home", text(activity, R.id.name_txt));
        // The pattern accepts 1 to 8 characters from 0-9 and a-v, so the random value itself never
        // matters.
        assertTrue(text(activity, R.id.pass_txt).matches("Password : [0-9a-v]{1,8}"));
    }
}
