/*
 * Static helpers that start activities from any Context. startMovieDetailOnce opens this screen
 * only while the first flag is true and the second is still false, and it sets the second flag so
 * the screen opens at most once. startDramaDetail opens DramaDetailActivity every time it is
 * called.
 */
package com.eldalin.renren.main;

import android.content.Context;
import android.content.Intent;

import com.eldalin.renren.main.base.BaseActivity;
import com.eldalin.renren.main.fragment.drama.DramaDetailActivity;
import com.mireria.ln.kilat.pro.mo.utils.XLogUtils;

public class MovieDetailActivity extends BaseActivity {

    /**
     * 标记开启且尚未打开过时，打开一次本页面
     */
    public static void startMovieDetailOnce(Context context) {
        XLogUtils.INSTANCE.log(String.valueOf(IS_1_OR_NOT_0_TAG));
        // The once flag is set before the launch, so every later call returns without starting
        // another copy.
        if (IS_1_OR_NOT_0_TAG && !IS_1_SHOW_ONCE) {
            IS_1_SHOW_ONCE = true;
            Intent intent = new Intent();
            intent.setClass(context, MovieDetailActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * <p>打开 DramaDetailActivity
     *
     */
    public static void startDramaDetail(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DramaDetailActivity.class);
        context.startActivity(intent);
    }

}
