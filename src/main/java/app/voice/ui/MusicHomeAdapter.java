/*
 * Binds MusicItem2 entries to the home music rows. Each row shows the item's name, a collect
 * button marked from the saved records in the database, a share panel that is visible only on the
 * selectedPosition row, and voice bars that follow the item's playing flag. Row taps go to
 * ItemClickListener, which updates playing and selectedPosition and redraws the list; the collect
 * button goes to SaveToggleListener, and the three share targets go to ActionClickListener. Those
 * listeners read the public listener field at click time, so setOnItemClickListener must be called
 * before rows are tapped.
 */
package app.voice.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fd.voice.R;
import com.fd.voice.base.BindingAdapter;
import com.fd.voice.dao.DaoUitls;
import com.fd.voice.dao.SaveModel;
import com.fd.voice.view.VoiceBarsView;

import app.ui.binding.MusicHomeHolder;
import androidx.viewbinding.ViewBinding;
import callback.MusicListener;
import com.fd.uservip.real.SaveToggleListener;
import model.MusicItem2;
import views.ViewFinder;

import java.util.List;

public class MusicHomeAdapter extends com.fd.voice.base.BindingAdapter {
    /**
     * Starts at 0, so the first row shows its share panel before any tap.
     */
    public int selectedPosition = 0;
    public MusicListener listener;
    public String category;
    public MusicHomeAdapter(List<MusicItem2> list, String category) {
        super(list);
        this.category = category;
    }
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the recycler view adds the row itself; the parent is still
        // passed so that the row's layout params are resolved against it.
        View root = inflater.inflate(R.layout.item_music_home, parent, false);
        // Each lookup stores its ID in i before searching, so when a lookup returns null, i still
        // holds the missing ID for the exception below.
        int i = R.id.ex_music_play;
        VoiceBarsView voiceBars = ViewFinder.findChildView(i, root);
        if (voiceBars != null) {
            // The layout's root must be a RelativeLayout; any other type fails here with a
            // ClassCastException before the child lookups.
            RelativeLayout rlRoot = (RelativeLayout) root;
            i = R.id.ex_tv_music_name;
            TextView titleText = ViewFinder.findChildView(i, root);
            if (titleText != null) {
                i = R.id.item_collect_false;
                ImageView collectButton = ViewFinder.findChildView(i, root);
                if (collectButton != null) {
                    i = R.id.item_rl;
                    RelativeLayout itemLayout = ViewFinder.findChildView(i, root);
                    if (itemLayout != null) {
                        i = R.id.iv_share_qq;
                        LinearLayout qqShare = ViewFinder.findChildView(i, root);
                        if (qqShare != null) {
                            i = R.id.iv_share_weixin;
                            LinearLayout weixinShare = ViewFinder.findChildView(i, root);
                            if (weixinShare != null) {
                                i = R.id.iv_share_xt;
                                LinearLayout xtShare = ViewFinder.findChildView(i, root);
                                if (xtShare != null) {
                                    i = R.id.rv_share;
                                    LinearLayout sharePanel = ViewFinder.findChildView(i, root);
                                    if (sharePanel != null) {
                                        // The holder never receives this view, but it is still
                                        // required: a layout without tv_sh fails with the
                                        // missing-view exception.
                                        i = R.id.tv_sh;
                                        TextView tvSh = ViewFinder.findChildView(i, root);
                                        if (tvSh != null) {
                                            return new MusicHomeHolder(rlRoot, voiceBars, titleText, collectButton, qqShare, weixinShare, xtShare, sharePanel);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the numeric ID into its
        // resource name so the message names the view that is missing.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override public final void bindItem(ViewBinding binding, Object o, int position) {
        MusicHomeHolder musicHomeHolder = (MusicHomeHolder) binding;
        MusicItem2 item = (MusicItem2) o;
        musicHomeHolder.titleText.setText(item.name);

        // Every bind reads the full saved-record list and scans it, so the collect state reflects
        // the database at bind time rather than a cached value.
        List<SaveModel> saveModels = DaoUitls.getAllSaveModels(null);

        Boolean isSave = false;
        if (!saveModels.isEmpty()) {
            for (SaveModel sm : saveModels) {
                // Matching is by exact name equality, and the first match ends the scan; with no
                // saved records, or no record of that name, isSave stays false.
                if (sm.getSaveName().equals(item.name)){
                    isSave = true;
                    break;
                }
            }
        }


        musicHomeHolder.collectButton.setSelected(isSave);
        // item.selected is set to whatever the button shows after this bind.
        item.selected = musicHomeHolder.collectButton.isSelected();
        // Only the row at selectedPosition shows the panel; with selectedPosition 3, rows 0–2 and
        // 4 onward get GONE. Both branches are needed because a recycled view may still carry
        // VISIBLE from an earlier row.
        if (selectedPosition==position) {
            musicHomeHolder.sharePanel.setVisibility(View.VISIBLE);
        }else {
            musicHomeHolder.sharePanel.setVisibility(View.GONE);
        }

        // Playing rows get the accent colour and all others the dark grey; both strings are
        // #AARRGGBB with full alpha.
        int color = Color.parseColor(item.playing ? "#FF5735FF" : "#FF222222");
        musicHomeHolder.titleText.setTextColor(color);
        // The tap redraws the whole list, which cancels the bars the tap started, so they follow
        // the flag here.
        if (item.playing) {
            musicHomeHolder.voiceBars.startAnimators();
        } else {
            musicHomeHolder.voiceBars.stopAnimators();
        }

        // Listeners are replaced on every bind, so a recycled view never keeps the previous row's
        // position or item.
        musicHomeHolder.root.setOnClickListener(new app.voice.ui.ItemClickListener(this, position, item, musicHomeHolder));
        musicHomeHolder.collectButton.setOnClickListener(new SaveToggleListener(this, item, musicHomeHolder, 1));

        // Codes 0, 1 and 2 select the three share callbacks in ActionClickListener.
        musicHomeHolder.qqShare.setOnClickListener(new ActionClickListener(this, position, 0));
        musicHomeHolder.weixinShare.setOnClickListener(new ActionClickListener(this, position, 1));
        musicHomeHolder.xtShare.setOnClickListener(new ActionClickListener(this, position, 2));
    }

    /**
     * Sets the callback used by row taps and share taps; it must be set before the first tap.
     */
    public void setOnItemClickListener(MusicListener listener) {
        this.listener = listener;
    }
}
