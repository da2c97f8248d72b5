/*
 * Covers the settings, notices, help, feedback and Alipay-binding screens, plus one check that
 * AppClient lets through requests spaced a second apart. Screens are shown through JobTestBase's
 * show(), after signIn() where the screen needs a user. They are driven by clicks and by taps on
 * dialog buttons. Results are awaited as visible text, toasts, the next started activity, or the
 * activity finishing.
 */
package com.eldalin.renren.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.eldalin.renren.JobTestBase;
import com.eldalin.renren.R;
import com.eldalin.renren.login.YXLoginActivity;
import com.eldalin.renren.net.curl.Api;
import com.eldalin.renren.net.curl.AppClient;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import okhttp3.Call;
import okhttp3.FormBody;

@LazyApplication(LazyLoad.ON)
public class AccountScreensTest extends JobTestBase {

    @Test
    public void settingsShowsAndClearsCache() throws IOException {
        signIn();
        try (FileOutputStream out = new FileOutputStream(new File(app().getCacheDir(), "page.bin"))) {
            // 200 * 1024 = 204800 zero bytes, about 0.195 MB. The settings screen shows that to
            // two places as "0.20MB", the value asserted below.
            out.write(new byte[200 * 1024]);
        }
        Activity settings = show(UserSiteActivity.class);
        TextView size = settings.findViewById(R.id.tv_file_size);
        // The label is captured before the clear so that waitFor can see it change.
        String before = size.getText().toString();
        click(settings, R.id.cl_qlhc);
        // The clear happens only after its dialog is confirmed.
        tap(settings, "确定");
        waitFor("cache size to change", () -> !before.equals(size.getText().toString()));
        assertEquals("0.20MB", before);
        assertEquals("0.00MB", size.getText().toString());
    }

    @Test
    public void settingsOpensContact() {
        signIn();
        Activity settings = show(UserSiteActivity.class);
        click(settings, R.id.contact_us_icon);
        Activity contact = next();
        assertTrue(contact instanceof ContentActivity);
        assertTrue(texts(contact).contains("联系客服"));
    }

    @Test
    public void settingsLogsOut() {
        signIn();
        Activity settings = show(UserSiteActivity.class);
        click(settings, R.id.logout_icon);
        tap(settings, "确定");
        assertTrue(next() instanceof YXLoginActivity);
    }

    @Test
    public void noticesList() {
        signIn();
        Activity notices = show(AnnActivity.class);
        awaitText(notices, "欢迎加入");
        assertTrue(texts(notices).contains("提现说明"));
    }

    @Test
    public void sevenRequestsOverSixSecondsAreNotThrottled() throws Exception {
        // The application is started before AppClient is used; no screen is involved.
        app();
        // An array, so the anonymous callback can change the count. Reads and writes are
        // synchronized because callbacks may come on other threads.
        int[] answered = new int[1];
        for (int i = 0; i < 7; i++) {
            // the client's clock may be the wall clock or Robolectric's: both move on a second
            Thread.sleep(1000);
            // Advances Robolectric's main-looper clock by a second and runs whatever falls due in
            // that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            AppClient.post(Api.AA, new FormBody.Builder().build(), new AppClient.BackCallback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onSuccess(String result) {
                    synchronized (answered) {
                        answered[0]++;
                    }
                }
            });
        }
        waitFor("seven answers", () -> {
            synchronized (answered) {
                return answered[0] == 7;
            }
        });
    }

    @Test
    public void helpList() {
        // No signIn() here: the help list and its answers are reached without a user.
        Activity help = show(HelpActivity.class);
        awaitText(help, "如何获得积分？");
        tap(help, "积分如何提现？");
        Activity answer = next();
        assertTrue(texts(answer).contains("积分如何提现？"));
    }

    @Test
    public void sendFeedbackThenSeeIt() {
        signIn();
        Activity feedback = show(UserFedbackActivity.class);
        type(feedback, R.id.user_fedback, "提现多久到账？");
        // After a successful submit the screen moves on to FedbackListActivity, where the new text
        // must show up.
        click(feedback, R.id.button);
        awaitToast("提交成功，请等待回复");
        Activity list = next();
        assertTrue(list instanceof FedbackListActivity);
        awaitText(list, "提现多久到账？");
    }

    @Test
    public void bindAlipayAccount() {
        signIn();
        Activity alipay = show(ZfGlActivity.class);
        type(alipay, R.id.alipayaccount, "alipay@example.com");
        type(alipay, R.id.alipayname, "张三");
        click(alipay, R.id.button);
        awaitToast("支付宝绑定成功");
        assertTrue(alipay.isFinishing());
    }
}
