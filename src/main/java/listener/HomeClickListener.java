package listener;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.adapter.AudioFileUtils;

import com.fd.voice.activity.HomeActivity;
import com.fd.voice.fragment.HomeFragment;

/**
 * Click handler of the home screen. On HomeActivity (the rating banner) 0 closes the banner and 1
 * opens the store page and hides the banner for good; on HomeFragment 0-5 are record,
 * text-to-voice, VIP, help, floating-window switch and tip close. The host type decides first,
 * as both use kinds 0 and 1.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public HomeClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (target instanceof HomeActivity) {
            HomeActivity activity = (HomeActivity) target;
            // Both kinds hide the banner now; only kind 1 hides it for good.
            activity.binding.commit.setVisibility(View.GONE);
            if (kind == 1) {
                activity.getSharedPreferences("ab_test_prefs", Context.MODE_PRIVATE).edit()
                        .putBoolean("isClickCommit", true).apply();
                try {
                    // The market URI opens the store page for this app's own package.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    AudioFileUtils.showToast(activity, "未找到应用市场");
                }
            }
            return;
        }
        // Any target that is not HomeActivity is cast to HomeFragment, so a third host type would
        // fail here.
        HomeFragment fragment = (HomeFragment) target;
        switch (kind) {
            case 0:
                HomeFragment.handleRecordClick(fragment, view);
                return;
            case 1:
                HomeFragment.handleTextToVoiceClick(fragment, view);
                return;
            case 2:
                HomeFragment.handleVipClick(fragment, view);
                return;
            case 3:
                HomeFragment.handleHelpClick(fragment, view);
                return;
            case 4:
                HomeFragment.handleSwitchClick(fragment, view);
                return;
            // Kind 5 and any unknown kind close the tip.
            default:
                HomeFragment.handleTipCloseClick(fragment, view);
        }
    }
}
