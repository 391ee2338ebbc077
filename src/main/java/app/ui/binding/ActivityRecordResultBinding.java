/*
 * Holds the record-result screen's views in final fields set once by the constructor, with the
 * RelativeLayout root returned by getRoot. Other classes use the fields directly; for example, the
 * playback-completion listener deselects btnPlay and stops both recording bar views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fd.voice.view.RecordingBarView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_record_result, named after their ids.
 */
public final class ActivityRecordResultBinding implements ViewBinding {
    public final RelativeLayout root;

    public final ImageButton backImg;

    public final Button btSave;

    public final ImageView btnPlay;

    /**
     * recordingView and recordingView2 are stopped together when playback completes, so a change
     * to one usually belongs on the other as well.
     */
    public final RecordingBarView recordingView;

    public final RecordingBarView recordingView2;

    public final RecyclerView rvBack;

    public final RecyclerView rvWhine;

    public final SeekBar sbVolume;

    public final TextView tvMusciDuration;

    public final TextView tvTime;

    /**
     * Each argument is stored as given, without any lookup or null check, so a null view fails
     * only when it is later used. Arguments of the same type, such as the two RecyclerViews or the
     * two TextViews, can be swapped without a compile error.
     */
    public ActivityRecordResultBinding(RelativeLayout root, ImageButton backImg, Button btSave, ImageView btnPlay, RecordingBarView recordingView, RecordingBarView recordingView2, RecyclerView rvBack, RecyclerView rvWhine, SeekBar sbVolume, TextView tvMusciDuration, TextView tvTime) {
        this.root = root;
        this.backImg = backImg;
        this.btSave = btSave;
        this.btnPlay = btnPlay;
        this.recordingView = recordingView;
        this.recordingView2 = recordingView2;
        this.rvBack = rvBack;
        this.rvWhine = rvWhine;
        this.sbVolume = sbVolume;
        this.tvMusciDuration = tvMusciDuration;
        this.tvTime = tvTime;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
