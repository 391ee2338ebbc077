/*
 * Holds a floating text-entry panel's LinearLayout root and three of its views as final references
 * set once by the constructor; getRoot hands the root back to whatever attaches this binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the float_textword panel: back label (floatingBack), text field (floatingEdit) and
 * the voice grid (serviceRv).
 */
public final class FloatTextwordBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView floatingBack;
    public final EditText floatingEdit;
    public final RecyclerView serviceRv;

    /**
     * Arguments are stored exactly as given, with no null checks, so callers must pass views
     * already found in the inflated panel.
     */
    public FloatTextwordBinding(LinearLayout root, TextView back, EditText edit, RecyclerView list) {
        this.root = root;
        this.floatingBack = back;
        this.floatingEdit = edit;
        this.serviceRv = list;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
