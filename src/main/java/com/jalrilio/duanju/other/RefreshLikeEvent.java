/*
 * Mutable holder of a like id and a like count, both set by the constructor and reachable through
 * the public fields or their matching getters and setters.
 */
package com.jalrilio.duanju.other;

/**
 * 关注变化对象
 */
public final class RefreshLikeEvent {

    public RefreshLikeEvent(int likeId, int likeCount) {
        this.likeId = likeId;
        this.likeCount = likeCount;
    }

    // 关注id
    public int likeId;
    // 关注数量
    public int likeCount;

    public final void setLikeId(int i) {
        likeId = i;
    }

    public final int getLikeId() {
        return likeId;
    }

    public final void setLikeCount(int i) {
        likeCount = i;
    }

    public final int getLikeCount() {
        return likeCount;
    }

}
