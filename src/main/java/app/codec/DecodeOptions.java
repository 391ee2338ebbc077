/*
 * Holds a map from Option to value that serves as a Glide cache Key: equality and hash come from
 * the map alone, and updateDiskCacheKey feeds each entry into a MessageDigest through that
 * option's DigestUpdater.
 */
package app.codec;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class DecodeOptions implements Key {
  public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap();

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    for (int i = 0; i < values.size(); i++) {
      Option key = (Option) values.keyAt(i);
      Object value = values.valueAt(i);

      DigestUpdater updater = key.updater;

      // The key bytes are encoded once with Key.CHARSET and cached on the Option, so later digests
      // reuse them.
      if (key.keyBytes == null) {
        key.keyBytes = key.key.getBytes(CHARSET);
      }

      updater.update(key.keyBytes, value, messageDigest);
    }
  }


  public Object get(Option option) {
    // An option absent from the map yields its own default value; a present option yields its
    // stored value, even when that value is null.
    return values.containsKey(option) ? values.getOrDefault(option,null) : option.value;
  }
  @Override
  public boolean equals(Object o) {
    if (o instanceof DecodeOptions) {
      DecodeOptions other = (DecodeOptions) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }



}
