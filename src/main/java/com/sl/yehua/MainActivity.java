/*
 * Shows CircleFragment2 full-screen in the fl_content container of activity_main, without the base
 * title bar.
 */
package com.sl.yehua;

import com.netease.nim.demo.R;
import com.pingan.baselibs.base.BaseActivity;
import com.sl.yehua.module.circle.CircleFragment2;

/**
 * The launcher: the circle home.
 */
public class MainActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void init() {
        // After a configuration change the fragment manager restores the fragment itself, so
        // adding one only when the container is empty avoids a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new CircleFragment2()).commit();
        }
    }

    @Override
    public void initView() {
    }
}
