package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

/**
 * Binds a panel whose root LinearLayout holds a back button and a RecyclerView.
 */
public final class RecyclerPanelBinding implements ViewBinding {
    public final ImageButton backButton;

    public final LinearLayout root;

    public final RecyclerView recyclerView;

    public RecyclerPanelBinding(LinearLayout linearLayout, ImageButton imageButton, RecyclerView recyclerView) {
        this.root = linearLayout;
        this.backButton = imageButton;
        this.recyclerView = recyclerView;
    }

    @Override // viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
