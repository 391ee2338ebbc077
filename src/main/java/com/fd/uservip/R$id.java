package com.fd.uservip;

/**
 * Generated view IDs. LoginActivity looks up back, detail_text, et_password, et_phone, login_btn,
 * login_check and tv_code and throws if any is missing from the login layout; the other IDs must
 * likewise match their layouts.
 */
public final class R$id {
  private R$id() {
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
