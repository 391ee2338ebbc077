/*
 * Names a keyed decode setting with a default value and a DigestUpdater; DecodeOptions looks
 * options up by key and calls the updater when building a cache digest.
 */
package app.codec;

import android.text.TextUtils;

public final class Option {

    public static final DefaultCallbacks EMPTY_UPDATER = new DefaultCallbacks(0);

    /** Creates an option for the given key that uses {@link #EMPTY_UPDATER}. */
    public static Option of(Object value, String key) {
        return new Option(key, value, EMPTY_UPDATER);
    }

    // Key encoded with Key.CHARSET, filled in lazily.
    public volatile byte[] keyBytes;

    public final String key;

    public final Object value;

    public final DigestUpdater updater;

    public Option(String key, Object value, DigestUpdater updater) {
        // Rejects null or empty keys, since equality, hashing and the cached key bytes all depend
        // on key.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    @Override
    public final boolean equals(Object o) {
        // Only key is compared, so two options with the same key but different defaults or
        // updaters count as the same map entry.
        if (o instanceof Option) {
            Option other = (Option) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        return "Option{key='" + key + "'}";
    }
}
