/*
 * Shared steps for tests that start on the home screen. home() clears the client state and Api's
 * static notice dialog, launches the app, signs in through the login screen if it appears, and
 * waits until the tab titles exist. The other helpers inspect what the app shows: every toast
 * since the start, dialogs still showing, views found by id under a root, fragment views, and the
 * main looper's clock, which idle() advances. confirmReward mixes in a real wall-clock wait
 * because the app's user-info limit runs on the wall clock.
 */
package com.eldalin.renren.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.eldalin.renren.App;
import com.eldalin.renren.JobTestBase;
import com.eldalin.renren.R;
import com.eldalin.renren.login.YXLoginActivity;
import com.eldalin.renren.net.curl.Api;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** The home screen as the launcher opens it after a login, and what the home tests look at on it. */
public abstract class HomeTestBase extends JobTestBase {

    /** The channel is kept in App's statics: it may not outlive a test. */
    @After
    public void closeHome() {
        App.configId = "";
        App.subChannel = "";
    }

    /**
     * Launcher, then without a saved session the login screen: the seeded user's password, or
     * one-tap device login (a new user, no inviter, no phone); then the home screen with its tabs.
     */
    public static MainAiGouActivity home(boolean device) {
        resetClientState();
        // The notice dialog of an earlier test, kept in a static of Api, would stand in for this one's.
        try {
            Field notice = Api.class.getDeclaredField("dialog");
            notice.setAccessible(true);
            // Writing with a null target works only for a static field; if the field were an
            // instance field, set would throw.
            notice.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test at once instead of letting a stale dialog
            // through.
            throw new AssertionError(e);
        }
        launch();
        Activity next = next();
        // The agreement box is set checked directly rather than clicked, so it ends up checked
        // whatever state it started in.
        if (next instanceof YXLoginActivity) {
            ((CheckBox) next.findViewById(R.id.checkbox)).setChecked(true);
            if (device) {
                click(next, R.id.login_devices);
            } else {
                type(next, R.id.username, ADMIN_MOBILE);
                type(next, R.id.password, ADMIN_PASSWORD);
                click(next, R.id.login);
            }
            // After a login, the next activity is the home screen. With a saved session, the
            // launcher's first activity already is the home screen.
            next = next();
        }
        // The cast fails the test if the screen reached after launch or login is anything other
        // than MainAiGouActivity.
        MainAiGouActivity home = (MainAiGouActivity) next;
        // Tab titles are filled in after the screen appears, so home only returns once the
        // indicator holds at least one title.
        waitFor("the tabs", () -> !tabTitles(home).isEmpty());
        return home;
    }

    /** Waits for a toast with this text, plain or in Func.showToast's own view, among all shown since the start. */
    public static void awaitToasted(String text) {
        waitFor("toast \"" + text + "\"", () -> {
            // getShownToasts keeps every toast shown during the test, so a toast from before the
            // wait began also counts. Custom toasts are matched through their toast_text view, and
            // plain toasts through ShadowToast.
            for (Toast t : shadowOf(app()).getShownToasts()) {
                TextView custom = t.getView() == null ? null : t.getView().findViewById(R.id.toast_text);
                if (custom != null && text.contentEquals(custom.getText())) return true;
            }
            return ShadowToast.showedToast(text);
        });
    }

    /** Lets the app's clock run on by ms. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static List<String> tabTitles(MainAiGouActivity home) {
        List<TextView> views = new ArrayList<>();
        // Titles are collected in layout order, which is the order the tab assertions compare
        // against.
        views(home.findViewById(R.id.magic_indicator), R.id.tv, views);
        List<String> titles = new ArrayList<>();
        for (TextView t : views) titles.add(t.getText().toString());
        return titles;
    }

    /** The views with this id under root, in layout order. */
    @SuppressWarnings("unchecked")
    public static <T extends View> void views(View root, int id, List<T> out) {
        // The search is depth first, checking the root before its children. It keeps searching
        // below a match, so nested views with the same id are all collected.
        if (root.getId() == id) out.add((T) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) views(((ViewGroup) root).getChildAt(i), id, out);
        }
    }

    /** A tap on the title of tab index. */
    public static void selectTab(MainAiGouActivity home, int index) {
        List<View> icons = new ArrayList<>();
        // The grandparent of the icon at the given index is taken as the clickable tab view, so
        // this depends on how deeply the indicator nests its tab icons.
        views(home.findViewById(R.id.magic_indicator), R.id.iv, icons);
        ((View) icons.get(index).getParent().getParent()).performClick();
    }

    /** The view of the tab page of this class, once it is made. */
    public static View page(MainAiGouActivity home, Class<? extends Fragment> tab) {
        View[] view = new View[1];
        waitFor(tab.getSimpleName(), () -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                // The last matching fragment decides the result, even if its view is still null,
                // and the wait repeats until that view exists.
                if (tab.isInstance(f)) view[0] = f.getView();
            }
            return view[0] != null;
        });
        return view[0];
    }

    /**
     * A rewarded ad ran and the server stand-in credited it to the seeded user (seed rules.ad_gold: 1000
     * points): the reward dialog shows. The user confirms it a while later (the app asks for the user info
     * at most every 5 s, wall clock), and the page then gets the new points.
     */
    public static void confirmReward(StubServer server) throws InterruptedException {
        waitFor("the reward dialog", () -> dialogWith(R.id.yes_btn) != null);
        // points(1) is the balance of the seeded user with id 1. The final 0 is the allowed
        // difference for the double comparison, so the balance must be exactly 1000.
        assertEquals(1000, server.points(1), 0);
        // This is a real sleep rather than idle, because the 5 s limit on user-info requests runs
        // on the wall clock.
        Thread.sleep(5000);
        dialogWith(R.id.yes_btn).findViewById(R.id.yes_btn).performClick();
    }

    /** The showing dialog that holds a view with this id, or null. */
    public static Dialog dialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also lists dialogs that were shown and later dismissed, hence the
            // isShowing check. The first showing match is returned.
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }
}
