/*
 * Maps a list of items to pager pages. getItem asks the subclass to build a fragment for the item
 * at a position, and getCount follows the size of the list.
 */
package com.pingan.baselibs.pagerfragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per data item, made by generateFragment. Only the selected page is resumed.
 */
public abstract class BaseFragmentPagerAdapter<T> extends FragmentPagerAdapter {
    public Context mContext;
    private List<T> data;

    public BaseFragmentPagerAdapter(Context context, FragmentManager fm) {
        // With this behaviour, pages that are not current stay at STARTED, so
        // BasePagerFragment.onResume runs only for the selected page.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
    }

    public abstract Fragment generateFragment(int position, T data);

    public void setData(List<T> data) {
        this.data = data;
    }

    public T getData(int position) {
        return data.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return generateFragment(position, data.get(position));
    }

    @Override
    public int getCount() {
        // Without data there are zero pages, so the pager can be attached before setData is
        // called.
        return data == null ? 0 : data.size();
    }
}
