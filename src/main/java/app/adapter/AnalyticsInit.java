package app.adapter;

import android.content.Context;

import localserver.LocalServer;
import util.UserPrefs;

/**
 * Starts the network services only after the user agreed to the privacy terms: the sign-in / pay
 * server the settings name, then the LeanCloud user store on it.
 */
public final class AnalyticsInit {

    public static void initServices(Context context) {
        LocalServer.start(context);
        UserPrefs.initCloud(context);
    }
}
