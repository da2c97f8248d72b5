// Stand-in for the Sigmob WindMill SDK privacy controller (com.windmill.sdk.WMCustomController): SDK defaults.
package com.windmill.sdk;

import android.location.Location;

public abstract class WMCustomController {
    public boolean isCanUseWifiState() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public String getDevOaid() {
        return null;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }

    public boolean isCanUseAppList() {
        return true;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public Location getLocation() {
        return null;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getMacAddress() {
        return null;
    }

    public String getAndroidId() {
        return null;
    }

    public boolean isCanUsePermissionRecordAudio() {
        return true;
    }
}
