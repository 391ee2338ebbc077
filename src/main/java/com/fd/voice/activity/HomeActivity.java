/*
 * Hosts the main screen, where four tab fragments share one container and one is visible at a
 * time. initView adds all four in one transaction, shows only the home tab and records it as
 * current. switchFragment then hides the current fragment and shows the target. It notifies the
 * target if it implements the visibility callback and re-runs the VIP check. onResume uses stored
 * A/B-test flags to decide whether the commit banner is shown.
 */
package com.fd.voice.activity;

import androidx.viewbinding.ViewBinding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import listener.HomeClickListener;
import app.listener.PayChannelListener;
import app.ui.binding.ToolbarLayoutBinding;

import util.UserPrefs;
import account.VipChecker;

import com.fd.voice.R;
import com.fd.voice.base.BaseActivity;
import com.fd.voice.fragment.HomeFragment;
import com.fd.voice.fragment.TabMyFragment;
import com.fd.voice.fragment.TabSaveFragment;
import com.fd.voice.fragment.TabVocieFragment;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import callback.FragmentVisibilityListener;

import views.ViewFinder;

public class HomeActivity extends BaseActivity<ToolbarLayoutBinding> {
    public HomeFragment homeFragment;
    public TabVocieFragment voiceFragment;
    public TabSaveFragment saveFragment;
    public TabMyFragment myFragment;
    /**
     * Holds whichever fragment is shown now. switchFragment hides it, so it must be set before the
     * first tab change, which initView does.
     */
    public Fragment currentFragment;
    public static final int requestCode;

    public static void switchFragment(HomeActivity activity, Fragment fragment) {
        // Selecting the tab that is already shown does nothing: there is no transaction and no VIP
        // check.
        if (fragment == activity.currentFragment) {
            return;
        }

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

        transaction.hide(activity.currentFragment);
        transaction.show(fragment);
        // commit() only schedules the transaction, so the callback below runs before the hide and
        // show have been applied.
        transaction.commit();

        if (fragment instanceof FragmentVisibilityListener) {
            ((FragmentVisibilityListener) fragment).onFragmentVisible();
        }

        activity.currentFragment = fragment;
        VipChecker.check(activity);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The banner is a candidate only when isCommit is on and isClickCommit is still off; every
        // other case falls through to GONE.
        SharedPreferences sp = getSharedPreferences("ab_test_prefs", MODE_PRIVATE);
        boolean commitOn = sp.getBoolean("isCommit", false);
        boolean clicked = sp.getBoolean("isClickCommit", false);

        if (commitOn && !clicked) {
            SharedPreferences sharedPrefs = getSharedPreferences("ab_test_prefs", MODE_PRIVATE);
            // The A/B group is drawn once from the stored percentage and then remembered
            boolean isBVersion;
            // Once the group is stored, it stays the same on all later resumes.
            if (sharedPrefs.contains("is_b_version_commit")) {
                isBVersion = sharedPrefs.getBoolean("is_b_version_commit", false);
            } else {
                int bPercent = sharedPrefs.getInt("is_b_percent_commit", 0);
                // Math.random() returns a value in [0, 1). With is_b_percent_commit at 30, a draw
                // of 0.25 gives 25 < 30 and group B, while 0.5 gives 50 and group A. The default
                // of 0 never picks B, and 100 always does.
                isBVersion = Math.random() * 100 < bPercent;
                sharedPrefs.edit().putBoolean("is_b_version_commit", isBVersion).apply();
            }

            if (isBVersion) {
                binding.commit.setVisibility(View.VISIBLE);
                return;
            }
        }

        binding.commit.setVisibility(View.GONE);
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_home, null, false);

        // Each required view is looked up in order, starting with the commit banner. viewId tracks
        // the current lookup, so a failure names that view.
        int viewId = R.id.commit;
        RelativeLayout commitContainer = (RelativeLayout) ViewFinder.findChild(viewId, view);
        if (commitContainer != null) {
            viewId = R.id.commit_close;
            ImageButton closeBtn = (ImageButton) ViewFinder.findChild(viewId, view);
            if (closeBtn != null) {
                viewId = R.id.commit_img;
                ImageView commitImg = (ImageView) ViewFinder.findChild(viewId, view);
                if (commitImg != null) {
                    viewId = R.id.main_fragment;
                    FrameLayout mainContainer = (FrameLayout) ViewFinder.findChild(viewId, view);
                    if (mainContainer != null) {
                        viewId = R.id.main_tab;
                        RadioGroup tabGroup = (RadioGroup) ViewFinder.findChild(viewId, view);
                        if (tabGroup != null) {
                            viewId = R.id.tab_1;
                            RadioButton rb1 = (RadioButton) ViewFinder.findChild(viewId, view);
                            if (rb1 != null) {
                                viewId = R.id.tab_2;
                                RadioButton rb2 = (RadioButton) ViewFinder.findChild(viewId, view);
                                if (rb2 != null) {
                                    viewId = R.id.tab_3;
                                    RadioButton rb3 = (RadioButton) ViewFinder.findChild(viewId, view);
                                    if (rb3 != null) {
                                        viewId = R.id.tab_4;
                                        // tab_1 to tab_4 must exist, yet the binding stores only
                                        // the root, the banner parts, the fragment container and
                                        // the tab group.
                                        RadioButton rb4 = (RadioButton) ViewFinder.findChild(viewId, view);
                                        if (rb4 != null) {
                                            // The root must be a RelativeLayout, or this cast
                                            // throws ClassCastException.
                                            RelativeLayout root = (RelativeLayout) view;
                                            return new ToolbarLayoutBinding(
                                                root, commitContainer, closeBtn, commitImg, mainContainer, tabGroup
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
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

        // UserPrefs is refreshed only when the VIP check returns true.
        if (VipChecker.check(this)) {
            UserPrefs.update(this);
        }

        homeFragment = new HomeFragment();
        voiceFragment = new TabVocieFragment();
        saveFragment = new TabSaveFragment();
        myFragment = new TabMyFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // All four fragments go into R.id.main_fragment under tags that let the fragment manager
        // find them by name. The hide calls leave only home visible when this transaction commits.
        transaction.add(R.id.main_fragment, homeFragment, "home");
        transaction.add(R.id.main_fragment, voiceFragment, "voice");
        transaction.hide(voiceFragment);
        transaction.add(R.id.main_fragment, saveFragment, "save");
        transaction.hide(saveFragment);
        transaction.add(R.id.main_fragment, myFragment, "my");
        transaction.hide(myFragment);
        transaction.commit();
        // Set immediately, because switchFragment compares against this field and hides it.
        currentFragment = homeFragment;

        // Checked changes in the tab group go to PayChannelListener with kind 1. The banner's
        // close button and image go to HomeClickListener with kinds 0 and 1.
        binding.mainTab.setOnCheckedChangeListener(new PayChannelListener(this, 1));
        binding.commitClose.setOnClickListener(new HomeClickListener(this, 0));
        binding.commitImg.setOnClickListener(new HomeClickListener(this, 1));
    }

    static {
        requestCode = 0;
    }
}
