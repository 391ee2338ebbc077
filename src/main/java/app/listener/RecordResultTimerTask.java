/*
 * A TimerTask that runs on the Timer's background thread and hands each tick to
 * RecordResultActivity's UI thread as a UiRunnable tagged 8, since views may only change there.
 */
package app.listener;

import app.util.UiRunnable;

import com.fd.voice.activity.RecordResultActivity;

import java.util.TimerTask;

public final class RecordResultTimerTask extends TimerTask {
   public final RecordResultActivity activity;
   public final int type;

   public RecordResultTimerTask(RecordResultActivity activity, int type) {
      super();
      this.activity = activity;
      this.type = type;
   }

   @Override
   public final void run() {
      this.activity.runOnUiThread(new UiRunnable(8, this));
   }
}
