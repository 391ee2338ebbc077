package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import viewbinding.ViewBinding;

/**
 * Root and content are both RelativeLayouts, so swapping the first two constructor arguments
 * compiles but binds the wrong view.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
    public final FrameLayout container;

    public final RelativeLayout content;

    public final ImageButton closeButton;

    public final ImageView icon;

    public final RelativeLayout root;

    public final RadioGroup tabGroup;

    /**
     * The first RelativeLayout becomes root and the second becomes content.
     */
    public ToolbarLayoutBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, ImageButton imageButton, ImageView imageView, FrameLayout frameLayout, RadioGroup radioGroup) {
        this.root = relativeLayout;
        this.content = relativeLayout2;
        this.closeButton = imageButton;
        this.icon = imageView;
        this.container = frameLayout;
        this.tabGroup = radioGroup;
    }

    @Override // viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
