package com.obdezo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as Android would: README's start command runs it with `mvn test -Dtest=Start`. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        // Runs create, start and resume; this asserts nothing and fails only if the launch throws.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the tasks the launch posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
