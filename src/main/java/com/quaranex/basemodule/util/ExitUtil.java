/*
 * Keeps one process-wide list of activities so they can be finished together. Callers register
 * each activity with addActivity and drop it with removeActivity. exit finishes every registered
 * activity but leaves the entries in the list until they are removed.
 */
package com.quaranex.basemodule.util;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity退出栈工具类
 */
public class ExitUtil {
    /**
     * Created lazily on the first getInstance call, without synchronization.
     */
    private static ExitUtil instance;

    private List<AppCompatActivity> activityList = new ArrayList<AppCompatActivity>();
    public static ExitUtil getInstance() {
        if (instance == null) {
            instance = new ExitUtil();
        }
        return instance;
    }

    // 添加Activity
    public void addActivity(AppCompatActivity activity){
        activityList.add(activity);
    }

    // 遍历所有Activity并finish
    public void exit(){
        for(AppCompatActivity mActivity : activityList){
            if (mActivity != null){
                mActivity.finish();
            }
        }
    }

    /**
     * 移除一个
     * @param activity
     */
    public void removeActivity(AppCompatActivity activity){
        activityList.remove(activity);
    }

    /**
     * 移除所有
     */
    public void removeActivity(){
        // Passing the list to its own removeAll empties it.
        activityList.removeAll(activityList);
    }

    public List<AppCompatActivity> getActivityList() {
        return activityList;
    }

    /**
     * Replaces the tracked list, and later add, remove and exit calls work directly on the given
     * list.
     */
    public void setActivityList(List<AppCompatActivity> activityList) {
        this.activityList = activityList;
    }
}
