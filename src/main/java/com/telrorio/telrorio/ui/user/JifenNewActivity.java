/*
 * Runs the points screen in one of two modes, chosen by an intent extra. One mode sells point
 * packs through WeChat Pay or Alipay and lists items to exchange for points. The other lists tasks
 * that earn points. Each onResume calls doNetWork, which asks the injected presenter for point
 * info, price packs, the person center and the exchange list. Each answer comes back through a
 * JifenConstant.View callback that refills the shared lists, adapters and views. Sign-in, share,
 * payment and exchange successes all call doNetWork again, so the whole screen reloads after each
 * of them.
 */
package com.telrorio.telrorio.ui.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.telrorio.telrorio.bean.JifenDuihuanBean;
import com.telrorio.telrorio.bean.JifenInfoBean;
import com.telrorio.telrorio.bean.JifenPayInfoBean;
import com.telrorio.telrorio.bean.WeiXinPayInfoBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.user.DaggerJifenComponent;
import com.telrorio.telrorio.di.user.JifenModule;
import com.telrorio.telrorio.event.MenuEvent;
import com.telrorio.telrorio.mvp.user.JifenConstant;
import com.telrorio.telrorio.mvp.user.JifenPresenter;
import com.telrorio.telrorio.pay.alipay.Alipay;
import com.telrorio.telrorio.pay.alipay.JPay;
import com.telrorio.telrorio.ui.jishi.Tongjia7DayActivity;
import com.telrorio.telrorio.ui.quanzi.QuanziListActivity;
import com.telrorio.telrorio.ui.user.renzheng.QiyeRenzhengActivity;
import com.telrorio.telrorio.ui.user.renzheng.ShimingRenzhengActivity;
import com.telrorio.telrorio.ui.user.renzheng.ZizhiRenzhengActivity;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.PhotoUtil;
import com.telrorio.telrorio.weight.MessageJifenDialogCannelPopup;
import com.telrorio.telrorio.weight.MessageJifenDuihuanErrorPopup;
import com.telrorio.telrorio.weight.PayPopup;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.util.ConvertUtil;
import com.quaranex.basemodule.util.NullUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter is injected in initData, and every result from it arrives through the
 * JifenConstant.View methods below. Three inner adapters draw the level badges, the price packs
 * and the exchange items.
 */
public class JifenNewActivity extends MyBaseActivity<JifenPresenter> implements JifenConstant.View {

    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_jien_use)
    TextView tvJienUse;
    @BindView(R.id.progressbar1)
    ProgressBar progressbar1;
    @BindView(R.id.tv_jifen_now)
    TextView tvJifenNow;
    @BindView(R.id.tv_qiandao)
    TextView tvQiandao;
    @BindView(R.id.tv_yaoqinghaoyou)
    TextView tvYaoqinghaoyou;
    @BindView(R.id.tv_qiyerenzheng)
    TextView tvQiyerenzheng;
    @BindView(R.id.tv_shenfenrenzheng)
    TextView tvShenfenrenzheng;
    @BindView(R.id.tv_zizhirenzheng)
    TextView tvZizhirenzheng;
    @BindView(R.id.tv_tongjiajingcai)
    TextView tvTongjiajingcai;
    @BindView(R.id.tv_tuiguangfenxiang)
    TextView tvTuiguangfenxiang;
    @BindView(R.id.tv_dianliquan)
    TextView tvDianliquan;
    @BindView(R.id.recy_jifen_dengji)
    RecyclerView recyJifenDengji;
    @BindView(R.id.tv_jifenjilu)
    TextView tvJifenjilu;
    @BindView(R.id.rl_titile)
    RelativeLayout rlTitile;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right_02)
    ImageView imgRight02;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_jifen_duihuan)
    TextView tvJifenDuihuan;
    @BindView(R.id.v_jifen_duihuan)
    View vJifenDuihuan;
    @BindView(R.id.ll_jifen_duihuan)
    LinearLayout llJifenDuihuan;
    @BindView(R.id.tv_jifen_renwu)
    TextView tvJifenRenwu;
    @BindView(R.id.v_jifen_renwu)
    View vJifenRenwu;
    @BindView(R.id.ll_jifen_renwu)
    LinearLayout llJifenRenwu;
    @BindView(R.id.ll_jifen_duihuan_info)
    LinearLayout llJifenDuihuanInfo;
    @BindView(R.id.ll_jifen_renwu_info)
    LinearLayout llJifenRenwuInfo;
    @BindView(R.id.recy_jifenduihuan)
    RecyclerView recyJifenduihuan;
    @BindView(R.id.recy_pay)
    RecyclerView recyPay;
    @BindView(R.id.tv_pay_jifen)
    TextView tvPayJifen;

    /**
     * Holds a level from 1 to 5. getIntegralInfoSuccess recomputes it from consumed points, and
     * initLevel also uses it as both the badge count and the grid column count. It starts at 1
     * until the first point info arrives.
     */
    private int level = 1;
    /**
     * TYPE_DUIHUAN and TYPE_RENWU are the values read from the C_PARAM_TYPE extra. Any other value
     * leaves both sections at the visibility the layout gives them.
     */
    public static final int TYPE_DUIHUAN = 1;
    public static final int TYPE_RENWU = 2;
    private int mType;

    /**
     * This is the backing list of PayAdapter. The check flag on its items is the selection that
     * the two pay buttons in the popup read when they create an order.
     */
    private List<JifenPayInfoBean> mListPay;
    private PayAdapter mAdapterPay;

    /**
     * Injection runs first so that mPresenter is set before any listener or request can reach it.
     */
    @Override
    public void initData() {
        BarUtils.transparentStatusBar(this);
        DaggerJifenComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .jifenModule(new JifenModule(this))
                .build()
                .inject(this);

        tvTitle.setText("积分");

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvJifenjilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, JifenInfoActivity.class);
                startActivity(intent);
            }
        });

        // initRecy creates mListPay, which must exist before getIntegralPriceDataSuccess clears
        // and refills it.
        initRecy();


        // A missing extra falls back to 1, so the screen opens in exchange mode by default.
        mType = getIntent().getIntExtra("C_PARAM_TYPE", 1);
        if (mType == TYPE_DUIHUAN) {
            llJifenDuihuan.setVisibility(View.VISIBLE);
            llJifenRenwu.setVisibility(View.GONE);
            llJifenRenwuInfo.setVisibility(View.GONE);
            llJifenDuihuanInfo.setVisibility(View.VISIBLE);
        } else if (mType == TYPE_RENWU) {
            llJifenDuihuan.setVisibility(View.GONE);
            llJifenRenwu.setVisibility(View.VISIBLE);
            llJifenRenwuInfo.setVisibility(View.VISIBLE);
            llJifenDuihuanInfo.setVisibility(View.GONE);
        }

        // The exchange list is created here because success(type 137) clears it and fills it when
        // the exchange list arrives.
        mListJifenDuihuan = new ArrayList<>();
        mAdapteJifenDuihuan = new JifenDuihuanAdapter(mListJifenDuihuan);
        recyJifenduihuan.setLayoutManager(new LinearLayoutManager(mContext));
        recyJifenduihuan.setAdapter(mAdapteJifenDuihuan);
    }

    /**
     * Reloading on every resume means that coming back from sign-in, certification or any other
     * opened screen shows fresh points and task states.
     */
    @Override
    protected void onResume() {
        super.onResume();
        doNetWork();
    }

    /**
     * Sets up the horizontal row of price packs and the charge button, which opens a popup with
     * one button per payment channel.
     */
    private void initRecy() {
        mListPay = new ArrayList<>();
        mAdapterPay = new PayAdapter(mListPay);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyPay.setLayoutManager(layoutManager);
        recyPay.setAdapter(mAdapterPay);
        mAdapterPay.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // All flags are cleared before the tapped one is set, so only one pack is checked
                // after an item tap.
                for (int i = 0; i < mListPay.size(); i++) {
                    mListPay.get(i).setCheck(false);
                }
                mListPay.get(position).setCheck(true);
                mAdapterPay.notifyDataSetChanged();

                // Whole prices drop the decimal part. For example, 30.0 shows as "￥30" while 29.9
                // stays "￥29.9". The same rule is used in getIntegralPriceDataSuccess and
                // PayAdapter.
                if (mListPay.get(position).getUnitPrice() == Math.floor(mListPay.get(position).getUnitPrice())) {
                    tvPayJifen.setText("￥" + (int) mListPay.get(position).getUnitPrice() + "\t\t立即充值");
                }else{
                    tvPayJifen.setText("￥" + mListPay.get(position).getUnitPrice() + "\t\t立即充值");
                }
            }
        });
        // The order is only requested after a channel is picked in the popup. The resulting order
        // info comes back in getJifenWeixinOrderInfo or getJifenAlipayOrderInfo.
        tvPayJifen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayPopup payPopup = new PayPopup(mContext);
                payPopup.setPopupGravity(Gravity.BOTTOM);
                payPopup.initAllPay(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An order is requested for each checked pack. If nothing is checked, no
                        // request is sent and the popup just closes.
                        for (int i = 0; i < mListPay.size(); i++) {
                            if (mListPay.get(i).isCheck()) {
                                mPresenter.getJifenWeixinPayOrder(mListPay.get(i).getId());
                            }
                        }
                        payPopup.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Follows the same selection rule as the WeChat button but requests an
                        // Alipay order instead.
                        for (int i = 0; i < mListPay.size(); i++) {
                            if (mListPay.get(i).isCheck()) {
                                mPresenter.getJifenAliPayOrderInfo(mListPay.get(i).getId());
                            }
                        }
                        payPopup.dismiss();
                    }
                });
                payPopup.showPopupWindow();
            }
        });
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_jifen_new;
    }

    /**
     * Fills the header from the point info, including the current balance, the level with its
     * progress bar, and the sign-in and share task buttons.
     */
    @Override
    public void getIntegralInfoSuccess(JifenInfoBean infoBean) {
        tvJifenNow.setText(infoBean.getResidueIntegral() + "");
        // The consumed total is negated before the tiers are checked. For example, a consumed
        // value of -250 gives use = 250, which falls in the 100–300 tier. That sets level 2, shows
        // "250/300", and sets progress to 250*100/300 = 83. A negative use matches no branch and
        // keeps the previous level.
        int use = -infoBean.getConsumeIntegral();
        if (use >= 0 && use <= 100) {
            level = 1;
            tvJienUse.setText(use + "/100");
            progressbar1.setProgress((use * 100) / 100);
        } else if (use > 100 && use <= 300) {
            level = 2;
            tvJienUse.setText(use + "/300");
            progressbar1.setProgress((use * 100) / 300);
        } else if (use > 300 && use <= 600) {
            level = 3;
            tvJienUse.setText(use + "/600");
            progressbar1.setProgress((use * 100) / 600);
        } else if (use > 600 && use <= 1000) {
            level = 4;
            tvJienUse.setText(use + "/1000");
            progressbar1.setProgress((use * 100) / 1000);
        } else if (use > 1000 && use <= 2000) {
            level = 5;
            tvJienUse.setText(use + "/2000");
            progressbar1.setProgress((use * 100) / 2000);
        } else if (use > 2000) {
            level = 5;
            tvJienUse.setText(use + "/2000");
            progressbar1.setProgress((use * 100) / 2000);
        }
        // initLevel must run after level is set, because it sizes the badge grid from level.
        initLevel();
        tvLevel.setText(level + "");
        // Once today's sign-in is done, the button turns grey and loses its listener, so it can no
        // longer be tapped. Otherwise it opens the sign-in screen.
        if (infoBean.isCheckInOrNot()) {
            tvQiandao.setText("明日来");
            tvQiandao.setTextColor(getResources().getColor(R.color.colorFontDefault));
            tvQiandao.setBackground(getResources().getDrawable(R.drawable.shape_def_bg_cricle999));
            tvQiandao.setOnClickListener(null);
        } else {
            tvQiandao.setText("去签到");
            tvQiandao.setTextColor(getResources().getColor(R.color.white));
            tvQiandao.setBackground(getResources().getDrawable(R.drawable.shape_main_bg_cricle999));
            tvQiandao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, QiandaoActivity.class);
                    startActivity(intent);
                }
            });
        }
        // The share task works the same way. Once today's share is done, the listener is removed.
        if (infoBean.isWhetherToShare()) {
            tvYaoqinghaoyou.setText("明日再来");
            tvYaoqinghaoyou.setTextColor(getResources().getColor(R.color.colorFontDefault));
            tvYaoqinghaoyou.setOnClickListener(null);
        } else {
            tvYaoqinghaoyou.setText("点击分享");
            tvYaoqinghaoyou.setTextColor(getResources().getColor(R.color.colorMain));
            tvYaoqinghaoyou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Tapping shares a WeChat mini-program card. Only onResult asks for the
                    // reward, so a share that errors or is cancelled earns nothing.
                    UMMin umMin = new UMMin("https://www.app.example/");
                    //兼容低版本的网页链接
                    umMin.setThumb(new UMImage(mContext, PhotoUtil.sharePhotoUrl()));
                    // 小程序消息封面图片
                    umMin.setTitle("示例应用");
                    // 小程序消息title
                    umMin.setUserName("MINI_PROGRAM_ID_PLACEHOLDER");
                    //小程序原始id,在微信平台查询

                    new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umMin).setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA platform) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            // the reward is asked for once the share has gone out
                            mPresenter.getIntegralToShare();
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {

                        }
                    }).share();
                }
            });
        }
    }

    /**
     * Replaces the packs with the new list. The second pack is preselected, and the button shows
     * its price, only when there are more than two packs. With two or fewer, nothing is checked
     * and the button text is left unchanged.
     */
    @Override
    public void getIntegralPriceDataSuccess(List<JifenPayInfoBean> infoBeanList) {
        mListPay.clear();
        mListPay.addAll(infoBeanList);
        if(mListPay.size()>2){
            mListPay.get(1).setCheck(true);
            if (mListPay.get(1).getUnitPrice() == Math.floor(mListPay.get(1).getUnitPrice())) {
                tvPayJifen.setText("￥" + (int) mListPay.get(1).getUnitPrice() + "\t\t立即充值");
            }else{
                tvPayJifen.setText("￥" + mListPay.get(1).getUnitPrice() + "\t\t立即充值");
            }
        }
        mAdapterPay.notifyDataSetChanged();
    }

    /**
     * Sign-in, share and qiandao successes all reload the screen, so the balance and task states
     * update.
     */
    @Override
    public void getIntegralsignInSuccess(Object obj) {
        doNetWork();
    }

    @Override
    public void getIntegralToShareSuccess(Object obj) {
        doNetWork();
    }

    /**
     * The message list result is not used on this screen.
     */
    @Override
    public void getMsgIntegrelListSuccess(HttpResultRow httpResultRow) {

    }

    @Override
    public void qiandaoSuccess(Object obj) {
        doNetWork();
    }

    /**
     * Sends four independent presenter requests, each answered by its own callback. It also posts
     * a MenuEvent so that subscribers elsewhere can refresh as well.
     */
    private void doNetWork() {
        mPresenter.getIntegralInfo();
        mPresenter.getIntegralPriceData();
        mPresenter.getPersonCenter(MainConfig.userId);
        mPresenter.getJifenDuihuanList();
        EventBus.getDefault().post(new MenuEvent());
    }

    /**
     * Builds one placeholder item per level and lays them out in a grid with level columns, so all
     * badges sit in one row. For example, level 3 gives three items in three columns. A new
     * adapter is set on each call.
     */
    private void initLevel() {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < (level); i++) {
            list.add(new Object());
        }
        LevelAdapter adapter = new LevelAdapter(list);
        recyJifenDengji.setLayoutManager(new GridLayoutManager(mContext, level));
        recyJifenDengji.setAdapter(adapter);
    }


    /**
     * Uses the person center result to set the global mini-shop flag and the certification task
     * buttons. It also attaches listeners to the tasks that are always open.
     */
    @Override
    public void loadPersonCenter(PersonInfoBean infoBean) {
        // Only a shop value of exactly 1 counts as having a mini shop. Any other value clears the
        // flag.
        if (infoBean.getShop() == 1) {
            MainConfig.isHaveMiniShop=true;
        }else{
            MainConfig.isHaveMiniShop=false;
        }
        // authType is a comma-separated list of codes. "0" marks enterprise certification as done
        // and "1" marks identity certification as done, while "2" changes nothing. For example,
        // "0,1" greys out both buttons and removes their listeners.
        if (NullUtil.isNotNull(infoBean.getAuthType())) {
            String[] type = infoBean.getAuthType().split(",");
            if (NullUtil.isNotNull(type)) {
                for (int i = 0; i < type.length; i++) {
                    if (type[i].equals("0")) {
                        tvQiyerenzheng.setText("已认证");
                        tvQiyerenzheng.setTextColor(getResources().getColor(R.color.colorFontDefault));
                        tvQiyerenzheng.setBackground(getResources().getDrawable(R.drawable.shape_def_bg_cricle999));
                        tvQiyerenzheng.setOnClickListener(null);
                    }
                    if (type[i].equals("1")) {
                        tvShenfenrenzheng.setText("已认证");
                        tvShenfenrenzheng.setTextColor(getResources().getColor(R.color.colorFontDefault));
                        tvShenfenrenzheng.setBackground(getResources().getDrawable(R.drawable.shape_def_bg_cricle999));
                        tvShenfenrenzheng.setOnClickListener(null);
                    }
                    if (type[i].equals("2")) {
                    }
                }
            }
        }
        // The open-screen listener is attached only while the label is not the certified text.
        // Nothing resets that label, so a button marked certified stays that way while the
        // activity lives.
        if (!tvQiyerenzheng.getText().toString().equals("已认证")) {
            tvQiyerenzheng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext, QiyeRenzhengActivity.class));
                }
            });
        }
        if (!tvShenfenrenzheng.getText().toString().equals("已认证")) {
            tvShenfenrenzheng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext, ShimingRenzhengActivity.class));
                }
            });
        }
        // The qualification, price-guess, promotion-share and circle tasks always open their
        // screens, whatever the certification state.
        tvZizhirenzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ZizhiRenzhengActivity.class));
            }
        });
        tvTongjiajingcai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, Tongjia7DayActivity.class));
            }
        });
        tvTuiguangfenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, TuiguangFenxiangActivity.class));
            }
        });
        tvDianliquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, QuanziListActivity.class));
            }
        });
    }

    /**
     * Hands the server-built order string to Alipay. On success, the presenter confirms the order
     * with channel flag "1". On cancel, it closes the order, but only when a code came back.
     * Errors are ignored.
     */
    @Override
    public void getJifenAlipayOrderInfo(String orderStr) {
        Alipay.getInstance(mActivity).startAliPay(orderStr, new JPay.AliPayListener() {
            @Override
            public void onPaySuccess(String orderCode) {
                mPresenter.paySuccessRefreshOrder(orderCode, "INTEGRAL_ALI_PAY", "1");
            }

            @Override
            public void onPayError(int paystate, String orderCode) {

            }

            @Override
            public void onPayCancel(String orderCode) {
                if (orderCode != null) {
                    mPresenter.colsePayAli(orderCode);
                }
            }
        });
    }

    /**
     * Starts WeChat Pay with the signed fields from signMap. On success, the order code is
     * confirmed with flag "0". On cancel, that order is closed. Errors are ignored.
     */
    @Override
    public void getJifenWeixinOrderInfo(WeiXinPayInfoBean obj) {
        com.telrorio.telrorio.pay.wxpay.JPay.getIntance(mActivity).toWxPay(obj.getSignMap().getAppid(), obj.getSignMap().getPartnerid(), obj.getSignMap().getPrepayid(), obj.getSignMap().getNonceStr(), obj.getSignMap().getTimeStamp(), obj.getSignMap().getSign(), new com.telrorio.telrorio.pay.wxpay.JPay.WxPayListener() {

            @Override
            public void onPaySuccess() {
                mPresenter.paySuccessRefreshOrder(obj.getOrderCode(), "INTEGRAL_ALI_PAY", "0");
            }

            @Override
            public void onPayError(int paystate, String orderCode) {

            }

            @Override
            public void onPayCancel() {
                mPresenter.colsePayWx(obj.getOrderCode());
            }
        });
    }

    /**
     * Called after the presenter confirms a paid order. It shows a toast and reloads, so the new
     * balance appears.
     */
    @Override
    public void paySuccessRefreshOrder() {
        tShort("积分购买成功！");
        doNetWork();
    }

    /**
     * The items only decide how many cells appear. Each cell is the plain badge layout with
     * nothing bound.
     */
    private class LevelAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
        public LevelAdapter(@Nullable List<Object> data) {
            super(R.layout.item_jifen_dengji, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Object item) {

        }
    }

    /**
     * Draws one point pack as its amount, its price (whole prices without decimals) and its
     * discount label, with the background showing whether it is checked.
     */
    private class PayAdapter extends BaseQuickAdapter<JifenPayInfoBean, BaseViewHolder> {
        public PayAdapter(@Nullable List<JifenPayInfoBean> data) {
            super(R.layout.item_jifen_pay_new, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, JifenPayInfoBean item) {
            TextView tvJifenName = helper.getView(R.id.tv_jifen_name);
            TextView tvJifenMoneny = helper.getView(R.id.tv_jifen_moneny);
            TextView tvZhekou = helper.getView(R.id.tv_zhekou);
            RelativeLayout rlBg = helper.getView(R.id.rl_bg);
            tvJifenName.setText(item.getNorms() + "积分");

            if (item.getUnitPrice() == Math.floor(item.getUnitPrice())) {
                tvJifenMoneny.setText("￥" + (int) item.getUnitPrice());
            }else{
                tvJifenMoneny.setText("￥" + item.getUnitPrice() );
            }
            if (NullUtil.isNotNull(item.getDiscount())) {
                // The discount string is read as a fraction, multiplied by 100 and truncated. For
                // example, "0.85" shows 85 followed by the discount suffix. A missing discount
                // shows the no-discount label.
                tvZhekou.setText((int) (ConvertUtil.strToDouble(item.getDiscount()) * 100) + "折");
            } else {
                tvZhekou.setText("无折扣");
            }
            // Both branches set every style they touch, because recycled views would otherwise
            // keep the look of their previous item.
            if (item.isCheck()) {
                rlBg.setBackground(getResources().getDrawable(R.drawable.ic_jifen_item_sel_bg));
                tvZhekou.setTextColor(Color.WHITE);
                tvZhekou.setBackground(null);
            } else {
                rlBg.setBackground(getResources().getDrawable(R.drawable.shape_jifen_item_bg));
                tvZhekou.setTextColor(getResources().getColor(R.color.colorFontDefault));
                tvZhekou.setBackground(getResources().getDrawable(R.drawable.shape_jifen_item_top_def_bg));
            }
        }
    }

    /**
     * This list backs JifenDuihuanAdapter. It is created in initData and replaced in success when
     * type is 137.
     */
    private List<JifenDuihuanBean> mListJifenDuihuan;
    private JifenDuihuanAdapter mAdapteJifenDuihuan;

    private class JifenDuihuanAdapter extends BaseQuickAdapter<JifenDuihuanBean, BaseViewHolder> {

        public JifenDuihuanAdapter(List<JifenDuihuanBean> listJifenDuihuan) {
            super(R.layout.item_jifen_duihuan, listJifenDuihuan);
        }

        /**
         * Draws one exchange item with its icon, its price and period, its HTML description, any
         * membership dates, and an action button.
         */
        @Override
        protected void convert(BaseViewHolder holder, JifenDuihuanBean item) {
            ImageView imgIcon = holder.getView(R.id.img_icon);
            TextView tvName = holder.getView(R.id.tv_name);
            TextView tvJifen = holder.getView(R.id.tv_jifen);
            RichEditor tvContent = holder.getView(R.id.tv_content);
            TextView tvBtn = holder.getView(R.id.tv_btn);
            TextView tvHuiyuanContent = holder.getView(R.id.tv_huiyuan_content);
            TextView tvHuiyuanYiguoqi = holder.getView(R.id.tv_huiyuan_yiguoqi);
            LinearLayout llHuiyuanxinxi = holder.getView(R.id.ll_huiyuanxinxi);
            // The icon path from the item is appended to a fixed base address.
            Glide.with(mContext).load("https://www.app.example/" + item.getViewIcon()).into(imgIcon);
            tvName.setText(item.getName());
            // week, month and year add a per-period suffix to the price. Any other duration shows
            // only the price.
            if (item.getDuration().equals("week")) {
                tvJifen.setText(item.getPriceValue() + "积分/周");
            } else if (item.getDuration().equals("month")) {
                tvJifen.setText(item.getPriceValue() + "积分/月");
            } else if (item.getDuration().equals("year")) {
                tvJifen.setText(item.getPriceValue() + "积分/年");
            } else {
                tvJifen.setText(item.getPriceValue() + "积分");
            }
            // The RichEditor has input turned off, so it only renders the HTML description at font
            // size 12.
            tvContent.setEditorFontSize(12);
            tvContent.setInputEnabled(false);
            tvContent.setHtml(item.getDescription());
            // When both the creation time and the expiry are present, it shows the open date and
            // the expiry date, trimmed to the day, and hides the expired mark.
            if (NullUtil.isNotNull(item.getRecCreateTime()) && NullUtil.isNotNull(item.getExpire())) {
                llHuiyuanxinxi.setVisibility(View.VISIBLE);
                tvHuiyuanContent.setText(
                        "开通时间" + "\t" +
                                ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(item.getRecCreateTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd")
                                + "、" +
                                "到期时间" + "\t" +
                                ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(item.getExpire(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd")
                );
                tvHuiyuanYiguoqi.setVisibility(View.GONE);
            } else {
                // With only an expiry that is already in the past, it shows that date with the
                // expired mark. In every other case the membership row is hidden.
                if (NullUtil.isNotNull(item.getExpire()) && ConvertUtil.strDateToLongDate(item.getExpire(), "yyyy-MM-dd") < System.currentTimeMillis()) {
                    llHuiyuanxinxi.setVisibility(View.VISIBLE);
                    tvHuiyuanContent.setText(
                            ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(item.getExpire(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));
                    tvHuiyuanYiguoqi.setVisibility(View.VISIBLE);
                } else {
                    llHuiyuanxinxi.setVisibility(View.GONE);
                    tvHuiyuanYiguoqi.setVisibility(View.GONE);
                }
            }
            // A tap goes through doDuihuan, which decides between the error popup and the exchange
            // confirmation.
            tvBtn.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    doDuihuan(item);
                }
            });
            // Codes 0 and 2 both show the exchange label and code 1 shows the renew label.
            if (item.getPossessCode() == 0) {
                tvBtn.setText("兑换");
                tvBtn.setBackground(getResources().getDrawable(R.drawable.shape_main_bg_cricle999));
            } else if (item.getPossessCode() == 1) {
                tvBtn.setText("续费");
                tvBtn.setBackground(getResources().getDrawable(R.drawable.shape_jifen_xufei_bg));
            } else if (item.getPossessCode() == 2) {
                tvBtn.setBackground(getResources().getDrawable(R.drawable.shape_main_bg_cricle999));
                tvBtn.setText("兑换");
            }
            // An item whose price key conflicts with the other membership that is currently active
            // is drawn greyed out. The else branch resets the text to white because views are
            // recycled.
            if (item.getPriceKey().equals("inte_exchange_view_yx") && MainConfig.isChangxiangVip) {
                tvBtn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_jifen_no_duihuan_bg));
                tvBtn.setTextColor(mContext.getResources().getColor(R.color.colorFontContent));
            }else if(item.getPriceKey().equals("inte_exchange_view_cx") && MainConfig.isYuexiangVip){
                tvBtn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_jifen_no_duihuan_bg));
                tvBtn.setTextColor(mContext.getResources().getColor(R.color.colorFontContent));
            }else{
                tvBtn.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }

        /**
         * Applies the same conflict check as the greyed button. If the other membership is active,
         * it shows an error popup instead of exchanging. Otherwise it opens a confirmation with
         * the item's type, its price as an int, the user's points from MainConfig.userInfoBean and
         * the item id. Confirming calls jifenDuihuan, whose result arrives in success with type
         * 144.
         */
        void doDuihuan(JifenDuihuanBean item) {
            if (item.getPriceKey().equals("inte_exchange_view_yx") && MainConfig.isChangxiangVip) {
                MessageJifenDuihuanErrorPopup popup = new MessageJifenDuihuanErrorPopup(mContext);
                popup.init("您的畅享会员生效中，请到期后再兑换", "悦享会员");
                popup.setPopupGravity(Gravity.CENTER);
                popup.showPopupWindow();
            } else if (item.getPriceKey().equals("inte_exchange_view_cx") && MainConfig.isYuexiangVip) {
                MessageJifenDuihuanErrorPopup popup = new MessageJifenDuihuanErrorPopup(mContext);
                popup.init("您的悦享会员生效中，请到期后再兑换", "畅享会员");
                popup.setPopupGravity(Gravity.CENTER);
                popup.showPopupWindow();
            } else {
                MessageJifenDialogCannelPopup popup = new MessageJifenDialogCannelPopup(mContext);
                popup.init(item.getName() + "兑换", item.getType(), ConvertUtil.strToInt(item.getPriceValue()),
                        MainConfig.userInfoBean.getUser().getIntegral(), item.getId(), new MessageJifenDialogCannelPopup.JifenListener() {
                            @Override
                            public void duihuan(int type, int id, String Duration) {
                                mPresenter.jifenDuihuan(type, id, Duration, mContext);
                            }
                        });
                popup.setPopupGravity(Gravity.CENTER);
                popup.showPopupWindow();
            }
        }
    }

    /**
     * super.success runs before the type checks.
     */
    @Override
    public void success(Object obj, int type) {
        super.success(obj, type);
        // 137: exchange list loaded, 144: exchange done, 145: refresh pay list
        if (type == 137) {
            mListJifenDuihuan.clear();
            // A result that is not a List leaves the exchange list empty after the clear, and the
            // adapter is still notified.
            if (obj instanceof List) {
                List<JifenDuihuanBean> listJifenDuihuan = (List<JifenDuihuanBean>) obj;
                if (NullUtil.isNotNull(listJifenDuihuan)) {
                    mListJifenDuihuan.addAll(listJifenDuihuan);
                }
            }
            mAdapteJifenDuihuan.notifyDataSetChanged();
        } else if (type == 144) {
            // A finished exchange reloads the screen, shows a toast and asks for the user info
            // again.
            doNetWork();
            tShort("开通成功!");
            mPresenter.getUserInfo();
        }else if (type == 145) {
            // This type only redraws the pack row from mListPay and sends no request.
            mAdapterPay.notifyDataSetChanged();
        }
    }
}
