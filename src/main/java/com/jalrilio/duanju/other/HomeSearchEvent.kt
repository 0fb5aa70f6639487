package com.jalrilio.duanju.other

/**
 * 首页搜索事件（播放页点击搜索后发出，剧场页收到后打开搜索）
 */
class HomeSearchEvent(var type: Int = 0)
