/*
 * Listens for changes in active audio recordings and reacts once to the first one that uses the
 * microphone. It plays a sound through the alarm stream and then marks the service as registered
 * and stops it. The sound comes from a packaged resource id or from a file path held by the
 * service.
 */
package app.ui.floating;

import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.media.MediaRecorder;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import com.fd.voice.service.ShareService;

import java.io.File;
import java.util.List;

public final class RecordingCallback extends AudioManager.AudioRecordingCallback {
    public final ShareService service;
    public RecordingCallback(ShareService service){
        this.service = service;
    }
    @Override
    public final void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
        super.onRecordingConfigChanged(configs);
        // 遍历所有正在录音的应用
        for (AudioRecordingConfiguration config : configs) {
            // 检测麦克风（MIC）是否被使用
            if (config.getClientAudioSource() == MediaRecorder.AudioSource.MIC &&
                    !service.registered) {

                Log.d("ShareService", "检测到麦克风被使用，准备播放音频");
                // The labeled block lets an invalid path skip playback yet still reach the
                // registered and stop steps below.
                playback: {
                    try {
                        Uri soundUri;
                        // pathMode is used as a resource id in an android.resource URI, and it is
                        // taken only when shareMode is 0 and pathMode is non-zero.
                        if (service.shareMode == 0 && service.pathMode != 0) {
                            // 使用内置声音资源
                            soundUri = Uri.parse("android.resource://" + service.getPackageName() + "/" + service.pathMode);
                        } else {
                            // 使用文件路径
                            String path = service.filePath;
                            if (path == null || path.isEmpty()) {
                                Log.w("ShareService", "音频路径无效");
                                break playback;
                            }
                            soundUri = Uri.fromFile(new File(service.filePath));
                        }
                        // 尝试使用 Ringtone 播放
                        Ringtone r = RingtoneManager.getRingtone(service.getApplicationContext(), soundUri);
                        if (r != null) {
                            r.setStreamType(AudioManager.STREAM_ALARM); // 使用闹钟声道播放
                            r.play();
                            Log.d("ShareService", "Ringtone 播放成功");
                        }
                    } catch (Exception e) {
                        Log.e("ShareService", "Ringtone 播放失败", e);
                    }
                }
                service.registered = true;
                service.stopSelf();
                // Ends the loop after the first microphone match, so one callback handles at most
                // one configuration.
                break;
            }
        }
    }
}
