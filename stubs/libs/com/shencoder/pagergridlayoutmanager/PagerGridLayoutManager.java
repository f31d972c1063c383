/*
 * All state hangs on mOffset, the scroll distance in px along the paging axis. onLayoutChildren
 * derives the page count as ceil(items / (rows*cols)) and realigns mOffset to the current page
 * when the page size or the count changes. fill() then lays out only the one or two page slots
 * overlapping the viewport, splitting the padded area into rows x cols cells. scrollBy clamps
 * mOffset to 0..(pages-1)*pageSize, refills and recycles the leftover scrap. Once attached, the
 * fling listener smooth-scrolls to the next slot boundary in the fling's direction, and
 * onScrollStateChanged on idle glides to the nearest slot or, when already aligned, reports the
 * page. For example, 2 x 3 cells and 14 items give (14+5)/6 = 3 pages, and with reverse set, slot
 * 0 shows page 2.
 */
package com.shencoder.pagergridlayoutmanager;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Stand-in for the PagerGridLayoutManager library: only the members this app calls. Lays the
 * items out in pages of rows x cols cells, each page the size of the RecyclerView, scrolled page
 * by page along the orientation. A drag or fling settles on a page boundary; page count and
 * page changes are reported to the listener. reverseLayout puts page 0 at the far end.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager {

    private final int mRows;
    private final int mCols;
    private final boolean mHorizontal;
    private final boolean mReverse;
    private final Rect mDecor = new Rect();

    /** Scroll position along the paging axis, in px from the start of the first page slot. */
    private int mOffset;
    private int mPageCount;
    private int mPageIndex;
    private int mLastPageSize;
    private boolean mHandlingSlidingConflicts;
    private PagerChangedListener mListener;
    private RecyclerView mRecyclerView;

    public PagerGridLayoutManager(int rows, int cols, int orientation, boolean reverseLayout) {
        mRows = Math.max(1, rows);
        mCols = Math.max(1, cols);
        mHorizontal = orientation == RecyclerView.HORIZONTAL;
        mReverse = reverseLayout;
    }

    /**
     * When enabled, a drag along the paging axis keeps the parents (e.g. a refresh layout or a
     * pager) from taking over the touch, as long as this list can still scroll that way.
     */
    public void setHandlingSlidingConflictsEnabled(boolean enabled) {
        mHandlingSlidingConflicts = enabled;
    }

    public void setPagerChangedListener(PagerChangedListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mHorizontal;
    }

    @Override
    public boolean canScrollVertically() {
        return !mHorizontal;
    }

    private int perPage() {
        return mRows * mCols;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int pageSize() {
        return mHorizontal ? pageWidth() : pageHeight();
    }

    private int maxOffset() {
        return Math.max(0, (mPageCount - 1) * pageSize());
    }

    /** Page shown in the given slot (slot 0 is at offset 0). */
    private int pageOfSlot(int slot) {
        return mReverse ? mPageCount - 1 - slot : slot;
    }

    private int offsetOfPage(int page) {
        return pageOfSlot(page) * pageSize();
    }

    /** Page whose slot is nearest to the offset. */
    private int nearestPage(int offset) {
        int size = pageSize();
        if (size <= 0 || mPageCount == 0) {
            return 0;
        }
        int slot = Math.max(0, Math.min(mPageCount - 1, Math.round((float) offset / size)));
        return pageOfSlot(slot);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler);
            mOffset = 0;
            setPageCount(0);
            setPageIndex(0);
            return;
        }
        int oldCount = mPageCount;
        setPageCount((itemCount + perPage() - 1) / perPage());
        int page = Math.min(mPageIndex, mPageCount - 1);
        if (pageSize() != mLastPageSize || oldCount != mPageCount) {
            // Page size or page slots changed: stay on the current page, aligned.
            mLastPageSize = pageSize();
            mOffset = offsetOfPage(page);
        } else {
            mOffset = Math.max(0, Math.min(mOffset, maxOffset()));
        }
        setPageIndex(page);
        fill(recycler, itemCount);
    }

    /** Lays out the items of the page slots that overlap the visible area. */
    private void fill(RecyclerView.Recycler recycler, int itemCount) {
        detachAndScrapAttachedViews(recycler);
        int size = pageSize();
        int width = pageWidth();
        int height = pageHeight();
        if (size <= 0 || height <= 0 || width <= 0) {
            return;
        }
        int firstSlot = mOffset / size;
        int lastSlot = (mOffset + size - 1) / size;
        for (int slot = firstSlot; slot <= lastSlot && slot < mPageCount; slot++) {
            int page = pageOfSlot(slot);
            int pageStart = slot * size - mOffset;
            for (int i = 0; i < perPage(); i++) {
                int position = page * perPage() + i;
                if (position >= itemCount) {
                    break;
                }
                int row = i / mCols;
                int col = i % mCols;
                int left = getPaddingLeft() + col * width / mCols;
                int right = getPaddingLeft() + (col + 1) * width / mCols;
                int top = getPaddingTop() + row * height / mRows;
                int bottom = getPaddingTop() + (row + 1) * height / mRows;
                if (mHorizontal) {
                    left += pageStart;
                    right += pageStart;
                } else {
                    top += pageStart;
                    bottom += pageStart;
                }
                View child = recycler.getViewForPosition(position);
                addView(child);
                measureCell(child, right - left, bottom - top);
                layoutDecoratedWithMargins(child, left, top, right, bottom);
            }
        }
    }

    /** Measures the child to fill a cell exactly. */
    private void measureCell(View child, int cellWidth, int cellHeight) {
        calculateItemDecorationsForChild(child, mDecor);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        int w = cellWidth - mDecor.left - mDecor.right - lp.leftMargin - lp.rightMargin;
        int h = cellHeight - mDecor.top - mDecor.bottom - lp.topMargin - lp.bottomMargin;
        child.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, w), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(0, h), View.MeasureSpec.EXACTLY));
    }

    /**
     * A size that is not exact across the paging axis (wrap_content) wraps the rows (or columns)
     * at the size of the first item.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
                          int widthSpec, int heightSpec) {
        int crossSpec = mHorizontal ? heightSpec : widthSpec;
        if (View.MeasureSpec.getMode(crossSpec) == View.MeasureSpec.EXACTLY
                || state.getItemCount() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int mainSpec = mHorizontal ? widthSpec : heightSpec;
        int mainPadding = mHorizontal ? getPaddingLeft() + getPaddingRight()
                : getPaddingTop() + getPaddingBottom();
        int crossPadding = mHorizontal ? getPaddingTop() + getPaddingBottom()
                : getPaddingLeft() + getPaddingRight();
        int mainSize = chooseSize(mainSpec, mainPadding, 0);
        int cellMain = (mainSize - mainPadding) / (mHorizontal ? mCols : mRows);

        View first = recycler.getViewForPosition(0);
        calculateItemDecorationsForChild(first, mDecor);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) first.getLayoutParams();
        int decorW = mDecor.left + mDecor.right + lp.leftMargin + lp.rightMargin;
        int decorH = mDecor.top + mDecor.bottom + lp.topMargin + lp.bottomMargin;
        int cross;
        if (mHorizontal) {
            first.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, cellMain - decorW),
                    View.MeasureSpec.EXACTLY),
                    getChildMeasureSpec(0, View.MeasureSpec.UNSPECIFIED, 0, lp.height, true));
            cross = mRows * (first.getMeasuredHeight() + decorH) + crossPadding;
        } else {
            first.measure(getChildMeasureSpec(0, View.MeasureSpec.UNSPECIFIED, 0, lp.width, true),
                    View.MeasureSpec.makeMeasureSpec(Math.max(0, cellMain - decorH),
                            View.MeasureSpec.EXACTLY));
            cross = mCols * (first.getMeasuredWidth() + decorW) + crossPadding;
        }
        recycler.recycleView(first);
        cross = chooseSize(crossSpec, cross, 0);
        setMeasuredDimension(mHorizontal ? mainSize : cross, mHorizontal ? cross : mainSize);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mHorizontal ? scrollBy(dx, recycler, state) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mHorizontal ? 0 : scrollBy(dy, recycler, state);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0 || delta == 0) {
            return 0;
        }
        int target = Math.max(0, Math.min(mOffset + delta, maxOffset()));
        int consumed = target - mOffset;
        mOffset = target;
        fill(recycler, state.getItemCount());
        // Views of pages that scrolled out are still in the scrap; recycle them.
        List<RecyclerView.ViewHolder> scrap = recycler.getScrapList();
        for (int i = scrap.size() - 1; i >= 0; i--) {
            recycler.recycleView(scrap.get(i).itemView);
        }
        return consumed;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return mHorizontal ? mOffset : 0;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return mHorizontal ? mPageCount * pageSize() : 0;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return mHorizontal ? pageSize() : 0;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mHorizontal ? 0 : mOffset;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return mHorizontal ? 0 : mPageCount * pageSize();
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return mHorizontal ? 0 : pageSize();
    }

    /** When scrolling stops between pages, glide to the nearest one; on a page, report it. */
    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        int page = nearestPage(mOffset);
        int target = offsetOfPage(page);
        if (target != mOffset && mRecyclerView != null) {
            scrollListBy(target - mOffset);
        } else {
            setPageIndex(page);
        }
    }

    private void scrollListBy(int delta) {
        if (mHorizontal) {
            mRecyclerView.smoothScrollBy(delta, 0);
        } else {
            mRecyclerView.smoothScrollBy(0, delta);
        }
    }

    /** A fling moves one page in its direction. */
    private final RecyclerView.OnFlingListener mFlingListener = new RecyclerView.OnFlingListener() {
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            int velocity = mHorizontal ? velocityX : velocityY;
            int size = pageSize();
            if (velocity == 0 || size <= 0 || mPageCount == 0) {
                return false;
            }
            int slot = mOffset / size + (velocity > 0 ? 1 : 0);
            slot = Math.max(0, Math.min(mPageCount - 1, slot));
            int delta = slot * size - mOffset;
            if (delta == 0) {
                return false;
            }
            scrollListBy(delta);
            return true;
        }
    };

    private final RecyclerView.OnItemTouchListener mTouchListener =
            new RecyclerView.SimpleOnItemTouchListener() {
                private float mDownX;
                private float mDownY;

                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    ViewParent parent = rv.getParent();
                    if (!mHandlingSlidingConflicts || parent == null) {
                        return false;
                    }
                    if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        mDownX = e.getX();
                        mDownY = e.getY();
                        parent.requestDisallowInterceptTouchEvent(true);
                    } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                        float along = mHorizontal ? e.getX() - mDownX : e.getY() - mDownY;
                        float across = mHorizontal ? e.getY() - mDownY : e.getX() - mDownX;
                        // Moving the finger forward scrolls back towards offset 0.
                        int direction = along > 0 ? -1 : 1;
                        boolean canScroll = mHorizontal ? rv.canScrollHorizontally(direction)
                                : rv.canScrollVertically(direction);
                        parent.requestDisallowInterceptTouchEvent(
                                Math.abs(along) >= Math.abs(across) && canScroll);
                    }
                    return false;
                }
            };

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        view.setOnFlingListener(mFlingListener);
        view.addOnItemTouchListener(mTouchListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if (view.getOnFlingListener() == mFlingListener) {
            view.setOnFlingListener(null);
        }
        view.removeOnItemTouchListener(mTouchListener);
        mRecyclerView = null;
    }

    private void setPageCount(int count) {
        if (count != mPageCount) {
            mPageCount = count;
            if (mListener != null) {
                mListener.onPagerCountChanged(count);
            }
        }
    }

    private void setPageIndex(int index) {
        if (index != mPageIndex) {
            int old = mPageIndex;
            mPageIndex = index;
            if (mListener != null) {
                mListener.onPagerIndexSelected(old, index);
            }
        }
    }

    public interface PagerChangedListener {

        /** The number of pages changed. */
        void onPagerCountChanged(int pagerCount);

        /** The page shown changed from prePagerIndex to currentPagerIndex. */
        void onPagerIndexSelected(int prePagerIndex, int currentPagerIndex);
    }
}
