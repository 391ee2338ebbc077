/*
 * Shows saved voice items under category tabs. Each time the fragment is reported visible, it
 * reloads every SaveModel through DaoUitls, builds a fixed list of ten tabs, and fills each
 * category tab with the models whose save type equals that tab's name. The first visible call
 * builds the tab strip, one SaveFragment per tab and the pager adapter. Later calls only push the
 * fresh lists into the existing SaveFragments, matched by index.
 */
package com.fd.voice.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.fd.voice.R;
import com.fd.voice.base.BaseFragment;
import com.fd.voice.dao.DaoUitls;
import com.fd.voice.dao.SaveModel;
import com.fd.voice.view.CustomTabLayout;

import app.voice.ui.SaveTabsAdapter;

import bean.SaveTabBean;

import app.ui.binding.TabPagerBinding;

import callback.FragmentVisibilityListener;

import java.util.ArrayList;
import java.util.List;

import views.ViewFinder;

public class TabSaveFragment extends BaseFragment<TabPagerBinding>
        implements FragmentVisibilityListener {
    private List<SaveTabBean> saveTabBeans;
    /**
     * Kept index-aligned with saveTabBeans: entry i shows saveTabBeans.get(i).saveModelList.
     */
    private List<SaveFragment> tabFragment=new ArrayList<>();
    private List<SaveModel> allSaveModels;
    /**
     * Set inside the posted runnable, so it becomes true only after initPageView has actually run.
     */
    private boolean isInited = false;


    /**
     * Index 0 holds the whole allSaveModels list. The other nine start empty and are filled by
     * sortTabData, so their names must match the getSaveType values exactly.
     */
    private List<SaveTabBean> getAllData() {
        List<SaveTabBean> saveTabBeans = new ArrayList<>();
        saveTabBeans.add(new SaveTabBean("全部收藏", allSaveModels));
        saveTabBeans.add(new SaveTabBean("热门语音", new ArrayList<>()));
        saveTabBeans.add(new SaveTabBean("游戏", new ArrayList<>()));
        saveTabBeans.add(new SaveTabBean("萝莉", new ArrayList<>()));
        saveTabBeans.add(new SaveTabBean("搞笑", new ArrayList<>()));
        saveTabBeans.add(new SaveTabBean("女神", new ArrayList<>()));
        saveTabBeans.add(new SaveTabBean("男神", new ArrayList<>()));
        saveTabBeans.add(new SaveTabBean("御姐", new ArrayList<>()));
        saveTabBeans.add(new SaveTabBean("温柔男友", new ArrayList<>()));
        saveTabBeans.add(new SaveTabBean("温柔女友", new ArrayList<>()));

        return saveTabBeans;
    }

    /**
     * Clears the old fragments and tabs first, so a repeated call does not append a second set.
     * The tabs are then tied to the pager and tab 0 is selected.
     */
    private void initPageView() {
        tabFragment.clear();
        binding.voiceTab.removeAllTabs();

        for (int i = 0; i < saveTabBeans.size(); i++) {
            binding.voiceTab.addTab(binding.voiceTab.newTab().setText(saveTabBeans.get(i).name));
            SaveFragment fragment=new SaveFragment();
            fragment.setSaveModelList(saveTabBeans.get(i).saveModelList);
            tabFragment.add(fragment);

        }

        SaveTabsAdapter adapter=new SaveTabsAdapter(getChildFragmentManager(),tabFragment, saveTabBeans);
        binding.voiceViewPager.setAdapter(adapter);
        binding.voiceTab.setupWithViewPager(binding.voiceViewPager);
        binding.voiceTab.setTabsFromPagerAdapter(adapter);

        binding.voiceTab.getTabAt(0).select();
    }

    /**
     * Relies on saveTabBeans having the same order as when the fragments were made. Both lists
     * come from getAllData's fixed ten entries, so index i matches.
     */
    private void refreshFragmentData(){

        for (int i = 0; i < tabFragment.size() ; i++) {
            tabFragment.get(i).setSaveModelList(saveTabBeans.get(i).saveModelList);
        }
    }
    private void  sortTabData(){
        // Starts at 1 so tab 0 keeps every model. A model whose save type equals the third tab's
        // name lands in tab 2 and also stays in tab 0. A type matching no name appears only in tab
        // 0.
        for (int i = 1; i < saveTabBeans.size(); i++) {
            List<SaveModel> saveModelList =new ArrayList<>();
            for (SaveModel model : allSaveModels) {
                if(model.getSaveType().equals(saveTabBeans.get(i).name)){
                    saveModelList.add(model);
                }
            }
            saveTabBeans.get(i).saveModelList=saveModelList;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
    }

    @Override
    public void onFragmentVisible() {
        // 当 Fragment 变为可见时执行的逻辑
        //重新获取数据已经重新填充到Tab的fragment中
        if (getContext() != null) {
            // Data is rebuilt on every visibility call, so items saved elsewhere show up the next
            // time this tab becomes visible.
            allSaveModels = DaoUitls.getAllSaveModels(getActivity());
            saveTabBeans = getAllData();
            sortTabData();
            if (!isInited) {
                // 首次初始化：预加载所有Tab
                new Handler(Looper.getMainLooper()).post(() -> {
                    initPageView();
                    isInited = true;
                });

            } else {
                //刷新Tab的fragment里面去
                refreshFragmentData();
            }
        }

    }

    @Override
    public TabPagerBinding inflateBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.fragment_tab_save, group, false);
        // id tracks the lookup in progress, so the exception names voice_tab or voice_viewPager,
        // whichever was missing.
        int id = R.id.voice_tab;
        CustomTabLayout voiceTab = (CustomTabLayout) ViewFinder.findView(id, view);
        if (voiceTab != null) {
            id = R.id.voice_viewPager;
            ViewPager voiceViewPager = (ViewPager) ViewFinder.findView(id, view);
            if (voiceViewPager != null) {
                return new TabPagerBinding((FrameLayout) view, voiceTab, voiceViewPager);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
