/*
 * Toggles playback of a MusicItem2 when its row is tapped: it flips the item's playing flag,
 * starts or stops the row's voice bars, and calls the owning adapter's listener with onPlay or
 * onStop. The SavedMusicAdapter constructor takes its action code from the caller, while the
 * MusicHomeAdapter constructor always uses 2, so the casts in onClick match the adapter and holder
 * that each constructor stored. For the home list, the tapped row also becomes the adapter's
 * selectedPosition and the whole list is redrawn.
 */
package app.voice.ui;

import android.view.View;

import com.fd.voice.base.BindingAdapter;

import app.ui.binding.MusicHomeHolder;
import app.ui.binding.MusicItemBinding;
import androidx.viewbinding.ViewBinding;
import model.MusicItem2;

public final class ItemClickListener implements View.OnClickListener {
    // 0 and 1: play toggle in SavedMusicAdapter, otherwise in MusicHomeAdapter
    public final int action;
    /**
     * Typed as ViewBinding so that one field can hold either a MusicItemBinding or a
     * MusicHomeHolder; onClick casts it back according to action.
     */
    public final ViewBinding holder;
    public final MusicItem2 item;
    public final BindingAdapter owner;
    public final int position;
    public ItemClickListener(SavedMusicAdapter adapter, MusicItem2 item, MusicItemBinding holder, int position, int action) {
        this.action = action;
        this.owner = adapter;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    public ItemClickListener(MusicHomeAdapter adapter, int p, MusicItem2 m,  MusicHomeHolder holder) {
        // Fixing the code at 2 sends every click from this constructor to the default branch,
        // whose casts expect a MusicHomeAdapter and a MusicHomeHolder.
        this.action = 2;
        this.owner = adapter;
        this.position = p;
        this.item = m;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {

        switch (this.action) {
            case 0:
                SavedMusicAdapter savedAdapter = (SavedMusicAdapter) this.owner;
                MusicItem2 m =this.item;
                MusicItemBinding h = (MusicItemBinding) this.holder;
                // The item's playing flag decides the direction, not the state of the animation: a
                // stopped item starts its bars and reports its position, while a playing item
                // stops them and reports onStop with no position.
                if (!m.playing) {
                    h.voiceBars.startAnimators();
                    m.playing = true;
                    savedAdapter.listener.onPlay(this.position);
                }else {
                    h.voiceBars.stopAnimators();
                    m.playing = false;
                    savedAdapter.listener.onStop();
                }
                break;

            case 1:
                SavedMusicAdapter savedAdapter2 = (SavedMusicAdapter) this.owner;
                MusicItem2 m2 =this.item;
                MusicItemBinding h2 = (MusicItemBinding) this.holder;
                if (!m2.playing) {
                    h2.voiceBars.startAnimators();
                    m2.playing = true;
                    savedAdapter2.listener.onPlay(this.position);
                }else {
                    h2.voiceBars.stopAnimators();
                    m2.playing = false;
                    savedAdapter2.listener.onStop();
                }
                break;

            default:
                MusicHomeAdapter musicAdapter = (MusicHomeAdapter) this.owner;
                // Set before onPlay, so the listener receives the same position that bindItem
                // later uses to decide which row shows its share panel.
                musicAdapter.selectedPosition = this.position;
                MusicItem2 m3 =this.item;
                MusicHomeHolder h3 = (MusicHomeHolder) this.holder;
                if (!m3.playing) {
                    h3.voiceBars.startAnimators();
                    m3.playing = true;
                    musicAdapter.listener.onPlay(musicAdapter.selectedPosition);
                }else {
                    h3.voiceBars.stopAnimators();
                    m3.playing = false;
                    musicAdapter.listener.onStop();
                }
                // Rebinding every row makes each row's bars and title colour follow its item's
                // playing flag, and leaves the share panel open only on the tapped row.
                musicAdapter.notifyDataSetChanged();
                break;
        }
    }
}
