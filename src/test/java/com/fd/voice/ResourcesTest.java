/*
 * Inflates the splash layout under Theme_GameVoice and checks that two of its ids resolve to views
 * of the expected types; inflation fails if an attribute the layout uses cannot be resolved
 * against the theme.
 */
package com.fd.voice;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own resources, built by aapt with the committed ids, inflate under the app's theme. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void splashLayoutHoldsItsCommittedIds() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_GameVoice);
        // A null parent means no layout params from a parent are applied; only the views and their
        // ids are checked.
        View root = LayoutInflater.from(context).inflate(R.layout.activity_splash, null);
        assertTrue(root.findViewById(R.id.ad_container) instanceof FrameLayout);
        assertTrue(root.findViewById(R.id.first_privacy_layout) instanceof LinearLayout);
    }
}
