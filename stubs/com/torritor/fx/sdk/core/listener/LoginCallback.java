/*
 * Stand-in for the publisher SDK's login callback: a channel plug-in reports a login outcome.
 */
package com.torritor.fx.sdk.core.listener;

import com.torritor.fx.sdk.core.entity.FxAuthInfo;
import com.torritor.fx.sdk.core.entity.FxResult;

public interface LoginCallback {

    void loginResult(FxResult result, FxAuthInfo authInfo, String msg, boolean isSwitch);
}
