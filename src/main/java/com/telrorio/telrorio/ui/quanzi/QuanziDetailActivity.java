/*
 * Shows one item, fetched by the id from the C_PARAM_ID extra, with its author, text, photos and
 * like, comment and share counts, plus a comment section under it. initData injects the presenter
 * and requests the detail. Each detail result goes to setData, which fills the views, stores the
 * author id and name, and then calls initComment to rebuild the comment adapter, popups and
 * listeners. Presenter callbacks then refill the inline list of at most three comments, the
 * full-list popup and the nested replies. The ids and request objects are held in fields and
 * reused by every listener.
 */
package com.telrorio.telrorio.ui.quanzi;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.adapter.CommentAdapter;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.CommentBean;
import com.telrorio.telrorio.bean.quanzi.QuanziInfoBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.home.DaggerQuanziComponent;
import com.telrorio.telrorio.di.home.QuanziModule;
import com.telrorio.telrorio.mvp.home.QuanziConstant;
import com.telrorio.telrorio.mvp.home.QuanziPresenter;
import com.telrorio.telrorio.param.CommentPageParam;
import com.telrorio.telrorio.param.CommentParam;
import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.ui.PhotoAlbumShowActivity;
import com.telrorio.telrorio.ui.service.pingpairenzheng.PinpaiRenzhengDetailActivity;
import com.telrorio.telrorio.ui.user.UserInfoDetailActivity;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.WxUtil;
import com.telrorio.telrorio.weight.CommentShowPopup;
import com.telrorio.telrorio.weight.HuifuPopup;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;
import com.telrorio.telrorio.weight.RecySpaceSetting;
import com.telrorio.telrorio.weight.StrokeTextView;
import com.quaranex.basemodule.util.NullUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuanziDetailActivity extends MyBaseActivity<QuanziPresenter> implements QuanziConstant.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_titile)
    RelativeLayout rlTitile;
    @BindView(R.id.img_user_photo)
    ImageView imgUserPhoto;
    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.recy_photo)
    RecyclerView recyPhoto;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_dianzan)
    ImageView imgDianzan;
    @BindView(R.id.tv_dianzan_count)
    TextView tvDianzanCount;
    @BindView(R.id.ll_dianzan)
    LinearLayout llDianzan;
    @BindView(R.id.img_pinglun)
    ImageView imgPinglun;
    @BindView(R.id.tv_pinglun_count)
    TextView tvPinglunCount;
    @BindView(R.id.ll_pinglun)
    LinearLayout llPinglun;
    @BindView(R.id.img_fenxiang)
    ImageView imgFenxiang;
    @BindView(R.id.tv_fenxiang_count)
    TextView tvFenxiangCount;
    @BindView(R.id.ll_fenxiang)
    LinearLayout llFenxiang;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.etv_content)
    ExpandableTextView etvContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.img_comment_photo)
    ImageView imgCommentPhoto;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.recy_comment)
    RecyclerView recyComment;
    @BindView(R.id.tv_look_all_comment)
    TextView tvLookAllComment;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.img_right_02)
    ImageView imgRight02;
    @BindView(R.id.rl_pingpai)
    RelativeLayout rlPingpai;
    @BindView(R.id.stv_pingpaizhi)
    StrokeTextView stvPingpaizhi;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_qyrz)
    ImageView imgQyrz;
    @BindView(R.id.img_sfrz)
    ImageView imgSfrz;
    @BindView(R.id.img_zzrz)
    ImageView imgZzrz;
    /**
     * Item id from the C_PARAM_ID extra, or -1 when the extra is missing. Every detail, comment,
     * count and share request uses it, and the share path includes it.
     */
    private int mId;
    /**
     * One request object reused for every comment sent. Each send sets all four of its fields
     * first, so no value is left over from an earlier send.
     */
    private CommentParam mParamComment;
    /**
     * Backing list for the inline adapter. getCommentListSuccess clears and refills it in place,
     * and then tells the adapter to redraw.
     */
    private List<CommentBean> mListComment;
    /**
     * Backing list for the full-comment popup. getPopupCommentListSuccess clears and refills it.
     */
    private List<CommentBean> mListCommentPopup;
    private CommentAdapter mAdapterComment;
    private CommentAdapter.CommentListener mListenerComment;
    /**
     * Paging request shared by every expand and collapse action. The page size carries over from
     * one comment to the next: after zhankai sets 3, each zhankaiAll raises it to 13, then 23,
     * whichever comment is tapped.
     */
    private CommentPageParam mParamCommentPage;
    /**
     * Author id and name from the latest detail. setData sets them before calling initComment,
     * which needs mUserName for its composer hints.
     */
    private Integer mUserId;
    private String mUserName;
    private CommentShowPopup mPopupComentShow;
    /**
     * Intent extra key. When it is true, the reply composer opens by itself the first time the
     * comment section is built.
     */
    public static String IS_PINLUN = "IS_PINLUN";
    private boolean isPinglun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void uploadFile(Object listPathPhoto, int PhotoPart) {

    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_quanzi_detail;
    }

    @Override
    public void initData() {
        // Injection must run before any mPresenter call below, because the presenter field is
        // filled by this component.
        DaggerQuanziComponent.builder().baseAppComponent(mBaseAppComponent).quanziModule(new QuanziModule(this)).build().inject(this);
        initTitle("详情");
        llPinglun.setVisibility(View.GONE);
        mId = getIntent().getIntExtra("C_PARAM_ID", -1);
        isPinglun = getIntent().getBooleanExtra(IS_PINLUN,false);
        // Pull-to-refresh reloads the whole detail. Through setData, that also rebuilds the
        // comment section and fetches its data again.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getQuanziDetail(mId);
            }
        });
        // The page holds a single item, so only refresh is allowed.
        refresh.setEnableLoadMore(false);
        mPresenter.getQuanziDetail(mId);
    }

    /**
     * Runs on every detail load, so each refresh creates fresh lists, a new adapter, new popups
     * and new click listeners. mParamCommentPage starts at page 1 with no page size set, until an
     * expand or collapse sets one.
     */
    private void initComment(Integer userId, String userName) {
        mParamCommentPage = new CommentPageParam();
        mParamCommentPage.setCurrentPage(1);
        //回复以及评论列表的页面
        llComment.setVisibility(View.VISIBLE);
        // A local composer popup. It is captured by every reply and comment listener built here,
        // and each listener calls init with its own send callback just before showing it.
        HuifuPopup mPopupHuifu = new HuifuPopup(mContext);
        mPopupHuifu.setPopupGravity(Gravity.BOTTOM);
        mPopupHuifu.setKeyboardGravity(Gravity.BOTTOM);
        mPopupHuifu.setAutoShowKeyboard(true);
        mPopupHuifu.setKeyboardAdaptive(true);
        mParamComment = new CommentParam();
        mListComment = new ArrayList<>();
        mListCommentPopup = new ArrayList<>();
        mAdapterComment = new CommentAdapter(mListComment, userId);
        LinearLayoutManager layoutManagerComment = new LinearLayoutManager(mContext);
        recyComment.setLayoutManager(layoutManagerComment);
        // Callbacks used by the inline adapter and also passed to the full-list popup, so both
        // lists expand, reply and delete in the same way. Each expand or collapse sends the shared
        // page request with the tapped comment, and getCommentTwoListSuccess writes the result
        // into that comment.
        mListenerComment = new CommentAdapter.CommentListener() {
            @Override
            public void zhankai(CommentBean comment) {
                // Opens the nested replies of a comment by requesting the first 3.
                if (NullUtil.isNotNull(comment)) {
                    mParamCommentPage.setDemandId(comment.getCommentId());
                    mParamCommentPage.setPageSize(3);
                    mPresenter.getCommentTwoList(mParamCommentPage, comment);
                }
            }

            @Override
            public void zhankaiAll(CommentBean comment) {
                mParamCommentPage.setDemandId(comment.getCommentId());
                // Asks for 10 more nested replies than the current page size. The page number
                // stays where initComment set it.
                mParamCommentPage.setPageSize(mParamCommentPage.getPageSize() + 10);
                mPresenter.getCommentTwoList(mParamCommentPage, comment);
            }

            @Override
            public void Shouqi(CommentBean comment) {
                mParamCommentPage.setDemandId(comment.getCommentId());
                // Collapses back to a single nested reply.
                mParamCommentPage.setPageSize(1);
                mPresenter.getCommentTwoList(mParamCommentPage, comment);
            }

            @Override
            public void huifu(CommentBean comment) {
                // Replying needs a login. Without one the user is sent to LoginActivity and no
                // composer opens.
                if (!MainConfig.isLogin) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                mPopupHuifu.init(new HuifuPopup.HuifuListener() {
                    @Override
                    public void sendMessag(String messag) {
                        // Keeps replies grouped under one top-level comment. Replying to top-level
                        // comment 12 (parent 0) sends parent 12 and reply 12. Replying to
                        // sub-comment 40 under 12 sends parent 12 and reply 40.
                        if (comment.getParentCommentId()>0){
                            mParamComment.setParentCommentId(comment.getParentCommentId());
                        }else{
                            mParamComment.setParentCommentId(comment.getCommentId());
                        }
                        mParamComment.setReplyCommentId(comment.getCommentId());
                        mParamComment.setItemId(mId);
                        mParamComment.setCommentContent(messag);
                        mPresenter.addComment(mParamComment);
                    }
                },comment.getUserName());
                mPopupHuifu.showPopupWindow();
            }

            @Override
            public void delete(CommentBean comment) {
                // Delete asks for confirmation first. Only the confirm button calls deleteComment
                // and then dismisses the dialog. deleteCommentSuccess refreshes the lists
                // afterwards.
                MessageDialogCannelPopup mDeleteMessagePopup = new MessageDialogCannelPopup(mContext);
                mDeleteMessagePopup.setBackgroundColor(getResources().getColor(R.color.colorPopupBg));
                mDeleteMessagePopup.setPopupGravity(Gravity.CENTER);
                mDeleteMessagePopup.init("确认删除", "确认删除此评论", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.deleteComment(comment.getCommentId());
                        mDeleteMessagePopup.dismiss();
                    }
                });
                mDeleteMessagePopup.showPopupWindow();
            }
        };
        mAdapterComment.setZhankaiOrshouqi(mListenerComment);
        mAdapterComment.setQuanzi(true);
        recyComment.setAdapter(mAdapterComment);
        // The composer row shows the signed-in user's avatar, loaded from the host prefix and
        // cropped to a circle. When there is no user info, it shows the placeholder drawable.
        if (MainConfig.userInfoBean != null) {
            RequestOptions requestOption = RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.ic_photo_user_nodata);
            Glide.with(mContext).load("https://app.example/" + MainConfig.userInfoBean.getUser().getHeadUrl()).apply(requestOption).into(imgCommentPhoto);
            ImageView imgVip = findViewById(R.id.img_vip_comment);
            // The first matching VIP flag wins: isYuexiangVip is checked before isChangxiangVip.
            // With neither flag, the badge stays INVISIBLE, so it keeps its space in the layout.
            if (MainConfig.isYuexiangVip) {
                imgVip.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.drawable.ic_user_photo_yuexiang).into(imgVip);
            } else if (MainConfig.isChangxiangVip) {
                Glide.with(mContext).load(R.drawable.ic_user_photo_changxiang).into(imgVip);
                imgVip.setVisibility(View.VISIBLE);
            } else {
                imgVip.setVisibility(View.INVISIBLE);
            }
        } else {
            RequestOptions requestOption = RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.ic_photo_user_nodata);
            Glide.with(mContext).load(R.drawable.ic_photo_user_nodata).apply(requestOption).placeholder(R.drawable.ic_photo_user_nodata).into(imgCommentPhoto);
        }

        mPopupComentShow = new CommentShowPopup(mContext);
        mPopupComentShow.setQuanzi(true);
        mPopupComentShow.setPopupGravity(Gravity.BOTTOM);
        // The popup's publish button starts a new top-level comment: parent and reply ids are both
        // 0, and the composer hint uses the item author's name.
        mPopupComentShow.setFabuClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MainConfig.isLogin) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                mPopupHuifu.init(new HuifuPopup.HuifuListener() {
                    @Override
                    public void sendMessag(String messag) {
                        mParamComment.setParentCommentId(0);
                        mParamComment.setReplyCommentId(0);
                        mParamComment.setItemId(mId);
                        mParamComment.setCommentContent(messag);
                        mPresenter.addComment(mParamComment);
                    }
                }, userName);
                mPopupHuifu.showPopupWindow();
            }
        });
        // First fill of the comment section. The count decides whether the "all comments" entry
        // shows, and the list fills the inline three.
        mPresenter.getCommentCount(mId);
        mPresenter.getCommentList(mId);
        tvLookAllComment.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!MainConfig.isLogin) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // Fetches the full list with showPopup true, so getPopupCommentListSuccess opens
                // the popup once the data arrives.
                mPresenter.getCommentPopupList(mId, true);
            }
        });
        // The flag is cleared after opening the composer once. Later rebuilds from refresh or
        // success() then do not reopen it.
        if(isPinglun){
            mPopupHuifu.init(new HuifuPopup.HuifuListener() {
                @Override
                public void sendMessag(String messag) {
                    mParamComment.setParentCommentId(0);
                    mParamComment.setReplyCommentId(0);
                    mParamComment.setItemId(mId);
                    mParamComment.setCommentContent(messag);
                    mPresenter.addComment(mParamComment);
                }
            }, mUserName);
            mPopupHuifu.showPopupWindow();
            isPinglun = false;
        }
        // Tapping the comment box starts a top-level comment, the same way as the popup's publish
        // button, but only after the login check.
        tvComment.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!MainConfig.isLogin) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                if (mPopupHuifu != null) {
                    mPopupHuifu.init(new HuifuPopup.HuifuListener() {
                        @Override
                        public void sendMessag(String messag) {
                            mParamComment.setParentCommentId(0);
                            mParamComment.setReplyCommentId(0);
                            mParamComment.setItemId(mId);
                            mParamComment.setCommentContent(messag);
                            mPresenter.addComment(mParamComment);
                        }
                    }, mUserName);
                    mPopupHuifu.showPopupWindow();
                }
            }
        });
    }


    @Override
    public void addCommentSuccess() {
        // After posting, the count, the inline list and the popup list are fetched again. The
        // popup list uses false, so its data is updated without opening it.
        mPresenter.getCommentCount(mId);
        mPresenter.getCommentList(mId);
        mPresenter.getCommentPopupList(mId, false);
        tShort("发布评论成功");
    }

    @Override
    public void getCommentCountSuccess(int comment, int duanyuL3Type) {
        // The inline list shows at most three comments, so the "all comments" entry appears only
        // above three. A count of 5 shows it, and a count of 3 hides it. The popup receives the
        // same count.
        tvCommentCount.setText(comment + "");
        if (comment > 3) {
            tvLookAllComment.setVisibility(View.VISIBLE);
        } else {
            tvLookAllComment.setVisibility(View.GONE);
        }
        mPopupComentShow.setCount(comment);
    }

    @Override
    public void getCommentListSuccess(List<CommentBean> list) {
        mListComment.clear();
        if (com.telrorio.telrorio.util.NullUtil.isNotNull(list)) {
            // Keeps only the first three comments for the inline list. A list of 7 shows items 0
            // to 2, and a list of 2 shows both.
            if (list.size() > 3) {
                mListComment.add(list.get(0));
                mListComment.add(list.get(1));
                mListComment.add(list.get(2));
            } else {
                mListComment.addAll(list);
            }
            recyComment.setVisibility(View.VISIBLE);
        } else {
            recyComment.setVisibility(View.GONE);
        }
        mAdapterComment.notifyDataSetChanged();
    }

    @Override
    public void getPopupCommentListSuccess(List<CommentBean> list, boolean showPopup) {
        mListCommentPopup.clear();
        mListCommentPopup.addAll(list);
        // The popup gets the shared callbacks, the refreshed list and the author id. It is shown
        // only when the user asked for it, not after a post or a delete.
        mPopupComentShow.init(mListenerComment, mListCommentPopup, mUserId);
        if (showPopup) {
            mPopupComentShow.showPopupWindow();
        }
    }

    @Override
    public void deleteCommentSuccess() {
        // Same refresh as after posting, so the count and both lists drop the deleted comment.
        mPresenter.getCommentCount(mId);
        mPresenter.getCommentList(mId);
        mPresenter.getCommentPopupList(mId, false);
        tShort("删除评论成功");
    }

    @Override
    public void getCommentTwoListSuccess(List<CommentBean> list, CommentBean comment) {
        // Replaces the nested replies of the tapped comment in place. Only the list the user is
        // looking at is redrawn: the popup if it is showing, otherwise the inline adapter. When
        // the result fails NullUtil.isNotNull, the old replies stay.
        if (com.telrorio.telrorio.util.NullUtil.isNotNull(list)) {
            comment.getSonComment().clear();
            comment.getSonComment().addAll(list);
            if (mPopupComentShow.isShowing()) {
                mPopupComentShow.notifyData();
            } else {
                mAdapterComment.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void success() {
        // Reloads the whole detail, which also rebuilds the comment section through setData.
        mPresenter.getQuanziDetail(mId);
    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        // No data shows the empty view, ends the refresh and stops here.
        if (NullUtil.isNull(data)) {
            rlNodata.setVisibility(View.VISIBLE);
            refresh.finishRefresh();
            return;
        }
        // Any non-null data hides the empty view, but only a QuanziInfoBean fills the page. Either
        // way, the refresh is finished at the end.
        rlNodata.setVisibility(View.GONE);
        if (data instanceof QuanziInfoBean) {
            QuanziInfoBean bean = (QuanziInfoBean) data;
            //设置圈子信息
            Glide.with(mContext).load("https://app.example/" + bean.getHeadUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.ic_photo_user_nodata).into(imgUserPhoto);
            // The author's VIP badge is loaded from the host prefix only when the bean has an icon
            // path. Otherwise it is made INVISIBLE.
            if (NullUtil.isNotNull(bean.getVipIcon())) {
                imgVip.setVisibility(View.VISIBLE);
                Glide.with(mContext).load("https://app.example/" + bean.getVipIcon()).into(imgVip);
            } else {
                imgVip.setVisibility(View.INVISIBLE);
            }
            imgUserPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, UserInfoDetailActivity.class);
                    intent.putExtra("C_PARAM_ID", bean.getUserId());
                    mContext.startActivity(intent);
                }
            });
            tvUsername.setText(bean.getUserName());
            // authType is a comma-separated list of codes, and each of "0", "1" and "2" turns on
            // one badge. For example, "0,2" shows imgQyrz and imgZzrz and hides imgSfrz. A missing
            // authType hides all three.
            if (NullUtil.isNotNull(bean.getAuthType())) {
                String authTypes[] = bean.getAuthType().split(",");
                if (NullUtil.isNotNull(authTypes)) {
                    boolean isQyrz = false;
                    boolean isSfrz = false;
                    boolean isZzrz = false;
                    for (int i = 0; i < authTypes.length; i++) {
                        if (authTypes[i].equals("0")) {
                            isQyrz = true;
                        }
                        if (authTypes[i].equals("1")) {
                            isSfrz = true;
                        }
                        if (authTypes[i].equals("2")) {
                            isZzrz = true;
                        }
                    }
                    if (isQyrz) {
                        imgQyrz.setVisibility(View.VISIBLE);
                    } else {
                        imgQyrz.setVisibility(View.GONE);
                    }
                    if (isSfrz) {
                        imgSfrz.setVisibility(View.VISIBLE);
                    } else {
                        imgSfrz.setVisibility(View.GONE);
                    }
                    if (isZzrz) {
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
            // A null praise flag counts as not praised, and gets the default icon.
            if (bean.isPraiseFlg() != null && bean.isPraiseFlg()) {
                Glide.with(mContext).load(R.drawable.ic_dianzan_sel).into(imgDianzan);
            } else {
                Glide.with(mContext).load(R.drawable.ic_dianzan_def).into(imgDianzan);
            }
            // Loads the font from the assets folder on every detail load and applies it with a
            // white gradient to the brand-power text.
            Typeface mTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Oswald-Bold.otf");
            stvPingpaizhi.setTypeface(mTypeface);
            stvPingpaizhi.setGradientColor(new int[]{Color.WHITE, Color.WHITE});
            // The brand-power text and its click target, which opens PinpaiRenzhengDetailActivity
            // with type -1, are set only when the value is present and not negative.
            if (NullUtil.isNotNull(bean.getBrandPower()) && bean.getBrandPower() >= 0) {
                rlPingpai.setVisibility(View.GONE);
                stvPingpaizhi.setText(bean.getBrandPower() + "");
                rlPingpai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PinpaiRenzhengDetailActivity.class);
                        intent.putExtra("C_PARAM_ID", bean.getUserId());
                        intent.putExtra("C_PARAM_TYPE", -1);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                rlPingpai.setVisibility(View.GONE);
            }
            etvContent.setContent(bean.getCtn());
            List<String> photos = bean.getFiles();
            PhotoAdapter photoAdapter = new PhotoAdapter(photos);
            // A new three-column grid and a new adapter are set on each load, over the bean's file
            // list.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            // setData runs again on every refresh, and the same RecyclerView is reused. The check
            // keeps the 6-by-6 spacing from being added once per load.
            if (recyPhoto.getItemDecorationCount() == 0) {
                recyPhoto.addItemDecoration(new RecySpaceSetting(6, 6));
            }
            recyPhoto.setLayoutManager(layoutManager);
            recyPhoto.setAdapter(photoAdapter);
            tvDate.setText(bean.getCreateTime());
            tvAddress.setText(bean.getLocation());
            // Missing counts are shown as 0.
            tvDianzanCount.setText((NullUtil.isNotNull(bean.getPraise()) ? bean.getPraise() : 0) + "");
            tvPinglunCount.setText((NullUtil.isNotNull(bean.getCommentNum()) ? bean.getCommentNum() : 0) + "");
            tvFenxiangCount.setText((NullUtil.isNotNull(bean.getShare()) ? bean.getShare() : 0) + "");
            mUserId = bean.getUserId();
            mUserName = bean.getUserName();
            // mUserId and mUserName must be set before this call, because initComment's composers
            // read mUserName.
            initComment(bean.getUserId(), bean.getUserName());
            llDianzan.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Flips the praise flag and adjusts the count on the bean before sending the
                    // like or unlike request. The next tap then sends the opposite request.
                    if (bean.isPraiseFlg() != null && bean.isPraiseFlg()) {
                        bean.setPraiseFlg(false);
                        bean.setPraise(bean.getPraise() - 1);
                        mPresenter.getQuanziUnDianzan(bean.getId());
                    } else {
                        bean.setPraiseFlg(true);
                        bean.setPraise(bean.getPraise() + 1);
                        mPresenter.getQuanziDianzan(bean.getId());
                    }
                }
            });
            llFenxiang.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Sharing needs a login. The share text also reads the user name from
                    // MainConfig.userInfoBean.
                    if (!MainConfig.isLogin) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                    // The shared page path carries this item's id and share=1. For id 57, it is
                    // "/subpkg/mainPageThree/CircleDetails?id=57&share=1".
                    String path = "/subpkg/mainPageThree/CircleDetails?id=" + mId + "&share=" + "1";
                    WxUtil.shareWxappPage(mActivity, MainConfig.userInfoBean.getUser().getUserName() + "分享给你一条圈子消息", path);
                    // The share count on the bean is raised before the share is reported to the
                    // presenter.
                    bean.setShare(bean.getShare() + 1);
                    mPresenter.getQuanziFenxiang(bean.getId());
                }
            });
        }
        refresh.finishRefresh();
    }

    /**
     * Grid adapter for the photo paths. Each path is loaded with the host prefix in front of it.
     */
    private class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public PhotoAdapter(@Nullable List<String> data) {
            super(R.layout.item_photo_show, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            ImageView imgShow = helper.getView(R.id.img_photo);
            Glide.with(getContext()).load("https://app.example/" + item).placeholder(R.drawable.ic_photo_loding).into(imgShow);
            // A tap opens PhotoAlbumShowActivity with every photo of this adapter as a full URL,
            // plus the tapped photo's position, so the album can start on that photo.
            imgShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), PhotoAlbumShowActivity.class);
                    List<String> listPath = new ArrayList<>();
                    for (int i = 0; i < getData().size(); i++) {
                        listPath.add("https://app.example/" + getData().get(i));
                    }
                    intent.putExtra("PHOTO_LIST_STRING", (Serializable) listPath);
                    intent.putExtra("PHOTO_POSTION", getItemPosition(item));
                    getContext().startActivity(intent);
                }
            });
        }
    }
}
