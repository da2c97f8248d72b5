package com.eldalin.renren.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eldalin.renren.R;
import com.eldalin.renren.main.activity.ZfGlActivity;
import com.eldalin.renren.vm.MineVM;
import com.eldalin.renren.vm.UserManagerVM;
import com.eldalin.renren.vm.vo.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends MineTestBase {

    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    private static int balance(String token) throws Exception {
        return call("api/Member/Guserinfo", token).getAsJsonObject("data").getAsJsonObject("userinfo").get("mongod").getAsInt();
    }

    /** The row at a position, after a layout pass of the list. */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void signInFromTheStrip() throws Exception {
        login();
        YXMineFragment tab = new YXMineFragment();
        home(tab);
        RecyclerView strip = list(tab.requireView(), R.id.my_signin_view);
        await(() -> strip.getAdapter().getItemCount() == 7);
        tab.requireView().findViewById(R.id.sign_btn).performClick();
        MineVM vm = (MineVM) tab.getMViewModel();
        await(() -> vm.getLevelTaskData().getValue() != null);
        assertEquals(1, vm.getLevelTaskData().getValue().getDay_num());
        await(() -> vm.getSignLiveData().getValue().getUser_sign() == 1);
    }

    @Test
    public void withdrawRefusesTooMuchSendsToAlipayBindThenLowersTheBalance() throws Exception {
        User user = login();
        earnAds(user.getToken(), 3);
        user = login();
        YXMineFragment tab = new YXMineFragment();
        AppCompatActivity home = home(tab);
        tab.requireView().findViewById(R.id.tv_tq_btn).performClick();
        AppCompatActivity page = next(home);
        TxKtFragment tx = (TxKtFragment) page(page);
        RecyclerView amounts = list(tx.requireView(), R.id.change_recycler);
        await(() -> amounts.getAdapter().getItemCount() == 4);
        TextView points = tx.requireView().findViewById(R.id.tv_txal_jf);

        row(amounts, 3).performClick(); // 10 units: more than the balance
        assertEquals("", points.getText().toString());
        row(amounts, 0).performClick(); // 0.3
        assertEquals("消费积分：3000.0", points.getText().toString());

        tx.requireView().findViewById(R.id.ll_tx).performClick();
        Button ok = ShadowDialog.getLatestDialog().findViewById(R.id.button_ok);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        ok.performClick(); // Alipay (the default) is not bound yet
        assertEquals(ZfGlActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        call("api/Member/BinAlip", user.getToken(), "alipayaccount", "a@b.c", "alipayname", "Test");
        int before = balance(user.getToken());
        login();
        ok.performClick();
        MineVM vm = tx.getMViewModel();
        await(() -> vm.getAdTxData().getValue() != null);
        assertEquals("提现申请已提交", vm.getAdTxData().getValue().getMsg());
        assertEquals(before - 3000, balance(user.getToken()));
    }

    @Test
    public void pointsLogTabsPage() throws Exception {
        User user = login();
        earnAds(user.getToken(), 21);
        YXMineFragment tab = new YXMineFragment();
        AppCompatActivity home = home(tab);
        tab.requireView().findViewById(R.id.cl_fw_0).performClick();
        YeGlMxKtFragment log = (YeGlMxKtFragment) page(next(home));
        MineVM vm = log.getMViewModel();
        await(() -> vm.getRankJfLogData().getValue() != null);
        assertEquals(20, vm.getRankJfLogData().getValue().getData().size());
        RecyclerView tabs = list(log.requireView(), R.id.rank_type_view);
        await(() -> tabs.getAdapter().getItemCount() == 6);
        row(tabs, 2).performClick(); // sign-in entries: none yet
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        await(() -> vm.getRankJfLogData().getValue().getData().isEmpty());
        assertEquals(View.VISIBLE, log.requireView().findViewById(R.id.no_record).getVisibility());
    }

    @Test
    public void myTeamShowsThreeLevels() throws Exception {
        login();
        YXMineFragment tab = new YXMineFragment();
        AppCompatActivity home = home(tab);
        tab.requireView().findViewById(R.id.cl_fw_2).performClick();
        WdTdKtFragment team = (WdTdKtFragment) page(next(home));
        RecyclerView levels = list(team.requireView(), R.id.my_team_type_view);
        await(() -> levels.getAdapter().getItemCount() == 3);
        assertTrue(((TextView) row(levels, 0).findViewById(R.id.type_text)).getText().toString().startsWith("直推("));
    }

    @Test
    public void maintenancePage() throws Exception {
        BaseNoDataKtFragment page = BaseNoDataKtFragment.Companion.newInstance(-1);
        home(page);
        assertEquals("系统正在维护", ((TextView) page.requireView().findViewById(R.id.tv_hit)).getText().toString());
    }

    @Test
    public void secondVariantShowsTheUserAndOpensEarnings() throws Exception {
        User user = login();
        earnAds(user.getToken(), 1);
        YXMineAFragment tab = new YXMineAFragment();
        AppCompatActivity home = home(tab);
        TextView uid = tab.requireView().findViewById(R.id.user_id);
        await(() -> uid.getText().toString().equals("UID: " + user.getUser_id()));
        tab.requireView().findViewById(R.id.cl_fw_1).performClick();
        GrSyKtFragment earnings = (GrSyKtFragment) page(next(home));
        RecyclerView rows = list(earnings.requireView(), R.id.my_team_type_viewB);
        await(() -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void inviteSummaryShowsTiersAndDirectInvites() throws Exception {
        login();
        YXMineFragment tab = new YXMineFragment();
        AppCompatActivity home = home(tab);
        tab.requireView().findViewById(R.id.fun4).performClick();
        YqHzKtFragment invite = (YqHzKtFragment) page(next(home));
        RecyclerView tiers = list(invite.requireView(), R.id.rv_content_list);
        await(() -> tiers.getAdapter().getItemCount() > 0);
        assertEquals("0", ((TextView) invite.requireView().findViewById(R.id.h51)).getText().toString());
    }
}
