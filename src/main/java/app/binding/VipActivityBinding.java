/*
 * Holds the views of one screen under a RelativeLayout root, mixing plain views with nested
 * bindings for the payment section, two plan items and a permanent plan. getRoot returns only the
 * RelativeLayout; the nested bindings keep their own roots, so a view inside them is reached
 * through the nested object.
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
 * Holds one layout's views, including two nested FirstPermanentBinding items and a
 * VipPermanentBinding. The constructor only stores each argument, checking nothing.
 */
public final class VipActivityBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final LinearLayout topRow;

  public final TextView title;

  public final HorizontalMarqueeView marquee;

  /**
   * Here payLayout is a PayLayout2Binding. VipBvBinding puts a PayLayoutBinding in this
   * constructor position instead, so the two cannot share construction code.
   */
  public final PayLayout2Binding payLayout;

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

  public VipActivityBinding(RelativeLayout rootView, LinearLayout topRow,
      TextView title, HorizontalMarqueeView marquee,
      PayLayout2Binding searchView, TextView subtitle,
      TextView price, TextView oldPrice, TextView badge,
      TextView tag, ImageButton button, LinearLayout actionRow,
      FirstPermanentBinding leftItem, VipPermanentBinding factory,
      ImageView icon, TextView caption,
      FirstPermanentBinding rightItem) {
    this.rootView = rootView;
    this.topRow = topRow;
    this.title = title;
    this.marquee = marquee;
    // The searchView parameter is stored as payLayout.
    this.payLayout = searchView;
    this.subtitle = subtitle;
    this.price = price;
    this.oldPrice = oldPrice;
    this.badge = badge;
    this.tag = tag;
    this.button = button;
    this.actionRow = actionRow;
    // Parameter names do not match the fields they fill: leftItem becomes vipMonth, rightItem
    // vipYear, factory vipPermanent and icon vipReceive. leftItem and rightItem share the
    // FirstPermanentBinding type, so swapping them still compiles and only argument order keeps
    // them apart.
    this.vipMonth = leftItem;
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
