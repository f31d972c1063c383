/*
 * Binds one feed post per row: author avatar and VIP badge, verification badges decoded from a
 * comma-separated authType, a brand power value, a three-column photo grid, date, location,
 * counters and the like icon. Like, comment, share and delete taps are forwarded to the
 * QuanziClickLinstener. The delete button appears only on posts whose user id matches
 * MainConfig.userId, and it asks for confirmation in a popup first. When a hot word is set, each
 * occurrence in the post text is coloured red. The inner PhotoAdapter fills the photo grid and
 * opens the full-screen viewer with the whole URL list.
 */
package com.telrorio.telrorio.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.bean.quanzi.QuanziInfoBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.ui.PhotoAlbumShowActivity;
import com.telrorio.telrorio.ui.service.pingpairenzheng.PinpaiRenzhengDetailActivity;
import com.telrorio.telrorio.ui.user.UserInfoDetailActivity;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;
import com.telrorio.telrorio.weight.RecySpaceSetting;
import com.telrorio.telrorio.weight.StrokeTextView;
import com.quaranex.basemodule.util.NullUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuanziAdapter extends BaseQuickAdapter<QuanziInfoBean, BaseViewHolder> {
    /**
     * Reloaded from assets on every bind and applied to the brand power text.
     */
    private Typeface mTypeFont;
    private QuanziClickLinstener linstener;
    /**
     * Term highlighted in each post's text; it is read on each bind, so rows show a new value once
     * they are rebound.
     */
    private String hotWord;

    public QuanziAdapter(@Nullable List<QuanziInfoBean> data) {
        super(R.layout.item_quanzi_info, data);
    }

    public void setLinstener(QuanziClickLinstener linstener) {
        this.linstener = linstener;
    }

    public void setHotWord(String hotWord) {
        this.hotWord = hotWord;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QuanziInfoBean info) {
        ImageView imgUserPhoto = helper.getView(R.id.img_user_photo);
        TextView tvName = helper.getView(R.id.tv_username);
        ImageView imgQyrz = helper.getView(R.id.img_qyrz);
        ImageView imgSgrz = helper.getView(R.id.img_sfrz);
        ImageView imgZzrz = helper.getView(R.id.img_zzrz);
        StrokeTextView tvPingpaizhi = helper.getView(R.id.stv_pingpaizhi);
        RelativeLayout rlPingpai = helper.getView(R.id.rl_pingpai);
        ExpandableTextView tvContent = helper.getView(R.id.etv_content);
        ImageView imgPhoto = helper.getView(R.id.img_photo);//单张图片
        RecyclerView recyPhoto = helper.getView(R.id.recy_photo);//多张图片
        TextView tvDate = helper.getView(R.id.tv_date);
        TextView tvAddress = helper.getView(R.id.tv_address);
        ImageView imgDianzan = helper.getView(R.id.img_dianzan);
        TextView tvDianzanCount = helper.getView(R.id.tv_dianzan_count);
        ImageView imgPinglun = helper.getView(R.id.img_pinglun);
        TextView tvPinglunCount = helper.getView(R.id.tv_pinglun_count);
        ImageView imgFenxiang = helper.getView(R.id.img_fenxiang);
        TextView tvFenxiangCount = helper.getView(R.id.tv_fenxiang_count);
        LinearLayout llDianzan = helper.getView(R.id.ll_dianzan);
        LinearLayout llPinglun = helper.getView(R.id.ll_pinglun);
        LinearLayout llFenxiang = helper.getView(R.id.ll_fenxiang);
        LinearLayout llDelect = helper.getView(R.id.ll_delete);
        LinearLayout llItem = helper.getView(R.id.ll_item);

        // Avatar URL is the server host plus the relative head path, cropped to a circle, with a
        // placeholder shown while it loads.
        Glide.with(getContext()).load("https://www.host.example/"+info.getHeadUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.ic_photo_user_nodata)
                .into(imgUserPhoto);

        //会员标识
        ImageView imgVip = helper.getView(R.id.img_vip);
        if(NullUtil.isNotNull(info.getVipIcon())){
            imgVip.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load("https://www.host.example/"+ info.getVipIcon()).into(imgVip);
        }else {
            // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift
            // between rows with and without a VIP icon.
            imgVip.setVisibility(View.INVISIBLE);
        }

        //点击头像
        imgUserPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), UserInfoDetailActivity.class);
                intent.putExtra("C_PARAM_ID",info.getUserId());
                getContext().startActivity(intent);
            }
        });

        tvName.setText(info.getUserName());
        // authType is a comma-separated list of codes: "0" sets isQy, "1" sets isSg and "2" sets
        // isSf, and each flag shows its badge. For "0,2" the imgQyrz and imgZzrz badges show and
        // imgSgrz is hidden; unknown codes are ignored.
        if(NullUtil.isNotNull(info.getAuthType())){
            String[] flgs = info.getAuthType().split(",");
            if(NullUtil.isNotNull(flgs)){
                boolean isSg = false, isSf, isQy;
                // All three flags start false through the chained assignment.
                isSf = isQy = isSg;
                for(int i=0;i<flgs.length;i++){
                    if(flgs[i].equals("0")){
                        isQy =true;
                    }
                    if(flgs[i].equals("1")){
                        isSg =true;
                    }
                    if(flgs[i].equals("2")){
                        isSf =true;
                    }
                }

                if(isQy){
                    imgQyrz.setVisibility(View.VISIBLE);
                }else {
                    imgQyrz.setVisibility(View.GONE);
                }
                if(isSg){
                    imgSgrz.setVisibility(View.VISIBLE);
                }else {
                    imgSgrz.setVisibility(View.GONE);
                }
                if(isSf){
                    imgZzrz.setVisibility(View.VISIBLE);
                }else {
                    imgZzrz.setVisibility(View.GONE);
                }
            }
        }else {
            // Without authType all three badges are hidden.
            imgQyrz.setVisibility(View.GONE);
            imgSgrz.setVisibility(View.GONE);
            imgZzrz.setVisibility(View.GONE);
        }

        mTypeFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Oswald-Bold.otf");//设置字体样式
        tvPingpaizhi.setTypeface(mTypeFont);
        tvPingpaizhi.setGradientColor(new int[] { Color.WHITE, Color.WHITE});
        // Brand power counts only when present and not negative; a click opens the brand detail
        // screen for this user with type -1.
        if(NullUtil.isNotNull(info.getBrandPower()) && info.getBrandPower()>=0){
            rlPingpai.setVisibility(View.GONE);
            tvPingpaizhi.setText(info.getBrandPower()+"");
            rlPingpai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), PinpaiRenzhengDetailActivity.class);
                    intent.putExtra("C_PARAM_ID",info.getUserId());
                    intent.putExtra("C_PARAM_TYPE",-1);
                    getContext().startActivity(intent);
                }
            });
        }else {
            rlPingpai.setVisibility(View.GONE);
        }

        //图片
        List<String> photoList = info.getFiles();
        // Each bind gives the grid a fresh adapter over this post's file list and a three-column
        // layout.
        PhotoAdapter photoAdapter = new PhotoAdapter(photoList);
        GridLayoutManager manager = new GridLayoutManager(getContext(),3);
        // Recycled rows keep their item decorations, so spacing is added only when none exists;
        // adding it on every bind would stack the gaps.
        if(recyPhoto.getItemDecorationCount()<=0){
            recyPhoto.addItemDecoration(new RecySpaceSetting(6,6));
        }
        recyPhoto.setLayoutManager(manager);
        recyPhoto.setAdapter(photoAdapter);

        //底栏
        tvDate.setText(info.getCreateTime());
        tvAddress.setText(info.getLocation());
        // Null counters show as 0.
        tvDianzanCount.setText((NullUtil.isNotNull(info.getPraise())?info.getPraise():0)+"");
        tvPinglunCount.setText((NullUtil.isNotNull(info.getCommentNum())?info.getCommentNum():0)+"");
        tvFenxiangCount.setText((NullUtil.isNotNull(info.getShare())?info.getShare():0)+"");

        //是否点赞
        if(info.isPraiseFlg()!=null && info.isPraiseFlg()){
            Glide.with(getContext()).load(R.drawable.ic_dianzan_sel).into(imgDianzan);
        }else {
            Glide.with(getContext()).load(R.drawable.ic_dianzan_def).into(imgDianzan);
        }

        llDianzan.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Each action is forwarded only when a listener has been set.
                if(linstener!=null){
                    linstener.dianzan(info);
                }
            }
        });

        llPinglun.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if(linstener!=null){
                    linstener.pinglun(info);
                }
            }
        });

        llFenxiang.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if(linstener!=null){
                    linstener.fenxiang(info);
                }
            }
        });
        // Delete is offered only on the current user's own posts. Other rows hide it, which also
        // clears it from a recycled row.
        if(info.getUserId()== MainConfig.userId){
            llDelect.setVisibility(View.VISIBLE);
            llDelect.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    MessageDialogCannelPopup messageDialogCannelPopup = new MessageDialogCannelPopup(getContext());
                    messageDialogCannelPopup.setBackgroundColor(getContext().getResources().getColor(R.color.colorPopupBg));
                    messageDialogCannelPopup.setPopupGravity(Gravity.CENTER);
                    // The listener's shanchu runs only after the user confirms in the popup, which
                    // is then closed.
                    messageDialogCannelPopup.init("确认删除", "确认删除此动态", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(linstener!=null){
                                linstener.shanchu(info);
                            }
                            messageDialogCannelPopup.dismiss();
                        }
                    });
                    messageDialogCannelPopup.showPopupWindow();
                }
            });
        }else {
            llDelect.setVisibility(View.GONE);
        }

        // With a hot word set and content that contains it, every occurrence is painted red. The
        // search resumes at the end of the previous match, so matches never overlap. For example,
        // content "abab" with hot word "ab" gets spans at 0-2 and 2-4, then indexOf returns -1 and
        // the loop ends.
        if(NullUtil.isNotNull(hotWord)){
            if(NullUtil.isNotNull(info.getCtn())){
                if(info.getCtn().contains(hotWord)){
                    SpannableString spannableString = new SpannableString(info.getCtn());

                    int start = info.getCtn().indexOf(hotWord);
                    while (start != -1){
                        int end = start+hotWord.length();
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        start = info.getCtn().indexOf(hotWord,end);
                    }
                    // The spanned text is passed through setText, while the plain-text branches
                    // use setContent.
                    tvContent.setText(spannableString);
                }else {
                    tvContent.setContent(info.getCtn());
                }
            }else {
                // Missing content sets an empty string, so a recycled row does not keep an earlier
                // post's text.
                tvContent.setContent("");
            }
        }else {
            if(NullUtil.isNotNull(info.getCtn())){
                tvContent.setContent(info.getCtn());
            }else {
                tvContent.setContent("");
            }
        }
    }

    /**
     * Row action callbacks for like, comment, share and delete, each receiving the bound post.
     */
    public interface QuanziClickLinstener{
        void dianzan(QuanziInfoBean info);
        void pinglun(QuanziInfoBean info);
        void fenxiang(QuanziInfoBean info);
        void shanchu(QuanziInfoBean info);
    }

    /**
     * Grid of one post's relative photo paths, each loaded from the server host with a loading
     * placeholder.
     */
    private class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PhotoAdapter(@Nullable List<String> data) {
            super(R.layout.item_photo_show, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String info) {
            ImageView imgPhoto = helper.getView(R.id.img_photo);
            Glide.with(getContext()).load("https://www.host.example/"+info).
                    placeholder(R.drawable.ic_photo_loding).
                    into(imgPhoto);

            //全屏展示照片
            imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), PhotoAlbumShowActivity.class);
                    // The viewer gets every photo in this grid as a full URL and starts at the
                    // tapped photo's position.
                    List<String> photoUrls = new ArrayList<>();
                    for(int i=0;i<getData().size();i++){
                        photoUrls.add("https://www.host.example/"+getData().get(i));
                    }
                    intent.putExtra("PHOTO_LIST_STRING",(Serializable) photoUrls);
                    intent.putExtra("PHOTO_POSTION",getItemPosition(info));
                    getContext().startActivity(intent);
                }
            });
        }
    }
}
