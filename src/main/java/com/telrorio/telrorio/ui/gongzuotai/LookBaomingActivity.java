/*
 * Shows four pages of BaomingTypeFragment, each given the same "C_PARAM_ID" from the launching
 * intent and its own "C_PARAM_STATUS" value, in a NonSlipViewPager. A row of four tappable tabs
 * switches the page. Each tap marks its tab with colorMain text and a visible underline, and sets
 * the other three back to colorFontDefault. initLayout supplies the layout. initData reads the
 * bound views, so it needs the fields filled before it runs. Every page selection posts a
 * BaomingEvent on the default EventBus.
 */
package com.telrorio.telrorio.ui.gongzuotai;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.event.BaomingEvent;
import com.telrorio.telrorio.ui.fragment.BaomingTypeFragment;
import com.telrorio.telrorio.weight.NonSlipViewPager;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the page-change listener only for onPageSelected; the tab highlight is changed by the
 * click handlers, not by this listener.
 */
public class LookBaomingActivity extends MyBaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Each tab has three bound views: an ll row that takes the click, a tv label that is
     * recoloured, and a v underline whose visibility marks the selected tab.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.viewpager)
    NonSlipViewPager viewpager;
    @BindView(R.id.tv_yibaoming)
    TextView tvYibaoming;
    @BindView(R.id.v_yibaoming)
    View vYibaoming;
    @BindView(R.id.ll_yibaoming)
    LinearLayout llYibaoming;
    @BindView(R.id.tv_yigoutong)
    TextView tvYigoutong;
    @BindView(R.id.v_yigoutong)
    View vYigoutong;
    @BindView(R.id.ll_yigoutong)
    LinearLayout llYigoutong;
    @BindView(R.id.tv_yihezuo)
    TextView tvYihezuo;
    @BindView(R.id.v_yihezuo)
    View vYihezuo;
    @BindView(R.id.ll_yihezuo)
    LinearLayout llYihezuo;
    @BindView(R.id.tv_buheshi)
    TextView tvBuheshi;
    @BindView(R.id.v_buheshi)
    View vBuheshi;
    @BindView(R.id.ll_buheshi)
    LinearLayout llBuheshi;

    private FragmentPagerItemAdapter adapter;

    /**
     * The layout returned here must contain every id bound above.
     */
    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_look_baoming;
    }

    @Override
    public void initData() {
        tvTitle.setText("报名人员");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Falls back to -1 when the intent has no "C_PARAM_ID", and that -1 is then passed
        // unchanged to all four pages.
        int id = getIntent().getIntExtra("C_PARAM_ID", -1);

        // Status values follow page order: page 0 gets 1, page 1 gets 2, page 2 gets 3 and page 3
        // gets 0. For example, tapping llBuheshi selects index 3, which shows the fragment built
        // with status 0.
        Bundle bd1 = new Bundle();
        bd1.putInt("C_PARAM_ID", id);
        bd1.putInt("C_PARAM_STATUS", 1);
        Bundle bd2 = new Bundle();
        bd2.putInt("C_PARAM_ID", id);
        bd2.putInt("C_PARAM_STATUS", 2);

        Bundle bd3 = new Bundle();
        bd3.putInt("C_PARAM_ID", id);
        bd3.putInt("C_PARAM_STATUS", 3);

        Bundle bd4 = new Bundle();
        bd4.putInt("C_PARAM_ID", id);
        bd4.putInt("C_PARAM_STATUS", 0);

        // The order of adds here fixes each fragment's page index, which the click handlers below
        // rely on.
        List<Fragment> fragmentList = new ArrayList<>();
        BaomingTypeFragment frag1 = new BaomingTypeFragment();
        frag1.setArguments(bd1);
        fragmentList.add(frag1);

        BaomingTypeFragment frag2 = new BaomingTypeFragment();
        frag2.setArguments(bd2);
        fragmentList.add(frag2);

        BaomingTypeFragment frag3 = new BaomingTypeFragment();
        frag3.setArguments(bd3);
        fragmentList.add(frag3);

        BaomingTypeFragment frag4 = new BaomingTypeFragment();
        frag4.setArguments(bd4);
        fragmentList.add(frag4);

        // Built on the activity's support fragment manager. The adapter hands out the exact
        // fragment instances in the list.
        BaomingPagerAdapter mAdapter = new BaomingPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setOnPageChangeListener(this);
        viewpager.setAdapter(mAdapter);
        // Only the page is set here; no tab colours or underlines are changed, so the first tab's
        // initial look comes from the layout.
        viewpager.setCurrentItem(0);

        // Each tab handler selects its page index, then updates all four labels and underlines.
        // The underlines are hidden with INVISIBLE rather than GONE, so they keep their space and
        // the tab row does not shift.
        llYibaoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(0);
                tvYibaoming.setTextColor(getResources().getColor(R.color.colorMain));
                tvYigoutong.setTextColor(getResources().getColor(R.color.colorFontDefault));
                tvYihezuo.setTextColor(getResources().getColor(R.color.colorFontDefault));
                tvBuheshi.setTextColor(getResources().getColor(R.color.colorFontDefault));
                vYibaoming.setVisibility(View.VISIBLE);
                vYigoutong.setVisibility(View.INVISIBLE);
                vYihezuo.setVisibility(View.INVISIBLE);
                vBuheshi.setVisibility(View.INVISIBLE);
            }
        });
        llYigoutong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 1 is the page built with status 2.
                viewpager.setCurrentItem(1);
                tvYibaoming.setTextColor(getResources().getColor(R.color.colorFontDefault));
                tvYigoutong.setTextColor(getResources().getColor(R.color.colorMain));
                tvYihezuo.setTextColor(getResources().getColor(R.color.colorFontDefault));
                tvBuheshi.setTextColor(getResources().getColor(R.color.colorFontDefault));
                vYibaoming.setVisibility(View.INVISIBLE);
                vYigoutong.setVisibility(View.VISIBLE);
                vYihezuo.setVisibility(View.INVISIBLE);
                vBuheshi.setVisibility(View.INVISIBLE);
            }
        });
        llYihezuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 2 is the page built with status 3.
                viewpager.setCurrentItem(2);
                tvYibaoming.setTextColor(getResources().getColor(R.color.colorFontDefault));
                tvYigoutong.setTextColor(getResources().getColor(R.color.colorFontDefault));
                tvYihezuo.setTextColor(getResources().getColor(R.color.colorMain));
                tvBuheshi.setTextColor(getResources().getColor(R.color.colorFontDefault));
                vYibaoming.setVisibility(View.INVISIBLE);
                vYigoutong.setVisibility(View.INVISIBLE);
                vYihezuo.setVisibility(View.VISIBLE);
                vBuheshi.setVisibility(View.INVISIBLE);
            }
        });
        llBuheshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 3 is the page built with status 0.
                viewpager.setCurrentItem(3);
                tvYibaoming.setTextColor(getResources().getColor(R.color.colorFontDefault));
                tvYigoutong.setTextColor(getResources().getColor(R.color.colorFontDefault));
                tvYihezuo.setTextColor(getResources().getColor(R.color.colorFontDefault));
                tvBuheshi.setTextColor(getResources().getColor(R.color.colorMain));
                vYibaoming.setVisibility(View.INVISIBLE);
                vYigoutong.setVisibility(View.INVISIBLE);
                vYihezuo.setVisibility(View.INVISIBLE);
                vBuheshi.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A fresh BaomingEvent is posted for every selection. It is built without arguments, so
        // this call does not pass which page became selected.
        EventBus.getDefault().post(new BaomingEvent());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the prebuilt fragments by index. FragmentPagerAdapter calls getItem only when no
     * fragment for that position is already in the manager, so fragments restored after recreation
     * are reused and the list entries are not consulted.
     */
    private class BaomingPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        public BaomingPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            // The position must lie within 0 to size - 1; anything else makes List.get throw
            // IndexOutOfBoundsException.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // With the list built in initData this is 4, matching the four tab handlers' indices 0
            // to 3.
            return fragmentList.size();
        }
    }
}
