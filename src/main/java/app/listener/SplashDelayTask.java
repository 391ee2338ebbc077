/*
 * A Runnable posted after the splash delay; mode 0 and every other mode both call
 * SplashActivity.checkAbTestAndNavigate with the held activity, so mode does not change what runs.
 */
package app.listener;

import com.fd.voice.activity.SplashActivity;

public final class SplashDelayTask implements Runnable {
   public final int mode;
   public final SplashActivity activity;

   public SplashDelayTask(SplashActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch(mode) {
         case 0:
            SplashActivity.checkAbTestAndNavigate(activity);
            return;
         default:
            SplashActivity.checkAbTestAndNavigate(activity);
      }
   }
}
