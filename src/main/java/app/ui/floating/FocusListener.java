package app.ui.floating;

import android.view.View;

import com.fd.voice.service.FloatingService;

/**
 * Focus listener of the floating window. Kind 1: the floating window takes key
 * input only while its text field has focus, so the keyboard can type into it.
 */
public final class FocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object owner;

    /**
     * kind must be 1 for the listener to have any effect.
     */
    public FocusListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Other kinds do nothing. owner is cast to FloatingService only here, so for other kinds
        // it may be any object.
        if (kind == 1) {
            ((FloatingService) owner).setWindowFocusable(hasFocus);
        }
    }
}
