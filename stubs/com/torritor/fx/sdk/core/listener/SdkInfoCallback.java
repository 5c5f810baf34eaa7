/*
 * Stand-in for the publisher SDK's callback answered once a plug-in was asked for the SDK info.
 */
package com.torritor.fx.sdk.core.listener;

public interface SdkInfoCallback {

    void onSdkInfo();
}
