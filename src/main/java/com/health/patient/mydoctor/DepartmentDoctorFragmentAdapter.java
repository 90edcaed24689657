/*
 * Pager adapter over a caller-built list of department doctor fragments with optional tab titles,
 * and it records the page the pager currently shows. Fragments are never created here; getItem
 * returns the prebuilt instance at each position. getItemPosition always returns POSITION_NONE, so
 * on notifyDataSetChanged the pager treats every page as changed and rebuilds it. setPrimaryItem
 * keeps mCurrentFragment current for getCurrentFragment.
 */
package com.health.patient.mydoctor;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class DepartmentDoctorFragmentAdapter extends FragmentPagerAdapter {

    private final FragmentManager mFragmentManager;
    /**
     * The caller's list is kept as-is, so changes made to it through that reference change
     * getCount and getItem.
     */
    private List<DepartmentDoctorBaseFragment> mLazyLoadFragments;
    private final List<String> mTabs;
    private DepartmentDoctorBaseFragment mCurrentFragment;

    public DepartmentDoctorFragmentAdapter(FragmentManager fm, List<DepartmentDoctorBaseFragment> lazyloads, List<String> tabs) {
        super(fm);
        mFragmentManager = fm;
        this.mLazyLoadFragments = lazyloads;
        this.mTabs = tabs;
    }

    @Override
    public DepartmentDoctorBaseFragment getItem(int position) {
        // The position must be below getCount; the same fragment instance is returned each time
        // for a given position.
        return mLazyLoadFragments.get(position);
    }

    @Override
    public int getCount() {
        return mLazyLoadFragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // 该函数用来决定Fragment是否要进行刷新，传入POSITION_NONE声明数据已经改变，会刷新数据。getItemPosition默认POSITION_UNCHANGED，不刷新。
        return POSITION_NONE ;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are null when no tab list is given; otherwise mTabs must have an entry for every
        // fragment position.
        return (mTabs == null || mTabs.isEmpty()) ? null : mTabs.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final DepartmentDoctorBaseFragment fragment = (DepartmentDoctorBaseFragment) super.instantiateItem(container, position);
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Null until the pager first picks a primary page, then updated on each call, so
        // getCurrentFragment can return null early on.
        mCurrentFragment = (DepartmentDoctorBaseFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public DepartmentDoctorBaseFragment getCurrentFragment() {
        return mCurrentFragment;
    }

}
