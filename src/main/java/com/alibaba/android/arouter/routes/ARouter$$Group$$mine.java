/*
 * Fills the mine group's routes: fifteen entries, made up of eleven activities, two fragments and
 * two providers. Only the register and country-selection routes declare parameters; every other
 * entry passes null. ARouter$$Root$$mine maps the name mine to this class, and every path here
 * starts with /mine/.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenmevik.component.mine.mvp.indexMine.MineFragment;
import com.fenmevik.component.mine.mvp.inviteCode.InviteCodeActivity;
import com.fenmevik.component.mine.mvp.login.LoginActivity;
import com.fenmevik.component.mine.mvp.personalInfo.PersonalInfoActivity;
import com.fenmevik.component.mine.mvp.point.MyPointActivity;
import com.fenmevik.component.mine.mvp.point.PointDetailActivity;
import com.fenmevik.component.mine.mvp.point.PointDetailFragment;
import com.fenmevik.component.mine.mvp.point.PointIntroActivity;
import com.fenmevik.component.mine.mvp.register.RegisterAndUpdatePassActivity;
import com.fenmevik.component.mine.mvp.register.UserAgreementActivity;
import com.fenmevik.component.mine.mvp.selectcountriescode.SelectCountriesActivity;
import com.fenmevik.component.mine.mvp.systemSetting.PermissionSettingActivity;
import com.fenmevik.component.mine.mvp.systemSetting.SystemSettingActivity;
import com.fenmevik.component.mine.service.AutoLoginService;
import com.fenmevik.component.mine.service.PointServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The first five paths use class-style names such as MyPointActivity, while the rest are
    // snake_case. String keys compare exactly, case included, so a caller must match the case
    // shown.
    atlas.put("/mine/MyPointActivity", RouteMeta.build(RouteType.ACTIVITY, MyPointActivity.class, "/mine/MyPointActivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/PointDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PointDetailActivity.class, "/mine/PointDetailActivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/PointDetailFragment", RouteMeta.build(RouteType.FRAGMENT, PointDetailFragment.class, "/mine/PointDetailFragment", "mine", null, -1, -2147483648));
    atlas.put("/mine/PointIntroActivity", RouteMeta.build(RouteType.ACTIVITY, PointIntroActivity.class, "/mine/PointIntroActivity", "mine", null, -1, -2147483648));
    // The path is PointServiceSetting but the class built is PointServiceImpl; it is registered as
    // a provider, so it is looked up as a service instead of being opened as a screen.
    atlas.put("/mine/PointServiceSetting", RouteMeta.build(RouteType.PROVIDER, PointServiceImpl.class, "/mine/PointServiceSetting", "mine", null, -1, -2147483648));
    atlas.put("/mine/invite_code_activity", RouteMeta.build(RouteType.ACTIVITY, InviteCodeActivity.class, "/mine/invite_code_activity", "mine", null, -1, -2147483648));
    // Login declares no parameter types, like most routes in this group.
    atlas.put("/mine/login_activity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/mine/login_activity", "mine", null, -1, -2147483648));
    atlas.put("/mine/mine_fragment", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/mine/mine_fragment", "mine", null, -1, -2147483648));
    atlas.put("/mine/permission_setting_activity", RouteMeta.build(RouteType.ACTIVITY, PermissionSettingActivity.class, "/mine/permission_setting_activity", "mine", null, -1, -2147483648));
    atlas.put("/mine/personal_info_activity", RouteMeta.build(RouteType.ACTIVITY, PersonalInfoActivity.class, "/mine/personal_info_activity", "mine", null, -1, -2147483648));
    // RegisterAndUpdatePassActivity takes a single parameter, IntentType, with type code 3, the
    // same code some common_page ids have.
    atlas.put("/mine/register_and_update_pass_activity", RouteMeta.build(RouteType.ACTIVITY, RegisterAndUpdatePassActivity.class, "/mine/register_and_update_pass_activity", "mine", new HashMap<String, Integer>() {{put("IntentType", 3); }}, -1, -2147483648));
    // The country selector takes one parameter, title, with code 8.
    atlas.put("/mine/select_countries_activity", RouteMeta.build(RouteType.ACTIVITY, SelectCountriesActivity.class, "/mine/select_countries_activity", "mine", new HashMap<String, Integer>() {{put("title", 8); }}, -1, -2147483648));
    // AutoLoginService sits under a service/ segment, unlike the PointServiceSetting provider,
    // which has none.
    atlas.put("/mine/service/auto_login", RouteMeta.build(RouteType.PROVIDER, AutoLoginService.class, "/mine/service/auto_login", "mine", null, -1, -2147483648));
    atlas.put("/mine/system_setting_activity", RouteMeta.build(RouteType.ACTIVITY, SystemSettingActivity.class, "/mine/system_setting_activity", "mine", null, -1, -2147483648));
    atlas.put("/mine/user_agreement_activity", RouteMeta.build(RouteType.ACTIVITY, UserAgreementActivity.class, "/mine/user_agreement_activity", "mine", null, -1, -2147483648));
  }
}
