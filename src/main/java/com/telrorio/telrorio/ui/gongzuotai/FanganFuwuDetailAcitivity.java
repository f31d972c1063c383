/*
 * Shows one solution-service request, fetched by id, and lets the user act on it according to its
 * status: close it, pay the quote by Alipay or WeChat, confirm delivery, or attach more files.
 * initData wires the injected presenter, the list adapters and pull-to-refresh, then asks the
 * presenter for the request. The presenter answers through loadFanganfuwu, which resets every
 * section and rebuilds it through initXuqiuDetail, initGuwen, initPayDetail and initFanganDetail
 * for the current status. Each completion callback that ends an action fetches the request again,
 * so the screen is redrawn from a fresh bean. An attachment upload takes two presenter calls:
 * uploadFile, then updapteFile with the full attachment list held in mListSumFile.
 */
package com.telrorio.telrorio.ui.gongzuotai;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.adapter.FanganFuwuLabelAdapter;
import com.telrorio.telrorio.adapter.FileAdapter;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.FanganLeixingBean;
import com.telrorio.telrorio.bean.FileBean;
import com.telrorio.telrorio.bean.WeiXinPayInfoBean;
import com.telrorio.telrorio.bean.fangan.FanganFuwuDetailBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.gongzuotai.DaggerFanganFuwuComponent;
import com.telrorio.telrorio.di.gongzuotai.FanganFuwuModule;
import com.telrorio.telrorio.event.PayEvent;
import com.telrorio.telrorio.mvp.gongzuotai.FanganFuwuConstant;
import com.telrorio.telrorio.mvp.gongzuotai.FanganFuwuPresenter;
import com.telrorio.telrorio.param.AliPayParam;
import com.telrorio.telrorio.param.FIleParam;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.pay.alipay.Alipay;
import com.telrorio.telrorio.pay.alipay.JPay;
import com.telrorio.telrorio.pay.wxpay.WeiXinPay;
import com.telrorio.telrorio.util.FileConvertUtil;
import com.telrorio.telrorio.util.GlideEngine;
import com.telrorio.telrorio.util.NullUtil;
import com.telrorio.telrorio.util.UriUtil;
import com.telrorio.telrorio.weight.FilePickerPopup;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;
import com.telrorio.telrorio.weight.PayPopup;
import com.quaranex.basemodule.util.ConvertUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * View side of the FanganFuwuConstant contract; the generic parameter fixes the presenter type
 * that Dagger injects into mPresenter.
 */
public class FanganFuwuDetailAcitivity extends MyBaseActivity<FanganFuwuPresenter> implements FanganFuwuConstant.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.card_kefu)
    CardView cardKefu;
    @BindView(R.id.tv_xuqiu_title)
    TextView tvXuqiuTitle;
    @BindView(R.id.recy_fuwuleixing)
    RecyclerView recyFuwuleixing;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_look_file)
    TextView tvLookFile;
    @BindView(R.id.img_look_file)
    ImageView imgLookFile;
    @BindView(R.id.recy_fujian)
    RecyclerView recyFujian;
    @BindView(R.id.ll_fujian)
    LinearLayout llFujian;
    @BindView(R.id.ll_xuqiu_content)
    LinearLayout llXuqiuContent;
    @BindView(R.id.ll_xuqiu_xiangqing)
    LinearLayout llXuqiuXiangqing;
    @BindView(R.id.ll_zhifu_xiangqing)
    LinearLayout llZhifuXiangqing;
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_zhifu_open)
    TextView tvZhifuOpen;
    @BindView(R.id.ll_zhifu_content)
    LinearLayout llZhifuContent;
    @BindView(R.id.tv_look_file_fangan)
    TextView tvLookFileFangan;
    @BindView(R.id.img_look_file_fangan)
    ImageView imgLookFileFangan;
    @BindView(R.id.recy_fujian_fangan)
    RecyclerView recyFujianFangan;
    @BindView(R.id.ll_fujian_fangan)
    LinearLayout llFujianFangan;
    @BindView(R.id.tv_jiaofu_remark)
    TextView tvJiaofuRemark;
    @BindView(R.id.ll_jiaofuinfo)
    LinearLayout llJiaofuinfo;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.ll_put_file)
    LinearLayout llPutFile;
    @BindView(R.id.img_user_photo)
    ImageView imgUserPhoto;
    @BindView(R.id.tv_state_info)
    TextView tvStateInfo;
    @BindView(R.id.tv_xuqiu_open)
    TextView tvXuqiuOpen;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_xuqiu_gongneng)
    TextView tvXuqiuGongneng;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    /**
     * Adapter and backing list for the horizontal row of service-item labels; the list is filled
     * from the comma-separated item string and cleared at the start of each load.
     */
    private FanganFuwuLabelAdapter mAdapterFanganLabel;
    private List<FanganLeixingBean> mListFanganLeixing;

    /**
     * Attachments of the request itself; the adapter holds this same list, so it is cleared and
     * refilled in place and then notified, and its size also drives the add-file limit.
     */
    private FileAdapter mAdapterFile;
    private List<FileBean> mListFile;

    /**
     * Files of the delivered solution; unlike the other lists, both are recreated on each call of
     * initFanganDetail instead of being cleared.
     */
    private FileAdapter mAdapterFileFangan;
    private List<FileBean> mListFileFangan;

    /**
     * Request id read from the launching intent, -1 when the extra is absent; every presenter call
     * about this request passes it.
     */
    private int mId;
    private int mState;

    /**
     * One centered confirm dialog shared by the close-request and delivery-confirm actions; each
     * call to init replaces its texts and confirm action before it is shown.
     */
    private MessageDialogCannelPopup popup;
    /**
     * Last bean passed through initXuqiuDetail; the payment event handler reads the consultant id
     * from it, so it stays null until a load has succeeded.
     */
    private FanganFuwuDetailBean mBeanMain;

    /**
     * Filled by rebuildSumFiles from the attachments on screen and then extended with newly
     * uploaded files, so updapteFile receives the complete set and not just the new ones.
     */
    private List<FileInfoDTO> mListSumFile ; //已经上传的文件
    /**
     * Attachment limit; the gallery picker is offered only the remaining slots, this value minus
     * the files already shown.
     */
    private int fileCount = MainConfig.FILE_COUNT;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_fanganfuwu_detail;
    }

    /**
     * Injection must run first because mPresenter is null until the Dagger component has injected
     * it. The request is then fetched once here and again on every pull-down refresh; load-more is
     * disabled because the screen shows a single record.
     */
    @Override
    public void initData() {
        DaggerFanganFuwuComponent.builder().baseAppComponent(mBaseAppComponent)
                .fanganFuwuModule(new FanganFuwuModule(this))
                .build().inject(this);
        // EventBus throws when the same subscriber registers twice, so registration is guarded;
        // onDestroy removes it again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initTitle("详情页");
        Intent intent = getIntent();
        mId = intent.getIntExtra("C_PARAM_ID", -1);
        mState = intent.getIntExtra("C_PARAM_STATUS", -1);

        popup = new MessageDialogCannelPopup(mContext);
        popup.setPopupGravity(Gravity.CENTER);

        mListFile = new ArrayList<>();
        mAdapterFile = new FileAdapter(mListFile, mActivity);
        recyFujian.setLayoutManager(new LinearLayoutManager(mContext));
        recyFujian.setAdapter(mAdapterFile);

        // Starts empty; rebuildSumFiles refills it from the shown attachments before each upload.
        mListSumFile = new ArrayList<>();

        mListFanganLeixing = new ArrayList<>();
        mAdapterFanganLabel = new FanganFuwuLabelAdapter(mListFanganLeixing);
        LinearLayoutManager managerLabel = new LinearLayoutManager(mContext);
        // Service-item labels are laid out in one horizontal row.
        managerLabel.setOrientation(RecyclerView.HORIZONTAL);
        recyFuwuleixing.setLayoutManager(managerLabel);
        recyFuwuleixing.setAdapter(mAdapterFanganLabel);

        mPresenter.getFanganfuwu(mId);

        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getFanganfuwu(mId);
            }
        });
    }

    /**
     * Receives the fetched request, both on first load and after every refresh or action, and
     * redraws the screen from scratch. It first returns every section to a baseline: detail,
     * payment and delivery sections hidden, submit button visible with no click action, and both
     * collapsible blocks expanded. The status switch then turns on only the sections that status
     * needs. A status outside 1 to 8 leaves just that baseline.
     */
    @Override
    public void loadFanganfuwu(FanganFuwuDetailBean bean) {
        // Ends the pull-to-refresh spinner whether or not this load came from a refresh.
        refresh.finishRefresh();
        // initXuqiuDetail only appends to these lists, so without clearing them a second load
        // would show every label and attachment twice.
        mListFanganLeixing.clear();
        mListFile.clear();
        llXuqiuXiangqing.setVisibility(View.GONE);
        llZhifuXiangqing.setVisibility(View.GONE);
        llJiaofuinfo.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.VISIBLE);
        // Drops the action bound for the previous status; for example, a request that moved from
        // status 3 to 4 can no longer start a payment from this button.
        tvSubmit.setOnClickListener(null);

        tvZhifuOpen.setVisibility(View.GONE);
        llZhifuContent.setVisibility(View.VISIBLE);
        tvXuqiuOpen.setVisibility(View.GONE);
        llXuqiuContent.setVisibility(View.VISIBLE);
        // A null bean leaves nothing to show, so the screen closes after the toast.
        if (bean == null) {
            tShort("该需求数据异常，请联系管理员");
            finish();
        } else {
            switch (bean.getStatus()) {
                // Status 1: no consultant yet, so the submit bar and phone number are hidden and
                // the action text offers to close the request behind a confirmation. The dialog's
                // confirm calls closeFanganfuwu, whose callback reloads the request.
                case 1:
                    llSubmit.setVisibility(View.GONE);
                    tvStateInfo.setText("服务顾问分配中...");
                    tvPhoneNumber.setVisibility(View.GONE);
                    tvXuqiuGongneng.setVisibility(View.VISIBLE);
                    tvXuqiuGongneng.setText("关闭需求");
                    tvXuqiuGongneng.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popup.init("提示", "是否确定关闭需求", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mPresenter.closeFanganfuwu(mId);
                                    popup.dismiss();
                                }
                            });
                            popup.showPopupWindow();
                        }
                    });
                    initXuqiuDetail(bean);
                    break;
                // Status 2: a consultant is assigned but there is no quote yet, so only the
                // consultant card and the request details are shown.
                case 2:
                    llSubmit.setVisibility(View.GONE);
                    tvSubmit.setVisibility(View.GONE);
                    initGuwen(bean);
                    initXuqiuDetail(bean);
                    break;
                // Status 3: a quote awaits payment; without quote info there is nothing to pay, so
                // the screen closes instead.
                case 3:
                    llSubmit.setVisibility(View.VISIBLE);
                    if (NullUtil.isNull(bean.getSolQuotedPriceInfo())) {
                        tShort("支付订单数据异常，请联系管理员");
                        finish();
                    } else {
                        tvPayPrice.setText(bean.getSolQuotedPriceInfo().getSolPrice() + "元");
                        tvRemark.setText(bean.getSolQuotedPriceInfo().getRemark());
                        initGuwen(bean);
                        initPayDetail(bean);
                        initXuqiuDetail(bean);

                        tvSubmit.setText("支付报价");
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The payment order is keyed by the request id and the consultant
                                // id. The first listener given to the bottom sheet requests a
                                // WeChat order and the second an Alipay order; the presenter
                                // answers through loadWeixinPayOrder or loadAliPayOrder.
                                AliPayParam param = new AliPayParam();
                                param.setId(bean.getId());
                                param.setUserId(bean.getConsultantId());
                                PayPopup payPopup = new PayPopup(mContext);
                                payPopup.setPopupGravity(Gravity.BOTTOM);
                                payPopup.initAllPay(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mPresenter.getWeixinPayOrder(param);
                                        payPopup.dismiss();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mPresenter.getAlipayOrder(param);
                                        payPopup.dismiss();
                                    }
                                });
                                payPopup.showPopupWindow();
                            }
                        });
                    }
                    break;
                // Status 4: paid and in service; the submit bar shows only a greyed label with no
                // action.
                case 4:
                    llSubmit.setVisibility(View.VISIBLE);
                    initPayDetail(bean);
                    tvPayTitle.setText("方案报价(已付)");
                    tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_bg_d7d7d7));
                    tvSubmit.setText("服务中");
                    initGuwen(bean);
                    initXuqiuDetail(bean);
                    break;
                // Status 5: the solution was delivered. initFanganDetail shows the delivered files
                // and collapses the payment block, and the button asks for delivery confirmation,
                // which goes to jiaofuFanganfuwu and then reloads. The background is set back to
                // the active style because an earlier load in the same screen, such as status 4,
                // may have greyed it.
                case 5:
                    llSubmit.setVisibility(View.VISIBLE);
                    tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_bg));
                    initFanganDetail(bean);
                    initPayDetail(bean);
                    initGuwen(bean);
                    initXuqiuDetail(bean);
                    tvSubmit.setText("交付确认");
                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popup.init("是否确定交付？", "交付确认代表您认可该方案并完成该需求", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mPresenter.jiaofuFanganfuwu(mId);
                                    popup.dismiss();
                                }
                            });
                            popup.setPopupGravity(Gravity.CENTER);
                            popup.showPopupWindow();
                        }
                    });
                    break;
                // Status 6: completed; every section is shown read-only behind a greyed label.
                case 6:
                    initFanganDetail(bean);
                    initGuwen(bean);
                    initPayDetail(bean);
                    initXuqiuDetail(bean);
                    llSubmit.setVisibility(View.VISIBLE);
                    tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_bg_d7d7d7));
                    tvSubmit.setText("已完成");
                    break;
                // Status 7: closed; only the request details remain, and the consultant card is
                // hidden.
                case 7:
                    initXuqiuDetail(bean);
                    cardKefu.setVisibility(View.GONE);
                    llSubmit.setVisibility(View.VISIBLE);
                    tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_bg_d7d7d7));
                    tvSubmit.setText("已关闭");
                    break;
                // Status 8: refunded; it shows the same sections as a completed request.
                case 8:
                    initPayDetail(bean);
                    initFanganDetail(bean);
                    initGuwen(bean);
                    initXuqiuDetail(bean);
                    // Must come after initFanganDetail, which writes the paid title; set earlier,
                    // this refund title would be overwritten.
                    tvPayTitle.setText("方案报价(已退款)");
                    tvSubmit.setText("已退款");
                    llSubmit.setVisibility(View.VISIBLE);
                    tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_bg_d7d7d7));
                    break;
            }
        }
    }

    /**
     * Shows the quote block with price and remark, and collapses the request content behind the
     * tvXuqiuOpen toggle. Each load replaces the toggle's listener, so only one handler is
     * attached at a time.
     */
    private void initPayDetail(FanganFuwuDetailBean bean) {
        llZhifuXiangqing.setVisibility(View.VISIBLE);
        if (NullUtil.isNotNull(bean.getSolQuotedPriceInfo())) {
            tvPayPrice.setText(bean.getSolQuotedPriceInfo().getSolPrice() + "元");
            tvRemark.setText(bean.getSolQuotedPriceInfo().getRemark());
        }
        tvXuqiuOpen.setVisibility(View.VISIBLE);
        llXuqiuContent.setVisibility(View.GONE);
        tvXuqiuOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label text is the only state: if it contains the expand marker, the content
                // is hidden now and gets shown, and the label switches to the collapse text;
                // otherwise the reverse happens. The first tap therefore depends on the text the
                // layout or an earlier tap left there.
                if (tvXuqiuOpen.getText().toString().contains("展开")) {
                    llXuqiuContent.setVisibility(View.VISIBLE);
                    tvXuqiuOpen.setText("\t·\t收起");
                } else {
                    llXuqiuContent.setVisibility(View.GONE);
                    tvXuqiuOpen.setText("\t·\t展开");
                }
            }
        });
    }

    /**
     * Shows the delivery block with its remark and files, and collapses the payment block behind
     * tvZhifuOpen, using the same label-driven toggle as initPayDetail. It also writes the paid
     * title, so a caller that needs a different title must set it afterward.
     */
    private void initFanganDetail(FanganFuwuDetailBean bean) {
        llJiaofuinfo.setVisibility(View.VISIBLE);
        tvZhifuOpen.setVisibility(View.VISIBLE);
        llZhifuContent.setVisibility(View.GONE);
        tvZhifuOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tvZhifuOpen.getText().toString().contains("展开")) {
                    llZhifuContent.setVisibility(View.VISIBLE);
                    tvZhifuOpen.setText("\t·\t收起");
                } else {
                    llZhifuContent.setVisibility(View.GONE);
                    tvZhifuOpen.setText("\t·\t展开");
                }
            }
        });

        tvPayTitle.setText("方案报价(已付)");
        if (NullUtil.isNotNull(bean.getSolSubmitInfo())) {
            tvJiaofuRemark.setText(bean.getSolSubmitInfo().getRemark());
        }
        // A new list and adapter on every call, so files from an earlier load never carry over
        // into this one.
        mListFileFangan = new ArrayList<>();
        mAdapterFileFangan = new FileAdapter(mListFileFangan, mActivity);
        recyFujianFangan.setLayoutManager(new LinearLayoutManager(mContext));
        recyFujianFangan.setAdapter(mAdapterFileFangan);
        // Each record becomes a FileBean of id as text, file URL and original name. The list
        // starts expanded, so the label starts in its collapse form with the count; for example, 3
        // files give the collapse text with 3.
        if (NullUtil.isNotNull(bean.getSolSubmitInfo()) && NullUtil.isNotNull(bean.getSolSubmitInfo().getSolutionRecordFileList())) {
            for (int i = 0; i < bean.getSolSubmitInfo().getSolutionRecordFileList().size(); i++) {
                String id = "" + bean.getSolSubmitInfo().getSolutionRecordFileList().get(i).getId();
                String fileName = bean.getSolSubmitInfo().getSolutionRecordFileList().get(i).getFileUrl();
                String oldName = bean.getSolSubmitInfo().getSolutionRecordFileList().get(i).getOldName();
                FileBean fileBean = new FileBean(id, fileName, oldName);
                mListFileFangan.add(fileBean);
            }
            mAdapterFileFangan.notifyDataSetChanged();
            recyFujianFangan.setVisibility(View.VISIBLE);
            tvLookFileFangan.setText("收起" + bean.getSolSubmitInfo().getSolutionRecordFileList().size() + "条");
            imgLookFileFangan.setImageDrawable(getResources().getDrawable(R.drawable.ic_top_main_color));
            // The text and the arrow icon get identical handlers, so tapping either one toggles
            // the list. The RecyclerView's current visibility is the state, and the label and
            // arrow follow it.
            tvLookFileFangan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (recyFujianFangan.getVisibility() == View.VISIBLE) {
                        recyFujianFangan.setVisibility(View.GONE);
                        tvLookFileFangan.setText("查看" + bean.getSolSubmitInfo().getSolutionRecordFileList().size() + "条");
                        imgLookFileFangan.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_main_color));
                    } else {
                        recyFujianFangan.setVisibility(View.VISIBLE);
                        tvLookFileFangan.setText("收起" + bean.getSolSubmitInfo().getSolutionRecordFileList().size() + "条");
                        imgLookFileFangan.setImageDrawable(getResources().getDrawable(R.drawable.ic_top_main_color));
                    }
                }
            });

            imgLookFileFangan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (recyFujianFangan.getVisibility() == View.VISIBLE) {
                        recyFujianFangan.setVisibility(View.GONE);
                        tvLookFileFangan.setText("查看" + bean.getSolSubmitInfo().getSolutionRecordFileList().size() + "条");
                        imgLookFileFangan.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_main_color));
                    } else {
                        recyFujianFangan.setVisibility(View.VISIBLE);
                        tvLookFileFangan.setText("收起" + bean.getSolSubmitInfo().getSolutionRecordFileList().size() + "条");
                        imgLookFileFangan.setImageDrawable(getResources().getDrawable(R.drawable.ic_top_main_color));
                    }
                }
            });
        } else {
            // Without delivery info or delivery files, the whole delivery attachment area is
            // hidden.
            llFujianFangan.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the request section: title, description, label row, creation time, location and
     * attachments, and binds the add-file button. It also records the bean in mBeanMain for the
     * payment event. The caller must have cleared mListFanganLeixing and mListFile first, because
     * this method only appends to them.
     */
    private void initXuqiuDetail(FanganFuwuDetailBean bean) {
        if (NullUtil.isNull(bean)) {
            tShort("单据数据异常，请联系管理员");
        } else {
            llXuqiuXiangqing.setVisibility(View.VISIBLE);
            mBeanMain = bean;
            tvXuqiuTitle.setText(bean.getSolName());
            tvContent.setText(bean.getDescription());

            if (NullUtil.isNotNull(bean.getItemNameStr())) {
                // The item string is split on commas, so "A,B" gives two labels; an empty piece
                // between two commas still becomes an empty label, while trailing empty pieces are
                // dropped by split.
                String[] split = bean.getItemNameStr().split(",");
                for (int i = 0; i < split.length; i++) {
                    FanganLeixingBean fanganLeixingBean = new FanganLeixingBean();
                    fanganLeixingBean.setServiceItemName(split[i]);
                    mListFanganLeixing.add(fanganLeixingBean);
                }
                mAdapterFanganLabel.notifyDataSetChanged();
            }
            tvData.setText(bean.getCreateTime());
            // Province and city are joined with no separator, and if only one is present only that
            // one appears. When both are missing, a placeholder text is shown instead.
            StringBuilder address = new StringBuilder();
            if (NullUtil.isNotNull(bean.getProvinceName())) {
                address.append(bean.getProvinceName());
            }
            if (NullUtil.isNotNull(bean.getCityName())) {
                address.append(bean.getCityName());
            }
            if (NullUtil.isNull(bean.getProvinceName()) && NullUtil.isNull(bean.getCityName())) {
                address.append("暂无地址");
            }
            tvAddress.setText(address);

            // The attachment list starts expanded. Collapsing it through either the text or the
            // arrow also hides the add-file row, and expanding it shows that row again.
            if (NullUtil.isNotNull(bean.getSolutionFileList())) {
                llFujian.setVisibility(View.VISIBLE);
                for (int i = 0; i < bean.getSolutionFileList().size(); i++) {
                    String id = "" + bean.getSolutionFileList().get(i).getId();
                    String fileName = bean.getSolutionFileList().get(i).getFileUrl();
                    String oldName = bean.getSolutionFileList().get(i).getOldName();
                    FileBean fileBean = new FileBean(id, fileName, oldName);
                    mListFile.add(fileBean);
                }
                mAdapterFile.notifyDataSetChanged();
                recyFujian.setVisibility(View.VISIBLE);
                tvLookFile.setText("收起" + bean.getSolutionFileList().size() + "条");
                imgLookFile.setImageDrawable(getResources().getDrawable(R.drawable.ic_top_main_color));
                tvLookFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (recyFujian.getVisibility() == View.VISIBLE) {
                            recyFujian.setVisibility(View.GONE);
                            llPutFile.setVisibility(View.GONE);
                            tvLookFile.setText("查看" + bean.getSolutionFileList().size() + "条");
                            imgLookFile.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_main_color));
                        } else {
                            recyFujian.setVisibility(View.VISIBLE);
                            tvLookFile.setText("收起" + bean.getSolutionFileList().size() + "条");
                            llPutFile.setVisibility(View.VISIBLE);
                            imgLookFile.setImageDrawable(getResources().getDrawable(R.drawable.ic_top_main_color));
                        }
                    }
                });

                imgLookFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (recyFujian.getVisibility() == View.VISIBLE) {
                            recyFujian.setVisibility(View.GONE);
                            llPutFile.setVisibility(View.GONE);
                            tvLookFile.setText("查看" + bean.getSolutionFileList().size() + "条");
                            imgLookFile.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_main_color));
                        } else {
                            recyFujian.setVisibility(View.VISIBLE);
                            llPutFile.setVisibility(View.VISIBLE);
                            tvLookFile.setText("收起" + bean.getSolutionFileList().size() + "条");
                            imgLookFile.setImageDrawable(getResources().getDrawable(R.drawable.ic_top_main_color));
                        }
                    }
                });
            } else {
                llFujian.setVisibility(View.GONE);
            }
            // Opens a bottom sheet with two sources, the gallery picker for images or the system
            // content chooser for any file type. Both paths end in uploadFile.
            imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideInput();
                    FilePickerPopup mPopupFilePicker = new FilePickerPopup(mContext);
                    mPopupFilePicker.setPopupGravity(Gravity.BOTTOM);
                    mPopupFilePicker.init(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View view) {
                                                  // The sheet is dismissed before the gallery opens.
                                                  // The selector allows only the free slots; if the
                                                  // limit were 9 with 3 files shown, up to 6 images.
                                                  // It skips compression when the user picks the
                                                  // original image and otherwise compresses through
                                                  // Luban.
                                                  mPopupFilePicker.dismiss();
                                                  // 20 MB limit per picked image
                                                  PictureSelector.create(mActivity)
                                                          .openGallery(SelectMimeType.ofImage())
                                                          .setImageEngine(GlideEngine.createGlideEngine())
                                                          .setMaxSelectNum(fileCount-mListFile.size())
                                                          .setSelectMaxFileSize(20971520L)
                                                          .isOriginalSkipCompress(true)
                                                          .setCompressEngine(new CompressFileEngine() {
                                                              @Override
                                                              public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                                                  // Luban leaves images of 200 KB or less uncompressed
                                                                  // and writes its results into the app cache
                                                                  // directory; launch starts the work for the given
                                                                  // sources.
                                                                  Luban.with(context).load(source).ignoreBy(200).setTargetDir(FileConvertUtil.getCachePath(mContext)).setCompressListener(new OnNewCompressListener() {
                                                                      @Override
                                                                      public void onStart() {

                                                                      }

                                                                      @Override
                                                                      public void onSuccess(String source, File compressFile) {
                                                                          // Uploads run only when the selector supplied a
                                                                          // callback. Each compressed image is uploaded on its
                                                                          // own as a one-file list, after rebuildSumFiles has
                                                                          // reset the running list to the attachments on
                                                                          // screen.
                                                                          if (call != null) {
                                                                              call.onCallback(source, compressFile.getAbsolutePath());
                                                                              List<File> list = new ArrayList<>();
                                                                              list.add(compressFile);
                                                                              rebuildSumFiles();
                                                                              mPresenter.uploadFile(list);
                                                                          }
                                                                      }

                                                                      @Override
                                                                      public void onError(String source, Throwable e) {
                                                                          if (call != null) {
                                                                              // A null result tells the selector that compression
                                                                              // failed for that source; nothing is uploaded for
                                                                              // it.
                                                                              call.onCallback(source, null);
                                                                          }
                                                                      }
                                                                  }).launch();
                                                              }
                                                          }).forResult(new OnResultCallbackListener<LocalMedia>() {
                                                              // Uploading is started from the compression callback
                                                              // above, not from this result.
                                                              @Override
                                                              public void onResult(ArrayList<LocalMedia> result) {

                                                              }

                                                              @Override
                                                              public void onCancel() {

                                                              }
                                                          });
                                              }
                                          }
                            , new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mPopupFilePicker.dismiss();
                                    // Any MIME type is accepted; the chosen content comes back
                                    // through onActivityResult under FILE_PICKER_CODE.
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType("*/*");
                                    intent.putExtra("maxSize", 20971520);
                                    startActivityForResult(Intent.createChooser(intent, "Select file"), MainConfig.FILE_PICKER_CODE);
                                }
                            });
                    mPopupFilePicker.showPopupWindow();
                }
            });
            // Hides the add-file row once the shown attachments reach the limit, for example 9 of
            // 9 if the limit were 9, and shows it again when a later load has fewer.
            if(mListFile.size()>=MainConfig.FILE_COUNT){
                llPutFile.setVisibility(View.GONE);
            }else{
                llPutFile.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the consultant card: a round-cropped avatar with a placeholder while it loads, an
     * optional VIP badge, the name and the phone number, plus a button that opens the dialer. It
     * reuses tvXuqiuGongneng, replacing the close-request action that status 1 binds there.
     */
    private void initGuwen(FanganFuwuDetailBean bean) {
        // The avatar path from the bean is appended to a fixed server prefix.
        Glide.with(mContext)
                .load("https://www.service-portal.example//pc-prod-api" + bean.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.ic_kefu_photo)
                .into(imgUserPhoto);
        // The badge is looked up directly rather than bound. INVISIBLE keeps its space, so the
        // card layout does not shift when there is no badge.
        ImageView vipIcon = (ImageView) findViewById(R.id.img_vip);
        if (com.quaranex.basemodule.util.NullUtil.isNotNull(bean.getVipIcon())) {
            vipIcon.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load("https://www.service-portal.example/" + bean.getVipIcon())
                    .into(vipIcon);
        } else {
            vipIcon.setVisibility(View.INVISIBLE);
        }
        tvStateInfo.setText(bean.getConsultantName());
        tvPhoneNumber.setVisibility(View.VISIBLE);
        tvPhoneNumber.setText(bean.getConsultantMobile());

        tvXuqiuGongneng.setVisibility(View.VISIBLE);
        tvXuqiuGongneng.setText("联系TA");
        tvXuqiuGongneng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only fills in the number in the dialer; the user still places the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getConsultantMobile()));
                startActivity(intent);
            }
        });
    }

    /**
     * Like the other completion callbacks below, it reloads the request so that loadFanganfuwu
     * redraws for the new status.
     */
    @Override
    public void closeFanganfuwu() {
        mPresenter.getFanganfuwu(mId);
    }

    /**
     * Appends the uploaded files' records to mListSumFile, which rebuildSumFiles filled with the
     * attachments already shown, and sends the whole set with the request id. For example, 2
     * existing files plus 1 upload send 3 entries.
     */
    @Override
    public void uploadFileSuccess(List<FileInfoDTO> list) {
        FIleParam param = new FIleParam();
        mListSumFile.addAll(list);
        param.setFiles(mListSumFile);
        param.setSolId(mId);
        mPresenter.updapteFile(param);
    }

    /**
     * After the file set is saved, the reload shows the new attachments and updates the add-file
     * limit.
     */
    @Override
    public void updapteFile() {
        mPresenter.getFanganfuwu(mId);
    }

    @Override
    public void payFanganFuwu() {
        mPresenter.getFanganfuwu(mId);
    }

    /**
     * Reloading after delivery confirmation lets the switch show whatever status the server now
     * reports.
     */
    @Override
    public void jiaofuFanganfuwu() {
        mPresenter.getFanganfuwu(mId);
    }


    /**
     * Starts the Alipay SDK with the signed order string from the presenter. On success it reports
     * the order number with channel flag "1", and that reply reloads the request. On cancel the
     * unpaid order is closed, but only when an order number came back. An error takes no action.
     */
    @Override
    public void loadAliPayOrder(String info) {
        Alipay instant = Alipay.getInstance(mActivity);
        instant.startAliPay(info, new JPay.AliPayListener() {
            @Override
            public void onPaySuccess(String orderNo) {
                //需要刷新数据
                tShort("支付成功");
                mPresenter.paySuccessRefreshOrder(orderNo, "SOLUTION_ALI_PAY", "1");
            }

            @Override
            public void onPayError(int error_code, String orderNo) {

            }

            @Override
            public void onPayCancel(String orderNo) {
                if (orderNo != null) {
                    mPresenter.colsePayAli(orderNo);
                }
            }
        });
    }


    /**
     * Starts WeChat Pay with the signed fields from the presenter's sign map. Success reports the
     * order code with flag "0", and cancel closes the order by that code; errors take no action.
     */
    @Override
    public void loadWeixinPayOrder(WeiXinPayInfoBean payInfo) {
        WeiXinPay instant = WeiXinPay.getInstance(mContext);
        instant.startWXPay(payInfo.getSignMap().getAppid(), payInfo.getSignMap().getPartnerid(),
                payInfo.getSignMap().getPrepayid(), payInfo.getSignMap().getNonceStr(),
                payInfo.getSignMap().getTimeStamp(), payInfo.getSignMap().getSign()
                , new com.telrorio.telrorio.pay.wxpay.JPay.WxPayListener() {
                    @Override
                    public void onPaySuccess() {
                        mPresenter.paySuccessRefreshOrder(payInfo.getOrderCode(), "SOLUTION_ALI_PAY", "0");
                    }

                    @Override
                    public void onPayError(int code, String msg) {

                    }

                    @Override
                    public void onPayCancel() {
                        mPresenter.colsePayWx(payInfo.getOrderCode());
                    }
                });
    }

    /**
     * Reply to the payment report; reloading redraws with the status the server now holds.
     */
    @Override
    public void paySuccessRefreshOrder() {
        mPresenter.getFanganfuwu(mId);
    }

    /**
     * Runs on the main thread for each posted PayEvent and submits payment with the event's open
     * id and the consultant of the last loaded request, so mBeanMain must already be set by a
     * load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessMsg(PayEvent payEvent) {
        mPresenter.payFanganFuwu(mId, mBeanMain.getConsultantId(), payEvent.getOpenId());
    }

    /**
     * Handles only the file chooser result with RESULT_OK. The chosen content is copied into the
     * app cache, and the cached file is uploaded after rebuildSumFiles resets the running list. If
     * the copy returns no name, uploadFile still receives an empty list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MainConfig.FILE_PICKER_CODE && resultCode == RESULT_OK) {
            Uri returnUri = data.getData();
            String fileName = UriUtil.getInstance(mContext).saveFileToApp(returnUri);
            List<File> list = new ArrayList<>();
            if (NullUtil.isNotNull(fileName)) {
                list.add(new File(FileConvertUtil.getCachePath(mContext) + File.separator + fileName));
            }
            rebuildSumFiles();
            mPresenter.uploadFile(list);
        }
    }

    /** Rebuilds mListSumFile from the attachments on screen, before an upload adds to it. */
    private void rebuildSumFiles() {
        mListSumFile.clear();
        for (int j = 0; j < mListFile.size(); j++) {
            FileInfoDTO info = new FileInfoDTO();
            info.setFileUrl(mListFile.get(j).getFileUri());
            info.setOldName(mListFile.get(j).getOldName());
            // FileBean holds ids as text, so they are turned back into integers for the DTO.
            info.setId(ConvertUtil.strToInt(mListFile.get(j).getFileId()));
            mListSumFile.add(info);
        }
    }

    /**
     * Unregisters the subscriber added in initData, so posted events no longer reach a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
