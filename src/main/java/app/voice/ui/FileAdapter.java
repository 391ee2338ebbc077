/*
 * Lists FileModel entries in the floating record row layout, using the file name from each entry's
 * path as the title and passing every row tap to RecordActionListener with code 5 and the row
 * position.
 */
package app.voice.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fd.voice.base.BindingAdapter;
import com.fd.voice.dao.FileModel;

import app.ui.binding.RecordFloatBinding;
import app.ui.floating.SaveItemSelectListener;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.util.List;

public class FileAdapter extends BindingAdapter {
    public SaveItemSelectListener listener;
    public FileAdapter(List<FileModel> musicList) {
        super(musicList);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RecordFloatBinding.inflate(inflater,parent);
    }

    @Override
    public final void bindItem(ViewBinding binding, Object o, int position) {
        RecordFloatBinding holder = (RecordFloatBinding) binding;
        FileModel item = (FileModel) o;
        // getName keeps only the last path segment, so "/a/b/clip.wav" is shown as "clip.wav"; the
        // leading empty string only forces a String conversion.
        holder.titleText.setText("" + new File(item.getPath()).getName());

        holder.root.setOnClickListener(new RecordActionListener(this, position, 5));
    }
}
