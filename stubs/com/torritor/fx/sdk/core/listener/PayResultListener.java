/*
 * Stand-in for the publisher SDK's pay listener: a channel plug-in reports a pay outcome.
 */
package com.torritor.fx.sdk.core.listener;

import com.torritor.fx.sdk.core.entity.FxPayResult;

public interface PayResultListener {

    void finish(FxPayResult result, String msg);
}
