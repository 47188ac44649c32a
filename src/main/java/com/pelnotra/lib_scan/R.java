package com.pelnotra.lib_scan;

public final class R {
  private R() {}

  public static final class color {
    public static int scan_text_color_paishe = 2131100570;

    private color() {}
  }

  public static final class drawable {
    public static int aa_btn_chepai_nor = 2131231026;

    public static int aa_btn_chepai_sel = 2131231027;

    public static int aa_btn_hukouben_nor = 2131231028;

    public static int aa_btn_hukouben_sel = 2131231029;

    public static int aa_btn_jiashizheng_nor = 2131231030;

    public static int aa_btn_jiashizheng_sel = 2131231031;

    public static int aa_btn_mingpian_nor = 2131231032;

    public static int aa_btn_mingpian_sel = 2131231033;

    public static int aa_btn_shenfenzheng_nor = 2131231034;

    public static int aa_btn_shenfenzheng_sel = 2131231035;

    public static int aa_btn_xingshizheng_nor = 2131231036;

    public static int aa_btn_xingshizheng_sel = 2131231037;

    public static int aa_btn_yingyezhizhao_nor = 2131231038;

    public static int aa_btn_yingyezhizhao_sel = 2131231039;

    public static int aa_btn_yinhangka_nor = 2131231040;

    public static int aa_btn_yinhangka_sel = 2131231041;

    public static int scan_bg_cp = 2131232489;

    public static int scan_bg_cph = 2131232490;

    public static int scan_bg_hkb = 2131232491;

    public static int scan_bg_id = 2131232492;

    public static int scan_bg_jsz = 2131232493;

    public static int scan_bg_mp = 2131232494;

    public static int scan_bg_pai_she_nor = 2131232495;

    public static int scan_bg_pai_she_sel = 2131232496;

    public static int scan_bg_pai_she_type = 2131232497;

    public static int scan_bg_xsz = 2131232498;

    public static int scan_bg_yhk = 2131232499;

    public static int scan_bg_yyzz = 2131232500;

    public static int scan_bottom_bg = 2131232501;

    public static int scan_flash_check = 2131232502;

    private drawable() {}
  }

  public static final class id {
    public static int cb_flash = 2131296792;

    public static int hs_credential = 2131296998;

    public static int iv_back = 2131297079;

    public static int iv_bg = 2131297081;

    public static int iv_one = 2131297115;

    public static int iv_paishe = 2131297116;

    public static int iv_pdf = 2131297118;

    public static int iv_save = 2131297129;

    public static int iv_two = 2131297143;

    public static int iv_xiangce = 2131297149;

    public static int rb_cph = 2131298222;

    public static int rb_hkb = 2131298223;

    public static int rb_jsz = 2131298224;

    public static int rb_mp = 2131298225;

    public static int rb_sfz = 2131298226;

    public static int rb_ty = 2131298231;

    public static int rb_xsz = 2131298232;

    public static int rb_yhk = 2131298233;

    public static int rb_zj = 2131298234;

    public static int rg_credential = 2131298253;

    public static int rg_paishe_type = 2131298254;

    public static int tv_cp = 2131298672;

    public static int tv_result = 2131298703;

    public static int tv_right = 2131298704;

    public static int viewFinder = 2131298883;

    private id() {}
  }

  public static final class layout {
    public static int activity_scan = 2131492919;

    public static int scan_result_activity = 2131493565;

    private layout() {}
  }

  public static final class mipmap {
    public static int aa_btn_add = 2131558400;

    public static int aa_btn_paizhao = 2131558401;

    public static int aa_btn_pdf = 2131558402;

    public static int aa_btn_saomiao_return = 2131558403;

    public static int aa_btn_save = 2131558404;

    public static int aa_btn_shangguan_off = 2131558405;

    public static int aa_btn_shangguan_on = 2131558406;

    public static int aa_btn_xiangce = 2131558408;

    public static int aa_saomiao_shengfenzheng_01 = 2131558424;

    public static int aa_saomiao_shengfenzheng_02 = 2131558425;

    public static int aa_saomiao_yinhangka = 2131558426;

    public static int aa_tangchuang_bg = 2131558430;

    public static int scan_aa_btn_return = 2131558669;

    private mipmap() {}
  }
}
