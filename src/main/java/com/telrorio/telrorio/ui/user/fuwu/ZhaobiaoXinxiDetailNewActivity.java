/*
 * Shows the detail screen for one tender notice and lets the user unlock its contacts, view its
 * notice text and work with its attachments. The record is reloaded by id on every resume. Results
 * from the presenter come back through success(obj, mark): mark 2 fills the screen and requests
 * the type options, mark 3 turns the record's type into a label, mark 4 asks the user to confirm a
 * points cost, and mark 5 reports the exchange result and reloads on success. The isLook flag, set
 * while filling the screen, decides whether contacts and the notice are masked and whether the
 * attachment rows respond to taps. Attachments are downloaded into a cache folder named by the
 * current day, and the rows use that folder to tell downloaded files from missing ones.
 */
package com.telrorio.telrorio.ui.user.fuwu;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.fuwu.ZhaobiaoXinxiBean;
import com.telrorio.telrorio.bean.fuwu.ZixunOptionBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.user.fuwu.DaggerZhaobiaoXinxiNewComponent;
import com.telrorio.telrorio.di.user.fuwu.ZhaobaoXinxiNewModule;
import com.telrorio.telrorio.mvp.user.fuwu.ZhaobiaoXinxiNewConstant;
import com.telrorio.telrorio.mvp.user.fuwu.ZhaobiaoXinxiNewPresenter;
import com.telrorio.telrorio.param.XunshangjiParam;
import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.ui.PhotoShowAcitivity;
import com.telrorio.telrorio.ui.user.JifenActivity;
import com.telrorio.telrorio.ui.user.JifenNewActivity;
import com.telrorio.telrorio.util.DownloadUtil;
import com.telrorio.telrorio.util.FileConvertUtil;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.NullUtil;
import com.telrorio.telrorio.util.OpenFileUtil;
import com.telrorio.telrorio.util.PhotoUtil;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;
import com.telrorio.telrorio.weight.MyHtmlTextView;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.util.ConvertUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

/**
 * Its presenter is injected in initData, so mPresenter must not be used before that runs; every
 * presenter result arrives through success with an integer mark that picks the branch.
 */
public class ZhaobiaoXinxiDetailNewActivity extends MyBaseActivity<ZhaobiaoXinxiNewPresenter> implements ZhaobiaoXinxiNewConstant.View {
    /**
     * These views are bound from the layout returned by initLayout; each ll-prefixed container
     * wraps one labelled row and is hidden when the matching record value is absent.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy_fujian)
    RecyclerView recyFujian;
    @BindView(R.id.ll_fujian)
    LinearLayout llFujian;
    @BindView(R.id.cbtn_flow)
    CheckBox cbtnFlow;
    @BindView(R.id.tv_duihuan)
    TextView tvDuihuan;
    @BindView(R.id.tv_pro_title)
    TextView tvProTitle;
    @BindView(R.id.img_vip_icon)
    ImageView imgVipIcon;
    @BindView(R.id.tv_value_yuansuanjine)
    TextView tvValueYuansuanjine;
    @BindView(R.id.tv_value_zhongbiaodanwei)
    TextView tvValueZhongbiaodanwei;
    @BindView(R.id.img_look_xiangmujinzhan)
    ImageView imgLookXiangmujinzhan;
    @BindView(R.id.tv_look_xiangmujinzhan)
    TextView tvLookXiangmujinzhan;
    @BindView(R.id.rl_xiangmujinzhan_zhankai)
    RelativeLayout rlXiangmujinzhanZhankai;
    @BindView(R.id.tv_value_xiangmudizhi)
    TextView tvValueXiangmudizhi;
    @BindView(R.id.tv_value_fabushijian)
    TextView tvValueFabushijian;
    @BindView(R.id.tv_value_baomingjiezhishijian)
    TextView tvValueBaomingjiezhishijian;
    @BindView(R.id.tv_value_toubiaojiezhishijian)
    TextView tvValueToubiaojiezhishijian;
    @BindView(R.id.ll_leixing)
    LinearLayout llLeixing;
    @BindView(R.id.ll_gonggaoyuanwen_detail)
    RelativeLayout llGonggaoyuanwenDetail;
    @BindView(R.id.ll_jine)
    LinearLayout llJine;
    @BindView(R.id.ll_zhongbiaodanwei)
    LinearLayout llZhongbiaodanwei;
    @BindView(R.id.ll_xiangmudizhi)
    LinearLayout llXiangmudizhi;
    @BindView(R.id.tv_value_yezhumingcheng)
    TextView tvValueYezhumingcheng;
    @BindView(R.id.llfabushoujian)
    LinearLayout llfabushoujian;
    @BindView(R.id.ll_baomingjiezhishijian)
    LinearLayout llBaomingjiezhishijian;
    @BindView(R.id.ll_toubiaojiezhishijian)
    LinearLayout llToubiaojiezhishijian;
    @BindView(R.id.ll_yezhumingcheng)
    LinearLayout llYezhumingcheng;
    @BindView(R.id.tv_value_yezhulianxiren)
    TextView tvValueYezhulianxiren;
    @BindView(R.id.llyezhulianxiren)
    LinearLayout llyezhulianxiren;
    @BindView(R.id.ll_yezhudianhua)
    LinearLayout llYezhudianhua;
    @BindView(R.id.tv_value_yezhudianhua)
    TextView tvValueYezhudianhua;
    @BindView(R.id.ll_daililianxiren)
    LinearLayout llDaililianxiren;
    @BindView(R.id.tv_value_daililianxiren)
    TextView tvValueDaililianxiren;
    @BindView(R.id.ll_dailidianhua)
    LinearLayout llDailidianhua;
    @BindView(R.id.tv_value_dailidianhua)
    TextView tvValueDailidianhua;
    @BindView(R.id.tv_zhongbiaodanwei)
    TextView tvZhongbiaodanwei;
    @BindView(R.id.tv_jine_name)
    TextView tvJineName;
    @BindView(R.id.ll_yijiesuo)
    LinearLayout llYijiesuo;
    @BindView(R.id.ll_gonggaoyuanwen_unlook)
    LinearLayout llGonggaoyuanwenUnlook;
    @BindView(R.id.tv_gonggaoyuanwen_look)
    TextView tvGonggaoyuanwenLook;
    @BindView(R.id.ll_dailijigou)
    LinearLayout llDailijigou;
    @BindView(R.id.tv_value_dailijigou)
    TextView tvValueDailijigou;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    /**
     * Holds the record id for the collect and uncollect requests; it is rebuilt each time a detail
     * result arrives.
     */
    private XunshangjiParam mParam;
    /**
     * Last loaded record, null until the first mark 2 result; the mark 3 branch and the clipboard
     * listener read it, so they depend on a detail having arrived first.
     */
    private ZhaobiaoXinxiBean mBean;
    /**
     * Record id from the launching intent, or -1 when the extra is missing; it is passed unchanged
     * to the detail, points, exchange and collect calls.
     */
    private int mId;
    private Spanned spannedText;
    @BindView(R.id.tv_duihuan_all)
    TextView tvDuihuanAll;
    @BindView(R.id.tv_value_gonggaoyuanwen)
    MyHtmlTextView tvValueGonggaoyuanwen;
    @BindView(R.id.ll_duihuanxinxi)
    LinearLayout llDuihuanxinxi;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_value_leixing)
    TextView tvValueLeixing;

    /**
     * Injection must come first because onResume, which runs after this, calls the injected
     * presenter.
     */
    @Override
    public void initData() {
        initTitle("招标详情");
        DaggerZhaobiaoXinxiNewComponent
                .builder()
                .baseAppComponent(mBaseAppComponent)
                .zhaobaoXinxiNewModule(new ZhaobaoXinxiNewModule(this))
                .build()
                .inject(this);
        // Creates today's folder, named in yyyy-MM-dd form, under the download cache path; the
        // attachment rows build the same path to check for and store files, so both places must
        // use the same pattern.
        FileUtils.createOrExistsDir(FileConvertUtil.getCacheDownloadPath(mContext) + File.separator + ConvertUtil.longDateToStrDate(System.currentTimeMillis(), "yyyy-MM-dd") + File.separator);
        mId = getIntent().getIntExtra("C_PARAM_ID", -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume means changes made on other screens, such as buying points or
        // membership, show up when the user returns.
        mPresenter.getZixunDetail(mId);
    }

    /**
     * Each mark expects a different object type: the record for 2, an option list for 3, an
     * Integer cost for 4, and an Integer or HttpResult for 5.
     */
    @Override
    public void success(Object obj, int mark) {
        super.success(obj, mark);
        switch (mark) {
            case 2:
                // Options are requested only after mBean is set, so the mark 3 branch can compare
                // them with mBean's type.
                mBean = (ZhaobiaoXinxiBean) obj;
                //选项
                mPresenter.getZixunOption();
                // Either membership level unlocks everything, hides the exchange panel and shows
                // its own badge; otherwise access depends on whether this record was already
                // exchanged.
                if (MainConfig.isChangxiangVip) {
                    llYijiesuo.setVisibility(View.VISIBLE);
                    llYijiesuo.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            tShort("尊敬的畅享会员，您可以无限制查看");
                        }
                    });
                    llDuihuanxinxi.setVisibility(View.GONE);
                    Glide.with(mContext).load(R.drawable.ic_jifen_changxianghuiyuan_sel).into(imgVipIcon);
                    isLook = true;
                } else if (MainConfig.isYuexiangVip) {
                    llYijiesuo.setVisibility(View.VISIBLE);
                    llYijiesuo.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            tShort("尊敬的悦享会员，您可以无限制查看");
                        }
                    });
                    llDuihuanxinxi.setVisibility(View.GONE);
                    Glide.with(mContext).load(R.drawable.ic_jifen_yuexianghuiyuan_sel).into(imgVipIcon);
                    isLook = true;
                } else {
                    llDuihuanxinxi.setVisibility(View.VISIBLE);
                    llYijiesuo.setVisibility(View.GONE);
                    // When the record is already owned, the exchange button gets the owned text
                    // and a different background; otherwise it offers the exchange.
                    if (mBean.isPossess()) {
                        tvDuihuan.setText("已兑换");
                        tvDuihuan.setBackground(getResources().getDrawable(R.drawable.shape_un_bg_cricle_r2));
                        isLook = true;
                    } else {
                        isLook = false;
                        tvDuihuan.setText("兑换完整信息");
                        tvDuihuan.setBackground(getResources().getDrawable(R.drawable.shape_main_bg_cricle_r2));
                    }
                }
                // Opens the points and membership screen.
                tvDuihuanAll.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        Intent intent = new Intent(mContext, JifenNewActivity.class);
                        startActivity(intent);
                    }
                });
                // The button always requests the points cost for this record, whether or not it is
                // already exchanged; the mark 4 branch shows an Integer cost in a confirmation
                // dialog.
                tvDuihuan.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        mPresenter.getZhaobiaoDetailForJifen(mId);
                    }
                });

                tvProTitle.setText(mBean.getTitle());
                // This first value is overwritten below whenever a winning amount or a budget
                // exists.
                tvValueYuansuanjine.setText(NullUtil.nullTohengxian(mBean.getBudget()));
                // A winning amount takes priority over the budget and changes the row's label. For
                // example, with no winning amount and a budget present, the label becomes the
                // budget label and the budget is shown. With neither value the whole row is
                // hidden.
                if (NullUtil.isNotNull(mBean.getWinMoney())) {
                    tvJineName.setText("中标金额");
                    tvValueYuansuanjine.setText(NullUtil.nullTohengxian(mBean.getWinMoney()) + "");
                } else {
                    if (NullUtil.isNotNull(mBean.getBudget())) {
                        tvJineName.setText("预算金额");
                        tvValueYuansuanjine.setText(NullUtil.nullTohengxian(mBean.getBudget()) + "");
                    } else {
                        llJine.setVisibility(View.GONE);
                        tvValueYuansuanjine.setText("-");
                        tvJineName.setText("预算金额");
                    }
                }
                // The winning-unit row is shown only when the record names one.
                if (NullUtil.isNotNull(mBean.getWinBy())) {
                    tvValueZhongbiaodanwei.setText(NullUtil.nullTohengxian(mBean.getWinBy()) + "");
                    llZhongbiaodanwei.setVisibility(View.VISIBLE);
                } else {
                    tvValueZhongbiaodanwei.setText(NullUtil.nullTohengxian("-"));
                    llZhongbiaodanwei.setVisibility(View.GONE);
                }
                // The row is hidden only when both province and city are missing; otherwise the
                // two are joined, with an absent part becoming nullToStr's value, so a lone city
                // still shows.
                if (!NullUtil.isNotNull(mBean.getProvinceName())&&!NullUtil.isNotNull(mBean.getCityName())) {
                    tvValueXiangmudizhi.setText("-");
                    llXiangmudizhi.setVisibility(View.GONE);
                } else {
                    tvValueXiangmudizhi.setText(NullUtil.nullToStr(mBean.getProvinceName()) + NullUtil.nullToStr(mBean.getCityName()));
                }


                // Each row below is hidden when its value is absent; none of them is set back to
                // visible in this method.
                if (NullUtil.isNotNull(mBean.getPublishTime())) {
                    tvValueFabushijian.setText(NullUtil.nullTohengxian(mBean.getPublishTime()));
                } else {
                    llfabushoujian.setVisibility(View.GONE);
                }
                if (NullUtil.isNotNull(mBean.getJoinTime())) {
                    tvValueBaomingjiezhishijian.setText(NullUtil.nullTohengxian(mBean.getJoinTime()));
                } else {
                    llBaomingjiezhishijian.setVisibility(View.GONE);
                }
                if (NullUtil.isNotNull(mBean.getBidTime())) {
                    tvValueToubiaojiezhishijian.setText(NullUtil.nullTohengxian(mBean.getBidTime()));
                } else {
                    llToubiaojiezhishijian.setVisibility(View.GONE);
                }
                if (NullUtil.isNotNull(mBean.getOwner())) {
                    tvValueYezhumingcheng.setText(NullUtil.nullTohengxian(mBean.getOwner()));
                } else {
                    llYezhumingcheng.setVisibility(View.GONE);
                }

                // With access, each contact row is filled or hidden on its own, and the full
                // notice replaces its locked placeholder.
                if (isLook) {
                    if (NullUtil.isNotNull(mBean.getOwnerName())) {
                        tvValueYezhulianxiren.setText(NullUtil.nullTohengxian(mBean.getOwnerName()));
                    } else {
                        llyezhulianxiren.setVisibility(View.GONE);
                    }
                    if (NullUtil.isNotNull(mBean.getOwnerNum())) {
                        tvValueYezhudianhua.setText(NullUtil.nullTohengxian(mBean.getOwnerNum()));
                    } else {
                        llYezhudianhua.setVisibility(View.GONE);
                    }
                    if (NullUtil.isNotNull(mBean.getAgentName())) {
                        tvValueDaililianxiren.setText(NullUtil.nullTohengxian(mBean.getAgentName()));
                    } else {
                        llDaililianxiren.setVisibility(View.GONE);
                    }
                    if (NullUtil.isNotNull(mBean.getAgentNum())) {
                        tvValueDailidianhua.setText(NullUtil.nullTohengxian(mBean.getAgentNum()));
                    } else {
                        llDailidianhua.setVisibility(View.GONE);
                    }
                    llGonggaoyuanwenDetail.setVisibility(View.VISIBLE);
                    llGonggaoyuanwenUnlook.setVisibility(View.GONE);
                } else {
                    // Without access, all four contact values are masked and the locked
                    // placeholder is shown; its button starts the same points-cost request as the
                    // exchange button.
                    tvValueYezhulianxiren.setText("****");
                    tvValueYezhudianhua.setText("****");
                    tvValueDaililianxiren.setText("****");
                    tvValueDailidianhua.setText("****");

                    llGonggaoyuanwenUnlook.setVisibility(View.VISIBLE);
                    tvGonggaoyuanwenLook.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            mPresenter.getZhaobiaoDetailForJifen(mId);
                        }
                    });
                    llGonggaoyuanwenDetail.setVisibility(View.GONE);
                }

                if (NullUtil.isNotNull(mBean.getAgent())) {
                    tvValueDailijigou.setText(NullUtil.nullTohengxian(mBean.getAgent()));
                } else {
                    llDailijigou.setVisibility(View.GONE);
                }

                // The body arrives with escaped angle brackets, so they are restored into real
                // tags and every image is widened to the view. For example, "&lt;p&gt;" becomes
                // "<p>", and "<img src=..." becomes "<img width="100%" src=...".
                String htmlText = NullUtil.nullToStr(mBean.getContent()).replace("&lt;", "<").replace("&gt;", ">").replace("<img", "<img width=\"100%\"");
                // HtmlHttpImageGetter fetches the remote images referenced by the rewritten img
                // tags and draws them inside this view.
                tvValueGonggaoyuanwen.setHtml(htmlText, new HtmlHttpImageGetter(tvValueGonggaoyuanwen));
                // Needed so links inside the notice respond to taps instead of being plain text.
                tvValueGonggaoyuanwen.setMovementMethod(LinkMovementMethod.getInstance());

                // More than five lines shows the expand row. Tapping it raises the line limit to
                // 9999, which in practice removes it, and hides the row so it cannot be used
                // twice.
                if (tvValueGonggaoyuanwen.getLineCount() > 5) {
                    rlXiangmujinzhanZhankai.setVisibility(View.VISIBLE);
                    rlXiangmujinzhanZhankai.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            tvValueGonggaoyuanwen.setMaxLines(9999);
                            rlXiangmujinzhanZhankai.setVisibility(View.GONE);
                        }
                    });
                } else {
                    rlXiangmujinzhanZhankai.setVisibility(View.GONE);
                }
                // A new adapter is created on each detail load, so the rows pick up the current
                // isLook value whenever the record is reloaded.
                if (NullUtil.isNotNull(mBean.getFiles())) {
                    llFujian.setVisibility(View.VISIBLE);
                    FujianAdapter fujianAdapter = new FujianAdapter(mBean.getFiles());
                    recyFujian.setLayoutManager(new LinearLayoutManager(mContext));
                    recyFujian.setAdapter(fujianAdapter);
                } else {
                    llFujian.setVisibility(View.GONE);
                }
                // The row shows a label, the source or nullTohengxian's placeholder, and a hint
                // line below it.
                tvFrom.setText("来源：" + NullUtil.nullTohengxian(mBean.getSource()) + "\n" +
                        "-长按来源复制到剪切板-");
                tvFrom.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Only the raw source value is copied, without the label or hint.
                        // Returning false leaves the long press unconsumed.
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        //创建ClipData对象
                        ClipData clipData = ClipData.newPlainText("text", mBean.getSource());
                        //添加ClipData对象到剪切板中
                        if (clipboard != null) {
                            clipboard.setPrimaryClip(clipData);
                            tShort("已复制到剪贴板");
                        }
                        return false;
                    }
                });
                // On the first load no listener is attached yet, so restoring the saved state
                // sends no collect request.
                cbtnFlow.setChecked(mBean.isCollect());
                mParam = new XunshangjiParam();
                mParam.setId(mId);
                cbtnFlow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // A checked box sends a collect request and an unchecked one sends an
                        // uncollect request, both carrying the same id-only param.
                        if (isChecked) {
                            mPresenter.getZhaotoubiaoShoucang(mParam);
                        } else {
                            mPresenter.getZhaotoubiaoUnshoucang(mParam);
                        }
                    }
                });
                break;
            // The cost falls back to 0 when the result is not an Integer, so the dialog still
            // shows a number.
            case 4:
                int jifen = 0;
                if (NullUtil.isNotNull(obj) && obj instanceof Integer) {
                    jifen = (int) obj;
                }
                MessageDialogCannelPopup dialogCannelPopup = new MessageDialogCannelPopup(mContext);
                dialogCannelPopup.setPopupGravity(Gravity.CENTER);
                // Confirming sends the exchange request for this record, whose outcome comes back
                // as mark 5, then closes the dialog.
                dialogCannelPopup.init("提示", "确定消耗" + jifen + "积分兑换该项目完整信息？", "确定", new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        //兑换
                        mPresenter.duihuanZhaobiaoDetail(mId);
                        dialogCannelPopup.dismiss();
                    }
                });
                dialogCannelPopup.showPopupWindow();
                break;
            // The type row starts hidden and is shown only if an option's dictValue equals the
            // record's type as text. For example, type 3 matches dictValue "3". If several options
            // match, the last one's label is the one left on screen.
            case 3:
                if (NullUtil.isNull(obj)) {
                    return;
                }
                List<ZixunOptionBean> zixunOptionBeanList = (List<ZixunOptionBean>) obj;
                llLeixing.setVisibility(View.GONE);
                for (int i = 0; i < zixunOptionBeanList.size(); i++) {
                    if (zixunOptionBeanList.get(i).getDictValue().equals(mBean.getType() + "")) {
                        llLeixing.setVisibility(View.VISIBLE);
                        tvValueLeixing.setText(zixunOptionBeanList.get(i).getDictLabel());
                    }
                }
                break;
            // An Integer is the remaining points after a successful exchange; a non-negative value
            // triggers a toast and a reload, which switches the screen to its unlocked state. An
            // HttpResult carries a failure message.
            case 5:
                if (obj instanceof Integer) {
                    int cishu = (int) obj;
                    if (cishu >= 0) {
                        tShort("兑换成功,剩余" + cishu + "积分");
                        mPresenter.getZixunDetail(mId);
                    }
                } else if (obj instanceof HttpResult) {
                    HttpResult httpResult = (HttpResult) obj;
                    // The message "repeated" leads to a dialog offering membership, "insufficient
                    // integration!" opens the points screen, and any other message is shown as a
                    // toast.
                    if (httpResult.getMsg().equals("repeated")) {
                        MessageDialogCannelPopup mPopup = new MessageDialogCannelPopup(mContext);
                        mPopup.setPopupGravity(Gravity.CENTER);
                        mPopup.init("提示", "需要开通\"悦享会员\"或\"畅享会员\"可无限制浏览拟在建和招投标所有信息", "取消", new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                mPopup.dismiss();
                            }
                        }, "立即前往", new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                Intent intent = new Intent(mContext, JifenNewActivity.class);
                                startActivity(intent);
                                mPopup.dismiss();
                            }
                        });
                        mPopup.showPopupWindow();
                    } else if (httpResult.getMsg().equals("insufficient integration!")) {
                        tShort("积分不足");
                        Intent intent = new Intent(mContext, JifenActivity.class);
                        startActivity(intent);
                    } else {
                        tShort(httpResult.getMsg());
                    }

                }
                break;
        }
    }

    /**
     * Picks the largest unit whose value is strictly above 1. For example, 1536 bytes gives 1.5 in
     * kilobytes, below 1 in megabytes, so 1.5 goes through ConvertUtil.doubleToStr with 1 and gets
     * "KB". Exactly 1024 bytes gives a kilobyte value of 1, which is not above 1, so it is shown
     * in bytes.
     */
    public String getFileSize(double dafileSize) {
        double dFileKSize = dafileSize / (1024.0);
        double dFileMSize = dafileSize / (1024.0 * 1024.0);
        double dFileGSize = dafileSize / (1024.0 * 1024.0 * 1024.0);
        if (dFileGSize > 1) {
            return ConvertUtil.doubleToStr(dFileGSize, 1) + "GB";

        } else if (dFileMSize > 1) {
            return ConvertUtil.doubleToStr(dFileMSize, 1) + "MB";
        } else if (dFileKSize > 1) {
            return ConvertUtil.doubleToStr(dFileKSize, 1) + "KB";
        } else {
            return ConvertUtil.doubleToStr(dafileSize, 1) + "B";
        }
    }

    /**
     * Keeps only the last path segment, so a name containing directories maps to a plain file name
     * inside the day folder.
     */
    private String getLocalFileName(String name) {
        return new File(NullUtil.nullToStr(name)).getName();
    }

    /**
     * Set by the mark 2 branch and read by the attachment rows both when they are bound and when
     * they are tapped, so its value at tap time decides whether download, open and share respond.
     */
    private boolean isLook = false ;
    /**
     * Binds each attachment with its name, size and type icon, then sets up view, download or
     * open, and share actions.
     */
    private class FujianAdapter extends BaseQuickAdapter<ZhaobiaoXinxiBean.FileBean, BaseViewHolder> {

        public FujianAdapter(List<ZhaobiaoXinxiBean.FileBean> data) {
            super(R.layout.item_fujian, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ZhaobiaoXinxiBean.FileBean item) {
            TextView tvFileName = helper.getView(R.id.tv_file_name);
            TextView tvFileSize = helper.getView(R.id.tv_file_size);
            ImageView imgFile = helper.getView(R.id.img_file);
            TextView tvFileShare = helper.getView(R.id.tv_file_share);
            TextView tvFileDownloadAndLook = helper.getView(R.id.tv_file_download_and_look);
            tvFileName.setText(item.getOldName());
            tvFileSize.setText(getFileSize(item.getLenght()));
            // Rows are recycled, so an icon click listener from an earlier image row is cleared
            // here; only image rows set one again below.
            imgFile.setOnClickListener(null);
            // This do-nothing handler is replaced below in every case except an already downloaded
            // file that has no opening intent, where the button keeps it.
            tvFileDownloadAndLook.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {

                }
            });
            // The suffix is the text after the last dot, lowercased, so "Plan.DOCX" gives "docx".
            // A name with no dot yields the whole name, which matches no branch unless PhotoUtil
            // treats it as an image.
            String suffix = item.getOldName().substring(item.getOldName().lastIndexOf(".") + 1).toLowerCase();
            if (suffix.equals("txt")) {
                Glide.with(mContext).load(R.drawable.ic_file_txt).into(imgFile);
            } else if (suffix.equals("doc") || suffix.equals("docx")) {
                Glide.with(mContext).load(R.drawable.ic_file_doc).into(imgFile);
            } else if (suffix.equals("zip") || suffix.equals("rar")) {
                Glide.with(mContext).load(R.drawable.ic_file_zip).into(imgFile);
            } else if (suffix.equals("xlsx") || suffix.equals("xls")) {
                Glide.with(mContext).load(R.drawable.ic_file_xlsx).into(imgFile);
            } else if (suffix.equals("ppt")) {
                Glide.with(mContext).load(R.drawable.ic_file_ppt).into(imgFile);
            } else if (suffix.equals("pdf")) {
                Glide.with(mContext).load(R.drawable.ic_file_pdf).into(imgFile);
            } else if (suffix.equals("pdf")) {
                Glide.with(mContext).load(R.drawable.ic_file_pdf).into(imgFile);
            } else if (PhotoUtil.isImage(suffix)) {
                Glide.with(mContext).load(FileConvertUtil.getFileUrl(item.getFileUrl())).into(imgFile);
                tvFileDownloadAndLook.setText("查看");
                tvFileDownloadAndLook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PhotoShowAcitivity.class);
                        intent.putExtra("PHOTO_URL", FileConvertUtil.getFileUrl(item.getFileUrl()));
                        startActivity(intent);
                    }
                });
                imgFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PhotoShowAcitivity.class);
                        intent.putExtra("PHOTO_URL", FileConvertUtil.getFileUrl(item.getFileUrl()));
                        startActivity(intent);
                    }
                });
            }
            // Sharing does nothing without access and sends a logged-out user to the login screen.
            // Otherwise it shares the file URL to WeChat, titled with the user's name and
            // described by the file name.
            tvFileShare.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (!isLook) {
                        return;
                    }
                    if (!MainConfig.isLogin) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        UMWeb web = new UMWeb(FileConvertUtil.getFileUrl(item.getFileUrl()));
                        web.setTitle(MainConfig.userInfoBean.getUser().getUserName() + "分享一个文件给你");//标题
                        web.setDescription(item.getOldName());//描述
                        // This uses the same suffix rule as the icon choice above; suffixes with
                        // no branch, including images, are shared without a thumbnail.
                        String suffix = item.getOldName().substring(item.getOldName().lastIndexOf(".") + 1).toLowerCase();
                        if (suffix.equals("txt")) {
                            web.setThumb(new UMImage(mContext, R.drawable.ic_file_txt));
                        } else if (suffix.equals("doc") || suffix.equals("docx")) {
                            web.setThumb(new UMImage(mContext, R.drawable.ic_file_doc));
                        } else if (suffix.equals("zip") || suffix.equals("rar")) {
                            web.setThumb(new UMImage(mContext, R.drawable.ic_file_zip));
                        } else if (suffix.equals("xlsx") || suffix.equals("xls")) {
                            web.setThumb(new UMImage(mContext, R.drawable.ic_file_xlsx));
                        } else if (suffix.equals("ppt")) {
                            web.setThumb(new UMImage(mContext, R.drawable.ic_file_ppt));
                        } else if (suffix.equals("pdf")) {
                            web.setThumb(new UMImage(mContext, R.drawable.ic_file_pdf));
                        } else if (suffix.equals("pdf")) {
                            web.setThumb(new UMImage(mContext, R.drawable.ic_file_pdf));
                        }
                        // All four share callbacks are empty, so success, failure and cancel give
                        // the user no feedback here.
                        new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }
                        }).share();
                    }
                }
            });

            // This path must match the folder created in initData and the download target below.
            // Because it uses the current day, a file downloaded on an earlier day is looked for
            // in today's folder and shows as not downloaded.
            String filePath = FileConvertUtil.getCacheDownloadPath(mContext) + File.separator +
                    ConvertUtil.longDateToStrDate(System.currentTimeMillis(), "yyyy-MM-dd") + File.separator + getLocalFileName(item.getOldName());
            if (FileUtils.isFileExists(filePath)) {
                //已下载
                Intent openFileIntent = OpenFileUtil.getOpenFileIntent(mContext, filePath);
                tvFileDownloadAndLook.setText("查看");
                if (openFileIntent == null) {
                    tvFileDownloadAndLook.setTextColor(getResources().getColor(R.color.colorFontUnclick));
                } else {
                    tvFileDownloadAndLook.setTextColor(getResources().getColor(R.color.colorMain));
                    tvFileDownloadAndLook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Access is checked again when the button is tapped, not only when the
                            // row is bound.
                            if (!isLook) {
                                return;
                            }
                            // A fresh intent is built at tap time instead of reusing the one made
                            // during binding.
                            Intent openFileIntent = OpenFileUtil.getOpenFileIntent(mContext, filePath);
                            mActivity.startActivity(openFileIntent);
                        }
                    });
                }
            } else {
                tvFileDownloadAndLook.setText("下载");
                tvFileDownloadAndLook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isLook) {
                            return;
                        }
                        if (!MainConfig.isLogin) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            // The label check stops a second download from starting while the
                            // label shows progress. After a failure the row is rebound; since the
                            // file is still missing, the label goes back to the download text, so
                            // a retry is possible.
                            if (tvFileDownloadAndLook.getText().toString().equals("下载")) {
                                //下载
                                tvFileDownloadAndLook.setText("下载中");
                                // Downloads into today's folder. On success the file is renamed to
                                // the local name and the list is refreshed; rebinding then finds
                                // the file and switches the row to open.
                                DownloadUtil.getInstance().download(FileConvertUtil.getFileUrl(item.getFileUrl()), FileConvertUtil.getCacheDownloadPath(mContext) + File.separator + ConvertUtil.longDateToStrDate(System.currentTimeMillis(), "yyyy-MM-dd") + File.separator, new DownloadUtil.OnDownloadListener() {
                                    @Override
                                    public void onDownloadSuccess(String folder) {//下载成功
                                        FileUtils.rename(folder, getLocalFileName(item.getOldName()));
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onDownloading(int progress) {//正在下载
                                        tvFileDownloadAndLook.setText("下载中" + progress + "%");
                                    }

                                    @Override
                                    public void onDownloadFailed() {
                                        //下载失败
                                        tShort("文件下载失败，请重新下载");
                                        tvFileDownloadAndLook.setText("重新下载");
                                        notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                    }
                });
            }
            // These colours override the grey chosen above, so with access even a file that has no
            // opening intent shows the main colour; without access both actions look inactive.
            if (isLook) {
                tvFileDownloadAndLook.setTextColor(getResources().getColor(R.color.colorMain));
                tvFileShare.setTextColor(getResources().getColor(R.color.colorMain));
            } else {
                tvFileShare.setTextColor(getResources().getColor(R.color.colorFontDefault));
                tvFileDownloadAndLook.setTextColor(getResources().getColor(R.color.colorFontDefault));
            }

        }
    }

    /**
     * Supplies the layout that the views above are bound from.
     */
    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_zhaobiaoxinxi_detail_new;
    }
}
