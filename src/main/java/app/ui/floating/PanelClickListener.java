/*
 * Click handler for the floating window's controls, where the mode fixed at construction picks the
 * action. Modes 0 to 3 hide the record button and menu, show one panel, hide the other panels and
 * resize the window through the service. Modes 1 to 3 also load a list and bind it to a vertical
 * RecyclerView, with an item listener that plays the chosen entry. Mode 4 and any unlisted mode
 * collapse the window, and mode 7 shows the record view alone in a small window. Every view is
 * reached through the service's binding, so that binding must exist before a click arrives.
 */
package app.ui.floating;

import handler.AdapterClickHandler;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.VoiceClipLists;
import app.voice.ui.FileAdapter;
import app.voice.ui.SaveAdapter;
import app.voice.ui.VoiceMusicAdapter;

import com.fd.voice.dao.DaoUitls;
import com.fd.voice.dao.FileModel;
import com.fd.voice.dao.SaveModel;
import com.fd.voice.service.FloatingService;

import java.util.ArrayList;
import java.util.List;

public final class PanelClickListener implements View.OnClickListener {

    /**
     * Values other than 0, 1, 2, 3 and 7 act the same as 4.
     */
    public final int mode;
    public final FloatingService service;

    public PanelClickListener(FloatingService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final void onClick(View v) {
        FloatingService service = this.service;
        switch (mode) {
            case 0:
                // Clears earlier text so the word panel opens empty.
                service.binding.floatTextword.floatingEdit.setText("");
                service.binding.rlRecord.setVisibility(View.GONE);
                service.binding.floatMenu.setVisibility(View.GONE);
                service.binding.floatSaveview.root.setVisibility(View.GONE);
                service.binding.floatFilesview.root.setVisibility(View.GONE);
                service.binding.floatHotview.root.setVisibility(View.GONE);
                service.binding.floatTextword.root.setVisibility(View.VISIBLE);
                service.resizeWindow(230, 220);
                break;
            case 1:
                service.binding.rlRecord.setVisibility(View.GONE);
                service.binding.floatMenu.setVisibility(View.GONE);
                service.binding.floatSaveview.root.setVisibility(View.GONE);
                service.binding.floatFilesview.root.setVisibility(View.VISIBLE);
                service.binding.floatHotview.root.setVisibility(View.GONE);
                service.binding.floatTextword.root.setVisibility(View.GONE);
                service.resizeWindow(230, 220);
                // The rows are read again on each click, so the list shows the store as it is at
                // that moment.
                List<FileModel> files = DaoUitls.getAllFiles(service);
                LinearLayoutManager layoutManager = new LinearLayoutManager(service);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                service.binding.floatFilesview.list.setLayoutManager(layoutManager);
                FileAdapter adapter = new FileAdapter(files);
                service.binding.floatFilesview.list.setAdapter(adapter);
                // Mode 1 makes the item listener cast entries to FileModel and play their path,
                // which matches this list's element type.
                adapter.listener = new SaveItemSelectListener(service, files, 1);
                break;
            case 2:
                service.binding.rlRecord.setVisibility(View.GONE);
                service.binding.floatMenu.setVisibility(View.GONE);
                service.binding.floatSaveview.root.setVisibility(View.VISIBLE);
                service.binding.floatFilesview.root.setVisibility(View.GONE);
                service.binding.floatHotview.root.setVisibility(View.GONE);
                service.binding.floatTextword.root.setVisibility(View.GONE);
                service.resizeWindow(230, 220);
                List<SaveModel> saveModels = DaoUitls.getAllSaveModels(service);
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(service);
                layoutManager2.setOrientation(RecyclerView.VERTICAL);
                service.binding.floatSaveview.list.setLayoutManager(layoutManager2);
                SaveAdapter saveAdapter = new SaveAdapter(saveModels);
                service.binding.floatSaveview.list.setAdapter(saveAdapter);
                // Mode 0 makes the item listener cast entries to SaveModel and play their resource
                // id, which matches this list.
                saveAdapter.listener = new SaveItemSelectListener(service, saveModels, 0);
                break;
            case 3:
                service.binding.rlRecord.setVisibility(View.GONE);
                service.binding.floatMenu.setVisibility(View.GONE);
                service.binding.floatSaveview.root.setVisibility(View.GONE);
                service.binding.floatFilesview.root.setVisibility(View.GONE);
                service.binding.floatHotview.root.setVisibility(View.VISIBLE);
                service.binding.floatTextword.root.setVisibility(View.GONE);
                service.resizeWindow(230, 220);
                ArrayList clips = VoiceClipLists.hotClips();
                LinearLayoutManager layoutManager3 = new LinearLayoutManager(service);
                layoutManager3.setOrientation(RecyclerView.VERTICAL);
                service.binding.floatHotview.list.setLayoutManager(layoutManager3);
                VoiceMusicAdapter voiceAdapter = new VoiceMusicAdapter(clips);
                service.binding.floatHotview.list.setAdapter(voiceAdapter);
                // The adapter and the handler get the same clip list, so an index reported by the
                // adapter picks the matching clip.
                voiceAdapter.listener = new AdapterClickHandler(service, clips, 21, false);
                break;
            case 4:
                service.collapseToMini();
                break;
            case 7:
                // Only the record views and the window size change here, and the panels keep their
                // current visibility.
                service.binding.rlRecord.setSelected(true);
                service.binding.rlRecord.setVisibility(View.VISIBLE);
                service.binding.rlRecordList.setVisibility(View.GONE);
                service.resizeWindow(50, 50);
                break;
            // Reached by 5, 6 and any other unlisted mode.
            default:
                service.collapseToMini();
                break;
        }
    }
}
