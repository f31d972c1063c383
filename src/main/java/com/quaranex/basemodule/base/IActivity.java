/*
 * Hooks BaseActivity calls in onCreate: initLayout for a layout id (0 for none), then initData.
 */
package com.quaranex.basemodule.base;

import android.os.Bundle;

public interface IActivity {

    /**
     * 当前页面是否使用EventBus
     */
    boolean useEventBus();

    int initLayout(Bundle savedInstanceState);

    void initData();

}
