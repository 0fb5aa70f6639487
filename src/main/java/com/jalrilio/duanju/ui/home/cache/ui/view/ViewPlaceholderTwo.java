package com.jalrilio.duanju.ui.home.cache.ui.view;

/** 视图/控件占位类，不含业务逻辑。 */
public final class ViewPlaceholderTwo {
}
