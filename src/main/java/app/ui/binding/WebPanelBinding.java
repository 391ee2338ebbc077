/*
 * Holds a LinearLayout root, the ImageButton iconBack and a WebView, all assigned once in the
 * constructor; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class WebPanelBinding implements ViewBinding {
    public final ImageButton iconBack;

    public final LinearLayout root;

    public final WebView webView;

    /**
     * The three types differ, so a misordered call fails to compile, and no argument is checked
     * for null.
     */
    public WebPanelBinding(LinearLayout linearLayout, ImageButton imageButton, WebView webView) {
        this.root = linearLayout;
        this.iconBack = imageButton;
        this.webView = webView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
