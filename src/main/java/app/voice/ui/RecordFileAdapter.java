/*
 * Binds saved recording files to list rows, showing each file's name and formatted audio duration,
 * and wires the row's icons to listeners that report back through one shared MusicListener. The
 * public editing flag is shared with RecordActionListener and RecordClickListener: the edit action
 * sets it, play taps clear it, and while it is set each rebind deselects the play icon.
 * setOnItemClickListener must be called before rows are bound, because rows bound while
 * itemListener is null get no click listeners until they are bound again.
 */
package app.voice.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fd.voice.R;
import com.fd.voice.base.BindingAdapter;
import com.fd.voice.dao.FileModel;
import app.adapter.AudioFileUtils;
import binding.RecordItemBinding;
import views.ViewFinder;
import callback.MusicListener;

import java.io.File;
import java.util.List;

public class RecordFileAdapter extends BindingAdapter<RecordItemBinding, FileModel> {
    /**
     * Receives the play, stop, edit, delete and share callbacks from the row listeners; when it is
     * null, bindItem attaches no click listeners at all.
     */
    public MusicListener itemListener;
    /**
     * Set by the edit action and cleared by any play tap; bindItem reads it to decide whether to
     * deselect the play icon.
     */
    public boolean editing = false;
    @Override
    public final RecordItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // Each required child is looked up in turn, and the next lookup runs only if the previous
        // one found a view. id always holds the last ID tried, so a failed lookup drops out of the
        // nesting with id naming the missing view.
        View view = inflater.inflate(R.layout.item_record_itme, parent, false);
        int id = R.id.icon_delete;
        ImageView deleteIcon = (ImageView) ViewFinder.findChildView(id, view);
        if (deleteIcon != null) {
            id = R.id.icon_edit;
            ImageView editIcon = (ImageView) ViewFinder.findChildView(id, view);
            if (editIcon != null) {
                id = R.id.icon_share;
                ImageView shareIcon = (ImageView) ViewFinder.findChildView(id, view);
                if (shareIcon != null) {
                    id = R.id.item_rl;
                    // The item_rl and tv_sh views must exist, but they are not kept in the
                    // binding.
                    if ((RelativeLayout) ViewFinder.findChildView(id, view) != null) {
                        id = R.id.iv_share_qq;
                        ImageView qqShareIcon = (ImageView) ViewFinder.findChildView(id, view);
                        if (qqShareIcon != null) {
                            id = R.id.iv_share_weixin;
                            ImageView weixinShareIcon = (ImageView) ViewFinder.findChildView(id, view);
                            if (weixinShareIcon != null) {
                                id = R.id.iv_share_xt;
                                ImageView xtShareIcon = (ImageView) ViewFinder.findChildView(id, view);
                                if (xtShareIcon != null) {
                                    id = R.id.music_play;
                                    ImageView musicPlayIcon = (ImageView) ViewFinder.findChildView(id, view);
                                    if (musicPlayIcon != null) {
                                        // The inflated root must be a RelativeLayout, or this cast
                                        // throws ClassCastException.
                                        RelativeLayout root = (RelativeLayout) view;
                                        id = R.id.rv_share;
                                        RelativeLayout sharePanel = (RelativeLayout) ViewFinder.findChildView(id, view);
                                        if (sharePanel != null) {
                                            id = R.id.tv_content;
                                            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildView(id, view);
                                            if (contentLayout != null) {
                                                id = R.id.tv_music_duration;
                                                TextView durationText = (TextView) ViewFinder.findChildView(id, view);
                                                if (durationText != null) {
                                                    id = R.id.tv_music_name;
                                                    TextView nameText = (TextView) ViewFinder.findChildView(id, view);
                                                    if (nameText != null) {
                                                        id = R.id.tv_sh;
                                                        if ((TextView) ViewFinder.findChildView(id, view) != null) {
                                                            return new RecordItemBinding(root, deleteIcon, editIcon, shareIcon, qqShareIcon,
                                                                    weixinShareIcon, xtShareIcon, musicPlayIcon, sharePanel, contentLayout, durationText, nameText);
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
                }
            }
        }
        // Reached only when a lookup returned null. For example, if icon_share is absent, id is
        // R.id.icon_share and the message ends with that resource's name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    public final void bindItem(RecordItemBinding holder, FileModel item, int position) {
        // Only the last path segment is shown, so a path like dir/a.mp3 displays a.mp3.
        holder.nameText.setText("" + new File(item.getPath()).getName());

         // The duration is computed for the item's path on every bind, so each rebind of a row
         // repeats that work.
         long duration =AudioFileUtils.getAudioDuration(holder.root.getContext(),item.getPath());
         holder.durationText.setText("" + AudioFileUtils.formatDuration(duration));

        if (editing) {//正在编辑，停止播放
            holder.musicPlayIcon.setSelected(false);
        }
        // Listeners are recreated on every bind so each one captures the row's current position.
        // Content-area and play-icon taps share RecordClickListener, the action icons use
        // RecordActionListener modes, and the share icon only toggles the share panel.
        if (itemListener != null){
            //点击item播放音频
            holder.contentLayout.setOnClickListener(new RecordClickListener(this,holder, position, 0));
            holder.musicPlayIcon.setOnClickListener(new RecordClickListener(this,holder, position,1));
            holder.editIcon.setOnClickListener(new RecordActionListener(this,position , 0));
            //分享到微信
            holder.weixinShareIcon.setOnClickListener(new RecordActionListener(this,position, 1));
            //分享到QQ
            holder.qqShareIcon.setOnClickListener(new RecordActionListener(this,position, 2));
            holder.xtShareIcon.setOnClickListener(new RecordActionListener(this,position, 3));
            holder.shareIcon.setOnClickListener(new TargetClickListener(0,holder));

            holder.deleteIcon.setOnClickListener(new  RecordActionListener(this,position, 4));

        }
    }


    public void setOnItemClickListener( MusicListener listener){
        this.itemListener = listener;
    }
    public RecordFileAdapter(List<FileModel> dataList) {
        super( dataList);
    }
}
