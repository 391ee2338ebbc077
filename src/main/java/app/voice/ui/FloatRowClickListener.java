package app.voice.ui;

import android.view.View;

import com.fd.voice.base.BindingAdapter;
import com.fd.voice.dao.SaveModel;

import model.MusicItem2;

/**
 * Row click of the floating window's lists: kind 1 the hot clips (VoiceMusicAdapter), kind 2 the
 * saved clips (SaveAdapter). The tapped row becomes the one whose bars animate, then the adapter's
 * listener plays it.
 */
public final class FloatRowClickListener implements View.OnClickListener {
    public final int kind;
    public final BindingAdapter adapter;
    public final Object item;
    public final int position;

    /**
     * kind comes last here, unlike the other listeners of this package.
     */
    public FloatRowClickListener(BindingAdapter adapter, Object item, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                VoiceMusicAdapter voiceAdapter = (VoiceMusicAdapter) this.adapter;
                // The binds animate from the playing flag, so only the tapped clip keeps it.
                for (Object o : voiceAdapter.data) {
                    ((MusicItem2) o).playing = o == this.item;
                }
                // Rebinding every row is what stops the previously playing row's bars.
                voiceAdapter.notifyDataSetChanged();
                // The listener runs after the flags change, with the position captured when the
                // row was bound.
                voiceAdapter.listener.onItemSelected(this.position);
                break;
            // Any kind other than 1 is treated as a SaveAdapter, and its data must hold SaveModel
            // items.
            default:
                SaveAdapter saveAdapter = (SaveAdapter) this.adapter;
                for (Object o : saveAdapter.data) {
                    ((SaveModel) o).setIsPlay(o == this.item);
                }
                saveAdapter.notifyDataSetChanged();
                saveAdapter.listener.onItemSelected(this.position);
                break;
        }
    }
}
