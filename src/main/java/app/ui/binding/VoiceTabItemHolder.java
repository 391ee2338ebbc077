/*
 * Holds the views of one voice-pack card so an adapter can bind text and images straight onto
 * fields. A card has a background image, six text labels and two further images, all set once and
 * reached from the LinearLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of one voice-pack card (item_voice_tab_item), in the order VoiceTabAdapter looks them up.
 */
public final class VoiceTabItemHolder implements ViewBinding {
    public final LinearLayout root;
    public final ImageView imgBg;
    public final TextView content;
    public final TextView count;
    public final ImageView des;
    public final TextView detail;
    public final TextView title;
    public final TextView name;
    public final TextView text;
    public final ImageView vipImage;

    /**
     * Six TextView parameters come in a row, so the argument order is the only thing tying each
     * label to its layout view.
     */
    public VoiceTabItemHolder(LinearLayout root, ImageView imgBg, TextView content, TextView count, ImageView des,
            TextView detail, TextView title, TextView name, TextView text, ImageView vipImage) {
        this.root = root;
        this.imgBg = imgBg;
        this.content = content;
        this.count = count;
        this.des = des;
        this.detail = detail;
        this.title = title;
        this.name = name;
        this.text = text;
        this.vipImage = vipImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
