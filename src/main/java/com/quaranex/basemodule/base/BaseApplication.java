package com.quaranex.basemodule.base;

import android.app.Application;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

/**
 * The manifest's application class. BaseActivity and MyBaseFragment cast the application context
 * to it for AppModule. Third-party SDKs are set up in LaunchActivity after the user accepts the
 * agreement, never here.
 */
public class BaseApplication extends Application {

    private static BaseApplication sInstance;

    static {
        // SmartRefreshLayout refreshes only with a header: without one autoRefresh() and the pull
        // never reach the screens' OnRefreshListener. No layout declares one, so every layout gets
        // this plain header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(new View(context)));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    /**
     * The running application, or null before onCreate. Used where no screen context is at hand,
     * such as ErrorHandleObserver's error toast.
     */
    public static BaseApplication getInstance() {
        return sInstance;
    }
}
