/*
 * Handles clicks on RecordResultActivity by action code: 0 closes the screen, 1 opens a rename
 * dialog, and any other value toggles playback of the recording.
 */
package app.listener;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import dialog.RenameDialog;
import app.util.TaggedHandler;

import com.fd.voice.activity.RecordResultActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class RecordResultClick implements View.OnClickListener {
   public final int action;
   public final RecordResultActivity activity;

   public RecordResultClick(RecordResultActivity instance, int action) {
      this.action = action;
      this.activity = instance;
   }

   @Override
   public final void onClick(View view) {
      RecordResultActivity activity = this.activity;
      switch(action) {
         case 0:
            activity.finish();
            return;
         case 1:
            // default file name is the current timestamp
            Date date = new Date();
            // The dialog gets a 14-digit local timestamp as its suggested name, and a
            // TaggedHandler tagged 12 bound to the activity.
            String time = new SimpleDateFormat("yyyyMMddHHmmss").format(date);
            new RenameDialog(activity, new TaggedHandler(12, activity), time).show();
            return;
         default:
            ImageView playButton = activity.binding.btnPlay;
            // The button's selected state is the play state: flipping it here decides the branch
            // below, so selected means play and unselected means stop.
            playButton.setSelected(!playButton.isSelected());
            if (activity.binding.btnPlay.isSelected()) {
               activity.playRecording(activity.filePath);
            } else {
               activity.binding.recordingView.stopAnimating();
               activity.binding.recordingView2.stopAnimating();
               activity.progressTimer.cancel();
               MediaPlayer player = activity.mediaPlayer;
               // A null player is skipped, so only the animations and the progress timer are
               // stopped.
               if (player != null) {
                  player.pause();
                  activity.mediaPlayer.stop();
               }
            }
      }
   }
}
