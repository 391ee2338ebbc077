/*
 * Shows saved clips in a vertical list and plays them with one MediaPlayer. The list arrives
 * through setSaveModelList, either before or after initRv. If it comes before, initRv builds the
 * adapter from it; if it comes after, the adapter's data is swapped and refreshed. A finished clip
 * reaches onSaveMusicCompletion through CompletionListener and handleMusicCompletion, which clears
 * the item's play flag.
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
import app.ui.binding.ListContainerBinding;
import app.voice.ui.SaveListAdapter;

import account.VipChecker;

import com.fd.uservip.activity.VipActivity;
import com.fd.uservip.activity.VipBvActivity;
import com.fd.voice.R;
import com.fd.voice.base.BaseFragment;
import com.fd.voice.dao.SaveModel;

import app.listener.CompletionListener;

import views.ViewFinder;

import java.util.List;

public class SaveFragment extends BaseFragment<ListContainerBinding> {
    private SaveListAdapter adapter;
    /**
     * Null until setSaveModelList is called; playMusic and onSaveMusicCompletion index into it.
     */
    private List<SaveModel> saveModelList;
    private MediaPlayer mediaPlayer;

    @Override
    public ListContainerBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // rv_save is the only required child; if it is missing, the exception names its resource.
        View view = inflater.inflate(R.layout.fragment_save, container, false);
        int id = R.id.rv_save;
        RecyclerView rvSave = (RecyclerView) ViewFinder.findChildViewById(id, view);
        if (rvSave == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ListContainerBinding((RelativeLayout) view, rvSave);
    }

    @Override
    public void initView() {
        mediaPlayer = new MediaPlayer();
        initRv();
    }

    /**
     * Before initView runs, adapter is null, so only the field is stored and initRv later hands it
     * to the new adapter.
     */
    public void setSaveModelList(List<SaveModel> list) {
        this.saveModelList = list;

        if (adapter != null) {
            adapter.data = list;
            adapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        }
    }

    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvSave.setLayoutManager(linearLayoutManager);
        adapter = new SaveListAdapter(saveModelList);
        binding.rvSave.setAdapter(adapter);

        // Item clicks go to a MultiListener bound to this fragment.
        adapter.setOnItemClickListener(new MultiListener(13,this));
    }

    private void showVipView() {
        if (VipChecker.isBvVip(getActivity())){
            Intent intent = new Intent(getActivity(), VipBvActivity.class);
            startActivity(intent);
        }else{
            Intent intent = new Intent(getActivity(), VipActivity.class);
            startActivity(intent);
        }
    }

    private void stopMusic(){
        if (mediaPlayer!=null){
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
     * pos must be valid for saveModelList, and initView must already have created mediaPlayer. The
     * completion listener carries pos so onSaveMusicCompletion clears the same entry.
     */
    public void playMusic(int pos){
        // The old player is freed, since the field is about to take a new one.
        mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(getActivity(),saveModelList.get(pos).getResId());
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new CompletionListener(this, pos, 1));
    }

    /**
     * Clears the finished entry's play flag and refreshes the whole list.
     */
    private void onSaveMusicCompletion(int index, MediaPlayer mp) {
        saveModelList.get(index).setIsPlay(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Static forwarders let listener objects reach private handlers and fields, with the fragment
     * passed in explicitly.
     */
    public static void handleMusicCompletion(SaveFragment fragment, int index, MediaPlayer player) {
        fragment.onSaveMusicCompletion(index, player);
    }

    public static SaveListAdapter getAdapter(SaveFragment fragment) {
        return fragment.adapter;
    }

    public static List<SaveModel> getSaveModelList(SaveFragment fragment) {
        return fragment.saveModelList;
    }

    public static void callShowVipView(SaveFragment fragment) {
        fragment.showVipView();
    }

    public static void callStopMusic(SaveFragment fragment) {
        fragment.stopMusic();
    }
}
