// Stand-in for the ByteDance drama SDK widget (com.bytedance.sdk.djx.IDJXWidget).
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    void setCurrentDramaIndex(int index);

    Fragment getFragment();

    void destroy();

    void refresh();
}
