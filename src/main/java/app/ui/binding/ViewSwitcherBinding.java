/*
 * Holds a LinearLayout root, a TextView and a RecyclerView, plus an int kind chosen by the caller;
 * all four are set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ViewSwitcherBinding implements ViewBinding {
    /**
     * Read only by getRoot, where kind 0, kind 1 and any other value all yield the same root.
     */
    public final int kind;

    public final LinearLayout root;
    public final TextView back;

    public final RecyclerView list;

    /**
     * The titleText argument is stored in the field back.
     */
    public ViewSwitcherBinding(LinearLayout linearLayout, TextView titleText, RecyclerView recyclerView, int kind) {
        this.kind = kind;
        this.root = linearLayout;
        this.back = titleText;
        this.list = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Every layout variant shares the same root view.
        switch (this.kind) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            default:
                return this.root;
        }
    }
}
