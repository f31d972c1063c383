/*
 * Article detail screen: reads the article id from the C_PARAM_ID extra, asks the presenter for
 * that article, and shows the returned title, HTML body and source. The body goes into a
 * RichEditor set to read-only, and a long press on the source line copies the source to the
 * clipboard. It implements the same ZixunConstant.View as the list screen, so the list and option
 * callbacks exist here but do nothing.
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
import com.telrorio.telrorio.di.user.fuwu.DaggerZixunComponent;
import com.telrorio.telrorio.di.user.fuwu.ZixunModule;
import com.telrorio.telrorio.mvp.user.fuwu.ZixunConstant;
import com.telrorio.telrorio.mvp.user.fuwu.ZixunPresenter;
import com.telrorio.telrorio.util.NullUtil;

import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

/**
 * 资讯详情
 */
public class HangyeZixunDetailActivity extends MyBaseActivity<ZixunPresenter> implements ZixunConstant.View {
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

    private ZixunBean mBean;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_hangye_zixun_detail;
    }

    @Override
    public void initData() {
        initTitle("资讯详情");
        DaggerZixunComponent.builder()
        .baseAppComponent(mBaseAppComponent)
        .zixunModule(new ZixunModule(this))
        .build()
        .inject(this);
        // Falls back to -1 when the extra is missing, and that value is still passed to the
        // presenter.
        int id = getIntent().getIntExtra("C_PARAM_ID", -1);
        mPresenter.getZixunDetail(id);
    }

    @Override
    public void getZixunDetail(ZixunBean zixunBean) {
        // Title and body are each set only when present. The source line and its copy action are
        // set up only inside the body branch.
        if (NullUtil.isNotNull(zixunBean.getTitle())) {
            tvNewsTitle.setText(zixunBean.getTitle());
        }
        if (NullUtil.isNotNull(zixunBean.getContent())) {
            // Turns the escaped angle brackets back into markup, then adds width="100%" to each
            // img tag so images fit the view. For example, "&lt;img src=a&gt;" becomes "<img
            // width="100%" src=a>".
            String html = zixunBean.getContent().replace("&lt;", "<").replace("&gt;", ">").replace("<img", "<img width=\"100%\"");
            richEditor.setEditorFontSize(12);
            richEditor.setInputEnabled(false);//设置不可编辑
            richEditor.setHtml(html);
            // A null source becomes an empty string, so the label shows just its prefix and the
            // copy puts an empty string on the clipboard.
            final String source = zixunBean.getSource() == null ? "" : zixunBean.getSource().toString();
            tvFrom.setText("来源："+ source);
            tvFrom.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager cm=(ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cm!=null){
                        ClipData cd = ClipData.newPlainText("text", source);
                        cm.setPrimaryClip(cd);
                        tShort("已复制到剪贴板");

                    }
                    // Returning false leaves the long click unconsumed, so other long-click
                    // handling can still run.
                    return false;
                }
            });
        }
    }

    /**
     * The list and option callbacks are unused on this screen.
     */
    @Override
    public void getZixunList(List<ZixunBean> zixunList, int total) {

    }

    @Override
    public void getZixunOption(List<ZixunOptionBean> options) {

    }
}
