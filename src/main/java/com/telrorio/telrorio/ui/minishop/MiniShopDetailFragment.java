/*
 * Shows one user's mini shop: a header with avatar, name, service-type chips, verification badges,
 * brand score and shop description, plus a two-column grid of goods. initData wires the views and
 * asks MiniShopManagePresenter for the person record and the goods; replies come back through
 * setData, which handles a PersonInfoBean, and through loadGoodListSuccess. Whether the viewed
 * user is the signed-in user decides which goods query runs and whether the open/close and
 * edit-description controls appear. Pull-to-refresh, onResume and success() each trigger a refetch
 * of both goods and profile, so setData runs again and re-applies the whole header each time.
 */
package com.telrorio.telrorio.ui.minishop;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.adapter.MiniGoodsGridAdapter;
import com.telrorio.telrorio.base.MyBaseFragment;
import com.telrorio.telrorio.bean.minishop.MiniShopGoodsBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.config.Option;
import com.telrorio.telrorio.di.minishop.DaggerMiniShopManageComponent;
import com.telrorio.telrorio.di.minishop.MiniShopManageModule;
import com.telrorio.telrorio.mvp.minishop.MiniShopManageConstant;
import com.telrorio.telrorio.mvp.minishop.MiniShopManagePresenter;
import com.telrorio.telrorio.param.MiniShopParam;
import com.telrorio.telrorio.ui.PhotoShowAcitivity;
import com.telrorio.telrorio.ui.service.pingpairenzheng.PinpaiRenzhengDetailActivity;
import com.telrorio.telrorio.ui.user.UserInfoDetailActivity;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.NullUtil;
import com.telrorio.telrorio.util.PhotoUtil;
import com.telrorio.telrorio.weight.MessageDialogBeautifulBgPopup;
import com.telrorio.telrorio.weight.MessageDialogEditPopup;
import com.telrorio.telrorio.weight.StrokeTextView;
import com.quaranex.basemodule.util.ConvertUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the View side of the mini shop MVP contract; mPresenter is filled by the Dagger inject
 * call at the start of initData, so no presenter call may happen before that.
 */
public class MiniShopDetailFragment extends MyBaseFragment<MiniShopManagePresenter> implements MiniShopManageConstant.View {


    /**
     * Views below are bound from fragment_mini_shop_detail by the companion binding class; they
     * are null before binding and again after unbind.
     */
    @BindView(R.id.img_top_bg)
    ImageView imgTopBg;
    @BindView(R.id.img_user_photo)
    ImageView imgUserPhoto;
    @BindView(R.id.tv_username)
    TextView tvUsername;

    /**
     * Three badges, each made visible in setData when its code appears in the person's auth type
     * list.
     */
    @BindView(R.id.img_qyrz)
    ImageView imgQyrz;
    @BindView(R.id.img_sfrz)
    ImageView imgSfrz;
    @BindView(R.id.img_zzrz)
    ImageView imgZzrz;
    /**
     * Single-row chip list of service type names, rebuilt in setData.
     */
    @BindView(R.id.recy_type)
    RecyclerView recyType;
    @BindView(R.id.stv_pingpaizhi)
    StrokeTextView stvPingpaizhi;
    @BindView(R.id.rl_pingpai)
    RelativeLayout rlPingpai;
    @BindView(R.id.tv_jianjie_update)
    TextView tvJianjieUpdate;
    @BindView(R.id.etv_jianjie)
    ExpandableTextView etvJianjie;

    @BindView(R.id.img_no_jianjie)
    ImageView imgNoJianjie;

    @BindView(R.id.recy_goods)
    RecyclerView recyGoods;
    @BindView(R.id.nscroll)
    NestedScrollView nscroll;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.tv_nodata_content)
    TextView tvNodataContent;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;


    /**
     * Owner-only control whose image and click action follow the shop status in setData.
     */
    @BindView(R.id.img_shop_open_close)
    ImageView imgShopOpenClose;

    @BindView(R.id.img_vip)
    ImageView imgVip;


    /**
     * Adapter over the mListGoods instance itself, so the list is changed in place and the adapter
     * is then notified; the list is never replaced.
     */
    private MiniGoodsGridAdapter mAdapterGoods;
    //数据列表
    private List<MiniShopGoodsBean> mListGoods;

    /**
     * Query for the owner's own goods; status is fixed at 1 in initData and only this owner path
     * sends it.
     */
    private MiniShopParam mParamList;

    /**
     * Id of the user whose shop is shown, read back from the arguments; compared with
     * MainConfig.userId to choose owner or visitor mode.
     */
    private int mUserId;
    //编辑弹窗
    private MessageDialogEditPopup mPopupEdit;

    /** For the system, which recreates the fragment from its arguments. */
    public MiniShopDetailFragment() {
    }

    /**
     * Stores the id in the arguments bundle rather than a field so it survives recreation through
     * the empty constructor; initData reads it back under the same key.
     */
    public MiniShopDetailFragment(int userId) {
        Bundle arguments = new Bundle();
        arguments.putInt("C_PARAM_ID", userId);
        setArguments(arguments);
    }

    @Override
    public int initView() {
        return R.layout.fragment_mini_shop_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection must come first: it fills mPresenter, which the rest of this method calls.
        DaggerMiniShopManageComponent.builder().baseAppComponent(mBaseAppComponent).miniShopManageModule(new MiniShopManageModule(this)).build().inject(this);
        // Requires arguments from the int constructor; a fragment built with the empty constructor
        // and given no arguments has none to read.
        mUserId = getArguments().getInt("C_PARAM_ID");
        mListGoods = new ArrayList<>();
        mAdapterGoods = new MiniGoodsGridAdapter(mListGoods);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        recyGoods.setLayoutManager(layoutManager);
        recyGoods.setAdapter(mAdapterGoods);
        // Opens the tapped goods' detail page by its id; any exception, such as a position no
        // longer in mListGoods, is swallowed and nothing opens.
        mAdapterGoods.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                try {
                    Intent intent = new Intent(mContext, MiniShopGoodsDetailActivity.class);
                    //传递参数
                    intent.putExtra("C_PARAM_ID", mListGoods.get(position).getId());
                    startActivity(intent);
                } catch (Exception e) {

                }
            }
        });
        Glide.with(mContext).load(PhotoUtil.detailMiniShopHeaderPhotoUrl()).into(imgTopBg);
        // Goods arrive as one complete list, so only pull-to-refresh is enabled.
        refresh.setEnableLoadMore(false);

        tvNodataContent.setText("暂无商品");
        mPresenter.getPersonCenter(mUserId);
        mParamList = new MiniShopParam();
        mParamList.setStatus(1);
        // Owner mode fetches the owner's own goods filtered by status and shows the shop toggle
        // and description edit link; visitor mode queries by user id and hides both.
        if (mUserId == MainConfig.userId) {
            mPresenter.getMiniShopGoodsList(mParamList);
            imgShopOpenClose.setVisibility(View.VISIBLE);
            tvJianjieUpdate.setVisibility(View.VISIBLE);
            tvJianjieUpdate.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // mPopupEdit is assigned further down in this method; the listener reads the
                    // field only when clicked, after initData has finished.
                    mPopupEdit.showPopupWindow();
                }
            });
        } else {
            mPresenter.getMiniShopGoodsListByUserId(mUserId);
            imgShopOpenClose.setVisibility(View.GONE);
            tvJianjieUpdate.setVisibility(View.GONE);
        }
        // Repeats the owner/visitor choice of the first load and also refetches the profile, so
        // one refresh updates header and goods together.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mUserId == MainConfig.userId) {
                    mPresenter.getMiniShopGoodsList(mParamList);
                    imgShopOpenClose.setVisibility(View.VISIBLE);
                } else {
                    mPresenter.getMiniShopGoodsListByUserId(mUserId);
                    imgShopOpenClose.setVisibility(View.GONE);
                }
                mPresenter.getPersonCenter(mUserId);
            }
        });
        // Edit popup for the shop description, starting empty; setData pre-fills it with the
        // current text when there is one.
        mPopupEdit = new MessageDialogEditPopup(mContext);
        mPopupEdit.init("", "取消", new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mPopupEdit.dismiss();
            }
        }, "保存", new MessageDialogEditPopup.EditSaveListener() {
            // Sends the edited text to the presenter and closes at once, without waiting for the
            // reply.
            @Override
            public void editSave(String content) {
                mPresenter.editeShopDetail(content);
                mPopupEdit.dismiss();
            }
        });
        //设置弹窗中间位置
        mPopupEdit.setPopupGravity(Gravity.CENTER);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Triggers the refresh listener, so goods and profile are refetched each time the fragment
        // comes back to the foreground.
        refresh.autoRefresh();
    }

    /**
     * Replaces the goods with the reply, the whole list (there is no paging), and settles the
     * refresh state. A null reply leaves the list empty.
     */
    @Override
    public void loadGoodListSuccess(List goods, int totalCount) {
        mListGoods.clear();
        if (NullUtil.isNotNull(goods)) {
            mListGoods.addAll(goods);
        }
        mAdapterGoods.notifyDataSetChanged();
        //判断列表是否为空
        if (NullUtil.isNotNull(mListGoods)) {
            rlNodata.setVisibility(View.GONE);
        } else {
            rlNodata.setVisibility(View.VISIBLE);
        }


        // A running pull-to-refresh is ended; otherwise the reply is treated as a load-more page:
        // 10 items with totalCount 10 marks no more data, while 8 of 10 just ends that load.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        } else {
            if (mListGoods.size() >= totalCount) {
                refresh.finishLoadMoreWithNoMoreData();
            } else {
                refresh.finishLoadMore();
            }
        }
    }

    @Override
    public void success() {
        // A success reply causes a full refetch through the refresh listener.
        refresh.autoRefresh();
    }

    @Override
    public void success(int userId) {
    }

    /**
     * Fills the header from a PersonInfoBean; other data only reaches the base class. This runs
     * again on every refresh, and setOnClickListener replaces rather than adds, so each listener
     * below is swapped for one bound to the newest record.
     */
    @Override
    public void setData(Object data) {
        super.setData(data);
        if (data instanceof PersonInfoBean) {
            PersonInfoBean personInfoBean = (PersonInfoBean) data;
            // The avatar path is appended to a fixed base URL and drawn with 8dp rounded corners;
            // the same URL goes to the full-screen preview on tap.
            Glide.with(mContext)
                    .load("https://www.minishop.example/" + personInfoBean.getHeadUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(ConvertUtil.dip2px(mContext, 8))))
                    .placeholder(R.drawable.ic_photo_nodata_loading)
                    .into(imgUserPhoto);
            imgUserPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //预览照片
                    Intent intent = new Intent(mContext, PhotoShowAcitivity.class);
                    intent.putExtra("PHOTO_URL", "https://www.minishop.example/" + personInfoBean.getHeadUrl());
                    mContext.startActivity(intent);
                }
            });

            // Tapping the shop row opens the user's profile page using the id from the record, not
            // mUserId.
            llShop.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Intent intent = new Intent(mContext, UserInfoDetailActivity.class);
                    //参数
                    intent.putExtra("C_PARAM_ID", personInfoBean.getUserId());
                    startActivity(intent);
                }
            });
            tvUsername.setText(personInfoBean.getUserName());
            if (com.quaranex.basemodule.util.NullUtil.isNotNull(personInfoBean.getServiceMoldNames())) {
                // Each comma-separated name becomes one chip, and the grid gets one column per
                // chip, so all of them sit in one row: "A,B,C" gives three options and three
                // columns. With no names, the chips from an earlier call stay.
                String[] types = personInfoBean.getServiceMoldNames().split(",");
                List<Option> typeList = new ArrayList<>();
                for (int i = 0; i < types.length; i++) {
                    Option bean = new Option("", types[i]);
                    typeList.add(bean);
                }
                TypeAdapter mAdapter = new TypeAdapter(typeList);
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, typeList.size());
                recyType.setLayoutManager(layoutManager);
                recyType.setAdapter(mAdapter);
            }
            // With a description, the text is shown and also pre-fills the edit popup; otherwise
            // the placeholder image is shown in its place.
            if (com.quaranex.basemodule.util.NullUtil.isNotNull(personInfoBean.getShopDetail())) {
                imgNoJianjie.setVisibility(View.GONE);
                etvJianjie.setVisibility(View.VISIBLE);
                mPopupEdit.setEditContent(personInfoBean.getShopDetail());
                etvJianjie.setContent(personInfoBean.getShopDetail());
            } else {
                etvJianjie.setVisibility(View.GONE);
                imgNoJianjie.setVisibility(View.VISIBLE);
            }
            if (com.quaranex.basemodule.util.NullUtil.isNotNull(personInfoBean.getAuthType())) {
                // Each code turns on one badge: "0,2" shows imgQyrz and imgZzrz. Other codes are
                // ignored, and no badge is hidden here, so a badge shown by an earlier call stays
                // visible.
                String[] authTypes = personInfoBean.getAuthType().split(",");
                if (com.quaranex.basemodule.util.NullUtil.isNotNull(authTypes)) {
                    for (int i = 0; i < authTypes.length; i++) {
                        if (authTypes[i].equals("0")) {
                            imgQyrz.setVisibility(View.VISIBLE);
                        }
                        if (authTypes[i].equals("1")) {
                            imgSfrz.setVisibility(View.VISIBLE);
                        }
                        if (authTypes[i].equals("2")) {
                            imgZzrz.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // The score text uses the bundled font from assets with a flat white gradient; the
            // font is loaded again on each call.
            Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/Oswald-Bold.otf");
            stvPingpaizhi.setTypeface(typeFace);
            stvPingpaizhi.setGradientColor(new int[]{Color.WHITE, Color.WHITE});
            // The brand score panel shows only for a non-null value of zero or more; tapping it
            // opens the score detail for this user with type -1.
            if (com.quaranex.basemodule.util.NullUtil.isNotNull(personInfoBean.getBrandPower()) && personInfoBean.getBrandPower() >= 0) {
                rlPingpai.setVisibility(View.VISIBLE);
                stvPingpaizhi.setText(personInfoBean.getBrandPower() + "");
                rlPingpai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, PinpaiRenzhengDetailActivity.class);
                        //参数
                        intent.putExtra("C_PARAM_ID", personInfoBean.getUserId());
                        intent.putExtra("C_PARAM_TYPE", -1);
                        mActivity.startActivity(intent);
                    }
                });
            } else {
                rlPingpai.setVisibility(View.GONE);
            }

            // Shop status picks the label and the tap action: 0 opens the shop directly, 1 asks
            // for confirmation before closing, 2 only shows a notice. Any other value leaves the
            // previous image and listener. Visitors never see this view, because initData hides
            // it.
            if (personInfoBean.getShopStatus() == 0) {
                Glide.with(mContext).load(R.drawable.ic_mini_shop_open_label).into(imgShopOpenClose);
                imgShopOpenClose.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        //开启店铺
                        mPresenter.miniShopOpen();
                    }
                });
            } else if (personInfoBean.getShopStatus() == 1) {
                Glide.with(mContext).load(R.drawable.ic_mini_shop_close_label).into(imgShopOpenClose);
                imgShopOpenClose.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // A new popup is built on each tap; confirming calls miniShopClose, while
                        // cancelling only dismisses.
                        MessageDialogBeautifulBgPopup mPoup = new MessageDialogBeautifulBgPopup(mContext);

                        mPoup.init("提示", "关闭店铺后用户将无法找到和访问您的微店", "取消", new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                mPoup.dismiss();
                            }
                        }, "确认关闭", new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                //关闭店铺
                                mPresenter.miniShopClose();
                                mPoup.dismiss();
                            }
                        });
                        mPoup.setLlBgDefalut2();
                        mPoup.setPopupGravity(Gravity.CENTER);
                        mPoup.showPopupWindow();

                    }
                });

            } else if (personInfoBean.getShopStatus() == 2) {
                //店铺已禁用
                Glide.with(mContext).load(R.drawable.ic_mini_shop_jinyong_label).into(imgShopOpenClose);
                imgShopOpenClose.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // Single-button notice; its tap makes no presenter call.
                        MessageDialogBeautifulBgPopup mPoup = new MessageDialogBeautifulBgPopup(mContext);

                        mPoup.init("提示", "店铺已禁用，请联系客服!", "确定", new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                mPoup.dismiss();
                            }
                        });
                        mPoup.setLlBgDefalut2();
                        mPoup.setPopupGravity(Gravity.CENTER);
                        mPoup.showPopupWindow();
                    }
                });
            }

        }
    }

    @Override
    public void userInfoSuccess(PersonInfoBean personInfoBean) {
    }

    /**
     * Chip adapter for the service type names; each item shows the Option's name, and a name
     * matching one of the fixed cases also gets that case's text color and background.
     */
    private class TypeAdapter extends BaseQuickAdapter<Option, BaseViewHolder> {

        public TypeAdapter(List<Option> data) {
            super(R.layout.item_baoming_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Option item) {
            TextView tv_type = helper.getView(R.id.tv_type);
            if (com.quaranex.basemodule.util.NullUtil.isNotNull(item)) {
                tv_type.setText(item.getName());
            } else {
                tv_type.setText("");
            }
            // Names outside these cases keep whatever color and background the item view already
            // has.
            switch (item.getName()) {
                case "项目招标":
                    tv_type.setTextColor(getContext().getResources().getColor(R.color.colorFontXmzb));
                    tv_type.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_xmzb));
                    break;
                case "运行维护":
                    tv_type.setTextColor(getContext().getResources().getColor(R.color.colorFontYxwh));
                    tv_type.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_yxwh));
                    break;
                case "试验调试":
                    tv_type.setTextColor(getContext().getResources().getColor(R.color.colorFontSyts));
                    tv_type.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_syts));
                    break;
                case "物资供应":
                    tv_type.setTextColor(getContext().getResources().getColor(R.color.colorFontWzgy));
                    tv_type.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_wzgy));
                    break;
                case "机械租赁":
                    tv_type.setTextColor(getContext().getResources().getColor(R.color.colorFontJxzl));
                    tv_type.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_jxzl));
                    break;
                case "方案服务":
                    tv_type.setTextColor(getContext().getResources().getColor(R.color.colorFontFafw));
                    tv_type.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_fafw));
                    break;
                case "施工队伍":
                    tv_type.setTextColor(getContext().getResources().getColor(R.color.colorFontSgdw));
                    tv_type.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_sgdw));
                    break;
                case "工程人才":
                    tv_type.setTextColor(getContext().getResources().getColor(R.color.colorFontGcrc));
                    tv_type.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_gcrc));
                    break;
                case "二手交易":
                    tv_type.setTextColor(getContext().getResources().getColor(R.color.colorFontEswz));
                    tv_type.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_eswz));
                    break;
                case "监理/审计":
                    tv_type.setTextColor(getContext().getResources().getColor(R.color.colorFontJlsj));
                    tv_type.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_jlsj));
                    break;
            }
        }
    }
}
