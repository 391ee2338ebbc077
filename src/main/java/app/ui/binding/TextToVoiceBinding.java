/*
 * Carries the views of the text-to-voice screen, all fixed at construction: a back button, two
 * action buttons, an input field and two RecyclerViews. getRoot gives the RelativeLayout for the
 * screen's owner to display.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_text_to_voice: back_img, btn_char (synthesize), btn_recordss (save), et_char,
 * rv_backs (background sounds) and rv_whines (voices).
 */
public final class TextToVoiceBinding implements ViewBinding {
    public final RelativeLayout root;

    public final ImageButton backButton;

    public final Button charButton;

    public final Button recordButton;

    public final EditText inputText;

    /**
     * Kept apart from whinesRecycler, because each RecyclerView needs its own adapter and layout
     * manager.
     */
    public final RecyclerView backsRecycler;

    public final RecyclerView whinesRecycler;

    /**
     * charButton and recordButton are both Buttons, and the two RecyclerViews share a type as
     * well. Swapping either pair at the call site compiles but wires the wrong action or list.
     */
    public TextToVoiceBinding(RelativeLayout root, ImageButton backButton, Button charButton, Button recordButton, EditText inputText, RecyclerView backsRecycler, RecyclerView whinesRecycler) {
        this.root = root;
        this.backButton = backButton;
        this.charButton = charButton;
        this.recordButton = recordButton;
        this.inputText = inputText;
        this.backsRecycler = backsRecycler;
        this.whinesRecycler = whinesRecycler;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
