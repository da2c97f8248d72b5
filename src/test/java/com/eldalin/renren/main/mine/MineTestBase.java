/*
 * Shared setup for the mine-tab tests: it opens the home screen on the right channel, signs in
 * through the server's own API and sends raw server calls alongside the app. mineTab builds the
 * home with home(false) and selects its last tab, and nextPage and page reach whatever the app
 * opens next. call is the single path to the server for token, earnAds and the tests' own checks,
 * so every server-side fact goes through the same form POST.
 */
package com.eldalin.renren.main.mine;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.eldalin.renren.App;
import com.eldalin.renren.main.HomeTestBase;
import com.eldalin.renren.main.MainAiGouActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The mine tab of the real home screen, after a password login of the seeded user. */
@LazyApplication(LazyLoad.ON)
public abstract class MineTestBase extends HomeTestBase {
    /**
     * The home screen from the latest mineTab call; each call replaces it.
     */
    protected MainAiGouActivity home;

    /** The last tab: YXMineFragment on the default channel, YXMineAFragment on configId 8001. */
    protected <T extends Fragment> T mineTab(Class<T> variant) {
        // configId is set before the home is built, so the chosen variant applies to that home.
        if (variant == YXMineAFragment.class) App.configId = "8001";
        home = home(false);
        // The mine tab is the last one, so its index is the tab count minus one, e.g. 4 with five
        // tabs.
        selectTab(home, tabTitles(home).size() - 1);
        page(home, variant);
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (variant.isInstance(f)) return variant.cast(f);
        // If no fragment of that class is among the home's fragments, the test fails with the
        // class's simple name.
        throw new AssertionError(variant.getSimpleName());
    }

    /** The seeded user's token from the server's login call, for what others send (the ad network, ...). */
    protected String token() throws Exception {
        return call("api/Member/Alogin", "", "account", ADMIN_MOBILE, "password", ADMIN_PASSWORD)
                .getAsJsonObject("data").getAsJsonObject("userinfo").get("token").getAsString();
    }

    /** A server call as the given user. */
    protected JsonObject call(String path, String token, String... kv) throws Exception {
        FormBody.Builder f = new FormBody.Builder();
        // kv holds key and value in turn; an odd count fails with an index error at the last key.
        for (int i = 0; i < kv.length; i += 2) f.add(kv[i], kv[i + 1]);
        // An empty token is sent as is for calls made before login, such as Alogin and Dlogin.
        String body = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).header("token", token)
                .post(f.build()).build()).execute().body().string();
        return new Gson().fromJson(body, JsonObject.class);
    }

    /** Points earned the way the app earns them: rewarded-ad orders credited by the server. */
    protected void earnAds(String token, int ads) throws Exception {
        server.config().addProperty("periodtime", 0);
        for (int i = 0; i < ads; i++) {
            String sn = call("api/adsdee/Ardder", token).getAsJsonObject("data").get("order_sn").getAsString();
            call("api/adsdee/postAdSigmob", token, "order_sn", sn);
        }
    }

    static void await(BooleanSupplier done) {
        waitFor("the page", done);
    }

    /** Shows the activity the page asked for (a sub-page in BaseFmContainerActivity, ...). */
    static AppCompatActivity nextPage() {
        Activity a = next();
        // idle(0) runs pending main-looper work so the new activity is set up before it is used.
        idle(0);
        return (AppCompatActivity) a;
    }

    static Fragment page(FragmentActivity a) {
        // Takes only the first fragment; with none, get(0) throws.
        return a.getSupportFragmentManager().getFragments().get(0);
    }
}
