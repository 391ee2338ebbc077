/*
 * Runs a JavaScript string in a WebView when executed as a Runnable, handing the result to a new
 * JsResultCallback; the NetworkBridge constructor argument is accepted but not stored.
 */
package app.network;

import android.webkit.WebView;

public class JsEvaluateTask implements Runnable {
    public final WebView webView;
    public final String script;

    public JsEvaluateTask(NetworkBridge networkBridge, WebView webView, String script) {
        this.webView = webView;
        this.script = script;
    }

    @Override
    public final void run() {
        JsResultCallback jsResultCallback = new JsResultCallback(this);
        webView.evaluateJavascript(script, jsResultCallback);
    }
}
