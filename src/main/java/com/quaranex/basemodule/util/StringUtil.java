package com.quaranex.basemodule.util;

/**
 * Same checks as NullUtil (isNotNull(String): not null and not blank), under the name
 * OkHttpModule uses.
 */
public class StringUtil extends NullUtil {
}
