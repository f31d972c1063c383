/*
 * Binds top-level comment rows and nests a CommentTwoAdapter in each row for that comment's loaded
 * replies. Each bind fills the avatar, VIP badge, name, role tag, content, province and relative
 * time. It also sets up the expand and collapse controls by comparing the total reply count with
 * how many replies are loaded. Reply, delete, expand and collapse taps go to the CommentListener
 * set with setZhankaiOrshouqi. Avatar taps open either login or the user's profile, depending on
 * MainConfig.isLogin. The inner adapter reads the same isQuanzi, xuqiuUserId and listener fields,
 * so changing them affects both levels on their next bind.
 */
package com.telrorio.telrorio.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.bean.CommentBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.ui.user.UserInfoDetailActivity;
import com.quaranex.basemodule.util.NullUtil;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    //  是否是圈子 是：显示为作者 不是 显示为需方
    private boolean isQuanzi = false;
    // 需求用户id
    private Integer xuqiuUserId;
    /**
     * Null until setZhankaiOrshouqi is called; while it is null, the reply, expand and collapse
     * taps do nothing.
     */
    private CommentListener listener;

    /**
     * Read only inside convert, so the change appears only on rows bound afterwards, such as after
     * a notify or a new data set.
     */
    public void setQuanzi(boolean quanzi) {
        isQuanzi = quanzi;
    }

    /**
     * 对子条目 展开 点击监听事件
     */
    public interface CommentListener {
        //展开二级评论
        void zhankai(CommentBean commentBean);
        /**
         * Called from the "展开更多回复" control when some replies are loaded but fewer than the total,
         * as opposed to zhankai, which is used when exactly one of several is loaded.
         */
        void zhankaiAll(CommentBean commentBean);
        /**
         * Called from the collapse control, which is shown whenever at least one reply is loaded
         * and the total is above zero, except when exactly one of several is loaded.
         */
        void Shouqi(CommentBean commentBean);
        /**
         * Fired by the reply text on both top-level rows and nested reply rows, passing the row's
         * own bean.
         */
        void huifu(CommentBean commentBean);

        /**
         * Fired by the delete text, which is shown only to users allowed to delete that row.
         */
        void delete(CommentBean commentBean);
    }

    /**
     * One listener serves both the top-level rows and every nested reply adapter, because the
     * inner class reads this same field.
     */
    public void setZhankaiOrshouqi(CommentListener listener) {
        this.listener = listener;
    }

    public CommentAdapter(@Nullable List<CommentBean> data, Integer userId) {
        super(R.layout.item_comment_one, data);
        // Kept as the demand owner's id; it decides which rows get the role tag and lets that user
        // see delete on every top-level comment.
        this.xuqiuUserId = userId;

    }

    /**
     * Views are recycled, so every visibility, text and click listener is set again on each bind;
     * the handlers capture this row's item rather than one left over from an earlier bind.
     */
    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        ImageView imgUserPhoto = (ImageView) helper.getView(R.id.img_user_photo);
        TextView tvUsername = (TextView) helper.getView(R.id.tv_username);
        TextView tvCommentContent = (TextView) helper.getView(R.id.tv_comment_content);
        TextView tvUserType = (TextView) helper.getView(R.id.tv_user_type);
        TextView tvDelete = (TextView) helper.getView(R.id.tv_delete);
        TextView tvCommentTime = (TextView) helper.getView(R.id.tv_comment_time);
        TextView tvAddress = (TextView) helper.getView(R.id.tv_address);
        TextView tvHuifu = (TextView) helper.getView(R.id.tv_huifu);

        LinearLayout llZhankai = (LinearLayout) helper.getView(R.id.ll_zhankai);

        LinearLayout llShouqi = (LinearLayout) helper.getView(R.id.ll_shouqi);
        LinearLayout llZhankaiOrShouqi = (LinearLayout) helper.getView(R.id.ll_zhankai_or_shouqi);
        TextView tvZhankai = (TextView) helper.getView(R.id.tv_zhankai);
        imgUserPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to LoginActivity; logged-in users get
                // UserInfoDetailActivity with the comment author's id under C_PARAM_ID.
                if (!MainConfig.isLogin) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), UserInfoDetailActivity.class);
                    intent.putExtra("C_PARAM_ID", item.getUserId());
                    getContext().startActivity(intent);
                }
            }
        });
        tvHuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.huifu(item);
                }

            }
        });
        RecyclerView recyCommentSecond = (RecyclerView) helper.getView(R.id.recy_comment_second);
        // headUrl is a relative path appended to the host, and the avatar is circle-cropped; the
        // placeholder shows until the image loads.
        Glide.with(getContext()).load("https://www.app-host.example/" + item.getHeadUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.ic_photo_user_nodata).into(imgUserPhoto);
        ImageView imgVip = helper.getView(R.id.img_vip);
        if (NullUtil.isNotNull(item.getVipIcon())) {
            imgVip.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load("https://www.app-host.example/" + item.getVipIcon()).into(imgVip);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the name does not shift
            // between VIP and non-VIP rows.
            imgVip.setVisibility(View.INVISIBLE);
        }
        tvUsername.setText(item.getUserName());
        // Delete appears for the comment's own author and, on top-level comments, for the demand
        // owner as well, so the owner can remove anyone's comment on their post.
        if (item.getUserId() == MainConfig.userId || xuqiuUserId == MainConfig.userId) {
            tvDelete.setVisibility(View.VISIBLE);
        }else {
            tvDelete.setVisibility(View.GONE);
        }

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.delete(item);
            }
        });

        if (isQuanzi) {
            tvUserType.setText("作者");
        } else {
            tvUserType.setText("需方");
        }
        if (item.getUserId() == xuqiuUserId) {
            tvUserType.setVisibility(View.VISIBLE);
        } else {
            tvUserType.setVisibility(View.GONE);
        }
        tvCommentContent.setText(item.getCommentContent());
        if (item.isShieldFlag()) {
            // Shielded comments use the same colour for text and background, so the content is
            // hidden while the row stays in place.
            tvCommentContent.setTextColor(getContext().getResources().getColor(R.color.colroCommentNoSpeak));
            tvCommentContent.setBackgroundColor(getContext().getResources().getColor(R.color.colroCommentNoSpeak));
        } else {
            tvCommentContent.setTextColor(getContext().getResources().getColor(R.color.colorFontMainTitle));
            tvCommentContent.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }


        // A missing province shows "未知" instead of leaving stale text from a recycled view.
        if (com.telrorio.telrorio.util.NullUtil.isNotNull(item.getProvinceName())) {
            tvAddress.setText(item.getProvinceName());
        } else {
            tvAddress.setText("未知");
        }
        tvCommentTime.setText(item.getDifferenceDay());

//        是否显示展开，当前二级评论为1
        if (item.getReplyNum() > 1 && item.getSonComment().size() == 1) {
            // The branches are tested in order, so one loaded reply out of a larger total lands here.
            // With 5 replies in total it reads "展开5条回复", calls zhankai, and hides collapse.
            llZhankaiOrShouqi.setVisibility(View.VISIBLE);
            tvZhankai.setText("展开" + item.getReplyNum() + "条回复");
            llZhankai.setVisibility(View.VISIBLE);
            llZhankai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
//                    回调展开事件
                    if (listener != null) {
                        listener.zhankai(item);
                    }
                }
            });
            llShouqi.setVisibility(View.GONE);
//        已加载的二级评论少于总数
        } else if (item.getReplyNum() > 0 && item.getSonComment().size() < item.getReplyNum()) {
            // Reached when fewer replies are loaded than the total but the first branch did not
            // match: for example, 0 of 1, or 2 of 5. Both "展开更多回复" with zhankaiAll and the
            // collapse control are shown.
            llZhankaiOrShouqi.setVisibility(View.VISIBLE);
            llZhankai.setVisibility(View.VISIBLE);
            tvZhankai.setText("展开更多回复");
//            展开所有
            llZhankai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.zhankaiAll(item);
                    }

                }
            });
//            收起
            llShouqi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.Shouqi(item);
                    }
                }
            });
            llShouqi.setVisibility(View.VISIBLE);
//        二级评论等于总共的数量
        } else if (item.getReplyNum() > 0 && item.getSonComment().size() >= item.getReplyNum()) {
            // Every reply is loaded: for example, 3 of 3, or 1 of 1. Only the collapse control is
            // shown.
            llZhankaiOrShouqi.setVisibility(View.VISIBLE);
            llZhankai.setVisibility(View.GONE);
            llShouqi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.Shouqi(item);
                    }
                }
            });
            llShouqi.setVisibility(View.VISIBLE);
//        其他情况 没有二级评论
        } else {
            // A reply count of zero or less hides the whole control row, whatever the son comment
            // list holds.
            llZhankaiOrShouqi.setVisibility(View.GONE);
        }
        // The nested list follows getSonComment alone, not the reply count. A new
        // CommentTwoAdapter and layout manager are built on every bind, so the nested list always
        // reflects the current item's replies.
        if (com.telrorio.telrorio.util.NullUtil.isNotNull(item.getSonComment())) {
            recyCommentSecond.setVisibility(View.VISIBLE);
            List<CommentBean> data = item.getSonComment();
            CommentTwoAdapter commentTwoAdapter = new CommentTwoAdapter(data);
            recyCommentSecond.setLayoutManager(new LinearLayoutManager(getContext()));
            recyCommentSecond.setAdapter(commentTwoAdapter);
        } else {
            recyCommentSecond.setVisibility(View.GONE);
        }
    }


    /**
     * Non-static so it can read the outer adapter's isQuanzi, xuqiuUserId and listener; it binds
     * each reply row with item_comment_two.
     */
    public class CommentTwoAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
        public CommentTwoAdapter(@Nullable List<CommentBean> data) {
            super(R.layout.item_comment_two, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentBean item) {
            ImageView imgUserPhoto = (ImageView) helper.getView(R.id.img_user_photo);
            TextView tvUsername = (TextView) helper.getView(R.id.tv_username);
            TextView tvUserType = (TextView) helper.getView(R.id.tv_user_type);
            TextView tvCommentContent = (TextView) helper.getView(R.id.tv_comment_content);
            TextView tvUsernameTo = (TextView) helper.getView(R.id.tv_username_to);
            TextView tvCommentTime = (TextView) helper.getView(R.id.tv_comment_time);
            TextView tvAddress = (TextView) helper.getView(R.id.tv_address);

            ImageView imgTo = (ImageView) helper.getView(R.id.img_to);

            TextView tvHuifu = (TextView) helper.getView(R.id.tv_huifu);
            TextView tvDelete = (TextView) helper.getView(R.id.tv_delete);


            Glide.with(getContext()).load("https://www.app-host.example/" + item.getHeadUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.ic_photo_user_nodata).into(imgUserPhoto);
            ImageView imgVip = helper.getView(R.id.img_vip);
            if (NullUtil.isNotNull(item.getVipIcon())) {
                imgVip.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load("https://www.app-host.example/" + item.getVipIcon()).into(imgVip);
            } else {
                imgVip.setVisibility(View.INVISIBLE);
            }
            imgUserPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!MainConfig.isLogin) {
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        getContext().startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), UserInfoDetailActivity.class);
                        intent.putExtra("C_PARAM_ID", item.getUserId());
                        getContext().startActivity(intent);
                    }
                }
            });
            tvUsername.setText(item.getUserName());
            // Unlike top-level comments, a reply's delete shows only for its own author, not for
            // the demand owner.
            if (item.getUserId() == MainConfig.userId) {
                tvDelete.setVisibility(View.VISIBLE);
            }else {
                tvDelete.setVisibility(View.GONE);
            }
            if (isQuanzi) {
                tvUserType.setText("作者");
            } else {
                tvUserType.setText("需方");
            }

            if (item.getUserId() == xuqiuUserId) {
                tvUserType.setVisibility(View.VISIBLE);
            } else {
                tvUserType.setVisibility(View.GONE);
            }


            tvCommentContent.setText(item.getCommentContent());
            if (item.isShieldFlag()) {
                tvCommentContent.setTextColor(getContext().getResources().getColor(R.color.colroCommentNoSpeak));
                tvCommentContent.setBackgroundColor(getContext().getResources().getColor(R.color.colroCommentNoSpeak));
            } else {
                tvCommentContent.setTextColor(getContext().getResources().getColor(R.color.colorFontMainTitle));
                tvCommentContent.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            }
            // The reply target's name and arrow appear only when replyName is present; otherwise
            // the text is cleared so a recycled row does not keep an old name.
            if (com.telrorio.telrorio.util.NullUtil.isNotNull(item.getReplyName())) {
                tvUsernameTo.setText(item.getReplyName());
                imgTo.setVisibility(View.VISIBLE);
            } else {
                tvUsernameTo.setText("");
                imgTo.setVisibility(View.GONE);
            }
            tvCommentTime.setText(item.getDifferenceDay());
            tvCommentContent.setText(item.getCommentContent());
            if (com.telrorio.telrorio.util.NullUtil.isNotNull(item.getProvinceName())) {
                tvAddress.setText(item.getProvinceName());
            } else {
                tvAddress.setText("未知");
            }
            // Replying from a nested row passes that reply itself to huifu, not its parent
            // comment.
            tvHuifu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.huifu(item);
                    }

                }
            });
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.delete(item);
                }
            });

        }
    }


}
