/*
 * Holds one day of point history: a date string and that day's entries. Equality and hashing use
 * only the date, so two instances for the same date are treated as one by sets, maps and list
 * lookups, whatever their entries.
 */
package com.fenmevik.component.mine.mvp.point.entity;

import java.util.LinkedList;
import java.util.List;

/**
 * One day of the point history; days are the same when their dates are.
 */
public class UserPointHistory {
    private String date;
    /**
     * Starts as an empty list, so entries can be added without calling the setter; setVoList
     * replaces the list outright.
     */
    private List<VoListBean> voList = new LinkedList<>();

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<VoListBean> getVoList() {
        return voList;
    }

    public void setVoList(List<VoListBean> voList) {
        this.voList = voList;
    }

    @Override
    public boolean equals(Object o) {
        // Two null dates are equal, and the entries are never compared. Because of instanceof, an
        // instance of a subclass can also be equal.
        return o instanceof UserPointHistory && (date == null ? ((UserPointHistory) o).date == null : date.equals(((UserPointHistory) o).date));
    }

    @Override
    public int hashCode() {
        // Hashes only the date, to stay consistent with equals; a null date hashes to 0.
        return date == null ? 0 : date.hashCode();
    }

    /**
     * One history entry: a rule name, its points as text and a type code.
     */
    public static class VoListBean {
        private String ruleName;
        private String points;
        private int type;

        public String getRuleName() {
            return ruleName;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
