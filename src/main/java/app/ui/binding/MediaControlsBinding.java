/*
 * Holds a LinearLayout root with an ImageButton, three ImageViews and a RadioGroup, each assigned
 * once in the constructor; getRoot returns the root for ViewBinding callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

public final class MediaControlsBinding implements ViewBinding {
    public final ImageButton backImg;

    public final ImageView centerIcon;

    public final ImageView hImg;

    public final RadioGroup radioGroup;

    public final LinearLayout root;

    public final ImageView rightIcon;

    /**
     * The three ImageView arguments arrive in the order hImg, centerIcon, rightIcon; because they
     * share a type, a swapped order still compiles but binds the wrong views.
     */
    public MediaControlsBinding(LinearLayout linearLayout, ImageButton imageButton, ImageView imageView, ImageView imageView2, ImageView imageView3, RadioGroup radioGroup) {
        this.root = linearLayout;
        this.backImg = imageButton;
        this.hImg = imageView;
        this.centerIcon = imageView2;
        this.rightIcon = imageView3;
        this.radioGroup = radioGroup;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
