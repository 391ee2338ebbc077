/*
 * Checks what MyApplication sets up when the process starts: static handles to the application and
 * a database that can be written and read. It also checks that LeanCloud gets its application id
 * only once the consent given on the splash screen is stored. Since statics survive between
 * Robolectric's application instances, the consent test first resets the static fields that mark
 * started services, then calls onCreate again to act as a new process.
 */
package com.fd.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.fd.voice.activity.SplashActivity;
import com.fd.voice.dao.DaoManager;
import com.fd.voice.dao.DaoUitls;
import com.fd.voice.dao.FileModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.adapter.MultiListener;
import cn.leancloud.core.LeanCloud;
import login.AppState;
import util.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /**
     * The cast holds because Robolectric builds the application class named in the manifest.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Test
    public void processStartSetsHandlesAndOpensTheDatabase() {
        assertSame(app, MyApplication.instance);
        assertSame(app, AppState.app);
        FileModel file = new FileModel();
        file.setPath("/sdcard/record.mp3");
        // Inserting through the DAO session and reading back through DaoUitls shows that both
        // reach the same opened database.
        DaoManager.getInstance().getDaoSession().getFileModelDao().insert(file);
        assertEquals("/sdcard/record.mp3", DaoUitls.getAllFiles(app).get(0).getPath());
    }

    /** Statics outlive Robolectric's per-test reset: start as a process whose services never ran. */
    private static void freshProcess() throws Exception {
        MultiListener.instance = null;
        // Each row names a class, a private static field and the value it holds before any service
        // has run; reflection is used because the fields are private.
        for (Object[] f : new Object[][] {{UserPrefs.class, "cloudReady", false}, {LeanCloud.class, "applicationId", null}}) {
            Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(null, f[2]);
        }
    }

    @Test
    public void servicesStartOnlyOnceConsentIsStored() throws Exception {
        freshProcess();
        app.onCreate();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Without stored consent, neither onCreate nor the splash screen gives LeanCloud an
        // application id.
        assertNull(LeanCloud.getApplicationId());

        splash.findViewById(R.id.tv_agree).performClick();
        // Agreeing starts LeanCloud with the app id from the settings.
        assertEquals(UserPrefs.getSetting(app, "leancloud_app_id"), LeanCloud.getApplicationId());

        freshProcess();
        app.onCreate();
        // In a new process after consent was stored, onCreate alone starts LeanCloud, with no
        // splash click.
        assertEquals(UserPrefs.getSetting(app, "leancloud_app_id"), LeanCloud.getApplicationId());
    }
}
