/*
 * Binds MusicItem2 entries to rows that show the item's name, a collect button marked from the
 * saved records in the database, voice bars and a collapsible share panel. Taps on the bars and on
 * the title both toggle playback through ItemClickListener; the collect button goes to
 * SaveToggleListener, the share button opens or closes the panel through ExpandToggleListener, and
 * the three share targets go to MusicActionListener. The static deleteSaveModel removes a saved
 * record by name.
 */
package app.voice.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fd.voice.base.BindingAdapter;
import com.fd.voice.dao.DaoManager;
import com.fd.voice.dao.DaoUitls;
import com.fd.voice.dao.SaveModel;

import app.ui.binding.MusicItemBinding;
import androidx.viewbinding.ViewBinding;
import callback.MusicListener;
import com.fd.uservip.real.SaveToggleListener;
import model.MusicItem2;

import java.util.Iterator;
import java.util.List;

public class SavedMusicAdapter extends com.fd.voice.base.BindingAdapter {
    public MusicListener listener;
    public final String category;

    public SavedMusicAdapter(List<MusicItem2> list, String category) {
        super(list);
        this.category = category;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return MusicItemBinding.inflate(inflater,parent);
    }

    /**
     * Scans all saved records for the first exact name match and deletes only that record through
     * the DAO. If the list is empty or no name matches, it returns without touching the database.
     */
    public static void deleteSaveModel(String str) {
        List<SaveModel> allSaveModels = DaoUitls.getAllSaveModels(null);
        SaveModel saveModelByName = null;
        if (!allSaveModels.isEmpty()) {
            Iterator it = allSaveModels.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                SaveModel saveModel = (SaveModel) it.next();
                if (saveModel.getSaveName().equals(str)) {
                    saveModelByName = saveModel;
                    break;
                }
            }
        }
        if (saveModelByName == null) {
            return;
        }
        DaoManager.getInstance().getDaoSession().getSaveModelDao().delete(saveModelByName);
    }

    @Override public final void bindItem(ViewBinding binding, Object o, int position) {
        MusicItemBinding holder = (MusicItemBinding) binding;
        MusicItem2 item = (MusicItem2) o;
        holder.titleText.setText(item.name);
        // The database is read again on every bind, and the row is marked saved if any record has
        // exactly the item's name.
        List<SaveModel> saveModels = DaoUitls.getAllSaveModels(null);

        Boolean isSave = false;
        if (!saveModels.isEmpty()) {
            for (SaveModel sm : saveModels) {
                if (sm.getSaveName().equals(item.name)){
                    isSave = true;
                    break;
                }
            }
        }

        holder.collectButton.setSelected(isSave);
        item.selected = holder.collectButton.isSelected();

        // The bars and the title use codes 0 and 1, and both codes run the same playback toggle.
        holder.voiceBars.setOnClickListener(new app.voice.ui.ItemClickListener(this, item, holder, position, 0));
        holder.titleText.setOnClickListener(new app.voice.ui.ItemClickListener(this, item, holder, position, 1));
        holder.collectButton.setOnClickListener(new SaveToggleListener(this, item, holder, 2));
        // bindItem never sets the panel's visibility; only ExpandToggleListener changes it, and
        // only when the share button is tapped.
        holder.shareButton.setOnClickListener(new ExpandToggleListener(holder, 0));

        // Codes 0, 1 and 2 select the three share callbacks in MusicActionListener.
        holder.qqShare.setOnClickListener(new MusicActionListener(this, position, 0));
        holder.weixinShare.setOnClickListener(new MusicActionListener(this, position, 1));
        holder.xtShare.setOnClickListener(new MusicActionListener(this, position, 2));
    }

    public void setOnItemClickListener(MusicListener listener) {
        this.listener = listener;
    }
}
