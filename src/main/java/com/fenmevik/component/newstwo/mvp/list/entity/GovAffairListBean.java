/*
 * Holds the parsed list of entries under the categoryinfo key. Each entry carries an id, title,
 * url and content, plus a display type that the caller sets and that serves as the entry's view
 * type.
 */
package com.fenmevik.component.newstwo.mvp.list.entity;

import com.fenmevik.component.commonres.base.adapter.ViewTypeItem;

import java.util.List;

/**
 * A government-affairs block's entries, fetched from the block's own setting url.
 */
public class GovAffairListBean {
    /**
     * No initializer, so this stays null unless the parsed data supplies it.
     */
    private List<CategoryInfoBean> categoryinfo;

    public List<CategoryInfoBean> getCategoryinfo() {
        return categoryinfo;
    }

    public static class CategoryInfoBean implements ViewTypeItem {
        private int id;
        private String title;
        private String url;
        private String content;
        /**
         * Not part of the parsed fields: it stays null until setDisplayType is called, and
         * getViewType returns it unchanged, so the caller decides how each entry is drawn.
         */
        private transient String displayType;

        @Override
        public String getViewType() {
            return displayType;
        }

        public void setDisplayType(String displayType) {
            this.displayType = displayType;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }
    }
}
