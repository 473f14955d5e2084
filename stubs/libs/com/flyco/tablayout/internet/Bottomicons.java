/* Stand-in for the FlycoTabLayout fork (com.flyco.tablayout.internet): a tab's network icons (icon when selected, bgicon otherwise) and titles. */
package com.flyco.tablayout.internet;

public class Bottomicons {
    private String icon;
    private String bgicon;
    private String name;
    private String bgname;
    private int remind;
    private int status;
    private int sort;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBgicon() {
        return bgicon;
    }

    public void setBgicon(String bgicon) {
        this.bgicon = bgicon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBgname() {
        return bgname;
    }

    public void setBgname(String bgname) {
        this.bgname = bgname;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
