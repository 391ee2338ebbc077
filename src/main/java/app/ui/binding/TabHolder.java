package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of one home category tab (item_tab_home); the root doubles as the background whose
 * selected state draws the chosen tab.
 */
public final class TabHolder implements ViewBinding {
    public final RelativeLayout root;
    public final RelativeLayout background;
    public final ImageView tip;
    public final TextView title;
    public final ImageView vip;

    /**
     * Stored as given. tip and vip are both ImageViews, and root and background are both
     * RelativeLayouts, so swapping either pair in the call still compiles.
     */
    public TabHolder(RelativeLayout root, RelativeLayout background, ImageView tip, TextView title, ImageView vip) {
        this.root = root;
        this.background = background;
        this.tip = tip;
        this.title = title;
        this.vip = vip;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
