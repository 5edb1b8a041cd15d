/*
 * Replaces BasePagerFragment's view creation. A subclass may build its view in code or give a
 * layout id, and the result is wrapped in a vertical LinearLayout below a new TitleLayout unless
 * the bar is turned off.
 */
package com.sl.yehua.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pingan.baselibs.pagerfragment.BasePagerFragment;
import com.pingan.baselibs.widget.TitleLayout;

/**
 * A main page of the app: its view (getContentView, else the layout of getContentViewId), with a
 * title bar above it unless isTitleBarShown says no.
 */
public abstract class BaseMainFragment extends BasePagerFragment {

    public boolean isTitleBarShown() {
        return true;
    }

    public View getContentView() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = getContentView();
        // A view from getContentView takes precedence; getContentViewId is only consulted when
        // getContentView returns null.
        if (content == null) {
            content = inflater.inflate(getContentViewId(), container, false);
        }
        if (!isTitleBarShown()) {
            return content;
        }
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // The bar is not kept in a field; it is the root's first child, with the content below it.
        root.addView(new TitleLayout(getContext()));
        root.addView(content);
        return root;
    }
}
