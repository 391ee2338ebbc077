/*
 * Shows a screen whose only control is a back button. Its view binding is built by hand from
 * activity_ans, and the screen fails at creation if the button is missing. Once the view exists,
 * the status bar is styled in light mode, and the close button is wired to a shared click
 * dispatcher.
 */
package com.fd.uservip.activity;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.fd.uservip.BaseActivity;
import com.fd.uservip.R;
import com.fd.uservip.real.ClickDispatcher;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import app.binding.AnsBinding;

import views.ViewFinder;

public class AnsActivity extends BaseActivity<AnsBinding> {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final ViewBinding createBinding() {
        View v = getLayoutInflater().inflate(R.layout.activity_ans, null, false);
        int i = R.id.back;
        ImageButton button = (ImageButton) ViewFinder.findView(i, v);
        // Failing here with the resource name makes a dropped or renamed back view show up at
        // creation, not later.
        if (button == null) {
            String resourceName = v.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // The layout root must remain a LinearLayout or this cast throws.
            LinearLayout linearLayout = (LinearLayout) v;
            return new AnsBinding(linearLayout, button);
        }
    }

    @Override
    public final void initViews() {
        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .colorRes(R.color.transplant)
                .light(true)
                .apply();
        // ClickDispatcher receives this activity and the value 9 and decides what the click does.
        this.binding.closeButton.setOnClickListener(new ClickDispatcher(this, 9));
    }
}
