package com.quaranex.basemodule.util;

import java.util.List;
import java.util.Map;

/**
 * 判空工具类
 */
public class NullUtil {
    /**
     * 判断List不为空
     *
     * @param lst
     * @return 为空则返回false,否则返回 true
     */
    public final static boolean isNotNull(List lst) {
        // A non-empty list counts even if all its elements are null.
        return lst != null && lst.size() > 0 ? true : false;
    }

    /**
     * 判断List是否为空
     *
     * @param lst
     * @return 为空则返回true,否则返回 false
     */
    public final static boolean isNull(List lst) {
        return lst == null || lst.size() == 0 ? true : false;
    }

    /**
     * 判断字符串不为空
     *
     * @param str
     * @return 为空则返回false,否则返回 true
     */
    public final static boolean isNotNull(String str) {
        // Whitespace-only text counts as empty here but not in isNull(String), so both methods
        // return false for "  ".
        return str != null && !"".equals(str.trim()) ? true : false;
    }

    /**
     * 判断字符串是否为空
     *
     * @param str
     * @return 为空则返回true,否则返回 false
     */
    public final static boolean isNull(String str) {
        return str == null || str.equals("") ? true : false;
    }

    /**
     * 判断Map不为空
     *
     * @param map
     * @return 为空则返回false,否则返回 true
     */
    public final static boolean isNotNull(Map map) {
        return map != null && map.size() > 0 ? true : false;
    }

    /**
     * 判断Map是否为空
     *
     * @param map
     * @return 为空则返回true,否则返回 false
     */
    public final static boolean isNull(Map map) {
        return map == null || map.size() == 0 ? true : false;
    }

    /**
     * 判断对象数组不为空
     *
     * @param obj
     * @return 为空则返回false,否则返回 true
     */
    public final static boolean isNotNull(Object[] obj) {
        return obj != null && obj.length > 0 ? true : false;
    }

    /**
     * 判断对象数组是否为空
     *
     * @param obj
     * @return 为空则返回true,否则返回 false
     */
    public final static boolean isNull(Object[] obj) {
        // A length below zero cannot occur, so this is the same as length == 0.
        return obj == null || obj.length <= 0 ? true : false;
    }

    /**
     * 判断对象不为空
     *
     * @param obj
     * @return 为空则返回false,否则返回 true
     */
    public final static boolean isNotNull(Object obj) {
        // Overloads are chosen by static type: a List or String typed as Object arrives here and
        // is checked only for null.
        return obj != null ? true : false;
    }

    /**
     * 判断对象是否为空
     *
     * @param obj
     * @return 为空则返回true,否则返回 false
     */
    public final static boolean isNull(Object obj) {
        return obj == null ? true : false;
    }
}
