package com.quaranex.basemodule.lifecycle;

import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * fragment和rxlifecycle框架绑定的接口
 */
public interface FragmentLifecycleable extends Lifecycleable<FragmentEvent> {

}
