package com.jalrilio.duanju.ui.home.bean

import java.io.Serializable

/**
 * Every constructor field takes part in equals and hashCode, so changing isSCheck or is_item_load
 * changes both. Because it is Serializable, any added field must be serializable too.
 */
data class VodCollectionBean(
    /**短剧集数Id*/
    var id: Int,
    /**短剧集数标题*/
    var title: String,
    /**关联短剧ID*/
    var vod_id: Int,
    /**第几集*/
    var collection: Int,
    /**排序值*/
    var collection_order: Int,
    /**视频文件大小*/
    var video_size: String,
    /**视频时长*/
    var video_duration: String,
    /**上架时间*/
    var up_time: String,
    /**视频封面*/
    var img_url: String = "",
    /**视频原始链接*/
    var org_url: String = "",
    /**字幕原始文件*/
    var srt_url: String = "",
    /**视频播放路径*/
    var m3u8_url: String = "",
    /**喜欢数*/
    var like_count: Int,
    /**播放控制显示字段*/
    var isSCheck: Boolean,
    /**是否解锁*/
    var is_locked: Int,
    /**是否喜欢*/
    var is_like: Int,
    /**金币*/
    var price: String,
    var is_item_load: Boolean,
    /**视频类型*/
    var vod_type: Int? = 0,
    /**音频类型*/
    var audio_type: Int? = 0,
    /**视频分辨率*/
    var video_resolution: String? = "",
) : Serializable
