package app.codec;

import android.graphics.Bitmap;

import androidx.appcompat.view.menu.w_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.w0_2;

import app.bitmap.BitmapListener;
import app.decode.DecodeCallback;
import app.digest.DigestHolder;
import app.factory.ObjectFactory;
import app.pool.BitmapPool;
import app.resource.PooledResource;
import app.ui.FloatBinding;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One class implements many callback interfaces. Most methods here do nothing or return false, and
 * only kind changes what create() builds.
 */
public class DefaultCallbacks implements DigestUpdater, w_2, androidx.customview.widget.c_2,
        androidx.customview.widget.d_2, ObjectFactory, BitmapListener, com.bumptech.glide.b_2,
        com.bumptech.glide.manager.h_2, com.bumptech.glide.manager.g_2, com.bumptech.glide.manager.n_2,
        com.bumptech.glide.manager.l_2, DecodeCallback {

    public final int kind;

    public DefaultCallbacks(int kind){
        this.kind = kind;
    }

    @Override
    public void  a(com.bumptech.glide.manager.i_2 listener) {
        // This forwards straight to the listener's j() rather than being a no-op like the other
        // callbacks.
        listener.j();
    }

    @Override
    public void b(FragmentActivity activity) {
    }

    @Override
    public void  d(com.bumptech.glide.manager.i_2 listener) {

    }

    @Override
    public boolean c(androidx.appcompat.view.menu.l_2 menuBuilder) {
        return false;
    }

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {

    }

    public boolean accepts(CharSequence s) {
        return false;
    }

    // Kind 12 builds a pooled resource; every other kind builds a SHA-256 digest holder.
    @Override
    public Object create() {
        switch (kind) {
            case 12: {
                return new PooledResource();
            }
            default: {
                try {
                    return new DigestHolder(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    // Every Java platform must provide SHA-256, so this wrapper is not expected to
                    // be thrown in practice.
                    throw new RuntimeException(e);
                }
            }
        }
    }

    @Override
    public void f(Bitmap bitmap, BitmapPool bitmapPool) {

    }

    @Override
    public void g() {

    }

    @Override
    public void onCloseMenu(androidx.appcompat.view.menu.l_2 menu, boolean allMenusAreClosing) {

    }

    public DefaultCallbacks(FloatBinding binding, w0_2 owner) {
        // Both arguments are ignored and kind is fixed at 18, so create() on this instance builds
        // a SHA-256 digest holder.
        this.kind = 18;
    }
}
