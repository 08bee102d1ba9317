/*
 * Checks that ExitActivity shows the same content as a fresh inflation of activity_exit, and
 * finishes only once two seconds of main-looper time have passed.
 */
package com.dalvonia.slowreversefastblurvideo.dashboard;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvonia.slowreversefastblurvideo.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The exit screen shows activity_exit, then ends the task after 2 s. */
@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @Test
    public void showsExitScreenThenEndsTaskAfterTwoSeconds() {
        // Opened as HomeActivity's back opens it.
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExitActivity.class)).setup().get();
        // The first child of android.R.id.content is the root view the activity set as its
        // content.
        ViewGroup shown = (ViewGroup) ((ViewGroup) exit.findViewById(android.R.id.content)).getChildAt(0);
        // A fresh inflation with no parent gives the reference: the same root class and the same
        // text in its first TextView.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(exit).inflate(R.layout.activity_exit, null);
        assertEquals(layout.getClass(), shown.getClass());
        assertEquals(((TextView) layout.getChildAt(0)).getText(), ((TextView) shown.getChildAt(0)).getText());

        // 1900 ms stops just short of the delay, so finish must not have run yet; the extra 100 ms
        // reaches exactly 2000 ms.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertFalse(exit.isFinishing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(exit.isFinishing());
    }
}
