/*
 * Base for tab tests that reach the home screen the way a cold start does. signIn gets a session,
 * Func.saveToken stores it, the in-memory token is cleared, and the launcher is started so that
 * the app restores the saved session itself. openTab then selects a tab and returns its fragment
 * once it is resumed, and popup finds views laid over the window. The After hook resets
 * App.configId, a static that would otherwise carry over into the next test.
 */
package com.eldalin.renren.main.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.eldalin.renren.App;
import com.eldalin.renren.JobTestBase;
import com.eldalin.renren.main.MainAiGouActivity;
import com.eldalin.renren.utils.Func;
import com.eldalin.renren.utils.TokenManager;

import org.junit.After;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The tab jobs start on the home screen, reached as the app reaches it: a saved session, then the launcher. */
@LazyApplication(LazyLoad.ON)
public abstract class TabsTestBase extends JobTestBase {
    /**
     * Set by openTab; tab and popup read it, so they may only be called after openTab.
     */
    protected MainAiGouActivity home;

    /** The home screen of the channel (App.configId), on the tab at that index once its view is up. */
    protected <T extends Fragment> T openTab(String configId, int index, Class<T> type) {
        App.configId = configId;
        signIn();
        Func.saveToken(app());
        // With the in-memory token cleared, the launch path has to use the saved one.
        TokenManager.getInstance().setToken("");
        launch();
        home = (MainAiGouActivity) next();
        // The 我的 title shows that the tab bar is built before setCurrentTab is called.
        waitFor("the tabs", () -> texts(home).contains("我的"));
        home.setCurrentTab(index);
        waitFor("the tab", () -> tab(type) != null);
        return tab(type);
    }

    /**
     * Returns the first fragment of the type that is resumed, or null while the selected tab is
     * not yet up. Fragments that exist but are not resumed are skipped.
     */
    private <T extends Fragment> T tab(Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.isResumed()) return type.cast(f);
        return null;
    }

    /** A popup's view (popups lie over the activity's content, so they are searched from the top). */
    protected <T extends View> T popup(Class<T> type) {
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        // Searches from the last child down, so the topmost popup of a type is returned when there
        // are several.
        for (int i = decor.getChildCount() - 1; i >= 0; i--)
            if (type.isInstance(decor.getChildAt(i))) return type.cast(decor.getChildAt(i));
        return null;
    }

    @After
    public void defaultChannel() {
        App.configId = "";
    }
}
