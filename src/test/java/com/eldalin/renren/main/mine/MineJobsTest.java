/*
 * Tests the mine tab's pages on top of MineTestBase: daily sign-in, withdrawal, the points log,
 * the team, the maintenance page, the second tab variant and the invite pages. A test first builds
 * server state through call() and earnAds(). It then opens the tab with mineTab(), clicks through
 * to a page obtained with nextPage() and page(), and waits on view-model live data or adapter
 * counts with await(). Several steps sleep on the wall clock because the app's throttles count on
 * it, not on Robolectric's clock.
 */
package com.eldalin.renren.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eldalin.renren.R;
import com.eldalin.renren.main.MainAiGouActivity;
import com.eldalin.renren.main.activity.ZfGlActivity;
import com.eldalin.renren.vm.MineVM;
import com.eldalin.renren.vm.UserManagerVM;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

public class MineJobsTest extends MineTestBase {

    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    private int balance(String token) throws Exception {
        // Reads the balance straight from the server, at data.userinfo.mongod, so that checks do
        // not depend on what the screen last fetched.
        return call("api/Member/Guserinfo", token).getAsJsonObject("data").getAsJsonObject("userinfo").get("mongod").getAsInt();
    }

    /** The row at a position, after a layout pass of the list. */
    private static View row(RecyclerView rv, int position) {
        // Forces a layout at 1080 px wide and at most 4000 px high, so that holders for the
        // visible rows are bound now. A position that is not laid out gives a null holder, and
        // .itemView then throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void signInFromTheStrip() throws Exception {
        YXMineFragment tab = mineTab(YXMineFragment.class);
        RecyclerView strip = list(tab.requireView(), R.id.my_signin_view);
        // The sign-in strip is filled once it holds seven entries.
        await(() -> strip.getAdapter().getItemCount() == 7);
        tab.requireView().findViewById(R.id.sign_btn).performClick();
        MineVM vm = (MineVM) tab.getMViewModel();
        await(() -> vm.getLevelTaskData().getValue() != null);
        // The first sign-in makes the day count 1.
        assertEquals(1, vm.getLevelTaskData().getValue().getDay_num());
        await(() -> vm.getSignLiveData().getValue().getUser_sign() == 1);
    }

    @Test
    public void secondSignInTheSameDayShowsTheServersMessage() throws Exception {
        // Today's sign-in is made through the API, so the button tap below is the second one of
        // the day.
        call("api/YxTeLe/ATsk", token()); // today's sign-in, made earlier
        YXMineFragment tab = mineTab(YXMineFragment.class);
        tab.requireView().findViewById(R.id.sign_btn).performClick();
        awaitToast("今日已签到，明天再来");
    }

    @Test
    public void withdrawRefusesTooMuchSendsToAlipayBindThenLowersTheBalance() throws Exception {
        String token = token();
        // Three ads give a balance of 3000 points; the 0.3 amount below costs exactly that.
        earnAds(token, 3);
        YXMineFragment tab = mineTab(YXMineFragment.class);
        tab.requireView().findViewById(R.id.tv_tq_btn).performClick();
        AppCompatActivity page = nextPage();
        TxKtFragment tx = (TxKtFragment) page(page);
        RecyclerView amounts = list(tx.requireView(), R.id.change_recycler);
        await(() -> amounts.getAdapter().getItemCount() == 4);
        TextView points = tx.requireView().findViewById(R.id.tv_txal_jf);

        row(amounts, 3).performClick(); // 10 units: more than the balance
        // A too-large amount leaves the points label empty.
        assertEquals("", points.getText().toString());
        row(amounts, 0).performClick(); // 0.3
        // 0.3 costs 3000 points, so this amount fits the balance exactly.
        assertEquals("消费积分：3000.0", points.getText().toString());

        tx.requireView().findViewById(R.id.ll_tx).performClick();
        // The dialog's OK button is kept and used twice: once to be sent to the Alipay binding,
        // and again after binding to submit.
        Button ok = ShadowDialog.getLatestDialog().findViewById(R.id.button_ok);
        // The OK button has a countdown; six seconds on the main looper let it run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        ok.performClick(); // Alipay (the default) is not bound yet
        AppCompatActivity alipay = nextPage();
        assertEquals(ZfGlActivity.class, alipay.getClass());
        // The app's throttles count on the wall clock: the user info is fetched again only 5 s after
        // the last time, and the screen's refresh waits 1 s past the bind request (which starts a 1 s throttle).
        Thread.sleep(5000);
        type(alipay, R.id.alipayaccount, "a@b.c");
        type(alipay, R.id.alipayname, "Test");
        click(alipay, R.id.button);
        Thread.sleep(1100);
        await(alipay::isFinishing);
        // The balance is taken after binding, just before the submit, so the final check measures
        // only this withdrawal.
        int before = balance(token);
        // the page's user comes from UserManagerVM's live data
        await(() -> UserManagerVM.INSTANCE.getUserInfo().getValue() != null
                && "a@b.c".equals(UserManagerVM.INSTANCE.getUserInfo().getValue().getAlipayaccount()));
        // The same dialog button, now with Alipay bound, submits the withdrawal.
        ok.performClick();
        MineVM vm = tx.getMViewModel();
        await(() -> vm.getAdTxData().getValue() != null);
        assertEquals("提现申请已提交", vm.getAdTxData().getValue().getMsg());
        assertEquals(before - 3000, balance(token));
    }

    @Test
    public void pointsLogTabsPage() throws Exception {
        // 21 ads give the log more entries than its first page of 20.
        earnAds(token(), 21);
        YXMineFragment tab = mineTab(YXMineFragment.class);
        tab.requireView().findViewById(R.id.cl_fw_0).performClick();
        YeGlMxKtFragment log = (YeGlMxKtFragment) page(nextPage());
        MineVM vm = log.getMViewModel();
        await(() -> vm.getRankJfLogData().getValue() != null);
        assertEquals(20, vm.getRankJfLogData().getValue().getData().size());
        RecyclerView tabs = list(log.requireView(), R.id.rank_type_view);
        await(() -> tabs.getAdapter().getItemCount() == 6);
        row(tabs, 2).performClick(); // sign-in entries: none yet
        // Runs main-looper work due within 200 ms of the tab tap, before waiting for the filtered
        // list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        await(() -> vm.getRankJfLogData().getValue().getData().isEmpty());
        assertEquals(View.VISIBLE, log.requireView().findViewById(R.id.no_record).getVisibility());
    }

    @Test
    public void myTeamShowsThreeLevels() throws Exception {
        YXMineFragment tab = mineTab(YXMineFragment.class);
        tab.requireView().findViewById(R.id.cl_fw_2).performClick();
        WdTdKtFragment team = (WdTdKtFragment) page(nextPage());
        RecyclerView levels = list(team.requireView(), R.id.my_team_type_view);
        await(() -> levels.getAdapter().getItemCount() == 3);
        assertTrue(((TextView) row(levels, 0).findViewById(R.id.type_text)).getText().toString().startsWith("直推("));
    }

    @Test
    public void maintenancePage() throws Exception {
        // With switch_weihu set to 1, home shows the maintenance page instead of its tabs.
        server.config().addProperty("switch_weihu", 1);
        View page = page(home(false), BaseNoDataKtFragment.class);
        assertEquals("系统正在维护", ((TextView) page.findViewById(R.id.tv_hit)).getText().toString());
        // the system rebuilds the page from its saved state, through the no-arg constructor
        ActivityController<MainAiGouActivity> again = Robolectric.buildActivity(MainAiGouActivity.class).setup();
        // The fragment is first found on the freshly set-up activity; then recreate() rebuilds it
        // from saved state, and the same text must survive.
        page(again.get(), BaseNoDataKtFragment.class);
        page = page(again.recreate().get(), BaseNoDataKtFragment.class);
        assertEquals("系统正在维护", ((TextView) page.findViewById(R.id.tv_hit)).getText().toString());
    }

    @Test
    public void secondVariantShowsTheUserAndOpensEarnings() throws Exception {
        earnAds(token(), 1);
        YXMineAFragment tab = mineTab(YXMineAFragment.class);
        TextView uid = tab.requireView().findViewById(R.id.user_id);
        // The seeded user has id 1, the same id that appears in the invite link below.
        await(() -> uid.getText().toString().equals("UID: 1"));
        tab.requireView().findViewById(R.id.cl_fw_1).performClick();
        GrSyKtFragment earnings = (GrSyKtFragment) page(nextPage());
        RecyclerView rows = list(earnings.requireView(), R.id.my_team_type_viewB);
        await(() -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void inviteSummaryShowsTiersAndDirectInvites() throws Exception {
        YXMineFragment tab = mineTab(YXMineFragment.class);
        tab.requireView().findViewById(R.id.fun4).performClick();
        YqHzKtFragment invite = (YqHzKtFragment) page(nextPage());
        RecyclerView tiers = list(invite.requireView(), R.id.rv_content_list);
        await(() -> tiers.getAdapter().getItemCount() > 0);
        // h51 reads 0 while the seeded user has no invitees.
        assertEquals("0", ((TextView) invite.requireView().findViewById(R.id.h51)).getText().toString());
    }

    @Test
    public void invitePageCopiesTheCodeAndTheLinkAndSavesThePanel() throws Exception {
        YXMineFragment tab = mineTab(YXMineFragment.class);
        tab.requireView().findViewById(R.id.fun4).performClick();
        nextPage().findViewById(R.id.tv_ljyq).performClick();
        AppCompatActivity invite = nextPage();
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        invite.findViewById(R.id.save_image_button_code).performClick();
        // RR8888 is the seeded user's invite code, copied as plain text.
        assertEquals("RR8888", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        invite.findViewById(R.id.save_image_button_link).performClick();
        // The link is the server's base URL with the user id and invite code as query parameters.
        assertEquals(server.baseUrl() + "/index/index/downloadApk?user_id=1&invitation_code=RR8888",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // the device's pictures: the first image added there gets id 1
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        // The shadow content resolver hands this stream to whoever opens the image at id 1, so a
        // non-empty stream shows that the panel was written.
        shadowOf(invite.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), picture);
        invite.findViewById(R.id.save_image_button).performClick();
        awaitToast("图片已保存到相册");
        assertTrue(picture.size() > 0);
    }
}
