package com.quaranex.basemodule.config;

/**
 * ArouterPath 目录
 * 使用注意：每一个Moudle都可以使用AP_程序名
 */
public class ARouterConfig {

}
