/*
 * Tab entry for a tab layout that carries only a title: the title stays null until setTabTitle is
 * called, both icon ids are 0 and there are no bottom icons.
 */
package com.fenmevik.component.newstwo.mvp.subjectintro.entity;

import com.flyco.tablayout.internet.Bottomicons;
import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab whose title is set after it is made.
 */
public class SubjectCustomTabEntity implements CustomTabEntity {
    /**
     * Returned as is by getTabTitle, so null before the setter runs.
     */
    private String tabTitle;

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    @Override
    public String getTabTitle() {
        return tabTitle;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }

    @Override
    public Bottomicons getBottomicons() {
        return null;
    }
}
