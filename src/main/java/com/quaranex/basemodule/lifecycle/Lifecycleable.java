package com.quaranex.basemodule.lifecycle;

import io.reactivex.subjects.Subject;

/**
 * 利用{@link Subject}特允许发送数据也允许接收数据,将Activity的生命周期转化成一个Observable
 */
public interface Lifecycleable<E> {

    /**
     * 将生命周期方法的返回值发送出去
     * @return
     */
    Subject<E> provideLifecycleSubject();

}
