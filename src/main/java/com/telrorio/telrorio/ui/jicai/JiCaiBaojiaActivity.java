/*
 * Shows one supplier's quotes for a group purchase, split into a current-round tab and a history
 * tab, with the supplier's name, photo and service types on top. initData reads the intent extras
 * and asks the presenter for the personal center. Once that result arrives in success, the header
 * fields are filled and the first quote fetch is sent. The quote list result then refills a shared
 * list that BaojiaAapter renders, one card per round, with a nested list of price rows. On the
 * buyer side a card can confirm cooperation, and the success of that call closes the screen.
 */
package com.telrorio.telrorio.ui.jicai;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.JicaiBaojiaBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.jicai.DaggerJiCaiComponent;
import com.telrorio.telrorio.di.jicai.JiCaiModule;
import com.telrorio.telrorio.event.JishiEvent;
import com.telrorio.telrorio.mvp.jicai.JiCaiConstant;
import com.telrorio.telrorio.mvp.jicai.JiCaiPresenter;
import com.telrorio.telrorio.param.JicaiParam;
import com.telrorio.telrorio.util.DownloadPostUtil;
import com.telrorio.telrorio.util.FileConvertUtil;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.NullUtil;
import com.telrorio.telrorio.util.OpenFileUtil;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;
import com.quaranex.basemodule.util.ConvertUtil;
import com.quaranex.basemodule.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：报价列表
 */
public class JiCaiBaojiaActivity extends MyBaseActivity<JiCaiPresenter> implements JiCaiConstant.View{
    /**
     * Boolean extra; when absent, initData defaults it to true exactly when no supplier bean was
     * passed.
     */
    public static final String C_PARAM_IS_GONGYINGSHANG = "C_PARAM_IS_GONGYINGSHANG";  //是否是供应商看供应商（供应商列表进）
    public static final String C_PARAM_POSITION = "C_PARAM_POSITION";   //0需方  1供方
    public static final String C_GROUP_RECID = "C_GROUP_RECID";   //需求id

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_user_photo)
    ImageView imgUserPhoto;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.recy_type)
    RecyclerView recyType;
    @BindView(R.id.recy_baojia)
    RecyclerView recyBaojia;
    @BindView(R.id.tv_dangqian_baojia)
    TextView tvDangqianBaojia;
    @BindView(R.id.v_dangqian_baojia)
    View vDangqianBaojia;
    @BindView(R.id.ll_dangqian_baojia)
    LinearLayout llDangqianBaojia;
    @BindView(R.id.tv_lishi_baojia)
    TextView tvLishiBaojia;
    @BindView(R.id.v_lishi_baojia)
    View vLishiBaojia;
    @BindView(R.id.ll_lishi_baojia)
    LinearLayout llLishiBaojia;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;


    /**
     * Supplier passed in the intent; null means the header shows the logged-in user's own profile.
     */
    private GongyingshangBean mBeanGys;
    private int mId;
    /**
     * Current round number; zero or less, including the -1 default, hides the current-quote tab
     * and asks for all rounds.
     */
    private int mCount;
    /**
     * Decides which buttons and which price and coverage columns each card shows; 0 selects the
     * buyer view, any other value (including -1) the supplier view.
     */
    private int mPostion;
    /**
     * Demand id sent with a cooperation choice; left at -1, the confirm dialog is never shown.
     */
    private int groupRecId;
    private String username;
    private String userPhoto;
    /**
     * Comma-separated service type names, split into the type grid by initUserInfo.
     */
    private String serviceMoldNames;

    private BaojiaAapter mAdapterBaojia;
    private List<JicaiBaojiaBean> mListBaojia;

    private boolean isGys = false; //列表进的供应商数据
    private boolean isListJin = false; //是否是供应商看供应商（供应商列表进）
    /**
     * Which tab is selected; read by the card adapter at bind time, so it must be set before a new
     * list is shown.
     */
    private boolean isDangqianlun = false;
    /**
     * The value "xuandinghezuo" hides the cooperate button; null from the intent is turned into ""
     * so equals() can be called on it.
     */
    private String mXuandingHezuoType = "";
    @Override
    public void initData() {
        // Injection must come first, because mPresenter is used a few lines below.
        DaggerJiCaiComponent.builder().baseAppComponent(mBaseAppComponent).jiCaiModule(new JiCaiModule(this)).build().inject(this);
        initTitle("查看报价");
        Intent intent = getIntent();
        mBeanGys = (GongyingshangBean) intent.getSerializableExtra("C_PARAM_DATA");
        // -1 when absent; case 69 only loads the user's own quotes when this is positive.
        mId = intent.getIntExtra("C_PARAM_ID", -1);
        mCount = intent.getIntExtra("C_PARAM_TYPE", -1);
        mPostion = intent.getIntExtra(C_PARAM_POSITION, -1);
        groupRecId = intent.getIntExtra(C_GROUP_RECID, -1);
        // Without a supplier bean there is no supplier record to ask by, so the screen shows the
        // logged-in supplier's own quotes, as when opened from the supplier list.
        isListJin = intent.getBooleanExtra(C_PARAM_IS_GONGYINGSHANG, mBeanGys == null);
        // Reads the same key as mCount. An extra holds one type per key, so a string value leaves
        // mCount at -1, and an int value makes this null, which then becomes "".
        mXuandingHezuoType = intent.getStringExtra("C_PARAM_TYPE");
        if (NullUtil.isNull(mXuandingHezuoType)) {
            mXuandingHezuoType = "";
        }
        // No quotes are requested here; the first fetch is sent from success case 69 after this
        // call returns.
        mPresenter.getPersonCenter(MainConfig.userId);
        // Must run before any result arrives, since case 64 fills mListBaojia and notifies
        // mAdapterBaojia.
        initRecy();
        // Current-quote tab: resets both tabs, highlights this one, then refetches only round
        // mCount.
        llDangqianBaojia.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Clears both tabs first, so only the tab set below stays highlighted.
                initMenu();
                tvDangqianBaojia.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                tvDangqianBaojia.setTypeface(Typeface.DEFAULT_BOLD);
                vDangqianBaojia.setVisibility(View.VISIBLE);
                isDangqianlun = true;
                //查看报价
                if (isListJin) {
                    // Supplier-list entry queries by mId; the other path queries by the bean's
                    // group-buy record id.
                    mPresenter.getGongyingshangBaojia(mId, mCount);
                }else{
                    mPresenter.getBaojia(mBeanGys.getGroupbRecId(), mCount);
                }

            }
        });
        // History tab: same reset and highlight, then refetches with null in place of a round
        // number.
        llLishiBaojia.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                initMenu();
                tvLishiBaojia.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                tvLishiBaojia.setTypeface(Typeface.DEFAULT_BOLD);
                vLishiBaojia.setVisibility(View.VISIBLE);

                // Set before the fetch, so cards bound from the new list show their round row and
                // hide the cooperate button.
                isDangqianlun = false;
                //历史报价
                if (isListJin) {
                    mPresenter.getGongyingshangBaojia(mId, null);
                }else{
                    mPresenter.getBaojia(mBeanGys.getGroupbRecId(),  null);
                }

            }
        });
        // Initial tab state without a click: with mCount 0 or -1 only the history tab is visible
        // and selected; with mCount 2 the current tab is selected.
        if (mCount <= 0) {
            //隐藏当前报价
            isDangqianlun = false;
            llDangqianBaojia.setVisibility(View.GONE);
            tvLishiBaojia.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
            tvLishiBaojia.setTypeface(Typeface.DEFAULT_BOLD);
            vLishiBaojia.setVisibility(View.VISIBLE);

        } else {

            isDangqianlun = true;
            llDangqianBaojia.setVisibility(View.VISIBLE);
            tvDangqianBaojia.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
            tvDangqianBaojia.setTypeface(Typeface.DEFAULT_BOLD);
            vDangqianBaojia.setVisibility(View.VISIBLE);

        }


    }

    /**
     * Called once from case 69 after username, userPhoto and serviceMoldNames are set; those
     * fields may still be null if neither branch filled them.
     */
    private void initUserInfo() {
        tvUsername.setText(username);
        // Corners rounded with an 8-pixel radius; the placeholder shows while loading or when the
        // URL gives no image.
        Glide.with(mContext)
                .load(userPhoto)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(8)))
                .placeholder(R.drawable.ic_photo_user_nodata)
                .into(imgUserPhoto);
        if (NullUtil.isNotNull(serviceMoldNames)) {
            String[] splits = serviceMoldNames.split(",");

            List<String> mListType = new ArrayList<>();
            for (int i = 0; i < splits.length; i++) {

                mListType.add(splits[i]);
            }
            TypeAdapter adapter = new TypeAdapter(mListType);
            // "a,b" splits into two entries and a two-column grid; "a" alone gives a single
            // column.
            if (mListType.size() > 1) {
                recyType.setLayoutManager(new GridLayoutManager(mContext, 2));
            } else {
                recyType.setLayoutManager(new GridLayoutManager(mContext, 1));
            }
            recyType.setAdapter(adapter);
        }
    }

    //初始化菜单
    void initMenu() {

        tvDangqianBaojia.setTextColor(getResources().getColor(R.color.colorFontContent));
        tvDangqianBaojia.setTypeface(Typeface.DEFAULT);
        vDangqianBaojia.setVisibility(View.GONE);

        tvLishiBaojia.setTextColor(getResources().getColor(R.color.colorFontContent));
        tvLishiBaojia.setTypeface(Typeface.DEFAULT);
        vLishiBaojia.setVisibility(View.GONE);
    }

    /**
     * Renders each service type name as a colored tag.
     */
    private class TypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public TypeAdapter(List<String> data) {
            super(R.layout.item_jicai_baoming_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tvType = helper.getView(R.id.tv_type);
            tvType.setText(item);
            tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontGcrc));
            tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_gcrc));
        }
    }

    /**
     * The adapter keeps mListBaojia as its data, so success replaces its contents in place rather
     * than assigning a new list.
     */
    void initRecy() {
        mListBaojia = new ArrayList();
        mAdapterBaojia = new BaojiaAapter(mListBaojia);
        recyBaojia.setLayoutManager(new LinearLayoutManager(mContext));
        recyBaojia.setAdapter(mAdapterBaojia);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views of the layout after the base class's onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        // Layout id handed to the base activity.
        return R.layout.activity_jicai_baojia;
    }

    /**
     * One card per quote round, holding the round label, the date, a download button and, for the
     * buyer, the cooperate button.
     */
    private class BaojiaAapter extends BaseQuickAdapter<JicaiBaojiaBean, BaseViewHolder> {
        public BaojiaAapter(List<JicaiBaojiaBean> data) {
            super(R.layout.item_jicai_baojia, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, JicaiBaojiaBean item) {
            LinearLayout llLunshu = helper.getView(R.id.ll_lunshu);
            LinearLayout llBtn = helper.getView(R.id.ll_btn);
            RecyclerView recy = helper.getView(R.id.recy_item_baojia);
            TextView tvXiazaiQingdan = helper.getView(R.id.tv_xiazai_qingdan);
            TextView tvHezuo = helper.getView(R.id.tv_hezuo);
            TextView tvBaojiaLun = helper.getView(R.id.tv_baojia_lun);
            TextView tvBaojiaDate = helper.getView(R.id.tv_baojia_date);
            //0为需方 1为供方
            //如果是需方
            if (mPostion == 0) {
                llBtn.setVisibility(View.VISIBLE);
                if (isDangqianlun && !mXuandingHezuoType.equals("xuandinghezuo")) {
                    tvHezuo.setVisibility(View.VISIBLE);
                } else {
                    tvHezuo.setVisibility(View.GONE);
                }
                // The round row is hidden on the current tab, since that tab lists just one round.
                if (isDangqianlun) {
                    llLunshu.setVisibility(View.GONE);
                } else {
                    llLunshu.setVisibility(View.VISIBLE);
                }

            } else {
                // Supplier view never shows the button row.
                llBtn.setVisibility(View.GONE);
                if (isDangqianlun) {
                    llLunshu.setVisibility(View.GONE);
                } else {
                    llLunshu.setVisibility(View.VISIBLE);
                }
            }
            tvBaojiaDate.setText(item.getTime());
            // Each click downloads a fresh copy of the round's quote sheet into the cache download
            // folder and opens it.
            tvXiazaiQingdan.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    FileUtils.createOrExistsDir(FileConvertUtil.getCacheDownloadPath(mContext) + File.separator);
                    tvXiazaiQingdan.setText("下载中");
                    // A random UUID in the name keeps repeated downloads from overwriting each
                    // other.
                    String fileName = "报价清单" + UUID.randomUUID() + ".xlsx";
                    String filePath = FileConvertUtil.getCacheDownloadPath(mContext) + File.separator + fileName;
                    // The query holds the bean's group-buy record id and this card's round number.
                    DownloadPostUtil.getInstance().download(mContext, "https://www.app.example/pc-prod-api/api/v1/groupbuy/bid/exportBidList?groupbRecId=" + mBeanGys.getGroupbRecId()
                            + "&turnBased=" + item.getTurnBased()
                            , FileConvertUtil.getCacheDownloadPath(mContext) + File.separator, new DownloadPostUtil.OnDownloadListener() {
                                @Override
                                public void onDownloadSuccess(String fileAbsolutePath) {
                                    // Gives the downloaded file the name chosen above, so filePath
                                    // points at it.
                                    FileUtils.rename(fileAbsolutePath, fileName);
                                    //如果文件不存在创建一份空文件
                                    if(!FileUtils.isFileExists(filePath)){
                                        FileUtils.createOrExistsFile(filePath);
                                    }
                                    //再次判断文件是否存在
                                    if(FileUtils.isFileExists(filePath)) {
                                        Intent openFileIntent = OpenFileUtil.getOpenFileIntent(mContext, filePath);
                                        tvXiazaiQingdan.setText("下载清单");
                                        // A null intent is taken as no app able to open the file,
                                        // so the label is greyed and nothing is started.
                                        if (openFileIntent == null) {
                                            tvXiazaiQingdan.setTextColor(getResources().getColor(R.color.colorFontUnclick));
                                            //如果对应的文件内没有对应的应用程序
                                        } else {
                                            tvXiazaiQingdan.setTextColor(getResources().getColor(R.color.colorMain));

                                            Intent openFileIntentNew = OpenFileUtil.getOpenFileIntent(mContext, filePath);
                                            mActivity.startActivity(openFileIntentNew);
                                        }
                                    }
                                }

                                @Override
                                public void onDownloading(int progress) {
                                    // Progress is only logged; the label stays at the downloading
                                    // text until success or failure.
                                    LogUtil.d("" + progress);
                                }

                                @Override
                                public void onDownloadFailed() {
                                    // Restores the label so the user can tap again.
                                    tvXiazaiQingdan.setText("下载清单");
                                    tShort("文件下载失败，请重新下载");
                                }
                            });
                }
            });
            // Asks for confirmation, then tells the presenter which supplier and round were
            // chosen.
            tvHezuo.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    MessageDialogCannelPopup mPopup = new MessageDialogCannelPopup(mContext);
                    mPopup.init("提示", "是否确定选定合作？", "取消", new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            mPopup.dismiss();
                        }
                    }, "确定", new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            mPopup.dismiss();
                            // Built from screen state: mId as the group-buy id, the bean's record
                            // id as supplier, groupRecId as demand.
                            JicaiParam jicaiParam = new JicaiParam();
                            jicaiParam.setGroupBuyId(mId);
                            jicaiParam.setSupplierRecId(mBeanGys.getGroupbRecId());
                            jicaiParam.setDemandRecId(groupRecId);
                            // The round is set only when positive; for 0 or less the parameter
                            // keeps its default.
                            if(item.getTurnBased()>0) {
                                jicaiParam.setTurnBased(item.getTurnBased());
                            }
                            mPresenter.xuanDingHezuo(jicaiParam);
                        }
                    });
                    mPopup.setPopupGravity(Gravity.CENTER);
                    // The -1 default means the demand id extra was missing, so a toast replaces
                    // the dialog.
                    if (groupRecId >= 0) {
                        mPopup.showPopupWindow();
                    } else {
                        tShort("获取需方ID失败。");
                    }
                }
            });

            // A new nested adapter is made on every bind of the card, from the round's own row
            // list.
            BaojiaItemAdpter adapter = new BaojiaItemAdpter(item.getList());
            recy.setLayoutManager(new LinearLayoutManager(mContext));
            recy.setAdapter(adapter);
            tvBaojiaDate.setText(item.getTime());
            // Only rounds 1–6 get an ordinal label. Any other value leaves the label empty.
            tvBaojiaLun.setText("");
            // After the switch, a round equal to mCount is relabeled: with mCount 3, round 3 shows
            // "当前报价" instead of "第三轮报价".
            if(NullUtil.isNotNull(item.getTurnBased()) ) {
                switch (item.getTurnBased()) {
                    case 1:
                        tvBaojiaLun.setText("第一轮报价");
                        break;
                    case 2:
                        tvBaojiaLun.setText("第二轮报价");
                        break;
                    case 3:
                        tvBaojiaLun.setText("第三轮报价");
                        break;
                    case 4:
                        tvBaojiaLun.setText("第四轮报价");
                        break;
                    case 5:
                        tvBaojiaLun.setText("第五轮报价");
                        break;
                    case 6:
                        tvBaojiaLun.setText("第六轮报价");
                        break;
                    default:
                        break;
                }
                if(item.getTurnBased()==mCount){
                    tvBaojiaLun.setText("当前报价");
                }
            }
        }


        /**
         * Rows within one round: three payment percentages, a price and a coverage figure.
         */
        private class BaojiaItemAdpter extends BaseQuickAdapter<JicaiBaojiaBean.ListDTO, BaseViewHolder> {
            public BaojiaItemAdpter(List<JicaiBaojiaBean.ListDTO> data) {
                super(R.layout.item_item_jicai_baojia, data);
            }

            @Override
            protected void convert(BaseViewHolder helper, JicaiBaojiaBean.ListDTO item) {
                TextView tv01 = helper.getView(R.id.tv_item_01);
                TextView tv02 = helper.getView(R.id.tv_item_02);
                TextView tv03 = helper.getView(R.id.tv_item_03);
                TextView tv04 = helper.getView(R.id.tv_item_04);
                TextView tv05 = helper.getView(R.id.tv_item_05);
                // Advance, arrival and balance shares are shown as raw values with a percent sign.
                tv01.setText(item.getImprest() + "%");
                tv02.setText(item.getArrival() + "%");
                tv03.setText(item.getBalance() + "%");
                //如果是需方
                if (mPostion == 0) {
                    tv04.setText(item.getPrice() + "元");
                    tv05.setText(ConvertUtil.doubleToStr(item.getCoverPercent(), 1) + "%");
                } else {
                    tv04.setText(item.getTotalPrice() + "元");
                    tv05.setText(ConvertUtil.doubleToStr(item.getCoverage(), 1) + "%");
                }
            }
        }
    }

    @Override
    public void success(Object o, int type) {
        super.success(o, type);
        switch (type) {
            case 64:
                // Clearing and then adding keeps the same list instance the adapter holds; a null
                // result leaves it empty and shows the no-data view.
                List<JicaiBaojiaBean> list = (List<JicaiBaojiaBean>) o;
                mListBaojia.clear();
                if (NullUtil.isNotNull(list)) {
                    mListBaojia.addAll(list);
                }
                mAdapterBaojia.notifyDataSetChanged();
                if (NullUtil.isNotNull(mListBaojia)) {
                    llNodata.setVisibility(View.GONE);
                    recyBaojia.setVisibility(View.VISIBLE);
                } else {
                    llNodata.setVisibility(View.VISIBLE);
                    recyBaojia.setVisibility(View.GONE);
                }
                break;
            // With a bean, the header shows that supplier and quotes are fetched for round mCount,
            // or all rounds when mCount is 0 or less. Without a bean, data comes from the stored
            // login info, and only when mId is positive.
            case 69:
                //获取个人信息后显示用户信息并加载报价
                if (NullUtil.isNotNull(mBeanGys)) {
                    if (mCount > 0) {
                        isDangqianlun = true;
                    } else {
                        isDangqianlun = false;
                    }
                    isGys = true;
                    username = mBeanGys.getUserName();
                    // The bean's head URL is relative, so the site host is put in front of it.
                    userPhoto = "https://www.app.example/" + mBeanGys.getHeadUrl();
                    serviceMoldNames = mBeanGys.getServiceMoldNames();
                    //查看报价
                    if (isListJin) {
                        mPresenter.getGongyingshangBaojia(mId, mCount > 0 ? mCount : null);
                    }else{
                        mPresenter.getBaojia(mBeanGys.getGroupbRecId(), mCount > 0 ? mCount : null);
                    }
                } else {
                    if (mId > 0) {
                        username = MainConfig.userInfoBean.getUser().getUserName();
                        userPhoto = "https://www.app.example/" + MainConfig.userInfoBean.getUser().getHeadUrl();
                        serviceMoldNames = MainConfig.userInfoBean.getUser().getServiceMoldNames();
                        isGys = false;
                        //查看报价
                        if (isListJin) {
                            mPresenter.getGongyingshangBaojia(mId, mCount > 0 ? mCount : null);
                        }else{
                            mPresenter.getBaojia(mBeanGys.getGroupbRecId(), mCount > 0 ? mCount : null);
                        }
                    }
                }
                // Runs in both branches, even when nothing was fetched, so the header may show
                // null fields.
                initUserInfo();

                break;
            // Cooperation confirmed: posts a JishiEvent on the default EventBus, then closes this
            // screen.
            case 66:
                tShort("选定合作成功");
                EventBus.getDefault().post(new JishiEvent());
                finish();
                break;
        }

    }
}
