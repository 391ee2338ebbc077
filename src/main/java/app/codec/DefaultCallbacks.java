/*
 * Supplies a no-op DigestUpdater, so an Option using it adds neither its key bytes nor its value
 * to the DecodeOptions digest.
 */
package app.codec;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

/**
 * The empty digest updater behind Option.EMPTY_UPDATER. Its other methods do nothing or return
 * false.
 */
public class DefaultCallbacks implements DigestUpdater {

    /**
     * Set once by the constructor and not read in this class; Option.EMPTY_UPDATER passes 0.
     */
    public final int kind;

    public DefaultCallbacks(int kind){
        this.kind = kind;
    }

    public void b(FragmentActivity activity) {
    }

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {

    }

    public boolean accepts(CharSequence s) {
        return false;
    }

    public void f(Bitmap bitmap, BitmapPool bitmapPool) {

    }

    public void g() {

    }
}
