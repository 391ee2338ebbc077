/*
 * Gathers a RelativeLayout root, three ImageViews, a LinearLayout, a TextView, an ImageButton, two
 * RecyclerViews and a nested FloatBinding into one object; every field is set once in the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.FloatBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ShareSheetBinding implements ViewBinding {
    public final ImageView hTab4;

    public final RecyclerView rlList;

    public final RecyclerView tabList;

    public final RelativeLayout root;

    public final ImageView hTextClose;
    public final ImageView hTab1;

    public final LinearLayout hTextTip;
    public final ImageButton homeRightVip;
    /**
     * A nested binding object for a sub-layout, not a View itself.
     */
    public final FloatBinding layoutFloatView;

    public final TextView homeLeftTip;
    /**
     * Parameter names differ from field names: cover goes to hTab1, badge to hTab4, thumbnail to
     * hTextClose, controls to hTextTip, title to homeLeftTip, playButton to homeRightVip, listA to
     * rlList and listB to tabList.
     */
    public ShareSheetBinding(RelativeLayout relativeLayout, ImageView cover, ImageView badge, ImageView thumbnail, LinearLayout controls,
            TextView title, ImageButton playButton, FloatBinding itemView, RecyclerView listA, RecyclerView listB) {
        this.root = relativeLayout;
        this.hTab1 = cover;
        this.hTextClose = thumbnail;
        this.hTab4 = badge;
        this.hTextTip = controls;
        this.homeLeftTip = title;
        this.homeRightVip = playButton;
        this.layoutFloatView = itemView;
        this.rlList = listA;
        this.tabList = listB;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
