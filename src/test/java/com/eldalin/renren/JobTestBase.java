/*
 * Before each test it starts a new StubServer, points the app's server properties at it and wipes
 * the process-wide client state that earlier tests leave; after each test it stops the server.
 * Helpers launch activities, pump the main looper until OkHttp answers arrive, read on-screen
 * texts and toasts, tap views by id or by text, and sign in through the app's own client.
 */
package com.eldalin.renren;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.eldalin.renren.net.curl.Api;
import com.eldalin.renren.net.curl.AppClient;
import com.eldalin.renren.utils.Func;
import com.eldalin.renren.utils.TokenManager;
import com.eldalin.renren.utils.kt.ad.AdOrderManager;
import com.eldalin.renren.utils.kt.ad.AdOrderManagerA;
import com.eldalin.renren.utils.kt.ad.SigmobAdManage;
import com.eldalin.renren.vm.UserManagerVM;
import com.eldalin.renren.vm.vo.User;
import com.eldalin.renren.vm.vo.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import okhttp3.FormBody;
import server.StubServer;

/**
 * Each test gets its own server stand-in on a free port; the app (lazily created, see the
 * subclasses' @LazyApplication) then reads its address from the system properties at start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    protected static final String ADMIN_MOBILE = "13800000000";
    protected static final String ADMIN_PASSWORD = "admin123";
    /**
     * A new server is made for each test, created in startServer and stopped in stopServer.
     */
    protected StubServer server;

    @Before
    public void startServer() throws IOException {
        server = StubServer.start(0);
        // These must be set before the test first calls app(), because the app reads them when it
        // is created; both keys point at the same server.
        System.setProperty("renren.server", server.baseUrl());
        System.setProperty("renren.wechat.api", server.baseUrl());
        // State is reset here, before the test body, so the cleared state is what the app starts
        // with.
        resetClientState();
        // a device's own id, set before the app starts; Robolectric leaves it unset
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f2c9a1e7b3d4c68");
    }

    /** The client state a process keeps between tests: session, rate limits, a refresh left "in progress". */
    public static void resetClientState() {
        // the process-wide session of an earlier test
        TokenManager.getInstance().setToken("");
        UserManager.getInstance().setUser(new User());
        Api.lastRequestTime = 0;
        // the client's per-path rate limit counts on the clock, which Robolectric restarts each test
        try {
            // requestHistory is read by reflection as a static field (get(null)); clearing the map
            // drops every path's earlier request times.
            Field history = AppClient.class.getDeclaredField("requestHistory");
            history.setAccessible(true);
            ((Map<?, ?>) history.get(null)).clear();
            // a user-info refresh that an earlier test made and the rate limit dropped stays "in progress"
            for (String name : new String[]{"lastUserInfoTime", "isUserInfoRequesting"}) {
                Field f = Api.class.getDeclaredField(name);
                f.setAccessible(true);
                // The value is chosen by field type: false for the boolean flag and 0L for the
                // time, which therefore must be a long field.
                f.set(null, f.getType() == boolean.class ? (Object) false : (Object) 0L);
            }
            // the ad manager's singleton and its preload flags (a preload "showing" skips the next countdown)
            Field ads = SigmobAdManage.class.getDeclaredField("instance");
            ads.setAccessible(true);
            ads.set(null, null);
            // A value posted to a process-wide LiveData as an earlier test ended stays pending once the looper
            // is reset, and while one is pending, later posts are never delivered. (Posts still queued run first.)
            shadowOf(Looper.getMainLooper()).idle();
            Field pending = LiveData.class.getDeclaredField("mPendingData");
            // NOT_SET is LiveData's static sentinel; storing that exact object in mPendingData is
            // how LiveData itself records that nothing is pending.
            Field notSet = LiveData.class.getDeclaredField("NOT_SET");
            pending.setAccessible(true);
            notSet.setAccessible(true);
            for (LiveData<?> data : Arrays.asList(UserManagerVM.INSTANCE.getUserInfo(),
                    AdOrderManager.INSTANCE.getOnSpAdClosedData(), AdOrderManagerA.INSTANCE.getStatusLiveData())) {
                pending.set(data, notSet.get(null));
            }
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails setup at once, rather than letting stale state leak
            // into the test.
            throw new AssertionError(e);
        }
        // the order number an earlier test's ad took from its own server
        AdOrderManager.INSTANCE.clearOrderSnAfterJl();
        SigmobAdManage.isPreloading = false;
        SigmobAdManage.isPreloadReady = false;
        SigmobAdManage.tqLoadShow = false;
        // setValue is used, not postValue, so the null is in place before the test body runs;
        // under Robolectric the test runs on the main thread, which setValue requires.
        UserManagerVM.INSTANCE.getUserInfo().setValue(null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app the way the home screen does: the manifest's launcher activity. */
    protected static Activity launch() {
        // The package manager resolves the launcher activity from the manifest, and show then
        // builds it.
        return show(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    protected static Activity show(Intent intent) {
        try {
            // The intent must name its component, and the class it names must be an Activity, or
            // asSubclass throws.
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, postCreate, resume and visible, so the returned activity
            // is resumed and its window is shown.
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Activity> T show(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    /** The next activity the app starts, as an intent (not shown). */
    protected static Intent nextIntent() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so a later call does not see it
        // again; the array lets the lambda store the result.
        waitFor("an activity to start", () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for the app to start an activity, then shows it. */
    protected static Activity next() {
        return show(nextIntent());
    }

    /** Runs the main looper (and its clock) until the condition holds; answers come on OkHttp threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is real time, 15 seconds, while the looper's clock moves separately by 50
        // ms per round.
        long end = System.nanoTime() + 15_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) fail("timed out waiting for " + what);
            // This runs every main-looper task due within the next 50 ms of simulated time; for
            // example, a 200 ms postDelayed runs by the fourth round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // A short real sleep gives the OkHttp threads time to deliver before the next
                // check.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The toast is the latest one, or Func.showToast's shown while waiting (an ad's own toast may follow it). */
    protected static void awaitToast(String text) {
        // The toasts already shown are counted first, so only toasts shown after that count for
        // the custom-view match.
        int from = shadowOf(app()).getShownToasts().size();
        // A plain toast matches only while it is the latest, and a custom-view toast matches
        // anywhere after from; the failure message names the last toast text seen.
        waitFor("toast \"" + text + "\" (last: " + toast() + ")", () -> text.equals(toast())
                || shadowOf(app()).getShownToasts().stream().skip(from).anyMatch(t -> t.getView() != null && text.equals(viewText(t))));
    }

    protected static void awaitText(Activity a, String text) {
        waitFor("\"" + text + "\" on " + a.getClass().getSimpleName(), () -> texts(a).contains(text));
    }

    /** Text of the last toast, plain or Func.showToast's own view. */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // A toast built with its own view is read from that view's toast_text.
        if (t.getView() != null) return viewText(t);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String viewText(Toast t) {
        return String.valueOf(((TextView) t.getView().findViewById(R.id.toast_text)).getText());
    }

    /** The texts the user sees on the activity's window, popups included, top to bottom. */
    protected static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // An invisible or gone view is skipped together with its whole subtree, even children
        // marked visible.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out; buttons and edit fields are included, since they are
        // TextViews.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Taps the view showing this text (or the row holding it), e.g. a popup's button. */
    protected static void tap(Activity a, String text) {
        awaitText(a, text);
        View[] hit = new View[1];
        // find keeps overwriting hit, so when there are several matches the last one in walk order
        // is tapped.
        find(a.getWindow().getDecorView(), text, hit);
        View v = hit[0];
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        // The click goes to the nearest ancestor with a click listener; if none has one, the climb
        // stops at the top view, and that view is clicked.
        v.performClick();
    }

    private static void find(View v, String text, View[] hit) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) hit[0] = v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), text, hit);
        }
    }

    /** A session as the login screen leaves it: the seeded user, logged in through the app's own client. */
    protected static void signIn() {
        app();
        // The value is null while the answer is pending, false on a network failure, and otherwise
        // whatever handleLoginResponse returned.
        Boolean[] done = new Boolean[1];
        FormBody form = new FormBody.Builder().add("account", ADMIN_MOBILE).add("password", ADMIN_PASSWORD)
                .add("appname", app().getString(R.string.app_name)).build();
        AppClient.post(Api.ME, form, new AppClient.BackCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                done[0] = false;
            }

            @Override
            public void onSuccess(String body) {
                done[0] = Func.handleLoginResponse(body, null);
            }
        });
        // The answer comes on an OkHttp thread, and waitFor keeps the main looper running until it
        // does.
        waitFor("sign-in", () -> done[0] != null);
        if (!done[0]) fail("sign-in failed");
    }
}
