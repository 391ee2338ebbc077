/*
 * Holds a RelativeLayout root and a FrameLayout, adContainer, both fixed at construction; getRoot
 * exposes the root to ViewBinding callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding implements ViewBinding {
    public final FrameLayout adContainer;

    public final RelativeLayout root;

    /**
     * The caller supplies both views, and neither is looked up or checked for null here.
     */
    public FrameContainerBinding(RelativeLayout relativeLayout, FrameLayout frameLayout) {
        this.root = relativeLayout;
        this.adContainer = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
