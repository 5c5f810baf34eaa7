/*
 * Stand-in for the publisher SDK's auth info that a channel plug-in reports after a login; the
 * SDK hands it to the game as JSON.
 */
package com.torritor.fx.sdk.core.entity;

public class FxAuthInfo {
    private String token;
    private String uid;
    private String userName;
    private String appKey;
    private String extInfo;
    private String channel;
    private String gameId;
    private String gameSecret;
    private String imei;
    private String oaid;

    public FxAuthInfo(String token, String uid, String userName) {
        this.token = token;
        this.uid = uid;
        this.userName = userName;
    }

    public void setAppKey(String appKey) { this.appKey = appKey; }
    public void setExtInfo(String extInfo) { this.extInfo = extInfo; }
    public void setChannel(String channel) { this.channel = channel; }
    public void setGameId(String gameId) { this.gameId = gameId; }
    public void setGameSecret(String gameSecret) { this.gameSecret = gameSecret; }
    public void setImei(String imei) { this.imei = imei; }
    public void setOaid(String oaid) { this.oaid = oaid; }
}
