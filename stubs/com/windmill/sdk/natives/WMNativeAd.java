// Stand-in for the Sigmob WindMill SDK native (feed) ad loader (com.windmill.sdk.natives.WMNativeAd): loads
// the requested number of template ads (fails only for a blank placement id), called back on the main thread.
package com.windmill.sdk.natives;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.windmill.sdk.WindMillError;

import java.util.ArrayList;
import java.util.List;

public class WMNativeAd {
    private final Context context;
    private final WMNativeAdRequest request;
    private final List<WMNativeAdData> adDataList = new ArrayList<>();
    private String loadFailMessages = "";

    public WMNativeAd(Context context, WMNativeAdRequest request) {
        this.context = context;
        this.request = request;
    }

    public void loadAd(NativeAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String id = request.placementId;
            if (id == null || id.isEmpty()) {
                loadFailMessages = "placement id is empty";
                listener.onError(new WindMillError(600100, loadFailMessages), id);
                return;
            }
            // Yields exactly max(1, adCount) ads, so 0 gives 1 and 3 gives 3, while the SDK may
            // return fewer than asked.
            for (int i = 0; i < Math.max(1, request.adCount); i++) {
                adDataList.add(new WMNativeAdData(context, id));
            }
            listener.onFeedAdLoad(id);
        });
    }

    public List<WMNativeAdData> getNativeADDataList() {
        return adDataList;
    }

    public String getLoadFailMessages() {
        return loadFailMessages;
    }

    public void destroy() {
        adDataList.clear();
    }

    public interface NativeAdLoadListener {
        void onFeedAdLoad(String placementId);

        void onError(WindMillError error, String placementId);
    }
}
