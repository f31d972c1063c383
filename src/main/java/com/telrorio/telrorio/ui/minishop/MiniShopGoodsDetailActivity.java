/*
 * Shows one goods item and its seller. initData reads the goods id from the launching Intent and
 * asks the presenter for the goods detail, which comes back through setData. setData fills price,
 * place, name, the image banner and the detail images, then asks the presenter for the seller's
 * profile, which comes back through userInfoSuccess. userInfoSuccess fills the seller card, the
 * service type chips, the certification badges, the brand power badge and the call button. A
 * takedown message arriving in setData instead opens a dialog that closes the screen.
 */
package com.telrorio.telrorio.ui.minishop;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.adapter.ImagePhotoBannerAdapter;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.minishop.MiniShopGoodsBean;
import com.telrorio.telrorio.bean.minishop.MiniShopGoodsDetailBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.config.Option;
import com.telrorio.telrorio.di.minishop.DaggerMiniShopManageComponent;
import com.telrorio.telrorio.di.minishop.MiniShopManageModule;
import com.telrorio.telrorio.mvp.minishop.MiniShopManageConstant;
import com.telrorio.telrorio.mvp.minishop.MiniShopManagePresenter;
import com.telrorio.telrorio.ui.PhotoAlbumShowActivity;
import com.telrorio.telrorio.ui.PhotoShowAcitivity;
import com.telrorio.telrorio.ui.service.pingpairenzheng.PinpaiRenzhengDetailActivity;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.weight.MainRectangleIndicator;
import com.telrorio.telrorio.weight.MessageDialogPopup;
import com.telrorio.telrorio.weight.StrokeTextView;
import com.quaranex.basemodule.util.ConvertUtil;
import com.quaranex.basemodule.util.NullUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页
 */
public class MiniShopGoodsDetailActivity extends MyBaseActivity<MiniShopManagePresenter> implements MiniShopManageConstant.View {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_right_02)
    ImageView imgRight02;
    @BindView(R.id.rl_titile)
    RelativeLayout rlTitile;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.recy_goods_detail)
    RecyclerView recyGoodsDetail;
    @BindView(R.id.img_user_photo)
    ImageView imgUserPhoto;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.img_qyrz)
    ImageView imgQyrz;
    @BindView(R.id.img_sfrz)
    ImageView imgSfrz;
    @BindView(R.id.img_zzrz)
    ImageView imgZzrz;
    @BindView(R.id.recy_type)
    RecyclerView recyType;
    @BindView(R.id.stv_pingpaizhi)
    StrokeTextView stvPingpaizhi;
    @BindView(R.id.rl_pingpai)
    RelativeLayout rlPingpai;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.tv_nodata_content)
    TextView tvNodataContent;
    /**
     * Goods id from the launch Intent, or -1 when the extra is absent; the call button reuses it
     * when it reports the contact to the presenter.
     */
    private int mId;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_mini_shop_goods_detail;
    }

    /**
     * The Dagger component has to inject this activity before mPresenter is used, so the build and
     * inject step comes before getGoodsDetail. The detail result does not come back here but in
     * setData.
     */
    @Override
    public void initData() {
        DaggerMiniShopManageComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .miniShopManageModule(new MiniShopManageModule(this))
                .build()
                .inject(this);
        mId = getIntent().getIntExtra("C_PARAM_ID", -1);
        mPresenter.getGoodsDetail(mId);
        initTitle("商品详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field through the generated binding class, which searches the
        // window's decor view, so the layout has to be in place by this point.
        ButterKnife.bind(this);
    }

    /**
     * Part of the shared view interface; this screen shows no goods list, so the callback does
     * nothing.
     */
    @Override
    public void loadGoodListSuccess(List<MiniShopGoodsBean> mBeanList, int page) {

    }

    /**
     * Receives the seller profile that setData requested and fills the seller card. The profile
     * gives a relative avatar path, which is joined to the server base for both the rounded
     * thumbnail and the full-size viewer.
     */
    @Override
    public void userInfoSuccess(PersonInfoBean mBean) {
        Glide.with(mContext).load("https://www.storefront.example/" + mBean.getHeadUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(ConvertUtil.dip2px(mContext, 8)))).placeholder(R.drawable.ic_photo_nodata_loading).into(imgUserPhoto);

        imgUserPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PhotoShowAcitivity.class);
                intent.putExtra("PHOTO_URL", "https://www.storefront.example/" + mBean.getHeadUrl());
                mContext.startActivity(intent);
            }
        });
        // Opens the seller's shop. It passes the seller's user id under the same extra key that
        // this screen reads its own goods id from.
        llShop.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(mContext, MiniShopDetailActivity.class);
                intent.putExtra("C_PARAM_ID", mBean.getUserId());
                startActivity(intent);
            }
        });

        tvUsername.setText(mBean.getUserName());
        // Each comma-separated service type name becomes one chip. For example, "A,B,C" gives
        // three Options and a grid of three columns, so all chips share one row. The Option id is
        // left empty because only the name is displayed.
        if (NullUtil.isNotNull(mBean.getServiceMoldNames())) {
            String[] serviceMoldArr = mBean.getServiceMoldNames().split(",");
            List<Option> serviceMoldList = new ArrayList<>();
            for (int i = 0; i < serviceMoldArr.length; i++) {
                serviceMoldList.add(new Option("", serviceMoldArr[i]));
            }
            MiniShopGoodsDetailActivity.TypeAdapter typeAdapter = new MiniShopGoodsDetailActivity.TypeAdapter(serviceMoldList);
            recyType.setLayoutManager(new GridLayoutManager(mContext, serviceMoldList.size()));
            recyType.setAdapter(typeAdapter);
        }
        // Each auth code turns on one badge by exact match: "0", "1" and "2" each show a different
        // icon, and any other code is ignored. For example, "0,2" shows imgQyrz and imgZzrz.
        // Badges are only ever made visible here and never hidden again.
        if (NullUtil.isNotNull(mBean.getAuthType())) {
            String[] authTypeIdArry = mBean.getAuthType().split(",");
            if (NullUtil.isNotNull(authTypeIdArry)) {
                for (int i = 0; i < authTypeIdArry.length; i++) {
                    if (authTypeIdArry[i].equals("0")) {
                        imgQyrz.setVisibility(View.VISIBLE);
                    }
                    if (authTypeIdArry[i].equals("1")) {
                        imgSfrz.setVisibility(View.VISIBLE);
                    }
                    if (authTypeIdArry[i].equals("2")) {
                        imgZzrz.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // The font is loaded from assets each time a profile arrives. Both gradient stops are
        // white, so the badge number draws in plain white.
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/Oswald-Bold.otf");
        stvPingpaizhi.setTypeface(tf);
        stvPingpaizhi.setGradientColor(new int[]{Color.WHITE, Color.WHITE});

        // The brand power block shows only for a non-null value of zero or more. For example, 0
        // displays "0", while null or -1 hides the whole block. Tapping it opens the brand detail
        // for the seller, passing type -1.
        if (NullUtil.isNotNull(mBean.getBrandPower()) && mBean.getBrandPower() >= 0) {
            rlPingpai.setVisibility(View.VISIBLE);
            stvPingpaizhi.setText(mBean.getBrandPower() + "");
            rlPingpai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, PinpaiRenzhengDetailActivity.class);
                    intent.putExtra("C_PARAM_ID", mBean.getUserId());
                    intent.putExtra("C_PARAM_TYPE", -1);
                    mActivity.startActivity(intent);
                }
            });

        } else {
            rlPingpai.setVisibility(View.GONE);
        }

        // Reports the contact to the presenter with this goods id, then opens the dialer prefilled
        // with the seller's number. ACTION_DIAL only fills in the number and does not place the
        // call, so no call permission is needed.
        tvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mPresenter.lijilianxi(mId);
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mBean.getPhoneNumber()));
                startActivity(intent);
            }
        });


    }

    /**
     * Receives presenter results of any type. A detail bean fills the page, and only the exact
     * takedown message string opens the blocking dialog. Any other value gets only the base class
     * handling.
     */
    @Override
    public void setData(Object data) {
        super.setData(data);
        if (data instanceof MiniShopGoodsDetailBean) {
            MiniShopGoodsDetailBean mBean = (MiniShopGoodsDetailBean) data;
            // A null price falls back to a fixed text label instead of a number. The address joins
            // the province and city names with no separator.
            tvPrice.setText((NullUtil.isNotNull(mBean.getPrice()) ? mBean.getPrice().toString() : "商议") + "");
            tvAddress.setText(mBean.getProvinceName() + mBean.getCityName());
            tvGoodsName.setText(mBean.getName());
            ImagePhotoBannerAdapter adapter = new ImagePhotoBannerAdapter(mBean.getMasterImage(), mContext);
            banner.setAdapter(adapter);
            banner.setIndicator(new MainRectangleIndicator(mContext));
            //监听
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    Intent intent = new Intent(mContext, PhotoAlbumShowActivity.class);
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < mBean.getMasterImage().size(); i++) {
                        list.add("https://www.storefront.example/" + mBean.getMasterImage().get(i));
                    }
                    intent.putExtra("PHOTO_LIST_STRING", (Serializable) list);
                    intent.putExtra("PHOTO_POSTION", position);
                    startActivity(intent);
                }
            });
            // Requests the seller profile by the goods owner's user id. Its reply arrives later in
            // userInfoSuccess, so the seller card fills in after the goods data.
            mPresenter.getPersonCenter(mBean.getUserId());
            // Detail images go into a vertical list. When NullUtil treats the image list as empty
            // or null, the no-data panel is shown instead.
            if (NullUtil.isNotNull(mBean.getDetailImage())) {
                rlNodata.setVisibility(View.GONE);
                GoodsDetailPhotoAdapter adapter2 = new GoodsDetailPhotoAdapter(mBean.getDetailImage());
                recyGoodsDetail.setLayoutManager(new LinearLayoutManager(mContext));
                recyGoodsDetail.setAdapter(adapter2);
            } else {
                rlNodata.setVisibility(View.VISIBLE);
            }

            // Hides the call button when the goods belongs to the logged-in user from MainConfig,
            // so owners see no contact action on their own items.
            if (mBean.getUserId() == MainConfig.userId) {
                tvSubmit.setVisibility(View.GONE);
            } else {
                tvSubmit.setVisibility(View.VISIBLE);
            }

        } else if (data instanceof String && ((String) data).equals("商品异常，或违规已被下架！")) {
            // The dialog has one button, which both dismisses it and finishes the activity, so the
            // user cannot stay on a removed item.
            MessageDialogPopup popup = new MessageDialogPopup(mContext);
            popup.init("提示", "商品异常，或违规已被下架！", "确定", new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    popup.dismiss();
                    mActivity.finish();
                }
            });
            popup.setPopupGravity(Gravity.CENTER);
            popup.showPopupWindow();
        }
    }

    /**
     * Passes messages straight to the base class handling.
     */
    @Override
    public void message(String message) {
        super.message(message);
    }

    @Override
    public void success() {

    }

    @Override
    public void success(int position) {

    }

    /**
     * Renders one row per relative detail image path. Each image loads with rounded corners and is
     * sized to its own aspect ratio at full screen width.
     */
    private class GoodsDetailPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public GoodsDetailPhotoAdapter(@Nullable List<String> data) {
            super(R.layout.item_goods_detail_photo, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
            ImageView imgPhoto = baseViewHolder.getView(R.id.img_photo);
            RequestOptions options = new RequestOptions().bitmapTransform(new RoundedCorners(ConvertUtil.dip2px(mContext, 8)));
            Glide.with(mContext).load("https://www.storefront.example/" + s).apply(options).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                // Sets the view height to the screen width times the image's height-to-width
                // ratio. For example, an 800x1200 image on a 1080 px wide screen gives 1080 * 1.5
                // = 1620 px. Returning false still lets Glide put the drawable into the view.
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // 获得图片的宽高
                    int width = resource.getIntrinsicWidth();
                    int height = resource.getIntrinsicHeight();
                    //比例
                    float scal = (float) height / width;
                    int widthPixels = (int) getContext().getResources().getDisplayMetrics().widthPixels;
                    // 根据比例设置imageView的高度等于屏幕宽度乘以比例，这样就不会超出屏幕了
                    int imageViewHeight = (int) (widthPixels * scal);
                    // Changes the existing layout params, then sets them back so the view lays out
                    // again with the new height.
                    ViewGroup.LayoutParams params = imgPhoto.getLayoutParams();
                    params.height = imageViewHeight;
                    imgPhoto.setLayoutParams(params);
                    return false;
                }
            }).into(imgPhoto);
        }
    }

    /**
     * Renders each service type name as a chip. A fixed text colour and background shape are
     * picked by exact name match for ten names; other names get neither set here.
     */
    private class TypeAdapter extends BaseQuickAdapter<Option, BaseViewHolder> {
        public TypeAdapter(@Nullable List<Option> data) {
            super(R.layout.item_baoming_type, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, Option option) {
            TextView tvType = baseViewHolder.getView(R.id.tv_type);
            if (NullUtil.isNotNull(option)) {
                tvType.setText(option.getName());
            } else {
                tvType.setText("");
            }

            switch (option.getName()) {
                case "二手交易":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontEswz));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_eswz));
                    break;
                case "工程人才":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontGcrc));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_gcrc));
                    break;
                case "方案服务":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontFafw));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_fafw));
                    break;
                case "物资供应":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontWzgy));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_wzgy));
                    break;
                case "施工队伍":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontSgdw));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_sgdw));
                    break;
                case "监理/审计":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontJlsj));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_jlsj));
                    break;
                case "机械租赁":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontJxzl));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_jxzl));
                    break;
                case "运行维护":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontYxwh));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_yxwh));
                    break;
                case "试验调试":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontSyts));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_syts));
                    break;
                case "项目招标":
                    tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontXmzb));
                    tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_xmzb));
                    break;
            }
        }
    }


}
