/*
 * Stand-in for the publisher SDK's result listener: a call's answer, or its failure code and message.
 */
package com.wx.fx.core.interfaces;

public interface CallBackListener<T> {

    void onSuccess(T data);

    void onFailure(int code, String msg);
}
