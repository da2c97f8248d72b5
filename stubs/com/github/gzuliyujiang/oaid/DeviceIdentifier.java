// Stand-in for Android_CN_OAID's com.github.gzuliyujiang.oaid.DeviceIdentifier: returns the id
// DeviceID.getOAID last obtained ("" before that, as the library does before it has one).
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceIdentifier {
    static volatile String oaid = "";

    public static String getOAID(Context context) {
        return oaid;
    }
}
