package com.bravanex.antitheftalert;

public final class R {

    private R() {
    }

    public static final class anim {
        public static int shake_anim = 2130837563;
        public static int slide_down_in = 2130837564;
        public static int slide_down_out = 2130837565;
        public static int slide_left_in = 2130837566;
        public static int slide_left_out = 2130837567;
        public static int slide_right_in = 2130837568;
        public static int slide_right_out = 2130837569;
        public static int slide_up_in = 2130837570;
        public static int slide_up_out = 2130837571;
        public static int vibrate_anim = 2130837572;

        private anim() {
        }
    }

    public static final class attr {
        public static int fullscreenBackgroundColor = 2130903593;
        public static int fullscreenTextColor = 2130903594;

        private attr() {
        }
    }

    public static final class color {
        public static int activBtnColor = 2131034139;
        public static int black = 2131034147;
        public static int black_overlay = 2131034148;
        public static int cardColor = 2131034161;
        public static int colorAccent = 2131034166;
        public static int colorPrimary = 2131034167;
        public static int colorPrimaryDark = 2131034168;
        public static int darkGreen = 2131034180;
        public static int darkRed = 2131034181;
        public static int gray = 2131034228;
        public static int grayLight = 2131034229;
        public static int ic_launcher_background = 2131034232;
        public static int indigo = 2131034234;
        public static int light_blue_600 = 2131034235;
        public static int light_blue_900 = 2131034236;
        public static int light_blue_A200 = 2131034237;
        public static int light_blue_A400 = 2131034238;
        public static int orange = 2131034906;
        public static int radioYellow = 2131034916;
        public static int red = 2131034917;
        public static int redLight = 2131034918;
        public static int transparent = 2131034933;
        public static int white = 2131034934;
        public static int yellow = 2131034935;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;
        public static int button_text_size = 2131099734;
        public static int edit_text_height = 2131099798;
        public static int fab_margin = 2131099799;
        public static int help_icons_size = 2131099803;
        public static int nav_header_height = 2131100470;
        public static int nav_header_vertical_spacing = 2131100471;
        public static int view_margin_top = 2131100503;
        public static int widget_margin = 2131100504;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ad_btn = 2131165304;
        public static int alarm_tone = 2131165308;
        public static int anti_theft_bg = 2131165309;
        public static int background_dialog = 2131165312;
        public static int bg_activ_btn = 2131165313;
        public static int bg_deactiv_btn = 2131165314;
        public static int border_shadow = 2131165315;
        public static int button = 2131165324;
        public static int button_bg_transparent = 2131165325;
        public static int button_bg_transparent_white = 2131165326;
        public static int button_black = 2131165327;
        public static int button_selector = 2131165328;
        public static int charger_bg = 2131165329;
        public static int charger_green = 2131165330;
        public static int charger_img = 2131165331;
        public static int charger_orange = 2131165332;
        public static int checkbox_bg = 2131165333;
        public static int checkbox_bg_copy = 2131165334;
        public static int checkbox_selector = 2131165335;
        public static int circle = 2131165336;
        public static int circle_activate = 2131165337;
        public static int circular_progressbar = 2131165338;
        public static int custom_thumb = 2131165359;
        public static int earphone_img = 2131165365;
        public static int edit_text_style = 2131165366;
        public static int fingerprint_b = 2131165367;
        public static int fingerprint_w = 2131165368;
        public static int gradient_bg = 2131165371;
        public static int green_dot = 2131165372;
        public static int headset_bg = 2131165373;
        public static int headset_green = 2131165374;
        public static int headset_orange = 2131165375;
        public static int help_btn = 2131165376;
        public static int help_icon = 2131165377;
        public static int hiw = 2131165378;
        public static int ic_arrow_back_white_24dp = 2131165380;
        public static int ic_launcher_background = 2131165384;
        public static int ic_launcher_foreground = 2131165385;
        public static int ic_lock_24 = 2131165386;
        public static int ic_no_ads = 2131165394;
        public static int ic_no_ads_50 = 2131165395;
        public static int ic_share_24 = 2131165397;
        public static int ic_star_24 = 2131165398;
        public static int intruder_bg = 2131165399;
        public static int intruder_green = 2131165400;
        public static int intruder_orange = 2131165401;
        public static int lock = 2131165402;
        public static int motion_bg = 2131165439;
        public static int motion_green = 2131165440;
        public static int motion_img = 2131165441;
        public static int motion_orange = 2131165442;
        public static int my_widget_preview = 2131165482;
        public static int noise_bg = 2131165484;
        public static int noise_green = 2131165485;
        public static int noise_img = 2131165486;
        public static int noise_orange = 2131165487;
        public static int pocket_bg = 2131165502;
        public static int pocket_green = 2131165503;
        public static int pocket_img = 2131165504;
        public static int pocket_orange = 2131165505;
        public static int red_dot = 2131165506;
        public static int round_semitrans_btn = 2131165507;
        public static int seekbar_progress = 2131165508;
        public static int seekbar_style = 2131165509;
        public static int setting_icon = 2131165510;
        public static int share_icon = 2131165511;
        public static int small_icon = 2131165512;
        public static int text_btn = 2131165516;
        public static int three_dots = 2131165517;
        public static int top_bar = 2131165520;

        private drawable() {
        }
    }

    public static final class font {
        public static int aclonica = 2131230720;

        private font() {
        }
    }

    public static final class id {
        public static int MOTION_TURN_ON_OFF_SWITCH = 2131296262;
        public static int NOISE_TURN_ON_OFF_SWITCH = 2131296263;
        public static int POCKET_TURN_ON_OFF_SWITCH = 2131296265;
        public static int SeekBarFreq = 2131296271;
        public static int TURN_ON_OFF_SWITCH = 2131296274;
        public static int TextView_date = 2131296275;
        public static int action_send = 2131296330;
        public static int adView = 2131296334;
        public static int adView_large = 2131296335;
        public static int ad_choices_container = 2131296336;
        public static int ad_unit = 2131296337;
        public static int ad_view_container = 2131296338;
        public static int ad_view_container10 = 2131296339;
        public static int alarm_set_btn = 2131296343;
        public static int attachment = 2131296357;
        public static int attachmentData = 2131296358;
        public static int audioPath = 2131296359;
        public static int autoChargerSwitch = 2131296361;
        public static int autoHeadsetSwitch = 2131296365;
        public static int autoMotionSwitch = 2131296366;
        public static int autoPocketSwitch = 2131296367;
        public static int auto_motion_description_tv = 2131296368;
        public static int banner_container = 2131296369;
        public static int bg_top_header = 2131296375;
        public static int body = 2131296377;
        public static int browseAudio = 2131296383;
        public static int cancelBtn = 2131296392;
        public static int chage_layout = 2131296401;
        public static int changeAccount = 2131296405;
        public static int charger = 2131296406;
        public static int chargerTitleTextViewz = 2131296407;
        public static int charger_iv = 2131296408;
        public static int del_check = 2131296443;
        public static int delay = 2131296444;
        public static int delayTv = 2131296445;
        public static int deleterBtn = 2131296446;
        public static int desc = 2131296449;
        public static int desc_fat = 2131296450;
        public static int desc_l_fat = 2131296451;
        public static int desc_pl = 2131296452;
        public static int dots_layout = 2131296466;
        public static int drawer_layout = 2131296475;
        public static int dsc_textView = 2131296477;
        public static int editPattern = 2131296483;
        public static int email = 2131296486;
        public static int emailLocationSwitch = 2131296487;
        public static int emailSelfieSwitch = 2131296488;
        public static int enterBtn = 2131296495;
        public static int enteredPass = 2131296496;
        public static int errorText = 2131296497;
        public static int errorText_fat = 2131296498;
        public static int errorText_l_fat = 2131296499;
        public static int errorText_pl = 2131296500;
        public static int feedbackMsg = 2131296505;
        public static int feedbackSubject = 2131296506;
        public static int finish_slide_btn = 2131296511;
        public static int flash_check = 2131296518;
        public static int framelayout_cra = 2131296523;
        public static int gv_folder = 2131296535;
        public static int headerLayout = 2131296536;
        public static int headerLayout_fat = 2131296537;
        public static int headerLayout_l_fat = 2131296538;
        public static int headerLayout_pl = 2131296539;
        public static int headsetTitleTextViewz = 2131296541;
        public static int headset_iv = 2131296542;
        public static int headset_layout = 2131296543;
        public static int hight_radio = 2131296546;
        public static int how_it_work_item = 2131296552;
        public static int icon = 2131296553;
        public static int imageView = 2131296560;
        public static int imageViewGrid = 2131296561;
        public static int intruderActivateSwitch = 2131296566;
        public static int intruderTitleTextViewz = 2131296567;
        public static int intruder_iv = 2131296568;
        public static int intruder_layout = 2131296569;
        public static int intruder_params_layout = 2131296570;
        public static int intruder_pic_btn = 2131296571;
        public static int item1 = 2131296575;
        public static int item2 = 2131296576;
        public static int item_pro = 2131296577;
        public static int item_rate = 2131296578;
        public static int iv_charger_widget = 2131296580;
        public static int iv_headset_widget = 2131296581;
        public static int iv_motion_widget = 2131296582;
        public static int iv_noise_widget = 2131296583;
        public static int iv_pocket_widget = 2131296584;
        public static int lockLayout = 2131296599;
        public static int low_radio = 2131296600;
        public static int medium_radio = 2131296653;
        public static int motionTitleTextViewz = 2131296665;
        public static int motion_delay_seek = 2131296667;
        public static int motion_delay_tv = 2131296668;
        public static int motion_dsc_textView = 2131296669;
        public static int motion_iv = 2131296670;
        public static int motion_layout = 2131296671;
        public static int native_ad_body = 2131296696;
        public static int native_ad_call_to_action = 2131296697;
        public static int native_ad_social_context = 2131296698;
        public static int native_ad_sponsored_label = 2131296699;
        public static int native_ad_title = 2131296700;
        public static int nav = 2131296701;
        public static int nav_help = 2131296703;
        public static int nav_hiw = 2131296704;
        public static int nav_rate = 2131296706;
        public static int nav_settings = 2131296707;
        public static int nav_share = 2131296708;
        public static int nav_view = 2131296709;
        public static int noiseDelayTv = 2131296722;
        public static int noiseTitleTextView = 2131296723;
        public static int noise_delay = 2131296724;
        public static int noise_dsc_textView = 2131296725;
        public static int noise_iv = 2131296726;
        public static int noise_layout = 2131296727;
        public static int passTextView = 2131296766;
        public static int pattern_check = 2131296770;
        public static int pattern_draw_hide_check = 2131296771;
        public static int pattern_lock_view_edit = 2131296772;
        public static int pocket = 2131296776;
        public static int pocketTitleTextViewz = 2131296777;
        public static int pocket_dsc_textView = 2131296778;
        public static int pocket_iv = 2131296779;
        public static int pocket_layout = 2131296780;
        public static int proTitleTextViewz = 2131296784;
        public static int pro_iv = 2131296785;
        public static int pro_layout = 2131296786;
        public static int progressshape = 2131296789;
        public static int pwd = 2131296790;
        public static int rating_bar_form_rating = 2131296792;
        public static int rating_form_button = 2131296793;
        public static int rating_form_cancel = 2131296794;
        public static int rating_textView = 2131296795;
        public static int relativeLockLayout = 2131296798;
        public static int reset = 2131296800;
        public static int saveBtn = 2131296809;
        public static int scrollView2 = 2131296819;
        public static int secondPassword = 2131296831;
        public static int send_feedback = 2131296835;
        public static int sensibility = 2131296836;
        public static int setPttView = 2131296837;
        public static int signOut = 2131296844;
        public static int simplecustom_caption = 2131296845;
        public static int simplecustom_headline = 2131296846;
        public static int simplecustom_media_placeholder = 2131296847;
        public static int singleIntruderPicView = 2131296849;
        public static int slide_dsc_tv = 2131296853;
        public static int slide_header_tv = 2131296854;
        public static int slides_imageView = 2131296855;
        public static int soundEffectSwitch = 2131296862;
        public static int subject = 2131296885;
        public static int surface_camera = 2131296889;
        public static int sv_email_btn = 2131296890;
        public static int sv_num_email_btn = 2131296891;
        public static int textView = 2131296913;
        public static int textView12 = 2131296914;
        public static int textViewFreq = 2131296915;
        public static int to_address = 2131296931;
        public static int toolbar = 2131296933;
        public static int txt_activate = 2131296945;
        public static int user_name = 2131296951;
        public static int user_photo = 2131296952;
        public static int vibror_check = 2131296954;
        public static int view_pager = 2131296956;
        public static int volumeSeekBar = 2131296964;
        public static int volumeTextView = 2131296965;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_anti_theft = 2131492892;
        public static int activity_anti_theft_settings = 2131492893;
        public static int activity_camera_view = 2131492894;
        public static int activity_cherger_headset = 2131492895;
        public static int activity_feedback = 2131492896;
        public static int activity_how_it_work = 2131492897;
        public static int activity_image_list = 2131492898;
        public static int activity_image_preview = 2131492899;
        public static int activity_intruder = 2131492900;
        public static int activity_lock_for_anti_theft = 2131492901;
        public static int activity_main = 2131492902;
        public static int activity_motion = 2131492903;
        public static int activity_noise_detector = 2131492904;
        public static int activity_pattern_lock = 2131492905;
        public static int activity_pattern_lock_fat = 2131492906;
        public static int activity_pocket = 2131492907;
        public static int ad_simple_custom_template = 2131492908;
        public static int app_bar_home = 2131492911;
        public static int content_home = 2131492914;
        public static int content_mail = 2131492915;
        public static int dialog_rating = 2131492932;
        public static int grid_items_layout = 2131492933;
        public static int include_admob_banner = 2131492934;
        public static int native_ad_layout = 2131493005;
        public static int nav_header_home = 2131493006;
        public static int new_app_widget = 2131493007;
        public static int pattern_screen = 2131493024;
        public static int slides_layout = 2131493028;

        private layout() {
        }
    }

    public static final class menu {
        public static int activity_home_drawer = 2131623936;
        public static int anti_theft_menu = 2131623937;
        public static int main_menu = 2131623938;
        public static int menu_compose = 2131623939;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;
        public static int new_off_check = 2131689475;
        public static int new_on_check = 2131689476;
        public static int off_check = 2131689477;
        public static int on_check = 2131689478;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int lock_sound = 2131820545;
        public static int police = 2131820546;
        public static int unlock_sound = 2131820547;

        private raw() {
        }
    }

    public static final class string {
        public static int Active = 2131886080;
        public static int activate = 2131886108;
        public static int activateTitle = 2131886109;
        public static int activate_motion_detection_if_the_phone_didn_t_move_for_about = 2131886110;
        public static int actual_device_location = 2131886111;
        public static int admin_email_permission_dialogdescription = 2131886112;
        public static int admob_intruder_banner_ad_unit = 2131886113;
        public static int alarm_delay = 2131886114;
        public static int alarm_settings = 2131886115;
        public static int alarm_volume = 2131886116;
        public static int anti_theft = 2131886118;
        public static int app_name = 2131886119;
        public static int app_requires_auth = 2131886120;
        public static int auto_charger_detect = 2131886122;
        public static int auto_headset_detect = 2131886123;
        public static int automatic_charger_detection_activated = 2131886124;
        public static int automatic_headset_detection = 2131886125;
        public static int automatic_headset_detection_ativated = 2131886126;
        public static int automatic_motion_detection = 2131886127;
        public static int automatic_pocket_detection = 2131886128;
        public static int automatic_pocket_detection_activated = 2131886129;
        public static int automatically_send_location_message = 2131886130;
        public static int banner_test_unit_id = 2131886131;
        public static int banner_unit_id = 2131886132;
        public static int batt_dialog_msg = 2131886133;
        public static int batt_information = 2131886134;
        public static int battery_level = 2131886135;
        public static int browse_audio = 2131886142;
        public static int buttonDefaultText = 2131886143;
        public static int cancel = 2131886144;
        public static int charger_banner_unit_id = 2131886148;
        public static int choose_an_audio_file_for_your_alarm = 2131886149;
        public static int choose_app_to_send_mail = 2131886150;
        public static int close = 2131886152;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886153;
        public static int default_web_client_id = 2131886174;
        public static int del_file_dsc = 2131886176;
        public static int del_file_title = 2131886177;
        public static int delay = 2131886178;
        public static int delay_0s = 2131886179;
        public static int delete = 2131886180;
        public static int device_gps_is_switched_off = 2131886182;
        public static int device_location_is_not_available_now = 2131886183;
        public static int dialog_permission_message = 2131886184;
        public static int download_pro_version_without_ads = 2131886185;
        public static int dscBatt = 2131886186;
        public static int dscHeadset = 2131886187;
        public static int dscMotion = 2131886188;
        public static int dscNoiseD = 2131886189;
        public static int dscPocket = 2131886190;
        public static int dsc_intruder = 2131886191;
        public static int dummy_button = 2131886192;
        public static int dummy_content = 2131886193;
        public static int edit_pattern_lock = 2131886194;
        public static int email = 2131886195;
        public static int enter = 2131886196;
        public static int enter_your_password = 2131886197;
        public static int error_saving_the_audio_file = 2131886200;
        public static int exit = 2131886201;
        public static int feedback = 2131886208;
        public static int feedback_error_toast = 2131886209;
        public static int fingerprint_auth_error = 2131886210;
        public static int fingerprint_auth_failed = 2131886211;
        public static int fingerprint_authentication = 2131886212;
        public static int firebase_database_url = 2131886213;
        public static int flash_check_text = 2131886214;
        public static int frequency = 2131886215;
        public static int gcm_defaultSenderId = 2131886216;
        public static int get_battery_information_by_sending_the_battery = 2131886217;
        public static int google_api_key = 2131886218;
        public static int google_app_id = 2131886219;
        public static int google_crash_reporting_api_key = 2131886220;
        public static int google_maps_key = 2131886221;
        public static int google_storage_bucket = 2131886222;
        public static int help = 2131886223;
        public static int hide = 2131886224;
        public static int hide_dialog_msg = 2131886226;
        public static int hide_or_show_the_application = 2131886227;
        public static int hide_or_show_this_application_by_sending_commande_below_via_any_phone_number = 2131886228;
        public static int hide_pattern_drawing = 2131886229;
        public static int high = 2131886230;
        public static int hour_s = 2131886231;
        public static int how_it_works = 2131886232;
        public static int icon = 2131886233;
        public static int if_you_like_our_app_rate_us_five_stars = 2131886235;
        public static int intruder_pics = 2131886236;
        public static int keep_it_always_active = 2131886238;
        public static int kindly_give_us_five_stars = 2131886239;
        public static int last_known_location_phone = 2131886240;
        public static int lock_not_enable_settings = 2131886250;
        public static int low = 2131886251;
        public static int medium = 2131886290;
        public static int motion_banner_unit_id = 2131886295;
        public static int nav_header_desc = 2131886363;
        public static int navigation_drawer_close = 2131886364;
        public static int navigation_drawer_open = 2131886365;
        public static int no_internet_connexion = 2131886366;
        public static int noise_banner_unit_id = 2131886367;
        public static int noise_detector_settings = 2131886368;
        public static int noise_listener = 2131886369;
        public static int other_settings = 2131886380;
        public static int password = 2131886381;
        public static int password_restore = 2131886382;
        public static int password_too_short = 2131886384;
        public static int pattern_lock_text = 2131886389;
        public static int permissions = 2131886390;
        public static int please_click_again_exit = 2131886391;
        public static int please_grant_permission = 2131886392;
        public static int plugCharger = 2131886393;
        public static int plugHeadset = 2131886394;
        public static int plug_your_earphone = 2131886395;
        public static int pocket_banner_unit_id = 2131886396;
        public static int project_id = 2131886397;
        public static int protection_sound_effect = 2131886398;
        public static int put_your_finger_on_the_scanner_to_unlock = 2131886399;
        public static int rate = 2131886400;
        public static int read_external_toast = 2131886401;
        public static int register_fingerprint = 2131886402;
        public static int repeat_password = 2131886403;
        public static int reset = 2131886404;
        public static int save = 2131886412;
        public static int save_pattern = 2131886413;
        public static int saved = 2131886414;
        public static int second_pass_wrong = 2131886419;
        public static int selected_file = 2131886420;
        public static int send_intruder_photo_via_email = 2131886421;
        public static int send_phone_location_via_email = 2131886422;
        public static int send_your_feedback = 2131886423;
        public static int sensitivity = 2131886424;
        public static int set_banner_unit_id = 2131886425;
        public static int set_password = 2131886426;
        public static int set_pattern = 2131886427;
        public static int setting = 2131886428;
        public static int share = 2131886429;
        public static int share_via = 2131886430;
        public static int show = 2131886431;
        public static int sound_alarm_dsc_slide = 2131886434;
        public static int sound_alarm_title_slide = 2131886435;
        public static int sound_effect = 2131886436;
        public static int subject = 2131886438;
        public static int submit = 2131886439;
        public static int textHeadset = 2131886440;
        public static int textMotion = 2131886441;
        public static int textNoiseD = 2131886442;
        public static int textPocket = 2131886443;
        public static int textbatt = 2131886444;
        public static int thank_rating = 2131886445;
        public static int this_app_requires_google_play_services = 2131886446;
        public static int title = 2131886447;
        public static int titleHeadset = 2131886448;
        public static int titleIntruder = 2131886449;
        public static int titleMotion = 2131886450;
        public static int titleNoiseD = 2131886451;
        public static int titlePocket = 2131886452;
        public static int title_activity_alarm = 2131886453;
        public static int title_activity_gps_setting = 2131886454;
        public static int title_activity_help = 2131886455;
        public static int title_activity_lock_screen = 2131886456;
        public static int title_activity_maps = 2131886457;
        public static int title_activity_my_lock_screen = 2131886458;
        public static int title_activity_splash_screen = 2131886459;
        public static int titlebatt = 2131886460;
        public static int turn_off_auto_charger_detection = 2131886461;
        public static int turn_off_auto_headset_detection = 2131886462;
        public static int turn_off_auto_motion_detection = 2131886463;
        public static int turn_off_auto_pocket_detection = 2131886464;
        public static int turn_on = 2131886465;
        public static int unexpected_error_occurred = 2131886466;
        public static int vibror_check_text = 2131886467;
        public static int window_permission_dialogdescription = 2131886469;
        public static int windows_permission_dialog_title = 2131886470;
        public static int wrong_password = 2131886471;
        public static int your_feedback_message = 2131886472;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131951630;
        public static int AppTheme_AppBarOverlay = 2131951631;
        public static int AppTheme_Fullscreen = 2131951632;
        public static int AppTheme_NoActionBar = 2131951633;
        public static int AppTheme_PopupOverlay = 2131951634;
        public static int Borderless_Button = 2131951911;
        public static int MyCheckTheme = 2131951948;
        public static int MyDialogTheme = 2131951949;
        public static int SlideagerTheme = 2131952043;
        public static int ThemeOverlay_AntiTheftAlertAdmob_FullscreenContainer = 2131952272;
        public static int Widget_AppTheme_ActionBar_Fullscreen = 2131952460;
        public static int Widget_AppTheme_ButtonBar_Fullscreen = 2131952461;
        public static int Widget_MaterialRatingBar_RatingBar = 2131952773;
        public static int Widget_MaterialRatingBar_RatingBar_Indicator = 2131952774;
        public static int Widget_MaterialRatingBar_RatingBar_Indicator_Small = 2131952775;
        public static int Widget_MaterialRatingBar_RatingBar_Small = 2131952776;

        private style() {
        }
    }

    public static final class styleable {
        public static int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static int FullscreenAttrs_fullscreenTextColor = 1;
        public static int[] FullscreenAttrs = {2130903593, 2130903594};

        private styleable() {
        }
    }

    public static final class xml {
        public static int admin = 2132082688;
        public static int network_security_config = 2132082692;
        public static int new_app_widget_info = 2132082693;

        private xml() {
        }
    }
}
