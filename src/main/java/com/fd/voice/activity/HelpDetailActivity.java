/*
 * Shows the help detail page with a single back button, which closes the activity through the
 * shared click dispatcher with kind 2.
 */
package com.fd.voice.activity;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.binding.ButtonRowBinding;

import com.fd.uservip.real.ClickDispatcher;
import com.fd.voice.R;
import com.fd.voice.base.BaseActivity;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import views.ViewFinder;

public class HelpDetailActivity extends BaseActivity<ButtonRowBinding> {
    public static final int requestCode;

    /**
     * Requires back_img, top_view and tv_title, in that order. If one is not found, the method
     * throws with its resource name, because viewId holds the last id searched.
     */
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_help_detail, null, false);
        int viewId = R.id.back_img;
        ImageButton backBtn = (ImageButton) ViewFinder.findChild(viewId, view);
        if (backBtn != null) {
            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            LinearLayout baseView = (LinearLayout) view;
            viewId = R.id.top_view;
            RelativeLayout topLayout = (RelativeLayout) ViewFinder.findChild(viewId, view);
            if (topLayout != null) {
                viewId = R.id.tv_title;
                TextView tvTitle = (TextView) ViewFinder.findChild(viewId, view);
                if (tvTitle != null) {
                    // Only the root and the back button go into the binding; the other two lookups
                    // just confirm that those views exist.
                    ButtonRowBinding rowBinding = new ButtonRowBinding(
                        baseView,
                        backBtn);
                    return rowBinding;
                }
            }
        }
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void initView() {
        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .colorRes(R.color.transplant)
                .light(true)
                .apply();
        // Kind 2 finishes this activity when the back button is tapped.
        binding.backImg.setOnClickListener(new ClickDispatcher(this, 2));
    }

    static {
        requestCode = 0;
    }
}
