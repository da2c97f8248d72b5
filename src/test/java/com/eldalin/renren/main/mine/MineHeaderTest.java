package com.eldalin.renren.main.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.eldalin.renren.R;
import com.eldalin.renren.vm.vo.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineHeaderTest extends MineTestBase {
    @Test
    public void headerShowsTheUser() throws Exception {
        User user = login();
        YXMineFragment tab = new YXMineFragment();
        home(tab);
        TextView uid = tab.requireView().findViewById(R.id.user_id);
        await(() -> uid.getText().toString().equals("UID: " + user.getUser_id()));
        assertEquals(user.getUsername(), ((TextView) tab.requireView().findViewById(R.id.user_name)).getText().toString());
    }
}
