package com.fd.uservip;

/**
 * Generated layout resource IDs; activity_login is the one inflated by LoginActivity. Values must
 * match the packaged layouts.
 */
public final class R$layout {
  private R$layout() {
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
