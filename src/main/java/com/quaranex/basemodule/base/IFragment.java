/*
 * Hooks BaseFragment calls in onCreateView: initView builds the root view, which is bound before
 * initData gets the saved state.
 */
package com.quaranex.basemodule.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface IFragment {

    /**
     * 当前页面是否使用EventBus
     */
    boolean useEventBus();

    View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);
}
