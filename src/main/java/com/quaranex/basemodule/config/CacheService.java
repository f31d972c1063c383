package com.quaranex.basemodule.config;

/**
 * 缓存类
 */
public interface CacheService {
}
