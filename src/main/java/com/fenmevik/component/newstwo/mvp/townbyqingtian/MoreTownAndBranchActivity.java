package com.fenmevik.component.newstwo.mvp.townbyqingtian;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonpage.mvp.TitledRouteActivity;

/**
 * A titled page; nothing in the app says more of it than its extras.
 */
@Route(path = "/news/more_town_and_branch_activity")
public class MoreTownAndBranchActivity extends TitledRouteActivity {
}
