package com.fd.uservip;

/**
 * Generated style resource IDs; values must match the packaged themes.
 */
public final class R$style {
  private R$style() {
  }

  public static int AppDialog = 0x7f12000b;

  public static int Base_Theme_Tune = 0x7f12007a;

  public static int Theme_Tune = 0x7f12027a;

  public static int WXPayTransparentTheme = 0x7f1202ed;
}
