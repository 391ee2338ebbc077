/*
 * Routes an item pick to the screen that owns the list: the constructor keeps host, data and kind,
 * and onItemSelected casts host to the screen type that kind names and changes that screen's
 * state. Recording and text voices go to the screen's audio engine with a TaggedHandler for the
 * result. The background pick remixes the current clip, and the tab pick swaps the home adapter's
 * list. Every other kind plays the chosen clip in the floating service.
 */
package handler;

import android.media.MediaPlayer;

import java.util.List;

import app.adapter.AudioFileUtils;
import app.util.TaggedHandler;
import app.voice.ui.MusicHomeAdapter;

import callback.OnItemSelectListener;

import com.fd.voice.activity.RecordResultActivity;
import com.fd.voice.activity.TextToVoiceActivity;
import com.fd.voice.fragment.HomeFragment;
import com.fd.voice.service.FloatingService;

import model.MusicItem;
import model.MusicItem2;
import model.TabItem;

/**
 * Item pick of a list, for the screen in host; kind says which list it is:
 * 12 voice of a recording (RecordResultActivity), 13 voice / 14 background of a text voice
 * (TextToVoiceActivity), 19 home category tab (HomeFragment), 21 hot clip of the floating window
 * (FloatingService). data is the list's adapter or its items.
 */
public final class AdapterClickHandler implements OnItemSelectListener {
    public final Object host;
    public final Object data;
    public final int kind;

    public AdapterClickHandler(Object host, Object data, int kind, boolean flag) {
        this.host = host;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(int position) {
        switch (kind) {
            case 12: {
                // 变声结果回到 TaggedHandler(11)，再与背景音混合
                RecordResultActivity activity = (RecordResultActivity) host;
                // position indexes the screen's own voiceItems list, not data.
                MusicItem item = activity.voiceItems.get(position);
                activity.selectedMusic = item;
                activity.audioPlayerHelper.process(activity.sourceAudio, item, new TaggedHandler(11, this));
                return;
            }
            case 13: {
                TextToVoiceActivity activity = (TextToVoiceActivity) host;
                // 还没有合成过文字，没有可变声的音频
                if (activity.selectedEffect == null) {
                    AudioFileUtils.showToast(activity, "请先输入文字试听");
                    return;
                }
                MusicItem item = activity.voiceItems.get(position);
                // currentClip is set before processing starts, and case 14 mixes the background
                // into whichever clip it holds.
                activity.currentClip = item;
                activity.audioProcessor.process(activity.selectedEffect, item, new TaggedHandler(13, this));
                return;
            }
            case 14: {
                TextToVoiceActivity activity = (TextToVoiceActivity) host;
                // The background comes from effectItems; the mix then uses the clip picked last in
                // case 13, which stays null until such a pick is made.
                activity.selectedVoice = activity.effectItems.get(position);
                TextToVoiceActivity.mixBackgroundAudio(activity, activity.currentClip);
                return;
            }
            case 19: {
                // 切换分类：停止当前播放，列表换成该分类的音频
                HomeFragment fragment = (HomeFragment) host;
                // Here data is the tab list, so position picks the TabItem directly.
                TabItem tab = (TabItem) ((List) data).get(position);
                HomeFragment.callStopMusic(fragment);
                HomeFragment.setVoicePageBean(fragment, tab);
                MusicHomeAdapter adapter = HomeFragment.getHomeMusicAdapter(fragment);
                // The adapter shows the tab's items once notifyDataSetChanged runs; category
                // carries the tab title.
                adapter.data = tab.items;
                adapter.category = tab.title;
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                // 悬浮窗热门语音：在服务里播放该音频
                FloatingService service = (FloatingService) host;
                int resId = ((MusicItem2) ((List) data).get(position)).resId;
                // Any previous player is reset before it is replaced, so two clips do not play at
                // once.
                if (service.mediaPlayer != null) {
                    service.mediaPlayer.reset();
                }
                // MediaPlayer.create prepares the clip from the raw resource id, so start can
                // follow straight away.
                service.mediaPlayer = MediaPlayer.create(service, resId);
                service.mediaPlayer.start();
            }
        }
    }
}
