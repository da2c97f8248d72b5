/*
 * Checks the app's ad flows against the server and the ad SDK as set up for tests: a rewarded ad
 * credited by the server, a banner in the help screen, and a feed ad served from the prefetch
 * cache. Before each test the user is signed in, the server config is loaded, and the ad
 * singletons are reset so no order number, start time or cache carries over between tests.
 * Reflection is used only to clear the cache singleton and to read its queue.
 */
package com.eldalin.renren.utils.kt.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.eldalin.renren.App;
import com.eldalin.renren.JobTestBase;
import com.eldalin.renren.R;
import com.eldalin.renren.main.activity.HelpActivity;
import com.eldalin.renren.net.curl.Api;
import com.eldalin.renren.vm.ConfigViewModel;
import com.eldalin.renren.vm.vo.UserManager;
import com.windmill.sdk.banner.WMBannerView;
import com.windmill.sdk.natives.WMNativeAdData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

@LazyApplication(LazyLoad.ON)
public class AdJobsTest extends JobTestBase {

    @Before
    public void signedInWithConfig() throws Exception {
        signIn();
        ConfigViewModel config = new ConfigViewModel();
        config.loadConfig();
        // Waits until getConfigLoaded turns true, so the ad code runs with the server's config.
        waitFor("config", () -> Boolean.TRUE.equals(config.getConfigLoaded().getValue()));
        // ad state a process keeps, as a fresh process has it
        SigmobAdManage.getInstance().destroy();
        AdOrderManager.INSTANCE.clearOrderSnAfterJl();
        App.startTimeMillis = 0;
        // Clears the static field named instance by reflection, dropping any cache left by an
        // earlier test.
        staticField(InformationAdCacheManager.class, "instance").set(null, null);
    }

    @Test
    public void rewardedAdIsCreditedByServerAndPointsRefresh() {
        Activity activity = show(Activity.class);
        Api.setMyActivity(activity);
        float before = UserManager.getInstance().getUser().getMongod();
        String[] orderSn = new String[1];
        // requestOrderSn answers with a future; the number is copied out through a one-element
        // array and then waited for.
        AdOrder.requestOrderSn(activity).thenAccept(sn -> orderSn[0] = sn);
        waitFor("an order number", () -> orderSn[0] != null);
        AdOrderManager.INSTANCE.setCurrentOrderSn(orderSn[0]);

        List<Integer> codes = new ArrayList<>();
        SigmobAdManage.getInstance().loadAD(orderSn[0], activity, (info, code, msg) -> codes.add(code), true);
        waitFor("the reward", () -> codes.contains(0));
        // The callback codes must arrive as 100, then 1, then 0, with the reward code 0 last.
        assertEquals(Arrays.asList(100, 1, 0), codes);
        // the server stand-in credits 1000 points an ad (seed rules.ad_gold); Guserinfo brings them to the app
        waitFor("the points", () -> UserManager.getInstance().getUser().getMongod() != before);
        // mongod is a float, so the comparison allows 0.01.
        assertEquals(before + 1000, UserManager.getInstance().getUser().getMongod(), 0.01);
    }

    @Test
    public void helpScreenShowsBannerInItsContainer() {
        Activity help = show(HelpActivity.class);
        ViewGroup container = help.findViewById(R.id.banner_ad_container);
        // The container must hold exactly one view, the banner, which itself holds one child.
        waitFor("the banner", () -> container.getChildCount() == 1 && ((ViewGroup) container.getChildAt(0)).getChildCount() == 1);
        assertTrue(container.getChildAt(0) instanceof WMBannerView);
        assertTrue(((ViewGroup) container.getChildAt(0)).getChildAt(0).isShown());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void feedAdIsTakenFromTheCache() throws Exception {
        InformationAdCacheManager cache = InformationAdCacheManager.getInstance();
        cache.setEnabled(true); // as the home screen does when config.precache is 1
        // The queue is read from the private adCache field so the test can see which ad comes
        // first.
        LinkedList<WMNativeAdData> cached = (LinkedList<WMNativeAdData>) field(cache, "adCache").get(cache);
        waitFor("an ad in the cache", () -> !cached.isEmpty());
        WMNativeAdData ad = cached.peekFirst();

        Activity activity = show(Activity.class);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        SigmobAdManage.getInstance().loadInformationAD2(activity, container);
        waitFor("the feed ad", () -> container.getChildCount() == 1 && container.getVisibility() == View.VISIBLE);
        // The first cached ad's express view is the one placed in the container, and that ad
        // leaves the cache.
        assertSame(ad.getExpressAdView(), container.getChildAt(0));
        assertFalse(cached.contains(ad));
    }

    private static Field staticField(Class<?> c, String name) throws NoSuchFieldException {
        // getDeclaredField looks only at this class, not its superclasses, and setAccessible opens
        // private fields.
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static Field field(Object o, String name) throws NoSuchFieldException {
        // Uses the object's runtime class, so the field must be declared there and not inherited.
        return staticField(o.getClass(), name);
    }
}
