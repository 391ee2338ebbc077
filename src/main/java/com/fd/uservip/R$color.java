package com.fd.uservip;

/**
 * Generated color resource IDs; values must match the packaged resources.
 */
public final class R$color {
  private R$color() {
  }

  public static int black = 0x7f050021;

  public static int transplant = 0x7f050308;

  public static int white = 0x7f050309;
}
