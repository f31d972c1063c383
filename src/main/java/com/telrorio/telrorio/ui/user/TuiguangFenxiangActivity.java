/*
 * Shows a referral-and-sharing screen. Each time the activity resumes it asks the presenter for
 * the user's sharing info, and onSuccess with purpose 1 fills the header, the level progress bar,
 * the QR code and the level reward list from that bean. LevelAdapter reads the shared mBean to
 * decide whether each level's reward is out of reach, already claimed or claimable; claiming calls
 * the presenter, and a purpose 2 result only triggers another info load. The save and share
 * buttons switch between the scrolling page and a poster layout, whose rlPhoto view is rendered to
 * a bitmap and saved to the album or handed to WxUtil for sharing.
 */
package com.telrorio.telrorio.ui.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.user.TuiguangFenxiangInfoBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.user.DaggerTuiguangFenxiangComponent;
import com.telrorio.telrorio.di.user.TuiguangFenxiangModule;
import com.telrorio.telrorio.mvp.user.TuiguangFenxiangConstant;
import com.telrorio.telrorio.mvp.user.TuiguangFenxiangPresenter;
import com.telrorio.telrorio.util.FileConvertUtil;
import com.telrorio.telrorio.util.FileUtil;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.NullUtil;
import com.telrorio.telrorio.util.WxUtil;
import com.quaranex.basemodule.util.ConvertUtil;
import com.quaranex.basemodule.util.LogUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 推广任务页面
 */
public class TuiguangFenxiangActivity extends MyBaseActivity<TuiguangFenxiangPresenter> implements TuiguangFenxiangConstant.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.rl_text)
    RelativeLayout rlText;
    @BindView(R.id.img_user_photo)
    ImageView imgUserPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_user_level)
    ImageView imgUserLevel;
    @BindView(R.id.img_erweima)
    ImageView imgErweima;
    @BindView(R.id.tv_erweima_title)
    TextView tvErweimaTitle;
    @BindView(R.id.tv_erweima_content)
    TextView tvErweimaContent;
    @BindView(R.id.tv_save_photo)
    TextView tvSavePhoto;
    @BindView(R.id.tv_url_share)
    TextView tvUrlShare;
    @BindView(R.id.ll_erweima)
    LinearLayout llErweima;
    @BindView(R.id.tv_toda_content)
    TextView tvTodaContent;
    @BindView(R.id.tv_level_start)
    TextView tvLevelStart;
    @BindView(R.id.tv_level_end)
    TextView tvLevelEnd;
    @BindView(R.id.progress_level)
    ProgressBar progressLevel;
    @BindView(R.id.tv_jingyan_start)
    TextView tvJingyanStart;
    @BindView(R.id.tv_jingyan_end)
    TextView tvJingyanEnd;
    @BindView(R.id.recy_level)
    RecyclerView recyLevel;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.img_erweima_cut)
    ImageView imgErweimaCut;
    @BindView(R.id.tv_erweima_title_cut)
    TextView tvErweimaTitleCut;
    @BindView(R.id.tv_erweima_content_cut)
    TextView tvErweimaContentCut;
    @BindView(R.id.ll_erweima_cut)
    LinearLayout llErweimaCut;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.tv_save_photo_cut)
    TextView tvSavePhotoCut;
    @BindView(R.id.tv_url_share_cut)
    TextView tvUrlShareCut;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.img_level_start)
    ImageView imgLevelStart;
    @BindView(R.id.img_level_end)
    ImageView imgLevelEnd;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;
    @BindView(R.id.rl_user_level)
    RelativeLayout rlUserLevel;
    @BindView(R.id.tv_progress_value)
    TextView tvProgressValue;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;

    /**
     * Adapter over mListLevel; it is created once in initData and kept, so refreshes change the
     * list in place and then notify it.
     */
    private LevelAdapter mAdapterLevel;
    /**
     * Backing list shared with mAdapterLevel; onSuccess clears and refills this same instance,
     * since replacing the reference would leave the adapter on the old list.
     */
    private List<TuiguangFenxiangInfoBean.LevelsDTO> mListLevel;
    /**
     * Latest info bean from the presenter; it is null until the first purpose 1 result, and
     * LevelAdapter reads it when binding rows.
     */
    private TuiguangFenxiangInfoBean mBean;
    /**
     * Android ID from DeviceUtils, read in initData and appended as the androidUuid query value of
     * both mini-program paths built in onSuccess.
     */
    private String androidID;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_tuiguang_fenxiang;
    }

    @Override
    public void initData() {
        // Builds the Dagger component from the shared base component plus a module holding this
        // view, then injects this activity.
        DaggerTuiguangFenxiangComponent.builder().baseAppComponent(mBaseAppComponent).tuiguangFenxiangModule(new TuiguangFenxiangModule(this)).build().inject(this);

        initTitle("推广任务");

        // Initialises ZXing's display settings with this context; the QR bitmap is created later
        // in onSuccess through CodeUtils.
        ZXingLibrary.initDisplayOpinion(this);

        //设备唯一ID
        androidID = DeviceUtils.getAndroidID();

        // Starts empty; rows appear only after the first info response fills the list and
        // notifyDataSetChanged runs.
        mListLevel = new ArrayList<>();
        mAdapterLevel = new LevelAdapter(mListLevel);
        recyLevel.setLayoutManager(new LinearLayoutManager(mContext));
        recyLevel.setAdapter(mAdapterLevel);
    }


    /**
     * Binds one row per level reward; the button state comes from comparing the level's required
     * experience with the user's experience in mBean.
     */
    private class LevelAdapter extends BaseQuickAdapter<TuiguangFenxiangInfoBean.LevelsDTO, BaseViewHolder> {
        public LevelAdapter(List<TuiguangFenxiangInfoBean.LevelsDTO> list) {
            super(R.layout.item_fenxiang_level, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, TuiguangFenxiangInfoBean.LevelsDTO item) {
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvJifen = helper.getView(R.id.tv_jifen);
            TextView tvContent = helper.getView(R.id.tv_content);
            TextView tvBtn = helper.getView(R.id.tv_btn);

            tvName.setText("升级到\t" + item.getLabel());
            tvJifen.setText("+" + item.getIntegral() + "积分");

            // There are three states: required experience above the user's shows "not reached";
            // otherwise an awarded level shows "claimed", and the rest get a claim button. While
            // mBean is still null the user's experience counts as 0, so a level needing 500 shows
            // as not reached while one needing 0 is claimable. Equal values count as reached.
            if (item.getExperience() > (mBean != null ? mBean.getExperience() : 0)) {
                tvBtn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_fenxiang_share_bg_un));
                tvBtn.setText("未达到");
                // Listeners are cleared explicitly because recycled row views may still carry a
                // claim listener from an earlier binding.
                tvBtn.setOnClickListener(null);
            } else {
                if (item.isAward()) {
                    tvBtn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_fenxiang_share_bg_un));
                    tvBtn.setText("已领取");
                    tvBtn.setOnClickListener(null);
                    tvContent.setText("");
                } else {
                    tvBtn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_fenxiang_share_bg));
                    tvBtn.setText("领取");
                    // NoDoubleClickListener filters rapid repeat taps, so one tap sends one claim
                    // request for this level id.
                    tvBtn.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            mPresenter.getTuiguangFenxiangJifen(item.getLevelId());
                        }
                    });
                    tvContent.setText("");
                }
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just on creation, so the page reloads after returning from
        // other screens and the listeners in onSuccess are rebuilt each time.
        mPresenter.getTuiguangFenxiangInfo();
    }

    @Override
    public void onSuccess(Object obj, int purpose) {
        // Purpose 1 carries a TuiguangFenxiangInfoBean; for purpose 2 the object is not used and
        // the info is requested again so claimed levels and experience refresh.
        if (purpose == 1) {
            // mBean is set before the list is rebuilt so that notifyDataSetChanged at the end
            // binds rows against the new experience value.
            mBean = (TuiguangFenxiangInfoBean) obj;
            mListLevel.clear();
            mListLevel.addAll(mBean.getLevels());

            tvDescription.setText(mBean.getRule());
            // Rules longer than 45 characters drop to 11 sp text and others use 13 sp, e.g. a
            // 60-character rule gets 11.
            if (mBean.getRule().length() > 45) {
                tvDescription.setTextSize(11);
            } else {
                tvDescription.setTextSize(13);
            }

            tvName.setText(mBean.getUserName());
            Glide.with(mContext).load("https://www.app-server.example/" + mBean.getHeadUrl()).
                    apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.ic_photo_user_nodata).into(imgUserPhoto);
            ImageView imgVip = findViewById(R.id.img_vip);
            // The VIP badge comes from global MainConfig flags rather than the bean; the first
            // flag wins if both are set, and INVISIBLE keeps the badge's space in the layout.
            if (MainConfig.isYuexiangVip) {
                imgVip.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.drawable.ic_user_photo_yuexiang).into(imgVip);
            } else if (MainConfig.isChangxiangVip) {
                Glide.with(mContext).load(R.drawable.ic_user_photo_changxiang).into(imgVip);
                imgVip.setVisibility(View.VISIBLE);
            } else {
                imgVip.setVisibility(View.INVISIBLE);
            }

            if (NullUtil.isNotNull(mBean.getCurrentLevel())) {
                rlUserLevel.setVisibility(View.VISIBLE);
                tvUserLevel.setText(mBean.getCurrentLevel().getLabel());
            } else {
                rlUserLevel.setVisibility(View.GONE);
            }

            tvErweimaTitle.setText(mBean.getMasterTitle());
            tvErweimaTitleCut.setText(mBean.getMasterTitle());
            tvErweimaContent.setText(mBean.getDeputyTitle());
            tvErweimaContentCut.setText(mBean.getDeputyTitle());
            tvTodaContent.setText("" + mBean.getTodayChange());
            tvProgressValue.setText("" + mBean.getExperience());

            // With a current level the bar runs from 0 to the next level's experience; with no
            // next level it is shown full at 100, and the end label becomes LvMax with the user's
            // own experience.
            if (mBean.getCurrentLevel() != null) {
                tvLevelStart.setText(mBean.getCurrentLevel().getLabel());
                tvJingyanStart.setText("0");

                Glide.with(mContext).load("https://www.app-server.example/" + mBean.getCurrentLevel().getLogo()).into(imgLevelStart);

                int nextLevelNeed;
                if (mBean.getNextLevel() != null) {
                    tvLevelEnd.setText(mBean.getNextLevel().getLabel());
                    tvJingyanEnd.setText(mBean.getNextLevel().getExperience() + "");

                    Glide.with(mContext).load("https://www.app-server.example/" + mBean.getNextLevel().getLogo()).into(imgLevelEnd);
                    // Percentage of the next level's requirement in integer math, e.g. experience
                    // 150 of 600 gives 15000 / 600 = 25.
                    nextLevelNeed = mBean.getExperience() * 100 / mBean.getNextLevel().getExperience();
                } else {
                    tvLevelEnd.setText("LvMax");
                    tvJingyanEnd.setText(mBean.getExperience() + "");

                    nextLevelNeed = 100;
                }

                // Shifts the value label along the bar to match the progress. With a 400 px wide
                // label, 25 percent and 2x density, left = 400 * 25 / 100 - 16 = 84 px. Any result
                // below 10 dp (20 px here) is raised to 10 dp, which also covers a label not yet
                // measured, whose width of 0 makes left negative.
                int left = tvProgressValue.getWidth() * nextLevelNeed / 100 - ConvertUtil.dip2px(mContext, 8);
                tvProgressValue.setPadding(left > ConvertUtil.dip2px(mContext, 10) ? left : ConvertUtil.dip2px(mContext, 10), 0, 0, 0);
                progressLevel.setProgress(nextLevelNeed);
            } else {
                // Without a current level the user is shown between Lv0 and Lv1 with a local Lv0
                // icon, and the same percentage and label-offset math uses the next level's
                // experience.
                tvLevelStart.setText("Lv0");
                tvLevelEnd.setText("Lv1");

                Glide.with(mContext).load(R.drawable.ic_tuiguangfenxiang_lv0).into(imgLevelStart);
                Glide.with(mContext).load("https://www.app-server.example/" + mBean.getNextLevel().getLogo()).into(imgLevelEnd);
                tvJingyanStart.setText("0");
                tvJingyanEnd.setText("" + mBean.getNextLevel().getExperience());

                int nextLevelNeed = mBean.getExperience() * 100 / mBean.getNextLevel().getExperience();
                int left = tvProgressValue.getWidth() * nextLevelNeed / 100 - ConvertUtil.dip2px(mContext, 8);
                tvProgressValue.setPadding(left > ConvertUtil.dip2px(mContext, 10) ? left : ConvertUtil.dip2px(mContext, 10), 0, 0, 0);
                progressLevel.setProgress(nextLevelNeed);
            }

            // Both paths carry the user id and device id; miniPath goes into the QR code and the
            // long-press launch, while miniPath2 adds extend=1 and is used only for the link
            // share.
            String miniPath = "pages/mainPage/index?userId=" + mBean.getUserId() + "&androidUuid=" + androidID;
            String miniPath2 = "pages/mainPage/index?userId=" + mBean.getUserId() + "&androidUuid=" + androidID + "&extend=1";
            LogUtil.log("devlog88888=====", "https://www.app-server.example/" + miniPath);

            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo);
            //初始化海报的显示内容
            Bitmap bmp = CodeUtils.createImage("https://www.app-server.example/" + miniPath, 400, 400, logo);
            // One 400 x 400 QR bitmap with the app logo overlaid is set on both the page view and
            // the poster copy, so both show the same code.
            imgErweima.setImageBitmap(bmp);
            imgErweimaCut.setImageBitmap(bmp);

            imgErweima.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returns false after launching, so the long click is not reported as
                    // consumed.
                    WxUtil.openWxApp(mActivity, "YOUR_MINI_PROGRAM_ID", miniPath);
                    return false;
                }
            });

            tvSavePhoto.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Opens the poster view by hiding the scrolling page and showing llPhoto,
                    // whose two buttons save or share the poster and then switch back.
                    scrollView.setVisibility(View.GONE);
                    llPhoto.setVisibility(View.VISIBLE);
                }
            });
            tvUrlShare.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    WxUtil.shareWxappPage(mActivity, "邀请你加入示例平台。", miniPath2, R.drawable.ic_logo);
                }
            });
            tvSavePhotoCut.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Renders rlPhoto, the poster area, to a bitmap and saves it as JPEG to the
                    // album, then returns to the scrolling page.
                    ImageUtils.save2Album(ImageUtils.view2Bitmap(rlPhoto), Bitmap.CompressFormat.JPEG);
                    tShort("图片保存成功");
                    scrollView.setVisibility(View.VISIBLE);
                    llPhoto.setVisibility(View.GONE);
                }
            });
            tvUrlShareCut.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Same poster capture as the save button, but the returned file is passed to
                    // WxUtil.shareFile, so sharing also leaves a copy in the album.
                    File image = ImageUtils.save2Album(ImageUtils.view2Bitmap(rlPhoto), Bitmap.CompressFormat.JPEG);
                    WxUtil.shareFile(mActivity, image);
                    scrollView.setVisibility(View.VISIBLE);
                    llPhoto.setVisibility(View.GONE);
                }
            });

            // Refreshes the reward list only after mBean and mListLevel are both updated.
            mAdapterLevel.notifyDataSetChanged();
        } else if (purpose == 2) {
            mPresenter.getTuiguangFenxiangInfo();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through the generated TuiguangFenxiangActivity_ViewBinding
        // after the base onCreate runs.
        ButterKnife.bind(this);
    }

    /**
     * 将布局转换成bitmap
     *
     * @param scrollView 要转换的布局
     */
    private Bitmap viewShot(LinearLayout scrollView) {
        // Draws a layout into a bitmap as wide as the view and a fixed 1200 px tall over a #f1f4f4
        // fill; content beyond 1200 px is cut off, and shorter content leaves the fill showing
        // below it.
        Bitmap bitmap;

        //创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), 1200, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor("#f1f4f4"));
        scrollView.draw(canvas);
        return bitmap;
    }

    private void saveBitmap(Bitmap bm) {
        // The local androidID here shadows the field and holds the cache path of app_share.png,
        // which FileUtil.saveBitmapFile writes the bitmap to.
        String androidID = FileConvertUtil.getCachePath(mContext) + File.separator + "app_share.png";
        Log.e("devlog888", "androidID: " + androidID);
        FileUtil.saveBitmapFile(bm, androidID);
    }


}
