/*
 * Opens the default mine tab and checks that the header shows the seeded user: first the id line,
 * then the name, which must match the username UserManager holds.
 */
package com.eldalin.renren.main.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.eldalin.renren.R;
import com.eldalin.renren.vm.vo.UserManager;

import org.junit.Test;

public class MineHeaderTest extends MineTestBase {
    @Test
    public void headerShowsTheUser() throws Exception {
        YXMineFragment tab = mineTab(YXMineFragment.class);
        TextView uid = tab.requireView().findViewById(R.id.user_id);
        // The id text is polled rather than read once, and the name is read only after it appears.
        await(() -> uid.getText().toString().equals("UID: 1"));
        assertEquals(UserManager.getInstance().getUser().getUsername(), ((TextView) tab.requireView().findViewById(R.id.user_name)).getText().toString());
    }
}
