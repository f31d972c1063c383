/*
 * Shows a paged, filterable list of tender notices whose request state lives in one shared
 * ZhaobiaoxinxiParam that the search box, type popup, region popup and exchange toggle all change
 * before each refresh. initData wires the controls and asks the presenter for the type options.
 * The list itself is built only when those options come back through success with type 3, which
 * then creates the type popup, sets up the recycler and starts the first refresh. Each refresh or
 * load-more calls getZhaotoubiaoList, and its result comes back through success with type 1 to
 * fill the list.
 */
package com.telrorio.telrorio.ui.user.fuwu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.DeviceUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.adapter.ZhaobiaoxinxiAdapter;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.fuwu.ZhaobiaoXinxiBean;
import com.telrorio.telrorio.bean.fuwu.ZixunOptionBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.config.Option;
import com.telrorio.telrorio.di.user.fuwu.DaggerZhaobiaoXinxiNewComponent;
import com.telrorio.telrorio.di.user.fuwu.ZhaobaoXinxiNewModule;
import com.telrorio.telrorio.event.PickerMsg;
import com.telrorio.telrorio.mvp.user.fuwu.ZhaobiaoXinxiNewConstant;
import com.telrorio.telrorio.mvp.user.fuwu.ZhaobiaoXinxiNewPresenter;
import com.telrorio.telrorio.param.ZhaobiaoxinxiParam;
import com.telrorio.telrorio.ui.user.SettingUserActivity;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.WxUtil;
import com.telrorio.telrorio.weight.AddressNewPopup;
import com.telrorio.telrorio.weight.TypeNewPopup;
import com.telrorio.telrorio.weight.ZiliaoPopup;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.util.ConvertUtil;
import com.quaranex.basemodule.util.NullUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter callbacks arrive through success, told apart by the type code: 1 is a list page and 3
 * is the option dictionary.
 */
public class ZhaobiaoXinxiNewActivity extends MyBaseActivity<ZhaobiaoXinxiNewPresenter> implements ZhaobiaoXinxiNewConstant.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_et_del)
    ImageView imgEtDel;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_leixing)
    TextView tvLeixing;
    @BindView(R.id.img_leixing)
    ImageView imgLeixing;
    @BindView(R.id.ll_leixing)
    LinearLayout llLeixing;
    @BindView(R.id.tv_diqu)
    TextView tvDiqu;
    @BindView(R.id.img_diqu)
    ImageView imgDiqu;
    @BindView(R.id.ll_diqu)
    LinearLayout llDiqu;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_duihuan)
    TextView tvDuihuan;
    @BindView(R.id.img_duihuan)
    ImageView imgDuihuan;
    @BindView(R.id.ll_duihuan)
    LinearLayout llDuihuan;

    /**
     * Backs the adapter and is cleared or appended per page; it stays null until initRecy runs
     * after the options load.
     */
    private List<ZhaobiaoXinxiBean> mList;
    private ZhaobiaoxinxiAdapter mAdapter;

    /**
     * Holds the page number and every filter, so each new request carries the current search text,
     * type, region and exchange flag together.
     */
    private ZhaobiaoxinxiParam mParam;

    /**
     * Built from the option response and shared with the adapter and the type popup.
     */
    private List<Option> mListOption;
    /**
     * Stays null until the option response arrives, so tapping the type filter before then does
     * nothing.
     */
    private TypeNewPopup mPopupType;

    private AddressNewPopup mPopupAddress;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_zhaobiaoxinxi_new;
    }

    @Override
    public void initData() {
        initTitle("招标信息");
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The share link carries the user ID and this device's Android ID as query
                // parameters of the shared page path.
                String androidId = DeviceUtils.getAndroidID();
                WxUtil.shareWxappPage(mActivity, "邀请你查看招标信息",
                        "subpkg/mainPageTwo/CallForBids?userId=" + MainConfig.userId + "&androidUuid="+androidId+"&extend=1");
            }
        });

        // Injection has to run before the next lines, because it supplies mPresenter, which
        // getZixunOption is called on.
        DaggerZhaobiaoXinxiNewComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .zhaobaoXinxiNewModule(new ZhaobaoXinxiNewModule(ZhaobiaoXinxiNewActivity.this))
                .build().inject(this);
        mParam = new ZhaobiaoxinxiParam();
        mPresenter.getZixunOption();

        llLeixing.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mPopupType != null) {
                    mPopupType.showPopupWindow(tvLeixing);
                }
            }
        });

        // On a picked region, the display text and all four region fields go into mParam, then
        // autoRefresh reloads from page 1 through the refresh listener.
        mPopupAddress=new AddressNewPopup(mContext);
        mPopupAddress.init(new AddressNewPopup.AddressClickListener() {
            @Override
            public void selectAddress(PickerMsg pickerMsg) {
                tvDiqu.setText(pickerMsg.getAddress());
                mParam.setCity(pickerMsg.getCity());
                mParam.setProvince(pickerMsg.getProvince());
                mParam.setCityId(pickerMsg.getCityId());
                mParam.setProvinceId(pickerMsg.getProvinceId());
                refresh.autoRefresh();
            }
        });
        mPopupAddress.setBackgroundColor(Color.parseColor("#00000000"));
        llDiqu.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mPopupAddress.showPopupWindow(tvDiqu);
            }
        });

        llDuihuan.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The state is read back from the label text, so this comparison string must match
                // the texts set in both branches.
                if(tvDuihuan.getText().toString().equals("兑换")){
                    tvDuihuan.setText("已兑换");
                    tvDuihuan.setTextColor(getResources().getColor(R.color.colorMain));
                    Glide.with(mContext).load(R.drawable.ic_duihuan_sel).into(imgDuihuan);
                    // Selected means true, while deselected uses null rather than false, which
                    // leaves the flag unset in the request.
                    mParam.setPossess(true);
                }else{
                    tvDuihuan.setText("兑换");
                    tvDuihuan.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                    Glide.with(mContext).load(R.drawable.ic_duihuan_def).into(imgDuihuan);
                    mParam.setPossess(null);
                }
                refresh.autoRefresh();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The current search text is also copied into the global MainConfig.mainSearchStr
                // on every edit.
                MainConfig.mainSearchStr=s.toString();
                if (NullUtil.isNotNull(s.toString())){
                    imgEtDel.setVisibility(View.VISIBLE);
                } else {
                    imgEtDel.setVisibility(View.GONE);
                }
                // Each edit restarts paging at page 1 with the new title filter.
                mParam.setCurrentPage(1);
                mParam.setTitle(s.toString());
                // When autoRefresh does not start a refresh, for example because one is already
                // running, the list is requested directly instead. The adapter check skips this
                // before initRecy has run.
                if (!refresh.autoRefresh() && mAdapter != null) {
                    mPresenter.getZhaotoubiaoList(mParam);
                }
            }
        });
        imgEtDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides this icon and reloads the
                // unfiltered list.
                etSearch.setText("");
            }
        });
    }

    /**
     * Runs once, from the option response, because the adapter needs mListOption.
     */
    private void initRecy() {
        mList = new ArrayList<>();
        mAdapter = new ZhaobiaoxinxiAdapter(mList, mListOption);
        recy.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When the profile-complete flag is false, a dialog offers to open the user
                // settings screen instead of the detail.
                if (!MainConfig.isZiliaoWanzheng) {
                    // 资料不完整，弹窗提示去完善资料
                    ZiliaoPopup ziliaoPopup=new ZiliaoPopup(mContext);
                    ziliaoPopup.init(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            ziliaoPopup.dismiss();
                            Intent intent=new Intent(mContext, SettingUserActivity.class);
                            startActivity(intent);
                        }
                    });
                    ziliaoPopup.setPopupGravity(Gravity.CENTER);
                    ziliaoPopup.showPopupWindow();
                } else {
                    Intent intent = new Intent(mActivity, ZhaobiaoXinxiDetailNewActivity.class);
                    // The detail screen receives the article ID of the tapped row under the key
                    // "C_PARAM_ID".
                    intent.putExtra("C_PARAM_ID", mList.get(position).getArticleId());
                    startActivity(intent);
                }
            }
        });

        recy.setAdapter(mAdapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh and every autoRefresh call come here and reload page 1.
                mParam.setCurrentPage(1);
                mPresenter.getZhaotoubiaoList(mParam);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more moves the shared page number forward by one before requesting, so the
                // next response is appended.
                mParam.setCurrentPage(mParam.getCurrentPage() + 1);
                mPresenter.getZhaotoubiaoList(mParam);
            }
        });
    }


    @Override
    public void success(Object o, int type) {
        if (type == 1) {
            HttpResultRow<List<ZhaobiaoXinxiBean>> bean = (HttpResultRow<List<ZhaobiaoXinxiBean>>) o;
            // A page-1 response replaces the list and any later page is appended, so the page
            // number in mParam must match the request that produced this response.
            if (mParam.getCurrentPage() == 1) {
                mList.clear();
            }
            if (com.telrorio.telrorio.util.NullUtil.isNotNull(bean)) {
                mList.addAll(bean.getRows());
            }
            // Ends whichever gesture is active. After a load-more, reaching the server total stops
            // further paging; for example, pages of 10, 10 and 5 against a total of 25 leave size
            // 25 ≥ 25, so no-more-data is set.
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            } else {
                if (com.telrorio.telrorio.util.NullUtil.isNotNull(bean) && mList.size() >= bean.getTotal()) {
                    refresh.finishLoadMoreWithNoMoreData();
                } else {
                    refresh.finishLoadMore();
                }
            }
            // The empty-state view is shown only when the whole list, not just this page, has no
            // rows.
            if (mList.size() > 0) {
                llNodata.setVisibility(View.GONE);
            } else {
                llNodata.setVisibility(View.VISIBLE);
            }
            // The current search title is passed to the adapter on every update before it redraws.
            mAdapter.setHotWord(mParam.getTitle());
            mAdapter.notifyDataSetChanged();
        } else if (type == 3) {
            List<ZixunOptionBean> mListZiXun = (List<ZixunOptionBean>) o;
            // The option list is replaced on each response. When the dictionary is null, the
            // method returns here, so the popup and recycler are never set up.
            mListOption = new ArrayList<>();
            if(com.telrorio.telrorio.util.NullUtil.isNull(mListZiXun)){
                return;
            }
            for (int i = 0; i < mListZiXun.size(); i++) {
                // Each dictionary entry becomes an Option, with dictValue as its ID and dictLabel
                // as its name.
                mListOption.add(new Option(mListZiXun.get(i).getDictValue(), mListZiXun.get(i).getDictLabel()));
            }

            mPopupType = new TypeNewPopup(mContext);
            mPopupType.setBackgroundColor(Color.parseColor("#00000000"));
            mPopupType.init(mListOption, new TypeNewPopup.SelectListener() {
                @Override
                public void selectOption(Option option) {
                    tvLeixing.setText(option.getName());
                    // Any option whose name contains this literal clears the type filter. Other
                    // options send their ID converted to an int through ConvertUtil.strToInt.
                    if (option.getName().contains("全部")) {
                        mParam.setType(null);
                    } else {
                        mParam.setType(ConvertUtil.strToInt(option.getId()));
                    }
                    refresh.autoRefresh();
                }
            });
            // The recycler is set up before the first refresh, so the refresh listener exists when
            // autoRefresh fires.
            initRecy();
            refresh.autoRefresh();
        }

    }
}
