/*
 * Holds a LinearLayout root and its ImageButton, each set once in the constructor; getRoot returns
 * the root to ViewBinding callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding implements ViewBinding {
    public final ImageButton backImg;

    public final LinearLayout root;

    /**
     * Both arguments are stored as given, with no null check, and the first becomes the root.
     */
    public ButtonRowBinding(LinearLayout linearLayout, ImageButton imageButton) {
        this.root = linearLayout;
        this.backImg = imageButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
