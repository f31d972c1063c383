/*
 * Popup that lists comments in a vertical RecyclerView, with a count label, a close button, and a
 * leave-a-comment area whose click handler the caller supplies. The constructor only binds views
 * and sets the layout manager, while init builds the CommentAdapter from the caller's list.
 * setQuanzi must therefore come before init to reach the adapter, and notifyData needs init to
 * have run first.
 */
package com.telrorio.telrorio.weight;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.adapter.CommentAdapter;
import com.telrorio.telrorio.bean.CommentBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CommentShowPopup extends BasePopupWindow {
    private final TextView tvCommentCount;
    private CommentAdapter mAdapterComment;
    private RecyclerView recyComment;
    private Context mContext;
    private final LinearLayout llLiuyan;
    private boolean isQuanzi=false;
    public CommentShowPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_comment_show_layout);
        tvCommentCount = findViewById(R.id.tv_comment_count);
        ImageView imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        recyComment = findViewById(R.id.recy_comment);
        llLiuyan = findViewById(R.id.ll_liuyan);
        mContext = getContext();

        HuifuPopup huifuPopup = new HuifuPopup(mContext);
        huifuPopup.setPopupGravity(Gravity.BOTTOM);
        huifuPopup.setKeyboardGravity(Gravity.BOTTOM);
        huifuPopup.setAutoShowKeyboard(true);
        huifuPopup.setKeyboardAdaptive(true);


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyComment.setLayoutManager(layoutManager);
    }
    public void setQuanzi(boolean ss){
        isQuanzi = ss;
    }
    /**
     * Each call builds a new adapter and replaces the one shown, passing along the current
     * isQuanzi flag.
     */
    public void init(CommentAdapter.CommentListener commentListener, List<CommentBean> list, int type) {
        mAdapterComment = new CommentAdapter(list, type);
        mAdapterComment.setZhankaiOrshouqi(commentListener);
        mAdapterComment.setQuanzi(isQuanzi);

        recyComment.setAdapter(mAdapterComment);
    }

    public void setCount(int count) {
        // Concatenation turns the int into text, because setText(int) would instead look up a
        // string resource with that id.
        tvCommentCount.setText("" + count);
    }

    public void notifyData() {
        mAdapterComment.notifyDataSetChanged();
    }

    public void setFabuClickListener(View.OnClickListener onClickListener) {
        llLiuyan.setOnClickListener(onClickListener);
    }
}
