/*
 * Names a cache file after the decimal String.hashCode of its URL, so a name can start with a
 * minus sign.
 */
package com.jalrilio.duanju.ui.home.cache.videocache;

import com.danikula.myvideocache.file.FileNameGenerator;

/**
 * 自定义文件名生成器
 */
public  class CustomFileNameGenerator implements FileNameGenerator {
    @Override
    public String generate(String url) {
        // 使用URL的hash作为文件名
        return String.valueOf(url.hashCode());
    }
}
