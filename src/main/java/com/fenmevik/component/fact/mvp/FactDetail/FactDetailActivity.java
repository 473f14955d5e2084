/*
 * Activity for the report_list_activity route. It fetches one tip by the int extra
 * FactDetailActivityId and passes its title, creation time, content and media to showItem through
 * the base class's load. The retrofit service comes from the app component's repository manager.
 */
package com.fenmevik.component.fact.mvp.FactDetail;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonpage.mvp.TitledRouteActivity;
import com.fenmevik.component.fact.app.FactService;
import com.jess.arms.utils.ArmsUtils;

/**
 * A tip-off by its FactDetailActivityId, from 我的爆料 or the public list: its title, time, text
 * and pictures.
 */
@Route(path = "/common_page/report_list_activity")
public class FactDetailActivity extends TitledRouteActivity {
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The base class's setup runs before the request is made.
        super.initData(savedInstanceState);
        FactService service = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(FactService.class);
        // A missing extra gives id 0, and that id is still requested.
        load(service.tip(getIntent().getIntExtra("FactDetailActivityId", 0)), tip -> showItem(tip.getTitle(), tip.getCreated_at(), tip.getContent(), tip.getMedia()));
    }
}
