package app.listener;

import android.app.Activity;
import android.media.MediaPlayer;

import androidx.fragment.app.Fragment;

import app.ui.binding.ActivityRecordResultBinding;

import com.fd.voice.activity.RecordFilesActivity;
import com.fd.voice.activity.RecordResultActivity;
import com.fd.voice.fragment.HomeFragment;
import com.fd.voice.fragment.SaveFragment;

/**
 * Playback finished: puts the screen that started it back into its stopped state.
 * Built either for an activity (kind 0 RecordFilesActivity, 1 RecordResultActivity) or for a
 * list fragment with the row index (kind 0 HomeFragment, 1 SaveFragment); the kinds of the two
 * shapes overlap, so the shapes are told apart by which host is set.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
   public final Activity activity;
   public final Fragment fragment;
   public final int index;
   public final int kind;

   public CompletionListener(Activity activity, int kind) {
      this.activity = activity;
      this.fragment = null;
      // -1 means no row. The activity shape never reads index.
      this.index = -1;
      this.kind = kind;
   }

   public CompletionListener(Fragment fragment, int index, int kind) {
      this.activity = null;
      this.fragment = fragment;
      this.index = index;
      this.kind = kind;
   }

   @Override
   public final void onCompletion(MediaPlayer mp) {
      // The fragment is checked first because kinds 0 and 1 name different screens in the two
      // shapes.
      if (fragment != null) {
         switch (kind) {
            case 0:
               HomeFragment.handleMusicCompletion((HomeFragment) fragment, index, mp);
               return;
            // Any kind other than 0 is treated as SaveFragment. A host of another type throws
            // ClassCastException.
            default:
               SaveFragment.handleMusicCompletion((SaveFragment) fragment, index, mp);
               return;
         }
      }
      switch (kind) {
         case 0: {
            // editing makes every rebind clear the play icon (RecordFileAdapter)
            RecordFilesActivity filesActivity = (RecordFilesActivity) activity;
            filesActivity.adapter.editing = true;
            filesActivity.adapter.notifyDataSetChanged();
            return;
         }
         default: {
            RecordResultActivity resultActivity = (RecordResultActivity) activity;
            ActivityRecordResultBinding binding = resultActivity.binding;
            // Clears the playing state of the play button.
            binding.btnPlay.setSelected(false);
            binding.recordingView.stopAnimating();
            binding.recordingView2.stopAnimating();
            // Cancelling stops the progress updates once playback has ended.
            resultActivity.progressTimer.cancel();
         }
      }
   }
}
