/*
 * Stand-in for the publisher SDK's user state: a plug-in marks the channel SDK as initialised.
 */
package com.torritor.fx.sdk.core.entity;

public class FxUserBean {
    private static final FxUserBean instance = new FxUserBean();
    private boolean isInit;

    public static FxUserBean getInstance() {
        return instance;
    }

    public void setIsInit(boolean isInit) {
        this.isInit = isInit;
    }
}
