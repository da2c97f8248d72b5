/*
 * Tests the welfare tab, the third tab of channel 8001's home screen: daily sign-in and its
 * seven-day strip, the sign-in ad, the ad task, and sign-in codes. Each test opens the tab through
 * openTab and waits for the strip's seven days. dayMarked reads one day's mark, and awaitCredit
 * waits for a rewarded ad's points and count. Where the app throttles by wall clock, a test sleeps
 * in real time before tapping.
 */
package com.eldalin.renren.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eldalin.renren.R;
import com.eldalin.renren.databinding.FragmentHomeQdBinding;
import com.eldalin.renren.main.HomeTestBase;
import com.eldalin.renren.utils.kt.SignReminderPop;
import com.eldalin.renren.utils.kt.SignSuccessfulMsgPop;
import com.eldalin.renren.utils.kt.SignUserCodePop;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;

/** The welfare tab: the third tab of the home screen of configId 8001. */
public class QdKtFragmentTest extends TabsTestBase {
    private FragmentHomeQdBinding vb;

    @Before
    public void openWelfareTab() {
        // Binds the fragment's own view, so vb refers to the same views the tab shows.
        vb = FragmentHomeQdBinding.bind(openTab("8001", 2, QdKtFragment.class).requireView());
        // Seven items, one per day of the strip; dayMarked indexes them from 0.
        waitFor("the days strip", () -> vb.mySigninView.getAdapter().getItemCount() == 7);
    }

    /**
     * Scrolls the day into view and idles the looper so its row is laid out, then reports whether
     * its sign-in mark is visible.
     */
    private boolean dayMarked(int day) {
        vb.mySigninView.scrollToPosition(day);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return vb.mySigninView.getLayoutManager().findViewByPosition(day).findViewById(R.id.iv_signin).getVisibility() == View.VISIBLE;
    }

    /** The rewarded ad plays and the server credits it: then the points and the ad count. */
    private void awaitCredit() throws InterruptedException {
        HomeTestBase.confirmReward(server);
        // 0.10 is the points display after one credited ad, and 1 is that ad counted toward the
        // day's task.
        waitFor("the points and the count", () -> "0.10".contentEquals(vb.userJfNum.getText()) && "1".contentEquals(vb.adNum.getText()));
    }

    @Test
    public void signsInTodayOnce() {
        // Day 0, the first of the strip, is unmarked before signing in.
        assertFalse(dayMarked(0));
        // not signed in yet: the reminder is up, and its button signs in
        popup(SignReminderPop.class).findViewById(R.id.sign_btn).performClick();
        waitFor("the reward message", () -> popup(SignSuccessfulMsgPop.class) != null);
        assertEquals("今日签到+ 100积分,已连续签到1天",
                ((TextView) popup(SignSuccessfulMsgPop.class).findViewById(R.id.text_jf)).getText().toString());
        waitFor("day 1 marked", () -> dayMarked(0));

        // a second time the server refuses: no reward message, and the strip stays on day 1
        popup(SignSuccessfulMsgPop.class).findViewById(R.id.button_close).performClick();
        vb.signBtn.performClick();
        // Two seconds of looper time lets the refused request come back; no reward popup appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(popup(SignSuccessfulMsgPop.class));
        // Day 1 staying unmarked shows that the second sign-in added no day.
        assertFalse(dayMarked(1));
    }

    @Test
    public void signInAdIsCredited() throws InterruptedException {
        // The sign-in ad's request goes through the app's 1 s throttle, which counts on the wall clock
        // and drops a request that follows the home screen's own too closely.
        Thread.sleep(1000);
        vb.signinAd.performClick();
        awaitCredit();
    }

    @Test
    public void adTaskShowsItsCountAndIsCredited() throws InterruptedException {
        waitFor("the ad task", () -> vb.llAdtaskCon.getVisibility() == View.VISIBLE);
        // The task starts at 0 of 30 ads for the day.
        assertEquals("0", vb.adNum.getText().toString());
        assertEquals("30", vb.adTotal.getText().toString());
        vb.adTask1.performClick();
        awaitCredit();
    }

    /**
     * Opens the code popup, types the code and confirms it. The real one-second sleep first keeps
     * the request from being dropped by the throttle.
     */
    private void enterSignCode(String code) throws InterruptedException {
        // the code's request goes through the app's 1 s wall-clock throttle, as the sign-in ad's does
        Thread.sleep(1000);
        vb.cvQdHint.performClick();
        waitFor("the sign-in code popup", () -> popup(SignUserCodePop.class) != null);
        ((EditText) popup(SignUserCodePop.class).findViewById(R.id.content)).setText(code);
        popup(SignUserCodePop.class).findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void signInCodeCreditsItsPointsOnceADay() throws InterruptedException {
        // The server does not know this code, so it is refused with a toast and the popup is then
        // cancelled by hand.
        enterSignCode("000000");
        awaitToast("签到码错误，请关注公众号获取");
        popup(SignUserCodePop.class).findViewById(R.id.tv_cancel).performClick();
        // the code the official account hands out (seed.json rules.sign_code): 500 points, shown by the
        // popup's own user-info refresh once the app's 5 s user-info gate has passed
        Thread.sleep(5000);
        enterSignCode("RR2025");
        awaitToast("签到码兑换成功，获得500积分");
        // 500 points show as 0.05 on the tab, so the display is points divided by 10000.
        waitFor("the points", () -> "0.05".equals(vb.userJfNum.getText().toString()));

        // The same code a second time on the same day is refused.
        enterSignCode("RR2025");
        awaitToast("今日已使用签到码，明天再来");
    }
}
