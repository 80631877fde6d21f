package cn.dornera.extractor;

import binding.ViewFinder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

/**
 * Fills five fields of a MainActivity from its layout. Each lookup is required, so all five ids
 * must exist.
 */
public class MainActivity_ViewBinding implements Unbinder {
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawerLayout = ViewFinder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawer_root = ViewFinder.findRequiredViewAsType(source, R.id.drawer_root, "field 'drawer_root'", LinearLayout.class);
    target.tabs = ViewFinder.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    // This uses the id view_pager and a plain ViewPager type, unlike MainActivity2.
    target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }
}
