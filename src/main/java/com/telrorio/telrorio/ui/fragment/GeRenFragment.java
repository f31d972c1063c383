/*
 * Builds the signed-in user's personal centre screen and keeps it filled from server data. Dagger
 * injection in initData supplies the presenter and SharedPreferences; initlayout then wires the
 * static widgets and the banner. Every onResume, pull-to-refresh, check-in or share success calls
 * doNetWork, which fires about ten presenter requests whose replies come back through the
 * MeConstant.View callbacks below. Each callback fills one screen area, and loadGerenMenuSuccess
 * rebuilds the three menu grids and their click routing each time it runs. The fragment shares
 * state with the rest of the app through static MainConfig fields and EventBus events, and it
 * expects its host activity to be HomeNewActivity.
 */
package com.telrorio.telrorio.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.adapter.ImageBannerAdapter;
import com.telrorio.telrorio.base.MyBaseFragment;
import com.telrorio.telrorio.bean.BannerBean;
import com.telrorio.telrorio.bean.GongzuotaiCountBean;
import com.telrorio.telrorio.bean.GuanggaoBean;
import com.telrorio.telrorio.bean.JifenInfoBean;
import com.telrorio.telrorio.bean.MeMenuBean;
import com.telrorio.telrorio.bean.MsgCountBean;
import com.telrorio.telrorio.bean.ReadMsgBean;
import com.telrorio.telrorio.bean.RenzhengInfoBean;
import com.telrorio.telrorio.bean.ShoucangNumberBean;
import com.telrorio.telrorio.bean.user.GerenMenuBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.user.DaggerMeComponent;
import com.telrorio.telrorio.di.user.MeModule;
import com.telrorio.telrorio.event.LoginEvent;
import com.telrorio.telrorio.event.MenuEvent;
import com.telrorio.telrorio.event.MessageEvent;
import com.telrorio.telrorio.event.ZhuxiaoEvent;
import com.telrorio.telrorio.mvp.user.MeConstant;
import com.telrorio.telrorio.mvp.user.MePresenter;
import com.telrorio.telrorio.ui.HomeNewActivity;
import com.telrorio.telrorio.ui.minishop.MiniShopApplyInfoActivity;
import com.telrorio.telrorio.ui.minishop.MiniShopManagerAcitity;
import com.telrorio.telrorio.ui.service.PinpaiRenzhengInfoActivity;
import com.telrorio.telrorio.ui.service.pingpairenzheng.PinpaiRenzhengDetailActivity;
import com.telrorio.telrorio.ui.service.pingpairenzheng.PinpaiRenzhengResultActivity;
import com.telrorio.telrorio.ui.user.JifenNewActivity;
import com.telrorio.telrorio.ui.user.MessageNewActivity;
import com.telrorio.telrorio.ui.user.SettingUserActivity;
import com.telrorio.telrorio.ui.user.ShoucangActivity;
import com.telrorio.telrorio.ui.user.TuiguangFenxiangActivity;
import com.telrorio.telrorio.ui.user.UserInfoDetailActivity;
import com.telrorio.telrorio.ui.user.fuwu.ChengduihuipiaoActivity;
import com.telrorio.telrorio.ui.user.fuwu.DianliketangActivity;
import com.telrorio.telrorio.ui.user.fuwu.FalvfuwuActivity;
import com.telrorio.telrorio.ui.user.fuwu.JinrongfuwuActivity;
import com.telrorio.telrorio.ui.user.fuwu.LvyuebaohanActivity;
import com.telrorio.telrorio.ui.user.fuwu.ZizhiShengtaiActivity;
import com.telrorio.telrorio.ui.user.renzheng.QiyeRenzhengActivity;
import com.telrorio.telrorio.ui.user.renzheng.ShimingRenzhengActivity;
import com.telrorio.telrorio.ui.user.renzheng.ZizhiRenzhengActivity;
import com.telrorio.telrorio.ui.user.update.UserFuwuUpdateV2Activity;
import com.telrorio.telrorio.util.GuanggaoUtil;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.PhotoUtil;
import com.telrorio.telrorio.util.WxUtil;
import com.telrorio.telrorio.weight.MainRectangleIndicator;
import com.telrorio.telrorio.weight.MessageDialogBeautifulBgPopup;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;
import com.telrorio.telrorio.weight.StrokeTextView;
import com.google.gson.Gson;
import com.quaranex.basemodule.util.ConvertUtil;
import com.quaranex.basemodule.util.NullUtil;
import com.quaranex.basemodule.view.MainWebActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Acts as the view side of the MePresenter pair: the presenter is reached through mPresenter, and
 * its results arrive through the interface callbacks, one per request made in doNetWork.
 */
public class GeRenFragment extends MyBaseFragment<MePresenter>
        implements MeConstant.View {

    /**
     * Injected by the Dagger component built in initData, so it is null until that call;
     * initlayout reads the stored banner JSON from it, and the logout dialog writes the token and
     * login flag to it.
     */
    @Inject
    @Named("default")
    SharedPreferences mShared;

    /**
     * The banner and its card are filled from stored preferences in initlayout; the card is hidden
     * when the stored data has no person list.
     */
    @BindView(R.id.img_banner)
    Banner imgBanner;
    @BindView(R.id.img_banner_card)
    CardView imgBannerCard;
    @BindView(R.id.indicator_option)
    CircleIndicator indicatorOption;
    /**
     * Created in initlayout and attached to tvXiaoxi; getIsReadSuccess switches it between 0 and 1
     * according to the unread count.
     */
    private Badge badge;

    @BindView(R.id.img_top_bg)
    ImageView imgTopBg;
    @BindView(R.id.img_user_photo)
    ImageView imgUserPhoto;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.img_qyrz)
    ImageView imgQyrz;
    @BindView(R.id.img_zzrz)
    ImageView imgZzrz;
    @BindView(R.id.img_sfrz)
    ImageView imgSfrz;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recy_type)
    RecyclerView recyType;
    @BindView(R.id.tv_type_add)
    TextView tvTypeAdd;

    /**
     * These two counters come from loadGongzuotaiCountSuccess; their enclosing rows open
     * GongZuoTaiAcitivity through the ButterKnife onClick at the end of the class.
     */
    @BindView(R.id.tv_wofabude_count)
    TextView tvWofabudeCount;
    @BindView(R.id.tv_wobaomingde_count)
    TextView tvWobaomingdeCount;

    /**
     * Grid for the first menu list (mListMenu01); it is given a fresh adapter on every
     * loadGerenMenuSuccess.
     */
    @BindView(R.id.recy_geren)
    RecyclerView recyGeren;

    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_xiaoxi)
    TextView tvXiaoxi;
    @BindView(R.id.tv_shoucang)
    TextView tvShoucang;

    @BindView(R.id.ll_wofabude)
    LinearLayout llWofabude;
    @BindView(R.id.ll_wobaomingde)
    LinearLayout llWobaomingde;
    @BindView(R.id.ll_jifen)
    LinearLayout llJifen;
    @BindView(R.id.ll_xiaoxi)
    LinearLayout llXiaoxi;
    @BindView(R.id.ll_shoucang)
    LinearLayout llShoucang;

    /**
     * Started in initData with two identical entries, so the marquee always has more than one item
     * to cycle through.
     */
    @BindView(R.id.marqueeView_qiandao)
    MarqueeView marqueeViewQiandao;

    /**
     * recyFuwu shows mListMenu02 and switches to a paged horizontal layout above 8 items;
     * recyOther shows mListMenu03 in a plain 4-column grid.
     */
    @BindView(R.id.recy_fuwu)
    RecyclerView recyFuwu;
    @BindView(R.id.recy_other)
    RecyclerView recyOther;

    @BindView(R.id.img_setting)
    ImageView imgSetting;

    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;

    /**
     * Shown only when the profile carries a non-negative brand power value; stvPingpaizhi holds
     * that number in the bundled bold font.
     */
    @BindView(R.id.rl_pingpai)
    RelativeLayout rlPingpai;
    @BindView(R.id.stv_pingpaizhi)
    StrokeTextView stvPingpaizhi;

    /**
     * Cached last profile from loadPersonCenter; the first menu's certification clicks read its
     * auth types and treat null (no reply yet) as not certified.
     */
    private PersonInfoBean mBeanInfo;

    private int mParamBanner = 1;
    /**
     * Both flags are overwritten on every getIntegralInfoSuccess from the server's check-in and
     * share state.
     */
    private boolean isQiandao = false;
    private boolean isShare = false;

    /**
     * One popup instance is reused for every notice on this screen; each use calls init first to
     * replace its title, text, button label and listener before showing it.
     */
    private MessageDialogBeautifulBgPopup mPopupMessage;

    /**
     * Pull-to-refresh only; load-more is switched off in initData.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Rebuilt from scratch in each loadGerenMenuSuccess; the item click listeners index into these
     * fields, so a click always reads the list that was built most recently.
     */
    private List<MeMenuBean> mListMenu01;
    private MenuAdapter mAdapterMenuGeren;

    /**
     * Second menu list, shown in recyFuwu.
     */
    private List<MeMenuBean> mListMenu02;

    /**
     * Third menu list, shown in recyOther.
     */
    private List<MeMenuBean> mListMenu03;

    /**
     * Supplies the layout resource the base fragment inflates before initData runs.
     */
    @Override
    public int initView() {
        return R.layout.fragment_geren;
    }

    /**
     * Runs once the views are bound; everything below depends on the injection on the next line
     * happening first.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection must precede initlayout, because initlayout reads mShared and sets up the
        // banner click that calls mPresenter; a reordering would leave both null.
        DaggerMeComponent.builder().baseAppComponent(mBaseAppComponent).meModule(new MeModule(this)).build().inject(this);
        // The isRegistered guard keeps a second initData call on the same instance from
        // registering twice, which EventBus rejects; onDestroyView unregisters again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initlayout();

        // A pull reissues every request in doNetWork; the spinner is closed on a fixed delay
        // rather than when the replies arrive.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                doNetWork();
                // The argument is a delay in milliseconds, so the refresh indicator stays for one
                // second whether or not the requests have finished.
                refresh.finishRefresh(1000);
            }
        });
        // Load-more is off because this screen has no paged list.
        refresh.setEnableLoadMore(false);
        ArrayList<String> mInfoQiandao = new ArrayList<>();
        mInfoQiandao.add("兑 换");
        mInfoQiandao.add("兑 换");
        marqueeViewQiandao.startWithList(mInfoQiandao);

        // Both the settings icon and the avatar (set in loadPersonCenter) open the same
        // SettingUserActivity.
        imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, SettingUserActivity.class));
            }
        });

    }

    /**
     * One-time wiring of listeners, the message badge and the advertising banner; called from
     * initData after injection.
     */
    private void initlayout() {
        // Centered popup with the dimmed colorPopupBg backdrop, used later by the certification
        // flows.
        mPopupMessage = new MessageDialogBeautifulBgPopup(mContext);
        mPopupMessage.setPopupGravity(Gravity.CENTER);
        mPopupMessage.setBackgroundColor(getResources().getColor(R.color.colorPopupBg));

        // Points row: JifenNewActivity receives C_PARAM_TYPE 1.
        llJifen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, JifenNewActivity.class);
                intent.putExtra("C_PARAM_TYPE", 1);
                startActivity(intent);
            }
        });
        llShoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity, ShoucangActivity.class));
            }
        });
        llXiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity, MessageNewActivity.class));
            }
        });

        // The logout entry starts hidden; if it is ever shown, its click asks for confirmation
        // before clearing the session.
        tvLoginOut.setVisibility(View.GONE);
        tvLoginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh confirm popup is built per click, so no listener state carries over
                // between attempts.
                MessageDialogCannelPopup mPopupLoginout = new MessageDialogCannelPopup(mContext);
                mPopupLoginout.setPopupGravity(Gravity.CENTER);
                mPopupLoginout.init("提示",
                        "是否确定退出登录？",
                        "确定",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Clears every static session flag so other screens see a
                                // logged-out user: user id -1, no login, neither VIP flag.
                                MainConfig.userInfoBean = null;
                                MainConfig.userId = -1;
                                MainConfig.isLogin = false;
                                MainConfig.isChangxiangVip = false;
                                MainConfig.isYuexiangVip = false;
                                // commit writes synchronously, so the empty token and the false
                                // login flag are on disk before the host switches to tab 0; this
                                // requires the host activity to be HomeNewActivity, otherwise the
                                // cast fails.
                                mShared.edit().putString("TOKEN", "").commit();
                                mShared.edit().putBoolean("SP_IS_LOGIN", false).commit();
                                ((HomeNewActivity) getActivity()).setCurrentItem(0);

                                // The popup is dismissed only after the session is cleared and the
                                // tab switched.
                                mPopupLoginout.dismiss();

                            }
                        });
                mPopupLoginout.showPopupWindow();
            }
        });

        // The badge is pinned top-right of the message count with a 30/2 offset in dp; only 0 or 1
        // is ever set on it (see getIsReadSuccess).
        badge = new QBadgeView(mContext)
                .bindTarget(tvXiaoxi)
                .setBadgeNumber(0)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(30, 2, true)
                .setBadgeTextSize(0, true)
                .setExactMode(false);

        // Any exception in this block, such as no stored advertising JSON, text Gson cannot parse,
        // or a null parse result, is caught, and the banner is left unconfigured.
        try {
            // Reads advertising JSON saved under MainConfig.GUANGGAO_STR; "" is the default when
            // nothing is stored.
            String data = mShared.getString(MainConfig.GUANGGAO_STR, "");
            GuanggaoBean mGuanggaoBean = new Gson().fromJson(data, GuanggaoBean.class);
            // The card visibility depends only on the person list; the adapter is created from
            // that same list right after.
            if (NullUtil.isNull(mGuanggaoBean.getPerson())) {
                imgBannerCard.setVisibility(View.GONE);
            } else {
                imgBannerCard.setVisibility(View.VISIBLE);
            }
            // The adapter receives the person list as-is; clicks arrive as the item objects it
            // holds.
            ImageBannerAdapter mAdapter = new ImageBannerAdapter(mGuanggaoBean.getPerson(),mContext);
            imgBanner.setAdapter(mAdapter);
            imgBanner.setIndicator(new MainRectangleIndicator(mContext));
            // A click on a GuanggaoItem first reports its uri to the presenter, then hands the
            // item to GuanggaoUtil to open it; other data types are ignored.
            imgBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    if (data instanceof GuanggaoBean.GuanggaoItem) {
                        mPresenter.getGuanggaoClick(((GuanggaoBean.GuanggaoItem) data).getUri());
                        GuanggaoUtil.OpenGuanggao(mContext, data);
                    }
                }
            });
            // Auto-loop must be set before start() for the banner to cycle on its own.
            imgBanner.isAutoLoop(true);
            imgBanner.start();
        } catch (Exception ex) {

        }

    }

    /**
     * The fragment reloads all of its data on every resume, so changes made in the screens it
     * opens appear on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        // doNetWork runs here and from refresh, check-in and share callbacks; each reply then
        // rebuilds its area, including new menu adapters.
        doNetWork();
    }

    /**
     * Fires every profile request in parallel; each reply lands in its own callback, so the order
     * of these calls does not set the order the screen updates.
     */
    private void doNetWork() {
        // MainConfig.userId is -1 after logout (see the logout dialog), and that value is sent
        // unchanged.
        mPresenter.getPersonCenter(MainConfig.userId);
        mPresenter.getCollect();
        mPresenter.getCollectSum();
        mPresenter.getIsRead();
        mPresenter.getIntegral();
        mPresenter.getIntegralInfo();
        mPresenter.getMsgSum();
        mPresenter.getGerenMenu();
        mPresenter.getGongzuotaiCount(MainConfig.userId);

        // The second argument is false; no callback shown here matches this request except
        // startPinpai, whose body is empty.
        mPresenter.getPinpaiRenzhengInfo(MainConfig.userId, false);
    }

    /**
     * Fills the header from the profile: avatar, VIP icon, name, address, service-type tags,
     * certification marks and brand power, and caches the bean for menu clicks.
     */
    @Override
    public void loadPersonCenter(PersonInfoBean result) {
        mBeanInfo = result;
        // Shop value 1 sets the global mini shop flag that the 我的微店 click branches read; any other
        // value clears it.
        if (result.getShop() == 1) {
            MainConfig.isHaveMiniShop = true;
        } else {
            MainConfig.isHaveMiniShop = false;
        }
        // The avatar path from the server is appended to a fixed base address and cropped to a
        // circle; the placeholder shows while loading and when the load fails.
        Glide.with(mContext)
                .load("https://www.app.example/" + result.getHeadUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.ic_photo_user_nodata)
                .into(imgUserPhoto);
        // VIP state comes from the static MainConfig flags, not from this reply; either flag shows
        // the server's VIP icon, and neither makes the view INVISIBLE so the header keeps its
        // spacing.
        if (MainConfig.isYuexiangVip) {
            imgVip.setVisibility(View.VISIBLE);
            Glide
                    .with(mContext)
                    .load("https://www.app.example/" + result.getVipIcon())
                    .into(imgVip);
        } else if (MainConfig.isChangxiangVip) {
            Glide
                    .with(mContext)
                    .load("https://www.app.example/" + result.getVipIcon())
                    .into(imgVip);
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.INVISIBLE);
        }
        if (mBeanInfo.getShop() == 1) {
            MainConfig.isHaveMiniShop = true;
        } else {
            MainConfig.isHaveMiniShop = false;
        }
        // Re-set on every profile load; it opens the same settings screen as the gear icon.
        imgUserPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, SettingUserActivity.class));
            }
        });

        tvUsername.setText(result.getUserName());
        // Province and city are joined with no separator, e.g. "A" and "B" give "AB"; only when
        // both are empty or null does the fallback 暂无地址 appear.
        StringBuilder stringBuilder = new StringBuilder();
        if (NullUtil.isNotNull(result.getProvinceName())) {
            stringBuilder.append(result.getProvinceName());
        }
        if (NullUtil.isNotNull(result.getCityName())) {
            stringBuilder.append(result.getCityName());
        }
        if (NullUtil.isNull(result.getProvinceName()) &&
                NullUtil.isNull(result.getCityName())) {
            stringBuilder.append("暂无地址");
        }
        tvAddress.setText(stringBuilder);
        // Comma-separated service types become tags; the grid gets one column per tag so they all
        // sit in one row, e.g. "a,b,c" gives 3 columns. Tapping any tag opens
        // UserFuwuUpdateV2Activity.
        if (NullUtil.isNotNull(result.getServiceMoldNames())) {
            String[] arrType = result.getServiceMoldNames().split(",");
            List<String> mListType = new ArrayList<>();
            for (int i = 0; i < arrType.length; i++) {
                mListType.add(arrType[i]);
            }
            TypeAdapter mAdapterType = new TypeAdapter(mListType);
            // A span count of 0 would make GridLayoutManager throw; split always returns at least
            // one element here, so the count is at least 1.
            recyType.setLayoutManager(new GridLayoutManager(mContext, mListType.size()));
            recyType.setAdapter(mAdapterType);
            mAdapterType.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    Intent intent = new Intent(mContext, UserFuwuUpdateV2Activity.class);
                    startActivity(intent);
                }
            });
            tvTypeAdd.setVisibility(View.GONE);
        } else {
            // With no service types an empty grid is kept and the add prompt is shown;
            // NoDoubleClickListener filters rapid repeat taps so the editor isn't opened twice.
            TypeAdapter mAdapterType = new TypeAdapter(new ArrayList<>());
            recyType.setLayoutManager(new GridLayoutManager(mContext, 2));
            recyType.setAdapter(mAdapterType);
            tvTypeAdd.setVisibility(View.VISIBLE);
            tvTypeAdd.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    Intent intent = new Intent(mContext, UserFuwuUpdateV2Activity.class);
                    startActivity(intent);
                }
            });
        }

        // Auth types arrive as a comma list of codes: "0" shows imgQyrz and sets
        // MainConfig.isQiyeRenzheng, "1" shows imgSfrz, "2" shows imgZzrz. E.g. "0,2" shows the
        // first and third marks and hides imgSfrz.
        boolean isTypeQiye = false;
        boolean isTypeGeren = false;
        boolean isTypeZizhi = false;

        // The global flag is reset first, so it turns true only when the current reply contains
        // "0".
        MainConfig.isQiyeRenzheng = false;
        if (NullUtil.isNotNull(result.getAuthType())) {
            // Codes are matched exactly, so a code with spaces around it, e.g. " 1", would not
            // match.
            String[] arrRenzhengStr = result.getAuthType().split(",");
            if (NullUtil.isNotNull(arrRenzhengStr)) {
                for (int i = 0; i < arrRenzhengStr.length; i++) {
                    if (arrRenzhengStr[i].equals("0")) {
                        isTypeQiye = true;
                        MainConfig.isQiyeRenzheng = true;
                    }
                    if (arrRenzhengStr[i].equals("1")) {
                        isTypeGeren = true;
                    }
                    if (arrRenzhengStr[i].equals("2")) {
                        isTypeZizhi = true;
                    }
                }
            }
        }
        // Each mark is GONE rather than INVISIBLE when absent, so the remaining marks close up.
        if (isTypeQiye) {
            imgQyrz.setVisibility(View.VISIBLE);
        } else {
            imgQyrz.setVisibility(View.GONE);
        }
        if (isTypeZizhi) {
            imgZzrz.setVisibility(View.VISIBLE);
        } else {
            imgZzrz.setVisibility(View.GONE);
        }
        if (isTypeGeren) {
            imgSfrz.setVisibility(View.VISIBLE);
        } else {
            imgSfrz.setVisibility(View.GONE);
        }

        // The font is loaded from assets on every profile reply; a missing asset file makes
        // createFromAsset throw.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Oswald-Bold.otf");
        stvPingpaizhi.setTypeface(typeface);
        stvPingpaizhi.setGradientColor(new int[]{Color.WHITE, Color.WHITE});

        // Shown for any non-null value of 0 or more, e.g. 0 displays "0"; negative or null hides
        // the whole block.
        if (NullUtil.isNotNull(result.getBrandPower()) && result.getBrandPower() >= 0) {
            rlPingpai.setVisibility(View.VISIBLE);
            stvPingpaizhi.setText(result.getBrandPower() + "");
            rlPingpai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, PinpaiRenzhengDetailActivity.class);
                    // The detail screen receives the profile's user id under C_PARAM_ID; the
                    // lambda captures this reply, so it keeps that id until the next reply sets a
                    // new listener.
                    intent.putExtra("C_PARAM_ID", result.getUserId());
                    mActivity.startActivity(intent);
                }
            });
        } else {
            rlPingpai.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCollectSuccess(Object o) {

    }

    /**
     * Shows the total collection count returned by the server.
     */
    @Override
    public void getCollectSumSuccess(ShoucangNumberBean mBeanNumber) {
        tvShoucang.setText("" + mBeanNumber.getAll());
    }

    @Override
    public void getIntegralSuccess(Integer integer) {
        tvJifen.setText("" + integer);
    }

    /**
     * The badge shows only whether unread messages exist, not how many; the real count is kept in
     * MainConfig.MSG_COUNT for other screens.
     */
    @Override
    public void getIsReadSuccess(ReadMsgBean readMsgBean) {
        // Any count above zero sets the badge to 1, e.g. 7 unread shows the same badge as 1.
        if (readMsgBean.getAll() > 0) {
            badge.setBadgeNumber(1);
            MainConfig.MSG_COUNT = readMsgBean.getAll();
        } else {
            badge.setBadgeNumber(0);
            MainConfig.MSG_COUNT = 0;
        }
        // Posted on every reply, even when the count did not change, so subscribers such as the
        // host tab bar always get the latest value.
        EventBus.getDefault().post(new MessageEvent(MainConfig.MSG_COUNT));
    }

    @Override
    public void getMsgSumSuccess(MsgCountBean msgCountBean) {
        // The full message count goes into tvXiaoxi, the view the badge is bound to.
        tvXiaoxi.setText(msgCountBean.getAll() + "");
    }

    /**
     * Chooses what to show after a certification status query; type selects the flow and status
     * the state.
     */
    @Override
    public void getShenheStateSuccess(RenzhengInfoBean result, int type) {
        // For types 0 and 1: status 1 shows the pending notice, 2 the certified notice, 3 the
        // refusal with the server's reply and a button that restarts the form; any other status
        // opens the form directly.
        switch (type) {
            case 0:
                if (result.getStatus() == 1) {
                    mPopupMessage.init("待审核",
                            "你已提交认证，请耐心等待审核结果",
                            "确定",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mPopupMessage.dismiss();
                                }
                            });
                    mPopupMessage.showPopupWindow();
                } else if (result.getStatus() == 2) {
                    mPopupMessage.init("已认证",
                            "感谢您的配合",
                            "确定",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mPopupMessage.dismiss();
                                }
                            });
                    mPopupMessage.showPopupWindow();
                } else if (result.getStatus() == 3) {
                    mPopupMessage.init("已拒绝",
                            result.getReply() + "",
                            "重新认证",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mActivity, QiyeRenzhengActivity.class);
                                    startActivity(intent);
                                    mPopupMessage.dismiss();
                                }
                            });
                    mPopupMessage.showPopupWindow();
                } else {
                    // Reached with statuses other than 1 to 3, e.g. 0 or a new server value, and
                    // opens the application form with no popup.
                    startActivity(new Intent(mActivity, QiyeRenzhengActivity.class));
                }
                break;
            case 1:
                if (result.getStatus() == 1) {
                    mPopupMessage.init("待审核",
                            "你已提交认证，请耐心等待审核结果",
                            "确定",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mPopupMessage.dismiss();
                                }
                            });
                    mPopupMessage.showPopupWindow();
                } else if (result.getStatus() == 2) {
                    mPopupMessage.init("已认证",
                            "感谢您的配合",
                            "确定",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mPopupMessage.dismiss();
                                }
                            });
                    mPopupMessage.showPopupWindow();
                } else if (result.getStatus() == 3) {
                    mPopupMessage.init("已拒绝",
                            result.getReply() + "",
                            "重新认证",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mActivity, ShimingRenzhengActivity.class);
                                    startActivity(intent);
                                    mPopupMessage.dismiss();
                                }
                            });
                    mPopupMessage.showPopupWindow();
                } else {
                    startActivity(new Intent(mActivity, ShimingRenzhengActivity.class));
                }
                break;
            // Type 2 skips the status check and always opens the form.
            case 2:
                startActivity(new Intent(mActivity, ZizhiRenzhengActivity.class));
                break;
        }
    }

    /**
     * A completed check-in reloads the whole page so points and flags refresh.
     */
    @Override
    public void qiandaoSuccess() {
        doNetWork();
    }

    @Override
    public void fenxiangSuccess() {
        doNetWork();
    }

    /**
     * Stores the server's check-in and share flags on this fragment.
     */
    @Override
    public void getIntegralInfoSuccess(JifenInfoBean result) {
        isQiandao = result.isCheckInOrNot();
        isShare = result.isWhetherToShare();
    }

    /**
     * Sorts server menu names into three local lists with fixed labels, icons and target classes,
     * then builds the three grids and their click routing.
     */
    @Override
    public void loadGerenMenuSuccess(List<GerenMenuBean> result) {
        // New lists each time, so repeated replies do not append duplicates to old items.
        mListMenu01 = new ArrayList<>();
        mListMenu02 = new ArrayList<>();
        mListMenu03 = new ArrayList<>();
        // Names are matched in order and each entry goes to at most one list; names matched by an
        // empty branch, or by no branch, add nothing, and the server's order is kept within each
        // list.
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i).getMenuName().equals("实名认证")) {
                mListMenu01.add(new MeMenuBean("实名认证",
                        R.drawable.ic_geren_shimingrenzheng,
                        ShimingRenzhengActivity.class));
            } else if (result.get(i).getMenuName().equals("企业认证")) {
                mListMenu01.add(new MeMenuBean("企业认证",
                        R.drawable.ic_geren_qiyerenzheng,
                        QiyeRenzhengActivity.class));
            } else if (result.get(i).getMenuName().equals("资质认证")) {
                mListMenu01.add(new MeMenuBean("资质认证",
                        R.drawable.ic_geren_zizhirenzheng,
                        ZizhiRenzhengActivity.class));
            } else if (result.get(i).getMenuName().equals("个人主页")) {
                mListMenu01.add(new MeMenuBean("个人主页",
                        R.drawable.ic_geren_gerenzhuye,
                        UserInfoDetailActivity.class));
            } else if (result.get(i).getMenuName().contains("推广")) {
                // Matched by substring, so any server name containing 推广 becomes this one fixed
                // item; two such names give two identical items.
                mListMenu02.add(new MeMenuBean("推广任务",
                        R.drawable.ic_geren_tuiguangfenxiang,
                        TuiguangFenxiangActivity.class));
            } else if (result.get(i).getMenuName().equals("我的微店")) {

            } else if (result.get(i).getMenuName().equals("品牌计划")) {
                mListMenu02.add(new MeMenuBean("品牌计划",
                        R.drawable.ic_geren_pingpairenzheng_icon,
                        PinpaiRenzhengInfoActivity.class));
            } else if (result.get(i).getMenuName().equals("承兑汇票")) {
                mListMenu02.add(new MeMenuBean("承兑汇票",
                        R.drawable.ic_geren_chengduihuipiao,
                        ChengduihuipiaoActivity.class));
            } else if (result.get(i).getMenuName().equals("资质生态")) {
                mListMenu02.add(new MeMenuBean("资质生态",
                        R.drawable.ic_geren_zizhishengtai,
                        ZizhiShengtaiActivity.class));
            } else if (result.get(i).getMenuName().equals("履约保函")) {
                mListMenu02.add(new MeMenuBean("履约保函",
                        R.drawable.ic_geren_lvyuebaohan,
                        LvyuebaohanActivity.class));
            } else if (result.get(i).getMenuName().equals("保险服务")) {

            } else if (result.get(i).getMenuName().equals("电力课堂")) {
                mListMenu02.add(new MeMenuBean("电力课堂",
                        R.drawable.ic_geren_dianliketang,
                        DianliketangActivity.class));
            } else if (result.get(i).getMenuName().equals("法律服务")) {
                mListMenu02.add(new MeMenuBean("法律服务",
                        R.drawable.ic_geren_falvfuwu,
                        FalvfuwuActivity.class));
            } else if (result.get(i).getMenuName().equals("一键咨询")) {
                // Object.class is a non-null target, so these items pass the null check in the
                // click listener and are routed by name instead.
                mListMenu02.add(new MeMenuBean("一键咨询",
                        R.drawable.ic_geren_wodemishu,
                        Object.class));
            } else if (result.get(i).getMenuName().equals("联系客服")) {
                mListMenu02.add(new MeMenuBean("联系客服",
                        R.drawable.ic_geren_wodemishu,
                        Object.class));
            } else if (result.get(i).getMenuName().equals("联系我们")) {
                mListMenu02.add(new MeMenuBean("联系我们",
                        R.drawable.ic_geren_wodemishu,
                        Object.class));
            } else if (result.get(i).getMenuName().equals("平台合作")) {
                mListMenu02.add(new MeMenuBean("平台合作",
                        R.drawable.ic_geren_pingtaihezuo,
                        Object.class));
            } else if (result.get(i).getMenuName().equals("电力AI")) {

            } else if (result.get(i).getMenuName().equals("倾角测量")) {
                // The server entry 倾角测量 is shown in the third list with the label 邀请好友, so its
                // click follows the 邀请好友 share branch in recyOther.
                mListMenu03.add(new MeMenuBean("邀请好友",
                        R.drawable.ic_geren_yaoqinghaoyou,
                        Object.class));
            } else if (result.get(i).getMenuName().equals("AI制图")) {

            } else if (result.get(i).getMenuName().equals("问题反馈")) {
                mListMenu03.add(new MeMenuBean("问题反馈",
                        R.drawable.ic_geren_wentifankui,
                        Object.class));
            }
        }
        // The first grid has a fixed 4 columns; a fifth item starts a second row.
        mAdapterMenuGeren = new MenuAdapter(mListMenu01);
        recyGeren.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyGeren.setAdapter(mAdapterMenuGeren);
        // Clicks are dispatched by the item's label; items whose target class is null only show
        // the not-yet-open toast.
        mAdapterMenuGeren.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (mListMenu01.get(position).getActivity() != null) {
                    // If the cached auth types already contain "0", the certified notice is shown
                    // and no request is made; otherwise the status query runs, and case 0 of
                    // getShenheStateSuccess leads to QiyeRenzhengActivity.
                    if (mListMenu01.get(position).getName().equals("企业认证")) {
                        //企业认证
                        if (mBeanInfo != null && NullUtil.isNotNull(mBeanInfo.getAuthType())) {
                            String[] arrRenzhengStr = mBeanInfo.getAuthType().split(",");
                            if (NullUtil.isNotNull(arrRenzhengStr)) {
                                for (int i = 0; i < arrRenzhengStr.length; i++) {
                                    if (arrRenzhengStr[i].equals("0")) {
                                        mPopupMessage.init("已认证",
                                                "感谢您的配合",
                                                "确定",
                                                new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        mPopupMessage.dismiss();
                                                    }
                                                });
                                        mPopupMessage.showPopupWindow();
                                        return;
                                    }
                                }
                            }
                        }
                        // Reached when mBeanInfo is still null, has no auth types, or lacks code
                        // "0".
                        mPresenter.getShenheState(0);
                    } else if (mListMenu01.get(position).getName().equals("实名认证")) {
                        //实名认证
                        if (mBeanInfo != null && NullUtil.isNotNull(mBeanInfo.getAuthType())) {
                            String[] arrRenzhengStr = mBeanInfo.getAuthType().split(",");
                            if (NullUtil.isNotNull(arrRenzhengStr)) {
                                for (int i = 0; i < arrRenzhengStr.length; i++) {
                                    if (arrRenzhengStr[i].equals("1")) {
                                        mPopupMessage.init("已认证",
                                                "感谢您的配合",
                                                "确定",
                                                new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        mPopupMessage.dismiss();
                                                    }
                                                });
                                        mPopupMessage.showPopupWindow();
                                        return;
                                    }
                                }
                            }
                        }
                        // Same pattern as above with code "1"; case 1 of getShenheStateSuccess
                        // leads to ShimingRenzhengActivity.
                        mPresenter.getShenheState(1);
                    } else if (mListMenu01.get(position).getName().equals("个人主页")) {
                        // Opens the user's own page by passing MainConfig.userId and TYPE_ME true.
                        Intent intent = new Intent(mActivity, UserInfoDetailActivity.class);
                        intent.putExtra("C_PARAM_ID", MainConfig.userId);
                        intent.putExtra("TYPE_ME", true);
                        startActivity(intent);
                    } else if (mListMenu01.get(position).getName().equals("我的秘书")) {
                        WxUtil.openWxKefu(mContext);
                    } else if (mListMenu01.get(position).getName().equals("问题反馈")) {
                        Intent intent = new Intent(mContext, JinrongfuwuActivity.class);
                        intent.putExtra("C_PARAM_TYPE", "问题反馈");
                        startActivityForResult(intent, 0x101);
                    } else if (mListMenu01.get(position).getName().equals("平台合作")) {
                        Intent intent = new Intent(mActivity, MainWebActivity.class);
                        intent.putExtra("param_title", "平台合作");
                        intent.putExtra("param_url", "https://www.app.example/h5/#/subpkg/individualTwo/cooperation");
                        startActivity(intent);
                    } else if (mListMenu01.get(position).getName().equals("我的微店")) {
                        // The choice rests on the flag set by the last profile reply: an existing
                        // shop opens the manager, otherwise the application form.
                        if (MainConfig.isHaveMiniShop) {
                            Intent intent = new Intent(mContext, MiniShopManagerAcitity.class);
                            startActivityForResult(intent, 0x101);
                        } else {
                            Intent intent = new Intent(mContext, MiniShopApplyInfoActivity.class);
                            startActivityForResult(intent, 0x101);
                        }
                    } else if (mListMenu01.get(position).getName().equals("品牌计划")) {
                        //品牌计划功能逻辑
                        if (MainConfig.pingpaiRenzhenState < 0) {
                            // The brand state selects the screen: below zero or 3 opens the info
                            // page, 0 or 2 the result page, 1 the detail page; any other positive
                            // value does nothing.
                            Intent intent = new Intent(mActivity, PinpaiRenzhengInfoActivity.class);
                            startActivity(intent);
                        } else if (MainConfig.pingpaiRenzhenState == 0 ||
                                MainConfig.pingpaiRenzhenState == 2) {
                            Intent intent = new Intent(mActivity, PinpaiRenzhengResultActivity.class);
                            startActivity(intent);
                        } else if (MainConfig.pingpaiRenzhenState == 1) {
                            Intent intent = new Intent(mActivity, PinpaiRenzhengDetailActivity.class);
                            startActivity(intent);
                        } else if (MainConfig.pingpaiRenzhenState == 3) {
                            Intent intent = new Intent(mActivity, PinpaiRenzhengInfoActivity.class);
                            startActivity(intent);
                        }
                    } else if (mListMenu01.get(position).getName().equals("邀请好友")) {
                        // The app id and mini program id are passed to the WeChat open SDK as
                        // literals; the version check below gates the mini program share.
                        IWXAPI mIWXAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                        // 当前微信版本是否支持分享小程序
                        if (mIWXAPI.getWXAppSupportAPI() >= 671090490) {

                            UMMin umMin = new UMMin("https://www.app.example/");
                            UMImage image = new UMImage(mContext, PhotoUtil.sharePhotoUrl());
                            //小程序消息封面图片
                            umMin.setThumb(image);
                            umMin.setTitle("示例APP");
                            //小程序原始id
                            umMin.setUserName("YOUR_MINI_PROGRAM_ID");

                            // Shares the card to WeChat through the Umeng ShareAction; only a
                            // successful result reports back to the presenter, and start, error
                            // and cancel are ignored.
                            new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(umMin)
                                    .setCallback(new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {

                                        }

                                        @Override
                                        public void onResult(SHARE_MEDIA share_media) {
                                            // the share is reported once it has gone out
                                            mPresenter.fenxiang();
                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media) {

                                        }
                                    }).share();
                        } else {
                            // Shown whenever the installed WeChat reports a support value below
                            // the threshold, including when it is not installed.
                            tShort("请安装微信");
                        }
                    } else {
                        // Every other label opens its target class directly with no extras.
                        Intent intent = new Intent(mActivity, mListMenu01.get(position).getActivity());
                        startActivity(intent);
                    }
                } else {
                    // Items built with a null target class land here.
                    tShort("功能暂未开通,敬请期待");
                }
            }
        });
        // Rows for the paged layout: 2 when the second list has more than 4 items, else 1; it is
        // only used when more than 8 items select the paged layout, so in practice that layout
        // always has 2 rows.
        int x = 1;
        if (mListMenu02.size() > 4) {
            x = 2;
        }
        // Horizontal pages of rows by 4 columns, so one page holds 8 items with 2 rows.
        PagerGridLayoutManager pagerGridLayoutManager =
                new PagerGridLayoutManager(x, 4, RecyclerView.HORIZONTAL, false);
        //设置滑动开关
        pagerGridLayoutManager.setHandlingSlidingConflictsEnabled(true);
        // Each page change moves the dot indicator to the new page index.
        pagerGridLayoutManager.setPagerChangedListener(new PagerGridLayoutManager.PagerChangedListener() {
            @Override
            public void onPagerCountChanged(int pageCount) {

            }

            @Override
            public void onPagerIndexSelected(int prePagerIndex, int currentPagerIndex) {
                indicatorOption.animatePageSelected(currentPagerIndex);
            }
        });
        // Built before the layout choice; it is attached once the layout manager is set below.
        MenuAdapter mAdapterMenuFuwu = new MenuAdapter(mListMenu02);
        // Above 8 items the grid switches to fixed-height horizontal pages with dots; 8 or fewer
        // use a plain 4-column grid with no dots.
        if (mListMenu02.size() > 8) {
            ViewGroup.LayoutParams params = recyFuwu.getLayoutParams();
            // 150 dp is the fixed height given to the two-row paged grid, converted to pixels for
            // this device.
            params.height = ConvertUtil.dip2px(mContext, 150);
            recyFuwu.setLayoutParams(params);
            recyFuwu.setLayoutManager(pagerGridLayoutManager);
            indicatorOption.setVisibility(View.VISIBLE);
            // Dot count is size / 8 + 1 in integer math, e.g. 9 items give 2 dots and 12 items
            // give 2.
            indicatorOption.createIndicators(mListMenu02.size() / 8 + 1, 0);
        } else {
            recyFuwu.setLayoutManager(new GridLayoutManager(mContext, 4));
            indicatorOption.setVisibility(View.GONE);
        }
        // The adapter is set after the layout manager in both branches.
        recyFuwu.setAdapter(mAdapterMenuFuwu);
        mAdapterMenuFuwu.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Same routing rules as the first grid, applied to mListMenu02.
                if (mListMenu02.get(position).getActivity() != null) {
                    if (mListMenu02.get(position).getName().equals("电力AI")) {
                        // The web entry receives its title and address under param_title and
                        // param_url, the same keys used for the 平台合作 page.
                        Intent intent = new Intent(mActivity, mListMenu02.get(position).getActivity());
                        intent.putExtra("param_title", "电力AI");
                        intent.putExtra("param_url", "https://dev.app.example/ai");
                        startActivity(intent);
                    } else if (mListMenu02.get(position).getName().equals("问题反馈")) {
                        Intent intent = new Intent(mContext, JinrongfuwuActivity.class);
                        intent.putExtra("C_PARAM_TYPE", "问题反馈");
                        startActivityForResult(intent, 0x101);
                    } else if (mListMenu02.get(position).getName().equals("我的微店")) {
                        if (MainConfig.isHaveMiniShop) {
                            Intent intent = new Intent(mContext, MiniShopManagerAcitity.class);
                            startActivityForResult(intent, 0x101);
                        } else {
                            Intent intent = new Intent(mContext, MiniShopApplyInfoActivity.class);
                            startActivityForResult(intent, 0x101);
                        }
                    } else if (mListMenu02.get(position).getName().equals("一键咨询")) {
                        // 一键咨询, 联系我们 and 联系客服 all open the same WeChat customer service entry.
                        WxUtil.openWxKefu(mContext);
                    } else if (mListMenu02.get(position).getName().equals("联系我们")) {
                        WxUtil.openWxKefu(mContext);
                    } else if (mListMenu02.get(position).getName().equals("联系客服")) {
                        WxUtil.openWxKefu(mContext);
                    } else if (mListMenu02.get(position).getName().equals("平台合作")) {
                        Intent intent = new Intent(mActivity, MainWebActivity.class);
                        intent.putExtra("param_title", "平台合作");
                        intent.putExtra("param_url", "https://www.app.example/h5/#/subpkg/individualTwo/cooperation");
                        startActivity(intent);
                    } else if (mListMenu02.get(position).getName().equals("品牌计划")) {
                        //品牌计划功能逻辑
                        if (MainConfig.pingpaiRenzhenState < 0) {
                            // Same brand-state mapping as in the first grid: below zero or 3 gives
                            // the info page, 0 or 2 the result page, 1 the detail page.
                            Intent intent = new Intent(mActivity, PinpaiRenzhengInfoActivity.class);
                            startActivity(intent);
                        } else if (MainConfig.pingpaiRenzhenState == 0 ||
                                MainConfig.pingpaiRenzhenState == 2) {
                            Intent intent = new Intent(mActivity, PinpaiRenzhengResultActivity.class);
                            startActivity(intent);
                        } else if (MainConfig.pingpaiRenzhenState == 1) {
                            Intent intent = new Intent(mActivity, PinpaiRenzhengDetailActivity.class);
                            startActivity(intent);
                        } else if (MainConfig.pingpaiRenzhenState == 3) {
                            Intent intent = new Intent(mActivity, PinpaiRenzhengInfoActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        // Labels without a branch open their target class directly.
                        Intent intent = new Intent(mActivity, mListMenu02.get(position).getActivity());
                        startActivity(intent);
                    }
                } else {
                    tShort("功能暂未开通,敬请期待");
                }
            }
        });

        // The third grid always uses 4 columns with no paging.
        MenuAdapter mAdapterMenuOther = new MenuAdapter(mListMenu03);
        recyOther.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyOther.setAdapter(mAdapterMenuOther);
        mAdapterMenuOther.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Same routing rules as the first two grids, applied to mListMenu03.
                if (mListMenu03.get(position).getActivity() != null) {
                    if (mListMenu03.get(position).getName().equals("电力AI")) {
                        Intent intent = new Intent(mActivity, mListMenu03.get(position).getActivity());
                        intent.putExtra("param_title", "电力AI");
                        intent.putExtra("param_url", "https://www.app.example/ai");
                        startActivity(intent);
                    } else if (mListMenu03.get(position).getName().equals("问题反馈")) {
                        Intent intent = new Intent(mContext, JinrongfuwuActivity.class);
                        intent.putExtra("C_PARAM_TYPE", "问题反馈");
                        startActivityForResult(intent, 0x101);
                    } else if (mListMenu03.get(position).getName().contains("推广")) {
                        Intent intent = new Intent(mContext, TuiguangFenxiangActivity.class);
                        startActivityForResult(intent, 0x101);
                    } else if (mListMenu03.get(position).getName().equals("一键咨询")) {
                        WxUtil.openWxKefu(mContext);
                    } else if (mListMenu03.get(position).getName().equals("联系我们")) {
                        WxUtil.openWxKefu(mContext);
                    } else if (mListMenu03.get(position).getName().equals("联系客服")) {
                        WxUtil.openWxKefu(mContext);
                    } else if (mListMenu03.get(position).getName().equals("邀请好友")) {
                        // Same mini program share as in the first grid, except that when the
                        // installed WeChat is too old, nothing is shown.
                        IWXAPI mIWXAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                        // 当前微信版本是否支持分享小程序
                        if (mIWXAPI.getWXAppSupportAPI() >= 671090490) {
                            UMMin umMin = new UMMin("https://www.app.example/");
                            UMImage image = new UMImage(mContext, PhotoUtil.sharePhotoUrl());
                            //小程序消息封面图片
                            umMin.setThumb(image);
                            umMin.setTitle("示例APP");
                            //小程序原始id
                            umMin.setUserName("YOUR_MINI_PROGRAM_ID");

                            // Only onResult reports the share to the presenter; error and cancel
                            // callbacks do nothing.
                            new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(umMin)
                                    .setCallback(new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {

                                        }

                                        @Override
                                        public void onResult(SHARE_MEDIA share_media) {
                                            // the share is reported once it has gone out
                                            mPresenter.fenxiang();
                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media) {

                                        }
                                    }).share();
                        }
                    } else {
                        // 问题反馈 matched above goes to JinrongfuwuActivity with C_PARAM_TYPE; any
                        // label not matched opens its own target class here.
                        Intent intent = new Intent(mActivity, mListMenu03.get(position).getActivity());
                        startActivity(intent);
                    }
                } else {
                    tShort("功能暂未开通,敬请期待");
                }
            }
        });
    }

    /**
     * Fills the published and joined counters shown above the two rows that open
     * GongZuoTaiAcitivity.
     */
    @Override
    public void loadGongzuotaiCountSuccess(GongzuotaiCountBean mBean) {
        tvWofabudeCount.setText("" + mBean.getPublishing());
        tvWobaomingdeCount.setText("" + mBean.getJoiningBid());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pageChangeEvent(MenuEvent event) {

    }

    /**
     * On this event the host switches to tab index 2; like logout, this requires the host to be
     * HomeNewActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pageChangeEvent(ZhuxiaoEvent event) {
        ((HomeNewActivity) getActivity()).setCurrentItem(2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessMsg(LoginEvent event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loadBannerSuccess(List<BannerBean> result) {

    }

    @Override
    public void startPinpai() {
    }

    /**
     * Renders each service-type string as a white label on the rounded shape_main_bg_cricle_r2
     * background.
     */
    private class TypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public TypeAdapter(List<String> data) {
            super(R.layout.item_geren_type, data);
        }

        /**
         * All tags look the same; only the text differs.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder holder, String item) {
            TextView tvType = holder.getView(R.id.tv_type);
            LinearLayout llBg = holder.getView(R.id.ll_bg);
            tvType.setText(item);
            tvType.setTextColor(getContext().getResources().getColor(R.color.white));
            llBg.setBackground(getContext().getResources().getDrawable(
                    R.drawable.shape_main_bg_cricle_r2));
        }
    }

    /**
     * Renders menu entries as an icon over a label; icons are drawable resource ids.
     */
    private class MenuAdapter extends BaseQuickAdapter<MeMenuBean, BaseViewHolder> {

        public MenuAdapter(List<MeMenuBean> data) {
            super(R.layout.item_geren_menu, data);
        }

        /**
         * Binds one MeMenuBean: label text and icon image.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder holder, MeMenuBean item) {
            TextView tvType = holder.getView(R.id.tv_name);
            ImageView imgIcon = holder.getView(R.id.img_icon);
            tvType.setText(item.getName());
            // The icon id is boxed to Integer so Glide loads it as a resource id rather than
            // treating it as another kind of model.
            Glide
                    .with(mContext)
                    .load(Integer.valueOf(item.getIcon()))
                    .into(imgIcon);
        }
    }

    /**
     * Both workbench rows open GongZuoTaiAcitivity; C_PARAM_TYPE is 1 for the published row and 2
     * for the joined row.
     */
    @OnClick({R.id.ll_wofabude, R.id.ll_wobaomingde})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wofabude:
                Intent mIntentFabu = new Intent(mContext, GongZuoTaiAcitivity.class);
                mIntentFabu.putExtra("C_PARAM_TYPE", 1);
                mContext.startActivity(mIntentFabu);
                break;
            case R.id.ll_wobaomingde:
                Intent mIntentBaoming = new Intent(mContext, GongZuoTaiAcitivity.class);
                mIntentBaoming.putExtra("C_PARAM_TYPE", 2);
                mContext.startActivity(mIntentBaoming);
                break;
        }
    }

    /**
     * Unregisters here, pairing with registration in initData, so EventBus stops delivering events
     * once the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
