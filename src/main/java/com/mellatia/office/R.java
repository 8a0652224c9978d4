package com.mellatia.office;

public final class R {
    private R() {
    }

    public static final class layout {
        public static int lolib_activity_main = 2131492918;
        public static int lolib_activity_slide_show = 2131492919;
        public static int lolib_dialog_loading = 2131492920;
        public static int rate_app_layout = 2131492973;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int ask_for_convert_odf = 2131820574;
        public static int ask_for_copy = 2131820575;
        public static int cannot_open_file_chooser = 2131820578;
        public static int cant_open_the_document = 2131820579;
        public static int convert_odf_message = 2131820588;
        public static int edit_copy = 2131820593;
        public static int exiting = 2131820595;
        public static int failed_to_insert_image = 2131820600;
        public static int failed_to_load_file = 2131820601;
        public static int file_chromeos_read_only = 2131820602;
        public static int later = 2131820608;
        public static int loading = 2131820609;
        public static int preparing_for_the_first_start_after_an_update = 2131820702;
        public static int rate_now = 2131820705;
        public static int rate_our_app_text = 2131820706;
        public static int rate_our_app_title = 2131820707;
        public static int restarting = 2131820708;
        public static int storage_permission_required = 2131820713;
        public static int temp_file_saving_disabled = 2131820715;
        public static int use_odf = 2131820724;
        public static int use_text = 2131820725;
        public static int view_only = 2131820726;

        private string() {
        }
    }

    public static final class id {
        public static int browser = 2131296356;
        public static int progress_determinate = 2131296621;
        public static int progress_dialog_text = 2131296622;
        public static int progress_indeterminate = 2131296624;
        public static int ratingBar = 2131296634;
        public static int slide_show_webView = 2131296679;
        public static int textView2 = 2131296740;

        private id() {
        }
    }

    public static final class bool {
        public static int isLargeScreen = 2131034114;

        private bool() {
        }
    }
}
