package com.jalrilio.duanju.other

/**
 * 检查通知权限弹窗事件（累计观看满 300 秒时发出，首页在栈顶时显示待展示的弹窗）
 */
class CheckNotificationPopupEvent
