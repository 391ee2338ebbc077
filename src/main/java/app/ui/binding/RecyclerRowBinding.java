/*
 * Pairs a RelativeLayout root with one RecyclerView, both final and set in the constructor;
 * getRoot gives back the root to ViewBinding callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerRowBinding implements ViewBinding {
    public final RelativeLayout root;

    public final RecyclerView recyclerView;

    public RecyclerRowBinding(RelativeLayout relativeLayout, RecyclerView recyclerView) {
        this.root = relativeLayout;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
