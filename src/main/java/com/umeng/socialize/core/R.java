package com.umeng.socialize.core;

/**
 * Application resources declaration
 */
@SuppressWarnings("all")
public final class R {
    private R() {

    }

    public static final class drawable {
        private drawable() {

        }

        public static int umeng_socialize_back_icon = 0x7f080796;
        public static int umeng_socialize_btn_bg = 0x7f080797;
        public static int umeng_socialize_copy = 0x7f080798;
        public static int umeng_socialize_copyurl = 0x7f080799;
        public static int umeng_socialize_delete = 0x7f08079a;
        public static int umeng_socialize_edit_bg = 0x7f08079b;
        public static int umeng_socialize_menu_default = 0x7f08079d;
        public static int umeng_socialize_more = 0x7f08079e;
        public static int umeng_socialize_share_music = 0x7f08079f;
        public static int umeng_socialize_share_video = 0x7f0807a0;
        public static int umeng_socialize_share_web = 0x7f0807a1;
    }

    public static final class id {
        private id() {

        }

        public static int progress_bar_parent = 0x7f090795;
        public static int root = 0x7f0907e0;
        public static int socialize_image_view = 0x7f09085a;
        public static int socialize_text_view = 0x7f09085b;
        public static int umeng_back = 0x7f090a17;
        public static int umeng_del = 0x7f090a18;
        public static int umeng_image_edge = 0x7f090a19;
        public static int umeng_share_btn = 0x7f090a1a;
        public static int umeng_share_icon = 0x7f090a1b;
        public static int umeng_socialize_follow = 0x7f090a1c;
        public static int umeng_socialize_follow_check = 0x7f090a1d;
        public static int umeng_socialize_share_bottom_area = 0x7f090a1e;
        public static int umeng_socialize_share_edittext = 0x7f090a1f;
        public static int umeng_socialize_share_titlebar = 0x7f090a20;
        public static int umeng_socialize_share_word_num = 0x7f090a21;
        public static int umeng_socialize_titlebar = 0x7f090a22;
        public static int umeng_title = 0x7f090a23;
        public static int umeng_web_title = 0x7f090a24;
        public static int webView = 0x7f090a5a;
    }

    public static final class layout {
        private layout() {

        }

        public static int socialize_share_menu_item = 0x7f0c02c6;
        public static int umeng_socialize_oauth_dialog = 0x7f0c02df;
        public static int umeng_socialize_share = 0x7f0c02e0;
    }

    public static final class string {
        private string() {

        }

        public static int app_name = 0x7f100094;
        public static int umeng_socialize_sharetodouban = 0x7f1003a4;
        public static int umeng_socialize_sharetolinkin = 0x7f1003a5;
        public static int umeng_socialize_sharetorenren = 0x7f1003a6;
        public static int umeng_socialize_sharetosina = 0x7f1003a7;
        public static int umeng_socialize_sharetotencent = 0x7f1003a8;
        public static int umeng_socialize_sharetotwitter = 0x7f1003a9;
    }

    public static final class style {
        private style() {

        }

        public static int Theme_UMDefault = 0x7f11027d;
        public static int umeng_socialize_popup_dialog = 0x7f110489;
    }

}
