package com.fenmevik.component.mine.mvp.point.entity;

/**
 * One history entry: when ("yyyy-MM-dd HH:mm:ss"), why, how many points, and type 1 for spending.
 */
public class NewUserPointHistoryBean {
    private String createdTime;
    private String ruleName;
    private String remark;
    private int integration;
    private int type;

    public String getCreatedTime() {
        return createdTime;
    }

    public String getRuleName() {
        return ruleName;
    }

    public String getRemark() {
        return remark;
    }

    public int getIntegration() {
        return integration;
    }

    public int getType() {
        return type;
    }
}
