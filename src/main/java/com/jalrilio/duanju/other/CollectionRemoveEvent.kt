package com.jalrilio.duanju.other

/**
 * 收藏移除事件。
 *
 * @param vodIds 被移除的剧集ID
 */
class CollectionRemoveEvent(var vodIds: String)
