/*
 * Holds a LinearLayout root, an ImageButton and a WebView, each set once at construction; getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class WebContentBinding implements ViewBinding {
    public final ImageButton backButton;

    public final LinearLayout root;

    public final WebView webView;

    /**
     * Views are stored as passed; the constructor loads no content into the WebView and attaches
     * no listener to the button.
     */
    public WebContentBinding(LinearLayout linearLayout, ImageButton imageButton, WebView webView) {
        this.root = linearLayout;
        this.backButton = imageButton;
        this.webView = webView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
