/*
 * Keeps eight views of the feedback screen in final fields filled by a single constructor, and
 * exposes the RelativeLayout root through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_feed_back, named after their ids.
 */
public final class FeedBackBinding implements ViewBinding {
    public final RelativeLayout root;

    public final ImageButton backImg;

    public final Button commit;

    /**
     * etContent is the editable input; tvContent further down is a plain TextView.
     */
    public final EditText etContent;

    public final TextView topView1;

    public final LinearLayout topView2;

    public final TextView tvContent;

    public final TextView tvTitle;

    /**
     * Arguments are assigned in order with no checks. Swapping two arguments of the same type,
     * such as tvContent and tvTitle, still compiles but binds the wrong views.
     */
    public FeedBackBinding(RelativeLayout root, ImageButton backImg, Button commit, EditText etContent, TextView topView1, LinearLayout topView2, TextView tvContent, TextView tvTitle) {
        this.root = root;
        this.backImg = backImg;
        this.commit = commit;
        this.etContent = etContent;
        this.topView1 = topView1;
        this.topView2 = topView2;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
