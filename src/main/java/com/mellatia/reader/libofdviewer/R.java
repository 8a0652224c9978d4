package com.mellatia.reader.libofdviewer;

public final class R {
    private R() {}

    public static final class layout {
        private layout() {}
        public static int activity_ofd_viewer = 2131492893;
    }

    public static final class id {
        private id() {}
        public static int ofd_viewer_box = 2131296598;
    }

    public static final class string {
        private string() {}

        public static int title_activity_main = 2131820717;
    }

    public static final class style {
        private style() {}

        public static int Theme_YHMobileReader = 2131886656;
    }
}
