package com.eldalin.renren.main.mine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.eldalin.renren.main.adapter.HomeTabFragmentPagerAdapter;
import com.eldalin.renren.utils.TokenManager;
import com.eldalin.renren.vm.UserManagerVM;
import com.eldalin.renren.vm.vo.ConfigBean;
import com.eldalin.renren.vm.vo.ConfigManager;
import com.eldalin.renren.vm.vo.User;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.StubServer;

/** Server stand-in, a logged-in seeded user and the home screen whose mine tab the tests use. */
public abstract class MineTestBase {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("renren.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Logs the seeded user in through the server's login call and hands the app its session. */
    static User login() throws Exception {
        com.eldalin.renren.JobTestBase.resetClientState();
        String body = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "api/Member/Alogin")
                .post(new FormBody.Builder().add("account", "13800000000").add("password", "admin123").build()).build())
                .execute().body().string();
        JsonObject info = new Gson().fromJson(body, JsonObject.class).getAsJsonObject("data").getAsJsonObject("userinfo");
        User user = new Gson().fromJson(info, User.class);
        TokenManager.getInstance().setToken(user.getToken());
        UserManagerVM.INSTANCE.loginSuccess(user);
        // the config the home screen loads on start
        ConfigManager.getInstance().setConfig(new Gson().fromJson(call("api/adsdee/AConfig", user.getToken()).get("data"), ConfigBean.class));
        idle();
        return user;
    }

    /** A server call as the given user (what the ad and WeChat stand-ins would send). */
    static JsonObject call(String path, String token, String... kv) throws Exception {
        FormBody.Builder f = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) f.add(kv[i], kv[i + 1]);
        String body = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).header("token", token)
                .post(f.build()).build()).execute().body().string();
        return new Gson().fromJson(body, JsonObject.class);
    }

    /** Points earned the way the app earns them: rewarded-ad orders credited by the server. */
    static void earnAds(String token, int ads) throws Exception {
        server.config().addProperty("periodtime", 0);
        for (int i = 0; i < ads; i++) {
            String sn = call("api/adsdee/Ardder", token).getAsJsonObject("data").get("order_sn").getAsString();
            call("api/adsdee/postAdSigmob", token, "order_sn", sn);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (OkHttp answers arrive on other threads). */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** The mine tab hosted as the home screen hosts it: a page of HomeTabFragmentPagerAdapter. */
    static AppCompatActivity home(Fragment tab) throws InterruptedException {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager pager = new ViewPager(a);
        pager.setId(View.generateViewId());
        a.setContentView(pager);
        pager.setAdapter(new HomeTabFragmentPagerAdapter(a.getSupportFragmentManager(), Collections.singletonList(tab)));
        await(() -> tab.getView() != null);
        return a;
    }

    /** Starts the activity the page asked for (a sub-page in BaseFmContainerActivity, ...). */
    static AppCompatActivity next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null) throw new AssertionError("nothing started");
        try {
            @SuppressWarnings("unchecked")
            Class<? extends AppCompatActivity> c = (Class<? extends AppCompatActivity>) Class.forName(i.getComponent().getClassName());
            AppCompatActivity a = Robolectric.buildActivity(c, i).setup().get();
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static Fragment page(FragmentActivity a) {
        return a.getSupportFragmentManager().getFragments().get(0);
    }

    static Fragment mineTab(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof YXMineFragment || f instanceof YXMineAFragment) return f;
        return null;
    }
}
