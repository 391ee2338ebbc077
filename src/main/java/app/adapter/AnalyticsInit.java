package app.adapter;

import android.content.Context;

import util.UserPrefs;

/**
 * Starts the network services only after the user agreed to the privacy terms: the LeanCloud user
 * store on the server the settings name.
 */
public final class AnalyticsInit {

    /**
     * Call only after the privacy terms are accepted.
     */
    public static void initServices(Context context) {
        UserPrefs.initCloud(context);
    }
}
