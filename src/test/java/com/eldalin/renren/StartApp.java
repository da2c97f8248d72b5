/*
 * Runs one launch of the app as a test so its first screen can be inspected: launch() starts the
 * launcher, next() takes the activity it opened, and the stub server's base URL, that activity's
 * class and every text on it are printed.
 */
package com.eldalin.renren;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): starts the server stand-in on 127.0.0.1,
 * launches the app through its manifest's launcher and prints the screen it shows.
 */
@LazyApplication(LazyLoad.ON)
public class StartApp extends JobTestBase {

    @Test
    public void start() {
        launch();
        Activity screen = next();
        System.out.println("Server stand-in: " + server.baseUrl());
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : texts(screen)) System.out.println("  " + text);
    }
}
