package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for AndroidX's ViewBindings.findChildViewById (not served), arguments (id, root).
 * The callers use six names for it; each is the same lookup.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The first view with this id below the root's children, or null. */
    public static <T extends View> T findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }

    public static <T extends View> T find(int id, View root) {
        return findChildViewById(id, root);
    }

    public static <T extends View> T findById(int id, View root) {
        return findChildViewById(id, root);
    }

    public static <T extends View> T findChild(int id, View root) {
        return findChildViewById(id, root);
    }

    public static <T extends View> T findChildView(int id, View root) {
        return findChildViewById(id, root);
    }

    public static <T extends View> T findView(int id, View root) {
        return findChildViewById(id, root);
    }
}
