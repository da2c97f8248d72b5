/*
 * Tests the invite tab, index 3 of the home screen. It checks the team figures and the red packet,
 * which enables after config periodtime and whose rewarded ad is credited. packetPop finds the
 * popup by searching the whole window's view tree depth first through find.
 */
package com.eldalin.renren.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.eldalin.renren.R;
import com.eldalin.renren.main.HomeTestBase;
import com.eldalin.renren.main.MainAiGouActivity;
import com.eldalin.renren.utils.kt.AdHongBaoPop;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

@LazyApplication(LazyLoad.ON)
public class InviteTabTest extends HomeTestBase {

    /**
     * A one-element array serves as the out slot, so the recursive find can hand back its result.
     */
    private static AdHongBaoPop packetPop(MainAiGouActivity home) {
        View[] pop = new View[1];
        find(home.getWindow().getDecorView(), pop);
        return (AdHongBaoPop) pop[0];
    }

    private static void find(View v, View[] pop) {
        // The search does not stop at a match, so a later match in child order overwrites an
        // earlier one.
        if (v instanceof AdHongBaoPop) pop[0] = v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) find(((android.view.ViewGroup) v).getChildAt(i), pop);
        }
    }

    @Test
    public void teamFiguresAndTheRedPacketAfterItsPeriod() throws InterruptedException {
        MainAiGouActivity home = home(false);
        selectTab(home, 3);
        View tab = page(home, YqKtFragment.class);
        waitFor("the team figures", () -> "累计收益".contentEquals(((TextView) tab.findViewById(R.id.h31)).getText()));
        // The seeded user's UID is 1.
        assertEquals("UID : 1", ((TextView) tab.findViewById(R.id.h23)).getText().toString());
        View packet = tab.findViewById(R.id.hb_dialog);
        assertFalse(packet.isEnabled());
        // The red packet opens once config.periodtime (1 min) has run down.
        idle(61000);
        assertTrue(packet.isEnabled());
        packet.performClick();
        waitFor("the red-packet popup", () -> packetPop(home) != null);
        packetPop(home).findViewById(R.id.button_open).performClick();
        // The popup closing shows that the open tap was taken; the credit is then confirmed on the
        // server.
        waitFor("the popup to close", () -> packetPop(home) == null);
        // its rewarded ad is credited: the points on the tab
        confirmReward(server);
        // startsWith allows text to follow the 0.10 figure.
        waitFor("the points", () -> ((TextView) tab.findViewById(R.id.h3212)).getText().toString().startsWith("0.10"));
    }
}
