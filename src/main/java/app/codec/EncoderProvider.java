/*
 * Adds to file encoding a way to choose Glide's EncodeStrategy for given decode options.
 */
package app.codec;

import com.bumptech.glide.load.EncodeStrategy;

public interface EncoderProvider extends FileEncoder {

  EncodeStrategy getEncoder(DecodeOptions options);
}
