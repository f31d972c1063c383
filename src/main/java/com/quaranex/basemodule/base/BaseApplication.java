package com.quaranex.basemodule.base;

import android.app.Application;
import android.content.Context;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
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
        // Every SmartRefreshLayout needs a header: without one, autoRefresh() never reaches the
        // OnRefreshListener. No layout declares one, so all get this plain one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new PlainHeader(context));
    }

    /** A header with no content of its own: the layout still pulls, refreshes and springs back. */
    private static class PlainHeader extends SimpleComponent implements RefreshHeader {
        PlainHeader(Context context) {
            super(context, null, 0);
        }
    }

    /**
     * The running application, or null before onCreate. Used where no screen context is at hand,
     * such as ErrorHandleObserver's error toast.
     */
    public static BaseApplication getInstance() {
        return sInstance;
    }
}
