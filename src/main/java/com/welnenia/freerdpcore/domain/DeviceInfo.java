/*
 * Mutable holder for a device id and name; only the name can be read back.
 */
package com.welnenia.freerdpcore.domain;

public class DeviceInfo {
    private String deviceId;
    private String deviceName;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
