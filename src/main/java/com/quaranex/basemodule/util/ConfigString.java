/*
 * Shared string constants, where API_APPEN is a path fragment that starts with a slash. tenant_id
 * and TENANT_ID hold different values, so they are not interchangeable.
 */
package com.quaranex.basemodule.util;

public class ConfigString {
    public static final String tenant_id = "tenant-id";
    public static final String TENANT_ID = "TENANT_ID";
    public static final String API_APPEN = "/pc-prod-api";
    public static final String USERNAME = "USERNAME";
    public static final String PASSWORD = "PASSWORD";
    public static final String Authorization = "Authorization";
    public static final String Bearer = "Bearer";
    public static final String TOKEN = "TOKEN";


}
