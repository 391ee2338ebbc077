/*
 * Holds the views of a recording bar: a root LinearLayout, an ImageButton, a Chronometer, two
 * RecordingBarView waves and five TextViews, all assigned once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fd.voice.view.RecordingBarView;

public final class RecordingBarBinding implements ViewBinding {
    public final ImageButton button;

    public final Chronometer timer;

    public final LinearLayout root;

    public final TextView titleText, subtitleText;

    public final TextView durationText, statusText, hintText;

    public final com.fd.voice.view.RecordingBarView waveLeft;

    public final com.fd.voice.view.RecordingBarView waveRight;

    /**
     * After the root, the arguments run button, timer, left wave, right wave, then titleText,
     * subtitleText, durationText, statusText, hintText; swapping neighbours of the same type still
     * compiles but binds the wrong views.
     */
    public RecordingBarBinding(LinearLayout linearLayout, ImageButton imageButton, Chronometer chronometer, com.fd.voice.view.RecordingBarView recordingBarView, com.fd.voice.view.RecordingBarView recordingBarView2, TextView titleText, TextView subtitleText, TextView durationText, TextView statusText, TextView hintText) {
        this.root = linearLayout;
        this.button = imageButton;
        this.timer = chronometer;
        this.waveLeft = recordingBarView;
        this.waveRight = recordingBarView2;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.statusText = statusText;
        this.hintText = hintText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
