package com.quaranex.basemodule.base;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * The manifest's application class. BaseActivity and MyBaseFragment cast the application context
 * to it for AppModule. Third-party SDKs are set up in LaunchActivity after the user accepts the
 * agreement, never here.
 */
public class BaseApplication extends Application {

    private static BaseApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // No layout names a refresh header or footer: every SmartRefreshLayout takes these. Without
        // a header, autoRefresh() (which starts many screens' first load) does nothing.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new PullHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    /**
     * The running application, or null before onCreate. Used where no screen context is at hand,
     * such as ErrorHandleObserver's error toast.
     */
    public static BaseApplication getInstance() {
        return sInstance;
    }

    /** A plain pull-to-refresh header: one line of text that follows the state. */
    static class PullHeader extends SimpleComponent implements RefreshHeader {
        private final TextView text;

        PullHeader(Context context) {
            super(context, null, 0);
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            text.setPadding(0, pad, 0, pad);
            text.setText("下拉刷新");
            addView(text, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
            text.setText(newState == RefreshState.Refreshing ? "正在刷新…"
                    : newState == RefreshState.ReleaseToRefresh ? "释放立即刷新" : "下拉刷新");
        }
    }
}
