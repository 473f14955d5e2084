package com.fenmevik.component.mine.mvp.point.entity;

import java.util.List;

/**
 * A page of the point history.
 */
public class UserPointHistoryEntity {
    private List<NewUserPointHistoryBean> list;

    public List<NewUserPointHistoryBean> getList() {
        return list;
    }
}
