/*
 * Lets the user pick a place from a paged list of nearby points of interest and hands the chosen
 * LocationBean back to the caller as the activity result. One list, mListMarker, is shared with
 * the adapter by reference. A refresh or any text change clears it, seeds a blank row at index 0,
 * resets pageNum to 1 and calls searchNearbyPOI with the current text. onPOIResult then fills or
 * drops that row, appends the results and closes the spinner. Load-more asks for the next page,
 * and a failure rolls pageNum back; tapping a row selects it, and the submit button returns the
 * selected bean.
 */
package com.telrorio.telrorio.ui.quanzi;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.LocationBean;
import com.telrorio.telrorio.util.NearbyPOIUtil;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.NullUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class QuanziLocationActivity extends MyBaseActivity {
    /**
     * Extra key under which the selected LocationBean goes into the result intent; the caller must
     * read the result with this same key.
     */
    public static String LOACTION_KEY = "LOACTION_KEY";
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
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_et_del)
    ImageView imgEtDel;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.recy_location)
    RecyclerView recyLocation;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    /**
     * Wraps mListMarker directly, so every change to that list needs a notifyDataSetChanged call
     * before the rows update.
     */
    private LoactionAdapter mAdapterLocation;
    private List<LocationBean> mListMarker;
    /**
     * Page to request next; 1 marks a fresh search whose blank row sits at index 0.
     */
    private int pageNum = 1;
    private NearbyPOIUtil nearbyPOIUtil;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_quanzi_location;
    }

    @Override
    public void initData() {
        initTitle("所在位置");
        tvSubmit.setText("确定");
        mListMarker = new ArrayList<>();
        // Seeds the blank row that onPOIResult on page 1 either fills with the current city or
        // removes.
        mListMarker.add(0, new LocationBean());
        mAdapterLocation = new LoactionAdapter(mListMarker);
        recyLocation.setLayoutManager(new LinearLayoutManager(mContext));
        recyLocation.setAdapter(mAdapterLocation);
        mAdapterLocation.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag before setting the tapped one, so only one bean is checked;
                // tapping row 3 after row 1 unchecks row 1.
                for (LocationBean bean : mListMarker) {
                    bean.setCheck(false);
                }
                mListMarker.get(position).setCheck(true);
                mAdapterLocation.notifyDataSetChanged();
            }
        });
        nearbyPOIUtil = new NearbyPOIUtil(mActivity);
        nearbyPOIUtil.setOnPOIResultListener(new NearbyPOIUtil.OnPOIResultListener() {
            @Override
            public void onPOIResult(List<MarkerOptions> markerOptions) {
                // On page 1, index 0 is the blank placeholder added by the code that started the
                // search. Later pages have no placeholder, so index 0 is left alone.
                if (pageNum == 1 && NullUtil.isNotNull(nearbyPOIUtil.getLocation())) {
                    mListMarker.get(0).setLatLng(new LatLng(nearbyPOIUtil.getLocation().getLatitude(), nearbyPOIUtil.getLocation().getLongitude()));
                    mListMarker.get(0).setName(nearbyPOIUtil.getLocation().getCity());
                } else if (pageNum == 1) {
                    mListMarker.remove(0);
                }
                for (MarkerOptions option : markerOptions) {
                    LocationBean bean = new LocationBean();
                    bean.setAddress(option.getSnippet());
                    bean.setName(option.getTitle());
                    bean.setLatLng(option.getPosition());
                    // The int cast truncates to whole metres, so 152.7 becomes "152m"; a non-empty
                    // juli is also what makes the adapter show the detail block.
                    bean.setJuli((int) nearbyPOIUtil.calculateDistance(option.getPosition()) + "m");
                    mListMarker.add(bean);
                }
                mAdapterLocation.notifyDataSetChanged();
                // refresh becomes null once the binding's unbind has run, so a late result skips
                // the spinner handling.
                if (null != refresh) {
                    // The spinner to close is chosen by state: a running pull-to-refresh ends
                    // refresh, and any other result, including one from a text-change search, ends
                    // load-more.
                    if (refresh.isRefreshing()) {
                        refresh.finishRefresh();
                    } else {
                        refresh.finishLoadMore();
                    }
                }
            }

            @Override
            public void onPOIError() {
                if (null != refresh) {
                    if (refresh.isRefreshing()) {
                        refresh.finishRefresh(false);
                    } else {
                        // Undoes the increment from onLoadMore so the next load-more retries the
                        // same page; a failed page 3 sets pageNum back to 2, and the next attempt
                        // asks for 3 again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        refresh.finishLoadMore(false);
                    }
                }
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Puts the list into the same state a new search uses: empty, blank row at index
                // 0, page 1, query taken from the current text.
                mListMarker.clear();
                mListMarker.add(0, new LocationBean());
                pageNum = 1;
                nearbyPOIUtil.searchNearbyPOI(etSearch.getText().toString(), pageNum);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; onPOIError decrements it again if the request
                // fails.
                pageNum++;
                nearbyPOIUtil.searchNearbyPOI(etSearch.getText().toString(), pageNum);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The delete icon shows only while the field holds text.
                if (editable.toString().length() > 0) {
                    imgEtDel.setVisibility(View.VISIBLE);
                } else {
                    imgEtDel.setVisibility(View.GONE);
                }
                // Every edit restarts the search from page 1, with no delay between keystrokes.
                // Clearing the list drops any earlier selection.
                mListMarker.clear();
                mListMarker.add(0, new LocationBean());
                pageNum = 1;
                nearbyPOIUtil.searchNearbyPOI(etSearch.getText().toString(), pageNum);
            }
        });
        imgEtDel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Setting empty text fires afterTextChanged, which hides this icon and reruns the
                // search with an empty query.
                etSearch.setText("");
            }
        });
        llSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Returns the first checked bean. The blank row counts as well, so it can be
                // returned before the first result has filled it.
                for(LocationBean bean : mListMarker){
                    if(bean.isCheck()){
                        Intent intent = new Intent();
                        intent.putExtra(LOACTION_KEY,bean);
                        setResult(RESULT_OK,intent);
                        finish();
                        return;
                    }
                }
                // Reached when nothing is checked, for example after a new search has reset the
                // list.
                tShort("请选择位置");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // nearbyPOIUtil is created in initData, which runs before this. startLocation is called on
        // every resume, while stopLocation is called once, in onDestroy.
        nearbyPOIUtil.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        nearbyPOIUtil.stopLocation();
    }

    /**
     * Renders each LocationBean into an item_location row.
     */
    private class LoactionAdapter extends BaseQuickAdapter<LocationBean, BaseViewHolder> {
        public LoactionAdapter(List<LocationBean> data) {
            super(R.layout.item_location, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocationBean item) {
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvAddress = helper.getView(R.id.tv_address);
            TextView tvJuli = helper.getView(R.id.tv_juli);
            LinearLayout llDetail = helper.getView(R.id.ll_detail);
            ImageView imgCheck = helper.getView(R.id.img_check);
            // INVISIBLE rather than GONE keeps the icon's space, so a row's layout does not shift
            // when its selection changes.
            if(item.isCheck()){
                imgCheck.setVisibility(View.VISIBLE);
            }else {
                imgCheck.setVisibility(View.INVISIBLE);
            }
            // The blank city row has no juli, so its distance and address block is hidden and only
            // its name shows.
            if (NullUtil.isNull(item.getJuli())) {
                llDetail.setVisibility(View.GONE);
            } else {
                llDetail.setVisibility(View.VISIBLE);
            }
            tvName.setText(item.getName());
            tvJuli.setText(item.getJuli());
            tvAddress.setText(item.getAddress());
        }
    }
}
