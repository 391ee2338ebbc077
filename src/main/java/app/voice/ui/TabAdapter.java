/*
 * Binds TabItem entries to the home tab strip. The tab at selectedPosition gets a selected
 * background and a white title, and every other tab gets a grey title. The first tab shows the tip
 * icon and hides the vip badge, and every other tab does the reverse. Taps go to TabClickListener
 * with code 0, which moves selectedPosition, redraws the strip and then reports the position to
 * the listener passed to the constructor, which may be null.
 */
package app.voice.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fd.voice.R;
import com.fd.voice.base.BindingAdapter;

import app.ui.binding.TabHolder;
import androidx.viewbinding.ViewBinding;
import callback.OnItemSelectListener;
import model.TabItem;
import views.ViewFinder;

import java.util.List;

public class TabAdapter extends com.fd.voice.base.BindingAdapter {
    public final OnItemSelectListener listener;
    /**
     * Starts at 0, so the first tab is highlighted before any tap.
     */
    public int selectedPosition = 0;

    public TabAdapter(List<TabItem> items, OnItemSelectListener listener) {
        super(items);
        this.listener = listener;
    }
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_tab_home, parent, false);
        // The root must be a RelativeLayout; this cast runs before the lookups, so a different
        // root type fails with ClassCastException instead of the missing-view message.
        RelativeLayout rlRoot = (RelativeLayout) root;
        // i always holds the ID being looked up, so the exception below names whichever view was
        // not found.
        int i = R.id.h_tab_tip;
        ImageView tip = ViewFinder.findChildView(i, root);
        if (tip != null) {
            i = R.id.h_tab_title;
            TextView title = ViewFinder.findChildView(i, root);
            if (title != null) {
                i = R.id.h_tab_vip;
                ImageView vip = ViewFinder.findChildView(i, root);
                if (vip != null) {
                    // The title layout is required to exist, but it is not passed to TabHolder.
                    i = R.id.title;
                    LinearLayout titleLayout = ViewFinder.findChildView(i, root);
                    if (titleLayout != null) {
                        return new TabHolder(rlRoot, rlRoot, tip, title, vip);
                    }
                }
            }
        }
        // Reached only after a lookup returned null; the message carries the resource name of that
        // ID.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    @Override public final void bindItem(ViewBinding binding, Object o, int position) {
        TabHolder holder = (TabHolder) binding;
        TabItem item = (TabItem) o;
        // Only position 0 gets the tip; a strip with a single tab therefore shows no vip badge.
        if (position==0) {
            holder.vip.setVisibility(View.GONE);
            holder.tip.setVisibility(View.VISIBLE);
        }else {
            holder.vip.setVisibility(View.VISIBLE);
            holder.tip.setVisibility(View.GONE);
        }
        holder.title.setText(item.title);

        // Both the selected flag and the colour are set in each branch, so a recycled tab never
        // keeps another tab's highlight.
        if (this.selectedPosition == position) {
            holder.background.setSelected(true);
            holder.title.setTextColor(Color.parseColor("#ffffff"));
        }else {
            holder.background.setSelected(false);
            holder.title.setTextColor(Color.parseColor("#555555"));
        }

        // Code 0 makes TabClickListener treat the adapter as a TabAdapter.
        holder.root.setOnClickListener(new TabClickListener(this, position, 0));
    }
}
