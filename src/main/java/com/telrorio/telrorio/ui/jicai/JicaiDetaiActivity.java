/*
 * Shows the detail screen for one group purchase record, lets the user sign up, upload or download
 * its purchase list, and lists the suppliers and their quotes. initData injects the presenter and
 * requests the detail. Every reply comes back through success, keyed by request code: the detail
 * (50) builds the header, countdown and bottom actions, then requests the supplier list (65). That
 * list fills one list shared by two adapters, and the code picks which adapter the RecyclerView
 * shows. Sign-up replies (52), codes 49 and 54 and a JishiEvent all reload the detail, so the
 * whole screen is rebuilt from mBean each time. The countdown timer and the EventBus registration
 * are released in onDestroy.
 */
package com.telrorio.telrorio.ui.jicai;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.JicaiBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.jicai.DaggerJiCaiComponent;
import com.telrorio.telrorio.di.jicai.JiCaiModule;
import com.telrorio.telrorio.event.JishiEvent;
import com.telrorio.telrorio.mvp.jicai.JiCaiConstant;
import com.telrorio.telrorio.mvp.jicai.JiCaiPresenter;
import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.ui.service.PinpaiRenzhengInfoActivity;
import com.telrorio.telrorio.ui.service.pingpairenzheng.PinpaiRenzhengDetailActivity;
import com.telrorio.telrorio.ui.user.JifenNewActivity;
import com.telrorio.telrorio.ui.user.UserInfoDetailActivity;
import com.telrorio.telrorio.ui.user.renzheng.QiyeRenzhengActivity;
import com.telrorio.telrorio.ui.user.renzheng.ShimingRenzhengActivity;
import com.telrorio.telrorio.ui.xunshangji.XunshangjiDetailActivity;
import com.telrorio.telrorio.util.DownloadPostUtil;
import com.telrorio.telrorio.util.DownloadUtil;
import com.telrorio.telrorio.util.FileConvertUtil;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.NullUtil;
import com.telrorio.telrorio.util.OpenFileUtil;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;
import com.telrorio.telrorio.weight.MessageDialogPopup;
import com.telrorio.telrorio.weight.MyHtmlTextView;
import com.telrorio.telrorio.weight.StrokeTextView;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.util.ConvertUtil;
import com.quaranex.basemodule.util.LogUtil;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

public class JicaiDetaiActivity extends MyBaseActivity<JiCaiPresenter> implements JiCaiConstant.View {

    /**
     * Record id read from the C_PARAM_ID extra, or -1 when the extra is absent. It is sent with
     * every detail and supplier-list request, and the sign-up request instead uses the id carried
     * in mBean.
     */
    private int mId;
    /**
     * One list instance backs both supplier adapters. Case 65 clears and refills it in place
     * rather than replacing it, so whichever adapter is attached sees the new rows after
     * notifyDataSetChanged.
     */
    private List<GongyingshangBean> mListGys;
    /**
     * Adapter for plain supplier cards; it is attached in case 65 only when no quote layout
     * applies.
     */
    private GysAdapter mAdapterGys;
    /**
     * Adapter for quote and result cards; its rows also read mBean's position, status and
     * recStatus to choose their text.
     */
    private GysBaojiaAdapter mAdpateGysBaojia;
    /**
     * Latest detail from request 50. The supplier-list branch, the quote adapter rows and every
     * click handler read it, so they depend on the detail reply being handled before the
     * supplier-list request is sent, which is the order success keeps.
     */
    private JicaiBean mBean;
    /**
     * The single countdown currently writing to a view. setStartDate stops it before replacing it,
     * and onDestroy stops it so no tick runs after the screen is gone.
     */
    private CountDownTimerSupport mTimerDown;
    /**
     * Centered two-button dialog reused for the sign-up prompts and the failure prompts. Each use
     * calls init again, which replaces the previous title, text and button handlers before showing
     * it.
     */
    private MessageDialogCannelPopup mPopup;
    /**
     * Value of the C_PARAM_STATUS extra, -1 when absent. It goes with every detail request as the
     * second argument, and in success any value other than 0 hides both bottom bars and limits
     * which supplier layouts apply.
     */
    private int mPostion;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_look_xiangmujinzhan)
    ImageView imgLookXiangmujinzhan;
    @BindView(R.id.img_wait)
    ImageView imgWait;
    @BindView(R.id.ll_wait)
    LinearLayout llWait;
    @BindView(R.id.tv_wait)
    TextView tvWait;

    /**
     * Makes the status bar transparent before the base class inflates the returned layout.
     */
    @Override
    public int initLayout(Bundle savedInstanceState) {
        BarUtils.transparentStatusBar(this);
        return R.layout.activity_jicai_detail;
    }

    @Override
    public void initData() {
        // Injection has to come first: mPresenter is only set once inject runs, and the last line
        // of this method already calls it.
        DaggerJiCaiComponent.builder().baseAppComponent(mBaseAppComponent)
                .jiCaiModule(new JiCaiModule(this)).build().inject(this);

        imgBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // Paired with the unregister in onDestroy; while registered, loginSuccessMsg receives
        // JishiEvent and reloads the detail.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        mId = intent.getIntExtra("C_PARAM_ID", -1);
        // Created once here and re-initialised for every prompt; it is centered once, so later
        // uses keep that gravity.
        mPopup = new MessageDialogCannelPopup(mContext);
        mPopup.setPopupGravity(Gravity.CENTER);
        mPostion = intent.getIntExtra("C_PARAM_STATUS", -1);
        // Must run before the detail request so the shared list and both adapters exist by the
        // time a supplier-list reply reaches case 65.
        initRecy();
        // Starts the chain of requests: the reply arrives in success as code 50, which in turn
        // asks for the supplier list.
        mPresenter.getJicaiDetail(mId, mPostion);
    }

    @BindView(R.id.tv_jicai_detail)
    MyHtmlTextView tvJicaiDetail;
    @BindView(R.id.ll_gonggaoyuanwen_detail)
    RelativeLayout llGonggaoyuanwenDetail;
    @BindView(R.id.tv_look_xiangmujinzhan)
    TextView tvLookXiangmujinzhan;
    @BindView(R.id.rl_xiangmujinzhan_zhankai)
    RelativeLayout rlXiangmujinzhanZhankai;

    /**
     * Both adapters wrap the same mListGys instance. Only the layout manager is set here; which
     * adapter is attached is decided later, in case 65, from the detail's status values.
     */
    private void initRecy() {
        mListGys = new ArrayList<>();
        mAdapterGys = new GysAdapter(mListGys);
        mAdpateGysBaojia = new GysBaojiaAdapter(mListGys);
        recyGongyingshang.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @BindView(R.id.img_top_photo)
    ImageView imgTopPhoto;
    @BindView(R.id.ll_date_time)
    LinearLayout llDateTime;
    @BindView(R.id.tv_time_or_date)
    TextView tvTimeOrDate;
    @BindView(R.id.tv_yibaoming_count)
    TextView tvYibaomingCount;
    @BindView(R.id.tv_time_info)
    TextView tvTimeInfo;
    @BindView(R.id.tv_gongyingshang_count)
    TextView tvGongyingshangCount;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.img_clock)
    ImageView imgClock;
    @BindView(R.id.recy_gongyingshang)
    RecyclerView recyGongyingshang;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_bottom_baoming)
    LinearLayout llBottomBaoming;
    @BindView(R.id.ll_bottom_wancheng)
    LinearLayout llBottomWancheng;
    @BindView(R.id.img_user_photo)
    ImageView imgUserPhoto;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.img_qyrz)
    ImageView imgQyrz;
    @BindView(R.id.img_sfrz)
    ImageView imgSfrz;
    @BindView(R.id.img_zzrz)
    ImageView imgZzrz;
    @BindView(R.id.stv_pingpaizhi)
    StrokeTextView stvPingpaizhi;
    @BindView(R.id.tv_count_info)
    TextView tvCountInfo;
    @BindView(R.id.recy_type)
    RecyclerView recyType;
    @BindView(R.id.tv_baojia_info)
    TextView tvBaojiaInfo;
    @BindView(R.id.tv_submit_call)
    TextView tvSubmitCall;
    @BindView(R.id.tv_submit_download)
    TextView tvSubmitDownload;
    @BindView(R.id.ll_gongyingshang)
    LinearLayout llGongyingshang;
    @BindView(R.id.rl_pingpai)
    RelativeLayout rlPingpai;
    @BindView(R.id.rl_hezuoshang)
    RelativeLayout llHezuoshang;

    /**
     * Dispatches every presenter reply by request code after the base class has seen it: 50
     * rebuilds the screen from the detail, 65 fills the supplier section, 52 reports the sign-up
     * outcome, and 49 and 54 only reload the detail. Codes not listed do nothing here.
     */
    @Override
    public void success(Object object, int requestCode) {
        super.success(object, requestCode);
        switch (requestCode) {
            // group purchase detail
            case 50:
                // If the object is not a JicaiBean the screen is left as it was, but the
                // supplier-list request at the end of this case is still sent.
                if (object instanceof JicaiBean) {
                    mBean = (JicaiBean) object;
                    tvYibaomingCount.setText(mBean.getDemandNum() + "");
                    // Example: type "A" and name "B" give "[A]\tB". indexOf then returns 0 and end
                    // is 3, so only the bracketed type tag becomes the clickable span, and the
                    // name after the tab stays plain text.
                    String title = "[" + mBean.getType() + "]\t" + mBean.getName();
                    SpannableString spannableString = new SpannableString(title);
                    int start = title.indexOf("[" + mBean.getType() + "]");
                    int end = start + ("[" + mBean.getType() + "]").length();
                    // The picture path is appended to the server's base address and loaded without
                    // a placeholder, so the header image stays empty until the load completes.
                    Glide.with(mContext).load("https://www.app.example/prod-api/" + mBean.getPicture()).into(imgTopPhoto);
                    // Tapping the type tag opens XunshangjiDetailActivity for the same record id
                    // taken from mBean.
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Intent intent = new Intent(mContext, XunshangjiDetailActivity.class);
                            intent.putExtra("C_PARAM_ID", mBean.getId());
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(mContext.getResources().getColor(R.color.colorFontFanganTitlePrice));
                            ds.setUnderlineText(false);
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Without LinkMovementMethod the TextView does not route taps to
                    // ClickableSpan, and the type tag would not respond.
                    tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
                    tvTitle.setText(spannableString);
                    tvGongyingshangCount.setText(mBean.getSupplierNum() + "");
                    tvCardNo.setText(NullUtil.nullTohengxian(mBean.getCard()));

                    // Starts hidden so a reload with null content, or content of two lines or
                    // fewer, never keeps the expand row from an earlier load.
                    rlXiangmujinzhanZhankai.setVisibility(View.GONE);
                    if (mBean.getContent() != null) {
                        // The content arrives with its angle brackets escaped as &lt; and &gt;.
                        // Only those two are turned back before parsing as HTML, and other
                        // entities are left to the HTML parser.
                        String cStr = mBean.getContent().replace("&lt;", "<");
                        cStr = cStr.replace("&gt;", ">");
                        // Every img tag gets a 100% width so images scale to the text view. For
                        // example "<img src=x>" becomes "<img width=\"100%\" src=x>", and any
                        // existing width attribute is left beside the new one.
                        cStr = cStr.replace("<img", "<img width=\"100%\"");
                        // HtmlHttpImageGetter fetches the remote images referenced in the HTML and
                        // draws them into this same view once they load.
                        tvJicaiDetail.setHtml(cStr, new HtmlHttpImageGetter(tvJicaiDetail));
                        tvJicaiDetail.setMovementMethod(LinkMovementMethod.getInstance());

                        // When the rendered text has more than two lines the expand row is shown.
                        // Tapping it raises the limit to 9999 lines and hides the row, so
                        // expansion is one-way and there is no collapse.
                        if (tvJicaiDetail.getLineCount() > 2) {
                            rlXiangmujinzhanZhankai.setVisibility(View.VISIBLE);
                            rlXiangmujinzhanZhankai.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    tvJicaiDetail.setMaxLines(9999);
                                    rlXiangmujinzhanZhankai.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            rlXiangmujinzhanZhankai.setVisibility(View.GONE);
                        }
                    }

                    // Fills the date or countdown from phaseEndTime before the branches below.
                    // Several status branches call setStartDate again, and that call stops this
                    // timer and replaces it, so only one countdown writes to tvTimeOrDate.
                    if (NullUtil.isNotNull(mBean.getPhaseEndTime())) {
                        setStartDate(tvTimeOrDate, mBean.getPhaseEndTime());
                    }
                    // recStatus 4 with position 0 selects the finished-with-partner layout. The
                    // partner card and completion bar replace the supplier list and sign-up bar,
                    // the timer text is cleared, and the clock and date row switch to their grey
                    // look.
                    if (mBean.getRecStatus() == 4 && mBean.getPosition() == 0) {
                        llGongyingshang.setVisibility(View.GONE);
                        llHezuoshang.setVisibility(View.VISIBLE);
                        llBottomWancheng.setVisibility(View.VISIBLE);
                        llBottomBaoming.setVisibility(View.GONE);
                        tvTimeOrDate.setText("");
                        tvTimeInfo.setText("已结束");
                        tvTimeInfo.setTextColor(getResources().getColor(R.color.colorFontContent));
                        Glide.with(mContext).load(R.drawable.ic_clock_hui).into(imgClock);
                        llDateTime.setBackground(getResources().getDrawable(R.drawable.shape_jicai_time_over_bg_cricle_r2));

                    } else {
                        // Any other combination shows the sign-up bar and the supplier list, and
                        // the status switch below configures the button. A status outside 0 to 4
                        // matches no case, so the button keeps whatever label and listener it had.
                        llBottomBaoming.setVisibility(View.VISIBLE);
                        llGongyingshang.setVisibility(View.VISIBLE);
                        llHezuoshang.setVisibility(View.GONE);
                        llBottomWancheng.setVisibility(View.GONE);
                        switch (mBean.getStatus()) {
                            case 0:
                            case 1:
                                if (NullUtil.isNotNull(mBean.getPhaseEndTime())) {
                                    setStartDate(tvTimeOrDate, mBean.getPhaseEndTime());
                                }
                                tvTimeInfo.setText("结束报名");
                                // Only position 0 gets the sign-up button. The recStatus checks
                                // that follow run afterwards and, when recStatus is 0, 1 or 2,
                                // replace this label and listener, so the sign-up button survives
                                // only for other recStatus values.
                                if (mBean.getPosition() == 0) {
                                    submitOnclickColor("立即报名");
                                    tvSubmit.setOnClickListener(new NoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View v) {
                                            // Compares the user's current points from
                                            // MainConfig.userInfoBean with the points the sign-up
                                            // costs. Example: 30 points against a cost of 50 opens
                                            // the failure dialog with a link to the points page,
                                            // while exactly 50 against 50 passes, because only a
                                            // strictly smaller balance fails.
                                            if (MainConfig.userInfoBean.getUser().getIntegral() < mBean.getDemandI()) {
                                                mPopup.init("报名失败",
                                                        "报名需扣除" + mBean.getDemandI() + "积分,您当前只有"
                                                                + MainConfig.userInfoBean.getUser().getIntegral() + "积分",
                                                        "取消",
                                                        new NoDoubleClickListener() {
                                                            @Override
                                                            protected void onNoDoubleClick(View v) {
                                                                mPopup.dismiss();
                                                            }
                                                        }, "获取积分", new NoDoubleClickListener() {
                                                            @Override
                                                            protected void onNoDoubleClick(View v) {
                                                                mPopup.dismiss();
                                                                Intent intent = new Intent(mContext, JifenNewActivity.class);
                                                                mContext.startActivity(intent);
                                                            }
                                                        });
                                                mPopup.showPopupWindow();
                                            } else {
                                                mPopup.init("正在报名", "报名需扣除" + mBean.getDemandI() + "积分,"
                                                                + "您当前有" + MainConfig.userInfoBean.getUser().getIntegral() + "积分",
                                                        "取消", new NoDoubleClickListener() {
                                                            @Override
                                                            protected void onNoDoubleClick(View v) {
                                                                mPopup.dismiss();
                                                            }
                                                        }, "确定", new NoDoubleClickListener() {
                                                            @Override
                                                            protected void onNoDoubleClick(View v) {
                                                                mPopup.dismiss();
                                                                // Sends the sign-up with the record id and 0; the
                                                                // server's answer arrives in success as request code
                                                                // 52.
                                                                mPresenter.baomingJicai(mBean.getId(), 0);
                                                            }
                                                        });
                                                mPopup.showPopupWindow();
                                            }
                                        }
                                    });
                                }
                                // recStatus picks the button in these statuses: 0 opens the upload
                                // page, 1 shows a grey label with no action, and 2 downloads the
                                // purchase list through downloadFile.
                                if (mBean.getRecStatus() == 0) {
                                    submitOnclickColor("上传采购清单");
                                    tvSubmit.setOnClickListener(new NoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View v) {
                                            Intent intent = new Intent(mActivity, JicaiAddFileActivity.class);
                                            intent.putExtra("C_PARAM_ID", mBean.getId());
                                            startActivity(intent);
                                        }
                                    });
                                } else if (mBean.getRecStatus() == 1) {
                                    submitUnclickColor("已上传待审核");
                                    // Clearing the listener keeps the grey button inert and drops
                                    // any handler that a previous load attached to the same view.
                                    tvSubmit.setOnClickListener(null);
                                } else if (mBean.getRecStatus() == 2) {
                                    submitOnclickColor("查看采购清单");
                                    tvSubmit.setOnClickListener(new NoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View v) {
                                            downloadFile();
                                        }
                                    });
                                }
                                break;
                            case 2:
                                if (NullUtil.isNotNull(mBean.getPhaseEndTime())) {
                                    // With a unit of 3600000 ms the span is counted in whole
                                    // hours, so more than 0 means at least one full hour remains.
                                    // Example: 90 minutes left gives 1 and starts the countdown;
                                    // 30 minutes or a past time gives 0 or less and hides the date
                                    // row.
                                    if (TimeUtils.getTimeSpanByNow(mBean.getPhaseEndTime(), 3600000) > 0) {
                                        tvTimeInfo.setText("结束这一轮报价");
                                        setStartDate(tvTimeOrDate, mBean.getPhaseEndTime());
                                    } else {
                                        llDateTime.setVisibility(View.GONE);
                                    }

                                }
                                if (mBean.getRecStatus() == 2) {
                                    submitOnclickColor("查看采购清单");
                                    tvSubmit.setOnClickListener(new NoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View v) {
                                            downloadFile();
                                        }
                                    });
                                } else if (mBean.getRecStatus() == 3) {
                                    // recStatus 3 in status 2 clears the time text and shows a
                                    // reason button instead of a download. Its dialog shows
                                    // mBean's remark with a single dismiss button.
                                    tvTimeOrDate.setText("");
                                    tvTimeInfo.setText("已拒绝");
                                    submitclickCannelColor("拒绝原因");
                                    tvSubmit.setOnClickListener(new NoDoubleClickListener() {
                                        @Override
                                        protected void onNoDoubleClick(View v) {
                                            // A fresh single-button MessageDialogPopup is built on
                                            // every tap, so the shared two-button mPopup keeps its
                                            // own state.
                                            MessageDialogPopup mPopupNo = new MessageDialogPopup(mContext);
                                            mPopupNo.init("审核拒绝", mBean.getRemark(), "我知道了", new NoDoubleClickListener() {
                                                @Override
                                                protected void onNoDoubleClick(View v) {
                                                    mPopupNo.dismiss();
                                                }
                                            });
                                            mPopupNo.setPopupGravity(Gravity.CENTER);
                                            mPopupNo.showPopupWindow();
                                        }
                                    });
                                }
                                // A negative recStatus hides the sign-up bar for status 2 whatever
                                // button was set above it.
                                if (mBean.getRecStatus() < 0) {
                                    llBottomBaoming.setVisibility(View.GONE);
                                }
                                break;
                            case 3:
                                // Status 3 always offers the purchase-list download, whatever
                                // recStatus says.
                                if (NullUtil.isNotNull(mBean.getPhaseEndTime())) {
                                    setStartDate(tvTimeOrDate, mBean.getPhaseEndTime());
                                }
                                tvTimeInfo.setText("结束比价");
                                submitOnclickColor("查看采购清单");
                                tvSubmit.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        downloadFile();
                                    }
                                });
                                break;
                            case 4:
                                // Status 4 switches to the ended look: empty time text, grey clock
                                // and date row, and neither bottom bar.
                                tvTimeOrDate.setText("");
                                tvTimeInfo.setText("已结束");
                                tvTimeInfo.setTextColor(getResources().getColor(R.color.colorFontContent));
                                Glide.with(mContext).load(R.drawable.ic_clock_hui).into(imgClock);
                                llDateTime.setBackground(getResources().getDrawable(R.drawable.shape_jicai_time_over_bg_cricle_r2));
                                llBottomBaoming.setVisibility(View.GONE);
                                llBottomWancheng.setVisibility(View.GONE);
                                break;
                        }
                    }
                    // Runs after every branch, so any nonzero mPostion, the default -1 included,
                    // hides both bottom bars whatever the status logic chose.
                    if (mPostion != 0) {
                        llBottomBaoming.setVisibility(View.GONE);
                        llBottomWancheng.setVisibility(View.GONE);
                    }

                }
                // The supplier list is requested only after the detail has been handled, so mBean
                // is already set when case 65 reads it.
                mPresenter.getGongyingshangList(mId);
                break;
            case 49:
            case 54:
                // These two codes carry nothing to show; they only refetch the detail so the
                // screen reflects the server.
                mPresenter.getJicaiDetail(mId, mPostion);
                break;
            // sign-up result
            case 52:
                // Assumes the presenter delivers an HttpResult for code 52. Each known code shows
                // a toast, or a dialog whose second button opens a verification page or the points
                // page; any other code, 200 excluded, falls to the generic failure toast.
                HttpResult httpResult = (HttpResult) object;
                switch (httpResult.getCode()) {
                    case 200:
                        tShort("报名成功");
                        break;
                    case 1000100:
                        tShort("积分不足");
                        break;
                    case 10040316:
                        tShort("重复参与");
                        break;
                    case 10040317:
                        tShort("非报名状态不可报名");
                        break;
                    case 10040318:
                        tShort("非报名时间内");
                        break;
                    case 10040319:
                        mPopup.init("报名失败", "您未通过企业认证，无法参与报名", "取消",
                                new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        mPopup.dismiss();
                                    }
                                }, "立即认证", new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        Intent intent = new Intent(mContext, QiyeRenzhengActivity.class);
                                        startActivity(intent);
                                        mPopup.dismiss();
                                    }
                                });
                        mPopup.showPopupWindow();
                        break;
                    case 100403120:
                        mPopup.init("报名失败", "您未通过个人认证，无法参与报名", "取消",
                                new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        mPopup.dismiss();
                                    }
                                }, "立即认证", new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        Intent intent = new Intent(mContext, ShimingRenzhengActivity.class);
                                        startActivity(intent);
                                        mPopup.dismiss();
                                    }
                                });
                        mPopup.showPopupWindow();
                        break;
                    case 100403121:
                        mPopup.init("报名失败", "您未通过品牌认证，无法参与报名", "取消",
                                new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        mPopup.dismiss();
                                    }
                                }, "立即认证", new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        Intent intent = new Intent(mContext, PinpaiRenzhengInfoActivity.class);
                                        startActivity(intent);
                                        mPopup.dismiss();
                                    }
                                });
                        mPopup.showPopupWindow();
                        break;
                    case 100403122:
                        mPopup.init("报名失败", "您的品牌认证已过期，无法参与报名", "取消",
                                new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        mPopup.dismiss();
                                    }
                                }, "积分兑换", new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        Intent intent = new Intent(mContext, JifenNewActivity.class);
                                        startActivity(intent);
                                        mPopup.dismiss();
                                    }
                                });
                        mPopup.showPopupWindow();
                        break;
                    default:
                        tShort("报名失败，请联系管理员");
                        break;
                }
                // Reloads the detail whatever the outcome, so counts and the button state come
                // from the server rather than from this reply.
                mPresenter.getJicaiDetail(mId, mPostion);
                break;
            // supplier list
            case 65:
                if (object instanceof List) {
                    List<GongyingshangBean> listGys = (List<GongyingshangBean>) object;
                    // Clearing and refilling in place keeps the instance that both adapters
                    // already hold.
                    mListGys.clear();
                    mListGys.addAll(listGys);
                    // Same recStatus 4 and position 0 test as the detail layout, so the partner
                    // card is filled exactly when case 50 showed it. The first supplier in the
                    // list is the one displayed as the partner.
                    if (mBean.getRecStatus() == 4 && mBean.getPosition() == 0) {
                        GongyingshangBean gongyingshangBean = mListGys.get(0);
                        Glide.with(mContext).load("https://www.app.example/" + gongyingshangBean.getHeadUrl())
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(8)))
                                .placeholder(R.drawable.ic_photo_user_nodata)
                                .into(imgUserPhoto);
                        tvUsername.setText(gongyingshangBean.getUserName());
                        // All three icons start hidden so a reload drops any icon the new authType
                        // no longer lists.
                        imgQyrz.setVisibility(View.GONE);
                        imgSfrz.setVisibility(View.GONE);
                        imgZzrz.setVisibility(View.GONE);
                        if (NullUtil.isNotNull(gongyingshangBean.getAuthType())) {
                            // authType is a comma list in which "0" shows imgQyrz, "1" shows
                            // imgSfrz and "2" shows imgZzrz. Example: "0,2" shows imgQyrz and
                            // imgZzrz and leaves imgSfrz hidden; other values show nothing.
                            String[] auths = gongyingshangBean.getAuthType().split(",");
                            if (NullUtil.isNotNull(auths)) {
                                for (int i = 0; i < auths.length; i++) {
                                    if (auths[i].equals("0")) {
                                        imgQyrz.setVisibility(View.VISIBLE);
                                    }
                                    if (auths[i].equals("1")) {
                                        imgSfrz.setVisibility(View.VISIBLE);
                                    }
                                    if (auths[i].equals("2")) {
                                        imgZzrz.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                        // The Oswald face is loaded from assets every time the list arrives, and
                        // the two-color gradient uses white for both ends, so the number is drawn
                        // in white.
                        Typeface mTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Oswald-Bold.otf");
                        stvPingpaizhi.setTypeface(mTypeface);
                        stvPingpaizhi.setGradientColor(new int[]{0xFFFFFFFF, 0xFFFFFFFF});
                        // The brand row appears only for a non-null value of 0 or more; 0 shows
                        // "0", while null or a negative value hides the row.
                        if (NullUtil.isNotNull(gongyingshangBean.getBrandPower()) && gongyingshangBean.getBrandPower() >= 0) {
                            rlPingpai.setVisibility(View.VISIBLE);
                            stvPingpaizhi.setText(gongyingshangBean.getBrandPower() + "");
                            rlPingpai.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, PinpaiRenzhengDetailActivity.class);
                                    intent.putExtra("C_PARAM_ID", gongyingshangBean.getUserId());
                                    intent.putExtra("C_PARAM_TYPE", -1);
                                    mContext.startActivity(intent);
                                }
                            });
                        } else {
                            rlPingpai.setVisibility(View.GONE);
                        }

                        if (NullUtil.isNotNull(gongyingshangBean.getServiceMoldNames())) {
                            // serviceMoldNames is split on commas into one tag each. More than one
                            // tag uses two columns, e.g. "a,b,c" lays out three tags over two
                            // rows; a single tag uses one column. When the field is null, recyType
                            // keeps whatever adapter it had.
                            String[] skill = gongyingshangBean.getServiceMoldNames().split(",");
                            List<String> listSkill = new ArrayList<>();
                            for (int i = 0; i < skill.length; i++) {
                                listSkill.add(skill[i]);
                            }
                            TypeAdapter mAdapter = new TypeAdapter(listSkill);
                            if (listSkill.size() > 1) {
                                recyType.setLayoutManager(new GridLayoutManager(mContext, 2));
                            } else {
                                recyType.setLayoutManager(new GridLayoutManager(mContext, 1));
                            }
                            recyType.setAdapter(mAdapter);
                        }
                        // Both the card and the photo require login: a logged-out user is sent to
                        // LoginActivity and the profile page is not opened.
                        llGongyingshang.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                if (!MainConfig.isLogin) {
                                    Intent intent = new Intent(mContext, LoginActivity.class);
                                    mContext.startActivity(intent);
                                    return;
                                }
                                Intent intent = new Intent(mActivity, UserInfoDetailActivity.class);
                                intent.putExtra("C_PARAM_ID", gongyingshangBean.getUserId());
                                mActivity.startActivity(intent);
                            }
                        });
                        imgUserPhoto.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                if (!MainConfig.isLogin) {
                                    Intent intent = new Intent(mContext, LoginActivity.class);
                                    mContext.startActivity(intent);
                                    return;
                                }
                                Intent intent = new Intent(mActivity, UserInfoDetailActivity.class);
                                intent.putExtra("C_PARAM_ID", gongyingshangBean.getUserId());
                                mActivity.startActivity(intent);
                            }
                        });
                        // Shows the partner's price and coverage, with a null coverage shown as 0.
                        // Example: price "100" and no coverage give "合作报价：100元\t报价覆盖0% >".
                        tvBaojiaInfo.setText("合作报价：" + gongyingshangBean.getPrice()
                                + "元\t报价覆盖" + NullUtil.nullToStrDef(gongyingshangBean.getCoverPercent(), "0") + "% >");
                        // Opens the quote page for the partner. C_PARAM_TYPE is first put as
                        // "xuandinghezuo" and then replaced by turnBased when the record's status
                        // is 3 or by -1 otherwise, because putExtra with the same key overwrites.
                        // A supplier whose status is 5 opens nothing.
                        tvBaojiaInfo.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                Intent intent = new Intent(mContext, JiCaiBaojiaActivity.class);
                                intent.putExtra("C_PARAM_TYPE", "xuandinghezuo");
                                intent.putExtra("C_PARAM_DATA", gongyingshangBean);
                                intent.putExtra("C_PARAM_ID", mBean.getId());
                                intent.putExtra("C_GROUP_RECID", mBean.getGroupRecId());
                                intent.putExtra("C_PARAM_POSITION", mBean.getPosition());
                                if (gongyingshangBean.getStatus() != 5) {
                                    if (mBean.getStatus() == 3) {
                                        intent.putExtra("C_PARAM_TYPE", mBean.getTurnBased());
                                    } else {
                                        intent.putExtra("C_PARAM_TYPE", -1);
                                    }
                                    startActivity(intent);
                                }
                            }
                        });
                        // The completion bar is shown only when mPostion is 0.
                        llBottomWancheng.setVisibility(mPostion == 0 ? View.VISIBLE : View.GONE);
                        tvSubmitCall.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                //联系Ta
                                Intent intent = new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + gongyingshangBean.getPhoneNumber()));
                                startActivity(intent);
                            }
                        });
                        tvSubmitDownload.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                // The download directory is ensured to exist before the download
                                // writes into it.
                                FileUtils.createOrExistsDir(FileConvertUtil.getCacheDownloadPath(mContext) + File.separator);
                                tvSubmitDownload.setText("下载报价清单中");

                                // The random UUID makes every download a separate file name, so a
                                // second tap does not collide with an earlier file of the same
                                // record.
                                final String fileName = mBean.getName() + "报价清单" + UUID.randomUUID() + ".xlsx";//文件名称
                                String filePath = FileConvertUtil.getCacheDownloadPath(mContext) + File.separator + fileName;
                                // The quote export is fetched with the partner's groupbRecId and
                                // the record's current turnBased as query parameters.
                                String urlPath = "https://www.app.example/pc-prod-api/api/v1/groupbuy/bid/exportBidList?groupbRecId=" +
                                        gongyingshangBean.getGroupbRecId() + "&turnBased=" + mBean.getTurnBased();
                                DownloadPostUtil.getInstance().download(mContext, urlPath, FileConvertUtil.getCacheDownloadPath(mContext)
                                        + File.separator, new DownloadPostUtil.OnDownloadListener() {
                                    @Override
                                    public void onDownloadSuccess(String path) {
                                        // The downloaded file is renamed to fileName in the same
                                        // directory, so filePath, built from that same name, is
                                        // the path opened below.
                                        FileUtils.rename(path, fileName);//修改文件名称
                                        if (!FileUtils.isFileExists(filePath)) {
                                            FileUtils.createOrExistsFile(filePath);
                                        }
                                        if (FileUtils.isFileExists(filePath)) {
                                            // When OpenFileUtil returns no intent the label turns
                                            // grey and nothing is launched; otherwise the label
                                            // returns to the main color and the file is opened.
                                            Intent intentf = OpenFileUtil.getOpenFileIntent(mContext, filePath);
                                            tvSubmitDownload.setText("下载报价清单");
                                            if (intentf == null) {
                                                tvSubmitDownload.setTextColor(getResources().getColor(R.color.colorFontUnclick));
                                            } else {
                                                tvSubmitDownload.setTextColor(getResources().getColor(R.color.colorMain));
                                                Intent intents = OpenFileUtil.getOpenFileIntent(mContext, filePath);
                                                mActivity.startActivity(intents);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onDownloading(int progress) {
                                        LogUtil.d(progress+"");
                                    }

                                    @Override
                                    public void onDownloadFailed() {
                                        tShort("文件下载失败，请重新下载");
                                    }
                                });
                            }
                        });
                    } else if (mBean.getRecStatus() == 5 && mBean.getPosition() == 0) {
                        // recStatus 5 with position 0 shows the quote list together with the
                        // purchase-list download; the bottom bar appears only when mPostion is 0.
                        recyGongyingshang.setAdapter(mAdpateGysBaojia);
                        mAdpateGysBaojia.notifyDataSetChanged();
                        submitOnclickColor("查看采购清单");
                        llBottomBaoming.setVisibility(mPostion == 0 ? View.VISIBLE : View.GONE);
                        tvSubmit.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                downloadFile();
                            }
                        });
                    } else if (NullUtil.isNotNull(mBean.getStatus()) && mBean.getStatus() >= 2
                            && mPostion == 0) {
                        recyGongyingshang.setAdapter(mAdpateGysBaojia);
                        mAdpateGysBaojia.notifyDataSetChanged();
                    } else if (mBean.getPosition() == 1 && mBean.getStatus() >= 3) {
                        recyGongyingshang.setAdapter(mAdpateGysBaojia);
                        mAdpateGysBaojia.notifyDataSetChanged();
                    } else {
                        // Every remaining combination shows the plain supplier cards.
                        recyGongyingshang.setAdapter(mAdapterGys);
                        mAdapterGys.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    /**
     * Downloads the file at mBean's inventory path into the cache download directory and opens it
     * with a matching app. The button label doubles as the in-progress flag, as the check below
     * shows.
     */
    void downloadFile() {
        final String filePath = FileConvertUtil.getCacheDownloadPath(mContext);
        if (!FileUtils.isFileExists(filePath)) {
            FileUtils.createOrExistsDir(filePath);
        }
        // Only the exact idle label starts a download. While one runs the label reads "下载中" plus
        // progress, so further taps are ignored; success and failure both restore the idle label.
        if (tvSubmit.getText().toString().equals("查看采购清单")) {
            tvSubmit.setText("下载中");
            DownloadUtil.getInstance().download("https://www.app.example/" + mBean.getInventoryUri(), filePath,
                    new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(String path) {
                            tvSubmit.setText("查看采购清单");
                            if (FileUtils.isFileExists(path)) {
                                Intent intentf = OpenFileUtil.getOpenFileIntent(mContext, path);
                                if (intentf != null) {
                                    Intent intents = OpenFileUtil.getOpenFileIntent(mContext, path);
                                    mActivity.startActivity(intents);
                                }
                            }
                        }

                        @Override
                        public void onDownloading(int progress) {
                            // Progress is appended to the label, e.g. 45 shows "下载中45".
                            tvSubmit.setText("下载中" + progress);
                        }

                        @Override
                        public void onDownloadFailed() {
                            tShort("文件下载失败，请重新下载");
                            tvSubmit.setText("查看采购清单");
                        }
                    });
        }
    }

    /**
     * One tag per string, all drawn with the same color and background; used for the service tags
     * both in the partner card and in each plain supplier row.
     */
    public class TypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public TypeAdapter(List<String> list) {
            super(R.layout.item_jicai_baoming_type, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, String str) {
            TextView tvType = helper.getView(R.id.tv_type);
            tvType.setText(str);
            tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontGcrc));
            tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_gcrc));
        }
    }

    /**
     * Plain supplier card: repeats the partner card's photo, name, icon, brand and tag logic for
     * each row and adds the user detail in an expandable text view. Taps open the profile, or the
     * login page when logged out.
     */
    private class GysAdapter extends BaseQuickAdapter<GongyingshangBean, BaseViewHolder> {

        public GysAdapter(List<GongyingshangBean> list) {
            super(R.layout.item_jicai_gongyingshang, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, GongyingshangBean bean) {
            ImageView imgUserPhoto = helper.getView(R.id.img_user_photo);
            TextView tvUsername = helper.getView(R.id.tv_username);
            RecyclerView recyType = helper.getView(R.id.recy_type);
            StrokeTextView stvPingpaizhi = helper.getView(R.id.stv_pingpaizhi);
            RelativeLayout rlPingpai = helper.getView(R.id.rl_pingpai);
            ImageView imgQyrz = helper.getView(R.id.img_qyrz);
            ImageView imgSfrz = helper.getView(R.id.img_sfrz);
            ImageView imgZzrz = helper.getView(R.id.img_zzrz);
            ExpandableTextView etvContent = helper.getView(R.id.etv_content);
            LinearLayout llGys = helper.getView(R.id.ll_gongyingshang);

            Glide.with(getContext()).load("https://www.app.example/" + bean.getHeadUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(8)))
                    .placeholder(R.drawable.ic_photo_user_nodata)
                    .into(imgUserPhoto);
            tvUsername.setText(bean.getUserName());
            etvContent.setText(bean.getUserDetail());
            // Rows are recycled, so the icons are reset first; otherwise a row could keep an icon
            // from the supplier it showed before.
            imgQyrz.setVisibility(View.GONE);
            imgSfrz.setVisibility(View.GONE);
            imgZzrz.setVisibility(View.GONE);
            if (NullUtil.isNotNull(bean.getAuthType())) {
                String[] auths = bean.getAuthType().split(",");
                if (NullUtil.isNotNull(auths)) {
                    for (int i = 0; i < auths.length; i++) {
                        if (auths[i].equals("0")) {
                            imgQyrz.setVisibility(View.VISIBLE);
                        }
                        if (auths[i].equals("1")) {
                            imgSfrz.setVisibility(View.VISIBLE);
                        }
                        if (auths[i].equals("2")) {
                            imgZzrz.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // The typeface is loaded from assets on every bind.
            Typeface mTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Oswald-Bold.otf");
            stvPingpaizhi.setTypeface(mTypeface);
            stvPingpaizhi.setGradientColor(new int[]{0xFFFFFFFF, 0xFFFFFFFF});
            if (NullUtil.isNotNull(bean.getBrandPower()) && bean.getBrandPower() >= 0) {
                rlPingpai.setVisibility(View.VISIBLE);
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
            if (NullUtil.isNotNull(bean.getServiceMoldNames())) {
                String[] skill = bean.getServiceMoldNames().split(",");
                List<String> listSkill = new ArrayList<>();
                for (int i = 0; i < skill.length; i++) {
                    listSkill.add(skill[i]);
                }
                // Each bind builds a new TypeAdapter and layout manager, so a recycled row never
                // keeps another supplier's tags; a row with null names keeps whatever the view
                // had.
                TypeAdapter mAdapter = new TypeAdapter(listSkill);
                if (listSkill.size() > 1) {
                    recyType.setLayoutManager(new GridLayoutManager(getContext(), 2));
                } else {
                    recyType.setLayoutManager(new GridLayoutManager(getContext(), 1));
                }
                recyType.setAdapter(mAdapter);
            }
            llGys.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (!MainConfig.isLogin) {
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        getContext().startActivity(intent);
                        return;
                    }
                    Intent intent = new Intent(mActivity, UserInfoDetailActivity.class);
                    intent.putExtra("C_PARAM_ID", bean.getUserId());
                    mActivity.startActivity(intent);
                }
            });
            imgUserPhoto.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (!MainConfig.isLogin) {
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        getContext().startActivity(intent);
                        return;
                    }
                    Intent intent = new Intent(mActivity, UserInfoDetailActivity.class);
                    intent.putExtra("C_PARAM_ID", bean.getUserId());
                    mActivity.startActivity(intent);
                }
            });
        }
    }

    /**
     * Quote and result card. Its text depends both on the supplier row and on mBean's position,
     * status and recStatus, so it relies on mBean being set before the list arrives.
     */
    private class GysBaojiaAdapter extends BaseQuickAdapter<GongyingshangBean, BaseViewHolder> {
        public GysBaojiaAdapter(List<GongyingshangBean> list) {
            super(R.layout.item_jicai_gongyingshang_baojia, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, GongyingshangBean bean) {
            ImageView imgUserphoto = helper.getView(R.id.img_user_photo);
            TextView tvUserName = helper.getView(R.id.tv_username);
            TextView tvBaojiaInfo = helper.getView(R.id.tv_baojia_info);
            StrokeTextView stvPingpaizhi = helper.getView(R.id.stv_pingpaizhi);
            RelativeLayout rlPingpai = helper.getView(R.id.rl_pingpai);
            LinearLayout llGys = helper.getView(R.id.ll_gongyingshang);
            ImageView imgPaihang = helper.getView(R.id.img_paihang);

            // The badge, text color and background are reset at the start of every bind because
            // rows are recycled; the branches below set them again where they apply.
            imgPaihang.setVisibility(View.INVISIBLE);
            tvBaojiaInfo.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
            tvBaojiaInfo.setBackgroundColor(Color.parseColor("#FFF0B2"));
            tvUserName.setText(bean.getUserName());
            Glide.with(getContext()).load("https://www.app.example/" + bean.getHeadUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(8)))
                    .placeholder(R.drawable.ic_photo_user_nodata)
                    .into(imgUserphoto);

            Typeface mTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Oswald-Bold.otf");
            stvPingpaizhi.setTypeface(mTypeface);
            stvPingpaizhi.setGradientColor(new int[]{0xFFFFFFFF, 0xFFFFFFFF});
            if (NullUtil.isNotNull(bean.getBrandPower()) && bean.getBrandPower() >= 0) {
                rlPingpai.setVisibility(View.VISIBLE);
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
            // Position 0 with a recStatus of 0 or more is the bidding view: a supplier that has
            // not dropped out either shows its quote or a waiting text, depending on whether the
            // record is in status 3.
            if (mBean.getPosition() == 0 && mBean.getRecStatus() >= 0) {
                if (bean.getStatus() != 5) {
                    if (mBean.getStatus() == 3) {
                        // The price string is parsed and then formatted by ConvertUtil with a
                        // precision argument of 2; a null coverage is shown as 0.
                        tvBaojiaInfo.setText("报价：" + ConvertUtil.doubleToStr(ConvertUtil.strToDouble(bean.getPrice()),2) + "元\t\t\t"
                                + "覆盖" + NullUtil.nullToStrDef(bean.getCoverPercent(), "0") + "%\t>");
                    } else {
                        tvBaojiaInfo.setText("等待新的报价>");
                    }
                    tvBaojiaInfo.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                    tvBaojiaInfo.setBackgroundColor(Color.parseColor("#FFF0B2"));
                } else {
                    // Supplier status 5 shows the out label on the grey background used for the
                    // disabled buttons.
                    tvBaojiaInfo.setText("已出局>");
                    tvBaojiaInfo.setTextColor(getResources().getColor(R.color.colorFontContent));
                    tvBaojiaInfo.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_unclick_f2f5f5_bg));
                }
            } else if (mBean.getPosition() == 1) {
                // Position 1 shows the result view: the first three rows by list index get ranking
                // badges 1, 2 and 3, and later rows keep the badge hidden from the reset above.
                if (getItemPosition(bean) == 0) {
                    imgPaihang.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(R.drawable.ic_paihang_1).into(imgPaihang);
                } else if (getItemPosition(bean) == 1) {
                    imgPaihang.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(R.drawable.ic_paihang_2).into(imgPaihang);
                } else if (getItemPosition(bean) == 2) {
                    imgPaihang.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(R.drawable.ic_paihang_3).into(imgPaihang);
                }
                // A supplier that has not dropped out shows its final price once status is 3 or
                // above and an empty text before that; status 5 shows a final price of 0.
                if (bean.getStatus() != 5) {
                    if (mBean.getStatus() >= 3) {
                        tvBaojiaInfo.setText("成交：" + NullUtil.nullToStrDef(bean.getPrice(), "0") + "元");
                    } else {
                        tvBaojiaInfo.setText("");
                    }
                } else {
                    tvBaojiaInfo.setText("成交：0元");
                }
            } else {
                // Position 0 with a negative recStatus shows the final price. Any other
                // combination leaves the text as reset at the top of this method.
                if (mBean.getPosition() == 0 && mBean.getRecStatus() < 0) {
                    tvBaojiaInfo.setText("成交：" + NullUtil.nullToStrDef(bean.getPrice(), "0") + "元");
                }
            }
            // Tapping a row opens the quote page unless the supplier's status is 5. C_PARAM_TYPE
            // carries turnBased when the record's status is 3 and -1 otherwise.
            llGys.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Intent intent = new Intent(mActivity, JiCaiBaojiaActivity.class);
                    intent.putExtra("C_PARAM_DATA", bean);
                    intent.putExtra("C_PARAM_ID", mBean.getId());
                    intent.putExtra("C_GROUP_RECID", mBean.getGroupRecId());
                    intent.putExtra("C_PARAM_POSITION", mBean.getPosition());
                    if (bean.getStatus() != 5) {
                        if (mBean.getStatus() == 3) {
                            intent.putExtra("C_PARAM_TYPE", mBean.getTurnBased());
                        } else {
                            intent.putExtra("C_PARAM_TYPE", -1);
                        }
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Called on the main thread for every JishiEvent, whatever it carries, and reloads the detail
     * so the screen reflects the new session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessMsg(JishiEvent jishiEvent) {
        mPresenter.getJicaiDetail(mId, mPostion);
    }

    /**
     * Grey style for a button that cannot be used; callers also clear the listener.
     */
    void submitUnclickColor(String str) {
        tvSubmit.setText(str);
        tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_unclick_f2f5f5_bg));
        tvSubmit.setTextColor(getResources().getColor(R.color.colorFontContent));
    }

    /**
     * Main-color text on the r4_a10 background; used for the rejection-reason button.
     */
    void submitclickCannelColor(String str) {
        tvSubmit.setText(str);
        tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_bg_r4_a10));
        tvSubmit.setTextColor(getResources().getColor(R.color.colorMain));
    }

    /**
     * White text on the r8 button background; used for every active action.
     */
    void submitOnclickColor(String str) {
        tvSubmit.setText(str);
        tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_bg_r8));
        tvSubmit.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Shows either a date or a live countdown to the given time. Both spans are measured from now,
     * in hours and in milliseconds. Example: 30 hours ahead gives out24 = 30 and only the date is
     * shown; 24.5 hours ahead truncates to 24, so the countdown starts.
     */
    void setStartDate(TextView textView, String date) {
        long out24 = TimeUtils.getTimeSpanByNow(date, 3600000);
        long outms = TimeUtils.getTimeSpanByNow(date, 1);
        // Stopping the previous timer first keeps a single countdown writing to the view when the
        // detail reloads or a status branch sets the date again.
        if (mTimerDown != null) {
            mTimerDown.stop();
        }
        // The timer runs for the remaining milliseconds and ticks once a second.
        final CountDownTimerSupport timer = new CountDownTimerSupport(outms, 1000);
        mTimerDown = timer;
        timer.setOnCountDownTimerListener(new OnCountDownTimerListener() {

            @Override
            public void onTick(long millisUntilFinished) {

                // This splits the remaining milliseconds into days, hours, minutes and seconds,
                // and the days are added back into the hours shown. For example, 3,723,000 ms gives 0
                // days, 1 hour, 2 minutes and 3 seconds, shown as "01:02:03".
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);

                long hh = millisUntilFinished;
                hh -= day * 24 * 60 * 60 * 1000;
                long hours = hh / (60 * 60 * 1000);

                long hh2 = hh;
                hh2 -= hours * 60 * 60 * 1000;
                long minute = hh2 / (60 * 1000);

                long hh3 = hh2;
                hh3 -= minute * 60 * 1000;
                long second = hh3 / (1000);
                long totalHours = hours + day * 24;
                textView.setText((totalHours < 10 ? "0" : "") + totalHours + ":" + (minute < 10 ? "0" : "")
                        + minute + ":" + (second < 10 ? "0" : "") + second);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onCancel() {

            }
        });
        // The timer is also stored as the view's tag, alongside mTimerDown.
        textView.setTag(timer);
        // Strictly more than 24 whole hours shows the date in yyyy-MM-dd form and the timer is
        // built but never started; 24 hours or fewer starts the per-second countdown.
        if (out24 > 24) {
            textView.setText(ConvertUtil.strDateToStrDate(date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        } else {
            timer.start();
        }
    }

    /**
     * Shifts a yyyy-MM-dd HH:mm:ss date by whole days chosen by status: 0 moves it 3 days earlier
     * and 1 moves it 1 day earlier, while 3 to 11 add status minus 2 days, e.g. status 7 adds 5
     * days. Status 2 and any other value return the date unchanged.
     */
    String getDate(String startDate, int status) {
        switch (status) {
            case 0:
                startDate = ConvertUtil.subtractDayForDay(startDate, "yyyy-MM-dd HH:mm:ss", 3);
                break;
            case 1:
                startDate = ConvertUtil.subtractDayForDay(startDate, "yyyy-MM-dd HH:mm:ss", 1);
                break;
            case 3:
                startDate = ConvertUtil.addDayForDay(startDate, "yyyy-MM-dd HH:mm:ss", 1);
                break;
            case 4:
                startDate = ConvertUtil.addDayForDay(startDate, "yyyy-MM-dd HH:mm:ss", 2);
                break;
            case 5:
                startDate = ConvertUtil.addDayForDay(startDate, "yyyy-MM-dd HH:mm:ss", 3);
                break;
            case 6:
                startDate = ConvertUtil.addDayForDay(startDate, "yyyy-MM-dd HH:mm:ss", 4);
                break;
            case 7:
                startDate = ConvertUtil.addDayForDay(startDate, "yyyy-MM-dd HH:mm:ss", 5);
                break;
            case 8:
                startDate = ConvertUtil.addDayForDay(startDate, "yyyy-MM-dd HH:mm:ss", 6);
                break;
            case 9:
                startDate = ConvertUtil.addDayForDay(startDate, "yyyy-MM-dd HH:mm:ss", 7);
                break;
            case 10:
                startDate = ConvertUtil.addDayForDay(startDate, "yyyy-MM-dd HH:mm:ss", 8);
                break;
            case 11:
                startDate = ConvertUtil.addDayForDay(startDate, "yyyy-MM-dd HH:mm:ss", 9);
                break;
        }
        return startDate;
    }

    /**
     * Unregisters from EventBus to match initData and stops the countdown, so neither an event nor
     * a tick reaches this screen after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mTimerDown != null) {
            mTimerDown.stop();
        }
    }
}
