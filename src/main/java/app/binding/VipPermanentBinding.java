/*
 * Finds the price and struck-through price views under a vip_permanent root and wraps them
 * together with the root, which itself serves as the card. A missing child stops binding with a
 * NullPointerException that names its resource.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fd.uservip.R;

import views.ViewFinder;

import androidx.viewbinding.ViewBinding;

/**
 * The lifetime plan card (layout vip_permanent): card is the root, price its price, originalPrice
 * the struck-through old price.
 */
public final class VipPermanentBinding implements ViewBinding {
  public final RelativeLayout card;

  public final TextView price;

  public final TextView originalPrice;

  public VipPermanentBinding(RelativeLayout card, TextView price, TextView originalPrice) {
    this.card = card;
    this.price = price;
    this.originalPrice = originalPrice;
  }

  @Override
  public View getRoot() {
    return card;
  }

  public static VipPermanentBinding bind(View rootView) {
    // id always holds the view currently being looked up, so the error names whichever lookup came
    // back null first: tv_line before tv_price.
    int id = R.id.tv_line;
    TextView originalPrice = (TextView) ViewFinder.findById(id, rootView);
    if (originalPrice != null) {
      id = R.id.tv_price;
      TextView price = (TextView) ViewFinder.findById(id, rootView);
      if (price != null) {
        // The root is cast to RelativeLayout without a check; a different root type throws
        // ClassCastException.
        return new VipPermanentBinding((RelativeLayout) rootView, price, originalPrice);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
