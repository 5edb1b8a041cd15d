/*
 * Keeps a reference to the pager's adapter and inherits the empty callbacks of
 * SimpleOnPageChangeListener. Visibility itself comes from the adapter resuming only the selected
 * page.
 */
package com.pingan.baselibs.pagerfragment;

import androidx.viewpager.widget.ViewPager;

/**
 * Follows the page selection of a pager of BasePagerFragments. Their adapter resumes the selected
 * page, which then reports itself really visible.
 */
public class RealVisibleOnPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final BaseFragmentPagerAdapter<?> adapter;

    public RealVisibleOnPageChangeListener(BaseFragmentPagerAdapter<?> adapter) {
        this.adapter = adapter;
    }
}
