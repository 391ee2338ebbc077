/*
 * Builds the help screen. createBinding inflates the layout and requires every listed view, and
 * initView styles the status bar and wires the controls. The back button and the h_img image share
 * one click listener class, told apart by kinds 0 and 1. The radio group reports its checked
 * changes to a listener of kind 0.
 */
package com.fd.voice.activity;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import listener.HelpClickListener;
import app.listener.PayChannelListener;
import app.ui.binding.MediaControlsBinding;

import com.fd.voice.R;
import com.fd.voice.base.BaseActivity;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import views.ViewFinder;

public class HelpActivity extends BaseActivity<MediaControlsBinding> {
    public static final int requestCode;

    /**
     * Lookups run in a fixed order and stop at the first view that is not found. viewId keeps the
     * id of that lookup, so the exception names it.
     */
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_help, null, false);
        int viewId = R.id.back_img;
        ImageButton backBtn = (ImageButton) ViewFinder.findChild(viewId, view);
        if (backBtn != null) {
            viewId = R.id.h_img;
            ImageView hImage = (ImageView) ViewFinder.findChild(viewId, view);
            if (hImage != null) {
                viewId = R.id.help_bg_1;
                ImageView helpBg1 = (ImageView) ViewFinder.findChild(viewId, view);
                if (helpBg1 != null) {
                    viewId = R.id.help_bg_2;
                    ImageView helpBg2 = (ImageView) ViewFinder.findChild(viewId, view);
                    if (helpBg2 != null) {
                        // The root must be a LinearLayout, or this cast throws ClassCastException.
                        // By this point the back button, h_img and both backgrounds have already
                        // been found.
                        LinearLayout baseView = (LinearLayout) view;
                        viewId = R.id.radioGroup;
                        RadioGroup rg = (RadioGroup) ViewFinder.findChild(viewId, view);
                        if (rg != null) {
                            // rb_chat, rb_game, top_view and tv_title must all exist for the
                            // binding to be returned. The binding itself holds only the root, the
                            // back button, three images and the radio group.
                            viewId = R.id.rb_chat;
                            RadioButton rbChat = (RadioButton) ViewFinder.findChild(viewId, view);
                            if (rbChat != null) {
                                viewId = R.id.rb_game;
                                RadioButton rbGame = (RadioButton) ViewFinder.findChild(viewId, view);
                                if (rbGame != null) {
                                    viewId = R.id.top_view;
                                    RelativeLayout topLayout = (RelativeLayout) ViewFinder.findChild(viewId, view);
                                    if (topLayout != null) {
                                        viewId = R.id.tv_title;
                                        TextView tvTitle = (TextView) ViewFinder.findChild(viewId, view);
                                        if (tvTitle != null) {
                                            MediaControlsBinding controlsBinding = new MediaControlsBinding(
                                                baseView,
                                                backBtn, hImage,
                                                helpBg1, helpBg2,
                                                rg);
                                            return controlsBinding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached after any failed lookup; getResourceName gives the readable name of the id that
        // was being searched for.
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

        binding.backImg.setOnClickListener(new HelpClickListener(this, 0));
        binding.hImg.setOnClickListener(new HelpClickListener(this, 1));
        // HomeActivity also uses PayChannelListener, passing kind 1 for its tab bar; this screen
        // uses kind 0.
        binding.radioGroup.setOnCheckedChangeListener(new PayChannelListener(this, 0));
    }

    static {
        // requestCode is assigned once here, as a static final field must be.
        requestCode = 0;
    }
}
