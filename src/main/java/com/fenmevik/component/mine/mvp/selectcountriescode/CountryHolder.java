/*
 * Fills one country row: setData writes remarkTwo to the name view and remark, parsed as an
 * integer with a "+" prefix, to the key view.
 */
package com.fenmevik.component.mine.mvp.selectcountriescode;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.mine.R2;

public class CountryHolder extends BaseViewHolder<CountriesBean.DataBean.ListBean> {

    @BindView(R2.id.tv_name)
    TextView name;
    @BindView(R2.id.tv_num)
    TextView key;

    public CountryHolder(View view) {
        super(view);
    }


    @Override
    public void setData(CountriesBean.DataBean.ListBean data, int position) {
        name.setText(data.getRemarkTwo());
        try {
            // Parsing drops leading zeros, so "007" shows "+7"; if remark isn't an integer, the
            // catch leaves the key view's text unchanged.
            key.setText("+" + Integer.valueOf(data.getRemark()));
        }catch (Exception e){

        }
    }
}
