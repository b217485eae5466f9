/*
 * A JPush common service subclass that adds nothing to JCommonService.
 */
package com.zentalix.tgm.agent.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {}
