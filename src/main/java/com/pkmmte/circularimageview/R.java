package com.pkmmte.circularimageview;

public final class R {

    public static final class attr {
        public static final int border = 2130772240;
        public static final int border_color = 2130772241;
        public static final int border_width = 2130772242;
        public static final int circularImageViewStyle = 2130772248;
        public static final int selector = 2130772243;
        public static final int selector_color = 2130772244;
        public static final int selector_stroke_color = 2130772245;
        public static final int selector_stroke_width = 2130772246;
        public static final int shadow = 2130772247;
    }

    public static final class styleable {
        public static final int CircularImageView_border = 0;
        public static final int CircularImageView_border_color = 1;
        public static final int CircularImageView_border_width = 2;
        public static final int CircularImageView_selector = 3;
        public static final int CircularImageView_selector_color = 4;
        public static final int CircularImageView_selector_stroke_color = 5;
        public static final int CircularImageView_selector_stroke_width = 6;
        public static final int CircularImageView_shadow = 7;
        public static final int CustomCircularImageViewTheme_circularImageViewStyle = 0;
        public static final int[] CircularImageView = {R.attr.border, R.attr.border_color, R.attr.border_width, R.attr.selector, R.attr.selector_color, R.attr.selector_stroke_color, R.attr.selector_stroke_width, R.attr.shadow};
        public static final int[] CustomCircularImageViewTheme = {R.attr.circularImageViewStyle};
    }
}
