/*
 * Lists saved records (SaveModel) in the floating record row layout, showing each record's name
 * and running the voice bars while its isPlay flag is set. A row tap goes to FloatRowClickListener
 * with code 2, together with the record and the position.
 */
package app.voice.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fd.voice.base.BindingAdapter;
import com.fd.voice.dao.SaveModel;

import app.ui.binding.RecordFloatBinding;
import app.ui.floating.SaveItemSelectListener;
import androidx.viewbinding.ViewBinding;

import java.util.List;

public class SaveAdapter extends BindingAdapter {
    public SaveItemSelectListener listener;
    public SaveAdapter(List<SaveModel> musicList) {
        super(musicList);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RecordFloatBinding.inflate(inflater,parent);
    }

    @Override
    public final void bindItem(ViewBinding binding, Object o, int position) {
        RecordFloatBinding holder = (RecordFloatBinding) binding;
        SaveModel item = (SaveModel) o;
        holder.titleText.setText(item.getSaveName());
        // Both branches are needed so that a recycled row stops bars left running by the record it
        // showed earlier.
        if (item.getIsPlay()) {
            holder.voiceBars.startAnimators();
        }else {
            holder.voiceBars.stopAnimators();
        }
        holder.root.setOnClickListener(new FloatRowClickListener(this, item, position, 2));
    }
}
