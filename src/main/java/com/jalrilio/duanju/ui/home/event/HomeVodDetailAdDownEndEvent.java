package com.jalrilio.duanju.ui.home.event;

/** 首页详情广告拉取结束 */
public final class HomeVodDetailAdDownEndEvent {

}
