/*
 * A ClickableSpan for agreement links: a click starts one of two activities from the held
 * activity, chosen by kind, and the link is drawn in a fixed color with no underline.
 */
package app.listener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fd.voice.activity.PrivacyActivity;
import com.fd.voice.activity.UserActivity;

/**
 * Clickable span in the splash and login agreement texts: kind 0 opens the user agreement, any
 * other value opens the privacy page.
 */
public final class AgreementSpan extends ClickableSpan {
   public final int kind;
   public final Activity activity;

   public AgreementSpan(Activity activity, int kind) {
      super();
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Kind 0 opens UserActivity; every other value, not just 1, opens PrivacyActivity.
      switch(kind) {
         case 0:
            activity.startActivity(new Intent(activity, UserActivity.class));
            return;
         default:
            activity.startActivity(new Intent(activity, PrivacyActivity.class));
      }
   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      // super.updateDrawState applies the default link color and underline, and the calls after it
      // replace both, so each kind is drawn the same way.
      switch(kind) {
         case 0:
            super.updateDrawState(paint);
            paint.setColor(Color.parseColor("#FF5C60FE"));
            paint.setUnderlineText(false);
            return;
         default:
            super.updateDrawState(paint);
            paint.setColor(Color.parseColor("#FF5C60FE"));
            paint.setUnderlineText(false);
      }
   }
}
