package com.jalrilio.duanju.ui.home.cache.ui.detail;

/** 详情页占位类，不含业务逻辑。 */
public final class DetailPlaceholderFour {
}
