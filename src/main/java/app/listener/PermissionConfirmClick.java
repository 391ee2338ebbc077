package app.listener;

import android.app.Dialog;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.fd.voice.activity.StartRecordActivity;

/**
 * Click handler of a permission dialog: kind 2 is the confirm button of
 * the record screen's microphone-permission dialog; it closes the dialog and asks for the
 * permission.
 */
public final class PermissionConfirmClick implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final StartRecordActivity activity;

    public PermissionConfirmClick(int kind, Dialog dialog, StartRecordActivity activity) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Dismissed first so this dialog does not stay behind the system permission prompt.
        dialog.dismiss();
        // kind doubles as the request code, so the activity's permission result callback receives
        // it.
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"}, kind);
    }
}
