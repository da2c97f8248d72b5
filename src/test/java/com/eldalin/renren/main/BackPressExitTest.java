/*
 * Checks the home screen's back-press exit. Three presses in a row kill the process once 3.1 s of
 * looper time have passed, while a single press leaves both the process and the activity alive.
 */
package com.eldalin.renren.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowProcess;

@LazyApplication(LazyLoad.ON)
public class BackPressExitTest extends HomeTestBase {

    @Test
    public void threeBackPressesEndTheApp() {
        MainAiGouActivity home = home(false);
        home.onBackPressed();
        home.onBackPressed();
        home.onBackPressed();
        // idle advances the main looper's clock rather than the wall clock, so the test does not
        // actually wait 3 s.
        idle(3100);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void oneBackPressKeepsIt() {
        MainAiGouActivity home = home(false);
        home.onBackPressed();
        idle(3100);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(home.isFinishing());
    }
}
