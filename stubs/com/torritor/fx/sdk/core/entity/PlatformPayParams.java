/*
 * Stand-in for the publisher SDK's order handed to a channel plug-in; totalFee is in fen.
 */
package com.torritor.fx.sdk.core.entity;

public class PlatformPayParams {
    private int totalFee;
    private String cpTradeNo;
    private String serverId;
    private String serverName;
    private String appRoleId;
    private String appRoleName;
    private String appRoleLevel;
    private String appRoleVipLevel;
    private String productId;
    private String product;
    private String body;
    private String tp;

    public int getTotalFee() { return totalFee; }
    public void setTotalFee(int totalFee) { this.totalFee = totalFee; }
    public String getCpTradeNo() { return cpTradeNo; }
    public void setCpTradeNo(String cpTradeNo) { this.cpTradeNo = cpTradeNo; }
    public String getServerId() { return serverId; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public String getServerName() { return serverName; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public String getAppRoleId() { return appRoleId; }
    public void setAppRoleId(String appRoleId) { this.appRoleId = appRoleId; }
    public String getAppRoleName() { return appRoleName; }
    public void setAppRoleName(String appRoleName) { this.appRoleName = appRoleName; }
    public String getAppRoleLevel() { return appRoleLevel; }
    public void setAppRoleLevel(String appRoleLevel) { this.appRoleLevel = appRoleLevel; }
    public String getAppRoleVipLevel() { return appRoleVipLevel; }
    public void setAppRoleVipLevel(String appRoleVipLevel) { this.appRoleVipLevel = appRoleVipLevel; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getProduct() { return product; }
    public void setProduct(String product) { this.product = product; }
    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }
    public String getTp() { return tp; }
    public void setTp(String tp) { this.tp = tp; }
}
