/*
 * Toggles playback for a saved item on tap. The model's isPlay flag, the bar animation and the
 * listener call (onPlay with the position, or onStop) all switch together. Every mode runs the
 * same code, so the voice bars (mode 0) and the title (mode 1) behave alike.
 */
package app.voice.ui;

import android.view.View;

import com.fd.voice.dao.SaveModel;

import app.ui.binding.MusicItemBinding;

public final class SaveActionListener implements View.OnClickListener {
    public final int mode;
    public final SaveListAdapter adapter;
    public final SaveModel model;
    public final MusicItemBinding holder;
    public final int position;

    public SaveActionListener(SaveListAdapter adapter, SaveModel model, MusicItemBinding holder, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
            default:
                // The flag is kept on the model, so when the row is rebound, bindItem starts or
                // stops the animation from it.
                boolean isPlay = model.getIsPlay();
                if (!isPlay) {
                    this.model.setIsPlay(true);
                    this.holder.voiceBars.startAnimators();
                    this.adapter.itemListener.onPlay(position);

                } else {
                    this.model.setIsPlay(false);
                    this.holder.voiceBars.stopAnimators();
                    this.adapter.itemListener.onStop();
                }
                break;
        }
    }
}
