package com.google.android.material.datepicker;

import android.view.View;

import com.fd.voice.service.FloatingService;

/**
 * App focus listener that R8 placed in this package. Kind 1: the floating window takes key
 * input only while its text field has focus, so the keyboard can type into it.
 */
public final class c_2 implements View.OnFocusChangeListener {
    public final int kind;
    public final Object owner;

    public c_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (kind == 1) {
            ((FloatingService) owner).setWindowFocusable(hasFocus);
        }
    }
}
