package com.quaranex.basemodule.net;

import android.content.Context;

/**
 * 此接口用于统一管理 数据仓库
 */
public interface IRepositoryManager {

    /**
     * 根据传入的 Class 获取对应的 Retrofit service
     *
     * @param service Retrofit service
     * @return Retrofit service
     */
    public <T> T obtainRetrofitService(Class<T> service);

    /**
     * 根据传入的 Class 获取对应的 Retrofit service
     *
     * @param service Retrofit service
     * @return Retrofit service
     */
    public <T> T obtainRetrofitService(Class<T> service, String url);

    /**
     * 根据传入的 Class 获取对应的 RxCache service
     *
     * @param cache RxCache service
     * @return RxCache service
     */
    public <T> T obtainCacheService(Class<T> cache);

    /**
     * 清理所有缓存
     */
    void clearAllCache();

    /**
     * Returns the Context the manager was built with; in RepositoryManager the cache service
     * stores its files in that context's cache directory.
     */
    Context getContext();
}
