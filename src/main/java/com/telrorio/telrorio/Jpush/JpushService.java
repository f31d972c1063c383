/*
 * Empty subclass of JPush's JCommonService that adds no behaviour.
 */
package com.telrorio.telrorio.Jpush;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {
}
