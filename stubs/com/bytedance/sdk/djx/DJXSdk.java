// Stand-in for the ByteDance drama SDK entry point (com.bytedance.sdk.djx.DJXSdk): start succeeds once init
// has been called (with whatever config name); the service serves the catalogue in dramas.json; the factory builds plain fragments.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

public class DJXSdk {
    private static String configName;
    private static DJXDramaService service;

    /**
     * Only the name is kept; the context and config are ignored and no settings file is read,
     * unlike the SDK's init, which loads its settings from the named config.
     */
    public static void init(Context context, String configName, DJXSdkConfig config) {
        DJXSdk.configName = configName;
    }

    public static void start(StartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (configName == null) {
                listener.onStartComplete(false, "sdk not init", new DJXError(-1, "sdk not init"));
                return;
            }
            if (service == null) service = new DJXDramaService();
            listener.onStartComplete(true, "success", null);
        });
    }

    public static boolean isStartSuccess() {
        return service != null;
    }

    public static IDJXService service() {
        return service;
    }

    public static IDJXWidgetFactory factory() {
        return new IDJXWidgetFactory() {
            @Override
            public IDJXWidget createDraw(DJXWidgetDrawParams params) {
                return DJXDramaWidget.create(service, service.all(), params.mDetailConfig, params.mListener, params.mEnterDelegate);
            }

            @Override
            public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
                return DJXDramaWidget.create(service, java.util.Collections.singletonList(params.mDrama), params.mDetailConfig, null, null);
            }
        };
    }

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message, DJXError error);
    }
}
