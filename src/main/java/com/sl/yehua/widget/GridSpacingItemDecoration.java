/*
 * Sets each cell's insets so that columns get columnSpacing between them and later rows get
 * rowSpacing above. When includeEdge is set, the outer sides also get edgeHorizontal and the first
 * row gets edgeVertical above it. A position maps to a column by position modulo spanCount, so
 * every item is taken to fill exactly one span.
 */
package com.sl.yehua.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the cells of a grid: rowSpacing between rows, columnSpacing between columns,
 * and with includeEdge the given edges around the grid.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;
    private final int edgeVertical;
    private final int edgeHorizontal;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int rowSpacing, int columnSpacing, int edgeVertical,
                                     int edgeHorizontal, boolean includeEdge) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
        this.edgeVertical = edgeVertical;
        this.edgeHorizontal = edgeHorizontal;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        int edge = includeEdge ? edgeHorizontal : 0;
        // the edges and gaps of a row are shared evenly, so every cell keeps the same width
        int perCell = (2 * edge + (spanCount - 1) * columnSpacing) / spanCount;
        // With 3 spans, columnSpacing 30 and no edge, perCell is 20, so the columns get 0/20,
        // 10/10 and 20/0. With edgeHorizontal 15, perCell is 30 and every column gets 15/15.
        // perCell uses integer division, so a total not divisible by spanCount drops its
        // remainder.
        outRect.left = edge + column * (columnSpacing - perCell);
        outRect.right = perCell - outRect.left;
        outRect.top = position < spanCount ? (includeEdge ? edgeVertical : 0) : rowSpacing;
    }
}
