package support;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Keeps the input fields above the soft keyboard on a screen drawn under the status bar
 * (fitWindow(false), where adjustResize does not shrink the content): the content view's height
 * follows the visible part of the window.
 */
public final class ActivityHelper {
    public final View content;
    public final FrameLayout.LayoutParams params;
    public int usableHeight;

    public ActivityHelper(Activity activity) {
        FrameLayout frame = activity.findViewById(android.R.id.content);
        // The layout's root view is the first child of the content frame, and its height is the
        // one that gets changed.
        this.content = frame.getChildAt(0);
        this.params = (FrameLayout.LayoutParams) content.getLayoutParams();
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    private void resize() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        // bottom, not height: the top stays under the status bar. With a 2000 px root and an 800
        // px keyboard, bottom is 1200, and 800 > 500 sets height 1200.
        int height = visible.bottom;
        // Only on change, because requestLayout brings another global layout pass.
        if (height != usableHeight) {
            usableHeight = height;
            int fullHeight = content.getRootView().getHeight();
            // Less than a quarter hidden is a system bar, not the keyboard.
            params.height = fullHeight - height > fullHeight / 4 ? height : ViewGroup.LayoutParams.MATCH_PARENT;
            content.requestLayout();
        }
    }
}
