/*
 * Receives the string result that WebView.evaluateJavascript delivers for a JsEvaluateTask; the
 * constructor keeps no reference to that task.
 */
package app.network;

import android.webkit.ValueCallback;

public class JsResultCallback implements ValueCallback<String> {
    public JsResultCallback(JsEvaluateTask jsEvaluateTask) {
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(String str) {
        String str2 = str;
    }
}
