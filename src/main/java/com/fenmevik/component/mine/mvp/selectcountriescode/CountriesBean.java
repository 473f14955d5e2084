/*
 * Shape of a country list answer: a BaseEntity whose data is a DataBean. The DataBean's list holds
 * entries with two text fields, and the types have getters only, with no setters.
 */
package com.fenmevik.component.mine.mvp.selectcountriescode;

import com.fenmevik.component.commonres.base.entity.BaseEntity;

import java.util.List;

/**
 * A page of countries: remark is the dial code, remarkTwo the name.
 */
public class CountriesBean extends BaseEntity<CountriesBean.DataBean> {
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A single country entry; read remark and remarkTwo as the class comment describes.
         */
        public static class ListBean {
            private String remark;
            private String remarkTwo;

            public String getRemark() {
                return remark;
            }

            public String getRemarkTwo() {
                return remarkTwo;
            }
        }
    }
}
