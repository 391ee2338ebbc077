package app.decode;

import android.graphics.ImageDecoder;

import decoder.DecodeOptions;
import decoder.ResourceDecoder;
import resource.DecodedResource;
import util.StreamUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Accepts every input because handles always returns true; decoding is delegated to the shared
 * bitmapDecoder.
 */
public final class StreamImageDecoder implements ResourceDecoder {
    public final BitmapDecoder bitmapDecoder = new BitmapDecoder();
    @Override
    public boolean handles(Object data, DecodeOptions options) {
        return true;
    }

    @Override
    public DecodedResource decode(Object data, int i, int i2, DecodeOptions options) throws IOException {
        // The whole stream is read into memory before a source is created, so data must be an
        // InputStream; any other type fails the cast with ClassCastException.
        ImageDecoder.Source source = ImageDecoder.createSource(StreamUtils.readAll((InputStream) data));
        return this.bitmapDecoder.decode(source, i, i2, options);
    }
}
