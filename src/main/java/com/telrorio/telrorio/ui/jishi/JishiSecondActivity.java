/*
 * Shows a paged list of demand posts of one type, picked by the TYPE_ID extra, with area and
 * start-date filters, ad rows mixed in and a pulsing publish button. initData injects the
 * presenter, seeds one shared XuqiuListParam with the type id and page 1 of size 10, wires
 * pull-to-refresh and load-more to the presenter, and starts the first refresh. The address and
 * calendar popups change that same param and call getList to restart from page 1. Each page comes
 * back through loadDemandPageListSuccess. It appends the page to the stored posts, rebuilds the
 * adapter's list from them with ads spliced in, and settles the refresh footer. Publishing and
 * opening a post detail both send users who are not logged in to LoginActivity first.
 */
package com.telrorio.telrorio.ui.jishi;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.adapter.ImageBannerAdapter;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.CopperPriceBean;
import com.telrorio.telrorio.bean.FuwuBean;
import com.telrorio.telrorio.bean.GuanggaoBean;
import com.telrorio.telrorio.bean.MsgBean;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.DaggerJiShiComponent;
import com.telrorio.telrorio.di.JiShiModule;
import com.telrorio.telrorio.event.PickerMsg;
import com.telrorio.telrorio.mvp.JiShiConstant;
import com.telrorio.telrorio.mvp.JiShiPresenter;
import com.telrorio.telrorio.param.XuqiuListParam;
import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.ui.XuqiuDetailActivity;
import com.telrorio.telrorio.util.GuanggaoUtil;
import com.telrorio.telrorio.weight.AddressPopupView;
import com.telrorio.telrorio.weight.CalendaPopupView;
import com.google.gson.Gson;
import com.quaranex.basemodule.util.ConvertUtil;
import com.quaranex.basemodule.util.NullUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class JishiSecondActivity extends MyBaseActivity<JiShiPresenter> implements JiShiConstant.View {

    /**
     * Preferences from the "default" binding, filled by the Dagger inject call in initData; read
     * only for the cached ad JSON under MainConfig.GUANGGAO_STR.
     */
    @Inject
    @Named("default")
    SharedPreferences mShare;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.tv_qbsqbs)
    TextView tvQbsqbs;
    @BindView(R.id.img_qbsqbs)
    ImageView imgQbsqbs;
    @BindView(R.id.tv_qbxqsj)
    TextView tvQbxqsj;
    @BindView(R.id.img_qbxqsj)
    ImageView imgQbxqsj;
    @BindView(R.id.rl_titile)
    RelativeLayout rlTitile;
    @BindView(R.id.recy_xuqiu)
    RecyclerView recyXuqiu;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.img_banner)
    ImageView imgBanner;
    @BindView(R.id.img_fabu)
    ImageView imgFabu;

    /**
     * Bound to mListXuqiuBeanGuanggao, not to mListXuqiuBean, so it only sees changes after that
     * list is rebuilt in loadDemandPageListSuccess.
     */
    private XuqiuAdapter mAdapterXuqiu;
    /**
     * Every real post loaded since the last reset, across all pages; the no-data view is judged on
     * this list.
     */
    private List<XuqiuBean> mListXuqiuBean;
    /**
     * What the adapter draws: a copy of mListXuqiuBean with ad-only XuqiuBean rows inserted. It is
     * rebuilt from scratch on each successful load.
     */
    private List<XuqiuBean> mListXuqiuBeanGuanggao;
    /**
     * Demand type from the intent, -1 when the extra is missing; it picks the header image and is
     * sent as demandTypeId.
     */
    private int mTypeId;
    private String mTitle;
    private AddressPopupView addressPopupView;
    /**
     * Query state shared by the refresh listeners, both filter popups and the pagination check;
     * its current page must match the page the presenter last loaded.
     */
    private XuqiuListParam mParamXuqiu;
    private CalendaPopupView calendaPopupView;
    /**
     * Kept so onDestroy can stop the self-restarting pulse.
     */
    private AnimatorSet mScaleAnim;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_jishi_second;
    }

    /**
     * Intent extra keys callers must use to pass the demand type id and the title shown in the
     * header.
     */
    public static String TYPE_ID = "TYPE_ID";
    public static String TITLE = "TITLE";

    @Override
    public void initData() {
        // Must run first: it fills mPresenter and mShare, which the listeners and load callbacks
        // below use.
        DaggerJiShiComponent.builder().baseAppComponent(mBaseAppComponent).jiShiModule(new JiShiModule(this)).build().inject(this);
        mParamXuqiu = new XuqiuListParam();
        Intent intent = getIntent();
        mTypeId = intent.getIntExtra(TYPE_ID, -1);
        mTitle = intent.getStringExtra(TITLE);
        initTitle(mTitle);
        mParamXuqiu.setDemandTypeId(mTypeId);
        mParamXuqiu.setCurrentPage(1);
        mParamXuqiu.setPageSize(10);
        // A pull-down empties the stored posts and asks for page 1 again; the adapter's list is
        // only replaced when that page arrives.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mListXuqiuBean.clear();
                mParamXuqiu.setCurrentPage(1);
                mParamXuqiu.setPageSize(10);
                mPresenter.getDemandPageList(mParamXuqiu);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the shared page number before the request. loadDemandPageListSuccess
                // reads it back to decide whether more pages remain.
                mParamXuqiu.setCurrentPage(mParamXuqiu.getCurrentPage() + 1);
                mPresenter.getDemandPageList(mParamXuqiu);
            }
        });
        // Picks a header image per type id. Type 2 and any other id, including -1, leave imgBanner
        // with whatever the layout gives it.
        switch (mTypeId) {
            case 1:
                Glide.with(mContext).load(R.drawable.ic_banner_fafw).into(imgBanner);
                break;
            case 3:
                Glide.with(mContext).load(R.drawable.ic_banner_wzgy).into(imgBanner);
                break;
            case 4:
                Glide.with(mContext).load(R.drawable.ic_banner_jxzl).into(imgBanner);
                break;
            case 5:
                Glide.with(mContext).load(R.drawable.ic_banner_syts).into(imgBanner);
                break;
            case 6:
                Glide.with(mContext).load(R.drawable.ic_banner_jlsj).into(imgBanner);
                break;
            case 7:
                Glide.with(mContext).load(R.drawable.ic_banner_yxwh).into(imgBanner);
                break;
            case 8:
                Glide.with(mContext).load(R.drawable.ic_banner_sgdw).into(imgBanner);
                break;
            case 9:
                Glide.with(mContext).load(R.drawable.ic_banner_xmzb).into(imgBanner);
                break;
            case 10:
                Glide.with(mContext).load(R.drawable.ic_banner_gcrc).into(imgBanner);
                break;
            case 11:
                Glide.with(mContext).load(R.drawable.ic_banner_esjy).into(imgBanner);
                break;
        }
        // Publish button pulse: shrink to 80% over 800 ms, then grow back to full size over 500
        // ms.
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(imgFabu,
                PropertyValuesHolder.ofFloat("scaleX", 0.8f),
                PropertyValuesHolder.ofFloat("scaleY", 0.8f));
        anim.setDuration(800);


        ObjectAnimator anim2 = ObjectAnimator.ofPropertyValuesHolder(imgFabu,
                PropertyValuesHolder.ofFloat("scaleX", 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f));
        anim2.setDuration(500);

        final AnimatorSet scaleAnim = new AnimatorSet();
        scaleAnim.play(anim2).after(anim);

        //针对该动画，添加监听器，为了是动画无限重复
        scaleAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                scaleAnim.start();
            }
        });
        scaleAnim.start();
        // Stored only after start, so onDestroy can reach the running set.
        mScaleAnim = scaleAnim;

        // Both lists are created before autoRefresh, because the refresh listener clears
        // mListXuqiuBean and would otherwise get a null list.
        mListXuqiuBean = new ArrayList<>();
        mListXuqiuBeanGuanggao = new ArrayList<>();
        mAdapterXuqiu = new XuqiuAdapter(mListXuqiuBeanGuanggao);
        recyXuqiu.setLayoutManager(new LinearLayoutManager(mContext));
        recyXuqiu.setAdapter(mAdapterXuqiu);
        // Triggers the onRefresh listener above, which makes the first page request.
        refresh.autoRefresh();
        initAddress();
        initCanlendaPopup();
    }

    @Override
    protected void onDestroy() {
        // Listeners are removed before cancel because cancelling an AnimatorSet also reports the
        // end, and the end listener would start the pulse again on a destroyed screen.
        if (mScaleAnim != null) {
            mScaleAnim.removeAllListeners();
            mScaleAnim.cancel();
        }
        super.onDestroy();
    }

    /**
     * Builds the area picker. A selection writes province and city ids into the shared param,
     * cleared to null when absent, then reloads from page 1.
     */
    private void initAddress() {
        addressPopupView = new AddressPopupView(mContext);
        addressPopupView.init(new AddressPopupView.AddressClickListener() {
            @Override
            public void selectAddress(PickerMsg msg) {
                String address = msg.getAddress();
                tvQbsqbs.setText(address);
                if (NullUtil.isNotNull(msg.getCityId())) {
                    mParamXuqiu.setCityId(ConvertUtil.strToInt(msg.getCityId()));
                } else {
                    mParamXuqiu.setCityId(null);
                }
                if (NullUtil.isNotNull(msg.getProvinceId())) {
                    mParamXuqiu.setProvinceId(ConvertUtil.strToInt(msg.getProvinceId()));
                } else {
                    mParamXuqiu.setProvinceId(null);
                }
                // Grey text and default arrow when no area filter is set; main color and selected
                // arrow when a province or city id is active.
                if (mParamXuqiu.getCityId() == null && mParamXuqiu.getProvinceId() == null) {
                    tvQbsqbs.setTextColor(getResources().getColor(R.color.colorFontDefault));
                    imgQbsqbs.setImageResource(R.drawable.ic_jiantou_def);
                } else {
                    tvQbsqbs.setTextColor(getResources().getColor(R.color.colorMain));
                    imgQbsqbs.setImageResource(R.drawable.ic_jiantou_sel);
                }
                getList();
            }
        });
        // A fully transparent popup background, so the list behind stays visible around the
        // picker.
        addressPopupView.setBackgroundColor(Color.parseColor("#00000000"));
    }

    /**
     * Restarts the list under the current filters. It resets the page to 1 and clears the
     * no-more-data state set by an earlier last page, but keeps pageSize as it is. The refresh
     * header is not shown, so loadDemandPageListSuccess skips the finishRefresh and
     * finish-load-more steps for this request.
     */
    private void getList() {
        mListXuqiuBean.clear();
        mAdapterXuqiu.notifyDataSetChanged();
        mParamXuqiu.setCurrentPage(1);
        refresh.setNoMoreData(false);
        mPresenter.getDemandPageList(mParamXuqiu);
    }

    @Override
    public void showLeixiongPopup() {

    }

    /**
     * Builds the date picker. Only two message types are handled: one clears the start-time
     * filter, the other sets it to the picked date string. Either one then reloads from page 1.
     * Any other type changes nothing.
     */
    private void initCanlendaPopup() {
        calendaPopupView = new CalendaPopupView(mContext);
        calendaPopupView.init(new CalendaPopupView.DateClickLitener() {
            @Override
            public void dateSelect(PickerMsg msg) {
                switch (msg.getType()) {
                    case "TYPE_DATE_ALL":
                        tvQbxqsj.setText("全部进场时间");
                        mParamXuqiu.setStartTime(null);
                        tvQbxqsj.setTextColor(getResources().getColor(R.color.colorFontDefault));
                        imgQbxqsj.setImageResource(R.drawable.ic_jiantou_def);
                        getList();
                        break;
                    case "TYPE_DATE_SELECT":
                        // For a picked date, getData carries the date as a String, and it is sent
                        // unchanged as startTime.
                        String date = (String) msg.getData();
                        tvQbxqsj.setText(date);
                        mParamXuqiu.setStartTime(date);
                        tvQbxqsj.setTextColor(getResources().getColor(R.color.colorMain));
                        imgQbxqsj.setImageResource(R.drawable.ic_jiantou_sel);
                        getList();
                        break;
                }
            }
        });
        calendaPopupView.setBackgroundColor(Color.parseColor("#00000000"));
    }

    /**
     * Runs once for each page response. The page is added to the stored posts, the ad list is
     * rebuilt from all stored posts, and then the refresh and load-more states are settled.
     */
    @Override
    public void loadDemandPageListSuccess(List<XuqiuBean> list, int totalCount) {
        if (NullUtil.isNotNull(list)) {
            mListXuqiuBean.addAll(list);
            // Any exception while reading or parsing the cached ad JSON is caught here. The
            // adapter then shows the posts copied so far plus any ads already inserted.
            try {
                mListXuqiuBeanGuanggao.clear();
                mListXuqiuBeanGuanggao.addAll(mListXuqiuBean);
                String mGuanggaoStr = mShare.getString(MainConfig.GUANGGAO_STR, "");
                Gson gson = new Gson();
                GuanggaoBean bean = gson.fromJson(mGuanggaoStr, GuanggaoBean.class);
                List<GuanggaoBean.GuanggaoItem> listShijian = bean.getMarket();
                // insert one ad item after the 3rd entry, then every 6 entries
                int i = 3;
                for (int j = 0; j < listShijian.size(); j++) {
                    // Each ad gets its own row wrapping a one-element list; a non-null item list
                    // is what marks the row as an ad in convert.
                    List<GuanggaoBean.GuanggaoItem> listTemp = new ArrayList<>();
                    listTemp.add(listShijian.get(j));
                    XuqiuBean bean1 = new XuqiuBean();
                    bean1.setGuanggaoItems(listTemp);
                    if (mListXuqiuBeanGuanggao.size() > i) {
                        mListXuqiuBeanGuanggao.add(i, bean1);
                    }
                    i += 6;
                }
            } catch (Exception e) {
            }
        } else {
            mListXuqiuBean.addAll(new ArrayList<>());
        }
        mAdapterXuqiu.notifyDataSetChanged();
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        if (refresh.isLoading()) {
            // Counts the items left from the start of the current page. With totalCount 25 and
            // pageSize 10, page 2 leaves 15 > 10, so more can load; page 3 leaves 5, so the footer
            // shows no more data.
            if (totalCount - (mParamXuqiu.getCurrentPage() - 1) * mParamXuqiu.getPageSize() > mParamXuqiu.getPageSize()) {
                refresh.finishLoadMore();
            } else {
                refresh.finishLoadMoreWithNoMoreData();
            }
        }
        // Ad rows are ignored here; the empty view depends only on real posts.
        if (NullUtil.isNull(mListXuqiuBean)) {
            llNodata.setVisibility(View.VISIBLE);
        } else {
            llNodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadDemandPageListNoData() {

    }

    @Override
    public void loadServiceMoldListMenuSuccess(List<FuwuBean> list) {
    }

    @Override
    public void loadServiceMoldListSuccess(List<FuwuBean> list) {
    }

    @Override
    public void loadUserInfoSuccess(UserInfoBean bean) {

    }

    @Override
    public void loadTodaycCopperPriceSuccess(CopperPriceBean bean) {

    }

    @Override
    public void loadMarketRollMessageSuccess(List<MsgBean> list) {

    }

    @Override
    public void tongjiaCaiZhangdie() {

    }

    /**
     * Both filter labels open their popup anchored under the title bar. The publish button and the
     * header image both lead to publishing.
     */
    @OnClick({R.id.tv_qbsqbs, R.id.tv_qbxqsj, R.id.img_fabu, R.id.img_banner})
    public void onClick(View V) {
        switch (V.getId()) {
            case R.id.tv_qbsqbs:
                addressPopupView.showPopupWindow(rlTitile);
                break;
            case R.id.tv_qbxqsj:
                calendaPopupView.showPopupWindow(rlTitile);
                break;
            case R.id.img_fabu:
            case R.id.img_banner:
                if (MainConfig.isLogin) {
                    Intent intent1 = new Intent(mContext, FabuActivity.class);
                    // The screen title goes to FabuActivity as its TYPE extra.
                    intent1.putExtra("TYPE", mTitle);
                    startActivity(intent1);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * One item layout serves two row kinds: an ad banner row when the item carries ad items,
     * otherwise a demand card. Each bind shows one part and hides the other, because recycled
     * views may have shown the other kind.
     */
    private class XuqiuAdapter extends BaseQuickAdapter<XuqiuBean, BaseViewHolder> {

        public XuqiuAdapter(List<XuqiuBean> mJishiPersonListBean) {
            super(R.layout.item_xuqiu_jishi, mJishiPersonListBean);
        }

        @Override
        protected void convert(BaseViewHolder helper, XuqiuBean item) {
            TextView tvTitle;
            TextView tvState;
            TextView tvType;
            TextView tvNeedDate;
            TextView tvData;
            TextView tvAddressCount;
            LinearLayout llXuqiu;
            Banner bannerGuanggao;
            tvState = helper.getView(R.id.tv_state);
            tvTitle = helper.getView(R.id.tv_title);
            tvType = helper.getView(R.id.tv_type);
            tvNeedDate = helper.getView(R.id.tv_need_date);
            tvData = helper.getView(R.id.tv_data);
            tvAddressCount = helper.getView(R.id.tv_address);
            bannerGuanggao = helper.getView(R.id.banner_guanggao);
            llXuqiu = (LinearLayout) helper.getView(R.id.ll_xuqiu);

            List<GuanggaoBean.GuanggaoItem> listGuanggao = item.getGuanggaoItems();
            if (listGuanggao != null) {
                bannerGuanggao.setVisibility(View.VISIBLE);
                llXuqiu.setVisibility(View.GONE);
                // The banner is given a fresh adapter and click listener on every bind, so a
                // recycled view shows this row's ads.
                bannerGuanggao.setAdapter(new ImageBannerAdapter(item.getGuanggaoItems(), mContext));
                bannerGuanggao.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        if (data instanceof GuanggaoBean.GuanggaoItem) {
                            // The click is first reported to the presenter with the ad's uri, and
                            // then GuanggaoUtil opens the ad.
                            mPresenter.getGuanggaoClick(((GuanggaoBean.GuanggaoItem) data).getUri());
                            GuanggaoUtil.OpenGuanggao(mContext, data);
                        }
                    }
                });
                bannerGuanggao.isAutoLoop(true);
                bannerGuanggao.start();
            } else {
                llXuqiu.setVisibility(View.VISIBLE);
                bannerGuanggao.setVisibility(View.GONE);
                ImageView imgPinpai=helper.getView(R.id.img_pinpai_xuqiu);
                // The null check comes before the unboxing test, so a missing brand flag hides the
                // badge.
                if (NullUtil.isNotNull(item.isBrandMust())&&item.isBrandMust()) {
                    imgPinpai.setVisibility(View.VISIBLE);
                } else {
                    imgPinpai.setVisibility(View.GONE);
                }
                // Opening a post detail needs login. The demand id goes to XuqiuDetailActivity as
                // C_PARAM_ID.
                llXuqiu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!MainConfig.isLogin) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            return;
                        }
                        Intent intent = new Intent(mActivity, XuqiuDetailActivity.class);
                        intent.putExtra("C_PARAM_ID", item.getDemandId());
                        startActivity(intent);
                    }
                });
                // Saves the layout's original text colors on the view once. Each bind restores
                // them first, so a status color set for one post does not stay on a recycled row
                // showing a status without its own color.
                if (tvState.getTag(R.id.tv_state) == null) {
                    tvState.setTag(R.id.tv_state, tvState.getTextColors());
                }
                tvState.setTextColor((ColorStateList) tvState.getTag(R.id.tv_state));
                // Statuses 0, 1 and 5 to 7 get a label in the default color. Statuses 2 to 4 also
                // get their own color. Any other value keeps the text from the view's previous
                // bind.
                switch (item.getStatus()) {
                    case 0:
                        tvState.setText("[草稿]");
                        break;
                    case 1:
                        tvState.setText("[已审核]");
                        break;
                    case 2:
                        tvState.setText("[发布中]");
                        tvState.setTextColor(getResources().getColor(R.color.colorFontXqFbz));
                        break;
                    case 3:
                        tvState.setText("[已完成]");
                        tvState.setTextColor(getResources().getColor(R.color.colorFontXqYwc));
                        break;
                    case 4:
                        tvState.setText("[已关闭]");
                        tvState.setTextColor(getResources().getColor(R.color.colorFontXqYgb));
                        break;
                    case 5:
                        tvState.setText("[异常关闭]");
                        break;
                    case 6:
                        tvState.setText("[后台关闭]");
                        break;
                    case 7:
                        tvState.setText("[其他]");
                        break;
                }
                // For statuses 2 to 4, the user's bid flags replace the label, checked in a fixed
                // order: joined, then nominated, then won. Only the first flag equal to 1 applies.
                if (NullUtil.isNotNull(item.getStatus())) {
                    if (item.getStatus() == 2 || item.getStatus() == 3 || item.getStatus() == 4) {
                        if (NullUtil.isNotNull(item.getJoinBidFlag()) && item.getJoinBidFlag() == 1) {
                            tvState.setText("[已报名]");
                            tvState.setTextColor(getResources().getColor(R.color.colorFontXqYbm));
                        } else if (NullUtil.isNotNull(item.getNomineeBidFlag()) && item.getNomineeBidFlag() == 1) {
                            tvState.setText("[已沟通]");
                            tvState.setTextColor(getResources().getColor(R.color.colorFontXqYrw));
                        } else if (NullUtil.isNotNull(item.getWinBidFlag()) && item.getWinBidFlag() == 1) {
                            tvState.setText("[已合作]");
                            tvState.setTextColor(getResources().getColor(R.color.colorFontXqYzb));
                        }
                    }
                }
                tvTitle.setText(item.getDemandName());
                // The type name picks the badge's text color and background; a name outside these
                // cases leaves the view's current color and background as they are.
                switch (item.getDemandTypeName()) {
                    case "方案服务":
                        tvType.setTextColor(getResources().getColor(R.color.colorFontFafw));
                        tvType.setBackground(getResources().getDrawable(R.drawable.shape_type_fafw));
                        break;
                    case "监理/审计":
                        tvType.setTextColor(getResources().getColor(R.color.colorFontJlsj));
                        tvType.setBackground(getResources().getDrawable(R.drawable.shape_type_jlsj));
                        break;
                    case "工程人才":
                        tvType.setTextColor(getResources().getColor(R.color.colorFontGcrc));
                        tvType.setBackground(getResources().getDrawable(R.drawable.shape_type_gcrc));
                        break;
                    case "机械租赁":
                        tvType.setTextColor(getResources().getColor(R.color.colorFontJxzl));
                        tvType.setBackground(getResources().getDrawable(R.drawable.shape_type_jxzl));
                        break;
                    case "施工队伍":
                        tvType.setTextColor(getResources().getColor(R.color.colorFontSgdw));
                        tvType.setBackground(getResources().getDrawable(R.drawable.shape_type_sgdw));
                        break;
                    case "试验调试":
                        tvType.setTextColor(getResources().getColor(R.color.colorFontSyts));
                        tvType.setBackground(getResources().getDrawable(R.drawable.shape_type_syts));
                        break;
                    case "物资供应":
                        tvType.setTextColor(getResources().getColor(R.color.colorFontWzgy));
                        tvType.setBackground(getResources().getDrawable(R.drawable.shape_type_wzgy));
                        break;
                    case "项目招标":
                        tvType.setTextColor(getResources().getColor(R.color.colorFontXmzb));
                        tvType.setBackground(getResources().getDrawable(R.drawable.shape_type_xmzb));
                        break;
                    case "运行维护":
                        tvType.setTextColor(getResources().getColor(R.color.colorFontYxwh));
                        tvType.setBackground(getResources().getDrawable(R.drawable.shape_type_yxwh));
                        break;
                    case "二手交易":
                        tvType.setTextColor(getResources().getColor(R.color.colorFontEswz));
                        tvType.setBackground(getResources().getDrawable(R.drawable.shape_type_eswz));
                        break;
                }
                tvType.setText(item.getDemandTypeName());
                // Stored times are full timestamps parsed with the seconds pattern and shown as
                // dates only: a start–end range when both exist, the start alone when only it
                // exists, and a negotiable label when there is no start time.
                if (NullUtil.isNotNull(item.getStartTime()) && NullUtil.isNotNull(item.getEndTime())) {
                    Long startTime = ConvertUtil.strDateToLongDate(item.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                    Long endTime = ConvertUtil.strDateToLongDate(item.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                    tvNeedDate.setText("进场时间:" + ConvertUtil.longDateToStrDate(startTime, "yyyy-MM-dd") + "至" + ConvertUtil.longDateToStrDate(endTime, "yyyy-MM-dd"));
                } else if (NullUtil.isNotNull(item.getStartTime())) {
                    Long startTime = ConvertUtil.strDateToLongDate(item.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                    tvNeedDate.setText("进场时间:" + ConvertUtil.longDateToStrDate(startTime, "yyyy-MM-dd"));
                } else if (NullUtil.isNull(item.getStartTime())) {
                    tvNeedDate.setText("进场时间: 商议");
                }
                tvData.setText(item.getViewDate());
                // Province and city names are joined with no separator. A fallback label is used
                // only when both are missing.
                StringBuilder address = new StringBuilder();
                if (NullUtil.isNotNull(item.getProvinceName())) {
                    address.append(item.getProvinceName());
                }
                if (NullUtil.isNotNull(item.getCityName())) {
                    address.append(item.getCityName());
                }
                if (NullUtil.isNull(item.getProvinceName()) && NullUtil.isNull(item.getCityName())) {
                    address.append("暂无地址");
                }
                tvAddressCount.setText(address);
            }
        }
    }
}
