/*
 * Tests the saved-recordings list against a database seeded in setUp with two rows: one for a real
 * one-second tone file and one for a path with no file behind it. The activity is built after
 * seeding so that it loads those rows. row idles the main looper before looking up a view in the
 * first list item, because list updates after a click appear only once posted work runs. Each test
 * acts on that first row and checks the file system, the database through DaoUitls, the player,
 * the started service or the share chooser.
 */
package com.fd.voice.activity;

import static com.fd.voice.activity.RecordResultActivityTest.playing;
import static com.fd.voice.activity.RecordResultActivityTest.tone;
import static com.fd.voice.activity.RecordResultActivityTest.typeName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fd.voice.R;
import com.fd.voice.dao.DaoManager;
import com.fd.voice.dao.DaoUitls;
import com.fd.voice.dao.FileModel;
import com.fd.voice.service.ShareService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RecordFilesActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private File saved;
    private RecordFilesActivity activity;

    @Before
    public void setUp() throws Exception {
        // Every media source reports a 1000 ms duration with no preparation delay, so the shadow
        // player can prepare any path.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        saved = tone("saved.mp3");
        // gone.mp3 is inserted but never created, which sets up the case of a row whose file is
        // missing.
        for (String path : new String[]{saved.getPath(), new File(saved.getParent(), "gone.mp3").getPath()}) {
            FileModel row = new FileModel();
            row.setPath(path);
            DaoManager.getInstance().getDaoSession().insert(row);
        }
        activity = Robolectric.buildActivity(RecordFilesActivity.class).setup().get();
    }

    /** A view of the first row, after the list has caught up with its changes. */
    private View row(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_me_record_file);
        // Only position 0 is used. If the list is empty, the view holder is null and the lookup
        // throws.
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    @Test
    public void listsStoredFilesDroppingRowsWhoseFileIsGone() {
        // One item from two rows: the row with no file is dropped from the list and, as the next
        // assert shows, from the database too.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_me_record_file)).getAdapter().getItemCount());
        assertEquals(1, DaoUitls.getAllFiles(activity).size());
        assertEquals("saved.mp3", ((TextView) row(R.id.tv_music_name)).getText().toString());
    }

    @Test
    public void rowPlaysAndStops() {
        row(R.id.tv_content).performClick();
        // playing checks both that the player is running and that its data source is the saved
        // path.
        assertTrue(playing(activity.mediaPlayer, saved.getPath()));
        row(R.id.music_play).performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void renameMovesTheFileAndItsRow() {
        row(R.id.icon_edit).performClick();
        // typeName fills in the latest dialog and presses OK, and the expected file shows that
        // .mp3 is added to the typed name.
        typeName("新名字");
        File renamed = new File(saved.getParent(), "新名字.mp3");
        assertTrue(renamed.exists());
        assertFalse(saved.exists());
        assertEquals(renamed.getPath(), DaoUitls.getAllFiles(activity).get(0).getPath());
        assertEquals("新名字.mp3", ((TextView) row(R.id.tv_music_name)).getText().toString());
    }

    @Test
    public void sharesToWeChatAndQqThroughTheShareServiceAndToTheSystemSheet() {
        row(R.id.iv_share_weixin).performClick();
        // The WeChat button starts ShareService with the file path and share code 1, and the toast
        // asks the user to install the app first.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ShareService.class.getName(), service.getComponent().getClassName());
        assertEquals(saved.getPath(), service.getStringExtra("filepath"));
        assertEquals(1, service.getIntExtra("share", 0));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        row(R.id.iv_share_qq).performClick();
        assertEquals(saved.getPath(), shadowOf(app).getNextStartedService().getStringExtra("filepath"));
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());

        row(R.id.iv_share_xt).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // System share goes through a chooser whose wrapped SEND intent carries a content URI
        // under the app's FileProvider authority rather than a raw file path.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.fd.voice.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/saved.mp3"));
    }

    @Test
    public void deleteDropsTheRowFromTheDatabaseAndTheList() {
        // Deleting empties both the database and the adapter.
        row(R.id.icon_delete).performClick();
        assertTrue(DaoUitls.getAllFiles(activity).isEmpty());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_me_record_file)).getAdapter().getItemCount());
    }
}
