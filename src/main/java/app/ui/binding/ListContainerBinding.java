/*
 * Pairs a RelativeLayout root with the RecyclerView field rvSave, both fixed at construction;
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListContainerBinding implements ViewBinding {
    public final RelativeLayout root;

    public final RecyclerView rvSave;

    /**
     * Both references are stored unchecked, so a null passed here only shows up when the field is
     * later used.
     */
    public ListContainerBinding(RelativeLayout relativeLayout, RecyclerView recyclerView) {
        this.root = relativeLayout;
        this.rvSave = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
