package app.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient of the policy pages (0 privacy, 1 user agreement, 2 VIP agreement): links open in
 * the same WebView instead of a browser.
 */
public final class PolicyWebViewClient extends WebViewClient {
   public final int kind;

   public PolicyWebViewClient(int kind) {
      this.kind = kind;
   }

   @Override
   public final boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Returning true stops the WebView's default handling. Loading the URL here keeps navigation
      // inside this view.
      view.loadUrl(url);
      return true;
   }
}
