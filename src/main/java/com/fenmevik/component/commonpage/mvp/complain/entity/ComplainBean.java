package com.fenmevik.component.commonpage.mvp.complain.entity;

/**
 * A complaint reason; checked when the user picks it.
 */
public class ComplainBean {
    private int id;
    private String name;
    private transient boolean checked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
