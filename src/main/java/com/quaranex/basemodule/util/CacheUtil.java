package com.quaranex.basemodule.util;

import android.content.SharedPreferences;

import javax.inject.Inject;

/**
 * 缓存工具类
 */
public class CacheUtil {

    /**
     * Set by member injection; mShare stays null until then, so every method here needs injection
     * first.
     */
    @Inject
    SharedPreferences mShare;

    public CacheUtil() {
    }

    /**
     * 保存缓存数据
     * @param key
     * @param value
     */
    public void save(String key, String value) {
        // commit() writes synchronously and blocks the caller until the value is on disk.
        mShare.edit().putString(key, value).commit();
    }

    /**
     * 保存缓存数据
     * @param key
     * @param value
     */
    public void save(String key, boolean value) {
        mShare.edit().putBoolean(key, value).commit();
    }

    /**
     * 保存缓存数据
     * @param key
     * @param value
     */
    public void save(String key, int value) {
        mShare.edit().putInt(key, value).commit();
    }

    /**
     * 根据键获取缓存数据
     * @param key
     * @return
     */
    public String getString(String key) {
        // A missing key reads as "" here, as false from getBoolean and as -1 from getInt.
        return mShare.getString(key, "");
    }

    /**
     * 根据键获取缓存数据
     * @param key
     * @return
     */
    public boolean getBoolean(String key) {
        return mShare.getBoolean(key, false);
    }

    /**
     * 根据键获取缓存数据
     * @param key
     * @return
     */
    public int getInt(String key) {
        // A stored -1 cannot be told apart from a missing key.
        return mShare.getInt(key, -1);
    }

}
