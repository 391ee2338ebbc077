/*
 * Adapts stream input to Glide's platform ImageDecoder path. decode reads the whole InputStream
 * into a ByteBuffer, wraps it as an ImageDecoder source, and hands it to the shared
 * BitmapImageDecoderResourceDecoder with the requested size and options.
 */
package app.decode;

import android.graphics.ImageDecoder;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;

public final class StreamImageDecoder implements ResourceDecoder {
    /**
     * A single delegate instance, created with this decoder, serves every decode call.
     */
    public final BitmapImageDecoderResourceDecoder bitmapDecoder = new BitmapImageDecoderResourceDecoder();
    @Override
    public boolean handles(Object data, Options options) {
        // Accepts any data, so decode's cast is the real check: input that is not an InputStream
        // fails there with a ClassCastException.
        return true;
    }

    @Override
    public Resource decode(Object data, int i, int i2, Options options) throws IOException {
        // The full encoded stream is buffered in memory before decoding starts.
        ImageDecoder.Source source = ImageDecoder.createSource(ByteBufferUtil.fromStream((InputStream) data));
        return this.bitmapDecoder.decode(source, i, i2, options);
    }
}
