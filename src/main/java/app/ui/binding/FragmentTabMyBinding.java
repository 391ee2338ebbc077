/*
 * Bundles the views of a tab page as final fields set once by the constructor: clickable rows,
 * labels, a version label and one ImageView. getRoot returns the outer LinearLayout for whatever
 * inflates the page.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_tab_my; fields are named after the layout ids.
 */
public final class FragmentTabMyBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Most entries are LinearLayout rows, while setSave, toContact, toHuancun and toTousu are
     * TextViews, so click listeners are attached to two different view types.
     */
    public final LinearLayout cancelAgree;
    public final LinearLayout cancelPermission;
    public final LinearLayout loginRl;
    public final TextView setSave;
    public final LinearLayout toAgreement;
    public final LinearLayout toBeian;
    public final TextView toContact;
    public final LinearLayout toExit;
    public final LinearLayout toFeed;
    public final TextView toHuancun;
    public final LinearLayout toPrivacy;
    public final LinearLayout toQuite;
    public final TextView toTousu;
    public final TextView tvDetail;
    public final TextView tvName;
    public final TextView versionName;
    public final ImageView vipBg;

    /**
     * Eighteen arguments are assigned in declaration order: ten LinearLayouts counting root, seven
     * TextViews and one ImageView. Because so many share a type, swapping two of them at the call
     * site compiles and binds the wrong view.
     */
    public FragmentTabMyBinding(LinearLayout root, LinearLayout cancelAgree, LinearLayout cancelPermission,
            LinearLayout loginRl, TextView setSave, LinearLayout toAgreement, LinearLayout toBeian,
            TextView toContact, LinearLayout toExit, LinearLayout toFeed, TextView toHuancun,
            LinearLayout toPrivacy, LinearLayout toQuite, TextView toTousu, TextView tvDetail,
            TextView tvName, TextView versionName, ImageView vipBg) {
        this.root = root;
        this.cancelAgree = cancelAgree;
        this.cancelPermission = cancelPermission;
        this.loginRl = loginRl;
        this.setSave = setSave;
        this.toAgreement = toAgreement;
        this.toBeian = toBeian;
        this.toContact = toContact;
        this.toExit = toExit;
        this.toFeed = toFeed;
        this.toHuancun = toHuancun;
        this.toPrivacy = toPrivacy;
        this.toQuite = toQuite;
        this.toTousu = toTousu;
        this.tvDetail = tvDetail;
        this.tvName = tvName;
        this.versionName = versionName;
        this.vipBg = vipBg;
    }

    /**
     * Returns the same root reference the constructor received.
     */
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
