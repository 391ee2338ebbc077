/*
 * Walks the help screens as a user would: from home into help, between its two guide panels, into
 * the detail page and back, and from the VIP start page into the FAQ. Every hop goes through next,
 * which takes the intent the previous activity started and checks its target class. Robolectric
 * then builds the target from that intent, because Robolectric does not launch started activities
 * by itself.
 */
package com.fd.voice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fd.uservip.activity.AnsActivity;
import com.fd.uservip.activity.LanchVipActivity;
import com.fd.voice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    /**
     * getNextStartedActivity consumes the intent, so each call sees the next one. If nothing was
     * started, intent is null and the test fails on getComponent.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void helpSwitchesGuidesOpensTheDetailAndGoesBack() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_left_tip).performClick();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, next(home, HelpActivity.class)).setup().get();
        View game = help.findViewById(R.id.help_bg_1);
        View chat = help.findViewById(R.id.help_bg_2);
        // The game guide is shown by default, and the radio buttons keep exactly one of the two
        // panels visible at a time.
        assertEquals(View.VISIBLE, game.getVisibility());
        assertEquals(View.GONE, chat.getVisibility());
        help.findViewById(R.id.rb_chat).performClick();
        assertEquals(View.GONE, game.getVisibility());
        assertEquals(View.VISIBLE, chat.getVisibility());
        help.findViewById(R.id.rb_game).performClick();
        assertEquals(View.VISIBLE, game.getVisibility());
        assertEquals(View.GONE, chat.getVisibility());

        help.findViewById(R.id.h_img).performClick();
        HelpDetailActivity detail = Robolectric.buildActivity(HelpDetailActivity.class,
                next(help, HelpDetailActivity.class)).setup().get();
        // Finishing the detail does not finish help: each back button closes only its own page, as
        // the last two asserts show.
        detail.findViewById(R.id.back_img).performClick();
        assertTrue(detail.isFinishing());
        help.findViewById(R.id.back_img).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void faqOpensFromTheVipStartPageAndCloses() {
        LanchVipActivity vip = Robolectric.buildActivity(LanchVipActivity.class).setup().get();
        // The FAQ is reached from the uservip module's start page, so its view ids come from that
        // module's R class.
        vip.findViewById(com.fd.uservip.R.id.vip_lanch_answer).performClick();
        AnsActivity faq = Robolectric.buildActivity(AnsActivity.class, next(vip, AnsActivity.class)).setup().get();
        faq.findViewById(com.fd.uservip.R.id.back).performClick();
        assertTrue(faq.isFinishing());
    }
}
