/*
 * Lists MusicItem2 entries in the floating record row layout with each item's name, running the
 * voice bars while the item is playing. A row tap goes to FloatRowClickListener with code 1, along
 * with the item and the position; the public listener field is assigned by callers and is not read
 * by this code.
 */
package app.voice.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fd.voice.base.BindingAdapter;

import app.ui.binding.RecordFloatBinding;
import androidx.viewbinding.ViewBinding;
import model.MusicItem2;
import callback.OnItemSelectListener;

import java.util.List;

public class VoiceMusicAdapter extends BindingAdapter {
    public OnItemSelectListener listener;
    public VoiceMusicAdapter(List<MusicItem2> musicList) {
        super(musicList);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RecordFloatBinding.inflate(inflater,parent);
    }

    @Override
    public final void bindItem(ViewBinding binding, Object o, int position) {
        RecordFloatBinding holder = (RecordFloatBinding) binding;
        MusicItem2 item = (MusicItem2) o;
        holder.titleText.setText(item.name);
        // Both branches are needed so that a recycled row stops bars left running by an earlier
        // item.
        if (item.playing) {
            holder.voiceBars.startAnimators();
        }else {
            holder.voiceBars.stopAnimators();
        }
        // The item and position are captured at bind time, so a tap refers to the row as it was
        // last bound.
        holder.root.setOnClickListener(new FloatRowClickListener(this, item, position, 1));
    }
}
