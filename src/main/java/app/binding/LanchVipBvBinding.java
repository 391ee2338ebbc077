/*
 * Groups the views of a second variant of that screen under a RelativeLayout root, with the same
 * banner, indicator, FirstPermanentBinding, marquee, title, close button and image slots as
 * LanchVipBinding. The constructor stores every argument unchecked and getRoot returns the
 * RelativeLayout, so code that handles both variants must treat payLayout by its own type in each.
 */
package app.binding;

import app.ui.FloatBinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fd.uservip.view.HorizontalMarqueeView;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;

/**
 * This has the same fields as LanchVipBinding except payLayout, which is a nested
 * PayLayoutBinding rather than a view.
 */
public final class LanchVipBvBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final Banner banner;

  public final FloatBinding bannerIndicator;

  public final FirstPermanentBinding firstPermanent;

  public final HorizontalMarqueeView marqueeScroller;

  public final PayLayoutBinding payLayout;

  public final TextView titleText;

  public final ImageButton closeButton;

  public final ImageView image;

  public LanchVipBvBinding(RelativeLayout rootView, Banner banner,
      FloatBinding bannerIndicator, FirstPermanentBinding header,
      HorizontalMarqueeView marquee, PayLayoutBinding searchView,
      TextView titleText, ImageButton closeButton, ImageView image) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.firstPermanent = header;
    this.marqueeScroller = marquee;
    // A PayLayoutBinding from PayLayoutBinding.bind throws rather than returning null when a
    // payment view is absent, so this field is null only if a caller passes null.
    this.payLayout = searchView;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.image = image;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
