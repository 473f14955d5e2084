/*
 * Plain holder that Gson fills from the stored JSON; it has getters only, so a bean is changed by
 * parsing new JSON, not by setting fields.
 */
package com.fenmevik.component.commonsdk.utils.save;

import java.util.List;

/**
 * Server-driven look of the app: the word colours and the bottom tab icons.
 */
public class UIBean {
    private WordcolorBean wordcolor;
    /**
     * UISettingUtils.getBottom indexes this list by tab position; it is null when the JSON has no
     * bottomicons.
     */
    private List<BottomiconsBean> bottomicons;

    public WordcolorBean getWordcolor() {
        return wordcolor;
    }

    public List<BottomiconsBean> getBottomicons() {
        return bottomicons;
    }

    public static class WordcolorBean {
        /**
         * Both colours are kept as the server's text; nothing here parses them into colour values.
         */
        private String color;
        private String bgcolor;

        public String getColor() {
            return color;
        }

        public String getBgcolor() {
            return bgcolor;
        }
    }

    public static class BottomiconsBean {
        private String icon;
        private String bgicon;
        private String name;
        private String bgname;
        /**
         * These three stay 0 when the JSON leaves them out, since they are primitives.
         */
        private int remind;
        private int status;
        private int sort;

        public String getIcon() {
            return icon;
        }

        public String getBgicon() {
            return bgicon;
        }

        public String getName() {
            return name;
        }

        public String getBgname() {
            return bgname;
        }

        public int getRemind() {
            return remind;
        }

        public int getStatus() {
            return status;
        }

        public int getSort() {
            return sort;
        }
    }
}
