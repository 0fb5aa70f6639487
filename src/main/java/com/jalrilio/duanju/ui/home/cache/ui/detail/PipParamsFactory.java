/*
 * Hands out a new, empty PictureInPictureParams.Builder on each call, for the caller to configure
 * and build.
 */
package com.jalrilio.duanju.ui.home.cache.ui.detail;

import android.app.PictureInPictureParams;

/**
 * 画中画参数构建工厂。
 * 负责创建 PictureInPictureParams.Builder 实例。
 */
public final class PipParamsFactory {

    public static PictureInPictureParams.Builder createPipParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }
}
