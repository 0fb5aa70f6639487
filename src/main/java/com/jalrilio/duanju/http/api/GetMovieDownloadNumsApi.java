/*
 * Reads the movie download count from the server with a request that sends no fields, and declares
 * its own Bean, identical in shape to the one on the add request but a separate type, holding the
 * integer left_nums.
 */
package com.jalrilio.duanju.http.api;

import com.jalrilio.duanju.http.model.HttpData;
import com.hjq.http.config.IRequestApi;

import org.jetbrains.annotations.NotNull;

public final class GetMovieDownloadNumsApi implements IRequestApi {

    @NotNull
    @Override
    public String getApi() {
        return "/api/user/get_movie_download_nums";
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
