package com.jalrilio.duanju.other

/**
 * 列表滚动到顶部事件（再次点击底部导航首页时发出）
 */
class ScroolTopEvent(var position: Int = 0)
