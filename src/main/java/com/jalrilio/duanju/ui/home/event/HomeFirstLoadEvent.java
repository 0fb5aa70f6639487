package com.jalrilio.duanju.ui.home.event;

/** 刷新首页数据 */
public final class HomeFirstLoadEvent {

}
