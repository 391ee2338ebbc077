/*
 * Holds the views of a second variant of the same screen under a RelativeLayout root, storing each
 * of its seventeen constructor arguments unchecked in a matching public final field; getRoot
 * returns the RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fd.uservip.view.HorizontalMarqueeView;

import androidx.viewbinding.ViewBinding;

/**
 * This mirrors VipActivityBinding field for field, except that the fifth constructor argument is a
 * PayLayoutBinding instead of a PayLayout2Binding.
 */
public final class VipBvBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final LinearLayout topRow;

  public final TextView title;

  public final HorizontalMarqueeView marqueeScroller;

  public final PayLayoutBinding payLayout;

  public final TextView subtitle;

  public final TextView price;

  public final TextView oldPrice;

  public final TextView badge;

  public final TextView tag;

  public final ImageButton button;

  public final LinearLayout actionRow;

  public final FirstPermanentBinding vipMonth;

  public final VipPermanentBinding vipPermanent;

  public final ImageView vipReceive;

  public final TextView caption;

  public final FirstPermanentBinding vipYear;

  public VipBvBinding(RelativeLayout rootView, LinearLayout topRow,
      TextView title, HorizontalMarqueeView marquee,
      PayLayoutBinding header, TextView subtitle,
      TextView price, TextView oldPrice, TextView badge,
      TextView tag, ImageButton button, LinearLayout actionRow,
      FirstPermanentBinding leftItem, VipPermanentBinding factory,
      ImageView icon, TextView caption,
      FirstPermanentBinding rightItem) {
    this.rootView = rootView;
    this.topRow = topRow;
    this.title = title;
    // The marquee parameter fills marqueeScroller here, whereas VipActivityBinding names the same
    // slot marquee.
    this.marqueeScroller = marquee;
    // header is the PayLayoutBinding for the payment section, whose bind requires a LinearLayout
    // root.
    this.payLayout = header;
    this.subtitle = subtitle;
    this.price = price;
    this.oldPrice = oldPrice;
    this.badge = badge;
    this.tag = tag;
    this.button = button;
    this.actionRow = actionRow;
    // leftItem fills vipMonth and rightItem fills vipYear; both are FirstPermanentBinding, so only
    // argument order keeps them apart.
    this.vipMonth = leftItem;
    // factory is stored as vipPermanent and, below, icon as vipReceive.
    this.vipPermanent = factory;
    this.vipReceive = icon;
    this.caption = caption;
    this.vipYear = rightItem;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
