package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the float_textword panel: back label (secondary), text field (primary) and the
 * voice grid (list).
 */
public final class FloatTextwordBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView secondary;
    public final EditText primary;
    public final RecyclerView list;

    public FloatTextwordBinding(LinearLayout root, TextView back, EditText edit, RecyclerView list) {
        this.root = root;
        this.secondary = back;
        this.primary = edit;
        this.list = list;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
