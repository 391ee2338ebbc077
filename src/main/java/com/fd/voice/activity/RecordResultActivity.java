/*
 * Shows one finished recording, lets the user play it, and lets them pick a voice style and a
 * background effect from two five-column grids. initView reads the "path" intent extra, measures
 * its duration and fills both lists. It wires the adapters and the back, save and play buttons to
 * listener objects that receive this activity. Those objects work through the public fields.
 * playRecording starts the player together with a once-per-second timer task and bar animations,
 * and CompletionListener stops them. mixWithBackground either takes a voice item's path as it is
 * or mixes it with an effect track through FFmpeg, reporting the result to RecordResultCallback.
 */
package com.fd.voice.activity;

import handler.AdapterClickHandler;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapter.AudioFileUtils;
import app.adapter.MultiListener;
import app.listener.CompletionListener;
import app.listener.RecordResultCallback;
import app.listener.RecordResultClick;
import app.listener.RecordResultTimerTask;
import app.ui.binding.ActivityRecordResultBinding;
import app.util.UiRunnable;
import app.voice.ui.RecordAdapter;
import app.voice.ui.ThemeAdapter;

import com.fd.voice.R;
import com.fd.voice.base.BaseActivity;
import com.fd.voice.view.RecordingBarView;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import androidx.viewbinding.ViewBinding;

import model.AudioSource;
import model.EffectItem;
import model.MusicItem;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import helper.ActivityHelper;

import org.fmod.FMOD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;

import views.ViewFinder;

public class RecordResultActivity extends BaseActivity<ActivityRecordResultBinding> {

    public MediaPlayer mediaPlayer;
    //特殊效果列表
    public final ArrayList<EffectItem> effectItems = new ArrayList<>();
    //音效列表
    public final ArrayList<MusicItem> voiceItems = new ArrayList<>();
    /**
     * Reset to 0 each time playRecording starts playback.
     */
    public int playedSeconds = 0;
    /**
     * A new Timer is made on every playRecording call; onDestroy cancels whichever one is held
     * last.
     */
    public Timer progressTimer;

    public ActivityHelper audioPlayerHelper;
    /**
     * Starts as the item named like the check in mixWithBackground, so mixing with no effect
     * picked skips FFmpeg.
     */
    public EffectItem selectedEffect;
    public MusicItem selectedMusic;
    /**
     * Starts as the intent's recording path; mixWithBackground replaces it with the chosen voice
     * item's path when no effect is set.
     */
    public String filePath;
    /**
     * Clip length in milliseconds. It sets both duration labels and, divided by 1000, the seek bar
     * maximum and the timer's limit.
     */
    public int durationMs;

    public AudioSource sourceAudio;

    @Override
    public final void initView() {
        UltimateBarX.statusBarOnly(this).fitWindow(false).colorRes(R.color.transplant).light(true) .apply();
        // FMOD is initialised once per process, so reopening this page does not initialise it
        // again.
        if (!FMOD.checkInit()) {
            FMOD.init(getApplicationContext());
        }
        filePath = getIntent().getStringExtra("path");
        sourceAudio = new AudioSource(filePath, "");
        durationMs = AudioFileUtils.getAudioDuration(this, filePath);
        // Both labels start at the full length, e.g. 75 000 ms shown on each.
        binding.tvMusciDuration.setText(AudioFileUtils.formatDuration(durationMs));
        binding.tvTime.setText(AudioFileUtils.formatDuration(durationMs));
        audioPlayerHelper = new ActivityHelper(this);
        mediaPlayer = new MediaPlayer();

        // 初始化默认选中项
        selectedEffect = new EffectItem(R.mipmap.back_img,"原生", 0);


        // 初始化音效列表
        this.voiceItems.add(new MusicItem(R.mipmap.music_img1,"原声",0,"",filePath,""));
        // Only the first entry carries the recording's path. The others pass an integer and, for
        // some, a non-empty name string to MusicItem as they stand.
        this.voiceItems.add(new MusicItem(R.mipmap.music_img2,"女生",9,"","",""));
        this.voiceItems.add(new MusicItem(R.mipmap.music_ai1,"情感女生",8,"zhimiao_emo","",""));
        this.voiceItems.add(new MusicItem(R.mipmap.music_ai2,"情感男生",8,"zhibing_emo","",""));
        this.voiceItems.add(new MusicItem(R.mipmap.music_img3,"男生",8,"","",""));
        this.voiceItems.add(new MusicItem(R.mipmap.music_ai4,"磁性男生",8,"zhifeng_emo","",""));
        this.voiceItems.add(new MusicItem(R.mipmap.music_ai3,"暖男生",8,"sicheng","",""));
        this.voiceItems.add(new MusicItem(R.mipmap.music_img4,"萝莉",1,"","",""));
        this.voiceItems.add(new MusicItem(R.mipmap.music_ai5,"萝莉女生",1,"aiwei","",""));
        this.voiceItems.add(new MusicItem(R.mipmap.music_ai6,"粤语女生",1,"taozi","",""));
        this.voiceItems.add(new MusicItem(R.mipmap.music_ai7,"温柔女生",1,"aiqi","",""));
        this.voiceItems.add(new MusicItem(R.mipmap.music_ai8,"成熟御姐",1,"rosa","",""));
        this.voiceItems.add(new MusicItem(R.mipmap.music_ai9,"性感御姐",1,"maoxiaomei","",""));
        this.voiceItems.add(new MusicItem(R.mipmap.music_ai10,"病娇音",1,"zhitian_emo","",""));
        this.voiceItems.add(new MusicItem(R.mipmap.music_ai11,"霸道总裁",1,"stanley","",""));
        this.voiceItems.add(new MusicItem(R.mipmap.music_ai12,"烟嗓",1,"xiaogang","",""));
        this.voiceItems.add(new MusicItem(R.mipmap.music_ai13,"气泡音",1,"kenny","",""));
        this.voiceItems.add(new MusicItem(R.mipmap.music_img5,"大叔",2,"","",""));
        this.voiceItems.add(new MusicItem(R.mipmap.music_img6,"惊悚",3,"","",""));
        this.voiceItems.add(new MusicItem(R.mipmap.music_img7,"搞怪",4,"","",""));
        this.voiceItems.add(new MusicItem(R.mipmap.music_img8,"空灵",5,"","",""));
        this.voiceItems.add(new MusicItem(R.mipmap.music_img9,"和声",6,"","",""));
        this.voiceItems.add(new MusicItem(R.mipmap.music_img10,"颤音",7,"","",""));
        // The default selection is the first entry, the one holding the recording's own path.
        selectedMusic = this.voiceItems.get(0);
        // Five columns in a vertical staggered grid, so the 23 voice items fill four full rows and
        // a fifth row of three.
        StaggeredGridLayoutManager staggeredGridLayoutManager2 = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        binding.rvWhine.setLayoutManager(staggeredGridLayoutManager2);
        ThemeAdapter themeAdapter = new ThemeAdapter(this, this.voiceItems);
        binding.rvWhine.setAdapter(themeAdapter);
        // Clicks on a voice item go to this handler, which receives both the activity and the
        // adapter.
        themeAdapter.listener = new AdapterClickHandler(this, themeAdapter,12, false);

        // 初始化特殊效果列表
        this.effectItems.add(new EffectItem(R.mipmap.btn_img1,"海边",R.raw.haibian));
        // Each effect pairs its icon and label with a raw audio resource. mixWithBackground copies
        // that resource to the cache before mixing.
        this.effectItems.add(new EffectItem(R.mipmap.btn_img2,"雷声",R.raw.leiyu));
        this.effectItems.add(new EffectItem(R.mipmap.btn_img3,"雨声",R.raw.yusheng));
        this.effectItems.add(new EffectItem(R.mipmap.btn_img4,"风声",R.raw.fengsheng));
        this.effectItems.add(new EffectItem(R.mipmap.btn_img5,"飙车",R.raw.biaoche));
        this.effectItems.add(new EffectItem(R.mipmap.btn_img6,"办公室",R.raw.bangongsi));
        this.effectItems.add(new EffectItem(R.mipmap.btn_img7,"鬼屋",R.raw.guiwu));
        this.effectItems.add(new EffectItem(R.mipmap.btn_img8,"工地",R.raw.gongdi));
        this.effectItems.add(new EffectItem(R.mipmap.btn_img9,"工作",R.raw.gongzuo));
        this.effectItems.add(new EffectItem(R.mipmap.btn_img10,"冲咖啡",R.raw.chongkafei));
        // The ten effects make two full rows of five.
        StaggeredGridLayoutManager staggeredGridLayoutManager1 = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        binding.rvBack.setLayoutManager(staggeredGridLayoutManager1);
        RecordAdapter recordAdapter = new RecordAdapter(this, this.effectItems);
        binding.rvBack.setAdapter(recordAdapter);
        recordAdapter.listener = new MultiListener(10,this);

        // One click class serves all three buttons, told apart by the integer passed with the
        // activity.
        binding.backImg.setOnClickListener(new RecordResultClick(this,0));
        binding.btSave.setOnClickListener(new RecordResultClick(this,1));
        binding.btnPlay.setOnClickListener(new RecordResultClick(this,2));
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_record_result, null, false);
        // every required child must be present, otherwise report the missing id
        int id = R.id.back_img;
        ImageButton backImg = (ImageButton) ViewFinder.findChildView(id, view);
        if (backImg != null) {
            id = R.id.bt_save;
            Button btSave = (Button) ViewFinder.findChildView(id, view);
            if (btSave != null) {
                id = R.id.btn_play;
                ImageView btnPlay = (ImageView) ViewFinder.findChildView(id, view);
                if (btnPlay != null) {
                    id = R.id.recordingView;
                    RecordingBarView recordingView = (RecordingBarView) ViewFinder.findChildView(id, view);
                    if (recordingView != null) {
                        id = R.id.recordingView2;
                        RecordingBarView recordingView2 = (RecordingBarView) ViewFinder.findChildView(id, view);
                        if (recordingView2 != null) {
                            id = R.id.rl_top;
                            // rl_top must exist for the layout to be accepted, but it is not kept
                            // in the binding.
                            if ((RelativeLayout) ViewFinder.findChildView(id, view) != null) {
                                id = R.id.rv_back;
                                RecyclerView rvBack = (RecyclerView) ViewFinder.findChildView(id, view);
                                if (rvBack != null) {
                                    id = R.id.rv_whine;
                                    RecyclerView rvWhine = (RecyclerView) ViewFinder.findChildView(id, view);
                                    if (rvWhine != null) {
                                        id = R.id.sb_volume;
                                        SeekBar sbVolume = (SeekBar) ViewFinder.findChildView(id, view);
                                        if (sbVolume != null) {
                                            id = R.id.tv_musci_duration;
                                            TextView tvMusciDuration = (TextView) ViewFinder.findChildView(id, view);
                                            if (tvMusciDuration != null) {
                                                id = R.id.tv_time;
                                                TextView tvTime = (TextView) ViewFinder.findChildView(id, view);
                                                if (tvTime != null) {
                                                    return new ActivityRecordResultBinding((RelativeLayout) view, backImg, btSave,
                                                            btnPlay, recordingView, recordingView2, rvBack, rvWhine, sbVolume,
                                                            tvMusciDuration, tvTime);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id tried, which is the first child found missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void playRecording(String str) {
        // Marks the play button as selected while playback runs.
        binding.btnPlay.setSelected(true);
        binding.recordingView.startAnimating();
        binding.recordingView2.startAnimating();
        // The timer task counts up from here, so each playback starts again from zero.
        playedSeconds = 0;

        // Whole seconds of the clip, e.g. 75 000 ms gives 75.
        int seconds = durationMs / 1000;
        // The sb_volume seek bar is used as a progress bar in whole seconds, one step per timer
        // tick.
        binding.sbVolume.setMax(seconds);
        progressTimer = new Timer();
        // First tick after one second, then one every second; the task receives the total seconds
        // as its limit.
        progressTimer.schedule(new RecordResultTimerTask(this,seconds), 1000, 1000);
        // reset returns the player to its idle state, which setDataSource requires when the player
        // was used before.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(str);
            if (mediaPlayer == null || mediaPlayer.isPlaying()) {
                return;
            }
            try {
                mediaPlayer.prepare();
                mediaPlayer.start();
                // The completion listener is attached only after prepare and start succeed. An
                // IOException there runs it at once, so the timer and animations stop.
                mediaPlayer.setOnCompletionListener(new CompletionListener(this,1));
            } catch (IOException e) {
                e.printStackTrace();
                new CompletionListener(this,1).onCompletion(mediaPlayer);
            }
        } catch (IOException e2) {
            e2.printStackTrace();
            // A failure in setDataSource ends playback the same way, so the button, animations and
            // timer do not stay in the playing state.
            new CompletionListener(this,1).onCompletion(mediaPlayer);
        }
    }

    /**
     * Static helper taking the activity explicitly, so listener objects can call it with the
     * chosen voice item.
     */
    public static void mixWithBackground(RecordResultActivity activity, MusicItem musicItem) {
        // With the default effect no mixing is needed. The voice item's path becomes filePath and
        // the follow-up runs on the UI thread.
        if(activity.selectedEffect.name.equals("原生")){
            activity.filePath = musicItem.path;
            activity.runOnUiThread(new UiRunnable(9,activity));
        }else {
            // 获取背景音乐的本地路径
            String backgroundPath = AudioFileUtils.copyRawToCache(activity, activity.selectedEffect.rawRes);

            // Output goes to the app's files directory, named by the current time in milliseconds
            // so each mix gets a new file.
            String outPath = activity.getFilesDir().getPath()+"/"+System.currentTimeMillis()+".mp3";

            // 使用FFmpeg合并音频文件
            String command = "ffmpeg -y -i " + musicItem.path +" -i "+backgroundPath+" -filter_complex amix=inputs=2:duration=first:dropout_transition=2 -f mp3 " + outPath;
            // The command is split on spaces into FFmpeg arguments. The callback holds outPath so
            // it knows which file the finished mix wrote.
            RxFFmpegInvoke.getInstance().runCommandRxJava(command.split(" ")).subscribe(new RecordResultCallback(activity,outPath));
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            // The player is paused and stopped before release, which frees its native resources.
            mediaPlayer.pause();
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
        }
        // The progress ticks stop with the page.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
    }

    public static final int DEFAULT_FLAG = 0;
}
