/*
 * Fills a table indexed by Glide ImageType ordinal when the class loads: WEBP gets 1, WEBP_A 2 and
 * ANIMATED_WEBP 3, and every other type stays 0, which matches no case.
 */
package app.codec;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

public abstract class ImageTypeMap {
  // Maps each WebP image type ordinal to a switch case number.
  public static final int[] $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType =
      new int[ImageType.values().length];

  static {
    try {
      // Each assignment has its own try, so an enum constant missing at runtime drops only that
      // entry and leaves the rest filled.
      $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageType.WEBP.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageType.WEBP_A.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageType.ANIMATED_WEBP.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
  }
}
