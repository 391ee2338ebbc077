/*
 * Shows a list of selectable items, each with an icon decoded from a drawable resource and a
 * title, and gives the row at selectedPosition a highlighted background. Clicks go to
 * ServiceClickListener, which reports the choice to the OnItemSelectListener, stores the new
 * selection and redraws every row so the old highlight is cleared.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.voice.R;

import model.MusicItem;
import callback.OnItemSelectListener;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder> {
    public final Context context;
    public final List<MusicItem> items;
    /**
     * Starts at 100, which matches no row unless the list has more than 100 items, so at first
     * nothing is highlighted.
     */
    public int selectedPosition = 100;
    public OnItemSelectListener listener;

    public ServiceAdapter(Context context, List<MusicItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public final ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_record_service, parent, false);
        return new ServiceViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull ServiceViewHolder holder, int position) {
        MusicItem item = items.get(position);
        holder.icon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),item.iconRes));
        // Concatenating with an empty string makes a null title show as the text null.
        holder.title.setText( item.title+"");
        // Both branches set a background because rows are recycled; setting only the highlight
        // would leave it on a reused row.
        if (selectedPosition==position){
            holder.background.setBackground(context.getResources().getDrawable(R.drawable.record_item_thmea));
        }else {
            holder.background.setBackground(context.getResources().getDrawable(R.drawable.record_item_white));
        }
        // Rows bound while listener is null get no click listener, so listener has to be set
        // before the list is first shown.
        if (listener != null) {
            holder.background.setOnClickListener(new ServiceClickListener(this,position,holder));
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public class ServiceViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final RelativeLayout background;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_src);
            title = itemView.findViewById(R.id.tv_name);
            background =  itemView.findViewById(R.id.ex_rv_back);
        }
    }
}
