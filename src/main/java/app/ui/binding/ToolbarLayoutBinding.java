package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Root and commit are both RelativeLayouts, so swapping the first two constructor arguments
 * compiles but binds the wrong view.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
    public final FrameLayout container;

    public final RelativeLayout commit;

    public final ImageButton commitClose;

    public final ImageView commitImg;

    public final RelativeLayout root;

    public final RadioGroup mainTab;

    /**
     * The first RelativeLayout becomes root and the second becomes commit.
     */
    public ToolbarLayoutBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, ImageButton imageButton, ImageView imageView, FrameLayout frameLayout, RadioGroup radioGroup) {
        this.root = relativeLayout;
        this.commit = relativeLayout2;
        this.commitClose = imageButton;
        this.commitImg = imageView;
        this.container = frameLayout;
        this.mainTab = radioGroup;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
