package com.fenmevik.component.resyuhang;

public final class R {
  private R() {}

  public static final class color {
    public static final int common_collect_unseleted = 2131099783;
    public static final int common_colorPrimary = 2131099784;
    public static final int main_background = 2131099898;
    public static final int main_indicator_color = 2131099899;
    public static final int main_textSelectColor = 2131099900;
    public static final int main_textUnselectColor = 2131099901;
    public static final int main_underline_color = 2131099902;
    public static final int news_background = 2131099971;
    public static final int news_search_background = 2131099978;
    public static final int news_textSelectColor = 2131099979;
    public static final int news_textUnselectColor = 2131099980;
    public static final int shadow_color = 2131100165;

    private color() {}
  }

  public static final class drawable {
    public static final int bg_image_live_circle = 2131230843;
    public static final int commonpage_comment = 2131230876;
    public static final int commonpage_ico_back_white = 2131230881;
    public static final int commonpage_ico_checked = 2131230882;
    public static final int commonpage_look_detail = 2131230885;
    public static final int commonpage_share = 2131230888;
    public static final int commonpage_xiajiantou = 2131230889;
    public static final int ic_store_aut = 2131231125;
    public static final int invite_qr_code = 2131231173;
    public static final int loading = 2131231249;
    public static final int mascot = 2131231250;
    public static final int matrix_ico_back = 2131231252;
    public static final int matrix_ico_back_white = 2131231253;
    public static final int matrix_ico_default_logo = 2131231254;
    public static final int mine_checkbox_selector = 2131231260;
    public static final int mine_ico_checkbox_select = 2131231267;
    public static final int mine_ico_checkbox_unselect = 2131231268;
    public static final int mine_ico_couple_back = 2131231270;
    public static final int mine_ico_edu = 2131231274;
    public static final int mine_ico_forward = 2131231275;
    public static final int mine_ico_integral = 2131231277;
    public static final int mine_ico_invite = 2131231278;
    public static final int mine_ico_invite_code = 2131231279;
    public static final int mine_ico_qingtouzi = 2131231292;
    public static final int news_add_subscribe = 2131231322;
    public static final int news_add_subscribe_btn = 2131231323;
    public static final int news_detail_collect_icon = 2131231327;
    public static final int news_detail_collect_icon_s = 2131231328;
    public static final int news_detail_collect_icon_u = 2131231329;
    public static final int news_detail_commit = 2131231330;
    public static final int news_detail_share = 2131231331;
    public static final int news_list_live_author_bg = 2131231337;
    public static final int news_subject_detail_bg = 2131231343;
    public static final int news_subject_more = 2131231344;
    public static final int news_subscribe_empty = 2131231345;
    public static final int news_subscribe_forward = 2131231346;
    public static final int news_top_bar_logo = 2131231349;
    public static final int newstwo_ico_data_count = 2131231365;
    public static final int newstwo_ico_holder_live = 2131231366;
    public static final int newstwo_ico_wechat = 2131231367;
    public static final int newstwo_ico_weibo = 2131231368;
    public static final int newstwo_video_like = 2131231394;
    public static final int newstwo_video_share = 2131231395;
    public static final int newstwo_video_unlike = 2131231396;
    public static final int personal_bg = 2131231411;
    public static final int player_short_pause = 2131231418;
    public static final int player_short_playing = 2131231419;
    public static final int san_a_san = 2131231531;
    public static final int square_loading = 2131231688;
    public static final int startpic = 2131231773;
    public static final int tv_ico_data_back = 2131231790;
    public static final int tv_ico_data_forward = 2131231791;
    public static final int tv_ico_discuss = 2131231792;
    public static final int video_player_loading = 2131231844;
    public static final int viewers = 2131231850;

    private drawable() {}
  }

  public static final class mipmap {
    public static final int app_ic_launcher = 2131689481;
    public static final int app_logo_with_text = 2131689482;
    public static final int default_avatar_large = 2131689507;
    public static final int default_avatar_small = 2131689508;
    public static final int ic_app_logo = 2131689627;
    public static final int ic_app_logo_round = 2131689628;
    public static final int image_live_small_blue_circle = 2131689779;
    public static final int image_live_small_blue_solid_circle = 2131689780;
    public static final int loading_news_detail = 2131689794;
    public static final int loading_news_list = 2131689795;
    public static final int loading_no_data = 2131689796;
    public static final int loading_no_network = 2131689797;
    public static final int news_holder_icon_express = 2131689812;
    public static final int news_holder_live_holder_icon = 2131689813;
    public static final int news_holder_video_play_icon = 2131689814;
    public static final int news_list_live_icon_live_black = 2131689815;
    public static final int news_list_live_icon_live_gray = 2131689816;
    public static final int news_list_live_icon_live_ing = 2131689817;
    public static final int news_list_live_icon_live_red = 2131689818;
    public static final int news_list_live_icon_living = 2131689819;
    public static final int news_list_recommend_icon = 2131689820;
    public static final int news_top_bar_report = 2131689821;
    public static final int news_top_bar_search = 2131689822;
    public static final int news_top_bar_tel = 2131689823;
    public static final int news_top_bar_weather = 2131689824;
    public static final int player_short_pause = 2131689851;
    public static final int share_icon_qq = 2131689881;
    public static final int share_icon_sinaweibo = 2131689882;
    public static final int share_icon_wechat = 2131689883;
    public static final int share_icon_wechat_moments = 2131689884;
    public static final int tab_ask_policy = 2131689886;
    public static final int tab_ask_policy_select = 2131689887;
    public static final int tab_gov = 2131689888;
    public static final int tab_gov_select = 2131689889;
    public static final int tab_interactive = 2131689890;
    public static final int tab_interactive_select = 2131689891;
    public static final int tab_life = 2131689892;
    public static final int tab_life_select = 2131689893;
    public static final int tab_mine = 2131689894;
    public static final int tab_mine_select = 2131689895;
    public static final int tab_news = 2131689896;
    public static final int tab_news_select = 2131689897;
    public static final int tab_practice = 2131689898;
    public static final int tab_practice_select = 2131689899;
    public static final int tab_report = 2131689900;
    public static final int tab_report_select = 2131689901;
    public static final int tab_service = 2131689902;
    public static final int tab_service_select = 2131689903;
    public static final int tab_shop = 2131689904;
    public static final int tab_shop_select = 2131689905;
    public static final int tab_shoping_center = 2131689906;
    public static final int tab_shoping_center_select = 2131689907;
    public static final int tab_sns = 2131689908;
    public static final int tab_sns_select = 2131689909;
    public static final int tab_square = 2131689910;
    public static final int tab_square_select = 2131689911;
    public static final int tab_video = 2131689912;
    public static final int tab_video_select = 2131689913;
    public static final int tab_yanghuo = 2131689914;
    public static final int tab_yanghuo_select = 2131689915;
    public static final int video_player_ico_play = 2131689928;
    public static final int zan = 2131689931;
    public static final int zan_s = 2131689932;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name = 2131886323;
    public static final int app_slogan = 2131886329;
    public static final int global_app_name = 2131886935;

    private string() {}
  }
}
