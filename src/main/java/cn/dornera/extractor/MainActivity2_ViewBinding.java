package cn.dornera.extractor;

import binding.ViewFinder;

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

/**
 * Fills the fields of a MainActivity2 from an inflated layout. Each lookup is marked required, so
 * every id below has to exist in that layout.
 */
public class MainActivity2_ViewBinding implements Unbinder {
  /**
   * Runs on the UI thread. source is the root view whose subtree holds these ids.
   */
  @UiThread
  public MainActivity2_ViewBinding(MainActivity2 target, View source) {
    // Each lookup reads only source, so these lines can run in any order. The quoted text repeats
    // the field name and should change with it. The class passed must fit the field's declared
    // type. This pager's id is viewPager, not view_pager as in MainActivity.
    target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.root = ViewFinder.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.llBottom = ViewFinder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayoutCompat.class);
    target.ivHome = ViewFinder.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", AppCompatImageView.class);
    target.ivApk = ViewFinder.findRequiredViewAsType(source, R.id.iv_apk, "field 'ivApk'", AppCompatImageView.class);
    target.ivGongNeng = ViewFinder.findRequiredViewAsType(source, R.id.iv_gongneng, "field 'ivGongNeng'", AppCompatImageView.class);
    target.ivLike = ViewFinder.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", AppCompatImageView.class);
    target.ivMyCenter = ViewFinder.findRequiredViewAsType(source, R.id.iv_my_center, "field 'ivMyCenter'", AppCompatImageView.class);
    target.tvHome = ViewFinder.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", AppCompatTextView.class);
    target.tvApk = ViewFinder.findRequiredViewAsType(source, R.id.tv_apk, "field 'tvApk'", AppCompatTextView.class);
    target.tvGongNeng = ViewFinder.findRequiredViewAsType(source, R.id.tv_gongneng, "field 'tvGongNeng'", AppCompatTextView.class);
    target.tvLike = ViewFinder.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", AppCompatTextView.class);
    target.tvMyCenter = ViewFinder.findRequiredViewAsType(source, R.id.tv_my_center, "field 'tvMyCenter'", AppCompatTextView.class);
    target.card1 = ViewFinder.findRequiredViewAsType(source, R.id.card1, "field 'card1'", MaterialCardView.class);
    target.cardApk = ViewFinder.findRequiredViewAsType(source, R.id.card_apk, "field 'cardApk'", MaterialCardView.class);
    target.card2 = ViewFinder.findRequiredViewAsType(source, R.id.card2, "field 'card2'", MaterialCardView.class);
    target.card3 = ViewFinder.findRequiredViewAsType(source, R.id.card3, "field 'card3'", MaterialCardView.class);
    target.card4 = ViewFinder.findRequiredViewAsType(source, R.id.card4, "field 'card4'", MaterialCardView.class);
    target.search = ViewFinder.findRequiredViewAsType(source, R.id.search, "field 'search'", MaterialCardView.class);
    target.menu = ViewFinder.findRequiredViewAsType(source, R.id.menu, "field 'menu'", AppCompatImageView.class);
    target.setting = ViewFinder.findRequiredViewAsType(source, R.id.setting, "field 'setting'", AppCompatImageView.class);
    target.topLayout = ViewFinder.findRequiredViewAsType(source, R.id.toplayout, "field 'topLayout'", LinearLayoutCompat.class);
    target.flContent = ViewFinder.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.reNewApp = ViewFinder.findRequiredViewAsType(source, R.id.re_new_app, "field 'reNewApp'", RelativeLayout.class);
    // help is typed as a plain ImageView. An AppCompatImageView in the layout also fits this type.
    target.help = ViewFinder.findRequiredViewAsType(source, R.id.help, "field 'help'", ImageView.class);
  }
}
