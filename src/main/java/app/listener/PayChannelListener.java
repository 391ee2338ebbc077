/*
 * One RadioGroup listener whose kind chooses the reaction. The help screen swaps which of two
 * icons is visible, home switches to the fragment of the checked tab, and the four VIP pages store
 * the chosen pay channel in their own field. The target is cast to the screen type for that kind,
 * so pairing a kind with the wrong target throws ClassCastException.
 */
package app.listener;

import android.view.View;
import android.widget.RadioGroup;

import app.ui.binding.MediaControlsBinding;

import com.fd.uservip.R;
import com.fd.uservip.activity.LanchVipActivity;
import com.fd.uservip.activity.LanchVipBvActivity;
import com.fd.uservip.activity.VipActivity;
import com.fd.uservip.activity.VipBvActivity;
import com.fd.voice.activity.HelpActivity;
import com.fd.voice.activity.HomeActivity;

import util.PayChannel;

/**
 * Checked-change handler of the radio groups: 0 help topic picture, 1 home bottom tabs, 2-5 the
 * pay channel of the VIP pages (LanchVip, LanchVipBv, Vip, VipBv).
 */
public final class PayChannelListener implements RadioGroup.OnCheckedChangeListener {
   public final Object target;
   public final int kind;

   public PayChannelListener(Object target, int kind) {
      this.target = target;
      this.kind = kind;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      // Only the alipay button maps to ALIPAY; any other checked id, including -1 when the group
      // is cleared, becomes WEIXIN. Kinds 0 and 1 ignore this value.
      PayChannel channel = checkedId == R.id.alipay ? PayChannel.ALIPAY : PayChannel.WEIXIN;
      switch (kind) {
         case 0: {
            // game topic first (checked in the layout), chat topic second
            MediaControlsBinding binding = ((HelpActivity) target).binding;
            boolean game = checkedId == com.fd.voice.R.id.rb_game;
            // The two icons are toggled in opposite directions, so exactly one is visible after
            // each change.
            binding.centerIcon.setVisibility(game ? View.VISIBLE : View.GONE);
            binding.rightIcon.setVisibility(game ? View.GONE : View.VISIBLE);
            return;
         }
         case 1: {
            HomeActivity activity = (HomeActivity) target;
            // A checked id that matches none of the four tabs, such as -1 after a clear, leaves
            // the shown fragment unchanged.
            if (checkedId == com.fd.voice.R.id.tab_1) {
               HomeActivity.switchFragment(activity, activity.homeFragment);
            } else if (checkedId == com.fd.voice.R.id.tab_2) {
               HomeActivity.switchFragment(activity, activity.voiceFragment);
            } else if (checkedId == com.fd.voice.R.id.tab_3) {
               HomeActivity.switchFragment(activity, activity.saveFragment);
            } else if (checkedId == com.fd.voice.R.id.tab_4) {
               HomeActivity.switchFragment(activity, activity.myFragment);
            }
            return;
         }
         case 2:
            ((LanchVipActivity) target).payChannel = channel;
            return;
         case 3:
            ((LanchVipBvActivity) target).payChannel = channel;
            return;
         case 4:
            ((VipActivity) target).payType = channel;
            return;
         // Kind 5, and any kind not listed above, is treated as VipBvActivity.
         default:
            ((VipBvActivity) target).payType = channel;
      }
   }
}
