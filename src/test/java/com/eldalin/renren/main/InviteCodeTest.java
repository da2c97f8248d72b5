/*
 * Checks the invite-code dialog on the home screen. A code on the clipboard is sent by itself at
 * start, while a code typed into the dialog is sent with its confirm button. The server refuses
 * the seeded user's own code for that user, and also refuses an unknown code. A valid code binds a
 * new device-login user to the seeded inviter.
 */
package com.eldalin.renren.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import com.eldalin.renren.R;
import com.eldalin.renren.vm.vo.UserManager;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

@LazyApplication(LazyLoad.ON)
public class InviteCodeTest extends HomeTestBase {

    /**
     * The not argument is a dialog already seen. Waiting for a different instance proves the app
     * opened a new dialog after a refusal, while null accepts any showing dialog.
     */
    private static Dialog inviteDialog(Dialog not) {
        waitFor("the invite-code dialog", () -> dialogWith(R.id.editTextInvitationCode) != null
                && dialogWith(R.id.editTextInvitationCode) != not);
        return dialogWith(R.id.editTextInvitationCode);
    }

    private static void send(Dialog dialog, String code) {
        ((EditText) dialog.findViewById(R.id.editTextInvitationCode)).setText(code);
        dialog.findViewById(R.id.buttonConfirm).performClick();
    }

    @Test
    public void codeOnTheClipboardIsSentAndAWrongOneRefused() {
        ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("code", "RR8888"));
        // The clipboard holds the code before launch, because the home screen reads and sends it
        // at start without any tap.
        home(false);
        // The seeded user's own code: the server refuses it and the dialog opens instead.
        inviteDialog(null);
        awaitToasted("不能绑定自己或下级的邀请码");
    }

    @Test
    public void codeTypedInTheDialogBindsTheInviter() {
        home(true);
        Dialog first = inviteDialog(null);
        send(first, "000000");
        awaitToasted("邀请码不存在");
        Dialog second = inviteDialog(first);
        assertNotSame(first, second);
        send(second, "RR8888");
        awaitToasted("绑定成功");
        // The next visit finds the user bound to the seeded inviter.
        home(true);
        // 1 is the seeded inviter's user id.
        assertEquals(1, UserManager.getInstance().getUser().getPuid());
    }
}
