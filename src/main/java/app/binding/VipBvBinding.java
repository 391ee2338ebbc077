package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fd.uservip.view.HorizontalMarqueeView;

import app.viewbinding.ViewBinding;

/**
 * This mirrors VipActivityBinding field for field, except that the fifth constructor argument is a
 * PayLayoutBinding named header instead of a w3_2 searchView.
 */
public final class VipBvBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final LinearLayout topRow;

  public final TextView title;

  public final HorizontalMarqueeView marquee;

  /**
   * header is a nested binding, not a View. Reach its views through its own Object fields or its
   * getRoot.
   */
  public final PayLayoutBinding header;

  public final TextView subtitle;

  public final TextView price;

  public final TextView oldPrice;

  public final TextView badge;

  public final TextView tag;

  public final ImageButton button;

  public final LinearLayout actionRow;

  public final FirstPermanentBinding leftItem;

  public final NotificationBuilder factory;

  public final ImageView icon;

  public final TextView caption;

  public final FirstPermanentBinding rightItem;

  public VipBvBinding(RelativeLayout rootView, LinearLayout topRow,
      TextView title, HorizontalMarqueeView marquee,
      PayLayoutBinding header, TextView subtitle,
      TextView price, TextView oldPrice, TextView badge,
      TextView tag, ImageButton button, LinearLayout actionRow,
      FirstPermanentBinding leftItem, NotificationBuilder factory,
      ImageView icon, TextView caption,
      FirstPermanentBinding rightItem) {
    this.rootView = rootView;
    this.topRow = topRow;
    this.title = title;
    this.marquee = marquee;
    this.header = header;
    this.subtitle = subtitle;
    this.price = price;
    this.oldPrice = oldPrice;
    this.badge = badge;
    this.tag = tag;
    this.button = button;
    this.actionRow = actionRow;
    this.leftItem = leftItem;
    this.factory = factory;
    this.icon = icon;
    this.caption = caption;
    this.rightItem = rightItem;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
