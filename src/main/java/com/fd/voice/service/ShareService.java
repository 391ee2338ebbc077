/*
 * Started service that stores a share mode, a path mode and a file path from each start intent and
 * registers a RecordingCallback with AudioManager to follow changes in recording configurations.
 * The callback is given this service, so the public fields set here are what it can reach.
 * onDestroy unregisters the callback and releases the MediaPlayer created in onCreate.
 */
package com.fd.voice.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import app.ui.floating.RecordingCallback;

public class ShareService extends Service {
    public AudioManager audioManager;
    public RecordingCallback recordingCallback;
    public String filePath;
    public boolean registered = false;
    public MediaPlayer mediaPlayer;
    public int pathMode;
    public int shareMode;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service works only through startService.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();

    }

    @Override
    public void onDestroy() {

        // 3. 服务结束：必须反注册，否则内存泄漏
        if (audioManager != null && recordingCallback != null) {
            try {
                // Failures while unregistering are logged, not rethrown, so the player below is
                // still released.
                audioManager.unregisterAudioRecordingCallback(recordingCallback);
            } catch (Exception e) {
                Log.w("ShareService", "取消注册录音监听失败", e);
            }
        }

        // 释放播放器资源
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent leaves the stored modes, path and callback exactly as they were.
        if (intent != null) {
            // Missing extras default to 0, and a missing "filepath" leaves filePath null.
            int sthare = intent.getIntExtra("share", 0);
            int path = intent.getIntExtra("path", 0);
            String filePath = intent.getStringExtra("filepath");
            this.pathMode = path;
            this.shareMode = sthare;
            this.filePath = filePath;

            // 1. 获取系统音频服务
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

            // 2. 初始化回调并注册
            // A later start replaces the listener of an earlier one, which is unregistered first.
            if (recordingCallback != null) {
                // Keeps a single registered callback across repeated starts.
                audioManager.unregisterAudioRecordingCallback(recordingCallback);
            }
            recordingCallback = new RecordingCallback(this);
            try {
                // 注册录音配置变化监听
                // null 表示使用默认 Handler
                audioManager.registerAudioRecordingCallback(recordingCallback, null);
            } catch (Exception e) {
                Log.e("ShareService", "注册录音监听失败", e);
            }

        }
        // START_NOT_STICKY: the system does not recreate the service after killing it, so fields
        // from an earlier start are not restored.
        return START_NOT_STICKY;
    }

}
