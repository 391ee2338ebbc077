/*
 * At process start, stores the application in two static fields, turns off RxFFmpeg debug output
 * and initialises the greenDAO database. It then starts the analytics services, but only when the
 * stored privacy-consent flag is true.
 */
package com.fd.voice;

import android.app.Application;
import android.content.SharedPreferences;

import app.adapter.AnalyticsInit;
import app.adapter.MultiListener;

import com.fd.voice.dao.DaoManager;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import login.AppState;

public class MyApplication extends Application {
    public static MyApplication instance;

    public final void onCreate() {
        super.onCreate();
        instance = this;
        AppState.app = this;
        RxFFmpegInvoke.getInstance().setDebug(false);
        DaoManager.getInstance().initGreenDao(this);

        MultiListener sharedPrefs = MultiListener.getInstance(getApplicationContext());
        // An unwritten flag reads as false, so a first launch skips analytics.
        boolean isPrivacyAgree = ((SharedPreferences) sharedPrefs.target).getBoolean("isPrivacyAgree", false);

        if (isPrivacyAgree) {
            AnalyticsInit.initServices(this);
        }
    }
}
