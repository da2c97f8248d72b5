/*
 * Centered, full-width dialog that offers two ways to unlock episodes, watching an ad or paying
 * points, plus a close icon. Each button first dismisses the dialog and then runs the matching
 * listener given to setClickListeners, so listeners must be set before the user can tap. Its texts
 * come from the static unlockEpisodeCount and DramaDetailConfig.limit, read once in onCreate.
 */
package com.eldalin.renren.utils.kt.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.eldalin.renren.R;

public class UnlockDialog extends Dialog {

    private View.OnClickListener adClickListener;
    private View.OnClickListener moneyClickListener;
    private View.OnClickListener closeClickListener;

    /**
     * Shared by every instance and read in onCreate, so set it before the dialog is first shown; 0
     * keeps the layout's own text.
     */
    public static int unlockEpisodeCount = 0;

    public static UnlockDialog create(Context context) {
        return new UnlockDialog(context);
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public UnlockDialog(Context context) {
        super(context, R.style.media_BottomDialog);
    }

    /**
     * Dismisses before calling out; a null listener just closes the dialog.
     */
    private void onCloseClicked(View v) {
        dismiss();
        if (closeClickListener != null) {
            closeClickListener.onClick(v);
        }
    }

    private void onAdClicked(View v) {
        dismiss();
        if (adClickListener != null) {
            adClickListener.onClick(v);
        }
    }

    private void onMoneyClicked(View v) {
        dismiss();
        if (moneyClickListener != null) {
            moneyClickListener.onClick(v);
        }
    }

    /**
     * Returns this so it chains after create(); any listener may be null.
     */
    public UnlockDialog setClickListeners(View.OnClickListener adClickListener, View.OnClickListener moneyClickListener, View.OnClickListener closeClickListener) {
        this.adClickListener = adClickListener;
        this.moneyClickListener = moneyClickListener;
        this.closeClickListener = closeClickListener;
        return this;
    }

    public Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_unlock);
        // Taps outside the dialog do not close it, so the user has to use one of its buttons.
        setCanceledOnTouchOutside(false);
        // For example a count of 3 shows "看完即可解锁3集剧集".
        if (unlockEpisodeCount != 0) {
            TextView sp_ad_count = findViewById(R.id.sp_ad_count);
            sp_ad_count.setText(String.format("看完即可解锁%s集剧集", unlockEpisodeCount));
        }
        TextView sp_money_count = findViewById(R.id.sp_money_count);

        sp_money_count.setText("" + DramaDetailConfig.limit + "积分即可解锁");
        sp_money_count = findViewById(R.id.sp_money_count);

        findViewById(R.id.iv_unlock_close).setOnClickListener(v -> onCloseClicked(v));
        findViewById(R.id.btn_unlock_by_ad).setOnClickListener(v -> onAdClicked(v));
        findViewById(R.id.btn_unlock_by_money).setOnClickListener(v -> onMoneyClicked(v));
    }

    /**
     * Window settings are applied after super.show(), once the window exists; no decor padding
     * plus MATCH_PARENT width makes the dialog span the full screen width.
     */
    @Override
    public void show() {
        super.show();
        final Window window = getWindow();
        if (window != null) {
            final View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.CENTER);
            final WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
