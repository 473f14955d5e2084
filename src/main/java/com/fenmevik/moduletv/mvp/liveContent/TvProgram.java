/*
 * Schedule data returned by TvService.programs: a list of days, each holding its programmes.
 * Fields are read through getters only, except select, the one field with a setter.
 */
package com.fenmevik.moduletv.mvp.liveContent;

import java.util.List;

/**
 * A channel's schedule: per day, its programmes. Status 2 is on air, 1 past (with a replay when
 * program_replay is 1), 3 to come; play_time is in milliseconds.
 */
public class TvProgram {
    private List<ProgramBean> program;

    /**
     * May be null if the response had no program list; nothing here supplies a default.
     */
    public List<ProgramBean> getProgram() {
        return program;
    }

    public static class ProgramBean {
        private String date;
        private List<ListBean> list;

        public String getDate() {
            return date;
        }

        /**
         * May be null as well, for the same reason.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private long play_time;
            private String program_title;
            private int program_status;
            private int program_replay;
            private String bodyType;
            private boolean select;

            public long getPlay_time() {
                return play_time;
            }

            public String getProgram_title() {
                return program_title;
            }

            public int getProgram_status() {
                return program_status;
            }

            public int getProgram_replay() {
                return program_replay;
            }

            public String getBodyType() {
                return bodyType;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * select starts false, Java's default for a boolean, and changes only through this
             * setter.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
