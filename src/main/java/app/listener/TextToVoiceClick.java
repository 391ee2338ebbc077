package app.listener;

import android.view.View;

import app.adapter.AudioFileUtils;
import app.adapter.MultiListener;
import dialog.RenameDialog;

import com.fd.voice.activity.TextToVoiceActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Click handler for text to voice: 0 closes, 1 saves, any other value synthesizes or replays.
 */
public final class TextToVoiceClick implements View.OnClickListener {
   public final int action;
   public final TextToVoiceActivity activity;

   public TextToVoiceClick(TextToVoiceActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      TextToVoiceActivity activity = this.activity;
      switch(action) {
         case 0:
            activity.finish();
            return;
         case 1:
            // isPlaying is set once a synthesis has succeeded, so saving is only offered after
            // the user has listened at least once.
            if(activity.isPlaying) {
               Date date = new Date();
               String time = new SimpleDateFormat("yyyyMMddHHmmss").format(date);
               new RenameDialog(activity, new MultiListener(11, activity), time).show();
               return;
            }

            AudioFileUtils.showToast(activity, "请先输入文字试听");
            return;
         default:
            if (activity.binding.inputText.getText().toString().equals("")) {
               AudioFileUtils.showToast(activity, "请输入文字");
            } else if (activity.binding.inputText.getText().toString().equals(activity.lastText)) {
               // same text as last time: replay the synthesized audio
               activity.playAudio(activity.outputPath);
            } else {
               activity.loadingDialog.showLoading("合成音频中...");
               // Synthesis runs on its own thread, and the loading dialog is shown first so the
               // user sees it at once.
               // lastText and isPlaying are set by the task once the synthesis has succeeded.
               new Thread(new TextToVoiceTask(activity, 0)).start();
            }
      }
   }
}
