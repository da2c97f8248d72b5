/*
 * Checks that the 商城 tab of channel 1511 loads the page set by the server's shop_url into a single
 * WebView inside ll_container.
 */
package com.eldalin.renren.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.eldalin.renren.R;
import com.eldalin.renren.main.fragment.drama.DramaTestBase;

import org.junit.Test;

public class ShopTabTest extends DramaTestBase {

    @Test
    public void shopTabShowsTheConfiguredPage() {
        // The property is set before home starts, so the config the app loads already carries it.
        server.config().addProperty("shop_url", server.baseUrl() + "shop");
        FragmentActivity home = home("1511");
        tap(home, "商城");
        ViewGroup container = home.findViewById(R.id.ll_container);
        waitFor("the web page", () -> container.getChildCount() == 1);
        // Robolectric's shadow records the last URL the WebView was asked to load.
        assertEquals(server.baseUrl() + "shop", shadowOf((WebView) container.getChildAt(0)).getLastLoadedUrl());
    }
}
