package app.util;

import android.app.Activity;

import app.adapter.AudioFileUtils;
import com.fd.voice.activity.TextToVoiceActivity;

/**
 * Shows a failure message on the UI thread. Kind 3: the record result screen; kind 4: the text to
 * voice screen, whose loading dialog is closed first.
 */
public final class MessageRunnable implements Runnable {
    public final int kind;
    public final Activity activity;
    public final String message;

    public MessageRunnable(int kind, Activity activity, String message) {
        this.kind = kind;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // Kind 4 needs a TextToVoiceActivity, or the cast throws. Every kind, including any other
        // than 3 and 4, goes on to show the toast.
        if (kind == 4) {
            ((TextToVoiceActivity) activity).loadingDialog.dismiss();
        }
        // The message is shown as given; it is not checked for null here.
        AudioFileUtils.showToast(activity, message);
    }
}
