package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import layout.FloatBinding;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

/**
 * Root is a RelativeLayout holding cover, badge, thumbnail, controls, title and two lists.
 */
public final class ShareSheetBinding implements ViewBinding {
    public final ImageView badge;

    public final RecyclerView listA;

    public final RecyclerView listB;

    public final RelativeLayout root;

    public final ImageView thumbnail;
    public final ImageView coverArt;

    public final LinearLayout controls;
    public final ImageButton playButton;
    public final FloatBinding itemView;

    public final TextView title;
    /**
     * Argument order differs from field order: cover comes before badge and thumbnail, and listA
     * before listB, all same-typed neighbours.
     */
    public ShareSheetBinding(RelativeLayout relativeLayout, ImageView cover, ImageView badge, ImageView thumbnail, LinearLayout controls,
            TextView title, ImageButton playButton, FloatBinding itemView, RecyclerView listA, RecyclerView listB) {
        this.root = relativeLayout;
        this.coverArt = cover;
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.controls = controls;
        this.title = title;
        this.playButton = playButton;
        this.itemView = itemView;
        this.listA = listA;
        this.listB = listB;
    }

    @Override // viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
