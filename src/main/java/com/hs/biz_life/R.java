package com.hs.biz_life;

public final class R {
    public static final class animator {
        public static final int scale_with_alpha = 0x7f060001;
    }
    public static final class attr {
        public static final int delay_time = 0x7f010138;
        public static final int image_scale_type = 0x7f010144;
        public static final int indicator_drawable_selected = 0x7f010142;
        public static final int indicator_drawable_unselected = 0x7f010143;
        public static final int indicator_height = 0x7f010140;
        public static final int indicator_margin = 0x7f010141;
        public static final int indicator_width = 0x7f01013f;
        public static final int is_auto_play = 0x7f01013a;
        public static final int scroll_time = 0x7f010139;
        public static final int title_background = 0x7f01013b;
        public static final int title_height = 0x7f01013e;
        public static final int title_textcolor = 0x7f01013c;
        public static final int title_textsize = 0x7f01013d;
    }
    public static final class drawable {
        public static final int black_background = 0x7f0200e6;
        public static final int gray_radius = 0x7f020386;
        public static final int white_radius = 0x7f020b19;
    }
    public static final class id {
        public static final int bannerContainer = 0x7f100635;
        public static final int bannerTitle = 0x7f10063a;
        public static final int bannerViewPager = 0x7f100636;
        public static final int center = 0x7f100042;
        public static final int center_crop = 0x7f100081;
        public static final int center_inside = 0x7f100082;
        public static final int circleIndicator = 0x7f100637;
        public static final int fit_center = 0x7f100083;
        public static final int fit_end = 0x7f100084;
        public static final int fit_start = 0x7f100085;
        public static final int fit_xy = 0x7f100086;
        public static final int indicatorInside = 0x7f10063c;
        public static final int matrix = 0x7f100087;
        public static final int numIndicator = 0x7f100638;
        public static final int numIndicatorInside = 0x7f10063b;
        public static final int titleView = 0x7f100639;
    }
    public static final class layout {
        public static final int banner = 0x7f04010d;
    }
    public static final class string {
        public static final int app_name = 0x7f0a00a6;
    }
    public static final class styleable {
        public static final int[] Banner = { 0x7f010138, 0x7f010139, 0x7f01013a, 0x7f01013b, 0x7f01013c, 0x7f01013d,
                0x7f01013e, 0x7f01013f, 0x7f010140, 0x7f010141, 0x7f010142, 0x7f010143, 0x7f010144 };
        public static final int Banner_indicator_height = 8;
        public static final int Banner_indicator_margin = 9;
        public static final int Banner_indicator_drawable_selected = 10;
        public static final int Banner_indicator_drawable_unselected = 11;
        public static final int Banner_image_scale_type = 12;
        public static final int Banner_delay_time = 0;
        public static final int Banner_is_auto_play = 2;
        public static final int Banner_scroll_time = 1;

        public static final int Banner_title_background = 3;

        public static final int Banner_title_height = 6;

        public static final int Banner_title_textcolor = 4;

        public static final int Banner_title_textsize = 5;

        public static final int Banner_indicator_width = 7;
    }

}
