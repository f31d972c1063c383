package com.telrorio.telrorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.home.DaggerSearchComponent;
import com.telrorio.telrorio.di.home.SearchModule;
import com.telrorio.telrorio.mvp.home.SearchConstant;
import com.telrorio.telrorio.mvp.home.SearchPresenter;
import com.telrorio.telrorio.ui.minishop.MiniShopListActivity;
import com.quaranex.basemodule.util.NullUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Search page opened from the home search bar. It shows the server's hot words; typing a keyword
 * or tapping a hot word runs the same search as the home page, which lists the matching products
 * in MiniShopListActivity.
 */
public class SearchActivity extends MyBaseActivity<SearchPresenter> implements SearchConstant.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.recy_search_label)
    RecyclerView recySearchLabel;

    private List<String> mListHotWord;
    private HotWordAdapter mAdapterHotWord;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public void initData() {
        DaggerSearchComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .searchModule(new SearchModule(this))
                .build()
                .inject(this);

        imgBack.setOnClickListener(v -> finish());

        // The hot word block stays hidden until the server returns at least one word.
        llList.setVisibility(View.GONE);
        mListHotWord = new ArrayList<>();
        mAdapterHotWord = new HotWordAdapter(mListHotWord);
        recySearchLabel.setLayoutManager(new GridLayoutManager(mContext, 3));
        recySearchLabel.setAdapter(mAdapterHotWord);
        mAdapterHotWord.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A hot word fills the box and searches at once.
                etSearch.setText(mListHotWord.get(position));
                etSearch.setSelection(etSearch.getText().length());
                search();
            }
        });

        // The keyboard search action and the search text run the same search. Other editor
        // actions keep their default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        tvSearch.setOnClickListener(v -> search());

        mPresenter.getHotWord();
    }

    /**
     * Same checks as the home page search: the keyword is stored globally first, an empty keyword
     * shows a toast, a logged-out user goes to login, and otherwise the keyword goes to the product
     * list.
     */
    private void search() {
        MainConfig.mainSearchStr = etSearch.getText().toString().trim();
        if (NullUtil.isNull(MainConfig.mainSearchStr)) {
            tShort("请输入关键词");
            return;
        }
        if (MainConfig.isLogin == false) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        hideInput();
        Intent intent = new Intent(mActivity, MiniShopListActivity.class);
        intent.putExtra("C_PARAM_DATA", MainConfig.mainSearchStr);
        startActivity(intent);
    }

    @Override
    public void loadHotWord(List<String> lists) {
        mListHotWord.clear();
        if (NullUtil.isNotNull(lists)) {
            mListHotWord.addAll(lists);
        }
        llList.setVisibility(mListHotWord.isEmpty() ? View.GONE : View.VISIBLE);
        mAdapterHotWord.notifyDataSetChanged();
    }

    private class HotWordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public HotWordAdapter(List<String> data) {
            super(R.layout.item_search_label, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tvLabel = helper.getView(R.id.tv_label);
            tvLabel.setText(item);
        }
    }
}
