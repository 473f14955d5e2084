/*
 * Stores one bottom tab's values in final fields set once by a constructor and returns them
 * through the CustomTabEntity getters, so a tab cannot change after it is built.
 */
package com.fenmevik.component.app.mvp.main;

import com.flyco.tablayout.internet.Bottomicons;
import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One bottom tab: its title, its local icons and, when the server gives them, its network icons.
 */
public class TabEntity implements CustomTabEntity {
    private final String title;
    private final int selectedIcon;
    private final int unSelectedIcon;
    /**
     * May be null, and is set only by the four-argument constructor.
     */
    private final Bottomicons bottomicons;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        // The three-argument form passes null for bottomicons, so getBottomicons returns null for
        // tabs built this way.
        this(title, selectedIcon, unSelectedIcon, null);
    }

    public TabEntity(String title, int selectedIcon, int unSelectedIcon, Bottomicons bottomicons) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
        this.bottomicons = bottomicons;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }

    @Override
    public Bottomicons getBottomicons() {
        return bottomicons;
    }
}
