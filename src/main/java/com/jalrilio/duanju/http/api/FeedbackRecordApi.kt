/*
 * Describes the request for the user's feedback list, which sends no parameters.
 * FbReportRecordEntry models one feedback record with mutable fields, and its showType doubles as
 * the list item type.
 */
package com.jalrilio.duanju.http.api

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.hjq.http.config.IRequestApi

//反馈列表
class FeedbackRecordApi : IRequestApi {

    override fun getApi(): String {
        return "/api/user/feedback_list"
    }

    class FbReportRecordEntry : MultiItemEntity {

        companion object {
            val mode_type_first = 1
            val mode_type_other = 0
        }
        var is_read = 0
        var position: Int = 0
        var showType: Int = 0
        var type = 0
        var user_id: Int = 0
        var tags: String = ""
        var content: String = ""
        var reply_content: String = ""
        var nickname: String = ""
        var head_img: String = ""
        var create_at: String = ""
        var reply_at: String = ""

        /**
         * A multi-type adapter reads itemType to pick the row layout. The companion values 1 and 0
         * are the two types defined here.
         */
        override val itemType: Int
            get() = showType
    }
}
