package com.fenmevik.component.mine.mvp.point.entity;

/**
 * A point rule with today's progress: points earned today and the daily cap ("0" = none), both
 * whole numbers as text.
 */
public class UserTodayPointBean {
    private String ruleName;
    private String ruleRemark;
    private String onePoints;
    private String points;
    private String maxPoints;

    public String getRuleName() {
        return ruleName;
    }

    public String getRuleRemark() {
        return ruleRemark;
    }

    public String getOnePoints() {
        return onePoints;
    }

    public String getPoints() {
        return points;
    }

    public String getMaxPoints() {
        return maxPoints;
    }
}
