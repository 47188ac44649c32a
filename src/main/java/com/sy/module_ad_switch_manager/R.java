package com.sy.module_ad_switch_manager;

public final class R {
  private R() {}

  public static final class drawable {
    public static int lib_ad_tool_ic_cancel = 0x7f0805c3;

    public static int shape_popup_dialog_bg = 0x7f080741;

    private drawable() {}
  }

  public static final class id {
    public static int constraintLayout = 0x7f090241;

    public static int ivClose = 0x7f09031c;

    public static int tvAd = 0x7f0908f5;

    public static int tvCancel = 0x7f0908fc;

    public static int tvTitle = 0x7f090949;

    public static int tvVip = 0x7f090951;

    private id() {}
  }

  public static final class layout {
    public static int dialog_popup_config = 0x7f0c012e;

    private layout() {}
  }

  public static final class style {
    public static int StylePopupDialog = 0x7f1101a0;

    private style() {}
  }
}
