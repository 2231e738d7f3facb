package com.google.android.libraries.mediaframework;

public final class R {

    public static final class color {
        public static final int transparent_black_hex_8 = 2131165251;
    }

    public static final class drawable {
        public static final int gmf_icon = 2130837601;
        public static final int ic_action_full_screen = 2130837605;
        public static final int ic_action_overflow = 2130837606;
        public static final int ic_action_pause = 2130837607;
        public static final int ic_action_pause_large = 2130837608;
        public static final int ic_action_play = 2130837609;
        public static final int ic_action_play_large = 2130837610;
        public static final int ic_action_return_from_full_screen = 2130837611;
        public static final int ic_launcher = 2130837612;
    }

    public static final class id {
        public static final int actions_container = 2131034272;
        public static final int bottom_chrome = 2131034274;
        public static final int fullscreen = 2131034278;
        public static final int logo_image = 2131034270;
        public static final int mediacontroller_progress = 2131034276;
        public static final int middle_section = 2131034268;
        public static final int pause = 2131034273;
        public static final int subtitles = 2131034286;
        public static final int surface_view = 2131034284;
        public static final int time_current = 2131034275;
        public static final int time_duration = 2131034277;
        public static final int top_chrome = 2131034269;
        public static final int video_title = 2131034271;
    }

    public static final class layout {
        public static final int playback_control_layer = 2130903094;
        public static final int subtitle_layer = 2130903104;
        public static final int video_surface_layer = 2130903110;
    }

    public static final class string {
        public static final int fullscreen_button = 2131361816;
        public static final int logo_image = 2131361821;
        public static final int overflow = 2131361815;
        public static final int pause = 2131361820;
        public static final int seekbar = 2131361818;
        public static final int select_an_action = 2131361814;
        public static final int time_current = 2131361819;
        public static final int time_duration = 2131361817;
    }

    public static final class style {
        public static final int DemoButton = 2131427654;
        public static final int PlayerTheme = 2131427653;
        public static final int RootTheme = 2131427652;
    }
}
