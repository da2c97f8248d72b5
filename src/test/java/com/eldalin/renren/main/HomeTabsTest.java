/*
 * Checks which tabs the home screen builds for each channel. App.configId and App.subChannel are
 * set before home() launches, and then the indicator titles and the pager adapter's fragment
 * classes are compared in order. With switch_weihu set to 1, the home screen shows a single
 * maintenance tab. A second test taps a tab and checks both the pager's current page and which tab
 * icon is selected.
 */
package com.eldalin.renren.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.eldalin.renren.App;
import com.eldalin.renren.R;
import com.eldalin.renren.main.adapter.HomeTabFragmentPagerAdapter;
import com.eldalin.renren.main.fragment.LtGroupKtFragment;
import com.eldalin.renren.main.fragment.QdKtFragment;
import com.eldalin.renren.main.fragment.SigmobQuestionsFragment;
import com.eldalin.renren.main.fragment.YXWebViewFragment;
import com.eldalin.renren.main.fragment.drama.DramaHomeFragment;
import com.eldalin.renren.main.fragment.drama.ShortPlayKtFragment;
import com.eldalin.renren.main.mine.BaseNoDataKtFragment;
import com.eldalin.renren.main.mine.YXMineAFragment;
import com.eldalin.renren.main.mine.YXMineFragment;
import com.eldalin.renren.main.mine.YqKtFragment;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@LazyApplication(LazyLoad.ON)
public class HomeTabsTest extends HomeTestBase {

    /**
     * Collects the fragment class at each position from 0 up to getCount, in pager order, so the
     * list can be compared with the expected classes.
     */
    private static List<Class<?>> pages(MainAiGouActivity home) {
        HomeTabFragmentPagerAdapter adapter = (HomeTabFragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter();
        List<Class<?>> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) out.add(adapter.getItem(i).getClass());
        return out;
    }

    /**
     * The expected titles come as one comma-separated string that is split into a list. The
     * configId/subChannel pair is used as the message of a failing title comparison.
     */
    private static void check(String configId, String subChannel, String titles, Class<?>... fragments) {
        App.configId = configId;
        App.subChannel = subChannel;
        // Each check launches a fresh home screen, so the cases in one test run one after another,
        // each with the statics set just above.
        MainAiGouActivity home = home(false);
        assertEquals(configId + "/" + subChannel, Arrays.asList(titles.split(",")), tabTitles(home));
        assertEquals(Arrays.asList(fragments), pages(home));
    }

    @Test
    public void channelConfigAndMaintenanceChooseTheTabs() {
        check("", "", "红包群,短剧,答题,邀请,我的", LtGroupKtFragment.class, DramaHomeFragment.class,
                SigmobQuestionsFragment.class, YqKtFragment.class, YXMineFragment.class);
        check("1520", "", "红包群,视频,短剧,邀请,我的", LtGroupKtFragment.class, ShortPlayKtFragment.class,
                DramaHomeFragment.class, YqKtFragment.class, YXMineFragment.class);
        check("1528", "", "首页,短剧,我的", LtGroupKtFragment.class, DramaHomeFragment.class, YXMineFragment.class);
        check("8001", "", "首页,短剧,福利,我的", LtGroupKtFragment.class, DramaHomeFragment.class, QdKtFragment.class,
                YXMineAFragment.class);
        check("1511", "", "首页,商城,福利,我的", DramaHomeFragment.class, YXWebViewFragment.class, QdKtFragment.class,
                YXMineAFragment.class);
        check("9999", "", "红包群,视频,短剧,福利,我的", LtGroupKtFragment.class, ShortPlayKtFragment.class,
                DramaHomeFragment.class, QdKtFragment.class, YXMineAFragment.class);
        // An empty configId with a subChannel of 1 or 2 gives a two-tab home screen, and the
        // sub-channel alone decides its first page.
        check("", "1", "首页,我的", LtGroupKtFragment.class, YXMineFragment.class);
        check("", "2", "首页,我的", SigmobQuestionsFragment.class, YXMineFragment.class);
        // This is set last because the property stays on the server's config for the rest of this
        // test, and it overrides every channel.
        server.config().addProperty("switch_weihu", 1);
        check("", "", "维护中", BaseNoDataKtFragment.class);
    }

    @Test
    public void tappingATabShowsItsPage() {
        MainAiGouActivity home = home(false);
        List<ImageView> icons = new ArrayList<>();
        // The icons are gathered once, before the tap, and the same ImageView objects are checked
        // afterwards. So the indicator must keep those views when the selection changes.
        views(home.findViewById(R.id.magic_indicator), R.id.iv, icons);
        assertTrue(icons.get(0).isSelected());
        selectTab(home, 3);
        // Gives the looper 300 ms for the tab change to reach the pager and the icons.
        idle(300);
        assertEquals(3, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(icons.get(3).isSelected());
        assertFalse(icons.get(0).isSelected());
    }
}
