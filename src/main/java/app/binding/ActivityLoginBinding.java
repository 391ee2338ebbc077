/*
 * Holds direct references to the views of one login layout so callers can reach them without
 * further lookups. The constructor only stores each argument and getRoot returns the LinearLayout
 * passed as rootView; nothing is found or checked here, so each field holds exactly what the
 * caller supplied, null included.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ActivityLoginBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageButton closeButton;

  public final TextView agreementText;

  public final EditText nameInput;

  public final EditText phoneInput;

  public final Button submitButton;

  public final CheckBox agreeBox;

  public final TextView codeText;

  public ActivityLoginBinding(LinearLayout rootView, ImageButton closeButton,
      TextView title, EditText nameInput, EditText phoneInput,
      Button submitButton, CheckBox agreeBox, TextView hint) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    // The constructor parameter named title is stored as agreementText, so argument position, not
    // the parameter name, decides which field a view fills.
    this.agreementText = title;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.submitButton = submitButton;
    this.agreeBox = agreeBox;
    // Likewise the hint parameter ends up in codeText.
    this.codeText = hint;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
