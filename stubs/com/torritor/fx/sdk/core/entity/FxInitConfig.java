/*
 * Stand-in for the publisher SDK's init settings handed to a channel plug-in (no member is used).
 */
package com.torritor.fx.sdk.core.entity;

public class FxInitConfig {
}
