/*
 * Checks that the server's notice dialog shows on the first home visit and, once closed with its
 * button, does not appear again on the next login.
 */
package com.eldalin.renren.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Context;

import com.eldalin.renren.R;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

@LazyApplication(LazyLoad.ON)
public class NoticePopupTest extends HomeTestBase {

    @Test
    public void aNoticePopsUpOnce() {
        home(false);
        waitFor("the notice", () -> dialogWith(R.id.ann_btn) != null);
        Dialog notice = dialogWith(R.id.ann_btn);
        notice.findViewById(R.id.ann_btn).performClick();
        assertFalse(notice.isShowing());
        // Logged in again, the user's info says the notice is read.
        app().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().remove("token").commit();
        // Only the saved token was removed, so this second home() goes through the login screen
        // again instead of using the saved session.
        home(false);
        idle(3000);
        assertNull(dialogWith(R.id.ann_btn));
    }
}
