/*
 * Shows one tender article. initData injects the presenter, reads the article id from the intent
 * and asks the presenter for that article. getZhaotoubiaoDetail fills the title, renders the
 * content as HTML in a read-only RichEditor and shows the source, which a long press copies to the
 * clipboard. The list and option callbacks are empty on this screen.
 */
package com.telrorio.telrorio.ui.user.fuwu;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.fuwu.ZixunBean;
import com.telrorio.telrorio.bean.fuwu.ZixunOptionBean;
import com.telrorio.telrorio.di.user.fuwu.DaggerZhaotoubiaoComponent;
import com.telrorio.telrorio.di.user.fuwu.ZhaotoubiaoModule;
import com.telrorio.telrorio.mvp.user.fuwu.ZhaotoubiaoConstant;
import com.telrorio.telrorio.mvp.user.fuwu.ZhaotoubiaoPresenter;
import com.telrorio.telrorio.util.NullUtil;

import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

/**
 * - 包名               ：    com.telrorio.telrorio.ui.user.fuwu
 * - 描述             ：    招投标详情页
 */
public class ZhaotoubiaoDetailActivity extends MyBaseActivity<ZhaotoubiaoPresenter> implements ZhaotoubiaoConstant.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.richEdit)
    RichEditor richEditor;
    @BindView(R.id.tv_from)
    TextView tvFrom;


    /**
     * Article id passed by the list screen; it is -1 when the intent carries no such extra.
     */
    private int mId;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_hangye_zixun_detail;
    }

    @Override
    public void initData() {
        initTitle("招标详情");

        DaggerZhaotoubiaoComponent
                .builder()
                .baseAppComponent(mBaseAppComponent)
                .zhaotoubiaoModule(new ZhaotoubiaoModule(this))
                .build()
                .inject(this);

        mId = getIntent().getIntExtra("C_PARAM_ID", -1);

        // The presenter answers through getZhaotoubiaoDetail. The id is sent as read, including
        // -1.
        mPresenter.getZixunDetail(mId);
    }

    @Override
    public void getZhaotoubiaoDetail(ZixunBean bean) {
        if (NullUtil.isNotNull(bean.getContent())){
            tvNewsTitle.setText(bean.getTitle());
            // Turns escaped &lt; and &gt; back into tags so the content renders as HTML. Every img
            // gets width 100% so images fit the editor width.
            String html = bean.getContent().replace("&lt;","<").replace("&gt;",">").replace("<img", "<img width=\"100%\"");
            // Font size and disabled input are set before the HTML is loaded, so the editor serves
            // as a read-only viewer with a fixed text size.
            richEditor.setEditorFontSize(12);
            richEditor.setInputEnabled(false);
            richEditor.setHtml(html);
            tvFrom.setText("来源："+bean.getSource());

            //长按文章来源
            tvFrom.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cm != null) {
                        // The source text is copied as plain text under the label "text".
                        ClipData clipData = ClipData.newPlainText("text", bean.getSource().toString());
                        cm.setPrimaryClip(clipData);
                        tShort("已复制到剪贴板");
                    }
                    // Returning false leaves the long click unconsumed, so other touch handling on
                    // the view can still run.
                    return false;
                }
            });
        }
    }

    @Override
    public void getZhaotoubiaoList(List<ZixunBean> mList, int currentPage) {

    }

    @Override
    public void getZhaotoubiaoOption(List<ZixunOptionBean> mList) {

    }
}
