/*
 * Shows a brand-certification detail page for either the signed-in user or another user. initData
 * injects the presenter, reads a user id and a type from the intent and decides whose page this
 * is. It then fills the fixed benefit grid, requests brand info for the chosen id and sets up the
 * chip list of industry types. The presenter answers through loadSuccess, which for result type 3
 * fills the texts, picks a normal or greyscale badge, rebuilds the chips from a comma-separated
 * string and shows the brand power. mListOptionShow is shared between loadSuccess and the chip
 * adapter.
 */
package com.telrorio.telrorio.ui.service.pingpairenzheng;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.PinpaiInfoBean;
import com.telrorio.telrorio.bean.QuanyiBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.config.Option;
import com.telrorio.telrorio.di.user.service.DaggerPinpaiRenzhengComponent;
import com.telrorio.telrorio.di.user.service.PinpaiRenzhengModule;
import com.telrorio.telrorio.mvp.user.service.PinpaiRenzhengConstant;
import com.telrorio.telrorio.mvp.user.service.PinpaiRenzhengPresenter;
import com.telrorio.telrorio.ui.user.JifenNewActivity;
import com.telrorio.telrorio.util.GrayscaleTransformation;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;
import com.telrorio.telrorio.weight.MessageDialogPopup;
import com.quaranex.basemodule.util.NullUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 品牌认证详情
 */
public class PinpaiRenzhengDetailActivity extends MyBaseActivity<PinpaiRenzhengPresenter> implements PinpaiRenzhengConstant.View {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rl_titile)
    RelativeLayout rlTitile;
    @BindView(R.id.recy_quanyi)
    RecyclerView recyQuanyi;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pinpai_title)
    TextView tvPinpaiTitle;
    @BindView(R.id.tv_quyu)
    TextView tvQuyu;
    @BindView(R.id.tv_renzheng_date)
    TextView tvRenzhengDate;
    @BindView(R.id.tv_pingpai_jieshao)
    TextView tvPingpaiJieshao;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.ll_pinpaili)
    LinearLayout llPinpaili;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.img_pingpai_bg)
    ImageView imgPingpaiBg;
    @BindView(R.id.ll_wodequanyi)
    LinearLayout llWodequanyi;
    @BindView(R.id.ll_quanyizengjiazhong)
    LinearLayout llQuanyizengjiazhong;
    @BindView(R.id.recy_renzheng)
    RecyclerView recyRenzheng;
    /**
     * Id whose brand info is requested; starts as the intent extra and is replaced by
     * MainConfig.userId when the page is the user's own.
     */
    private int mUserId;
    /**
     * Backing list of the chip adapter; loadSuccess clears and refills it, then notifies the
     * adapter.
     */
    private List<Option> mListOptionShow;
    private TypeAdapterOptionDetail mAdapterOption;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_pinpai_renzheng_detail;
    }

    @Override
    public void initData() {
        DaggerPinpaiRenzhengComponent.builder().baseAppComponent(mBaseAppComponent).pinpaiRenzhengModule(new PinpaiRenzhengModule(this)).build().inject(this);
        initTitle("品牌认证");

        //获取传入数据和判断身份
        Intent intent = getIntent();
        // -1 is what mUserId holds when no id extra is passed; with type then defaulting to 0, the
        // own-page branch is taken anyway.
        mUserId = intent.getIntExtra("C_PARAM_ID", -1);
        int type = intent.getIntExtra("C_PARAM_TYPE", 0);

        // The own-page branch is taken for any type of 0 or more, or for a negative type whose id
        // equals MainConfig.userId. For example, type -1 with id 42 and a signed-in id of 42 shows
        // the user's own page; with id 7 it takes the other branch and requests id 7's info.
        if (type >= 0 || (type < 0 && mUserId == MainConfig.userId)) {
            //需方：查看用户页面，type==-1，理论上无需做判断；供方：查看自己的页面，type>=0
            mUserId = MainConfig.userId;
            llWodequanyi.setVisibility(View.VISIBLE);
            llQuanyizengjiazhong.setVisibility(View.VISIBLE);
        } else {
            //供方：查看供方页面，需置灰色置灰。
            llBg.setBackgroundColor(mActivity.getResources().getColor(R.color.colorDefaultBg));
            // In the other-user view both benefit sections are hidden and the intent's id is kept
            // for the request.
            llWodequanyi.setVisibility(View.GONE);
            llQuanyizengjiazhong.setVisibility(View.GONE);
        }

        initAdapter();
        //调用请求品牌详情列表
        mPresenter.getPinpaiRenzhengInfo(mUserId);
        // The brand-power popup only explains the term and closes on its single button.
        llPinpaili.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MessageDialogPopup popup = new MessageDialogPopup(mContext);
                popup.initLine("什么是品牌力", "品牌力指的是品牌被认可的量化指标在集市普通需求中，被需方选择可增加品牌力，在集市品牌需求中，被需方选择，可双倍增加品牌力。\n" +
                        "任何需求被邀请，也可增加品牌力。 \n" +
                        "品牌力将提升您的排名和更多推荐机会。", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                    }
                });
                popup.setPopupGravity(Gravity.CENTER);
                popup.showPopupWindow();
            }
        });
        // loadSuccess refills this list and notifies this adapter, so it relies on both having
        // been created here.
        mListOptionShow = new ArrayList<>();
        mAdapterOption = new TypeAdapterOptionDetail(mListOptionShow);

        // RecyclerView配置
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(mContext)
                //set vertical gravity for all items in a row
                .setChildGravity(Gravity.LEFT)
                //whether RecyclerView can scroll
                .setScrollingEnabled(true)
                //set gravity resolver where you can determine gravity for item in position
                .setGravityResolver(new IChildGravityResolver() {
                    // Every position gets CENTER, so no chip is aligned differently from the
                    // others.
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })

                //change layout direction
                .setOrientation(1)
                //set row strategy for rows
                .setRowStrategy(1)
                //whether strategy is applied to last row
                .withLastRow(true)
                .build();
        recyRenzheng.setLayoutManager(chipsLayoutManager);
        recyRenzheng.setAdapter(mAdapterOption);
    }

    /**
     * Fills the benefit grid with six fixed entries, each a drawable and a label, independent of
     * the loaded brand info; with two columns they form three rows.
     */
    private void initAdapter() {
        List<QuanyiBean> quanyiList = new ArrayList<>();
        quanyiList.add(new QuanyiBean(R.drawable.ic_quanyi_zunguishenfenbiaoshi, "尊贵身份标识"));
        quanyiList.add(new QuanyiBean(R.drawable.ic_quanyi_gongyingshangpaiming, "供应商排名"));
        quanyiList.add(new QuanyiBean(R.drawable.ic_quanyi_baomingzhiding, "报名置顶"));
        quanyiList.add(new QuanyiBean(R.drawable.ic_quanyi_tuijianyaoqing, "推荐邀请"));
        quanyiList.add(new QuanyiBean(R.drawable.ic_quanyi_zhuangshuxuqiu, "专属需求"));
        quanyiList.add(new QuanyiBean(R.drawable.ic_quanyi_dianziqianzhang, "电子签章"));

        QuanyiAdapter quanyiAdapter = new QuanyiAdapter(quanyiList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyQuanyi.setLayoutManager(gridLayoutManager);
        recyQuanyi.setAdapter(quanyiAdapter);
    }

    /**
     * Only result type 3 with a PinpaiInfoBean payload updates the page; any other type or payload
     * is ignored.
     */
    @Override
    public void loadSuccess(int type, Object object) {
        switch (type) {
            case 3:
                //成功获取品牌信息
                if (object instanceof PinpaiInfoBean) {
                    // A missing isDelete counts as expired just like 1; the presence check runs
                    // first, so the == 1 comparison only sees a present value.
                    PinpaiInfoBean pinpaiInfoBean = (PinpaiInfoBean) object;
                    //品牌名称
                    tvPinpaiTitle.setText(pinpaiInfoBean.getBrandName());
                    //品牌失效时间
                    tvRenzhengDate.setText(pinpaiInfoBean.getExpirTime());
                    //品牌地区
                    tvQuyu.setText(pinpaiInfoBean.getRegion());
                    //品牌是否失效
                    if (!NullUtil.isNotNull(pinpaiInfoBean.getIsDelete()) || pinpaiInfoBean.getIsDelete() == 1) {
                        //品牌认证失效
                        Glide.with(mContext).load(R.drawable.ic_pinpai_renzhen_icon_bg_v2).apply(RequestOptions.bitmapTransform(new GrayscaleTransformation())).into(imgPingpaiBg);
                        // Only the expired branch sets a click listener on the badge; it opens a
                        // dialog whose confirm button leads to JifenNewActivity.
                        imgPingpaiBg.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View view) {
                                final MessageDialogCannelPopup popup = new MessageDialogCannelPopup(mContext);
                                popup.setPopupGravity(Gravity.CENTER);
                                popup.init("提示", "您的品牌认证已到期", "取消", new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        popup.dismiss();
                                    }
                                }, "去兑换", new NoDoubleClickListener() {
                                    /**
                                     * 去兑换品牌认证
                                     */
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity
                                        // is started from a context that is not an Activity, so
                                        // the start does not depend on what kind of context
                                        // mContext is.
                                        Intent intent = new Intent(mContext, JifenNewActivity.class);
                                        //为跳转页面增加标志
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mContext.startActivity(intent);
                                        popup.dismiss();
                                    }
                                });
                                popup.initColor(false, true);
                                popup.showPopupWindow();
                            }
                        });
                    } else {
                        //品牌认证有效
                        Glide.with(mContext).load(R.drawable.ic_pinpai_renzhen_icon_bg_v2).into(imgPingpaiBg);
                    }
                    // Clearing first keeps a repeated load from stacking chips from an earlier
                    // response.
                    mListOptionShow.clear();
                    if (NullUtil.isNotNull(pinpaiInfoBean.getTypes())) {
                        // String.split drops trailing empty strings but keeps inner ones and does
                        // no trimming: "A,B" gives two chips, "A,,B" gives three with a blank
                        // middle one, and "A, B" keeps the leading space.
                        String[] strings = pinpaiInfoBean.getTypes().split(",");
                        for (int i = 0; i < strings.length; i++) {
                            // The same token is used for both Option arguments.
                            Option option = new Option(strings[i], strings[i]);
                            mListOptionShow.add(option);
                        }
                    }
                    // One full refresh after the loop covers both the removals from clear and the
                    // new chips.
                    mAdapterOption.notifyDataSetChanged();

                    tvPingpaiJieshao.setText(pinpaiInfoBean.getBrandDesc());
                    // A missing brand power shows as "0"; a present one is turned into text by
                    // string concatenation.
                    if (NullUtil.isNotNull(pinpaiInfoBean.getBrandPower())) {
                        tvNumber.setText(pinpaiInfoBean.getBrandPower() + "");
                    } else {
                        tvNumber.setText("0");
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity once the base onCreate has returned.
        ButterKnife.bind(this);
    }

    /**
     * 行业类型筛选适配器
     */
    private class TypeAdapterOptionDetail extends BaseQuickAdapter<Option, BaseViewHolder> {

        /**
         * Each chip uses the item_xuqiu_detai_type layout and shows the option's name in tv_type.
         */
        public TypeAdapterOptionDetail(List<Option> data) {
            super(R.layout.item_xuqiu_detai_type, data);
        }

        @Override
        protected void convert(final BaseViewHolder holder, Option Option) {
            //修改控件展示值
            TextView tvItem = (TextView) holder.getView(R.id.tv_type);
            // A null option blanks the label, so a reused view does not keep the previous chip's
            // text.
            if (NullUtil.isNotNull(Option)) {
                tvItem.setText(Option.getName());
            } else {
                tvItem.setText("");
            }
        }
    }

    /**
     * 品牌认证权益适配器
     */
    private class QuanyiAdapter extends BaseQuickAdapter<QuanyiBean, BaseViewHolder> {

        /**
         * Each benefit uses the item_pinpai_quanyi layout: an icon loaded by Glide from its
         * drawable id and the label beside it.
         */
        public QuanyiAdapter(List<QuanyiBean> data) {
            super(R.layout.item_pinpai_quanyi, data);
        }

        @Override
        protected void convert(final BaseViewHolder holder, QuanyiBean bean) {
            ImageView imgQuanyi = (ImageView) holder.getView(R.id.img_quanyi);
            TextView tvName = (TextView) holder.getView(R.id.tv_name);
            //修改控件展示值
            Glide.with(mContext).load(bean.getQuanyiRes()).into(imgQuanyi);
            tvName.setText(bean.getName());
        }
    }
}
