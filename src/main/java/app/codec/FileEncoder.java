/*
 * Writes data to a file under given decode options, reporting success as a boolean.
 */
package app.codec;

import java.io.File;

public interface FileEncoder {

  boolean encode(Object data, File file, DecodeOptions options);
}
