/*
 * Stand-in for the publisher SDK's screen orientation given to init.
 */
package com.lingwan.lssuedsdk.bean.info;

public enum Orientation {
    VERTICAL,
    LANDSCAPE
}
