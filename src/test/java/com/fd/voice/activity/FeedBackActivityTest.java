/*
 * Drives the feedback screen under Robolectric in two modes: plain feedback, and complaint mode,
 * which a boolean intent extra turns on. Each test builds a fresh activity through open and reads
 * labels through text. It then clicks views and checks toasts, visibility and whether the screen
 * finishes. The submit test needs a set order: the local server is stopped first, then started at
 * the URL held in UserPrefs. The stored row is read back through record from LoginActivityTest.
 */
package com.fd.voice.activity;

import static com.fd.uservip.LoginActivityTest.record;
import static com.fd.voice.activity.RecordResultActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fd.voice.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import localserver.LocalServer;
import util.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    /**
     * Only the complaint case sets the isTou extra, so feedback mode gets an intent with no extra
     * at all. setup() runs create, start and resume before the page is returned.
     */
    private static FeedBackActivity open(boolean complaint) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class);
        if (complaint) {
            intent.putExtra("isTou", true);
        }
        return Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
    }

    /**
     * Casts the found view to TextView. A wrong id or a non-text view fails with an exception
     * rather than an assertion message.
     */
    private static String text(FeedBackActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void complaintModeRelabelsTheFeedbackScreenAndBackCloses() {
        FeedBackActivity feedback = open(false);
        assertEquals("意见反馈", text(feedback, R.id.tv_title));
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.top_view2).getVisibility());

        FeedBackActivity complaint = open(true);
        assertEquals("投诉", text(complaint, R.id.tv_title));
        assertEquals("投诉问题", text(complaint, R.id.tv_content));
        // Complaint mode hides both top views, while feedback mode keeps top_view2 visible.
        assertEquals(View.GONE, complaint.findViewById(R.id.top_view1).getVisibility());
        assertEquals(View.GONE, complaint.findViewById(R.id.top_view2).getVisibility());
        complaint.findViewById(R.id.back_img).performClick();
        assertTrue(complaint.isFinishing());
    }

    @Test
    public void emptyContentIsRefused() {
        FeedBackActivity page = open(false);
        ((EditText) page.findViewById(R.id.et_content)).setText("   ");
        page.findViewById(R.id.commit).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void filledContentIsSavedThenTheScreenCloses() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // no server: the text is not kept and the screen stays
        LocalServer.stop();
        // Opened in complaint mode, so the saved row's type is later expected to be the complaint
        // label.
        FeedBackActivity page = open(true);
        ((EditText) page.findViewById(R.id.et_content)).setText("变声后声音太小");
        page.findViewById(R.id.commit).performClick();
        // await idles the main looper in 100 ms steps, so the network-error toast is seen even if
        // it is posted from another thread.
        await(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());

        LocalServer.start(UserPrefs.getServerUrl(context));
        // The text typed earlier is still in the field, so the second submit reuses it without
        // retyping.
        page.findViewById(R.id.commit).performClick();
        await(page::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        JSONArray saved = record(context, "GET", "Feedback", null).getJSONArray("results");
        // Exactly one row: the attempt made while the server was stopped must not have stored
        // anything.
        assertEquals(1, saved.length());
        assertEquals("变声后声音太小", saved.getJSONObject(0).getString("content"));
        assertEquals("投诉", saved.getJSONObject(0).getString("type"));
    }
}
