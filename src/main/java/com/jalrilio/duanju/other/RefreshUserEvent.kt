package com.jalrilio.duanju.other

/**
 * 刷新用户信息事件（支付、兑换、购买后发出，我的页与 VIP 页收到后重新拉取用户信息）
 */
class RefreshUserEvent(var type: Int = 0)
