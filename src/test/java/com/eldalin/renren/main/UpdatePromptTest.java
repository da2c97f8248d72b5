/*
 * Compares App.versionCode with the server's latest version, 1. Version 0 gets the update prompt
 * on the home screen, while version 1 shows no prompt within 3 s of looper time.
 */
package com.eldalin.renren.main;

import static org.junit.Assert.assertFalse;

import com.eldalin.renren.App;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

@LazyApplication(LazyLoad.ON)
public class UpdatePromptTest extends HomeTestBase {

    private static boolean updateOffered(MainAiGouActivity home) {
        return texts(home).stream().anyMatch(t -> t.contains("发现新版本"));
    }

    /** The server's latest-version.json says 1. */
    @Test
    public void aNewerVersionOnTheServerIsOffered() {
        // The application is created before versionCode is set, so its start-up has already run
        // and the value set next is the one the home screen compares.
        app();
        App.versionCode = "0";
        MainAiGouActivity home = home(false);
        waitFor("the update prompt", () -> updateOffered(home));
    }

    @Test
    public void theSameVersionIsNotOffered() {
        app();
        App.versionCode = "1";
        MainAiGouActivity home = home(false);
        idle(3000);
        assertFalse(updateOffered(home));
    }
}
