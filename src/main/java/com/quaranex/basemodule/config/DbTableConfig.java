/*
 * Table names kept as constants so every module refers to the same strings.
 */
package com.quaranex.basemodule.config;

/**
 * 数据库表名配置
 */
public class DbTableConfig {


    public static final String dbCropPlan = "dbCropPlan";
    public static final String dbVisitDeath = "dbVisitDeath";
    public static final String dbVisitFood= "dbVisitFood";
    public static final String dbSendChild= "dbSendChild";

}
