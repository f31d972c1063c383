/*
 * Shows the qualification-ecosystem screen: a swipeable banner of four local images, four tab
 * labels that jump the scroll view to fixed positions, and a contact form that sends a request.
 * The Dagger component is built in initData, which puts the presenter into mPresenter, so the
 * submit handler relies on initData having run first. A submit validates the three inputs, fills
 * the reused mParamUs and passes it to mPresenter.addContactUs. When the addContactUs view
 * callback arrives, the screen closes. Each tab click restyles all four labels, collapses the app
 * bar through removeToTop and then smooth-scrolls.
 */
package com.telrorio.telrorio.ui.user.fuwu;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.di.user.fuwu.DaggerSeviceComponent;
import com.telrorio.telrorio.di.user.fuwu.SeviceModule;
import com.telrorio.telrorio.mvp.user.fuwu.SeviceConstant;
import com.telrorio.telrorio.mvp.user.fuwu.SevicePresenter;
import com.telrorio.telrorio.param.ContactUsParam;
import com.telrorio.telrorio.util.PhoneNumberValidator;
import com.google.android.material.appbar.AppBarLayout;
import com.quaranex.basemodule.util.ConvertUtil;
import com.quaranex.basemodule.util.NullUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class ZizhiShengtaiActivity extends MyBaseActivity<SevicePresenter> implements SeviceConstant.View {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_banner)
    ImageView imgBanner;
    @BindView(R.id.barlayout)
    AppBarLayout barlayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.img_huadong)
    ImageView imgHuadong;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.tv_item_01)
    TextView tvItem01;
    @BindView(R.id.tv_item_02)
    TextView tvItem02;
    @BindView(R.id.tv_item_03)
    TextView tvItem03;
    @BindView(R.id.tv_item_04)
    TextView tvItem04;
    @BindView(R.id.img_show_01)
    ImageView imgShow01;
    @BindView(R.id.img_show_02)
    ImageView imgShow02;
    @BindView(R.id.ll_show_03)
    LinearLayout llShow03;
    @BindView(R.id.ll_show_04)
    LinearLayout llShow04;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * A single request object is created once in findAndSetVew and refilled on every submit, so a
     * failed request followed by a retry sends the same instance with updated fields.
     */
    private ContactUsParam mParamUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this activity's views; until this
        // runs, every view field is null.
        ButterKnife.bind(this);
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_zizhishengtai;
    }

    @Override
    public void initData() {
        // Builds the component from the base app component plus a module holding this view, then
        // injects this activity; mPresenter is used by the submit handler, so this must precede
        // any submit.
        DaggerSeviceComponent
                .builder()
                .baseAppComponent(mBaseAppComponent)
                .seviceModule(new SeviceModule(this))
                .build()
                .inject(this);
        initTitle("资质生态");
        // Runs after injection so that the submit listener set up inside it finds a presenter
        // ready.
        findAndSetVew();
    }

    private void findAndSetVew() {
        // Drawable resource ids, in display order; each one becomes one banner page via
        // ImageAdapter.onBindView.
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.ic_zzst_03_1);
        list.add(R.drawable.ic_zzst_03_2);
        list.add(R.drawable.ic_zzst_03_3);
        list.add(R.drawable.ic_zzst_03_4);

        ImageAdapter adapter = new ImageAdapter(list);
        banner.setAdapter(adapter);
        // Auto-looping is turned off, so pages change only when the user swipes; the circle
        // indicator below marks the current page in the main color and the other pages in the
        // default font color.
        banner.isAutoLoop(false);
        banner.setIndicatorGravity(Gravity.CENTER_HORIZONTAL);
        banner.setIndicator(new CircleIndicator(mContext));
        banner.setIndicatorSelectedColor(getResources().getColor(R.color.colorMain));
        banner.setIndicatorNormalColor(getResources().getColor(R.color.colorFontDefault));

        mParamUs = new ContactUsParam();

        tvSubmit.setText("提交申请");
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order (company, contact, phone present, phone format); the first
                // failure shows a short toast and returns without sending, so at most one message
                // appears per tap.
                String company = etCompany.getText().toString();
                String username = etUsername.getText().toString();
                String phone = etUserPhone.getText().toString();

                //param校验
                if (NullUtil.isNull(company)) {
                    tShort("请输入工程名称");
                    return;
                }

                if (NullUtil.isNull(username)) {
                    tShort("请输入联系人");
                    return;
                }

                if (NullUtil.isNull(phone)) {
                    tShort("请输入联系方式");
                    return;
                }

                // Runs only on a non-empty phone string, because the empty case has already
                // returned with its own message.
                if (!PhoneNumberValidator.validate(phone)) {
                    tShort("请输入正确手机号");
                    return;
                }

                // Type is fixed to 0 for every request from this screen; the three text fields are
                // copied in as they were typed, untrimmed.
                mParamUs.setType(0);
                mParamUs.setContacts(username);
                mParamUs.setCorporateName(company);
                mParamUs.setContactInfo(phone);
                // Nothing here disables the button, so every tap that passes validation sends
                // another request.
                mPresenter.addContactUs(mParamUs);
            }
        });
    }

    @Override
    public void addContactUs(Object result) {
        // Closes the screen when the callback arrives; result is not inspected.
        finish();
    }

    /**
     * Each case gives the tapped label white text on the highlight drawable and resets the other
     * three to the title color on white, so exactly one label looks selected.
     */
    @OnClick({R.id.tv_item_01, R.id.tv_item_02, R.id.tv_item_03, R.id.tv_item_04})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_item_01:
                tvItem01.setTextColor(getResources().getColor(R.color.white));
                tvItem02.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                tvItem03.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                tvItem04.setTextColor(getResources().getColor(R.color.colorFontMainTitle));

                tvItem01.setBackground(getResources().getDrawable(R.drawable.ic_zizhishengtai_title_bg));
                tvItem02.setBackgroundColor(getResources().getColor(R.color.white));
                tvItem03.setBackgroundColor(getResources().getColor(R.color.white));
                tvItem04.setBackgroundColor(getResources().getColor(R.color.white));

                // Collapses the app bar by at least 162 dp before scrolling, so the scroll target
                // lines up beneath a shrunk header.
                removeToTop(0);
                removeToTop(162);
                scroll.smoothScrollTo(0, 0);
                break;
            case R.id.tv_item_02:
                tvItem01.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                tvItem02.setTextColor(getResources().getColor(R.color.white));
                tvItem03.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                tvItem04.setTextColor(getResources().getColor(R.color.colorFontMainTitle));

                tvItem01.setBackgroundColor(getResources().getColor(R.color.white));
                tvItem02.setBackground(getResources().getDrawable(R.drawable.ic_zizhishengtai_title_bg));
                tvItem03.setBackgroundColor(getResources().getColor(R.color.white));
                tvItem04.setBackgroundColor(getResources().getColor(R.color.white));
                removeToTop(0);
                removeToTop(162);
                // Scroll targets are fixed dp offsets converted with ConvertUtil.dip2px: 0, 250,
                // 580 and 800 for the four tabs.
                scroll.smoothScrollTo(0, ConvertUtil.dip2px(mContext, 250));
                break;
            case R.id.tv_item_03:
                tvItem01.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                tvItem02.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                tvItem03.setTextColor(getResources().getColor(R.color.white));
                tvItem04.setTextColor(getResources().getColor(R.color.colorFontMainTitle));

                tvItem01.setBackgroundColor(getResources().getColor(R.color.white));
                tvItem02.setBackgroundColor(getResources().getColor(R.color.white));
                tvItem03.setBackground(getResources().getDrawable(R.drawable.ic_zizhishengtai_title_bg));
                tvItem04.setBackgroundColor(getResources().getColor(R.color.white));
                removeToTop(0);
                removeToTop(162);
                scroll.smoothScrollTo(0, ConvertUtil.dip2px(mContext, 580));
                break;
            case R.id.tv_item_04:
                tvItem01.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                tvItem02.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                tvItem03.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                tvItem04.setTextColor(getResources().getColor(R.color.white));

                tvItem01.setBackgroundColor(getResources().getColor(R.color.white));
                tvItem02.setBackgroundColor(getResources().getColor(R.color.white));
                tvItem03.setBackgroundColor(getResources().getColor(R.color.white));
                tvItem04.setBackground(getResources().getDrawable(R.drawable.ic_zizhishengtai_title_bg));
                removeToTop(0);
                removeToTop(162);
                scroll.smoothScrollTo(0, ConvertUtil.dip2px(mContext, 800));
                break;
        }
    }

    /**
     * Pushes the app bar up to an offset of -temp dp, converted with ConvertUtil.dip2px, but never
     * pulls it back down; it does nothing if the bar's behavior is not an AppBarLayout.Behavior.
     */
    private void removeToTop(int temp) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) barlayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior behavior1 = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = behavior1.getTopAndBottomOffset();
            // Offsets are zero or negative, with more negative meaning more collapsed. Example: if
            // dip2px gives 324 for 162 dp, an offset of 0 is greater than -324 and becomes -324,
            // while an offset of -400 is already past it and stays.
            if (topAndBottomOffset > -ConvertUtil.dip2px(mContext, temp)) {
                behavior1.setTopAndBottomOffset(-ConvertUtil.dip2px(mContext, temp));
            }

        }
    }

    /**
     * Banner adapter whose data items are drawable resource ids; the banner asks it for holders
     * and then binds each page's id.
     */
    public class ImageAdapter extends BannerAdapter<Integer, ImageAdapter.BannerViewHolder> {

        public ImageAdapter(List<Integer> mDatas) {
            super(mDatas);
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Each holder gets its own image view built in code, filling the page and
            // center-cropped, so no layout file is needed.
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new BannerViewHolder(imageView);
        }

        @Override
        public void onBindView(ImageAdapter.BannerViewHolder holder, Integer data, int position, int size) {
            // The data item is used directly as a drawable resource id.
            holder.imageView.setImageResource(data);
        }

        /**
         * Keeps a typed reference to the image view so binding does not need a lookup or a cast.
         */
        class BannerViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public BannerViewHolder(ImageView view) {
                super(view);
                this.imageView = view;
            }
        }
    }
}
