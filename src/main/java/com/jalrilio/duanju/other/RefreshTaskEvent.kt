package com.jalrilio.duanju.other

/**
 * 刷新任务列表事件（设置页切换语言后、任务完成后发出，任务页与任务悬浮球收到后重新拉取任务）
 */
class RefreshTaskEvent(var type: Int = 0)
