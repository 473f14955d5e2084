/*
 * Holds a parsed column response: images, follow state and follower count, and a linked list of
 * blocks, each with its own items and sub-categories. Only the sub-category's level is set from
 * code; every other field has just a getter. Getters return the stored lists themselves, so a
 * caller that changes a list changes this bean.
 */
package com.fenmevik.component.matrix.mvp.fragmentmatrix.entity;

import java.util.LinkedList;
import java.util.List;

/**
 * A town or account column: its cover, logo and followers, and its blocks.
 */
public class TownsDataBean {
    private String cover;
    private String logo;
    private int issubscribe;
    private int subscribe_count;
    private LinkedList<BlockBean> block;

    public String getCover() {
        return cover;
    }

    public String getLogo() {
        return logo;
    }

    public int getIssubscribe() {
        return issubscribe;
    }

    public int getSubscribe_count() {
        return subscribe_count;
    }

    public LinkedList<BlockBean> getBlock() {
        return block;
    }

    public static class BlockBean {
        private String id;
        private int type;
        private String name;
        private LinkedList<ItemsBean> items;
        private List<SubCategoryBean> sub_category;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public LinkedList<ItemsBean> getItems() {
            return items;
        }

        public List<SubCategoryBean> getSub_category() {
            return sub_category;
        }

        public static class ItemsBean {
            private String id;

            public String getId() {
                return id;
            }
        }

        public static class SubCategoryBean {
            private String id;
            private String name;
            /**
             * Being transient, this field is never part of Java serialization and is skipped by
             * default by reflective JSON mappers such as Gson. It only holds what setCategoryLevel
             * stores.
             */
            private transient int categoryLevel;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /** The 1-based place of its block in the column. */
            public void setCategoryLevel(int categoryLevel) {
                this.categoryLevel = categoryLevel;
            }
        }
    }
}
