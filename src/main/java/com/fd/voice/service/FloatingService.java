/*
 * Runs a foreground service that shows a floating overlay panel through WindowManager and speaks
 * typed text in a chosen voice. onCreate prepares the MediaPlayer, the ActivityHelper engine and
 * the notification that startForeground needs. onStartCommand builds the FloatingBinding once,
 * wires drag, click and focus listeners, fills the voice list and adds the panel as a 50×50 dp
 * window. Those listeners and the TaggedHandler receive this service itself, and resizeWindow,
 * setWindowFocusable and collapseToMini all need binding and layoutParams, which exist only after
 * onStartCommand has added the panel. onDestroy removes the panel and releases the player and the
 * engine.
 */
package com.fd.voice.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapter.AudioFileUtils;
import app.adapter.ScreenUtils;
import app.ui.binding.FloatTextwordBinding;
import app.ui.binding.FloatingBinding;
import app.ui.binding.ViewSwitcherBinding;
import app.ui.floating.PanelClickListener;
import app.ui.floating.PanelDragListener;
import app.util.TaggedHandler;
import app.voice.ui.ServiceAdapter;

import com.fd.voice.R;
import app.ui.floating.FocusListener;

import notify.NotificationUtils;
import model.AudioSource;
import model.MusicItem;

import helper.ActivityHelper;

import java.io.IOException;
import java.util.ArrayList;

import views.ViewFinder;

public class FloatingService extends Service {
    public static final int idleState = 0;

    // 面板
    public FloatingBinding binding;
    /**
     * Assigned in onCreate and used for addView, updateViewLayout and removeView, so all three act
     * on the same window manager.
     */
    public WindowManager windowManager;
    /**
     * Stays null until onStartCommand adds the panel, which is why onDestroy checks it before
     * touching the window flags.
     */
    public WindowManager.LayoutParams layoutParams;
    public int touchX;
    public int touchY;
    // 媒体播放
    public MediaPlayer mediaPlayer;
    /**
     * Filled in onStartCommand with 13 voices, and the adapter's click position is used directly
     * as an index into this list, so list order and tile order must match.
     */
    public ArrayList<MusicItem> musicItems;
    /**
     * Created in onCreate and released in onDestroy; the voice list's click listener hands it the
     * typed text and the chosen MusicItem.
     */
    public ActivityHelper voiceEngine;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only ever started, never bound, so any attempt to bind to it throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(new DisplayMetrics());
        // Sets the field; the local of the same name above only lives inside this method.
        this.windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // 初始化媒体播放器
        mediaPlayer = new MediaPlayer();
        // Receives the service as its context and is released again in onDestroy.
        voiceEngine = new ActivityHelper(this);

        // 创建通知渠道（Android 8.0+）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The notification below names the channel "floating_service", so on Android 8.0 and
            // later the channel registered here has to exist under that id before startForeground
            // posts it.
            NotificationChannel channel = NotificationUtils.createChannel();
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
        //创建通知
        Notification notification = new NotificationCompat.Builder(this, "floating_service")
                .setContentTitle("悬浮窗服务")
                .setContentText("运行中")
                .setSmallIcon(R.mipmap.ic_launcher)
                .build();

// 启动前台服务
        startForeground(1, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // layoutParams is set only together with addView, so this guard keeps setWindowFocusable,
        // which calls updateViewLayout, from running before a panel exists; it also runs while the
        // view is still attached, before the removal below.
        if (layoutParams != null) {
            setWindowFocusable(false);
        }


        // ================= 1. 释放悬浮窗 View =================
        if (binding != null && binding.root != null) {
            try {
                // A null window token means the view was never attached, and removeView would
                // reject it.
                if (binding.root.getWindowToken() != null) { // 确保 View 确实被加载在窗口上
                    windowManager.removeView(binding.root);
                }
            } catch (IllegalArgumentException e) {
                // 捕获：如果 View 还没被 Add 成功就调用了 Destroy，防止闪退
                e.printStackTrace();
            }
        }

        // ================= 2. 资源 =================
        // 2.1 释放 MediaPlayer
        if (mediaPlayer != null) {
            // stop() throws IllegalStateException if the player was never started; release() runs
            // after the catch, so the player is freed either way.
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                // 捕获 IllegalStateException 等异常
                e.printStackTrace();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // voiceEngine is created unconditionally in onCreate, so it is non-null here whenever
        // onCreate completed.
        voiceEngine.release();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Chooses the overlay window type further down.
        int currentApiVersion = Build.VERSION.SDK_INT;
        // Without overlay permission, or with the panel already shown by an earlier start,
        // nothing is built and the call just falls through to the default return.
        if (binding == null && Settings.canDrawOverlays(this)) {
            //创建新布局
            View splitLayout = LayoutInflater.from(this).inflate(R.layout.float_item_record, null, false);
            // Throughout this chain, i holds the id most recently looked up in the root layout, so
            // when a lookup fails the code falls out of the nested ifs and the exception after
            // them names exactly that id; for example, a missing float_hot leaves i =
            // R.id.float_hot.
            int i = R.id.float_files;
            TextView txtSplitLabel = (TextView) ViewFinder.findChildViewById(i, splitLayout);
            if (txtSplitLabel != null) {
                i = R.id.float_filesview;
                View leftView = ViewFinder.findChildViewById(i, splitLayout);
                if (leftView != null) {
                    int leftId = R.id.floating_back;
                    TextView leftBack = (TextView) ViewFinder.findChildViewById(leftId, leftView);
                    // leftId advances only after each lookup succeeds: a missing floating_back
                    // leaves it at floating_back, and a missing service_rv leaves it at
                    // service_rv, so the message below names the view that was actually absent.
                    RecyclerView leftList = null;
                    if (leftBack != null) {
                        leftId = R.id.service_rv;
                        leftList = (RecyclerView) ViewFinder.findChildViewById(leftId, leftView);
                    }
                    if (leftList == null) {
                        String missingId = leftView.getResources().getResourceName(leftId);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                    // The same sub-layout shape (back label plus RecyclerView) is parsed three
                    // times; this one uses index 0, the right one 1 and the save one 2.
                    ViewSwitcherBinding binding1 = new ViewSwitcherBinding((LinearLayout) leftView, leftBack, leftList, 0);
                    i = R.id.float_hot;
                    TextView txtSplitHotLabel = (TextView) ViewFinder.findChildViewById(i, splitLayout);
                    if (txtSplitHotLabel != null) {
                        i = R.id.float_hotview;
                        View rightView = ViewFinder.findChildViewById(i, splitLayout);
                        if (rightView != null) {
                            int rightId = R.id.floating_back;
                            TextView rightBack = (TextView) ViewFinder.findChildViewById(rightId, rightView);
                            RecyclerView rightList = null;
                            if (rightBack != null) {
                                rightId = R.id.service_rv;
                                rightList = (RecyclerView) ViewFinder.findChildViewById(rightId, rightView);
                            }
                            if (rightList == null) {
                                String missingId = rightView.getResources().getResourceName(rightId);
                                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                            }
                            ViewSwitcherBinding binding2 = new ViewSwitcherBinding((LinearLayout) rightView, rightBack, rightList, 1);
                            i = R.id.float_menu;
                            LinearLayout splitMenuLayout = (LinearLayout) ViewFinder.findChildViewById(i, splitLayout);
                            if (splitMenuLayout != null) {
                                // The root layout itself is passed to FloatingBinding a second
                                // time under this name.
                                LinearLayout rlRight = (LinearLayout) splitLayout;
                                i = R.id.float_save;
                                TextView txtSaveLabel = (TextView) ViewFinder.findChildViewById(i, splitLayout);
                                if (txtSaveLabel != null) {
                                    i = R.id.float_saveview;
                                    View dragSaveLayout = ViewFinder.findChildViewById(i, splitLayout);
                                    if (dragSaveLayout != null) {
                                        int saveId = R.id.floating_back;
                                        TextView saveBack = (TextView) ViewFinder.findChildViewById(saveId, dragSaveLayout);
                                        RecyclerView saveList = null;
                                        if (saveBack != null) {
                                            saveId = R.id.service_rv;
                                            saveList = (RecyclerView) ViewFinder.findChildViewById(saveId, dragSaveLayout);
                                        }
                                        if (saveList == null) {
                                            String missingId = dragSaveLayout.getResources().getResourceName(saveId);
                                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                        }
                                        ViewSwitcherBinding binding3 = new ViewSwitcherBinding((LinearLayout) dragSaveLayout, saveBack, saveList, 2);

                                        i = R.id.float_text;
                                        TextView txtText = (TextView) ViewFinder.findChildViewById(i, splitLayout);
                                        if (txtText != null) {
                                            i = R.id.float_textword;
                                            View inputLayout = ViewFinder.findChildViewById(i, splitLayout);
                                            if (inputLayout != null) {
                                                int inputId = R.id.floating_back;
                                                TextView inputBack = (TextView) ViewFinder.findChildViewById(inputId, inputLayout);
                                                // inputId moves through floating_back, floating_edit
                                                // and service_rv in turn, so whichever of the three
                                                // is missing ends up named in the exception.
                                                EditText inputEdit = null;
                                                RecyclerView inputList = null;
                                                if (inputBack != null) {
                                                    inputId = R.id.floating_edit;
                                                    inputEdit = (EditText) ViewFinder.findChildViewById(inputId, inputLayout);
                                                    if (inputEdit != null) {
                                                        inputId = R.id.service_rv;
                                                        inputList = (RecyclerView) ViewFinder.findChildViewById(inputId, inputLayout);
                                                    }
                                                }
                                                if (inputList == null) {
                                                    String missingId = inputLayout.getResources().getResourceName(inputId);
                                                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                                }
                                                // The text panel binding: primary is the EditText,
                                                // secondary the back label, list the RecyclerView.
                                                FloatTextwordBinding binding4 = new FloatTextwordBinding((LinearLayout) inputLayout, inputBack, inputEdit, inputList);
                                                i = R.id.floating_clean;
                                                TextView txtClean = (TextView) ViewFinder.findChildViewById(i, splitLayout);
                                                if (txtClean != null) {
                                                    i = R.id.rl_record;
                                                    RelativeLayout rlRecord = (RelativeLayout) ViewFinder.findChildViewById(i, splitLayout);
                                                    if (rlRecord != null) {
                                                        i = R.id.rl_record_list;
                                                        RelativeLayout rlRecordList = (RelativeLayout) ViewFinder.findChildViewById(i, splitLayout);
                                                        if (rlRecordList != null) {
                                                            // Assigned only when every view was found; once
                                                            // non-null, later starts skip the whole build
                                                            // because of the binding == null check above.
                                                            binding = new FloatingBinding((LinearLayout) splitLayout, txtSplitLabel, binding1, txtSplitHotLabel, binding2,
                                                                    splitMenuLayout, rlRight, txtSaveLabel, binding3, txtText, binding4,
                                                                    txtClean, rlRecord, rlRecordList);

                                                            // 设置悬浮窗的拖动事件
                                                            rlRecord.setOnTouchListener(new PanelDragListener(this));
                                                            // rlRecord, rlRecordList and the root each get their
                                                            // own PanelDragListener instance, so the panel can
                                                            // be dragged from any of them.
                                                            binding.rlRecordList.setOnTouchListener(new PanelDragListener(this));
                                                            // The root is made clickable and focusable so it
                                                            // keeps receiving touch events for its drag
                                                            // listener.
                                                            binding.rootLayout.setClickable(true); // 允许点击
                                                            binding.rootLayout.setFocusable(true); // 允许视图接收焦点
                                                            binding.rootLayout.setOnTouchListener(new PanelDragListener(this));


                                                            musicItems = new ArrayList<>();
                                                            // Each control gets its own PanelClickListener, and
                                                            // the listeners are told apart only by the codes 0
                                                            // to 9 passed in here.
                                                            binding.floatingClean.setOnClickListener(new PanelClickListener(this, 7));
                                                            binding.rlRecord.setOnClickListener(new PanelClickListener(this, 8));
                                                            binding.floatTextword.floatingBack.setOnClickListener(new PanelClickListener(this, 9));
                                                            binding.floatText.setOnClickListener(new PanelClickListener(this, 0));
                                                            binding.floatFiles.setOnClickListener(new PanelClickListener(this, 1));
                                                            binding.floatSave.setOnClickListener(new PanelClickListener(this, 2));
                                                            binding.floatHot.setOnClickListener(new PanelClickListener(this, 3));
                                                            binding.floatFilesview.back.setOnClickListener(new PanelClickListener(this, 4));
                                                            binding.floatSaveview.back.setOnClickListener(new PanelClickListener(this, 5));
                                                            binding.floatHotview.back.setOnClickListener(new PanelClickListener(this, 6));
                                                            // Focus changes of the text field are reported to
                                                            // this service through FocusListener.
                                                            binding.floatTextword.floatingEdit.setOnFocusChangeListener(new FocusListener(1, this));



                                                            // The order here is the order of the grid tiles,
                                                            // because the click listener below picks items by
                                                            // position.
                                                            musicItems.add(new MusicItem(R.mipmap.music_ai1, "情感女生", 8, "zhimiao_emo","",""));
                                                            musicItems.add(new MusicItem(R.mipmap.music_ai2, "情感男生", 8, "zhibing_emo","",""));
                                                            musicItems.add(new MusicItem(R.mipmap.music_ai4, "磁性男生", 8, "zhifeng_emo","",""));
                                                            musicItems.add(new MusicItem(R.mipmap.music_ai3, "暖男生", 8, "sicheng","",""));
                                                            musicItems.add(new MusicItem(R.mipmap.music_ai5, "萝莉女生", 1, "aiwei","",""));
                                                            musicItems.add(new MusicItem(R.mipmap.music_ai6, "粤语女生", 1, "taozi","",""));
                                                            musicItems.add(new MusicItem(R.mipmap.music_ai7, "温柔女生", 1, "aiqi","",""));
                                                            musicItems.add(new MusicItem(R.mipmap.music_ai8, "成熟御姐", 1, "rosa","",""));
                                                            musicItems.add(new MusicItem(R.mipmap.music_ai9, "性感御姐", 1, "maoxiaomei","",""));
                                                            musicItems.add(new MusicItem(R.mipmap.music_ai10, "病娇音", 1, "zhitian_emo","",""));
                                                            musicItems.add(new MusicItem(R.mipmap.music_ai11, "霸道总裁", 1, "stanley","",""));
                                                            musicItems.add(new MusicItem(R.mipmap.music_ai12, "烟嗓", 1, "xiaogang","",""));
                                                            musicItems.add(new MusicItem(R.mipmap.music_ai13, "气泡音", 1, "kenny","",""));


                                                            // 设置 StaggeredGridLayoutManager，每行显示 5 个项目
                                                            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
                                                            // Five columns in a vertical staggered grid: the 13
                                                            // voices fill two rows of five and a third row of
                                                            // three.
                                                            binding.floatTextword.serviceRv.setLayoutManager(layoutManager);
                                                            //2. 更新适配器显示
                                                            ServiceAdapter adapter = new ServiceAdapter(FloatingService.this,musicItems);
                                                            binding.floatTextword.serviceRv.setAdapter(adapter);



                                                            // 给点击事件
                                                            adapter.listener = position -> {
                                                                // The tile's voice speaks the typed text; TaggedHandler
                                                                // plays the result through playFile or shows the error.
                                                                String text = binding.floatTextword.floatingEdit.getText().toString();
                                                                // An empty field only shows a toast and returns, so
                                                                // the engine is never called with empty text.
                                                                if (text.isEmpty()) {
                                                                    AudioFileUtils.showToast(this, "请输入文字");
                                                                    return;
                                                                }
                                                                // The typed text goes in with an empty first
                                                                // argument, together with the voice at the tapped
                                                                // position; TaggedHandler receives this service for
                                                                // the result.
                                                                voiceEngine.process(new AudioSource("", text), musicItems.get(position), new TaggedHandler(20, this));
                                                            };


                                                            // 配置 WindowManager.LayoutParams
                                                            layoutParams = new WindowManager.LayoutParams();
                                                            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT; // 根据内容自适应
                                                            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // 根据内容自适应
                                                            layoutParams.format = PixelFormat.TRANSLUCENT;
                                                            // 设置窗口类型
                                                            if (currentApiVersion >= Build.VERSION_CODES.O) {
                                                                // TYPE_APPLICATION_OVERLAY is the overlay type
                                                                // required from Android 8.0 on, and TYPE_PHONE is
                                                                // used on older releases.
                                                                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                                                            } else {
                                                                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                                                            }
                                                            // FLAG_NOT_FOCUSABLE keeps key input with the app
                                                            // behind the panel until setWindowFocusable clears
                                                            // it; FLAG_NOT_TOUCH_MODAL passes touches outside
                                                            // the panel through to other windows, and
                                                            // FLAG_WATCH_OUTSIDE_TOUCH still reports them to the
                                                            // panel as outside events.
                                                            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                                                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                                                                    | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

                                                            // These replace the WRAP_CONTENT size set above, so
                                                            // the panel is added as a 50×50 dp square until
                                                            // resizeWindow changes it.
                                                            layoutParams.width = ScreenUtils.dpToPx(this, 50);
                                                            layoutParams.height = ScreenUtils.dpToPx(this, 50);

                                                            // Adding the overlay relies on the canDrawOverlays
                                                            // check at the top of this method.
                                                            windowManager.addView(binding.root, layoutParams);
                                                            return super.onStartCommand(intent, flags, startId);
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
            }

            // Reached only when a lookup in the root layout returned null; i still holds that
            // view's id, so the message names it.
            String missingId = splitLayout.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }
        return super.onStartCommand(intent, flags, startId);
    }

    //点击播放
    public void playFile(String filePath) {
        // onDestroy nulls the field, so a player is created again if this runs afterwards.
        if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
        try {
            // reset returns the player to its idle state, which is required before setDataSource
            // even when a previous file is still playing.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(filePath);
            // prepare is synchronous and blocks the calling thread until the file is ready; only
            // an IOException is caught, in which case nothing is started.
            mediaPlayer.prepare(); // 同步准备
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //合并
    public void collapseToMini() {
        // Hides rlRecord and all four sub-panels, shows rlRecordList and the menu, and then
        // shrinks the window to 230×120 dp.
        binding.rlRecord.setVisibility(View.GONE);
        binding.rlRecordList.setVisibility(View.VISIBLE);
        binding.floatMenu.setVisibility(View.VISIBLE);
        binding.floatSaveview.root.setVisibility(View.GONE);
        binding.floatFilesview.root.setVisibility(View.GONE);
        binding.floatHotview.root.setVisibility(View.GONE);
        binding.floatTextword.root.setVisibility(View.GONE);
        resizeWindow(230, 120);

    }

    /**
     * Converts both sizes from dp to pixels with ScreenUtils and re-applies them to the attached
     * panel, so binding and layoutParams must already be set by onStartCommand.
     */
    public void resizeWindow(int widthDp, int heightDp) {
        // 更新悬浮窗的宽度和高度
        layoutParams.width = ScreenUtils.dpToPx(this, widthDp);;
        layoutParams.height = ScreenUtils.dpToPx(this, heightDp);;

        // 更新 WindowManager，重新应用参数
        windowManager.updateViewLayout(binding.root, layoutParams);
    }



    /**
     * Only the FLAG_NOT_FOCUSABLE bit is changed; for example, clearing it with &= ~ leaves
     * FLAG_NOT_TOUCH_MODAL and FLAG_WATCH_OUTSIDE_TOUCH set. The change takes effect only through
     * the updateViewLayout call that follows.
     */
    public void setWindowFocusable(boolean focusable) {
        if (focusable) {
            // 允许获取焦点
            layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        } else {
            // 禁止获取焦点
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }

        // 更新 WindowManager，重新应用参数
        windowManager.updateViewLayout(binding.root, layoutParams);
    }
}
