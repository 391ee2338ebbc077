/*
 * A FragmentActivity subclass that adds no behaviour of its own.
 */
package com.fd.voice;

import androidx.fragment.app.FragmentActivity;

public class BaseAdActivity extends FragmentActivity {
    public BaseAdActivity() {
    }
}
