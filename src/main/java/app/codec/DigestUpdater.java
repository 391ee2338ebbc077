/*
 * Lets each Option decide how its key bytes and value are written into a cache-key digest.
 */
package app.codec;

import java.security.MessageDigest;

public interface DigestUpdater {
  void update(
      byte[] keyBytes, Object value, MessageDigest messageDigest);
}
