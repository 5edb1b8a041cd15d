package com.sl.yehua.module.circle;

/**
 * The circle grid of the circle home, for the type it is given ("all").
 */
public class CircleFragment extends CircleListFragment {
}
