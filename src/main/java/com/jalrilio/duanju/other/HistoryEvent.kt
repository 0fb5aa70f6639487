package com.jalrilio.duanju.other

/**
 * 打开观看历史事件（我的页点击历史后发出，收藏页切到历史标签）
 */
class HistoryEvent
