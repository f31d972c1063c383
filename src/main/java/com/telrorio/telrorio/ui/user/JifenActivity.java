/*
 * Shows the user's integral balance, level and progress, lists integral packages for sale, and
 * wires buttons that open other screens or start a WeChat share. onResume calls doNetWork, which
 * makes three presenter requests; their answers arrive in getIntegralInfoSuccess,
 * getIntegralPriceDataSuccess and loadPersonCenter, and each rewrites its own part of the screen.
 * A purchase starts from a package tap, goes through a PayPopup to the presenter for an Alipay or
 * WeChat order, then to the payment SDK, and on success ends in paySuccessRefreshOrder.
 * getIntegralsignInSuccess, getIntegralToShareSuccess, qiandaoSuccess and paySuccessRefreshOrder
 * all call doNetWork, so the screen is reloaded from the presenter instead of being updated
 * locally.
 */
package com.telrorio.telrorio.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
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
import com.telrorio.telrorio.util.PhotoUtil;
import com.telrorio.telrorio.weight.PayPopup;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.util.NullUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JifenActivity extends MyBaseActivity<JifenPresenter> implements JifenConstant.View {


    @BindView(R.id.tv_qiandao)
    TextView tvQiandao;
    @BindView(R.id.tv_tongjiajingcai)
    TextView tvTongjiajingcai;
    @BindView(R.id.tv_qiyerenzheng)
    TextView tvQiyerenzheng;
    @BindView(R.id.tv_shenfenrenzheng)
    TextView tvShenfenrenzheng;
    @BindView(R.id.tv_yaoqinghaoyou)
    TextView tvYaoqinghaoyou;
    @BindView(R.id.tv_zizhirenzheng)
    TextView tvZizhirenzheng;
    @BindView(R.id.tv_tuiguangfenxiang)
    TextView tvTuiguangfenxiang;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_jifen_now)
    TextView tvJifenNow;
    @BindView(R.id.tv_jifenjilu)
    TextView tvJifenjilu;
    @BindView(R.id.tv_jien_use)
    TextView tvJienUse;
    @BindView(R.id.progressbar1)
    ProgressBar progressbar1;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.recy_jifen_dengji)
    RecyclerView recyJifenDengji;
    @BindView(R.id.recy_pay)
    RecyclerView recyPay;
    @BindView(R.id.tv_dianliquan)
    TextView tvDianliquan;


    /**
     * This list is owned by mAdapterPay. getIntegralPriceDataSuccess refills it in place and the
     * click handlers read positions from it, so it must not be swapped for a new list.
     */
    private List<JifenPayInfoBean> mListPay;
    private PayAdapter mAdapterPay;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_jifen;
    }

    @Override
    public void initData() {
        // Injection must come before anything touches mPresenter, including the pay click handlers
        // and doNetWork.
        DaggerJifenComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .jifenModule(new JifenModule(this))
                .build().inject(this);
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
        // getIntegralPriceDataSuccess writes into mListPay, so the list and adapter must exist
        // before the price data arrives.
        initRecy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the data after the user comes back from the screens
        // this activity opens, such as QiandaoActivity or the certification screens.
        doNetWork();
    }


    private void initRecy() {
        mListPay = new ArrayList<>();
        mAdapterPay = new PayAdapter(mListPay);
        // Three package cells per row.
        recyPay.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyPay.setAdapter(mAdapterPay);

        mAdapterPay.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                final PayPopup payPopup = new PayPopup(mContext);
                payPopup.setPopupGravity(Gravity.BOTTOM);
                // The first handler requests a WeChat order and the second an Alipay order, both
                // for the tapped package's id. Each one dismisses the popup after sending its
                // request.
                payPopup.initAllPay(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.getJifenWeixinPayOrder(mListPay.get(position).getId());
                        payPopup.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.getJifenAliPayOrderInfo(mListPay.get(position).getId());
                        payPopup.dismiss();
                    }
                });
                payPopup.showPopupWindow();
            }
        });
    }


    private void doNetWork() {
        mPresenter.getIntegralInfo();    //积分信息
        mPresenter.getIntegralPriceData();   //积分价格数据
        mPresenter.getPersonCenter(MainConfig.userId); //个人信息
        // A MenuEvent is posted on the default EventBus on every refresh, so any subscriber to it
        // also reacts whenever this screen reloads.
        EventBus.getDefault().post(new MenuEvent());
    }


    /**
     * Set by getIntegralInfoSuccess and kept between 1 and 5. It is also used as the column count
     * in initLevel, where GridLayoutManager needs a value of at least 1.
     */
    int level = 1;

    /**
     * Builds one empty item per level in a grid with that many columns, so all items sit in one
     * row; for example, level 3 gives three items in three columns. Each call replaces the old
     * adapter and layout manager.
     */
    private void initLevel() {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < level; i++) {
            list.add(new Object());
        }
        LevelAdapter mAdapterLevel = new LevelAdapter(list);
        recyJifenDengji.setLayoutManager(new GridLayoutManager(mContext, level));
        recyJifenDengji.setAdapter(mAdapterLevel);
    }


    @Override
    public void getMsgIntegrelListSuccess(HttpResultRow result) {

    }


    @Override
    public void getIntegralInfoSuccess(JifenInfoBean result) {
        //等级、进度条、签到、分享
        tvJifenNow.setText("" + result.getResidueIntegral());
        // jindu is the negation of getConsumeIntegral; for example, -250 becomes 250.
        int jindu = -result.getConsumeIntegral();
        // Each band gives a level and a target: up to 100 is level 1, 101 to 300 is level 2, 301
        // to 600 is level 3, 601 to 1000 is level 4, and above 1000 is level 5 with 2000 as the
        // target. Progress is jindu as a percentage of the target, using integer division; for
        // example, 250 gives level 2, the text 250/300 and progress 250*100/300 = 83.
        if (jindu >= 0 && jindu <= 100) {
            level = 1;
            tvJienUse.setText(jindu + "/100");
            progressbar1.setProgress((jindu * 100) / 100);
        } else if (jindu > 100 && jindu <= 300) {
            level = 2;
            tvJienUse.setText(jindu + "/300");
            progressbar1.setProgress((jindu * 100) / 300);
        } else if (jindu > 300 && jindu <= 600) {
            level = 3;
            tvJienUse.setText(jindu + "/600");
            progressbar1.setProgress((jindu * 100) / 600);
        } else if (jindu > 600 && jindu <= 1000) {
            level = 4;
            tvJienUse.setText(jindu + "/1000");
            progressbar1.setProgress((jindu * 100) / 1000);
        } else if (jindu > 1000 && jindu <= 2000) {
            level = 5;
            tvJienUse.setText(jindu + "/2000");
            progressbar1.setProgress((jindu * 100) / 2000);
        } else if (jindu > 2000) {
            level = 5;
            tvJienUse.setText(jindu + "/2000");
            progressbar1.setProgress((jindu * 100) / 2000);
        }
        // initLevel reads the level field just set, so it has to run after the band selection.
        initLevel();
        tvLevel.setText(level + "");

        // When already checked in, the listener is removed so the button does nothing; otherwise
        // it opens QiandaoActivity. The share button below follows the same pattern using
        // isWhetherToShare.
        if (result.isCheckInOrNot()) {
            tvQiandao.setText("明日再来");
            tvQiandao.setTextColor(getResources().getColor(R.color.colorFontDefault));
            tvQiandao.setOnClickListener(null);
        } else {
            tvQiandao.setText("立即签到");
            tvQiandao.setTextColor(getResources().getColor(R.color.colorMain));
            tvQiandao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, QiandaoActivity.class);
                    startActivity(intent);
                }
            });
        }

        if (result.isWhetherToShare()) {
            tvYaoqinghaoyou.setText("明日再来");
            tvYaoqinghaoyou.setTextColor(getResources().getColor(R.color.colorFontDefault));
            tvYaoqinghaoyou.setOnClickListener(null);
        } else {
            tvYaoqinghaoyou.setText("点击分享");
            tvYaoqinghaoyou.setTextColor(getResources().getColor(R.color.colorMain));
            tvYaoqinghaoyou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share sends a WeChat mini-program card through the Umeng share API; only
                    // onResult does anything, and the other callbacks are empty.
                    final UMMin umMin = new UMMin("https://www.shop.example/");
                    umMin.setThumb(new UMImage(mContext, PhotoUtil.sharePhotoUrl()));
                    umMin.setTitle("示例APP");
                    umMin.setUserName("YOUR_MINI_PROGRAM_ID");


                    new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(umMin)
                            .setCallback(new UMShareListener() {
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

    @Override
    public void getIntegralPriceDataSuccess(List<JifenPayInfoBean> result) {
        //可买积分
        mListPay.clear();
        // Clearing and refilling the same list keeps the adapter bound to it, and
        // notifyDataSetChanged then redraws every cell. An empty result leaves an empty grid.
        mListPay.addAll(result);
        mAdapterPay.notifyDataSetChanged();
    }

    @Override
    public void getIntegralsignInSuccess(Object result) {
        //签到成功
        doNetWork();
    }

    @Override
    public void getIntegralToShareSuccess(Object result) {
        //分享成功
        doNetWork();
    }

    @Override
    public void qiandaoSuccess(Object result) {
        //签到
        doNetWork();
    }


    //PersonCenter获取数据成功
    @Override
    public void loadPersonCenter(PersonInfoBean bean) {
        // Writes the static MainConfig.isHaveMiniShop flag for other code to read; only getShop()
        // == 1 sets it true.
        if (bean.getShop() == 1) {
            MainConfig.isHaveMiniShop = true;
        } else {
            MainConfig.isHaveMiniShop = false;
        }

        // getAuthType is split on commas. For example, "0,1" marks both tvQiyerenzheng and
        // tvShenfenrenzheng as certified and removes their listeners, while "2" or any other value
        // changes nothing. A repeated value just repeats the same update.
        if (NullUtil.isNotNull(bean.getAuthType())) {
            // 0企业商户认证 1实名认证
            String[] strings = bean.getAuthType().split(",");
            if (NullUtil.isNotNull(strings)) {
                for (int i = 0; i < strings.length; i++) {
                    if (strings[i].equals("0")) {
                        //企业商户认证
                        tvQiyerenzheng.setText("已认证");
                        tvQiyerenzheng.setTextColor(getResources().getColor(R.color.colorFontDefault));
                        tvQiyerenzheng.setOnClickListener(null);
                    }
                    if (strings[i].equals("1")) {
                        //实名认证
                        tvShenfenrenzheng.setText("已认证");
                        tvShenfenrenzheng.setTextColor(getResources().getColor(R.color.colorFontDefault));
                        tvShenfenrenzheng.setOnClickListener(null);
                    }
                    if (strings[i].equals("2")) {
                    }
                }
            }
        }

        // Each button's own text decides whether it still needs a click target, so a button marked
        // above gets no listener. This depends on the text exactly matching the marker string set
        // in the loop.
        if (!tvQiyerenzheng.getText().toString().equals("已认证")) {
            tvQiyerenzheng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent11 = new Intent(mContext, QiyeRenzhengActivity.class);
                    startActivity(intent11);
                }
            });
        }
        if (!tvShenfenrenzheng.getText().toString().equals("已认证")) {
            tvShenfenrenzheng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent11 = new Intent(mContext, ShimingRenzhengActivity.class);
                    startActivity(intent11);
                }
            });
        }
        // These four links do not depend on the profile data and are reattached on every reload.
        tvZizhirenzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent11 = new Intent(mContext, ZizhiRenzhengActivity.class);
                startActivity(intent11);
            }
        });
        tvTongjiajingcai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent11 = new Intent(mContext, Tongjia7DayActivity.class);
                startActivity(intent11);
            }
        });

        tvTuiguangfenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent11 = new Intent(mContext, TuiguangFenxiangActivity.class);
                startActivity(intent11);
            }
        });

        tvDianliquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, QuanziListActivity.class);
                startActivity(intent);
            }
        });
    }


    /**
     * 获取积分支付宝订单信息
     *
     * @param orderInfo
     */
    @Override
    public void getJifenAlipayOrderInfo(String orderInfo) {
        // On success, the order is refreshed with the trade number and the flag "1". A cancel
        // closes the order only when a trade number came back, and errors are ignored.
        Alipay.getInstance(mActivity).startAliPay(orderInfo, new JPay.AliPayListener() {
            @Override
            public void onPaySuccess(String tradeNo) {
                mPresenter.paySuccessRefreshOrder(tradeNo, "INTEGRAL_ALI_PAY", "1");     //付款成功后自动调用方法
            }

            @Override
            public void onPayError(int errorCode, String errorInfo) {
            }

            @Override
            public void onPayCancel(String tradeNo) {
                //已取消订单
                if (tradeNo != null) {
                    mPresenter.colsePayAli(tradeNo);
                }
            }
        });
    }

    /**
     * 获取积分微信订单信息
     */
    @Override
    public void getJifenWeixinOrderInfo(final WeiXinPayInfoBean payInfo) {
        // All six signing fields come from getSignMap. On success, the order is refreshed with the
        // order code and the flag "0"; a cancel closes the order by that code, and errors are
        // ignored.
        com.telrorio.telrorio.pay.wxpay.JPay.getIntance(mActivity).toWxPay(payInfo.getSignMap().getAppid(), payInfo.getSignMap().getPartnerid(),
                payInfo.getSignMap().getPrepayid(), payInfo.getSignMap().getNonceStr(), payInfo.getSignMap().getTimeStamp(),
                payInfo.getSignMap().getSign(), new com.telrorio.telrorio.pay.wxpay.JPay.WxPayListener() {
                    @Override
                    public void onPaySuccess() {
                        mPresenter.paySuccessRefreshOrder(payInfo.getOrderCode(), "INTEGRAL_ALI_PAY", "0");      //付款成功后自动调用方法
                    }

                    @Override
                    public void onPayError(int errorCode, String errorInfo) {
                    }

                    @Override
                    public void onPayCancel() {
                        //已取消订单
                        mPresenter.colsePayWx(payInfo.getOrderCode());
                    }

                });
    }

    @Override
    public void paySuccessRefreshOrder() {
        // Shows a short confirmation, then reloads balance, packages and profile.
        tShort("积分购买成功！");
        doNetWork();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are filled only here, after super.onCreate returns.
        ButterKnife.bind(this);
    }

    private class PayAdapter extends BaseQuickAdapter<JifenPayInfoBean, BaseViewHolder> {
        public PayAdapter(List<JifenPayInfoBean> data) {
            super(R.layout.item_jifen_pay, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, JifenPayInfoBean item) {
            TextView tvName = helper.getView(R.id.tv_jifen_name);
            TextView tvMoneny = helper.getView(R.id.tv_jifen_moneny);
            tvName.setText(item.getNorms() + "积分");
            // Whole prices print without decimals; for example, 10.0 shows as 10 and 9.9 stays
            // 9.9.
            if (item.getUnitPrice() == Math.floor(item.getUnitPrice())) {
                tvMoneny.setText("售价:" + (int) item.getUnitPrice() + "元");
            } else {
                tvMoneny.setText("售价:" + item.getUnitPrice() + "元");
            }

        }
    }

    private class LevelAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

        public LevelAdapter(List<Object> data) {
            super(R.layout.item_jifen_dengji, data);
        }

        /**
         * Items carry no data and every cell is just the item layout, so only the number of cells
         * shows the level.
         */
        @Override
        protected void convert(BaseViewHolder helper, Object item) {

        }
    }

}
