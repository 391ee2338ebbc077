/*
 * Drives StartRecordActivity's recording screen by action code: it closes the screen, starts or
 * stops a take, moves on to the result screen, resets the timer or shows a random sentence. The
 * activity's flags carry state between clicks: isRecording is the recorder's on/off state,
 * isFinished blocks new takes after a stop until the reset, and isPaused is set once a take has
 * started and gates moving on. recordStartTime keeps the milliseconds recorded so far, so the
 * chronometer resumes where it stopped. Action 2 reuses action 1 to stop a running take before it
 * leaves.
 */
package app.listener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.adapter.AudioFileUtils;
import app.adapter.AudioRecorder;
import util.UserPrefs;
import account.VipChecker;

import com.fd.uservip.activity.VipActivity;
import com.fd.uservip.activity.VipBvActivity;
import com.fd.uservip.real.ClickDispatcher;
import com.fd.voice.R;
import com.fd.voice.activity.RecordResultActivity;
import com.fd.voice.activity.StartRecordActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public final class StartRecordClick implements View.OnClickListener {
   public final int action;
   public final StartRecordActivity activity;

   public StartRecordClick(StartRecordActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      StartRecordActivity activity = this.activity;
      // The inner switch maps action codes 0 to 3 to themselves and any other value to 4, so an
      // unknown code shows a random sentence.
      switch (switch (action) {
         case 0 -> 0;
         case 1 -> 1;
         case 2 -> 2;
         case 3 -> 3;
         default -> 4;
      }) {
         case 0:
            activity.finish();
            break;
         case 1:
            // A result other than 0, the platform's granted value, means the microphone is not yet
            // allowed, so a dialog asks for it instead of recording.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") != 0) {
               // ask the user to grant the microphone permission
               View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_perssion, null);
               Dialog dialog = new AlertDialog.Builder(activity).setView(dialogView).setCancelable(false).create();
               dialogView.findViewById(R.id.bt_cancel).setOnClickListener(new ClickDispatcher(dialog, 8));
               dialogView.findViewById(R.id.bt_confirm)
                     .setOnClickListener(new PermissionConfirmClick(2, dialog, activity));
               dialog.show();
               // The dialog gets a transparent background and a width of 80% of the screen, 864 px
               // on a 1080 px display; a height of -2 wraps the content.
               dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
               WindowManager.LayoutParams params = new WindowManager.LayoutParams();
               params.copyFrom(dialog.getWindow().getAttributes());
               params.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8);
               params.height = -2;
               dialog.getWindow().setAttributes(params);
            } else if (!activity.isFinished) {
               TextView recordButton = activity.binding.statusText;
               recordButton.setSelected(!recordButton.isSelected());
               // The old flag picks the branch: false starts a take and true stops it; the flag is
               // flipped before either branch runs.
               boolean recording = activity.isRecording;
               activity.isRecording = !recording;
               if (!recording) {
                  AudioRecorder recorder = activity.recorder;
                  String outputPath = recorder.outputPath;
                  try {
                     String externalStorageState = Environment.getExternalStorageState();
                     // The output path needs mounted external storage and a parent folder that
                     // exists or can be created; either failure throws into the catch below.
                     if (!externalStorageState.equals("mounted")) {
                        throw new IOException("SD Card is not mounted, it is: ".concat(externalStorageState));
                     }
                     File parentFile = new File(outputPath).getParentFile();
                     if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
                        throw new IOException("Path to file could not be created");
                     }
                     recorder.mediaRecorder = new MediaRecorder();
                     // These are the platform constants for microphone input, the MPEG-4 container
                     // and AAC encoding, recorded at 96 kbps in stereo at 44.1 kHz.
                     recorder.mediaRecorder.setAudioSource(1);
                     recorder.mediaRecorder.setOutputFormat(2);
                     recorder.mediaRecorder.setAudioEncoder(3);
                     recorder.mediaRecorder.setAudioEncodingBitRate(96000);
                     recorder.mediaRecorder.setAudioChannels(2);
                     recorder.mediaRecorder.setAudioSamplingRate(44100);
                     recorder.mediaRecorder.setOutputFile(outputPath);
                     recorder.mediaRecorder.prepare();
                     recorder.mediaRecorder.start();
                     Log.d("RecordUtil", "Recording started.");
                  } catch (Exception e) {
                     e.printStackTrace();
                     Log.e("RecordUtil", "Recording start failed: " + e.getMessage());
                     // Nothing is recorded, so the press is undone and 录音失败 shows in place of the
                     // timer, 开始录音 and the waves.
                     recorder.stopAndRelease();
                     recordButton.setSelected(false);
                     activity.isRecording = false;
                     AudioFileUtils.showToast(activity, "录音失败");
                     break;
                  }
                  // The chronometer base is set back by the time already recorded, so after 5000
                  // ms in an earlier take it resumes at 0:05; after a reset it starts at 0:00.
                  activity.binding.timer.setBase(SystemClock.elapsedRealtime() - activity.recordStartTime);
                  activity.binding.timer.start();
                  AudioFileUtils.showToast(activity, "开始录音");
                  // isPaused marks that a take has started, which action 2 requires before moving
                  // on.
                  activity.isPaused = true;
                  activity.isFinished = false;
                  activity.binding.waveLeft.startAnimating();
                  activity.binding.waveRight.startAnimating();
               } else {
                  activity.isFinished = true;
                  activity.binding.durationText.setVisibility(View.VISIBLE);
                  activity.binding.hintText.setVisibility(View.VISIBLE);
                  activity.recorder.stopAndRelease();
                  // Saves the elapsed milliseconds shown by the chronometer, now minus its base,
                  // so the next start can resume from them.
                  activity.recordStartTime = SystemClock.elapsedRealtime() - activity.binding.timer.getBase();
                  activity.binding.timer.stop();
                  activity.binding.waveLeft.stopAnimating();
                  activity.binding.waveRight.stopAnimating();
               }
            }
            break;
         case 2:
            if (activity.isPaused) {
                // A take still running stops as the record button stops it, so the button, timer
                // and waves stop with the recorder.
                if (activity.isRecording) {
                    new StartRecordClick(activity, 1).onClick(view);
                }
                activity.recorder.stopAndRelease();
                // When VIP is required and the user is not a VIP, the user is sent to one of the
                // two VIP pages by plan; otherwise the result screen opens with the recording path
                // under "path" and this screen closes.
                if (VipChecker.isVipRequired(this.activity) && !UserPrefs.isVip(this.activity)) {
                    AudioFileUtils.showToast(this.activity, "该功能是会员功能，请先开通会员");
                    if (VipChecker.isBvVipPlan(this.activity)) {
                        this.activity.startActivity(new Intent(this.activity, VipBvActivity.class));
                    } else {
                        this.activity.startActivity(new Intent(this.activity, VipActivity.class));
                    }
                } else {
                    Intent intent = new Intent(this.activity, RecordResultActivity.class);
                    intent.putExtra("path", this.activity.recordPath);
                    this.activity.startActivity(intent);
                    this.activity.finish();
                }
            } else {
                Toast.makeText(this.activity, "请先录音", Toast.LENGTH_SHORT).show();
            }
            break;
         case 3:
            // Zeroing the saved time and rebasing the chronometer to now shows 0:00, and clearing
            // isFinished allows a new take.
            activity.recordStartTime = 0L;
            activity.binding.timer.setBase(SystemClock.elapsedRealtime() - activity.recordStartTime);
            activity.isFinished = false;
            break;
         case 4:
            TextView subtitleView = activity.binding.subtitleText;
            ArrayList sentences = activity.sentences;
            // A null or empty list sets the text to null; otherwise one entry is picked uniformly
            // at random.
            String randomSentence = sentences != null && !sentences.isEmpty() ? (String) sentences.get(new Random().nextInt(sentences.size())) : null;
            subtitleView.setText(randomSentence);
            break;
      }
   }
}
