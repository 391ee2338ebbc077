/*
 * A plain holder for nine views, each passed once to the constructor and kept in a final field,
 * with the LinearLayout root returned by getRoot for the ViewBinding contract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_voice_pack: a header (pack icon, name, description, arrows) above the
 * category tabs and the pager of voice pages.
 */
public final class ActivityVoicePackBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton backImg;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView descText;
    public final ImageView packLeft;
    public final ImageView packRight;
    /**
     * The tab layout and the pager are stored separately, and nothing here connects them, so any
     * syncing of tabs and pages is done by the code that uses this binding.
     */
    public final TabLayout tabLayout;
    public final ViewPager voiceViewPager;

    /**
     * No lookup happens here. Views are stored exactly as passed, so a wrong or null argument
     * shows up only when the field is used.
     */
    public ActivityVoicePackBinding(LinearLayout root, ImageButton backImg, ImageView iconImage,
            TextView titleText, TextView descText, ImageView packLeft, ImageView packRight,
            TabLayout tabLayout, ViewPager voiceViewPager) {
        this.root = root;
        this.backImg = backImg;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.descText = descText;
        this.packLeft = packLeft;
        this.packRight = packRight;
        this.tabLayout = tabLayout;
        this.voiceViewPager = voiceViewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
