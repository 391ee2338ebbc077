/*
 * Wraps a LinearLayout that must contain a TextView with id tv_line, located through ViewFinder.
 * The three static factories bind, bindSecond and bindThird run the same lookup and differ only in
 * the variant number they store. rootView is cast to LinearLayout for both rootView and card, so
 * those two fields refer to the same view, and a root of another type fails with
 * ClassCastException. A missing tv_line ends in a NullPointerException naming the resource.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fd.uservip.R;

import views.ViewFinder;

import androidx.viewbinding.ViewBinding;

public final class FirstPermanentBinding implements ViewBinding {
  // 0, 1 or 2 depending on which bind method created this binding.
  public final int variant;

  public final LinearLayout rootView;

  public final LinearLayout card;

  public final TextView originalPrice;

  public FirstPermanentBinding(LinearLayout rootView,
      LinearLayout container, TextView label, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.card = container;
    this.originalPrice = label;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FirstPermanentBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path while id still holds
    // the id being sought.
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_line;
      TextView label = (TextView) ViewFinder.findById(id, rootView);
      if (label == null) {
        break missingId;
      }

      return new FirstPermanentBinding((LinearLayout) rootView, container, label, 0);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FirstPermanentBinding bindSecond(View rootView) {
    int id;
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_line;
      TextView label = (TextView) ViewFinder.findById(id, rootView);
      if (label == null) {
        break missingId;
      }

      return new FirstPermanentBinding((LinearLayout) rootView, container, label, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FirstPermanentBinding bindThird(View rootView) {
    int id;
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_line;
      TextView label = (TextView) ViewFinder.findById(id, rootView);
      if (label == null) {
        break missingId;
      }

      return new FirstPermanentBinding((LinearLayout) rootView, container, label, 2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
