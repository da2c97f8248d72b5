/*
 * Tests the red-packet group tab on the default channel's home screen: the chat list, the user's
 * own messages, the timed red packet in the header dialog, and members' red packets in the chat.
 * Every test starts from openGroupTab, which sets periodtime on the test's server before the tab
 * opens and then waits for the first messages. Virtual time is advanced by idling Robolectric's
 * main looper. The app's throttles that count wall-clock time are met with real sleeps instead.
 */
package com.eldalin.renren.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.eldalin.renren.R;
import com.eldalin.renren.databinding.ActivityLtGroupBinding;
import com.eldalin.renren.main.HomeTestBase;
import com.eldalin.renren.utils.kt.AdHBAPop;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;

/** The red-packet group tab: the first tab of the default channel's home screen. */
public class LtGroupKtFragmentTest extends TabsTestBase {
    /**
     * Binding of the open tab, taken from the fragment by openGroupTab and shared by every test
     * and helper.
     */
    private ActivityLtGroupBinding vb;

    @Before
    public void openGroupTab() {
        // a wait between red packets long enough to be seen (the tab reads periodtime as seconds)
        server.config().addProperty("periodtime", 60);
        vb = openTab("", 0, LtGroupKtFragment.class).getBinding();
        // The adapter fills from the server asynchronously, and the tests index rows, so at least
        // one row must be present first.
        waitFor("the group's messages", () -> vb.nvContent.getAdapter().getItemCount() > 0);
    }

    /**
     * Runs the main looper's scheduled tasks for that much virtual time, so countdowns advance
     * without any real waiting.
     */
    private static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    /**
     * Checks that the header red packet is locked, runs its countdown out, then checks that it has
     * unlocked. 31 s of looper time is taken to cover one countdown.
     */
    private void finishCountdown() {
        assertFalse(vb.hbDialog.clRedPacketProgress.isEnabled());
        idle(Duration.ofSeconds(31));
        assertTrue(vb.hbDialog.clRedPacketProgress.isEnabled());
    }

    @Test
    public void showsTheGroupsMessages() {
        assertEquals("红包福利群", vb.titleBar.getText().toString());
        // the two seeded members' lines, then a feed-ad slot
        assertEquals(3, vb.nvContent.getAdapter().getItemCount());
        // Position 0 is laid out because the list is at its start, so findViewByPosition returns a
        // row here.
        TextView sender = vb.nvContent.getLayoutManager().findViewByPosition(0).findViewById(R.id.senderTextView);
        assertEquals("小红", sender.getText().toString());
    }

    @Test
    public void sendsAMessageAsTheUsersOwn() {
        vb.msgContent.setText("大家好");
        vb.msgPost.performClick();
        // 100 ms of looper time lets the posted updates to the list and to the input run.
        idle(Duration.ofMillis(100));
        int last = vb.nvContent.getAdapter().getItemCount() - 1;
        View row = vb.nvContent.getLayoutManager().findViewByPosition(last);
        assertEquals("大家好", ((TextView) row.findViewById(R.id.contentTextView_my)).getText().toString());
        // The user's own row hides the sender name, which is how own messages differ from members'
        // messages.
        assertEquals(View.GONE, row.findViewById(R.id.senderTextView).getVisibility());
        assertEquals("", vb.msgContent.getText().toString());
    }

    @Test
    public void countdownFinishesAndATapOpensTheRedPacket_butNotWhileTheWaitRuns() throws InterruptedException {
        finishCountdown();
        assertEquals("", vb.hbDialog.countdownText.getText().toString());
        // A finished countdown clears its text and leaves the progress circle full, at 100.
        assertEquals(100f, vb.hbDialog.circleProgress.getProgress(), 0f);

        vb.hbDialog.clRedPacketProgress.performClick();
        // The tap starts the next countdown at once, so the button is disabled even before the
        // popup shows.
        assertFalse("the next countdown runs", vb.hbDialog.clRedPacketProgress.isEnabled());
        waitFor("the red packet", () -> popup(AdHBAPop.class) != null);
        assertTrue(((TextView) popup(AdHBAPop.class).findViewById(R.id.user_hint)).getText().toString().endsWith("发出的红包群"));
        // a second later, as a user would: the client drops a throttled post within 1 s (wall
        // clock) of the last, the user info fetched as the popup opens
        Thread.sleep(1000);
        popup(AdHBAPop.class).findViewById(R.id.btn_open).performClick();
        // the server allows an ad now (AY type 0): the rewarded ad plays and is credited
        HomeTestBase.confirmReward(server);
        waitFor("the points", () -> "0.10".contentEquals(vb.tvJf.getText()));

        // after a rewarded ad the next red packet waits periodtime: a tap only tells the seconds left
        finishCountdown();
        // periodtime is 60, but finishCountdown idles only 31 s. The tap therefore toasts the
        // seconds left and opens no popup.
        vb.hbDialog.clRedPacketProgress.performClick();
        idle(Duration.ofSeconds(1));
        // The toast text doubles as the failure message, so a mismatch shows what actually
        // appeared.
        assertTrue(toast(), toast().matches("剩余\\d+秒"));
        assertNull(popup(AdHBAPop.class));
    }

    @Test
    public void aChatRedPacketCoolsDownAfterATap() {
        // a member's red packet comes into the chat after hongbaotime (40 s)
        idle(Duration.ofSeconds(41));
        // chatRedPacket searches from the newest row back, so it finds the packet that was just
        // posted.
        View packet = chatRedPacket();
        assertEquals("领取红包", ((TextView) packet.findViewById(R.id.hb_2)).getText().toString());
        packet.performClick();
        idle(Duration.ofMillis(100));
        packet = chatRedPacket();
        assertFalse(packet.isEnabled());
        // After a tap the packet stays disabled for 20 s and shows the seconds in place of 领取红包;
        // idling those 20 s enables it again.
        assertEquals("20s", ((TextView) packet.findViewById(R.id.hb_2)).getText().toString());
        idle(Duration.ofSeconds(20));
        assertTrue(chatRedPacket().isEnabled());
    }

    /**
     * Walks the chat from its last row to its first and scrolls each row into view before reading
     * it, because only laid-out rows have views. Returns the first red-packet box that is visible,
     * and fails if there is none.
     */
    private View chatRedPacket() {
        for (int p = vb.nvContent.getAdapter().getItemCount() - 1; p >= 0; p--) {
            vb.nvContent.scrollToPosition(p);
            // Scrolling is posted work, so 100 ms of looper time lets the row lay out before
            // findViewByPosition is called.
            idle(Duration.ofMillis(100));
            View packet = vb.nvContent.getLayoutManager().findViewByPosition(p).findViewById(R.id.cl_hb);
            if (packet.getVisibility() == View.VISIBLE) return packet;
        }
        throw new AssertionError("no red packet in the chat");
    }
}
