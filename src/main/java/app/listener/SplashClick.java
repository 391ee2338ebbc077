/*
 * Handles the splash privacy prompt: action 0 accepts, saving the choice and starting analytics
 * before moving on after a delay; any other action closes the splash screen.
 */
package app.listener;

import android.os.Handler;
import android.view.View;

import app.adapter.AnalyticsInit;

import com.fd.voice.activity.SplashActivity;

public final class SplashClick implements View.OnClickListener {
   public final int action;
   public final SplashActivity activity;

   public SplashClick(SplashActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      SplashActivity activity = this.activity;
      switch(action) {
         case 0:
            activity.privacyLayout.setVisibility(View.GONE);
            activity.appPrefs.saveBoolean("isPrivacyAgree", true);
            AnalyticsInit.initServices(activity);
            (new Handler()).postDelayed(new SplashDelayTask(activity, 1), 1500L);
            return;
         default:
            activity.finish();
      }
   }
}
