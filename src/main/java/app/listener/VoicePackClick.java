/*
 * Handles VoicePackActivity clicks: 0 closes the screen, 1 moves to the previous tab and any other
 * value moves to the next, staying within the tab range.
 */
package app.listener;

import android.view.View;


import com.fd.voice.activity.VoicePackActivity;

public final class VoicePackClick implements View.OnClickListener {
   public final int action;
   public final VoicePackActivity activity;

   public VoicePackClick(VoicePackActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      VoicePackActivity activity = this.activity;
      switch(action) {
         case 0:
            activity.finish();
            return;
         case 1:
            int currentTabPosition1 = activity.binding.tabLayout.getSelectedTabPosition();
            // At the first tab, or with no tab selected (position -1), nothing changes.
            if(currentTabPosition1 > 0) {
               activity.binding.tabLayout.getTabAt(currentTabPosition1 - 1).select();
            }
            return;
         default:
            int currentTabPosition = activity.binding.tabLayout.getSelectedTabPosition();
            // The bound is tabItems.size() - 1, so with 3 items a press at position 2 does
            // nothing; select() fires the tab layout's selection listeners.
            if(currentTabPosition < activity.tabItems.size() - 1) {
               activity.binding.tabLayout.getTabAt(currentTabPosition + 1).select();
            }
      }
   }
}
