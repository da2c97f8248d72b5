/*
 * Drives the app's start and login flows end to end under Robolectric against the test server from
 * JobTestBase. Each login test sets the config's switch_login, launches, and then works on the
 * YXLoginActivity that next() returns. A login that succeeds is checked through the next started
 * intent, which must name MainAiGouActivity. A refusal is checked through dialog text or a toast.
 * WeChat's side of the sign-in is played by building WXEntryActivity and handing it a response
 * directly.
 */
package com.eldalin.renren.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.eldalin.renren.JobTestBase;
import com.eldalin.renren.R;
import com.eldalin.renren.main.MainAiGouActivity;
import com.eldalin.renren.main.activity.ContentActivity;
import com.eldalin.renren.utils.Func;
import com.eldalin.renren.utils.TokenManager;
import com.eldalin.renren.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

@LazyApplication(LazyLoad.ON)
public class StartAndLoginTest extends JobTestBase {

    /** The launcher loads the config and, with no saved token, shows the login screen in the configured mode. */
    private Activity loginScreen(int switchLogin) {
        // Set before launch() so that the launcher reads it; the tests below use 0 for the
        // account-and-password form, 1 for the one-tap device button and 2 for the WeChat button.
        server.config().addProperty("switch_login", switchLogin);
        launch();
        Activity login = next();
        assertTrue(login instanceof YXLoginActivity);
        return login;
    }

    private void assertHomeOpens() {
        // Only the class named by the next started intent is compared, so the home screen itself
        // is never built here.
        assertEquals(MainAiGouActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void launcherShowsLoginScreen() {
        Activity login = loginScreen(0);
        assertTrue(texts(login).contains("renren   精彩无限"));
        assertTrue(texts(login).contains("登录"));
    }

    @Test
    public void savedTokenGoesStraightHome() {
        signIn();
        // The token is persisted while signIn() holds it, then wiped from memory, so launch() can
        // find it only through what was saved.
        Func.saveToken(app());
        TokenManager.getInstance().setToken("");
        launch();
        assertHomeOpens();
    }

    @Test
    public void accountAndPasswordLogin() {
        Activity login = loginScreen(0);
        type(login, R.id.username, ADMIN_MOBILE);
        type(login, R.id.password, ADMIN_PASSWORD);
        // Every login path in this class ticks R.id.checkbox before tapping a login button.
        click(login, R.id.checkbox);
        click(login, R.id.login);
        assertHomeOpens();
    }

    @Test
    public void wrongPasswordIsRefused() {
        Activity login = loginScreen(0);
        type(login, R.id.username, ADMIN_MOBILE);
        type(login, R.id.password, "wrong-password");
        click(login, R.id.checkbox);
        click(login, R.id.login);
        awaitText(login, "账号或密码错误");
        assertTrue(texts(login).contains("登录提醒"));
    }

    @Test
    public void passwordLoginWithoutNetworkSaysSo() {
        Activity login = loginScreen(0);
        // The server stops only after the login screen is up, so the config load succeeds and only
        // the login request meets a dead network.
        server.stop();
        type(login, R.id.username, ADMIN_MOBILE);
        type(login, R.id.password, ADMIN_PASSWORD);
        click(login, R.id.checkbox);
        click(login, R.id.login);
        awaitToast("登录失败，请检查网络");
        // After the failure the login button's label is read straight from the view, so the screen
        // is checked to show this label again.
        assertEquals("手机登录", ((TextView) login.findViewById(R.id.login)).getText().toString());
    }

    @Test
    public void captureToolOnTheDeviceBlocksLoginWithoutACrash() throws Exception {
        Activity login = loginScreen(0);
        // A fake package is registered on Robolectric's package manager, so the app's scan of
        // installed packages finds it.
        PackageInfo charles = new PackageInfo();
        charles.packageName = "com.charles";
        shadowOf(app().getPackageManager()).installPackage(charles);
        Throwable[] uncaught = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // An exception on any thread lands in uncaught[0] instead of ending the run. The previous
        // handler is restored in finally, so later tests keep theirs.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught[0] = e);
        try {
            type(login, R.id.username, ADMIN_MOBILE);
            type(login, R.id.password, ADMIN_PASSWORD);
            click(login, R.id.checkbox);
            click(login, R.id.login);
            // The blocked login ends with the same toast as a stopped server.
            awaitToast("登录失败，请检查网络");
            Thread.sleep(500); // the request's own thread is done with it
            // Null means that no thread died while the login was being blocked.
            assertNull(uncaught[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void emptyAccountIsRefused() {
        Activity login = loginScreen(0);
        click(login, R.id.checkbox);
        click(login, R.id.login);
        // With no account typed, the refusal is shown as a toast and no home intent follows.
        awaitToast("账号不能为空");
    }

    @Test
    public void oneTapDeviceLogin() {
        Activity login = loginScreen(1);
        assertTrue(texts(login).contains("一键登录"));
        click(login, R.id.checkbox);
        click(login, R.id.login_devices);
        assertHomeOpens();
    }

    @Test
    public void wechatLogin() {
        Activity login = loginScreen(2);
        click(login, R.id.checkbox);
        click(login, R.id.weixinlogin);
        // WeChat's part: it authorises and hands the code to the app's WXEntryActivity
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // errCode 0 with a code is the success case. onResp is called directly, so no WeChat app
        // has to be present.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-auth-code";
        entry.onResp(resp);
        assertHomeOpens();
    }

    @Test
    public void agreementAndPrivacyPages() {
        Activity login = loginScreen(0);
        // The clickable spans are built from the agreement texts, which arrive asynchronously;
        // before then the span array would be empty.
        waitFor("agreement texts", () -> !com.eldalin.renren.utils.UserContentManager.getInstance().getMainContent().isEmpty());
        TextView main = login.findViewById(R.id.maincontent);
        ((Spanned) main.getText()).getSpans(0, main.length(), ClickableSpan.class)[0].onClick(main);
        Activity agreement = next();
        assertTrue(agreement instanceof ContentActivity);
        assertTrue(texts(agreement).contains("用户协议"));
        assertTrue(page(agreement).contains("使用本应用即表示同意本协议"));

        // The login activity object from before next() is still used, so the privacy link is
        // tapped on the same screen.
        click(login, R.id.privacy_policy);
        Activity privacy = next();
        assertTrue(texts(privacy).contains("隐私政策"));
        assertTrue(page(privacy).contains("我们仅收集提供服务所需的信息"));
    }

    private static String page(Activity content) {
        // Robolectric renders nothing, so the HTML is read from the data last passed to
        // loadDataWithBaseURL on the content activity's WebView.
        return shadowOf((WebView) content.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }
}
