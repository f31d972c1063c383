package com.telrorio.telrorio.util;

/**
 * The base module's null checks (isNull/isNotNull) plus text fallbacks for display.
 */
public class NullUtil extends com.quaranex.basemodule.util.NullUtil {

    /** The value as text, or "" when null or blank. */
    public static String nullToStr(Object value) {
        return nullToStrDef(value, "");
    }

    /** The value as text, or def when null or blank. */
    public static String nullToStrDef(Object value, String def) {
        if (value == null || String.valueOf(value).trim().isEmpty()) {
            return def;
        }
        return String.valueOf(value);
    }

    /** The value as text, or "-" when null or blank (an empty table cell). */
    public static String nullTohengxian(Object value) {
        return nullToStrDef(value, "-");
    }
}
