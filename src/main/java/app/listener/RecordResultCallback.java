/*
 * Receives the outcome of an RxFFmpeg job for RecordResultActivity and passes completion and
 * failure to the activity's UI thread; start and progress are ignored.
 */
package app.listener;

import android.app.Activity;

import app.util.UiRunnable;

import app.util.MessageRunnable;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import com.fd.voice.activity.RecordResultActivity;

public final class RecordResultCallback extends RxFFmpegSubscriber {
   public final RecordResultActivity activity;
   public final String message;

   public RecordResultCallback(RecordResultActivity activity, String message) {
      super();
      this.activity = activity;
      this.message = message;
   }

   @Override
   public final void onComplete() {
      activity.runOnUiThread(new UiRunnable(10, this));
   }

   @Override
   public final void onError(String message) {
      // The text handed on is the error message parameter, which shadows the message field, not
      // the text given to the constructor.
      Activity activity = this.activity;
      activity.runOnUiThread(new MessageRunnable(3, activity, message));
   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void onProgress(int progress, long total) {
   }
}
