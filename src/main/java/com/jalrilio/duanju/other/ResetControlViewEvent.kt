package com.jalrilio.duanju.other

/**
 * 重置收藏页编辑控件事件（返回键退出选择模式时发出）
 */
class ResetControlViewEvent(var selectable: Boolean = false)
