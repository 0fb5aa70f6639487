package com.jalrilio.duanju.other

/**
 * 收藏列表条目长按事件（收藏页收到后进入选择模式）
 */
class ItemOnLongCLickEvent(var position: Int = 0)
