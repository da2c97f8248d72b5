/*
 * Tests the drama tab of the default home screen: its category tabs and paged grid, search by
 * title, favourites, and watch history. dramaTab opens the tab and waits for its categories. page
 * takes a category's list fragment from the ViewPager adapter. pullUp loads more by calling the
 * refresh layout's load-more listener directly. The counts are those of the server's catalogue of
 * 13 dramas.
 */
package com.eldalin.renren.main.fragment.drama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.eldalin.renren.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

public class DramaHomeTest extends DramaTestBase {

    private static DramaHomeFragment dramaTab(FragmentActivity home) {
        tap(home, "短剧");
        waitFor("the categories", () -> texts(home).contains("古装"));
        // fragment returns null if no DramaHomeFragment is present; the callers use the result
        // without checking.
        return fragment(home.getSupportFragmentManager(), DramaHomeFragment.class);
    }

    private static DramaHomeListFragment page(DramaHomeFragment tab, int index) {
        ViewPager pager = tab.requireView().findViewById(R.id.view_pager);
        // instantiateItem gives the fragment the adapter holds for that position, so repeated
        // calls reach the same page.
        return (DramaHomeListFragment) pager.getAdapter().instantiateItem(pager, index);
    }

    /** What pulling the list up past its end does (SmartRefreshLayout's own animation does not run here). */
    private static void pullUp(SmartRefreshLayout layout) {
        try {
            // Reads the private mLoadMoreListener field by reflection. If that field is absent,
            // the test fails with an AssertionError wrapping the cause.
            Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
            listener.setAccessible(true);
            ((OnLoadMoreListener) listener.get(layout)).onLoadMore(layout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    private static int count(DramaHomeListFragment page) {
        return page.getRecyclerView().getAdapter().getItemCount();
    }

    @Test
    public void categoriesAndPagedGrid() {
        FragmentActivity home = home("");
        DramaHomeFragment tab = dramaTab(home);
        assertTrue(texts(home).containsAll(Arrays.asList("推荐", "都市", "古装", "甜宠")));

        DramaHomeListFragment recommended = page(tab, 0);
        // The first page holds 12 of the 13 recommended dramas, so pulling up loads the 13th.
        waitFor("the first page of 12", () -> count(recommended) == 12);
        idle(Duration.ofSeconds(1)); // the page is asked for again once the SDK reports its start
        pullUp((SmartRefreshLayout) recommended.requireView());
        waitFor("the second page", () -> count(recommended) == 13);

        tap(home, "古装");
        // Tapping 古装 must move the pager to index 2, the third category after 推荐 and 都市.
        DramaHomeListFragment costume = page(tab, 2);
        waitFor("the 古装 dramas", () -> count(costume) == 4);
        assertEquals(2, ((ViewPager) tab.requireView().findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void searchByTitle() {
        FragmentActivity home = home("");
        dramaTab(home);
        click(home, R.id.btn_esp_sear);
        Activity search = next();
        // Before any query the search list shows the whole catalogue, 13 rows.
        waitFor("the catalogue", () -> rows(search, R.id.tx_log) == 13);

        type(search, R.id.title_bar, "将军");
        click(search, R.id.tv_button);
        waitFor("the match", () -> rows(search, R.id.tx_log) == 1);
        assertTrue(texts(search).contains("将军归来"));

        type(search, R.id.title_bar, "不存在的剧");
        click(search, R.id.tv_button);
        // A title with no match leaves zero rows, not the full catalogue.
        waitFor("no match", () -> rows(search, R.id.tx_log) == 0);
    }

    @Test
    public void favourites() {
        FragmentActivity home = home("");
        dramaTab(home);
        tap(home, "宫墙柳");
        Activity detail = next();
        assertTrue(detail instanceof DramaDetailActivity);
        tap(detail, "收藏");
        awaitText(detail, "已收藏");

        // The home screen stays under the detail screen, so its favourites button is clicked on it
        // directly.
        click(home, R.id.btn_favor);
        Activity favours = next();
        awaitText(favours, "收藏记录");
        awaitText(favours, "宫墙柳");
        tap(favours, "宫墙柳");
        // Only the target class of the next started intent is checked.
        assertEquals(DramaDetailActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void watchHistoryAlsoFromMineTab() {
        FragmentActivity home = home("");
        dramaTab(home);
        tap(home, "城南旧事");
        // Opening the drama and playing episode 1 is what records it in the watch history.
        awaitText(next(), "城南旧事 第1集/共12集");

        click(home, R.id.btn_scan);
        Activity history = next();
        awaitText(history, "历史记录");
        awaitText(history, "城南旧事");

        tap(home, "我的");
        waitFor("the mine tab's history", () -> rows(home, R.id.history_list) > 0);
        // tv_ls_gd on the mine tab opens the full history, which must list the same drama.
        click(home, R.id.tv_ls_gd);
        awaitText(next(), "城南旧事");
    }
}
