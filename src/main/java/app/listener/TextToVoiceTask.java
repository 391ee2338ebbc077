package app.listener;

import app.util.MessageRunnable;

import com.fd.voice.activity.TextToVoiceActivity;

import model.AudioSource;
import model.MusicItem;
import tts.SpeechSynthesizer;

/**
 * Worker-thread job of the synthesize button: speaks the text into a new file, which becomes the
 * source the voices change and the "原声" item, then mixes the background as for any voice.
 */
public final class TextToVoiceTask implements Runnable {
   public final TextToVoiceActivity activity;
   public final int kind;
   public final String text;

   public TextToVoiceTask(TextToVoiceActivity activity, int kind) {
      this.activity = activity;
      this.kind = kind;
      // read here, on the UI thread that builds the task
      this.text = activity.binding.inputText.getText().toString();
   }

   @Override
   public final void run() {
      // The millisecond timestamp names the file, so each synthesis writes a new file.
      String path = activity.getFilesDir().getPath() + "/" + System.currentTimeMillis() + ".mp3";
      try {
         SpeechSynthesizer.synthesize(text, "", path);
      } catch (Exception e) {
         // On failure the error message is shown on the UI thread, and no activity state is
         // changed.
         activity.runOnUiThread(new MessageRunnable(4, activity, e.getMessage()));
         return;
      }
      activity.selectedEffect = new AudioSource(path, text);
      // only a spoken text counts as heard: 生成 with it replays, 保存 may keep it
      activity.lastText = text;
      activity.isPlaying = true;
      // Item 0 is the original voice. Its path is replaced by each new synthesis.
      MusicItem original = activity.voiceItems.get(0);
      original.path = path;
      activity.currentClip = original;
      // The mix runs on this worker thread.
      TextToVoiceActivity.mixBackgroundAudio(activity, original);
   }
}
