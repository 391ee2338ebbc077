package com.google.android.material.snackbar;

import android.app.Dialog;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.fd.voice.activity.StartRecordActivity;

/**
 * The app's own click handler under this name (not Material's): kind 2 is the confirm button of
 * the record screen's microphone-permission dialog; it closes the dialog and asks for the
 * permission.
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final StartRecordActivity activity;

    public a_2(int kind, Dialog dialog, StartRecordActivity activity) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"}, kind);
    }
}
