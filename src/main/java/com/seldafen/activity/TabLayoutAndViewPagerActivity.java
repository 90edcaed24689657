/*
 * Abstract screen that inflates a layout holding a view pager and a tab layout, calls init, and
 * then builds a FragmentPagerAdapter from the subclass's fragment count, fragments and titles. The
 * tabs are linked to the pager and styled with the subclass's indicator color and text color state
 * list.
 */
package com.seldafen.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import com.seldafen.R;
import com.seldafen.app.BaseActivity;

/**
 * A title bar over tabs and a pager of fragments; subclasses fill their tabs in init(), which
 * runs before the pager is built.
 */
public abstract class TabLayoutAndViewPagerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_layout_and_view_pager);
        // init runs before the adapter exists, so getFragmentCount, getFragment and
        // getFragmentTitle can rely on state it sets.
        init();
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only for pages it has not yet added to the
                // fragment manager; later visits reuse the fragment it kept.
                return getFragment(position);
            }

            @Override
            public int getCount() {
                return getFragmentCount();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getFragmentTitle(position);
            }
        });
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // be set before this call.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(selectedTabIndicatorColor());
        // textColorStateListRes returns a color state list resource id, unlike
        // selectedTabIndicatorColor, which returns a color value.
        tabLayout.setTabTextColors(ContextCompat.getColorStateList(this, textColorStateListRes()));
    }

    protected abstract void init();

    public abstract int getFragmentCount();

    public abstract Fragment getFragment(int position);

    public abstract String getFragmentTitle(int position);

    protected abstract int selectedTabIndicatorColor();

    protected abstract int textColorStateListRes();
}
