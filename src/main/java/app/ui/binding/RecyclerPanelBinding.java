/*
 * Keeps a LinearLayout root, an ImageButton and the RecyclerView rvMeRecordFile as final fields
 * set at construction; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerPanelBinding implements ViewBinding {
    public final ImageButton backImg;

    public final LinearLayout root;

    public final RecyclerView rvMeRecordFile;

    /**
     * Views are stored as passed, without null checks.
     */
    public RecyclerPanelBinding(LinearLayout linearLayout, ImageButton imageButton, RecyclerView recyclerView) {
        this.root = linearLayout;
        this.backImg = imageButton;
        this.rvMeRecordFile = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
