/*
 * With open_mobile set to 0, a new device-login user has no phone, so the home screen asks for one
 * in a dialog that reuses the invite-code input id. A number already in use is refused and the
 * dialog stays open; a free number binds and the dialog closes.
 */
package com.eldalin.renren.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.eldalin.renren.R;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

@LazyApplication(LazyLoad.ON)
public class BindPhoneTest extends HomeTestBase {

    @Test
    public void aUserWithoutPhoneBindsOneThatIsFree() {
        server.config().addProperty("open_mobile", 0);
        home(true);
        // The phone dialog comes 4 s after the user info, before the invite-code dialog.
        waitFor("the phone dialog", () -> dialogWith(R.id.editTextInvitationCode) != null);
        Dialog dialog = dialogWith(R.id.editTextInvitationCode);
        EditText number = dialog.findViewById(R.id.editTextInvitationCode);
        // ADMIN_MOBILE belongs to the seeded user, so the server reports it as taken.
        number.setText(ADMIN_MOBILE);
        dialog.findViewById(R.id.buttonConfirm).performClick();
        awaitToasted("该手机号已被其他账号使用");
        assertTrue(dialog.isShowing());
        number.setText("13900000001");
        dialog.findViewById(R.id.buttonConfirm).performClick();
        awaitToasted("手机号绑定成功");
        assertFalse(dialog.isShowing());
    }
}
