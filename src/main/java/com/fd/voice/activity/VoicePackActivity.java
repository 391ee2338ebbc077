/*
 * Builds the voice-pack screen in two steps. createBinding inflates the layout and collects its
 * views, failing fast if any one is missing. initView then styles the status bar, attaches each
 * category's clip list to its card, wraps each card in a VoiceFragment for a ViewPager, ties the
 * TabLayout to that pager and selects the starting tab. Cards, clip lists, fragments and tabs are
 * all paired by index, so their order must match.
 */
package com.fd.voice.activity;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapter.VoiceClipLists;
import app.listener.VoicePackClick;
import app.listener.VoicePackTabListener;
import app.ui.binding.ActivityVoicePackBinding;
import app.voice.ui.RecordPagerAdapter;

import bean.TabItem;

import com.fd.voice.R;
import com.fd.voice.base.BaseActivity;
import com.fd.voice.fragment.TabVocieFragment;
import com.fd.voice.fragment.VoiceFragment;
import com.google.android.material.tabs.TabLayout;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import views.ViewFinder;

/**
 * Voice-pack pages: one VoiceFragment per category card of the voice tab, opened on the page the
 * int extra "number" names.
 */
public class VoicePackActivity extends BaseActivity<ActivityVoicePackBinding> {
    // 与语音分类卡片同序，tab 下标即卡片下标
    public List<TabItem> tabItems = new ArrayList<>();
    /**
     * One fragment per card, added in initView in the same index order as tabItems; the pager
     * adapter receives this list.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    public ViewBinding createBinding() {
        // Inflated with a null parent and attachToRoot false. The result is later cast to
        // LinearLayout, so the layout's root must be one.
        View view = getLayoutInflater().inflate(R.layout.activity_voice_pack, null, false);
        // id always holds the last id looked up, so after a break it names the view that was
        // missing.
        int id;
        // Labelled block: any missing view breaks out to the exception below, while reaching its
        // end returns the finished binding.
        missingId: {
            id = R.id.back_img;
            ImageButton backImg = (ImageButton) ViewFinder.findChildViewById(id, view);
            if (backImg == null) break missingId;
            id = R.id.pack_img;
            ImageView packImg = (ImageView) ViewFinder.findChildViewById(id, view);
            if (packImg == null) break missingId;
            id = R.id.pack_name;
            TextView packName = (TextView) ViewFinder.findChildViewById(id, view);
            if (packName == null) break missingId;
            id = R.id.pack_detail;
            TextView packDetail = (TextView) ViewFinder.findChildViewById(id, view);
            if (packDetail == null) break missingId;
            id = R.id.pack_left;
            ImageView packLeft = (ImageView) ViewFinder.findChildViewById(id, view);
            if (packLeft == null) break missingId;
            id = R.id.pack_right;
            ImageView packRight = (ImageView) ViewFinder.findChildViewById(id, view);
            if (packRight == null) break missingId;
            id = R.id.voice_tab;
            TabLayout voiceTab = (TabLayout) ViewFinder.findChildViewById(id, view);
            if (voiceTab == null) break missingId;
            id = R.id.voice_viewPager;
            ViewPager voiceViewPager = (ViewPager) ViewFinder.findChildViewById(id, view);
            if (voiceViewPager == null) break missingId;
            return new ActivityVoicePackBinding((LinearLayout) view, backImg, packImg, packName, packDetail,
                    packLeft, packRight, voiceTab, voiceViewPager);
        }
        // For example, if pack_left is absent, id is still R.id.pack_left and the message ends
        // with that view's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        // Configures only the status bar, before any tabs or pages are set up.
        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .colorRes(R.color.transplant)
                .light(true)
                .apply();

        // Replaces the field's initial empty list with the cards from voicePackList.
        tabItems = TabVocieFragment.voicePackList();
        // 每个分类的语音，顺序与 voicePackList 的卡片一致
        List<ArrayList> clips = Arrays.asList(VoiceClipLists.hotClips(), VoiceClipLists.gameClips(),
                VoiceClipLists.lolitaClips(), VoiceClipLists.funnyClips(), VoiceClipLists.goddessClips(),
                VoiceClipLists.mangodClips(), VoiceClipLists.newClips(), VoiceClipLists.boyClips(),
                VoiceClipLists.girlClips(), VoiceClipLists.ztClips(), VoiceClipLists.cjClips(),
                VoiceClipLists.fyClips(), VoiceClipLists.qpClips(), VoiceClipLists.dmClips());
        // The loop runs over tabItems, not clips. tabItems must have at most fourteen entries, the
        // number of clip lists, or clips.get(i) throws IndexOutOfBoundsException.
        for (int i = 0; i < tabItems.size(); i++) {
            TabItem item = tabItems.get(i);
            // Assigned before setPackList so the fragment receives a card whose clips are already
            // set.
            item.musicItems = clips.get(i);
            VoiceFragment fragment = new VoiceFragment();
            fragment.setPackList(item);
            fragments.add(fragment);
        }
        // The pager adapter gets both lists, so page i and tab i both come from index i.
        binding.voiceViewPager.setAdapter(new RecordPagerAdapter(getSupportFragmentManager(), fragments, tabItems));
        // The header listener goes on first, so the tab that setupWithViewPager selects fills it too.
        binding.tabLayout.addOnTabSelectedListener(new VoicePackTabListener(this));
        binding.tabLayout.setupWithViewPager(binding.voiceViewPager);
        // The "number" extra defaults to 0, the first tab. A value at or beyond the tab count
        // makes getTabAt return null, and select() then throws.
        binding.tabLayout.getTabAt(getIntent().getIntExtra("number", 0)).select();

        // All three buttons use the same click class, told apart only by the kinds 0, 1 and 2.
        binding.backImg.setOnClickListener(new VoicePackClick(this, 0));
        binding.packLeft.setOnClickListener(new VoicePackClick(this, 1));
        binding.packRight.setOnClickListener(new VoicePackClick(this, 2));
    }
}
