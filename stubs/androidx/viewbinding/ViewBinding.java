package androidx.viewbinding;

import android.view.View;

/** Stand-in for AndroidX's view-binding interface (its artifact is not served): a binding hands out its root view. */
public interface ViewBinding {
    View getRoot();
}
