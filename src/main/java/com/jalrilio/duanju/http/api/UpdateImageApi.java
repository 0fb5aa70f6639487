/*
 * Sends an image file to the update endpoint; the File field is the request's single value, set by
 * setImage, which accepts null and returns this object for chaining.
 */
package com.jalrilio.duanju.http.api;

import com.hjq.http.config.IRequestApi;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateImageApi implements IRequestApi {

    @Nullable
    private File image;

    @NotNull
    @Override
    public String getApi() {
        return "/update/image";
    }

    @NotNull
    public final UpdateImageApi setImage(@Nullable File file) {
        this.image = file;
        return this;
    }
}
