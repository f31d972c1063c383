/*
 * Shows a list of GongyingshangBean entries after a publish and lets the user invite them one at a
 * time or all at once. initData injects the presenter, reads the demand id and FabuParam from the
 * intent, and asks for the list keyed by the PARAM_TYPE_ID string. The presenter's results come
 * back through loadSuccess with type 4 (the list) or 6 (bulk invite done), and through
 * yaoqingSuccess for a single invite. GongyingshangAdapter renders each entry either as an ad
 * banner or as a user card, and its invite button feeds the shared mParamYaoqing to the presenter.
 * TypeAdapter renders the comma-separated service names inside each card, and both invite paths
 * end by setting the entries' yaoqing flag so rows show the invited state.
 */
package com.telrorio.telrorio.ui.jishi;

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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.adapter.ImageBannerAdapter;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.jishi.DaggerFabuSuccessComponent;
import com.telrorio.telrorio.di.jishi.FabuSuccessModule;
import com.telrorio.telrorio.event.PageChangeEvent;
import com.telrorio.telrorio.mvp.jishi.FabuSuccessConstant;
import com.telrorio.telrorio.mvp.jishi.FabuSuccessPresenter;
import com.telrorio.telrorio.param.FabuParam;
import com.telrorio.telrorio.param.YaoqingAllParam;
import com.telrorio.telrorio.param.YaoqingToubiaoParam;
import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.ui.service.pingpairenzheng.PinpaiRenzhengDetailActivity;
import com.telrorio.telrorio.ui.user.UserInfoDetailActivity;
import com.telrorio.telrorio.util.GuanggaoUtil;
import com.telrorio.telrorio.weight.MessageDialogPopup;
import com.telrorio.telrorio.weight.StrokeTextView;
import com.quaranex.basemodule.util.NullUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 发布成功
 */
public class FabuSuccessActivity extends MyBaseActivity<FabuSuccessPresenter> implements FabuSuccessConstant.View {

    /**
     * Intent extra key whose String value is passed unchanged to getPinpaiRenzhengList in
     * initData.
     */
    public static final String PARAM_TYPE_ID = "PARAM_TYPE_ID";

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rl_titile)
    RelativeLayout rlTitile;
    @BindView(R.id.recy_user)
    RecyclerView recyUser;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Backing list shared by reference with mAdapterGys; loadSuccess and the invite callbacks
     * change it in place and then notify the adapter so the rows redraw.
     */
    private List<GongyingshangBean> mListGys;
    private GongyingshangAdapter mAdapterGys;

    /**
     * One request object reused for per-row invites; each click overwrites the same five fields
     * before handing it to the presenter.
     */
    private YaoqingToubiaoParam mParamYaoqing;
    // 发布ID
    private int mXuqiuId;
    // 发布数据
    private FabuParam mData;

    /**
     * Rebuilt on each submit click and wrapped into a YaoqingAllParam for the bulk invite.
     */
    private List<YaoqingToubiaoParam> mParamYaoqingList;
    // 品牌字体
    private Typeface mTypeFont;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_fabu_success;
    }

    @Override
    public void initData() {
        // Builds the component with this activity as the view for FabuSuccessModule and injects it
        // before mPresenter is used further down.
        DaggerFabuSuccessComponent
                .builder()
                .baseAppComponent(mBaseAppComponent)
                .fabuSuccessModule(new FabuSuccessModule(this))
                .build()
                .inject(this);

        initTitle("发布成功");

        // Loaded once here and applied to every row's score text in convert, so the asset is not
        // read again on each bind.
        mTypeFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/Oswald-Bold.otf");

        mListGys = new ArrayList<>();
        // The adapter is attached to the list before any data arrives; rows appear only after
        // loadSuccess fills mListGys.
        mAdapterGys = new GongyingshangAdapter(mListGys);
        recyUser.setLayoutManager(new LinearLayoutManager(mContext));
        recyUser.setAdapter(mAdapterGys);

        // May be null if the extra is absent; it is passed on to the presenter as is.
        String typeNames = getIntent().getStringExtra(PARAM_TYPE_ID);

        // -1 is the default when the caller supplies no id, and it is still copied into every
        // invite request.
        mXuqiuId = getIntent().getIntExtra("C_PARAM_ID", -1);
        // mData is dereferenced in both invite paths for the demand name and type name, so the
        // launching intent needs to carry it.
        mData = (FabuParam) getIntent().getSerializableExtra("C_PARAM_DATA");

        // The list is shown by loadSuccess case 4, which is also where tvSubmit gets its click
        // listener.
        mPresenter.getPinpaiRenzhengList(typeNames);

        mParamYaoqing = new YaoqingToubiaoParam();

        mParamYaoqingList = new ArrayList<>();
    }

    @Override
    public void loadSuccess(int type, Object data) {
        // Dispatches on the presenter's result type; any type other than 4 and 6 is ignored.
        switch (type) {
            // 展示品牌认证列表
            case 4:
                List<GongyingshangBean> list = (List<GongyingshangBean>) data;

                // Old rows are cleared first, so a result that NullUtil rejects leaves the list
                // empty rather than showing stale rows.
                mListGys.clear();
                if (NullUtil.isNotNull(list)) {
                    mListGys.addAll(list);
                }
                mAdapterGys.notifyDataSetChanged();

                // Set again on every type-4 result, replacing any earlier listener, so only one
                // submit handler is active.
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cleared first so a repeated tap does not resend entries gathered by an
                        // earlier tap.
                        mParamYaoqingList.clear();

                        // Collects every row that is not yet invited and does not belong to
                        // MainConfig.userId; e.g. rows for users 5 (already invited), 7 and the
                        // current user yield a single request, for user 7.
                        for (int i = 0; i < mListGys.size(); i++) {
                            if (!mListGys.get(i).isYaoqing()) {
                                if (mListGys.get(i).getUserId() != MainConfig.userId) {
                                    YaoqingToubiaoParam paramYaoqing = new YaoqingToubiaoParam();
                                    paramYaoqing.setDemandId(mXuqiuId);
                                    paramYaoqing.setUserId(mListGys.get(i).getUserId());
                                    paramYaoqing.setDemandName(mData.getDemandName());
                                    paramYaoqing.setDemandTypeName(mData.getDemandTypeName());
                                    paramYaoqing.setUserName(mListGys.get(i).getUserName());
                                    mParamYaoqingList.add(paramYaoqing);
                                }
                            }
                        }

                        // When nothing is left to invite, the page posts PageChangeEvent(2) and
                        // closes at once instead of calling the presenter.
                        if (NullUtil.isNotNull(mParamYaoqingList)) {
                            mPresenter.yaoqingToubiaoAll(new YaoqingAllParam(mParamYaoqingList));
                        } else {
                            tShort("已全部邀请");
                            EventBus.getDefault().post(new PageChangeEvent(2));
                            finish();
                        }
                    }
                });
                break;
            // 一键邀请全部供应商
            case 6:
                // After the bulk invite, every row is marked invited, including rows the submit
                // filter skipped, so every invite button shows the invited state.
                for (int i = 0; i < mListGys.size(); i++) {
                    mListGys.get(i).setYaoqing(true);
                }
                mAdapterGys.notifyDataSetChanged();

                // The activity finishes only once the user confirms the dialog, which posts the
                // same PageChangeEvent as the empty-submit path.
                MessageDialogPopup popup = new MessageDialogPopup(mContext);
                popup.init("提示", "已全部邀请成功", "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                        EventBus.getDefault().post(new PageChangeEvent(2));
                        finish();
                    }
                });
                popup.setPopupGravity(Gravity.CENTER);
                popup.showPopupWindow();
                break;
        }
    }

    @Override
    public void yaoqingSuccess(int position) {
        if (NullUtil.isNotNull(mListGys)) {
            mListGys.get(position).setYaoqing(true);
            mAdapterGys.notifyItemChanged(position);
        }
    }

    /**
     * Binds each GongyingshangBean: a non-null getGuanggaoItems turns the row into an auto-looping
     * ad banner; otherwise a user card is filled with avatar, address, service tags, verification
     * badges, invite button, score and intro text.
     */
    private class GongyingshangAdapter extends BaseQuickAdapter<GongyingshangBean, BaseViewHolder> {

        public GongyingshangAdapter(List<GongyingshangBean> list) {
            super(R.layout.item_gongyingshang_layout, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, GongyingshangBean item) {
            ImageView imgUserPhoto = helper.getView(R.id.img_user_photo);
            TextView tvUsername = helper.getView(R.id.tv_username);
            TextView tvAddress = helper.getView(R.id.tv_address);
            TextView tvYaoqing = helper.getView(R.id.tv_yaoqing);
            RecyclerView recyType = helper.getView(R.id.recy_type);
            ExpandableTextView etvContent = helper.getView(R.id.etv_content);
            ImageView imgQyrz = helper.getView(R.id.img_qyrz);
            ImageView imgSfrz = helper.getView(R.id.img_sfrz);
            ImageView imgZzrz = helper.getView(R.id.img_zzrz);
            Banner bannerGuanggao = helper.getView(R.id.banner_guanggao);
            LinearLayout llGongyingshang = helper.getView(R.id.ll_gongyingshang);
            StrokeTextView stvPingpaizhi = (StrokeTextView) helper.getView(R.id.stv_pingpaizhi);
            RelativeLayout rlPingpai = helper.getView(R.id.rl_pingpai);
            ImageView imgPinpaiBg = helper.getView(R.id.img_pinpai_bg);

            // 加载字体
            stvPingpaizhi.setTypeface(mTypeFont);
            // 文字渐变色
            int[] colors = new int[]{Color.WHITE, Color.WHITE};
            // Both gradient stops are white, so the gradient renders as solid white text.
            stvPingpaizhi.setGradientColor(colors);

            // Ad rows hide the user card, and none of the card fields below are bound for them.
            if (item.getGuanggaoItems() != null) {
                bannerGuanggao.setVisibility(View.VISIBLE);
                llGongyingshang.setVisibility(View.GONE);

                bannerGuanggao.setAdapter(new ImageBannerAdapter(item.getGuanggaoItems(), mContext));
                bannerGuanggao.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        GuanggaoUtil.OpenGuanggao(mContext, data);
                    }
                });
                bannerGuanggao.isAutoLoop(true);
                // The banner is given its adapter, listener and loop setting, then started, on
                // every bind of an ad row.
                bannerGuanggao.start();
            } else {
                bannerGuanggao.setVisibility(View.GONE);
                llGongyingshang.setVisibility(View.VISIBLE);

                // The listener captures item, so the detail screen gets the userId of the row most
                // recently bound to this view.
                llGongyingshang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, UserInfoDetailActivity.class);
                        intent.putExtra("C_PARAM_ID", item.getUserId());
                        mActivity.startActivity(intent);
                    }
                });

                // The head path is appended to a fixed image host; CircleCrop makes the avatar
                // round and the placeholder shows while it loads.
                Glide.with(getContext())
                        .load("https://img.example/" + item.getHeadUrl())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.drawable.ic_photo_user_nodata)
                        .into(imgUserPhoto);

                // 头像皇冠图标
                ImageView imgVip = helper.getViewOrNull(R.id.img_vip);

                // getViewOrNull returns null when the layout has no such view, so each branch
                // checks it; INVISIBLE rather than GONE keeps the icon's space when there is no
                // icon.
                if (NullUtil.isNotNull(item.getVipIcon())) {
                    if (NullUtil.isNotNull(imgVip)) {
                        imgVip.setVisibility(View.VISIBLE);

                        Glide.with(FabuSuccessActivity.this.mContext)
                                .load("https://img.example/" + item.getVipIcon())
                                .into(imgVip);
                    }
                } else {
                    if (NullUtil.isNotNull(imgVip)) {
                        imgVip.setVisibility(View.INVISIBLE);
                    }
                }

                tvUsername.setText(item.getUserName());

                // Province and city are joined with no separator, e.g. "A" and "B" give "AB"; the
                // placeholder text is used only when both are missing.
                StringBuilder ab = new StringBuilder();
                if (NullUtil.isNotNull(item.getProvinceName())) {
                    ab.append(item.getProvinceName());
                }

                if (NullUtil.isNotNull(item.getCityName())) {
                    ab.append(item.getCityName());
                }

                if (NullUtil.isNull(item.getProvinceName()) && NullUtil.isNull(item.getCityName())) {
                    ab.append("暂无地址");
                }

                tvAddress.setText(ab);

                // Each comma-separated name becomes one tag; more than one tag uses a two-column
                // grid and a single tag uses one column, e.g. "x,y,z" gives three tags laid out
                // two per row.
                if (NullUtil.isNotNull(item.getServiceMoldNames())) {
                    String str = item.getServiceMoldNames();
                    String[] strings = str.split(",");
                    List<String> typeList = new ArrayList<>();

                    for (int i = 0; i < strings.length; i++) {
                        typeList.add(strings[i]);
                    }

                    TypeAdapter typeAdapter = new TypeAdapter(typeList);
                    if (typeList.size() > 1) {
                        recyType.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    } else {
                        recyType.setLayoutManager(new GridLayoutManager(getContext(), 1));
                    }
                    recyType.setAdapter(typeAdapter);
                    recyType.setVisibility(View.VISIBLE);
                } else {
                    recyType.setVisibility(View.GONE);
                }

                // Codes in the comma-separated auth type map to badges: "0" shows imgQyrz, "1"
                // imgSfrz and "2" imgZzrz, and any other code is ignored; each badge's visibility
                // is set explicitly because row views are recycled.
                if (NullUtil.isNotNull(item.getAuthType())) {
                    String str0 = item.getAuthType();
                    String[] str = str0.split(",");

                    if (NullUtil.isNotNull(str)) {
                        boolean isQiyeRenzheng = false;
                        boolean isShenfenRenzheng = false;
                        boolean isZuzhiRenzheng = false;

                        for (int k = 0; k < str.length; k++) {
                            if (str[k].equals("0")) {
                                isQiyeRenzheng = true;
                            }

                            if (str[k].equals("1")) {
                                isShenfenRenzheng = true;
                            }

                            if (str[k].equals("2")) {
                                isZuzhiRenzheng = true;
                            }
                        }

                        if (isQiyeRenzheng) {
                            imgQyrz.setVisibility(View.VISIBLE);
                        } else {
                            imgQyrz.setVisibility(View.GONE);
                        }

                        if (isShenfenRenzheng) {
                            imgSfrz.setVisibility(View.VISIBLE);
                        } else {
                            imgSfrz.setVisibility(View.GONE);
                        }

                        if (isZuzhiRenzheng) {
                            imgZzrz.setVisibility(View.VISIBLE);
                        } else {
                            imgZzrz.setVisibility(View.GONE);
                        }
                    }
                } else {
                    imgQyrz.setVisibility(View.GONE);
                    imgSfrz.setVisibility(View.GONE);
                    imgZzrz.setVisibility(View.GONE);
                }

                // The current user's own row hides the invite button and drops any listener left
                // on the recycled view.
                if (item.getUserId() == MainConfig.userInfoBean.getUser().getUserId()) {
                    tvYaoqing.setVisibility(View.GONE);
                    tvYaoqing.setOnClickListener(null);
                } else {
                    // Invited rows get the default colour and no listener, so this button cannot
                    // send a second invite for them.
                    if (item.isYaoqing()) {
                        tvYaoqing.setText("已邀请");
                        tvYaoqing.setTextColor(getResources().getColor(R.color.colorFontDefault));
                        tvYaoqing.setOnClickListener(null);
                    } else {
                        tvYaoqing.setText("邀请");
                        tvYaoqing.setTextColor(getResources().getColor(R.color.colorMainBg));
                        tvYaoqing.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A logged-out user is sent to LoginActivity and no request is
                                // made.
                                if (!MainConfig.isLogin) {
                                    Intent intent = new Intent(mContext, LoginActivity.class);
                                    startActivity(intent);
                                    return;
                                }

                                // Fills the shared mParamYaoqing from the clicked row; the
                                // self-check below compares against the same user id as the
                                // bind-time check above.
                                mParamYaoqing.setDemandId(mXuqiuId);
                                mParamYaoqing.setUserId(item.getUserId());
                                mParamYaoqing.setDemandName(mData.getDemandName());
                                mParamYaoqing.setDemandTypeName(mData.getDemandTypeName());
                                mParamYaoqing.setUserName(item.getUserName());

                                if (mParamYaoqing.getUserId().intValue() == MainConfig.userInfoBean.getUser().getUserId()) {
                                    tShort("不能邀请自己");
                                } else {
                                    // getItemPosition finds the item at click time, so the index
                                    // passed back to yaoqingSuccess reflects the list as it is
                                    // then.
                                    mPresenter.yaoqingToubiao(mParamYaoqing, getItemPosition(item));
                                }
                            }
                        });
                    }
                }

                // A score of zero or more shows the badge and links to the brand detail screen
                // with C_PARAM_TYPE -1; a null or negative score hides both views.
                if (NullUtil.isNotNull(item.getBrandPower()) && item.getBrandPower() >= 0) {
                    rlPingpai.setVisibility(View.VISIBLE);
                    imgPinpaiBg.setVisibility(View.VISIBLE);

                    stvPingpaizhi.setText(item.getBrandPower() + "");
                    rlPingpai.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, PinpaiRenzhengDetailActivity.class);
                            intent.putExtra("C_PARAM_ID", item.getUserId());
                            intent.putExtra("C_PARAM_TYPE", -1);
                            mActivity.startActivity(intent);
                        }
                    });
                } else {
                    rlPingpai.setVisibility(View.GONE);
                    imgPinpaiBg.setVisibility(View.GONE);
                }

                // An absent intro falls back to a fixed default message.
                if (NullUtil.isNotNull(item.getUserDetail())) {
                    etvContent.setContent(item.getUserDetail());
                } else {
                    etvContent.setContent("该用户暂时没有填写自我介绍哦~");
                }
            }
        }
    }

    /**
     * Renders one service-type tag; a known name picks a matching text colour and background
     * drawable, and an unknown name keeps whatever the layout or the recycled view already had.
     */
    private class TypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public TypeAdapter(List<String> list) {
            super(R.layout.item_baoming_type, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tvType = helper.getView(R.id.tv_type);

            if (NullUtil.isNotNull(item)) {
                tvType.setText(item);
            } else {
                tvType.setText("");
            }

            // A switch on a String compares with equals, so tags must match these names exactly,
            // including the slash in "监理/审计".
            switch (item) {
                case "项目招标":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontXmzb));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_xmzb));
                    break;
                case "工程人才":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontGcrc));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_gcrc));
                    break;
                case "方案服务":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontFafw));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_fafw));
                    break;
                case "监理/审计":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontJlsj));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_jlsj));
                    break;
                case "二手交易":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontEswz));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_eswz));
                    break;
                case "施工队伍":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontSgdw));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_sgdw));
                    break;
                case "运行维护":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontYxwh));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_yxwh));
                    break;
                case "试验调试":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontSyts));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_syts));
                    break;
                case "物资供应":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontWzgy));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_wzgy));
                    break;
                case "机械租赁":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontJxzl));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_jxzl));
                    break;
            }
        }
    }
}
