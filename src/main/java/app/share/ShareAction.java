package app.share;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.adapter.AudioFileUtils;
import app.adapter.ShareTarget;
import com.fd.voice.service.ShareService;

import dialog.ItemActionListener;

/**
 * Sends one home clip after its share guide: the share service gets the clip before the chat app
 * is opened, as the share buttons do once the guide has been seen.
 */
public final class ShareAction implements ItemActionListener {
    public final FragmentActivity activity;
    public final int resId;

    public ShareAction(FragmentActivity activity, int resId) {
        this.activity = activity;
        this.resId = resId;
    }

    @Override
    public void onRequested(ShareTarget shareTarget) {
        Intent shareIntent = new Intent(activity, ShareService.class);
        // The "path" extra carries a raw resource id (an int), not a file path.
        shareIntent.putExtra("path", resId);
        // Started before the chat app opens, so the clip is ready when it comes up.
        activity.startService(shareIntent);
        // Every target other than WEIXIN, including GAME, opens QQ.
        if (shareTarget == ShareTarget.WEIXIN) {
            AudioFileUtils.openWeChat(activity);
        } else {
            AudioFileUtils.openQq(activity);
        }
    }
}
