/*
 * Stand-in for the publisher SDK's base-library listener (here the SDK-info answer).
 */
package com.lingwan.baselibrary.interfaces;

public interface LWCallBackListener {

    void onSuccess(Object data);

    void onFailure(int code, String msg);
}
