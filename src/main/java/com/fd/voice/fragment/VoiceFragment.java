/*
 * Plays the audio clips of one voice category shown in a list. A caller passes the category to
 * setPackList before initView builds the list. initView creates a MediaPlayer and a
 * SavedMusicAdapter over the category's musicItems, and row clicks go through a MultiListener
 * holding this fragment. playMusic swaps in a new player for each clip and clears that item's
 * playing flag when the clip finishes. Static helpers expose the private state and actions to
 * other classes.
 */
package com.fd.voice.fragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiListener;
import app.voice.ui.SavedMusicAdapter;

import model.MusicItem2;
import bean.TabItem;

import app.ui.binding.RecyclerRowBinding;

import com.fd.uservip.activity.VipActivity;
import com.fd.uservip.activity.VipBvActivity;
import com.fd.voice.R;
import com.fd.voice.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import account.VipChecker;

import views.ViewFinder;

public class VoiceFragment extends BaseFragment<RecyclerRowBinding> {
    private List<MusicItem2> whineBeanList; // 音频信息列表
    private TabItem voicePageBean; // 当前页面数据
    /**
     * One player shared by playMusic, stopMusic and onDestroy; each playMusic call replaces it.
     */
    private MediaPlayer mediaPlayer;
    private SavedMusicAdapter adapter; // 适配器

    @Override
    public RecyclerRowBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Same fail-fast pattern as other fragments: a missing rv_hot throws with the resource
        // name rather than building a binding with a null list.
        View view = inflater.inflate(R.layout.fragment_voice, container, false);
        int id = R.id.rv_hot;
        RecyclerView rvHot = (RecyclerView) ViewFinder.findChildViewById(id, view);
        if (rvHot == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new RecyclerRowBinding((RelativeLayout) view, rvHot);
    }

    public void setPackList(TabItem bean) {
        this.voicePageBean = bean;
        // The fragment keeps the TabItem's own list object, so playing flags changed here are also
        // seen through the bean.
        this.whineBeanList = bean.musicItems; // 直接使用 TabItem 的 musicItems
    }

    @Override
    public void initView() {
        mediaPlayer = new MediaPlayer();
        initRv();
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        // 使用 TabItem 的 name 字段作为分类
        String category = (voicePageBean != null && voicePageBean.name != null)
                ? voicePageBean.name : "";
        // If setPackList was never called, or the bean had no items, an empty list is shown.
        if (whineBeanList == null) {
            whineBeanList = new ArrayList<>();
        }
        adapter = new SavedMusicAdapter(whineBeanList, category);
        binding.recyclerView.setAdapter(adapter);

        // 设置点击回调
        adapter.setOnItemClickListener(new MultiListener(14, this));
    }

    /**
     * B-version users are sent to VipBvActivity and everyone else to VipActivity.
     */
    private void showVipView() {
        Intent intent;
        // The VIP check alone picks which purchase screen opens; both branches start it the same
        // way.
        if (VipChecker.isBvVip(getActivity())) {
            intent = new Intent(getActivity(), VipBvActivity.class);
        } else {
            intent = new Intent(getActivity(), VipActivity.class);
        }
        startActivity(intent);
    }

    // 播放指定位置的音频
    public void playMusic(int position) {
        // The old player is freed, since the field is about to take a new one.
        mediaPlayer.release();
        // position must be a valid index into whineBeanList, and the clip comes from that item's
        // resId.
        mediaPlayer = MediaPlayer.create(getActivity(), whineBeanList.get(position).resId);
        mediaPlayer.start();
        // The listener captures position, so when the clip ends it is that same item whose flag is
        // cleared.
        mediaPlayer.setOnCompletionListener(mp -> {
            // 重置播放状态
            resetMusicState(position, mp);
        });
    }

    private void resetMusicState(int position, MediaPlayer mp) {
        // notifyDataSetChanged rebinds every row, so the cleared flag shows whichever row it
        // belongs to.
        whineBeanList.get(position).playing = false;
        adapter.notifyDataSetChanged();
    }

    private void stopMusic() {
        if (mediaPlayer != null) {
            // Paused first, then stopped; the player is kept rather than released, so a later
            // playMusic still has one to release.
            mediaPlayer.pause();
            mediaPlayer.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player's native resources go with the fragment.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Static accessors like this one let listener classes read private state for a given fragment
     * instance.
     */
    public static TabItem getVoicePageBean(VoiceFragment fragment) {
        return fragment.voicePageBean;
    }

    public static List<MusicItem2> getWhineBeanList(VoiceFragment fragment) {
        return fragment.whineBeanList;
    }

    public static void callShowVipView(VoiceFragment fragment) {
        fragment.showVipView();
    }

    public static void callStopMusic(VoiceFragment fragment) {
        fragment.stopMusic();
    }
}
