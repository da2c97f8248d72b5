/*
 * Tests the drama detail screen opened from the 短剧 grid. The free episodes play, and the first
 * locked episode, episode 6, can be unlocked by a rewarded ad or by points, or is refused without
 * enough points. open goes through the home screen to the detail activity. toFirstLocked taps 下一集
 * five times to reach episode 6 and returns its unlock dialog, read from Robolectric's latest
 * dialog.
 */
package com.eldalin.renren.main.fragment.drama;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.eldalin.renren.R;
import com.eldalin.renren.utils.kt.ad.UnlockDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DramaDetailTest extends DramaTestBase {

    /** The drama opened from the 短剧 tab's grid of the home screen. */
    private static Activity open(String title) {
        FragmentActivity home = home("");
        tap(home, "短剧");
        tap(home, title);
        Activity detail = next();
        assertTrue(detail instanceof DramaDetailActivity);
        return detail;
    }

    /** Plays on through the free episodes (1 to 5) to the first locked one, whose unlock dialog opens. */
    private static Dialog toFirstLocked(Activity detail, String title, int total) {
        awaitText(detail, title + " 第1集/共" + total + "集");
        // i runs from 1 to 5, giving five taps that move from episode 1 to episode 6.
        for (int i = 1; i < 6; i++) tap(detail, "下一集");
        awaitText(detail, title + " 第6集/共" + total + "集 待解锁");
        // Robolectric's latest dialog is the most recently shown one, so this waits for the unlock
        // dialog of episode 6.
        waitFor("the unlock dialog", () -> ShadowDialog.getLatestDialog() instanceof UnlockDialog);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void freeEpisodesPlay() {
        Activity detail = open("逆风翻盘");
        awaitText(detail, "逆风翻盘 第1集/共20集");
        for (int i = 2; i <= 5; i++) {
            tap(detail, "下一集");
            awaitText(detail, "逆风翻盘 第" + i + "集/共20集");
        }
    }

    @Test
    public void lockedEpisodeUnlockedByAd() {
        Activity detail = open("总裁的契约");
        toFirstLocked(detail, "总裁的契约", 30).findViewById(R.id.btn_unlock_by_ad).performClick();
        awaitText(detail, "总裁的契约 第6集/共30集");
        tap(detail, "下一集");
        awaitText(detail, "总裁的契约 第7集/共30集");
    }

    @Test
    public void lockedEpisodeUnlockedByPoints() {
        // Gives user 1 500 points first; the expected toast shows 100 of them being taken.
        server.setPoints(1, 500);
        Activity detail = open("长安小厨娘");
        toFirstLocked(detail, "长安小厨娘", 24).findViewById(R.id.btn_unlock_by_money).performClick();
        awaitToast("解锁成功,扣除积分100");
        awaitText(detail, "长安小厨娘 第6集/共24集");
    }

    @Test
    public void pointsUnlockRefusedWithoutEnoughPoints() {
        Activity detail = open("将军归来");
        Dialog first = toFirstLocked(detail, "将军归来", 18);
        first.findViewById(R.id.btn_unlock_by_money).performClick();
        // Without enough points, a new unlock dialog replaces the first one, so the latest dialog
        // differs from it and the episode stays locked.
        waitFor("the unlock dialog again", () -> ShadowDialog.getLatestDialog() != first);
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(texts(detail).contains("将军归来 第6集/共18集 待解锁"));
    }
}
