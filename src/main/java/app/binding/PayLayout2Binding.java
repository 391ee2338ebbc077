package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fd.uservip.R;

import views.ViewFinder;

/**
 * The A pay bar (layout pay_layout2) of LanchVipActivity and VipActivity: payGroup the pay channel
 * group, userText the VIP agreement link, vipBuy the buy button, vipBuyDetail its label, tipImage
 * the tip image, time the tip over the buy button (offer countdown).
 */
public final class PayLayout2Binding {
    public RadioGroup payGroup;
    public TextView userText;
    public RelativeLayout vipBuy;
    public TextView vipBuyDetail;
    public ImageView tipImage;
    public TextView time;

    public static PayLayout2Binding bind(View root) {
        PayLayout2Binding bar = new PayLayout2Binding();
        // Field names differ from layout ids (rg_vip, vip_san, tv_time). Only the ids must match
        // the layout.
        bar.payGroup = (RadioGroup) required(R.id.rg_vip, root);
        bar.userText = (TextView) required(R.id.user_text, root);
        bar.vipBuy = (RelativeLayout) required(R.id.vip_buy, root);
        // The id is spelled "detial", as it is in the layout.
        bar.vipBuyDetail = (TextView) required(R.id.vip_buy_detial, root);
        bar.tipImage = (ImageView) required(R.id.vip_san, root);
        bar.time = (TextView) required(R.id.tv_time, root);
        return bar;
    }

    /**
     * A missing view fails here at bind time, not later when the field is used.
     */
    private static View required(int id, View root) {
        View view = ViewFinder.findById(id, root);
        if (view == null) {
            // The message names the missing id through its resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
