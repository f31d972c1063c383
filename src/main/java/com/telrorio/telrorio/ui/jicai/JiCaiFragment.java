/*
 * Shows a pull-to-refresh list of collective-purchase entries under four tabs, with an advert
 * banner above it, and lets the user sign up for an entry or open follow-up screens from each row.
 * A tab tap, onResume, a pull, a JishiEvent and some presenter replies all lead into getList,
 * which asks the injected JiCaiPresenter for the selected tab's data. The reply comes back through
 * success, which refills the shared mListJicai and stamps each row with the tab number.
 * JicaiAdapter then lays out each row by that stamp plus the row's own status fields, starting
 * per-row countdowns that are tracked in mTimers and stopped on recycle, rebind and destroy.
 * Sign-up replies reuse the single mPopup dialog and then reload the list.
 */
package com.telrorio.telrorio.ui.jicai;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.adapter.ImageBannerAdapter;
import com.telrorio.telrorio.base.MyBaseFragment;
import com.telrorio.telrorio.bean.GuanggaoBean;
import com.telrorio.telrorio.bean.JicaiBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.jicai.DaggerJiCaiComponent;
import com.telrorio.telrorio.di.jicai.JiCaiModule;
import com.telrorio.telrorio.event.JishiEvent;
import com.telrorio.telrorio.mvp.jicai.JiCaiConstant;
import com.telrorio.telrorio.mvp.jicai.JiCaiPresenter;
import com.telrorio.telrorio.ui.service.PinpaiRenzhengInfoActivity;
import com.telrorio.telrorio.ui.user.JifenNewActivity;
import com.telrorio.telrorio.ui.user.renzheng.QiyeRenzhengActivity;
import com.telrorio.telrorio.ui.user.renzheng.ShimingRenzhengActivity;
import com.telrorio.telrorio.ui.xunshangji.XunshangjiDetailActivity;
import com.telrorio.telrorio.util.GuanggaoUtil;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.NullUtil;
import com.telrorio.telrorio.weight.MainRectangleIndicator;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;
import com.telrorio.telrorio.weight.MessageDialogPopup;
import com.google.gson.Gson;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.util.ConvertUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the JiCaiConstant.View for JiCaiPresenter; mPresenter, mContext and the success
 * callback overridden below come from MyBaseFragment, and initView returns the layout resource.
 */
public class JiCaiFragment extends MyBaseFragment<JiCaiPresenter> implements JiCaiConstant.View {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_banner)
    Banner imgBanner;
    @BindView(R.id.linear_wodejicai)
    LinearLayout linearWodejicai;
    @BindView(R.id.linear_jicai_jihua)
    LinearLayout linearJicaiJihua;
    @BindView(R.id.linear_lishi_jicai)
    LinearLayout linearLishiJicai;
    @BindView(R.id.linear_gongyingshang_rukou)
    LinearLayout linearGongyingshangRukou;
    @BindView(R.id.tv_wode_jicai)
    TextView tvWodeJicai;
    @BindView(R.id.tv_jicai_jihua)
    TextView tvJicaiJihua;
    @BindView(R.id.tv_lishi_jicai)
    TextView tvLishiJicai;
    @BindView(R.id.tv_gongyingshang_rukou)
    TextView tvGongyingshangRukou;
    @BindView(R.id.img_banner_card)
    CardView imgBannerCard;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.v_wodejicai)
    View vWodejicai;
    @BindView(R.id.v_jicai_jihua)
    View vJicaiJihua;
    @BindView(R.id.v_lishi_jicai)
    View vLishiJicai;
    @BindView(R.id.v_gongyingshang_rukou)
    View vGongyingshangRukou;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    /**
     * refreshState 1:我的集采|2：集采计划|3：集采历史|4：供应商入口
     */
    private int refreshState = 2;
    /**
     * Single backing list for every tab. The adapter is built over this same instance, so success,
     * getList and the refresh listener change rows by clearing and filling it in place and then
     * notifying the adapter; assigning a new list here would detach it from the adapter.
     */
    List<JicaiBean> mListJicai;
    private JicaiAdapter mAdapter;
    /**
     * One dialog shared by the sign-up confirmation, the points shortfall notice and the sign-up
     * failure replies. Each use calls init with its own texts and buttons before showPopupWindow,
     * so whatever was configured last is what shows.
     */
    private MessageDialogCannelPopup mPopup;
    /**
     * Each countdown made by setStartDate is added here so onDestroy can stop them all; convert
     * removes a row's previous timer when that row is bound again.
     */
    private final List<CountDownTimerSupport> mTimers = new ArrayList<>();
    /**
     * Filled by the Dagger component in initData; initBanner reads the advert JSON from it, so
     * injection has to happen before initBanner runs.
     */
    @Inject
    @Named("default")
    SharedPreferences mShare;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection comes first because mShare is filled here and initBanner, called a few lines
        // below, reads it directly.
        DaggerJiCaiComponent.builder().baseAppComponent(mBaseAppComponent)
                .jiCaiModule(new JiCaiModule(this)).build().inject(this);
        // Pairs with the unregister in onDestroy; while registered, each JishiEvent reloads the
        // current tab on the main thread.
        EventBus.getDefault().register(this);
        imgBack.setVisibility(View.GONE);
        tvTitle.setText("集采");
        // The list must exist before initRecy, which wraps this very instance in the adapter.
        mListJicai = new ArrayList<>();
        mPopup = new MessageDialogCannelPopup(mContext);
        mPopup.setPopupGravity(Gravity.CENTER);
        initMenuClick();
        initBanner();
        initRecy();
        // initMenu puts every tab back to its plain look, and the following lines mark the plan
        // tab (state 2) as selected to match the field's initial value. No list request is made
        // here; onResume calls getList.
        initMenu();
        tvJicaiJihua.setTypeface(Typeface.DEFAULT_BOLD);
        tvJicaiJihua.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
        vJicaiJihua.setVisibility(View.VISIBLE);
        refreshState=2;
    }

    /**
     * Reloads whichever tab is selected each time the fragment resumes, so returning from a screen
     * started here shows fresh rows.
     */
    @Override
    public void onResume() {
        super.onResume();
        getList();
    }

    /**
     * Menu的点击事件
     */
    private void initMenuClick() {
        // All four tab handlers follow the same order: reset every tab with initMenu, highlight
        // the tapped one, set refreshState to its number 1 to 4, then reload. refreshState must be
        // set before getList, since getList and success both read it to choose the request and to
        // accept the reply.
        linearWodejicai.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                initMenu();
                tvWodeJicai.setTypeface(Typeface.DEFAULT_BOLD);
                tvWodeJicai.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                vWodejicai.setVisibility(View.VISIBLE);
                refreshState = 1;
                getList();
            }
        });
        linearJicaiJihua.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                initMenu();
                tvJicaiJihua.setTypeface(Typeface.DEFAULT_BOLD);
                tvJicaiJihua.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                vJicaiJihua.setVisibility(View.VISIBLE);
                refreshState = 2;
                getList();
            }
        });
        linearLishiJicai.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                initMenu();
                tvLishiJicai.setTypeface(Typeface.DEFAULT_BOLD);
                tvLishiJicai.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                vLishiJicai.setVisibility(View.VISIBLE);
                refreshState = 3;
                getList();
            }
        });
        linearGongyingshangRukou.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                initMenu();
                tvGongyingshangRukou.setTypeface(Typeface.DEFAULT_BOLD);
                tvGongyingshangRukou.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                vGongyingshangRukou.setVisibility(View.VISIBLE);
                refreshState = 4;
                getList();
            }
        });


    }

    /**
     * 给Banner设置图片
     */
    private void initBanner() {
        // Any exception thrown while parsing the stored JSON or setting up the banner is caught
        // and ignored, which leaves every step after the failing line undone, such as the
        // indicator, click handling or start.
        try {
            String guanggaoStr = mShare.getString(MainConfig.GUANGGAO_STR, "");
            // Gson maps the stored string into GuanggaoBean; only its work-station list is used
            // here.
            GuanggaoBean gsonLoginUser = new Gson().fromJson(guanggaoStr, GuanggaoBean.class);
            ImageBannerAdapter adapter = new ImageBannerAdapter(gsonLoginUser.getWorkStation(), mContext);
            imgBanner.setAdapter(adapter);
            // The adapter is already set before this check; when NullUtil.isNull holds for the
            // list, the whole card is hidden instead.
            if (NullUtil.isNull(gsonLoginUser.getWorkStation())) {
                imgBannerCard.setVisibility(View.GONE);
            } else {
                imgBannerCard.setVisibility(View.VISIBLE);
            }
            imgBanner.setIndicator(new MainRectangleIndicator(mContext));
            //轮播图的点击事件
            imgBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // Click data is handled only when it is a GuanggaoBean.GuanggaoItem: the
                    // presenter is told the item's URI, then GuanggaoUtil opens the advert. Any
                    // other data type is ignored.
                    if (data instanceof GuanggaoBean.GuanggaoItem) {
                        mPresenter.getGuanggaoClick(((GuanggaoBean.GuanggaoItem) data).getUri());
                        GuanggaoUtil.OpenGuanggao(mContext,data);
                    }
                }
            });
            // Looping and start come last, after the adapter and indicator are in place.
            imgBanner.isAutoLoop(true);
            imgBanner.start();
        } catch (Exception d) {
        }
    }

    /**
     * 改变menu的状态
     */
    void initMenu() {
        // Puts all four tabs back to regular weight, content colour and a hidden underline.
        // INVISIBLE rather than GONE keeps each underline's space, so the tab row keeps its height
        // when one is shown.
        tvWodeJicai.setTypeface(Typeface.DEFAULT);
        tvJicaiJihua.setTypeface(Typeface.DEFAULT);
        tvLishiJicai.setTypeface(Typeface.DEFAULT);
        tvGongyingshangRukou.setTypeface(Typeface.DEFAULT);
        tvWodeJicai.setTextColor(getResources().getColor(R.color.colorFontContent));
        tvJicaiJihua.setTextColor(getResources().getColor(R.color.colorFontContent));
        tvLishiJicai.setTextColor(getResources().getColor(R.color.colorFontContent));
        tvGongyingshangRukou.setTextColor(getResources().getColor(R.color.colorFontContent));
        vWodejicai.setVisibility(View.INVISIBLE);
        vJicaiJihua.setVisibility(View.INVISIBLE);
        vLishiJicai.setVisibility(View.INVISIBLE);
        vGongyingshangRukou.setVisibility(View.INVISIBLE);
    }

    /**
     * 配置RecyclerView
     */
    void initRecy() {
        // Clearing first means the adapter always starts from an empty list.
        mListJicai.clear();
        mAdapter = new JicaiAdapter(mListJicai);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The id is added only while position lies inside the list, and the early return
                // below stops out-of-range taps before any row lookup, so no screen starts for
                // them.
                Intent intent = new Intent(mContext, JicaiDetaiActivity.class);
                if (mListJicai.size()>position){ intent.putExtra("C_PARAM_ID", mListJicai.get(position).getId());}
                if (position >= mListJicai.size()) {
                    return;
                }
                // C_PARAM_STATUS is chosen from the tab state that success stamped on the row:
                // state 3 sends 2, state 4 sends 1, state 2 sends 0, and state 1 sends the row's
                // own position. Example: a row loaded on the history tab has state 3, so the
                // detail screen gets status 2. Any other state sends no status extra but still
                // starts the screen.
                switch (mListJicai.get(position).getState()) {
                    //在这里判定点击后跳转的页面
                    case 3:
                        intent.putExtra("C_PARAM_STATUS", 2);
                        break;
                    case 1:
                        intent.putExtra("C_PARAM_STATUS", mListJicai.get(position).getPosition());
                        break;
                    case 4:
                        intent.putExtra("C_PARAM_STATUS", 1);
                        break;
                    case 2:
                        intent.putExtra("C_PARAM_STATUS", 0);
                        break;
                }
                startActivity(intent);
            }
        });
        recy.setLayoutManager(new LinearLayoutManager(mContext));
        recy.setAdapter(mAdapter);
        // A pull clears the list and requests the current tab again, then closes the spinner
        // straight away rather than waiting for success to deliver the rows.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mListJicai.clear();
                getList();
                refresh.finishRefresh();
            }
        });
        // Load-more is switched off, so the listener below only runs if it is enabled elsewhere;
        // when it does run it reloads the same tab through getList, with no paging.
        refresh.setEnableLoadMore(false);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getList();
                refresh.finishLoadMore();
            }
        });
    }

    /**
     * 查询集采信息
     */
    void getList() {
        // Sends the request that matches refreshState; a value outside 1 to 4 sends nothing but
        // still empties the list below.
        switch (refreshState) {
            case 1:
                mPresenter.getJicaiWode();
                break;
            case 2:
                mPresenter.getJicaiJihua();
                break;
            case 3:
                mPresenter.getJicaiLishi();
                break;
            case 4:
                mPresenter.getJicaiGongyingshang();
                break;
        }
        // Emptying happens after the request is sent, so the previous tab's rows vanish at once.
        // This relies on the reply arriving later through success, because rows added before this
        // point would be wiped here.
        mListJicai.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void success(Object data, int tag) {
        super.success(data, tag);
        // Handles presenter replies by tag: the four list tags refill the list, tags 49 and 54
        // only reload the current tab, and tag 52 reports a sign-up result and then reloads. Any
        // other tag gets only the base class handling.
        switch (tag) {
            // These four tags all load into the one shared list. A reply for a tab that is no
            // longer selected is dropped, so the list shows the selected tab's rows.
            case 41:
            case 48:
            case 51:
            case 53:
                // The array lists the expected tags in tab order and is indexed by refreshState -
                // 1, so refreshState must be 1 to 4 or the lookup throws. Example: with
                // refreshState 3 the expected tag is code_getJicaiLishi, so a late reply carrying
                // code_getJicaiWode from an earlier tap on tab 1 breaks out here without touching
                // the list.
                if (tag != new int[]{JiCaiPresenter.code_getJicaiWode, JiCaiPresenter.code_getJicaiJihua,
                        JiCaiPresenter.code_getJicaiLishi, JiCaiPresenter.code_getGongyingshangJicai}[refreshState - 1]) {
                    break;
                }
                // Cleared again because getList empties the list only once per request, and two
                // accepted replies for the same tab, such as from onResume and a JishiEvent, would
                // otherwise stack their rows.
                mListJicai.clear();
                if (data instanceof HttpResultRow) {
                    HttpResultRow result = (HttpResultRow) data;
                    // Rows are copied from the reply with an unchecked cast, then each is stamped
                    // with the current tab number. The adapter's convert and the item click both
                    // switch on that stamp, so it overwrites whatever state value the row carried.
                    mListJicai.addAll((List<JicaiBean>) result.getRows());
                    for (JicaiBean bean : mListJicai) {
                        bean.setState(refreshState);
                    }
                    mAdapter.notifyDataSetChanged();
                } else if (NullUtil.isNull(data)) {
                    mAdapter.notifyDataSetChanged();
                }
                // The list and the empty-state view swap according to whether NullUtil.isNotNull
                // holds for the list after filling.
                if (NullUtil.isNotNull(mListJicai)){recy.setVisibility(View.VISIBLE);
                    llNodata.setVisibility(View.GONE);}else {recy.setVisibility(View.GONE);
                llNodata.setVisibility(View.VISIBLE);}
                break;
            case 49:
                getList();
                break;
            case 52: {
                // Tag 52 casts data to HttpResult without a check, so the reply must be of that
                // type. Code 200 shows a toast; the personal, brand and company verification codes
                // reuse mPopup with a button to the matching verification screen; the
                // expired-brand code offers the points screen; the other listed codes and any
                // unknown code only toast.
                HttpResult httpResult = (HttpResult) data;
                switch (httpResult.getCode()) {
                    case 200:
                        tShort("报名成功");
                        break;
                    case 100403120:
                        mPopup.init("报名失败", "您未通过个人认证，无法参与报名", "取消", new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View view) {
                                mPopup.dismiss();
                            }
                        }, "立即认证", new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View view) {
                                Intent intent = new Intent(mContext, ShimingRenzhengActivity.class);
                                startActivity(intent);
                                mPopup.dismiss();
                            }
                        });
                        mPopup.showPopupWindow();
                        break;
                    case 100403121:
                        mPopup.init("报名失败", "您未通过品牌认证，无法参与报名", "取消", new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View view) {
                                mPopup.dismiss();
                            }
                        }, "立即认证", new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View view) {
                                Intent intent = new Intent(mContext, PinpaiRenzhengInfoActivity.class);
                                startActivity(intent);
                                mPopup.dismiss();
                            }
                        });
                        mPopup.showPopupWindow();
                        break;
                    case 100403122:
                        mPopup.init("报名失败", "您的品牌认证已过期，无法参与报名", "取消", new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View view) {
                                mPopup.dismiss();
                            }
                        }, "积分兑换", new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View view) {
                                Intent intent = new Intent(mContext, JifenNewActivity.class);
                                startActivity(intent);
                                mPopup.dismiss();
                            }
                        });
                        mPopup.showPopupWindow();
                        break;
                    case 10040316:
                        tShort("重复参与");
                        break;
                    case 10040317:
                        tShort("非报名状态不可报名");
                        break;
                    case 1000100:
                        tShort("积分不足");
                        break;
                    case 10040318:
                        tShort("非报名时间内");
                        break;
                    case 10040319:
                        mPopup.init("报名失败", "您未通过企业认证，无法参与报名", "取消", new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View view) {
                                mPopup.dismiss();
                            }
                        }, "立即认证", new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View view) {
                                Intent intent = new Intent(mContext, QiyeRenzhengActivity.class);
                                startActivity(intent);
                                mPopup.dismiss();
                            }
                        });
                        mPopup.showPopupWindow();
                        break;
                    default:
                        tShort("报名失败，请联系管理员");
                        break;
                }
                // Reloads after every sign-up reply, success or failure, so counts and row states
                // match the server's result.
                getList();
            }
            break;
            case 54:
                getList();
                break;
        }
    }

    /**
     * 收到JishiEvent后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessMsg(JishiEvent event) {
        // The event's contents are not read; any JishiEvent just reloads the selected tab.
        getList();
    }


    @Override
    public void onDestroy() {
        // Unregisters from EventBus and stops every countdown still listed in mTimers, so no timer
        // keeps writing into views of a destroyed fragment.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        for (CountDownTimerSupport support : mTimers) {
            support.stop();
        }
        mTimers.clear();
    }

    @Override
    public int initView() {
        return R.layout.fragment_jicai;
    }

    /**
     * 集采列表RecyclerView的适配器
     */
    private class JicaiAdapter extends BaseQuickAdapter<JicaiBean, BaseViewHolder> {
        /**
         * Built over mListJicai itself with one item layout for every tab; rows differ only
         * through what convert sets.
         */
        public JicaiAdapter(@Nullable List<JicaiBean> data) {
            super(R.layout.item_jicai, data);
        }
        /**
         * Binds one row in three stages: stop the countdown left from this holder's previous row,
         * reset every view a later branch might change, then pick a layout by the row's stamped
         * tab state and, inside that, its position, recStatus and status. Because holders are
         * reused, any view a branch changes must also be part of the reset, or a row would keep
         * the look of the row bound before it.
         */
        @Override
        protected void convert(BaseViewHolder helper, JicaiBean bean) {
            TextView tvTitle = helper.getView(R.id.tv_title);
            ImageView imgPhoto = helper.getView(R.id.img_photo);
            TextView tvGongyingshangCount = helper.getView(R.id.tv_gongyingshang_count);
            TextView tvYibaomingCount = helper.getView(R.id.tv_yibaoming_count);
            TextView tvCardNo = helper.getView(R.id.tv_card_no);
            TextView tvTimeOrDate = helper.getView(R.id.tv_time_or_date);
            TextView tvTimeInfo = helper.getView(R.id.tv_time_info);
            ImageView imgWait = helper.getView(R.id.img_wait);
            TextView tvWait = helper.getView(R.id.tv_wait);
            LinearLayout llWait = helper.getView(R.id.ll_wait);
            TextView tvState = helper.getView(R.id.tv_state);
            TextView tvSubmit = helper.getView(R.id.tv_submit);
            TextView tvMoney = helper.getView(R.id.tv_money);
            TextView tvCountInfo = helper.getView(R.id.tv_count_info);
            LinearLayout llChengjiao = helper.getView(R.id.ll_chengjiao);
            LinearLayout llXuqiu = helper.getView(R.id.ll_xuqiu);
            LinearLayout llDateTime = helper.getView(R.id.ll_date_time);
            LinearLayout llSubmit = helper.getView(R.id.ll_submit);
            ImageView imgClock = helper.getView(R.id.img_clock);
            //停止该行之前绑定的倒计时
            CountDownTimerSupport oldSupport = (CountDownTimerSupport) tvTimeOrDate.getTag();
            // Removing the old timer from mTimers as well as stopping it keeps that list to timers
            // still tied to a view, and clearing the tag leaves the view without a timer until
            // setStartDate tags a new one.
            if (oldSupport != null) {
                oldSupport.stop();
                mTimers.remove(oldSupport);
                tvTimeOrDate.setTag(null);
            }
            // Reset defaults: red clock and red time texts, time bar, state label and button
            // shown, deal and wait blocks hidden, and no click listener on the button, so only
            // branches that attach one make it tappable.
            Glide.with(mContext).load(R.drawable.ic_clock_red).into(imgClock);
            llDateTime.setBackground(getResources().getDrawable(R.drawable.shape_jicai_time_bg_cricle_r2));
            llSubmit.setVisibility(View.VISIBLE);
            tvTimeOrDate.setTextColor(getResources().getColor(R.color.colorRed));
            tvTimeOrDate.setText("");
            tvTimeInfo.setTextColor(getResources().getColor(R.color.colorRed));
            tvState.setVisibility(View.VISIBLE);
            tvSubmit.setVisibility(View.VISIBLE);
            llChengjiao.setVisibility(View.GONE);
            llWait.setVisibility(View.GONE);
            llDateTime.setVisibility(View.VISIBLE);
            tvSubmit.setOnClickListener(null);
            String titlw = "[" + bean.getType() + "]" + "\t" + bean.getName();
            SpannableString spannableString = new SpannableString(titlw);
            // The title starts with the bracketed type, so indexStart is always 0 and only that
            // label is clickable. Example: type A and name B give the title [A], a tab, then B,
            // and the span covers positions 0 to 3, the text [A].
            int indexStart = titlw.indexOf("[" + bean.getType() + "]");
            int indexEnd = indexStart + ("[" + bean.getType() + "]").length();
            //点击类型标签跳转详情
            spannableString.setSpan(new ClickableSpan() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(getContext(), XunshangjiDetailActivity.class);
                                            intent.putExtra("C_PARAM_ID", bean.getId());
                                            getContext().startActivity(intent);
                                        }

                                        @Override
                                        public void updateDrawState(TextPaint ds) {
                                            super.updateDrawState(ds);
                                            ds.setColor(getContext().getResources().getColor(R.color.colorFontFanganTitlePrice));
                                            ds.setUnderlineText(false);
                                        }
                                    },
                    indexStart,
                    indexEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod routes taps on the TextView to the ClickableSpan; without it the
            // type label would not respond.
            tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
            tvTitle.setText(spannableString);

            // The supplier and signed-up counts start from supplierNum and demandNum; some
            // branches below overwrite the signed-up count, for example with reserveNum.
            tvGongyingshangCount.setText(bean.getSupplierNum() + "");
            tvYibaomingCount.setText(bean.getDemandNum() + "");
            tvCardNo.setText(NullUtil.nullTohengxian(bean.getCard()));
            // The row's picture path is appended to a fixed server prefix and loaded by Glide.
            Glide.with(mContext).load("https://www.procure.example/prod-api/" + bean.getPicture()).into(imgPhoto);
            // A missing phase end time falls back to the start time and is written back into the
            // bean, so this and every later bind of the row counts down to the start time.
            if (NullUtil.isNull(bean.getPhaseEndTime())) {
                bean.setPhaseEndTime(bean.getStartTime());
            }
            // timeNow is the start time minus now in whole hours, which TimeUtils truncates toward
            // zero. Example: a start 90 minutes ahead gives 1, one 30 minutes ahead gives 0, and a
            // past start gives 0 or less, so branches testing timeNow > 0 need the start at least
            // a full hour away.
            long timeNow = TimeUtils.getTimeSpanByNow(bean.getStartTime(), 3600000);
            switch (bean.getState()) {
                case 1://我的集采
                    // Tab 1 rows split first on position 0 or 1; a null or any other position
                    // keeps only the reset defaults. Within position 0, recStatus 4 and 5 end the
                    // row with the grey clock and a wait label before status is looked at.
                    if (NullUtil.isNotNull(bean.getPosition()) && bean.getPosition().intValue() == 0) {
                        if (bean.getRecStatus() == 4) {
                            llWait.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(R.drawable.ic_wait_red).into(imgWait);
                            tvWait.setText("已成交");
                            tvWait.setTextColor(getResources().getColor(R.color.colorFontWaitRed));
                            tvTimeInfo.setText("已结束");
                            tvTimeInfo.setTextColor(getResources().getColor(R.color.colorFontContent));
                            Glide.with(mContext).load(R.drawable.ic_clock_hui).into(imgClock);
                            llDateTime.setBackground(getResources().getDrawable(R.drawable.shape_jicai_time_over_bg_cricle_r2));
                            llSubmit.setVisibility(View.GONE);
                        } else if (bean.getRecStatus() == 5) {
                            llWait.setVisibility(View.VISIBLE);
                            tvTimeInfo.setText("已结束");
                            tvTimeInfo.setTextColor(getResources().getColor(R.color.colorFontContent));
                            Glide.with(mContext).load(R.drawable.ic_clock_hui).into(imgClock);
                            llDateTime.setBackground(getResources().getDrawable(R.drawable.shape_jicai_time_over_bg_cricle_r2));
                            Glide.with(mContext).load(R.drawable.ic_wait_hui).into(imgWait);
                            tvWait.setText("未成交");
                            tvWait.setTextColor(getResources().getColor(R.color.colorFontContent));
                            llSubmit.setVisibility(View.GONE);
                        } else if (bean.getStatus() <= 1) {
                            if (bean.getRecStatus() == 0) {
                                setStartDate(tvTimeOrDate, bean.getPhaseEndTime());
                                tvTimeInfo.setText("后结束报名");
                                tvState.setText("已报名");
                                tvCountInfo.setText("已报名");
                                tvYibaomingCount.setText(bean.getDemandNum() + "");
                                tvSubmit.setText("上传清单");
                                setTextOk(tvSubmit);
                                tvSubmit.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View view) {
                                        Intent intent = new Intent(mContext, JicaiAddFileActivity.class);
                                        intent.putExtra("C_PARAM_ID", bean.getId());
                                        startActivity(intent);
                                    }
                                });
                            } else if (bean.getRecStatus() == 1) {
                                setStartDate(tvTimeOrDate, bean.getPhaseEndTime());
                                tvTimeInfo.setText("后结束报名");
                                tvState.setText("待审核");
                                tvSubmit.setText("已上传");
                                setTextUnclick(tvSubmit);
                            } else if (bean.getRecStatus() == 2) {
                                setStartDate(tvTimeOrDate, bean.getPhaseEndTime());
                                tvTimeInfo.setText("后结束报名");
                                tvState.setText("已审核");
                                tvSubmit.setText("已上传");
                                setTextUnclick(tvSubmit);
                            } else if (bean.getRecStatus() == 3) {
                                setStartDate(tvTimeOrDate, bean.getPhaseEndTime());
                                tvTimeInfo.setText("后开始报价");
                                tvState.setText("审核拒绝");
                                tvSubmit.setText("拒绝原因");
                                setTextCannel(tvSubmit);
                                tvSubmit.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View view) {
                                        // Each tap builds a new MessageDialogPopup holding the
                                        // remark, separate from mPopup; its single button only
                                        // dismisses it.
                                        MessageDialogPopup mPopupNo = new MessageDialogPopup(mContext);
                                        mPopupNo.init("审核拒绝", bean.getRemark(), "我知道了", new NoDoubleClickListener() {
                                            @Override
                                            protected void onNoDoubleClick(View view) {
                                                mPopupNo.dismiss();
                                            }
                                        });
                                        mPopupNo.setPopupGravity(Gravity.CENTER);
                                        mPopupNo.showPopupWindow();
                                    }
                                });
                            }
                        } else if (bean.getStatus() == 2) {
                            if (bean.getRecStatus() == 3) {
                                tvTimeOrDate.setText("");
                                tvTimeInfo.setText("已结束");
                                llSubmit.setVisibility(View.VISIBLE);
                                tvState.setText("审核拒绝");
                                tvSubmit.setText("拒绝原因");
                                setTextCannel(tvSubmit);
                                tvSubmit.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View view) {
                                        MessageDialogPopup mPopupNo = new MessageDialogPopup(mContext);
                                        mPopupNo.init("审核拒绝", bean.getRemark(), "我知道了", new NoDoubleClickListener() {
                                            @Override
                                            protected void onNoDoubleClick(View view) {
                                                mPopupNo.dismiss();
                                            }
                                        });
                                        mPopupNo.setPopupGravity(Gravity.CENTER);
                                        mPopupNo.showPopupWindow();
                                    }
                                });
                            } else if (timeNow > 0) {
                                setStartDate(tvTimeOrDate, bean.getPhaseEndTime());
                                tvTimeInfo.setText("后开始报价");
                                tvState.setText("即将开始");
                                tvSubmit.setText("已上传");
                                setTextUnclick(tvSubmit);
                            } else {
                                tvTimeInfo.setText("进行中");
                                llWait.setVisibility(View.VISIBLE);
                                tvWait.setText("等待下一轮报价");
                                llWait.setVisibility(View.VISIBLE);
                                llSubmit.setVisibility(View.GONE);
                                setTextUnclick(tvSubmit);
                            }
                        } else if (bean.getStatus() == 3) {
                            tvTimeOrDate.setText("");
                            tvTimeInfo.setText("进行中");
                            llWait.setVisibility(View.VISIBLE);
                            tvWait.setText("有新的报价");
                            llSubmit.setVisibility(View.GONE);
                        } else if (bean.getStatus() >= 4) {
                            if (bean.getRecStatus() == 4) {
                                tvTimeOrDate.setText("");
                                tvTimeInfo.setText("已结束");
                                llWait.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(R.drawable.ic_wait_red).into(imgWait);
                                tvWait.setText("已成交");
                                tvWait.setTextColor(getResources().getColor(R.color.colorFontWaitRed));
                                tvTimeInfo.setTextColor(getResources().getColor(R.color.colorFontContent));
                                Glide.with(mContext).load(R.drawable.ic_clock_hui).into(imgClock);
                                llDateTime.setBackground(getResources().getDrawable(R.drawable.shape_jicai_time_over_bg_cricle_r2));
                                llSubmit.setVisibility(View.GONE);
                            } else {
                                tvTimeOrDate.setText("");
                                tvTimeInfo.setText("已结束");
                                llWait.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(R.drawable.ic_wait_hui).into(imgWait);
                                tvWait.setText("未成交");
                                tvWait.setTextColor(getResources().getColor(R.color.colorFontContent));
                                tvTimeInfo.setTextColor(getResources().getColor(R.color.colorFontContent));
                                Glide.with(mContext).load(R.drawable.ic_clock_hui).into(imgClock);
                                llDateTime.setBackground(getResources().getDrawable(R.drawable.shape_jicai_time_over_bg_cricle_r2));
                                llSubmit.setVisibility(View.GONE);
                            }
                        }
                    } else if (NullUtil.isNotNull(bean.getPosition()) && bean.getPosition().intValue() == 1) {
                        if (bean.getRecStatus() == 4) {
                            tvTimeInfo.setText("已结束");
                            tvTimeInfo.setTextColor(getResources().getColor(R.color.colorFontContent));
                            Glide.with(mContext).load(R.drawable.ic_clock_hui).into(imgClock);
                            llDateTime.setBackground(getResources().getDrawable(R.drawable.shape_jicai_time_over_bg_cricle_r2));
                            llSubmit.setVisibility(View.VISIBLE);
                            tvState.setText("已中标");
                            tvSubmit.setText("查看中标");
                            setTextOk(tvSubmit);
                            // Opens the detail screen with status 1 and the row id, the same
                            // status an item tap sends for a tab 4 row.
                            tvSubmit.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View view) {
                                    Intent intent = new Intent(mActivity, JicaiDetaiActivity.class);
                                    intent.putExtra("C_PARAM_ID", bean.getId());
                                    intent.putExtra("C_PARAM_STATUS", 1);
                                    startActivity(intent);
                                }
                            });
                        } else if (bean.getRecStatus() == 5) {
                            tvTimeInfo.setText("已结束");
                            tvTimeInfo.setTextColor(getResources().getColor(R.color.colorFontContent));
                            Glide.with(mContext).load(R.drawable.ic_clock_hui).into(imgClock);
                            llDateTime.setBackground(getResources().getDrawable(R.drawable.shape_jicai_time_over_bg_cricle_r2));
                            llSubmit.setVisibility(View.VISIBLE);
                            tvState.setText("未中标");
                            // The button is hidden in this case, so the text, listener and style
                            // set on it below do not show.
                            tvSubmit.setVisibility(View.GONE);
                            tvSubmit.setText("查看中标");
                            tvSubmit.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View view) {
                                    Intent intent = new Intent(mActivity, JicaiDetaiActivity.class);
                                    intent.putExtra("C_PARAM_STATUS", 1);
                                    intent.putExtra("C_PARAM_ID", bean.getId());
                                    startActivity(intent);
                                }
                            });
                            setTextOk(tvSubmit);
                        } else if (bean.getRecStatus() == 0 || bean.getRecStatus() == 1) {
                            setStartDate(tvTimeOrDate, bean.getPhaseEndTime());
                            tvTimeInfo.setText("后结束报名");
                            llSubmit.setVisibility(View.VISIBLE);
                            tvState.setText("已报名");
                            tvSubmit.setText("等待审核");
                            // Here the signed-up count shows reserveNum instead of demandNum.
                            tvYibaomingCount.setText(bean.getReserveNum() + "");
                            setTextUnclick(tvSubmit);
                        } else if (bean.getRecStatus() == 2) {
                            // With review passed, status picks the step: 0 or 1 still counts down
                            // to phaseEndTime, 2 depends on isGoBid, and 3 links to the quote
                            // screen; a status above 3 keeps the defaults.
                            if (bean.getStatus() <= 1) {
                                setStartDate(tvTimeOrDate, bean.getPhaseEndTime());
                                tvTimeInfo.setText("后结束报名");
                                llSubmit.setVisibility(View.VISIBLE);
                                tvYibaomingCount.setText(bean.getDemandNum() + "");
                                tvCountInfo.setText("已报名");
                                tvState.setText("已报名");
                                tvSubmit.setText("审核通过");
                                setTextUnclick(tvSubmit);
                            } else if (bean.getStatus() == 2) {
                                // Both isGoBid outcomes count down to phaseEndTime; only true
                                // links to JiCaiBaojiaActivity, passing turn type, position, id
                                // and a supplier flag of true, while false shows a dialog pointing
                                // to a web page.
                                if (bean.isGoBid()) {
                                    setStartDate(tvTimeOrDate, bean.getPhaseEndTime());
                                    tvTimeInfo.setText("后结束报价");
                                    llSubmit.setVisibility(View.VISIBLE);
                                    tvState.setText("已报价");
                                    tvSubmit.setText("查看报价");
                                    setTextOk(tvSubmit);
                                    tvSubmit.setOnClickListener(new NoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View view) {
                                            Intent intent = new Intent(mContext, JiCaiBaojiaActivity.class);
                                            intent.putExtra("C_PARAM_TYPE", bean.getTurnBased());
                                            intent.putExtra("C_PARAM_POSITION", bean.getPosition());
                                            intent.putExtra("C_PARAM_ID", bean.getId());
                                            intent.putExtra("C_PARAM_IS_GONGYINGSHANG", true);
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    setStartDate(tvTimeOrDate, bean.getPhaseEndTime());
                                    tvTimeInfo.setText("后结束报价");
                                    llSubmit.setVisibility(View.VISIBLE);
                                    tvState.setText("待报价");
                                    tvSubmit.setText("立即报价");
                                    setTextOk(tvSubmit);
                                    tvSubmit.setOnClickListener(new NoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View view) {
                                            mPopup.init("温馨提示", "请前往PC端进行操作/查看\nhttps://www.procure.example/#/personCenter/procurement",
                                                    "取消", new NoDoubleClickListener() {
                                                        @Override
                                                        protected void onNoDoubleClick(View view) {
                                                            mPopup.dismiss();
                                                        }
                                                    }, "复制链接", new NoDoubleClickListener() {
                                                        @Override
                                                        protected void onNoDoubleClick(View view) {
                                                            // Copies the same page address shown in the dialog;
                                                            // if no clipboard service is returned the dialog
                                                            // stays open, since the dismiss sits inside the null
                                                            // check.
                                                            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                                            if (cm != null) {
                                                                cm.setPrimaryClip(ClipData.newPlainText("text", "https://www.procure.example/#/personCenter/procurement"));
                                                                tShort("已复制到剪贴板");
                                                                mPopup.dismiss();
                                                            }
                                                        }
                                                    });
                                            mPopup.showPopupWindow();
                                        }
                                    });
                                }
                            } else if (bean.getStatus() == 3) {
                                setStartDate(tvTimeOrDate, bean.getPhaseEndTime());
                                tvTimeInfo.setText("后结束比价");
                                llSubmit.setVisibility(View.VISIBLE);
                                tvState.setText("正在比价");
                                tvSubmit.setText("查看报价");
                                setTextOk(tvSubmit);
                                tvSubmit.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View view) {
                                        Intent intent = new Intent(mContext, JiCaiBaojiaActivity.class);
                                        intent.putExtra("C_PARAM_ID", bean.getId());
                                        intent.putExtra("C_PARAM_POSITION", bean.getPosition());
                                        intent.putExtra("C_PARAM_TYPE", bean.getTurnBased());
                                        intent.putExtra("C_PARAM_IS_GONGYINGSHANG", true);
                                        startActivity(intent);
                                    }
                                });
                            }
                        } else if (bean.getRecStatus() == 3) {
                            setStartDate(tvTimeOrDate, bean.getPhaseEndTime());
                            tvTimeInfo.setText("后结束报名");
                            llSubmit.setVisibility(View.VISIBLE);
                            tvState.setText("审核拒绝");
                            tvSubmit.setText("拒绝原因");
                            setTextCannel(tvSubmit);
                            tvSubmit.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View view) {
                                    MessageDialogPopup mPopupNo = new MessageDialogPopup(mContext);
                                    mPopupNo.init("审核拒绝", bean.getRemark(), "我知道了", new NoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View view) {
                                            mPopupNo.dismiss();
                                        }
                                    });
                                    mPopupNo.setPopupGravity(Gravity.CENTER);
                                    mPopupNo.showPopupWindow();
                                }
                            });
                        }
                    }
                    break;
                case 2://集采计划
                    // Tab 2 offers sign-up only for status 0 or 1. The date bar counts down when
                    // timeNow says the start is at least an hour away and is hidden otherwise, so
                    // a start under an hour away or already past shows no time at all.
                    if (bean.getStatus() == 1 || bean.getStatus() == 0) {
                        if (timeNow > 0) {
                            setStartDate(tvTimeOrDate, bean.getPhaseEndTime());
                        } else {
                            llDateTime.setVisibility(View.GONE);
                        }
                        tvTimeInfo.setText("结束报名");
                        tvSubmit.setText("立即报名");
                        tvCountInfo.setText("已报名");
                        tvState.setText("可报名");
                        setTextOk(tvSubmit);
                        tvSubmit.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View view) {
                                // The points check reads MainConfig.userInfoBean at tap time and
                                // compares its integral with demandI. Example: 50 points against a
                                // cost of 80 opens the shortfall dialog with both numbers and a
                                // link to the points screen; 80 or more opens the confirm dialog
                                // instead.
                                if (MainConfig.userInfoBean.getUser().getIntegral() < bean.getDemandI()) {
                                    mPopup.init("报名失败", "报名需扣除" + bean.getDemandI() + "积分,您当前只有" + MainConfig.userInfoBean.getUser().getIntegral() + "积分", "取消", new NoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View view) {
                                            mPopup.dismiss();
                                        }
                                    }, "获取积分", new NoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View view) {
                                            mPopup.dismiss();
                                            Intent intent = new Intent(mContext, JifenNewActivity.class);
                                            mContext.startActivity(intent);
                                        }
                                    });
                                    mPopup.showPopupWindow();
                                } else {
                                    mPopup.init("正在报名", "报名需扣除" + bean.getDemandI() + "积分,您当前有" + MainConfig.userInfoBean.getUser().getIntegral() + "积分", "取消", new NoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View view) {
                                            mPopup.dismiss();
                                        }
                                    }, "确定", new NoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View view) {
                                            mPopup.dismiss();
                                            // Sign-up from tab 2 passes 0 as the second argument,
                                            // while tab 4's button passes 1; the list reloads once
                                            // success handles the result.
                                            mPresenter.baomingJicai(bean.getId(), 0);
                                        }
                                    });
                                    mPopup.showPopupWindow();
                                }
                            }
                        });
                    } else {
                        tvTimeOrDate.setText("");
                        tvTimeInfo.setText("进行中");
                        tvCountInfo.setText("已报名");
                        // Rows past sign-up show no time, an in-progress label and a fixed
                        // unclickable button with no listener.
                        if (NullUtil.isNotNull(bean.getGrossTurnover())) {
                            tvSubmit.setText("暂停报名");
                            setTextUnclick(tvSubmit);
                            tvSubmit.setVisibility(View.VISIBLE);
                            llSubmit.setVisibility(View.VISIBLE);
                            llChengjiao.setVisibility(View.GONE);
                            tvState.setText("已开始");
                        } else {
                            tvTimeInfo.setText("进行中");
                            tvSubmit.setText("暂停报名");
                            setTextUnclick(tvSubmit);
                            tvState.setText("已开始");
                        }
                    }

                    break;
                case 3://采购历史
                    // Tab 3 is a finished layout: the deal block shows the total turnover, the
                    // clock turns grey, and the state label and button row are hidden. Example: a
                    // null grossTurnover shows 0 followed by the currency unit.
                    llChengjiao.setVisibility(View.VISIBLE);
                    tvMoney.setText((NullUtil.nullToStrDef(bean.getGrossTurnover(), "0") + "元") );
                    tvTimeInfo.setText("已结束");
                    tvTimeInfo.setTextColor(getResources().getColor(R.color.colorFontDefault));
                    tvTimeOrDate.setText("");
                    Glide.with(mContext).load(R.drawable.ic_clock_hui).into(imgClock);
                    llDateTime.setBackground(getResources().getDrawable(R.drawable.shape_jicai_time_over_bg_cricle_r2));
                    tvState.setVisibility(View.GONE);
                    llSubmit.setVisibility(View.GONE);
                    break;
                case 4://供应商入口
                    // Tab 4 follows tab 2's sign-up flow, but counts down for any status up to 1
                    // without the one-hour check, compares points against supplierI, and passes 1
                    // to baomingJicai.
                    if (bean.getStatus() <= 1) {
                        setStartDate(tvTimeOrDate, bean.getPhaseEndTime());
                        tvTimeInfo.setText("后结束报名");
                        tvSubmit.setText("立即报名");
                        tvState.setText("可报名");
                        setTextOk(tvSubmit);
                        tvGongyingshangCount.setText(bean.getSupplierNum() + "");
                        tvCountInfo.setText("已报名");
                        tvYibaomingCount.setText(bean.getDemandNum() + "");
                        tvSubmit.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View view) {
                                if (MainConfig.userInfoBean.getUser().getIntegral() < bean.getSupplierI()) {
                                    mPopup.init("报名失败", "报名需扣除" + bean.getSupplierI() + "积分,您当前只有" + MainConfig.userInfoBean.getUser().getIntegral() + "积分", "取消", new NoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View view) {
                                            mPopup.dismiss();
                                        }
                                    }, "获取积分", new NoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View view) {
                                            mPopup.dismiss();
                                            Intent intent = new Intent(mContext, JifenNewActivity.class);
                                            mContext.startActivity(intent);
                                        }
                                    });
                                    mPopup.showPopupWindow();
                                } else {
                                    mPopup.init("正在报名", "报名需扣除" + bean.getSupplierI() + "积分,您当前有" + MainConfig.userInfoBean.getUser().getIntegral() + "积分", "取消", new NoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View view) {
                                            mPopup.dismiss();
                                        }
                                    }, "确定", new NoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View view) {
                                            mPopup.dismiss();
                                            mPresenter.baomingJicai(bean.getId(), 1);
                                        }
                                    });
                                    mPopup.showPopupWindow();
                                }
                            }
                        });
                    } else {
                        // Higher statuses on tab 4 show an unclickable button and keep the reset's
                        // red time texts with no countdown.
                        tvTimeInfo.setText("进行中");
                        tvSubmit.setText("暂停报名");
                        tvState.setText("已开始");
                        setTextUnclick(tvSubmit);
                    }
                    break;

            }

        }

        /**
         * Stops the holder's countdown as its view leaves the list, so off-screen rows stop
         * updating; the timer stays on the tag and in mTimers until the next convert on this
         * holder removes it.
         */
        @Override
        public void onViewRecycled(@NonNull BaseViewHolder holder) {
            super.onViewRecycled(holder);
            CountDownTimerSupport support = (CountDownTimerSupport) holder.getView(R.id.tv_time_or_date).getTag();
            if (support != null) {
                support.stop();
            }
        }

        /**
         * 设置倒计时，超过24小时显示日期
         */
        void setStartDate(final TextView tvTimeOrDate, String time) {
            // type is the hours until time, truncated toward zero, and millis the same span in
            // milliseconds; the timer counts millis down and ticks once a second.
            long type = TimeUtils.getTimeSpanByNow(time, 3600000);
            long millis = TimeUtils.getTimeSpanByNow(time, 1);
            CountDownTimerSupport countDownTimerSupport = new CountDownTimerSupport(millis, 1000);
            // Listed before any start so onDestroy can stop it even if it never ran; convert takes
            // it out again by way of the view's tag.
            mTimers.add(countDownTimerSupport);
            countDownTimerSupport.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Strips whole days so only the remainder under 24 hours is shown. A countdown
                    // starts only with less than 24 hours left (see the hour check below).
                    millisUntilFinished = millisUntilFinished - millisUntilFinished / 86400000L * 86400000L;
                    // Example: 3,723,000 ms left gives 1 hour, 2 minutes and 3 seconds, shown as
                    // 01:02:03; each part below 10 gets one leading zero.
                    long hour = millisUntilFinished / 3600000L;
                    millisUntilFinished = millisUntilFinished - hour * 3600000L;
                    long minute = millisUntilFinished / 60000L;
                    millisUntilFinished = millisUntilFinished - minute * 60000L;
                    long second = millisUntilFinished / 1000L;
                    tvTimeOrDate.setText((hour < 10 ? "0" : "") + hour + ":" + (minute < 10 ? "0" : "") + minute + ":" + (second < 10 ? "0" : "") + second);
                }

                // Nothing happens at zero or on cancel, so the text keeps the last value written
                // by onTick.
                @Override
                public void onFinish() {

                }

                @Override
                public void onCancel() {

                }
            });
            // Tagging the view with its timer is how convert and onViewRecycled find and stop it
            // later.
            tvTimeOrDate.setTag(countDownTimerSupport);
            // The hour span is truncated toward zero, so any time less than 24 full hours away
            // counts as 23 or less and gets a running countdown. Later times show only the date,
            // and their timer is created and tagged but never started.
            if (type >= 24) {
                // A target a day or more away is parsed with the yyyy-MM-dd HH:mm:ss pattern and
                // shown only as its yyyy-MM-dd date.
                tvTimeOrDate.setText(ConvertUtil.strDateToStrDate(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
            } else {
                countDownTimerSupport.start();
            }

        }

        /**
         * 获取时间
         * @param time 时间
         * @param day  天数
         * @return 计算后的时间
         */
        String getDate(String time, int day) {
            // Shifts time by a number of days picked by day: 0 goes back 3 days, 1 back 1 day, 2
            // keeps it, and 3 to 11 go forward day minus 2 days. Example: day 5 moves forward 3
            // days. Any other value returns time unchanged, and every shift uses the yyyy-MM-dd
            // HH:mm:ss pattern.
            String strEndDate = time;
            switch (day) {
                case 0://前3天
                    strEndDate = ConvertUtil.subtractDayForDay(time, "yyyy-MM-dd HH:mm:ss", 3);
                    break;
                case 1://前1天
                    strEndDate = ConvertUtil.subtractDayForDay(time, "yyyy-MM-dd HH:mm:ss", 1);
                    break;
                case 2://当天
                    break;
                case 3://后1天
                    strEndDate = ConvertUtil.addDayForDay(time, "yyyy-MM-dd HH:mm:ss", 1);
                    break;
                case 4://后2天
                    strEndDate = ConvertUtil.addDayForDay(time, "yyyy-MM-dd HH:mm:ss", 2);
                    break;
                case 5://后3天
                    strEndDate = ConvertUtil.addDayForDay(time, "yyyy-MM-dd HH:mm:ss", 3);
                    break;
                case 6://后4天
                    strEndDate = ConvertUtil.addDayForDay(time, "yyyy-MM-dd HH:mm:ss", 4);
                    break;
                case 7://后5天
                    strEndDate = ConvertUtil.addDayForDay(time, "yyyy-MM-dd HH:mm:ss", 5);
                    break;
                case 8://后6天
                    strEndDate = ConvertUtil.addDayForDay(time, "yyyy-MM-dd HH:mm:ss", 6);
                    break;
                case 9://后7天
                    strEndDate = ConvertUtil.addDayForDay(time, "yyyy-MM-dd HH:mm:ss", 7);
                    break;
                case 10://后8天
                    strEndDate = ConvertUtil.addDayForDay(time, "yyyy-MM-dd HH:mm:ss", 8);
                    break;
                case 11://后9天
                    strEndDate = ConvertUtil.addDayForDay(time, "yyyy-MM-dd HH:mm:ss", 9);
                    break;
            }
            return strEndDate;

        }

        /**
         * Active look for a button, white text on the main rounded background; it sets style only,
         * and callers attach the click listener separately.
         */
        void setTextOk(TextView view) {
            view.setTextColor(getResources().getColor(R.color.white));
            view.setBackground(getResources().getDrawable(R.drawable.shape_main_bg_cricle_r2));
        }

        /**
         * Main-colour text on a second main background, used by the rejected-review branches whose
         * button opens the remark dialog.
         */
        void setTextCannel(TextView view) {
            view.setTextColor(getResources().getColor(R.color.colorMain));
            view.setBackground(getResources().getDrawable(R.drawable.shape_main_bg_cricle_r2_ap10));
        }

        /**
         * Greyed look for buttons with no action; it leaves listeners alone, relying on convert
         * clearing the listener before any branch runs.
         */
        void setTextUnclick(TextView view) {
            view.setTextColor(getResources().getColor(R.color.colorFontDefault));
            view.setBackground(getResources().getDrawable(R.drawable.shape_unclick_bg_cricle_r2));
        }
    }

}
