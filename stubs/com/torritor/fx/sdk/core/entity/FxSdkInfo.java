/*
 * Stand-in for the publisher SDK's device info kept by a channel plug-in.
 */
package com.torritor.fx.sdk.core.entity;

public class FxSdkInfo {
    private String imei;
    private String oaid;

    public String getImei() { return imei; }
    public void setImei(String imei) { this.imei = imei; }
    public String getOaid() { return oaid; }
}
