/*
 * The fluent setters only store fields, and nothing is shown until build() clears the view and
 * rebuilds it, so a setting changed later takes effect only on the next build(). build() adds a
 * pager that ignores swipes unless canScroll is set, then a divider, then one tab per title, or
 * per normal icon when there are no titles. The pager gets an adapter only when a fragment manager
 * and a non-empty fragment list are set. Tab taps, selectTab and the pager's page listener all end
 * in showSelected, which records currentTab and restyles every tab. selectTab moves the pager only
 * when the adapter has that page, so a tab beyond the fragment count still changes the highlight.
 */
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the EasyNavigationBar library: only the members this app calls. build() fills
 * this view with a ViewPager over the given fragments, a divider line and a bottom row of tabs
 * (icon above title). Tapping a tab asks the OnTabClickListener first and switches pages unless
 * it returns true. Only the plain tab mode is built: the center-button mode and the hint/message
 * points are not, so their setters only keep the call chain.
 */
public class EasyNavigationBar extends LinearLayout {

    public interface OnTabClickListener {
        /** true = handled, do not switch to this tab. */
        boolean onTabSelectEvent(View view, int position);

        /** Tap on the tab that is already selected. */
        boolean onTabReSelectEvent(View view, int position);
    }

    public interface OnTabLoadListener {
        void onTabLoadCompleteEvent();
    }

    private String[] titleItems;
    private int[] normalIconItems;
    private int[] selectIconItems;
    private List<Fragment> fragmentList;
    private FragmentManager fragmentManager;
    private float iconSizeDp;
    private float tabTextSize;
    private float tabTextTopDp;
    private int normalTextColor;
    private int selectTextColor;
    private ImageView.ScaleType scaleType;
    private int navigationBackground;
    private OnTabClickListener onTabClickListener;
    private OnTabLoadListener onTabLoadListener;
    private boolean smoothScroll;
    private boolean canScroll;
    private float navigationHeightDp;
    private float lineHeightDp;
    private int lineColor;
    private int textSizeType;

    private ViewPager viewPager;
    private final List<View> tabViews = new ArrayList<>();
    private int currentTab = -1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        defaultSetting();
    }

    /** Resets every setting to its default. */
    public EasyNavigationBar defaultSetting() {
        titleItems = null;
        normalIconItems = null;
        selectIconItems = null;
        fragmentList = new ArrayList<>();
        fragmentManager = null;
        iconSizeDp = 22;
        tabTextSize = 12;
        tabTextTopDp = 2;
        normalTextColor = Color.parseColor("#666666");
        selectTextColor = Color.parseColor("#333333");
        scaleType = ImageView.ScaleType.CENTER_INSIDE;
        navigationBackground = Color.WHITE;
        onTabClickListener = null;
        onTabLoadListener = null;
        smoothScroll = false;
        canScroll = false;
        navigationHeightDp = 60;
        lineHeightDp = 1;
        lineColor = Color.parseColor("#dddddd");
        textSizeType = TypedValue.COMPLEX_UNIT_SP;
        return this;
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** Icon edge in dp. */
    public EasyNavigationBar iconSize(float iconSize) {
        this.iconSizeDp = iconSize;
        return this;
    }

    /** Title size in the unit set by textSizeType. */
    public EasyNavigationBar tabTextSize(float tabTextSize) {
        this.tabTextSize = tabTextSize;
        return this;
    }

    /** Gap between icon and title in dp. */
    public EasyNavigationBar tabTextTop(float tabTextTop) {
        this.tabTextTopDp = tabTextTop;
        return this;
    }

    public EasyNavigationBar normalTextColor(int color) {
        this.normalTextColor = color;
        return this;
    }

    public EasyNavigationBar selectTextColor(int color) {
        this.selectTextColor = color;
        return this;
    }

    public EasyNavigationBar scaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public EasyNavigationBar navigationBackground(int color) {
        this.navigationBackground = color;
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
        return this;
    }

    public EasyNavigationBar setOnTabLoadListener(OnTabLoadListener listener) {
        this.onTabLoadListener = listener;
        return this;
    }

    /** Animate page changes made by tab taps. */
    public EasyNavigationBar smoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
        return this;
    }

    /** Allow swiping between pages. */
    public EasyNavigationBar canScroll(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    /** Tab row height in dp. */
    public EasyNavigationBar navigationHeight(int height) {
        this.navigationHeightDp = height;
        return this;
    }

    /** Divider line height in dp, above the tab row. */
    public EasyNavigationBar lineHeight(int height) {
        this.lineHeightDp = height;
        return this;
    }

    public EasyNavigationBar lineColor(int color) {
        this.lineColor = color;
        return this;
    }

    /** A TypedValue unit (COMPLEX_UNIT_*) for tabTextSize; 1 is dp. */
    public EasyNavigationBar textSizeType(int type) {
        this.textSizeType = type;
        return this;
    }

    // Settings of the center-button mode and of the points: not built by this stand-in.

    public EasyNavigationBar mode(int mode) {
        return this;
    }

    public EasyNavigationBar hasPadding(boolean hasPadding) {
        return this;
    }

    public EasyNavigationBar centerLayoutRule(int rule) {
        return this;
    }

    public EasyNavigationBar centerLayoutBottomMargin(int margin) {
        return this;
    }

    public EasyNavigationBar centerAlignBottom(boolean alignBottom) {
        return this;
    }

    public EasyNavigationBar centerTextTopMargin(int margin) {
        return this;
    }

    public EasyNavigationBar centerTextSize(int size) {
        return this;
    }

    public EasyNavigationBar centerNormalTextColor(int color) {
        return this;
    }

    public EasyNavigationBar centerSelectTextColor(int color) {
        return this;
    }

    public EasyNavigationBar hintPointLeft(int left) {
        return this;
    }

    public EasyNavigationBar hintPointTop(int top) {
        return this;
    }

    public EasyNavigationBar hintPointSize(float size) {
        return this;
    }

    public EasyNavigationBar msgPointLeft(int left) {
        return this;
    }

    public EasyNavigationBar msgPointTop(int top) {
        return this;
    }

    public EasyNavigationBar msgPointTextSize(int size) {
        return this;
    }

    public EasyNavigationBar msgPointSize(float size) {
        return this;
    }

    public EasyNavigationBar setMsgPointColor(int color) {
        return this;
    }

    public EasyNavigationBar setMsgPointMoreRadius(int radius) {
        return this;
    }

    public EasyNavigationBar setMsgPointMoreWidth(float width) {
        return this;
    }

    public EasyNavigationBar setMsgPointMoreHeight(float height) {
        return this;
    }

    /** Builds pager, line and tabs, selects the first tab, then reports OnTabLoadListener. */
    public EasyNavigationBar build() {
        removeAllViews();
        tabViews.clear();
        currentTab = -1;

        viewPager = new PagerView(getContext());
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        if (fragmentManager != null && fragmentList != null && !fragmentList.isEmpty()) {
            final List<Fragment> pages = new ArrayList<>(fragmentList);
            viewPager.setOffscreenPageLimit(pages.size());
            viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager,
                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @NonNull
                @Override
                public Fragment getItem(int position) {
                    return pages.get(position);
                }

                @Override
                public int getCount() {
                    return pages.size();
                }
            });
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelected(position);
            }
        });

        View line = new View(getContext());
        line.setBackgroundColor(lineColor);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, dp(lineHeightDp)));

        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(HORIZONTAL);
        bar.setBackgroundColor(navigationBackground);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(navigationHeightDp)));
        int count = titleItems != null ? titleItems.length : (normalIconItems != null ? normalIconItems.length : 0);
        for (int i = 0; i < count; i++) {
            View tab = createTab(i);
            bar.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            tabViews.add(tab);
        }

        if (count > 0) {
            showSelected(0);
        }
        if (onTabLoadListener != null) {
            onTabLoadListener.onTabLoadCompleteEvent();
        }
        return this;
    }

    /** Switches to the tab and its page without asking the click listener. */
    public void selectTab(int position, boolean smoothScroll) {
        if (position < 0 || position >= tabViews.size()) {
            return;
        }
        if (viewPager != null && viewPager.getAdapter() != null
                && position < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(position, smoothScroll);
        }
        showSelected(position);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    private View createTab(final int position) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);

        ImageView icon = new ImageView(getContext());
        icon.setScaleType(scaleType);
        if (normalIconItems != null && position < normalIconItems.length) {
            icon.setImageResource(normalIconItems[position]);
        }
        int size = dp(iconSizeDp);
        tab.addView(icon, new LayoutParams(size, size));

        if (titleItems != null && position < titleItems.length) {
            TextView title = new TextView(getContext());
            title.setText(titleItems[position]);
            title.setTextSize(textSizeType, tabTextSize);
            title.setTextColor(normalTextColor);
            title.setGravity(Gravity.CENTER);
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = dp(tabTextTopDp);
            tab.addView(title, lp);
        }

        tab.setOnClickListener(v -> {
            if (position == currentTab) {
                if (onTabClickListener != null) {
                    onTabClickListener.onTabReSelectEvent(v, position);
                }
                return;
            }
            if (onTabClickListener == null || !onTabClickListener.onTabSelectEvent(v, position)) {
                selectTab(position, smoothScroll);
            }
        });
        return tab;
    }

    // Icon and title colour of every tab follow the selected position.
    private void showSelected(int position) {
        currentTab = position;
        for (int i = 0; i < tabViews.size(); i++) {
            LinearLayout tab = (LinearLayout) tabViews.get(i);
            boolean selected = i == position;
            ImageView icon = (ImageView) tab.getChildAt(0);
            int[] icons = selected && selectIconItems != null ? selectIconItems : normalIconItems;
            if (icons != null && i < icons.length) {
                icon.setImageResource(icons[i]);
            }
            if (tab.getChildCount() > 1) {
                ((TextView) tab.getChildAt(1)).setTextColor(selected ? selectTextColor : normalTextColor);
            }
        }
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    // ViewPager that ignores swipes unless canScroll is on.
    private class PagerView extends ViewPager {

        PagerView(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return canScroll && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return canScroll && super.onTouchEvent(ev);
        }
    }
}
