package com.tt.whorlviewlibrary;

public final class R {
    public static final class attr {
        public static final int whorlview_circle_colors=0x7f010253;
        public static final int whorlview_circle_speed=0x7f010254;
        public static final int whorlview_parallax=0x7f010255;
        public static final int whorlview_strokeWidth=0x7f010257;
        public static final int whorlview_sweepAngle=0x7f010256;
    }

    public static final class color {
        public static final int whorlview_material_blue=0x7f0e013d;
        public static final int whorlview_material_green=0x7f0e013e;
        public static final int whorlview_material_red=0x7f0e013f;
    }

    public static final class id {
        public static final int fast=0x7f100099;
        public static final int medium=0x7f10009a;
        public static final int slow=0x7f10009b;
    }

    public static final class string {
        public static final int app_name=0x7f09005d;

    }

    public static final class styleable {
        public static final int whorlview_style_whorlview_circle_colors=0;
        public static final int whorlview_style_whorlview_circle_speed=1;
        public static final int whorlview_style_whorlview_parallax=2;
        public static final int whorlview_style_whorlview_strokeWidth=4;
        public static final int whorlview_style_whorlview_sweepAngle=3;
        public static final int[] whorlview_style= {
            0x7f010253, 0x7f010254, 0x7f010255, 0x7f010256,
            0x7f010257
        };
    }
}
