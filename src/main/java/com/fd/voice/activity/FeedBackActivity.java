/*
 * Builds the feedback screen. createBinding inflates the layout and checks each required view.
 * initView styles the status bar and, if an intent extra asks for it, switches the screen into
 * complaint mode. It then wires the back and submit buttons to one listener class, which tells
 * them apart by kind: 0 for back and 1 for submit.
 */
package com.fd.voice.activity;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import listener.FeedBackClickListener;
import app.ui.binding.FeedBackBinding;

import com.fd.voice.R;
import com.fd.voice.base.BaseActivity;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import views.ViewFinder;

public class FeedBackActivity extends BaseActivity<FeedBackBinding> {
    public static final int requestCode;

    static {
        requestCode = 0;
    }

    /**
     * Views are looked up in a fixed order and each one must exist. viewId always holds the id
     * just looked up, so when a lookup returns null the thrown exception names exactly that view.
     */
    @Override
    public final ViewBinding createBinding() {
        RelativeLayout rootView;
        ImageButton ivReturn;
        Button btnSubmit;
        EditText eContent;
        EditText etPhone;
        TextView topView;
        LinearLayout topView2;
        TextView tvContent;
        TextView tvTitle;

        View view = getLayoutInflater().inflate(R.layout.activity_feed_back, null, false);
        int viewId = R.id.back_img;
        ivReturn = (ImageButton) ViewFinder.findChild(viewId, view);
        if (ivReturn != null) {
            viewId = R.id.commit;
            btnSubmit = (Button) ViewFinder.findChild(viewId, view);
            if (btnSubmit != null) {
                viewId = R.id.et_content;
                eContent = (EditText) ViewFinder.findChild(viewId, view);
                if (eContent != null) {
                    viewId = R.id.et_phone;
                    etPhone = (EditText) ViewFinder.findChild(viewId, view);
                    if (etPhone != null) {
                        // The inflated root must be a RelativeLayout, otherwise this cast throws
                        // ClassCastException.
                        rootView = (RelativeLayout) view;
                        viewId = R.id.top_view;
                        // top_view and et_phone must be present for the binding to be built,
                        // although the binding does not receive them.
                        RelativeLayout relativeTop = (RelativeLayout) ViewFinder.findChild(viewId, view);
                        if (relativeTop != null) {
                            viewId = R.id.top_view1;
                            topView = (TextView) ViewFinder.findChild(viewId, view);
                            if (topView != null) {
                                viewId = R.id.top_view2;
                                topView2 = (LinearLayout) ViewFinder.findChild(viewId, view);
                                if (topView2 != null) {
                                    viewId = R.id.tv_content;
                                    tvContent = (TextView) ViewFinder.findChild(viewId, view);
                                    if (tvContent != null) {
                                        viewId = R.id.tv_title;
                                        tvTitle = (TextView) ViewFinder.findChild(viewId, view);
                                        if (tvTitle != null) {
                                            FeedBackBinding binding = new FeedBackBinding(
                                                rootView, ivReturn, btnSubmit, eContent, topView,
                                                topView2, tvContent, tvTitle
                                            );
                                            return binding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void initView() {
        // Styles only the status bar: the window is not fitted to it, its colour comes from a
        // colour resource and light mode is switched on.
        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .colorRes(R.color.transplant)
                .light(true)
                .apply();

        // In complaint mode the feedback screen is relabelled and the upper views are hidden
        if (getIntent().getBooleanExtra("isTou", false)) {
            // Reached only when the caller passed isTou as true; a missing extra counts as false.
            binding.topView1.setVisibility(View.GONE);
            binding.topView2.setVisibility(View.GONE);
            binding.tvTitle.setText("投诉");
            binding.tvContent.setText("投诉问题");
        }

        binding.backImg.setOnClickListener(new FeedBackClickListener(this, 0));
        binding.commit.setOnClickListener(new FeedBackClickListener(this, 1));
    }
}
