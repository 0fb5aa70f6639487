/*
 * Groups integer constants for ad action types and mediation types into nested holder classes.
 */
package com.kwai.network.sdk.event;

public class AdEnum {

    // adActionType
    public static class ADActionType {
        // 点击
        public static final int CLICK = 1;
        // 关闭
        public static final int CLOSE = 2;
        // 失败
        public static final int FAILED = 400;
        //视频开始播放
        public static final int VIEW_START = 1301;
        //激励达成
        public static final int REWARD_GRANTED = 1302;
        //插屏点击关闭按钮
        public static final int SKIP = 23;

    }

    //knMediationType
    public static class KNMediationType {

        /**
         * Zero matches the "knMediationType" default of "0" that KwaiAdRequest puts into every new
         * request.
         */
        public static final int NONE = 0;
        //bidding
        public static final int BIDDING = 1;
        //WATERFALL
        public static final int WATERFALL = 2;
        //Hybrid
        public static final int HYBRID = 3;

    }
}
