package app.adapter;

import android.content.Context;

import com.fd.uservip.R;

/**
 * The distribution channel this build was made for ("huawei" switches VIP off for login), kept
 * in the "channel" string resource.
 */
public final class ChannelUtil {
    private ChannelUtil() {
    }

    public static String getChannel(Context context) {
        String channel = context.getString(R.string.channel);
        // Never returns null, so callers can call equals on the result directly.
        return channel == null ? "" : channel;
    }
}
