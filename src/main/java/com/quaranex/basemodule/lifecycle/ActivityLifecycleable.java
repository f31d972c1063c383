package com.quaranex.basemodule.lifecycle;

import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * activity和rxlifecycle框架绑定的接口
 */
public interface ActivityLifecycleable extends Lifecycleable<ActivityEvent> {

}
