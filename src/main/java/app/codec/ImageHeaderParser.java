/*
 * Reads an image's type and orientation from either a ByteBuffer or an InputStream, with a Glide
 * ArrayPool passed to the orientation methods; each method may throw IOException.
 */
package app.codec;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderParser {
  ImageType getType(ByteBuffer byteBuffer) throws IOException;

  int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool)
      throws IOException;

  ImageType getType(InputStream inputStream) throws IOException;

  int getOrientation(InputStream inputStream, ArrayPool byteArrayPool)
      throws IOException;
}
