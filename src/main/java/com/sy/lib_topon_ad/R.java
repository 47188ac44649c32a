package com.sy.lib_topon_ad;

public final class R {
  private R() {}

  public static final class anim {
    public static int download_confirm_dialog_slide_right_in = 0x7f010032;

    public static int download_confirm_dialog_slide_up = 0x7f010033;

    private anim() {}
  }

  public static final class drawable {
    public static int ad_close = 0x7f0801a4;

    public static int ad_logo = 0x7f0801a5;

    public static int download_confirm_background_confirm = 0x7f080415;

    public static int download_confirm_background_landscape = 0x7f080416;

    public static int download_confirm_background_portrait = 0x7f080417;

    public static int ic_download_confirm_close = 0x7f08047b;

    private drawable() {}
  }

  public static final class id {
    public static int download_confirm_close = 0x7f090273;

    public static int download_confirm_confirm = 0x7f090274;

    public static int download_confirm_content = 0x7f090275;

    public static int download_confirm_holder = 0x7f090276;

    public static int download_confirm_progress_bar = 0x7f090277;

    public static int download_confirm_reload_button = 0x7f090278;

    public static int download_confirm_root = 0x7f090279;

    public static int native_ad_close = 0x7f090742;

    public static int native_ad_content_image_area = 0x7f090743;

    public static int native_ad_desc = 0x7f090744;

    public static int native_ad_from = 0x7f090745;

    public static int native_ad_image = 0x7f090746;

    public static int native_ad_install_btn = 0x7f090747;

    public static int native_ad_logo = 0x7f090748;

    public static int native_ad_title = 0x7f090749;

    public static int native_self_adlogo = 0x7f09074a;

    private id() {}
  }

  public static final class layout {
    public static int download_confirm_dialog = 0x7f0c0148;

    public static int flow_render_view = 0x7f0c014b;

    private layout() {}
  }

  public static final class style {
    public static int DownloadConfirmDialogAnimationRight = 0x7f110134;

    public static int DownloadConfirmDialogAnimationUp = 0x7f110135;

    public static int DownloadConfirmDialogFullScreen = 0x7f110136;

    private style() {}
  }

  public static final class xml {
    public static int anythink_bk_gdt_file_path = 0x7f130000;

    public static int anythink_bk_klevin_file_path = 0x7f130001;

    public static int anythink_bk_sigmob_file_path = 0x7f130002;

    public static int anythink_bk_tt_file_path = 0x7f130003;

    private xml() {}
  }
}
