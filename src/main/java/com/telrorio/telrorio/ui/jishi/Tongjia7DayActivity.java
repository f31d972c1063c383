/*
 * Runs a price screen with three parts: a seven-day line chart, a card for today's CopperPriceBean
 * with up and down guess buttons, and a list of past guesses. initData injects the presenter,
 * wires the two tabs and the list adapter, then starts four presenter requests. The chart data
 * comes back through loadTongJia7Day. The other results come back through loadSuccess, which
 * routes each one by the integer state code sent with its request. A result with state 0 makes the
 * screen request the guess info, today's price and the history again.
 */
package com.telrorio.telrorio.ui.jishi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.CopperPriceBean;
import com.telrorio.telrorio.bean.TongHistoryBean;
import com.telrorio.telrorio.bean.TongjiaDayInfoBean;
import com.telrorio.telrorio.di.jishi.tongjia.DaggerTongjiaComponent;
import com.telrorio.telrorio.di.jishi.tongjia.TongjiaModule;
import com.telrorio.telrorio.mvp.jishi.tongjia.TongjiaConstant;
import com.telrorio.telrorio.mvp.jishi.tongjia.TongjiaPresenter;
import com.telrorio.telrorio.param.JingcaiParam;
import com.telrorio.telrorio.util.LineChartUtil;
import com.telrorio.telrorio.util.NullUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.quaranex.basemodule.util.ConvertUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Tongjia7DayActivity extends MyBaseActivity<TongjiaPresenter> implements TongjiaConstant.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price_start)
    TextView tvPriceStart;
    @BindView(R.id.tv_price_end)
    TextView tvPriceEnd;
    @BindView(R.id.tv_tong_unit_or_price)
    TextView tvTongUnitOrPrice;
    @BindView(R.id.tv_update_date)
    TextView tvUpdateDate;
    @BindView(R.id.ll_tongjia)
    LinearLayout llTongjia;
    @BindView(R.id.tv_pingjunjia)
    TextView tvPingjunjia;
    @BindView(R.id.tv_zhangdie)
    TextView tvZhangdie;
    @BindView(R.id.tv_zhangdiefu)
    TextView tvZhangdiefu;
    @BindView(R.id.ll_caizhang_do)
    LinearLayout llCaizhangDo;
    @BindView(R.id.ll_caidie_do)
    LinearLayout llCaidieDo;
    @BindView(R.id.ll_zhangdie_def)
    LinearLayout llZhangdieDef;

    @BindView(R.id.tv_shenglv_zhang)
    TextView tvShenglvZhang;
    @BindView(R.id.ll_caizhang_show)
    LinearLayout llCaizhangShow;
    @BindView(R.id.tv_shenglv_die)
    TextView tvShenglvDie;
    @BindView(R.id.ll_caidie_show)
    LinearLayout llCaidieShow;
    @BindView(R.id.ll_jincai)
    LinearLayout llJincai;
    @BindView(R.id.ll_jiagezoushi)
    LinearLayout llJiagezoushi;
    @BindView(R.id.ll_jincailishi)
    LinearLayout llJincailishi;
    @BindView(R.id.chart_tong_price)
    LineChart chartTongPrice;

    @BindView(R.id.recy_history)
    RecyclerView recyHistory;

    /**
     * The adapter keeps a reference to mListHistory, so history results clear and refill this same
     * list in place. Assigning a new list would leave the adapter showing stale rows.
     */
    private HistoryAdpter mAdpterHistory;
    private List<TongHistoryBean> mListHistory;
    @BindView(R.id.tv_jiagezoushi)
    TextView tvJiagezoushi;
    @BindView(R.id.v_jiagezoushi)
    View vJiagezoushi;
    @BindView(R.id.tv_jingcailishi)
    TextView tvJingcailishi;
    @BindView(R.id.v_jingcailishi)
    View vJingcailishi;
    @BindView(R.id.ll_jingcai_history)
    LinearLayout llJingcaiHistory;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;

    /**
     * These state codes are passed to presenter requests and matched by loadSuccess's state
     * argument; 12, 13 and 14 each have a case there.
     */
    public static final int TongJia7Day = 11;
    public static final int STATE_TodayPrice = 12;
    public static final int STATE_historyDetail = 13;
    public static final int STATE_JINCAI = 14;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from this activity's window through
        // Tongjia7DayActivity_ViewBinding; until it runs, those fields stay null.
        ButterKnife.bind(this);
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_tongjia_7day;
    }

    @Override
    public void initData() {
        // The component is built and injected before any mPresenter call below, so the requests at
        // the end of this method run on an injected presenter.
        DaggerTongjiaComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .tongjiaModule(new TongjiaModule(this))
                .build()
                .inject(this);
        initTitle("近期铜价");

        // Selecting this tab highlights its label and underline, dims the other tab, and shows the
        // chart in place of the history list. The listener below mirrors it, so any new view that
        // belongs to one tab must be toggled in both.
        llJiagezoushi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvJiagezoushi.setTextColor(getResources().getColor(R.color.colorMain));
                vJiagezoushi.setVisibility(View.VISIBLE);
                tvJingcailishi.setTextColor(getResources().getColor(R.color.colorFontDefault));
                vJingcailishi.setVisibility(View.GONE);
                chartTongPrice.setVisibility(View.VISIBLE);
                llJingcaiHistory.setVisibility(View.GONE);
            }
        });
        llJincailishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvJiagezoushi.setTextColor(getResources().getColor(R.color.colorFontDefault));
                vJiagezoushi.setVisibility(View.GONE);
                tvJingcailishi.setTextColor(getResources().getColor(R.color.colorMain));
                vJingcailishi.setVisibility(View.VISIBLE);
                chartTongPrice.setVisibility(View.GONE);
                llJingcaiHistory.setVisibility(View.VISIBLE);
            }
        });

        // The list is created before the adapter so that both hold the same instance that history
        // results later refill.
        mListHistory = new ArrayList<>();
        mAdpterHistory = new HistoryAdpter(mListHistory);
        recyHistory.setLayoutManager(new LinearLayoutManager(mContext));
        recyHistory.setAdapter(mAdpterHistory);
        //加载最近七天铜价折线图
        mPresenter.getTongjiaPrice7Day();
        // Each of these calls carries the state code that loadSuccess switches on to route its
        // result. The seven-day call takes none because its data arrives through loadTongJia7Day.
        mPresenter.getTodaycCopperPrice(STATE_TodayPrice);
        mPresenter.getJincaiHistory(STATE_historyDetail);
        mPresenter.getJincaiInfo(STATE_JINCAI);
    }

    @Override
    public void loadError() {

    }

    @Override
    public void loadSuccess(Object object, int state) {
        // A state code with no case here falls out of the switch and changes nothing.
        switch (state) {
            case STATE_JINCAI:
                if (object instanceof TongjiaDayInfoBean) {
                    TongjiaDayInfoBean tongjiaDayInfoBean = (TongjiaDayInfoBean) object;
                    // Exactly one of the three panels ends up visible. A guess of 0 shows the down
                    // panel and 1 shows the up panel, the same codes the click handlers send. Null
                    // or any other value shows the default panel.
                    if (tongjiaDayInfoBean.getGuessUpDown() != null) {
                        if (tongjiaDayInfoBean.getGuessUpDown() == 0) {
                            llZhangdieDef.setVisibility(View.GONE);
                            llCaizhangShow.setVisibility(View.GONE);
                            llCaidieShow.setVisibility(View.VISIBLE);
                        } else if (tongjiaDayInfoBean.getGuessUpDown() == 1) {
                            llZhangdieDef.setVisibility(View.GONE);
                            llCaizhangShow.setVisibility(View.VISIBLE);
                            llCaidieShow.setVisibility(View.GONE);
                        } else {
                            llZhangdieDef.setVisibility(View.VISIBLE);
                            llCaizhangShow.setVisibility(View.GONE);
                            llCaidieShow.setVisibility(View.GONE);
                        }
                    } else {
                        llZhangdieDef.setVisibility(View.VISIBLE);
                        llCaizhangShow.setVisibility(View.GONE);
                        llCaidieShow.setVisibility(View.GONE);
                    }
                    // Both panels get the same win-rate text because only one of them is shown at
                    // a time.
                    tvShenglvDie.setText(tongjiaDayInfoBean.getRateWinning());
                    tvShenglvZhang.setText(tongjiaDayInfoBean.getRateWinning());
                }
                break;
            case STATE_TodayPrice:
                if (object instanceof CopperPriceBean) {
                    CopperPriceBean copperPriceBean = (CopperPriceBean) object;
                    // The "0" pattern rounds to a whole number using DecimalFormat's default
                    // half-even mode. For example, "71234.5" shows as 71234 and "71235.5" as
                    // 71236.
                    DecimalFormat df = new DecimalFormat("0");
                    tvPriceStart.setText(df.format(Double.parseDouble(copperPriceBean.getMin())));
                    tvPriceEnd.setText(df.format(Double.parseDouble(copperPriceBean.getMax())));
                    tvUpdateDate.setText(copperPriceBean.getDate());
                    // Appending an empty string hands setText a CharSequence, so a numeric value
                    // is never taken for a string resource id.
                    tvPingjunjia.setText(copperPriceBean.getAverage() + "");
                    tvZhangdie.setText(copperPriceBean.getMove() + "");
                    // The update time is parsed in full and shown only as hours and minutes; a
                    // value ending in 14:05:30 shows as 14:05.
                    long updateLong = ConvertUtil.strDateToLongDate(copperPriceBean.getUpdateTime(), "yyyy-MM-dd HH:mm:ss");
                    String updateTime = ConvertUtil.longDateToStrDate(updateLong, "HH:mm");
                    tvUpdateTime.setText(updateTime);
                    tvZhangdiefu.setText(copperPriceBean.getMove_percent());
                    //判定红绿色调
                    if (copperPriceBean.isUpDownFlag()) {
                        llTongjia.setBackground(getResources().getDrawable(R.drawable.ic_tongjia_detail_up));
                        tvPingjunjia.setTextColor(getResources().getColor(R.color.colorJingcaiZhangColor));
                        tvZhangdie.setTextColor(getResources().getColor(R.color.colorJingcaiZhangColor));
                        tvZhangdiefu.setTextColor(getResources().getColor(R.color.colorJingcaiZhangColor));
                    } else {
                        llTongjia.setBackground(getResources().getDrawable(R.drawable.ic_tongjia_detail_down));
                        tvPingjunjia.setTextColor(getResources().getColor(R.color.colorJingcaiDieColor));
                        tvZhangdie.setTextColor(getResources().getColor(R.color.colorJingcaiDieColor));
                        tvZhangdiefu.setTextColor(getResources().getColor(R.color.colorJingcaiDieColor));
                    }
                    // These listeners are replaced each time a price result arrives. Each captures
                    // that result's bean, so a guess always sends the move value of the latest
                    // price shown.
                    llCaizhangDo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The chosen panel is shown immediately, before the presenter request
                            // completes.
                            llZhangdieDef.setVisibility(View.GONE);
                            llCaizhangShow.setVisibility(View.VISIBLE);
                            llCaidieShow.setVisibility(View.GONE);
                            JingcaiParam jingcaiParam = new JingcaiParam();
                            jingcaiParam.setReferValue(copperPriceBean.getMove());
                            // 1 marks a guess up; the down handler below sends 0, matching the
                            // codes read back under STATE_JINCAI and in the history rows.
                            jingcaiParam.setGuessUpDown(1);
                            mPresenter.tongjiaCaiZhangdie(jingcaiParam);
                        }
                    });
                    llCaidieDo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            llZhangdieDef.setVisibility(View.GONE);
                            llCaizhangShow.setVisibility(View.GONE);
                            llCaidieShow.setVisibility(View.VISIBLE);
                            JingcaiParam jingcaiParam = new JingcaiParam();
                            jingcaiParam.setReferValue(copperPriceBean.getMove());
                            jingcaiParam.setGuessUpDown(0);
                            mPresenter.tongjiaCaiZhangdie(jingcaiParam);
                        }
                    });
                }
                break;
            case 0:
                //状态0时重新刷新竞猜信息、今日铜价和竞猜历史
                mPresenter.getJincaiInfo(STATE_JINCAI);
                mPresenter.getTodaycCopperPrice(STATE_TodayPrice);
                mPresenter.getJincaiHistory(STATE_historyDetail);
                break;
            case STATE_historyDetail:
                // The history result is cast without an instanceof check. That relies on the
                // presenter sending a list of TongHistoryBean for this state.
                List<TongHistoryBean> histroyList = (List<TongHistoryBean>) object;
                // The shared list is cleared first so old rows never stay. When the result fails
                // NullUtil.isNotNull, the list stays empty and the adapter shows no rows.
                mListHistory.clear();
                if (NullUtil.isNotNull(histroyList)) {
                    mListHistory.addAll(histroyList);
                } else {
                    mListHistory.addAll(new ArrayList<TongHistoryBean>());
                }
                mAdpterHistory.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void loadTongJia7Day(List<Entry> llTongjia7Day, List<String> xLabelsProject) {
        // The chart is redrawn only when both the points and their x labels pass
        // NullUtil.isNotNull; otherwise the previous chart is left as it was.
        if (NullUtil.isNotNull(llTongjia7Day) && NullUtil.isNotNull(xLabelsProject)) {
            // A new helper is built for each result with the current labels, and the chart is
            // initialized before the points are shown.
            LineChartUtil lineChartUtil = new LineChartUtil(chartTongPrice, mContext, xLabelsProject);
            lineChartUtil.initLineChartTongjiaDetail();
            lineChartUtil.showLineChartTongjia(llTongjia7Day);
        }
    }

    /**
     * Binds one row per TongHistoryBean from the shared history list, and sends reward claims back
     * through the activity's presenter.
     */
    private class HistoryAdpter extends BaseQuickAdapter<TongHistoryBean, BaseViewHolder> {

        public HistoryAdpter(List<TongHistoryBean> data) {
            super(R.layout.item_history_jincai, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final TongHistoryBean item) {
            TextView tvDate = helper.getView(R.id.tv_date);
            TextView tvState = helper.getView(R.id.tv_state);
            TextView tvZoushi = helper.getView(R.id.tv_zoushi);
            ImageView imgJifen = helper.getView(R.id.img_jifen);
            LinearLayout llBg = helper.getView(R.id.ll_bg);
            // Rows alternate by position parity: 0 and 2 get white, 1 and 3 get the history color.
            // Both branches set a color because row views are recycled.
            int position = getItemPosition(item);
            if (position % 2 == 1) {
                llBg.setBackgroundColor(getResources().getColor(R.color.colorTongJiaHistory));
            } else {
                llBg.setBackgroundColor(getResources().getColor(R.color.white));
            }
            tvDate.setText(item.getCreateTime());
            //竞猜 0:猜跌 1:猜涨
            switch (item.getGuessUpDown()) {
                case 1:
                    tvState.setText("猜涨");
                    tvState.setTextColor(getResources().getColor(R.color.colorJingcaiZhangColor));
                    break;
                case 0:
                    tvState.setText("猜跌");
                    tvState.setTextColor(getResources().getColor(R.color.colorJingcaiDieColor));
                    break;
            }
            //涨跌幅以"-"开头时用跌色，否则用涨色
            if (NullUtil.isNotNull(item.getVchangeRate()) && item.getVchangeRate().indexOf("-") == 0) {
                tvZoushi.setTextColor(getResources().getColor(R.color.colorJingcaiDieColor));
            } else {
                tvZoushi.setTextColor(getResources().getColor(R.color.colorJingcaiZhangColor));
            }
            // A missing rate overrides the color chosen above with the content color and shows
            // placeholder text instead.
            if (NullUtil.isNotNull(item.getVchangeRate())) {
                tvZoushi.setText(item.getVchangeRate());
            } else {
                tvZoushi.setTextColor(getResources().getColor(R.color.colorFontContent));
                tvZoushi.setText("暂无");
            }
            //领取状态 0、2:隐藏图标 1:显示领取按钮 3:显示已加积分
            switch (item.getReceive()) {
                case 0:
                    imgJifen.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    imgJifen.setVisibility(View.VISIBLE);
                    imgJifen.setImageResource(R.drawable.ic_jingcai_ling);
                    // The click sends this row's createTime to the presenter, which identifies
                    // which guess to claim.
                    imgJifen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.getJincaiJifen(item.getCreateTime());
                        }
                    });
                    break;
                case 2:
                    imgJifen.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    imgJifen.setVisibility(View.VISIBLE);
                    imgJifen.setImageResource(R.drawable.ic_jingcai_jia1);
                    // Recycled rows may carry a claim listener from an earlier binding, so this
                    // state removes it.
                    imgJifen.setOnClickListener(null);
                    break;
            }
        }
    }
}
