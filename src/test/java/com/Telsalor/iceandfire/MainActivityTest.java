/*
 * Checks that the launcher starts SecongPage and finishes itself. It runs MainActivity through its
 * lifecycle in Robolectric and reads the next intent it started.
 */
package com.Telsalor.iceandfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startOpensTheGridAndLeavesIt() {
        // setup drives create, start and resume, so onCreate has run.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecongPage.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
