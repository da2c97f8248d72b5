/*
 * Checks that a config given to ConfigManager outlives its singleton. A ConfigBean parsed from
 * JSON is set, the static instance field is cleared by reflection, and a fresh getInstance must
 * still return the same name and switch_login values.
 */
package com.eldalin.renren.vm.vo;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigManagerTest {

    @Test
    public void configSurvivesInPrefs() throws Exception {
        ConfigManager.init(ApplicationProvider.getApplicationContext());
        ConfigBean bean = new Gson().fromJson("{\"name\":\"Demo\",\"switch_login\":3}", ConfigBean.class);
        ConfigManager.getInstance().setConfig(bean);

        // a new process reads the saved config back from its preferences
        java.lang.reflect.Field f = ConfigManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        // The receiver is null because the field is static; clearing it drops the object that held
        // the bean in memory.
        f.set(null, null);
        ConfigBean read = ConfigManager.getInstance().getConfig();
        assertEquals("Demo", read.getName());
        assertEquals(3, read.getSwitch_login());
    }
}
