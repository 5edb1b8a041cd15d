/*
 * Gives each grid cell left and right insets that add up to the same total in every column. Gaps
 * between columns equal spacing, the outer edges get none, and every row after the first gets
 * spacing above it.
 */
package com.sl.yehua.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the cells of a grid only, none around it.
 */
public class GridNotOutDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;

    public GridNotOutDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With 3 spans and spacing 30, the columns get left/right insets of 0/20, 10/10 and 20/0.
        // Every cell loses 20 and each gap between columns is 30.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        outRect.top = position < spanCount ? 0 : spacing;
    }
}
