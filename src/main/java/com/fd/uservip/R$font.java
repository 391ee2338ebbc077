package com.fd.uservip;

/**
 * Generated font resource ID; must match the packaged font.
 */
public final class R$font {
  private R$font() {
  }

  public static int dinot_balck = 0x7f080000;
}
