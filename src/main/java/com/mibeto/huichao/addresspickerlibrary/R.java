package com.mibeto.huichao.addresspickerlibrary;

public final class R {
    private R() {}

    public static final class anim {

        public static final int loading_animation = 0x7f010038;

        public static final int push_bottom_in = 0x7f01004c;

        public static final int push_bottom_out = 0x7f01004d;

        private anim() {}
    }


    public static final class color {

        public static final int text_color = 0x7f06018e;

        private color() {}
    }


    public static final class dimen {

        public static final int activity_horizontal_margin = 0x7f07004f;

        public static final int activity_vertical_margin = 0x7f070050;

        private dimen() {}
    }


    public static final class drawable {

        public static final int loading = 0x7f0800c4;

        public static final int progress_dialog_bg = 0x7f080147;

        public static final int wheel_hight_bg = 0x7f0801d0;

        private drawable() {}
    }


    public static final class id {

        public static final int cancel = 0x7f0900e0;

        public static final int citiesWheel = 0x7f0900fe;

        public static final int countiesWheel = 0x7f09011e;

        public static final int dialog_view = 0x7f09016e;

        public static final int done = 0x7f090172;

        public static final int img = 0x7f090207;

        public static final int provinceWheel = 0x7f0904bd;

        public static final int select_area_btn = 0x7f0905c1;

        public static final int single_picker = 0x7f0905d5;

        public static final int tipTextView = 0x7f09063b;

        private id() {}
    }


    public static final class layout {

        public static final int activity_main = 0x7f0c0054;

        public static final int dialog_city_picker = 0x7f0c0096;

        public static final int loading_dialog = 0x7f0c0126;

        public static final int wheel_text = 0x7f0c01e0;

        private layout() {}
    }


    public static final class string {

        public static final int action_settings = 0x7f11001d;

        public static final int app_name = 0x7f110026;

        public static final int hello_world = 0x7f1100ae;

        private string() {}
    }


    public static final class style {

        public static final int AnimBottom = 0x7f120007;

        public static final int AppBaseTheme = 0x7f12000d;


        public static final int AppTheme = 0x7f12000e;

        public static final int loading_dialog = 0x7f1202f5;

        private style() {}
    }

}
