/*
 * Keeps the views of one clip row so an adapter can bind the row without further lookups. The row
 * holds a VoiceBarsView, a title, a collect icon, three share entries and a share panel, all set
 * once and returned from getRoot as the RelativeLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fd.voice.view.VoiceBarsView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of one home clip row (item_music_home); MusicHomeAdapter looks them up and passes them in.
 */
public final class MusicHomeHolder implements ViewBinding {
    public final RelativeLayout root;
    public final VoiceBarsView voiceBars;
    public final TextView titleText;
    public final ImageView collectButton;
    /**
     * Three share entries declared together; the constructor takes them in the order qq, weixin,
     * xt, before sharePanel.
     */
    public final LinearLayout qqShare, weixinShare, xtShare;
    public final LinearLayout sharePanel;

    /**
     * All eight references are stored as passed, with no null checks, so a missing view only fails
     * later when it is used.
     */
    public MusicHomeHolder(RelativeLayout root, VoiceBarsView voiceBars, TextView titleText, ImageView collectButton,
            LinearLayout qqShare, LinearLayout weixinShare, LinearLayout xtShare, LinearLayout sharePanel) {
        this.root = root;
        this.voiceBars = voiceBars;
        this.titleText = titleText;
        this.collectButton = collectButton;
        this.qqShare = qqShare;
        this.weixinShare = weixinShare;
        this.xtShare = xtShare;
        this.sharePanel = sharePanel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
