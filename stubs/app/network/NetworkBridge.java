package app.network;

import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

import biz.BizContext;

/**
 * Stand-in for the Alipay SDK's "AlipayChinaMobileBridge" (the JS bridge of its H5 cashier page),
 * which is not served: it hands a response body back to the page's JS callback.
 */
public class NetworkBridge {
    public final WeakReference<BizContext> contextRef;
    public final WebView webView;
    public final String jsCallback;

    public NetworkBridge(BizContext bizContext, WebView webView, String jsCallback) {
        this.contextRef = new WeakReference<>(bizContext);
        this.webView = webView;
        this.jsCallback = jsCallback;
    }

    /** Calls jsCallback(body) on the page; evaluateJavascript must run on the WebView's thread. */
    public static void handleResponse(NetworkBridge bridge, String body) {
        String script = bridge.jsCallback + "(" + JSONObject.quote(body) + ")";
        bridge.webView.post(new JsEvaluateTask(bridge, bridge.webView, script));
    }
}
