package com.quaranex.basemodule.config;

/**
 * Result type of APIService.login (not called in the app; its live login returns LoginMobileBean).
 */
public class LoginBean {
}
