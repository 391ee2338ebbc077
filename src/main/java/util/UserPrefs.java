package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import cn.leancloud.LCObject;
import cn.leancloud.core.AppConfiguration;
import cn.leancloud.core.LeanCloud;

import core.DateUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;

import login.AppState;

/**
 * The signed-in user and the VIP state kept on the device, and their copy in the user record
 * (LeanCloud class UserInfo: phone, grade = VIP level, time = expiry).
 */
public final class UserPrefs {
    public static final String USER_CLASS = "UserInfo";
    private static boolean cloudReady;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("vip_user", Context.MODE_PRIVATE);
    }

    /** A value of the server setting (asset server.properties); "" when it is missing. */
    public static String getSetting(Context context, String key) {
        // The asset is read again on every call. A missing or unreadable file only logs, and every
        // key then returns "".
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open("server.properties")) {
            properties.load(in);
        } catch (IOException e) {
            Log.e("UserPrefs", "server.properties: " + e);
        }
        return properties.getProperty(key, "");
    }

    public static String getServerUrl(Context context) {
        return getSetting(context, "server_url");
    }

    /** Points LeanCloud at the server setting once; its results arrive on the main thread. */
    public static synchronized void initCloud(Context context) {
        // synchronized together with this flag, so two threads cannot both initialise the SDK.
        if (cloudReady) {
            return;
        }
        AppConfiguration.config(true, AndroidSchedulers::mainThread);
        // The SDK's cache folders default to the working directory; keep them in the app's files.
        String dir = context.getFilesDir() + "/leancloud/";
        AppConfiguration.configCacheSettings(dir + "persist", dir + "data", dir + "file", dir + "query", dir + "command",
                dir + "stats", AppConfiguration.getDefaultSetting());
        LeanCloud.initialize(getSetting(context, "leancloud_app_id"), getSetting(context, "leancloud_app_key"), getServerUrl(context));
        // Set only after initialize returns; if it throws, the next call tries again.
        cloudReady = true;
    }

    /** Levels 1-3 (month, year, lifetime) count only until the stored expiry. */
    public static boolean isVip(Context context) {
        int level = getVipLevel(context);
        // Level 0, or any level outside 1-3, is never VIP whatever the expiry. A lifetime VIP
        // still needs a stored expiry.
        if (level < 1 || level > 3) {
            return false;
        }
        try {
            // An empty or malformed expiry fails to parse and counts as not VIP. Locale.CHINA
            // makes the parse independent of the device locale.
            Date expiry = new SimpleDateFormat(DateUtil.PATTERN, Locale.CHINA).parse(getExpiryDate(context));
            return expiry != null && expiry.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    public static boolean isLoggedIn(Context context) {
        // Signed in means only a non-empty stored name; syncVipState checks the id separately.
        return !getUserName(context).isEmpty();
    }

    public static int getVipLevel(Context context) {
        return prefs(context).getInt("vipLevel", 0);
    }

    public static int getVipType(Context context) {
        return getVipLevel(context);
    }

    public static void saveVipLevel(Context context, int level) {
        // apply writes in the background, but later reads of these prefs see the new value at
        // once.
        prefs(context).edit().putInt("vipLevel", level).apply();
    }

    public static void saveVipType(Context context, int level) {
        saveVipLevel(context, level);
    }

    public static String getExpiryDate(Context context) {
        return prefs(context).getString("expiryDate", "");
    }

    public static String getExpireTime(Context context) {
        return getExpiryDate(context);
    }

    public static void saveExpiryDate(Context context, String date) {
        prefs(context).edit().putString("expiryDate", date).apply();
    }

    public static String getUserName(Context context) {
        return prefs(context).getString("userName", "");
    }

    public static String getLoginName(Context context) {
        return getUserName(context);
    }

    public static void setUserName(Context context, String name) {
        prefs(context).edit().putString("userName", name).apply();
    }

    public static String getUserId(Context context) {
        return prefs(context).getString("userId", "");
    }

    public static void setUserId(Context context, String id) {
        prefs(context).edit().putString("userId", id).apply();
    }

    /** Copies AppState's level and expiry into the signed-in user's record; signed out, the device keeps them alone. */
    public static void syncVipState(Context context) {
        // Both are needed: a name without an id has no record to write.
        if (!isLoggedIn(context) || getUserId(context).isEmpty()) {
            return;
        }
        initCloud(context);
        // Points at the existing record by id without fetching it, so only grade and time are
        // sent.
        LCObject user = LCObject.createWithoutData(USER_CLASS, getUserId(context));
        user.put("grade", AppState.vipLevel);
        user.put("time", AppState.expiryDate);
        // A failure is only logged. The device keeps its values and nothing retries.
        user.saveInBackground().subscribe(saved -> { }, e -> Log.e("UserPrefs", "sync: " + e));
    }

    public static void commitVip(Context context) {
        syncVipState(context);
    }

    public static void saveVipState(Context context) {
        syncVipState(context);
    }

    /** Pushes the VIP state stored on the device to the signed-in user's record. */
    public static void update(Context context) {
        // AppState is overwritten from the device first, because syncVipState sends AppState's
        // values, not the stored ones.
        AppState.vipLevel = getVipLevel(context);
        AppState.expiryDate = getExpiryDate(context);
        syncVipState(context);
    }

    /** Start of the offer countdown: the first call's time, kept from then on. */
    public static long getCountdown(Context context) {
        SharedPreferences prefs = prefs(context);
        long start = prefs.getLong("countdown", 0L);
        // 0 means never started: the first call stores the current time and every later call
        // returns it. Clearing these prefs restarts the countdown.
        if (start == 0L) {
            start = System.currentTimeMillis();
            prefs.edit().putLong("countdown", start).apply();
        }
        return start;
    }

    public static long getCountdownStart(Context context) {
        return getCountdown(context);
    }

    public static long getCountdownMillis(Context context) {
        return getCountdown(context);
    }
}
