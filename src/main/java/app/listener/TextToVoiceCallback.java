/*
 * Receives the outcome of an RxFFmpeg job for TextToVoiceActivity and posts completion as a
 * UiRunnable tagged 11, and failure as a MessageRunnable tagged 4, onto the UI thread.
 */
package app.listener;

import android.app.Activity;

import app.util.UiRunnable;

import app.util.MessageRunnable;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import com.fd.voice.activity.TextToVoiceActivity;

public final class TextToVoiceCallback extends RxFFmpegSubscriber {
   public final TextToVoiceActivity activity;

   public TextToVoiceCallback(TextToVoiceActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onComplete() {
      activity.runOnUiThread(new UiRunnable(11, this));
   }

   @Override
   public final void onError(String message) {
      // The error text goes to the runnable together with the activity; the start and progress
      // callbacks do nothing.
      Activity activity = this.activity;
      activity.runOnUiThread(new MessageRunnable(4, activity, message));
   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void onProgress(int progress, long total) {
   }
}
