/*
 * Main screen with a navigation drawer toggled from the toolbar and a tab strip over a ViewPager.
 * The pager adapter has a single page, a Home2Fragment titled with R.string.功能, and the tab strip
 * takes its tabs from that adapter.
 */
package cn.dornera.extractor;

import app.base.BasePresenter;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dornera.extractor.base.BaseActivity;
import cn.dornera.extractor.fragment.Home2Fragment;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

/**
 * The older drawer-and-tabs screen (MainActivity2 replaced it as the main screen): the drawer
 * holds the app's name, and the tabs hold one page, the tool list.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.drawer_root)
    public LinearLayout drawer_root;
    @BindView(R.id.tabs)
    public TabLayout tabs;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        toolbar.setTitle(getString(R.string.工具箱));
        setSupportActionBar(toolbar);
        // The same string serves as the accessibility description for both the open and the close
        // action.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(toggle);
        // Syncs the toolbar's toggle icon with the drawer's current open or closed state.
        toggle.syncState();

        // With this behaviour only the page on screen reaches the resumed state; pages off screen
        // are held at started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when no fragment for that position
                // exists yet, so returning a new instance here does not duplicate the page.
                return new Home2Fragment();
            }

            @Override
            public int getCount() {
                // Must agree with getItem and getPageTitle, which ignore the position and describe
                // one page.
                return 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(R.string.功能);
            }
        });
        // Builds the tabs from the adapter's page count and titles, so it has to come after
        // setAdapter.
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
