package app.codec;

import app.pool.ArrayPool;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Type and orientation can each be read from a ByteBuffer or an InputStream. Every read may throw
 * IOException.
 */
public interface ImageHeaderParser {
  ImageHeaderParser$ImageType getType(ByteBuffer byteBuffer) throws IOException;

  int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool)
      throws IOException;

  ImageHeaderParser$ImageType getType(InputStream inputStream) throws IOException;

  int getOrientation(InputStream inputStream, ArrayPool byteArrayPool)
      throws IOException;
}
