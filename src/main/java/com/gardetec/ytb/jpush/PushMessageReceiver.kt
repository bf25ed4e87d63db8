package com.gardetec.ytb.jpush

import cn.jpush.android.service.JPushMessageReceiver

/**
 * 极光推送广播接收器
 */
class PushMessageReceiver : JPushMessageReceiver()
