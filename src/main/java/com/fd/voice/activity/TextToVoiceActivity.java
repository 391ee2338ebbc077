/*
 * Builds a screen that turns typed text into audio and can mix an extra sound into it. initView
 * starts FMOD once, creates the helper, dialog and a single MediaPlayer, then fills two
 * five-column grids: MusicItem entries and EffectItem entries that each point to a raw audio
 * resource. Both grids are wired to AdapterClickHandler, and three buttons are wired to
 * TextToVoiceClick. The public fields hold the current picks, paths and player that those handlers
 * share with this class. mixBackgroundAudio either passes a clip's path straight to playback or
 * runs an FFmpeg mix, and playAudio plays a given file through the shared player.
 */
package com.fd.voice.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fd.voice.R;
import com.fd.voice.base.BaseActivity;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import app.listener.PlaybackRunnable;
import app.listener.TextToVoiceCallback;
import app.listener.TextToVoiceClick;

import app.voice.ui.RecordAdapter;
import app.voice.ui.ThemeAdapter;

import model.AudioSource;
import model.EffectItem;
import model.MusicItem;

import app.adapter.AudioFileUtils;
import app.dialog.LoadingDialog;

import app.ui.binding.TextToVoiceBinding;

import androidx.viewbinding.ViewBinding;

import handler.AdapterClickHandler;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.IOException;
import java.util.ArrayList;

import helper.ActivityHelper;

import org.fmod.FMOD;

import views.ViewFinder;

public class TextToVoiceActivity extends BaseActivity<TextToVoiceBinding> {
    /**
     * Set to 0 by the static block and used as the int argument of the first MusicItem.
     */
    public static final int DEFAULT_INDEX;
    /**
     * Shown in backsRecycler; each item's rawRes names a bundled audio resource.
     */
    public final ArrayList<EffectItem> effectItems = new ArrayList<>();
    /**
     * Shown in whinesRecycler; its first element becomes currentClip.
     */
    public final ArrayList<MusicItem> voiceItems = new ArrayList<>();
    public AudioSource selectedEffect;
    /**
     * Decides mixBackgroundAudio's branch through its name and rawRes. It is dereferenced there,
     * so it must be non-null first; initView sets it.
     */
    public EffectItem selectedVoice;
    public MusicItem currentClip;
    /**
     * The file to play next; mixBackgroundAudio sets it either to the input clip's path or to a
     * fresh mp3 under getFilesDir.
     */
    public String outputPath;
    public ActivityHelper audioProcessor;
    /**
     * One player reused for every clip; playAudio resets it before each new source.
     */
    public MediaPlayer mediaPlayer;
    public boolean isPlaying = false;
    public String currentPath;
    public String lastText;
    public LoadingDialog loadingDialog;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Static and takes the activity explicitly, so listener classes can call it. It reads and
     * writes the activity's selectedVoice and outputPath, and it hands off either to a UI-thread
     * runnable or to an asynchronous FFmpeg job.
     */
    public static void mixBackgroundAudio(TextToVoiceActivity activity, MusicItem audio){
        // A name equal to the default literal given in initView means no mix is wanted. A null
        // name would throw here.
        if(activity.selectedVoice.name.equals("\u539f\u751f")){
            activity.outputPath = audio.path;
            // Playback is posted with runOnUiThread, so this branch works whatever thread the
            // caller is on.
            activity.runOnUiThread(new PlaybackRunnable(activity,1));
            return;
        }
        // The raw resource has to become a real file path before FFmpeg can read it as an input.
        String voiceFilePath = AudioFileUtils.copyRawToCache(activity,activity.selectedVoice.rawRes);
        // A millisecond timestamp gives each mix its own file, for example
        // <filesDir>/123456789.mp3. The -y flag below overwrites a file if one already has that
        // name.
        activity.outputPath = (activity.getFilesDir().getPath()) + '/' + System.currentTimeMillis() + ".mp3";
        // amix with inputs=2 mixes the clip and the copied sound. duration=first ends the output
        // when the clip ends, and dropout_transition=2 smooths the volume over 2 seconds when an
        // input drops out. -f mp3 forces MP3 output.
        String cmd = "ffmpeg -y -i " + audio.path + " -i " + voiceFilePath + " -filter_complex amix=inputs=2:duration=first:dropout_transition=2 -f mp3 " + activity.outputPath;
        // The command is split on single spaces, so both paths must contain no spaces or they
        // become separate arguments.
        String[] commandArray = cmd.split(" ");
        // The mix runs asynchronously; outputPath is already set before this call, and the result
        // is handled by TextToVoiceCallback.
        RxFFmpegInvoke.getInstance().runCommandRxJava(commandArray).subscribe(new TextToVoiceCallback(activity));
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_text_to_voice, null, false);
        // Holds the id under check; when a lookup returns null it still names the failed view for
        // the exception below.
        int back_img = R.id.back_img;
        ImageButton button = (ImageButton) ViewFinder.findView(back_img, view);
        if (button != null) {
            back_img = R.id.banner_layouts;
            // banner_layouts and rl_top are only checked for presence and are not passed to the
            // binding.
            if ((FrameLayout) ViewFinder.findView(back_img, view) != null) {
                back_img = R.id.btn_char;
                Button button1 = (Button) ViewFinder.findView(back_img, view);
                if (button1 != null) {
                    back_img = R.id.btn_recordss;
                    Button button2 = (Button) ViewFinder.findView(back_img, view);
                    if (button2 != null) {
                        back_img = R.id.et_char;
                        EditText text = (EditText) ViewFinder.findView(back_img, view);
                        if (text != null) {
                            back_img = R.id.rl_top;
                            if ((RelativeLayout) ViewFinder.findView(back_img, view) != null) {
                                back_img = R.id.rv_backs;
                                RecyclerView view1 = (RecyclerView) ViewFinder.findView(back_img, view);
                                if (view1 != null) {
                                    back_img = R.id.rv_whines;
                                    RecyclerView view2 = (RecyclerView) ViewFinder.findView(back_img, view);
                                    if (view2 != null) {
                                        // The root is cast to RelativeLayout and followed by six
                                        // views in lookup order, matching the TextToVoiceBinding
                                        // constructor.
                                        return new TextToVoiceBinding((RelativeLayout) view, button, button1, button2,
                                                text, view1, view2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup failed; the message carries the resource name of that id.
        String resourceName = view.getResources().getResourceName(back_img);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView(){
        //状态栏
        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .colorRes(R.color.transplant)
                .light(true)  //状态栏字体是深色
                .apply();


        // checkInit prevents a second FMOD.init when the activity is opened again in the same
        // process.
        if (!FMOD.checkInit()) {
            FMOD.init(this.getApplicationContext());
        }

        audioProcessor = new ActivityHelper(this);
        loadingDialog = new LoadingDialog(this);
        mediaPlayer = new MediaPlayer();//播放器
        // The initial selection has rawRes 0 and the default name, so mixBackgroundAudio takes the
        // pass-through branch until another item is chosen.
        selectedVoice = new EffectItem(R.mipmap.back_img, "\u539f\u751f", 0);
        // The MusicItem list has twenty-three entries; the first becomes currentClip and the int
        // values differ from entry to entry.
        voiceItems.add(new MusicItem(R.mipmap.music_img1, "\u539f\u58f0", DEFAULT_INDEX, "", outputPath,""));
        voiceItems.add(new MusicItem(R.mipmap.music_img2, "\u5973\u751f", 9,"","",""));
        voiceItems.add(new MusicItem(R.mipmap.music_ai1, "\u60c5\u611f\u5973\u751f", 8,"zhimiao_emo","",""));
        voiceItems.add(new MusicItem(R.mipmap.music_ai2, "\u60c5\u611f\u7537\u751f", 8,"zhibing_emo","",""));
        voiceItems.add(new MusicItem(R.mipmap.music_img3, "\u7537\u751f", 8,"","",""));
        voiceItems.add(new MusicItem(R.mipmap.music_ai4, "\u78c1\u6027\u7537\u751f", 8,"zhifeng_emo","",""));
        voiceItems.add(new MusicItem(R.mipmap.music_ai3, "\u6696\u7537\u751f", 8,"sicheng","",""));
        voiceItems.add(new MusicItem(R.mipmap.music_img4, "\u841d\u8389", 1,"","",""));
        voiceItems.add(new MusicItem(R.mipmap.music_ai5, "\u841d\u8389\u5973\u751f", 1,"aiwei","",""));
        voiceItems.add(new MusicItem(R.mipmap.music_ai6, "\u7ca4\u8bed\u5973\u751f", 1,"taozi","",""));
        voiceItems.add(new MusicItem(R.mipmap.music_ai7, "\u6e29\u67d4\u5973\u751f", 1,"aiqi","",""));
        voiceItems.add(new MusicItem(R.mipmap.music_ai8, "\u6210\u719f\u5fa1\u59d0", 1,"rosa","",""));
        voiceItems.add(new MusicItem(R.mipmap.music_ai9, "\u6027\u611f\u5fa1\u59d0", 1,"maoxiaomei","",""));
        voiceItems.add(new MusicItem(R.mipmap.music_ai10, "\u75c5\u5a07\u97f3", 1,"zhitian_emo","",""));
        voiceItems.add(new MusicItem(R.mipmap.music_ai11, "\u9738\u9053\u603b\u88c1", 1,"stanley","",""));
        voiceItems.add(new MusicItem(R.mipmap.music_ai12, "\u70df\u55d3", 1,"xiaogang","",""));
        voiceItems.add(new MusicItem(R.mipmap.music_ai13, "\u6c14\u6ce1\u97f3", 1,"kenny","",""));
        voiceItems.add(new MusicItem(R.mipmap.music_img5, "\u5927\u53d4", 2,"","",""));
        voiceItems.add(new MusicItem(R.mipmap.music_img6, "\u60ca\u609a", 3,"","",""));
        voiceItems.add(new MusicItem(R.mipmap.music_img7, "\u641e\u602a", 4,"","",""));
        voiceItems.add(new MusicItem(R.mipmap.music_img8, "\u7a7a\u7075", 5,"","",""));
        voiceItems.add(new MusicItem(R.mipmap.music_img9, "\u548c\u58f0", 6,"","",""));
        voiceItems.add(new MusicItem(R.mipmap.music_img10, "\u98a4\u97f3", 7,"","",""));
        currentClip = voiceItems.get(0);
        // Five columns laid out vertically, so the twenty-three items fill four full rows and
        // three slots of a fifth.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        binding.whinesRecycler.setLayoutManager(layoutManager);
        ThemeAdapter voiceAdapter = new ThemeAdapter(this, voiceItems);
        binding.whinesRecycler.setAdapter(voiceAdapter);
        // Each adapter gets its own handler code, 13 here and 14 for the effect grid, so one
        // handler class can tell the grids apart.
        voiceAdapter.listener = new AdapterClickHandler(this, voiceAdapter, 13, false);

        // The same EffectItem type as selectedVoice, whose rawRes is the resource
        // mixBackgroundAudio copies and mixes.
        effectItems.add(new EffectItem(R.mipmap.btn_img1, "\u6d77\u8fb9", R.raw.haibian));
        effectItems.add(new EffectItem(R.mipmap.btn_img2, "\u96f7\u58f0", R.raw.leiyu));
        effectItems.add(new EffectItem(R.mipmap.btn_img3, "\u96e8\u58f0", R.raw.yusheng));
        effectItems.add(new EffectItem(R.mipmap.btn_img4, "\u98ce\u58f0", R.raw.fengsheng));
        effectItems.add(new EffectItem(R.mipmap.btn_img5, "\u98d9\u8f66", R.raw.biaoche));
        effectItems.add(new EffectItem(R.mipmap.btn_img6, "\u529e\u516c\u5ba4", R.raw.bangongsi));
        effectItems.add(new EffectItem(R.mipmap.btn_img7, "\u9b3c\u5c4b", R.raw.guiwu));
        effectItems.add(new EffectItem(R.mipmap.btn_img8, "\u5de5\u5730", R.raw.gongdi));
        effectItems.add(new EffectItem(R.mipmap.btn_img9, "\u5de5\u4f5c", R.raw.gongzuo));
        effectItems.add(new EffectItem(R.mipmap.btn_img10, "\u51b2\u5496\u5561", R.raw.chongkafei));
        StaggeredGridLayoutManager layoutManager2 = new StaggeredGridLayoutManager(5,StaggeredGridLayoutManager.VERTICAL);
        binding.backsRecycler.setLayoutManager(layoutManager2);
        RecordAdapter effectAdapter = new RecordAdapter(this,effectItems);
        binding.backsRecycler.setAdapter(effectAdapter);
        effectAdapter.listener = new AdapterClickHandler(this, effectAdapter, 14, false);


        // TextToVoiceClick codes 0, 1 and 2 select the back, record and generate actions given in
        // the trailing comments.
        binding.backButton.setOnClickListener(new TextToVoiceClick(this,0));//返回
        binding.recordButton.setOnClickListener(new TextToVoiceClick(this,1));//录音
        binding.charButton.setOnClickListener(new TextToVoiceClick(this,2));//点击生成
    }

    /**
     * Plays a file path on the shared player. reset returns it to its idle state so that
     * setDataSource is accepted whatever played before, and prepare then loads the file
     * synchronously on the calling thread before start.
     */
    public final void playAudio(String filePath) {
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(filePath);
            MediaPlayer player = mediaPlayer;
            if (null != player && !player.isPlaying()) {
                try {
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException e) {
                    // Errors are only printed, so a failed prepare leaves nothing playing and the
                    // caller is not told.
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}
