/*
 * Spreads gaps evenly across a grid of equal columns. Each item gets part of columnSpace on its
 * left and right, so every column keeps the same width. Every row except the first gets rowSpace
 * above it.
 */
package com.eldalin.renren.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Even gaps, in px, between the rows and the columns of a grid of spanCount columns. */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int rowSpace;
    private final int columnSpace;

    public GridSpaceItemDecoration(int spanCount, int rowSpace, int columnSpace) {
        this.spanCount = spanCount;
        this.rowSpace = rowSpace;
        this.columnSpace = columnSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Assumes every item spans one column; the column is the position modulo spanCount.
        int column = position % spanCount;
        outRect.left = column * columnSpace / spanCount;
        // Example with spanCount 3 and columnSpace 30: columns 0, 1 and 2 get left/right of 0/20,
        // 10/10 and 20/0. Every item loses 20 px, and every gap between neighbours is 30 px.
        outRect.right = columnSpace - (column + 1) * columnSpace / spanCount;
        // The first spanCount positions form the top row and get no space above.
        outRect.top = position >= spanCount ? rowSpace : 0;
    }
}
