/*
 * Plays the entry at the selected list index, choosing how by mode. Mode 0 reads a resource id
 * from a SaveModel and plays it with a fresh MediaPlayer stored in the service. Any other mode
 * passes a FileModel's path to the service's playFile.
 */
package app.ui.floating;

import android.media.MediaPlayer;

import com.fd.voice.dao.FileModel;
import com.fd.voice.dao.SaveModel;
import com.fd.voice.service.FloatingService;

import java.util.List;

import callback.OnItemSelectListener;

public final class SaveItemSelectListener implements OnItemSelectListener {

    public final int mode;
    public final FloatingService service;
    /**
     * Raw list whose element type must fit the mode, or the casts below throw ClassCastException.
     */
    public final List items;

    public SaveItemSelectListener(FloatingService service, List list, int mode) {
        this.mode = mode;
        this.service = service;
        this.items = list;
    }

    @Override
    public final void onItemSelected(int index) {
        FloatingService service = this.service;
        List items = this.items;
        switch (mode) {
            case 0:
                int resId = ((SaveModel) items.get(index)).getResId();
                // A player is created when none exists only so that the release below has an
                // object to act on.
                if (service.mediaPlayer == null) {
                    service.mediaPlayer = new MediaPlayer();
                }
                // The old player is freed, since the field is about to take a new one.
                service.mediaPlayer.release();
                service.mediaPlayer = MediaPlayer.create(service, resId);
                service.mediaPlayer.start();
                break;
            default:
                // The index must lie within the list, or get throws.
                String path = ((FileModel) items.get(index)).getPath();
                service.playFile(path);
                break;
        }
    }
}
