/*
 * Wraps NestedScrollView with a switch that stops it from taking touch gestures away from its
 * children, so an inner scrolling view can keep a drag that the outer one would otherwise claim.
 */
package com.sl.yehua.module.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that can be told not to take touches from its children.
 */
public class JudgeNestedScrollView extends NestedScrollView {
    private boolean needScroll = true;

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With needScroll false this always returns false; with it true the usual NestedScrollView
        // interception decides.
        return needScroll && super.onInterceptTouchEvent(ev);
    }
}
