package com.fd.uservip;

/**
 * Generated resource IDs of the VIP module; values must match the packaged resources.
 */
public final class R {
  private R() {
  }

  /**
   * Generated color resource IDs; values must match the packaged resources.
   */
  public static final class color {
    private color() {
    }

    public static int black = 0x7f050021;

    public static int transplant = 0x7f050308;

    public static int white = 0x7f050309;
  }

  /**
   * Generated drawable resource IDs for backgrounds, selectors and buttons; these values are fixed
   * by the resource build and must match the packaged resources, so they are regenerated rather than
   * edited by hand.
   */
  public static final class drawable {
    private drawable() {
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

  /**
   * Generated font resource ID; must match the packaged font.
   */
  public static final class font {
    private font() {
    }

    public static int dinot_balck = 0x7f080000;
  }

  /**
   * Generated view IDs. LoginActivity looks up back, detail_text, et_password, et_phone, login_btn,
   * login_check and tv_code and throws if any is missing from the login layout; the other IDs must
   * likewise match their layouts.
   */
  public static final class id {
    private id() {
    }

    public static int alipay = 0x7f09004b;

    public static int back = 0x7f09005b;

    public static int banner = 0x7f09005d;

    public static int bt_buy = 0x7f09006e;

    public static int bt_shou = 0x7f090073;

    public static int center_view = 0x7f090085;

    public static int close = 0x7f090091;

    public static int confirm = 0x7f090098;

    public static int content_layout = 0x7f09009e;

    public static int detail_text = 0x7f0900b6;

    public static int dialog_close = 0x7f0900b8;

    public static int et_password = 0x7f0900d9;

    public static int et_phone = 0x7f0900da;

    public static int first_month = 0x7f0900e6;

    public static int first_permanent = 0x7f0900e7;

    public static int iv_image = 0x7f09013f;

    public static int login_btn = 0x7f09015c;

    public static int login_check = 0x7f09015d;

    public static int login_ll = 0x7f09015e;

    public static int login_name = 0x7f09015f;

    public static int main = 0x7f090162;

    public static int marqueeScroller = 0x7f090166;

    public static int pay_layout = 0x7f0901da;

    public static int refund_text = 0x7f0901ed;

    public static int rg_vip = 0x7f0901f1;

    public static int title = 0x7f09026e;

    public static int toContact = 0x7f090273;

    public static int toContactPhone = 0x7f090274;

    public static int toContactW = 0x7f090275;

    public static int tv_code = 0x7f090290;

    public static int tv_hour = 0x7f090294;

    public static int tv_hsec = 0x7f090295;

    public static int tv_line = 0x7f090296;

    public static int tv_min = 0x7f090299;

    public static int tv_money = 0x7f09029a;

    public static int tv_old_money = 0x7f09029f;

    public static int tv_price = 0x7f0902a0;

    public static int tv_sec = 0x7f0902a3;

    public static int tv_time = 0x7f0902a6;

    public static int user_id = 0x7f0902ad;

    public static int user_name = 0x7f0902ae;

    public static int user_text = 0x7f0902af;

    public static int vip_bg = 0x7f0902ba;

    public static int vip_buy = 0x7f0902bb;

    public static int vip_buy_detial = 0x7f0902bc;

    public static int vip_close = 0x7f0902bd;

    public static int vip_d_btn = 0x7f0902be;

    public static int vip_d_center = 0x7f0902bf;

    public static int vip_d_close = 0x7f0902c0;

    public static int vip_d_price = 0x7f0902c1;

    public static int vip_d_top = 0x7f0902c2;

    public static int vip_juan_bg_1 = 0x7f0902c4;

    public static int vip_lanch_answer = 0x7f0902c5;

    public static int vip_month = 0x7f0902c6;

    public static int vip_permanent = 0x7f0902c7;

    public static int vip_receive = 0x7f0902c8;

    public static int vip_san = 0x7f0902c9;

    public static int vip_table = 0x7f0902ca;

    public static int vip_time = 0x7f0902cb;

    public static int vip_tip_title = 0x7f0902cc;

    public static int vip_year = 0x7f0902cd;

    public static int weixin = 0x7f0902d3;
  }

  /**
   * Generated layout resource IDs; activity_login is the one inflated by LoginActivity. Values must
   * match the packaged layouts.
   */
  public static final class layout {
    private layout() {
    }

    public static int activity_ans = 0x7f0c001d;

    public static int activity_lanch = 0x7f0c0022;

    public static int activity_lanch_vip_bv = 0x7f0c0023;

    public static int activity_login = 0x7f0c0024;

    public static int activity_main = 0x7f0c0025;

    public static int activity_vip = 0x7f0c002d;

    public static int activity_vip_bv = 0x7f0c002e;

    public static int dialog_contact = 0x7f0c0042;

    public static int dialog_real = 0x7f0c0045;

    public static int dialog_vip = 0x7f0c0047;

    public static int dialog_vip2 = 0x7f0c0048;

    public static int first_month = 0x7f0c0049;

    public static int first_permanent = 0x7f0c004a;

    public static int layout_table = 0x7f0c0064;

    public static int pay_layout = 0x7f0c009e;

    public static int pay_layout2 = 0x7f0c009f;

    public static int vip_month = 0x7f0c00a5;

    public static int vip_permanent = 0x7f0c00a6;

    public static int vip_year = 0x7f0c00a7;
  }

  /**
   * Generated mipmap image resource IDs covering icons, banners, dialog art and payment images. The
   * numbers come from the resource build and must match the packaged images; renaming an image
   * changes its field name here, and references elsewhere must follow.
   */
  public static final class mipmap {
    private mipmap() {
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

  /**
   * Generated string resource IDs; values must match the packaged strings.
   */
  public static final class string {
    private string() {
    }

    public static int channel = 0x7f110030;

    public static int pckName = 0x7f1100a8;

    public static int refund_text = 0x7f1100a9;

    public static int user_text = 0x7f1100b1;
  }

  /**
   * Generated style resource IDs; values must match the packaged themes.
   */
  public static final class style {
    private style() {
    }

    public static int AppDialog = 0x7f12000b;

    public static int Base_Theme_Tune = 0x7f12007a;

    public static int Theme_Tune = 0x7f12027a;

    public static int WXPayTransparentTheme = 0x7f1202ed;
  }
}
