/*
 * Splash screen: it asks ConfigViewModel to load the configuration and waits on its loaded flag.
 * When the flag turns true it loads the agreement and opens the next page: the login page when
 * Func.syncLoginToken returns true, the main page otherwise.
 */
package com.eldalin.renren.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.eldalin.renren.R;
import com.eldalin.renren.main.MainAiGouActivity;
import com.eldalin.renren.utils.Func;
import com.eldalin.renren.vm.ConfigViewModel;

/**
 * 启动页：加载配置和协议，有token进首页，否则进登录页
 */
public class TaKuSplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ConfigViewModel configViewModel = new ViewModelProvider(this).get(ConfigViewModel.class);
        // A false value does nothing; the page waits for a true one.
        configViewModel.getConfigLoaded().observe(this, loaded -> {
            if (loaded) {
                Func.loadAgreement();
                Func.openActivity(this, Func.syncLoginToken(this) ? YXLoginActivity.class : MainAiGouActivity.class, true);
            }
        });
        configViewModel.loadConfig();
    }
}
