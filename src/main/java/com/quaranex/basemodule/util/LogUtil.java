/*
 * Thin wrappers over android.util.Log that print only while the public IS_LOG switch is true. The
 * overloads differ in tag: a fixed tag, the given class's fully qualified name, or a tag the
 * caller supplies. The level methods drop null messages silently, while log splits long messages
 * into pieces and prints every piece at error level.
 */
package com.quaranex.basemodule.util;

import android.util.Log;

/**
 * 日志打印工具类，主要用于系统或应用调试使用，不建议上线使用
 */
public class LogUtil {

    private static final String TAG = "jxfLOG========================";

    /**
     * Checked on every call, so setting it to false at runtime silences every method here.
     */
    public static boolean IS_LOG = true;//是否开启日志打印

    public static void i(String msg){
        if(IS_LOG && msg != null){
            Log.i(TAG, msg);
        }
    }

    public static void d(String msg){
        if(IS_LOG && msg != null){
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg){
        if(IS_LOG && msg != null){
            Log.e(TAG, msg);
        }
    }

    public static void v(String msg){
        if(IS_LOG && msg != null){
            Log.v(TAG, msg);
        }
    }
    public static void i(Class<?> cla,String msg){
        if(IS_LOG && msg != null){
            Log.i(cla.getName(), msg);
        }
    }

    public static void d(Class<?> cla,String msg){
        if(IS_LOG && msg != null){
            Log.d(cla.getName(), msg);
        }
    }

    public static void e(Class<?> cla,String msg){
        if(IS_LOG && msg != null){
            Log.e(cla.getName(), msg);
        }
    }

    public static void v(Class<?> cla,String msg){
        if(IS_LOG && msg != null){
            Log.v(cla.getName(), msg);
        }
    }
    public static void i(String TAG2,String msg){
        if(IS_LOG && msg != null){
            Log.i(TAG2, msg);
        }
    }

    public static void d(String TAG2,String msg){
        if(IS_LOG && msg != null){
            Log.d(TAG2, msg);
        }
    }

    public static void e(String TAG2,String msg){
        if(IS_LOG && msg != null){
            Log.e(TAG2, msg);
        }
    }

    public static void v(String TAG2,String msg){
        if(IS_LOG && msg != null){
            Log.v(TAG2, msg);
        }
    }

    // 超过2048个字符的日志分段打印
    public static void log(String TAG_,String msg){
        if(IS_LOG){
            // This amounts to a length above 2048, so a message of exactly 2048 characters prints
            // in one call.
            if (msg.length() >= 2048 && msg.length() != 2048) {
                // Each pass prints the first 2048 characters and keeps the rest, so 5000
                // characters print as 2048, 2048 and a final 904.
                while (msg.length() > 2048) {
                    String str2 = msg.substring(0, 2048);
                    msg = msg.substring(2048);
                    Log.e(TAG_, str2);
                }
                Log.e(TAG_, msg);
            } else {
                Log.e(TAG_, msg);
            }
        }
    }
}
