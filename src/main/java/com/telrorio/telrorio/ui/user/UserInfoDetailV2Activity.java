/*
 * Shows a user's profile page and switches between an own-profile mode with edit links and a
 * visitor mode with favorite and invite actions. initData injects the presenter, reads the target
 * id and mode, and wires the edit links. Each onResume sends a batch of presenter requests, and
 * the presenter answers through the load and success callbacks, which fill the views and bind
 * click handlers. The invite flow is split across calls: the bottom-bar click fills mParamXuqiu
 * and mParamYaoqing and opens YaoqingPopup. The demand the user picks then comes back as a
 * YaoqingEvent on EventBus, which completes and sends the invitation.
 */
package com.telrorio.telrorio.ui.user;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.bean.user.OtherUserPJDataBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.bean.user.PhotoInfoBean;
import com.telrorio.telrorio.bean.user.XiangmujingyanBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.user.DaggerUserComponent;
import com.telrorio.telrorio.di.user.UserModule;
import com.telrorio.telrorio.event.YaoqingEvent;
import com.telrorio.telrorio.mvp.user.UserConstant;
import com.telrorio.telrorio.mvp.user.UserPresenter;
import com.telrorio.telrorio.param.ShoucangParam;
import com.telrorio.telrorio.param.XuqiuListParam;
import com.telrorio.telrorio.param.YaoqingToubiaoParam;
import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.ui.PhotoAlbumShowActivity;
import com.telrorio.telrorio.ui.PhotoShowAcitivity;
import com.telrorio.telrorio.ui.XuqiuListAcitivity;
import com.telrorio.telrorio.ui.minishop.MiniShopDetailActivity;
import com.telrorio.telrorio.ui.service.pingpairenzheng.PinpaiRenzhengDetailActivity;
import com.telrorio.telrorio.ui.user.renzheng.ZizhiListAcitivity;
import com.telrorio.telrorio.ui.user.renzheng.ZizhiRenzhengActivity;
import com.telrorio.telrorio.ui.user.update.UserInfoUpdateActivity;
import com.telrorio.telrorio.ui.user.update.UserPhotoAlbumActivity;
import com.telrorio.telrorio.ui.user.update.UserProjectListActivity;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.weight.MessageDialogBeautifulBgPopup;
import com.telrorio.telrorio.weight.StrokeTextView;
import com.telrorio.telrorio.weight.YaoqingPopup;
import com.quaranex.basemodule.util.ConvertUtil;
import com.quaranex.basemodule.util.NullUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view. Every UserConstant.View callback below turns one reply into UI
 * state, and the fields hold what must survive between callbacks and clicks.
 */
public class UserInfoDetailV2Activity extends MyBaseActivity<UserPresenter> implements UserConstant.View {
    
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.cbtn_flow)
    CheckBox cbtnFlow;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.img_user_photo)
    ImageView imgUserPhoto;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    
    @BindView(R.id.img_chanping_fuwu)
    ImageView imgChanpingFuwu;
    @BindView(R.id.rl_pingpai)
    RelativeLayout rlPingpai;
    @BindView(R.id.img_top_bg)
    ImageView imgTopBg;
    @BindView(R.id.stv_pingpaizhi)
    StrokeTextView stvPingpaizhi;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recy_type)
    RecyclerView recyType;
    @BindView(R.id.etv_jianjie)
    ExpandableTextView etvJianjie;
    @BindView(R.id.img_no_jianjie)
    ImageView imgNoJianjie;
    @BindView(R.id.tv_jianjie_update)
    TextView tvJianjieUpdate;
    @BindView(R.id.img_qyrz)
    ImageView imgQyrz;
    @BindView(R.id.img_sfrz)
    ImageView imgSfrz;
    @BindView(R.id.img_zzrz)
    ImageView imgZzrz;
    @BindView(R.id.img_wenhao)
    ImageView imgWenhao;
    @BindView(R.id.tv_zizhi)
    TextView tvZizhi;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.tv_ruwei)
    TextView tvRuwei;
    @BindView(R.id.tv_xiangmu_update)
    TextView tvXiangmuUpdate;
    @BindView(R.id.ll_zizhi)
    LinearLayout llZizhi;
    @BindView(R.id.ll_fabu)
    LinearLayout llFabu;
    @BindView(R.id.ll_ruwei)
    LinearLayout llRuwei;
    @BindView(R.id.recy_xiangmu)
    RecyclerView recyXiangmu;
    @BindView(R.id.img_no_xiangmu)
    ImageView imgNoXiangmu;
    @BindView(R.id.recy_photo)
    RecyclerView recyPhoto;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_bottom_baoming)
    LinearLayout llBottomBaoming;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    @BindView(R.id.nscroll)
    NestedScrollView nscroll;
    @BindView(R.id.img_no_photo)
    ImageView imgNoPhoto;
    
    /**
     * Backing list shared with mAdapterXiangmu. loadXiangmujingli clears and refills it in place,
     * so the adapter keeps seeing the same instance.
     */
    private List<XiangmujingyanBean> mListXiangmu;
    private XiangmuAdapter mAdapterXiangmu;
    
    /**
     * Holds at most three photos, which loadPhoto refills on each reply. The photo click handler
     * builds the viewer list from this list, so the viewer gets the same entries the grid shows.
     */
    private List<PhotoInfoBean> mListPhotoInfo;
    private PhotoAdapter mAdapterPhoto;
    
    /**
     * Id of the profile being viewed, read from the C_PARAM_ID extra, or -1 when that extra is
     * missing. It is the argument of every request sent in onResume.
     */
    private int mId;
    /**
     * One object reused for every favorite and unfavorite request. Its id and type are set again
     * on each click before it is sent.
     */
    private ShoucangParam mParamShoucang;
    
    /**
     * Demand query shared by the bottom-bar click and the popup's refresh and load-more listeners.
     * The click resets it to page 1, and the listeners read and advance its current page.
     */
    private XuqiuListParam mParamXuqiu;
    /**
     * Filled in two steps: the bottom-bar click sets the invitee, then yaoqingToubiao adds the
     * chosen demand and sends it. The second step relies on the first having run.
     */
    private YaoqingToubiaoParam mParamYaoqing;
    
    /**
     * Created once in initView and reused for every invitation. It displays the demand pages
     * delivered through loadDemandPageListSuccess.
     */
    private YaoqingPopup mPopupYaoqing;
    
    /**
     * Chooses between own-profile behaviour (edit links, edit label on photos, no invite bar) and
     * visitor behaviour throughout the activity.
     */
    private boolean isMeDetail;
    public static final String TYPE_ME = "TYPE_ME";//是否此登陆用户的详情，
    
    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_userinfo_detail_v2;
    }
    
    /**
     * Sets up dependencies, the status bar, event registration, the extras and the edit links. It
     * sends no requests; loading starts in onResume.
     */
    @Override
    public void initData() {
        // Injection supplies mPresenter, so it has to come before any code path that calls the
        // presenter.
        DaggerUserComponent.builder().baseAppComponent(mBaseAppComponent).userModule(new UserModule(this)).build().inject(this);
        
        // The status bar is drawn in the main colour with light icons turned off, and the scroll
        // view gets a top margin of the status bar height so content starts below it.
        BarUtils.addMarginTopEqualStatusBarHeight(nscroll);
        BarUtils.setStatusBarColor(mActivity.getWindow(), getResources().getColor(R.color.colorMain));
        BarUtils.setStatusBarLightMode(mActivity.getWindow(), false);
        
        // Paired with unregister in onDestroy. yaoqingToubiao receives events only while the
        // activity is registered.
        EventBus.getDefault().register(this);
        
        Intent intent = getIntent();
        mId = intent.getIntExtra("C_PARAM_ID", -1);
        isMeDetail = intent.getBooleanExtra(TYPE_ME,false);
        // The extra can only force own-profile mode on; a matching id also turns it on. For
        // example, with the extra false, mId 42 and MainConfig.userId 42, isMeDetail becomes true.
        if (mId == MainConfig.userId) {
            isMeDetail = true;
        }
        mParamShoucang = new ShoucangParam();
        mParamYaoqing = new YaoqingToubiaoParam();
        mParamXuqiu = new XuqiuListParam();
    
        imgBack.setOnClickListener(view -> finish());
    
        // Creates the adapters, the favorite listeners and the invite popup before onResume can
        // deliver any callback that uses them.
        initView();
        
        // Both edit links open editor screens without passing an id, so they always edit the
        // logged-in user. That is why they are shown only in own-profile mode below.
        tvJianjieUpdate.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                Intent intent = new Intent(mActivity, UserInfoUpdateActivity.class);
                startActivity(intent);
            }
        });
    
        tvXiangmuUpdate.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                Intent intent = new Intent(mActivity, UserProjectListActivity.class);
                startActivity(intent);
            }
        });
        
        
        if (isMeDetail){
            tvJianjieUpdate.setVisibility(View.VISIBLE);
            tvXiangmuUpdate.setVisibility(View.VISIBLE);
        }else {
            tvJianjieUpdate.setVisibility(View.GONE);
            tvXiangmuUpdate.setVisibility(View.GONE);
        }
        
        
    }
    
    /**
     * Runs on first show and on every return, so changes made in the editor screens opened from
     * here appear when the user comes back. Each request is answered by its matching load
     * callback.
     */
    @Override
    protected void onResume() {
        super.onResume();
        
        mPresenter.getPhoto(mId);
        mPresenter.getPhotoNum(mId);
        mPresenter.getOtherUserPJData(mId);
        mPresenter.getPersonCenter(mId);
        mPresenter.getXiangmujingli(mId);
        
        // The invite bar is hidden on one's own profile, since inviting oneself is also refused in
        // the bar's click handler.
        if (isMeDetail){
            mPresenter.getShenheList(mId,2);
            llBottomBaoming.setVisibility(View.GONE);
        }else {
            mPresenter.getShenheList(mId,2);
            llBottomBaoming.setVisibility(View.VISIBLE);
        }
        
    }
    
    private void initView() {
        
        mListXiangmu = new ArrayList<>();
        mAdapterXiangmu = new XiangmuAdapter(mListXiangmu);
        recyXiangmu.setLayoutManager(new LinearLayoutManager(mContext));
        recyXiangmu.setAdapter(mAdapterXiangmu);
    
        mListPhotoInfo = new ArrayList<>();
        mAdapterPhoto = new PhotoAdapter(mListPhotoInfo);
        // A three-column grid, which matches the cap of three photos that loadPhoto keeps.
        recyPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyPhoto.setAdapter(mAdapterPhoto);
        
        // The label follows the checked state on every change, including setChecked from
        // loadPersonCenter and the revert in the click handler below.
        cbtnFlow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cbtnFlow.setText("已收藏");
                } else {
                    cbtnFlow.setText("收藏");
                }
            }
        });
        // A CheckBox toggles itself before onClick runs, so isChecked here is already the new
        // state. Checked sends a favorite request; unchecked sends a cancel.
        cbtnFlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 判断是否登陆
                if (!MainConfig.isLogin) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    // The login screen opens instead of a request. This line undoes the toggle the
                    // click just made, so the box keeps its old state and label.
                    cbtnFlow.setChecked(!cbtnFlow.isChecked());
                    return;
                }
                mParamShoucang.setId(mId);
                mParamShoucang.setType(1);
                if (cbtnFlow.isChecked()) {
                    mPresenter.shoucang(mParamShoucang);
                } else {
                    mPresenter.shoucangCannel(mParamShoucang);
                }
            }
        });
    
        mPopupYaoqing = new YaoqingPopup(mContext);
        // Refresh empties the popup and asks for page 1 again. Load more asks for the next page,
        // for example page 2 becomes 3. Both replies arrive through loadDemandPageListSuccess.
        mPopupYaoqing.init(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPopupYaoqing.clearAll();
                mParamXuqiu.setCurrentPage(1);
                mPresenter.getDemandPageList(mParamXuqiu);
            }
        }, new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mParamXuqiu.setReasonable(false);
                mParamXuqiu.setCurrentPage(mParamXuqiu.getCurrentPage() + 1);
                mPresenter.getDemandPageList(mParamXuqiu);
            }
        });
        // The popup opens from the bottom of the screen.
        mPopupYaoqing.setPopupGravity(Gravity.BOTTOM);
        
    }
    
    /**
     * Shows the certificate count. The section becomes clickable only once this reply has arrived:
     * own profile opens the certification screen, other profiles open the list screen, and both
     * receive mId.
     */
    @Override
    public void loadZizhiNum(int shul) {
        tvZizhi.setText(shul + "");
        llZizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMeDetail){
                    Intent intent = new Intent(mContext, ZizhiRenzhengActivity.class);
                    intent.putExtra("C_PARAM_ID", mId);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, ZizhiListAcitivity.class);
                    intent.putExtra("C_PARAM_ID", mId);
                    startActivity(intent);
                }
            }
        });
    }
    
    /**
     * Caps the grid at three photos and picks the "more" controls by size and mode. With 5 photos
     * for a visitor, the first 3 are shown and both the arrow and the "更多" text open
     * PhotoAlbumActivity. With 2 photos for a visitor, both are shown and the arrow and text are
     * hidden. In own-profile mode the text reads "修改", stays visible and opens
     * UserPhotoAlbumActivity.
     */
    @Override
    public void loadPhoto(List<PhotoInfoBean> listInfo) {
        // Clearing first keeps repeated onResume replies from piling up duplicate photos.
        mListPhotoInfo.clear();
        if (isMeDetail){
            tvMore.setText("修改");
        }else {
            tvMore.setText("更多");
        }
        
        // Only lists longer than three are cut; a list of exactly three goes through the else
        // branch whole.
        if (listInfo.size() > 3) {
            mListPhotoInfo.add(listInfo.get(0));
            mListPhotoInfo.add(listInfo.get(1));
            mListPhotoInfo.add(listInfo.get(2));
            
            if (isMeDetail){
                // In own-profile mode the arrow stays hidden and only the edit text is shown.
                imgMore.setVisibility(View.GONE);
            }else {
                imgMore.setVisibility(View.VISIBLE);
            }
            
            tvMore.setVisibility(View.VISIBLE);
            imgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    if (isMeDetail){
                        intent = new Intent(mActivity, UserPhotoAlbumActivity.class);
                    }else {
                        intent = new Intent(mActivity, PhotoAlbumActivity.class);
                    }
                    intent.putExtra("C_PARAM_ID", mId);
                    startActivity(intent);
                }
            });
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    if (isMeDetail){
                        intent = new Intent(mActivity, UserPhotoAlbumActivity.class);
                    }else {
                        intent = new Intent(mActivity, PhotoAlbumActivity.class);
                    }
                    intent.putExtra("C_PARAM_ID", mId);
                    startActivity(intent);
                }
            });
        } else {
            // For three or fewer photos the arrow is always hidden, and only the own-profile edit
            // text stays visible.
            mListPhotoInfo.addAll(listInfo);
            imgMore.setVisibility(View.GONE);
            
            if (isMeDetail){
                tvMore.setVisibility(View.VISIBLE);
            }else {
                tvMore.setVisibility(View.GONE);
            }
            
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    if (isMeDetail){
                        intent = new Intent(mActivity, UserPhotoAlbumActivity.class);
                    }else {
                        intent = new Intent(mActivity, PhotoAlbumActivity.class);
                    }
                    intent.putExtra("C_PARAM_ID", mId);
                    startActivity(intent);
                }
            });
        }
        // Toggles between the grid and the no-photo image based on the trimmed list, so an empty
        // reply shows the placeholder.
        if (NullUtil.isNotNull(mListPhotoInfo)) {
            recyPhoto.setVisibility(View.VISIBLE);
            imgNoPhoto.setVisibility(View.GONE);
        } else {
            recyPhoto.setVisibility(View.GONE);
            imgNoPhoto.setVisibility(View.VISIBLE);
        }
        // The adapter wraps mListPhotoInfo itself, so notifying it is enough to redraw the grid.
        mAdapterPhoto.notifyDataSetChanged();
    }
    
    /**
     * Fills the header, address, service tags, intro, certification icons, favorite state and
     * brand block. It also binds the click handlers that need values from this bean, such as its
     * user id and name.
     */
    @Override
    public void loadPersonCenter(PersonInfoBean personInfoBean) {
        //服务和店铺
        if (personInfoBean.getShop() == 1) {
            // A shop value of 1 opens the shop detail. Any other value still shows the entry, but
            // tapping it opens a notice dialog that the user has no shop.
            imgChanpingFuwu.setVisibility(View.VISIBLE);
            imgChanpingFuwu.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    Intent intent = new Intent(mContext, MiniShopDetailActivity.class);
                    intent.putExtra("C_PARAM_ID", personInfoBean.getUserId());
                    startActivity(intent);
                }
            });
        } else {
            imgChanpingFuwu.setVisibility(View.VISIBLE);
            imgChanpingFuwu.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    MessageDialogBeautifulBgPopup messageDialogBeatifulPopup = new MessageDialogBeautifulBgPopup(mContext);
                    messageDialogBeatifulPopup.init("提示", "对方暂未开通店铺", "确定", new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View view) {
                            messageDialogBeatifulPopup.dismiss();
                        }
                    });
                    messageDialogBeatifulPopup.setLlBgDefalut2();
                    messageDialogBeatifulPopup.setPopupGravity(Gravity.CENTER);
                    messageDialogBeatifulPopup.showPopupWindow();
                }
            });
        }
        
        // Image paths in the bean are relative and are prefixed with the media host. The avatar is
        // circle-cropped and shows a placeholder until it loads.
        Glide.with(mContext).load("https://www.media-host.example/" + personInfoBean.getHeadUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.ic_photo_user_nodata).into(imgUserPhoto);
        if (NullUtil.isNotNull(personInfoBean.getVipIcon())) {
            imgVip.setVisibility(View.VISIBLE);
            Glide.with(mContext).load("https://www.media-host.example/" + personInfoBean.getVipIcon()).into(imgVip);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the name layout does not
            // shift.
            imgVip.setVisibility(View.INVISIBLE);
        }
        //查看大图
        imgUserPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Opens the full-size viewer with the same prefixed avatar URL used for the
                    // thumbnail.
                    Intent intent = new Intent(mContext, PhotoShowAcitivity.class);
                    intent.putExtra("PHOTO_URL", "https://www.media-host.example/" + personInfoBean.getHeadUrl());
                    mContext.startActivity(intent);
            }
        });
        
        tvUsername.setText(personInfoBean.getUserName());
    
        // Province and city are joined with no separator, and the placeholder text is used only
        // when both are blank. For example, a bean with only a city shows just the city.
        StringBuilder addsb = new StringBuilder();
        if (NullUtil.isNotNull(personInfoBean.getProvinceName())){
            addsb.append(personInfoBean.getProvinceName());
        }
        if (NullUtil.isNotNull(personInfoBean.getCityName())){
            addsb.append(personInfoBean.getCityName());
        }
        if (NullUtil.isNull(personInfoBean.getProvinceName()) && NullUtil.isNull(personInfoBean.getCityName())){
            addsb.append("暂无地址");
        }
        tvAddress.setText(addsb);
    
        // The comma-separated names become one tag each in a horizontal list; for example, "A,B"
        // gives two tags. When the field is blank, no adapter is set here.
        if (NullUtil.isNotNull(personInfoBean.getSerMoldNameSon())){
            String[] typeids = personInfoBean.getSerMoldNameSon().split(",");
            List<String> list1 = new ArrayList<>();
            for (int i = 0; i < typeids.length; i++) {
                list1.add(typeids[i]);
            }
            TypeAdapter typeAdapter = new TypeAdapter(list1);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyType.setLayoutManager(layoutManager);
            recyType.setAdapter(typeAdapter);
        }
        
        if (NullUtil.isNotNull(personInfoBean.getUserDetail())){
            imgNoJianjie.setVisibility(View.GONE);
            etvJianjie.setVisibility(View.VISIBLE);
            etvJianjie.setContent(personInfoBean.getUserDetail());
        }else {
            etvJianjie.setVisibility(View.GONE);
            imgNoJianjie.setVisibility(View.VISIBLE);
        }
        
        // The comma-separated codes "0", "1" and "2" each reveal one icon, and any other code is
        // ignored. For example, "0,2" shows imgQyrz and imgZzrz. This method only ever makes these
        // icons visible.
        if (NullUtil.isNotNull(personInfoBean.getAuthType())){
            String[] renzhengstr = personInfoBean.getAuthType().split(",");
            if (NullUtil.isNotNull(renzhengstr)){
                for (int i = 0; i < renzhengstr.length; i++) {
                    if (renzhengstr[i].equals("0")){
                        imgQyrz.setVisibility(View.VISIBLE);
                    }
                    if (renzhengstr[i].equals("1")){
                        imgSfrz.setVisibility(View.VISIBLE);
                    }
                    if (renzhengstr[i].equals("2")){
                        imgZzrz.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    
        if (NullUtil.isNotNull(personInfoBean.getIsCollects())){
            // setChecked fires the label listener but not the click listener, so restoring the
            // saved state sends no favorite request.
            cbtnFlow.setChecked(personInfoBean.getIsCollects() == 1);
        }
        
        //邀请投标
        llBottomBaoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!MainConfig.isLogin) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // Resets the query to page 1 with 20 items, filtered by the logged-in user as
                // demand owner, and loads that page into the emptied popup. This request is sent
                // before the self-invite check below.
                mParamXuqiu.setPageSize(20);
                mParamXuqiu.setStatus(2);
                mParamXuqiu.setInvitation(1);
                mParamXuqiu.setCurrentPage(1);
                mParamXuqiu.setDemandUserId(MainConfig.userInfoBean.getUser().getUserId());
                
                mPopupYaoqing.clearAll();
                mPresenter.getDemandPageList(mParamXuqiu);
                
                // Records the invitee from this profile. yaoqingToubiao later adds the demand and
                // sends the invitation.
                mParamYaoqing.setUserId(personInfoBean.getUserId());
                mParamYaoqing.setUserName(personInfoBean.getUserName());
                // userId holds the viewed user (the invitee). When that is the current user, only a
                // toast is shown.
                if (mParamYaoqing.getUserId().intValue() == MainConfig.userInfoBean.getUser().getUserId()) {
                    tShort("不能邀请自己");
                } else {
                    mPopupYaoqing.showPopupWindow();
                }
            }
        });
        // Both counter sections open the same list screen for this user. Only the C_PARAM_TYPE
        // label passed along differs.
        llFabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, XuqiuListAcitivity.class);
                intent.putExtra("C_PARAM_ID", personInfoBean.getUserId());
                intent.putExtra("C_PARAM_TYPE", "发布的需求");
                startActivity(intent);
            }
        });
        llRuwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, XuqiuListAcitivity.class);
                intent.putExtra("C_PARAM_ID", personInfoBean.getUserId());
                intent.putExtra("C_PARAM_TYPE", "入围的需求");
                startActivity(intent);
            }
        });
    
        //品牌
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Oswald-Bold.otf");
        // The typeface is loaded from assets on every reply, and a white-to-white gradient draws
        // the brand value in plain white.
        stvPingpaizhi.setTypeface(typeface);
        stvPingpaizhi.setGradientColor(new int[]{Color.WHITE, Color.WHITE});
        // The brand block shows only when brandPower is present and not negative; for example, 0
        // is shown as "0". Tapping it opens the brand detail with C_PARAM_TYPE set to -1.
        if (NullUtil.isNotNull(personInfoBean.getBrandPower())){
            if (personInfoBean.getBrandPower() >= 0){
                rlPingpai.setVisibility(View.VISIBLE);
                imgTopBg.setImageResource(R.drawable.ic_gongyingshangpinpai_detail_bg);
                stvPingpaizhi.setText(personInfoBean.getBrandPower() + "");
                rlPingpai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mActivity,PinpaiRenzhengDetailActivity.class);
                        intent.putExtra("C_PARAM_ID",personInfoBean.getUserId());
                        intent.putExtra("C_PARAM_TYPE",-1);
                        mActivity.startActivity(intent);
                    }
                });
            }else {
                rlPingpai.setVisibility(View.GONE);
            }
        }else {
            rlPingpai.setVisibility(View.GONE);
        }
    
    }
    
    /**
     * Shows the published and shortlisted demand totals that the counter sections above open lists
     * for.
     */
    @Override
    public void loadOtherUserPJData(OtherUserPJDataBean otherUserPJDataBean) {
        tvFabu.setText(otherUserPJDataBean.getPublishAll() + "");
        tvRuwei.setText(otherUserPJDataBean.getNomineeAll() + "");
    }
    
    /**
     * Replaces the project list in place and switches between the list and the empty image.
     * notifyDataSetChanged then redraws from the shared list.
     */
    @Override
    public void loadXiangmujingli(List<XiangmujingyanBean> listInfo) {
        mListXiangmu.clear();
        mListXiangmu.addAll(listInfo);
        if (NullUtil.isNotNull(mListXiangmu)){
            imgNoXiangmu.setVisibility(View.GONE);
            recyXiangmu.setVisibility(View.VISIBLE);
        }else {
            imgNoXiangmu.setVisibility(View.VISIBLE);
            recyXiangmu.setVisibility(View.GONE);
        }
        mAdapterXiangmu.notifyDataSetChanged();
    }
    
    /**
     * The message is chosen from the checkbox state at reply time, which matches the request the
     * click handler sent.
     */
    @Override
    public void shoucangSuccess(Object v) {
        if (cbtnFlow.isChecked()) {
            tShort("收藏成功");
        } else {
            tShort("取消收藏成功");
        }
    }
    
    /**
     * Passes each page and the count from the presenter to the popup, whether it came from the
     * first load, a refresh or a load more.
     */
    @Override
    public void loadDemandPageListSuccess(List<XuqiuBean> xuqiuBeanList,int shul) {
        mPopupYaoqing.notifyData(xuqiuBeanList,shul);
    }
    
    /**
     * MAIN mode delivers the event on the UI thread, so the presenter is called from the same
     * thread as the click handlers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void yaoqingToubiao(YaoqingEvent yaoqingEvent) {
        // The popup posts the chosen demand here; the invitee was filled in by the bottom-bar click
        // that opened the popup, so that click must come first. An event without a demand is
        // ignored.
        if (NullUtil.isNotNull(yaoqingEvent.getXuqiuBean())) {
            mParamYaoqing.setDemandId(yaoqingEvent.getXuqiuBean().getDemandId());
            mParamYaoqing.setDemandName(yaoqingEvent.getXuqiuBean().getDemandName());
            mParamYaoqing.setDemandTypeName(yaoqingEvent.getXuqiuBean().getDemandTypeName());
            mPresenter.yaoqingToubiao(mParamYaoqing);
        }
    }
    
    /**
     * Confirms the invitation sent from yaoqingToubiao.
     */
    @Override
    public void yaoqingToubiaoSuccess(Object v) {
        tShort("邀请成功");
    }
    
    /**
     * Views are bound after the base class's onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    
    /**
     * Ends event delivery started in initData, so a destroyed activity no longer receives
     * invitation events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    
    /**
     * Renders one project row with its name, date span and expandable description from the shared
     * mListXiangmu list.
     */
    private class XiangmuAdapter extends BaseQuickAdapter<XiangmujingyanBean,BaseViewHolder>{
    
        public XiangmuAdapter(@Nullable List<XiangmujingyanBean> data) {
            super(R.layout.item_xiangmu, data);
        }
    
        @Override
        protected void convert(BaseViewHolder helper, XiangmujingyanBean item) {
            TextView tv_name = helper.getView(R.id.tv_name);
            TextView tv_date = helper.getView(R.id.tv_date);
            ExpandableTextView etv_xiangmu = helper.getView(R.id.etv_xiangmu);
            
            tv_name.setText(item.getProjectName());
            // Dashes inside each date become dots, then a dash joins start and end. For example,
            // "YYYY-MM-DD" and "YYYY-MM-DD" become "YYYY.MM.DD-YYYY.MM.DD". Both dates must be
            // non-null for the replace calls.
            tv_date.setText(item.getStartDate().replace("-",".") + "-" + item.getEndDate().replace("-","."));
            etv_xiangmu.setContent(item.getDescription());
        }
    }
    
    /**
     * Draws each service tag as white text on a rounded translucent background, matching the
     * header colours.
     */
    private class TypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        
        public TypeAdapter(List<String> data) {
            super(R.layout.item_baoming_type, data);
        }
        
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tvname = helper.getView(R.id.tv_type);
            tvname.setText(item);
            tvname.setTextColor(getContext().getResources().getColor(R.color.white));
            tvname.setBackground(getContext().getResources().getDrawable(R.drawable.shape_white_bg_cricle_r2_a10));
        }
    }
    
    /**
     * Draws each grid photo with centre crop and 4dp rounded corners, converted to pixels for the
     * device density.
     */
    private class PhotoAdapter extends BaseQuickAdapter<PhotoInfoBean, BaseViewHolder> {
        
        public PhotoAdapter(@Nullable List<PhotoInfoBean> data) {
            super(R.layout.item_photo, data);
        }
        
        @Override
        protected void convert(BaseViewHolder helper, PhotoInfoBean item) {
            ImageView photo = helper.getView(R.id.img_photo);
            RequestOptions requestOptions = new RequestOptions().centerCrop().transform(new RoundedCorners(ConvertUtil.dip2px(mContext, (float) 4.0)));
            Glide.with(mContext).load("https://www.media-host.example/" + item.getFileUrl()).apply(requestOptions).into(photo);
            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, PhotoAlbumShowActivity.class);
                    ArrayList<String> photolist = new ArrayList<>();
                    // The viewer gets the prefixed URLs of every photo in the grid, at most three,
                    // plus the tapped item's position. The viewer can open at that photo and still
                    // page through the rest.
                    for (int i = 0; i < mListPhotoInfo.size(); i++) {
                        photolist.add("https://www.media-host.example/" + mListPhotoInfo.get(i).getFileUrl());
                    }
                    intent.putExtra("PHOTO_LIST_STRING", photolist);
                    intent.putExtra("PHOTO_POSTION", getItemPosition(item));
                    startActivity(intent);
                }
            });
        }
    }
}
