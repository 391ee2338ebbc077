/*
 * Inflates a layout that holds a voice-bars view and a title text, and wraps both, with the root,
 * in a binding. inflate checks the two children in order and throws, naming the missing id, when
 * either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.fd.voice.R;
import com.fd.voice.view.VoiceBarsView;
import views.ViewFinder;

public final class RecordFloatBinding implements ViewBinding {
    public final RelativeLayout root;

    public final TextView titleText;

    public final com.fd.voice.view.VoiceBarsView voiceBars;

    public RecordFloatBinding(RelativeLayout relativeLayout, com.fd.voice.view.VoiceBarsView voiceBarsView, TextView titleText) {
        this.root = relativeLayout;
        this.voiceBars = voiceBarsView;
        this.titleText = titleText;
    }

    /**
     * attachToRoot is false, so the returned root is unattached and the parent passed in only
     * shapes its layout params.
     */
    public static RecordFloatBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View currentView = layoutInflater.inflate(R.layout.item_record_float, viewGroup, false);
        // This is the same id that MusicItemBinding uses for its voice bars, here looked up in a
        // different layout.
        int currentId = R.id.ex_music_play;
        com.fd.voice.view.VoiceBarsView voiceBars = (com.fd.voice.view.VoiceBarsView) ViewFinder.findChildView(currentId, currentView);
        if (voiceBars != null) {
            currentId = R.id.ex_tv_music_name;
            TextView titleText = (TextView) ViewFinder.findChildView(currentId, currentView);
            if (titleText != null) {
                // The layout root must be a RelativeLayout, or this cast fails with a
                // ClassCastException.
                RelativeLayout relativeLayout = (RelativeLayout) currentView;
                return new RecordFloatBinding(relativeLayout, voiceBars, titleText);
            }
        }
        // currentId holds the last id tried, so if only the title is missing, the message names
        // ex_tv_music_name rather than ex_music_play.
        String currentName = currentView.getResources().getResourceName(currentId);
        throw new NullPointerException("Missing required view with ID: ".concat(currentName));
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
