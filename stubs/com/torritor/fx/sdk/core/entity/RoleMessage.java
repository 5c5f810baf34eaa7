/*
 * Stand-in for the publisher SDK's role handed to a channel plug-in's reportedData.
 */
package com.torritor.fx.sdk.core.entity;

public class RoleMessage {
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private String level;
    private String vipLevel;
    private String guild;
    private int battlePower;

    public String getServerId() { return serverId; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public String getServerName() { return serverName; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public String getRoleId() { return roleId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public String getLevel() { return level; }
    public void setLevel(String level) { this.level = level; }
    public String getVipLevel() { return vipLevel; }
    public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
    public String getGuild() { return guild; }
    public void setGuild(String guild) { this.guild = guild; }
    public int getBattlePower() { return battlePower; }
}
