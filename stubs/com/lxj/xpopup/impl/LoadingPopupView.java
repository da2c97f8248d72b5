// Stand-in for XPopup's com.lxj.xpopup.impl.LoadingPopupView: a centered spinner, or the bound
// layout when one is given.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private final int bindLayoutId;

    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    /**
     * At 0 this adds a bare ProgressBar; XPopup's default loading layout also has title text.
     */
    @Override
    protected void initPopupContent() {
        if (bindLayoutId == 0 && popupImplView == null) {
            popupImplView = new ProgressBar(getContext());
            addView(popupImplView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        super.initPopupContent();
    }
}
