package com.ralvonia.blackfishloans.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Mode 0: a list, with a divider of the given height under each row. Mode 2: a two-column grid,
 * with gaps of the given size between the columns and under each row. The gaps take the colour.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private int mode;
    private int size;
    private Paint paint = new Paint();

    public DividerItemDecoration(int mode, int size, @ColorInt int color) {
        this.mode = mode;
        this.size = size;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mode == 2) {
            boolean left = parent.getChildAdapterPosition(view) % 2 == 0;
            outRect.set(left ? 0 : size / 2, 0, left ? size - size / 2 : 0, size);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int left = lm.getDecoratedLeft(child);
            int right = lm.getDecoratedRight(child);
            c.drawRect(left, child.getBottom(), right, lm.getDecoratedBottom(child), paint);
            c.drawRect(left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            c.drawRect(child.getRight(), child.getTop(), right, child.getBottom(), paint);
        }
    }
}
