package app.listener;

import app.adapter.AudioFileUtils;
import app.adapter.MultiListener;
import app.dialog.ResultListener;
import com.fd.voice.activity.RecordFilesActivity;
import com.fd.voice.dao.DaoManager;
import com.fd.voice.dao.FileModel;

/**
 * The rename callback of a row in "my recordings" (MultiListener kind 9): renames the file on disk,
 * stores the new path and refreshes the list.
 */
public final class RecordRenameListener implements ResultListener {
    public final int position;
    public final MultiListener owner;

    public RecordRenameListener(int position, MultiListener owner) {
        this.position = position;
        this.owner = owner;
    }

    @Override
    public void onNameEntered(String name) {
        RecordFilesActivity activity = (RecordFilesActivity) owner.target;
        // position was captured when the dialog opened, so the list must not change before
        // confirmation.
        FileModel model = (FileModel) activity.fileList.get(position);
        // A failed rename returns the old path, so the stored record still points at a real file.
        model.setPath(AudioFileUtils.renameFile(model.getPath(), name));
        // The database row is updated so the new path survives a restart.
        DaoManager.getInstance().getDaoSession().getFileModelDao().update(model);
        activity.adapter.notifyDataSetChanged();
    }
}
