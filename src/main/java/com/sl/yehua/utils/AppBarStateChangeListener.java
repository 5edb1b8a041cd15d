/*
 * Turns each offset change of an AppBarLayout into one of three states and passes it, with the raw
 * offset, to onStateChanged, which a subclass supplies.
 */
package com.sl.yehua.utils;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Tells whether an AppBarLayout is expanded, collapsed or in between as it scrolls.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state = State.IDLE;
        // Offsets run from 0 down to minus the total scroll range. With a range of 300, an offset
        // of -150 gives IDLE and -300 gives COLLAPSED.
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        }
        // Called on every offset change, so the same state reaches onStateChanged many times in a
        // row.
        onStateChanged(appBarLayout, state, verticalOffset);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);
}
