package com.fenmevik.component.newstwo.mvp.activityfact.entity;

import com.fenmevik.component.app.mvp.main.TabEntity;

/**
 * A text-only tab of the interaction page.
 */
public class ActivityTabEntity extends TabEntity {
    public ActivityTabEntity(String title) {
        super(title, 0, 0);
    }
}
