/*
 * Groups every view of the floating window into one immutable object, including three nested
 * ViewSwitcherBinding groups and the FloatTextwordBinding panel. Callers reach those sub-panels
 * through this single reference instead of looking views up again. The constructor only stores its
 * fourteen arguments, and getRoot returns the outer LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of float_item_record, the floating window. root and rootLayout are both float_root.
 */
public final class FloatingBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView floatFiles;
    /**
     * A nested binding rather than a single view, so its own views are reached as fields of
     * floatFilesview.
     */
    public final ViewSwitcherBinding floatFilesview;
    public final TextView floatHot;
    public final ViewSwitcherBinding floatHotview;
    public final LinearLayout floatMenu;
    public final LinearLayout rootLayout;
    public final TextView floatSave;
    public final ViewSwitcherBinding floatSaveview;
    public final TextView floatText;
    /**
     * The text-entry panel's binding, whose own getRoot gives that panel's LinearLayout.
     */
    public final FloatTextwordBinding floatTextword;
    public final TextView floatingClean;
    public final RelativeLayout rlRecord;
    public final RelativeLayout rlRecordList;

    /**
     * Arguments map one to one onto the fields in declaration order. Several share a type
     * (LinearLayout, TextView, ViewSwitcherBinding), so a swapped pair still compiles and silently
     * wires the wrong view; callers must keep the order exact.
     */
    public FloatingBinding(LinearLayout root, TextView floatFiles, ViewSwitcherBinding floatFilesview,
            TextView floatHot, ViewSwitcherBinding floatHotview, LinearLayout floatMenu,
            LinearLayout rootLayout, TextView floatSave, ViewSwitcherBinding floatSaveview,
            TextView floatText, FloatTextwordBinding floatTextword, TextView floatingClean,
            RelativeLayout rlRecord, RelativeLayout rlRecordList) {
        this.root = root;
        this.floatFiles = floatFiles;
        this.floatFilesview = floatFilesview;
        this.floatHot = floatHot;
        this.floatHotview = floatHotview;
        this.floatMenu = floatMenu;
        this.rootLayout = rootLayout;
        this.floatSave = floatSave;
        this.floatSaveview = floatSaveview;
        this.floatText = floatText;
        this.floatTextword = floatTextword;
        this.floatingClean = floatingClean;
        this.rlRecord = rlRecord;
        this.rlRecordList = rlRecordList;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
