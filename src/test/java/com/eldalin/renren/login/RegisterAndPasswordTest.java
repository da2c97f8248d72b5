/*
 * Drives the register, forgotten-password and change-password screens against the stub server as a
 * user would. Each form asks the server for an SMS code and then reads back the code the server
 * issued for that number and purpose, so the form can be submitted with it. Success is judged by
 * the next activity being the login screen or by a toast, and refusals by an error toast. The ad
 * test instead checks what the register screen loads before any login.
 */
package com.eldalin.renren.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.eldalin.renren.App;
import com.eldalin.renren.JobTestBase;
import com.eldalin.renren.R;
import com.eldalin.renren.main.HomeTestBase;
import com.eldalin.renren.main.activity.UpdateUserActivity;
import com.windmill.sdk.banner.WMBannerView;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;

@LazyApplication(LazyLoad.ON)
public class RegisterAndPasswordTest extends JobTestBase {
    private static final String NEW_MOBILE = "13912345678";

    /**
     * Fills the form with a fresh number, matching passwords and the server's seed invite code,
     * ticks the agreement box and requests an SMS code. It returns only after the sent-code toast,
     * so by then the server holds a code for NEW_MOBILE under the purpose "register".
     */
    private Activity registerForm() {
        Activity register = show(RegisterActivity.class);
        type(register, R.id.mobile, NEW_MOBILE);
        type(register, R.id.username, "新用户");
        type(register, R.id.password, "pass1234");
        type(register, R.id.repassword, "pass1234");
        type(register, R.id.invitation_code, server.seedInviteCode());
        click(register, R.id.checkbox);
        click(register, R.id.send_sms_code);
        // among the toasts shown: the screen's interstitial may toast right after
        HomeTestBase.awaitToasted("验证码已发送");
        return register;
    }

    @Test
    public void registerWithSmsAndInviteCode() {
        Activity register = registerForm();
        type(register, R.id.sms_code, server.lastSmsCode(NEW_MOBILE, "register"));
        click(register, R.id.register_phone);
        assertTrue(next() instanceof YXLoginActivity);
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        Activity register = registerForm();
        // A fixed code that is not the one read back from the server, so the register request must
        // be refused.
        type(register, R.id.sms_code, "000000");
        click(register, R.id.register_phone);
        HomeTestBase.awaitToasted("验证码错误或已过期");
    }

    @Test
    public void registerScreenShowsItsAdsBeforeLogin() {
        // the banner's and the interstitial's load throttles are process-wide, on the wall clock
        App.startTimeMillis = 0;
        App.totalBytes = 0;
        // Both statics are reset before launch, because the throttles they feed live in the
        // process and would otherwise carry over from earlier tests.
        launch();
        click(next(), R.id.reg_in);
        ViewGroup banner = next().findViewById(R.id.banner_ad_container);
        // The banner counts as loaded only when the container holds exactly one child and that
        // child is the SDK's banner view.
        waitFor("the banner", () -> banner.getChildCount() == 1 && banner.getChildAt(0) instanceof WMBannerView);
        waitFor("the interstitial", () -> ShadowToast.showedToast("正在展示插屏广告"));
    }

    @Test
    public void resetPassword() {
        Activity reset = show(PwdForgetActivity.class);
        type(reset, R.id.username, ADMIN_MOBILE);
        click(reset, R.id.send_sms_code);
        awaitToast("验证码已发送");
        type(reset, R.id.password, "newpass1");
        type(reset, R.id.repassword, "newpass1");
        // The server keys its codes by number and purpose, so the purpose here must match the
        // reset flow ("resetpwd") for the code just sent to ADMIN_MOBILE.
        type(reset, R.id.sms_code, server.lastSmsCode(ADMIN_MOBILE, "resetpwd"));
        click(reset, R.id.register_phone);
        assertTrue(next() instanceof YXLoginActivity);
    }

    @Test
    public void changeLoginPassword() {
        signIn();
        Activity change = show(UpdateUserActivity.class);
        click(change, R.id.send_sms_code);
        awaitToast("验证码已发送");
        type(change, R.id.ordpassword, ADMIN_PASSWORD);
        type(change, R.id.password, "newpass2");
        type(change, R.id.password2, "newpass2");
        type(change, R.id.sms_code, server.lastSmsCode(ADMIN_MOBILE, "changepwd"));
        click(change, R.id.button);
        // A successful change ends the session, so the app both shows this toast and goes back to
        // the login screen.
        awaitToast("密码修改成功，请重新登录");
        assertTrue(next() instanceof YXLoginActivity);
    }

    @Test
    public void changeLoginPasswordCheckLeavesNoLoadingDialog() {
        signIn();
        UpdateUserActivity change = show(UpdateUserActivity.class);
        type(change, R.id.ordpassword, ADMIN_PASSWORD);
        type(change, R.id.password, "newpass2");
        type(change, R.id.password2, "newpass2");
        // The SMS code is deliberately left empty. The check must refuse the form, and the
        // loadingDialog field must not be left showing afterwards.
        click(change, R.id.button);
        awaitToast("验证码不能为空");
        assertFalse(change.loadingDialog.isShowing());
    }
}
