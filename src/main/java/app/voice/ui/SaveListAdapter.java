/*
 * Binds saved items to rows that show the saved name and a set of animated voice bars whose
 * running state follows each item's isPlay flag. Play taps go to SaveActionListener, which flips
 * that flag. Collect and share taps go to SaveControlListener modes, and the share button toggles
 * the share options through ExpandToggleListener.
 */
package app.voice.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fd.voice.base.BindingAdapter;
import com.fd.voice.dao.SaveModel;

import app.ui.binding.MusicItemBinding;
import callback.MusicListener;

import java.util.List;

public class SaveListAdapter extends BindingAdapter<MusicItemBinding, SaveModel> {
     public MusicListener itemListener;

     @Override
     public final MusicItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
          return MusicItemBinding.inflate(inflater, parent);
     }


     @Override
     public final void bindItem(MusicItemBinding holder, SaveModel item, int position) {
          holder.titleText.setText(item.getSaveName());
          // Rows are recycled, so the animation state is set explicitly in both cases; starting it
          // only when isPlay is true would leave a recycled row still animating.
          if (item.getIsPlay()) {
               holder.voiceBars.startAnimators();
          } else {
               holder.voiceBars.stopAnimators();
          }
          holder.voiceBars.setOnClickListener(new SaveActionListener(this, item, holder, position, 0));
          holder.titleText.setOnClickListener(new SaveActionListener(this, item, holder, position, 1));
          // Every item here is a saved one, so the collect button is always shown selected, and a
          // tap on it calls onDelete through mode 0.
          holder.collectButton.setSelected(true);
          holder.collectButton.setOnClickListener(new SaveControlListener(this, position, 0));

          holder.shareButton.setOnClickListener(new ExpandToggleListener(holder, 1));
          holder.qqShare.setOnClickListener(new SaveControlListener(this, position, 1));
          holder.weixinShare.setOnClickListener(new SaveControlListener(this, position, 2));
          holder.xtShare.setOnClickListener(new SaveControlListener(this, position, 3));
     }


     public void setOnItemClickListener(MusicListener listener) {
          this.itemListener = listener;
     }


     public SaveListAdapter(List<SaveModel> dataList) {
          super(dataList);
     }
}
