/*
 * Stand-in for the publisher SDK's feedback entry (no member is used).
 */
package com.torritor.fx.sdk.core.entity;

public class FxFeedBackBean {
}
