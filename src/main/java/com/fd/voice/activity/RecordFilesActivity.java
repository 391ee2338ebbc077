/*
 * Lists saved recordings in a vertical RecyclerView. initView loads every stored file record. It
 * deletes each record whose file no longer exists on disk from both the database and the list,
 * then hands the remaining list to a RecordFileAdapter whose item clicks go to a MultiListener
 * built around this activity. One MediaPlayer is created in initView and released in onDestroy.
 * createBinding inflates the layout and checks its two required children before building the
 * binding.
 */
package com.fd.voice.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiListener;
import app.ui.binding.RecyclerPanelBinding;
import app.voice.ui.RecordFileAdapter;

import androidx.viewbinding.ViewBinding;

import com.fd.uservip.real.ClickDispatcher;
import com.fd.voice.R;
import com.fd.voice.base.BaseActivity;
import com.fd.voice.dao.DaoManager;
import com.fd.voice.dao.DaoUitls;
import com.fd.voice.dao.FileModel;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import views.ViewFinder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecordFilesActivity extends BaseActivity<RecyclerPanelBinding> {

    /**
     * Created in initView and released in onDestroy; it is public so objects handed this activity
     * can reach it.
     */
    public MediaPlayer mediaPlayer;

    public RecordFileAdapter adapter;

    /**
     * Raw list of FileModel records. After initView it holds only records whose file exists, and
     * this same list object is passed to the adapter.
     */
    public List fileList;

    @Override
    public final void initView() {
        UltimateBarX.statusBarOnly(this).fitWindow(false).colorRes(R.color.transplant).light(true) .apply();
        // Records come from the database, not from scanning the folder, so stale rows are possible
        // and are pruned below.
        fileList = DaoUitls.getAllFiles(this);
        for (int i = 0; i < fileList.size(); i++) {
            FileModel o = (FileModel) fileList.get(i);
            File file = new File(o.getPath());
            if (!file.exists()) {
                // Deletes the stale row so it does not come back the next time the page opens.
                DaoManager.getInstance().getDaoSession().getFileModelDao().delete(o);
                fileList.remove(o);
                // step back so the entry that moved into this slot is checked too
                i--;
            }
        }
        mediaPlayer = new MediaPlayer();
        binding.backImg.setOnClickListener(new ClickDispatcher(this,4));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvMeRecordFile.setLayoutManager(linearLayoutManager);
        if (fileList == null) {
            fileList = new ArrayList();
        }
        // Built only after pruning, so the list it receives contains no missing files.
        adapter = new RecordFileAdapter(fileList);
        binding.rvMeRecordFile.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiListener(9,this));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The player's native resources go with the page.
        mediaPlayer.release();
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_record_files, null, false);
        // every required child must be present, otherwise report the missing id
        int id = R.id.back_img;
        ImageButton backImg = (ImageButton) ViewFinder.findChildView(id, view);
        if (backImg != null) {
            id = R.id.rv_me_record_file;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(id, view);
            if (recyclerView != null) {
                return new RecyclerPanelBinding((LinearLayout) view, backImg, recyclerView);
            }
        }
        // id still holds the last id looked up, so the message names the first child that was not
        // found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final int DEFAULT_FLAG = 0;

}
