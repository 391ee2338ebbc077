package app.listener;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.r0_2;

import app.callback.DialogCallback;
import app.dialog.InputDialog;
import app.ui.binding.ActivityRecordResultBinding;

import com.fd.voice.activity.RecordResultActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One click handler shared by the record result screen, where action picks the button: 0 closes, 1
 * asks for a save name, any other value toggles playback.
 */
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
            // The name has second resolution, so two saves within the same second get the same
            // default name.
            String time = new SimpleDateFormat("yyyyMMddHHmmss").format(date);
            new InputDialog(activity, new DialogCallback(12, activity), r0_2.m(time, "")).show();
            return;
         default:
            ImageView playButton = ((ActivityRecordResultBinding) activity.binding).playButton;
            // The selected state of the play button is the only record of whether audio is
            // playing, so it is flipped before it is read.
            playButton.setSelected(!playButton.isSelected());
            if (((ActivityRecordResultBinding) activity.binding).playButton.isSelected()) {
               activity.startPlay(activity.audioPath);
            } else {
               ((ActivityRecordResultBinding) activity.binding).waveLeft.stopWave();
               ((ActivityRecordResultBinding) activity.binding).waveRight.stopWave();
               // Stopping the timer by cancel means this Timer cannot schedule again, so a later
               // play needs a new one.
               activity.timer.cancel();
               MediaPlayer player = activity.mediaPlayer;
               // The player may not exist yet if play was never started, hence the null check
               // before pause and stop.
               if (player != null) {
                  player.pause();
                  activity.mediaPlayer.stop();
               }
            }
      }
   }
}
