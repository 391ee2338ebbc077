/*
 * Groups the views of one screen under a RelativeLayout root: a Banner with its FloatBinding
 * indicator, a nested FirstPermanentBinding, a HorizontalMarqueeView, a nested PayLayout2Binding,
 * plus a title, close button and image. The constructor stores each argument as given, with no
 * lookups or checks, and getRoot returns only the RelativeLayout, so views inside nested bindings
 * are reached through those objects.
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

public final class LanchVipBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final Banner banner;

  public final FloatBinding bannerIndicator;

  public final FirstPermanentBinding firstPermanent;

  public final HorizontalMarqueeView marqueeScroller;

  /**
   * Here payLayout is a PayLayout2Binding, while LanchVipBvBinding keeps a PayLayoutBinding in the same slot.
   */
  public final PayLayout2Binding payLayout;

  public final TextView titleText;

  public final ImageButton closeButton;

  public final ImageView image;

  public LanchVipBinding(RelativeLayout rootView, Banner banner,
      FloatBinding bannerIndicator, FirstPermanentBinding header,
      HorizontalMarqueeView marquee, PayLayout2Binding searchView,
      TextView titleText, ImageButton closeButton, ImageView image) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    // Parameter names differ from the fields they fill: header goes to firstPermanent, marquee to
    // marqueeScroller and searchView to payLayout.
    this.firstPermanent = header;
    this.marqueeScroller = marquee;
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
