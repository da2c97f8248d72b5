// Stand-in for XPopup's com.lxj.xpopup.core.CenterPopupView: inflates getImplLayoutId() centered
// in the popup overlay.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        if (popupImplView != null) return;
        popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        ((LayoutParams) popupImplView.getLayoutParams()).gravity = Gravity.CENTER;
        addView(popupImplView);
    }
}
