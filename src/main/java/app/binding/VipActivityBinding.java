package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.w3_2;

import com.fd.uservip.view.HorizontalMarqueeView;

import app.viewbinding.ViewBinding;

/**
 * Holds one layout's views, including two nested FirstPermanentBinding items and a
 * NotificationBuilder. The constructor only stores each argument, checking nothing.
 */
public final class VipActivityBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final LinearLayout topRow;

  public final TextView title;

  public final HorizontalMarqueeView marquee;

  /**
   * Here searchView is a w3_2. VipBvBinding puts a PayLayoutBinding named header in this
   * constructor position instead, so the two cannot share construction code.
   */
  public final w3_2 searchView;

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

  public VipActivityBinding(RelativeLayout rootView, LinearLayout topRow,
      TextView title, HorizontalMarqueeView marquee,
      w3_2 searchView, TextView subtitle,
      TextView price, TextView oldPrice, TextView badge,
      TextView tag, ImageButton button, LinearLayout actionRow,
      FirstPermanentBinding leftItem, NotificationBuilder factory,
      ImageView icon, TextView caption,
      FirstPermanentBinding rightItem) {
    this.rootView = rootView;
    this.topRow = topRow;
    this.title = title;
    this.marquee = marquee;
    this.searchView = searchView;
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
