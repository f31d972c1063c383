/*
 * Base activity for presenter-backed screens: onCreate builds a loading popup and a permission
 * popup, helpers show toasts and set up a title bar, and the IView callbacks showLoading and
 * hideLoading go through a counted show and hide pair. The count lives in a static total shared by
 * every instance plus a per-instance count, so the popup is dismissed only once every outstanding
 * show across activities has been matched. onDestroy takes this activity's outstanding shows back
 * out of the total. setData and success are empty hooks for subclasses, and message shows a short
 * toast.
 */
package com.telrorio.telrorio.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.weight.MessageDialogPermissionPopup;
import com.telrorio.telrorio.weight.PopupLoading;
import com.quaranex.basemodule.base.BaseActivity;
import com.quaranex.basemodule.base.IPresenter;
import com.quaranex.basemodule.base.IView;
import com.quaranex.basemodule.util.NullUtil;
import com.quaranex.basemodule.util.RxTimerUtil;

public abstract class MyBaseActivity<P extends IPresenter> extends BaseActivity<P> implements IView {

    public static final String TYPE = "TYPE";
    public static final String TITLE = "TITLE";
    public static final int CODE_REQUEST_CUNCU = 0x01;
    public MessageDialogPermissionPopup mPopupPerMission;
    private PopupLoading dialogLoding;
    public static final String C_PARAM_TYPE="C_PARAM_TYPE";
    public static final String C_PARAM_ID="C_PARAM_ID";
    public static final String C_PARAM_DATA="C_PARAM_DATA";
    public static final String C_PARAM_STATUS="C_PARAM_STATUS";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogLoding = new PopupLoading(mContext);
        // Only this creation path applies setOutSideDismiss(false); a popup rebuilt inside
        // baseLoadingShow after onDestroy cleared the field is created without it.
        dialogLoding.setOutSideDismiss(false);
        mPopupPerMission = new MessageDialogPermissionPopup(mContext);
    }

    //标题栏初始化
    public void initTitle(String title) {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        ImageView imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(v -> finish());
    }
    /**
     * 短暂显示Toast提示(来自String)
     **/
    protected void tShort(String text) {
        Toast toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        // CENTER with a y offset of -100 places the toast 100 pixels above the screen centre.
        toast.setGravity(Gravity.CENTER, 0, -100);
        toast.show();
    }

    /**
     * 短暂显示Toast提示,带有主色的背景
     **/
    protected void tShortMainColor(String text) {
        Toast toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        // getView can return null for text toasts on newer platforms, in which case the styling is
        // skipped and the toast shows with its default look; when present, the view is assumed to
        // be a LinearLayout whose first child is the TextView.
        LinearLayout layout = (LinearLayout) toast.getView();
        if (NullUtil.isNotNull(layout)) {
            layout.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_main_bg_cricle999));
            TextView tv = (TextView) layout.getChildAt(0);
            tv.setTextSize(14);
            tv.setTextColor(Color.WHITE);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    /**
     * 长时间显示Toast提示(来自String)
     **/
    protected void tLong(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Static, so every instance of this class shares one count. Each show adds one and each hide
     * takes away one of the same activity's shows, and the popup is dismissed only when the count
     * is back at zero. For example,
     * two shows and one hide leave it visible, and the second hide closes it.
     */
    public static int loadingNumber = 0;

    /** Shows by this activity that are still counted in loadingNumber. */
    private int ownLoadingNumber = 0;

    /**
     * 基类
     * 展示loading
     */
    public void baseLoadingShow() {
        // Both counters go up before showing, so a later baseLoadingHide from this activity is
        // always matched; a null popup (cleared in onDestroy) is recreated rather than skipped.
        loadingNumber++;
        ownLoadingNumber++;
        if (this.dialogLoding != null) {
            this.dialogLoding.showPopupWindow();
        } else {
            this.dialogLoding = new PopupLoading(mContext);
            this.dialogLoding.showPopupWindow();
        }
    }

    /**
     * 基类
     * 隐藏loading
     */
    public void baseLoadingHide() {
        // A hide with no outstanding show from this activity leaves both counters untouched, so a
        // stray hide cannot push the shared total below zero or consume another activity's show.
        if (ownLoadingNumber > 0) {
            ownLoadingNumber--;
            loadingNumber--;
        }
        // Example: activity A shows once and activity B shows once, total 2; A hides, total 1, so
        // A's popup stays up until B also hides.
        if (loadingNumber == 0) {
            if (this.dialogLoding != null) {
                this.dialogLoding.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dialogLoding = null;
        // Removes this activity's unmatched shows from the shared total so they do not hold other
        // screens' popups open; with a total of 3, of which 2 are this activity's, the total drops
        // to 1.
        loadingNumber -= ownLoadingNumber;
        ownLoadingNumber = 0;
        RxTimerUtil.cancel();
    }

    @Override
    public void setData(Object date) {

    }
    /**
     * Empty hook; subclasses override it to receive results tagged with an int id.
     */
    public void success(Object message,int id) {

    }
    public void message(String msg) {
        tShort(msg);
    }

    @Override
    public void showLoading() {
        baseLoadingShow();
    }

    @Override
    public void hideLoading() {
        baseLoadingHide();
    }
}
