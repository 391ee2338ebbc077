package com.fd.uservip;

/**
 * Generated string resource IDs; values must match the packaged strings.
 */
public final class R$string {
  private R$string() {
  }

  public static int channel = 0x7f110030;

  public static int pckName = 0x7f1100a8;

  public static int refund_text = 0x7f1100a9;

  public static int user_text = 0x7f1100b1;
}
