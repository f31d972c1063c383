/*
 * Shows one project record fetched by id: initData builds a four-tab menu, attaches click handlers
 * and asks the presenter for the record, and the presenter's replies come back through success,
 * keyed by request type. Type 2 fills every field, deciding once whether the full record is
 * unlocked and storing that in isLook. Both nested adapters read isLook when they bind company and
 * contact rows, so it must be set before they are created. Locked fields prompt a points-cost
 * query (type 8), whose confirm dialog starts redemption; a redemption result (type 4) either
 * reloads the record or routes the user to the points or membership pages.
 */
package com.telrorio.telrorio.ui.xunshangji;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.xunshangji.XunshangjiDetailBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.config.Option;
import com.telrorio.telrorio.di.xunshangji.DaggerXunshangjiComponent;
import com.telrorio.telrorio.di.xunshangji.XunshangjiModule;
import com.telrorio.telrorio.mvp.xunshangji.XunshangjiConstant;
import com.telrorio.telrorio.mvp.xunshangji.XunshangjiPresenter;
import com.telrorio.telrorio.param.XunshangjiParam;
import com.telrorio.telrorio.ui.user.JifenActivity;
import com.telrorio.telrorio.ui.user.JifenNewActivity;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.NullUtil;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.util.ConvertUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter replies arrive in success(); every network call goes through mPresenter, which exists
 * only after the Dagger injection at the start of initData.
 */
public class XunshangjiDetailActivity extends MyBaseActivity<XunshangjiPresenter> implements XunshangjiConstant.View {

    /**
     * Scrolled to fixed offsets when a menu tab is tapped.
     */
    @BindView(R.id.scroll)
    NestedScrollView scroll;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_xunshangji_detail;
    }


    @BindView(R.id.rl_titile)
    RelativeLayout rlTitile;
    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.img_vip_icon)
    ImageView imgVipIcon;
    @BindView(R.id.tv_duihuan_all)
    TextView tvDuihuanAll;
    @BindView(R.id.cbtn_flow)
    CheckBox cbtnFlow;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @BindView(R.id.recy_menu)
    RecyclerView recyMenu;
    @BindView(R.id.tv_value_fabushijian)
    TextView tvValueFabushijian;

    /**
     * Renders the top menu tabs; the checked Option gets the main colour and a visible underline
     * view, and the others get the title colour with the underline kept INVISIBLE, so the row
     * height does not change as the selection moves.
     */
    private class OptionAdapter extends BaseQuickAdapter<Option, BaseViewHolder> {

        public OptionAdapter(List<Option> data) {
            super(R.layout.item_xunshangji_option, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, Option optionBean) {
            LinearLayout linear = holder.getView(R.id.linear);
            TextView tvName = holder.getView(R.id.tv_name);
            View vSloid = holder.getView(R.id.v_sloid);
            tvName.setText(optionBean.getName());
            // Both branches set colour and visibility, so a recycled holder never keeps the
            // styling of the tab it showed before.
            if (optionBean.isCheck()) {
                tvName.setTextColor(getResources().getColor(R.color.colorMain));
                vSloid.setVisibility(View.VISIBLE);
            } else {
                tvName.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                vSloid.setVisibility(View.INVISIBLE);
            }


        }


    }


    @BindView(R.id.tv_value_dangqianjieduan)
    TextView tvValueDangqianjieduan;
    @BindView(R.id.tv_value_xiangmuxingzhi)
    TextView tvValueXiangmuxingzhi;
    @BindView(R.id.tv_value_xiangmusuoshuhangye)
    TextView tvValueXiangmusuoshuhangye;
    @BindView(R.id.tv_value_suoshulingyueleixing)
    TextView tvValueSuoshulingyueleixing;
    @BindView(R.id.tv_value_yuansuanzongtouzie)
    TextView tvValueYuansuanzongtouzie;
    @BindView(R.id.tv_value_touzixingzhi)
    TextView tvValueTouzixingzhi;
    @BindView(R.id.tv_value_zijinqingkuang)
    TextView tvValueZijinqingkuang;
    @BindView(R.id.tv_value_yujikaijianriqi)
    TextView tvValueYujikaijianriqi;
    @BindView(R.id.tv_value_yujijiezhiriqi)
    TextView tvValueYujijiezhiriqi;
    @BindView(R.id.tv_value_suoshushengfen)
    TextView tvValueSuoshushengfen;
    @BindView(R.id.tv_value_suoshudijishi)
    TextView tvValueSuoshudijishi;
    @BindView(R.id.tv_value_shebeilaiyuan)
    TextView tvValueShebeilaiyuan;
    @BindView(R.id.tv_value_xiangmudizhi)
    TextView tvValueXiangmudizhi;

    @BindView(R.id.tv_duihuan)
    TextView tvDuihuan;
    @BindView(R.id.tv_xiangmujinzhan_dianjichakan)
    TextView tv_xiangmujinzhan_dianjichakan;


    @BindView(R.id.tv_value_xiangmuxiangqing)
    TextView tvValueXiangmuxiangqing;
    @BindView(R.id.rl_xiangmuxiangqing_zhankai)
    RelativeLayout rlXiangmuxiangqingZhankai;
    @BindView(R.id.tv_value_xiangmujinzhan)
    TextView tvValueXiangmujinzhan;
    @BindView(R.id.rl_xiangmujinzhan_zhankai)
    RelativeLayout rlXiangmujinzhanZhankai;
    @BindView(R.id.tv_value_suoxushebeicailiao)
    TextView tvValueSuoxushebeicailiao;
    @BindView(R.id.ll_jiafangdanwei)
    LinearLayout llJiafangdanwei;
    @BindView(R.id.recy_jiafangdanwei)
    RecyclerView recyJiafangdanwei;
    @BindView(R.id.ll_shejiyuan)
    LinearLayout llShejiyuan;
    @BindView(R.id.recy_shejiyuan)
    RecyclerView recyShejiyuan;
    @BindView(R.id.ll_shigongdanwei)
    LinearLayout llShigongdanwei;
    @BindView(R.id.recy_shigongdanwei)
    RecyclerView recyShigongdanwei;
    @BindView(R.id.tv_value_jiafangdanwei)
    TextView tvValueJiafangdanwei;
    @BindView(R.id.tv_value_shejiyuan)
    TextView tvValueShejiyuan;
    @BindView(R.id.tv_value_shigongdanwei)
    TextView tvValueShigongdanwei;
    @BindView(R.id.tv_name_02)
    TextView tvName02;
    @BindView(R.id.ll_duihuanxinxi)
    LinearLayout llDuihuanxinxi;
    @BindView(R.id.ll_yijiesuo)
    LinearLayout llYijiesuo;
    @BindView(R.id.img_look_xiangmujinzhan)
    ImageView imgLookXiangmujinzhan;
    @BindView(R.id.tv_look_xiangmujinzhan)
    TextView tvLookXiangmujinzhan;
    @BindView(R.id.img_look_xiangmuxiangqing)
    ImageView imgLookXiangmuxiangqing;
    @BindView(R.id.tv_look_xiangmuxiangqing)
    TextView tvLookXiangmuxiangqing;
    @BindView(R.id.tv_name_jianshedanwei)
    TextView tvNameJianshedanwei;
    @BindView(R.id.tv_value_jianshedanwei_info)
    TextView tvValueJianshedanweiInfo;
    /**
     * Request parameter holding only the record id; it is reused for the detail, points-cost,
     * redeem, collect and uncollect calls.
     */
    private XunshangjiParam mParam;
    /**
     * Record id from the launching intent, or -1 when the extra is missing; it is still sent to
     * the server in that case.
     */
    private int mId;

    /**
     * Wires the screen and issues the first detail request; later loads are triggered only from
     * success().
     */
    @Override
    public void initData() {
        // Injection must come first, since mPresenter is used further down and is null until this
        // runs.
        DaggerXunshangjiComponent.builder().
                baseAppComponent(mBaseAppComponent).xunshangjiModule(new XunshangjiModule(this))
                .build().inject(this);
        BarUtils.transparentStatusBar(this);
        imgBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });


        mId = getIntent().getIntExtra("C_PARAM_ID", -1);
        List<Option> mListOption = new ArrayList<>();


        // Tab order matters: the click handler maps positions 0 to 3 to scroll offsets, so adding
        // or reordering tabs needs a matching change there. The first tab starts checked.
        Option option = new Option("", "项目介绍");
        option.setCheck(true);
        mListOption.add(option);

        mListOption.add(new Option("", "项目详情"));
        mListOption.add(new Option("", "项目进展"));
        mListOption.add(new Option("", "联系人"));

        OptionAdapter mAdapterOption = new OptionAdapter(mListOption);
        // The span count equals the tab count, so all four tabs sit in one row of equal-width
        // columns.
        recyMenu.setLayoutManager(new GridLayoutManager(mContext, mListOption.size()));
        recyMenu.setAdapter(mAdapterOption);

        mAdapterOption.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Clears every check first so exactly one tab ends up checked after the tapped one
                // is set below.
                for (int j = 0; j < mListOption.size(); j++) {
                    mListOption.get(j).setCheck(false);
                }
                // Offsets are fixed dp values (0, 980, 1200, 1300) passed to ConvertUtil.dip2px;
                // they are not measured from the section views, so a layout change to those
                // sections needs new numbers here.
                switch (i) {
                    case 0:
                        scroll.smoothScrollTo(0, 0);
                        break;
                    case 1:
                        scroll.smoothScrollTo(0, ConvertUtil.dip2px(mContext, 980));
                        break;
                    case 2:
                        scroll.smoothScrollTo(0, ConvertUtil.dip2px(mContext, 1200));
                        break;
                    case 3:
                        scroll.smoothScrollTo(0, ConvertUtil.dip2px(mContext, 1300));
                        break;
                }
                // notifyDataSetChanged rebinds all tabs, which is how the previous tab loses its
                // highlight.
                mListOption.get(i).setCheck(true);
                mAdapterOption.notifyDataSetChanged();
            }
        });


        // The same param object is kept in mParam so every later request targets this record.
        mParam = new XunshangjiParam();
        mParam.setId(mId);
        mPresenter.getXunshangjiInfo(mParam);


        // Opens the membership/points page from the header link.
        tvDuihuanAll.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(mContext, JifenNewActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * True when the full record may be shown, either through a membership flag in MainConfig or
     * because the user already redeemed this record. Set in case 2 before the company adapters are
     * built, and read by both nested adapters as they bind.
     */
    private boolean isLook = false;

    /**
     * Dispatches presenter replies by requestType: 2 delivers the detail bean, 4 the redemption
     * outcome, 8 the points cost of redeeming.
     */
    @Override
    public void success(Object data, int requestType) {
        super.success(data, requestType);
        switch (requestType) {
            // project detail loaded
            case 2:
                // The bean is checked again after the cast; nothing renders if the reply carries
                // no data.
                if (NullUtil.isNotNull(data)) {
                    XunshangjiDetailBean bean = (XunshangjiDetailBean) data;
                    if (NullUtil.isNotNull(bean)) {
                        // Checked in order: the Changxiang flag wins over Yuexiang, and only users
                        // with neither flag see the redemption panel.
                        if (MainConfig.isChangxiangVip) {

                            llYijiesuo.setVisibility(View.VISIBLE);
                            llYijiesuo.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    tShort("尊敬的畅享会员，您可以无限制查看");
                                }
                            });
                            llDuihuanxinxi.setVisibility(View.GONE);
                            Glide.with(mContext).load(R.drawable.ic_jifen_changxianghuiyuan_sel).into(imgVipIcon);
                            isLook = true;
                        } else if (MainConfig.isYuexiangVip) {
                            llYijiesuo.setVisibility(View.VISIBLE);
                            llYijiesuo.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    tShort("尊敬的悦享会员，您可以无限制查看");
                                }
                            });
                            llDuihuanxinxi.setVisibility(View.GONE);
                            Glide.with(mContext).load(R.drawable.ic_jifen_yuexianghuiyuan_sel).into(imgVipIcon);
                            isLook = true;
                        } else {

                            // For non-members, the record's own possess flag decides access: a
                            // redeemed record shows a disabled "redeemed" button and is unlocked.
                            llDuihuanxinxi.setVisibility(View.VISIBLE);
                            llYijiesuo.setVisibility(View.GONE);

                            if (bean.isPossess()) {
                                tvDuihuan.setText("已兑换");
                                tvDuihuan.setOnClickListener(null);
                                tvDuihuan.setBackground(getResources().getDrawable(R.drawable.shape_un_bg_cricle_r2));
                                isLook = true;

                            } else {
                                isLook = false;
                                // Not yet redeemed: the button asks for the points cost, and the
                                // reply (case 8) opens the confirmation dialog rather than
                                // redeeming directly.
                                tvDuihuan.setText("兑换完整信息");
                                tvDuihuan.setBackground(getResources().getDrawable(R.drawable.shape_main_bg_cricle_r2));
                                tvDuihuan.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {

                                        mPresenter.getXunshangjiXiaohaojifen(mParam);
                                    }
                                });

                            }
                        }

                        // Fields from here down to the funds and date lines are shown whether the
                        // record is locked or not.
                        tvTitle.setText(bean.getTitle());
                        tvValueFabushijian.setText(bean.getPostTime());

                        tvValueDangqianjieduan.setText(bean.getStage());
                        tvValueXiangmuxingzhi.setText(bean.getNature());

                        // Joins industry names with a trailing slash after each, then strips the
                        // last character. Example: names A and B build "A/B/", which is shown as
                        // "A/B"; an empty list gives "".
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < bean.getIndustry().size(); i++) {
                            stringBuffer.append(bean.getIndustry().get(i).getName());
                            stringBuffer.append("/");
                        }
                        String suoshuhangye = stringBuffer.toString();

                        tvValueXiangmusuoshuhangye.setText(suoshuhangye.length() > 0 ? suoshuhangye.substring(0, suoshuhangye.length() - 1) : "");
                        StringBuffer stringBuffer1 = new StringBuffer();
                        for (int i = 0; i < bean.getTerritory().size(); i++) {
                            stringBuffer1.append(bean.getTerritory().get(i).getName());
                            stringBuffer1.append("/");
                        }

                        // Same join-and-trim as the industry line, testing the buffer's length
                        // directly.
                        tvValueSuoshulingyueleixing.setText(stringBuffer1.length() > 0 ? stringBuffer1.toString().substring(0, stringBuffer1.length() - 1) : "");
                        // The amount is shown with the ten-thousand-yuan unit appended to the raw
                        // value.
                        tvValueYuansuanzongtouzie.setText(bean.getInvestmentAmount() + "万元");
                        tvValueTouzixingzhi.setText(bean.getInvestmentNature());
                        tvValueZijinqingkuang.setText(bean.getFundsPlace());
                        tvValueYujikaijianriqi.setText(bean.getExpStartTime());
                        tvValueYujijiezhiriqi.setText(bean.getExpEndTime());

                        tvValueSuoshushengfen.setText(bean.getProvince());
                        tvValueSuoshudijishi.setText(bean.getCity());
                        tvValueShebeilaiyuan.setText(bean.getDeviceSource());


                        // Unlocked: shows the real address and first company of each party list,
                        // and clears the address click handler that a locked render may have
                        // attached earlier.
                        if (isLook) {
                            tvValueXiangmudizhi.setText(bean.getAddress());
                            tvValueXiangmudizhi.setOnClickListener(null);
                            tvValueXiangmudizhi.setTextColor(getResources().getColor(R.color.colorXunshangjiText));

                            // Each party shows only its first company here; the full lists are
                            // rendered by the company adapters further down.
                            if (NullUtil.isNotNull(bean.getOwner())) {
                                tvValueJiafangdanwei.setText(bean.getOwner().get(0).getCompany());
                            } else {
                                tvValueJiafangdanwei.setText("");
                            }
                            if (NullUtil.isNotNull(bean.getDesigning())) {
                                tvValueShejiyuan.setText(bean.getDesigning().get(0).getCompany());
                            } else {
                                tvValueShejiyuan.setText("");
                            }
                            if (NullUtil.isNotNull(bean.getConstructor())) {
                                tvValueShigongdanwei.setText(bean.getConstructor().get(0).getCompany());
                            } else {
                                tvValueShigongdanwei.setText("");
                            }

                            // Progress text is HTML; if it is absent the view keeps whatever it
                            // showed before.
                            if (NullUtil.isNotNull(bean.getProgress())) {
                                Spanned spanned = Html.fromHtml(bean.getProgress());
                                tvValueXiangmujinzhan.setText(spanned);
                            }
                            if (NullUtil.isNotNull(bean.getOwner())) {
                                tvNameJianshedanwei.setText(bean.getOwner().get(0).getCompany());
                            } else {
                                tvNameJianshedanwei.setText("");
                            }

                            // The "tap to view" progress link is hidden and its listener removed
                            // once the record is unlocked.
                            tv_xiangmujinzhan_dianjichakan.setVisibility(View.GONE);
                            tv_xiangmujinzhan_dianjichakan.setOnClickListener(null);
                        } else {

                            // Locked: the address becomes a "tap to view" link in the main colour,
                            // and parties and progress show star placeholders. Each tap target
                            // sends the same points-cost request.
                            tvValueXiangmudizhi.setText("点击查看");
                            tvValueXiangmudizhi.setTextColor(getResources().getColor(R.color.colorMain));
                            tvValueXiangmudizhi.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    mPresenter.getXunshangjiXiaohaojifen(mParam);
                                }
                            });
                            tvValueJiafangdanwei.setText("****");
                            tvValueShejiyuan.setText("****");
                            tvValueShigongdanwei.setText("****");
                            tvValueXiangmujinzhan.setText("***********************************");

                            tv_xiangmujinzhan_dianjichakan.setVisibility(View.VISIBLE);
                            tv_xiangmujinzhan_dianjichakan.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    mPresenter.getXunshangjiXiaohaojifen(mParam);
                                }
                            });
                            tvNameJianshedanwei.setText("****有限公司");
                        }
                        // The description is shown in both states, parsed from HTML.
                        Spanned spanned = Html.fromHtml(bean.getContent());
                        tvValueXiangmuxiangqing.setText(spanned);
                        // The expand bar appears only when the view reports more than five lines;
                        // tapping lifts the line limit to 9999 and hides the bar. When five or
                        // fewer lines are reported, the bar stays hidden.
                        if (tvValueXiangmuxiangqing.getLineCount() > 5) {
                            rlXiangmuxiangqingZhankai.setVisibility(View.VISIBLE);
                            rlXiangmuxiangqingZhankai.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    tvValueXiangmuxiangqing.setMaxLines(9999);
                                    rlXiangmuxiangqingZhankai.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            rlXiangmuxiangqingZhankai.setVisibility(View.GONE);
                        }
                        // Same expand handling for the progress text, which in the locked state
                        // holds the star placeholder.
                        if (tvValueXiangmujinzhan.getLineCount() > 5) {
                            rlXiangmujinzhanZhankai.setVisibility(View.VISIBLE);
                            rlXiangmujinzhanZhankai.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    tvValueXiangmujinzhan.setMaxLines(9999);
                                    rlXiangmujinzhanZhankai.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            rlXiangmujinzhanZhankai.setVisibility(View.GONE);
                        }
                        tvValueSuoxushebeicailiao.setText(bean.getReqMatDevice());


                        // Each party section is shown only when its list is present; every load
                        // creates a new CompanyAdpter, which reads isLook as set above.
                        if (NullUtil.isNotNull(bean.getOwner())) {
                            llJiafangdanwei.setVisibility(View.VISIBLE);
                            CompanyAdpter adpter = new CompanyAdpter(bean.getOwner());
                            recyJiafangdanwei.setLayoutManager(new LinearLayoutManager(mContext));
                            recyJiafangdanwei.setAdapter(adpter);
                        } else {
                            llJiafangdanwei.setVisibility(View.GONE);
                        }
                        if (NullUtil.isNotNull(bean.getDesigning())) {
                            llShejiyuan.setVisibility(View.VISIBLE);
                            CompanyAdpter adpter = new CompanyAdpter(bean.getDesigning());
                            recyShejiyuan.setLayoutManager(new LinearLayoutManager(mContext));
                            recyShejiyuan.setAdapter(adpter);
                        } else {
                            llShejiyuan.setVisibility(View.GONE);
                        }
                        if (NullUtil.isNotNull(bean.getConstructor())) {
                            llShigongdanwei.setVisibility(View.VISIBLE);
                            CompanyAdpter adpter = new CompanyAdpter(bean.getConstructor());
                            recyShigongdanwei.setLayoutManager(new LinearLayoutManager(mContext));
                            recyShigongdanwei.setAdapter(adpter);
                        } else {
                            llShigongdanwei.setVisibility(View.GONE);
                        }

                        // The stored collect state is applied before this call attaches its
                        // listener, so on the first load setting it does not send a collect or
                        // uncollect request. Afterwards each toggle sends exactly one of the two.
                        cbtnFlow.setChecked(bean.getCollect());
                        cbtnFlow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    mPresenter.getXunshangjiShoucang(mParam);
                                } else {
                                    mPresenter.getXunshangjiUnshoucang(mParam);
                                }
                            }
                        });
                    }
                }
                break;
            // result of redeeming the full project info
            case 4:
                // An Integer reply is the remaining point balance after a successful redemption.
                if (data instanceof Integer) {
                    int jifen = (int) data;
                    // Reloads the detail so case 2 runs again and redraws the record as unlocked;
                    // negative values are ignored without a message.
                    if (jifen >= 0) {
                        tShort("兑换成功,剩余" + jifen + "积分");
                        mPresenter.getXunshangjiInfo(mParam);
                    }
                } else if (data instanceof HttpResult) {
                    HttpResult result = (HttpResult) data;
                    // Failure replies are told apart by their message text: "repeated" leads to a
                    // dialog offering membership, and its confirm button opens JifenNewActivity.
                    if (result.getMsg().equals("repeated")) {
                        MessageDialogCannelPopup mPopup = new MessageDialogCannelPopup(mContext);
                        mPopup.setPopupGravity(Gravity.CENTER);
                        mPopup.init("提示",
                                "需要开通\"悦享会员\"或\"畅享会员\"可无限制浏览拟在建和招投标所有信息",
                                "取消"
                                , new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        mPopup.dismiss();
                                    }
                                },
                                "立即前往"
                                , new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        Intent intent = new Intent(mContext, JifenNewActivity.class);
                                        startActivity(intent);
                                        mPopup.dismiss();
                                    }
                                });
                        mPopup.showPopupWindow();
                    } else if (result.getMsg().equals("insufficient integration!")) {
                        tShort("积分不足");
                        startActivity(new Intent(mContext, JifenActivity.class));
                    } else {
                        tShort(result.getMsg());

                    }
                }

                break;
            // points needed to redeem: ask the user to confirm
            case 8:
                // Defaults to 0, so the dialog reads "consume 0 points" when the reply is null or
                // not an Integer.
                int jifen = 0;
                if (NullUtil.isNotNull(data)) {
                    if (data instanceof Integer) {
                        jifen = (int) data;
                    }
                }

                // A single-button confirmation; confirming calls getXunshangjiPossess, which is
                // what actually spends the points.
                MessageDialogCannelPopup mPopup = new MessageDialogCannelPopup(mContext);
                mPopup.setPopupGravity(Gravity.CENTER);
                mPopup.init("提示",
                        "确定消耗" + jifen + "积分兑换该项目完整信息？",
                        "确定"
                        , new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                // The popup is dismissed after the request is sent; the outcome
                                // arrives later through success().
                                mPresenter.getXunshangjiPossess(mParam);
                                mPopup.dismiss();
                            }
                        });
                mPopup.showPopupWindow();
                break;
        }
    }

    /**
     * Renders one company row with its own nested contact list; the name is masked as "****有限公司"
     * unless isLook is set.
     */
    private class CompanyAdpter extends BaseQuickAdapter<XunshangjiDetailBean.DesigningDTO, BaseViewHolder> {
        public CompanyAdpter(List<XunshangjiDetailBean.DesigningDTO> data) {
            super(R.layout.item_xunshangji_company, data);
        }

        /**
         * The address is shown in both states; only the company name depends on isLook.
         */
        @Override
        protected void convert(BaseViewHolder holder, XunshangjiDetailBean.DesigningDTO bean) {
            TextView tvName = holder.getView(R.id.tv_name);
            TextView tvAddress = holder.getView(R.id.tv_address);
            RecyclerView recyLianxiren = holder.getView(R.id.recy_lianxiren);
            if (isLook) {

                tvName.setText(bean.getCompany());
            } else {
                tvName.setText("****有限公司");
            }
            tvAddress.setText(bean.getAddress());
            // Builds a new contact adapter and layout manager on every bind, so a recycled row
            // never keeps contacts from another company.
            LianxiRenAdapter adapter = new LianxiRenAdapter(bean.getContact());
            recyLianxiren.setLayoutManager(new LinearLayoutManager(mContext));

            recyLianxiren.setAdapter(adapter);


        }


    }

    /**
     * Renders one contact; unlocked rows show real details with dial-on-tap, and locked rows show
     * placeholders and a tap-to-unlock prompt.
     */
    private class LianxiRenAdapter extends BaseQuickAdapter<XunshangjiDetailBean.DesigningDTO.ContactDTO, BaseViewHolder> {
        public LianxiRenAdapter(List<XunshangjiDetailBean.DesigningDTO.ContactDTO> data) {
            super(R.layout.item_xunshangji_lianxiren, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, XunshangjiDetailBean.DesigningDTO.ContactDTO data) {
            TextView tvLianxiren = holder.getView(R.id.tv_value_lianxiren);
            TextView tvShoujihao = holder.getView(R.id.tv_value_shoujihao);

            TextView tvLianxidianhua = holder.getView(R.id.tv_value_lianxidianhua);
            LinearLayout llLianxidianhua = holder.getView(R.id.ll_lianxidianhua);

            TextView tvZhiweiZhize = holder.getView(R.id.tv_value_zhiwei_zhize);

            // The landline row is hidden when no telephone is given, in either state; when locked
            // and shown it holds "****".
            if (NullUtil.isNotNull(data.getTelephone())) {
                llLianxidianhua.setVisibility(View.VISIBLE);
            } else {
                llLianxidianhua.setVisibility(View.GONE);
            }
            // Unlocked contacts get dark text so they differ from the main-colour prompt used when
            // locked.
            if (isLook) {
                tvLianxiren.setText(data.getName());
                tvShoujihao.setText(data.getMobile());

                tvZhiweiZhize.setText(data.getPosition());
                tvZhiweiZhize.setTextColor(Color.parseColor("#1A1A1A"));
                tvLianxiren.setTextColor(Color.parseColor("#1A1A1A"));
                tvLianxidianhua.setText(data.getTelephone());



                // The mobile and landline views open the dialer (ACTION_DIAL) with a tel: URI
                // built from the contact's number; no call starts until the user confirms in the
                // dialer.
                tvShoujihao.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getMobile()));
                        startActivity(intent);
                    }
                });
                tvLianxidianhua.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getTelephone()));
                        startActivity(intent);
                    }
                });
                // Holders are recycled, so listeners from an earlier locked bind are cleared here,
                // and the phone listeners are cleared in the locked branch below.
                tvLianxiren.setOnClickListener(null);
            } else {
                // Tapping the masked name asks for the points cost, the same entry point as the
                // other locked fields on this screen.
                tvLianxiren.setText("点击查看");
                tvLianxiren.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        mPresenter.getXunshangjiXiaohaojifen(mParam);
                    }
                });
                tvZhiweiZhize.setTextColor(getResources().getColor(R.color.colorMain));
                tvLianxiren.setTextColor(getResources().getColor(R.color.colorMain));
                // Removes dial handlers left by an earlier unlocked bind, so a masked number can
                // never start a call.
                tvShoujihao.setOnClickListener(null);
                tvLianxidianhua.setOnClickListener(null);

                tvShoujihao.setText("****");
                tvZhiweiZhize.setText("****");
                tvLianxidianhua.setText("****");
            }


        }


    }
}
