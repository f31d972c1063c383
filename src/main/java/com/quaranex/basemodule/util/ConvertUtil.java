/*
 * Converts date strings to epoch-millisecond timestamps and back, numeric strings to numbers, and
 * dp to px. A string-to-string date conversion passes through a timestamp: strDateToLongDate
 * parses and longDateToStrDate formats. Parse failures never throw out of the date helpers, which
 * fall back to 0, the input string or epoch zero. Each call builds its own SimpleDateFormat, so no
 * formatter state is shared between threads.
 */
package com.quaranex.basemodule.util;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

public class ConvertUtil {
    /**
     * These are SimpleDateFormat patterns, and a null or empty pattern in the conversion methods
     * falls back to DATE_DEFAULT.
     */
    public final static String DATE_DEFAULT = "yyyy-MM-dd HH:mm:ss";
    public final static String DATE_DEFAULT_PHOTO = "yyyy_MM_dd_HH_mm_ss";
    public final static String DATE_M_d_H_m = "MM-dd HH:mm";
    public final static String DATE_M_d = "MM-dd";
    public final static String DATE_y_M_d = "yyyy-MM-dd";
    public final static String DATE_y_M_cn = "yyyy年MM月";
    public final static String DATE_y_M_d_cn = "yyyy年MM月dd日";
    public final static String DATE_H_m = "HH:mm";
    public final static String DATE_H_m_s = "HH:mm:ss";
    public final static String DATE_EEEE = "EEEE";

    /**
     * 时间String 转时间戳
     *
     * @param date       待转换的时间字符串
     * @param pattern    时间字符串的类型,默认为DATE_DEFAULT
     * @return
     */
    public final static Long strDateToLongDate(String date, String pattern) {
        // A null input gives 0, the same value a parse failure returns, so callers cannot tell
        // either case apart from a real epoch-zero time.
        if (date == null) {
            return 0l;
        }

        SimpleDateFormat format = null;
        if (pattern != null && !pattern.equals("")) {
            format = new SimpleDateFormat(pattern);
        } else {
            format = new SimpleDateFormat(DATE_DEFAULT);
        }
        Date d = null;
        try {
            // Parsing starts at the beginning of the string, and characters left over after a full
            // match are ignored.
            d = format.parse(date);
        } catch (ParseException e) {
            // A string that does not match the pattern is logged and mapped to 0.
            e.printStackTrace();
            return 0l;
        }

        return d.getTime();
    }

    /**
     * 将指定的String格式的时间按指定格式转换成另一种格式
     *
     * @param date       待转换日期
     * @param pattern    原始时间的格式,默认为{@link #DATE_DEFAULT}
     * @param datePattern 转换后的格式,默认为{@link #DATE_DEFAULT}
     * @return 转换的时间
     */
    public static String strDateToStrDate(String date, String pattern, String datePattern) {
        // If the source cannot be parsed, the timestamp is 0, so the result is epoch zero in the
        // target pattern rather than an error.
        return longDateToStrDate(strDateToLongDate(date, pattern), datePattern);
    }

    /**
     * 将String时间转换成指定格式String的前一天
     * @param date
     * @param pattern
     * @return
     */
    public static String subtractOneDay(String date, String pattern) {
        // Parses the date, steps the calendar back one day and formats it in the same pattern,
        // with Calendar carrying the change across month and year boundaries. Any failure, such as
        // a null pattern or an unparseable date, returns the input unchanged.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            Date dates = sdf.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(dates);
            c.add(Calendar.DATE, -1);
            return sdf.format(c.getTime());
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * 将String时间转换成指定格式String的前几天
     * @param date
     * @param pattern
     * @param dayCount 减少的天数,正数往前推,负数往后推
     * @return
     */
    public static String subtractDayForDay(String date, String pattern, int dayCount) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            Date dates = sdf.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(dates);
            // Negating dayCount makes a positive count move earlier, so dayCount 3 adds -3 days.
            c.add(Calendar.DATE, - dayCount);
            return sdf.format(c.getTime());
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * 将String时间转换成指定格式String的后几天
     * @param date
     * @param pattern
     * @param dayCount 增加的天数,正数往后推,负数往前推
     * @return
     */
    public static String addDayForDay(String date, String pattern, int dayCount) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            Date dates = sdf.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(dates);
            // Mirrors subtractDayForDay: a positive dayCount moves later, a negative one earlier,
            // and failures also return the input unchanged.
            c.add(Calendar.DATE, + dayCount);
            return sdf.format(c.getTime());
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * 时间戳转时间字符串
     * @param date
     * @param pattern 默认DATE_DEFAULT
     * @return
     */
    public final static String longDateToStrDate(Long date, String pattern) {
        SimpleDateFormat format = null;
        // The timestamp is read as milliseconds since the epoch and formatted in the device's
        // default time zone.
        if (pattern != null && !pattern.equals("")) {
            format = new SimpleDateFormat(pattern);
        } else {
            format = new SimpleDateFormat(DATE_DEFAULT);
        }
        return format.format(new Date(date));
    }

    /**
     * 时间戳转时间字符串
     * @param date
     * @return
     */
    public final static String longDateToStrDate(Long date) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_DEFAULT);
        return format.format(new Date(date));
    }

    /**
     * 判断指定字符串是否是整数类型
     * @param str
     * @return
     */
    public static boolean isInteger(String str) {
        if (str == null || "".equals(str.trim()))
            return false;
        // Matches an optional sign followed by zero or more digits, so a lone "+" or "-" passes,
        // and strToInt then depends on the parse failure to return 0.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * 判断指定字符串是否是双精度类型
     * @param str
     * @return
     */
    public static boolean isDouble(String str) {
        if (str == null || "".equals(str.trim()))
            return false;
        // Allows any mix of digits and dots, so "1.2.3" or "." pass here and only fail when
        // strToDouble parses them.
        Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * 将指定的字符串转换成双精度类型
     * @param str         需要转换的字符串
     * @return 转换出来的数字
     */
    public final static double strToDouble(String str) {
        try {
            // Non-numeric text and strings that pass isDouble but fail parsing both give 0, so
            // "1.2.3" returns 0.0.
            return isDouble(str) ? Double.parseDouble(str) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 将指定的字符串转换成整数类型
     * @param str         需要转换的字符串
     * @return 转换出来的数字
     */
    public final static int strToInt(String str) {
        try {
            // Overflow also ends here: "99999999999" matches isInteger but exceeds the int range,
            // so parseInt throws and 0 is returned.
            return isInteger(str) ? Integer.parseInt(str) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 将指定的双精度转换成字符串,保留两位小数
     * @param d                 指定的双精度
     * @return
     */
    public final static String doubleToStr(double d) {
        // Always two decimals with DecimalFormat's default half-even rounding, so 2 gives "2.00"
        // and 0.125 gives "0.12".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(d);
    }

    /**
     * 将指定的双精度转换成字符串,保留指定的小数位数
     * @param d                 指定的双精度
     * @param decimalNum    保留的小数位数  必须大于0,否则直接返回原值的字符串
     * @return
     */
    public final static String doubleToStr(double d, int decimalNum) {
        if (decimalNum > 0) {
            StringBuffer buffer = new StringBuffer();
            buffer.append("0.");
            for (int i = 0; i < decimalNum; i++) {
                buffer.append("0");
            }
            // The pattern has exactly decimalNum zeros after the point, so 3 builds "0.000" and
            // 3.14159 formats as "3.142".
            DecimalFormat decimalFormat = new DecimalFormat(buffer.toString());
            return decimalFormat.format(d);
        }else{
            // With zero or a negative decimalNum no rounding happens, so 2.5 gives "2.5".
            return String.valueOf(d);
        }
    }


    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip( Context context, float pxValue ) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest integer: 30 px at
        // density 2.0 gives 15 + 0.5, which truncates to 15.
        return ( int ) ( pxValue / scale + 0.5f );
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px( Context context, float dpValue ) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Uses the same rounding: 11 dp at density 1.5 gives 16.5 + 0.5 = 17.0, so the result is
        // 17.
        return ( int ) ( dpValue * scale + 0.5f );
    }
}
