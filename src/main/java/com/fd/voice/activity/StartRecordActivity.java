/*
 * Sets up the recording screen. createBinding inflates the layout and checks every required child
 * view before wrapping them in a RecordingBarBinding. initView then styles the status bar, fills a
 * list of prompt sentences and creates an output file with an AudioRecorder for it. It also
 * attaches StartRecordClick listeners that receive this activity and shows one random sentence.
 * The recording flags and start time begin as false and zero and are not changed in this class, so
 * their later values come from code that holds the activity.
 */
package com.fd.voice.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fd.voice.R;
import com.fd.voice.base.BaseActivity;
import com.fd.voice.view.RecordingBarView;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import app.listener.StartRecordClick;

import app.ui.binding.RecordingBarBinding;

import app.adapter.AudioRecorder;
import app.adapter.FileStorage;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Random;

import views.ViewFinder;

/**
 * 录音页面
 */
public class StartRecordActivity extends BaseActivity<RecordingBarBinding> {

    public static final int DEFAULT_STATE;
    /**
     * Assigned once in initView from the same value that is handed to the recorder, so this field
     * and the recorder refer to one file.
     */
    public String recordPath; // 录音文件输出路径
    /**
     * Null until initView runs; it is built there but not started, so starting and stopping are
     * left to the click handlers.
     */
    public AudioRecorder recorder; // 录音工具类
    // 录音状态
    public boolean isRecording = false; // 是否正在录音
    /**
     * Milliseconds value; stays 0 here because nothing in this class sets it.
     */
    public long recordStartTime = 0L; // 录音开始时间
    public boolean isPaused = false; // 是否暂停录音

    /**
     * Public like the other flags so the StartRecordClick listeners, which get this activity, can
     * reach it.
     */
    public boolean isFinished = false; // 是否完成录音
    /**
     * Raw list that holds the ten prompt strings; the random pick casts the chosen element back to
     * String. It is never cleared, so each run of initView appends another ten.
     */
    public final ArrayList sentences = new ArrayList<>();

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Builds the binding by hand: inflates the layout and looks up each required child in turn,
     * throwing if any is absent.
     */
    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and not attached; the root is later cast to LinearLayout, so the
        // layout's root must be one or the cast fails.
        View view = getLayoutInflater().inflate(R.layout.activity_start_record, null, false);
        // This variable is reused as the id being checked; each step reassigns it before its
        // lookup, so when a lookup comes back null it still holds the id that failed.
        int back_img = R.id.back_img;
        ImageButton button = (ImageButton) ViewFinder.findView(back_img, view);
        if (button != null) {
            back_img = R.id.chronometer;
            Chronometer chronometer = (Chronometer) ViewFinder.findView(back_img, view);
            if (chronometer != null) {
                back_img = R.id.recordingView;
                RecordingBarView view1 = (RecordingBarView) ViewFinder.findView(back_img, view);
                if (view1 != null) {
                    back_img = R.id.recordingView2;
                    RecordingBarView view2 = (RecordingBarView) ViewFinder.findView(back_img, view);
                    if (view2 != null) {
                        back_img = R.id.start_r_btn;
                        // start_r_btn is only checked for presence and is not passed to the
                        // binding.
                        if ((TextView) ViewFinder.findView(back_img, view) != null) {
                            back_img = R.id.start_r_reset;
                            TextView view3 = (TextView) ViewFinder.findView(back_img, view);
                            if (view3 != null) {
                                back_img = R.id.start_r_tv;
                                TextView view4 = (TextView) ViewFinder.findView(back_img, view);
                                if (view4 != null) {
                                    back_img = R.id.tv_complete;
                                    TextView view5 = (TextView) ViewFinder.findView(back_img, view);
                                    if (view5 != null) {
                                        back_img = R.id.tv_record;
                                        TextView view6 = (TextView) ViewFinder.findView(back_img, view);
                                        if (view6 != null) {
                                            back_img = R.id.tv_reset;
                                            TextView view7 = (TextView) ViewFinder.findView(back_img, view);
                                            if (view7 != null) {
                                                // The root comes first, then the nine views in
                                                // lookup order; the argument order must match the
                                                // RecordingBarBinding constructor.
                                                return new RecordingBarBinding((LinearLayout) view, button, chronometer,
                                                        view1, view2, view3, view4, view5, view6, view7);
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
        // Reached only after a failed lookup; the saved id is turned into its resource name. For
        // example, a layout without tv_reset ends with a message naming tv_reset.
        String resourceName = view.getResources().getResourceName(back_img);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs after the binding exists. It configures the status bar, loads the sentences, prepares
     * the recorder and wires listeners, then sets the initial visibility and text.
     */
    @Override
    public final void initView(){
        //状态栏
        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .colorRes(R.color.transplant)
                .light(true)  //状态栏字体是深色
                .apply();

        //添加句子
        sentences.add("\u5b9d\u5b9d\u5728\u5417\u4f60\u7684\u7f51\u6f0f\u4e86\u80fd\u4e0d\u80fd\u628a\u7f51\u8865\u4e00\u4e0b\u6211\u5feb\u8981\u88ab\u522b\u7684\u9c7c\u6324\u51fa\u6765\u4e86");
        // Ten entries in all; the random pick below draws from whatever the list holds at that
        // moment.
        sentences.add("\u4e3a\u4ec0\u4e48\u4e0d\u516c\u5f00\u6211\u4eec\u7684\u5173\u7cfb\u5c31\u56e0\u4e3a\u6211\u4eec\u6ca1\u5173\u7cfb\u5417");
        sentences.add("\u94b1\u7ed9\u522b\u4eba\u82b1\u4fe1\u606f\u7ed9\u6211\u53d1\u4f60\u5c0f\u5b50\u62ff\u6211\u5f53\u50bb\u74dc");
        sentences.add("\u559c\u6b22\u6211\u7684\u4eba\u8001\u591a\u4e86\u4f60\u7b97\u8001\u5927");
        sentences.add("\u6211\u8981\u8f6c\u578b\u4e86\u8f6c\u6210\u6ca1\u4f60\u4e0d\u578b");
        sentences.add("\u540d\u58f0\u5728\u5916\u6709\u597d\u6709\u574f\u4ee5\u524d\u662f\u8214\u72d7\u73b0\u5728\u662f\u7eaf\u7231");
        sentences.add("\u5b9d\u5b9d\u8c22\u8c22\u4f60\u73a9\u6211\u4e0d\u7136\u90fd\u6ca1\u4eba\u548c\u6211\u73a9");
        sentences.add("\u4f1a\u5c31\u662f\u4f1a\uff0c\u4e0d\u4f1a\u5c31\u662f\u4e0d\u4f1a\uff0c\u7ea6\u4f1a\u662f\u4ec0\u4e48\u610f\u601d\uff0c\u5927\u7ea6\u4f1a\u4e00\u70b9? \u90a3\u522b\u73a9\u4e86");
        sentences.add("\u90a3\u4e9b\u66fe\u7ecf\u6253\u5012\u6211\u7684\u4eba \u8c22\u8c22\u4f60\u4eec \u8eba\u7740\u771f\u7684\u5f88\u8212\u670d");
        sentences.add("\u6211\u77e5\u9053\uff0c\u4f60\u559c\u6b22\u73a9\u62bd\u8c61 \u9017\u522b\u4eba\u5f00\u5fc3\uff0c\u5176\u5b9e\u4f60\u5185\u5fc3\u654f\u611f\uff0c\u6e34\u671b\u6709\u4eba\u597d\u597d\u7231\u4f60");


        // 创建录音文件路径
        String fileName = "record";
        // The chained assignment stores the path in the field and in a local in one step. The base
        // name is fixed, so every visit passes the same name to createVoiceFile.
        String path = recordPath = FileStorage.createVoiceFile(StartRecordActivity.this, fileName);
        recorder = new AudioRecorder(path);

        // The int given to each StartRecordClick picks its action, 0 to 4, one per view, so
        // changing a number changes what that view does.
        binding.button.setOnClickListener(new StartRecordClick(this,0));//返回
        binding.statusText.setOnClickListener(new StartRecordClick(this,1));//录音
        // A "%s" format shows the chronometer's own time text unchanged.
        binding.timer.setFormat("%s");
        binding.durationText.setOnClickListener(new StartRecordClick(this,2));//完成
        binding.hintText.setOnClickListener(new StartRecordClick(this,3));//重录
        binding.titleText.setOnClickListener(new StartRecordClick(this,4));//换一换
        // The reset and complete views start hidden so only the record control is offered at
        // first.
        binding.hintText.setVisibility(View.GONE);
        binding.durationText.setVisibility(View.GONE);

        // 随机取一个句子作为显示文案
        String subtitle = (String) (sentences != null && !sentences.isEmpty() ? sentences.get(new Random().nextInt(sentences.size())) : null);
        // nextInt(size) yields an index from 0 to size-1, so with ten sentences it is 0 to 9. An
        // empty list would leave the text null.
        binding.subtitleText.setText(subtitle);
        // Only the left bar is stopped here, so the screen opens with that bar idle.
        binding.waveLeft.stopAnimating();
    }


}
