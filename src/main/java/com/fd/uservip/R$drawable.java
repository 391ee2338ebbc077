package com.fd.uservip;

/**
 * Generated drawable resource IDs for backgrounds, selectors and buttons; these values are fixed
 * by the resource build and must match the packaged resources, so they are regenerated rather than
 * edited by hand.
 */
public final class R$drawable {
  private R$drawable() {
  }

  public static int bg_t_cancel = 0x7f070081;

  public static int bg_t_confirm = 0x7f070082;

  public static int buy_tv_bg = 0x7f07008c;

  public static int buy_tv_bg_left = 0x7f07008d;

  public static int dashed_line = 0x7f07008e;

  public static int dialog_show_bg = 0x7f070094;

  public static int ic_launcher_background = 0x7f0700a9;

  public static int ic_launcher_foreground = 0x7f0700aa;

  public static int login_bg = 0x7f0700bd;

  public static int login_check = 0x7f0700be;

  public static int vip_btn_selector = 0x7f07011a;

  public static int vip_btn_selector2 = 0x7f07011b;

  public static int vip_btn_selector2_text = 0x7f07011c;

  public static int vip_btn_selector2_text2 = 0x7f07011d;

  public static int vip_btn_selector2_text3 = 0x7f07011e;

  public static int vip_btn_tip = 0x7f07011f;

  public static int vip_buy_btn = 0x7f070120;

  public static int vip_buy_receive = 0x7f070121;

  public static int vip_buy_time = 0x7f070122;

  public static int vip_buy_time2 = 0x7f070123;

  public static int vip_contact_background = 0x7f070124;

  public static int vip_d_bg = 0x7f070125;

  public static int vip_d_center_bg = 0x7f070126;

  public static int vip_d_center_btn = 0x7f070127;

  public static int vip_d_time_bg = 0x7f070128;

  public static int vip_d_xian = 0x7f070129;

  public static int vip_juan_bg = 0x7f07012a;

  public static int vip_pay_check = 0x7f07012b;

  public static int vip_per_bg = 0x7f07012c;

  public static int vip_permanent_bottom = 0x7f07012d;

  public static int vip_table_background = 0x7f07012e;

  public static int vip_table_background_bottom = 0x7f07012f;

  public static int vip_table_line = 0x7f070130;

  public static int vip_textview_bg = 0x7f070131;

  public static int vip_time_bg = 0x7f070132;

  public static int vip_view_background = 0x7f070133;

  public static int vip_view_background2 = 0x7f070134;
}
