/*
 * Keeps the views of one recording row as final fields so an adapter can bind the row without
 * repeated lookups. The row has three action icons, three share icons, a play icon, a share panel,
 * a content layout and two text labels. getRoot returns the RelativeLayout row.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of one recording row (item_record_itme); RecordFileAdapter looks them up and passes them in.
 */
public final class RecordItemBinding implements ViewBinding {
    public final RelativeLayout root;
    /**
     * Grouped declarations; the constructor takes them in this same order, delete, then edit, then
     * share.
     */
    public final ImageView deleteIcon, editIcon, shareIcon;
    public final ImageView qqShareIcon, weixinShareIcon, xtShareIcon;
    public final ImageView musicPlayIcon;
    public final RelativeLayout sharePanel;
    public final LinearLayout contentLayout;
    public final TextView durationText, nameText;

    /**
     * Seven ImageView arguments come in a row, so their order must match the field list exactly.
     * Nothing here checks for null.
     */
    public RecordItemBinding(RelativeLayout root, ImageView deleteIcon, ImageView editIcon, ImageView shareIcon,
            ImageView qqShareIcon, ImageView weixinShareIcon, ImageView xtShareIcon, ImageView musicPlayIcon,
            RelativeLayout sharePanel, LinearLayout contentLayout, TextView durationText, TextView nameText) {
        this.root = root;
        this.deleteIcon = deleteIcon;
        this.editIcon = editIcon;
        this.shareIcon = shareIcon;
        this.qqShareIcon = qqShareIcon;
        this.weixinShareIcon = weixinShareIcon;
        this.xtShareIcon = xtShareIcon;
        this.musicPlayIcon = musicPlayIcon;
        this.sharePanel = sharePanel;
        this.contentLayout = contentLayout;
        this.durationText = durationText;
        this.nameText = nameText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
