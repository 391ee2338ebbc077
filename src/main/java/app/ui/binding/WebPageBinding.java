/*
 * Keeps a LinearLayout root with a back ImageButton and a WebView as final fields; getRoot hands
 * the root to ViewBinding callers.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class WebPageBinding implements ViewBinding {
    public final ImageButton backButton;

    public final LinearLayout root;

    public final WebView webView;

    /**
     * Arguments are stored as given, without null checks; the first one becomes the root.
     */
    public WebPageBinding(LinearLayout linearLayout, ImageButton imageButton, WebView webView) {
        this.root = linearLayout;
        this.backButton = imageButton;
        this.webView = webView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
