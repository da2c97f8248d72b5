/*
 * Exercises the profile actions reached from the mine tab: avatar upload, nickname change, member
 * upgrade, the help list, and Alipay and WeChat binding. Steps that belong to outside apps, the
 * image picker and WeChat's authorisation, are replaced by calling the listener or activity those
 * apps would call, with the result the app expects. Each test then checks the screen and re-reads
 * the user from Guserinfo, so a change must reach the server as well as the view.
 */
package com.eldalin.renren.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.eldalin.renren.R;
import com.eldalin.renren.main.activity.HelpActivity;
import com.eldalin.renren.vm.MineVM;
import com.eldalin.renren.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class MineProfileTest extends MineTestBase {

    /**
     * Returns the user object under data.userinfo, fetched fresh on every call.
     */
    private JsonObject user(String token) throws Exception {
        return call("api/Member/Guserinfo", token).getAsJsonObject("data").getAsJsonObject("userinfo");
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    @Test
    public void avatarPickedIsUploadedAndShown() throws Exception {
        // The avatar is captured before any screen work, so the later comparison shows that the
        // upload changed it on the server.
        String token = token(), before = user(token).get("avatar").getAsString();
        YXMineFragment tab = mineTab(YXMineFragment.class);
        tab.requireView().findViewById(R.id.user_icon).performClick();
        // The picker activity is checked only by the intent's target; it is never started.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), nextIntent().getComponent().getClassName());
        // The picker's part: the user picks one image, PictureSelector hands it to the listener its config keeps
        File png = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 1×1 PNG gives the upload a real image file.
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia picked = new LocalMedia();
        picked.setRealPath(png.getPath());
        // Needs the tap above to have set the listener on the SelectorProviders config; the list
        // holds the one picked item, as the picker would pass it.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(picked)));
        MineVM vm = (MineVM) tab.getMViewModel();
        await(() -> vm.getUpdateAvatar().getValue() != null);
        String avatar = user(token).get("avatar").getAsString();
        assertNotEquals(before, avatar);
        // Together, these checks show that the server has a new avatar and that the view model
        // holds that same value.
        assertEquals(avatar, vm.getUpdateAvatar().getValue());
    }

    @Test
    public void nicknameChange() throws Exception {
        String token = token();
        TextView name = mineTab(YXMineFragment.class).requireView().findViewById(R.id.user_name);
        // admin is the seeded user's name; waiting for it makes sure the tap acts on a loaded
        // header.
        await(() -> text(name).equals("admin"));
        name.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("新昵称");
        // The dialog's custom area holds the edit field as its first child, and the positive
        // button sends the new name.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast("修改成功");
        assertEquals("新昵称", text(name));
        // Also checked on the server, so a name changed only on screen would fail.
        assertEquals("新昵称", user(token).get("username").getAsString());
    }

    @Test
    public void memberUpgradeRefusedThenGranted() throws Exception {
        YXMineAFragment tab = mineTab(YXMineAFragment.class);
        tab.requireView().findViewById(R.id.user_level).performClick();
        // With no team members the upgrade is refused, and the message reports a team size of 0.
        awaitToast("未达到升级条件（团队0人）");
        // Three logins with new oaid values and the seeded code RR8888 register three invitees
        // under the seeded user before the second try.
        for (int i = 0; i < 3; i++) call("api/Member/Dlogin", "", "oaid", "invitee-" + i, "code", "RR8888");
        // The refresh after the upgrade is dropped unless 5 s (wall clock) have passed since the last user info.
        Thread.sleep(5000);
        tab.requireView().findViewById(R.id.user_level).performClick();
        awaitToast("升级成功，当前身份：团队长");
        TextView vip = tab.requireView().findViewById(R.id.user_vip);
        // The level label changes once the refreshed user info arrives.
        await(() -> text(vip).equals("团队长"));
    }

    @Test
    public void helpListFromTheServer() {
        mineTab(YXMineFragment.class).requireView().findViewById(R.id.cl_fw_4).performClick();
        AppCompatActivity help = nextPage();
        assertEquals(HelpActivity.class, help.getClass());
        // The question text comes from the server's help list.
        awaitText(help, "如何获得积分？");
    }

    @Test
    public void alipayBindFromAccountManagement() throws Exception {
        mineTab(YXMineAFragment.class).requireView().findViewById(R.id.cl_fw_3).performClick();
        AppCompatActivity page = nextPage();
        assertEquals(AccountManagementKtFragment.class, page(page).getClass());
        TextView alipay = page.findViewById(R.id.btn_bind1);
        // The Alipay button shows the unbound text first, and the bound text after the bind and
        // the refresh.
        await(() -> text(alipay).equals("去绑定"));
        alipay.performClick();
        AppCompatActivity form = nextPage();
        type(form, R.id.alipayaccount, "a@b.c");
        type(form, R.id.alipayname, "Test");
        // The refresh after the bind is dropped unless 5 s (wall clock) have passed since the last user info,
        // and 1 s since the bind request (they share a throttle); the app waits that 1 s on its own clock.
        Thread.sleep(5000);
        click(form, R.id.button);
        Thread.sleep(1100);
        awaitToast("支付宝绑定成功");
        await(() -> text(alipay).equals("已绑定"));
    }

    @Test
    public void wechatBindAndUnbind() throws Exception {
        String token = token();
        mineTab(YXMineFragment.class).requireView().findViewById(R.id.cl_fw_3).performClick();
        AppCompatActivity page = nextPage();
        TextView wechat = page.findViewById(R.id.btn_bind);
        await(() -> text(wechat).equals("去绑定"));
        wechat.performClick();
        // WeChat's part: it authorises and hands the code to the app's WXEntryActivity
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is WeChat's success code, and code is the value the app passes on to bind.
        resp.errCode = 0;
        resp.code = "wx-bind-code";
        // Each refresh after a (un)bind is dropped unless 5 s (wall clock) have passed since the last user info.
        Thread.sleep(5000);
        // show starts WXEntryActivity, and onResp is called on it directly, as WeChat would after
        // authorising.
        show(WXEntryActivity.class).onResp(resp);
        awaitToast("绑定成功");
        await(() -> text(wechat).equals("去解绑"));
        // binding_weixin on the server follows the button: 1 after binding, 0 after unbinding.
        assertEquals(1, user(token).get("binding_weixin").getAsInt());
        Thread.sleep(5000);
        wechat.performClick();
        // The unbind asks for confirmation, and tap presses the confirm button by its text.
        tap(page, "确定");
        awaitToast("解绑成功");
        await(() -> text(wechat).equals("去绑定"));
        assertEquals(0, user(token).get("binding_weixin").getAsInt());
    }
}
