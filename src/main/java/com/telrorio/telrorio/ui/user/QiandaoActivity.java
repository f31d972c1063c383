/*
 * Runs the daily sign-in screen: a seven-tile week strip, today's sign-in button, a
 * share-for-points button, and rows that lead to verification and other screens. initData injects
 * the presenter and calls getQiandaojifen, and a success callback of type 1 starts doNetWork,
 * which requests sign-in state, points info and the person center. getQiandaoInfo redraws the
 * strip, and getIntegralInfoSuccess sets both buttons and records checkedInToday, which
 * getQiandaoInfo reads before attaching its own listener. loadPersonCenter marks verified rows and
 * wires navigation, and a tapped unverified row goes through getShenheState to
 * getShenheStateSuccess. A finished share asks for the share reward, whose success runs doNetWork
 * again.
 */
package com.telrorio.telrorio.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.JifenInfoBean;
import com.telrorio.telrorio.bean.QiandaoBean;
import com.telrorio.telrorio.bean.RenzhengInfoBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.user.DaggerQiandaoComponent;
import com.telrorio.telrorio.di.user.QiandaoModule;
import com.telrorio.telrorio.event.MenuEvent;
import com.telrorio.telrorio.mvp.user.QiandaoConstant;
import com.telrorio.telrorio.mvp.user.QiandaoPresenter;
import com.telrorio.telrorio.ui.jishi.Tongjia7DayActivity;
import com.telrorio.telrorio.ui.quanzi.QuanziListActivity;
import com.telrorio.telrorio.ui.user.renzheng.QiyeRenzhengActivity;
import com.telrorio.telrorio.ui.user.renzheng.ShimingRenzhengActivity;
import com.telrorio.telrorio.ui.user.renzheng.ZizhiRenzhengActivity;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.PhotoUtil;
import com.telrorio.telrorio.weight.MessageDialogBeautifulBgPopup;
import com.quaranex.basemodule.util.NullUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the presenter's view contract, so the presenter reports results through the callbacks
 * below. The views are filled by ButterKnife in onCreate, and mPresenter is filled by the Dagger
 * injection in initData.
 */
public class QiandaoActivity extends MyBaseActivity<QiandaoPresenter> implements QiandaoConstant.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rl_titile)
    RelativeLayout rlTitile;
    /**
     * Each of the seven days has four views. ll..Sel is a marker that getQiandaoInfo makes
     * visible, tv..Value holds the signed, missed or points label, rl.. is the tile whose
     * background shows highlight, and tv..Title shows the day text from the server entry.
     */
    @BindView(R.id.ll_day1_sel)
    LinearLayout llDay1Sel;
    @BindView(R.id.tv_day1_value)
    TextView tvDay1Value;
    @BindView(R.id.rl_day1)
    RelativeLayout rlDay1;
    @BindView(R.id.tv_day1_title)
    TextView tvDay1Title;
    @BindView(R.id.ll_day2_sel)
    LinearLayout llDay2Sel;
    @BindView(R.id.tv_day2_value)
    TextView tvDay2Value;
    @BindView(R.id.rl_day2)
    RelativeLayout rlDay2;
    @BindView(R.id.tv_day2_title)
    TextView tvDay2Title;
    @BindView(R.id.ll_day3_sel)
    LinearLayout llDay3Sel;
    @BindView(R.id.tv_day3_value)
    TextView tvDay3Value;
    @BindView(R.id.rl_day3)
    RelativeLayout rlDay3;
    @BindView(R.id.tv_day3_title)
    TextView tvDay3Title;
    @BindView(R.id.ll_day4_sel)
    LinearLayout llDay4Sel;
    @BindView(R.id.tv_day4_value)
    TextView tvDay4Value;
    @BindView(R.id.rl_day4)
    RelativeLayout rlDay4;
    @BindView(R.id.tv_day4_title)
    TextView tvDay4Title;
    @BindView(R.id.ll_day5_sel)
    LinearLayout llDay5Sel;
    @BindView(R.id.tv_day5_value)
    TextView tvDay5Value;
    @BindView(R.id.rl_day5)
    RelativeLayout rlDay5;
    @BindView(R.id.tv_day5_title)
    TextView tvDay5Title;
    @BindView(R.id.ll_day6_sel)
    LinearLayout llDay6Sel;
    @BindView(R.id.tv_day6_value)
    TextView tvDay6Value;
    @BindView(R.id.rl_day6)
    RelativeLayout rlDay6;
    @BindView(R.id.tv_day6_title)
    TextView tvDay6Title;
    @BindView(R.id.ll_day7_sel)
    LinearLayout llDay7Sel;
    @BindView(R.id.tv_day7_value)
    TextView tvDay7Value;
    @BindView(R.id.rl_day7)
    RelativeLayout rlDay7;
    @BindView(R.id.tv_day7_title)
    TextView tvDay7Title;
    /**
     * Today's sign-in button. Both getQiandaoInfo and getIntegralInfoSuccess write its text,
     * colours and click listener, so what it shows depends on which callback ran last.
     */
    @BindView(R.id.tv_qiandao)
    TextView tvQiandao;
    @BindView(R.id.tv_shenfenrenzheng)
    TextView tvShenfenrenzheng;
    @BindView(R.id.tv_zizhirenzheng)
    TextView tvZizhirenzheng;
    @BindView(R.id.tv_tongjiajingcai)
    TextView tvTongjiajingcai;
    @BindView(R.id.tv_tuiguangfenxiang)
    TextView tvTuiguangfenxiang;
    @BindView(R.id.tv_dianliquan)
    TextView tvDianliquan;
    @BindView(R.id.tv_qiyerenzheng)
    TextView tvQiyerenzheng;
    @BindView(R.id.img_right_02)
    ImageView imgRight02;
    /**
     * Share button. getIntegralInfoSuccess either disables it or attaches a WeChat mini-program
     * share that leads to the share reward request.
     */
    @BindView(R.id.tv_yaoqinghaoyou)
    TextView tvYaoqinghaoyou;
    /**
     * Note under the strip, filled in success once the type 1 callback arrives, using the two
     * point constants from MainConfig.
     */
    @BindView(R.id.tv_jifen_content)
    TextView tvJifenContent;

    // Last checkInOrNot reported by getIntegralInfoSuccess.
    private boolean checkedInToday;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_qiandao;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field; until this runs, the fields are null, so no callback that
        // touches a view may arrive before it.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Builds the component from the shared app component and a module wrapping this view, then
        // injects mPresenter; the presenter call below depends on this injection having happened
        // first.
        DaggerQiandaoComponent.builder().baseAppComponent(mBaseAppComponent).qiandaoModule(new QiandaoModule(this)).build().inject(this);
        initTitle("积分签到");
        mPresenter.getQiandaojifen();
    }

    @Override
    public void success(Object data, int type) {
        super.success(data, type);
        // Only type 1 starts the data refresh and writes the note; other types get just the base
        // handling. With JIFEN_QIANDAO_DAY7 at 5 and JIFEN_QIANDAO at 1, the note would state 5
        // points for an unbroken day seven and 1 point after a break.
        if (type == 1) {
            doNetWork();
            tvJifenContent.setText("注：第七天如果连续签到可得" + MainConfig.JIFEN_QIANDAO_DAY7 + "积分，如果断签，则可得" + MainConfig.JIFEN_QIANDAO + "积分");
        }
    }

    @Override
    public void getQiandaoInfo(QiandaoBean qiandaoBean) {
        // Every tile background and title colour is reset first because this method runs again
        // after each share reward, and a tile highlighted last time must not keep its look. The
        // day markers are never hidden here, so a marker shown by an earlier call stays visible.
        rlDay1.setBackground(getResources().getDrawable(R.drawable.shape_r8_qiandao_bg_def));
        rlDay2.setBackground(getResources().getDrawable(R.drawable.shape_r8_qiandao_bg_def));
        rlDay3.setBackground(getResources().getDrawable(R.drawable.shape_r8_qiandao_bg_def));
        rlDay4.setBackground(getResources().getDrawable(R.drawable.shape_r8_qiandao_bg_def));
        rlDay5.setBackground(getResources().getDrawable(R.drawable.shape_r8_qiandao_bg_def));
        rlDay6.setBackground(getResources().getDrawable(R.drawable.shape_r8_qiandao_bg_def));
        rlDay7.setBackground(getResources().getDrawable(R.drawable.shape_r8_qiandao_bg_def));
        tvDay1Title.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
        tvDay2Title.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
        tvDay3Title.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
        tvDay4Title.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
        tvDay5Title.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
        tvDay6Title.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
        tvDay7Title.setTextColor(getResources().getColor(R.color.colorFontMainTitle));

        tvDay7Value.setTextColor(getResources().getColor(R.color.white));
        tvDay7Value.setTextColor(getResources().getColor(R.color.white));
        tvDay7Value.setTextColor(getResources().getColor(R.color.white));
        tvDay7Value.setTextColor(getResources().getColor(R.color.white));
        tvDay7Value.setTextColor(getResources().getColor(R.color.white));
        tvDay7Value.setTextColor(getResources().getColor(R.color.white));
        tvDay7Value.setTextColor(getResources().getColor(R.color.white));

        // current_day is read as today's 1-based position in the week, and every tile before it
        // gets its marker whether or not it was signed. For example, current_day 4 shows the
        // markers of tiles 1, 2 and 3.
        if (qiandaoBean.getCurrent_day() > 1) {
            llDay1Sel.setVisibility(View.VISIBLE);
        }
        if (qiandaoBean.getCurrent_day() > 2) {
            llDay2Sel.setVisibility(View.VISIBLE);
        }
        if (qiandaoBean.getCurrent_day() > 3) {
            llDay3Sel.setVisibility(View.VISIBLE);
        }
        if (qiandaoBean.getCurrent_day() > 4) {
            llDay4Sel.setVisibility(View.VISIBLE);
        }
        if (qiandaoBean.getCurrent_day() > 5) {
            llDay5Sel.setVisibility(View.VISIBLE);
        }
        if (qiandaoBean.getCurrent_day() > 6) {
            llDay6Sel.setVisibility(View.VISIBLE);
        }

        // List index i drives tile i+1. Entries past index 6 match no case and only take part in
        // the button check below. A list shorter than seven leaves the later tiles with their
        // reset look and whatever label they showed before.
        for (int i = 0; i < qiandaoBean.getEveryDay().size(); i++) {
            QiandaoBean.EveryDayDTO item = qiandaoBean.getEveryDay().get(i);
            switch (i) {
                case 0:
                    tvDay1Title.setText(item.getDay());
                    // A signed day gets the highlighted background, white title and value, no
                    // value background, the signed label and its marker.
                    if (item.isIsSign()) {
                        rlDay1.setBackground(getResources().getDrawable(R.drawable.shape_btn_qiandao_bg));
                        tvDay1Title.setTextColor(getResources().getColor(R.color.white));
                        tvDay1Value.setTextColor(getResources().getColor(R.color.white));
                        tvDay1Value.setBackground(null);
                        tvDay1Value.setText("已签到");
                        llDay1Sel.setVisibility(View.VISIBLE);

                    } else {
                        rlDay1.setBackground(getResources().getDrawable(R.drawable.shape_r8_qiandao_bg_def));
                        tvDay1Title.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                        // For an unsigned day, the comparison with current_day splits past from
                        // not-yet-reached days. With current_day 3, an unsigned tile 1 shows the
                        // missed label, while an unsigned tile 3 shows the badge "+" followed by
                        // JIFEN_QIANDAO.
                        if (1 < qiandaoBean.getCurrent_day()) {
                            tvDay1Value.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                            tvDay1Value.setBackground(null);
                            tvDay1Value.setText("未签到");
                        } else {
                            tvDay1Value.setBackground(getResources().getDrawable(R.drawable.shape_qiandao_jifen_bg));
                            tvDay1Value.setTextColor(getResources().getColor(R.color.white));
                            tvDay1Value.setText("+" + MainConfig.JIFEN_QIANDAO);
                        }
                    }
                    break;
                case 1:
                    tvDay2Title.setText(item.getDay());
                    if (item.isIsSign()) {
                        rlDay2.setBackground(getResources().getDrawable(R.drawable.shape_btn_qiandao_bg));
                        tvDay2Title.setTextColor(getResources().getColor(R.color.white));
                        tvDay2Value.setTextColor(getResources().getColor(R.color.white));
                        tvDay2Value.setBackground(null);
                        tvDay2Value.setText("已签到");
                        llDay2Sel.setVisibility(View.VISIBLE);

                    } else {
                        rlDay2.setBackground(getResources().getDrawable(R.drawable.shape_r8_qiandao_bg_def));
                        tvDay2Title.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                        if (2 < qiandaoBean.getCurrent_day()) {
                            tvDay2Value.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                            tvDay2Value.setBackground(null);
                            tvDay2Value.setText("未签到");
                        } else {
                            tvDay2Value.setBackground(getResources().getDrawable(R.drawable.shape_qiandao_jifen_bg));
                            tvDay2Value.setTextColor(getResources().getColor(R.color.white));
                            tvDay2Value.setText("+1");
                            tvDay2Value.setText("+" + MainConfig.JIFEN_QIANDAO);
                        }
                    }
                    break;
                case 2:
                    tvDay3Title.setText(item.getDay());
                    if (item.isIsSign()) {
                        rlDay3.setBackground(getResources().getDrawable(R.drawable.shape_btn_qiandao_bg));
                        tvDay3Title.setTextColor(getResources().getColor(R.color.white));
                        tvDay3Value.setTextColor(getResources().getColor(R.color.white));
                        tvDay3Value.setBackground(null);
                        tvDay3Value.setText("已签到");
                        llDay3Sel.setVisibility(View.VISIBLE);

                    } else {
                        rlDay3.setBackground(getResources().getDrawable(R.drawable.shape_r8_qiandao_bg_def));
                        tvDay3Title.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                        if (3 < qiandaoBean.getCurrent_day()) {
                            tvDay3Value.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                            tvDay3Value.setBackground(null);
                            tvDay3Value.setText("未签到");
                        } else {
                            tvDay3Value.setBackground(getResources().getDrawable(R.drawable.shape_qiandao_jifen_bg));
                            tvDay3Value.setTextColor(getResources().getColor(R.color.white));
                            tvDay3Value.setText("+1");
                            tvDay3Value.setText("+" + MainConfig.JIFEN_QIANDAO);
                        }
                    }
                    break;
                case 3:
                    tvDay4Title.setText(item.getDay());
                    if (item.isIsSign()) {
                        rlDay4.setBackground(getResources().getDrawable(R.drawable.shape_btn_qiandao_bg));
                        tvDay4Title.setTextColor(getResources().getColor(R.color.white));
                        tvDay4Value.setTextColor(getResources().getColor(R.color.white));
                        tvDay4Value.setBackground(null);
                        tvDay4Value.setText("已签到");
                        llDay4Sel.setVisibility(View.VISIBLE);

                    } else {
                        rlDay4.setBackground(getResources().getDrawable(R.drawable.shape_r8_qiandao_bg_def));
                        tvDay4Title.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                        if (4 < qiandaoBean.getCurrent_day()) {
                            tvDay4Value.setBackground(null);
                            tvDay4Value.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                            tvDay4Value.setText("未签到");
                        } else {
                            tvDay4Value.setBackground(getResources().getDrawable(R.drawable.shape_qiandao_jifen_bg));
                            tvDay4Value.setTextColor(getResources().getColor(R.color.white));
                            tvDay4Value.setText("+1");
                            tvDay4Value.setText("+" + MainConfig.JIFEN_QIANDAO);
                        }
                    }
                    break;
                case 4:
                    tvDay5Title.setText(item.getDay());
                    if (item.isIsSign()) {
                        rlDay5.setBackground(getResources().getDrawable(R.drawable.shape_btn_qiandao_bg));
                        tvDay5Title.setTextColor(getResources().getColor(R.color.white));
                        tvDay5Value.setTextColor(getResources().getColor(R.color.white));
                        tvDay5Value.setBackground(null);
                        tvDay5Value.setText("已签到");
                        llDay5Sel.setVisibility(View.VISIBLE);

                    } else {
                        rlDay5.setBackground(getResources().getDrawable(R.drawable.shape_r8_qiandao_bg_def));
                        tvDay5Title.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                        tvDay5Value.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                        if (5 < qiandaoBean.getCurrent_day()) {
                            tvDay5Value.setBackground(null);
                            tvDay5Value.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                            tvDay5Value.setText("未签到");
                        } else {
                            tvDay5Value.setBackground(getResources().getDrawable(R.drawable.shape_qiandao_jifen_bg));
                            tvDay5Value.setTextColor(getResources().getColor(R.color.white));
                            tvDay5Value.setText("+" + MainConfig.JIFEN_QIANDAO);
                        }
                    }
                    break;
                case 5:
                    tvDay6Title.setText(item.getDay());
                    if (item.isIsSign()) {
                        rlDay6.setBackground(getResources().getDrawable(R.drawable.shape_btn_qiandao_bg));
                        tvDay6Title.setTextColor(getResources().getColor(R.color.white));
                        tvDay6Value.setTextColor(getResources().getColor(R.color.white));
                        tvDay6Value.setBackground(null);
                        tvDay6Value.setText("已签到");
                        llDay6Sel.setVisibility(View.VISIBLE);
                    } else {
                        rlDay6.setBackground(getResources().getDrawable(R.drawable.shape_r8_qiandao_bg_def));
                        tvDay6Title.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                        tvDay6Value.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                        if (6 < qiandaoBean.getCurrent_day()) {
                            tvDay6Value.setBackground(null);
                            tvDay6Value.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                            tvDay6Value.setText("未签到");
                        } else {
                            tvDay6Value.setBackground(getResources().getDrawable(R.drawable.shape_qiandao_jifen_bg));
                            tvDay6Value.setTextColor(getResources().getColor(R.color.white));
                            tvDay6Value.setText("+" + MainConfig.JIFEN_QIANDAO);
                        }
                    }
                    break;
                case 6:
                    // Day seven follows the same pattern, except that its unreached badge can show
                    // the larger day-seven amount.
                    tvDay7Title.setText(item.getDay());
                    if (item.isIsSign()) {
                        rlDay7.setBackground(getResources().getDrawable(R.drawable.shape_btn_qiandao_bg));
                        tvDay7Title.setTextColor(getResources().getColor(R.color.white));
                        tvDay7Value.setTextColor(getResources().getColor(R.color.white));
                        tvDay7Value.setBackground(null);
                        tvDay7Value.setText("已签到");
                        llDay7Sel.setVisibility(View.VISIBLE);
                    } else {
                        rlDay7.setBackground(getResources().getDrawable(R.drawable.shape_r8_qiandao_bg_def));
                        tvDay7Title.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                        if (7 < qiandaoBean.getCurrent_day()) {
                            tvDay7Value.setBackground(null);
                            tvDay7Value.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                            tvDay7Value.setText("未签到");
                        } else {
                            tvDay7Value.setBackground(getResources().getDrawable(R.drawable.shape_qiandao_jifen_bg));
                            tvDay7Value.setTextColor(getResources().getColor(R.color.white));
                            // The day-7 bonus only applies if every earlier day was signed
                            boolean qianDaoState = true;
                            // Scans entries 0 to current_day - 2, which are the days before today;
                            // the size test skips the lookups when the list has fewer entries than
                            // that. With current_day 7 and days 1 to 6 all signed, the flag stays
                            // true and the badge shows JIFEN_QIANDAO_DAY7; one unsigned day among
                            // them drops it to JIFEN_QIANDAO. With current_day 1, the loop does
                            // not run and the bonus is shown.
                            for (int day = 0; day < qiandaoBean.getCurrent_day() - 1; day++) {
                                if (qiandaoBean.getEveryDay().size() >= qiandaoBean.getCurrent_day() - 1) {
                                    if (!qiandaoBean.getEveryDay().get(day).isIsSign()) {
                                        qianDaoState = false;
                                    }
                                }
                            }
                            if (qianDaoState) {
                                tvDay7Value.setText("+" + MainConfig.JIFEN_QIANDAO_DAY7);
                            } else {
                                tvDay7Value.setText("+" + MainConfig.JIFEN_QIANDAO);
                            }
                        }
                    }
                    break;
            }
            // The entry at index current_day - 1 is today, and its isSign picks the button's look.
            // If current_day is 0 or past the end of the list, no entry matches and the button
            // keeps its previous look.
            if (i == qiandaoBean.getCurrent_day() - 1) {
                if (item.isIsSign()) {
                    tvQiandao.setBackground(getResources().getDrawable(R.drawable.shape_btn_yiqiandao_bg));
                    tvQiandao.setText("今日已签到");
                    tvQiandao.setTextColor(getResources().getColor(R.color.colorFontDefault));
                } else {
                    tvQiandao.setBackground(getResources().getDrawable(R.drawable.shape_btn_qiandao_bg));
                    tvQiandao.setText("今日签到");
                    tvQiandao.setTextColor(getResources().getColor(R.color.white));
                }
            }
        }
        // After the loop, today's tile is highlighted even when unsigned. This overrides the
        // default background the loop gave it, so today stands out; values outside 1 to 7
        // highlight no tile.
        switch (qiandaoBean.getCurrent_day()) {
            case 1:
                rlDay1.setBackground(getResources().getDrawable(R.drawable.shape_btn_qiandao_bg));
                tvDay1Title.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                rlDay2.setBackground(getResources().getDrawable(R.drawable.shape_btn_qiandao_bg));
                tvDay2Title.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                rlDay3.setBackground(getResources().getDrawable(R.drawable.shape_btn_qiandao_bg));
                tvDay3Title.setTextColor(getResources().getColor(R.color.white));
                break;
            case 4:
                rlDay4.setBackground(getResources().getDrawable(R.drawable.shape_btn_qiandao_bg));
                tvDay4Title.setTextColor(getResources().getColor(R.color.white));
                break;
            case 5:
                rlDay5.setBackground(getResources().getDrawable(R.drawable.shape_btn_qiandao_bg));
                tvDay5Title.setTextColor(getResources().getColor(R.color.white));
                break;
            case 6:
                rlDay6.setBackground(getResources().getDrawable(R.drawable.shape_btn_qiandao_bg));
                tvDay6Title.setTextColor(getResources().getColor(R.color.white));
                break;
            case 7:
                rlDay7.setBackground(getResources().getDrawable(R.drawable.shape_btn_qiandao_bg));
                tvDay7Title.setTextColor(getResources().getColor(R.color.white));
                break;
        }
        // This replaces any earlier listener. getIntegralInfoSuccess also sets or clears this
        // button's listener and text. Whichever of the two callbacks runs last decides what the
        // button shows; once the points info has reported today as signed, no listener is set here.
        if (!checkedInToday) {
            tvQiandao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.qiandao();
                }
            });
        }
    }

    /**
     * Empty, so a sign-in result by itself changes no view through this method.
     */
    @Override
    public void qiandaoResult() {

    }

    /**
     * The share reward succeeded, so every section is fetched again; this makes the share button,
     * the points and the strip reflect the reward.
     */
    @Override
    public void getIntegralToShareSuccess(Object data) {
        doNetWork();
    }

    /**
     * Fires three independent presenter requests and then posts a MenuEvent on the default
     * EventBus right away, without waiting for the responses. The order in which the answers
     * arrive is not fixed by this code, which matters because two of them write tvQiandao.
     */
    private void doNetWork() {
        mPresenter.getQiandaoInfo();
        mPresenter.getIntegralInfo();
        mPresenter.getPersonCenter(MainConfig.userId);
        EventBus.getDefault().post(new MenuEvent());
    }

    @Override
    public void getIntegralInfoSuccess(JifenInfoBean jifenInfoBeans) {
        // Stored before any view is touched, so that a getQiandaoInfo that runs later does not
        // attach a sign-in listener after today was reported as signed.
        checkedInToday = jifenInfoBeans.isCheckInOrNot();
        // When signed today, the button reads "come back tomorrow" in the default colour and its
        // listener is removed. Otherwise it invites sign-in in white and calls qiandao on tap.
        if (jifenInfoBeans.isCheckInOrNot()) {
            tvQiandao.setText("明日再来");
            tvQiandao.setTextColor(getResources().getColor(R.color.colorFontDefault));
            tvQiandao.setOnClickListener(null);
        } else {
            tvQiandao.setText("立即签到");
            tvQiandao.setTextColor(getResources().getColor(R.color.white));
            tvQiandao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.qiandao();
                }
            });
        }
        // The same pattern applies to sharing. If the server reports today's share as done, the
        // button is disabled with the come-back-tomorrow text; otherwise tapping it shares to
        // WeChat.
        if (jifenInfoBeans.isWhetherToShare()) {
            tvYaoqinghaoyou.setText("明日再来");
            tvYaoqinghaoyou.setTextColor(getResources().getColor(R.color.colorFontDefault));
            tvYaoqinghaoyou.setOnClickListener(null);
        } else {
            tvYaoqinghaoyou.setText("点击分享");
            tvYaoqinghaoyou.setTextColor(getResources().getColor(R.color.colorMain));
            tvYaoqinghaoyou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The mini-program card gets its thumbnail from PhotoUtil.sharePhotoUrl, a
                    // fixed title and the mini-program user name.
                    UMMin umMin = new UMMin("https://www.app.example/");
                    umMin.setThumb(new UMImage(mContext, PhotoUtil.sharePhotoUrl()));
                    umMin.setTitle("电事聚APP");
                    umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                    // Only onResult reacts. An error or cancel leaves the button enabled, so the
                    // user can try again, and no reward is requested.
                    new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umMin).setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            // the reward is asked for once the share has gone out
                            mPresenter.getIntegralToShare();
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    }).share();
                }
            });
        }
    }

    @Override
    public void loadPersonCenter(PersonInfoBean personInfoBean) {
        // Writes the global MainConfig.isHaveMiniShop flag. A shop value of 1 sets it true, and
        // any other value sets it false.
        if (personInfoBean.getShop() == 1) {
            MainConfig.isHaveMiniShop = true;
        } else {
            MainConfig.isHaveMiniShop = false;
        }
        // authType is a comma-separated list of codes. "0" marks the enterprise row verified, "1"
        // marks the identity row verified, and "2" matches but changes nothing. For example, "0,1"
        // marks both rows and removes their listeners, while "1" marks only the identity row.
        if (NullUtil.isNotNull(personInfoBean.getAuthType())) {
            String[] authTypeStrings = personInfoBean.getAuthType().split(",");
            if (NullUtil.isNotNull(authTypeStrings)) {
                for (int i = 0; i < authTypeStrings.length; i++) {
                    if (authTypeStrings[i].equals("0")) {
                        tvQiyerenzheng.setText("已认证");
                        tvQiyerenzheng.setTextColor(getResources().getColor(R.color.colorFontDefault));
                        tvQiyerenzheng.setOnClickListener(null);
                    }
                    if (authTypeStrings[i].equals("1")) {
                        tvShenfenrenzheng.setText("已认证");
                        tvShenfenrenzheng.setTextColor(getResources().getColor(R.color.colorFontDefault));
                        tvShenfenrenzheng.setOnClickListener(null);
                    }
                    if (authTypeStrings[i].equals("2")) {

                    }
                }
            }
        }
        // The row text acts as the verified flag. A row not showing the verified label gets a
        // double-click-guarded listener that queries review state with the same code used in
        // authType, 0 or 1. Nothing here resets the text, so a row marked verified by an earlier
        // call stays marked.
        if (!tvQiyerenzheng.getText().toString().equals("已认证")) {
            tvQiyerenzheng.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    mPresenter.getShenheState(0);
                }
            });
        }
        if (!tvShenfenrenzheng.getText().toString().equals("已认证")) {
            tvShenfenrenzheng.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    mPresenter.getShenheState(1);
                }
            });
        }
        // These four rows get navigation listeners on every person-center load, whatever the
        // verification state. The qualification row opens its form directly instead of querying
        // state, even though getShenheStateSuccess has a case for type 2. Until the first load,
        // this code attaches no listener to them.
        tvZizhirenzheng.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                startActivity(new Intent(mContext, ZizhiRenzhengActivity.class));
            }
        });
        tvTongjiajingcai.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                startActivity(new Intent(mContext, Tongjia7DayActivity.class));
            }
        });
        tvTuiguangfenxiang.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                startActivity(new Intent(mContext, TuiguangFenxiangActivity.class));
            }
        });
        tvDianliquan.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                startActivity(new Intent(mContext, QuanziListActivity.class));
            }
        });
    }

    @Override
    public void getShenheStateSuccess(RenzhengInfoBean renzhengInfoBean, int type) {
        // A new popup is built on each call and shown at most once; for type 2, for an unmatched
        // type, or when the status sends the user straight to a form, it is never shown.
        MessageDialogBeautifulBgPopup mPopupMessage = new MessageDialogBeautifulBgPopup(mContext);
        mPopupMessage.setPopupGravity(Gravity.CENTER);
        mPopupMessage.setBackgroundColor(getResources().getColor(R.color.colorPopupBg));
        // type is the code passed to getShenheState: 0 for the enterprise form and 1 for the
        // identity form. Status 1 shows a pending notice, 2 shows a verified notice, and 3 shows
        // the rejection reply with a button that reopens the matching form. Any other status opens
        // the form at once with no popup.
        switch (type) {
            case 0:
                if (renzhengInfoBean.getStatus() == 1) {
                    mPopupMessage.init("待审核", "你已提交认证，请耐心等待审核结果", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPopupMessage.dismiss();
                        }
                    });
                    mPopupMessage.showPopupWindow();
                } else if (renzhengInfoBean.getStatus() == 2) {
                    mPopupMessage.init("已认证", "感谢您的配合", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPopupMessage.dismiss();
                        }
                    });
                    mPopupMessage.showPopupWindow();
                } else if (renzhengInfoBean.getStatus() == 3) {
                    mPopupMessage.init("已拒绝", "" + renzhengInfoBean.getReply(), "重新认证", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Starts the form before dismissing the popup, so the re-verification
                            // screen opens from the same tap that closes the notice.
                            Intent intent = new Intent(mActivity, QiyeRenzhengActivity.class);
                            startActivity(intent);
                            mPopupMessage.dismiss();
                        }
                    });
                    mPopupMessage.showPopupWindow();
                } else {
                    startActivity(new Intent(mActivity, QiyeRenzhengActivity.class));
                }
                break;
            case 1:
                if (renzhengInfoBean.getStatus() == 1) {
                    mPopupMessage.init("待审核", "你已提交认证，请耐心等待审核结果", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPopupMessage.dismiss();
                        }
                    });
                    mPopupMessage.showPopupWindow();
                } else if (renzhengInfoBean.getStatus() == 2) {
                    mPopupMessage.init("已认证", "感谢您的配合", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPopupMessage.dismiss();
                        }
                    });
                    mPopupMessage.showPopupWindow();
                } else if (renzhengInfoBean.getStatus() == 3) {
                    mPopupMessage.init("已拒绝", "" + renzhengInfoBean.getReply(), "重新认证", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mActivity, ShimingRenzhengActivity.class);
                            startActivity(intent);
                            mPopupMessage.dismiss();
                        }
                    });
                    mPopupMessage.showPopupWindow();
                } else {
                    startActivity(new Intent(mActivity, ShimingRenzhengActivity.class));
                }
                break;
            // Type 2 skips the status check and always opens the qualification form; no case
            // matches any other type, so nothing happens for it.
            case 2:
                startActivity(new Intent(mActivity, ZizhiRenzhengActivity.class));
                break;
        }
    }
}
