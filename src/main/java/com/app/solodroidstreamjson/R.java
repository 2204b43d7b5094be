package com.app.solodroidstreamjson;

public final class R {
    private R() {}

    public static final class color {
        public static final int ic_launcher_background = 0x7f0600d5;
        public static final int color_black = 0x7f060061;
        public static final int color_dark = 0x7f060062;
        public static final int color_dark_accent = 0x7f060063;
        public static final int color_dark_active_indicator = 0x7f060064;
        public static final int color_dark_background = 0x7f060065;
        public static final int color_dark_bottom_navigation = 0x7f060066;
        public static final int color_dark_icon = 0x7f060067;
        public static final int color_dark_native_ad_background = 0x7f060068;
        public static final int color_dark_status_bar = 0x7f060069;
        public static final int color_dark_text_default = 0x7f06006a;
        public static final int color_dark_title_toolbar = 0x7f06006b;
        public static final int color_dark_toolbar = 0x7f06006c;
        public static final int color_dialog_background_dark = 0x7f06006d;
        public static final int color_dialog_background_dark_overlay = 0x7f06006e;
        public static final int color_dialog_background_light = 0x7f06006f;
        public static final int color_dialog_navigation_bar_dark = 0x7f060070;
        public static final int color_dialog_navigation_bar_light = 0x7f060071;
        public static final int color_dialog_status_bar_dark = 0x7f060072;
        public static final int color_dialog_status_bar_light = 0x7f060073;
        public static final int color_grey = 0x7f060074;
        public static final int color_light_accent = 0x7f060075;
        public static final int color_light_active_indicator = 0x7f060076;
        public static final int color_light_background = 0x7f060077;
        public static final int color_light_bottom_navigation = 0x7f060078;
        public static final int color_light_icon = 0x7f060079;
        public static final int color_light_menu_item = 0x7f06007a;
        public static final int color_light_native_ad_background = 0x7f06007b;
        public static final int color_light_primary = 0x7f06007c;
        public static final int color_light_status_bar = 0x7f06007d;
        public static final int color_light_text_default = 0x7f06007e;
        public static final int color_light_title_toolbar = 0x7f06007f;
        public static final int color_orange = 0x7f060082;
        public static final int color_red = 0x7f060083;
        public static final int color_shimmer = 0x7f060084;
        public static final int color_white = 0x7f060085;

        private color() {}
    }

    public static final class dimen {
        public static final int category_thumbnail_height = 0x7f070095;
        public static final int category_thumbnail_width = 0x7f070096;
        public static final int corner_radius_large = 0x7f0700a0;
        public static final int corner_radius_medium = 0x7f0700a1;
        public static final int corner_radius_small = 0x7f0700a2;
        public static final int post_thumbnail_height = 0x7f07037e;
        public static final int post_thumbnail_width = 0x7f07037f;
        public static final int spacing_large = 0x7f07038b;
        public static final int spacing_medium = 0x7f07038c;
        public static final int spacing_small = 0x7f07038d;
        public static final int spacing_xlarge = 0x7f07038e;
        public static final int spacing_xxlarge = 0x7f07038f;
        public static final int title_size_large = 0x7f070391;
        public static final int title_size_medium = 0x7f070392;
        public static final int title_size_small = 0x7f070393;
        public static final int title_size_xlarge = 0x7f070394;
        public static final int title_size_xsmall = 0x7f070395;
        public static final int toolbar_elevation = 0x7f070396;

        private dimen() {}
    }

    public static final class drawable {
        public static final int bg_button_dark = 0x7f080115;
        public static final int bg_button_default = 0x7f080116;
        public static final int bg_button_primary = 0x7f080117;
        public static final int bg_chips_ads = 0x7f080118;
        public static final int bg_chips_dark = 0x7f080119;
        public static final int bg_chips_default = 0x7f08011a;
        public static final int bg_dialog_dark = 0x7f08011b;
        public static final int bg_dialog_default = 0x7f08011c;
        public static final int bg_dots = 0x7f08011d;
        public static final int bg_native_dark = 0x7f08011e;
        public static final int bg_native_light = 0x7f08011f;
        public static final int bg_rounded_dark = 0x7f080120;
        public static final int bg_rounded_default = 0x7f080121;
        public static final int bg_shimmer_rounded = 0x7f080122;
        public static final int bg_shimmer_text = 0x7f080123;
        public static final int bg_splash_dark = 0x7f080124;
        public static final int bg_splash_default = 0x7f080125;
        public static final int ic_arrow_up = 0x7f08019b;
        public static final int ic_clear = 0x7f08019c;
        public static final int ic_dots = 0x7f08019f;
        public static final int ic_exo_fullscreen_close = 0x7f0801a0;
        public static final int ic_exo_fullscreen_open = 0x7f0801a1;
        public static final int ic_exo_play = 0x7f0801a2;
        public static final int ic_exo_settings = 0x7f0801a3;
        public static final int ic_history = 0x7f0801a4;
        public static final int ic_launcher_background = 0x7f0801a6;
        public static final int ic_menu_favorite = 0x7f0801aa;
        public static final int ic_menu_favorite_outline = 0x7f0801ab;
        public static final int ic_menu_feedback = 0x7f0801ac;
        public static final int ic_menu_info = 0x7f0801ad;
        public static final int ic_menu_play = 0x7f0801ae;
        public static final int ic_menu_rate = 0x7f0801af;
        public static final int ic_menu_report = 0x7f0801b0;
        public static final int ic_menu_share = 0x7f0801b1;
        public static final int ic_nav_category = 0x7f0801b7;
        public static final int ic_nav_category_selected = 0x7f0801b8;
        public static final int ic_nav_category_unselected = 0x7f0801b9;
        public static final int ic_nav_favorite = 0x7f0801ba;
        public static final int ic_nav_favorite_selected = 0x7f0801bb;
        public static final int ic_nav_favorite_unselected = 0x7f0801bc;
        public static final int ic_nav_home = 0x7f0801bd;
        public static final int ic_nav_home_selected = 0x7f0801be;
        public static final int ic_nav_home_unselected = 0x7f0801bf;
        public static final int ic_no_favorite = 0x7f0801c0;
        public static final int ic_no_search_result = 0x7f0801c1;
        public static final int ic_radio_button_off = 0x7f0801c3;
        public static final int ic_radio_button_on = 0x7f0801c4;
        public static final int ic_search = 0x7f0801c5;
        public static final int ic_stat_onesignal_default = 0x7f0801c7;
        public static final int ic_thumbnail_video = 0x7f0801c8;
        public static final int ic_view_grid_2 = 0x7f0801c9;
        public static final int ic_view_grid_3 = 0x7f0801ca;
        public static final int ic_view_list = 0x7f0801cb;

        private drawable() {}
    }

    public static final class font {
        public static final int custom_font = 0x7f090000;

        private font() {}
    }

    public static final class string {
        public static final int admob_app_id = 0x7f13001c;
        public static final int app_copyright = 0x7f130054;
        public static final int app_name = 0x7f130055;
        public static final int app_share = 0x7f130056;
        public static final int applovin_sdk_key = 0x7f13007a;
        public static final int btn_retry = 0x7f13008a;
        public static final int category_view_type_grid2 = 0x7f13008b;
        public static final int category_view_type_grid3 = 0x7f13008c;
        public static final int category_view_type_list = 0x7f13008d;
        public static final int channel_view_type_grid2 = 0x7f13008e;
        public static final int channel_view_type_grid3 = 0x7f13008f;
        public static final int channel_view_type_list = 0x7f130090;
        public static final int close_vpn = 0x7f130095;
        public static final int dialog_cancel = 0x7f1300ab;
        public static final int dialog_exit = 0x7f1300ac;
        public static final int dialog_no = 0x7f1300ad;
        public static final int dialog_ok = 0x7f1300ae;
        public static final int json_encode = 0x7f1300f2;
        public static final int menu_sheet_channel_details = 0x7f130124;
        public static final int menu_sheet_feedback = 0x7f130125;
        public static final int menu_sheet_play = 0x7f130126;
        public static final int menu_sheet_report = 0x7f130127;
        public static final int menu_sheet_share = 0x7f130128;
        public static final int msg_about_version = 0x7f130129;
        public static final int msg_cache_cleared = 0x7f13012a;
        public static final int msg_dialog_exit = 0x7f13012b;
        public static final int msg_error_load_web_page = 0x7f13012c;
        public static final int msg_error_video_player = 0x7f13012d;
        public static final int msg_error_youtube_player = 0x7f13012e;
        public static final int msg_favorite_add = 0x7f13012f;
        public static final int msg_favorite_added = 0x7f130130;
        public static final int msg_favorite_remove = 0x7f130131;
        public static final int msg_favorite_removed = 0x7f130132;
        public static final int msg_image_download_failed = 0x7f130133;
        public static final int msg_image_download_start = 0x7f130134;
        public static final int msg_no_categories = 0x7f130135;
        public static final int msg_no_more_apps = 0x7f130136;
        public static final int msg_no_posts = 0x7f130137;
        public static final int msg_no_search_input = 0x7f130138;
        public static final int msg_no_search_results = 0x7f130139;
        public static final int msg_search_history_cleared = 0x7f13013a;
        public static final int msg_search_history_empty = 0x7f13013b;
        public static final int onesignal_app_id = 0x7f130187;
        public static final int please_wait = 0x7f130190;
        public static final int press_again_to_exit = 0x7f130192;
        public static final int redirect_button = 0x7f130193;
        public static final int redirect_error = 0x7f130194;
        public static final int redirect_message = 0x7f130195;
        public static final int redirect_title = 0x7f130196;
        public static final int search_hint = 0x7f13019e;
        public static final int send_feedback = 0x7f1301a3;
        public static final int sub_settings_clear_cache_end = 0x7f1301a7;
        public static final int sub_settings_clear_cache_start = 0x7f1301a8;
        public static final int sub_title_settings_landscape = 0x7f1301a9;
        public static final int sub_title_settings_notification = 0x7f1301aa;
        public static final int sub_title_settings_theme = 0x7f1301ab;
        public static final int title_more_options = 0x7f1301ad;
        public static final int title_nav_category = 0x7f1301ae;
        public static final int title_nav_favorite = 0x7f1301af;
        public static final int title_nav_home = 0x7f1301b0;
        public static final int title_rate_us = 0x7f1301b1;
        public static final int title_settings_about = 0x7f1301b2;
        public static final int title_settings_category_view_type = 0x7f1301b3;
        public static final int title_settings_channel_view_type = 0x7f1301b4;
        public static final int title_settings_clear_cache = 0x7f1301b5;
        public static final int title_settings_clear_search_history = 0x7f1301b6;
        public static final int title_settings_dark_theme = 0x7f1301b7;
        public static final int title_settings_landscape = 0x7f1301b8;
        public static final int title_settings_notification = 0x7f1301b9;
        public static final int title_settings_privacy = 0x7f1301ba;
        public static final int title_share = 0x7f1301bb;
        public static final int title_tab_more_apps = 0x7f1301bc;
        public static final int title_tab_settings = 0x7f1301bd;
        public static final int track_selection_title = 0x7f1301be;
        public static final int txt_title_related = 0x7f1301c1;
        public static final int vpn_detected = 0x7f1301c7;
        public static final int whops = 0x7f1301c9;

        private string() {}
    }

    public static final class style {
        public static final int AppDarkTheme = 0x7f140009;
        public static final int AppTheme = 0x7f14002b;
        public static final int BaseDarkTheme = 0x7f14013c;
        public static final int BaseTheme = 0x7f14013d;
        public static final int BottomNavigationView_Dark_ActiveIndicator = 0x7f14013e;
        public static final int BottomNavigationView_Light_ActiveIndicator = 0x7f14013f;
        public static final int BottomNavigationView_TextAppearance_Active = 0x7f140140;
        public static final int Material3AlertDialogDark = 0x7f140165;
        public static final int Material3AlertDialogDefault = 0x7f140166;
        public static final int MaterialButtonStyle = 0x7f14017b;
        public static final int MaterialButtonStyleBorder = 0x7f14017c;
        public static final int MyBottomNavigationView_Dark = 0x7f14017d;
        public static final int MyBottomNavigationView_Light = 0x7f14017e;
        public static final int ShapeAppearanceOverlay_App_CustomDialog_Rounded = 0x7f1401e8;
        public static final int ShapeAppearance_Image_Circular = 0x7f1401be;
        public static final int ShapeAppearance_Image_Rounded = 0x7f1401bf;
        public static final int SheetDialogDark = 0x7f1401fc;
        public static final int SheetDialogDarkRtl = 0x7f1401fd;
        public static final int SheetDialogLight = 0x7f1401fe;
        public static final int SheetDialogLightRtl = 0x7f1401ff;
        public static final int ToolBarDarkTheme = 0x7f140357;
        public static final int ToolBarTheme = 0x7f140358;
        public static final int ToolbarFontStyle = 0x7f140359;
        public static final int TrackSelectionDialogThemeOverlay = 0x7f14035a;
        public static final int Widget_App_Button = 0x7f14035b;
        public static final int Widget_App_Switch = 0x7f14035c;

        private style() {}
    }

    public static final class id {
        public static final int appBarLayout = 0x7f0a0098;
        public static final int appbar = 0x7f0a009b;
        public static final int bannerAdView = 0x7f0a00bd;
        public static final int bg_view = 0x7f0a00c7;
        public static final int bottom_sheet = 0x7f0a00cc;
        public static final int bt_clear = 0x7f0a00d7;
        public static final int btn_about = 0x7f0a00d8;
        public static final int btn_cancel = 0x7f0a00d9;
        public static final int btn_category_view_type = 0x7f0a00da;
        public static final int btn_channel_view_type = 0x7f0a00db;
        public static final int btn_clear_cache = 0x7f0a00dc;
        public static final int btn_clear_search_history = 0x7f0a00dd;
        public static final int btn_close = 0x7f0a00de;
        public static final int btn_detail = 0x7f0a00df;
        public static final int btn_exit = 0x7f0a00e0;
        public static final int btn_favorite = 0x7f0a00e1;
        public static final int btn_feedback = 0x7f0a00e2;
        public static final int btn_ffwd_10s = 0x7f0a00e3;
        public static final int btn_fullscreen = 0x7f0a00e4;
        public static final int btn_more_options = 0x7f0a00e5;
        public static final int btn_notification = 0x7f0a00e6;
        public static final int btn_play = 0x7f0a00e7;
        public static final int btn_play_pause = 0x7f0a00e8;
        public static final int btn_privacy_policy = 0x7f0a00e9;
        public static final int btn_rate = 0x7f0a00ea;
        public static final int btn_redirect = 0x7f0a00eb;
        public static final int btn_report = 0x7f0a00ec;
        public static final int btn_rew_10s = 0x7f0a00ed;
        public static final int btn_search = 0x7f0a00ee;
        public static final int btn_share = 0x7f0a00ef;
        public static final int btn_switch_landscape = 0x7f0a00f0;
        public static final int btn_switch_theme = 0x7f0a00f1;
        public static final int btn_tab_more_apps = 0x7f0a00f2;
        public static final int btn_tab_settings = 0x7f0a00f3;
        public static final int card_view = 0x7f0a00fc;
        public static final int category_image = 0x7f0a00fe;
        public static final int category_name = 0x7f0a00ff;
        public static final int customViewContainer = 0x7f0a0126;
        public static final int custom_controls_container = 0x7f0a0129;
        public static final int dialog_title = 0x7f0a013a;
        public static final int et_search = 0x7f0a015e;
        public static final int exoPlayerView = 0x7f0a0160;
        public static final int exo_fullscreen_icon = 0x7f0a0174;
        public static final int exo_track_selection_view = 0x7f0a0191;
        public static final int full_screen_view_container = 0x7f0a01ab;
        public static final int ic_arrow_up = 0x7f0a01c0;
        public static final int ic_history = 0x7f0a01c1;
        public static final int img_detail = 0x7f0a01cd;
        public static final int img_favorite = 0x7f0a01ce;
        public static final int img_feedback = 0x7f0a01cf;
        public static final int img_play = 0x7f0a01d0;
        public static final int img_report = 0x7f0a01d1;
        public static final int img_share = 0x7f0a01d2;
        public static final int img_splash = 0x7f0a01d3;
        public static final int item_view = 0x7f0a01e0;
        public static final int lyt_banner_ad = 0x7f0a01f2;
        public static final int lyt_collapse_color = 0x7f0a01f3;
        public static final int lyt_content = 0x7f0a01f4;
        public static final int lyt_dialog_exit = 0x7f0a01f5;
        public static final int lyt_image = 0x7f0a01f6;
        public static final int lyt_item = 0x7f0a01f7;
        public static final int lyt_label = 0x7f0a01f8;
        public static final int lyt_more_options = 0x7f0a01f9;
        public static final int lyt_navigation = 0x7f0a01fa;
        public static final int lyt_no_favorite = 0x7f0a01fb;
        public static final int lyt_no_item = 0x7f0a01fc;
        public static final int lyt_panel_dialog = 0x7f0a01fd;
        public static final int lyt_panel_view = 0x7f0a01fe;
        public static final int lyt_parent = 0x7f0a01ff;
        public static final int lyt_post_image = 0x7f0a0200;
        public static final int lyt_related = 0x7f0a0201;
        public static final int lyt_suggestion = 0x7f0a0202;
        public static final int lyt_tab_menu = 0x7f0a0203;
        public static final int main_content = 0x7f0a0207;
        public static final int menu_icon = 0x7f0a0226;
        public static final int menu_title = 0x7f0a0228;
        public static final int more_apps_image = 0x7f0a0233;
        public static final int more_apps_title = 0x7f0a0234;
        public static final int native_ad_view = 0x7f0a0258;
        public static final int native_ad_view_bottom = 0x7f0a0259;
        public static final int native_ad_view_top = 0x7f0a025b;
        public static final int navigation = 0x7f0a025e;
        public static final int navigation_category = 0x7f0a0265;
        public static final int navigation_favorite = 0x7f0a0266;
        public static final int navigation_home = 0x7f0a0268;
        public static final int no_item_message = 0x7f0a026e;
        public static final int panel_view = 0x7f0a0283;
        public static final int parent_view = 0x7f0a0289;
        public static final int play_video_icon = 0x7f0a0296;
        public static final int post_category = 0x7f0a029a;
        public static final int post_description = 0x7f0a029b;
        public static final int post_image = 0x7f0a029c;
        public static final int post_title = 0x7f0a029d;
        public static final int progressBar = 0x7f0a02a3;
        public static final int progress_bar = 0x7f0a02a4;
        public static final int recyclerView = 0x7f0a02ad;
        public static final int recycler_view_category = 0x7f0a02af;
        public static final int recycler_view_related = 0x7f0a02b0;
        public static final int recycler_view_suggestion = 0x7f0a02b1;
        public static final int recycler_view_type = 0x7f0a02b2;
        public static final int sheet_category = 0x7f0a02ee;
        public static final int sheet_image = 0x7f0a02ef;
        public static final int sheet_title = 0x7f0a02f0;
        public static final int shimmer_view_category = 0x7f0a02f1;
        public static final int shimmer_view_container = 0x7f0a02f2;
        public static final int shimmer_view_post = 0x7f0a02f3;
        public static final int swipe_refresh_layout = 0x7f0a0329;
        public static final int switch_landscape = 0x7f0a032b;
        public static final int switch_theme = 0x7f0a032c;
        public static final int tab_appbar_layout = 0x7f0a032e;
        public static final int title = 0x7f0a0350;
        public static final int toolbar = 0x7f0a0356;
        public static final int toolbar_title = 0x7f0a0357;
        public static final int track_selection_dialog_cancel_button = 0x7f0a035c;
        public static final int track_selection_dialog_ok_button = 0x7f0a035d;
        public static final int track_selection_dialog_tab_layout = 0x7f0a035e;
        public static final int track_selection_dialog_view_pager = 0x7f0a035f;
        public static final int txt_app_version = 0x7f0a0368;
        public static final int txt_cache_size = 0x7f0a0369;
        public static final int txt_detail = 0x7f0a036a;
        public static final int txt_favorite = 0x7f0a036b;
        public static final int txt_label = 0x7f0a036c;
        public static final int txt_play = 0x7f0a036d;
        public static final int txt_related = 0x7f0a036e;
        public static final int txt_share = 0x7f0a036f;
        public static final int txt_tab_more_apps = 0x7f0a0370;
        public static final int txt_tab_settings = 0x7f0a0371;
        public static final int txt_view = 0x7f0a0372;
        public static final int view_pager = 0x7f0a037e;
        public static final int view_pager_rtl = 0x7f0a037f;
        public static final int viewpager = 0x7f0a0385;
        public static final int webView = 0x7f0a0388;
        public static final int youtube_player_seekbar = 0x7f0a0397;
        public static final int youtube_player_view = 0x7f0a0398;

        private id() {}
    }

    public static final class layout {
        public static final int activity_category_detail = 0x7f0d001c;
        public static final int activity_channel_detail = 0x7f0d001d;
        public static final int activity_main = 0x7f0d0020;
        public static final int activity_more_options = 0x7f0d0021;
        public static final int activity_redirect = 0x7f0d0022;
        public static final int activity_search = 0x7f0d0023;
        public static final int activity_splash = 0x7f0d0024;
        public static final int activity_video_player = 0x7f0d0025;
        public static final int activity_webview = 0x7f0d0026;
        public static final int activity_youtube = 0x7f0d0027;
        public static final int custom_controls = 0x7f0d0042;
        public static final int dialog_about = 0x7f0d0053;
        public static final int dialog_exit = 0x7f0d0054;
        public static final int dialog_track_selection = 0x7f0d0055;
        public static final int dialog_view_type = 0x7f0d0056;
        public static final int fragment_category = 0x7f0d0063;
        public static final int fragment_favorite = 0x7f0d0064;
        public static final int fragment_home = 0x7f0d0065;
        public static final int fragment_more_apps = 0x7f0d0066;
        public static final int fragment_settings = 0x7f0d0067;
        public static final int include_bottom_sheet = 0x7f0d0093;
        public static final int include_channel_detail = 0x7f0d0094;
        public static final int include_no_content = 0x7f0d0095;
        public static final int include_no_favorite = 0x7f0d0096;
        public static final int include_no_result = 0x7f0d0097;
        public static final int item_category_grid = 0x7f0d0098;
        public static final int item_category_list = 0x7f0d0099;
        public static final int item_channel_grid = 0x7f0d009a;
        public static final int item_channel_list = 0x7f0d009b;
        public static final int item_label = 0x7f0d009c;
        public static final int item_more_apps = 0x7f0d009d;
        public static final int item_suggestion = 0x7f0d009e;
        public static final int item_view_type = 0x7f0d009f;
        public static final int shimmer_category_2_columns = 0x7f0d0108;
        public static final int shimmer_category_3_columns = 0x7f0d0109;
        public static final int shimmer_category_list = 0x7f0d010a;
        public static final int shimmer_category_single_item = 0x7f0d010b;
        public static final int shimmer_channel_detail = 0x7f0d010c;
        public static final int shimmer_channel_grid2 = 0x7f0d010d;
        public static final int shimmer_channel_grid3 = 0x7f0d010e;
        public static final int shimmer_channel_list = 0x7f0d010f;
        public static final int shimmer_channel_single_item = 0x7f0d0110;
        public static final int toolbar = 0x7f0d0112;

        private layout() {}
    }

    public static final class menu {
        public static final int main = 0x7f0f0001;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f100000;
        public static final int ic_launcher_foreground = 0x7f100001;
        public static final int ic_launcher_round = 0x7f100002;

        private mipmap() {}
    }

    public static final class xml {
        public static final int network_config = 0x7f160001;

        private xml() {}
    }
}
