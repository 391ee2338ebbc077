package app.codec;

public interface EncoderProvider extends FileEncoder {

  /**
   * Chooses the encoder to use for the given decode options.
   */
  Encoder getEncoder(DecodeOptions options);
}
