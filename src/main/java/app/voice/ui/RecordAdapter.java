/*
 * Shows EffectItem entries as icon-and-name rows in a plain RecyclerView adapter, painting the row
 * at selectedPosition with one background drawable and every other row with another. A row tap
 * goes through HolderClickListener, which reports the position, moves selectedPosition and redraws
 * the list. A row bound while listener is null is given no click handler by that bind.
 */
package app.voice.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fd.voice.R;

import callback.OnItemSelectListener;
import model.EffectItem;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter {
    /**
     * Starts at 100, so no row is highlighted until a tap unless the list has more than 100 items.
     */
    public int selectedPosition = 100;
    public final Context context;
    public final List<EffectItem> items;

    public OnItemSelectListener listener;
    public RecordAdapter(Context context, List<EffectItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecordViewHolder vh = (RecordViewHolder) holder;
        EffectItem item = items.get(position);

        // The icon resource is decoded into a fresh bitmap on every bind.
        vh.icon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), item.iconRes));
        // The concatenation turns a null name into the text "null" instead of passing null to
        // setText.
        String str = item.name + "";
        vh.name.setText(str);
        // Both branches set a background, so a recycled holder never keeps the highlight of the
        // row it showed before.
        if (selectedPosition==position) {
            vh.background.setBackground(context.getResources().getDrawable(R.drawable.record_item_thmea));
        }else {
            vh.background.setBackground(context.getResources().getDrawable(R.drawable.record_item_white));
        }

        // The listener is checked at bind time, so a listener assigned after rows are bound
        // reaches them only when they are rebound.
        if (this.listener!= null)
            vh.background.setOnClickListener(new HolderClickListener(this, position, vh));
    }

    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_record_whine, parent, false);
        return new RecordViewHolder(view);
    }

    /**
     * findViewById returns null for an ID the item layout lacks, and bind then fails on the first
     * use of that field.
     */
    public class RecordViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final RelativeLayout background;
        public RecordViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_src);
            name = itemView.findViewById(R.id.tv_name);
            background = itemView.findViewById(R.id.ex_rv_back);
        }
    }
}
