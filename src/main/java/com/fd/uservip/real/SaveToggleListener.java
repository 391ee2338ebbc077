/*
 * Handles taps on a collect button, or on a dialog's input control, and the kind picks the case.
 * For the two music lists it flips the item's selected flag and copies it onto the row's button.
 * It then adds or removes a SaveModel row in the greenDAO session to match. The three Object
 * fields hold different types for each kind and are cast back in onClick.
 */
package com.fd.uservip.real;

import android.view.View;
import android.widget.EditText;

import com.fd.voice.dao.DaoManager;
import com.fd.voice.dao.DaoUitls;
import com.fd.voice.dao.SaveModel;

import app.voice.ui.MusicHomeAdapter;
import app.voice.ui.SavedMusicAdapter;

import app.ui.binding.MusicHomeHolder;
import app.ui.binding.MusicItemBinding;

import model.MusicItem2;

import java.util.List;

public final class SaveToggleListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object item;
    public final Object holder;

    /**
     * Arguments are stored as given and their types are checked only by the casts in onClick, so a
     * wrong combination fails when the button is tapped, not here.
     */
    public SaveToggleListener(Object adapter, Object item, Object holder, int kind) {
        this.kind = kind;
        this.first = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RealDialog.handleInputClick((RealDialog) this.first, (EditText) this.item, (EditText) this.holder, view);
                return;

            case 1:
                MusicHomeAdapter adapter = (MusicHomeAdapter) this.first;
                // getClass() throws NullPointerException here if no adapter was supplied, before
                // any state changes.
                adapter.getClass();
                MusicItem2 musicItem = (MusicItem2) this.item;
                boolean isSelected = !musicItem.selected;
                musicItem.selected = isSelected;

                MusicHomeHolder musicHolder = (MusicHomeHolder) this.holder;
                musicHolder.collectButton.setSelected(isSelected);

                // The button is read back after it is set, so the decision follows the flag just
                // toggled: an unselected item becomes selected and is saved.
                boolean selected = musicHolder.collectButton.isSelected();
                String musicName = musicItem.name;

                if (selected) {
                    String category = adapter.category;
                    SaveModel saveModel = new SaveModel();
                    saveModel.setSaveType(category);
                    saveModel.setSaveName(musicName);
                    saveModel.setResId(musicItem.resId);
                    saveModel.setIsPlay(false);

                    // insertOrReplace makes a repeated save overwrite a row with the same key
                    // instead of failing on the clash.
                    DaoManager.getInstance().getDaoSession().insertOrReplace(saveModel);
                } else {
                    // Removal matches on the name alone and deletes only the first saved row with
                    // that name, whatever its save type. If no row matches, nothing is deleted.
                    List<SaveModel> saveModels = DaoUitls.getAllSaveModels(null);
                    SaveModel foundModel = null;
                    if (!saveModels.isEmpty()) {
                        for (SaveModel model : saveModels) {
                            if (model.getSaveName().equals(musicName)) {
                                foundModel = model;
                                break;
                            }
                        }
                    }
                    if (foundModel != null) {
                        DaoManager.getInstance().getDaoSession().getSaveModelDao().delete(foundModel);
                    }
                }
                return;

            // Kind 2 and any other value take this branch for the saved list. It works like case
            // 1, except that deletion is handed to the adapter's static helper.
            default:
                SavedMusicAdapter savedAdapter = (SavedMusicAdapter) this.first;
                savedAdapter.getClass();
                MusicItem2 savedMusicItem = (MusicItem2) this.item;
                boolean newSelected = !savedMusicItem.selected;
                savedMusicItem.selected = newSelected;

                MusicItemBinding itemBinding = (MusicItemBinding) this.holder;
                itemBinding.collectButton.setSelected(newSelected);

                boolean isNowSelected = itemBinding.collectButton.isSelected();
                String name = savedMusicItem.name;

                if (isNowSelected) {
                    SaveModel newSaveModel = new SaveModel();
                    newSaveModel.setSaveType(savedAdapter.category);
                    newSaveModel.setSaveName(name);
                    newSaveModel.setResId(savedMusicItem.resId);
                    newSaveModel.setIsPlay(false);

                    DaoManager.getInstance().getDaoSession().insertOrReplace(newSaveModel);
                } else {
                    SavedMusicAdapter.deleteSaveModel(name);
                }
        }
    }
}
