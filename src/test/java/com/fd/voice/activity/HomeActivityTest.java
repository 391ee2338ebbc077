/*
 * Checks that the home activity's bottom tabs each swap which of four fragments is shown. tap
 * clicks a tab, lets queued fragment work run via idle, and then asserts two things: only the
 * chosen fragment is not hidden, and currentFragment points at it. freshApp is called before the
 * activity is built.
 */
package com.fd.voice.activity;

import static com.fd.voice.fragment.HomeFragmentTest.freshApp;
import static com.fd.voice.fragment.HomeFragmentTest.idle;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.fd.voice.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * The loop compares each fragment's visibility with whether it is the chosen one, so one
     * visible and three hidden is required. idle is needed because fragment transactions commit
     * after the click returns.
     */
    private static void tap(HomeActivity activity, int tab, Fragment shown) {
        activity.findViewById(tab).performClick();
        idle();
        for (Fragment f : new Fragment[]{activity.homeFragment, activity.voiceFragment, activity.saveFragment, activity.myFragment}) {
            assertEquals(f == shown, !f.isHidden());
        }
        assertEquals(shown, activity.currentFragment);
    }

    @Test
    public void bottomTabsSwitchTheFourPagesAndFavouritesLoadsWhenShown() throws Exception {
        freshApp();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(activity, R.id.tab_1, activity.homeFragment);
        tap(activity, R.id.tab_2, activity.voiceFragment);
        tap(activity, R.id.tab_3, activity.saveFragment);
        // told it became visible: its category tabs were built from the database
        TabLayout tabs = activity.saveFragment.getView().findViewById(R.id.voice_tab);
        // Ten category tabs, the first being the all-favourites one, are expected from the
        // database contents present after freshApp.
        assertEquals(10, tabs.getTabCount());
        assertEquals("全部收藏", tabs.getTabAt(0).getText().toString());
        tap(activity, R.id.tab_4, activity.myFragment);
        tap(activity, R.id.tab_1, activity.homeFragment);
    }
}
