// Stand-in for Android_CN_OAID's com.github.gzuliyujiang.oaid.DeviceID: answers with the device's
// Settings.Secure.ANDROID_ID in place of a vendor OAID.
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public final class DeviceID {

    /**
     * Always true here, while the library asks the vendor's OAID provider and can return false.
     */
    public static boolean supportedOAID(Context context) {
        return true;
    }

    public static void getOAID(Context context, IGetter getter) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            getter.onOAIDGetError(new RuntimeException("OAID/AAID unavailable"));
            return;
        }
        DeviceIdentifier.oaid = id;
        getter.onOAIDGetComplete(id);
    }
}
