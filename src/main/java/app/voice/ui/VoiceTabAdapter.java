/*
 * Builds card rows for TabItem entries. createBinding inflates the card layout and requires all
 * nine child views to exist. bindItem fills the name, title, detail, content and count texts, sets
 * the background and detail icons, and shows either a vip image or a text label depending on the
 * item type. Each card's tap goes to TabClickListener with code 1, which passes the position to
 * the TaggedHandler in listener.
 */
package app.voice.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fd.voice.R;
import com.fd.voice.base.BindingAdapter;

import app.ui.binding.VoiceTabItemHolder;
import app.util.TaggedHandler;
import app.voice.ui.TabClickListener;
import androidx.viewbinding.ViewBinding;
import bean.TabItem;
import views.ViewFinder;

import java.util.List;

public class VoiceTabAdapter extends BindingAdapter {

    /**
     * Must be assigned before any card is tapped, because TabClickListener calls it without a null
     * check.
     */
    public TaggedHandler listener;

    public VoiceTabAdapter(List<TabItem> list) {
        super(list);
    }

    @Override public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        View root = layoutInflater.inflate(R.layout.item_voice_tab_item, parent, false);
        // Each lookup stores its ID in i first, so a failed lookup leaves that ID for the
        // exception message.
        int i = R.id.img_bg;
        ImageView imgBg = ViewFinder.findChildView(i, root);
        if (imgBg != null) {
            i = R.id.iv_content;
            TextView content = ViewFinder.findChildView(i, root);
            if (content != null) {
                i = R.id.iv_count;
                TextView count = ViewFinder.findChildView(i, root);
                if (count != null) {
                    i = R.id.iv_des;
                    ImageView des = ViewFinder.findChildView(i, root);
                    if (des != null) {
                        i = R.id.iv_detail;
                        TextView detail = ViewFinder.findChildView(i, root);
                        if (detail != null) {
                            i = R.id.iv_title;
                            TextView title = ViewFinder.findChildView(i, root);
                            if (title != null) {
                                i = R.id.tv_name;
                                TextView name = ViewFinder.findChildView(i, root);
                                if (name != null) {
                                    i = R.id.tv_text;
                                    TextView text = ViewFinder.findChildView(i, root);
                                    if (text != null) {
                                        i = R.id.vip_image;
                                        ImageView vipImage = ViewFinder.findChildView(i, root);
                                        if (vipImage != null) {
                                            // The layout root must be a LinearLayout for this
                                            // cast; every other view was already confirmed to be
                                            // present.
                                            return new VoiceTabItemHolder((LinearLayout) root, imgBg, content, count, des, detail, title, name, text, vipImage);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after one of the nine lookups returned null; getResourceName turns that ID
        // into its resource name for the message.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override public final void bindItem(ViewBinding binding, Object o, int position) {
        VoiceTabItemHolder holder = (VoiceTabItemHolder) binding;
        TabItem item = (TabItem) o;

        holder.name.setText(item.name);
        holder.title.setText(item.title);
        // Context.getDrawable throws Resources.NotFoundException if iconRes does not name an
        // existing drawable, so every item needs a valid icon resource.
        Drawable drawable = holder.root.getContext().getDrawable(item.iconRes);
        holder.imgBg.setImageDrawable(drawable);
        holder.detail.setText(item.detail);
        holder.content.setText(item.content);
        holder.count.setText(item.count);
        // detailIcon must also be a valid drawable ID, for the same reason as iconRes.
        Drawable drawable1 = holder.root.getContext().getDrawable(item.detailIcon);
        holder.des.setImageDrawable(drawable1);
        // Code 1 sends the tap to the default branch of TabClickListener, which casts the adapter
        // to VoiceTabAdapter.
        holder.root.setOnClickListener(new app.voice.ui.TabClickListener(this, position, 1));
        // Only type 1 shows the vip image and hides the text; any other type, such as 0 or 2,
        // shows the text instead. Both branches set both views, so a recycled card never keeps the
        // previous card's choice.
        if (item.type==1) {
            holder.vipImage.setVisibility(View.VISIBLE);
            holder.text.setVisibility(View.GONE);
        }else {
            holder.vipImage.setVisibility(View.GONE);
            holder.text.setVisibility(View.VISIBLE);
        }
    }
}
