/*
 * Performs one HTTPS request bound to a specific Network and passes the response text to
 * NetworkBridge.handleResponse. The URL is opened through the Network, so traffic uses that
 * network rather than the default route. Any failure is logged and, if the bridge's context is
 * still present, recorded as a statistic event. Streams and the connection are then closed, and
 * the completion runnable runs after either success or a caught failure.
 */
package app.network;

import android.net.Network;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import biz.BizContext;
import logging.LogUtils;
import stats.StatisticRecorder;

public class NetworkRequestTask implements Runnable {
    public final NetworkBridge bridge;
    public final Network network;
    public final Map headers;
    public final String method;
    public final String body;
    public final String url;
    public final Runnable callback;

    public NetworkRequestTask(NetworkBridge networkBridge, Network network, String str, String str2, Map map, String str3, Runnable runnable) {
        this.bridge = networkBridge;
        this.network = network;
        this.url = str;
        this.method = str2;
        this.headers = map;
        this.body = str3;
        this.callback = runnable;
    }

    @Override
    public final void run() {
        NetworkBridge networkBridge = bridge;
        Map map = headers;
        String str = method;
        StringBuilder sb = new StringBuilder();
        HttpsURLConnection httpsConnection = null;
        OutputStream outputStream = null;
        BufferedReader bufferedReader = null;
        try {
            try {
                URL url = new URL(this.url);
                Network network = this.network;
                // A non-https URL yields a connection that is not an HttpsURLConnection, so the
                // cast throws and control goes to the catch below.
                httpsConnection = (HttpsURLConnection) network.openConnection(url);
                // The method is upper-cased, so "post" becomes "POST"; a null method throws here
                // and is handled by the catch.
                httpsConnection.setRequestMethod(str.toUpperCase());
                httpsConnection.setConnectTimeout(5000);
                httpsConnection.setReadTimeout(5000);
                for (String str2 : (Set<String>) map.keySet()) {
                    httpsConnection.setRequestProperty(str2, (String) map.get(str2));
                }
                // Only POST writes a body; other methods ignore it, and a null body under POST
                // throws in getBytes.
                if (TextUtils.equals("POST", str.toUpperCase())) {
                    outputStream = httpsConnection.getOutputStream();
                    outputStream.write(body.getBytes(StandardCharsets.UTF_8));
                    outputStream.flush();
                }
                // The response is decoded with the platform default charset, while the request
                // body was encoded as UTF-8.
                bufferedReader = new BufferedReader(new InputStreamReader(httpsConnection.getInputStream()));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                    // Each line gets a trailing newline, so a response of "a\r\nb" becomes
                    // "a\nb\n" and an empty response stays "".
                    sb.append("\n");
                }
                NetworkBridge.handleResponse(networkBridge, sb.toString());
            } catch (Throwable th) {
                LogUtils.printException(th);
                // If the context is no longer available, the failure is only logged and no
                // statistic event is added.
                BizContext bizContext = networkBridge.contextRef.get();
                if (bizContext != null) {
                    StatisticRecorder.addEvent(bizContext, "biz", "AlipayChinaMobileBridge", "sendNetworkAsyncError");
                }
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    LogUtils.printException(e);
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    LogUtils.printException(e);
                }
            }
            if (httpsConnection != null) {
                httpsConnection.disconnect();
            }
        }
        // Runs after cleanup, so when this is a NetworkUnregisterTask the network callback is
        // removed only once the connection has been closed.
        Runnable runnable = this.callback;
        if (runnable != null) {
            runnable.run();
        }
    }
}
