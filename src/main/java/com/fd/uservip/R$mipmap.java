package com.fd.uservip;

/**
 * Generated mipmap image resource IDs covering icons, banners, dialog art and payment images. The
 * numbers come from the resource build and must match the packaged images; renaming an image
 * changes its field name here, and references elsewhere must follow.
 */
public final class R$mipmap {
  private R$mipmap() {
  }

  public static int alipay = 0x7f0e0000;

  public static int ans_back = 0x7f0e0001;

  public static int ans_bg1 = 0x7f0e0002;

  public static int ans_bg2 = 0x7f0e0003;

  public static int banner1 = 0x7f0e0007;

  public static int banner2 = 0x7f0e0008;

  public static int banner3 = 0x7f0e0009;

  public static int banner4 = 0x7f0e000a;

  public static int banner5 = 0x7f0e000b;

  public static int banner6 = 0x7f0e000c;

  public static int contact_icon_c = 0x7f0e001f;

  public static int contact_icon_close = 0x7f0e0020;

  public static int contact_icon_email = 0x7f0e0021;

  public static int contact_icon_phon = 0x7f0e0022;

  public static int contact_icon_w = 0x7f0e0023;

  public static int dialog_btn_bg = 0x7f0e0024;

  public static int dialog_shou = 0x7f0e0025;

  public static int dialog_vip_bg = 0x7f0e0026;

  public static int dialog_vip_card = 0x7f0e0027;

  public static int ic_launcher = 0x7f0e004e;

  public static int ic_launcher_round = 0x7f0e004f;

  public static int icon_app = 0x7f0e0050;

  public static int icon_back = 0x7f0e0051;

  public static int login_btn = 0x7f0e0083;

  public static int login_select = 0x7f0e0084;

  public static int login_unselect = 0x7f0e0085;

  public static int san_2 = 0x7f0e00aa;

  public static int vip_bao = 0x7f0e00c3;

  public static int vip_bg = 0x7f0e00c4;

  public static int vip_d_arrow = 0x7f0e00c5;

  public static int vip_d_bg = 0x7f0e00c6;

  public static int vip_d_juan2 = 0x7f0e00c7;

  public static int vip_d_juan3 = 0x7f0e00c8;

  public static int vip_d_title = 0x7f0e00c9;

  public static int vip_d_top = 0x7f0e00ca;

  public static int vip_d_vip = 0x7f0e00cb;

  public static int vip_dialog_text = 0x7f0e00cc;

  public static int vip_f_icon = 0x7f0e00cd;

  public static int vip_f_icon2 = 0x7f0e00ce;

  public static int vip_f_title = 0x7f0e00cf;

  public static int vip_f_title2 = 0x7f0e00d0;

  public static int vip_first_ans = 0x7f0e00d1;

  public static int vip_header = 0x7f0e00d2;

  public static int vip_hearder = 0x7f0e00d3;

  public static int vip_juan_bg = 0x7f0e00d5;

  public static int vip_juan_bg_1 = 0x7f0e00d6;

  public static int vip_juan_right = 0x7f0e00d7;

  public static int vip_juan_t = 0x7f0e00d8;

  public static int vip_juan_t_select = 0x7f0e00d9;

  public static int vip_juan_top = 0x7f0e00da;

  public static int vip_lanch_answer = 0x7f0e00db;

  public static int vip_month = 0x7f0e00dc;

  public static int vip_no = 0x7f0e00dd;

  public static int vip_pay_check = 0x7f0e00de;

  public static int vip_pay_check_select = 0x7f0e00df;

  public static int vip_permanent = 0x7f0e00e0;

  public static int vip_permanent_icon = 0x7f0e00e1;

  public static int vip_san = 0x7f0e00e2;

  public static int vip_table_right = 0x7f0e00e3;

  public static int vip_table_wrong = 0x7f0e00e4;

  public static int vip_tip_icon = 0x7f0e00e5;

  public static int vip_tip_zuan = 0x7f0e00e6;

  public static int vip_year = 0x7f0e00e7;

  public static int vip_year_icon = 0x7f0e00e8;

  public static int weixin = 0x7f0e00ea;
}
