/*
 * Waits for ConnectivityManager to report a network as available and, when that network has
 * transport 0, sends one HTTP request over it on a background executor. The url, method, headers
 * and body are captured at construction and passed unchanged to a NetworkRequestTask. A
 * NetworkUnregisterTask is the task's completion runnable, so this callback is removed from the
 * ConnectivityManager only after the request ends. If the network lacks that transport, nothing is
 * sent and the callback stays registered.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;

import java.util.Map;

import executor.AsyncExecutor;
import logging.LogUtils;

public class NetworkRequestCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkBridge bridge;
    public final ConnectivityManager connectivityManager;
    public final String method;
    public final Map headers;
    public final String body;
    public final String url;

    public NetworkRequestCallback(NetworkBridge networkBridge, ConnectivityManager connectivityManager, String str, String str2, Map map, String str3) {
        this.bridge = networkBridge;
        this.connectivityManager = connectivityManager;
        this.url = str;
        this.method = str2;
        this.headers = map;
        this.body = str3;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        LogUtils.debug("mspl", "AlipayChinaMobileBridge checkNetworkAndRequest " + "onAvailable");
        try {
            // transport 0 is the cellular transport
            if (connectivityManager.getNetworkCapabilities(network).hasTransport(0)) {
                NetworkBridge networkBridge = bridge;
                String str = url;
                String str2 = method;
                Map map = headers;
                String str3 = body;
                // Both arguments are this object: the first supplies the ConnectivityManager and
                // the second is the callback to unregister.
                NetworkUnregisterTask networkUnregisterTask = new NetworkUnregisterTask(this, this);
                networkBridge.getClass();
                LogUtils.debug("mspl", "AlipayChinaMobileBridge sendNetworkAsync");
                NetworkRequestTask networkRequestTask = new NetworkRequestTask(networkBridge, network, str, str2, map, str3, networkUnregisterTask);
                AsyncExecutor.execute(networkRequestTask);
                return;
            }
            LogUtils.debug("mspl", "AlipayChinaMobileBridge sendNetworkByWifiBridge net error ");
        } catch (Throwable th) {
            LogUtils.printException(th);
        }
    }
}
