/*
 * Pairs a LinearLayout root with its close ImageButton as a view binding; the constructor stores
 * both without checks and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class AnsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageButton closeButton;

  public AnsBinding(LinearLayout rootView, ImageButton closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
