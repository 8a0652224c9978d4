package com.mellatia.reader;

public final class R {
    private R() {
    }

    public static final class array {
        public static int home_tabbar_name = 2130903040;

        private array() {
        }
    }

    public static final class attr {
        public static int enableFavorite = 2130968949;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int divider = 2131099737;
        public static int primary = 2131100212;
        public static int purple_200 = 2131100221;
        public static int purple_500 = 2131100222;
        public static int purple_700 = 2131100223;
        public static int teal_200 = 2131100237;
        public static int teal_700 = 2131100238;
        public static int white = 2131100246;

        private color() {
        }
    }

    public static final class dimen {
        public static int action_bar_height = 2131165265;
        public static int activity_horizontal_margin = 2131165267;
        public static int activity_vertical_margin = 2131165268;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int border = 2131230808;
        public static int filebrowser_list_divider = 2131230822;
        public static int ic_arrow_right = 2131230823;
        public static int ic_dashboard_black_24dp = 2131230825;
        public static int ic_home_black_24dp = 2131230826;
        public static int ic_launcher_foreground = 2131230828;
        public static int ic_notifications_black_24dp = 2131230836;
        public static int ic_setting_24dp = 2131230837;
        public static int ic_star_fill = 2131230838;
        public static int ic_star_none = 2131230839;
        public static int ic_time_24dp = 2131230840;
        public static int ic_tool_24dp = 2131230841;
        public static int icon_file_csv = 2131230842;
        public static int icon_file_doc = 2131230843;
        public static int icon_file_eps = 2131230844;
        public static int icon_file_gif = 2131230845;
        public static int icon_file_null = 2131230846;
        public static int icon_file_pdf = 2131230847;
        public static int icon_file_ppt = 2131230848;
        public static int icon_file_psd = 2131230849;
        public static int icon_file_xls = 2131230850;
        public static int icon_file_xlsx = 2131230851;
        public static int icon_folder = 2131230852;
        public static int shadow = 2131230894;
        public static int tagbar_bg = 2131230895;
        public static int tagbar_bg_checked = 2131230896;
        public static int tagbar_bg_default = 2131230897;
        public static int tagbar_text = 2131230898;

        private drawable() {
        }
    }

    public static final class id {
        public static int btnOpenFileTest = 2131296357;
        public static int btn_file_star = 2131296358;
        public static int btn_file_star_icon = 2131296359;
        public static int button = 2131296360;
        public static int container = 2131296392;
        public static int fileBrowser = 2131296447;
        public static int file_arrow = 2131296448;
        public static int file_browser = 2131296449;
        public static int file_browser_list = 2131296450;
        public static int file_browser_path = 2131296451;
        public static int file_img = 2131296452;
        public static int file_info_1 = 2131296453;
        public static int file_info_2 = 2131296454;
        public static int file_name = 2131296455;
        public static int imageView = 2131296489;
        public static int imageView2 = 2131296490;
        public static int mobile_navigation = 2131296539;
        public static int nav_header_bar = 2131296572;
        public static int nav_host_fragment_activity_main = 2131296573;
        public static int nav_view = 2131296575;
        public static int navigation_files = 2131296582;
        public static int navigation_home = 2131296584;
        public static int navigation_tool = 2131296585;
        public static int navigation_user = 2131296586;
        public static int radioButton10 = 2131296626;
        public static int radioButton2 = 2131296627;
        public static int radioButton3 = 2131296628;
        public static int radioButton4 = 2131296629;
        public static int radioButton5 = 2131296630;
        public static int radioButton6 = 2131296631;
        public static int radioButton7 = 2131296632;
        public static int radioButton9 = 2131296633;
        public static int search_view_main = 2131296664;
        public static int tag_bar_main = 2131296715;
        public static int tag_cmdKey = 2131296716;
        public static int tag_fileItem = 2131296717;
        public static int tagbar_box = 2131296727;
        public static int textView = 2131296739;
        public static int textView2 = 2131296740;
        public static int textView3 = 2131296741;
        public static int tl_main = 2131296755;
        public static int tl_main_vp = 2131296756;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131492892;
        public static int filebrowser = 2131492910;
        public static int filebrowser_item = 2131492911;
        public static int fragment_files = 2131492912;
        public static int fragment_home = 2131492913;
        public static int fragment_home_favorite = 2131492914;
        public static int fragment_home_recent = 2131492915;
        public static int fragment_tool = 2131492916;
        public static int fragment_user = 2131492917;
        public static int searchbar = 2131492974;
        public static int tagbar = 2131492979;
        public static int user_main_menu_item = 2131492995;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131558400;
        public static int record_menu = 2131558401;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int mobile_navigation = 2131689472;

        private navigation() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int title_files = 2131820718;
        public static int title_home = 2131820719;
        public static int title_record = 2131820720;
        public static int title_setting = 2131820721;
        public static int title_tool = 2131820722;
        public static int title_user = 2131820723;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_YHMobileReader = 2131886656;
        public static int YHActionBarStyle = 2131887102;
        public static int YHActionBarStyle_Title = 2131887103;
        public static int search_view = 2131887104;
        public static int tagbar_item = 2131887105;
        public static int text_style_14 = 2131887106;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
        public static int provider_paths = 2132017154;

        private xml() {
        }
    }

    public static final class styleable {
        public static int[] FileBrowser = {2130968949};
        public static int FileBrowser_enableFavorite = 0;

        private styleable() {
        }
    }
}
