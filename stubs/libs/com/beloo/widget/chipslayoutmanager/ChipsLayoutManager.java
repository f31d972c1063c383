/*
 * Measures and places every adapter item in wrapped rows in one pass, then scrolls by shifting the
 * views already laid out, with the shift kept in scrollOffset. scrollToPosition and
 * smoothScrollToPosition are not overridden, so here they do not move to the item as in the
 * library.
 */
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ChipsLayoutManager library: only the members this app calls. Items flow left
 * to right in rows and wrap when the next one does not fit or the row holds maxViewsInRow items.
 * An item sits at the top, centre or bottom of its row by its gravity (the resolver's, else the
 * child gravity). STRATEGY_FILL_VIEW widens the items of a row to fill it (the last row too only
 * withLastRow). Only horizontal rows are built. Every item is laid out (these are short tag
 * lists), so wrap_content heights measure right; rows scroll vertically when scrolling is on.
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 1;
    public static final int STRATEGY_DEFAULT = 0;
    public static final int STRATEGY_FILL_VIEW = 1;

    private int childGravity = Gravity.TOP;
    private boolean scrollingEnabled = true;
    private int maxViewsInRow = Integer.MAX_VALUE;
    private IChildGravityResolver gravityResolver;
    private int rowStrategy = STRATEGY_DEFAULT;
    private boolean withLastRow;

    private int contentHeight;
    private int scrollOffset;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {

        private final ChipsLayoutManager manager = new ChipsLayoutManager();

        public Builder setChildGravity(int gravity) {
            manager.childGravity = gravity;
            return this;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            manager.scrollingEnabled = enabled;
            return this;
        }

        public Builder setMaxViewsInRow(int max) {
            manager.maxViewsInRow = max > 0 ? max : Integer.MAX_VALUE;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            manager.gravityResolver = resolver;
            return this;
        }

        /** Only HORIZONTAL (rows) is built. */
        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setRowStrategy(int strategy) {
            manager.rowStrategy = strategy;
            return this;
        }

        public Builder withLastRow(boolean withLastRow) {
            manager.withLastRow = withLastRow;
            return this;
        }

        public ChipsLayoutManager build() {
            return manager;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            contentHeight = 0;
            scrollOffset = 0;
            return;
        }
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = outerWidth(child);
            if (!row.isEmpty() && (rowWidth + w > available || row.size() >= maxViewsInRow)) {
                top += layoutRow(row, rowWidth, available, top, false);
                row.clear();
                rowWidth = 0;
            }
            row.add(child);
            rowWidth += w;
        }
        top += layoutRow(row, rowWidth, available, top, true);
        contentHeight = top - getPaddingTop();

        // Keep the old scroll position where it is still valid.
        int keep = Math.max(0, Math.min(scrollOffset, maxScroll()));
        scrollOffset = 0;
        if (keep > 0) {
            offsetChildrenVertical(-keep);
            scrollOffset = keep;
        }
    }

    // Places one row at top; returns its height.
    private int layoutRow(List<View> row, int rowWidth, int available, int top, boolean lastRow) {
        if (rowStrategy == STRATEGY_FILL_VIEW && (!lastRow || withLastRow) && rowWidth < available) {
            int extra = available - rowWidth;
            for (int i = 0; i < row.size(); i++) {
                // Spread the spare width; the first items take the remainder.
                int share = extra / row.size() + (i < extra % row.size() ? 1 : 0);
                widen(row.get(i), share);
            }
        }
        int height = 0;
        for (View child : row) {
            height = Math.max(height, outerHeight(child));
        }
        int left = getPaddingLeft();
        for (View child : row) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int h = outerHeight(child);
            int vertical = gravityOf(child) & Gravity.VERTICAL_GRAVITY_MASK;
            int y = top;
            if (vertical == Gravity.CENTER_VERTICAL) {
                y += (height - h) / 2;
            } else if (vertical == Gravity.BOTTOM) {
                y += height - h;
            }
            int l = left + lp.leftMargin;
            int t = y + lp.topMargin;
            layoutDecorated(child, l, t, l + getDecoratedMeasuredWidth(child), t + getDecoratedMeasuredHeight(child));
            left += outerWidth(child);
        }
        return height;
    }

    private int gravityOf(View child) {
        return gravityResolver != null ? gravityResolver.getItemGravity(getPosition(child)) : childGravity;
    }

    // Measures the child again, wider by extra pixels.
    private void widen(View child, int extra) {
        if (extra <= 0) {
            return;
        }
        int width = child.getMeasuredWidth() + extra;
        child.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
    }

    private int outerWidth(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    private int maxScroll() {
        int visible = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, contentHeight - visible);
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled && maxScroll() > 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scrollOffset + dy, maxScroll()));
        int delta = target - scrollOffset;
        if (delta != 0) {
            offsetChildrenVertical(-delta);
            scrollOffset = target;
        }
        return delta;
    }
}
