package androidx.appcompat.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fd.uservip.R;

import views.ViewFinder;

/**
 * The A pay bar (layout pay_layout2) of LanchVipActivity and VipActivity: d the pay channel group,
 * e the VIP agreement link, f the buy button, g its label, h the tip image, tipText the tip over
 * the buy button (offer countdown).
 */
public final class w3_2 {
    public RadioGroup d;
    public TextView e;
    public RelativeLayout f;
    public TextView g;
    public ImageView h;
    public TextView tipText;

    public static w3_2 a(View root) {
        w3_2 bar = new w3_2();
        bar.d = (RadioGroup) required(R.id.rg_vip, root);
        bar.e = (TextView) required(R.id.user_text, root);
        bar.f = (RelativeLayout) required(R.id.vip_buy, root);
        bar.g = (TextView) required(R.id.vip_buy_detial, root);
        bar.h = (ImageView) required(R.id.vip_san, root);
        bar.tipText = (TextView) required(R.id.tv_time, root);
        return bar;
    }

    private static View required(int id, View root) {
        View view = ViewFinder.findById(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
