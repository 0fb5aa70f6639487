/*
 * Names the server path for a request that sends no fields of its own, and declares Bean, an
 * HttpData reply shape holding one integer, left_nums, which the response parser fills and callers
 * read through getLeft_nums.
 */
package com.jalrilio.duanju.http.api;

import com.jalrilio.duanju.http.model.HttpData;
import com.hjq.http.config.IRequestApi;

import org.jetbrains.annotations.NotNull;

public final class AddMovieDownloadNumsApi implements IRequestApi {

    @NotNull
    @Override
    public String getApi() {
        return "/api/user/add_movie_download_nums";
    }

    public static final class Bean extends HttpData<Object> {
        private int left_nums;

        public final int getLeft_nums() {
            return this.left_nums;
        }

        public final void setLeft_nums(int left_nums) {
            this.left_nums = left_nums;
        }
    }
}
