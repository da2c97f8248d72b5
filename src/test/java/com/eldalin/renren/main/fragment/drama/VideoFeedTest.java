/*
 * Tests the 视频 feed of channel 1520. It first shows 逆风翻盘, and 下一部 moves it to 城南旧事. Tapping that
 * title starts DramaDetailActivity with a play-duration extra, and the detail screen shows the
 * same episode line.
 */
package com.eldalin.renren.main.fragment.drama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;

public class VideoFeedTest extends DramaTestBase {

    /**
     * Returns the first shown text made of the title followed by " 第", which is the episode line,
     * or null if there is none.
     */
    private static String shown(Activity a, String title) {
        for (String t : texts(a)) if (t.startsWith(title + " 第")) return t;
        return null;
    }

    @Test
    public void feedPlaysAndEntersTheDrama() {
        FragmentActivity home = home("1520");
        tap(home, "视频");
        waitFor("the feed", () -> shown(home, "逆风翻盘") != null);
        tap(home, "下一部");
        waitFor("the next drama", () -> shown(home, "城南旧事") != null);

        tap(home, shown(home, "城南旧事"));
        Intent intent = nextIntent();
        assertEquals(DramaDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.hasExtra("key_drama_play_duration"));
        // show starts the intent's activity, whose episode line must match the one in the feed.
        awaitText(show(intent), shown(home, "城南旧事"));
    }
}
