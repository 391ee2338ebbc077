package app.listener;

import com.fd.voice.activity.TextToVoiceActivity;

/**
 * Runs on the UI thread once the text-to-voice result file is ready (kind 1, no background to
 * mix): closes the loading dialog and plays outputPath.
 */
public final class PlaybackRunnable implements Runnable {
   public final TextToVoiceActivity activity;
   public final int kind;

   public PlaybackRunnable(TextToVoiceActivity activity, int kind) {
      this.activity = activity;
      this.kind = kind;
   }

   @Override
   public final void run() {
      // The dialog is dismissed before playback starts. Both touch views, so this must run on the
      // UI thread.
      activity.loadingDialog.dismiss();
      activity.playAudio(activity.outputPath);
   }
}
