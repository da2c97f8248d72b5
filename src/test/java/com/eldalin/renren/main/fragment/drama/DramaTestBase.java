/*
 * Base for the drama tests. home starts the app as a cold start with a saved session does, after
 * first clearing the ad state a process keeps between tests, and returns the home screen once its
 * tab titles show. fragment and rows are lookups for the subclasses. The After hook puts the
 * static App.configId back to the default channel.
 */
package com.eldalin.renren.main.fragment.drama;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldalin.renren.App;
import com.eldalin.renren.JobTestBase;
import com.eldalin.renren.utils.Func;
import com.eldalin.renren.utils.TokenManager;
import com.eldalin.renren.utils.kt.ad.AdOrderManager;
import com.eldalin.renren.utils.kt.ad.SigmobAdManage;

import org.junit.After;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The drama jobs start on the home screen, reached as the app reaches it: a saved session, then the launcher. */
@LazyApplication(LazyLoad.ON)
public abstract class DramaTestBase extends JobTestBase {

    /** The home screen of the channel (App.configId) with its tab titles shown. */
    protected static FragmentActivity home(String configId) {
        // The app reads this static on launch, so it must be set before launch() is called.
        App.configId = configId;
        // ad state a process keeps (an earlier test's preload), as a fresh process has it
        SigmobAdManage.getInstance().destroy();
        AdOrderManager.INSTANCE.clearOrderSnAfterJl();
        signIn();
        Func.saveToken(app());
        // The session is left only in saved storage, so the app has to restore it on launch.
        TokenManager.getInstance().setToken("");
        launch();
        FragmentActivity home = (FragmentActivity) next();
        waitFor("the tabs", () -> texts(home).contains("我的"));
        return home;
    }

    @After
    public void defaultChannel() {
        App.configId = "";
    }

    protected static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        // Returns the first fragment of the type in the manager's list, whether resumed or not, or
        // null.
        for (Fragment f : fm.getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    protected static int rows(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        // A list whose adapter is not yet set counts as zero rows, so waits can poll before the
        // list is filled.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
