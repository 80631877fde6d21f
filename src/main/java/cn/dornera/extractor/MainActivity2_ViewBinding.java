/*
 * Copies the views of a MainActivity2 layout into the activity's fields, resolving each one by
 * resource id within the given source view while the constructor runs. The source must already
 * contain the inflated layout. A lookup whose id is absent, or whose view is not of the requested
 * class, throws, and the quoted field text names the field in the message. The binding keeps no
 * state of its own, so the activity's fields are the only holders of these references.
 */
package cn.dornera.extractor;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import cn.dornera.extractor.widget.NoScrollViewPager;

import com.google.android.material.card.MaterialCardView;

public class MainActivity2_ViewBinding implements Unbinder {
  /**
   * Must be called on the main thread after the layout is inflated. Because it writes the fields
   * directly, each one must be reachable from this package. A throw partway through leaves the
   * fields assigned before it already set.
   */
  @UiThread
  public MainActivity2_ViewBinding(MainActivity2 target, View source) {
    // The quoted string is used only to build the error text, and the class argument is the type
    // the found view is cast to.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayoutCompat.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", AppCompatImageView.class);
    target.ivApk = Utils.findRequiredViewAsType(source, R.id.iv_apk, "field 'ivApk'", AppCompatImageView.class);
    target.ivGongNeng = Utils.findRequiredViewAsType(source, R.id.iv_gongneng, "field 'ivGongNeng'", AppCompatImageView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", AppCompatImageView.class);
    target.ivMyCenter = Utils.findRequiredViewAsType(source, R.id.iv_my_center, "field 'ivMyCenter'", AppCompatImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", AppCompatTextView.class);
    target.tvApk = Utils.findRequiredViewAsType(source, R.id.tv_apk, "field 'tvApk'", AppCompatTextView.class);
    target.tvGongNeng = Utils.findRequiredViewAsType(source, R.id.tv_gongneng, "field 'tvGongNeng'", AppCompatTextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", AppCompatTextView.class);
    target.tvMyCenter = Utils.findRequiredViewAsType(source, R.id.tv_my_center, "field 'tvMyCenter'", AppCompatTextView.class);
    target.card1 = Utils.findRequiredViewAsType(source, R.id.card_1, "field 'card1'", MaterialCardView.class);
    target.cardApk = Utils.findRequiredViewAsType(source, R.id.card_apk, "field 'cardApk'", MaterialCardView.class);
    target.card2 = Utils.findRequiredViewAsType(source, R.id.card_2, "field 'card2'", MaterialCardView.class);
    target.card3 = Utils.findRequiredViewAsType(source, R.id.card_3, "field 'card3'", MaterialCardView.class);
    target.card4 = Utils.findRequiredViewAsType(source, R.id.card_4, "field 'card4'", MaterialCardView.class);
    // The search field is typed as a card, not as an input view, so only card and view methods are
    // available on it.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", MaterialCardView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", AppCompatImageView.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", AppCompatImageView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayoutCompat.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.reNewApp = Utils.findRequiredViewAsType(source, R.id.re_new_app, "field 'reNewApp'", RelativeLayout.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", ImageView.class);
  }

  /**
   * Does nothing, so after unbinding the activity still holds every view set in the constructor.
   */
  @Override
  public void unbind() {
  }
}
