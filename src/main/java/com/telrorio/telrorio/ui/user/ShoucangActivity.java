/*
 * Shows the user's saved items in one RecyclerView under four tabs: demands (XuqiuBean), people
 * (GongyingshangBean), XunshangjiBean items and tender entries (ZhaobiaoXinxiBean). Each tab click
 * sets isXuqiuOrRen, recolors the tab labels and starts a pull-to-refresh. The refresh listener
 * reads isXuqiuOrRen to choose the presenter request, and the presenter answers through the
 * ShoucangConstant.View callbacks below, which fill the shared lists, swap in the no-data view and
 * end the refresh. The tender tab takes two steps: the option dictionary is fetched first, and
 * only its reply in success sends the tender list request. Demands and people use inner adapters
 * kept across tab switches, while the other two tabs get a new adapter with each reply.
 */
package com.telrorio.telrorio.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.adapter.XunshangjiAdapter;
import com.telrorio.telrorio.adapter.ZhaobiaoxinxiAdapter;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.ShoucangNumberBean;
import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.bean.fuwu.ZhaobiaoXinxiBean;
import com.telrorio.telrorio.bean.fuwu.ZixunOptionBean;
import com.telrorio.telrorio.bean.xunshangji.XunshangjiBean;
import com.telrorio.telrorio.config.Option;
import com.telrorio.telrorio.di.user.DaggerShoucangComponent;
import com.telrorio.telrorio.di.user.ShoucangModule;
import com.telrorio.telrorio.mvp.user.ShoucangConstant;
import com.telrorio.telrorio.mvp.user.ShoucangPresenter;
import com.telrorio.telrorio.param.XunshangjiParam;
import com.telrorio.telrorio.ui.XuqiuDetailActivity;
import com.telrorio.telrorio.ui.user.fuwu.ZhaobiaoXinxiDetailNewActivity;
import com.telrorio.telrorio.ui.xunshangji.XunshangjiDetailActivity;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.quaranex.basemodule.util.ConvertUtil;
import com.quaranex.basemodule.util.NullUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Driven by the injected ShoucangPresenter; mPresenter must be set before any listener that calls
 * it can fire, and initData does the injection before anything else.
 */
public class ShoucangActivity extends MyBaseActivity<ShoucangPresenter> implements ShoucangConstant.View {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shoucang_xiangmu)
    TextView tvShoucangXiangmu;
    @BindView(R.id.tv_shoucang_xiangmu_title)
    TextView tvShoucangXiangmuTitle;
    @BindView(R.id.rl_xiangmu)
    RelativeLayout rlXiangmu;
    @BindView(R.id.tv_shoucang_zhaotoubiao)
    TextView tvShoucangZhaotoubiao;
    @BindView(R.id.tv_shoucang_zhaotoubiao_title)
    TextView tvShoucangZhaotoubiaoTitle;
    @BindView(R.id.rl_zhaotoubiao)
    RelativeLayout rlZhaotoubiao;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.recy_shoucang)
    RecyclerView recyShoucang;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_shoucang_xuqiu)
    TextView tvShoucangXuqiu;
    @BindView(R.id.tv_shoucang_xuqiu_title)
    TextView tvShoucangXuqiuTitle;
    @BindView(R.id.rl_xuqiu)
    LinearLayout rlXuqiu;
    @BindView(R.id.tv_shoucang_ren)
    TextView tvShoucangRen;
    @BindView(R.id.tv_shoucang_ren_title)
    TextView tvShoucangRenTitle;
    @BindView(R.id.rl_ren)
    RelativeLayout rlRen;

    /**
     * Built once in initData over mListXuqiuBean and mListGys, so each change to those list
     * objects only needs notifyDataSetChanged to show.
     */
    private XuqiuAdapter mAdapterXuqiu;
    private GongyingshangAdapter mAdapterGys;

    //监测查看内容对应参数
    private int isXuqiuOrRen = 1;
    //需求
    private List<XuqiuBean> mListXuqiuBean;
    //人
    private List<GongyingshangBean> mListGys;
    //寻商机
    private List<XunshangjiBean> mListXunshangji;
    //找招标
    List<ZhaobiaoXinxiBean> mListZhaobiaoXinxi;
    //字典查询
    private List<Option> mListOption;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_shoucang;
    }

    /**
     * Wires the screen in a fixed order: Dagger injection so mPresenter is set, back button and
     * title, lists and adapters, the four tab listeners and the refresh listener, then the count
     * requests and an automatic refresh. Because isXuqiuOrRen is still 1 at that point, the first
     * refresh loads saved demands.
     */
    @Override
    public void initData() {
        // Must run first: ShoucangModule receives this view, and every listener and request below
        // goes through the mPresenter set here.
        DaggerShoucangComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .shoucangModule(new ShoucangModule(this))
                .build()
                .inject(this);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("我的收藏");

        mListXunshangji = new ArrayList<>();

        mListXuqiuBean = new ArrayList<>();
        mListZhaobiaoXinxi = new ArrayList<>();
        mListOption = new ArrayList<>();
        // The demands adapter is attached at start, matching the default isXuqiuOrRen of 1.
        mAdapterXuqiu = new XuqiuAdapter(mListXuqiuBean);
        recyShoucang.setLayoutManager(new LinearLayoutManager(mContext));
        recyShoucang.setAdapter(mAdapterXuqiu);
        mAdapterXuqiu.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent i = new Intent(mActivity, XuqiuDetailActivity.class);
                // The clicked position indexes mListXuqiuBean directly, which lines up because the
                // adapter was built on that same list object.
                i.putExtra("C_PARAM_ID", mListXuqiuBean.get(position).getDemandId());
                startActivity(i);
            }
        });

        mListGys = new ArrayList<>();
        // Created now but only attached to the RecyclerView when the people tab is tapped.
        mAdapterGys = new GongyingshangAdapter(mListGys);
        recyShoucang.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapterGys.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent i = new Intent(mActivity, UserInfoDetailActivity.class);
                // Opens the person's detail with getUserId under the same C_PARAM_ID key used by
                // every detail screen here.
                i.putExtra("C_PARAM_ID", mListGys.get(position).getUserId());
                mActivity.startActivity(i);
            }
        });

        // 绑定展示内容
        rlXuqiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-attaching the demands adapter is needed because tabs 2 and 4 replace the
                // RecyclerView's adapter with new ones in their load callbacks.
                isXuqiuOrRen = 1;
                recyShoucang.setAdapter(mAdapterXuqiu);
                refresh.autoRefresh();
                // initSelectView resets every tab label to the default color, so the highlight has
                // to be applied after it, not before.
                initSelectView();
                tvShoucangXuqiu.setTextColor(getResources().getColor(R.color.colorMain));
                tvShoucangXuqiuTitle.setTextColor(getResources().getColor(R.color.colorMain));
            }
        });
        rlRen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Value 3 routes the refresh to getShoucangRen, and the people adapter is attached
                // before the reply arrives.
                isXuqiuOrRen = 3;
                recyShoucang.setAdapter(mAdapterGys);
                initSelectView();
                tvShoucangRenTitle.setTextColor(getResources().getColor(R.color.colorMain));
                refresh.autoRefresh();
            }
        });
        rlXiangmu.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Value 2 routes the refresh to the XunshangjiBean request; the list is emptied
                // here and a new adapter is built when loadXunshangjiConllect returns.
                mListXunshangji.clear();
                isXuqiuOrRen = 2;
                initSelectView();
                tvShoucangXiangmu.setTextColor(getResources().getColor(R.color.colorMain));
                tvShoucangXiangmuTitle.setTextColor(getResources().getColor(R.color.colorMain));
                refresh.autoRefresh();
            }
        });
        rlZhaotoubiao.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Value 4 makes the refresh fetch the option dictionary first; the tender list is
                // emptied here and again just before its own request in success.
                mListZhaobiaoXinxi.clear();
                isXuqiuOrRen = 4;
                initSelectView();
                tvShoucangZhaotoubiao.setTextColor(getResources().getColor(R.color.colorMain));
                tvShoucangZhaotoubiaoTitle.setTextColor(getResources().getColor(R.color.colorMain));
                refresh.autoRefresh();
            }
        });
        //支持刷新，禁用加载更多，
        refresh.setEnableLoadMore(false);
        // isXuqiuOrRen picks the request: 1 demands, 2 XunshangjiBean items, 3 people, 4 tender
        // options then tenders. Any other value sends only getCollectSum.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The demand and people totals are re-requested on every refresh, whatever the
                // tab, and arrive in getCollectSumSuccess.
                mPresenter.getCollectSum();
                // 根据值目前加载的哪一个接口
                switch (isXuqiuOrRen) {
                    case 1:
                        // getShoucangXuqiuSuccess appends with addAll rather than replacing, so
                        // without this clear each refresh would repeat every row.
                        mListXuqiuBean.clear();
                        mAdapterXuqiu.notifyDataSetChanged();
                        mPresenter.getShoucangXuqiu();
                        break;
                    case 2:
                        //请求 寻商机 接口
                        XunshangjiParam param = new XunshangjiParam();
                        // A page size of 99999 asks for the whole list in one page, in line with
                        // load-more being switched off above.
                        param.setPageSize(99999);
                        mPresenter.getXunshangjiShoucanglist(param);
                        break;
                    case 3:
                        // Cleared for the same reason as case 1, since getShoucangRenSuccess also
                        // appends.
                        mListGys.clear();
                        mPresenter.getShoucangRen();
                        break;
                    case 4:
                        // 获取招标信息字段
                        mPresenter.getZixunOption();
                        break;
                }
            }
        });
        // One param object with the large page size serves both count requests sent before the
        // first refresh.
        XunshangjiParam param = new XunshangjiParam();
        param.setPageSize(99999);
        mPresenter.getXunshangjiShoucangCount(param);
        mPresenter.getZhaotoubiaoShoucangCount(param);
        // Fires onRefresh with isXuqiuOrRen at 1, so the first load is saved demands plus the
        // collect sums.
        refresh.autoRefresh();
    }

    /**
     * Puts all eight tab texts, four counts and four titles, back to colorFontMainTitle; each tab
     * listener then recolors only its own labels with colorMain.
     */
    private void initSelectView() {
        tvShoucangXiangmu.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
        tvShoucangXiangmuTitle.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
        tvShoucangZhaotoubiao.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
        tvShoucangZhaotoubiaoTitle.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
        tvShoucangXuqiu.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
        tvShoucangXuqiuTitle.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
        tvShoucangRen.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
        tvShoucangRenTitle.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
    }

    /**
     * 获取收藏的需求
     *
     * @param data
     */
    @Override
    public void getShoucangXuqiuSuccess(List<XuqiuBean> data) {
        // Rows are appended, so this relies on the refresh handler having cleared mListXuqiuBean;
        // when NullUtil.isNotNull rejects the data, the list is hidden and llNodata shown instead.
        if (NullUtil.isNotNull(data)) {
            mListXuqiuBean.addAll(data);
            recyShoucang.setVisibility(View.VISIBLE);
            llNodata.setVisibility(View.GONE);
        } else {
            recyShoucang.setVisibility(View.GONE);
            llNodata.setVisibility(View.VISIBLE);
        }
        mAdapterXuqiu.notifyDataSetChanged();
        // finishRefresh is called only while the refresh is still running, so a reply that arrives
        // after the spinner stopped changes nothing more.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
    }

    /**
     * 获取收藏的人
     */
    @Override
    public void getShoucangRenSuccess(List<GongyingshangBean> data) {
        // Same append-and-toggle flow as the demands callback, applied to mListGys and
        // mAdapterGys.
        if (NullUtil.isNotNull(data)) {
            mListGys.addAll(data);
            recyShoucang.setVisibility(View.VISIBLE);
            llNodata.setVisibility(View.GONE);
        } else {
            recyShoucang.setVisibility(View.GONE);
            llNodata.setVisibility(View.VISIBLE);
        }
        mAdapterGys.notifyDataSetChanged();
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
    }

    /**
     * 收藏的需求总数和人总数
     *
     * @param data
     */
    @Override
    public void getCollectSumSuccess(ShoucangNumberBean data) {
        // Concatenating with an empty string turns each total into a String, so setText gets the
        // number as text.
        tvShoucangRen.setText(data.getPerson() + "");
        tvShoucangXuqiu.setText(data.getDemand() + "");
    }

    /**
     * 加载 寻商机 接口
     *
     * @param data
     * @param total
     */
    @Override
    public void loadXunshangjiConllect(List<XunshangjiBean> data, int total) {

        // Unlike the demands callback, this one clears and refills its own list and builds a new
        // XunshangjiAdapter over it, replacing whatever adapter the RecyclerView held.
        if (NullUtil.isNotNull(data)) {
            mListXunshangji.clear();
            mListXunshangji.addAll(data);
            recyShoucang.setVisibility(View.VISIBLE);
            llNodata.setVisibility(View.GONE);
            // 寻商机 适配器
            XunshangjiAdapter adapter = new XunshangjiAdapter(mListXunshangji);

            recyShoucang.setLayoutManager(new LinearLayoutManager(mContext));
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    Intent i = new Intent(mContext, XunshangjiDetailActivity.class);
                    // The position indexes mListXunshangji, the list backing this new adapter.
                    i.putExtra("C_PARAM_ID", mListXunshangji.get(position).getId());
                    startActivity(i);
                }
            });
            recyShoucang.setAdapter(adapter);
        } else {
            recyShoucang.setVisibility(View.GONE);
            llNodata.setVisibility(View.VISIBLE);
        }
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        } else {
            refresh.finishLoadMore();
        }
        // The total goes into the tab label even when the data is empty.
        tvShoucangXiangmu.setText(total + "");
    }

    /**
     * 加载 找招标 接口
     *
     * @param data
     * @param total
     */
    @Override
    public void loadZhaotoubiaoConllect(List<ZhaobiaoXinxiBean> data, int total) {

        // Follows loadXunshangjiConllect step for step; the new ZhaobiaoxinxiAdapter also receives
        // mListOption, filled earlier by success.
        if (NullUtil.isNotNull(data)) {
            mListZhaobiaoXinxi.clear();
            mListZhaobiaoXinxi.addAll(data);
            recyShoucang.setVisibility(View.VISIBLE);
            llNodata.setVisibility(View.GONE);
            // 找招标 适配器
            ZhaobiaoxinxiAdapter adapter = new ZhaobiaoxinxiAdapter(mListZhaobiaoXinxi, mListOption);

            recyShoucang.setLayoutManager(new LinearLayoutManager(mContext));
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    Intent i = new Intent(mContext, ZhaobiaoXinxiDetailNewActivity.class);
                    // The tender detail screen is keyed by getArticleId under C_PARAM_ID.
                    i.putExtra("C_PARAM_ID", mListZhaobiaoXinxi.get(position).getArticleId());
                    startActivity(i);
                }
            });
            recyShoucang.setAdapter(adapter);
        } else {
            recyShoucang.setVisibility(View.GONE);
            llNodata.setVisibility(View.VISIBLE);
        }
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        } else {
            refresh.finishLoadMore();
        }
        tvShoucangZhaotoubiao.setText(total + "");
    }

    /**
     * 重写 success
     *
     * @param data     响应随带的数据
     * @param response 接口地址对应编号
     */
    @Override
    public void success(Object data, int response) {
        // The base class handling runs first; this override adds handling only for response 152.
        super.success(data, response);

        if (response == 152) { // 获取招标信息咨询字段
            // The reply is cast unchecked to a ZixunOptionBean list; when the util NullUtil.isNull
            // accepts it, the method returns and no tender list request is sent.
            List<ZixunOptionBean> listZixunBean = (List<ZixunOptionBean>) data;
            if (com.telrorio.telrorio.util.NullUtil.isNull(listZixunBean)) {
                return;
            }
            // Each bean becomes one Option built from its dictValue and dictLabel and is appended
            // to mListOption.
            for (int i = 0; i < listZixunBean.size(); i++) {
                mListOption.add(new Option(listZixunBean.get(i).getDictValue(), listZixunBean.get(i).getDictLabel()));
            }
            // 请求 找招标 接口
            XunshangjiParam XunshangjiParam = new XunshangjiParam();
            // Whole list in one page; the tender list is emptied just before the request, whose
            // reply lands in loadZhaotoubiaoConllect.
            XunshangjiParam.setPageSize(99999);
            mListZhaobiaoXinxi.clear();
            mPresenter.getZhaotoubiaoShoucanglist(XunshangjiParam);
        }
    }

    /**
     * 关于供应商
     */
    private class GongyingshangAdapter extends BaseQuickAdapter<GongyingshangBean, BaseViewHolder> {
        /**
         * Saved-people rows use item_gongyingshang_shoucang_layout.
         */
        public GongyingshangAdapter(List<GongyingshangBean> data) {
            super(R.layout.item_gongyingshang_shoucang_layout, data);
        }

        /**
         * Binds one person row: avatar, VIP icon, name, address, service-type chips, detail text
         * and up to three badges. Each view is set on every branch because rows are recycled and
         * would otherwise keep another person's state.
         */
        @Override
        protected void convert(BaseViewHolder holder, GongyingshangBean item) {
            ImageView imgUserPhoto = holder.getView(R.id.img_user_photo);
            TextView tvUsername = holder.getView(R.id.tv_username);
            TextView tvAddress = holder.getView(R.id.tv_address);
            TextView tvYaoqing = holder.getView(R.id.tv_yaoqing);
            RecyclerView recyType = holder.getView(R.id.recy_type);
            TextView tvContent = holder.getView(R.id.tv_content);
            ImageView imgQyrz = holder.getView(R.id.img_qyrz);
            ImageView imgSfrz = holder.getView(R.id.img_sfrz);
            ImageView imgZzrz = holder.getView(R.id.img_zzrz);
            // The invite label is hidden on every row of this list; the avatar is then loaded with
            // a circle crop and a placeholder image.
            tvYaoqing.setVisibility(View.GONE);
            //用户头像图片加载框架，加载圆形头像
            Glide.with(getContext())
                    .load("https://www.host.example/" + item.getHeadUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.ic_photo_user_nodata)
                    .into(imgUserPhoto);

            // When there is no VIP icon it is made INVISIBLE rather than GONE, so it keeps its
            // space in the row layout.
            ImageView ivVip = holder.getView(R.id.img_vip);
            if (NullUtil.isNotNull(item.getVipIcon())) {
                ivVip.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load("https://www.host.example/" + item.getVipIcon())
                        .into(ivVip);
            } else {
                ivVip.setVisibility(View.INVISIBLE);
            }

            tvUsername.setText(item.getUserName());
            tvAddress.setText(item.getProvinceName() + item.getCityName());
            // This result overwrites the text set just above. Province and city are joined with no
            // separator: "A" and "B" give "AB", either one alone is shown by itself, and neither
            // gives "暂无地址".
            StringBuilder builder = new StringBuilder();
            if (NullUtil.isNotNull(item.getProvinceName())) {
                builder.append(item.getProvinceName());
            }
            if (NullUtil.isNotNull(item.getCityName())) {
                builder.append(item.getCityName());
            }
            if (NullUtil.isNull(item.getProvinceName()) && NullUtil.isNull(item.getCityName())) {
                builder.append("暂无地址");
            }
            tvAddress.setText(builder);

            /**
             *  服务类型以逗号分隔，拆分后按类型逐个显示。
             */
            if (NullUtil.isNotNull(item.getServiceMoldNames())) {
                // A comma-separated value such as "方案服务,物资供应" becomes two chips; two or more chips
                // use a 2-column grid, a single chip 1 column.
                String[] str = item.getServiceMoldNames().split(",");
                List<String> list = new ArrayList<>();
                for (int i = 0; i < str.length; i++) {
                    list.add(str[i]);
                }
                TypeAdapter adapter = new TypeAdapter(list);

                if (list.size() > 1) {
                    recyType.setLayoutManager(new GridLayoutManager(getContext(), 2));
                } else {
                    recyType.setLayoutManager(new GridLayoutManager(getContext(), 1));
                }
                recyType.setAdapter(adapter);
            } else {
                // A null adapter clears chips left on a recycled row.
                recyType.setAdapter(null);
            }

            //用户个人介绍
            tvContent.setText(item.getUserDetail());

            if (NullUtil.isNotNull(item.getAuthType())) {
                // All three badges are hidden first, then each code in the comma-separated
                // authType turns one on: "0" imgQyrz, "1" imgSfrz, "2" imgZzrz. For "0,2" the
                // first and third show; other codes show nothing.
                imgQyrz.setVisibility(View.GONE);
                imgSfrz.setVisibility(View.GONE);
                imgZzrz.setVisibility(View.GONE);
                String[] authType = item.getAuthType().split(",");
                if (NullUtil.isNotNull(authType)) {
                    for (int i = 0; i < authType.length; i++) {
                        if (authType[i].equals("0")) {
                            imgQyrz.setVisibility(View.VISIBLE);
                        }
                        if (authType[i].equals("1")) {
                            imgSfrz.setVisibility(View.VISIBLE);
                        }
                        if (authType[i].equals("2")) {
                            imgZzrz.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                imgQyrz.setVisibility(View.GONE);
                imgSfrz.setVisibility(View.GONE);
                imgZzrz.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 需求类型Item显示
     */
    private class TypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        /**
         * Each item is one service-type label drawn as a chip from item_baoming_type.
         */
        public TypeAdapter(List<String> data) {
            super(R.layout.item_baoming_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tvType = helper.getView(R.id.tv_type);
            tvType.setText(item);
            // The label text picks a matching color and background drawable; a label matching no
            // case gets only its text set here and keeps whatever style the layout or the recycled
            // view had.
            switch (item) {
                case "方案服务":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontFafw));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_fafw));
                    break;
                case "二手交易":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontEswz));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_eswz));
                    break;
                case "机械租赁":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontJxzl));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_jxzl));
                    break;
                case "监理/审计":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontJlsj));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_jlsj));
                    break;
                case "工程人才":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontGcrc));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_gcrc));
                    break;
                case "施工队伍":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontSgdw));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_sgdw));
                    break;
                case "试验调试":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontSyts));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_syts));
                    break;
                case "物资供应":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontWzgy));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_wzgy));
                    break;
                case "运行维护":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontYxwh));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_yxwh));
                    break;
                case "项目招标":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontXmzb));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_xmzb));
                    break;
            }
        }
    }

    private class XuqiuAdapter extends BaseQuickAdapter<XuqiuBean, BaseViewHolder> {


        /**
         * Saved-demand rows use item_xuqiu_jishi.
         */
        public XuqiuAdapter(List<XuqiuBean> data) {
            super(R.layout.item_xuqiu_jishi, data);
        }

        /**
         * Binds one demand row: status tag, title, brand icon, type chip, entry dates, creation
         * time and address.
         */
        @Override
        protected void convert(BaseViewHolder helper, XuqiuBean item) {
            TextView tvState = helper.getView(R.id.tv_state);
            TextView tvTitle = helper.getView(R.id.tv_title);
            TextView tvType = helper.getView(R.id.tv_type);
            TextView tvNeedDate = helper.getView(R.id.tv_need_date);
            TextView tvData = helper.getView(R.id.tv_data);
            TextView tvAddress = helper.getView(R.id.tv_address);
            /**
             *  需求状态，0=草稿，1=已审核， 2=发布中， 3=已完成，4=已关闭，5=异常关闭，6=后台关闭 7=其他
             */

            switch (item.getStatus()) {
                // Statuses 2, 3 and 4 also set a color; 0, 1, 5, 6 and 7 change only the text, so
                // the tag keeps its earlier color, and a status outside 0 to 7 changes neither.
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

            /**
             *  发布中、已完成、已关闭时按标记显示：
             *  joinBidFlag==1 已报名，nomineeBidFlag==1 已沟通，winBidFlag==1 已合作
             */
            if (NullUtil.isNotNull(item.getStatus()) && (item.getStatus() == 2
                    || item.getStatus() == 3 || item.getStatus() == 4)) {
                // For statuses 2 to 4 the flags override the status text in a fixed order: joined,
                // then communicated, then cooperated. For example, status 3 with joinBidFlag 1 and
                // winBidFlag 1 shows "[已报名]", not "[已完成]".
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

            tvTitle.setText(item.getDemandName());

            ImageView imgPinpai = helper.getView(R.id.img_pinpai_xuqiu);
            // The brand icon shows only when isBrandMust is true.
            if (NullUtil.isNotNull(item.isBrandMust()) && item.isBrandMust()) {
                imgPinpai.setVisibility(View.VISIBLE);
            } else {
                imgPinpai.setVisibility(View.GONE);
            }


            String type = item.getDemandTypeName();
            // Same type-to-style mapping as TypeAdapter, applied to the single demand type; its
            // text is set after the switch.
            switch (type) {
                case "方案服务":
                    tvType.setTextColor(getResources().getColor(R.color.colorFontFafw));
                    tvType.setBackground(getResources().getDrawable(R.drawable.shape_type_fafw));
                    break;
                case "二手交易":
                    tvType.setTextColor(getResources().getColor(R.color.colorFontEswz));
                    tvType.setBackground(getResources().getDrawable(R.drawable.shape_type_eswz));
                    break;
                case "监理/审计":
                    tvType.setTextColor(getResources().getColor(R.color.colorFontJlsj));
                    tvType.setBackground(getResources().getDrawable(R.drawable.shape_type_jlsj));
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
                case "工程人才":
                    tvType.setTextColor(getResources().getColor(R.color.colorFontGcrc));
                    tvType.setBackground(getResources().getDrawable(R.drawable.shape_type_gcrc));
                    break;
            }
            tvType.setText(item.getDemandTypeName());
            //进场时间
            if (NullUtil.isNotNull(item.getStartTime()) && NullUtil.isNotNull(item.getEndTime())) {
                // Both times are parsed with "yyyy-MM-dd HH:mm:ss" and printed as "yyyy-MM-dd", so
                // the time of day is dropped and the range reads start 至 end.
                tvNeedDate.setText("进场时间:" +
                        ConvertUtil.longDateToStrDate(
                                ConvertUtil.strDateToLongDate(
                                        item.getStartTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd")
                        + "至" +
                        ConvertUtil.longDateToStrDate(
                                ConvertUtil.strDateToLongDate(
                                        item.getEndTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd")
                );
            } else if (NullUtil.isNotNull(item.getStartTime())) {
                // With only a start time, a single date is shown.
                tvNeedDate.setText("进场时间:" +
                        ConvertUtil.longDateToStrDate(
                                ConvertUtil.strDateToLongDate(
                                        item.getStartTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd")
                );
            } else if (NullUtil.isNull(item.getStartTime())) {
                // With no start time the text is "进场时间: 商议", even if an end time is present.
                tvNeedDate.setText("进场时间: 商议");
            }

            //需求发布时间
            tvData.setText(item.getCreateTime());


            //需求地址
            StringBuilder builder = new StringBuilder();
            // The address follows the same province-plus-city rule as the people rows, with "暂无地址"
            // when both are missing.
            if (NullUtil.isNotNull(item.getProvinceName())) {
                builder.append(item.getProvinceName());
            }
            if (NullUtil.isNotNull(item.getCityName())) {
                builder.append(item.getCityName());
            }
            if (NullUtil.isNull(item.getProvinceName()) && NullUtil.isNull(item.getCityName())) {
                builder.append("暂无地址");
            }
            tvAddress.setText(builder);
        }
    }
}
