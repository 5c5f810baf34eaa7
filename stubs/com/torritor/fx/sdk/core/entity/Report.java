/*
 * Stand-in for the publisher SDK's role report kinds; each carries the int type the game uses in
 * GameRoleParams.setReportType.
 */
package com.torritor.fx.sdk.core.entity;

public enum Report {
    CREATE_ROLE(1),
    ENTER_GAME(2),
    UPGRADE_LEVEL(3),
    EXIT_GAME(6);

    private final int type;

    Report(int type) {
        this.type = type;
    }

    /** The report with this type, or null for a type the SDK does not know. */
    public static Report of(int type) {
        for (Report report : values()) {
            if (report.type == type) {
                return report;
            }
        }
        return null;
    }
}
