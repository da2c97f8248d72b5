/*
 * Covers wallet and team cases on the mine tab: choosing a withdrawal method, the balance
 * refreshing afterwards, paging the withdrawal list, collecting a WeChat transfer, team search,
 * earnings by day and the earnings page's tabs. Server state is built through call() against the
 * API: Alipay binding, WeChat openid, setPoints, withdrawal requests and invitee sign-ups. The UI
 * is then used only for the step under test. invitee() registers users with the seeded invite
 * code, so they join the seeded user's direct team.
 */
package com.eldalin.renren.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eldalin.renren.R;
import com.eldalin.renren.main.MainAiGouActivity;
import com.eldalin.renren.vm.UserManagerVM;
import com.eldalin.renren.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;

public class MineWalletTest extends MineTestBase {

    /** The row at a position, after a layout pass of the list. */
    private static View row(RecyclerView rv, int position) {
        // The same fixed-size layout pass as in MineJobsTest, so that a holder exists for the
        // position asked for.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A user who signed up with the seeded user's invite code; answers their token. */
    private String invitee(String name, String mobile) throws Exception {
        // Registration needs an SMS code. It is requested first and read back from the server with
        // lastSmsCode, then used with the seeded invite code. A login follows to obtain the new
        // user's token from data.userinfo.token.
        call("api/sms/send", "", "mobile", mobile, "event", "register");
        call("api/Member/Uregister", "", "mobile", mobile, "username", name, "password", "secret1",
                "code", server.seedInviteCode(), "smscode", server.lastSmsCode(mobile, "register"));
        return call("api/Member/Alogin", "", "account", mobile, "password", "secret1")
                .getAsJsonObject("data").getAsJsonObject("userinfo").get("token").getAsString();
    }

    @Test
    public void withdrawToUnboundWeChatSendsToAccountPage() throws Exception {
        earnAds(token(), 3);
        YXMineFragment tab = mineTab(YXMineFragment.class);
        tab.requireView().findViewById(R.id.tv_tq_btn).performClick();
        TxKtFragment tx = (TxKtFragment) page(nextPage());
        RecyclerView amounts = tx.requireView().findViewById(R.id.change_recycler);
        // The method dialog also needs the user info loaded, since which binding is missing
        // decides where OK goes.
        await(() -> amounts.getAdapter().getItemCount() == 4 && UserManagerVM.INSTANCE.getUserInfo().getValue() != null);
        row(amounts, 0).performClick();
        tx.requireView().findViewById(R.id.ll_tx).performClick();
        Dialog methods = ShadowDialog.getLatestDialog();
        // The seeded user has no WeChat openid bound, so OK leads to the account page instead of
        // submitting.
        methods.findViewById(R.id.radioButton1).performClick(); // WeChat (config withmeth "0": both shown)
        // Runs out the OK button's countdown on the main looper.
        idle(6000); // the button's countdown
        methods.findViewById(R.id.button_ok).performClick();
        assertEquals(AccountManagementKtFragment.class, page(nextPage()).getClass());
    }

    @Test
    public void withdrawalRefreshesThePointsAndTheirCheck() throws Exception {
        String token = token();
        earnAds(token, 3);
        // Alipay is bound through the API, so OK submits the withdrawal instead of opening the
        // binding page.
        call("api/Member/BinAlip", token, "alipayaccount", "a@b.c", "alipayname", "Test");
        YXMineFragment tab = mineTab(YXMineFragment.class);
        tab.requireView().findViewById(R.id.tv_tq_btn).performClick();
        TxKtFragment tx = (TxKtFragment) page(nextPage());
        RecyclerView amounts = tx.requireView().findViewById(R.id.change_recycler);
        // Waits until the page shows the 3000-point balance from three ads.
        await(() -> amounts.getAdapter().getItemCount() == 4 && "我的积分：3000".equals(text(tx.requireView(), R.id.jf_num)));
        row(amounts, 0).performClick(); // 0.3: the whole balance
        tx.requireView().findViewById(R.id.ll_tx).performClick();
        Dialog methods = ShadowDialog.getLatestDialog();
        idle(6000); // the button's countdown
        Thread.sleep(5000); // the user info is fetched again only 5 s (wall clock) after the last time
        methods.findViewById(R.id.button_ok).performClick(); // Alipay, bound
        // After the submit, the page fetches the user again and shows a balance of 0.
        await(() -> "我的积分：0".equals(text(tx.requireView(), R.id.jf_num)));
        row(amounts, 0).performClick();
        // Picking the same amount now is refused, since 0 points are left.
        awaitToast("积分不足");
    }

    @Test
    public void withdrawalListPagesAndCollectsWeChatTransfer() throws Exception {
        String token = token();
        // Binding a WeChat openid lets withdrawals made with alipay_weixin "1" go out as WeChat
        // transfers; "2" is used for Alipay below.
        call("api/Member/GWxopenid", token, "openid", "o-test", "unionid", "u-test", "alipay_weixin", "1");
        call("api/Member/BinAlip", token, "alipayaccount", "a@b.c", "alipayname", "Test");
        // 21 * 3000 = 63000 points pay for 21 withdrawals of 0.3 at 3000 each.
        server.setPoints(1, 21 * 3000); // the admin's adjustment: more than a day's ads earn
        // The WeChat request is made first, so it is the oldest; the list puts it last, at row 20,
        // after the 20 Alipay ones.
        call("api/adsdee/Athdddraw", token, "num", "0.3", "alipay_weixin", "1", "appname", "renren"); // oldest: last row
        for (int i = 0; i < 20; i++) call("api/adsdee/Athdddraw", token, "num", "0.3", "alipay_weixin", "2", "appname", "renren");
        YXMineFragment tab = mineTab(YXMineFragment.class);
        tab.requireView().findViewById(R.id.ll_1).performClick();
        YeGlKtFragment list = (YeGlKtFragment) page(nextPage());
        RecyclerView rows = list.requireView().findViewById(R.id.tx_log);
        await(() -> rows.getAdapter().getItemCount() == 20);
        assertEquals("审核中", text(row(rows, 0), R.id.status));
        // a scroll to the end, then a fling near it: the list asks for page 2
        rows.scrollBy(0, 100000);
        rows.smoothScrollBy(0, 1);
        await(() -> rows.getAdapter().getItemCount() == 21);
        rows.scrollToPosition(20);
        View wechat = row(rows, 20);
        assertEquals("待收款", text(wechat, R.id.status));
        // WeChat's part: its provider takes the transfer request, then it reports success to WXEntryActivity
        shadowOf(app().getContentResolver()).setCursor(Uri.parse("content://com.tencent.mm.sdk.comm.provider/openBusinessView"), new BaseCursor() {
            @Override
            public void close() {
            }
        });
        wechat.findViewById(R.id.tv_right_name).performClick();
        // The collect button hides as soon as it is tapped.
        assertEquals(View.GONE, wechat.findViewById(R.id.tv_right_name).getVisibility());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(new WXOpenBusinessView.Resp()); // an answer with no message is not a success
        WXOpenBusinessView.Resp resp = new WXOpenBusinessView.Resp();
        resp.extMsg = "success";
        entry.onResp(resp);
        JsonObject[] paid = new JsonObject[1];
        await(() -> {
            try {
                // limit 30 fetches all 21 rows in one call; index 20 is the WeChat withdrawal. The
                // checked exception is rethrown as AssertionError, because the lambda cannot throw
                // it.
                paid[0] = call("api/adsdee/WithraLst", token, "limit", "30").getAsJsonObject("data").getAsJsonArray("data").get(20).getAsJsonObject();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            // wechat_status turns 1 only after the "success" answer has reached the server.
            return paid[0].get("wechat_status").getAsInt() == 1;
        });
        assertEquals("已到账", paid[0].get("status_text").getAsString());
    }

    @Test
    public void myTeamSearchFindsAnInvitee() throws Exception {
        invitee("张三", "13900000001");
        invitee("李四", "13900000002");
        YXMineFragment tab = mineTab(YXMineFragment.class);
        tab.requireView().findViewById(R.id.cl_fw_2).performClick();
        WdTdKtFragment team = (WdTdKtFragment) page(nextPage());
        RecyclerView members = team.requireView().findViewById(R.id.my_team_type_viewB);
        // the search box listens once the page has the user
        await(() -> members.getAdapter().getItemCount() == 2 && UserManagerVM.INSTANCE.getUserInfo().getValue() != null);
        ((TextView) team.requireView().findViewById(R.id.search_layout)).setText("李四");
        await(() -> members.getAdapter().getItemCount() == 1);
        assertEquals("昵称：李四", text(row(members, 0), R.id.team_name));
    }

    @Test
    public void earningsByDayFromTheInviteTab() throws Exception {
        earnAds(token(), 2);
        earnAds(invitee("张三", "13900000001"), 1); // 10% of the invitee's 1000 to the seeded user's team earnings
        MainAiGouActivity home = home(false);
        selectTab(home, 3);
        page(home, YqKtFragment.class).findViewById(R.id.h322).performClick();
        SyKtFragment sy = (SyKtFragment) page(nextPage());
        View v = sy.requireView();
        RecyclerView days = v.findViewById(R.id.rv_content_list);
        await(() -> days.getAdapter().getItemCount() == 1);
        // 2100 = 2000 from the seeded user's two ads + 100 team share (10% of the invitee's 1000).
        assertEquals("2100", text(v, R.id.h41));
        assertEquals("2000", text(v, R.id.h51));
        assertEquals("100", text(v, R.id.h52));
        View today = row(days, 0);
        // The single day row is dated with the device's local date.
        assertEquals(java.time.LocalDate.now().toString(), text(today, R.id.tv1));
        assertEquals("2100", text(today, R.id.tv2));
    }

    @Test
    public void earningsPageTeamShareAndWithdrawalTabs() throws Exception {
        String token = token();
        earnAds(token, 3);
        earnAds(invitee("张三", "13900000001"), 1);
        call("api/Member/BinAlip", token, "alipayaccount", "a@b.c", "alipayname", "Test");
        call("api/adsdee/Athdddraw", token, "num", "0.3", "alipay_weixin", "2", "appname", "renren");
        YXMineFragment tab = mineTab(YXMineFragment.class);
        tab.requireView().findViewById(R.id.cl_fw_1).performClick();
        View v = page(nextPage()).requireView();
        RecyclerView rows = v.findViewById(R.id.my_team_type_viewB);
        // Three rows, one for each of the seeded user's own ads.
        await(() -> rows.getAdapter().getItemCount() == 3); // own ad earnings
        row(v.findViewById(R.id.my_title_a), 1).performClick(); // the direct invitees' share
        await(() -> rows.getAdapter().getItemCount() == 1);
        // The direct invitees' share is 10% of 1000, so the row ends in 100.
        assertTrue(text(row(rows, 0), R.id.tv_c).endsWith("：100"));
        Thread.sleep(500); // the tabs ignore a tap within 500 ms (wall clock) of the last
        row(v.findViewById(R.id.my_title), 1).performClick(); // withdrawals
        // Waits for the status text too, since the rows can appear before their fields are bound.
        await(() -> rows.getAdapter().getItemCount() == 1 && !text(row(rows, 0), R.id.tv_d).isEmpty());
        // The amount is shown with two decimals.
        assertEquals("0.30", text(row(rows, 0), R.id.tv_c));
        assertEquals("审核中", text(row(rows, 0), R.id.tv_d));
    }

    @Test
    public void earningsWithdrawalTabPagesAndReloadsOnReturn() throws Exception {
        String token = token();
        call("api/Member/BinAlip", token, "alipayaccount", "a@b.c", "alipayname", "Test");
        server.setPoints(1, 21 * 3000);
        // 21 withdrawals make a second page beyond the first 20.
        for (int i = 0; i < 21; i++) call("api/adsdee/Athdddraw", token, "num", "0.3", "alipay_weixin", "2", "appname", "renren");
        YXMineFragment tab = mineTab(YXMineFragment.class);
        tab.requireView().findViewById(R.id.cl_fw_1).performClick();
        // The activity is built from the started intent by hand, so the test keeps its controller
        // and can pause and resume it later.
        Intent intent = nextIntent();
        ActivityController<? extends Activity> host = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        // Runs pending main-looper work so that the page's fragment is attached before it is
        // looked up.
        idle(0);
        View v = page((FragmentActivity) host.get()).requireView();
        RecyclerView rows = v.findViewById(R.id.my_team_type_viewB);
        row(v.findViewById(R.id.my_title), 1).performClick(); // withdrawals
        await(() -> rows.getAdapter().getItemCount() == 20);
        // Lays the list out before scrolling, so scrollBy has rows to move through.
        row(rows, 0);
        rows.scrollBy(0, 100000);
        rows.smoothScrollBy(0, 1);
        await(() -> rows.getAdapter().getItemCount() == 21);
        // away and back: the tab starts again from page 1
        host.pause().resume();
        await(() -> rows.getAdapter().getItemCount() == 20);
    }
}
