package com.jalrilio.duanju.http.api

/**
 * One drama in a list (search, filter, rank, topic, collection, channel block). topic_id and
 * topic_name are set when the item stands for a topic rather than a drama; vod_id is the drama id
 * of a collection entry. selectable and isselectState are list-editing state, never sent.
 */
class VodDataBean {
    var id: Int = 0
    var vod_id: Int = 0
    var topic_id: Int = 0
    var topic_name: String = ""
    var vod_type: Int = 0
    var vod_total: Int = 0
    var icon_type: Int = 0
    var theme: String = ""
    var vod_name: String = ""
    var vod_pic: String = ""
    var vod_tag: String = ""
    var is_local: Int = 0
    var vod_douban_score: Double = 0.0
    var view_count: Int = 0
    var vod_year: String = ""
    var vod_blurb: String = ""
    var vod_director: String = ""
    var vod_actor: String = ""

    @Transient
    var selectable: Boolean = false

    @Transient
    var isselectState: Boolean = false
}
