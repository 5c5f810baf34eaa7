/*
 * Stand-in for the publisher SDK's init callback: the channel plug-in finished its init.
 */
package com.torritor.fx.sdk.core.listener;

public interface InitCallback {

    void initFinish();
}
