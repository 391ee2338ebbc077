/*
 * Holds a FrameLayout root with a CustomTabLayout and a ViewPager, all set once in the
 * constructor; getRoot returns the root for ViewBinding callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

import com.fd.voice.view.CustomTabLayout;

public final class TabPagerBinding implements ViewBinding {
    public final ViewPager voiceViewPager;

    public final FrameLayout root;

    public final com.fd.voice.view.CustomTabLayout voiceTab;

    /**
     * Arguments are root, tab layout, pager; each has a distinct type, so a misordered call fails
     * to compile.
     */
    public TabPagerBinding(FrameLayout frameLayout, com.fd.voice.view.CustomTabLayout customTabLayout, ViewPager viewPager) {
        this.root = frameLayout;
        this.voiceTab = customTabLayout;
        this.voiceViewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
