/*
 * Looks up the payment section of a layout through ViewFinder and wraps the found views in a
 * binding. bind checks ten ids in a fixed order, from alipay through weixin, and stops at the
 * first one that is absent; the shared exit then throws a NullPointerException naming that
 * resource. Only after all ten are found does it cast rootView to LinearLayout, create an instance
 * and fill its fields. The fields are typed Object, so readers must cast them back, and getRoot
 * casts root to LinearLayout on each call.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fd.uservip.R;

import views.ViewFinder;

import androidx.viewbinding.ViewBinding;

public final class PayLayoutBinding implements ViewBinding {

  /**
   * Stays null until bind assigns it; an instance made with the implicit constructor therefore
   * returns null from getRoot.
   */
  public Object root;
  public Object payGroup;

  public Object money;

  public Object originalPrice;

  public Object time;

  public Object userText;

  public Object vipBuy;

  public Object vipBuyDetail;

  public Object tipImage;


  public static PayLayoutBinding bind(View rootView) {
    // The payment radio buttons are required but not kept as fields.
    int id;
    missingId: {
      id = R.id.alipay;
      RadioButton alipay = (RadioButton) ViewFinder.findById(id, rootView);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.rg_vip;
      RadioGroup payGroup = (RadioGroup) ViewFinder.findById(id, rootView);
      if (payGroup == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView money = (TextView) ViewFinder.findById(id, rootView);
      if (money == null) {
        break missingId;
      }

      id = R.id.tv_old_money;
      TextView oldMoney = (TextView) ViewFinder.findById(id, rootView);
      if (oldMoney == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = (TextView) ViewFinder.findById(id, rootView);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_text;
      TextView userText = (TextView) ViewFinder.findById(id, rootView);
      if (userText == null) {
        break missingId;
      }

      id = R.id.vip_buy;
      LinearLayout vipBuy = (LinearLayout) ViewFinder.findById(id, rootView);
      if (vipBuy == null) {
        break missingId;
      }

      id = R.id.vip_buy_detial;
      TextView vipBuyDetial = (TextView) ViewFinder.findById(id, rootView);
      if (vipBuyDetial == null) {
        break missingId;
      }

      id = R.id.vip_san;
      ImageView vipSan = (ImageView) ViewFinder.findById(id, rootView);
      if (vipSan == null) {
        break missingId;
      }

      id = R.id.weixin;
      RadioButton weixin = (RadioButton) ViewFinder.findById(id, rootView);
      if (weixin == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only once every required child has been found.
      LinearLayout leftLayout = (LinearLayout) rootView;
      PayLayoutBinding binding = new PayLayoutBinding();
      binding.root =leftLayout;
      binding.payGroup = payGroup;
      binding.money = money;
      // tv_old_money is stored as originalPrice, and further down vip_buy_detial as vipBuyDetail
      // and vip_san as tipImage.
      binding.originalPrice = oldMoney;
      binding.time = time;
      binding.userText = userText;
      binding.vipBuy = vipBuy;
      binding.vipBuyDetail = vipBuyDetial;
      binding.tipImage = vipSan;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return (LinearLayout)root;
  }
}
