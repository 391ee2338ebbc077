/*
 * Keeps VoicePackActivity's icon, title and description in step with the selected tab, reading the
 * TabItem at the tab's position; reselect and unselect do nothing.
 */
package app.listener;

import bean.TabItem;

import com.fd.voice.activity.VoicePackActivity;
import com.google.android.material.tabs.TabLayout;

public final class VoicePackTabListener implements TabLayout.OnTabSelectedListener {
   public final VoicePackActivity activity;

   public VoicePackTabListener(VoicePackActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onTabReselected(TabLayout.Tab tab) {
   }

   @Override
   public final void onTabSelected(TabLayout.Tab tab) {
      VoicePackActivity activity = this.activity;
      // Tab positions must match the indexes in tabItems, since the position is used directly as
      // the list index.
      TabItem item = activity.tabItems.get(tab.getPosition());
      activity.binding.iconImage.setImageDrawable(activity.getDrawable(item.iconRes));
      activity.binding.titleText.setText(item.title);
      activity.binding.descText.setText(item.content);
   }

   @Override
   public final void onTabUnselected(TabLayout.Tab tab) {
   }
}
