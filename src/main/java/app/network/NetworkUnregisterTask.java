/*
 * Unregisters a stored NetworkCallback from the ConnectivityManager held by a
 * NetworkRequestCallback; it serves as a request's completion step so the callback is released
 * once the request ends.
 */
package app.network;

import android.net.ConnectivityManager;

public class NetworkUnregisterTask implements Runnable {
    public final NetworkRequestCallback bridge;
    public final ConnectivityManager.NetworkCallback callback;

    public NetworkUnregisterTask(NetworkRequestCallback networkRequestCallback, ConnectivityManager.NetworkCallback networkCallback) {
        this.bridge = networkRequestCallback;
        this.callback = networkCallback;
    }

    @Override
    public final void run() {
        bridge.connectivityManager.unregisterNetworkCallback(callback);
    }
}
