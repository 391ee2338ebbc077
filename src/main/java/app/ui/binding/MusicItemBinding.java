/*
 * Inflates an item layout and gathers its required child views into one binding, failing fast when
 * any of them is missing. inflate looks up each id in a fixed order through
 * ViewFinder.findChildView, with one nested null check per view. Only when all ten lookups succeed
 * does it build the binding; otherwise it throws, naming the id it stopped on. The constructor can
 * also be called directly with views obtained elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.fd.voice.R;
import com.fd.voice.view.VoiceBarsView;
import views.ViewFinder;

public final class MusicItemBinding implements ViewBinding {
    public final ImageView collectButton, shareButton, qqShare, weixinShare, xtShare;

    public final RelativeLayout sharePanel;
    public final RelativeLayout root;
    public final TextView titleText;

    public final com.fd.voice.view.VoiceBarsView voiceBars;

    /**
     * The view found as item_collect_false is stored as collectButton; the item_rl and tv_sh views
     * that inflate requires are not kept in the binding.
     */
    public MusicItemBinding(RelativeLayout relativeLayout, com.fd.voice.view.VoiceBarsView voiceBarsView, TextView titleText, ImageView collect_false, ImageView shareButton,
            ImageView qqShare, ImageView weixinShare, ImageView xtShare, RelativeLayout sharePanel) {
        this.root = relativeLayout;
        this.voiceBars = voiceBarsView;
        this.titleText = titleText;
        this.collectButton = collect_false;
        this.shareButton = shareButton;
        this.qqShare = qqShare;
        this.weixinShare = weixinShare;
        this.xtShare = xtShare;
        this.sharePanel = sharePanel;
    }

    public static MusicItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the view comes back unattached and the caller adds it; the
        // parent only supplies layout params.
        View currentView = layoutInflater.inflate(R.layout.item_music_item, viewGroup, false);
        // currentId is updated before each lookup, so when a check fails it still holds the id of
        // the missing view for the error message.
        int currentId = R.id.ex_music_play;
        com.fd.voice.view.VoiceBarsView voiceBarsView = (com.fd.voice.view.VoiceBarsView) ViewFinder.findChildView(currentId, currentView);
        if (voiceBarsView != null) {
            // The inflated root itself must be a RelativeLayout, or this cast throws a
            // ClassCastException.
            RelativeLayout relativeLayout2 = (RelativeLayout) currentView;
            currentId = R.id.ex_tv_music_name;
            TextView titleText = (TextView) ViewFinder.findChildView(currentId, currentView);
            if (titleText != null) {
                currentId = R.id.item_collect_false;
                ImageView collect_false = (ImageView) ViewFinder.findChildView(currentId, currentView);
                if (collect_false != null) {
                    currentId = R.id.item_collect_share;
                    ImageView shareButton = (ImageView) ViewFinder.findChildView(currentId, currentView);
                    if (shareButton != null) {
                        currentId = R.id.item_rl;
                        // This view must exist for inflation to succeed, even though the binding
                        // does not store it.
                        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildView(currentId, currentView);
                        if (relativeLayout != null) {
                            currentId = R.id.iv_share_qq;
                            ImageView qqShare = (ImageView) ViewFinder.findChildView(currentId, currentView);
                            if (qqShare != null) {
                                currentId = R.id.iv_share_weixin;
                                ImageView weixinShare = (ImageView) ViewFinder.findChildView(currentId, currentView);
                                if (weixinShare != null) {
                                    currentId = R.id.iv_share_xt;
                                    ImageView xtShare = (ImageView) ViewFinder.findChildView(currentId, currentView);
                                    if (xtShare != null) {
                                        currentId = R.id.rv_share;
                                        RelativeLayout sharePanel = (RelativeLayout) ViewFinder.findChildView(currentId, currentView);
                                        if (sharePanel != null) {
                                            currentId = R.id.tv_sh;
                                            // Same rule as item_rl: the view is required and
                                            // checked, then dropped.
                                            TextView tv_sh = (TextView) ViewFinder.findChildView(currentId, currentView);
                                            if (tv_sh != null) {
                                                return new MusicItemBinding(relativeLayout2, voiceBarsView, titleText, collect_false, shareButton, qqShare, weixinShare,
                                                        xtShare, sharePanel);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if item_collect_share is absent, the chain stops with currentId equal to that
        // id, and the message ends with its full resource name.
        String currentName = currentView.getResources().getResourceName(currentId);
        throw new NullPointerException("Missing required view with ID: ".concat(currentName));
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
