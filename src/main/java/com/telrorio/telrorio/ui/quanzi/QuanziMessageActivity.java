/*
 * Displays a paged, pull-to-refresh list of messages about likes, comments and replies on the
 * user's content, fetched through the injected presenter. initData injects the presenter, builds
 * the list and adapter, and requests page 1. The refresh listener resets currentPage and the
 * load-more listener advances it, and each asks the presenter again. Results come back through
 * setData. It clears the shared mListData only for page 1, appends the new rows, ends the running
 * refresh or load-more, and shows or hides the empty view. The inner adapter draws each row from
 * that same list, and its clicks open the detail, user or brand screens with the row's ids.
 */
package com.telrorio.telrorio.ui.quanzi;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.CommentBean;
import com.telrorio.telrorio.bean.quanzi.QuanziMsgBean;
import com.telrorio.telrorio.di.home.DaggerQuanziComponent;
import com.telrorio.telrorio.di.home.QuanziModule;
import com.telrorio.telrorio.mvp.home.QuanziConstant;
import com.telrorio.telrorio.mvp.home.QuanziPresenter;
import com.telrorio.telrorio.ui.service.pingpairenzheng.PinpaiRenzhengDetailActivity;
import com.telrorio.telrorio.ui.user.UserInfoDetailActivity;
import com.telrorio.telrorio.weight.StrokeTextView;
import com.quaranex.basemodule.util.ConvertUtil;
import com.quaranex.basemodule.util.NullUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Implements the presenter's view contract, but only setData does any work here; the comment,
 * count, upload and success callbacks have empty bodies.
 */
public class QuanziMessageActivity extends MyBaseActivity<QuanziPresenter> implements QuanziConstant.View {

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
    @BindView(R.id.recy_msg)
    RecyclerView recyMsg;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;

    //当前页码
    private int currentPage = 1;

    /**
     * Created once in initRecy and handed to the adapter by reference, so it must only be changed
     * in place; assigning a new list would leave the adapter showing the old one.
     */
    private List<QuanziMsgBean> mListData;
    private QuanziMsgAdapter mAdapterMsg;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_quanzi_message;
    }

    /**
     * A List whose first element is a QuanziMsgBean replaces the rows on page 1 and is appended on
     * later pages. Any other content leaves the rows and the refresh indicator as they were.
     */
    @Override
    public void setData(Object content) {
        super.setData(content);
        // The empty view is shown first and hidden below only when rows exist, so an empty first
        // page leaves it visible.
        rlNodata.setVisibility(View.VISIBLE);
        if (content instanceof List) {
            if (currentPage == 1) {
                mListData.clear();
            }
            List temp = (List) content;
            // Only element 0 is type-checked before the unchecked addAll; for example, a page of
            // 10 beans appends 10 rows, while an empty page adds nothing but still ends the
            // refresh or load-more below.
            if (temp.size() > 0 && temp.get(0) instanceof QuanziMsgBean) {
                mListData.addAll((Collection<? extends QuanziMsgBean>) content);
            }
            // The gesture that started the request is the one finished; when no refresh is active,
            // load-more is assumed.
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            } else {
                refresh.finishLoadMore();
            }
            mAdapterMsg.notifyDataSetChanged();
        }
        if (mListData.size() > 0) {
            rlNodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void success() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields through the generated binding class; they stay null until
        // this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void uploadFile(Object content, int type) {

    }

    @Override
    public void initData() {
        //注入
        DaggerQuanziComponent.builder().baseAppComponent(mBaseAppComponent)
                .quanziModule(new QuanziModule(this))
                .build().inject(this);

        initTitle("全部消息");

        //初始化消息列表
        initRecy();

        //获取信息列表
        mPresenter.getQuanziMsgList(1);
    }

    /**
     *
     *功能描述：初始化列表
     */
    private void initRecy() {
        mListData = new ArrayList<>();
        mAdapterMsg = new QuanziMsgAdapter(mListData);
        recyMsg.setLayoutManager(new LinearLayoutManager(mContext));
        recyMsg.setAdapter(mAdapterMsg);

        mAdapterMsg.setOnItemClickListener(new OnItemClickListener() {
            // Reads the clicked row from mListData, which is the adapter's own data, so positions
            // match. A target above zero is passed as the detail id; zero or below shows a toast
            // instead of opening the page.
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //跳转圈子详情页面
                if (mListData.get(position).getTarget() > 0) {
                    Intent intent = new Intent(mContext, QuanziDetailActivity.class);
                    intent.putExtra("C_PARAM_ID", mListData.get(position).getTarget());
                    startActivity(intent);
                } else {
                    tShort("内容不存在或已删除。");
                }
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes setData clear the old rows when this response
                // arrives.
                currentPage = 1;
                mPresenter.getQuanziMsgList(currentPage);
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so setData sees a value above 1 and
                // appends; for example, after two load-mores currentPage is 3.
                currentPage += 1;
                mPresenter.getQuanziMsgList(currentPage);
            }
        });
    }

    @Override
    public void addCommentSuccess() {

    }

    @Override
    public void getCommentListSuccess(List<CommentBean> list) {

    }

    @Override
    public void getCommentTwoListSuccess(List<CommentBean> list, CommentBean bean) {

    }

    @Override
    public void deleteCommentSuccess() {

    }

    @Override
    public void getCommentCountSuccess(int count, int count_zan) {

    }

    @Override
    public void getPopupCommentListSuccess(List<CommentBean> list, boolean isSuccess) {

    }

    /**
     *
     *功能描述：消息列表适配器
     */
    private class QuanziMsgAdapter extends BaseQuickAdapter<QuanziMsgBean, BaseViewHolder> {

        /**
         * Passes the activity's list by reference, so the adapter and the activity share the same
         * rows.
         */
        public QuanziMsgAdapter(List<QuanziMsgBean> datas) {
            super(R.layout.item_quanzi_msg, datas);
        }
        /**
         * Binds one recycled row, so visibility and images are set on both branches where they
         * appear, and a reused view does not keep the previous item's state.
         */
        @Override
        protected void convert(BaseViewHolder helper,  final QuanziMsgBean item) {
            ImageView imgUserPhoto = helper.getView(R.id.img_user_photo);    //头像
            TextView tvUsername = helper.getView(R.id.tv_username);    //用户名
            ImageView imgQyrz = helper.getView(R.id.img_qyrz);    //企业认证
            ImageView imgSfrz = helper.getView(R.id.img_sfrz);    //身份认证
            ImageView imgZzrz = helper.getView(R.id.img_zzrz);    //资质认证
            StrokeTextView stvPingpaizhi = helper.getView(R.id.stv_pingpaizhi);    //品牌值
            RelativeLayout rlPingpai = helper.getView(R.id.rl_pingpai);    //品牌
            TextView tvDate = helper.getView(R.id.tv_date);    //时间
            TextView tvContent = helper.getView(R.id.tv_content);    //内容
            ImageView imgShow = helper.getView(R.id.img_show);    //图片
            ExpandableTextView etvContent = helper.getView(R.id.etv_content);    //文章

            // The avatar path is appended to the server base address and circle-cropped, with a
            // placeholder shown while it loads.
            Glide.with(getContext()).load("https://www.app-server.example/" + item.getHeadUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.ic_photo_user_nodata)
                    .into(imgUserPhoto);

            //vip
            ImageView imgVip = helper.getView(R.id.img_vip);
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout is the same
            // with or without a VIP icon.
            if (NullUtil.isNotNull(item.getVipIcon())) {
                imgVip.setVisibility(View.VISIBLE);
                Glide.with(mContext).load("https://www.app-server.example/" + item.getVipIcon()).into(imgVip);
            } else {
                imgVip.setVisibility(View.INVISIBLE);
            }

            //进入用户主页
            imgUserPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), UserInfoDetailActivity.class);
                    // The row's userId is passed as C_PARAM_ID to the user page.
                    intent.putExtra("C_PARAM_ID", item.getUserId());
                    getContext().startActivity(intent);
                }
            });

            tvUsername.setText(item.getUserName());

            boolean qyrz = false;    //企业认证
            boolean sfrz = false;    //身份认证
            boolean zzrz = false;    //资质认证
            // authType is a comma-separated list of codes. For example, "0,2" splits into "0" and
            // "2", which shows the first and third badges and hides the second. Tokens are
            // compared exactly, so " 2" would not match. A null or empty authType hides all three
            // badges.
            if (NullUtil.isNotNull(item.getAuthType())) {
                String[] authTypes = item.getAuthType().split(",");
                if (NullUtil.isNotNull(authTypes)) {
                    for (int i = 0; i < authTypes.length; i++) {
                        if (authTypes[i].equals("0")) {    //企业认证
                            qyrz = true;
                        }
                        if (authTypes[i].equals("1")) {    //身份认证
                            sfrz = true;
                        }
                        if (authTypes[i].equals("2")) {    //资质认证
                            zzrz = true;
                        }
                    }
                    if ((boolean)qyrz) {
                        imgQyrz.setVisibility(View.VISIBLE);
                    } else {
                        imgQyrz.setVisibility(View.GONE);
                    }
                    if ((boolean)sfrz) {
                        imgSfrz.setVisibility(View.VISIBLE);
                    } else {
                        imgSfrz.setVisibility(View.GONE);
                    }
                    if ((boolean)zzrz) {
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

            //品牌值
            stvPingpaizhi.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Oswald-Bold.otf"));
            stvPingpaizhi.setGradientColor(new int[]{Color.WHITE, Color.WHITE});

            // Applies only when brandPower is present and zero or more; for example, 85 is shown
            // as the text "85". Clicking the panel opens the brand detail screen with the row's
            // userId and a type of -1.
            if (NullUtil.isNotNull(item.getBrandPower()) && item.getBrandPower() >= 0) {
                rlPingpai.setVisibility(View.GONE);
                stvPingpaizhi.setText(item.getBrandPower() + "");
                rlPingpai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转品牌认证详情
                        Intent intent = new Intent(getContext(), PinpaiRenzhengDetailActivity.class);
                        intent.putExtra("C_PARAM_ID", item.getUserId());
                        intent.putExtra("C_PARAM_TYPE", -1);
                        getContext().startActivity(intent);
                    }
                });
            } else {
                rlPingpai.setVisibility(View.GONE);
            }

            //判断点赞和评论
            if (NullUtil.isNotNull(item.getTargetType()) && NullUtil.isNotNull(item.getActionType())) {
                if (item.getTargetType() == 0) {
                    if (item.getActionType() == 0) {    //点赞
                        tvContent.setText("点赞\t你的文章");
                    } else if (item.getActionType() == 1) {    //评论
                        tvContent.setText("评论\t你的文章");
                    }
                } else if (item.getTargetType() == 1) {
                    if (item.getActionType() == 0) {    //点赞
                        tvContent.setText("点赞\t你的评论");
                    } else if (item.getActionType() == 1) {    //回复
                        tvContent.setText("回复\t你的评论");
                    }
                }
            }
            // With no image path, the placeholder drawable itself is loaded, so a recycled row
            // does not keep the previous item's picture.
            if (NullUtil.isNotNull(item.getImg())) {
                Glide.with(getContext()).load("https://www.app-server.example/" + item.getImg()).placeholder(R.drawable.ic_photo_loding).into(imgShow);
            } else {
                Glide.with(getContext()).load(R.drawable.ic_photo_loding).placeholder(R.drawable.ic_photo_loding).into(imgShow);
            }
            //发布时间
            tvDate.setText(ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(
                    item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"), "MM-dd HH:mm"));
            // The date above is parsed with the full yyyy-MM-dd HH:mm:ss pattern and reformatted
            // as MM-dd HH:mm, which drops the year and the seconds. The expandable view then
            // receives the full body text.
            etvContent.setText(item.getCtn());    //内容
        }
    }
}
