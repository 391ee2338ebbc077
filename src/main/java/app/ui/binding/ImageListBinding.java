/*
 * Bundles a LinearLayout root with an ImageView and a RecyclerView so callers can reach them
 * directly; all three are final and set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ImageListBinding implements ViewBinding {
    public final ImageView image;

    public final RecyclerView list;

    public final LinearLayout root;

    /**
     * Arguments are root, image, list; the two child views differ in type, so swapping them fails
     * to compile.
     */
    public ImageListBinding(LinearLayout linearLayout, ImageView imageView, RecyclerView recyclerView) {
        this.root = linearLayout;
        this.image = imageView;
        this.list = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
